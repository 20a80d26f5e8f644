package com.torvelio.gongjianwang.ui.supplyCommodity.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.MoreClassificationOneBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.MoreClassificationTwoBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.RegionBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.SupplyCommoditySupplyAndDemandBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.contract.SupplyCommoditySupplyAndDemandContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

/**
 * Repository for the supply and demand list and its filter data. The classification and region
 * calls duplicate SearchModel's, including the fixed "1".
 */
public class SupplyCommoditySupplyAndDemandModel implements SupplyCommoditySupplyAndDemandContract.Repository {
    /**
     * Ten request arguments are forwarded positionally. Most are Strings, so a swapped argument
     * still compiles; keep this order matched to the service signature.
     */
    @Override
    public void getHomeList(String type, String two_level_id, String three_level_id, String province_city, String title, int page, String sort, String order, String is_top, String user_id, RxObserver<SupplyCommoditySupplyAndDemandBean> observer) {
        Api.getInstance().mApiService.getHomeList(type, two_level_id, three_level_id, province_city, title, page, sort, order, is_top, user_id)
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
