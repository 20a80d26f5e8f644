/*
 * Turns a details request into a repository call and routes its outcome to the view. The observer
 * registers its Disposable with the presenter and shows the loading dialog. On either outcome it
 * dismisses the dialog, then passes the bean to getSubInfoSuc or the message to showErrorMsg. The
 * view and a new SubscribeDetailsModel are set once, in the constructor.
 */
package com.torvelio.gongjianwang.ui.subscribe.presenter;

import com.torvelio.gongjianwang.ui.subscribe.bean.SubscribeDetailsBean;
import com.torvelio.gongjianwang.ui.subscribe.contract.SubscribeDetailsContract;
import com.torvelio.gongjianwang.ui.subscribe.model.SubscribeDetailsModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

/**
 * Presenter of the subscription details: one page of the posts that match the subscription.
 */
public class SubscribeDetailsPresenter extends SuperPresenter<SubscribeDetailsContract.View, SubscribeDetailsModel> implements SubscribeDetailsContract.Presenter {
    public SubscribeDetailsPresenter(SubscribeDetailsContract.View view) {
        setVM(view, new SubscribeDetailsModel());
    }

    @Override
    public void getSubInfo(String userId, String subId, int p) {
        // When isVMNotNull() is false the call is dropped silently: no request is sent and no
        // dialog appears.
        if (isVMNotNull()) {
            mModel.getSubInfo(userId, subId, p, new RxObserver<SubscribeDetailsBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(SubscribeDetailsBean result) {
                    mView.dismissLoadingDialog();
                    mView.getSubInfoSuc(result);
                }

                @Override
                protected void _onError(String message) {
                    mView.dismissLoadingDialog();
                    mView.showErrorMsg(message);
                }
            });
        }
    }
}
