/*
 * Binds fifteen views of AddressBaiduActivity (a progress bar, loading text, layouts, a marker
 * image, a search field and two lists) to its fields. Five of them are clickable: the loading text
 * goes to the no-argument onViewClicked(), and the confirm, title-back, search and back-to-start
 * views go to onViewClicked(View), where the activity separates them by view id. Each clickable
 * view is also kept in a private field of this class so that unbind() can remove its listener.
 * Construction needs the activity's content view to be in place already, and unbind() can succeed
 * only once.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;

public class AddressBaiduActivity_ViewBinding implements Unbinder {
  private AddressBaiduActivity target;

  /**
   * Each private View below holds one clickable view, for the sole purpose of detaching its
   * listener in unbind().
   */
  private View view7f090005;

  private View view7f09001b;

  private View view7f090143;

  private View view7f090204;

  private View view7f090148;

  @UiThread
  public AddressBaiduActivity_ViewBinding(AddressBaiduActivity target) {
    // Uses the decor view as the root, so each id is searched across the entire window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressBaiduActivity_ViewBinding(final AddressBaiduActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name in its message if the id is missing
    // or has another type, so layout changes surface at bind time.
    target.mLoadingProgressbar = Utils.findRequiredViewAsType(source, R.id.loading_progressbar, "field 'mLoadingProgressbar'", ProgressBar.class);
    // Views that are both fields and click targets are looked up once as View and then cast, so
    // the stored field and the listener share one object.
    view = Utils.findRequiredView(source, R.id.loading_text, "field 'mLoadingText' and method 'onViewClicked'");
    target.mLoadingText = Utils.castView(view, R.id.loading_text, "field 'mLoadingText'", TextView.class);
    view7f090005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The loading text calls the parameterless overload, unlike the other four click targets,
        // which pass the clicked view.
        target.onViewClicked();
      }
    });
    // The layout id and the field both keep the spelling "loaging"; a rename has to change both to
    // keep the lookup working.
    target.mLoagingLayout = Utils.findRequiredViewAsType(source, R.id.loaging_layout, "field 'mLoagingLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.act_baidu_confirm, "field 'mActBaiduConfirm' and method 'onViewClicked'");
    target.mActBaiduConfirm = Utils.castView(view, R.id.act_baidu_confirm, "field 'mActBaiduConfirm'", TextView.class);
    view7f09001b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Confirm, title-back, search and back-to-start all share onViewClicked(View), so that
        // method must branch on the view's id.
        target.onViewClicked(p0);
      }
    });
    target.mActBaiduEditLayout = Utils.findRequiredViewAsType(source, R.id.act_baidu_edit_layout, "field 'mActBaiduEditLayout'", LinearLayout.class);
    target.mInfoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'mInfoLayout'", RelativeLayout.class);
    target.mMarkerImg = Utils.findRequiredViewAsType(source, R.id.Marker_img, "field 'mMarkerImg'", ImageView.class);
    target.mActivityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'mActivityMain'", LinearLayout.class);
    target.mImDown = Utils.findRequiredViewAsType(source, R.id.im_down, "field 'mImDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.common_title_left, "field 'mCommonTitleLeft' and method 'onViewClicked'");
    target.mCommonTitleLeft = Utils.castView(view, R.id.common_title_left, "field 'mCommonTitleLeft'", ImageButton.class);
    view7f090143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search field and the search button use underscore names that match their layout ids.
    target.act_baidu_edit = Utils.findRequiredViewAsType(source, R.id.act_baidu_edit, "field 'act_baidu_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_baidu_search, "field 'act_baidu_search' and method 'onViewClicked'");
    target.act_baidu_search = Utils.castView(view, R.id.act_baidu_search, "field 'act_baidu_search'", TextView.class);
    view7f090204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_baidu_back_start, "field 'mActBaiduBackStart' and method 'onViewClicked'");
    target.mActBaiduBackStart = Utils.castView(view, R.id.act_baidu_back_start, "field 'mActBaiduBackStart'", ImageButton.class);
    view7f090148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both lists are bound last; neither gets a listener here, so any item handling must be set up
    // by the activity.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ListView.class);
    target.mListView2 = Utils.findRequiredViewAsType(source, R.id.mListView2, "field 'mListView2'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressBaiduActivity target = this.target;
    // Guards against unbinding twice; the field is nulled right after, so any later call also
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is cleared so the activity no longer points at its views.
    target.mLoadingProgressbar = null;
    target.mLoadingText = null;
    target.mLoagingLayout = null;
    target.mActBaiduConfirm = null;
    target.mActBaiduEditLayout = null;
    target.mInfoLayout = null;
    target.mMarkerImg = null;
    target.mActivityMain = null;
    target.mImDown = null;
    target.mCommonTitleLeft = null;
    target.act_baidu_edit = null;
    target.act_baidu_search = null;
    target.mActBaiduBackStart = null;
    target.mListView = null;
    target.mListView2 = null;

    // Detaches each listener before dropping the reference, because each anonymous listener
    // captures the activity.
    view7f090005.setOnClickListener(null);
    view7f090005 = null;
    view7f09001b.setOnClickListener(null);
    view7f09001b = null;
    view7f090143.setOnClickListener(null);
    view7f090143 = null;
    view7f090204.setOnClickListener(null);
    view7f090204 = null;
    view7f090148.setOnClickListener(null);
    view7f090148 = null;
  }
}
