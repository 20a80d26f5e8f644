/*
 * Wires the two rows of PaymentPasswordSettingsActivity, modify and retrieve, to its onViewClicked
 * through debouncing click listeners. Each row is kept in a field so unbind can later detach its
 * listener and drop the reference. Construction needs the activity's layout to be in place, since
 * both rows are looked up as required views.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;

public class PaymentPasswordSettingsActivity_ViewBinding implements Unbinder {
    private PaymentPasswordSettingsActivity target;
    private View view2131231206;
    private View view2131231207;

    @UiThread
    public PaymentPasswordSettingsActivity_ViewBinding(PaymentPasswordSettingsActivity target) {
        // With no explicit source, both rows are looked up from the window's decor view, which
        // holds the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaymentPasswordSettingsActivity_ViewBinding(final PaymentPasswordSettingsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_payment_password_modify, "method 'onViewClicked'");
        view2131231206 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_payment_password_retrieve, "method 'onViewClicked'");
        view2131231207 = view;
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
        // Clearing target first makes a second unbind call fail at once with this exception
        // instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131231206.setOnClickListener(null);
        view2131231206 = null;
        view2131231207.setOnClickListener(null);
        view2131231207 = null;
    }
}
