/*
 * Binds MyGoldActivity's balance text view and puts debouncing click listeners on the recharge and
 * detail rows. Both listeners pass the clicked view to onViewClicked, which switches on its id.
 * unbind reverses all three bindings and may run only once.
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

public class MyGoldActivity_ViewBinding implements Unbinder {
  private MyGoldActivity target;

  private View llMyGoldRechargeView;

  private View llGoldCoinDetailView;

  @UiThread
  public MyGoldActivity_ViewBinding(MyGoldActivity target) {
    // Uses the window's decor view as the root for looking up the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGoldActivity_ViewBinding(final MyGoldActivity target, View source) {
    this.target = target;

    View view;
    target.mTvMyGoldTitleMoney = Utils.findRequiredViewAsType(source, R.id.tv_my_gold_title_money, "field 'mTvMyGoldTitleMoney'", TextView.class);
    // Each row keeps its view in a field so unbind can remove that row's listener later.
    view = Utils.findRequiredView(source, R.id.ll_my_gold_recharge, "method 'onViewClicked'");
    llMyGoldRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gold_coin_detail, "method 'onViewClicked'");
    llGoldCoinDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGoldActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMyGoldTitleMoney = null;

    // Detaching both listeners drops their references to the activity.
    llMyGoldRechargeView.setOnClickListener(null);
    llMyGoldRechargeView = null;
    llGoldCoinDetailView.setOnClickListener(null);
    llGoldCoinDetailView = null;
  }
}
