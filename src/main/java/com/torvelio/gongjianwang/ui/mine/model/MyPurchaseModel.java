/*
 * Wraps two purchase order calls of the shared Api service: a paged list filtered by type and
 * deletion of orders. Each reply goes through RxResult.handleResult to the caller's observer.
 */
package com.torvelio.gongjianwang.ui.mine.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.mine.bean.MyPurchaseBean;
import com.torvelio.gongjianwang.ui.mine.contract.MyPurchaseContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

public class MyPurchaseModel implements MyPurchaseContract.Repository{
    @Override
    public void getMyPurchaseList(String user_id, String type, int page, RxObserver<MyPurchaseBean> observer) {
        // type and page are forwarded unchanged; the caller keeps the page count.
        Api.getInstance().mApiService.getMyPurchaseList(user_id, type, page)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void deleteMyPurchase(String user_id, String order_ids, RxObserver<String> observer) {
        // order_ids is one String; how several ids are joined is left to the caller.
        Api.getInstance().mApiService.deleteMyPurchase(user_id, order_ids)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }
}
