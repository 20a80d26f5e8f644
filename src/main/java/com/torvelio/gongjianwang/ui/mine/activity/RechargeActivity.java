/*
 * Runs the balance top-up screen. requestData loads amount options; rechargeOfBalanceSuc turns
 * each into a "name元" label in the flow layout, and tapping a label copies the number into the
 * amount field. The user chooses a payment channel, "2" for WeChat (the default) or "3" for
 * Alipay, and must tick the agreement before submitting. The server reply to balanceRecharge goes
 * to balanceRechargeSuc, which sends a PayReq through the WeChat SDK or runs Alipay's PayTask on a
 * background thread. The PayTask result comes back to MyHandler, which opens the success screen
 * only for status "9000".
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.ui.common.bean.PayResultBean;
import com.torvelio.gongjianwang.ui.mine.bean.RechargeOfBalanceBean;
import com.torvelio.gongjianwang.ui.mine.contract.RechargeContract;
import com.torvelio.gongjianwang.ui.mine.presenter.RechargePresenter;
import com.torvelio.gongjianwang.util.CashierInputFilter;
import com.torvelio.gongjianwang.util.LoginUtils;
import com.torvelio.gongjianwang.widget.AutoFlowLayout;
import com.torvelio.gongjianwang.widget.FlowAdapter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.check.CheckUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RechargeActivity extends BaseActivity<RechargePresenter> implements RechargeContract.View {


    /**
     * Tag set on the payment result message; handleMessage does not inspect it.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.afl_recharge_money)
    AutoFlowLayout<String> mAflRechargeMoney;
    @BindView(R.id.et_recharge_number)
    EditText mEtRechargeNumber;
    @BindView(R.id.cb_recharge_pay_wx)
    CheckBox mCbRechargePayWx;
    @BindView(R.id.cb_recharge_pay_zfb)
    CheckBox mCbRechargePayZfb;
    @BindView(R.id.cb_recharge_agreement)
    CheckBox mCbRechargeAgreement;
    /**
     * Read both when submitting and again when the server reply arrives, to choose the payment
     * path.
     */
    private String payType = "2";
    private MyHandler myHandler;
    /**
     * Created empty in initView and filled by rechargeOfBalanceSuc; the adapter and the click
     * listener index into this same list.
     */
    private List<String> amountLabels;

    @Override
    public RechargePresenter initPresenter() {
        return new RechargePresenter(this);
    }


    /**
     * Installs the adapter and listener; it is called only after labels exist.
     */
    private void initAutoFl() {
        mAflRechargeMoney.setAdapter(new FlowAdapter<String>(amountLabels) {
            @Override
            public View getView(int position) {
                View view = View.inflate(mContext, R.layout.afl_recharge_money_item_layout, null);
                TextView tv = view.findViewById(R.id.comments_all_afl_item);
                tv.setText(amountLabels.get(position));
                return view;
            }
        });
        //是否支持取消选中
        mAflRechargeMoney.isSelectCancel(false);
        //设置条目监听
        mAflRechargeMoney.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Strips the unit so the field holds a plain number; for example, "100元" becomes
                // "100", and the cursor moves to its end.
                mEtRechargeNumber.setText(amountLabels.get(position).replace("元", ""));
                mEtRechargeNumber.setSelection(mEtRechargeNumber.getText().toString().length());
            }
        });
    }


    @Override
    public void initView() {
        setTitleBar("充值");

        InputFilter[] filters={new CashierInputFilter()};
        mEtRechargeNumber.setFilters(filters);
        amountLabels = new ArrayList<>();

    }

    @Override
    public void requestData() {
        getPresenter().rechargeOfBalance(LoginUtils.getInstance().readUserInfo().getId());
    }

    @OnClick({R.id.ll_recharge_pay_wx, R.id.ll_recharge_pay_zfb, R.id.tv_recharge_agreement, R.id.btn_recharge, R.id.ll_recharge_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_recharge_pay_wx://微信支付
                payType = "2";
                mCbRechargePayWx.setChecked(true);
                mCbRechargePayZfb.setChecked(false);
                break;
            case R.id.ll_recharge_pay_zfb://支付宝支付
                payType = "3";
                mCbRechargePayWx.setChecked(false);
                mCbRechargePayZfb.setChecked(true);
                break;
            case R.id.ll_recharge_agreement://选择协议
                // Tapping the row toggles the checkbox, so the whole row acts as a tap target.
                mCbRechargeAgreement.setChecked(!mCbRechargeAgreement.isChecked());
                break;
            case R.id.tv_recharge_agreement://充值协议
                Bundle bundle = new Bundle();
                bundle.putString("type", "balance");
                gotoActivity(RechargeProtocolActivity.class, bundle);
                break;
            case R.id.btn_recharge://充值
                if (Check()) {
                    getPresenter().balanceRecharge(LoginUtils.getInstance().readUserInfo().getId(), mEtRechargeNumber.getText().toString().trim(), payType);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks only that the agreement is ticked and the amount is non-empty; any limit on what can
     * be typed comes from the input filter set in initView.
     */
    private boolean Check() {
        if (!mCbRechargeAgreement.isChecked()) {
            showToast("请勾选协议");
            return false;
        }
        if (CheckUtil.isEmpty(mEtRechargeNumber.getText().toString().trim())) {
            showToast("请输入需要充值的金额");
            return false;
        }
        return true;
    }

    /**
     * Static so it keeps no implicit reference to the activity. It is bound to the looper of the
     * thread that creates it in regToZFB and receives the map returned by payV2.
     */
    public static class MyHandler extends Handler {
        private WeakReference<Activity> activityWeakReference;

        /**
         * 以弱引用持有 Activity，避免 Activity 泄露。
         */
        MyHandler(Activity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // May be null if the activity has been collected; this is checked before any UI call.
            RechargeActivity activity = (RechargeActivity) activityWeakReference.get();
            @SuppressWarnings("unchecked")
            Map<String, String> map = (Map<String, String>) msg.obj;
            String resultStatus = "";
            //循环取值的过程
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (entry.getKey().equals("resultStatus")) {
                    resultStatus = entry.getValue();
                    break;
                }
            }
            if ("9000".equals(resultStatus)) {
                if (activity != null) {
                    activity.showToast("支付成功");
                    activity.gotoActivity(RechargeSuccessActivity.class);
                    activity.finish();
                }

            }
        }
    }


    private void regToZFB(final PayResultBean bean) {
        // A fresh handler is created per payment, so the message goes to the thread that called
        // regToZFB.
        myHandler = new MyHandler(this);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeActivity.this);
                // payV2 blocks until the payment flow returns, which is why it runs on a new
                // thread; the order string comes from the server reply.
                Map<String, String> result = alipay.payV2(bean.getData().getResult(), true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                myHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    private void regToWx(PayResultBean bean) {
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);
        // Without WeChat installed the user only sees a toast, and no request is sent.
        if (api.isWXAppInstalled()) {
            api.registerApp("YOUR_WECHAT_APP_ID");
            PayReq req = new PayReq();
            req.appId = bean.getData().getAppid();
            req.partnerId = bean.getData().getPartnerid();
            req.prepayId = bean.getData().getPrepayid();
            req.nonceStr = bean.getData().getNoncestr();
            // Every PayReq field is filled from the server reply; the numeric timestamp is
            // converted because the field is a String.
            req.timeStamp = String.valueOf(bean.getData().getTimestamp());
            req.packageValue = bean.getData().getPackageX();
            req.sign = bean.getData().getSign();
            // Carried along with the request as a marker for this top-up.
            req.extData = "recharge";
            api.sendReq(req);
        } else {
            showToast("请安装微信");
        }
    }

    /**
     * 余额充值
     */
    @Override
    public void balanceRechargeSuc(PayResultBean payResultBean) {
        // Payment type values other than "2" and "3" leave the reply unused.
        if ("2".equals(payType)) {
            regToWx(payResultBean);
        } else if ("3".equals(payType)) {
            regToZFB(payResultBean);
        }
    }

    /**
     * 余额充值金额列表
     */
    @Override
    public void rechargeOfBalanceSuc(RechargeOfBalanceBean rechargeOfBalanceBean) {
        // A null amount list leaves the flow layout without an adapter; each call appends to
        // amountLabels and reinstalls the adapter.
        if (null != rechargeOfBalanceBean.getAmount()) {
            for (RechargeOfBalanceBean.AmountBean amountBean : rechargeOfBalanceBean.getAmount()) {
                amountLabels.add(amountBean.getName() + "元");
            }
            initAutoFl();
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }
}
