/*
 * Binds the withdraw activity's three views by id and attaches debounced click listeners to the
 * card row, the "all" text and the submit button. All three listeners call onViewClicked with the
 * clicked view. unbind clears the fields, removes the listeners and drops the stored views, and it
 * must run only once.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;

public class PutForwardActivity_ViewBinding implements Unbinder {

    private PutForwardActivity target;

    /**
     * These views are kept so unbind can remove their listeners later.
     */
    private View llPutForwardBankCardView;
    private View tvPutForwardAllView;
    private View btnPutForwardView;

    @UiThread
    public PutForwardActivity_ViewBinding(PutForwardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PutForwardActivity_ViewBinding(final PutForwardActivity target, View source) {
        this.target = target;

        // Throws if a required id is missing or of the wrong type, naming the field in the
        // message.
        target.mTvPutForwardBankCard = Utils.findRequiredViewAsType(source, R.id.tv_put_forward_bank_card, "field 'mTvPutForwardBankCard'", TextView.class);
        target.mEtPutForwardPrice = Utils.findRequiredViewAsType(source, R.id.et_put_forward_price, "field 'mEtPutForwardPrice'", EditText.class);
        target.mTvPutForwardBalance = Utils.findRequiredViewAsType(source, R.id.tv_put_forward_balance, "field 'mTvPutForwardBalance'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_put_forward_bank_card, "method 'onViewClicked'");
        llPutForwardBankCardView = view;
        // The debouncing listener ignores repeat clicks that come too quickly, so a double tap
        // does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // All three listeners pass the clicked view, so onViewClicked can switch on its id.
        view = Utils.findRequiredView(source, R.id.tv_put_forward_all, "method 'onViewClicked'");
        tvPutForwardAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_put_forward, "method 'onViewClicked'");
        btnPutForwardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PutForwardActivity target = this.target;
        // Clearing the stored target first makes a second unbind throw instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPutForwardBankCard = null;
        target.mEtPutForwardPrice = null;
        target.mTvPutForwardBalance = null;

        // Removing the listener drops the anonymous class's hold on the activity.
        llPutForwardBankCardView.setOnClickListener(null);
        llPutForwardBankCardView = null;
        tvPutForwardAllView.setOnClickListener(null);
        tvPutForwardAllView = null;
        btnPutForwardView.setOnClickListener(null);
        btnPutForwardView = null;
    }
}
