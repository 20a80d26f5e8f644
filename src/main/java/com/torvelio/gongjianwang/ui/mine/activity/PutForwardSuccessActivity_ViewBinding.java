/*
 * Attaches a debounced click listener from the success page's button to onViewClicked, which takes
 * no arguments, and unbind removes it. The button view is kept in a field so unbind can detach the
 * listener after the target is cleared.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;

public class PutForwardSuccessActivity_ViewBinding implements Unbinder {

    private PutForwardSuccessActivity target;

    private View btnPutForwardSuccessView;

    @UiThread
    public PutForwardSuccessActivity_ViewBinding(PutForwardSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PutForwardSuccessActivity_ViewBinding(final PutForwardSuccessActivity target,
                                                 View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_put_forward_success, "method 'onViewClicked'");
        btnPutForwardSuccessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // This unbind reads the field directly. Once target is null, a repeated call throws before
        // the button listener is touched again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        btnPutForwardSuccessView.setOnClickListener(null);
        btnPutForwardSuccessView = null;
    }
}
