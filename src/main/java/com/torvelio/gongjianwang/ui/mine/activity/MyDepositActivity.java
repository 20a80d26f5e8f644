/*
 * Shows the user's deposit amount and drives the deposit refund flow. It also builds a pay-type
 * sheet, a password keypad and Alipay and WeChat payment helpers. initView reads the deposit
 * status from the user info stored by LoginUtils and sets mDepositPaid; when the deposit is paid
 * it also asks the presenter for refund reasons, which getDepositReasonSuc collects into
 * causeBeanArrayList. A tap then shows a confirmation, then a reason picker whose choice goes to
 * backCash, and backCashSuc opens the refund progress screen. MyHandler carries an Alipay result
 * from a worker thread back to the handler's thread.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.torvelio.gongjianwang.ui.mine.bean.BackCashBean;
import com.torvelio.gongjianwang.ui.mine.bean.DepositReasonBean;
import com.torvelio.gongjianwang.ui.mine.contract.MyDepositContract;
import com.torvelio.gongjianwang.ui.mine.presenter.MyDepositPresenter;
import com.torvelio.gongjianwang.util.CauseBean;
import com.torvelio.gongjianwang.util.LoginUtils;
import com.torvelio.gongjianwang.util.PickViewUtils;
import com.torvelio.gongjianwang.widget.Keyboard;
import com.torvelio.gongjianwang.widget.PayEditText;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yang.base.base.BaseActivity;
import com.yang.base.widgets.dialog.BaseDialog;
import com.yang.base.widgets.dialog.PromptDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * discription：我的保证金
 */
public class MyDepositActivity extends BaseActivity<MyDepositPresenter> implements PickViewUtils.OnCauseSelectCallBack, MyDepositContract.View {
    /**
     * Deposit amount text, set once in initView from the cached user info.
     */
    @BindView(R.id.tv_mt_deposit_money)
    TextView mTvMtDepositMoney;
    /**
     * Action button; its text, colors and tap behavior depend on the stored deposit status.
     */
    @BindView(R.id.tv_my_deposit)
    TextView mTvMyDeposit;

    /**
     * Bottom sheet for choosing balance, WeChat or Alipay, built once in initDialog; its confirm
     * button acts on payType.
     */
    private BaseDialog mPayTypeDialog;

    private TextView mTvDialogMyDepositPrice;

    /**
     * Written only by the three row listeners in the pay-type sheet, so it always matches the
     * single checked box; defaults to balance.
     */
    private String payType = "1";//(1,余额；2，微信；3支付宝)
    /**
     * Message.what value put on the Alipay result message sent to MyHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created in regToZFB, so it uses the looper of the thread that called regToZFB.
     */
    private MyHandler myHandler;

