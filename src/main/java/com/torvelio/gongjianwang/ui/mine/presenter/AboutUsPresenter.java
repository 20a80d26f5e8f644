/*
 * Asks the model for app update information and reports it to the about screen. The constructor
 * pairs the view with a fresh AboutUsModel. appUpdate registers the request's subscription, shows
 * a dialog while it runs, and routes either the AppUpdateBean or an error message back.
 */
package com.torvelio.gongjianwang.ui.mine.presenter;

import com.torvelio.gongjianwang.ui.mine.bean.AppUpdateBean;
import com.torvelio.gongjianwang.ui.mine.contract.AboutUsContract;
import com.torvelio.gongjianwang.ui.mine.model.AboutUsModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class AboutUsPresenter extends SuperPresenter<AboutUsContract.View, AboutUsModel> implements AboutUsContract.Presenter {

    public AboutUsPresenter(AboutUsContract.View view) {
        setVM(view, new AboutUsModel());
    }

    @Override
    public void appUpdate() {
        // Unlike the other presenters in this package, the dialog and error calls here go through
        // the presenter's own helpers rather than through mView.
        if (isVMNotNull()) {
            mModel.appUpdate(new RxObserver<AppUpdateBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(AppUpdateBean data) {
                    dismissDialog();
                    mView.appUpdateSuc(data);
                }

                @Override
                protected void _onError(String message) {
                    dismissDialog();
                    showErrorMsg(message);
                }
            });
        }
    }
}
