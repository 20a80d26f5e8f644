/*
 * Shows the common-problems page. requestData asks the presenter, and the content string in the
 * returned bean is loaded into the progress web view as a URL. The web view is paused and resumed
 * along with the activity. On destroy it is detached from its parent layout.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.ui.common.bean.UserProtocolBean;
import com.torvelio.gongjianwang.ui.mine.contract.CommonProblemContract;
import com.torvelio.gongjianwang.ui.mine.presenter.CommonProblemPresenter;
import com.torvelio.gongjianwang.widget.ProgressWebView;
import com.yang.base.base.BaseActivity;

/*
* 常见问题
* */
public class CommonProblemActivity extends BaseActivity<CommonProblemPresenter> implements
        CommonProblemContract.View {


    @BindView(R.id.pwv_common_problem)
    ProgressWebView mPwvCommonProblem;
    @BindView(R.id.ll_common_problem)
    LinearLayout mLlCommonProblem;

    @Override
    public CommonProblemPresenter initPresenter() {
        return new CommonProblemPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_problem;
    }

    @Override
    protected void onDestroy() {
        // The detach runs after super.onDestroy, and the null check skips it when the container
        // field is already cleared.
        super.onDestroy();
        if (mLlCommonProblem!=null){
            mLlCommonProblem.removeView(mPwvCommonProblem);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwarding the pause and resume keeps the web view's state in step with the activity.
        mPwvCommonProblem.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPwvCommonProblem.onResume();
    }

    @Override
    public void initView() {
        setTitleBar("常见问题");
    }

    @Override
    public void requestData() {
        getPresenter().commonProblem();
    }

    @Override
    public void commonProblemSuc(UserProtocolBean protocolBean) {
        // getContent goes to loadUrl, so it is treated as an address, not as inline HTML.
        mPwvCommonProblem.loadUrl(protocolBean.getContent());
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }
}
