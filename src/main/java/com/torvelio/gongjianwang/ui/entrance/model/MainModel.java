package com.torvelio.gongjianwang.ui.entrance.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.entrance.contract.MainContract;
import com.torvelio.gongjianwang.ui.mine.bean.AppUpdateBean;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

/**
 * Repository of the main screen. Each method forwards its arguments to the service in the same
 * order.
 */
public class MainModel implements MainContract.Repository {
    @Override
    public void uploadLocationAddress(String uid, String addressDetail, RxObserver<String> observer) {
        Api.getInstance().mApiService.uploadLocationAddress(uid, addressDetail)
                .compose(RxResult.<String>handleResult())
                .subscribe(observer);
    }

    @Override
    public void appUpdate(RxObserver<AppUpdateBean> observer) {
        Api.getInstance().mApiService.appUpdate()
                .compose(RxResult.<AppUpdateBean>handleResult())
                .subscribe(observer);
    }
}
