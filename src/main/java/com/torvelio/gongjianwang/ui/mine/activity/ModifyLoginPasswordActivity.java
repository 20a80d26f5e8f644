/*
 * Runs one password form in three modes chosen by the "type" Intent extra: changing the login
 * password, changing the numeric payment password, or setting a login password. initView stores
 * that extra in the type field and adapts the title, labels, hints and input rules to it. The
 * confirm button runs check() and then passes the trimmed fields to the presenter; the call
 * differs by mode. The presenter reports back through the contract's View methods, where the
 * outcome again depends on type. After success, some modes close SettingActivity and this screen
 * and open LoginActivity.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.ui.common.activity.LoginActivity;
import com.torvelio.gongjianwang.ui.mine.contract.PaymentPasswordContract;
import com.torvelio.gongjianwang.ui.mine.presenter.PaymentPasswordPresenter;
import com.torvelio.gongjianwang.util.LoginUtils;
import com.yang.base.base.BaseActivity;
import com.yang.base.swipeBack.ActivityLifecycleManage;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.log.LogUtil;

/**
 * The presenter reports results through the View callbacks below; the verification-code and reset
 * callbacks have empty bodies, so those results have no effect here.
 */
public class ModifyLoginPasswordActivity extends BaseActivity<PaymentPasswordPresenter> implements PaymentPasswordContract.View {
    @BindView(R.id.et_modify_login_password_old)
    EditText mEtModifyLoginPasswordOld;
    @BindView(R.id.tv_modify_login_password_old)
    TextView mTvModifyLoginPasswordOld;
    @BindView(R.id.et_modify_login_password_new)
    EditText mEtModifyLoginPasswordNew;
    @BindView(R.id.tv_modify_login_password_new)
    TextView mTvModifyLoginPasswordNew;
    @BindView(R.id.et_modify_login_password_new_confirm)
    EditText mEtModifyLoginPasswordNewConfirm;
    @BindView(R.id.ll_modify_login_password_new_confirm)
    LinearLayout mLlModifyLoginPasswordNewConfirm;

