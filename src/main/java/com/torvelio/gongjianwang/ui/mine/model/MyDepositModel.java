/*
 * Wraps the deposit refund calls of the shared Api service: loading the refund reasons and asking
 * for the deposit back. Each reply passes through RxResult.handleResult to the caller's observer.
 */
package com.torvelio.gongjianwang.ui.mine.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.mine.bean.BackCashBean;
import com.torvelio.gongjianwang.ui.mine.bean.DepositReasonBean;
import com.torvelio.gongjianwang.ui.mine.contract.MyDepositContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

public class MyDepositModel implements MyDepositContract.Repository{
    @Override
    public void getDepositReason(RxObserver<DepositReasonBean> observer) {
        // Takes no user id and returns a DepositReasonBean.
        Api.getInstance().mApiService.getDepositReason()
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void backCash(String user_id, String causes_id, RxObserver<BackCashBean> observer) {
        // causes_id is a String sent with the user id, and the reply is a BackCashBean.
        Api.getInstance().mApiService.backCash(user_id, causes_id)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }
}
