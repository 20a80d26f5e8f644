package com.torvelio.gongjianwang.ui.entrance.presenter;

import com.torvelio.gongjianwang.ui.entrance.contract.WelcomeContract;
import com.torvelio.gongjianwang.ui.entrance.model.WelcomeModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

/**
 * Presenter of the welcome screen. The visit is reported silently: no loading dialog on the
 * splash screen.
 */
public class WelcomePresenter extends SuperPresenter<WelcomeContract.View, WelcomeModel> implements WelcomeContract.Presenter {

    public WelcomePresenter(WelcomeContract.View view) {
        setVM(view, new WelcomeModel());
    }

    @Override
    public void uploadWelcome(String uid, String latitude, String longitude) {
        if (isVMNotNull()) {
            // The service takes longitude before latitude, so the two change places here.
            mModel.uploadWelcome(uid, longitude, latitude, new RxObserver<String>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                }

                @Override
                protected void _onNext(String result) {
                    mView.uploadWelcomeSuc();
                }

                @Override
                protected void _onError(String message) {
                    mView.showErrorMsg(message);
                }
            });
        }
    }
}
