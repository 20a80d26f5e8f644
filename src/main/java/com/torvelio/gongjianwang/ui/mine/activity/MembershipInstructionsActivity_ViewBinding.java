/*
 * Finds the required ProgressWebView by id under the given root and writes it into the activity's
 * field. The one-argument constructor uses the activity's decor view as that root. Unbind nulls
 * the field and the binding's own target. A second unbind throws IllegalStateException, because
 * the first call has already cleared target.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.widget.ProgressWebView;

/**
 * Binds the web view into MembershipInstructionsActivity.
 */
public class MembershipInstructionsActivity_ViewBinding implements Unbinder {
  private MembershipInstructionsActivity target;

  @UiThread
  public MembershipInstructionsActivity_ViewBinding(MembershipInstructionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MembershipInstructionsActivity_ViewBinding(MembershipInstructionsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id or if the view is not a
    // ProgressWebView. The quoted text names the field in the message.
    target.mPwvMembershipInstructions = Utils.findRequiredViewAsType(source, R.id.pwv_membership_instructions, "field 'mPwvMembershipInstructions'", ProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MembershipInstructionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPwvMembershipInstructions = null;
  }
}
