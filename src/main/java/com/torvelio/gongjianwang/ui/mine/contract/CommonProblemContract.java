/*
 * Fetches the common-problems content with no arguments. The Repository observes a
 * UserProtocolBean, the same type the View's commonProblemSuc takes, so this contract reuses the
 * bean from the common package.
 */
package com.torvelio.gongjianwang.ui.mine.contract;

import com.torvelio.gongjianwang.ui.common.bean.UserProtocolBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface CommonProblemContract {

    interface View extends BaseView {
        //常见问题接口
        void commonProblemSuc(UserProtocolBean model);
    }

    interface Presenter extends BasePresenter {
        void commonProblem();

    }

    interface Repository extends BaseModel {

        //常见问题接口
        void commonProblem(RxObserver<UserProtocolBean> observer);

    }

}
