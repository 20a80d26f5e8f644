/*
 * Fetches page p of the posts matching subscription subId for user userId. The ApiService call
 * passes through RxResult.handleResult, which yields the typed SubscribeDetailsBean, and the
 * caller's observer is subscribed to that result.
 */
package com.torvelio.gongjianwang.ui.subscribe.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.subscribe.bean.SubscribeDetailsBean;
import com.torvelio.gongjianwang.ui.subscribe.contract.SubscribeDetailsContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

/**
 * Repository of the subscription details.
 */
public class SubscribeDetailsModel implements SubscribeDetailsContract.Repository {
    @Override
    public void getSubInfo(String userId, String subId, int p, RxObserver<SubscribeDetailsBean> observer) {
        Api.getInstance().mApiService.getSubInfo(userId, subId, p)
                .compose(RxResult.<SubscribeDetailsBean>handleResult())
                .subscribe(observer);
    }
}
