/*
 * Covers deposit refunds. GetDepositReason takes no arguments and yields a DepositReasonBean;
 * backCash sends a memberId and reasonId and yields a BackCashBean. Each Repository method adds an
 * RxObserver of the type the View's success callback takes, and this contract has no failure
 * callbacks.
 */
package com.torvelio.gongjianwang.ui.mine.contract;

import com.torvelio.gongjianwang.ui.mine.bean.BackCashBean;
import com.torvelio.gongjianwang.ui.mine.bean.DepositReasonBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface MyDepositContract {

    interface View extends BaseView{
        void getDepositReasonSuc(DepositReasonBean depositReasonBean);

        void backCashSuc(BackCashBean backCashBean);


    }

    interface Presenter extends BasePresenter{

        void getDepositReason();

        /**
         * reasonId is sent as a String, usually the id of one picked from getDepositReason.
         */
        void backCash(String memberId, String reasonId);

    }

    interface Repository extends BaseModel{

        void getDepositReason(RxObserver<DepositReasonBean> observer);

        void backCash(String memberId, String reasonId, RxObserver<BackCashBean> observer);

    }
}
