/*
 * Binds MyMembersActivity's views from its window, or from a given root view, and routes clicks on
 * the open-membership button and the instructions link to onViewClicked. unbind undoes all of this
 * and may run only once.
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
import com.yang.base.widgets.GridViewScroll;

public class MyMembersActivity_ViewBinding implements Unbinder {
    private MyMembersActivity target;

    /**
     * Keeps the two clicked views so unbind can remove their listeners after the target's fields
     * are cleared.
     */
    private View view2131230862;
    private View view2131231594;

    @UiThread
    public MyMembersActivity_ViewBinding(MyMembersActivity target) {
        // Uses the activity's decor view as the root, so every id below must be in the activity's
        // own layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyMembersActivity_ViewBinding(final MyMembersActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if a view with the id is missing or has a different type,
        // so a layout change that drops one of these ids fails at bind time.
        target.mIvMyMembersHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_my_members_head_icon, "field 'mIvMyMembersHeadIcon'", ImageView.class);
        target.mTvMyMembersNickname = Utils.findRequiredViewAsType(source, R.id.tv_my_members_nickname, "field 'mTvMyMembersNickname'", TextView.class);
        target.mTvMyMembers = Utils.findRequiredViewAsType(source, R.id.tv_my_members, "field 'mTvMyMembers'", TextView.class);
        target.mGvsMyMembers = Utils.findRequiredViewAsType(source, R.id.gvs_my_members, "field 'mGvsMyMembers'", GridViewScroll.class);
        target.mEtMyMembersTime = Utils.findRequiredViewAsType(source, R.id.et_my_members_time, "field 'mEtMyMembersTime'", EditText.class);
        target.mTvMyMembersPrice = Utils.findRequiredViewAsType(source, R.id.tv_my_members_price, "field 'mTvMyMembersPrice'", TextView.class);
        target.mTvMyMembersPhone = Utils.findRequiredViewAsType(source, R.id.tv_my_members_phone, "field 'mTvMyMembersPhone'", TextView.class);
        target.mTvMtMembersOverTime = Utils.findRequiredViewAsType(source, R.id.tv_mt_members_over_time, "field 'mTvMtMembersOverTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_my_members, "method 'onViewClicked'");
        view2131230862 = view;
        // DebouncingOnClickListener ignores clicks that come too close together, so a fast double
        // tap does not open the dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_member_ship_instructions, "method 'onViewClicked'");
        view2131231594 = view;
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
        MyMembersActivity target = this.target;
        // A second unbind call throws, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvMyMembersHeadIcon = null;
        target.mTvMyMembersNickname = null;
        target.mTvMyMembers = null;
        target.mGvsMyMembers = null;
        target.mEtMyMembersTime = null;
        target.mTvMyMembersPrice = null;
        target.mTvMyMembersPhone = null;
        target.mTvMtMembersOverTime = null;

        // Removing the listeners drops their references to the activity as well as the stored
        // views.
        view2131230862.setOnClickListener(null);
        view2131230862 = null;
        view2131231594.setOnClickListener(null);
        view2131231594 = null;
    }
}
