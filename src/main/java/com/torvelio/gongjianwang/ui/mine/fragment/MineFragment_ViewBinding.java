/*
 * Binds MineFragment's views with ButterKnife. The constructor looks up each view in the inflated
 * layout and stores the ones the fragment keeps in its fields. It also routes every clickable view
 * to the fragment's single onViewClicked(View) handler, which tells them apart by the view passed
 * in. The clickable views are also held here, so unbind can detach their listeners. unbind clears
 * the fragment's fields and these listeners, and may run only once per binding.
 */
package com.torvelio.gongjianwang.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.gongjianwang.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private MineFragment target;

  /**
   * Twelve clickable views, each kept here only so unbind can remove its click listener.
   */
  private View view2131231604;

  private View view2131231196;

  private View view2131231629;

  private View view2131231131;

  private View view2131231363;

  private View view2131231197;

  private View view2131231194;

  private View view2131231198;

  private View view2131231598;

  private View view2131231199;

  private View view2131231195;

  private View view2131231132;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing from the layout, so a
    // layout lacking any of these views breaks binding at once.
    view = Utils.findRequiredView(source, R.id.tv_mine_no_login, "field 'tvMineNoLogin' and method 'onViewClicked'");
    // castView checks that the view found is a TextView before assigning it to the fragment.
    target.tvMineNoLogin = Utils.castView(view, R.id.tv_mine_no_login, "field 'tvMineNoLogin'", TextView.class);
    view2131231604 = view;
    // The debouncing listener drops a click that comes right after another, so a fast double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_login, "field 'llMineLogin' and method 'onViewClicked'");
    target.llMineLogin = Utils.castView(view, R.id.ll_mine_login, "field 'llMineLogin'", LinearLayout.class);
    view2131231196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call and get no field here; unbind
    // only clears the fragment's reference to them.
    target.ivMineHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_mine_head_icon, "field 'ivMineHeadIcon'", ImageView.class);
    target.tvMineNickname = Utils.findRequiredViewAsType(source, R.id.tv_mine_nickname, "field 'tvMineNickname'", TextView.class);
    target.tvMineMember = Utils.findRequiredViewAsType(source, R.id.tv_mine_member, "field 'tvMineMember'", TextView.class);
    target.tvMinePhone = Utils.findRequiredViewAsType(source, R.id.tv_mine_phone, "field 'tvMinePhone'", TextView.class);
    target.tvMineMyCollectionNumber = Utils.findRequiredViewAsType(source, R.id.tv_mine_my_collection_number, "field 'tvMineMyCollectionNumber'", TextView.class);
    target.tvMineBrowseRecordsNumber = Utils.findRequiredViewAsType(source, R.id.tv_mine_browse_records_number, "field 'tvMineBrowseRecordsNumber'", TextView.class);
    target.tvMineMyPurchaseNumber = Utils.findRequiredViewAsType(source, R.id.tv_mine_my_purchase_number, "field 'tvMineMyPurchaseNumber'", TextView.class);
    target.tvMineReleaseSupplyNumber = Utils.findRequiredViewAsType(source, R.id.tv_mine_release_supply_number, "field 'tvMineReleaseSupplyNumber'", TextView.class);
    target.tvMineIssueRequest = Utils.findRequiredViewAsType(source, R.id.tv_mine_issue_request_number, "field 'tvMineIssueRequest'", TextView.class);
    target.mRvMineEntrance = Utils.findRequiredViewAsType(source, R.id.rv_mine_entrance, "field 'mRvMineEntrance'", RecyclerView.class);
    target.mTvMinePerfectInformation = Utils.findRequiredViewAsType(source, R.id.tv_mine_perfect_information, "field 'mTvMinePerfectInformation'", TextView.class);
    target.mTvMineMessageRedSpot = Utils.findRequiredViewAsType(source, R.id.tv_mine_message_red_spot, "field 'mTvMineMessageRedSpot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_sign_in, "field 'tv_my_sign_in' and method 'onViewClicked'");
    target.tv_my_sign_in = Utils.castView(view, R.id.tv_my_sign_in, "field 'tv_my_sign_in'", TextView.class);
    view2131231629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view gets a click handler but no fragment field, so it is found without a cast and
    // remembered only for unbind.
    view = Utils.findRequiredView(source, R.id.iv_mine_message, "method 'onViewClicked'");
    view2131231131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The head icon's container takes the clicks, while the image inside it is bound separately as
    // ivMineHeadIcon.
    view = Utils.findRequiredView(source, R.id.rcl_mine_head_icon, "method 'onViewClicked'");
    view2131231363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_my_collection_number, "method 'onViewClicked'");
    view2131231197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_browse_records_number, "method 'onViewClicked'");
    view2131231194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_my_purchase_number, "method 'onViewClicked'");
    view2131231198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_look_more, "method 'onViewClicked'");
    view2131231598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_release_supply_number, "method 'onViewClicked'");
    view2131231199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_issue_request_number, "method 'onViewClicked'");
    view2131231195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the twelve click targets; each forwards the clicked view unchanged, leaving
    // onViewClicked to tell them apart.
    view = Utils.findRequiredView(source, R.id.iv_mine_share, "method 'onViewClicked'");
    view2131231132 = view;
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
    MineFragment target = this.target;
    // Copying target to a local lets the method clear this.target first and still null the
    // fragment's fields through the local; a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the fragment no longer holds the old view tree after unbinding.
    target.tvMineNoLogin = null;
    target.llMineLogin = null;
    target.ivMineHeadIcon = null;
    target.tvMineNickname = null;
    target.tvMineMember = null;
    target.tvMinePhone = null;
    target.tvMineMyCollectionNumber = null;
    target.tvMineBrowseRecordsNumber = null;
    target.tvMineMyPurchaseNumber = null;
    target.tvMineReleaseSupplyNumber = null;
    target.tvMineIssueRequest = null;
    target.mRvMineEntrance = null;
    target.mTvMinePerfectInformation = null;
    target.mTvMineMessageRedSpot = null;
    target.tv_my_sign_in = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // listeners that call into the fragment.
    view2131231604.setOnClickListener(null);
    view2131231604 = null;
    view2131231196.setOnClickListener(null);
    view2131231196 = null;
    view2131231629.setOnClickListener(null);
    view2131231629 = null;
    view2131231131.setOnClickListener(null);
    view2131231131 = null;
    view2131231363.setOnClickListener(null);
    view2131231363 = null;
    view2131231197.setOnClickListener(null);
    view2131231197 = null;
    view2131231194.setOnClickListener(null);
    view2131231194 = null;
    view2131231198.setOnClickListener(null);
    view2131231198 = null;
    view2131231598.setOnClickListener(null);
    view2131231598 = null;
    view2131231199.setOnClickListener(null);
    view2131231199 = null;
    view2131231195.setOnClickListener(null);
    view2131231195 = null;
    view2131231132.setOnClickListener(null);
    view2131231132 = null;
  }
}
