/*
 * Finds the ProgressWebView that RechargeProtocolActivity needs by its id and stores it in
 * mPwvRechargeProtocol. The search starts either from a given root view or from the activity
 * window's decor view. unbind nulls that field and rejects a second call.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.widget.ProgressWebView;

public class RechargeProtocolActivity_ViewBinding implements Unbinder {
  private RechargeProtocolActivity target;

  @UiThread
  public RechargeProtocolActivity_ViewBinding(RechargeProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeProtocolActivity_ViewBinding(RechargeProtocolActivity target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks this id or the view there is not a ProgressWebView.
    target.mPwvRechargeProtocol = Utils.findRequiredViewAsType(source, R.id.pwv_recharge_protocol, "field 'mPwvRechargeProtocol'", ProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeProtocolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPwvRechargeProtocol = null;
  }
}
