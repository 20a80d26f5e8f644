/*
 * Loads category data in two steps: getFirstClassClassification requests the top-level list, and
 * getTwoLevelClassification requests the entries under one classId. Both compose
 * RxResult.handleResult onto the service call and subscribe the given observer at once, so every
 * call sends a new request and nothing is kept between calls.
 */
package com.torvelio.gongjianwang.ui.supplyCommodity.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.MoreClassificationOneBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.MoreClassificationTwoBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.contract.MoreClassificationContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

public class MoreClassificationModel implements MoreClassificationContract.Repository {


    @Override
    public void getFirstClassClassification(RxObserver<MoreClassificationOneBean> observer) {
        Api.getInstance().mApiService.getFirstClassClassification()
                .compose(RxResult.<MoreClassificationOneBean>handleResult())
                .subscribe(observer);
    }

    @Override
    public void getTwoLevelClassification(String classId, RxObserver<MoreClassificationTwoBean> observer) {
        // The second service argument is the fixed string "1"; only classId comes from the caller.
        Api.getInstance().mApiService.getTwoLevelClassification(classId, "1")
                .compose(RxResult.<MoreClassificationTwoBean>handleResult())
                .subscribe(observer);
    }
}
