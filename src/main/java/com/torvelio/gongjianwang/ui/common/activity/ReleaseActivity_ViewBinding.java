/*
 * Binds ReleaseActivity's form views from a root view: twenty views are stored in the activity's
 * fields, and seven click targets are wired to its onViewClicked, which tells them apart by the
 * view it receives. Three targets, negotiable price, price and unit, are both fields and
 * clickable. The four rows for type, address, address info and attributes are click-only. unbind
 * nulls every field, removes every listener and may run only once.
 */
package com.torvelio.gongjianwang.ui.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;
import com.yang.base.widgets.GridViewScroll;

public class ReleaseActivity_ViewBinding implements Unbinder {
  private ReleaseActivity target;

  private View mLlReleaseTypeView;
  private View mTvNegotiablePriceView;
  private View mTvReleasePriceView;
  private View mTvReleaseCompanyView;
  private View mLlReleaseAddressView;
  private View mLlReleaseAddressInfoView;
  private View mLlReleaseAttributesView;

  @UiThread
  public ReleaseActivity_ViewBinding(ReleaseActivity target) {
    // Searches the window's decor view, so the form's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseActivity_ViewBinding(final ReleaseActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if its id is missing from the layout or has another type,
    // so a layout change that drops one of these ids fails here, when binding runs.
    target.mEtReleaseTitle = Utils.findRequiredViewAsType(source, R.id.et_release_title, "field 'mEtReleaseTitle'", EditText.class);
    target.mTvReleaseType = Utils.findRequiredViewAsType(source, R.id.tv_release_type, "field 'mTvReleaseType'", TextView.class);
    target.tvReleaseAttributes = Utils.findRequiredViewAsType(source, R.id.tv_release_attributes, "field 'tvReleaseAttributes'", TextView.class);
    // A view that is both a field and a click target is looked up once with findRequiredView and
    // then cast, so the field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.tv_negotiable_price, "field 'mTvNegotiablePrice' and method 'onViewClicked'");
    target.mTvNegotiablePrice = Utils.castView(view, R.id.tv_negotiable_price, "field 'mTvNegotiablePrice'", TextView.class);
    // Kept in the holder so unbind can still remove the listener after the activity's field has
    // been nulled.
    mTvNegotiablePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_release_price, "field 'mTvReleasePrice' and method 'onViewClicked'");
    target.mTvReleasePrice = Utils.castView(view, R.id.tv_release_price, "field 'mTvReleasePrice'", TextView.class);
    mTvReleasePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvReleaseAddress = Utils.findRequiredViewAsType(source, R.id.tv_release_address, "field 'mTvReleaseAddress'", TextView.class);
    target.mEtReleasePrice = Utils.findRequiredViewAsType(source, R.id.et_release_price, "field 'mEtReleasePrice'", EditText.class);
    // The price-type row is bound as a LinearLayout, not a TextView, so the layout must keep that
    // type for this id.
    target.mLlReleasePriceType = Utils.findRequiredViewAsType(source, R.id.ll_release_price_type, "field 'mLlReleasePriceType'", LinearLayout.class);
    target.mEtReleaseNumber = Utils.findRequiredViewAsType(source, R.id.et_release_number, "field 'mEtReleaseNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_release_company, "field 'mTvReleaseCompany' and method 'onViewClicked'");
    target.mTvReleaseCompany = Utils.castView(view, R.id.tv_release_company, "field 'mTvReleaseCompany'", TextView.class);
    mTvReleaseCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvReleasePriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_release_price_title, "field 'mTvReleasePriceTitle'", TextView.class);
    target.mTvReleaseNumberTitle = Utils.findRequiredViewAsType(source, R.id.tv_release_number_title, "field 'mTvReleaseNumberTitle'", TextView.class);
    target.mTvReleaseNumberCompany = Utils.findRequiredViewAsType(source, R.id.tv_release_number_company, "field 'mTvReleaseNumberCompany'", TextView.class);
    target.mTvReleaseExplainTitle = Utils.findRequiredViewAsType(source, R.id.tv_release_explain_title, "field 'mTvReleaseExplainTitle'", TextView.class);
    // mRtReleaseExplain is bound as an EditText, while mTvReleaseExplain, bound below, is a
    // TextView; these are two separate views.
    target.mRtReleaseExplain = Utils.findRequiredViewAsType(source, R.id.rt_release_explain, "field 'mRtReleaseExplain'", EditText.class);
    target.mEtReleaseTime = Utils.findRequiredViewAsType(source, R.id.et_release_time, "field 'mEtReleaseTime'", EditText.class);
    target.mTvReleaseExplain = Utils.findRequiredViewAsType(source, R.id.tv_release_explain, "field 'mTvReleaseExplain'", TextView.class);
    // The photo grid and the video grid are both GridViewScroll, under the ids gvs_release and
    // gvs_release_video.
    target.mGvsRelease = Utils.findRequiredViewAsType(source, R.id.gvs_release, "field 'mGvsRelease'", GridViewScroll.class);
    // The field name does not follow the id: tv_address_info is bound to tv_release_address_info.
    target.tv_address_info = Utils.findRequiredViewAsType(source, R.id.tv_release_address_info, "field 'tv_address_info'", TextView.class);
    target.mVideoRelease = Utils.findRequiredViewAsType(source, R.id.gvs_release_video, "field 'mVideoRelease'", GridViewScroll.class);
    // These four rows have no field in the activity; the holder fields are their only references,
    // which unbind uses to clear the listeners.
    view = Utils.findRequiredView(source, R.id.ll_release_type, "method 'onViewClicked'");
    mLlReleaseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_release_address, "method 'onViewClicked'");
    mLlReleaseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_release_address_info, "method 'onViewClicked'");
    mLlReleaseAddressInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_release_attributes, "method 'onViewClicked'");
    mLlReleaseAttributesView = view;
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
    ReleaseActivity target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled in the same set that was bound, twenty in all.
    target.mEtReleaseTitle = null;
    target.mTvReleaseType = null;
    target.tvReleaseAttributes = null;
    target.mTvNegotiablePrice = null;
    target.mTvReleasePrice = null;
    target.mTvReleaseAddress = null;
    target.mEtReleasePrice = null;
    target.mLlReleasePriceType = null;
    target.mEtReleaseNumber = null;
    target.mTvReleaseCompany = null;
    target.mTvReleasePriceTitle = null;
    target.mTvReleaseNumberTitle = null;
    target.mTvReleaseNumberCompany = null;
    target.mTvReleaseExplainTitle = null;
    target.mRtReleaseExplain = null;
    target.mEtReleaseTime = null;
    target.mTvReleaseExplain = null;
    target.mGvsRelease = null;
    target.tv_address_info = null;
    target.mVideoRelease = null;

    // Removing each listener drops the anonymous class that references the activity; the holder
    // reference is then cleared too.
    mLlReleaseTypeView.setOnClickListener(null);
    mLlReleaseTypeView = null;
    mTvNegotiablePriceView.setOnClickListener(null);
    mTvNegotiablePriceView = null;
    mTvReleasePriceView.setOnClickListener(null);
    mTvReleasePriceView = null;
    mTvReleaseCompanyView.setOnClickListener(null);
    mTvReleaseCompanyView = null;
    mLlReleaseAddressView.setOnClickListener(null);
    mLlReleaseAddressView = null;
    mLlReleaseAddressInfoView.setOnClickListener(null);
    mLlReleaseAddressInfoView = null;
    mLlReleaseAttributesView.setOnClickListener(null);
    mLlReleaseAttributesView = null;
  }
}
