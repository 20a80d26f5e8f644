package com.torvelio.gongjianwang.ui.mine.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.mine.bean.MyBalanceBean;
import com.torvelio.gongjianwang.ui.mine.contract.MyWalletContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

/**
 * Wallet repository; the method is named after the endpoint it calls.
 */
public class MyWalletModel implements MyWalletContract.Repository{

    @Override
    public void myBalance(String user_id, RxObserver<MyBalanceBean> observer) {
        // Only the user id is sent; the balance arrives as a MyBalanceBean.
        Api.getInstance().mApiService.myBalance(user_id).compose(RxResult.<MyBalanceBean>handleResult()).subscribe(observer);
    }
}
