/*
 * Wires AddSubscribeStepThreeActivity to its layout. The constructor looks up three required views
 * and stores them in the activity's fields, then hooks two clickable views to the activity's
 * onViewClicked through debouncing listeners. unbind reverses this by nulling the activity fields
 * and detaching both listeners, and it may run only once per binding.
 */
package com.torvelio.gongjianwang.ui.subscribe.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;
import com.yang.base.widgets.GridViewScroll;

public class AddSubscribeStepThreeActivity_ViewBinding implements Unbinder {
  private AddSubscribeStepThreeActivity target;

  private View mLlSubscribeThreeAllView;
  private View mTvThreeSubView;

  @UiThread
  public AddSubscribeStepThreeActivity_ViewBinding(AddSubscribeStepThreeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSubscribeStepThreeActivity_ViewBinding(final AddSubscribeStepThreeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mTvAddSubStepThreeTitle = Utils.findRequiredViewAsType(source, R.id.tv_add_sub_step_three_title, "field 'mTvAddSubStepThreeTitle'", TextView.class);
    target.mGvsAddSubStepThreeContent = Utils.findRequiredViewAsType(source, R.id.gvs_add_sub_step_three_content, "field 'mGvsAddSubStepThreeContent'", GridViewScroll.class);
    target.mCbSubscribeThree = Utils.findRequiredViewAsType(source, R.id.cb_subscribe_three, "field 'mCbSubscribeThree'", CheckBox.class);
    // Both clickable views share onViewClicked, which must tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.ll_subscribe_three_all, "method 'onViewClicked'");
    // Kept so unbind can detach this view's listener later.
    mLlSubscribeThreeAllView = view;
    // Debouncing ignores rapid repeat clicks, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three_sub, "method 'onViewClicked'");
    mTvThreeSubView = view;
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
    AddSubscribeStepThreeActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAddSubStepThreeTitle = null;
    target.mGvsAddSubStepThreeContent = null;
    target.mCbSubscribeThree = null;

    // Detaching the listeners drops the anonymous listeners' references to the captured activity.
    mLlSubscribeThreeAllView.setOnClickListener(null);
    mLlSubscribeThreeAllView = null;
    mTvThreeSubView.setOnClickListener(null);
    mTvThreeSubView = null;
  }
}
