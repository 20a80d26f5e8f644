package com.torvelio.gongjianwang.ui.mine.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.mine.bean.PurseDetailBean;
import com.torvelio.gongjianwang.ui.mine.contract.PurseDetailContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

/**
 * Wallet detail history; the gold and balance lists share one bean type and the same user id and
 * page parameters.
 */
public class PurseDetailModel implements PurseDetailContract.Repository{
    @Override
    public void getGoldList(String user_id, int page, RxObserver<PurseDetailBean> observer) {
        // Page is sent as given; where numbering starts is the server's rule.
        Api.getInstance().mApiService.getGoldList(user_id,page).compose(RxResult.<PurseDetailBean>handleResult()).subscribe(observer);

    }

    @Override
    public void getBalanceList(String user_id, int page, RxObserver<PurseDetailBean> observer) {
        Api.getInstance().mApiService.getBalanceList(user_id, page).compose(RxResult.<PurseDetailBean>handleResult()).subscribe(observer);

    }
}
