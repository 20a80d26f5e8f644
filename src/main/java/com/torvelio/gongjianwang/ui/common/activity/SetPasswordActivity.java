/*
 * Lets a user who arrived through a third-party account set a password while binding a phone
 * number. The authorization data and the mobile number come in as intent extras. The button click
 * runs commit, which checks the two password fields and passes them with the account details to
 * the presenter's bindPhone. On bindPhoneSuc the returned login is saved, the bind-phone and login
 * screens are closed and this screen finishes. The other RegisterContract callbacks do nothing
 * here.
 */
package com.torvelio.gongjianwang.ui.common.activity;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.ui.common.bean.AuthorizationBean;
import com.torvelio.gongjianwang.ui.common.contract.RegisterContract;
import com.torvelio.gongjianwang.ui.common.presenter.RegisterPresenter;
import com.torvelio.gongjianwang.ui.entrance.bean.LoginBean;
import com.torvelio.gongjianwang.util.LoginUtils;
import com.yang.base.base.BaseActivity;
import com.yang.base.swipeBack.ActivityLifecycleManage;
import com.yang.base.utils.check.CheckUtil;

public class SetPasswordActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View {
    public static final String KEY_VALUES = "values";
    public static final String KEY_MOBILE = "mobile";
    @BindView(R.id.set_password_pwd)
    EditText mSetPasswordPwd;
    @BindView(R.id.set_password_once_pwd)
    EditText mSetPasswordOncePwd;
    /**
     * Parcelable read from KEY_VALUES; null when extras are missing, and then commit sends nothing
     * even if both passwords pass the checks.
     */
    private AuthorizationBean authorizationBean; //授权信息
    private String mobile;


    @Override
    public RegisterPresenter initPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            authorizationBean = extras.getParcelable(KEY_VALUES);
            mobile = extras.getString(KEY_MOBILE);

        }
        setTitleBar("设置登录密码");
    }

    //提交
    public void commit() {
        // Checks run in order (empty first password, then a mismatch between both trimmed fields),
        // and only the first failing check shows a toast.
        if (CheckUtil.isEmpty(mSetPasswordPwd.getText().toString().trim()))
            showToast("密码不能为空");
        else if (!mSetPasswordPwd.getText().toString().trim().equals(mSetPasswordOncePwd.getText().toString().trim()))
            showToast("确认密码与原密码不同");
        else if (null != authorizationBean) {
            // Any value other than exactly "男" maps to "2", for example an empty string; a null
            // gender would throw here.
            String gender = authorizationBean.getGender().equals("男") ? "1" : "2";
            //绑定手机
            getPresenter().bindPhone(authorizationBean.getUid(), mobile, mSetPasswordPwd.getText().toString().trim(),
                    mSetPasswordOncePwd.getText().toString().trim(),authorizationBean.getIconurl(),authorizationBean.getName(),gender,authorizationBean.getType());
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_set_password;
    }

    @OnClick(R.id.btn_set_password)
    public void onViewClicked() {
        commit();
    }

    @Override
    public void requestData() {

    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void getVerificationCodeSuc(String msg) {

    }

    @Override
    public void registerSuc(LoginBean bean) {

    }

    @Override
    public void loginSuc(LoginBean bean) {

    }


    @Override
    public void passwordRecoverySuc() {

    }

    @Override
    public void loginFail(String msg) {

    }

    @Override
    public void bindPhoneSuc(LoginBean bean) {
        showToast("手机号绑定成功");
        LoginUtils.getInstance().loginSuccess(bean);
        // Closes the earlier screens of this flow so going back does not return to them after
        // login.
        ActivityLifecycleManage.getInstance().finishActivity(BindPhoneActivity.class);
        ActivityLifecycleManage.getInstance().finishActivity(LoginActivity.class);
        finish();
    }

    @Override
    public void checkCodeSuc() {

    }
}
