/*
 * Declares the presenter, repository and view roles around a single balance lookup keyed by user
 * id.
 */
package com.torvelio.gongjianwang.ui.mine.contract;

import com.torvelio.gongjianwang.ui.mine.bean.MyBalanceBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

/**
 * Wallet balance contract; the presenter's myBalance calls the repository's myBalance.
 */
public interface MyWalletContract {

    interface Presenter extends BasePresenter {
        void myBalance(String userId);

    }

    interface Repository extends BaseModel {
        void myBalance(String userId, RxObserver<MyBalanceBean> observer);
    }

    interface View extends BaseView {
       /**
        * Receives the MyBalanceBean that the repository's observer is typed for; the contract
        * declares no failure callback.
        */
       void myBalanceSuc(MyBalanceBean myBalanceBean);
    }
}
