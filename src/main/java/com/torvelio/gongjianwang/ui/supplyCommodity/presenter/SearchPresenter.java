/*
 * Drives the search screen through six requests to SearchModel: the paged search, both category
 * levels, regions, and reading and deleting saved search data. Each method does nothing unless
 * isVMNotNull() is true. Each observer hands its Disposable to addRxManager and shows the loading
 * dialog on subscribe, then dismisses the dialog before calling the view. Results go to a matching
 * success method, and errors go to showErrorMsg, except for the search list, which has its own
 * failure callback. Requests started together each show and dismiss the loading dialog on their
 * own.
 */
package com.torvelio.gongjianwang.ui.supplyCommodity.presenter;

import com.torvelio.gongjianwang.ui.supplyCommodity.bean.MoreClassificationOneBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.MoreClassificationTwoBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.RegionBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.SearchDataBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.SearchResultBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.contract.SearchConteact;
import com.torvelio.gongjianwang.ui.supplyCommodity.model.SearchModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class SearchPresenter extends SuperPresenter<SearchConteact.View, SearchModel> implements SearchConteact.Presenter {
    /**
     * One SearchModel is created per presenter and passed, together with the view, to setVM.
     */
    public SearchPresenter(SearchConteact.View view) {
        setVM(view, new SearchModel());
    }

    @Override
    public void getCateSearchList(String areasId, String type, String order, String orderType, int page, String cateId, String likeName, String uid, String newoldtype) {
        if (isVMNotNull()) {
            mModel.getCateSearchList(areasId, type, order, orderType, page, cateId, likeName, uid, newoldtype, new RxObserver<SearchResultBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(SearchResultBean result) {
                    // The dialog is closed before getCateSearchListSuc runs, so the view's handler
                    // sees the dialog already dismissed.
                    mView.dismissLoadingDialog();
                    mView.getCateSearchListSuc(result);

                }

                // Errors from this request go to getCateSearchListFail instead of showErrorMsg, so
                // the view handles a failed search separately from the generic error display.
                @Override
                protected void _onError(String message) {
                    mView.dismissLoadingDialog();
                    mView.getCateSearchListFail(message);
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

    /**
     * This follows the same flow as MoreClassificationPresenter.getTwoLevelClassification; the
     * result goes to getTwoLevelClassificationSuc.
     */
    @Override
    public void getTwoLevelClassification(String classId) {
        if (isVMNotNull()) {
            mModel.getTwoLevelClassification(classId, new RxObserver<MoreClassificationTwoBean>() {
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

    /**
     * The RegionBean result goes to getRegionListSuc; as with the other loaders, the loading
     * dialog stays up for the whole request.
     */
    @Override
    public void getRegionList() {
        if (isVMNotNull()) {
            mModel.getRegionList(new RxObserver<RegionBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(RegionBean result) {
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

    /**
     * uid and type are passed through as given, and the result arrives as a SearchDataBean in
     * getSearchDataSuc.
     */
    @Override
    public void getSearchData(String uid, String type) {
        if (isVMNotNull()) {
            mModel.getSearchData(uid, type, new RxObserver<SearchDataBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(SearchDataBean result) {
                    mView.dismissLoadingDialog();
                    mView.getSearchDataSuc(result);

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
     * This method does not request the saved data again after deleting, so any refreshed list must
     * come from a separate getSearchData call.
     */
    @Override
    public void deleteSearchData(String uid, String type) {
        if (isVMNotNull()) {
            mModel.deleteSearchData(uid, type, new RxObserver<String>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                // The String result is ignored, because deleteSearchDataSuc takes no argument.
                @Override
                protected void _onNext(String result) {
                    mView.dismissLoadingDialog();
                    mView.deleteSearchDataSuc();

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
