/*
 * Fetches the gold recharge agreement and the balance recharge agreement. Both requests take no
 * parameters and return UserProtocolBean, and each is composed with RxResult.handleResult() and
 * delivered to the caller's observer.
 */
package com.torvelio.gongjianwang.ui.mine.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.common.bean.UserProtocolBean;
import com.torvelio.gongjianwang.ui.mine.contract.RechargeProtocolContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

public class RechargeProtocolModel implements RechargeProtocolContract.Repository{
    @Override
    public void goldRechargeProtocol(RxObserver<UserProtocolBean> observer) {
        Api.getInstance().mApiService.goldRechargeProtocol().compose(RxResult.<UserProtocolBean>handleResult()).subscribe(observer);

    }

    /**
     * No state is kept, so the two calls may be made in any order.
     */
    @Override
    public void balanceRechargeProtocol(RxObserver<UserProtocolBean> observer) {
        Api.getInstance().mApiService.balanceRechargeProtocol().compose(RxResult.<UserProtocolBean>handleResult()).subscribe(observer);

    }
}
