/*
 * Runs the second step of changing the bound phone number. The user types a new number and asks
 * the presenter for an SMS code, then taps confirm and agrees in a prompt dialog, which sends the
 * rebind request for the logged-in user. All input is checked here before any presenter call. The
 * presenter answers through the contract callbacks: a successful code request starts the countdown
 * on the send-code view, and a successful change logs the user out, closes the earlier screens of
 * the flow and opens login.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.ui.common.activity.LoginActivity;
import com.torvelio.gongjianwang.ui.mine.contract.ChangePhoneNumberContract;
import com.torvelio.gongjianwang.ui.mine.presenter.ChangePhoneNumberPresenter;
import com.torvelio.gongjianwang.util.LoginUtils;
import com.torvelio.gongjianwang.util.MessageCodeUtils;
import com.yang.base.base.BaseActivity;
import com.yang.base.swipeBack.ActivityLifecycleManage;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.widgets.dialog.PromptDialog;

public class ChangePhoneNumberStepTwoActivity extends BaseActivity<ChangePhoneNumberPresenter> implements ChangePhoneNumberContract.View{


    @BindView(R.id.et_change_phone_step_two_phone)
    EditText mEtChangePhoneStepTwoPhone;
    @BindView(R.id.et_change_phone_step_two_code_number)
    EditText mEtChangePhoneStepTwoCodeNumber;
    @BindView(R.id.tv_change_phone_step_two_send_code)
    TextView mTvChangePhoneStepTwoSendCode;
    /**
     * Countdown helper bound to the send-code view; created in initView with a length of 60000L
     * and cancelled in onDestroy.
     */
    private MessageCodeUtils messageCodeUtils;
    private PromptDialog mModifyPhoneDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone_number_step_two;
    }

    @Override
    public ChangePhoneNumberPresenter initPresenter() {
        return new ChangePhoneNumberPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("更换手机号");
        messageCodeUtils = new MessageCodeUtils(60000L, mTvChangePhoneStepTwoSendCode);
        initDialog();
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled before the base class tears the activity down.
        messageCodeUtils.cancel();
        super.onDestroy();
    }
    private void initDialog() {
        // Built once and reused for every confirm tap; confirm runs submit and cancel does
        // nothing, so no input is checked until the user agrees.
        mModifyPhoneDialog = new PromptDialog(mContext, "由于账号和手机号绑定，更换绑定手机号将同时更换登录账号，确认更换吗？");
        mModifyPhoneDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                submit();
            }

            @Override
            public void onCancel() {

            }
        });
    }
    @Override
    public void requestData() {


    }

    @OnClick({R.id.tv_change_phone_step_two_send_code, R.id.btn_change_phone_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_phone_step_two_send_code:
                getCode();
                break;
            case R.id.btn_change_phone_confirm:
                // The button only opens the dialog; the checks and the request wait for its
                // confirm.
                mModifyPhoneDialog.show();
                break;
        }
    }

    /**
     * Trims the number, then rejects it if empty and then if badly formed, each with its own toast
     * and an early return; for example "   " trims to "" and stops at the empty check, so the
     * presenter is never called.
     */
    public void getCode() {
        String phone = mEtChangePhoneStepTwoPhone.getText().toString().trim();
        if (CheckUtil.isEmpty(phone)) {
            showToast("手机号不能为空");
            return;
        }

        if (CheckUtil.isNotMobileNo(phone)) {
            showToast("手机号格式错误");
            return;
        }

        getPresenter().getVerificationCode(phone);
    }


    /**
     * Runs the same two phone checks as getCode, then rejects an empty code; the code is only
     * checked for emptiness, not for format.
     */
    private void submit() {
        String phone = mEtChangePhoneStepTwoPhone.getText().toString().trim();
        String code = mEtChangePhoneStepTwoCodeNumber.getText().toString().trim();

        if (CheckUtil.isEmpty(phone)) {
            showToast("手机号不能为空");
            return;
        }
        if (CheckUtil.isNotMobileNo(phone)) {
            showToast("手机号格式错误");
            return;
        }

        if (CheckUtil.isEmpty(code)) {
            showToast("验证码不能为空");
            return;
        }

        // The user id is read from the stored login info at the moment of submitting.
        getPresenter().modifyPhoneNumber(LoginUtils.getInstance().readUserInfo().getId(),phone,code);
    }

    @Override
    public void getVerificationCodeSuc(String result) {
        showToast("验证码下发成功，请注意查收");
        // After the countdown starts, the send view is made unclickable, so a second request can't
        // be fired from it.
        messageCodeUtils.start();
        mTvChangePhoneStepTwoSendCode.setClickable(false);

    }

    @Override
    public void checkCodeSuc() {

    }

    @Override
    public void modifyPhoneNumberSuc() {
        showToast("修改绑定手机号成功,请重新登录");
        // Logout comes first, then the step-one and personal-data screens are finished through the
        // lifecycle manager, then this one, and login opens last.
        LoginUtils.getInstance().logout();
        ActivityLifecycleManage.getInstance().finishActivity(ChangePhoneNumberStepOneActivity.class);
        ActivityLifecycleManage.getInstance().finishActivity(PersonalDataActivity.class);
        finish();
        gotoActivity(LoginActivity.class);

    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }
}
