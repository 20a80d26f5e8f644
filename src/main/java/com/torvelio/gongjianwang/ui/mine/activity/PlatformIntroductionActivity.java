/*
 * Shows the platform introduction page in a progress web view. requestData asks the presenter for
 * the content, and the presenter answers through platformIntroductionSuc on success or
 * showErrorMsg on failure. On success the bean's content string is loaded as a URL. The activity's
 * resume, pause and destroy steps are passed on to the web view so its page work follows the
 * screen's lifecycle.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.ui.common.bean.UserProtocolBean;
import com.torvelio.gongjianwang.ui.mine.contract.PlatformIntroductionContract;
import com.torvelio.gongjianwang.ui.mine.presenter.PlatformIntroductionPresenter;
import com.torvelio.gongjianwang.widget.ProgressWebView;
import com.yang.base.base.BaseActivity;

/**
 *   平台介绍
 */
public class PlatformIntroductionActivity extends BaseActivity<PlatformIntroductionPresenter> implements PlatformIntroductionContract.View {

    @BindView(R.id.pwv_platform)
    ProgressWebView mPwvPlatform;
    @BindView(R.id.ll_platform)
    LinearLayout mLlPlatform;

    @Override
    public PlatformIntroductionPresenter initPresenter() {
        return new PlatformIntroductionPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("平台介绍");
    }

    @Override
    public void requestData() {
        getPresenter().platformIntroduction();
    }

    @Override
    public void platformIntroductionSuc(UserProtocolBean userProtocolBean) {
        // The content field is handed to loadUrl, so it is treated as an address to open rather
        // than as inline HTML.
        mPwvPlatform.loadUrl(userProtocolBean.getContent());
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_platform_introduction;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming the web view after the activity restarts the page work that onPause stopped.
        mPwvPlatform.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the web view stops page work while the screen is hidden.
        mPwvPlatform.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check guards against a binding that never ran or was already cleared.
        if (mPwvPlatform != null){
            mPwvPlatform.destroy();
        }
    }
}
