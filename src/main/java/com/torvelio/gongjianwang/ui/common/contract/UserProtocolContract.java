/*
 * MVP contract for one request: the Presenter's userProtocol has a Repository counterpart that
 * delivers a UserProtocolBean to an RxObserver, and the View receives it through userProtocolSuc.
 */
package com.torvelio.gongjianwang.ui.common.contract;

import com.torvelio.gongjianwang.ui.common.bean.UserProtocolBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface UserProtocolContract {
    interface View extends BaseView{
        void userProtocolSuc(UserProtocolBean bean);
    }

    interface Presenter extends BasePresenter{
        void userProtocol();
    }

    interface Repository extends BaseModel {
        void userProtocol(RxObserver<UserProtocolBean> observer);
    }
}
