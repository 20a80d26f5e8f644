package com.torvelio.gongjianwang.ui.supplyCommodity.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.SupplyCommodityBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.SupplyCommoditySupplyAndDemandBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.contract.TwoLevelClassificationContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

/**
 * Repository for a second-level classification page: its header data and its paged list.
 */
public class TwoLevelClassificationModel implements TwoLevelClassificationContract.Repository {

    @Override
    public void twoLevelHome(String is_release, String two_level_id, RxObserver<SupplyCommodityBean> observer) {
        Api.getInstance().mApiService.twoLevelHome(is_release, two_level_id)
                .compose(RxResult.<SupplyCommodityBean>handleResult())
                .subscribe(observer);
    }

    /**
     * The first service argument is always the fixed string "1"; callers supply only id, page and
     * sort.
     */
    @Override
    public void getTwoLevelList(String two_level_id, int page, String sort, String order, RxObserver<SupplyCommoditySupplyAndDemandBean> observer) {
        Api.getInstance().mApiService.getTwoLevelList("1", two_level_id, page, sort, order)
                .compose(RxResult.<SupplyCommoditySupplyAndDemandBean>handleResult())
                .subscribe(observer);
    }
}
