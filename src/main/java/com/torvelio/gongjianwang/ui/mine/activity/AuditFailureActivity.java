/*
 * Shows why the current user's identity check was rejected and lets them start it again.
 * requestData() asks AuditFailurePresenter for the failure text using the stored user id, and the
 * presenter answers through getAuthenticationFailSuc or showErrorMsg. The back button closes the
 * screen; the other button opens RealNameAuthenticationActivity in authentication mode and then
 * closes this one.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.ui.mine.contract.AuditFailureContract;
import com.torvelio.gongjianwang.ui.mine.presenter.AuditFailurePresenter;
import com.torvelio.gongjianwang.util.LoginUtils;
import com.yang.base.base.BaseActivity;

public class AuditFailureActivity extends BaseActivity<AuditFailurePresenter> implements AuditFailureContract.View {
    @BindView(R.id.tv_audit_content)
    TextView mTvAuditContent;

    @Override
    public void requestData() {
        // Depends on LoginUtils having a stored user; the id identifies whose rejection reason is
        // fetched.
        getPresenter().getAuthenticationFail(LoginUtils.getInstance().readUserInfo().getId());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_audit_failure;
    }

    @Override
    public AuditFailurePresenter initPresenter() {
        return new AuditFailurePresenter(this);
    }

    @Override
    public void initView() {
    }

    /**
     * The presenter delivers the reason as a plain string, shown as is.
     */
    @Override
    public void getAuthenticationFailSuc(String bean) {
        mTvAuditContent.setText(bean);
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @OnClick({R.id.iv_audit_back, R.id.btn_audit_success})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_audit_back:
                finish();
                break;
            case R.id.btn_audit_success:
                // The "keyType" value "Authentication" tells RealNameAuthenticationActivity which
                // mode to open in.
                Bundle bundle = new Bundle();
                bundle.putString("keyType", "Authentication");
                gotoActivity(RealNameAuthenticationActivity.class, bundle);
                // Finishing after starting the new screen keeps this failure page out of the back
                // stack.
                finish();
                break;
            default:
                break;
        }
    }
}
