/*
 * Second step of recovering the payment password. The user types a new six-character password
 * twice, check() validates the two entries, and the confirm button passes both to
 * PaymentPasswordPresenter.resetPayPassword together with the logged-in user's id. On success
 * resetPayPasswordSuc closes both this screen and the step-one activity. Presenter errors arrive
 * as toasts through showErrorMsg, and the contract's other callbacks do nothing here.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.ui.mine.contract.PaymentPasswordContract;
import com.torvelio.gongjianwang.ui.mine.presenter.PaymentPasswordPresenter;
import com.torvelio.gongjianwang.util.LoginUtils;
import com.yang.base.base.BaseActivity;
import com.yang.base.swipeBack.ActivityLifecycleManage;
import com.yang.base.utils.check.CheckUtil;

/**
 * @类描述 找回支付密码第2步
 */
public class RetrievePaymentPasswordStepTwoActivity extends BaseActivity<PaymentPasswordPresenter>
        implements PaymentPasswordContract.View {

    @BindView(R.id.et_retrieve_payment_password)
    EditText mEtRetrievePaymentPassword;
    @BindView(R.id.et_retrieve_payment_password_confirm)
    EditText mEtRetrievePaymentPasswordConfirm;

    @Override
    public int getLayoutId() {
        return R.layout.activity_retrieve_payment_password_step_two;
    }

    @Override
    public PaymentPasswordPresenter initPresenter() {
        return new PaymentPasswordPresenter(this);
    }

    @Override
    public void requestData() {

    }

    /**
     * Shows a toast and returns false at the first failed rule. The trimmed password must be
     * exactly 6 characters long, so "12345" fails. The confirmation must equal it after trimming.
     * Only the length is checked, not whether the characters are digits.
     */
    private boolean check() {
        if (CheckUtil.isEmpty(mEtRetrievePaymentPassword.getText().toString().trim()) || mEtRetrievePaymentPassword.getText().toString().trim().length() != 6) {
            showToast("请输入您要设置的6位支付密码");
            return false;
        }
        if (!mEtRetrievePaymentPassword.getText().toString().trim().equals(mEtRetrievePaymentPasswordConfirm.getText().toString().trim())) {
            showToast("您输入的两次支付密码不同，请确认后设置");
            return false;
        }
        return true;
    }

    @Override
    public void initView() {
        setTitleBar("找回支付密码");
    }

    @OnClick(R.id.btn_retrieve_payment_password_confirm)
    public void onViewClicked() {
        // Trims the same way check() does, so the values sent are exactly the values that were
        // validated.
        String newPayPassWord = mEtRetrievePaymentPassword.getText().toString().trim();
        String rePayPassWord = mEtRetrievePaymentPasswordConfirm.getText().toString().trim();
        if (check()) {
            getPresenter().resetPayPassword(LoginUtils.getInstance().readUserInfo().getId(), newPayPassWord, rePayPassWord);
        }
    }

    @Override
    public void resetPayPasswordSuc() {
        showToast("支付密码重置成功");
        //关闭该Activity 和 RetrievePaymentPasswordStepOneActivity
        ActivityLifecycleManage.getInstance().finishActivity(RetrievePaymentPasswordStepOneActivity.class);
        finish();
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void getVerificationCodeSuc(String code) {

    }

    @Override
    public void checkCodeSuc() {

    }

    @Override

    public void modifyPasswordSuc() {

    }

    @Override
    public void setPayPasswordSuc() {

    }
}
