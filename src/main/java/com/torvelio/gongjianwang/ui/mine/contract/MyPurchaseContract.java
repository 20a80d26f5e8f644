/*
 * Declares the presenter, repository and view roles for the purchase list, pairing each presenter
 * call with a repository call that adds an RxObserver for the result.
 */
package com.torvelio.gongjianwang.ui.mine.contract;

import com.torvelio.gongjianwang.ui.mine.bean.MyPurchaseBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface MyPurchaseContract {

    interface Presenter extends BasePresenter {
        void getMyPurchaseList(String userId, String type, int index);
        void deleteMyPurchase(String userId,String purchaseId);
    }

    interface Repository extends BaseModel {
        void getMyPurchaseList(String userId, String type, int index, RxObserver<MyPurchaseBean> observer);
        void deleteMyPurchase(String userId,String purchaseId,RxObserver<String> observer);
    }

    interface View extends BaseView {
        void getMyPurchaseListSuc(MyPurchaseBean bean);
        void getMyPurchaseListFail(String msg);
        /**
         * The String result of a delete is not passed on, because this callback takes no
         * arguments; only list loading has a failure callback here.
         */
        void deleteMyPurchaseSuc();
    }
}
