/*
 * Fetches a user's gold data from the shared Api service and passes the MyGoldBean through
 * RxResult.handleResult to the caller's observer.
 */
package com.torvelio.gongjianwang.ui.mine.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.mine.bean.MyGoldBean;
import com.torvelio.gongjianwang.ui.mine.contract.MyGoldContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

public class MyGoldModel implements MyGoldContract.Repository{
    @Override
    public void myGold(String user_id, RxObserver<MyGoldBean> observer) {
        // Only user_id is sent.
        Api.getInstance().mApiService.myGold(user_id)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }
}
