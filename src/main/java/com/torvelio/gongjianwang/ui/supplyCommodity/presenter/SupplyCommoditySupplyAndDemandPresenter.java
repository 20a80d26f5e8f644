/*
 * Presenter that turns four view requests (the supply-and-demand home list, first-level
 * classifications, second-level classifications for a class id, and the region list) into model
 * calls, and routes each result back to the view. Every public method follows one pattern: it
 * checks isVMNotNull, then calls the model with an RxObserver. On subscribe, that observer hands
 * the Disposable to addRxManager and shows the loading dialog. On next or error, it dismisses the
 * dialog and passes on the bean or the message. The view and the model are paired once, in the
 * constructor, and are shared by all four requests.
 */
package com.torvelio.gongjianwang.ui.supplyCommodity.presenter;

import com.torvelio.gongjianwang.ui.supplyCommodity.bean.MoreClassificationOneBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.MoreClassificationTwoBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.RegionBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.SupplyCommoditySupplyAndDemandBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.contract.SupplyCommoditySupplyAndDemandContract;
import com.torvelio.gongjianwang.ui.supplyCommodity.model.SupplyCommoditySupplyAndDemandModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class SupplyCommoditySupplyAndDemandPresenter extends SuperPresenter<SupplyCommoditySupplyAndDemandContract.View,SupplyCommoditySupplyAndDemandModel> implements SupplyCommoditySupplyAndDemandContract.Presenter {
    public SupplyCommoditySupplyAndDemandPresenter(SupplyCommoditySupplyAndDemandContract.View rootView) {
        // A fresh SupplyCommoditySupplyAndDemandModel is created per presenter, so the model is
        // not shared with other presenters.
        setVM(rootView,new SupplyCommoditySupplyAndDemandModel());
    }

    @Override
    public void getHomeList(String cityName, String areasId, String type, String order, String orderType, int page, String cateId, String likeName, String uid, String newoldtype) {
        // When isVMNotNull reports false, the request is dropped silently: no dialog is shown and
        // the view gets no callback.
        if(!isVMNotNull())
            return;
        // Arguments are passed through to the model unchanged; page is the page number used for
        // paging the list.
        mModel.getHomeList(cityName, areasId, type, order, orderType, page,cateId, likeName, uid, newoldtype, new RxObserver<SupplyCommoditySupplyAndDemandBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // The Disposable goes to addRxManager before the dialog appears, so every started
                // request is registered there.
                addRxManager(d);
                mView.showLoadingDialog();
            }

            @Override
            protected void _onNext(SupplyCommoditySupplyAndDemandBean homePageBean) {
                // The dialog is dismissed before the bean is delivered, and the error path also
                // dismisses it, so both ways a request can end close the dialog it opened.
                mView.dismissLoadingDialog();
                mView.getHomeListSuc(homePageBean);
            }

            @Override
            protected void _onError(String message) {
                mView.dismissLoadingDialog();
                // Failures reach the view only as a message string; the original exception is not
                // passed on.
                mView.showErrorMsg(message);
            }
        });
    }

    @Override
    public void getFirstClassClassification() {
        if(!isVMNotNull())
            return;
        // Takes no arguments; the MoreClassificationOneBean result goes to
        // getFirstClassClassificationSuc.
        mModel.getFirstClassClassification(new RxObserver<MoreClassificationOneBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                addRxManager(d);
                mView.showLoadingDialog();
            }

            @Override
            protected void _onNext(MoreClassificationOneBean bean) {
                mView.dismissLoadingDialog();
                mView.getFirstClassClassificationSuc(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.dismissLoadingDialog();
                mView.showErrorMsg(message);
            }
        });
    }

    @Override
    public void getTwoLevelClassification(String classId) {
        if(!isVMNotNull())
            return;
        // classId is forwarded as given, with no check for null or empty.
        mModel.getTwoLevelClassification(classId, new RxObserver<MoreClassificationTwoBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                addRxManager(d);
                mView.showLoadingDialog();
            }

            @Override
            protected void _onNext(MoreClassificationTwoBean bean) {
                mView.dismissLoadingDialog();
                mView.getTwoLevelClassificationSuc(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.dismissLoadingDialog();
                mView.showErrorMsg(message);
            }
        });
    }

    @Override
    public void getRegionList() {
        if (!isVMNotNull())
            return;
        // Loads the region list used for the areasId filter of getHomeList.
        mModel.getRegionList(new RxObserver<RegionBean>() {
            // Same observer shape as the other requests, so a region load also shows and then
            // clears the shared loading dialog.
            @Override
            protected void _onSubscribe(Disposable d) {
                addRxManager(d);
                mView.showLoadingDialog();
            }

            @Override
            protected void _onNext(RegionBean bean) {
                mView.dismissLoadingDialog();
                mView.getRegionListSuc(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.dismissLoadingDialog();
                mView.showErrorMsg(message);
            }
        });
    }
}
