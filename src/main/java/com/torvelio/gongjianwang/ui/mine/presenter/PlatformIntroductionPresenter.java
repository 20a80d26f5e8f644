/*
 * Fetches the platform introduction text from PlatformIntroductionModel as a UserProtocolBean and
 * hands it to the view, wrapping the request in the view's loading dialog. The constructor pairs
 * the view with a new model through setVM. platformIntroduction then runs one request, whose
 * RxObserver callbacks drive the dialog and the view.
 */
package com.torvelio.gongjianwang.ui.mine.presenter;

import com.torvelio.gongjianwang.ui.common.bean.UserProtocolBean;
import com.torvelio.gongjianwang.ui.mine.contract.PlatformIntroductionContract;
import com.torvelio.gongjianwang.ui.mine.model.PlatformIntroductionModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class PlatformIntroductionPresenter extends SuperPresenter<PlatformIntroductionContract.View, PlatformIntroductionModel>
        implements PlatformIntroductionContract.Presenter {

    public PlatformIntroductionPresenter(PlatformIntroductionContract.View view) {
        setVM(view, new PlatformIntroductionModel());
    }

    @Override
    public void platformIntroduction() {
        // When isVMNotNull() is false the call returns silently: no dialog appears and neither the
        // success nor the error callback reaches the view.
        if (isVMNotNull()) {
            mModel.platformIntroduction(new RxObserver<UserProtocolBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    // Each branch below dismisses the dialog opened here, so both success and
                    // error leave the screen without a spinner.
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(UserProtocolBean bean) {
                    mView.dismissLoadingDialog();
                    mView.platformIntroductionSuc(bean);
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
