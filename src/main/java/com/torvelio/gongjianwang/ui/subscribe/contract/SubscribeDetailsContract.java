/*
 * Contract for loading one subscription's details page by page. The presenter's getSubInfo goes
 * through the repository with an RxObserver, and the view receives the parsed SubscribeDetailsBean
 * in getSubInfoSuc.
 */
package com.torvelio.gongjianwang.ui.subscribe.contract;

import com.torvelio.gongjianwang.ui.subscribe.bean.SubscribeDetailsBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface SubscribeDetailsContract {
    interface View extends BaseView {
        void getSubInfoSuc(SubscribeDetailsBean bean);
    }

    interface Presenter extends BasePresenter {
        //获取订阅详情
        void getSubInfo(String userId, String subId, int p);
    }

    interface Repository extends BaseModel {
        /**
         * The p argument is the page number, passed through unchanged from Presenter.getSubInfo.
         */
        void getSubInfo(String userId, String subId, int p, RxObserver<SubscribeDetailsBean> observer);
    }
}
