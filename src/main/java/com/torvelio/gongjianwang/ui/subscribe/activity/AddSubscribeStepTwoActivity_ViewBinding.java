/*
 * Binds the city label and the category RecyclerView of AddSubscribeStepTwoActivity into the
 * activity's fields and clears those fields on unbind. No click handlers are attached here,
 * because row clicks are wired by the activity's own adapter.
 */
package com.torvelio.gongjianwang.ui.subscribe.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;

public class AddSubscribeStepTwoActivity_ViewBinding implements Unbinder {
  private AddSubscribeStepTwoActivity target;

  @UiThread
  public AddSubscribeStepTwoActivity_ViewBinding(AddSubscribeStepTwoActivity target) {
    // The decor view is the lookup root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSubscribeStepTwoActivity_ViewBinding(AddSubscribeStepTwoActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.mTvAddSubStepTwoCity = Utils.findRequiredViewAsType(source, R.id.tv_add_sub_step_two_city, "field 'mTvAddSubStepTwoCity'", TextView.class);
    target.mRvAddSubscribeStepTwo = Utils.findRequiredViewAsType(source, R.id.rv_add_subscribe_step_two, "field 'mRvAddSubscribeStepTwo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSubscribeStepTwoActivity target = this.target;
    // A binding can be cleared only once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAddSubStepTwoCity = null;
    target.mRvAddSubscribeStepTwo = null;
  }
}
