/*
 * Binds the two header labels of SubscribeDetailsActivity and clears them on unbind. Lookups start
 * at the window's decor view unless a source view is given, and each throws if its view is missing
 * or of another type.
 */
package com.torvelio.gongjianwang.ui.subscribe.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;

public class SubscribeDetailsActivity_ViewBinding implements Unbinder {
  private SubscribeDetailsActivity target;

  @UiThread
  public SubscribeDetailsActivity_ViewBinding(SubscribeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribeDetailsActivity_ViewBinding(SubscribeDetailsActivity target, View source) {
    this.target = target;

    target.mTvSubscribeDetailsRegion = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_details_region, "field 'mTvSubscribeDetailsRegion'", TextView.class);
    target.mTvSubscribeDetailsClassification = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_details_classification, "field 'mTvSubscribeDetailsClassification'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeDetailsActivity target = this.target;
    // unbind works once; a second call throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only field references are cleared, because this binding attaches no listeners.
    target.mTvSubscribeDetailsRegion = null;
    target.mTvSubscribeDetailsClassification = null;
  }
}
