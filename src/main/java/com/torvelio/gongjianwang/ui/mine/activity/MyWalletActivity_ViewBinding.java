/*
 * Binds MyWalletActivity's balance and bank-card-count labels by id and sends clicks on the
 * recharge, bank card and withdraw views to onViewClicked, which tells them apart by id. The
 * clickable views are held in view2131231205, view2131231204 and view2131231631 so unbind can
 * remove their listeners. The one-argument constructor searches the activity window's decor view,
 * the other any given view tree.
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

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  private View view2131231205;

  private View view2131231204;

  private View view2131231631;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.tvMyBalance = Utils.findRequiredViewAsType(source, R.id.tv_my_balance, "field 'tvMyBalance'", TextView.class);
    target.tvMyWalletBankCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_my_wallet_bank_card_number, "field 'tvMyWalletBankCardNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_wallet_recharge, "method 'onViewClicked'");
    view2131231205 = view;
    // The debouncing listener ignores a further click delivered in the same main-loop pass, so a
    // double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_wallet_bank_card, "method 'onViewClicked'");
    view2131231204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_wallet_put_forward, "method 'onViewClicked'");
    view2131231631 = view;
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
    MyWalletActivity target = this.target;
    // Guards a second unbind, which would otherwise call setOnClickListener on view fields already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyBalance = null;
    target.tvMyWalletBankCardNumber = null;

    view2131231205.setOnClickListener(null);
    view2131231205 = null;
    view2131231204.setOnClickListener(null);
    view2131231204 = null;
    view2131231631.setOnClickListener(null);
    view2131231631 = null;
  }
}
