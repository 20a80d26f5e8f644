package com.torvelio.gongjianwang.ui.mine.contract;

import com.torvelio.gongjianwang.ui.mine.bean.MyBalanceBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

/**
 * Wallet balance contract; presenter and repository share the method name MyBalanceBean.
 */
public interface MyWalletContract {

    interface Presenter extends BasePresenter {
        void MyBalanceBean(String userId);

    }

    interface Repository extends BaseModel {
        /**
         * The observer parameter name mentions a protocol, but the observer delivers a
         * MyBalanceBean.
         */
        void MyBalanceBean(String userId, RxObserver<MyBalanceBean> userProtocolBeanRxObserver);
    }

    interface View extends BaseView {
       void myBalanceSuc(MyBalanceBean myBalanceBean);
    }
}
