/*
 * Shows a page in a ProgressWebView whose address comes from the presenter's
 * memberShipInstructions request, started in requestData. On success the presenter calls
 * memberShipInstructionsSuc, which loads the bean's content. A failure reaches showErrorMsg and
 * appears as a toast. The web view is paused, resumed and destroyed along with the activity.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import butterknife.BindView;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.ui.common.bean.PayResultBean;
import com.torvelio.gongjianwang.ui.common.bean.UserProtocolBean;
import com.torvelio.gongjianwang.ui.mine.bean.MyMembersBean;
import com.torvelio.gongjianwang.ui.mine.contract.MyMembersContract;
import com.torvelio.gongjianwang.ui.mine.presenter.MyMembersPresenter;
import com.torvelio.gongjianwang.widget.ProgressWebView;
import com.yang.base.base.BaseActivity;

/**
 * 会员说明
 */
public class MembershipInstructionsActivity extends BaseActivity<MyMembersPresenter> implements MyMembersContract.View {

    @BindView(R.id.pwv_membership_instructions)
    ProgressWebView mPwvMembershipInstructions;

    @Override
    public MyMembersPresenter initPresenter() {
        return new MyMembersPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_membership_instructions;
    }

    @Override
    public void initView() {
        setTitleBar("会员说明");
    }

    @Override
    public void requestData() {
        getPresenter().memberShipInstructions();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps the web view's own pause and resume in step with the activity's lifecycle.
        mPwvMembershipInstructions.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPwvMembershipInstructions.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPwvMembershipInstructions != null) {
            mPwvMembershipInstructions.destroy();
        }
    }

    @Override
    public void memberShipInstructionsSuc(UserProtocolBean protocolBean) {
        // The content field goes to loadUrl, so it is taken as an address to open rather than as
        // markup to render.
        mPwvMembershipInstructions.loadUrl(protocolBean.getContent());
    }

    /**
     * This screen has nothing to do in the other two callbacks of the shared members contract.
     */
    @Override
    public void setMyMembersSuc(MyMembersBean bean) {

    }

    @Override
    public void rechargeMembersSuc(PayResultBean payResultBean) {

    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }
}
