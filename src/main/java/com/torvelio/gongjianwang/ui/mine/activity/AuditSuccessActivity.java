/*
 * Confirms a passed identity check; it loads no data and needs no presenter, and both of its
 * buttons simply close the screen.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.view.View;

import butterknife.OnClick;

import com.torvelio.gongjianwang.R;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;

public class AuditSuccessActivity extends BaseActivity {


    @Override
    public int getLayoutId() {

        return R.layout.activity_audit_success;
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is created, so nothing on this screen may call getPresenter() expecting an
        // object.
        return null;
    }

    @Override
    public void initView() {

    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.iv_audit_back, R.id.btn_audit_success})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back view and the confirm button are separate ids but both only finish the
            // activity.
            case R.id.iv_audit_back:
                finish();
                break;
            case R.id.btn_audit_success:
                finish();
                break;
            default:
                break;
        }
    }
}
