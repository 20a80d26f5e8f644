/*
 * Declares the presenter, repository and view roles for a user's own releases: a typed list fetch,
 * plus three actions on one release, each keyed by user id and release id.
 */
package com.torvelio.gongjianwang.ui.mine.contract;

import com.torvelio.gongjianwang.ui.mine.bean.MyReleaseBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface MyReleaseContract {

    interface Presenter extends BasePresenter {
        void getSupplyDemandList(String userId,String type,int index);
        void myReleaseReachDeal(String userId,String releaseId);
        void myReleaseLowerFrame(String userId,String releaseId);
        void myReleaseDelete(String userId,String releaseId);
    }

    interface Repository extends BaseModel {
        void getSupplyDemandList(String userId,String type,int index,RxObserver<MyReleaseBean> observer);
        /**
         * All three release actions report a String result, but their view callbacks take no
         * arguments, so only success reaches the view.
         */
        void myReleaseReachDeal(String userId,String releaseId,RxObserver<String> observer);
        void myReleaseLowerFrame(String userId,String releaseId,RxObserver<String> observer);
        void myReleaseDelete(String userId,String releaseId,RxObserver<String> observer);
    }

    interface View extends BaseView {
        void getSupplyDemandListSuc(MyReleaseBean myReleasebean);
        /**
         * Only the list fetch has a failure callback that carries a message.
         */
        void getSupplyDemandListFail(String msg);
        void myReleaseReachDealSuc();
        void myReleaseLowerFrameSuc();
        void myReleaseDeleteSuc();
    }
}
