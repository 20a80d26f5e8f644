/*
 * Loads pages of system messages and clears them for a user through SystemMessageModel, with
 * showDialog and dismissDialog wrapped around each request. The two methods report failure
 * differently. A failed list load goes to the view's getSysMagListFail. A failed clear goes to the
 * unqualified showErrorMsg.
 */
package com.torvelio.gongjianwang.ui.mine.presenter;

import com.torvelio.gongjianwang.ui.mine.bean.SysMagBean;
import com.torvelio.gongjianwang.ui.mine.contract.SystemMessageContract;
import com.torvelio.gongjianwang.ui.mine.model.SystemMessageModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class SystemMessagePresenter extends SuperPresenter<SystemMessageContract.View, SystemMessageModel>
        implements SystemMessageContract.Presenter {

    public SystemMessagePresenter(SystemMessageContract.View view) {
        setVM(view, new SystemMessageModel());
    }

    @Override
    public void getSysMagList(String uid, int page) {
        if (isVMNotNull()) {
            mModel.getSysMagList(uid, page, new RxObserver<SysMagBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(SysMagBean bean) {
                    dismissDialog();
                    mView.getSysMagListSuc(bean);
                }

                @Override
                protected void _onError(String message) {
                    dismissDialog();
                    // Failure goes to a dedicated view callback instead of showErrorMsg, so the
                    // view decides how a failed load is shown.
                    mView.getSysMagListFail(message);
                }
            });
        }
    }

    /**
     * Clears the messages for uid; the string reply is ignored and only success is reported.
     */
    @Override
    public void clearSysMag(String uid) {
        if (isVMNotNull()) {
            mModel.clearSysMag(uid, new RxObserver<String>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(String s) {
                    dismissDialog();
                    mView.clearSysMagSuc();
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
