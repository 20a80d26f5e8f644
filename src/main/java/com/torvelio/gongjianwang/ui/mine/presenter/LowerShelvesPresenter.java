/*
 * Drives a paged list of LowerShelvesBean results for a user and the deletion of one goods entry
 * by goodsId. Both requests run only while isVMNotNull() holds and wrap the call in the view's
 * loading dialog. A failed list load is reported through getLowerShelvesFail, apart from the
 * generic error path. A successful delete is reported through the argument-free
 * deleteLowerShelvesSuc, so refreshing the list is left to the view.
 */
package com.torvelio.gongjianwang.ui.mine.presenter;

import com.torvelio.gongjianwang.ui.mine.bean.LowerShelvesBean;
import com.torvelio.gongjianwang.ui.mine.contract.LowerShelvesContract;
import com.torvelio.gongjianwang.ui.mine.model.LowerShelvesModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class LowerShelvesPresenter extends SuperPresenter<LowerShelvesContract.View, LowerShelvesModel> implements LowerShelvesContract.Presenter {


    public LowerShelvesPresenter(LowerShelvesContract.View view) {
        setVM(view, new LowerShelvesModel());
    }

    @Override
    public void getLowerShelves(String uid, String type, int page) {
        if (isVMNotNull()) {
            // type and page are forwarded as given. No bounds are checked and the presenter keeps
            // no page counter, so the caller decides which page comes next.
            mModel.getLowerShelves(uid, type, page, new RxObserver<LowerShelvesBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(LowerShelvesBean result) {
                    mView.dismissLoadingDialog();
                    mView.getLowerShelvesSuc(result);
                }

                @Override
                protected void _onError(String message) {
                    mView.dismissLoadingDialog();
                    mView.getLowerShelvesFail(message);
                }
            });
        }
    }

    @Override
    public void deleteLowerShelves(String uid, String goodsId) {
        if (isVMNotNull()) {
            mModel.deleteLowerShelves(uid, goodsId, new RxObserver<String>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(String result) {
                    mView.dismissLoadingDialog();
                    // The String body of the reply is ignored; the arrival of onNext alone signals
                    // that the delete succeeded.
                    mView.deleteLowerShelvesSuc();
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
