/*
 * Declares the presenter, repository and view roles for wallet details, with two list fetches,
 * balance and gold, each keyed by user id and an int index.
 */
package com.torvelio.gongjianwang.ui.mine.contract;

import com.torvelio.gongjianwang.ui.mine.bean.PurseDetailBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface PurseDetailContract {

    interface Presenter extends BasePresenter {
        void getBalanceList(String userId, int index);
        void getGoldList(String userId, int index);
    }

    interface Repository extends BaseModel {
        void getBalanceList(String userId, int index, RxObserver<PurseDetailBean> observer);
        void getGoldList(String userId, int index, RxObserver<PurseDetailBean> observer);
    }

    interface View extends BaseView {
        void getBalanceListSuc(PurseDetailBean bean);
        /**
         * Both lists arrive as PurseDetailBean, so the view tells them apart only by which
         * callback fires.
         */
        void getGoldListSuc(PurseDetailBean bean);
    }
}
