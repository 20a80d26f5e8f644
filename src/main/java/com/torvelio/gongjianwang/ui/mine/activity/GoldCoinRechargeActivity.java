/*
 * Lets the user pick a coin package from a grid, choose WeChat or Alipay, accept an agreement, and
 * start a payment for the chosen package's price. Packages arrive from GoldCoinRechargePresenter
 * after requestData and are added to a grid adapter; index holds the selected position and payType
 * the channel. When order data returns, goldCoinRechargeSuc hands it to the WeChat SDK or runs
 * Alipay's PayTask on a background thread. That thread's result comes back through a static
 * handler which, on success, posts two events, opens RechargeSuccessActivity and finishes.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.event.EventBean;
import com.torvelio.gongjianwang.ui.common.bean.PayResultBean;
import com.torvelio.gongjianwang.ui.mine.bean.GoldCoinRechargeBean;
import com.torvelio.gongjianwang.ui.mine.bean.GoldCoinRechargeMoneyBean;
import com.torvelio.gongjianwang.ui.mine.contract.GoldCoinRechargeContract;
import com.torvelio.gongjianwang.ui.mine.presenter.GoldCoinRechargePresenter;
import com.torvelio.gongjianwang.util.LoginUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseActivity;
import com.yang.base.widgets.GridViewScroll;
import com.yang.base.widgets.RCRelativeLayout;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GoldCoinRechargeActivity extends BaseActivity<GoldCoinRechargePresenter> implements GoldCoinRechargeContract.View {

    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.gvs_gold_coin_recharge)
    GridViewScroll mGvsGoldCoinRecharge;
    @BindView(R.id.cb_recharge_pay_wx)
    CheckBox mCbRechargePayWx;
    @BindView(R.id.cb_recharge_pay_zfb)
    CheckBox mCbRechargePayZfb;
    @BindView(R.id.cb_recharge_agreement)
    CheckBox mCbRechargeAgreement;
    private BaseCommonAdapter<GoldCoinRechargeBean> commonAdapter;
    /**
     * The selected grid position, where -1 means none; that value blocks the recharge button, and
     * convert highlights only the cell whose position equals it.
     */
    private int index = -1;
    /**
     * "2" selects the WeChat path and "3" the Alipay path in goldCoinRechargeSuc; it starts as
     * "2".
     */
    private String payType = "2";
    /**
     * Created anew for each Alipay payment in regToZFB and read by the payment thread to post its
     * result.
     */
    private MyHandler myHandler;

    @Override
    public GoldCoinRechargePresenter initPresenter() {
        return new GoldCoinRechargePresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("充值");
        initAdapter();
    }

    private void initAdapter() {
        commonAdapter = new BaseCommonAdapter<GoldCoinRechargeBean>(mContext, R.layout.gv_gold_coin_recharge_item_layout) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, GoldCoinRechargeBean goldCoinRechargeBean, int i) {
                LinearLayout mLlGoldCoinRechargeItem = baseViewHolder.getView(R.id.ll_gold_coin_recharge_item);
                // The whole grid redraws on each selection, so every cell resets its style here;
                // with index 2, cell 2 gets the filled background and white text while all others
                // get the outlined style.
                if (i == index) {
                    mLlGoldCoinRechargeItem.setBackgroundResource(R.drawable.bg_theme_5dp);
                    baseViewHolder.setTextColorRes(R.id.tv_gold_coin_recharge_number, R.color.white);
                    baseViewHolder.setTextColorRes(R.id.tv_gold_coin_recharge_price, R.color.white);
                } else {
                    mLlGoldCoinRechargeItem.setBackgroundResource(R.drawable.bg_theme_frame_5dp);
                    baseViewHolder.setTextColorRes(R.id.tv_gold_coin_recharge_number, R.color.light_black);
                    baseViewHolder.setTextColorRes(R.id.tv_gold_coin_recharge_price, R.color.gray);
                }
                baseViewHolder.setText(R.id.tv_gold_coin_recharge_number, goldCoinRechargeBean.getNumber() + "币");
                baseViewHolder.setText(R.id.tv_gold_coin_recharge_price, "¥" + goldCoinRechargeBean.getPrice());
                RCRelativeLayout rclGoldCoinRechargeItem = baseViewHolder.getView(R.id.rcl_gold_coin_recharge_item);
                // Only position 0 shows the rcl_gold_coin_recharge_item layout, whatever is
                // selected.
                if (i == 0) rclGoldCoinRechargeItem.setVisibility(View.VISIBLE);
                else rclGoldCoinRechargeItem.setVisibility(View.GONE);
            }
        };
        mGvsGoldCoinRecharge.setAdapter(commonAdapter);
        mGvsGoldCoinRecharge.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only records the position and redraws; nothing is charged until the recharge
                // button is pressed.
                index = i;
                commonAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void requestData() {
        getPresenter().goldCoinRechargeMoney();
    }

    @OnClick({R.id.tv_recharge_agreement, R.id.ll_recharge_agreement, R.id.btn_recharge, R.id.ll_recharge_pay_wx, R.id.ll_recharge_pay_zfb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge_agreement:
                Bundle mBundle = new Bundle();
                mBundle.putString("type", "typeGold");
                gotoActivity(RechargeProtocolActivity.class, mBundle);
                break;
            case R.id.ll_recharge_agreement:
                // Tapping the row toggles the checkbox, so the whole row acts as its touch area.
                mCbRechargeAgreement.setChecked(!mCbRechargeAgreement.isChecked());
                break;
            case R.id.btn_recharge:
                // The agreement is checked first and a selected package second; either failure
                // shows a toast and sends no order.
                if (mCbRechargeAgreement.isChecked()) {
                    if (index >= 0) {
                        // The price, not the coin count, is what the presenter receives.
                        String price = commonAdapter.getAllData().get(index).getPrice();
                        getPresenter().goldCoinRecharge(LoginUtils.getInstance().readUserInfo().getId(), price, payType);
                    } else showToast("请选择需要充值的金币数量");
                } else showToast("请勾选协议");
                break;
            // Both pay rows set payType and force the two checkboxes into opposite states, so the
            // boxes behave as a radio pair.
            case R.id.ll_recharge_pay_wx:
                payType = "2";
                mCbRechargePayWx.setChecked(true);
                mCbRechargePayZfb.setChecked(false);
                break;
            case R.id.ll_recharge_pay_zfb:
                payType = "3";
                mCbRechargePayWx.setChecked(false);
                mCbRechargePayZfb.setChecked(true);
                break;
        }
    }

    @Override
    public void goldCoinRechargeSuc(PayResultBean payResultBean) {
        // payType is read when the order response arrives, not when the request was sent.
        if ("2".equals(payType)) {
            regToWx(payResultBean);
        } else if ("3".equals(payType)) {
            regToZFB(payResultBean);
        }
    }

    @Override
    public void goldCoinRechargeMoneySuc(GoldCoinRechargeMoneyBean goldCoinRechargeMoneyBean) {
        // A null or empty list adds nothing; otherwise each entry is wrapped and passed to addData
        // as one package.
        if (goldCoinRechargeMoneyBean.getRes() != null && goldCoinRechargeMoneyBean.getRes().size() > 0) {
            for (GoldCoinRechargeMoneyBean.ResBean resBean : goldCoinRechargeMoneyBean.getRes()) {
                GoldCoinRechargeBean goldCoinRechargeBean = new GoldCoinRechargeBean(resBean.getNames(), resBean.getName());
                commonAdapter.addData(goldCoinRechargeBean);
            }
        }
    }

    private void regToZFB(final PayResultBean bean) {
        // The handler holds the activity only weakly, so the success actions are skipped if the
        // activity has been collected before the result returns.
        myHandler = new MyHandler(this);

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(GoldCoinRechargeActivity.this);
                // payV2 blocks until the payment flow ends, which is why it runs off the main
                // thread; true asks the SDK to show its loading indicator.
                Map<String, String> result = alipay.payV2(bean.getData().getResult(), true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Sending through the handler moves result handling back to the thread that
                // created myHandler.
                myHandler.sendMessage(msg);
            }
        };
        // Run the payment on a background thread
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void regToWx(PayResultBean bean) {
        final String appID = "YOUR_WECHAT_APP_ID";
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);
        // If the app is not installed, only a toast is shown and no request is sent.
        if (api.isWXAppInstalled()) {
            // The app id is registered with the SDK before sendReq, while the request itself
            // carries the appid returned by the server.
            api.registerApp(appID);
            PayReq request = new PayReq();
            request.appId = bean.getData().getAppid();
            request.partnerId = bean.getData().getPartnerid();
            request.prepayId = bean.getData().getPrepayid();
            request.nonceStr = bean.getData().getNoncestr();
            // PayReq.timeStamp is a String, so the server value is converted with String.valueOf.
            request.timeStamp = String.valueOf(bean.getData().getTimestamp());
            request.packageValue = bean.getData().getPackageX();
            request.sign = bean.getData().getSign();
            // extData is returned in the SDK's payment response, so this value marks the response
            // as belonging to a coin recharge.
            request.extData = "goldCoinRecharge";
            api.sendReq(request);
        } else showToast("请安装微信");
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gold_coin_recharge;
    }

    /**
     * Static and holding only a weak reference, so a queued payment result does not keep the
     * activity alive.
     */
    public static class MyHandler extends Handler {
        private WeakReference<Activity> activityWeakReference;

        MyHandler(Activity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            GoldCoinRechargeActivity activity = (GoldCoinRechargeActivity) activityWeakReference.get();
            Map<String, String> result = (Map<String, String>) msg.obj;
            String status = "";
            // Searches the map for the resultStatus key; if it is absent, status stays empty and
            // nothing further happens.
            for (Map.Entry<String, String> entry : result.entrySet()) {
                if (entry.getKey().equals("resultStatus")) {
                    status = entry.getValue();
                    break;
                }
            }
            // Only "9000" takes the success path; any other status, or a collected activity, ends
            // without a toast.
            if ("9000".equals(status)) {
                if (activity != null) {
                    activity.showToast("支付成功");
                    // Two events with codes 8 and 3 reach EventBus subscribers before the screen
                    // is left.
                    EventBus.getDefault().post(new EventBean((byte) 8));
                    EventBus.getDefault().post(new EventBean((byte) 3));
                    activity.gotoActivity(RechargeSuccessActivity.class);
                    activity.finish();
                }
            }
        }
    }
}
