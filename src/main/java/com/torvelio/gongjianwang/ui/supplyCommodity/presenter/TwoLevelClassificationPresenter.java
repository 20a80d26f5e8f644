/*
 * Presenter for a second-level classification screen. twoLevelHome loads a SupplyCommodityBean for
 * a parent id and type, and getTwoLevelList loads one page of a SupplyCommoditySupplyAndDemandBean
 * list for a type, page, parent id and city. Both check isVMNotNull, register the subscription
 * with addRxManager and show a loading dialog while the model request runs. They differ in how
 * they report failure: twoLevelHome uses showErrorMsg, while getTwoLevelList uses
 * getTwoLevelListFail.
 */
package com.torvelio.gongjianwang.ui.supplyCommodity.presenter;

import com.torvelio.gongjianwang.ui.supplyCommodity.bean.SupplyCommodityBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.SupplyCommoditySupplyAndDemandBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.contract.TwoLevelClassificationContract;
import com.torvelio.gongjianwang.ui.supplyCommodity.model.TwoLevelClassificationModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class TwoLevelClassificationPresenter extends SuperPresenter<TwoLevelClassificationContract.View,TwoLevelClassificationModel> implements TwoLevelClassificationContract.Presenter{
    public TwoLevelClassificationPresenter(TwoLevelClassificationContract.View rootView) {
        // setVM pairs the view with a model created here, owned by this presenter alone.
        setVM(rootView,new TwoLevelClassificationModel());
    }

    @Override
    public void twoLevelHome(String parentId, String type) {
        // When isVMNotNull is false, the call returns without a dialog or callback.
        if(!isVMNotNull())
            return;
        mModel.twoLevelHome(parentId, type, new RxObserver<SupplyCommodityBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                addRxManager(d);
                mView.showLoadingDialog();
            }

            @Override
            protected void _onNext(SupplyCommodityBean bean) {
                mView.dismissLoadingDialog();
                mView.twoLevelHomeSuc(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.dismissLoadingDialog();
                mView.showErrorMsg(message);
            }
        });
    }

    @Override
    public void getTwoLevelList(String type, int page, String parentId, String cityName) {
        if (!isVMNotNull())
            return;
        mModel.getTwoLevelList(type, page, parentId, cityName, new RxObserver<SupplyCommoditySupplyAndDemandBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                addRxManager(d);
                mView.showLoadingDialog();
            }

            @Override
            protected void _onNext(SupplyCommoditySupplyAndDemandBean bean) {
                // Unlike the other handlers, this one delivers the list before dismissing the
                // dialog.
                mView.getTwoLevelListSuc(bean);
                mView.dismissLoadingDialog();
            }

            @Override
            protected void _onError(String message) {
                mView.dismissLoadingDialog();
                // A failed page goes to getTwoLevelListFail rather than showErrorMsg, so the view
                // gets the message through its own list-specific callback.
                mView.getTwoLevelListFail(message);
            }
        });
    }
}
