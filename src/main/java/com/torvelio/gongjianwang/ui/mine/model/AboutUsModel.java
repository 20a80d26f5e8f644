/*
 * Requests app update info from the shared Api service and hands the result, after
 * RxResult.handleResult, to the caller's observer. The method returns nothing, so success and
 * errors reach the caller only through that observer.
 */
package com.torvelio.gongjianwang.ui.mine.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.mine.bean.AppUpdateBean;
import com.torvelio.gongjianwang.ui.mine.contract.AboutUsContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

public class AboutUsModel implements AboutUsContract.Repository{
    @Override
    public void appUpdate(RxObserver<AppUpdateBean> observer) {
        Api.getInstance().mApiService.appUpdate()
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }
}
