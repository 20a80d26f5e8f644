/*
 * Connects SeekCommodityFragment to its layout: the constructor looks up the category grid and the
 * banner by id, requiring each to exist with the expected type, and routes search-bar clicks
 * through a debouncing listener to onViewClicked. unbind reverses this and may run only once.
 */
package com.torvelio.gongjianwang.ui.seekCommodity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;
import com.youth.banner.Banner;

public class SeekCommodityFragment_ViewBinding implements Unbinder {
  private SeekCommodityFragment target;

  /**
   * Keeps the search view so unbind can remove its click listener.
   */
  private View view2131231682;

  @UiThread
  public SeekCommodityFragment_ViewBinding(final SeekCommodityFragment target, View source) {
    this.target = target;

    View view;
    target.mRvSeekCommodityClassificationEntrance = Utils.findRequiredViewAsType(source, R.id.rv_seek_commodity_classification_entrance, "field 'mRvSeekCommodityClassificationEntrance'", RecyclerView.class);
    target.mBannerSeekCommodityCommodity = Utils.findRequiredViewAsType(source, R.id.banner_seek_commodity_commodity, "field 'mBannerSeekCommodityCommodity'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tv_seek_commodity_search, "method 'onViewClicked'");
    view2131231682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SeekCommodityFragment target = this.target;
    // A second unbind throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSeekCommodityClassificationEntrance = null;
    target.mBannerSeekCommodityCommodity = null;

    view2131231682.setOnClickListener(null);
    view2131231682 = null;
  }
}
