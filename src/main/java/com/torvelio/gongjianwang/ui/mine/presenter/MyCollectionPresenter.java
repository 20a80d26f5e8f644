/*
 * Loads a paged list of a user's collection entries filtered by type, and removes entries through
 * cancelCollection. Both requests are skipped when isVMNotNull() is false, pass their subscription
 * to addRxManager and run inside the view's loading dialog. A failed list load is reported through
 * getCollectionListFail, apart from the generic error callback. A failed cancellation goes to
 * showErrorMsg.
 */
package com.torvelio.gongjianwang.ui.mine.presenter;

import com.torvelio.gongjianwang.ui.mine.bean.MyCollectionBean;
import com.torvelio.gongjianwang.ui.mine.contract.MyCollectionContract;
import com.torvelio.gongjianwang.ui.mine.model.MyCollectionModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class MyCollectionPresenter extends SuperPresenter<MyCollectionContract.View, MyCollectionModel> implements MyCollectionContract.Presenter {


    public MyCollectionPresenter(MyCollectionContract.View view) {
        setVM(view, new MyCollectionModel());
    }

    @Override
    public void getCollectionList(String uid, String type, int page) {
        if (isVMNotNull()) {
            // type and page are forwarded unchanged. The presenter keeps no page counter, so the
            // view chooses which page to request and how to merge the results.
            mModel.getCollectionList(uid, type, page, new RxObserver<MyCollectionBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(MyCollectionBean result) {
                    mView.dismissLoadingDialog();
                    mView.getCollectionListSuc(result);
                }

                @Override
                protected void _onError(String message) {
                    mView.dismissLoadingDialog();
                    mView.getCollectionListFail(message);
                }
            });
        }
    }

    @Override
    public void cancelCollection(String uid, String favIds, String type) {
        if (isVMNotNull()) {
            // favIds is forwarded untouched; the caller joins the favourite ids to remove with
            // commas.
            mModel.cancelCollection(uid,  favIds,type,new RxObserver<String>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(String result) {
                    mView.dismissLoadingDialog();
                    // cancelCollectionSuc carries no data and the String reply is ignored, so the
                    // view has to update its displayed list itself.
                    mView.cancelCollectionSuc();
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
