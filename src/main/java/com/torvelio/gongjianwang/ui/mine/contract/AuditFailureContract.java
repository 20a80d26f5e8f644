/*
 * Shapes the lookup of an authentication failure reason. Presenter and Repository take the same
 * memberId, the Repository adds an RxObserver<String>, and that String type reaches the View's
 * getAuthenticationFailSuc as the reason.
 */
package com.torvelio.gongjianwang.ui.mine.contract;

import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface AuditFailureContract {

    interface View extends BaseView{
        //获取认证失败原因接口
        void getAuthenticationFailSuc(String reason);
    }

    interface Presenter extends BasePresenter{
        /**
         * memberId names the member whose failure reason is requested.
         */
        void getAuthenticationFail(String memberId);
    }

    interface Repository extends BaseModel{

        //获取认证失败原因接口
        void getAuthenticationFail(String memberId, RxObserver<String> observer);

    }
}
