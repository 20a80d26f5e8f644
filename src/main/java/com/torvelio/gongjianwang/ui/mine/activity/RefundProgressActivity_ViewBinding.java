/*
 * Looks up the ten views that RefundProgressActivity declares, two ImageViews and eight TextViews,
 * and assigns them to its fields. The lookup starts from a supplied root view or from the activity
 * window's decor view. unbind sets those fields back to null and refuses a second call. No click
 * listeners are attached, so no View references are kept besides the activity itself.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;

public class RefundProgressActivity_ViewBinding implements Unbinder {
  /**
   * The only reference this binding holds; null means the binding has already been cleared.
   */
  private RefundProgressActivity target;

  @UiThread
  public RefundProgressActivity_ViewBinding(RefundProgressActivity target) {
    // Binds against the decor view, so it has to run after the content view is set, or the
    // required lookups will find no layout views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundProgressActivity_ViewBinding(RefundProgressActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if its id is missing or the view
    // has another class, so the layout and these field types must stay in step.
    target.mIvRefundTechnologicalProcessOne = Utils.findRequiredViewAsType(source, R.id.iv_refund_technological_process_one, "field 'mIvRefundTechnologicalProcessOne'", ImageView.class);
    target.mIvRefundTechnologicalProcessTwo = Utils.findRequiredViewAsType(source, R.id.iv_refund_technological_process_two, "field 'mIvRefundTechnologicalProcessTwo'", ImageView.class);
    target.mTvRefundTechnologicalProcessOne = Utils.findRequiredViewAsType(source, R.id.tv_refund_technological_process_one, "field 'mTvRefundTechnologicalProcessOne'", TextView.class);
    target.mTvRefundTechnologicalProcessOneTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_technological_process_one_time, "field 'mTvRefundTechnologicalProcessOneTime'", TextView.class);
    target.mTvRefundTechnologicalProcessTwo = Utils.findRequiredViewAsType(source, R.id.tv_refund_technological_process_two, "field 'mTvRefundTechnologicalProcessTwo'", TextView.class);
    target.mTvRefundTechnologicalProcessTwoTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_technological_process_two_time, "field 'mTvRefundTechnologicalProcessTwoTime'", TextView.class);
    target.mTvRefundProgressMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_progress_money, "field 'mTvRefundProgressMoney'", TextView.class);
    target.mTvRefundProgressType = Utils.findRequiredViewAsType(source, R.id.tv_refund_progress_type, "field 'mTvRefundProgressType'", TextView.class);
    target.mTvRefundReasons = Utils.findRequiredViewAsType(source, R.id.tv_refund_reasons, "field 'mTvRefundReasons'", TextView.class);
    target.mTvRefundFailReasons = Utils.findRequiredViewAsType(source, R.id.tv_refund_fail_reasons, "field 'mTvRefundFailReasons'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundProgressActivity target = this.target;
    // Guard that makes a repeated unbind fail instead of silently nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer references its views, and any later use of these fields
    // from the activity will find null.
    target.mIvRefundTechnologicalProcessOne = null;
    target.mIvRefundTechnologicalProcessTwo = null;
    target.mTvRefundTechnologicalProcessOne = null;
    target.mTvRefundTechnologicalProcessOneTime = null;
    target.mTvRefundTechnologicalProcessTwo = null;
    target.mTvRefundTechnologicalProcessTwoTime = null;
    target.mTvRefundProgressMoney = null;
    target.mTvRefundProgressType = null;
    target.mTvRefundReasons = null;
    target.mTvRefundFailReasons = null;
  }
}
