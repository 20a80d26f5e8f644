/*
 * Binds EditAddressActivity's views and click handlers to a source view hierarchy, then undoes
 * that binding on request. The constructor fills four text fields and one image field on the
 * target. It also wires four clickable views so each click passes through a debouncing listener to
 * the activity's single onViewClicked(View), which must tell them apart by the view it receives.
 * The clickable views are kept in fields so unbind can detach their listeners, and unbind may run
 * only once per instance.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, where it is set to null; a null value marks the bindings as already
     * cleared.
     */
    private EditAddressActivity target;

    /**
     * Each of these four fields keeps one clickable view found in the constructor, only so unbind
     * can remove its listener; nothing else reads them.
     */
    private View view2131231119;
    private View view2131231183;
    private View view2131230870;
    private View view2131231248;

    @UiThread
    public EditAddressActivity_ViewBinding(EditAddressActivity target) {
        // Searches from the activity window's decor view, so every required id must be inside the
        // activity's content and its layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws if the id is missing or the view is not of the
        // given class; the quoted text only names the field in that error message.
        target.mEtEditAddressName = Utils.findRequiredViewAsType(source, R.id.et_edit_address_name, "field 'mEtEditAddressName'", EditText.class);
        target.mEtEditAddressPhone = Utils.findRequiredViewAsType(source, R.id.et_edit_address_phone, "field 'mEtEditAddressPhone'", EditText.class);
        target.mTvEditAddressContent = Utils.findRequiredViewAsType(source, R.id.tv_edit_address_content, "field 'mTvEditAddressContent'", TextView.class);
        // The detail field is looked up by an id starting with tv_ but cast to EditText, so the
        // layout must declare that view as an EditText or the lookup throws.
        target.mEtEditAddressContentDetails = Utils.findRequiredViewAsType(source, R.id.tv_edit_address_info, "field 'mEtEditAddressContentDetails'", EditText.class);
        // The default toggle both fills a field and gets a click listener, so it is found once
        // with findRequiredView and then cast with castView.
        view = Utils.findRequiredView(source, R.id.iv_edit_address_default, "field 'mIvEditAddressDefault' and method 'onViewClicked'");
        target.mIvEditAddressDefault = Utils.castView(view, R.id.iv_edit_address_default, "field 'mIvEditAddressDefault'", ImageView.class);
        view2131231119 = view;
        // DebouncingOnClickListener suppresses clicks delivered in immediate succession, so a
        // quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two rows and the save button bind only the click method, not a field, so
        // onViewClicked must branch on the id of the view it is given.
        view = Utils.findRequiredView(source, R.id.ll_edit_address_content, "method 'onViewClicked'");
        view2131231183 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save_edit_address, "method 'onViewClicked'");
        view2131230870 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tv_address_detailed, "method 'onViewClicked'");
        view2131231248 = view;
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
        // Copying target to a local lets the field be cleared before the activity's views are
        // nulled, and a second call then fails the null check and throws.
        EditAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtEditAddressName = null;
        target.mEtEditAddressPhone = null;
        target.mTvEditAddressContent = null;
        target.mEtEditAddressContentDetails = null;
        target.mIvEditAddressDefault = null;

        // Listeners are removed before the references are dropped so the views no longer hold
        // anonymous listeners that capture the activity.
        view2131231119.setOnClickListener(null);
        view2131231119 = null;
        view2131231183.setOnClickListener(null);
        view2131231183 = null;
        view2131230870.setOnClickListener(null);
        view2131230870 = null;
        view2131231248.setOnClickListener(null);
        view2131231248 = null;
    }
}
