/*
 * Login screen offering password login and mobile-code login as two swipeable tabs, plus QQ and
 * WeChat sign-in through the Umeng share SDK. A platform button asks the SDK for user info.
 * authListener stores the returned profile map and a platform code, then asks RegisterPresenter to
 * log in with the uid. The presenter answers through the RegisterContract.View methods: loginSuc
 * saves the login and closes the screen, while loginFail either shows a frozen-account message or
 * passes the third-party profile on to BindPhoneActivity. onActivityResult forwards to the SDK so
 * its authorizations can complete, and onDestroy releases it.
 */
package com.torvelio.gongjianwang.ui.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.ui.common.bean.AuthorizationBean;
import com.torvelio.gongjianwang.ui.common.contract.RegisterContract;
import com.torvelio.gongjianwang.ui.common.fragment.LoginMobileFragment;
import com.torvelio.gongjianwang.ui.common.fragment.LoginPwdFragment;
import com.torvelio.gongjianwang.ui.common.presenter.RegisterPresenter;
import com.torvelio.gongjianwang.ui.entrance.bean.LoginBean;
import com.torvelio.gongjianwang.util.LoginUtils;
import com.torvelio.gongjianwang.widget.SlidingTabLayout;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yang.base.adapter.BaseFragmentPagerAdapter;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.log.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LoginActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View {

    @BindView(R.id.act_login_tab_layout)
    SlidingTabLayout mActLoginTabLayout;
    @BindView(R.id.act_login_vp)
    ViewPager mActLoginVp;

    private BaseFragmentPagerAdapter mVpAdapter;

    private String[] mTitles;
    private List<Fragment> mFragments;
    private UMShareAPI mShareAPI;
    /**
     * Platform code of the latest authorization, "2" for QQ and "1" for WeChat; sent along to the
     * bind-phone screen.
     */
    private String type;
    /**
     * Profile map from the latest successful authorization; loginFail reads it.
     */
    private Map<String, String> mAuthorizationMap;

    @Override
    public RegisterPresenter initPresenter() {
        return new RegisterPresenter(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }


    @Override
    public void initView() {
        setTitleBar("登录");
        initViewPager();
        mShareAPI = UMShareAPI.get(this);
        UMShareConfig mUMShareConfig = new UMShareConfig();
        // Has the SDK run authorization when user info is requested, so getPlatformInfo yields the
        // uid and profile fields used later.
        mUMShareConfig.isNeedAuthOnGetUserInfo(true);
        mShareAPI.setShareConfig(mUMShareConfig);
    }

    @Override
    public void requestData() {

    }

    private void initViewPager() {
        mTitles = new String[]{"账号密码登录", "手机号快捷登录"};
        mFragments = new ArrayList<>(2);
        mFragments.add(new LoginPwdFragment());
        mFragments.add(new LoginMobileFragment());
        mVpAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), mTitles, mFragments);
        // A limit equal to the fragment count keeps both tabs' fragments alive when the user
        // switches between them.
        mActLoginVp.setOffscreenPageLimit(mFragments.size());
        mActLoginVp.setAdapter(mVpAdapter);
        mActLoginTabLayout.setViewPager(mActLoginVp);
    }

    /**
     * Verification-code, registration, recovery and bind callbacks of the shared contract do
     * nothing on this screen.
     */
    @Override
    public void getVerificationCodeSuc(String data) {
    }

    @Override
    public void checkCodeSuc() {
    }

    @Override
    public void registerSuc(LoginBean data) {
    }

    @Override
    public void passwordRecoverySuc() {

    }

    @Override
    public void loginSuc(LoginBean data) {
        showToast("登录成功");
        // The login result is stored through LoginUtils before the screen closes.
        LoginUtils.getInstance().loginSuccess(data);
        finish();
    }

    @Override
    public void bindPhoneSuc(LoginBean data) {

    }

    @Override
    public void loginFail(String msg) {
        //当有这个关键字的时候，说明账号已经被冻结
        if (msg.contains("冻结")){
            showToast(msg);
        }else {
            // Any other failure sends uid, name, gender, iconurl and the platform code to
            // BindPhoneActivity under the key "values". This branch depends on mAuthorizationMap
            // and type, which only onComplete sets.
            Bundle bundle = new Bundle();
            bundle.putParcelable("values", new AuthorizationBean(mAuthorizationMap.get("uid"), mAuthorizationMap.get("name"), mAuthorizationMap.get("gender"),
                    mAuthorizationMap.get("iconurl"), type));
            gotoActivity(BindPhoneActivity.class, bundle);
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mShareAPI.release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing the result to UMShareAPI lets the SDK finish an authorization that
        // getPlatformInfo started in another app.
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }


    @OnClick({R.id.act_login_qq, R.id.act_login_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_login_qq:
                mShareAPI.getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
                break;
            case R.id.act_login_wx:
                mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                break;
            default:
                break;
        }
    }

    public UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The map is kept for loginFail, which needs the profile if the server rejects the
            // authorized login.
            mAuthorizationMap = data;
            LogUtil.eSuper("/////////////////" + platform + "授权成功/////////////");
            if (SHARE_MEDIA.QQ.equals(platform)) {
                type = "2";
                // QQ and WeChat map to different codes in the login request, "2" and "1", matching
                // the value stored in type.
                getPresenter().authorizedLogin(data.get("uid"), "2");
            } else if (SHARE_MEDIA.WEIXIN.equals(platform)) {
                getPresenter().authorizedLogin(data.get("uid"), "1");
                type = "1";
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // A failed authorization is only logged and shown to the user; no login request is
            // made.
            LogUtil.eSuper("/////////////////" + platform + "授权失败/////////////");
            showToast("失败：" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            LogUtil.eSuper("/////////////////" + platform + "授权取消/////////////");
            // Any platform other than QQ is reported as WeChat, because those are the only two
            // buttons that start authorization.
            if (SHARE_MEDIA.QQ.equals(platform)) {
                showToast("取消了QQ授权");
            } else {
                showToast("取消了微信授权");
            }
        }
    };

}
