/*
 * Lists a member's favourites page by page, filtered by type, and cancels favourites by ids and
 * type. The list has success and failure callbacks; cancelling observes a String but reports
 * success to the View with no data.
 */
package com.torvelio.gongjianwang.ui.mine.contract;

import com.torvelio.gongjianwang.ui.mine.bean.MyCollectionBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface MyCollectionContract {

    interface View extends BaseView {
        //获取收藏夹列表接口
        void getCollectionListSuc(MyCollectionBean model);

        void getCollectionListFail(String msg);


        //取消收藏接口
        void cancelCollectionSuc();
    }

    interface Presenter extends BasePresenter {
        void getCollectionList(String memberId, String type, int page);

        /**
         * Type travels with the ids here just as it does with the list call, and the ids share one
         * String.
         */
        void cancelCollection(String memberId, String ids, String type);

    }

    interface Repository extends BaseModel {

        //获取收藏夹列表接口
        void getCollectionList(String memberId, String type, int page, RxObserver<MyCollectionBean> observer);

        //取消收藏接口
        void cancelCollection(String memberId, String ids, String type, RxObserver<String> observer);

    }
}
