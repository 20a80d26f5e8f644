/*
 * Menu for the payment password with two entries and no presenter or data load: modify reuses
 * ModifyLoginPasswordActivity with type "payment" in the bundle, and retrieve starts
 * RetrievePaymentPasswordStepOneActivity.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.torvelio.gongjianwang.R;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;

/**
 * 支付密码设置
 */
public class PaymentPasswordSettingsActivity extends BaseActivity {
    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_password_settings;
    }

    @Override
    public void initView() {
        setTitleBar("支付密码管理");
    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.ll_payment_password_modify, R.id.ll_payment_password_retrieve})
    public void onViewClicked(View view) {
        // Entries are told apart by view id; any other id falls to default and does nothing.
        switch (view.getId()) {
            case R.id.ll_payment_password_modify:
                Bundle bundle = new Bundle();
                // The "type" extra set to "payment" is the only input this launch passes to
                // ModifyLoginPasswordActivity.
                bundle.putString("type", "payment");
                gotoActivity(ModifyLoginPasswordActivity.class, bundle);
                break;
            case R.id.ll_payment_password_retrieve:
                gotoActivity(RetrievePaymentPasswordStepOneActivity.class);
                break;
            default:
                break;
        }
    }
}
