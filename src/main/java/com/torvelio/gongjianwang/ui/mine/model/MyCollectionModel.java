/*
 * Wraps two collection calls of the shared Api service: a paged list filtered by type and
 * cancelling collected items. Each reply goes through RxResult.handleResult to the caller's
 * observer.
 */
package com.torvelio.gongjianwang.ui.mine.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.mine.bean.MyCollectionBean;
import com.torvelio.gongjianwang.ui.mine.contract.MyCollectionContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

public class MyCollectionModel implements MyCollectionContract.Repository{
    @Override
    public void getCollectionList(String user_id, String type, int page, RxObserver<MyCollectionBean> observer) {
        // type, page and user_id are forwarded unchanged with no checks.
        Api.getInstance().mApiService.getCollectionList(user_id, type, page)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void cancelCollection(String user_id, String ids, String type, RxObserver<String> observer) {
        // ids and type are both Strings; type goes last here but second in the list call, so
        // argument order differs between the two.
        Api.getInstance().mApiService.cancelCollection(user_id, ids, type)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }


}
