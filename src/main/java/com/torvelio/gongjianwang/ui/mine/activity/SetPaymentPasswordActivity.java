/*
 * Sets up a payment password for the first time. initView puts the logged-in user's mobile number,
 * formatted by PhoneUtil, into the prompt. The confirm button runs check() and then sends both
 * entries to PaymentPasswordPresenter.setPayPassword along with the user id and a literal "1". On
 * success the screen shows a toast, posts an EventBean, returns RESULT_OK and finishes, while
 * errors appear as toasts. The contract's other callbacks are left empty.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.event.EventBean;
import com.torvelio.gongjianwang.ui.mine.contract.PaymentPasswordContract;
import com.torvelio.gongjianwang.ui.mine.presenter.PaymentPasswordPresenter;
import com.torvelio.gongjianwang.util.LoginUtils;
import com.torvelio.gongjianwang.util.PhoneUtil;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.check.CheckUtil;

import org.greenrobot.eventbus.EventBus;

public class SetPaymentPasswordActivity extends BaseActivity<PaymentPasswordPresenter> implements PaymentPasswordContract.View {
    @BindView(R.id.tv_set_payment_password_account)
    TextView mTvSetPaymentPasswordAccount;
    @BindView(R.id.et_set_payment_password)
    EditText mEtSetPaymentPassword;
    @BindView(R.id.et_set_payment_password_confirm)
    EditText mEtSetPaymentPasswordConfirm;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_payment_password;
    }

    @Override
    public PaymentPasswordPresenter initPresenter() {
        return new PaymentPasswordPresenter(this);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void initView() {
        // String.format places the formatted mobile number at the %s in the prompt.
        mTvSetPaymentPasswordAccount.setText(String.format("请为账号%s设置6位数字交易密码", PhoneUtil.formatPhone(LoginUtils.getInstance().readUserInfo().getMobile())));
        setTitleBar("设置支付密码");
    }

    /**
     * Applies the same rules as recovery step two. The trimmed password must be exactly 6
     * characters, and the confirmation must match it after trimming. A toast is shown at the first
     * failure.
     */
    private boolean check() {
        if (CheckUtil.isEmpty(mEtSetPaymentPassword.getText().toString().trim()) || mEtSetPaymentPassword.getText().toString().trim().length() != 6) {
            showToast("请输入您要设置的6位支付密码");
            return false;
        }
        if (!mEtSetPaymentPasswordConfirm.getText().toString().trim().equals(mEtSetPaymentPassword.getText().toString().trim())) {
            showToast("您输入的两次支付密码不同，请确认后设置");
            return false;
        }
        return true;
    }

    @OnClick(R.id.btn_set_payment_password_confirm)
    public void onViewClicked() {
        if (check()) {
            // Trims again here so the values sent match the values that check() validated.
            getPresenter().setPayPassword(LoginUtils.getInstance().readUserInfo().getId(), mEtSetPaymentPassword.getText().toString().trim(), mEtSetPaymentPasswordConfirm.getText().toString().trim(), "1");
        }
    }

    @Override
    public void setPayPasswordSuc() {
        showToast("支付密码设置成功");
        EventBus.getDefault().post(new EventBean((byte) 3));
        // RESULT_OK with no data tells the caller only that setup finished.
        setResult(RESULT_OK);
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
    public void resetPayPasswordSuc() {

    }
}
