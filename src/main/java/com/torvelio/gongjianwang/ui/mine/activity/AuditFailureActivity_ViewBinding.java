/*
 * Binds the rejection-reason text view of AuditFailureActivity to its field and sends clicks from
 * the retry button and the back view to onViewClicked(View), which separates them by id. Both
 * clickable views are kept in private fields only so unbind() can remove their listeners. Binding
 * requires the content view to be set; unbind() clears the field and listeners and can succeed
 * only once.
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

public class AuditFailureActivity_ViewBinding implements Unbinder {
  private AuditFailureActivity target;

  private View view7f090003;

  private View view7f0900ef;

  @UiThread
  public AuditFailureActivity_ViewBinding(AuditFailureActivity target) {
    // Searches from the decor view, so every id in the activity's layout is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditFailureActivity_ViewBinding(final AuditFailureActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the layout lacks this id or it is not a TextView.
    target.mTvAuditContent = Utils.findRequiredViewAsType(source, R.id.tv_audit_content, "field 'mTvAuditContent'", TextView.class);
    // The retry button has no field of its own; only this binding holds its view.
    view = Utils.findRequiredView(source, R.id.btn_audit_success, "method 'onViewClicked'");
    view7f090003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded so the activity can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_audit_back, "method 'onViewClicked'");
    view7f0900ef = view;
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
    AuditFailureActivity target = this.target;
    // A repeated unbind() throws here, since the target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAuditContent = null;

    // Listeners are removed because each captures the activity.
    view7f090003.setOnClickListener(null);
    view7f090003 = null;
    view7f0900ef.setOnClickListener(null);
    view7f0900ef = null;
  }
}
