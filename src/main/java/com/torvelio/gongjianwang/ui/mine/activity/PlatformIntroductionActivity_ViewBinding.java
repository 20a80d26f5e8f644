/*
 * Binds the platform introduction activity's web view and layout fields to views found by id. The
 * binding is filled when it is built and emptied by unbind.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.widget.ProgressWebView;

public class PlatformIntroductionActivity_ViewBinding implements Unbinder {

    private PlatformIntroductionActivity target;

    @UiThread
    public PlatformIntroductionActivity_ViewBinding(PlatformIntroductionActivity target) {
        // With no source view given, lookups run against the window's decor view, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlatformIntroductionActivity_ViewBinding(PlatformIntroductionActivity target, View source) {
        this.target = target;

        // Each required lookup fails with an exception naming the field if the id is missing or of
        // the wrong type. It does not leave the field null.
        target.mPwvPlatform = Utils.findRequiredViewAsType(source, R.id.pwv_platform, "field 'mPwvPlatform'", ProgressWebView.class);
        target.mLlPlatform = Utils.findRequiredViewAsType(source, R.id.ll_platform, "field 'mLlPlatform'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PlatformIntroductionActivity target = this.target;
        // Clearing the stored target first makes a second unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPwvPlatform = null;
        target.mLlPlatform = null;
    }
}
