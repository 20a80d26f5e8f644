/*
 * Connects MyCollectionFragment to its layout. The constructor finds the three bound views by id,
 * casts each one to its field's type, and sends clicks on the delete text and the select-all bar
 * to onViewClicked through debouncing listeners. unbind nulls those fields, removes the listeners,
 * and may be called only once.
 */
package com.torvelio.gongjianwang.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;

public class MyCollectionFragment_ViewBinding implements Unbinder {
  private MyCollectionFragment target;

  /**
   * Views kept only so that unbind can remove their click listeners.
   */
  private View tvCollectDeleteView;

  @UiThread
  public MyCollectionFragment_ViewBinding(final MyCollectionFragment target, View source) {
    this.target = target;

    View view;
    target.cbCollectCheck = Utils.findRequiredViewAsType(source, R.id.cb_collect_check, "field 'cbCollectCheck'", CheckBox.class);
    // A missing id makes this throw while binding, and the description names the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.tv_collect_delete, "field 'tvCollectDelete' and method 'onViewClicked'");
    target.tvCollectDelete = Utils.castView(view, R.id.tv_collect_delete, "field 'tvCollectDelete'", TextView.class);
    tvCollectDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llMyCollection = Utils.findRequiredViewAsType(source, R.id.ll_my_collection, "field 'llMyCollection'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_my_collect_all, "method 'onViewClicked'");
    llMyCollectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionFragment target = this.target;
    // The first call nulls target, so a second unbind throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbCollectCheck = null;
    target.tvCollectDelete = null;
    target.llMyCollection = null;

    tvCollectDeleteView.setOnClickListener(null);
    tvCollectDeleteView = null;
    llMyCollectAllView.setOnClickListener(null);
    llMyCollectAllView = null;
  }

  private View llMyCollectAllView;
}