    /**
     * 修改登录密码
     */
    public static final String TYPE_LOGIN = "login";
    /**
     * 修改支付密码
     */
    public static final String TYPE_PAYMENT = "payment";
    /**
     * 设置登录密码
     */
    public static final String TYPE_SETTING_LOGIN = "settingLogin";
    /**
     * The value should be one of the three TYPE_ constants; an absent or different value leaves
     * the default layout with no title set.
     */
    public static final String KEY_TYPE = "type";
    /**
     * Stays null when the Intent has no extras; check(), onViewClicked() and modifyPasswordSuc()
     * all branch on it.
     */
    private String type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_login_password;
    }

    @Override
    public void requestData() {

    }

    @Override
    public PaymentPasswordPresenter initPresenter() {
        return new PaymentPasswordPresenter(this);
    }

    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getString(KEY_TYPE);
        }
        if (TYPE_LOGIN.equals(type)) {
            setTitleBar("修改登录密码");
        } else if (TYPE_PAYMENT.equals(type)) {
            setTitleBar("修改支付密码");
            // setFilters replaces the field's filter array. Together with the minimum length of 6
            // in check(), a payment password must be exactly 6 digits, so "12345" is rejected and
            // a seventh digit cannot be typed.
            mEtModifyLoginPasswordOld.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            // Payment passwords are masked digits capped at 6 characters by the filter above.
            mEtModifyLoginPasswordOld.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            // setMaxLines limits lines, not characters; only the LengthFilter caps the length.
            mEtModifyLoginPasswordOld.setMaxLines(6);
            mEtModifyLoginPasswordNew.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            mEtModifyLoginPasswordNew.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            mEtModifyLoginPasswordNew.setMaxLines(6);
            mEtModifyLoginPasswordNewConfirm.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            mEtModifyLoginPasswordNewConfirm.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            mEtModifyLoginPasswordNewConfirm.setMaxLines(6);
        } else if (TYPE_SETTING_LOGIN.equals(type)) {
            setTitleBar("设置登录密码");
            // With the confirm row hidden, the "old" field holds the new login password and the
            // "new" field holds its confirmation, which is why check() compares those two in this
            // mode.
            mLlModifyLoginPasswordNewConfirm.setVisibility(View.GONE);
            mTvModifyLoginPasswordOld.setText("登录密码");
            mEtModifyLoginPasswordOld.setHint("设置登录密码");
            mEtModifyLoginPasswordNew.setHint("请再次输入登录密码");
            mTvModifyLoginPasswordNew.setText("确认密码");
        }
    }

    /**
     * Checks the trimmed inputs in a fixed order and stops at the first failure, showing a toast
     * for it; returns true only if every check passes.
     */
    private boolean check() {
        if (!type.equals(TYPE_SETTING_LOGIN)) {
            if (CheckUtil.isEmpty(mEtModifyLoginPasswordOld.getText().toString().trim())) {
                showToast("原密码不能为空");
                return false;
            } else if (mEtModifyLoginPasswordOld.getText().toString().trim().length() < 6) {
                showToast("密码不能小于6位");
                return false;
            }
            if (CheckUtil.isEmpty(mEtModifyLoginPasswordNew.getText().toString().trim())) {
                showToast("新密码不能为空");
                return false;
            } else if (mEtModifyLoginPasswordNew.getText().toString().trim().length() < 6) {
                showToast("新密码不能小于6位");
                return false;
            }
            // The new field is already known to be non-empty here, so an empty confirmation always
            // fails; for example, new "123456" with confirmation "12345 " trims to "12345" and is
            // rejected.
            if (!mEtModifyLoginPasswordNewConfirm.getText().toString().trim().equals(mEtModifyLoginPasswordNew.getText().toString().trim())) {
                showToast("确认密码与新密码不同，请重新设置");
                return false;
            }
        } else {
            if (CheckUtil.isEmpty(mEtModifyLoginPasswordOld.getText().toString().trim())) {
                showToast("登录密码不能为空");
                return false;
            } else if (mEtModifyLoginPasswordOld.getText().toString().trim().length() < 6) {
                showToast("密码不能小于6位");
                return false;
            }
            // The second field's length is not checked on its own, because it must equal the first
            // field, which has already passed the minimum of 6.
            if (!mEtModifyLoginPasswordOld.getText().toString().trim().equals(mEtModifyLoginPasswordNew.getText().toString().trim())) {
                // Only lengths are logged, not contents. They are untrimmed, so trailing spaces
                // explain a mismatch that looks equal on screen.
                LogUtil.eSuper("mEtModifyLoginPasswordOld length=" + mEtModifyLoginPasswordOld.getText().toString().length());
                LogUtil.eSuper("mEtModifyLoginPasswordNew length=" + mEtModifyLoginPasswordNew.getText().toString().length());

                showToast("确认密码与设置的登录密码不同，请检查后重新设置");
                return false;
            }
        }
        return true;
    }


    @OnClick(R.id.btn_modify_login_password_confirm)
    public void onViewClicked() {
        // Reads and trims the fields the same way check() does, so the values sent are exactly the
        // ones that were checked.
        if (check()) {
            String oldPsw = mEtModifyLoginPasswordOld.getText().toString().trim();
            String newPsw = mEtModifyLoginPasswordNew.getText().toString().trim();
            String confirmNewPsw = mEtModifyLoginPasswordNewConfirm.getText().toString().trim();
            switch (type) {
                case TYPE_LOGIN:
                    // modifyPassword takes the new password before the old one; only the literal
                    // "1" or "2" differs between the login and payment cases.
                    getPresenter().modifyPassword(LoginUtils.getInstance().readUserInfo().getId(), "1", newPsw, oldPsw, confirmNewPsw);
                    break;
                case TYPE_PAYMENT:
                    getPresenter().modifyPassword(LoginUtils.getInstance().readUserInfo().getId(), "2", newPsw, oldPsw, confirmNewPsw);
                    break;
                case TYPE_SETTING_LOGIN:
                    // In setting mode the confirmation EditText is hidden and not used; the first
                    // field and its confirmation (the second field) are sent, along with the
                    // literal "2".
                    getPresenter().setPayPassword(LoginUtils.getInstance().readUserInfo().getId(), oldPsw, newPsw, "2");
                    break;
            }
        }
    }


    @Override
    public void getVerificationCodeSuc(String testCode) {

    }

    @Override
    public void checkCodeSuc() {

    }

    @Override
    public void resetPayPasswordSuc() {

    }

    /**
     * Closes SettingActivity through the lifecycle manager, then finishes this screen and opens
     * LoginActivity, so going back from the login screen doesn't return to the settings flow.
     */
    @Override
    public void setPayPasswordSuc() {
//        当前页面和设置页面都finish掉，需要获取到设置页面activity然后再finsh

        ActivityLifecycleManage.getInstance().finishActivity(SettingActivity.class);
        finish();
//        跳转到登录页面
        gotoActivity(LoginActivity.class);
        showToast("设置登录密码成功");
    }

    @Override
    public void modifyPasswordSuc() {
        // Changing the login password ends the session: the user is logged out and sent to
        // LoginActivity with both screens closed. Changing the payment password only closes this
        // screen. In setting mode nothing happens here, because that flow finishes in
        // setPayPasswordSuc.
        if (type.equals(TYPE_LOGIN)) {
            showToast("登录密码修改成功,请重新登录");
//            退出登录
            LoginUtils.getInstance().logout();
            ActivityLifecycleManage.getInstance().finishActivity(SettingActivity.class);
            finish();
            gotoActivity(LoginActivity.class);

        } else if (type.equals(TYPE_PAYMENT)) {
            showToast("支付密码修改成功");
            finish();
        }
    }

    /**
     * Presenter failures are shown as a toast and the form stays open for another try.
     */
    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

}
