/*
 * Fetches the user protocol through UserProtocolModel, shows a loading dialog while it runs, and
 * closes the dialog before handing the bean to userProtocolSuc or the error message to
 * showErrorMsg.
 */
package com.torvelio.gongjianwang.ui.common.presenter;

import com.torvelio.gongjianwang.ui.common.bean.UserProtocolBean;
import com.torvelio.gongjianwang.ui.common.contract.UserProtocolContract;
import com.torvelio.gongjianwang.ui.common.model.UserProtocolModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class UserProtocolPresenter extends SuperPresenter<UserProtocolContract.View, UserProtocolModel>
        implements UserProtocolContract.Presenter{

    public UserProtocolPresenter(UserProtocolContract.View view) {
        setVM(view, new UserProtocolModel());
    }

    @Override
    public void userProtocol() {
        if (!isVMNotNull()) return;
        mModel.userProtocol(new RxObserver<UserProtocolBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // The dialog is shown before the Disposable goes to addRxManager, the reverse of
                // the other presenters' order; neither call uses the other's result.
                mView.showLoadingDialog();
                addRxManager(d);
            }

            @Override
            protected void _onNext(UserProtocolBean userProtocolBean) {
                mView.dismissLoadingDialog();
                // Dismissing first means the view shows the protocol text with the dialog already
                // gone, and the error path closes it the same way.
                mView.userProtocolSuc(userProtocolBean);
            }

            @Override
            protected void _onError(String message) {
                mView.dismissLoadingDialog();
                mView.showErrorMsg(message);
            }
        });
    }
}
