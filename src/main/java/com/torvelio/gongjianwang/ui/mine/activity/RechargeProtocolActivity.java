/*
 * Shows a recharge agreement in a ProgressWebView and picks which agreement to request from the
 * string passed under KEY_TYPE. initView reads the extra, and requestData asks the presenter for
 * the gold or the balance agreement. The matching success callback then loads the returned content
 * into the web view, and the web view's pause, resume and destroy follow the activity lifecycle.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.ui.common.bean.UserProtocolBean;
import com.torvelio.gongjianwang.ui.mine.contract.RechargeProtocolContract;
import com.torvelio.gongjianwang.ui.mine.presenter.RechargeProtocolPresenter;
import com.torvelio.gongjianwang.widget.ProgressWebView;
import com.yang.base.base.BaseActivity;

/**
 * 充值协议
 */
public class RechargeProtocolActivity extends BaseActivity<RechargeProtocolPresenter> implements RechargeProtocolContract.View {
  @BindView(R.id.pwv_recharge_protocol)
  ProgressWebView mPwvRechargeProtocol;
  /**
   * Null when the intent has no extras or no KEY_TYPE entry; requestData then sends no request and
   * the page stays empty.
   */
  private String type;
  public static final String KEY_TYPE = "type";
  /**
   * Callers must put exactly one of these two values under KEY_TYPE, because requestData matches
   * them with equals.
   */
  public static final String TYPE_GOLD = "typeGold";
  public static final String TYPE_BALANCE = "balance"; //余额

  @Override
  public int getLayoutId() {
    return R.layout.activity_recharge_protocol;
  }

  @Override
  public RechargeProtocolPresenter initPresenter() {
    return new RechargeProtocolPresenter(this);
  }

  @Override
  public void initView() {
    setTitleBar("充值协议");
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      type = bundle.getString(KEY_TYPE);
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    mPwvRechargeProtocol.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    mPwvRechargeProtocol.onResume();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (mPwvRechargeProtocol != null) {
      mPwvRechargeProtocol.destroy();
    }
  }

  @Override
  public void requestData() {
    // Calling equals on the constant keeps a null type from throwing.
    if (TYPE_GOLD.equals(type)) {
      getPresenter().goldRechargeProtocol();
    } else if (TYPE_BALANCE.equals(type)) {
      getPresenter().balanceRechargeProtocol();
    }
  }

  @Override
  public void goldRechargeProtocolSuc(UserProtocolBean bean) {
    // The bean's content is handed to loadUrl, so it is treated as an address to load, not as
    // markup.
    mPwvRechargeProtocol.loadUrl(bean.getContent());
  }

  @Override
  public void balanceRechargeProtocolSuc(UserProtocolBean bean) {
    mPwvRechargeProtocol.loadUrl(bean.getContent());
  }

  @Override
  public void showErrorMsg(String msg) {
    showToast(msg);
  }
}
