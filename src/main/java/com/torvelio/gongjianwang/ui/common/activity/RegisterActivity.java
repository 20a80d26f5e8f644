/*
 * Registration screen: it checks the mobile, the code and the two passwords locally, then asks
 * RegisterPresenter to send an SMS code or to register. The presenter answers through the
 * RegisterContract.View callbacks, either a success method or showErrorMsg. When a code has been
 * sent, a 60-second countdown locks the get-code button. When registration succeeds, the user is
 * logged in and the screen finishes. The login, code-check, recovery and phone-binding callbacks
 * have empty bodies here.
 */
package com.torvelio.gongjianwang.ui.common.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.ui.common.contract.RegisterContract;
import com.torvelio.gongjianwang.ui.common.presenter.RegisterPresenter;
import com.torvelio.gongjianwang.ui.entrance.bean.LoginBean;
import com.torvelio.gongjianwang.util.LoginUtils;
import com.yang.base.base.BaseActivity;
import com.yang.base.swipeBack.ActivityLifecycleManage;
import com.yang.base.utils.check.CheckUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 注册
 */

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View {

    @BindView(R.id.act_register_mobile)
    EditText act_register_mobile;
    @BindView(R.id.act_register_code)
    EditText act_register_code;
    @BindView(R.id.act_register_get_code)
    TextView act_register_get_code;
    @BindView(R.id.act_register_pwd)
    EditText act_register_pwd;
    @BindView(R.id.act_register_once_pwd)
    EditText act_register_once_pwd;

    /**
     * Seconds still shown on the get-code button; it is touched only on the main thread, because
     * each countdown tick is observed there.
     */
    private int mTime;

    /**
     * The running countdown; it is disposed by its own last tick, on error, or in onDestroy.
     */
    private Disposable mCountDown;

    @Override
    public RegisterPresenter initPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    /**
     * The screen loads nothing when it opens.
     */
    @Override
    public void requestData() {

    }

    @Override
    public void initView() {
        setTitleBar("注册");
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks so they no longer write to views after the screen is destroyed.
        if (mCountDown != null && !mCountDown.isDisposed()) {
            mCountDown.dispose();
        }
        super.onDestroy();
    }

    /**
     * All three views route here, and the view id picks the action.
     */
    @OnClick({R.id.act_register_get_code, R.id.act_register_confirm, R.id.act_register_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_register_confirm:
                // 注册
                submit();
                break;
            case R.id.act_register_get_code:
                // 获取验证码
                getCode();
                break;
            case R.id.act_register_agreement:
                // 用户协议
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                gotoActivity(UserProtocolActivity.class, bundle);
                break;
        }
    }

    /**
     * 获取验证码
     */
    public void getCode() {
        String mobile = act_register_mobile.getText().toString().trim();
        // Same mobile checks as submit, so a code is requested only for a number that passes
        // isNotMobileNo.
        if (CheckUtil.isEmpty(mobile)) {
            showToast("手机号不能为空");
            return;
        }
        if (CheckUtil.isNotMobileNo(mobile)) {
            showToast("手机号格式错误");
            return;
        }
        // The countdown does not start here but in getVerificationCodeSuc, so a failed request
        // leaves the button usable.
        getPresenter().getVerificationCode(mobile);
    }

    /**
     * 提交注册
     */
    private void submit() {
        // Each field is trimmed first. The checks run in order and stop at the first failure, so
        // each attempt shows at most one toast.
        String mobile = act_register_mobile.getText().toString().trim();
        String code = act_register_code.getText().toString().trim();
        String pwd = act_register_pwd.getText().toString().trim();
        String confirmPwd = act_register_once_pwd.getText().toString().trim();
        if (CheckUtil.isEmpty(mobile)) {
            showToast("手机号不能为空");
            return;
        }
        if (CheckUtil.isNotMobileNo(mobile)) {
            showToast("手机号格式错误");
            return;
        }
        if (CheckUtil.isEmpty(code)) {
            showToast("验证码不能为空");
            return;
        }
        if (CheckUtil.isEmpty(pwd)) {
            showToast("密码不能为空");
            return;
        }
        // The length counts after trimming: " abc12 " becomes "abc12", 5 characters, and is
        // rejected.
        if (pwd.length() < 6) {
            showToast("密码长度不能少于6个字符");
            return;
        }
        if (CheckUtil.isEmpty(confirmPwd)) {
            showToast("再次输入密码不能为空");
            return;
        }
        // Both sides are compared after trimming, so "secret1" and "secret1 " count as equal.
        if (!pwd.equals(confirmPwd)) {
            showToast("两次输入的密码不一致");
            return;
        }
        // Goes out in ApiService.register's order: mobile, code, password, repassword.
        getPresenter().register(mobile, code, pwd, confirmPwd);
    }

    /**
     * 验证码倒计时
     */
    private void startCountDown() {
        // Example: the button shows 60 at once; the first tick, one second later, shows 59; the
        // 59th tick shows 1; the 60th tick sees mTime == 1, restores the button and stops, so it
        // stays locked for about 60 seconds.
        mTime = 60;
        // Turning off clickability blocks taps during the countdown; the last tick turns it back
        // on.
        act_register_get_code.setClickable(false);
        act_register_get_code.setText(String.format("%s秒", String.valueOf(mTime)));
        // Observable.interval emits off the main thread; observeOn moves each tick to the main
        // thread, where views may be changed.
        mCountDown = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (mTime == 1) {
                            act_register_get_code.setClickable(true);
                            act_register_get_code.setText("获取动态验证码");
                            // mCountDown is already assigned here, because the first tick comes
                            // one second after subscribe returns.
                            mCountDown.dispose();
                        } else {
                            mTime--;
                            act_register_get_code.setText(String.format("%s秒", String.valueOf(mTime)));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mCountDown.dispose();
                    }
                });
    }

    @Override
    public void getVerificationCodeSuc(String mValues) {
        showToast("验证码下发成功，请注意查收");
        startCountDown();
    }

    @Override
    public void registerSuc(LoginBean mValues) {
        showToast("注册成功");
        // The new account is logged in at once; the login screen under this one closes too.
        LoginUtils.getInstance().loginSuccess(mValues);
        ActivityLifecycleManage.getInstance().finishActivity(LoginActivity.class);
        finish();
    }

    @Override
    public void loginSuc(LoginBean mValues) {

    }

    @Override
    public void loginFail(String mErrorMsg) {

    }

    @Override
    public void checkCodeSuc() {

    }

    @Override
    public void passwordRecoverySuc() {

    }

    @Override
    public void bindPhoneSuc(LoginBean mValues) {

    }

    /**
     * Failures of either request arrive here as a message and are shown as a toast.
     */
    @Override
    public void showErrorMsg(String mErrorMsg) {
        showToast(mErrorMsg);
    }
}
