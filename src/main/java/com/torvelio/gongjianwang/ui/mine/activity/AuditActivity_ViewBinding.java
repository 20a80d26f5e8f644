/*
 * Wires the back view of AuditActivity to the activity's no-argument onViewClicked() and keeps
 * that view so unbind() can detach the listener; no fields on the activity are set. unbind() can
 * run only once and fails if called again.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;

public class AuditActivity_ViewBinding implements Unbinder {
  private AuditActivity target;

  private View view7f0900ef;

  @UiThread
  public AuditActivity_ViewBinding(AuditActivity target) {
    // Looks up the back view from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditActivity_ViewBinding(final AuditActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_audit_back, "method 'onViewClicked'");
    view7f0900ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, since the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditActivity target = this.target;
    // The field is nulled right after, so a second call always ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    view7f0900ef.setOnClickListener(null);
    view7f0900ef = null;
  }
}
