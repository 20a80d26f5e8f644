/*
 * Declares the presenter, repository and view roles for sign-in: reading sign-in info and
 * performing a sign-in, both keyed only by user id.
 */
package com.torvelio.gongjianwang.ui.mine.contract;

import com.torvelio.gongjianwang.ui.mine.bean.SignInBean;
import com.torvelio.gongjianwang.ui.mine.bean.SignInInfoBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface SignInContract {

    interface Presenter extends BasePresenter {
        void getSignInInfo(String userId);
        void signIn(String userId);
    }

    interface Repository extends BaseModel {
        void getSignInInfo(String userId, RxObserver<SignInInfoBean> observer);
        /**
         * Signing in yields its own SignInBean, distinct from the SignInInfoBean of the info
         * query, and each has its own view callback.
         */
        void signIn(String userId, RxObserver<SignInBean> observer);
    }

    interface View extends BaseView {
        void getSignInInfoSuc(SignInInfoBean bean);
        void signInSuc(SignInBean bean);
    }
}
