/*
 * Bridges SubscribeContract's view and SubscribeModel. Each public method, guarded by isVMNotNull,
 * calls the matching repository method with a fresh RxObserver whose callbacks drive the view.
 * Three lookups serve the add-subscription steps (regions, first-level categories, and the
 * children of one category), and four methods create, list, delete and edit subscriptions. Every
 * observer hands its Disposable to addRxManager before showing the dialog.
 */
package com.torvelio.gongjianwang.ui.subscribe.presenter;

import com.torvelio.gongjianwang.ui.subscribe.bean.SubscribeBean;
import com.torvelio.gongjianwang.ui.subscribe.contract.SubscribeContract;
import com.torvelio.gongjianwang.ui.subscribe.model.SubscribeModel;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.MoreClassificationOneBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.MoreClassificationTwoBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.RegionBean;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

/**
 * Presenter of the subscription list and the three steps of adding one. Each request shows the
 * loading dialog and dismisses it on both outcomes; only the list has its own failure callback.
 */
public class SubscribePresenter extends SuperPresenter<SubscribeContract.View, SubscribeModel> implements SubscribeContract.Presenter {
    /**
     * The view is kept and a new SubscribeModel is created for each presenter. Every request
     * method reads mView and mModel, so setVM has to run before any of them.
     */
    public SubscribePresenter(SubscribeContract.View view) {
        setVM(view, new SubscribeModel());
    }

    @Override
    public void getRegionList() {
        // When isVMNotNull() is false the request is skipped entirely, with no dialog and no
        // callback.
        if (isVMNotNull()) {
            mModel.getRegionList(new RxObserver<RegionBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    // The Disposable is registered through addRxManager as soon as the
                    // subscription starts, before any result can arrive.
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(RegionBean result) {
                    // Dismissal comes first in both callbacks, so the view's handler always runs
                    // with the dialog already closed.
                    mView.dismissLoadingDialog();
                    mView.getRegionListSuc(result);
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
    public void getTwoLevelClassification(String catId) {
        if (isVMNotNull()) {
            // catId is the first-level category whose children are wanted; the repository adds its
            // own fixed second argument.
            mModel.getTwoLevelClassification(catId, new RxObserver<MoreClassificationTwoBean>() {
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

    @Override
    public void memberSubscription(String userId, String cityAdCode, String cateIds) {
        if (isVMNotNull()) {
            // Step three passes the city's ad code second and the chosen category ids third, the
            // order of ApiService.memberSubscription; they are forwarded in that order.
            mModel.memberSubscription(userId, cityAdCode, cateIds, new RxObserver<String>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(String result) {
                    mView.dismissLoadingDialog();
                    // The server's String payload is dropped; the view is only told that the
                    // subscription was created.
                    mView.memberSubscriptionSuc();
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
    public void getSubscriptionList(String userId, int p) {
        if (isVMNotNull()) {
            mModel.getSubscriptionList(userId, p, new RxObserver<SubscribeBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(SubscribeBean result) {
                    mView.dismissLoadingDialog();
                    // The whole SubscribeBean for page p is passed on as received; this presenter
                    // does no merging of pages.
                    mView.getSubscriptionListSuc(result);
                }

                @Override
                protected void _onError(String message) {
                    mView.dismissLoadingDialog();
                    mView.getSubscriptionListFail(message);
                }
            });
        }
    }

    @Override
    public void deleteSubscription(String userId, String subId, final int position) {
        if (isVMNotNull()) {
            // position is captured by the callback and never sent to the server. It comes back
            // unchanged in deleteSubscriptionSuc to identify the row. Example: deleting the row at
            // position 2 calls deleteSubscriptionSuc(2) on success, while a failure only shows the
            // message.
            mModel.deleteSubscription(userId, subId, new RxObserver<String>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(String result) {
                    mView.dismissLoadingDialog();
                    mView.deleteSubscriptionSuc(position);
                }

                @Override
                protected void _onError(String message) {
                    mView.dismissLoadingDialog();
                    mView.showErrorMsg(message);
                }
            });
        }
    }

    /**
     * Parameters arrive in the order (userId, subId, cateId). A call such as editSubscription("u",
     * "s", "c") reaches the repository as ("u", "c", "s").
     */
    @Override
    public void editSubscription(String userId, String subId, String cateId) {
        if (isVMNotNull()) {
            // The repository takes cateId before subId (SubscribeContract.Repository).
            mModel.editSubscription(userId, cateId, subId, new RxObserver<String>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(String result) {
                    mView.dismissLoadingDialog();
                    // As with creation, the edit's payload is ignored and only success is
                    // reported.
                    mView.editSubscriptionSuc();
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
