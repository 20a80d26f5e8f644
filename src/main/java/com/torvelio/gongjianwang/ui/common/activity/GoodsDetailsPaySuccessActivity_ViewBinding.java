/*
 * Wires the pay-success button to GoodsDetailsPaySuccessActivity.onViewClicked and removes that
 * wiring on unbind. The constructor finds the button under the given root view, throwing if the id
 * is absent, and keeps the View so unbind can clear its listener.
 */
package com.torvelio.gongjianwang.ui.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;

public class GoodsDetailsPaySuccessActivity_ViewBinding implements Unbinder {
    private GoodsDetailsPaySuccessActivity target;

    private View btnPaySuccessView;

    @UiThread
    public GoodsDetailsPaySuccessActivity_ViewBinding(GoodsDetailsPaySuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsDetailsPaySuccessActivity_ViewBinding(final GoodsDetailsPaySuccessActivity target, View view) {
        super();

        this.target = target;
        View btnPaySucc = Utils.findRequiredView(view, R.id.btn_goods_details_pay_success, "method 'onViewClicked'");
        btnPaySuccessView = btnPaySucc;
        btnPaySucc.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The activity's handler takes no argument, so the tapped view is not passed on.
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        btnPaySuccessView.setOnClickListener(null);
        btnPaySuccessView = null;
    }
}
