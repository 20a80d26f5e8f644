/*
 * A forgotten-password screen. It validates the number, SMS code and two password entries, then
 * asks RegisterPresenter to send a code or reset the password. When the presenter reports that a
 * code was sent, the get-code button is disabled and counts down 60 seconds. When the reset is
 * reported done, a toast is shown and the screen closes. The remaining view callbacks have empty
 * bodies here.
 */
package com.torvelio.gongjianwang.ui.common.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.ui.common.contract.RegisterContract;
import com.torvelio.gongjianwang.ui.common.presenter.RegisterPresenter;
import com.torvelio.gongjianwang.ui.entrance.bean.LoginBean;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.check.CheckUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 忘记密码
 */

public class ForgetPwdActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View {

    @BindView(R.id.act_forget_pwd_mobile)
    EditText act_forget_pwd_mobile;
    @BindView(R.id.act_forget_pwd_code)
    EditText act_forget_pwd_code;
    @BindView(R.id.act_forget_pwd_get_code)
    TextView act_forget_pwd_get_code;
    @BindView(R.id.act_forget_pwd_pwd)
    EditText act_forget_pwd_pwd;
    @BindView(R.id.act_forget_pwd_once_pwd)
    EditText act_forget_pwd_once_pwd;

    /**
     * Seconds left on the get-code button while the countdown runs.
     */
    private int mTime;

    /**
     * Subscription of the running countdown, disposed by the tick handler when it reaches the end
     * and by onDestroy.
     */
    private Disposable mCountDown;

    @Override
    public RegisterPresenter initPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void requestData() {

    }

    @Override
    public void initView() {
        setTitleBar("忘记密码");
    }

    @Override
    protected void onDestroy() {
        // Disposing here stops ticks that would otherwise update the button after the screen is
        // destroyed.
        if (mCountDown != null && !mCountDown.isDisposed()) {
            mCountDown.dispose();
        }
        super.onDestroy();
    }

    @OnClick({R.id.act_forget_pwd_get_code, R.id.act_forget_pwd_confirm})
    public void onClick(View view) {
        // Both buttons share this handler, and the clicked view's id picks the action.
        switch (view.getId()) {
            case R.id.act_forget_pwd_confirm:
                // 提交
                submit();
                break;
            case R.id.act_forget_pwd_get_code:
                // 获取验证码
                getCode();
                break;
        }
    }

    /**
     * 获取验证码
     */
    public void getCode() {
        String mobile = act_forget_pwd_mobile.getText().toString().trim();
        if (CheckUtil.isEmpty(mobile)) {
            showToast("手机号不能为空");
            return;
        }
        if (CheckUtil.isNotMobileNo(mobile)) {
            showToast("手机号格式错误");
            return;
        }
        // The countdown starts only when getVerificationCodeSuc is called, not here.
        getPresenter().getVerificationCode(mobile);
    }

    /**
     * 提交重置密码
     */
    private void submit() {
        String mobile = act_forget_pwd_mobile.getText().toString().trim();
        String code = act_forget_pwd_code.getText().toString().trim();
        String pwd = act_forget_pwd_pwd.getText().toString().trim();
        String confirmPwd = act_forget_pwd_once_pwd.getText().toString().trim();
        // Checks stop at the first failure in the order number, format, code, password, length,
        // confirmation, match. For example, password 12345 shows the length toast before any
        // comparison is made.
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
        // Length is counted after trimming, so " 12345 " counts as five characters and is
        // rejected.
        if (pwd.length() < 6) {
            showToast("密码长度不能少于6个字符");
            return;
        }
        if (CheckUtil.isEmpty(confirmPwd)) {
            showToast("再次输入密码不能为空");
            return;
        }
        // The two entries are compared after trimming, so abc123 and "abc123 " match.
        if (!pwd.equals(confirmPwd)) {
            showToast("两次输入的密码不一致");
            return;
        }
        // Both passwords are sent, although they are known to be equal at this point.
        getPresenter().passwordRecovery(mobile, code, pwd, confirmPwd);

    }

    /**
     * 验证码倒计时
     */
    private void startCountDown() {
        // The label starts at 60秒, and interval emits its first tick one second later.
        mTime = 60;
        act_forget_pwd_get_code.setClickable(false);
        act_forget_pwd_get_code.setText(String.format("%s秒", String.valueOf(mTime)));
        mCountDown = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Checked before decrementing: the label runs from 60 down to 1, and the
                        // tick after 1 restores the button, about 60 seconds after the start.
                        if (mTime == 1) {
                            act_forget_pwd_get_code.setClickable(true);
                            act_forget_pwd_get_code.setText("获取动态验证码");
                            mCountDown.dispose();
                        } else {
                            mTime--;
                            act_forget_pwd_get_code.setText(String.format("%s秒", String.valueOf(mTime)));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error, the countdown ends but the button stays disabled with its last
                        // label.
                        mCountDown.dispose();
                    }
                });
    }

    @Override
    public void getVerificationCodeSuc(String mValues) {
        showToast("验证码下发成功，请注意查收");
        startCountDown();
    }

    /**
     * This and the other empty callbacks down to bindPhoneSuc take no action on this screen.
     */
    @Override
    public void registerSuc(LoginBean mValues) {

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
        // Closes the screen only after the presenter reports success; failures arrive through
        // showErrorMsg as a toast and leave the form open.
        showToast("密码重置成功");
        finish();
    }

    @Override
    public void bindPhoneSuc(LoginBean mValues) {

    }

    @Override
    public void showErrorMsg(String mErrorMsg) {
        showToast(mErrorMsg);
    }


}
