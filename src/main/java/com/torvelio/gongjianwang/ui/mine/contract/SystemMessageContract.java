/*
 * Declares the presenter, repository and view roles for system messages: a list fetch by user id
 * and int index, and clearing a user's messages.
 */
package com.torvelio.gongjianwang.ui.mine.contract;

import com.torvelio.gongjianwang.ui.mine.bean.SysMagBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface SystemMessageContract {

    interface Presenter extends BasePresenter {
        void getSysMagList(String userId, int index);
        void clearSysMag(String userId);
    }

    interface Repository extends BaseModel {
        void getSysMagList(String userId, int index, RxObserver<SysMagBean> observer);
        void clearSysMag(String userId,RxObserver<String> observer);
    }

    interface View extends BaseView {
        void getSysMagListSuc(SysMagBean sysMagBean);
        /**
         * Only the list fetch reports failure with a message; clearSysMagSuc takes no arguments,
         * so these callbacks do not pass the clear call's String result to the view.
         */
        void getSysMagListFail(String msg);
        void clearSysMagSuc();
    }
}
