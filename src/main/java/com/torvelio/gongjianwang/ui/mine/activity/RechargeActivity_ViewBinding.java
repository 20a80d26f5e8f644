/*
 * Binds the recharge screen's views to fields of a RechargeActivity and sends clicks on five views
 * to its single onViewClicked(View), which has to branch on the clicked view's id. The
 * two-argument constructor does every lookup against a given root view, and the one-argument form
 * passes the activity window's decor view. Either form throws if a required id is missing or has
 * the wrong type. unbind clears those fields and listeners, and it may run only once per binding.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.widget.AutoFlowLayout;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * Kept only so unbind can detach the listener; the five View fields are never handed to the
   * activity.
   */
  private View viewLlRechargePayWx;

  private View viewLlRechargePayZfb;

  private View viewTvRechargeAgreement;

  private View viewBtnRecharge;

  private View viewLlRechargeAgreement;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when the id is absent from the layout
    // or the view is not the expected class, so layout mismatches show up at bind time.
    target.mAflRechargeMoney = Utils.findRequiredViewAsType(source, R.id.afl_recharge_money, "field 'mAflRechargeMoney'", AutoFlowLayout.class);
    target.mEtRechargeNumber = Utils.findRequiredViewAsType(source, R.id.et_recharge_number, "field 'mEtRechargeNumber'", EditText.class);
    target.mCbRechargePayWx = Utils.findRequiredViewAsType(source, R.id.cb_recharge_pay_wx, "field 'mCbRechargePayWx'", CheckBox.class);
    target.mCbRechargePayZfb = Utils.findRequiredViewAsType(source, R.id.cb_recharge_pay_zfb, "field 'mCbRechargePayZfb'", CheckBox.class);
    target.mCbRechargeAgreement = Utils.findRequiredViewAsType(source, R.id.cb_recharge_agreement, "field 'mCbRechargeAgreement'", CheckBox.class);
    viewLlRechargePayWx = Utils.findRequiredView(source, R.id.ll_recharge_pay_wx, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap on a pay option is delivered once.
    viewLlRechargePayWx.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    viewLlRechargePayZfb = Utils.findRequiredView(source, R.id.ll_recharge_pay_zfb, "method 'onViewClicked'");
    viewLlRechargePayZfb.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    viewTvRechargeAgreement = Utils.findRequiredView(source, R.id.tv_recharge_agreement, "method 'onViewClicked'");
    viewTvRechargeAgreement.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    viewBtnRecharge = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onViewClicked'");
    viewBtnRecharge.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    viewLlRechargeAgreement = Utils.findRequiredView(source, R.id.ll_recharge_agreement, "method 'onViewClicked'");
    viewLlRechargeAgreement.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // A second call fails here instead of nulling fields that are already cleared, so each binding
    // must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAflRechargeMoney = null;
    target.mEtRechargeNumber = null;
    target.mCbRechargePayWx = null;
    target.mCbRechargePayZfb = null;
    target.mCbRechargeAgreement = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity, so a
    // view that outlives it does not keep it reachable.
    viewLlRechargePayWx.setOnClickListener(null);
    viewLlRechargePayWx = null;
    viewLlRechargePayZfb.setOnClickListener(null);
    viewLlRechargePayZfb = null;
    viewTvRechargeAgreement.setOnClickListener(null);
    viewTvRechargeAgreement = null;
    viewBtnRecharge.setOnClickListener(null);
    viewBtnRecharge = null;
    viewLlRechargeAgreement.setOnClickListener(null);
    viewLlRechargeAgreement = null;
  }
}
