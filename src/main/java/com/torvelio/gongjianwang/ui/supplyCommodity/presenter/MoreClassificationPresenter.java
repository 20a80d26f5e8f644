/*
 * Drives the category screen: getFirstClassClassification and getTwoLevelClassification each check
 * isVMNotNull, call MoreClassificationModel and pass the outcome to the view. Both observers
 * follow one sequence. On subscribe, the Disposable goes to addRxManager and a loading dialog
 * opens. On a result or an error, the dialog closes first, and then the view gets the bean through
 * its matching success method or the message through showErrorMsg.
 */
package com.torvelio.gongjianwang.ui.supplyCommodity.presenter;

import com.torvelio.gongjianwang.ui.supplyCommodity.bean.MoreClassificationOneBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.MoreClassificationTwoBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.contract.MoreClassificationContract;
import com.torvelio.gongjianwang.ui.supplyCommodity.model.MoreClassificationModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class MoreClassificationPresenter extends SuperPresenter<MoreClassificationContract.View, MoreClassificationModel> implements MoreClassificationContract.Presenter {

    /**
     * One MoreClassificationModel is created per presenter and handed, together with the view, to
     * setVM.
     */
    public MoreClassificationPresenter(MoreClassificationContract.View view) {
        setVM(view, new MoreClassificationModel());
    }


    @Override
    public void getFirstClassClassification() {
        if (isVMNotNull()) {
            mModel.getFirstClassClassification(new RxObserver<MoreClassificationOneBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(MoreClassificationOneBean result) {
                    mView.dismissLoadingDialog();
                    mView.getFirstClassClassificationSuc(result);

                }

                @Override
                protected void _onError(String message) {
                    mView.dismissLoadingDialog();
                    mView.showErrorMsg(message);
                }
            });
        }
    }

    @Override
    public void getTwoLevelClassification(String classId) {
        if (isVMNotNull()) {
            // classId passes through unchanged. An error here reaches the view through
            // showErrorMsg, the same callback a failed first-level request uses, so the view
            // cannot tell the two failures apart by callback.
            mModel.getTwoLevelClassification(classId, new RxObserver<MoreClassificationTwoBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(MoreClassificationTwoBean result) {
                    mView.dismissLoadingDialog();
                    mView.getTwoLevelClassificationSuc(result);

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
