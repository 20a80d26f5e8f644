/*
 * Wraps two sharing calls of the shared Api service. One takes a user id and returns a share URL
 * bean; the other takes no arguments and returns share content. Both pass through
 * RxResult.handleResult to the caller's observer.
 */
package com.torvelio.gongjianwang.ui.mine.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.common.bean.GoodsDetailsSharUrlBean;
import com.torvelio.gongjianwang.ui.mine.bean.ShareBean;
import com.torvelio.gongjianwang.ui.mine.contract.InvitingFriendsContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

public class InvitingFriendsModel implements InvitingFriendsContract.Repository{
    @Override
    public void invitingFriends(String user_id, RxObserver<GoodsDetailsSharUrlBean> observer) {
        // The reply reuses GoodsDetailsSharUrlBean, the same type imported from the common beans.
        Api.getInstance().mApiService.invitingFriends(user_id)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void share(RxObserver<ShareBean> observer) {
        // Sends no user id; the reply is a ShareBean.
        Api.getInstance().mApiService.share()
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }
}
