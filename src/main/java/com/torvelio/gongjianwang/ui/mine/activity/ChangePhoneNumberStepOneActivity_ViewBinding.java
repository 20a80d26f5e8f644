/*
 * Connects ChangePhoneNumberStepOneActivity's three bound fields and its onViewClicked handler to
 * the layout. Lookups fail when an id is missing or the view has the wrong type. The send-code
 * view is both a field and a click source, so it is found once and then cast. Both clickable views
 * get debouncing listeners that forward to onViewClicked, and each is kept in a field so unbind
 * can detach it. unbind nulls the fields and removes the listeners, and it throws if it is called
 * a second time.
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

public class ChangePhoneNumberStepOneActivity_ViewBinding implements Unbinder {
    private ChangePhoneNumberStepOneActivity target;

    /**
     * Holds the btn_change_phone_number_next view for unbind.
     */
    private View view2131230853;
    /**
     * Holds the tv_change_phone_send_code view for unbind.
     */
    private View view2131231531;

    @UiThread
    public ChangePhoneNumberStepOneActivity_ViewBinding(ChangePhoneNumberStepOneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePhoneNumberStepOneActivity_ViewBinding(final ChangePhoneNumberStepOneActivity target, View source) {
        this.target = target;

        View view;
        target.mTvOldPhone = Utils.findRequiredViewAsType(source, R.id.tv_old_phone, "field 'mTvOldPhone'", TextView.class);
        target.mEtChangePhoneStepOneCodeNumber = Utils.findRequiredViewAsType(source, R.id.et_change_phone_step_one_code_number, "field 'mEtChangePhoneStepOneCodeNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_change_phone_send_code, "field 'mTvChangePhoneSendCode' and method 'onViewClicked'");
        // Reuses the view found above and checks it is a TextView before assigning the field, so
        // the same view serves as both field and click target.
        target.mTvChangePhoneSendCode = Utils.castView(view, R.id.tv_change_phone_send_code, "field 'mTvChangePhoneSendCode'", TextView.class);
        view2131231531 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_change_phone_number_next, "method 'onViewClicked'");
        view2131230853 = view;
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
        ChangePhoneNumberStepOneActivity target = this.target;
        // Guards against a second unbind, which would otherwise dereference the views already set
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvOldPhone = null;
        target.mEtChangePhoneStepOneCodeNumber = null;
        target.mTvChangePhoneSendCode = null;

        view2131231531.setOnClickListener(null);
        view2131231531 = null;
        view2131230853.setOnClickListener(null);
        view2131230853 = null;
    }
}
