/*
 * Fetches the data for a second-level category screen. twoLevelHome loads a SupplyCommodityBean
 * for a parentId and type, and getTwoLevelList loads one page of
 * SupplyCommoditySupplyAndDemandBean items for that parent. Both compose RxResult.handleResult and
 * subscribe the caller's observer at once.
 */
package com.torvelio.gongjianwang.ui.supplyCommodity.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.SupplyCommodityBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.SupplyCommoditySupplyAndDemandBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.contract.TwoLevelClassificationContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

public class TwoLevelClassificationModel implements TwoLevelClassificationContract.Repository {

    @Override
    public void twoLevelHome(String parentId, String type, RxObserver<SupplyCommodityBean> observer) {
        // parentId and type are forwarded unchanged and in that order; the result reuses the bean
        // type of the supply commodity home screen.
        Api.getInstance().mApiService.twoLevelHome(parentId, type)
                .compose(RxResult.<SupplyCommodityBean>handleResult())
                .subscribe(observer);
    }

    /**
     * The first service argument is always the fixed string "1"; callers supply only type, page,
     * parent id and city name.
     */
    @Override
    public void getTwoLevelList(String type, int page, String parentId, String cityName, RxObserver<SupplyCommoditySupplyAndDemandBean> observer) {
        Api.getInstance().mApiService.getTwoLevelList("1", type, page, parentId, cityName)
                .compose(RxResult.<SupplyCommoditySupplyAndDemandBean>handleResult())
                .subscribe(observer);
    }
}
