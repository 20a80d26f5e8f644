/*
 * Shows a list of settings entries, each of which opens another screen through gotoActivity, plus
 * a logout button behind a confirm dialog. No presenter is kept and no data is loaded. The only
 * state is the dialog, which is built once in initView before any click can arrive. Click handling
 * is a single switch on the view id, fed by the binding class for all nine ids.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.util.LoginUtils;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.widgets.dialog.PromptDialog;

/**
 * 安全设置: wallet, deposit, login and payment passwords, feedback, help pages, about us and logout.
 */
public class SettingActivity extends BaseActivity {

    private PromptDialog mLogoutDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        setTitleBar("安全设置");
        // Built once here and reused for each press of logout. onCancel leaves everything as it
        // is.
        mLogoutDialog = new PromptDialog(mContext, "确定要退出登录吗？");
        mLogoutDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                // logout posts the logout event (flag 1), on which the mine page shows the logged-out state.
                LoginUtils.getInstance().logout();
                // Closes the settings screen right after logging out.
                finish();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void requestData() {

    }

    /**
     * One handler serves all nine clickable views. The binding class attaches a listener to each
     * id listed here and passes the clicked view in.
     */
    @OnClick({R.id.ll_setting_wallet, R.id.ll_setting_deposit, R.id.ll_setting_login_password, R.id.ll_setting_pay_password,
            R.id.ll_setting_feedback, R.id.ll_setting_common_problem, R.id.ll_setting_platform, R.id.ll_setting_about_us,
            R.id.btn_setting_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_setting_wallet:
                gotoActivity(MyWalletActivity.class);
                break;
            case R.id.ll_setting_deposit:
                gotoActivity(MyDepositActivity.class);
                break;
            case R.id.ll_setting_login_password:
                // ModifyLoginPasswordActivity is started with TYPE_LOGIN under its KEY_TYPE extra.
                // Every other entry starts its screen without extras.
                Bundle bundle = new Bundle();
                bundle.putString(ModifyLoginPasswordActivity.KEY_TYPE, ModifyLoginPasswordActivity.TYPE_LOGIN);
                gotoActivity(ModifyLoginPasswordActivity.class, bundle);
                break;
            // Any pay_password other than "0", null included, goes to
            // PaymentPasswordSettingsActivity, since "0".equals(null) is false.
            case R.id.ll_setting_pay_password:
                // "0" = no payment password yet: set one first.
                if ("0".equals(LoginUtils.getInstance().readUserInfo().getPay_password())) {
                    gotoActivity(SetPaymentPasswordActivity.class);
                } else {
                    gotoActivity(PaymentPasswordSettingsActivity.class);
                }
                break;
            case R.id.ll_setting_feedback:
                gotoActivity(FeedbackActivity.class);
                break;
            case R.id.ll_setting_common_problem:
                gotoActivity(CommonProblemActivity.class);
                break;
            case R.id.ll_setting_platform:
                gotoActivity(PlatformIntroductionActivity.class);
                break;
            case R.id.ll_setting_about_us:
                gotoActivity(AboutUsActivity.class);
                break;
            case R.id.btn_setting_logout:
                // The logout itself happens only in the dialog's onConfirm.
                mLogoutDialog.show();
                break;
            default:
                break;
        }
    }
}
