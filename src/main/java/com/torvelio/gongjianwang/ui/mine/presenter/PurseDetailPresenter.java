/*
 * Requests one page of gold or balance records through PurseDetailModel and routes the
 * PurseDetailBean to a success callback specific to each list. Both methods follow the same steps:
 * guard with isVMNotNull, register the Disposable, show the view's loading dialog, then report the
 * result or the error. The two lists have separate success callbacks but share one error path,
 * showErrorMsg, so the error call itself does not say which list failed.
 */
package com.torvelio.gongjianwang.ui.mine.presenter;

import com.torvelio.gongjianwang.ui.mine.bean.PurseDetailBean;
import com.torvelio.gongjianwang.ui.mine.contract.PurseDetailContract;
import com.torvelio.gongjianwang.ui.mine.model.PurseDetailModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

/**
 * Presenter for the two purse detail lists, gold and balance, both paged by user and page number.
 */
public class PurseDetailPresenter extends SuperPresenter<PurseDetailContract.View, PurseDetailModel>
        implements PurseDetailContract.Presenter {

    public PurseDetailPresenter(PurseDetailContract.View view) {
        setVM(view, new PurseDetailModel());
    }

    @Override
    public void getGoldList(String uid, int page) {
        // uid and page are forwarded unchanged, and no page range is checked here.
        if (isVMNotNull()) {
            mModel.getGoldList(uid, page, new RxObserver<PurseDetailBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(PurseDetailBean purseDetailBean) {
                    // Unlike the error branch, the result is delivered before the dialog is
                    // dismissed, so the view's success handler runs while the loading dialog is
                    // still showing.
                    mView.getGoldListSuc(purseDetailBean);
                    mView.dismissLoadingDialog();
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
    public void getBalanceList(String uid, int page) {
        if (isVMNotNull()) {
            mModel.getBalanceList(uid, page, new RxObserver<PurseDetailBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(PurseDetailBean purseDetailBean) {
                    // Same ordering as the gold list: callback first, then dismissal.
                    mView.getBalanceListSuc(purseDetailBean);
                    mView.dismissLoadingDialog();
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
