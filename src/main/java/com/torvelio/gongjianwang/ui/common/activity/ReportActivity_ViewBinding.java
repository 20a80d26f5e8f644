/*
 * Connects ReportActivity's two annotated view fields to views in its layout and clears them again
 * on unbind. The one-argument constructor searches the activity window's decor view, and unbind
 * may only run once per binding.
 */
package com.torvelio.gongjianwang.ui.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;
import com.yang.base.widgets.ListViewScroll;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another class, so a
    // mismatched layout fails at bind time rather than later with a null field.
    target.lvsReportReason = Utils.findRequiredViewAsType(source, R.id.lvs_report_reason, "field 'lvsReportReason'", ListViewScroll.class);
    target.etReportDetailsReason = Utils.findRequiredViewAsType(source, R.id.et_report_details_reason, "field 'etReportDetailsReason'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    // A second unbind call lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvsReportReason = null;
    target.etReportDetailsReason = null;
  }
}