    /**
     * Key labels indexed by keypad position: 0 to 8 are digits 1 to 9, 9 is a blank key, 10 is 0
     * and 11 is delete; the listener in initPassword depends on these indexes.
     */
    private static final String[] KEY = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "<<"};
    /**
     * Reassigned each time initPassword builds a new dialog.
     */
    private PayEditText payEditText;
    private BaseDialog mPasswordDialog;

    /**
     * Shown instead of the keypad when the stored pay password flag is "0".
     */
    private PromptDialog mSetPasswordDialog;


    /**
     * Confirmation shown before the refund reason picker.
     */
    private PromptDialog mReturnDepositMoneyDialog;
    /**
     * Filled by getDepositReasonSuc; the picker is given this list as it stands when the user
     * confirms, so it is empty until the reasons response arrives.
     */
    private ArrayList<CauseBean> causeBeanArrayList = new ArrayList<>();
    /**
     * True only when the stored status is "1"; onViewClicked checks it.
     */
    private boolean mDepositPaid =false;

    /**
     * Intentionally empty; initView issues the only request on this screen, the refund reasons.
     */
    @Override
    public void requestData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_deposit;
    }

    @Override
    public MyDepositPresenter initPresenter() {
        return new MyDepositPresenter(this);
    }

    /**
     * Builds the screen from the locally stored user info, not from a fresh request; requestData
     * is empty. Status "0" shows the pay style and status "1" shows the refund style. Any other
     * status leaves the layout defaults and mDepositPaid false, so tapping the button does nothing.
     */
    @Override
    public void initView() {
        setTitleBar("我的押金");
        // The amount string is shown as stored, with no formatting.
        mTvMtDepositMoney.setText(LoginUtils.getInstance().readUserInfo().getCash_money_status().getCash_money());
        if ("0".equals(LoginUtils.getInstance().readUserInfo().getCash_money_status().getStatus())) {
            mTvMyDeposit.setText("缴纳押金");
            mTvMyDeposit.setBackgroundResource(R.drawable.bg_blue_frame_45dp);
            mTvMyDeposit.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
            mDepositPaid =false;
        } else if ("1".equals(LoginUtils.getInstance().readUserInfo().getCash_money_status().getStatus())) {
            mDepositPaid =true;
            mTvMyDeposit.setText("退押金");
            mTvMyDeposit.setTextColor(ContextCompat.getColor(mContext, R.color.light_black));
            mTvMyDeposit.setBackgroundResource(R.drawable.bg_app_gray_bg_frame_45dp);
            // Fetched ahead of time so the reason list can be ready when the user confirms a
            // refund.
            getPresenter().getDepositReason();
        }
        title_bar_right_tv.setVisibility(View.VISIBLE);
        title_bar_right_tv.setTextColor(ContextCompat.getColor(mContext, R.color.light_black));
        title_bar_right_tv.setText("使用说明");
        title_bar_right_tv.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(InstructionsActivity.class);
            }
        }));

        // Runs after the status branch, so every dialog exists before any tap can reach
        // onViewClicked.
        initDialog();
    }

    /**
     * Creates the password-missing and refund dialogs and the pay-type sheet once; the password
     * keypad is built on demand in initPassword. Each of the three pay rows checks its own box and
     * clears the other two, so the boxes behave as one choice whose value is mirrored in payType.
     */
    private void initDialog() {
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
        mReturnDepositMoneyDialog = new PromptDialog(mContext, "您确定要退回押金吗？");
        mReturnDepositMoneyDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                // The picker reports the chosen reason through onCauseSelect(int, String), which
                // starts the refund request.
                PickViewUtils.setOnCauseSelect(mContext, "退押金原因", causeBeanArrayList, MyDepositActivity.this);

            }

            @Override
            public void onCancel() {

            }
        });
        mPayTypeDialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_my_deposit_layout;
            }
        };
        // Anchored to the bottom with a slide animation and 60% of the height.
        mPayTypeDialog.setGravity(Gravity.BOTTOM);
        mPayTypeDialog.setAnimation(R.style.DialogBottomAnim);
        mPayTypeDialog.setHeightPercent(0.6f);

        mTvDialogMyDepositPrice = (TextView) mPayTypeDialog.findViewById(R.id.tv_dialog_my_deposit_price);


        LinearLayout mLlDialogMyDepositPayBalance = mPayTypeDialog.findViewById(R.id.ll_dialog_my_deposit_pay_balance);
        final CheckBox mCbDialogMyDepositPayBalance = mPayTypeDialog.findViewById(R.id.cb_dialog_my_deposit_pay_balance);

        LinearLayout mLlDialogMyDepositPayWx = mPayTypeDialog.findViewById(R.id.ll_dialog_my_deposit_pay_wx);
        final CheckBox mCbDialogMyDepositPayWx = mPayTypeDialog.findViewById(R.id.cb_dialog_my_deposit_pay_wx);

        LinearLayout mLlDialogMyDepositPayZfb = mPayTypeDialog.findViewById(R.id.ll_dialog_my_deposit_pay_zfb);
        final CheckBox mCbDialogMyDepositPayZfb = mPayTypeDialog.findViewById(R.id.cb_dialog_my_deposit_pay_zfb);

        ImageView mIvDialogMyDepositClose = mPayTypeDialog.findViewById(R.id.iv_dialog_my_deposit_close);
        Button mBtnDialogMyDeposit = mPayTypeDialog.findViewById(R.id.btn_dialog_my_deposit);

        mIvDialogMyDepositClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPayTypeDialog.dismiss();
            }

        });

        mBtnDialogMyDeposit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only balance ("1") leads anywhere here: a stored flag of "0" opens the
                // set-password prompt; otherwise the keypad opens. The sheet is dismissed in every
                // case, WeChat and Alipay included.
                if ("1".equals(payType)) {
                    if ("0".equals(LoginUtils.getInstance().readUserInfo().getPay_password())) {
                        mSetPasswordDialog.show();
                    } else {
                        initPassword();
                    }
                }
                mPayTypeDialog.dismiss();
            }
        });


        mLlDialogMyDepositPayBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCbDialogMyDepositPayBalance.setChecked(true);
                mCbDialogMyDepositPayWx.setChecked(false);
                mCbDialogMyDepositPayZfb.setChecked(false);
                payType = "1";
            }
        });


        mLlDialogMyDepositPayWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCbDialogMyDepositPayBalance.setChecked(false);
                mCbDialogMyDepositPayWx.setChecked(true);
                mCbDialogMyDepositPayZfb.setChecked(false);
                payType = "2";
            }
        });

        mLlDialogMyDepositPayZfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCbDialogMyDepositPayBalance.setChecked(false);
                mCbDialogMyDepositPayWx.setChecked(false);
                mCbDialogMyDepositPayZfb.setChecked(true);
                payType = "3";
            }
        });
    }

    /**
     * Builds a new password dialog on every call, wires forget-password, back, the keypad and the
     * entry box, then shows it.
     */
    private void initPassword() {
        mPasswordDialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_recharge;
            }
        };
        mPasswordDialog.setAnimation(R.style.DialogBottomAnim);
        mPasswordDialog.setGravity(Gravity.BOTTOM);

        //忘记密码
        TextView tvForgetPassword = mPasswordDialog.findViewById(R.id.tv_forgetPassword);
        tvForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(RetrievePaymentPasswordStepOneActivity.class);
            }
        });

        //返回
        ImageView ivBck = mPasswordDialog.findViewById(R.id.iv_back);
        ivBck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mPasswordDialog.dismiss();
            }
        });

        payEditText = mPasswordDialog.findViewById(R.id.PayEditText_pay);

        Keyboard keyboard = mPasswordDialog.findViewById(R.id.KeyboardView_pay);
        keyboard.setKeyboardKeys(KEY);
        keyboard.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {
            @Override
            public void onKeyClick(int position, String value) {
                // Example: position 4 adds "5", position 9 is the blank key and does nothing,
                // position 10 adds "0", and position 11 deletes the last digit.
                if (position < 11 && position != 9) {
                    payEditText.add(value);
                } else if (position == 11) {
                    payEditText.remove();
                }
            }
        });
        payEditText.setOnInputFinishedListener(new PayEditText.OnInputFinishedListener() {
            @Override
            public void onInputFinished(String psd) {


                mPasswordDialog.dismiss();
            }
        });

        mPasswordDialog.show();
    }

    /**
     * Only handles the refund path. When mDepositPaid is false the button does nothing.
     */
    @OnClick(R.id.tv_my_deposit)
    public void onViewClicked() {
        if (mDepositPaid){
            mReturnDepositMoneyDialog.show();
        }

    }

    /**
     * Required by OnCauseSelectCallBack; left empty on this screen.
     */
    @Override
    public void onCauseSelect(int position, int subPosition, String content) {

    }

    @Override
    public void onCauseSelect(int causeId, String causeName) {

        // Sends the user id and the chosen reason id; the id is the one parsed into CauseBean in
        // getDepositReasonSuc.
        getPresenter().backCash(LoginUtils.getInstance().readUserInfo().getId(), String.valueOf(causeId));
    }


    /**
     * Runs the blocking PayTask.payV2 call on a new thread with the order string from the bean. It
     * then hands the result map to MyHandler so the outcome is handled on the handler's thread
     * rather than the worker thread.
     */
    private void regToZFB(final PayResultBean bean) {
        myHandler = new MyHandler(this);

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(MyDepositActivity.this);
                Map<String, String> result = alipay.payV2(bean.getData().getResult(), true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                myHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Copies the order fields from the bean into a WeChat PayReq and sends it; the timestamp is
     * converted to the string PayReq expects. If WeChat is not installed, only a toast is shown.
     */
    private void regToWx(PayResultBean bean) {
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);
        if (api.isWXAppInstalled()) {
            api.registerApp("YOUR_WECHAT_APP_ID");
            PayReq req = new PayReq();
            req.appId = bean.getData().getAppid();
            req.partnerId = bean.getData().getPartnerid();
            req.prepayId = bean.getData().getPrepayid();
            req.nonceStr = bean.getData().getNoncestr();
            req.timeStamp = String.valueOf(bean.getData().getTimestamp());
            req.packageValue = bean.getData().getPackageX();
            req.sign = bean.getData().getSign();
            // Tags the request with "MyDeposit" as extData.
            req.extData = "MyDeposit";

            api.sendReq(req);
        } else {
            showToast("请安装微信");
        }
    }

    @Override
    public void getDepositReasonSuc(DepositReasonBean bean) {
        // A null or empty reason list returns early and leaves causeBeanArrayList unchanged.
        if (bean.getCaseX() == null || bean.getCaseX().size() <= 0) {
            return;
        }
        for (DepositReasonBean.CaseBean caseBean : bean.getCaseX()) {
            // Integer.parseInt turns an id such as "12" into 12 and throws NumberFormatException
            // if the id is not a plain integer.
            causeBeanArrayList.add(new CauseBean(Integer.parseInt(caseBean.getId()), caseBean.getCaseX()));
        }
    }

    @Override
    public void backCashSuc(BackCashBean bean) {

        Bundle mBundle = new Bundle();
        // RefundProgressActivity reads the audit id under the key "id".
        mBundle.putString("id",bean.getAudit_id());
        gotoActivity(RefundProgressActivity.class,mBundle);
        // Posts flag 4 and then flag 3 for other subscribers before closing this screen.
        EventBus.getDefault().post(new EventBean((byte) 4));
        EventBus.getDefault().post(new EventBean((byte) 3));
        finish();


    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }


    /**
     * Static and holding only a WeakReference, so a queued pay result does not keep a closed
     * activity in memory; a success that arrives after the activity is gone is dropped.
     */
    public static class MyHandler extends Handler {
        private WeakReference<Activity> activityWeakReference;

        MyHandler(Activity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MyDepositActivity activity = (MyDepositActivity) activityWeakReference.get();
            /*
            对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知
            */
            @SuppressWarnings("unchecked")
            Map<String, String> resultMap = (Map<String, String>) msg.obj;
            // If no "resultStatus" entry exists, the value stays empty and is treated as not paid.
            String resultStatus = "";
            Set<Map.Entry<String, String>> entrySet = resultMap.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                if (entry.getKey().equals("resultStatus")) {
                    resultStatus = entry.getValue();
                    break;
                }
            }

            // Only "9000" leads to the toast, the two events, the success screen and finish; any
            // other status does nothing visible.
            if ("9000".equals(resultStatus)) {
                if (activity != null) {
                    activity.showToast("支付成功");
                    EventBus.getDefault().post(new EventBean((byte) 3));
                    EventBus.getDefault().post(new EventBean((byte) 4));
                    activity.gotoActivity(GoodsDetailsPaySuccessActivity.class);
                    activity.finish();
                }
            }
        }
    }
}
