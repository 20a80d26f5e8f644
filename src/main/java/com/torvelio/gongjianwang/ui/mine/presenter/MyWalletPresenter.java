/*
 * Loads a user's wallet balance through MyWalletModel and passes the MyBalanceBean to the view,
 * with the loading dialog shown from subscription until a result or an error arrives. When
 * isVMNotNull() is false, no request is made and the view hears nothing.
 */
package com.torvelio.gongjianwang.ui.mine.presenter;

import com.torvelio.gongjianwang.ui.mine.bean.MyBalanceBean;
import com.torvelio.gongjianwang.ui.mine.contract.MyWalletContract;
import com.torvelio.gongjianwang.ui.mine.model.MyWalletModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class MyWalletPresenter extends SuperPresenter<MyWalletContract.View, MyWalletModel> implements MyWalletContract.Presenter {

    public MyWalletPresenter(MyWalletContract.View view) {
        super();
        setVM(view, new MyWalletModel());
    }

    @Override
    public void myBalance(String uid) {
        if (isVMNotNull()) {
            // The uid is passed through as given; an empty or null id is not checked here and is
            // left to the model and server.
            mModel.myBalance(uid, new RxObserver<MyBalanceBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(MyBalanceBean myBalanceBean) {
                    mView.dismissLoadingDialog();
                    mView.myBalanceSuc(myBalanceBean);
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
