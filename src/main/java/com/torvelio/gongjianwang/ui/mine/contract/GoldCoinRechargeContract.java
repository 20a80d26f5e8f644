/*
 * Covers gold-coin recharge in two calls. GoldCoinRechargeMoney fetches the recharge list as a
 * GoldCoinRechargeMoneyBean. GoldCoinRecharge sends memberId, total_amount and payType and returns
 * a PayResultBean to the View.
 */
package com.torvelio.gongjianwang.ui.mine.contract;

import com.torvelio.gongjianwang.ui.common.bean.PayResultBean;
import com.torvelio.gongjianwang.ui.mine.bean.GoldCoinRechargeMoneyBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface GoldCoinRechargeContract {

    interface View extends BaseView {
        //获取金币充值列表接口
        void goldCoinRechargeMoneySuc(GoldCoinRechargeMoneyBean model);

        //充值金币接口
        void goldCoinRechargeSuc(PayResultBean payResultBean);
    }

    interface Presenter extends BasePresenter {
        void goldCoinRechargeMoney();

        /**
         * Total_amount and payType are Strings, so no numeric or value check happens at this
         * layer.
         */
        void goldCoinRecharge(String memberId, String total_amount, String payType);
    }

    interface Repository extends BaseModel {

        //获取金币充值列表接口
        void goldCoinRechargeMoney(RxObserver<GoldCoinRechargeMoneyBean> observer);

        //充值金币接口
        void goldCoinRecharge(String memberId, String total_amount, String payType, RxObserver<PayResultBean> observer);



    }
}
