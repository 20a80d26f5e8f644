/*
 * Connects the city picker view to CityPickerModel. The constructor registers both through setVM,
 * and getAllCity runs the request: it shows a loading dialog on subscribe, then closes the dialog
 * before passing the CityBean or the error text back to the view. The subscription's Disposable is
 * handed to addRxManager.
 */
package com.torvelio.gongjianwang.ui.supplyCommodity.presenter;

import com.torvelio.gongjianwang.ui.supplyCommodity.bean.CityBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.contract.CityPickerContract;
import com.torvelio.gongjianwang.ui.supplyCommodity.model.CityPickerModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class CityPickerPresenter extends SuperPresenter<CityPickerContract.View, CityPickerModel> implements CityPickerContract.Presenter {
    public CityPickerPresenter(CityPickerContract.View view) {
        setVM(view, new CityPickerModel());
    }


    @Override
    public void getAllCity() {
        // When isVMNotNull() is false, no request is made, no dialog opens and the view gets no
        // callback.
        if (isVMNotNull()) {
            mModel.getAllCity(new RxObserver<CityBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(CityBean result) {
                    mView.dismissLoadingDialog();
                    mView.getAllCitySuc(result);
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
