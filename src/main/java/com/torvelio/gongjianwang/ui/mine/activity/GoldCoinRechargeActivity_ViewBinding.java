/*
 * Wires GoldCoinRechargeActivity to its layout. The package grid and three checkboxes are looked
 * up as required views and stored on the activity. Five clickable views each get a debouncing
 * listener that forwards to onViewClicked(View). Those five views are also kept here so unbind can
 * detach their listeners and null the activity's fields, which it may do once per binding.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;
import com.yang.base.widgets.GridViewScroll;

public class GoldCoinRechargeActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which makes it the guard against a second unbind.
     */
    private GoldCoinRechargeActivity target;

    /**
     * Each of these five fields holds one clickable view purely so unbind can clear its listener.
     */
    private View view2131231220;
    private View view2131231221;
    private View view2131231654;
    private View view2131231219;
    private View view2131230866;

    @UiThread
    public GoldCoinRechargeActivity_ViewBinding(GoldCoinRechargeActivity target) {
        // Uses the decor view as the search root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoldCoinRechargeActivity_ViewBinding(final GoldCoinRechargeActivity target, View source) {
        this.target = target;

        View view;
        // The lookup throws if the view with this id is missing or is not a GridViewScroll.
        target.mGvsGoldCoinRecharge = Utils.findRequiredViewAsType(source, R.id.gvs_gold_coin_recharge, "field 'mGvsGoldCoinRecharge'", GridViewScroll.class);
        target.mCbRechargePayWx = Utils.findRequiredViewAsType(source, R.id.cb_recharge_pay_wx, "field 'mCbRechargePayWx'", CheckBox.class);
        target.mCbRechargePayZfb = Utils.findRequiredViewAsType(source, R.id.cb_recharge_pay_zfb, "field 'mCbRechargePayZfb'", CheckBox.class);
        target.mCbRechargeAgreement = Utils.findRequiredViewAsType(source, R.id.cb_recharge_agreement, "field 'mCbRechargeAgreement'", CheckBox.class);
        // The checkboxes themselves get no listeners; the surrounding rows receive the clicks, and
        // the activity sets the boxes from there.
        view = Utils.findRequiredView(source, R.id.ll_recharge_pay_wx, "method 'onViewClicked'");
        view2131231220 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_recharge_pay_zfb, "method 'onViewClicked'");
        view2131231221 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The agreement text and its row are separate click targets and reach different switch
        // cases in onViewClicked, one opening the protocol screen and one toggling the box.
        view = Utils.findRequiredView(source, R.id.tv_recharge_agreement, "method 'onViewClicked'");
        view2131231654 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_recharge_agreement, "method 'onViewClicked'");
        view2131231219 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onViewClicked'");
        view2131230866 = view;
        // Recharge taps also go through the debouncing listener, which suppresses taps delivered
        // in immediate succession so one quick double tap does not request two orders.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        GoldCoinRechargeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGvsGoldCoinRecharge = null;
        target.mCbRechargePayWx = null;
        target.mCbRechargePayZfb = null;
        target.mCbRechargeAgreement = null;

        // Each listener is cleared before its reference is dropped, so the views no longer point
        // to listeners that capture the activity.
        view2131231220.setOnClickListener(null);
        view2131231220 = null;
        view2131231221.setOnClickListener(null);
        view2131231221 = null;
        view2131231654.setOnClickListener(null);
        view2131231654 = null;
        view2131231219.setOnClickListener(null);
        view2131231219 = null;
        view2131230866.setOnClickListener(null);
        view2131230866 = null;
    }
}
