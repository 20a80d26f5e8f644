package com.torvelio.gongjianwang.ui.entrance.contract;

import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

/**
 * MVP contract of the welcome screen: reports the app start (browse statistic) with the user id
 * and the last known position.
 */
public interface WelcomeContract {

    interface View extends BaseView {
        void uploadWelcomeSuc();
    }

    interface Presenter extends BasePresenter {
        void uploadWelcome(String uid, String latitude, String longitude);
    }

    interface Repository extends BaseModel {
        // The service takes longitude before latitude.
        void uploadWelcome(String uid, String lng, String lat, RxObserver<String> observer);
    }
}
