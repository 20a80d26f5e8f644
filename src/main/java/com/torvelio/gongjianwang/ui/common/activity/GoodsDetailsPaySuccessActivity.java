/*
 * Payment-result screen with a titled bar and no presenter; its one action is a button that
 * finishes the activity.
 */
package com.torvelio.gongjianwang.ui.common.activity;

import butterknife.OnClick;

import com.torvelio.gongjianwang.R;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;

public class GoodsDetailsPaySuccessActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_details_pay_success;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        setTitleBar("支付结果");
    }

    /**
     * Nothing is loaded; the screen shows only fixed layout content.
     */
    @Override
    public void requestData() {

    }

    @OnClick(R.id.btn_goods_details_pay_success)
    public void onViewClicked() {
        finish();
    }
}
