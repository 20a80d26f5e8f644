/*
 * Posts two EventBean events on the default EventBus when the screen is built, then shows a
 * confirmation page whose only button closes the activity. No presenter is created, and
 * requestData does nothing.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import butterknife.OnClick;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.event.EventBean;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * 充值成功
 */
public class RechargeSuccessActivity extends BaseActivity {

  @Override
  public int getLayoutId() {
    return R.layout.activity_recharge_success;
  }

  @Override
  public BasePresenter initPresenter() {
    return null;
  }

  @Override
  public void initView() {
    EventBus.getDefault().post(new EventBean((byte) 4));
    EventBus.getDefault().post(new EventBean((byte) 3));
    setTitleBar("充值成功");
  }

  @Override
  public void requestData() {

  }

  @OnClick(R.id.btn_recharge_success)
  public void onViewClicked() {
    finish();
  }
}
