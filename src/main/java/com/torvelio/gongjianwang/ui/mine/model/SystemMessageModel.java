/*
 * Pages through the user's system messages and clears them, with each request composed with
 * RxResult.handleResult() and reported to the caller's observer.
 */
package com.torvelio.gongjianwang.ui.mine.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.mine.bean.SysMagBean;
import com.torvelio.gongjianwang.ui.mine.contract.SystemMessageContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

public class SystemMessageModel implements SystemMessageContract.Repository {
    @Override
    public void getSysMagList(String user_id, int page, RxObserver<SysMagBean> observer) {
        // The page number goes to the server as given; nothing here checks its range or tracks
        // which page was loaded last.
        Api.getInstance().mApiService.getSysMagList(user_id, page).compose(RxResult.<SysMagBean>handleResult()).subscribe(observer);
    }

    @Override
    public void clearSysMag(String user_id, RxObserver<String> observer) {
        // Clears every system message for the user in one call; nothing is asked per message.
        Api.getInstance().mApiService.clearSysMag(user_id).compose(RxResult.<String>handleResult()).subscribe(observer);
    }
}
