package com.yang.base.mvp;

import com.yang.base.rx.RxManager;

import io.reactivex.disposables.Disposable;

/**
 * Holds the view and the model of a screen and the subscriptions of its requests. onDestroy
 * disposes them and drops view and model, so isVMNotNull is false afterwards.
 */
public abstract class SuperPresenter<V extends BaseView, M extends BaseModel> implements BasePresenter {

    protected V mView;
    protected M mModel;
    private RxManager mRxManager = new RxManager();

    protected void setVM(V view, M model) {
        this.mView = view;
        this.mModel = model;
    }

    /**
     * Check this in request callbacks that may arrive after onDestroy. showDialog, dismissDialog
     * and showErrorMsg do not check.
     */
    protected boolean isVMNotNull() {
        return mView != null && mModel != null;
    }

    /**
     * Every request's subscription should go here so that onDestroy disposes it. Only call this
     * before onDestroy, which nulls mRxManager.
     */
    protected void addRxManager(Disposable disposable) {
        mRxManager.add(disposable);
    }

    protected void showDialog() {
        mView.showLoadingDialog();
    }

    protected void dismissDialog() {
        mView.dismissLoadingDialog();
    }

    protected void showErrorMsg(String msg) {
        mView.showErrorMsg(msg);
    }

    @Override
    public void onDestroy() {
        // RxManager cannot be cleared twice, so it is cleared once and then dropped.
        if (mRxManager != null) {
            mRxManager.clear();
            mRxManager = null;
        }
        mView = null;
        mModel = null;
    }
}
