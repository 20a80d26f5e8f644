/*
 * Loads a UserProtocolBean for the view and wraps the request in the view's own loading dialog.
 * The result goes to instructionsSuc and any error message goes to showErrorMsg. Nothing is
 * requested if isVMNotNull() is false.
 */
package com.torvelio.gongjianwang.ui.mine.presenter;

import com.torvelio.gongjianwang.ui.common.bean.UserProtocolBean;
import com.torvelio.gongjianwang.ui.mine.contract.InstructionsContract;
import com.torvelio.gongjianwang.ui.mine.model.InstructionsModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class InstructionsPresenter extends SuperPresenter<InstructionsContract.View, InstructionsModel> implements InstructionsContract.Presenter {

    public InstructionsPresenter(InstructionsContract.View view) {
        setVM(view, new InstructionsModel());
    }

    @Override
    public void instructions() {
        if (isVMNotNull()) {
            mModel.instructions(new RxObserver<UserProtocolBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    // The dialog is shown on subscribe, before any response arrives, so both
                    // _onNext and _onError have to dismiss it or it would stay on screen.
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(UserProtocolBean result) {
                    mView.dismissLoadingDialog();
                    mView.instructionsSuc(result);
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
