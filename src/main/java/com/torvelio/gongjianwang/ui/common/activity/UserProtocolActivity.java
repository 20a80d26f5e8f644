/*
 * Shows either the user agreement or the privacy policy in a progress web view, chosen by the int
 * extra "type". For type 0, requestData asks the presenter, and userProtocolSuc loads the returned
 * content. Any other type loads the fixed privacy address directly. Pause and resume are forwarded
 * to the web view, and on destroy it is detached from its container and destroyed.
 */
package com.torvelio.gongjianwang.ui.common.activity;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.ui.common.bean.UserProtocolBean;
import com.torvelio.gongjianwang.ui.common.contract.UserProtocolContract;
import com.torvelio.gongjianwang.ui.common.presenter.UserProtocolPresenter;
import com.torvelio.gongjianwang.widget.ProgressWebView;
import com.yang.base.base.BaseActivity;

public class UserProtocolActivity extends BaseActivity<UserProtocolPresenter> implements UserProtocolContract.View {

    @BindView(R.id.pwv_user_protocol)
    ProgressWebView mPwvUserProtocol;
    @BindView(R.id.cl_user_protocol)
    LinearLayout mClUserProtocol;

    private int type;
    /**
     * Loaded only when type is not 0.
     */
    private String privacyUrl="http://portal.example/api.php?m=Home&c=member&a=privacys&id=244";
    @Override
    public UserProtocolPresenter initPresenter() {
        return new UserProtocolPresenter(this);
    }

    @Override
    public void initView() {
        // A missing extra gives 0, so the agreement title and request are used.
        type = getIntent().getIntExtra("type",0);
        if(type == 0) {
            setTitleBar("用户协议");
        }else {
            setTitleBar("隐私政策");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Takes the web view out of its parent and destroys it when the screen is destroyed.
        if (mClUserProtocol != null) {
            mClUserProtocol.removeView(mPwvUserProtocol);
            mPwvUserProtocol.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwarded so the web view pauses and resumes together with the screen.
        mPwvUserProtocol.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPwvUserProtocol.onResume();
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_user_protocol;
    }

    @Override
    public void requestData() {
        if(type == 0){
            getPresenter().userProtocol();
        }else {
            mPwvUserProtocol.loadUrl(privacyUrl);
        }
    }

    @Override
    public void userProtocolSuc(UserProtocolBean bean) {
        // The content field goes to loadUrl, so its text is treated as an address to open, not as
        // markup to render.
        mPwvUserProtocol.loadUrl(bean.getContent());

    }

    @Override
    public void showErrorMsg(String errorMsg) {
        showToast(errorMsg);
    }
}
