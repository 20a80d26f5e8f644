/*
 * Sends clicks from the pull_empty_add view of BankCardActivity to its onViewClicked(View) and
 * keeps that view only so unbind() can detach the listener; no activity fields are bound. Binding
 * needs the content view already set, and unbind() succeeds only once.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;

public class BankCardActivity_ViewBinding implements Unbinder {
  private BankCardActivity target;

  private View view7f0903bb;

  @UiThread
  public BankCardActivity_ViewBinding(BankCardActivity target) {
    // Uses the decor view so the lookup covers the whole window, including the empty-list layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardActivity_ViewBinding(final BankCardActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout has no pull_empty_add view.
    view = Utils.findRequiredView(source, R.id.pull_empty_add, "method 'onViewClicked'");
    view7f0903bb = view;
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
    BankCardActivity target = this.target;
    // The target is nulled right after this check, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Clears the listener, which captures the activity, before dropping the view.
    view7f0903bb.setOnClickListener(null);
    view7f0903bb = null;
  }
}
