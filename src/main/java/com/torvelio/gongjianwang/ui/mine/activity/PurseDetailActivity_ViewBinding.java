/*
 * Binds the purse detail activity's empty-list text view by id, either from the window's decor
 * view or from a given root view. unbind clears that field once.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;

public class PurseDetailActivity_ViewBinding implements Unbinder {

    private PurseDetailActivity target;

    @UiThread
    public PurseDetailActivity_ViewBinding(PurseDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PurseDetailActivity_ViewBinding(PurseDetailActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or is not a TextView.
        target.mPullEmptyTv = Utils.findRequiredViewAsType(source, R.id.pull_empty_tv, "field 'mPullEmptyTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PurseDetailActivity target = this.target;
        // A second unbind finds no target and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPullEmptyTv = null;
    }
}
