/*
 * Binds MyPurchaseActivity's TabLayout and ViewPager from its window or a given root, and clears
 * both fields in unbind.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;

public class MyPurchaseActivity_ViewBinding implements Unbinder {
    private MyPurchaseActivity target;

    @UiThread
    public MyPurchaseActivity_ViewBinding(MyPurchaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyPurchaseActivity_ViewBinding(MyPurchaseActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if either id is missing or has a different type.
        target.tlMyPurchase = Utils.findRequiredViewAsType(source, R.id.tl_my_purchase, "field 'tlMyPurchase'", TabLayout.class);
        target.vpMyPurchase = Utils.findRequiredViewAsType(source, R.id.vp_my_purchase, "field 'vpMyPurchase'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPurchaseActivity target = this.target;
        // A second unbind call throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlMyPurchase = null;
        target.vpMyPurchase = null;
    }
}
