/*
 * Wraps two calls of the shared Api service for a user's taken-down goods: a paged, filtered list
 * and deletion. Each reply goes through RxResult.handleResult to the caller's observer.
 */
package com.torvelio.gongjianwang.ui.mine.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.mine.bean.LowerShelvesBean;
import com.torvelio.gongjianwang.ui.mine.contract.LowerShelvesContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

public class LowerShelvesModel implements LowerShelvesContract.Repository{
    @Override
    public void getLowerShelves(String user_id, String type, int page, RxObserver<LowerShelvesBean> observer) {
        // type and page are forwarded unchanged with no checks; the caller keeps the page count
        // and the filter value.
        Api.getInstance().mApiService.getLowerShelves(user_id, type, page)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void deleteLowerShelves(String user_id, String goods_ids, RxObserver<String> observer) {
        // goods_ids is one String; how several ids are joined is left to the caller.
        Api.getInstance().mApiService.deleteLowerShelves(user_id, goods_ids)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }
}
