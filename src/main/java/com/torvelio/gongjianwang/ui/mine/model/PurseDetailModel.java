package com.torvelio.gongjianwang.ui.mine.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.mine.bean.PurseDetailBean;
import com.torvelio.gongjianwang.ui.mine.contract.PurseDetailContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

/**
 * Wallet detail history; the gold and balance lists share one bean type and the same token and
 * page parameters.
 */
public class PurseDetailModel implements PurseDetailContract.Repository{
    @Override
    public void getGoldList(String token, int page, RxObserver<PurseDetailBean> observer) {
        // Page is sent as given; where numbering starts is the server's rule.
        Api.getInstance().mApiService.getGoldList(token,page).compose(RxResult.<PurseDetailBean>handleResult()).subscribe(observer);

    }

    @Override
    public void getBalanceList(String token, int page, RxObserver<PurseDetailBean> observer) {
        Api.getInstance().mApiService.getBalanceList(token, page).compose(RxResult.<PurseDetailBean>handleResult()).subscribe(observer);

    }
}
