package com.torvelio.gongjianwang.ui.seekCommodity.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.seekCommodity.contract.SeekCommodityContract;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.SupplyCommodityBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.SupplyCommoditySupplyAndDemandBean;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

public class SeekCommodityModel implements SeekCommodityContract.Repository {
    /**
     * 求购商品首页详情
     *
     * @param rxObserver
     */
    @Override
    public void getSupplyCommodityHomeInfo(RxObserver<SupplyCommodityBean> rxObserver) {
        // Passes the literal "2" as the only request argument; the response arrives through the
        // observer after RxResult.handleResult() has processed it.
        Api.getInstance().mApiService.getSupplyCommodityHomeInfo("2")
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }

    /**
     * 首页列表
     *
     * @param cityName
     * @param type
     * @param page
     * @param rxObserver
     */
    @Override
    public void getHomeList(String cityName, String type, int page, RxObserver<SupplyCommoditySupplyAndDemandBean> rxObserver) {
        // Passes the literal "1" first, then the caller's type, city name and page, in that
        // order, which differs from this method's own parameter order.
        Api.getInstance().mApiService.getHomeListNew("1",type, cityName, page)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }

}
