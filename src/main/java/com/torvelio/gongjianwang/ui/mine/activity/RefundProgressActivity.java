/*
 * Shows the progress of one refund request, identified by the audit id passed under KEY_ID.
 * requestData sends that id, together with the logged-in user's id, to the presenter.
 * refundProcessSuc then fills in the creation time, amount, reason and refund destination from the
 * returned bean. Errors appear as a toast.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.ui.mine.bean.RefundProcessBean;
import com.torvelio.gongjianwang.ui.mine.contract.RefundProgressContract;
import com.torvelio.gongjianwang.ui.mine.presenter.RefundProgressPresenter;
import com.torvelio.gongjianwang.util.LoginUtils;
import com.yang.base.base.BaseActivity;

/**
 * 退款进度
 */
public class RefundProgressActivity extends BaseActivity<RefundProgressPresenter> implements RefundProgressContract.View {
  @BindView(R.id.iv_refund_technological_process_one)
  ImageView mIvRefundTechnologicalProcessOne;
  @BindView(R.id.iv_refund_technological_process_two)
  ImageView mIvRefundTechnologicalProcessTwo;
  @BindView(R.id.tv_refund_technological_process_one)
  TextView mTvRefundTechnologicalProcessOne;
  @BindView(R.id.tv_refund_technological_process_one_time)
  TextView mTvRefundTechnologicalProcessOneTime;
  @BindView(R.id.tv_refund_technological_process_two)
  TextView mTvRefundTechnologicalProcessTwo;
  @BindView(R.id.tv_refund_technological_process_two_time)
  TextView mTvRefundTechnologicalProcessTwoTime;
  @BindView(R.id.tv_refund_progress_money)
  TextView mTvRefundProgressMoney;
  @BindView(R.id.tv_refund_progress_type)
  TextView mTvRefundProgressType;
  @BindView(R.id.tv_refund_reasons)
  TextView mTvRefundReasons;
  @BindView(R.id.tv_refund_fail_reasons)
  TextView mTvRefundFailReasons;
  /**
   * Stays null when the intent has no extras, and requestData still sends the request with that
   * null id.
   */
  private String audit_id;
  public static final String KEY_ID = "id";

  @Override
  public int getLayoutId() {
    return R.layout.activity_refund_progress;
  }

  @Override
  public RefundProgressPresenter initPresenter() {
    return new RefundProgressPresenter(this);
  }

  @Override
  public void initView() {
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      audit_id = bundle.getString(KEY_ID);
    }
    setTitleBar("退款进度");
  }

  @Override
  public void requestData() {
    // readUserInfo() is dereferenced directly, so stored user info must exist before this screen
    // requests data.
    getPresenter().refundProcess(LoginUtils.getInstance().readUserInfo().getId(), audit_id);
  }

  @Override
  public void refundProcessSuc(RefundProcessBean bean) {
    mTvRefundTechnologicalProcessOneTime.setText(bean.getCreate_time());
    // Prefixes the raw amount string with a yuan sign, so a money value of "12.50" shows as
    // "¥12.50"; the number itself is not reformatted.
    mTvRefundProgressMoney.setText(String.format("¥%s", bean.getMoney()));
    mTvRefundReasons.setText(bean.getCase_content());
    // Codes "1", "2" and "3" mean refund to balance, to WeChat and to Alipay. Any other code
    // leaves the label's layout text in place, and a null code makes the String switch throw
    // NullPointerException.
    switch (bean.getBack_type()) {
      case "1":
        mTvRefundProgressType.setText("退款到余额");
        break;
      case "2":
        mTvRefundProgressType.setText("退款到微信");
        break;
      case "3":
        mTvRefundProgressType.setText("退款到支付宝");
        break;
    }
  }

  @Override
  public void showErrorMsg(String msg) {
    showToast(msg);
  }
}
