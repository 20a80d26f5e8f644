package com.torvelio.gongjianwang.ui.mine.activity;

import butterknife.OnClick;

import com.torvelio.gongjianwang.R;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;

/**
 * 实名认证审核中: shown while the submission waits for review; only the back button acts.
 */
public class AuditActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_audit;
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter: this screen sends no request, and the back button only closes it.
        return null;
    }

    @Override
    public void initView() {

    }

    @Override
    public void requestData() {

    }

    @OnClick(R.id.iv_audit_back)
    public void onViewClicked() {
        finish();
    }
}
