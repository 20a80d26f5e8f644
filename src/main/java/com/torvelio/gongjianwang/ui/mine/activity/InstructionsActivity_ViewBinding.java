/*
 * Looks up the progress web view by id in the given root and stores it in the activity's
 * mPwvInstruction; the one-argument constructor uses the window decor view as that root. unbind
 * clears the field and the target, so a second unbind throws IllegalStateException.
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
 * Binds the web view into InstructionsActivity.
 */
public class InstructionsActivity_ViewBinding implements Unbinder {
  private InstructionsActivity target;

  @UiThread
  public InstructionsActivity_ViewBinding(InstructionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstructionsActivity_ViewBinding(InstructionsActivity target, View source) {
    this.target = target;

    // Fails if the id is absent or the view is not a ProgressWebView.
    target.mPwvInstruction = Utils.findRequiredViewAsType(source, R.id.pwv_instruction, "field 'mPwvInstruction'", ProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstructionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPwvInstruction = null;
  }
}
