/*
 * Logs a user in with a phone number and password through RegisterPresenter, and links to the
 * forgot-password and register screens. login validates both fields and calls the presenter with
 * type "1" and an empty code; on success the LoginBean goes to LoginUtils and LoginActivity is
 * finished. The other RegisterContract.View callbacks are empty here, and messages reaching
 * showErrorMsg are shown as toasts.
 */
package com.torvelio.gongjianwang.ui.common.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.ui.common.activity.ForgetPwdActivity;
import com.torvelio.gongjianwang.ui.common.activity.LoginActivity;
import com.torvelio.gongjianwang.ui.common.activity.RegisterActivity;
import com.torvelio.gongjianwang.ui.common.contract.RegisterContract;
import com.torvelio.gongjianwang.ui.common.presenter.RegisterPresenter;
import com.torvelio.gongjianwang.ui.entrance.bean.LoginBean;
import com.torvelio.gongjianwang.util.LoginUtils;
import com.yang.base.base.BaseFragment;
import com.yang.base.swipeBack.ActivityLifecycleManage;
import com.yang.base.utils.check.CheckUtil;

public class LoginPwdFragment extends BaseFragment<RegisterPresenter> implements RegisterContract.View {
    @BindView(R.id.frg_login_pwd_edt_mobile)
    EditText frg_login_pwd_edt_mobile;
    @BindView(R.id.frg_login_pwd_edt_pwd)
    EditText frg_login_pwd_edt_pwd;

    @Override
    public int getLayoutId() {
        return R.layout.frg_login_pwd;
    }

    @Override
    public void initView() {

    }

    @Override
    public void requestData() {

    }

    @Override
    public RegisterPresenter initPresenter() {
        return new RegisterPresenter(this);
    }

    @OnClick({R.id.frg_login_pwd_submit, R.id.frg_login_pwd_forget, R.id.frg_login_pwd_go_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.frg_login_pwd_submit://登录
                login();
                break;
            case R.id.frg_login_pwd_forget://忘记密码
                gotoActivity(ForgetPwdActivity.class);
                break;
            case R.id.frg_login_pwd_go_register://去注册
                gotoActivity(RegisterActivity.class);
                break;
        }
    }

    /**
     * 登录
     */
    private void login() {
        // Trimming applies to the password too, so leading or trailing spaces the user typed are
        // dropped before sending.
        String mobile = frg_login_pwd_edt_mobile.getText().toString().trim();
        String pwd = frg_login_pwd_edt_pwd.getText().toString().trim();
        // Checks stop at the first failure, in the order empty number, bad number format, empty
        // password; the password is not checked beyond being non-empty.
        if (CheckUtil.isEmpty(mobile)){
            showToast("手机号不能为空");
            return;
        }else if (CheckUtil.isNotMobileNo(mobile)){
            showToast("手机号格式错误");
            return;
        }else if (CheckUtil.isEmpty(pwd)){
            showToast("密码不能为空");
            return;
        }
        // The trailing empty string fills the unused verification code parameter.
        getPresenter().login(mobile,pwd,"1","");
    }

    @Override
    public void getVerificationCodeSuc(String msg) {

    }

    @Override
    public void registerSuc(LoginBean bean) {

    }

    @Override
    public void bindPhoneSuc(LoginBean bean) {

    }

    @Override
    public void loginSuc(LoginBean bean) {
        showToast("登录成功");
        // Same success path as LoginMobileFragment: the bean goes to LoginUtils before
        // LoginActivity is finished.
        LoginUtils.getInstance().loginSuccess(bean);
        ActivityLifecycleManage.getInstance().finishActivity(LoginActivity.class);
    }

    @Override
    public void loginFail(String msg) {

    }

    @Override
    public void passwordRecoverySuc() {

    }

    @Override
    public void checkCodeSuc() {

    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }
}
