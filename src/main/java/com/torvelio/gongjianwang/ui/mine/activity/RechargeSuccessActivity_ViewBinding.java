/*
 * Connects the only button of RechargeSuccessActivity to its no-argument onViewClicked through a
 * debounced click listener. The button is looked up from a given root view or from the window's
 * decor view. unbind detaches the listener so the view no longer holds the activity.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;

public class RechargeSuccessActivity_ViewBinding implements Unbinder {
  private RechargeSuccessActivity target;

  private View view;

  @UiThread
  public RechargeSuccessActivity_ViewBinding(RechargeSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeSuccessActivity_ViewBinding(final RechargeSuccessActivity target, View source) {
    this.target = target;

    view = Utils.findRequiredView(source, R.id.btn_recharge_success, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the target field makes any repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view.setOnClickListener(null);
    view = null;
  }
}
