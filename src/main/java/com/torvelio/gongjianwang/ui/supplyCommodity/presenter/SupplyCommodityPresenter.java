/*
 * Loads the supply commodity home screen. The constructor pairs the view with a new
 * SupplyCommodityModel through setVM, and getSupplyCommodityHomeInfo runs the request only when
 * isVMNotNull() is true. On subscribe, the Disposable goes to addRxManager and a loading dialog
 * opens. A result or an error closes the dialog first and then reaches
 * getSupplyCommodityHomeInfoSuc or showErrorMsg.
 */
package com.torvelio.gongjianwang.ui.supplyCommodity.presenter;

import com.torvelio.gongjianwang.ui.supplyCommodity.bean.SupplyCommodityBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.contract.SupplyCommodityContract;
import com.torvelio.gongjianwang.ui.supplyCommodity.model.SupplyCommodityModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class SupplyCommodityPresenter extends SuperPresenter<SupplyCommodityContract.View, SupplyCommodityModel> implements SupplyCommodityContract.Presenter {
    public SupplyCommodityPresenter(SupplyCommodityContract.View view) {
        setVM(view, new SupplyCommodityModel());
    }

    @Override
    public void getSupplyCommodityHomeInfo() {
        // When this check fails, no callback reaches the view and the loading dialog is never
        // opened.
        if (isVMNotNull()) {
            mModel.getSupplyCommodityHomeInfo(new RxObserver<SupplyCommodityBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(SupplyCommodityBean result) {
                    mView.dismissLoadingDialog();
                    mView.getSupplyCommodityHomeInfoSuc(result);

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
