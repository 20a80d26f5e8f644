/*
 * Sends clicks from AuditSuccessActivity's back view and confirm button to its
 * onViewClicked(View), which finishes the activity for either one. No fields on the activity are
 * bound; the two views are kept here only so unbind() can clear their listeners. The constructor
 * needs the content view to exist, and unbind() may run once.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;

public class AuditSuccessActivity_ViewBinding implements Unbinder {
  private AuditSuccessActivity target;

  private View view7f0900ef;

  private View view7f090003;

  @UiThread
  public AuditSuccessActivity_ViewBinding(AuditSuccessActivity target) {
    // The decor view is the search root, so both ids are found anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditSuccessActivity_ViewBinding(final AuditSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted method name if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.iv_audit_back, "method 'onViewClicked'");
    view7f0900ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners forward the clicked view, so the activity can tell the two apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_audit_success, "method 'onViewClicked'");
    view7f090003 = view;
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
    AuditSuccessActivity target = this.target;
    // Unbinding a second time throws here instead of failing on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Each listener is detached because it captures the activity.
    view7f0900ef.setOnClickListener(null);
    view7f0900ef = null;
    view7f090003.setOnClickListener(null);
    view7f090003 = null;
  }
}
