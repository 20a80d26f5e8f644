/*
 * Loads the user's purchase list page by page and deletes single purchase entries, passing both
 * requests to MyPurchaseModel and reporting results to the view. Nothing is sent when
 * isVMNotNull() is false. A failed list load has its own view callback, while a failed delete only
 * shows an error message, so the view can tell the two failures apart.
 */
package com.torvelio.gongjianwang.ui.mine.presenter;

import com.torvelio.gongjianwang.ui.mine.bean.MyPurchaseBean;
import com.torvelio.gongjianwang.ui.mine.contract.MyPurchaseContract;
import com.torvelio.gongjianwang.ui.mine.model.MyPurchaseModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

/**
 * Describe: 我的采购
 */
public class MyPurchasePresenter extends SuperPresenter<MyPurchaseContract.View, MyPurchaseModel> implements MyPurchaseContract.Presenter {


    public MyPurchasePresenter(MyPurchaseContract.View view) {
        super();
        setVM(view, new MyPurchaseModel());
    }

    /**
     * Page and type go straight to the model; paging state is held by the caller.
     */
    @Override
    public void getMyPurchaseList(String userId, String type, int page) {
        if (isVMNotNull()) {
            mModel.getMyPurchaseList(userId, type, page, new RxObserver<MyPurchaseBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    // The dialog opens through the view here but is closed below with the
                    // inherited dismissDialog, unlike deleteMyPurchase, which uses the inherited
                    // showDialog and dismissDialog for both steps.
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(MyPurchaseBean bean) {
                    dismissDialog();
                    mView.getMyPurchaseListSuc(bean);
                }

                @Override
                protected void _onError(String message) {
                    dismissDialog();
                    mView.getMyPurchaseListFail(message);

                }
            });
        }
    }


    @Override
    public void deleteMyPurchase(String uid, String id) {
        if (isVMNotNull()) {
            mModel.deleteMyPurchase(uid, id, new RxObserver<String>() {

                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(String data) {
                    dismissDialog();
                    // The server's string reply is dropped and no id is given back, so the view is
                    // told only that a deletion succeeded, not which entry was removed.
                    mView.deleteMyPurchaseSuc();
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
