/*
 * Binds AddSubscribeStepOneActivity's RecyclerView field to the view with id
 * rv_add_subscribe_step_one, looked up under a root view, and unbind clears that field again.
 * unbind works once: it nulls target, so a second call throws IllegalStateException.
 */
package com.torvelio.gongjianwang.ui.subscribe.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;

public class AddSubscribeStepOneActivity_ViewBinding implements Unbinder {
  private AddSubscribeStepOneActivity target;

  @UiThread
  public AddSubscribeStepOneActivity_ViewBinding(AddSubscribeStepOneActivity target) {
    // With no root given, the activity window's decor view is searched, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSubscribeStepOneActivity_ViewBinding(AddSubscribeStepOneActivity target, View source) {
    this.target = target;

    target.mRvAddSubscribeStepOne = Utils.findRequiredViewAsType(source, R.id.rv_add_subscribe_step_one, "field 'mRvAddSubscribeStepOne'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSubscribeStepOneActivity target = this.target;
    // The target is cleared before the field, so a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvAddSubscribeStepOne = null;
  }
}
