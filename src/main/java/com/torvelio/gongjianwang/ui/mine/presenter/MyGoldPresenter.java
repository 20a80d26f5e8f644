/*
 * Requests a MyGoldBean for a user id. It returns the bean to the view through myGoldSuc, or the
 * error message through showErrorMsg. The view's loading dialog covers the request from
 * subscription until either outcome.
 */
package com.torvelio.gongjianwang.ui.mine.presenter;

import com.torvelio.gongjianwang.ui.mine.bean.MyGoldBean;
import com.torvelio.gongjianwang.ui.mine.contract.MyGoldContract;
import com.torvelio.gongjianwang.ui.mine.model.MyGoldModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

/**
 * Presenter that loads the gold balance of the given user.
 */
public class MyGoldPresenter extends SuperPresenter<MyGoldContract.View, MyGoldModel> implements MyGoldContract.Presenter {

    public MyGoldPresenter(MyGoldContract.View view) {
        setVM(view, new MyGoldModel());
    }

    @Override
    public void myGold(String uid) {
        // When isVMNotNull() is false, the whole request is skipped, so no dialog appears and no
        // callback reaches the view.
        if (isVMNotNull()) {
            mModel.myGold(uid, new RxObserver<MyGoldBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(MyGoldBean result) {
                    mView.dismissLoadingDialog();
                    mView.myGoldSuc(result);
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
