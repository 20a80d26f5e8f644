package com.torvelio.gongjianwang.ui.entrance.contract;

import com.torvelio.gongjianwang.ui.mine.bean.AppUpdateBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

/**
 * MVP contract of the main screen: uploads the user's located region and checks for a newer app
 * version.
 */
public interface MainContract {

    interface View extends BaseView {
        //上传位置信息
        void uploadLocationAddressSuc();

        //版本更新
        void appUpdateSuc(AppUpdateBean bean);
    }

    interface Presenter extends BasePresenter {
        void uploadLocationAddress(String uid, String addressDetail);

        void appUpdate();
    }

    interface Repository extends BaseModel {
        void uploadLocationAddress(String uid, String addressDetail, RxObserver<String> observer);

        void appUpdate(RxObserver<AppUpdateBean> observer);
    }
}
