package com.torvelio.gongjianwang.ui.mine.contract;

import com.torvelio.gongjianwang.ui.mine.bean.BackCashBean;
import com.torvelio.gongjianwang.ui.mine.bean.DepositReasonBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

/**
 * Deposit refund: load the reasons, then request the refund with the chosen one.
 */
public interface MyDepositContract {

    interface View extends BaseView{
        void getDepositReasonSuc(DepositReasonBean outline);

        void backCashSuc(BackCashBean backCashBean);


    }

    interface Presenter extends BasePresenter{

        void getDepositReason();

        /**
         * reason is sent as a String, usually one picked from getDepositReason.
         */
        void backCash(String reason, String memberId);

    }

    interface Repository extends BaseModel{

        void getDepositReason(RxObserver<DepositReasonBean> observer);

        void backCash(String reason, String memberId, RxObserver<BackCashBean> observer);

    }
}
