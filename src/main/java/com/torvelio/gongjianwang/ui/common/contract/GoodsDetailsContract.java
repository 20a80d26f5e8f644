/*
 * Declares the MVP contract for a released item's details. The View receives one callback per
 * finished request, the Presenter exposes the requests, and the Repository performs them,
 * reporting each result to an RxObserver passed as the last argument. Every Presenter method has a
 * Repository counterpart with the same parameters in the same order plus that observer, so adding
 * a request means touching all three interfaces. Calls with no payload to read use
 * RxObserver<String>, while the detail, share-link and publisher calls carry typed beans.
 */
package com.torvelio.gongjianwang.ui.common.contract;

import com.torvelio.gongjianwang.ui.common.bean.GoodsDetailsSharUrlBean;
import com.torvelio.gongjianwang.ui.common.bean.PublisherInformationBean;
import com.torvelio.gongjianwang.ui.common.bean.ReleaseDetailsBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface GoodsDetailsContract {
    interface View extends BaseView{
        void getReleaseDetailsSuc(ReleaseDetailsBean bean);

        void deleteLowerShelvesSuc();

        void collectionSuc();

        void cancelCollectionSuc();

        void myReleaseLowerFrameSuc();

        void myReleaseReachDealSuc();

        void myReleaseDeleteSuc();
        void getGoodsDetailsSharUrlSuc(GoodsDetailsSharUrlBean bean);

        void getPublisherInformationSuc(PublisherInformationBean bean);

        /**
         * Paying for publisher information is the only request here with a separate failure
         * callback, which receives a message string; the other requests declare only success
         * callbacks.
         */
        void payPublisherInformationSuc(PublisherInformationBean itemBean);

        void payPublisherInformationFail(String msg);
    }

    interface Presenter extends BasePresenter{
        /**
         * getReleaseDetails takes releaseId before user_id, unlike every other method here, which
         * puts user_id first; both are strings, so swapping them still compiles.
         */
        void getReleaseDetails(String releaseId,String user_id);
        void deleteLowerShelves(String user_id,String releaseId);

        void collection(String user_id,String releaseId,String type);
        void cancelCollection(String user_id,String releaseId,String type);
        void myReleaseLowerFrame(String user_id,String releaseId);
        void myReleaseReachDeal(String user_id,String releaseId);
        void myReleaseDelete(String user_id,String releaseId);
        void getGoodsDetailsSharUrl(String user_id,String releaseId);
        void getPublisherInformation(String user_id,String releaseId);

        /**
         * points is passed on to the repository unchanged, as the price in gold coins the
         * payment sheet showed.
         */
        void payPublisherInformation(String user_id, String payPassword, String points, String releaseId);
    }

    interface Repository extends BaseModel {
        void getReleaseDetails(String releaseId,String user_id,RxObserver<ReleaseDetailsBean> observer);
        void deleteLowerShelves(String user_id,String releaseId,RxObserver<String> observer);
        void collection(String user_id,String releaseId,String type,RxObserver<String> observer);
        void cancelCollection(String user_id,String releaseId,String type,RxObserver<String> observer);
        void myReleaseLowerFrame(String user_id,String releaseId, RxObserver<String> observer);
        void myReleaseReachDeal(String user_id,String releaseId, RxObserver<String> observer);
        void myReleaseDelete(String user_id,String releaseId, RxObserver<String> observer);
        void getGoodsDetailsSharUrl(String user_id,String releaseId, RxObserver<GoodsDetailsSharUrlBean> observer);
        void getPublisherInformation(String user_id,String releaseId, RxObserver<PublisherInformationBean> observer);

        /**
         * Same argument order as the Presenter's payPublisherInformation, with the observer typed
         * to PublisherInformationBean to match payPublisherInformationSuc.
         */
        void payPublisherInformation(String user_id, String payPassword, String points, String releaseId, RxObserver<PublisherInformationBean> observer);
    }
}
