/*
 * Finds GuideActivity's pager and button by id under the root view and assigns them to its fields;
 * unbind clears both fields and throws on a second call. No listeners are attached here, because
 * the activity sets its own in initView.
 */
package com.torvelio.gongjianwang.ui.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;

public class GuideActivity_ViewBinding implements Unbinder {
    private GuideActivity target;


    @UiThread
    public GuideActivity_ViewBinding(GuideActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuideActivity_ViewBinding(GuideActivity target, View view) {
        super();

        this.target = target;

        target.mVpGuide = Utils.findRequiredViewAsType(view, R.id.vp_guide, "field 'mVpGuide'", ViewPager.class);
        target.mBtnGuide = Utils.findRequiredViewAsType(view, R.id.btn_guide, "field 'mBtnGuide'", Button.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GuideActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the field before clearing is what makes a second call fail the check above.
        this.target = null;

        target.mVpGuide = null;
        target.mBtnGuide = null;


    }
}
