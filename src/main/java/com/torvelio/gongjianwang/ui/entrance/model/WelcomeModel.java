package com.torvelio.gongjianwang.ui.entrance.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.entrance.contract.WelcomeContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

/**
 * Repository of the welcome screen.
 */
public class WelcomeModel implements WelcomeContract.Repository {
    @Override
    public void uploadWelcome(String uid, String lng, String lat, RxObserver<String> observer) {
        Api.getInstance().mApiService.welcome(uid, lng, lat)
                .compose(RxResult.<String>handleResult())
                .subscribe(observer);
    }
}
