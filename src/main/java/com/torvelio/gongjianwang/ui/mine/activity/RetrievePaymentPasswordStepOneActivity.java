/*
 * First step of recovering the payment password. The user enters a phone number, asks for an SMS
 * code, and submits the phone and code for checking. Clicks on send-code and next share
 * onViewClicked, and getCode and commit each validate their input before calling the presenter.
 * The presenter's success callbacks either start the resend countdown or open the second step. The
 * shared contract also declares set, modify and reset callbacks, which this screen leaves empty.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.ui.mine.contract.PaymentPasswordContract;
import com.torvelio.gongjianwang.ui.mine.presenter.PaymentPasswordPresenter;
import com.torvelio.gongjianwang.util.LoginUtils;
import com.torvelio.gongjianwang.util.MessageCodeUtils;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.check.CheckUtil;

/**
 * 找回支付密码第一步
 */
public class RetrievePaymentPasswordStepOneActivity extends BaseActivity<PaymentPasswordPresenter> implements PaymentPasswordContract.View {
  @BindView(R.id.et_retrieve_payment_password_step_one_phone)
  EditText mEtRetrievePaymentPasswordStepOnePhone;
  @BindView(R.id.et_retrieve_payment_password_step_one_code_number)
  EditText mEtRetrievePaymentPasswordStepOneCodeNumber;
  @BindView(R.id.tv_retrieve_payment_password_send_code)
  TextView mTvRetrievePaymentPasswordSendCode;
  private MessageCodeUtils messageCodeUtils;

  @Override
  public int getLayoutId() {
    return R.layout.activity_retrieve_payment_password;
  }

  @Override
  public PaymentPasswordPresenter initPresenter() {
    return new PaymentPasswordPresenter(this);
  }

  @Override
  public void initView() {
    setTitleBar("找回支付密码");
    // Created in initView because it needs the bound send-code TextView; onDestroy relies on this
    // assignment having happened.
    messageCodeUtils = new MessageCodeUtils(60000L, mTvRetrievePaymentPasswordSendCode);

  }

  @Override
  protected void onDestroy() {
    // Stops the countdown that getVerificationCodeSuc started before the activity itself is torn
    // down.
    messageCodeUtils.cancel();
    super.onDestroy();
  }

  private boolean check() {
    String phone = mEtRetrievePaymentPasswordStepOnePhone.getText().toString().trim();
    String code = mEtRetrievePaymentPasswordStepOneCodeNumber.getText().toString().trim();
    if (CheckUtil.isNotMobileNo(phone)) {
      showToast("请输入规范的手机号");
      return false;
    }
    if (CheckUtil.isEmpty(code)) {
      showToast("验证码不能为空");
      return false;
    }
    return true;
  }

  @OnClick({R.id.tv_retrieve_payment_password_send_code, R.id.btn_retrieve_payment_password_step_one_next})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_retrieve_payment_password_send_code:
        getCode();
        break;
      case R.id.btn_retrieve_payment_password_step_one_next:
        commit();
        break;
    }
  }

  public void getCode() {
    String phone = mEtRetrievePaymentPasswordStepOnePhone.getText().toString().trim();
    // An empty number and a badly formed one get different messages here, while commit only checks
    // the format.
    if (CheckUtil.isEmpty(phone)) {
      showToast("手机号不能为空");
    } else if (CheckUtil.isNotMobileNo(phone)) {
      showToast("手机号格式错误");
    } else {

      getPresenter().getVerificationCode(phone);
    }
  }

  public void commit() {
    String phone = mEtRetrievePaymentPasswordStepOnePhone.getText().toString().trim();
    String code = mEtRetrievePaymentPasswordStepOneCodeNumber.getText().toString().trim();
    if (CheckUtil.isNotMobileNo(phone)) {
      showToast("请输入规范的手机号");
    } else if (CheckUtil.isEmpty(code)) {
      showToast("请输入验证码");
    } else {
      // Sends the logged-in user's id along with the phone and code; readUserInfo() is used
      // without a null check, so stored user info is required.
      getPresenter().checkCode(LoginUtils.getInstance().readUserInfo().getId(), phone, code);
    }
  }

  @Override
  public void getVerificationCodeSuc(String message) {
    showToast("验证码下发成功，请注意查收");
    messageCodeUtils.start();
    // Set after the countdown starts so another tap cannot request a second code; nothing in this
    // class makes it clickable again.
    mTvRetrievePaymentPasswordSendCode.setClickable(false);

  }

  @Override
  public void checkCodeSuc() {
    // Only a successful code check moves on to the second step.
    gotoActivity(RetrievePaymentPasswordStepTwoActivity.class);
  }

  @Override
  public void showErrorMsg(String msg) {
    showToast(msg);
  }

  @Override
  public void requestData() {

  }

  @Override
  public void setPayPasswordSuc() {
  }

  @Override
  public void modifyPasswordSuc() {
  }

  @Override
  public void resetPayPasswordSuc() {
  }
}
