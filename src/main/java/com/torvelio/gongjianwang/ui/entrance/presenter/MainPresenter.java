package com.torvelio.gongjianwang.ui.entrance.presenter;

import com.torvelio.gongjianwang.ui.entrance.contract.MainContract;
import com.torvelio.gongjianwang.ui.entrance.model.MainModel;
import com.torvelio.gongjianwang.ui.mine.bean.AppUpdateBean;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

/**
 * Presenter of the main screen. Both calls run in the background without a loading dialog.
 */
public class MainPresenter extends SuperPresenter<MainContract.View, MainModel> implements MainContract.Presenter {

    public MainPresenter(MainContract.View view) {
        setVM(view, new MainModel());
    }

    @Override
    public void uploadLocationAddress(String uid, String addressDetail) {
        if (isVMNotNull()) {
            mModel.uploadLocationAddress(uid, addressDetail, new RxObserver<String>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                }

                @Override
                protected void _onNext(String result) {
                    mView.uploadLocationAddressSuc();
                }

                @Override
                protected void _onError(String message) {
                    // A failed location upload is not shown to the user.
                }
            });
        }
    }

    @Override
    public void appUpdate() {
        if (isVMNotNull()) {
            mModel.appUpdate(new RxObserver<AppUpdateBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                }

                @Override
                protected void _onNext(AppUpdateBean bean) {
                    mView.appUpdateSuc(bean);
                }

                @Override
                protected void _onError(String message) {
                    mView.showErrorMsg(message);
                }
            });
        }
    }
}
