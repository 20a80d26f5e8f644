/*
 * Forwards the user's own posting list and the actions on one posting to the shared API service,
 * keeping no state of its own. Each method builds the request, composes it with
 * RxResult.handleResult() typed to the expected result and subscribes the caller's observer, so
 * the outcome reaches only that observer.
 */
package com.torvelio.gongjianwang.ui.mine.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.mine.bean.MyReleaseBean;
import com.torvelio.gongjianwang.ui.mine.contract.MyReleaseContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

public class MyReleaseModel implements MyReleaseContract.Repository {
    @Override
    public void getSupplyDemandList(String user_id, String type, int page, RxObserver<MyReleaseBean> observer) {
        // The type and page are passed through as given; nothing here checks or adjusts the page
        // number.
        Api.getInstance().mApiService.getSupplyDemandList(user_id, type, page).compose(RxResult.<MyReleaseBean>handleResult()).subscribe(observer);

    }

    @Override
    public void myReleaseDelete(String user_id, String id, RxObserver<String> observer) {
        Api.getInstance().mApiService.myReleaseDelete(user_id, id).compose(RxResult.<String>handleResult()).subscribe(observer);

    }

    @Override
    public void myReleaseLowerFrame(String user_id, String id, RxObserver<String> observer) {
        // Delete, lower-frame and reach-deal all take the same user id and post id and report a
        // plain string result.
        Api.getInstance().mApiService.myReleaseLowerFrame(user_id, id).compose(RxResult.<String>handleResult()).subscribe(observer);

    }

    @Override
    public void myReleaseReachDeal(String user_id, String id, RxObserver<String> observer) {
        Api.getInstance().mApiService.myReleaseReachDeal(user_id,id).compose(RxResult.<String>handleResult()).subscribe(observer);
    }
}
