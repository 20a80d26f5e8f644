/*
 * Passes requests from a SeekCommodityContract view to a SeekCommodityModel and sends the results
 * back to that view. Each public method first checks isVMNotNull(), then gives the model an
 * RxObserver. When the request starts, the observer registers its Disposable and shows a loading
 * dialog. On a result or an error it closes the dialog and calls the matching view method.
 * Home-info errors go to showErrorMsg, while list errors go to getHomeListFail.
 */
package com.torvelio.gongjianwang.ui.seekCommodity.presenter;

import com.torvelio.gongjianwang.ui.seekCommodity.contract.SeekCommodityContract;
import com.torvelio.gongjianwang.ui.seekCommodity.model.SeekCommodityModel;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.SupplyCommodityBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.SupplyCommoditySupplyAndDemandBean;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class SeekCommodityPresenter extends SuperPresenter<SeekCommodityContract.View, SeekCommodityModel> implements SeekCommodityContract.Presenter {
    public SeekCommodityPresenter(SeekCommodityContract.View mView) {
        // setVM pairs the view with a new model, and mView and mModel used below come from this
        // call, so every request depends on the constructor having run.
        setVM(mView, new SeekCommodityModel());
    }

    /**
     * 求购商品首页详情
     */
    @Override
    public void getSupplyCommodityHomeInfo() {
        // When this check fails, no request is made and the view gets no callback at all, not even
        // an error.
        if (isVMNotNull()) {
            mModel.getSupplyCommodityHomeInfo(new RxObserver<SupplyCommodityBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    // The Disposable is handed to addRxManager before the loading dialog appears,
                    // so the request is tracked from the moment it starts.
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(SupplyCommodityBean supplyCommodityBean) {
                    // The dialog is closed on both the success path and the error path, so it does
                    // not stay up after a response arrives.
                    mView.dismissLoadingDialog();
                    mView.getSupplyCommodityHomeInfoSuc(supplyCommodityBean);
                }

                @Override
                protected void _onError(String msg) {
                    mView.dismissLoadingDialog();
                    mView.showErrorMsg(msg);
                }
            });
        }
    }

    /**
     * 首页列表
     *
     * @param cityName
     * @param type
     * @param page
     */
    @Override
    public void getHomeList(String cityName, String type, int page) {
        if (isVMNotNull()) {
            mModel.getHomeList(cityName, type, page, new RxObserver<SupplyCommoditySupplyAndDemandBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(SupplyCommoditySupplyAndDemandBean supplyCommoditySupplyAndDemandBean) {
                    mView.dismissLoadingDialog();
                    mView.getHomeListSuc(supplyCommoditySupplyAndDemandBean);
                }

                @Override
                protected void _onError(String msg) {
                    mView.dismissLoadingDialog();
                    // List failures go to getHomeListFail rather than showErrorMsg, which lets the
                    // view treat a failed page load apart from other errors.
                    mView.getHomeListFail(msg);
                }
            });
        }
    }
}
