/*
 * Requests the data for the supply commodity home screen through one call to the shared Api
 * service with the fixed argument "1". The call is composed with RxResult.handleResult and
 * subscribed to the caller's observer, which receives a SupplyCommodityBean.
 */
package com.torvelio.gongjianwang.ui.supplyCommodity.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.SupplyCommodityBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.contract.SupplyCommodityContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

public class SupplyCommodityModel implements SupplyCommodityContract.Repository {
    @Override
    public void getSupplyCommodityHomeInfo(RxObserver<SupplyCommodityBean> observer) {
        Api.getInstance().mApiService.getSupplyCommodityHomeInfo("1")
                .compose(RxResult.<SupplyCommodityBean>handleResult())
                .subscribe(observer);
    }
}
