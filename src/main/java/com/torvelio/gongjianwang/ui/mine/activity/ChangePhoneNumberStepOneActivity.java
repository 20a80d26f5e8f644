/*
 * First step of changing the account's phone number: it shows the stored mobile, sends a
 * verification code to it, and checks the code the user enters. Tapping send calls the presenter,
 * and on success getVerificationCodeSuc starts a 60-second MessageCodeUtils countdown on the send
 * view and blocks further taps on it. Tapping next sends the user id, the mobile and the trimmed
 * code. checkCodeSuc then opens step two. The countdown is created in initView and cancelled in
 * onDestroy.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.ui.mine.contract.ChangePhoneNumberContract;
import com.torvelio.gongjianwang.ui.mine.presenter.ChangePhoneNumberPresenter;
import com.torvelio.gongjianwang.util.LoginUtils;
import com.torvelio.gongjianwang.util.MessageCodeUtils;
import com.yang.base.base.BaseActivity;

public class ChangePhoneNumberStepOneActivity extends BaseActivity<ChangePhoneNumberPresenter> implements ChangePhoneNumberContract.View {

    @BindView(R.id.tv_old_phone)
    TextView mTvOldPhone;
    @BindView(R.id.et_change_phone_step_one_code_number)
    EditText mEtChangePhoneStepOneCodeNumber;
    @BindView(R.id.tv_change_phone_send_code)
    TextView mTvChangePhoneSendCode;
    private MessageCodeUtils messageCodeUtils;

    @Override
    public ChangePhoneNumberPresenter initPresenter() {
        return new ChangePhoneNumberPresenter(this);
    }

    @Override
    public void initView() {
        mTvOldPhone.setText(LoginUtils.getInstance().readUserInfo().getMobile());
        setTitleBar("更换手机号");

        // 60 * 1000L is 60000 milliseconds, the countdown length shown on the send view.
        messageCodeUtils = new MessageCodeUtils(60 * 1000L, mTvChangePhoneSendCode);
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown before the activity is torn down, so it stops acting on
        // mTvChangePhoneSendCode.
        messageCodeUtils.cancel();
        super.onDestroy();
    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.tv_change_phone_send_code, R.id.btn_change_phone_number_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_phone_send_code:
                // The code is requested for the stored mobile, not for any number typed on this
                // screen.
                this.getPresenter().getVerificationCode(LoginUtils.getInstance().readUserInfo().getMobile());
                break;
            case R.id.btn_change_phone_number_next:
                // Surrounding spaces are trimmed; an empty entry is still sent to checkCode.
                String code = mEtChangePhoneStepOneCodeNumber.getText().toString().trim();
                getPresenter().checkCode(LoginUtils.getInstance().readUserInfo().getId(), LoginUtils.getInstance().readUserInfo().getMobile()
                        , code);
                break;
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone_number_step_one;
    }

    @Override
    public void getVerificationCodeSuc(String code) {
        showToast("验证码下发成功，请注意查收");
        messageCodeUtils.start();
        // Blocks repeat send taps on the same view the countdown runs on.
        mTvChangePhoneSendCode.setClickable(false);
    }

    @Override
    public void modifyPhoneNumberSuc() {
    }

    @Override
    public void checkCodeSuc() {
        gotoActivity(ChangePhoneNumberStepTwoActivity.class);
    }
}
