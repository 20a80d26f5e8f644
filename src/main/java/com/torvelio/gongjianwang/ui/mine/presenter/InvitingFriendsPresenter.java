/*
 * Serves two independent requests, each guarded by isVMNotNull(). One is keyed by the user id and
 * yields a GoodsDetailsSharUrlBean; the other takes no arguments and yields a ShareBean. Both
 * register their subscription through addRxManager and show the presenter's dialog while waiting,
 * then dismiss it before reporting back. They share no state, so the view can call them in either
 * order.
 */
package com.torvelio.gongjianwang.ui.mine.presenter;

import com.torvelio.gongjianwang.ui.common.bean.GoodsDetailsSharUrlBean;
import com.torvelio.gongjianwang.ui.mine.bean.ShareBean;
import com.torvelio.gongjianwang.ui.mine.contract.InvitingFriendsContract;
import com.torvelio.gongjianwang.ui.mine.model.InvitingFriendsModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

/**
 * Presenter for the invite-friends screen: it fetches a share link for the member and the
 * general share content.
 */
public class InvitingFriendsPresenter extends SuperPresenter<InvitingFriendsContract.View, InvitingFriendsModel> implements InvitingFriendsContract.Presenter {


    public InvitingFriendsPresenter(InvitingFriendsContract.View view) {
        setVM(view, new InvitingFriendsModel());
    }

    @Override
    public void invitingFriends(String uid) {
        if (isVMNotNull()) {
            // The result has the same bean type as the goods-details share URL and is handed to
            // invitingFriendsSuc unchanged.
            mModel.invitingFriends(uid, new RxObserver<GoodsDetailsSharUrlBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(GoodsDetailsSharUrlBean result) {
                    dismissDialog();
                    mView.invitingFriendsSuc(result);
                }

                @Override
                protected void _onError(String message) {
                    dismissDialog();
                    mView.showErrorMsg(message);
                }
            });
        }
    }

    @Override
    public void share() {
        if (isVMNotNull()) {
            mModel.share(new RxObserver<ShareBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(ShareBean result) {
                    dismissDialog();
                    mView.shareSuc(result);
                }

                @Override
                protected void _onError(String message) {
                    dismissDialog();
                    // A failed share request is reported through the presenter's showErrorMsg
                    // rather than mView.showErrorMsg.
                    showErrorMsg(message);
                }
            });
        }
    }
}
