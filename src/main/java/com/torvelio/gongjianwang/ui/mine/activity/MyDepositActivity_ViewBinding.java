/*
 * Connects MyDepositActivity's amount and button views to their layout ids and sends button taps
 * to onViewClicked through a debouncing listener. The constructor does the binding, and unbind
 * clears the fields and the listener; unbind may run only once.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;

public class MyDepositActivity_ViewBinding implements Unbinder {
  private MyDepositActivity target;

  private View tvMyDepositView;

  @UiThread
  public MyDepositActivity_ViewBinding(MyDepositActivity target) {
    // Searches from the window's decor view, so both ids must be present in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDepositActivity_ViewBinding(final MyDepositActivity target, View source) {
    this.target = target;

    View view;
    target.mTvMtDepositMoney = Utils.findRequiredViewAsType(source, R.id.tv_mt_deposit_money, "field 'mTvMtDepositMoney'", TextView.class);
    // The message names both the field and the method, so a missing view reports both uses of the
    // id.
    view = Utils.findRequiredView(source, R.id.tv_my_deposit, "field 'mTvMyDeposit' and method 'onViewClicked'");
    target.mTvMyDeposit = Utils.castView(view, R.id.tv_my_deposit, "field 'mTvMyDeposit'", TextView.class);
    tvMyDepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDepositActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMtDepositMoney = null;
    target.mTvMyDeposit = null;

    // Clearing the listener drops the last reference it holds to the activity.
    tvMyDepositView.setOnClickListener(null);
    tvMyDepositView = null;
  }
}
