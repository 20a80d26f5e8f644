/*
 * Connects SearchActivity to its layout. Eleven views are looked up into the activity's fields,
 * and six clickable views get listeners that all forward to onViewClicked, which tells them apart
 * by id. The clickable views are kept in fields so that unbind can detach their listeners after it
 * nulls the activity's fields. Binding must happen after the layout is set, and unbind may run
 * only once.
 */
package com.torvelio.gongjianwang.ui.supplyCommodity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.widget.MaxHeightView;
import com.yang.base.widgets.GridViewScroll;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept so unbind can remove the listeners set on these views.
   */
  private View mTvSearchView;
  private View mTvSearchHistoryClearView;
  private View mLlSearchRegionView;
  private View mLlSearchClassView;
  private View mLlSearchPriceView;
  private View mLlSearchNewoldView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has another type, so a mismatched layout fails at bind time.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mLlSearchHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'mLlSearchHistory'", LinearLayout.class);
    target.mGvSearchHistory = Utils.findRequiredViewAsType(source, R.id.gv_search_history, "field 'mGvSearchHistory'", GridViewScroll.class);
    target.mLlSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'mLlSearchResult'", LinearLayout.class);
    target.mLlSearchResultTitle = Utils.findRequiredViewAsType(source, R.id.ll_search_result_title, "field 'mLlSearchResultTitle'", LinearLayout.class);
    target.mCbSearchRegion = Utils.findRequiredViewAsType(source, R.id.cb_search_region, "field 'mCbSearchRegion'", CheckBox.class);
    target.mCbSearchClass = Utils.findRequiredViewAsType(source, R.id.cb_search_class, "field 'mCbSearchClass'", CheckBox.class);
    target.mCbSearchPrice = Utils.findRequiredViewAsType(source, R.id.cb_search_price, "field 'mCbSearchPrice'", CheckBox.class);
    target.mCbSearchNewOld = Utils.findRequiredViewAsType(source, R.id.cb_search_newold, "field 'mCbSearchNewOld'", CheckBox.class);
    target.mDecorMaxView = Utils.findRequiredViewAsType(source, R.id.decor_maxview, "field 'mDecorMaxView'", MaxHeightView.class);
    target.mDecorScreenLv = Utils.findRequiredViewAsType(source, R.id.decor_screen_lv, "field 'mDecorScreenLv'", ListView.class);
    // Every clickable view forwards to the single onViewClicked, which switches on the view id;
    // the debouncing listener ignores clicks that follow each other too quickly.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    mTvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_history_clear, "method 'onViewClicked'");
    mTvSearchHistoryClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_region, "method 'onViewClicked'");
    mLlSearchRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_class, "method 'onViewClicked'");
    mLlSearchClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_price, "method 'onViewClicked'");
    mLlSearchPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_newold, "method 'onViewClicked'");
    mLlSearchNewoldView = view;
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
    // Reading and clearing target first makes a second unbind throw instead of touching the
    // activity again.
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mLlSearchHistory = null;
    target.mGvSearchHistory = null;
    target.mLlSearchResult = null;
    target.mLlSearchResultTitle = null;
    target.mCbSearchRegion = null;
    target.mCbSearchClass = null;
    target.mCbSearchPrice = null;
    target.mCbSearchNewOld = null;
    target.mDecorMaxView = null;
    target.mDecorScreenLv = null;

    // Listeners are removed before the view references are dropped, so these views stop calling
    // into the activity.
    mTvSearchView.setOnClickListener(null);
    mTvSearchView = null;
    mTvSearchHistoryClearView.setOnClickListener(null);
    mTvSearchHistoryClearView = null;
    mLlSearchRegionView.setOnClickListener(null);
    mLlSearchRegionView = null;
    mLlSearchClassView.setOnClickListener(null);
    mLlSearchClassView = null;
    mLlSearchPriceView.setOnClickListener(null);
    mLlSearchPriceView = null;
    mLlSearchNewoldView.setOnClickListener(null);
    mLlSearchNewoldView = null;
  }
}
