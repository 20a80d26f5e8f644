/*
 * Connects GoodsDetailsActivity's fields to the views of its layout, routes taps on six views to
 * its onViewClicked method, and undoes all of it in unbind. The one-argument constructor only
 * picks the window's decor view as the search root; the two-argument one does the work. Each
 * required view is found by id and cast to the field's type. A missing id or a wrong type raises
 * an exception that quotes the description string, which names the field or method involved.
 * Listener-bearing views are kept in private fields so unbind can detach them, and unbind may run
 * only once per binding.
 */
package com.torvelio.gongjianwang.ui.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.widget.BtnLinearLayout;
import com.yang.base.widgets.ListViewScroll;
import com.yang.base.widgets.RoundImageView;
import com.yang.base.widgets.StatusBarView;
import com.youth.banner.Banner;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets it to null and uses that null to detect a
     * second call.
     */
    private GoodsDetailsActivity target;

    /**
     * Views that got click listeners, kept only so unbind can set their listeners back to null;
     * the first three are also assigned to activity fields, the last three are not.
     */
    private View ivReturnView;
    private View ivShareView;
    private View ivReportView;
    private View cbllCollectView;
    private View tvLookAddressView;
    private View tvCallPhoneView;

    @UiThread
    public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
        // Searching from the decor view means the activity's layout must already be set, or every
        // required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View view) {
        super();

        this.target = target;

        // Plain fields use findRequiredViewAsType, which looks up by id and casts to the given
        // class in one step.
        target.mBannerGoodsDetails = Utils.findRequiredViewAsType(view, R.id.banner_goods_details, "field 'mBannerGoodsDetails'", Banner.class);
        target.mRlGoodsDetailsTitle = Utils.findRequiredViewAsType(view, R.id.rl_goods_details_title, "field 'mRlGoodsDetailsTitle'", RelativeLayout.class);
        target.mSbvGoodsDetails = Utils.findRequiredViewAsType(view, R.id.sbv_goods_details, "field 'mSbvGoodsDetails'", StatusBarView.class);
        // A view that is both a field and a click target is first found untyped, so the same View
        // can be cast for the field, stored for unbind and given a listener.
        View ivDetReturn = Utils.findRequiredView(view, R.id.iv_goods_details_return, "field 'mIvGoodsDetailsReturn' and method 'onViewClicked'");
        target.mIvGoodsDetailsReturn = Utils.castView(ivDetReturn, R.id.iv_goods_details_return, "field 'mIvGoodsDetailsReturn'", ImageView.class);
        ivReturnView = ivDetReturn;
        // DebouncingOnClickListener drops a tap that arrives while an earlier one is still
        // pending, so a quick double tap calls onViewClicked once; passing the tapped view lets
        // the activity switch on its id.
        ivDetReturn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View ivDetShare = Utils.findRequiredView(view, R.id.iv_goods_details_share, "field 'mIvGoodsDetailsShare' and method 'onViewClicked'");
        target.mIvGoodsDetailsShare = Utils.castView(ivDetShare, R.id.iv_goods_details_share, "field 'mIvGoodsDetailsShare'", ImageView.class);
        ivShareView = ivDetShare;
        ivDetShare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View ivDetReport = Utils.findRequiredView(view, R.id.iv_goods_details_report, "field 'mIvGoodsDetailsReport' and method 'onViewClicked'");
        target.mIvGoodsDetailsReport = Utils.castView(ivDetReport, R.id.iv_goods_details_report, "field 'mIvGoodsDetailsReport'", ImageView.class);
        ivReportView = ivDetReport;
        ivDetReport.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRivGoodsDetailsUserIcon = Utils.findRequiredViewAsType(view, R.id.riv_goods_details_user_icon, "field 'mRivGoodsDetailsUserIcon'", RoundImageView.class);
        target.mTvGoodsDetailsUserName = Utils.findRequiredViewAsType(view, R.id.tv_goods_details_user_name, "field 'mTvGoodsDetailsUserName'", TextView.class);
        target.mTvGoodsDetailsUserPhone = Utils.findRequiredViewAsType(view, R.id.tv_goods_details_user_phone, "field 'mTvGoodsDetailsUserPhone'", TextView.class);
        target.mTvGoodsDetailsUserReal = Utils.findRequiredViewAsType(view, R.id.tv_goods_details_user_real, "field 'mTvGoodsDetailsUserReal'", TextView.class);
        target.mTvGoodsDetails = Utils.findRequiredViewAsType(view, R.id.tv_goods_details, "field 'mTvGoodsDetails'", TextView.class);
        target.mLvsGoodsDetails = Utils.findRequiredViewAsType(view, R.id.lvs_goods_details, "field 'mLvsGoodsDetails'", ListViewScroll.class);
        target.mSvGoodsDetails = Utils.findRequiredViewAsType(view, R.id.sv_goods_details, "field 'mSvGoodsDetails'", NestedScrollView.class);
        target.mCbGoodsDetailsHomeCollect = Utils.findRequiredViewAsType(view, R.id.cb_goods_details_home_collect, "field 'mCbGoodsDetailsHomeCollect'", CheckBox.class);
        target.mLlGoodsDetailsHome = Utils.findRequiredViewAsType(view, R.id.ll_goods_details_home, "field 'mLlGoodsDetailsHome'", LinearLayout.class);
        target.mBllGoodsDetailsSupplyDemand = Utils.findRequiredViewAsType(view, R.id.bll_goods_details_supply_demand, "field 'mBllGoodsDetailsSupplyDemand'", BtnLinearLayout.class);
        target.mTvGoodsDetailsTitle = Utils.findRequiredViewAsType(view, R.id.tv_goods_details_title, "field 'mTvGoodsDetailsTitle'", TextView.class);
        target.mTvGoodsDetailsCategory = Utils.findRequiredViewAsType(view, R.id.tv_goods_details_category, "field 'mTvGoodsDetailsCategory'", TextView.class);
        target.mTvGoodsDetailsAddressAndName = Utils.findRequiredViewAsType(view, R.id.tv_goods_details_address_and_name, "field 'mTvGoodsDetailsAddressAndName'", TextView.class);
        target.mTvGoodsDetailsType = Utils.findRequiredViewAsType(view, R.id.tv_goods_details_type, "field 'mTvGoodsDetailsType'", TextView.class);
        target.mTvGoodsDetailsPrice = Utils.findRequiredViewAsType(view, R.id.tv_goods_details_price, "field 'mTvGoodsDetailsPrice'", TextView.class);
        target.mTvGoodsDetailsPriceType = Utils.findRequiredViewAsType(view, R.id.tv_goods_details_price_type, "field 'mTvGoodsDetailsPriceType'", TextView.class);
        target.mTvGoodsDetailsNumber = Utils.findRequiredViewAsType(view, R.id.tv_goods_details_number, "field 'mTvGoodsDetailsNumber'", TextView.class);
        target.mTvGoodsDetailsTime = Utils.findRequiredViewAsType(view, R.id.tv_goods_details_time, "field 'mTvGoodsDetailsTime'", TextView.class);
        target.mRvGoodsDetails = Utils.findRequiredViewAsType(view, R.id.rv_goods_details, "field 'mRvGoodsDetails'", RecyclerView.class);
        target.iv_paly = Utils.findRequiredViewAsType(view, R.id.banner_goods_det_paly, "field 'iv_paly'", ImageView.class);
        // The collect container, the look-address link and the call-phone view have no activity
        // field; their description mentions only the method, and the View is kept just so its
        // listener can be cleared.
        View cbllCollect = Utils.findRequiredView(view, R.id.cbll_goods_details_home_collect, "method 'onViewClicked'");
        cbllCollectView = cbllCollect;
        cbllCollect.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View tvLooAddress = Utils.findRequiredView(view, R.id.tv_goods_details_look_address, "method 'onViewClicked'");
        tvLookAddressView = tvLooAddress;
        tvLooAddress.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View tvCallPhone = Utils.findRequiredView(view, R.id.tv_goods_details_call_phone, "method 'onViewClicked'");
        tvCallPhoneView = tvCallPhone;
        tvCallPhone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The field is copied to a local and nulled before any clearing, so a repeat call sees
        // null and throws instead of clearing twice.
        GoodsDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls every field the constructor assigned, so the activity no longer holds references
        // to these views.
        target.mBannerGoodsDetails = null;
        target.mRlGoodsDetailsTitle = null;
        target.mSbvGoodsDetails = null;
        target.mIvGoodsDetailsReturn = null;
        target.mIvGoodsDetailsShare = null;
        target.mIvGoodsDetailsReport = null;
        target.mRivGoodsDetailsUserIcon = null;
        target.mTvGoodsDetailsUserName = null;
        target.mTvGoodsDetailsUserPhone = null;
        target.mTvGoodsDetailsUserReal = null;
        target.mTvGoodsDetails = null;
        target.mLvsGoodsDetails = null;
        target.mSvGoodsDetails = null;
        target.mCbGoodsDetailsHomeCollect = null;
        target.mLlGoodsDetailsHome = null;
        target.mBllGoodsDetailsSupplyDemand = null;
        target.mTvGoodsDetailsTitle = null;
        target.mTvGoodsDetailsCategory = null;
        target.mTvGoodsDetailsAddressAndName = null;
        target.mTvGoodsDetailsType = null;
        target.mTvGoodsDetailsPrice = null;
        target.mTvGoodsDetailsPriceType = null;
        target.mTvGoodsDetailsNumber = null;
        target.mTvGoodsDetailsTime = null;
        target.mRvGoodsDetails = null;
        target.iv_paly = null;

        // Clearing the listeners drops the anonymous listeners, which hold the activity, from
        // views that may outlive this binding.
        ivReturnView.setOnClickListener(null);
        ivReturnView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
        ivReportView.setOnClickListener(null);
        ivReportView = null;
        cbllCollectView.setOnClickListener(null);
        cbllCollectView = null;
        tvLookAddressView.setOnClickListener(null);
        tvLookAddressView = null;
        tvCallPhoneView.setOnClickListener(null);
        tvCallPhoneView = null;
    }
}
