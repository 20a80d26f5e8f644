/*
 * A screen that binds a phone number. It validates the number and SMS code typed in, then asks
 * RegisterPresenter to send or check the code. When the presenter reports that a code was sent,
 * the get-code button is disabled and runs a 60-second countdown. When the code check succeeds,
 * the AuthorizationBean received in the launch extras and the number are forwarded to
 * SetPasswordActivity. The remaining view callbacks have empty bodies on this screen.
 */
package com.torvelio.gongjianwang.ui.common.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.ui.common.bean.AuthorizationBean;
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
 * 绑定手机号码
 */

public class BindPhoneActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View {

    /**
     * Extra key used both to read the incoming AuthorizationBean in initView and to pass it on to
     * SetPasswordActivity.
     */
    public static final String KEY_VALUES = "values";

    private AuthorizationBean authorizationBean;
    @BindView(R.id.bind_phone_edt_mobile)
    EditText mBindPhoneEdtMobile;
    @BindView(R.id.bind_mobile_edt_code)
    EditText mBindMobileEdtCode;
    @BindView(R.id.bind_mobile_get_code)
    TextView mBindMobileGetCode;
    /**
     * Seconds left on the get-code button while the countdown runs.
     */
    private int mTime;
    /**
     * Subscription of the running countdown, kept so the tick handler and onDestroy can dispose
     * it.
     */
    private Disposable mCountDown;

    @Override
    public RegisterPresenter initPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void requestData() {

    }

    @Override
    public void initView() {
        setTitleBar("绑定手机号");

        // Without extras, authorizationBean stays null, and that null is what checkCodeSuc
        // forwards.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            authorizationBean = bundle.getParcelable(KEY_VALUES);
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing here stops ticks that would otherwise keep updating the button after the
        // screen is gone.
        if (mCountDown != null && !mCountDown.isDisposed()) {
            mCountDown.dispose();
        }
        super.onDestroy();
    }

    @OnClick({R.id.bind_mobile_get_code, R.id.bind_mobile_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bind_mobile_get_code:
                //获取验证码
                getCode();
                break;
            case R.id.bind_mobile_login:
                submit();
                break;
        }
    }

    /**
     * 获取验证码
     */
    public void getCode() {
        // The number is trimmed, so surrounding spaces neither fail the checks nor reach the
        // presenter.
        String mobile = mBindPhoneEdtMobile.getText().toString().trim();
        if (CheckUtil.isEmpty(mobile)) {
            showToast("手机号不能为空");
            return;
        }
        if (CheckUtil.isNotMobileNo(mobile)) {
            showToast("手机号格式错误");
            return;
        }
        // The countdown does not start here. It starts only when getVerificationCodeSuc is called.
        getPresenter().getVerificationCode(mobile);
    }

    /**
     * 提交验证码
     */
    private void submit() {
        String mobile = mBindPhoneEdtMobile.getText().toString().trim();
        String code = mBindMobileEdtCode.getText().toString().trim();
        // Checks stop at the first failure in the order empty number, bad format, empty code. An
        // empty number reports 手机号不能为空 before the code box is even looked at.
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
        getPresenter().checkCode("", mobile, code);

    }

    /**
     * 验证码倒计时
     */
    private void startCountDown() {
        // The label starts at 60秒, and interval emits its first tick one second later.
        mTime = 60;
        // Disabled while counting so repeated taps cannot request another code.
        mBindMobileGetCode.setClickable(false);
        mBindMobileGetCode.setText(String.format("%s秒", String.valueOf(mTime)));
        mCountDown = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Checked before decrementing: the label runs from 60 down to 1, and the
                        // tick after 1 restores the button, about 60 seconds after the start.
                        if (mTime == 1) {
                            mBindMobileGetCode.setClickable(true);
                            mBindMobileGetCode.setText("获取动态验证码");
                            mCountDown.dispose();
                        } else {
                            mTime--;
                            mBindMobileGetCode.setText(String.format("%s秒", String.valueOf(mTime)));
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

    /**
     * Forwards the authorization data received at launch, plus the number currently in the box, to
     * SetPasswordActivity.
     */
    @Override
    public void checkCodeSuc() {

        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_VALUES, authorizationBean);
        bundle.putString("mobile", mBindPhoneEdtMobile.getText().toString().trim());
        gotoActivity(SetPasswordActivity.class, bundle);
    }

    @Override
    public void passwordRecoverySuc() {

    }

    @Override
    public void bindPhoneSuc(LoginBean mValues) {

    }

    @Override
    public void showErrorMsg(String mErrorMsg) {
        showToast(mErrorMsg);
    }


}
