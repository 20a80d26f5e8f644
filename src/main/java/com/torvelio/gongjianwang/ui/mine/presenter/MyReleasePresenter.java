/*
 * Manages a user's own postings: it loads pages of them and runs three per-item actions,
 * myReleaseDelete, myReleaseLowerFrame and myReleaseReachDeal. Each action sends the user id and
 * item id to MyReleaseModel. All four requests are dropped when isVMNotNull() is false. Every
 * dialog is opened and closed through the view's showLoadingDialog and dismissLoadingDialog. The
 * three item actions share one shape: the reply string is discarded, success calls an
 * argument-free view method, and failure goes to showErrorMsg. Only the list load reports failure
 * through its own getSupplyDemandListFail.
 */
package com.torvelio.gongjianwang.ui.mine.presenter;

import com.torvelio.gongjianwang.ui.mine.bean.MyReleaseBean;
import com.torvelio.gongjianwang.ui.mine.contract.MyReleaseContract;
import com.torvelio.gongjianwang.ui.mine.model.MyReleaseModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class MyReleasePresenter extends SuperPresenter<MyReleaseContract.View,MyReleaseModel> implements MyReleaseContract.Presenter {


    public MyReleasePresenter(MyReleaseContract.View view) {
        super();
        setVM(view,new MyReleaseModel());
    }

    @Override
    public void getSupplyDemandList(String uid, String type, int page) {
        if (isVMNotNull()){
            // The type and page are forwarded unchanged; the presenter keeps no page counter, so
            // the caller decides which page comes next.
            mModel.getSupplyDemandList(uid, type, page, new RxObserver<MyReleaseBean>(){

                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(MyReleaseBean bean) {
                    mView.dismissLoadingDialog();
                    mView.getSupplyDemandListSuc(bean);
                }

                @Override
                protected void _onError(String message) {
                    mView.dismissLoadingDialog();
                    // A failed list load gets its own view callback, so the view can handle it
                    // apart from the item actions' errors.
                    mView.getSupplyDemandListFail(message);

                }
            });
        }
    }

    @Override
    public void myReleaseDelete(String uid, String id) {
        if (isVMNotNull()){
            mModel.myReleaseDelete(uid, id, new RxObserver<String>(){

                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(String data) {
                    mView.dismissLoadingDialog();
                    // No id comes back with success, so the view has to remember which item it
                    // asked to delete.
                    mView.myReleaseDeleteSuc();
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
    public void myReleaseLowerFrame(String uid, String id) {
        if (isVMNotNull()) {
            // This is the same flow as myReleaseDelete; only the model call and the success
            // callback, myReleaseLowerFrameSuc, differ.
            mModel.myReleaseLowerFrame(uid, id, new RxObserver<String>() {

                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(String data) {
                    mView.dismissLoadingDialog();
                    mView.myReleaseLowerFrameSuc();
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
    public void myReleaseReachDeal(String uid, String id) {
        if (isVMNotNull()){
            // This is the same flow again, so a change to dialog or error handling has to be
            // repeated in all three item actions to keep them alike.
            mModel.myReleaseReachDeal(uid, id, new RxObserver<String>(){

                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(String data) {
                    mView.dismissLoadingDialog();
                    mView.myReleaseReachDealSuc();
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
