/*
 * Each method starts one request on the shared Api instance's ApiService, pipes it through
 * RxResult.handleResult to unwrap the typed payload, and subscribes the observer that
 * SubscribePresenter supplies, so results and errors arrive only through that observer. The three
 * lookups (regions, first-level categories and second-level categories) feed the steps of adding a
 * subscription; the other methods create, list, delete and edit subscriptions. No state is kept
 * between calls.
 */
package com.torvelio.gongjianwang.ui.subscribe.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.subscribe.bean.SubscribeBean;
import com.torvelio.gongjianwang.ui.subscribe.contract.SubscribeContract;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.MoreClassificationOneBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.MoreClassificationTwoBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.RegionBean;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

/**
 * Repository of the subscription screens; arguments go to ApiService by position.
 */
public class SubscribeModel implements SubscribeContract.Repository {
    @Override
    public void getRegionList(RxObserver<RegionBean> observer) {
        Api.getInstance().mApiService.getRegionList()
                .compose(RxResult.<RegionBean>handleResult())
                .subscribe(observer);
    }

    @Override
    public void getFirstClassClassification(RxObserver<MoreClassificationOneBean> observer) {
        Api.getInstance().mApiService.getFirstClassClassification()
                .compose(RxResult.<MoreClassificationOneBean>handleResult())
                .subscribe(observer);
    }

    @Override
    public void getTwoLevelClassification(String catId, RxObserver<MoreClassificationTwoBean> observer) {
        // The second argument is always the fixed string "1"; only catId varies between calls.
        Api.getInstance().mApiService.getTwoLevelClassification(catId, "1")
                .compose(RxResult.<MoreClassificationTwoBean>handleResult())
                .subscribe(observer);
    }

    /**
     * Creates a subscription: (uid, city ad code, comma-separated second-level ids).
     */
    @Override
    public void memberSubscription(String userId, String cityAdCode, String cateIds, RxObserver<String> observer) {
        Api.getInstance().mApiService.memberSubscription(userId, cityAdCode, cateIds)
                .compose(RxResult.<String>handleResult())
                .subscribe(observer);
    }

    @Override
    public void getSubscriptionList(String userId, int p, RxObserver<SubscribeBean> observer) {
        Api.getInstance().mApiService.getSubscriptionList(userId, p)
                .compose(RxResult.<SubscribeBean>handleResult())
                .subscribe(observer);
    }

    @Override
    public void deleteSubscription(String userId, String subId, RxObserver<String> observer) {
        // The write calls (create, delete and edit) are typed as String, but SubscribePresenter
        // ignores that payload and acts only on success or failure.
        Api.getInstance().mApiService.deleteSubscription(userId, subId)
                .compose(RxResult.<String>handleResult())
                .subscribe(observer);
    }

    /**
     * Takes cateId before subId, as the contract declares; ApiService wants the subscription id
     * first.
     */
    @Override
    public void editSubscription(String userId, String cateId, String subId, RxObserver<String> observer) {
        // Example: presenter.editSubscription("u", "s", "c") calls this method as ("u", "c", "s"),
        // and ApiService then receives ("u", "s", "c").
        Api.getInstance().mApiService.editSubscription(userId, subId, cateId)
                .compose(RxResult.<String>handleResult())
                .subscribe(observer);
    }
}
