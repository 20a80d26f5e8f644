/*
 * Wires `MyPurchaseFragment` to its layout. It fills the fragment's view fields and routes clicks
 * on the delete text and the select-all container to `onViewClicked` through debouncing listeners.
 * `unbind` nulls those fields and detaches both listeners.
 */
package com.torvelio.gongjianwang.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;

public class MyPurchaseFragment_ViewBinding implements Unbinder {
  private MyPurchaseFragment target;

  /**
   * Kept so `unbind` can remove the click listener from the delete text.
   */
  private View view2131231537;

  private View view2131231201;

  @UiThread
  public MyPurchaseFragment_ViewBinding(final MyPurchaseFragment target, View source) {
    this.target = target;

    View view;
    // `findRequiredViewAsType` throws if the id is missing from the layout or the view has a
    // different type.
    target.cbCollectCheck = Utils.findRequiredViewAsType(source, R.id.cb_collect_check, "field 'cbCollectCheck'", CheckBox.class);
    target.llMyCollection = Utils.findRequiredViewAsType(source, R.id.ll_my_collection, "field 'llMyCollection'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_collect_delete, "field 'mTvCollectDelete' and method 'onViewClicked'");
    target.mTvCollectDelete = Utils.castView(view, R.id.tv_collect_delete, "field 'mTvCollectDelete'", TextView.class);
    view2131231537 = view;
    // A debouncing listener drops repeated clicks that arrive in quick succession before
    // forwarding the click to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPullEmptyTv = Utils.findRequiredViewAsType(source, R.id.pull_empty_tv, "field 'mPullEmptyTv'", TextView.class);
    target.mPullEmptyImg = Utils.findRequiredViewAsType(source, R.id.pull_empty_img, "field 'mPullEmptyImg'", ImageView.class);
    // The select-all container has no field in the fragment; only its click is bound here.
    view = Utils.findRequiredView(source, R.id.ll_my_collect_all, "method 'onViewClicked'");
    view2131231201 = view;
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
    MyPurchaseFragment target = this.target;
    // The target is cleared on the first call, so a second `unbind` throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbCollectCheck = null;
    target.llMyCollection = null;
    target.mTvCollectDelete = null;
    target.mPullEmptyTv = null;
    target.mPullEmptyImg = null;

    // Detaching the listeners stops the views from holding on to the unbound fragment.
    view2131231537.setOnClickListener(null);
    view2131231537 = null;
    view2131231201.setOnClickListener(null);
    view2131231201 = null;
  }
}
