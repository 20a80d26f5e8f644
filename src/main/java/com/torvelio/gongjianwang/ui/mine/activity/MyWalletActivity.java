/*
 * Wallet screen: it requests the user's balance through MyWalletPresenter and shows the balance
 * and the bank card count, with entries leading to recharge, bank cards and withdrawal. The title
 * bar's right text opens PurseDetailActivity with type "balance". The EventBus subscriber reloads
 * the balance when an EventBean with flag 4 is posted, so other screens can trigger a refresh by
 * posting that flag.
 */
package com.torvelio.gongjianwang.ui.mine.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.event.EventBean;
import com.torvelio.gongjianwang.ui.mine.bean.MyBalanceBean;
import com.torvelio.gongjianwang.ui.mine.contract.MyWalletContract;
import com.torvelio.gongjianwang.ui.mine.presenter.MyWalletPresenter;
import com.torvelio.gongjianwang.util.LoginUtils;
import com.yang.base.annotation.BindEventBus;
import com.yang.base.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的钱包
 */
@BindEventBus
public class MyWalletActivity extends BaseActivity<MyWalletPresenter> implements MyWalletContract.View {
    @BindView(R.id.tv_my_balance)
    TextView tvMyBalance;
    @BindView(R.id.tv_my_wallet_bank_card_number)
    TextView tvMyWalletBankCardNumber;

    /**
     * Filled only by myBalanceSuc, and only when the reply's cash_money_status status equals "2".
     */
    private String audit_id;
    /**
     * Last status read from cash_money_status; kept from an earlier reply when the new reply has
     * no such object.
     */
    private String state;

    @Override
    public MyWalletPresenter initPresenter() {
        return new MyWalletPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public void initView() {
        setTitleBar("我的钱包");
        title_bar_right_tv.setText("明细");
        title_bar_right_tv.setVisibility(View.VISIBLE);
        title_bar_right_tv.setTextColor(ContextCompat.getColor(mContext, R.color.light_black));
        title_bar_right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("type","balance");
                gotoActivity(PurseDetailActivity.class,bundle);
            }
        });
    }

    @Override
    public void requestData() {
        // The user id is read from the stored login info on each call, so a refresh triggered by
        // an event uses the current user.
        getPresenter().myBalance(LoginUtils.getInstance().readUserInfo().getId());
    }

    @OnClick({R.id.ll_my_wallet_recharge, R.id.ll_my_wallet_bank_card, R.id.tv_my_wallet_put_forward})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_my_wallet_recharge:
                gotoActivity(RechargeActivity.class);
                break;
            case R.id.ll_my_wallet_bank_card:
                gotoActivity(BankCardActivity.class);
                break;
            case R.id.tv_my_wallet_put_forward:
                gotoActivity(PutForwardActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void myBalanceSuc(MyBalanceBean bean) {
        tvMyBalance.setText(bean.getBalance());
        tvMyWalletBankCardNumber.setText(String.format("%s张", bean.getBank()));
        // A missing cash_money_status leaves state and audit_id unchanged from any earlier reply.
        if (bean.getCash_money_status() != null) {
            state = bean.getCash_money_status().getStatus();
            if ("2".equals(bean.getCash_money_status().getStatus())){
                audit_id = bean.getCash_money_status().getAudit_id();
            }
        }
    }

    @Override
    public void showErrorMsg(String s) {
        showToast(s);
    }

    /**
     * Runs on the main thread so it may touch views; events with any other flag are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Refresh(EventBean eventBean){
        int flag = eventBean.getFlag();
        if (4==flag){
            requestData();
        }
    }
}
