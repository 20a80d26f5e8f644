package com.torvelio.gongjianwang.ui.mine.contract;

import com.torvelio.gongjianwang.ui.mine.bean.RefundProcessBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

/**
 * Refund progress for one refund request, looked up by both user id and audit id.
 */
public interface RefundProgressContract {

    interface Presenter extends BasePresenter {
        void refundProcess(String userId,String auditId);

    }

    interface Repository extends BaseModel {
        void refundProcess(String userId,String auditId,RxObserver<RefundProcessBean> observer);

    }

    interface View extends BaseView {
        void refundProcessSuc(RefundProcessBean refundProcessBean);
    }
}
