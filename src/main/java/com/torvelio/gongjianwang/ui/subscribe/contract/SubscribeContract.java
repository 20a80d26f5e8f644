/*
 * Defines the MVP contract for managing subscriptions. Presenter methods start a request. Each one
 * maps to a Repository method that reports its result to an RxObserver. The matching View callback
 * then receives the parsed bean or a success signal. Region and first- and second-level category
 * lookups supply the choices for a new subscription. Listing, deleting and editing work on
 * subscriptions that already exist.
 */
package com.torvelio.gongjianwang.ui.subscribe.contract;

import com.torvelio.gongjianwang.ui.subscribe.bean.SubscribeBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.MoreClassificationOneBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.MoreClassificationTwoBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.RegionBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface SubscribeContract {
    /**
     * The subscription list is the only request with a dedicated failure callback here. Every
     * other request has only a success callback.
     */
    interface View extends BaseView {
        //获取地区成功
        void getRegionListSuc(RegionBean bean);

        //获取一级分类成功
        void getFirstClassClassificationSuc(MoreClassificationOneBean bean);

        //获取二级分类成功
        void getTwoLevelClassificationSuc(MoreClassificationTwoBean bean);

        //订阅成功
        void memberSubscriptionSuc();

        //获取我的订阅列表成功
        void getSubscriptionListSuc(SubscribeBean bean);

        //获取我的订阅列表失败
        void getSubscriptionListFail(String msg);

        //删除订阅成功
        void deleteSubscriptionSuc(int position);

        //编辑订阅成功
        void editSubscriptionSuc();
    }

    /**
     * Each method here pairs with the Repository method of the same name. The presenter adds the
     * View side: it hands results to the matching callback.
     */
    interface Presenter extends BasePresenter {
        //获取地区
        void getRegionList();

        //获取一级分类
        void getFirstClassClassification();

        //获取二级分类
        void getTwoLevelClassification(String catId);

        //订阅
        void memberSubscription(String userId, String cityAdCode, String cateIds);

        //获取我的订阅列表
        void getSubscriptionList(String userId, int p);

        //删除订阅,subscription_id
        void deleteSubscription(String userId, String subId, int position);

        //编辑订阅
        void editSubscription(String userId, String subId, String cateId);
    }

    /**
     * Each method delivers its parsed result, or a plain string for write operations, to the given
     * RxObserver rather than returning it.
     */
    interface Repository extends BaseModel {

        void getRegionList(RxObserver<RegionBean> observer);

        void getFirstClassClassification(RxObserver<MoreClassificationOneBean> observer);

        void getTwoLevelClassification(String catId, RxObserver<MoreClassificationTwoBean> observer);

        void memberSubscription(String userId, String cityAdCode, String cateIds, RxObserver<String> observer);

        void getSubscriptionList(String userId, int p, RxObserver<SubscribeBean> observer);

        void deleteSubscription(String userId, String subId, RxObserver<String> observer);

        /**
         * The last two strings come in the order cateId, subId, which is the reverse of
         * Presenter.editSubscription. Swap them when forwarding.
         */
        void editSubscription(String userId, String cateId, String subId, RxObserver<String> observer);
    }
}
