/*
 * Declares the presenter, repository and view roles for two recharge agreements, one for balance
 * and one for gold, each fetched without arguments.
 */
package com.torvelio.gongjianwang.ui.mine.contract;

import com.torvelio.gongjianwang.ui.common.bean.UserProtocolBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface RechargeProtocolContract {

    interface Presenter extends BasePresenter {
        void balanceRechargeProtocol();
        void goldRechargeProtocol();

    }

    interface Repository extends BaseModel {
        void balanceRechargeProtocol(RxObserver<UserProtocolBean> userProtocolBeanRxObserver);
        void goldRechargeProtocol(RxObserver<UserProtocolBean> userProtocolBeanRxObserver);

    }

    interface View extends BaseView {
       void balanceRechargeProtocolSuc(UserProtocolBean userProtocolBean);
        /**
         * Both agreements arrive as UserProtocolBean, so the view tells them apart only by which
         * callback is invoked.
         */
        void goldRechargeProtocolSuc(UserProtocolBean userProtocolBean);

    }
}
