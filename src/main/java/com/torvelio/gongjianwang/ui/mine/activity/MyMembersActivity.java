/*
 * Shows the signed-in user's membership profile and a grid of membership plans, and lets the user
 * pay for a chosen plan. initView builds the grid adapter and the dialogs, requestData asks the
 * presenter for the profile and plans, and setMyMembersSuc fills the header and the grid. Tapping
 * a plan stores its position in index and copies its upgrade price into the recharge dialog. The
 * dialog's confirm button sends the user id, that price and payType to the presenter.
 * rechargeMembersSuc then branches on payType: balance payment finishes at once, while the WeChat
 * and Alipay branches pass the server's payment data to those SDKs.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.event.EventBean;
import com.torvelio.gongjianwang.ui.common.activity.GoodsDetailsPaySuccessActivity;
import com.torvelio.gongjianwang.ui.common.bean.PayResultBean;
import com.torvelio.gongjianwang.ui.common.bean.UserProtocolBean;
import com.torvelio.gongjianwang.ui.mine.bean.MyMembersBean;
import com.torvelio.gongjianwang.ui.mine.contract.MyMembersContract;
import com.torvelio.gongjianwang.ui.mine.presenter.MyMembersPresenter;
import com.torvelio.gongjianwang.util.LoginUtils;
import com.torvelio.gongjianwang.widget.PayEditText;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseActivity;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.date.DateUtil;
import com.yang.base.widgets.GridViewScroll;
import com.yang.base.widgets.dialog.BaseDialog;
import com.yang.base.widgets.dialog.PromptDialog;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class MyMembersActivity extends BaseActivity<MyMembersPresenter> implements MyMembersContract.View {

    @BindView(R.id.iv_my_members_head_icon)
    ImageView mIvMyMembersHeadIcon;
    @BindView(R.id.tv_my_members_nickname)
    TextView mTvMyMembersNickname;
    @BindView(R.id.tv_my_members)
    TextView mTvMyMembers;
    @BindView(R.id.gvs_my_members)
    GridViewScroll mGvsMyMembers;
    @BindView(R.id.et_my_members_time)
    EditText mEtMyMembersTime;
    @BindView(R.id.tv_my_members_price)
    TextView mTvMyMembersPrice;
    @BindView(R.id.tv_my_members_phone)
    TextView mTvMyMembersPhone;
    @BindView(R.id.tv_mt_members_over_time)
    TextView mTvMtMembersOverTime;
    /**
     * Holds the plan rows from the last non-empty server list; onItemClick reads the tapped plan's
     * price from it by grid position.
     */
    private BaseCommonAdapter<MyMembersBean.RsBean> commonAdapter;
    /**
     * Position of the selected plan in the grid. It starts at -1, which matches no position, so no
     * item is highlighted until the first tap.
     */
    private int index = -1;
    /**
     * Price text inside the recharge dialog. It is filled only by a grid tap, and onViewClicked
     * treats empty text as "no plan chosen yet".
     */
    private TextView mTvDialogMyDepositPrice;
    private BaseDialog mRechargeDialog;
    private PayEditText payEditText;
    private BaseDialog mPasswordDialog;
    /**
     * Payment method code sent with the recharge request and switched on again in
     * rechargeMembersSuc. It starts at "4", and in this class only the balance row sets it, always
     * to "4".
     */
    private String payType = "4";
    private PromptDialog mSetPasswordDialog;

    /**
     * Value of Message.what for Alipay results posted to MyHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Replaced by a new handler on each Alipay attempt; regToZFB creates it on the calling thread,
     * which decides where results are handled.
     */
    private MyHandler myHandler;

    @Override
    public MyMembersPresenter initPresenter() {
        return new MyMembersPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_members;
    }

    @Override
    public void initView() {
        // Both steps below depend on ButterKnife-bound views and on each other: initAdapter's
        // click listener writes into mTvDialogMyDepositPrice, which initDialog assigns, so that
        // field is set before any tap can happen.
        setTitleBar("我的订阅");
        initAdapter();
        initDialog();
    }

    /**
     * Builds the dialogs once. findViewById on mRechargeDialog runs right after construction, so the
     * dialog must inflate its layout in the constructor.
     */
    private void initDialog() {
        // Shown when a payment password is missing; confirming opens SetPaymentPasswordActivity
        // but leaves this prompt open.
        mSetPasswordDialog = new PromptDialog(mContext, "您还未设置支付密码哦");
        mSetPasswordDialog.setBtnText("取消", "去设置");
        mSetPasswordDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
            @Override
            public void onCancel() {
                mSetPasswordDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                gotoActivity(SetPaymentPasswordActivity.class);
            }
        });
        // -- 充值弹窗
        mRechargeDialog = new BaseDialog(mContext) {


            @Override
            public int getLayoutResId() {
                return R.layout.dialog_my_deposit_layout;
            }
        };
        // Bottom sheet style: the dialog is anchored to the bottom, slides in, and takes 60% of
        // the window height.
        mRechargeDialog.setGravity(Gravity.BOTTOM);
        mRechargeDialog.setAnimation(R.style.DialogBottomAnim);
        mRechargeDialog.setHeightPercent(0.6f);

        mTvDialogMyDepositPrice = mRechargeDialog.findViewById(R.id.tv_dialog_my_deposit_price);
        LinearLayout ll_dialog_my_deposit_pay_balance = mRechargeDialog.findViewById(R.id.ll_dialog_my_deposit_pay_balance);
        final CheckBox cb_dialog_my_deposit_pay_balance = mRechargeDialog.findViewById(R.id.cb_dialog_my_deposit_pay_balance);
        LinearLayout ll_dialog_my_deposit_pay_wx = mRechargeDialog.findViewById(R.id.ll_dialog_my_deposit_pay_wx);
        CheckBox cb_dialog_my_deposit_pay_wx = mRechargeDialog.findViewById(R.id.cb_dialog_my_deposit_pay_wx);
        LinearLayout ll_dialog_my_deposit_pay_zfb = mRechargeDialog.findViewById(R.id.ll_dialog_my_deposit_pay_zfb);
        CheckBox cb_dialog_my_deposit_pay_zfb = mRechargeDialog.findViewById(R.id.cb_dialog_my_deposit_pay_zfb);

        // 隐藏微信/支付宝支付方式
        ll_dialog_my_deposit_pay_wx.setVisibility(View.GONE);
        // With both rows gone, balance ("4") is the only payment method the user can pick in this
        // dialog.
        ll_dialog_my_deposit_pay_zfb.setVisibility(View.GONE);

        ImageView dialog_my_deposit_close = mRechargeDialog.findViewById(R.id.iv_dialog_my_deposit_close);
        dialog_my_deposit_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRechargeDialog.dismiss();
            }
        });
        // Sends the request with whatever price text the dialog shows when tapped, then closes the
        // dialog without waiting for the result. The reply comes back through rechargeMembersSuc
        // or showErrorMsg.
        Button btn_dialog_my_deposit = mRechargeDialog.findViewById(R.id.btn_dialog_my_deposit);
        btn_dialog_my_deposit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //充值接口
                getPresenter().rechargeMembers(LoginUtils.getInstance().readUserInfo().getId(),
                        mTvDialogMyDepositPrice.getText().toString(),
                        payType);
                mRechargeDialog.dismiss();
            }
        });

        // Tapping the balance row checks its box and sets payType to "4". It does not uncheck the
        // other boxes.
        ll_dialog_my_deposit_pay_balance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_dialog_my_deposit_pay_balance.setChecked(true);
                payType = "4";

            }
        });
    }

    private void initAdapter() {
        commonAdapter = new BaseCommonAdapter<MyMembersBean.RsBean>(mContext, R.layout.gv_my_members_item) {
            @Override
            protected void convert(BaseViewHolder helper, MyMembersBean.RsBean item, int position) {
                LinearLayout ll_gv_my_members = helper.getView(R.id.ll_gv_my_members);

                // For example, a time_limit of 3 is shown as "3个月", and an upgrade of 99 is shown
                // as "99金币".
                helper.setText(R.id.tv_my_members_item_time, String.format("%s个月", item.getTime_limit()));
                helper.setText(R.id.tv_my_members_item_new_price, item.getUpgrade() + "金币");

                TextView tv_my_members_item_old_price = helper.getView(R.id.tv_my_members_item_old_price);
                // The grades price is drawn struck through, as the original price next to the
                // upgrade price. setFlags replaces the paint's existing flags.
                tv_my_members_item_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                helper.setText(R.id.tv_my_members_item_old_price, item.getGrades() + "金币");

                // 选中项使用高亮边框
                if (index == position) {
                    ll_gv_my_members.setBackgroundResource(R.drawable.bg_my_members_theme_frame_5dp);
                } else {
                    ll_gv_my_members.setBackgroundResource(R.drawable.bg_app_gray_bg_frame_5dp);
                }

                // Only the first plan in the grid shows the rcl_my_members badge. Both branches
                // are set because the adapter may reuse item views.
                if (position == 0) {
                    helper.setVisible(R.id.rcl_my_members, true);
                } else {
                    helper.setVisible(R.id.rcl_my_members, false);
                }
            }
        };
        mGvsMyMembers.setAdapter(commonAdapter);
        // A tap records the position and redraws every item so the highlight border moves to it.
        // The tapped plan's upgrade value becomes the recharge amount.
        mGvsMyMembers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                index = position;
                commonAdapter.notifyDataSetChanged();
                mTvDialogMyDepositPrice.setText(commonAdapter.getAllData().get(position).getUpgrade());
            }
        });
    }

    @Override
    public void requestData() {
        // Asks the presenter for profile and plan data for the stored user id. The reply arrives
        // in setMyMembersSuc or showErrorMsg.
        getPresenter().setMyMembers(LoginUtils.getInstance().readUserInfo().getId());
    }


    @OnClick({R.id.btn_my_members, R.id.tv_member_ship_instructions})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 开通会员
            case R.id.btn_my_members:
                // Blocks the payment dialog until a plan has been tapped, because the price shown
                // in the dialog comes only from onItemClick.
                if (CheckUtil.isEmpty(mTvDialogMyDepositPrice.getText().toString())) {
                    showToast("请选择需要充值的金额");
                    return;
                }
                mRechargeDialog.show();
                break;
            case R.id.tv_member_ship_instructions:
                // 会员说明
                gotoActivity(MembershipInstructionsActivity.class);
                break;
        }
    }

    @Override
    public void setMyMembersSuc(MyMembersBean myMembersBean) {
        // Each block runs only if its part of the response is present, so a reply without res
        // leaves the header as it was.
        if (myMembersBean.getRes() != null) {
            GlideUtil.loadCircularImg(mContext, myMembersBean.getRes().getAvatar(), mIvMyMembersHeadIcon);
            mTvMyMembersNickname.setText(myMembersBean.getRes().getNickname());
            mTvMyMembersPhone.setText(myMembersBean.getRes().getMobile());
            Drawable drawable = null;
            // grade_id "0" shows the normal badge and hides the expiry line. "1" shows the
            // selected badge and the expiry date formatted as yyyy-MM-dd from grade_time. Any
            // other value changes neither.
            if ("0".equals(myMembersBean.getRes().getGrade_id())) {
                drawable = getResources().getDrawable(R.mipmap.mine_member_normal);
                mTvMtMembersOverTime.setVisibility(View.GONE);
            } else if ("1".equals(myMembersBean.getRes().getGrade_id())) {
                drawable = getResources().getDrawable(R.mipmap.mine_member_selected);
                // 到期时间
                mTvMtMembersOverTime.setVisibility(View.VISIBLE);
                mTvMtMembersOverTime.setText(String.format("有效期：%s",
                        DateUtil.timeStamp2Strtime(myMembersBean.getRes().getGrade_time(), "yyyy-MM-dd")));
            }
            if (drawable != null) {
                // setCompoundDrawables draws nothing for a drawable without bounds, so the
                // intrinsic size is set first.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                mTvMyMembers.setCompoundDrawables(null, null, drawable, null);
            }
        }
        if (myMembersBean.getRs() != null) {
            // An empty or missing plan list keeps the plans already shown instead of clearing the
            // grid.
            if (myMembersBean.getRs().size() > 0) {
                commonAdapter.clearData();
                commonAdapter.addAllData(myMembersBean.getRs());
            }
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void memberShipInstructionsSuc(UserProtocolBean protocolBean) {

    }

    @Override
    public void rechargeMembersSuc(PayResultBean bean) {
        // Called once the recharge request succeeds. payType still holds the method chosen in the
        // dialog.
        switch (payType) {
            // 余额支付
            case "4":
                // Posts events with codes 9 and 3 before opening the success screen and closing
                // this one. The Alipay handler posts the same two codes in the opposite order.
                EventBus.getDefault().post(new EventBean((byte) 9));
                EventBus.getDefault().post(new EventBean((byte) 3));
                gotoActivity(GoodsDetailsPaySuccessActivity.class);
                finish();
                break;
            // 微信支付
            case "2":
                regToWx(bean);
                break;
            // 支付宝支付
            case "3":
                regToZFB(bean);
                break;
            default:
                break;
        }

    }

    /**
     * 支付宝支付
     */
    private void regToZFB(PayResultBean bean) {

        // Created here on the UI thread, so the no-argument Handler constructor ties it to the
        // main looper. Results posted from the worker thread are therefore handled on the main
        // thread.
        myHandler = new MyHandler(this);

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(MyMembersActivity.this);
                // payV2 blocks until the Alipay flow ends, which is why it runs on the thread
                // started below rather than on the UI thread. It is passed the order string from
                // the server response.
                Map<String, String> result = alipay.payV2(bean.getData().getResult(), true);

                // The result map travels in msg.obj; MyHandler casts it back to a map of strings.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                myHandler.sendMessage(msg);

            }
        };

        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Static, and holds the activity only through a WeakReference, so a pending message does not
     * keep a finished activity alive.
     */
    public static class MyHandler extends Handler {

        private WeakReference<Activity> activityWeakReference;

        MyHandler(Activity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // May be null if the activity has already been collected. The status is still read,
            // but nothing is done without an activity.
            MyMembersActivity payActivity = (MyMembersActivity) activityWeakReference.get();
            Map map = (Map<String, String>) msg.obj;
            String resultStatus = "";
            // Scans the result map for the "resultStatus" key. If it is missing, resultStatus
            // stays "" and no branch below runs.
            Set<Map.Entry<String, String>> entries = map.entrySet();
            for (Map.Entry entry : entries) {
                if (((String) entry.getKey()).equals("resultStatus")) {
                    resultStatus = (String) entry.getValue();
                    break;
                }
            }
            // Only the status "9000" leads to the toast, the two events and the move to the
            // success screen. Every other status is ignored.
            if ("9000".equals(resultStatus)) {
                if (payActivity != null) {
                    payActivity.showToast("支付成功");
                    EventBus.getDefault().post(new EventBean((byte) 3));
                    EventBus.getDefault().post(new EventBean((byte) 9));
                    payActivity.gotoActivity(GoodsDetailsPaySuccessActivity.class);
                    payActivity.finish();
                }

            }

        }
    }

    /**
     * 微信支付
     */
    private void regToWx(PayResultBean bean) {
        // Asks the SDK whether WeChat is installed; if not, the user only sees a toast and no
        // request is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);
        boolean wxAppInstalled = api.isWXAppInstalled();
        if (wxAppInstalled) {
            api.registerApp("YOUR_WX_APP_ID");
            PayReq request = new PayReq();
            request.appId = bean.getData().getAppid();
            request.partnerId = bean.getData().getPartnerid();
            request.prepayId = bean.getData().getPrepayid();
            request.nonceStr = bean.getData().getNoncestr();
            // The SDK field is a string, so the numeric timestamp from the response is converted
            // here.
            request.timeStamp = String.valueOf(bean.getData().getTimestamp());
            request.packageValue = bean.getData().getPackageX();
            request.sign = bean.getData().getSign();
            // Tags the request with "rechargeMembers" as extra data carried in the payment
            // request.
            request.extData = "rechargeMembers";
            api.sendReq(request);
        } else {
            showToast("请安装微信");
        }
    }
}
