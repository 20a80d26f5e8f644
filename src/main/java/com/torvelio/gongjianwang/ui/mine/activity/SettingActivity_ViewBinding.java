/*
 * Attaches a debouncing click listener to each of the nine clickable views in the settings layout.
 * Each listener passes the clicked view to SettingActivity.onViewClicked. The binding keeps a
 * reference to every view so that unbind can detach the listeners. Nothing is written into the
 * activity's fields; only this binding holds the views. When the decor view is the root,
 * construction must come after the layout is set, and unbind may be called once.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null value marks the binding as already cleared.
   */
  private SettingActivity target;

  /**
   * Each view field matches one id in onViewClicked's list and exists only so that unbind can
   * remove that view's listener.
   */
  private View viewLlSettingWallet;

  private View viewLlSettingDeposit;

  private View viewLlSettingLoginPassword;

  private View viewLlSettingPayPassword;

  private View viewLlSettingFeedback;

  private View viewLlSettingCommonProblem;

  private View viewLlSettingPlatform;

  private View viewLlSettingAboutUs;

  private View viewBtnSettingLogout;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The search covers the whole window, so all nine ids must be in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target parameter is declared final so the anonymous listeners below can capture it.
   */
  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The message text names the method that needed
    // the view.
    view = Utils.findRequiredView(source, R.id.ll_setting_wallet, "method 'onViewClicked'");
    viewLlSettingWallet = view;
    // DebouncingOnClickListener ignores a click that follows too soon after one it has just passed
    // on. A quick double tap therefore does not start the target screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_deposit, "method 'onViewClicked'");
    viewLlSettingDeposit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_login_password, "method 'onViewClicked'");
    viewLlSettingLoginPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_pay_password, "method 'onViewClicked'");
    viewLlSettingPayPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_feedback, "method 'onViewClicked'");
    viewLlSettingFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_common_problem, "method 'onViewClicked'");
    viewLlSettingCommonProblem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_platform, "method 'onViewClicked'");
    viewLlSettingPlatform = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_about_us, "method 'onViewClicked'");
    viewLlSettingAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logout button uses the same handler, and onViewClicked tells it apart by its id.
    view = Utils.findRequiredView(source, R.id.btn_setting_logout, "method 'onViewClicked'");
    viewBtnSettingLogout = view;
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
    SettingActivity target = this.target;
    // Guards against a second unbind, since the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Listeners are removed before the references are dropped. After this, the views no longer
    // hold the anonymous classes that point at the activity.
    viewLlSettingWallet.setOnClickListener(null);
    viewLlSettingWallet = null;
    viewLlSettingDeposit.setOnClickListener(null);
    viewLlSettingDeposit = null;
    viewLlSettingLoginPassword.setOnClickListener(null);
    viewLlSettingLoginPassword = null;
    viewLlSettingPayPassword.setOnClickListener(null);
    viewLlSettingPayPassword = null;
    viewLlSettingFeedback.setOnClickListener(null);
    viewLlSettingFeedback = null;
    viewLlSettingCommonProblem.setOnClickListener(null);
    viewLlSettingCommonProblem = null;
    viewLlSettingPlatform.setOnClickListener(null);
    viewLlSettingPlatform = null;
    viewLlSettingAboutUs.setOnClickListener(null);
    viewLlSettingAboutUs = null;
    viewBtnSettingLogout.setOnClickListener(null);
    viewBtnSettingLogout = null;
  }
}
