package com.torvelio.gongjianwang.ui.mine.contract;

import com.torvelio.gongjianwang.ui.mine.bean.RefundProcessBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

/**
 * Refund progress for one order, looked up by both user id and order id.
 */
public interface RefundProgressContract {

    interface Presenter extends BasePresenter {
        void refundProcess(String userId,String orderId);

    }

    interface Repository extends BaseModel {
        /**
         * The observer's parameter name refers to another bean, but it carries a
         * RefundProcessBean.
         */
        void refundProcess(String userId,String orderId,RxObserver<RefundProcessBean> RechargeProtocolBeanRxObserver);

    }

    interface View extends BaseView {
        void refundProcessSuc(RefundProcessBean refundProcessBean);
    }
}
