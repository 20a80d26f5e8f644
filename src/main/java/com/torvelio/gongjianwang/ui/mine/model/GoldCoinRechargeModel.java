/*
 * Wraps the gold coin calls of the shared Api service: loading the recharge amounts and placing a
 * recharge with a pay method. Each reply passes through RxResult.handleResult to the caller's
 * observer. Nothing in this class enforces the order between the two calls.
 */
package com.torvelio.gongjianwang.ui.mine.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.common.bean.PayResultBean;
import com.torvelio.gongjianwang.ui.mine.bean.GoldCoinRechargeMoneyBean;
import com.torvelio.gongjianwang.ui.mine.contract.GoldCoinRechargeContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

/**
 * Repository for gold coin recharge. It loads the price options first, then submits the chosen
 * amount and pay method.
 */
public class GoldCoinRechargeModel implements GoldCoinRechargeContract.Repository{
    @Override
    public void goldCoinRecharge(String user_id, String amount, String pay_method, RxObserver<PayResultBean> observer) {
        // amount and pay_method are sent as Strings with no checks, and the reply is a
        // PayResultBean.
        Api.getInstance().mApiService.goldCoinRecharge(user_id, amount, pay_method)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void goldCoinRechargeMoney(RxObserver<GoldCoinRechargeMoneyBean> observer) {
        // No user id is sent, so the amounts returned are the same for every caller of this
        // method.
        Api.getInstance().mApiService.goldCoinRechargeMoney()
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }
}
