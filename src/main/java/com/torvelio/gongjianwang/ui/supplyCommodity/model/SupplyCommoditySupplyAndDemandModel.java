/*
 * Serves the supply and demand list screen. getHomeList fetches a filtered, paged list, and the
 * other three methods fetch the first-level categories, the second-level categories and the region
 * list. Every method hands its arguments unchanged to the shared Api service, composes
 * RxResult.handleResult for its bean type and subscribes the observer at once.
 */
package com.torvelio.gongjianwang.ui.supplyCommodity.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.MoreClassificationOneBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.MoreClassificationTwoBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.RegionBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.SupplyCommoditySupplyAndDemandBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.contract.SupplyCommoditySupplyAndDemandContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

public class SupplyCommoditySupplyAndDemandModel implements SupplyCommoditySupplyAndDemandContract.Repository {
    @Override
    public void getHomeList(String cityName, String areasId, String type, String order, String orderType, int page, String cateId, String likeName, String uid, String newoldtype, RxObserver<SupplyCommoditySupplyAndDemandBean> observer) {
        Api.getInstance().mApiService.getHomeList(cityName, areasId, type, order, orderType, page, cateId, likeName, uid, newoldtype)
                .compose(RxResult.<SupplyCommoditySupplyAndDemandBean>handleResult())
                .subscribe(observer);
    }

    @Override
    public void getFirstClassClassification(RxObserver<MoreClassificationOneBean> observer) {
        Api.getInstance().mApiService.getFirstClassClassification()
                .compose(RxResult.<MoreClassificationOneBean>handleResult())
                .subscribe(observer);
    }

    @Override
    public void getTwoLevelClassification(String classId, RxObserver<MoreClassificationTwoBean> observer) {
        // Identical to the same method in MoreClassificationModel and SearchModel: it sends the
        // fixed "1" as the second argument.
        Api.getInstance().mApiService.getTwoLevelClassification(classId, "1")
                .compose(RxResult.<MoreClassificationTwoBean>handleResult())
                .subscribe(observer);
    }

    @Override
    public void getRegionList(RxObserver<RegionBean> observer) {
        Api.getInstance().mApiService.getRegionList()
                .compose(RxResult.<RegionBean>handleResult())
                .subscribe(observer);
    }
}
