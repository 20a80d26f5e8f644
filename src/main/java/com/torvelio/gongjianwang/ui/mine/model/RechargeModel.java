/*
 * Starts a balance top-up and reads the user's recharge-related balance data through the shared
 * API service, each call composed with RxResult.handleResult() and delivered to the caller's
 * observer.
 */
package com.torvelio.gongjianwang.ui.mine.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.common.bean.PayResultBean;
import com.torvelio.gongjianwang.ui.mine.bean.RechargeOfBalanceBean;
import com.torvelio.gongjianwang.ui.mine.contract.RechargeContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

public class RechargeModel implements RechargeContract.Repository{
    @Override
    public void balanceRecharge(String user_id, String total_amount, String type, RxObserver<PayResultBean> observer) {
        // The amount travels as a string together with a type value, both forwarded unchecked, and
        // the reply is a PayResultBean.
        Api.getInstance().mApiService.balanceRecharge(user_id,total_amount,type).compose(RxResult.<PayResultBean>handleResult()).subscribe(observer);

    }

    @Override
    public void rechargeOfBalance(String user_id, RxObserver<RechargeOfBalanceBean> observer) {
        Api.getInstance().mApiService.rechargeOfBalance(user_id).compose(RxResult.<RechargeOfBalanceBean>handleResult()).subscribe(observer);
    }
}
