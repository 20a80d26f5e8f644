package com.torvelio.gongjianwang.ui.common.contract;

import com.torvelio.gongjianwang.ui.common.bean.GoodsDetailsSharUrlBean;
import com.torvelio.gongjianwang.ui.common.bean.PublisherInformationBean;
import com.torvelio.gongjianwang.ui.common.bean.ReleaseDetailsBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

/**
 * MVP contract for the goods detail screen: the View gets one callback per successful action, the
 * Presenter takes the screen's requests, and the Repository delivers results through an
 * RxObserver.
 */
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
         * Called after paying to see the publisher's contact details; a failed payment goes to
         * payPublisherInformationFail instead, so the screen can handle it apart from other
         * errors.
         */
        void payPublisherInformationSuc(PublisherInformationBean itemBean);

        void payPublisherInformationFail(String msg);
    }

    interface Presenter extends BasePresenter{
        void getReleaseDetails(String token,String postMsg_id);
        void deleteLowerShelves(String token,String postMsg_id);

        void collection(String token,String userId,String postMsg_id);
        void cancelCollection(String token,String userId,String postMsg_id);
        void myReleaseLowerFrame(String token,String postMsg_id);
        void myReleaseReachDeal(String token,String postMsg_id);
        void myReleaseDelete(String token,String postMsg_id);
        void getGoodsDetailsSharUrl(String token,String postMsg_id);
        void getPublisherInformation(String token,String postMsg_id);

        /**
         * The argument named s is passed on to the repository unchanged; its meaning depends on
         * the presenter's caller.
         */
        void payPublisherInformation(String token, String s, String postMsg_id, String pay_password);
    }

    interface Repository extends BaseModel {
        void getReleaseDetails(String token,String postMsg_id,RxObserver<ReleaseDetailsBean> observer);
        /**
         * Actions that only report success deliver a String, which the View callbacks drop, so
         * they carry no data.
         */
        void deleteLowerShelves(String token,String postMsg_id,RxObserver<String> observer);
        void collection(String token,String userId,String postMsg_id,RxObserver<String> observer);
        void cancelCollection(String token,String userId,String postMsg_id,RxObserver<String> observer);
        void myReleaseLowerFrame(String token,String postMsg_id, RxObserver<String> observer);
        void myReleaseReachDeal(String token,String postMsg_id, RxObserver<String> observer);
        void myReleaseDelete(String token,String postMsg_id, RxObserver<String> observer);
        void getGoodsDetailsSharUrl(String token,String postMsg_id, RxObserver<GoodsDetailsSharUrlBean> observer);
        void getPublisherInformation(String token,String postMsg_id, RxObserver<PublisherInformationBean> observer);

        void payPublisherInformation(String token, String s, String postMsg_id, String pay_password, RxObserver<PublisherInformationBean> observer);
    }
}
