/*
 * Logs a user in with a phone number and a verification code through RegisterPresenter, leaving
 * the unrelated RegisterContract.View callbacks empty. Tapping the code button validates the
 * number and asks the presenter for a code; only when getVerificationCodeSuc arrives does a
 * 60-second countdown lock the button. Tapping login validates both fields and calls login with
 * type "2"; on success the LoginBean goes to LoginUtils and LoginActivity is finished. The
 * countdown subscription is the one piece of state that outlives a click, and onDestroy disposes
 * it.
 */
package com.torvelio.gongjianwang.ui.common.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.ui.common.activity.LoginActivity;
import com.torvelio.gongjianwang.ui.common.activity.RegisterActivity;
import com.torvelio.gongjianwang.ui.common.contract.RegisterContract;
import com.torvelio.gongjianwang.ui.common.presenter.RegisterPresenter;
import com.torvelio.gongjianwang.ui.entrance.bean.LoginBean;
import com.torvelio.gongjianwang.util.LoginUtils;
import com.yang.base.base.BaseFragment;
import com.yang.base.swipeBack.ActivityLifecycleManage;
import com.yang.base.utils.check.CheckUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class LoginMobileFragment extends BaseFragment<RegisterPresenter> implements RegisterContract.View {
    @BindView(R.id.frg_login_mobile_edt_mobile)
    EditText mFrgLoginMobileEdtMobile;
    @BindView(R.id.frg_login_mobile_edt_code)
    EditText mFrgLoginMobileEdtCode;
    @BindView(R.id.frg_login_mobile_get_code)
    TextView mFrgLoginMobileGetCode;

    /**
     * Handle for the running countdown; null until the first code request succeeds, then disposed
     * by the countdown itself or in onDestroy.
     */
    private Disposable mCountDown;
    /**
     * Seconds left on the code button, counting down from 60 to 1.
     */
    private int mTime;

    @Override
    public int getLayoutId() {
        return R.layout.frg_login_mobile;
    }

    @Override
    public void initView() {

    }

    @Override
    public void requestData() {

    }

    @Override
    public void onDestroy() {
        // Stops the interval so no tick calls setText after the fragment is destroyed; the null
        // check covers a fragment closed before any code was sent.
        if (mCountDown != null && !mCountDown.isDisposed()) {
            mCountDown.dispose();
        }
        super.onDestroy();
    }

    @Override
    public RegisterPresenter initPresenter() {
        return new RegisterPresenter(this);
    }

    @OnClick({R.id.frg_login_mobile_get_code, R.id.frg_login_mobile_go_register, R.id.frg_login_mobile_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.frg_login_mobile_get_code://获取验证码
                getCode();
                break;
            case R.id.frg_login_mobile_go_register://去注册
                gotoActivity(RegisterActivity.class);
                break;
            case R.id.frg_login_mobile_login://登录
                String mobile = mFrgLoginMobileEdtMobile.getText().toString().trim();
                String code = mFrgLoginMobileEdtCode.getText().toString().trim();
                // Checks stop at the first failure, so an empty number reports emptiness rather
                // than a format error, and the code is checked only once the number is valid.
                if (CheckUtil.isEmpty(mobile)) {
                    showToast("手机号不能为空");
                    return;
                } else if (CheckUtil.isNotMobileNo(mobile)) {
                    showToast("手机号格式错误");
                    return;
                } else if (CheckUtil.isEmpty(code)) {
                    showToast("验证码不能为空");
                    return;
                }
                // Password is empty and type is "2" here, unlike the password fragment's call with
                // type "1".
                getPresenter().login(mobile, "", "2", code);
                break;
        }
    }

    private void startCountDown() {
        mTime = 60;
        // Disabling clicks stops a second code request while the countdown runs.
        mFrgLoginMobileGetCode.setClickable(false);
        mFrgLoginMobileGetCode.setText(String.format("%s秒", String.valueOf(mTime)));
        // interval first emits after one second, so 60 stays shown for a full second; observeOn
        // moves each tick to the main thread, since interval emits on a background scheduler.
        mCountDown = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Trace: 60 is shown, ticks 1 to 59 take mTime down to 1, and tick 60
                        // finds mTime == 1 and restores the button, about 60 seconds in all.
                        if (mTime == 1) {
                            mFrgLoginMobileGetCode.setClickable(true);
                            mFrgLoginMobileGetCode.setText("获取动态验证码");
                            // mCountDown is read from the field here; it has been assigned by the
                            // time the first tick arrives a second after subscribe.
                            mCountDown.dispose();
                            return;
                        }
                        mTime--;
                        mFrgLoginMobileGetCode.setText(String.format("%s秒", String.valueOf(mTime)));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mCountDown.dispose();
                    }
                });

    }

    /**
     * 获取验证码
     */
    public void getCode() {
        String mobile = mFrgLoginMobileEdtMobile.getText().toString().trim();
        if (CheckUtil.isEmpty(mobile)) {
            showToast("手机号不能为空");
            return;
        } else if (CheckUtil.isNotMobileNo(mobile)) {
            showToast("手机号格式错误");
            return;
        }
        // The countdown starts in getVerificationCodeSuc, not here, so a failed request leaves the
        // button clickable for a retry.
        getPresenter().getVerificationCode(mobile);
    }

    @Override
    public void getVerificationCodeSuc(String msg) {
        showToast("验证码下发成功，请注意查收");
        startCountDown();
    }

    @Override
    public void registerSuc(LoginBean bean) {

    }

    @Override
    public void bindPhoneSuc(LoginBean bean) {

    }

    @Override
    public void loginSuc(LoginBean bean) {
        showToast("登录成功");
        // The LoginBean is passed to LoginUtils first, then LoginActivity is finished by class
        // through ActivityLifecycleManage.
        LoginUtils.getInstance().loginSuccess(bean);
        ActivityLifecycleManage.getInstance().finishActivity(LoginActivity.class);
    }

    @Override
    public void loginFail(String msg) {

    }

    @Override
    public void passwordRecoverySuc() {

    }

    @Override
    public void checkCodeSuc() {

    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }
}
