package com.torvelio.gongjianwang.ui.common.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.common.bean.GoodsDetailsSharUrlBean;
import com.torvelio.gongjianwang.ui.common.bean.PublisherInformationBean;
import com.torvelio.gongjianwang.ui.common.bean.ReleaseDetailsBean;
import com.torvelio.gongjianwang.ui.common.contract.GoodsDetailsContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

/**
 * Repository for the goods detail screen. Every call builds its request from the shared Api
 * instance and runs it through RxResult.handleResult() before subscribing, so the observer
 * receives the unwrapped payload and not the raw response.
 */
public class GoodsDetailsModel implements GoodsDetailsContract.Repository {
    @Override
    public void getReleaseDetails(String releaseId, String user_id, RxObserver<ReleaseDetailsBean> observer) {
        // Subscription starts the request at once. This method does not choose threads; that comes
        // from the service or the handleResult transformer.
        Api.getInstance().mApiService.getReleaseDetails(releaseId,user_id)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void myReleaseDelete(String user_id, String releaseId, RxObserver<String> observer) {
        // Deletes the listing identified by releaseId for user_id. The observer gets the server's
        // plain string result.
        Api.getInstance().mApiService.myReleaseDelete(user_id,releaseId)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void myReleaseLowerFrame(String user_id, String releaseId, RxObserver<String> observer) {
        // Takes the release off the shelf without deleting it. The arguments go in the same order
        // as in the other release actions: user_id first, then releaseId.
        Api.getInstance().mApiService.myReleaseLowerFrame(user_id,releaseId)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void myReleaseReachDeal(String user_id, String releaseId, RxObserver<String> observer) {
        // Marks the release as having reached a deal.
        Api.getInstance().mApiService.myReleaseReachDeal(user_id,releaseId)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void deleteLowerShelves(String user_id, String releaseId, RxObserver<String> observer) {
        // Deletes a release that is already off the shelf, as opposed to myReleaseDelete.
        Api.getInstance().mApiService.deleteLowerShelves(user_id,releaseId)
        .compose(RxResult.handleResult())
        .subscribe(observer);
    }

    @Override
    public void collection(String userId, String releaseId, String type, RxObserver<String> observer) {
        // Unlike getReleaseDetails, the user id comes before the release id here. Keep the
        // argument order as the service expects it.
        Api.getInstance().mApiService.collection(userId,releaseId, type)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void cancelCollection(String userId, String releaseId, String type, RxObserver<String> observer) {
        // Names the favourite by the release id and type, as collection does.
        Api.getInstance().mApiService.cancelCollection(userId,releaseId, type)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void getPublisherInformation(String user_id, String release_id, RxObserver<PublisherInformationBean> observer) {
        // The argument order is user first, then release, the reverse of getReleaseDetails.
        Api.getInstance().mApiService.getPublisherInformation(user_id,release_id)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void payPublisherInformation(String user_id, String payPassword, String points, String release_id, RxObserver<PublisherInformationBean> observer) {
        // The points are passed through as a string without parsing. The payment result returns
        // the publisher information bean.
        Api.getInstance().mApiService.payPublisherInformation(user_id,payPassword,points,release_id)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void getGoodsDetailsSharUrl(String user_id, String release_id, RxObserver<GoodsDetailsSharUrlBean> observer) {
        // Fetches the share URL for a release. The same user-then-release order applies.
        Api.getInstance().mApiService.getGoodsDetailsSharUrl(user_id,release_id)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }
}
