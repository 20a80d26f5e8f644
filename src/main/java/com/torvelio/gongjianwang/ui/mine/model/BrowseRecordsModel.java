/*
 * Wraps two browse history calls of the shared Api service: a paged list for a user and deletion
 * of entries. Both pass their reply through RxResult.handleResult to the caller's observer and
 * keep no state.
 */
package com.torvelio.gongjianwang.ui.mine.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.mine.bean.BrowseRecordBean;
import com.torvelio.gongjianwang.ui.mine.contract.BrowseRecordsContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

public class BrowseRecordsModel implements BrowseRecordsContract.Repository{

    @Override
    public void getBrowseRecordsList(String user_id, int page, RxObserver<BrowseRecordBean> observer) {
        // page is forwarded unchanged with no range check, so the caller tracks which page comes
        // next.
        Api.getInstance().mApiService.getBrowseRecordsList(user_id, page)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void deleteBrowseRecords(String user_id, String goods_ids, RxObserver<String> observer) {
        // goods_ids is one String sent as given; joining several ids is left to the caller.
        Api.getInstance().mApiService.deleteBrowseRecords(user_id, goods_ids)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }
}
