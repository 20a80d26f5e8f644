/*
 * Wires the common-problems activity's web view and container layout from the given root, or from
 * the window's decor view when the one-argument constructor is used. No click listeners are set.
 * unbind clears both fields once and throws on any later call.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.widget.ProgressWebView;

public class CommonProblemActivity_ViewBinding implements Unbinder {
  private CommonProblemActivity target;

  @UiThread
  public CommonProblemActivity_ViewBinding(CommonProblemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonProblemActivity_ViewBinding(CommonProblemActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the root or the view has another type.
    target.mPwvCommonProblem = Utils.findRequiredViewAsType(source, R.id.pwv_common_problem, "field 'mPwvCommonProblem'", ProgressWebView.class);
    target.mLlCommonProblem = Utils.findRequiredViewAsType(source, R.id.ll_common_problem, "field 'mLlCommonProblem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonProblemActivity target = this.target;
    // A null target shows that the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPwvCommonProblem = null;
    target.mLlCommonProblem = null;
  }
}
