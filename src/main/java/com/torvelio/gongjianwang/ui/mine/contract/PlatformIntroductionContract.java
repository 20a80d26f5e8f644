/*
 * Declares the presenter, repository and view roles for the platform introduction: a single
 * argument-free fetch whose result arrives as a UserProtocolBean, the bean type that the
 * membership instructions and recharge protocols also use.
 */
package com.torvelio.gongjianwang.ui.mine.contract;

import com.torvelio.gongjianwang.ui.common.bean.UserProtocolBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface PlatformIntroductionContract {

    interface Presenter extends BasePresenter {
        void platformIntroduction();

    }

    interface Repository extends BaseModel {
        void platformIntroduction(RxObserver<UserProtocolBean> userProtocolBeanRxObserver);
    }

    interface View extends BaseView {
       void platformIntroductionSuc(UserProtocolBean userProtocolBean);
    }
}
