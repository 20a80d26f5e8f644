package com.torvelio.gongjianwang.ui.mine.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.mine.bean.MyReleaseBean;
import com.torvelio.gongjianwang.ui.mine.contract.MyReleaseContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

/**
 * Repository for the user's own supply and demand posts; each call builds one request, unwraps it
 * through RxResult.handleResult and hands the outcome to the given observer.
 */
public class MyReleaseModel implements MyReleaseContract.Repository {
    @Override
    public void getSupplyDemandList(String token, String type, int page, RxObserver<MyReleaseBean> observer) {
        // Page and type go to the server unchanged, so paging rules and accepted type values are
        // the server's.
        Api.getInstance().mApiService.getSupplyDemandList(token, type, page).compose(RxResult.<MyReleaseBean>handleResult()).subscribe(observer);

    }

    @Override
    public void myReleaseDelete(String token, String id, RxObserver<String> observer) {
        Api.getInstance().mApiService.myReleaseDelete(token, id).compose(RxResult.<String>handleResult()).subscribe(observer);

    }

    @Override
    public void myReleaseLowerFrame(String token, String id, RxObserver<String> observer) {
        // Delete, lower-frame and reach-deal all take the same token and post id and report a
        // plain string result.
        Api.getInstance().mApiService.myReleaseLowerFrame(token, id).compose(RxResult.<String>handleResult()).subscribe(observer);

    }

    @Override
    public void myReleaseReachDeal(String token, String id, RxObserver<String> observer) {
        Api.getInstance().mApiService.myReleaseReachDeal(token,id).compose(RxResult.<String>handleResult()).subscribe(observer);
    }
}
