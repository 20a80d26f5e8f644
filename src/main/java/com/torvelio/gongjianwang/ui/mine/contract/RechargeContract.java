/*
 * Declares the presenter, repository and view roles for balance recharge: fetching
 * RechargeOfBalanceBean data by user id, and submitting a recharge.
 */
package com.torvelio.gongjianwang.ui.mine.contract;

import com.torvelio.gongjianwang.ui.common.bean.PayResultBean;
import com.torvelio.gongjianwang.ui.mine.bean.RechargeOfBalanceBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface RechargeContract {

    interface Presenter extends BasePresenter {
        void rechargeOfBalance(String userId);
        /**
         * Money and payType are Strings, and the result is a PayResultBean, the same type that the
         * membership recharge in MyMembersContract returns.
         */
        void balanceRecharge(String userId,String money,String payType);
    }

    interface Repository extends BaseModel {
        void rechargeOfBalance(String userId,RxObserver<RechargeOfBalanceBean> observer);
        void balanceRecharge(String userId,String money,String payType,RxObserver<PayResultBean> observer);

    }

    interface View extends BaseView {
        void rechargeOfBalanceSuc(RechargeOfBalanceBean rechargeOfBalanceBean);
        void balanceRechargeSuc(PayResultBean payResultBean);

    }
}
