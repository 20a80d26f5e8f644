package com.torvelio.gongjianwang.ui.mine.contract;

import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

/**
 * Withdrawal contract; the amount is passed as a string together with the bank card id.
 */
public interface PutForwardContract {

    interface Presenter extends BasePresenter {
        /**
         * Success has no payload; the view gets only putForwardSuc.
         */
        void putForward(String userId, String bankCardId, String amount);
    }

    interface Repository extends BaseModel {
        void putForward(String userId, String bankCardId, String amount, RxObserver<String> observer);
    }

    interface View extends BaseView {
        void putForwardSuc();
    }
}
