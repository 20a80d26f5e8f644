/*
 * Connects BrowseRecordsActivity's two bound fields and its onViewClicked handler to views in the
 * activity's layout. The one-argument constructor searches the activity's decor view. The
 * two-argument constructor looks views up by id and fails if one is missing or has the wrong type.
 * Clicks on the select-all row and the delete text go through debouncing listeners to
 * onViewClicked. unbind clears the fields and detaches those listeners, and it may run only once.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;

public class BrowseRecordsActivity_ViewBinding implements Unbinder {
    private BrowseRecordsActivity target;

    /**
     * Holds the ll_browse_records_all view so unbind can remove its click listener.
     */
    private View view2131231175;
    /**
     * Holds the tv_browse_records_delete view for the same reason.
     */
    private View view2131231529;

    @UiThread
    public BrowseRecordsActivity_ViewBinding(BrowseRecordsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BrowseRecordsActivity_ViewBinding(final BrowseRecordsActivity target, View source) {
        this.target = target;

        View view;
        target.mCbBrowseRecordsCheck = Utils.findRequiredViewAsType(source, R.id.cb_browse_records_check, "field 'mCbBrowseRecordsCheck'", CheckBox.class);
        target.mLlBrowseRecords = Utils.findRequiredViewAsType(source, R.id.ll_browse_records, "field 'mLlBrowseRecords'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_browse_records_all, "method 'onViewClicked'");
        view2131231175 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_browse_records_delete, "method 'onViewClicked'");
        view2131231529 = view;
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
        BrowseRecordsActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCbBrowseRecordsCheck = null;
        target.mLlBrowseRecords = null;

        // The listeners are removed so the views no longer hold references to the released
        // activity.
        view2131231175.setOnClickListener(null);
        view2131231175 = null;
        view2131231529.setOnClickListener(null);
        view2131231529 = null;
    }
}
