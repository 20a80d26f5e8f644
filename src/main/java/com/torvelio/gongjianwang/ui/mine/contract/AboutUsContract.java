/*
 * Defines the version-check flow. The Presenter's appUpdate takes no arguments, the Repository's
 * appUpdate adds an RxObserver of AppUpdateBean, and the View's appUpdateSuc receives that same
 * type.
 */
package com.torvelio.gongjianwang.ui.mine.contract;

import com.torvelio.gongjianwang.ui.mine.bean.AppUpdateBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface AboutUsContract {

    interface View extends BaseView {
        //检查更新 获取版本信息接口
        void appUpdateSuc(AppUpdateBean updateBean);
    }

    interface Presenter extends BasePresenter {
        void appUpdate();
    }

    interface Repository extends BaseModel {

        //检查更新  获取app版本信息
        void appUpdate(RxObserver<AppUpdateBean> observer);

    }
}
