/*
 * Shows the withdrawal-submitted page. It has no presenter and no data to load, and its single
 * button closes the screen.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import butterknife.OnClick;

import com.torvelio.gongjianwang.R;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;

/**
 *   提现申请提交成功
 */
public class PutForwardSuccessActivity extends BaseActivity {

    @Override
    public BasePresenter initPresenter() {
        // No presenter is made, because this screen sends no requests.
        return null;
    }

    @Override
    public void initView() {
        setTitleBar("提现成功");
    }

    @Override
    public void requestData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_put_forward_success;
    }

    @OnClick(R.id.btn_put_forward_success)
    public void onViewClicked() {
        finish();
    }
}
