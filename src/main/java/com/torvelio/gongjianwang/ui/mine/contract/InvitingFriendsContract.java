/*
 * Pairs two sharing calls. Share takes no arguments and yields a ShareBean for shareSuc, while
 * invitingFriends takes a memberId and yields a GoodsDetailsSharUrlBean for invitingFriendsSuc.
 * Each Repository method adds an RxObserver of the type its matching View callback takes.
 */
package com.torvelio.gongjianwang.ui.mine.contract;

import com.torvelio.gongjianwang.ui.common.bean.GoodsDetailsSharUrlBean;
import com.torvelio.gongjianwang.ui.mine.bean.ShareBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface InvitingFriendsContract {

    interface View extends BaseView {
        //分享获奖接口
        void shareSuc(ShareBean shareBean);

        //邀请好友需要的接口
        void invitingFriendsSuc(GoodsDetailsSharUrlBean goodsDetailsSharUrlBean);
    }

    interface Presenter extends BasePresenter {
        void share();
        /**
         * Takes the member's id; the returned share URL depends on it.
         */
        void invitingFriends(String memberId);

    }

    interface Repository extends BaseModel {

        //分享获奖接口
        void share(RxObserver<ShareBean> observer);
        //邀请好友需要的接口
        void invitingFriends(String memberId, RxObserver<GoodsDetailsSharUrlBean> observer);

    }
}
