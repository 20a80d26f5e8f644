/*
 * Fetches the full city list for the city picker: getAllCity calls the shared Api service,
 * composes RxResult.handleResult onto the stream and subscribes the caller's observer, which
 * receives a CityBean.
 */
package com.torvelio.gongjianwang.ui.supplyCommodity.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.CityBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.contract.CityPickerContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

public class CityPickerModel implements CityPickerContract.Repository {

    @Override
    public void getAllCity(RxObserver<CityBean> observer) {
        Api.getInstance().mApiService.getAllCity()
                .compose(RxResult.<CityBean>handleResult())
                .subscribe(observer);
    }
}
