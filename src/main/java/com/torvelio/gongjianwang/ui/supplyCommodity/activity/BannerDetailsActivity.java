/*
 * Displays one web page in a ProgressWebView. initView reads the address from the launching Intent
 * and requestData loads it. The pause, resume and destroy callbacks forward the lifecycle to the
 * web view and detach it from its container.
 */
package com.torvelio.gongjianwang.ui.supplyCommodity.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.widget.ProgressWebView;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.utils.check.CheckUtil;

/**
 * Shows the page of a home banner ad, whose address comes in the "keyUrl" extra. Has no presenter;
 * an empty address leaves the page blank.
 */
public class BannerDetailsActivity extends BaseActivity {
    @BindView(R.id.pwv_banner_details)
    ProgressWebView mPwvBannerDetails;
    @BindView(R.id.ll_banner_details)
    LinearLayout mLlBannerDetails;

    /**
     * Null when the Intent has no extras or no "keyUrl" entry; requestData then loads nothing.
     */
    private String url;

    @Override
    public int getLayoutId() {
        return R.layout.activity_banner_details;
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is used, and the screen makes no requests of its own.
        return null;
    }

    @Override
    public void initView() {
        setTitleBar("详情");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            url = extras.getString("keyUrl");
        }
    }

    @Override
    public void requestData() {
        if (CheckUtil.isNotEmpty(url)) {
            mPwvBannerDetails.loadUrl(url);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPwvBannerDetails.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPwvBannerDetails.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The container is null once the binding's unbind has cleared it, which is why it is
        // checked.
        if (mLlBannerDetails != null) {
            mLlBannerDetails.removeView(mPwvBannerDetails);
        }
    }
}
