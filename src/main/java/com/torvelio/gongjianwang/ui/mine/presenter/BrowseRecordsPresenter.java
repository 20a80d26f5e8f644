/*
 * Loads a user's browsing history page by page and deletes single records for the same user. Both
 * requests register their subscription via addRxManager and keep the view's loading dialog open
 * until the model reports back. The list request reports failures through getBrowseRecordsListFail
 * instead of the generic showErrorMsg, giving the view a failure path specific to loading a page.
 * Deletion uses showErrorMsg.
 */
package com.torvelio.gongjianwang.ui.mine.presenter;

import com.torvelio.gongjianwang.ui.mine.bean.BrowseRecordBean;
import com.torvelio.gongjianwang.ui.mine.contract.BrowseRecordsContract;
import com.torvelio.gongjianwang.ui.mine.model.BrowseRecordsModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class BrowseRecordsPresenter extends SuperPresenter<BrowseRecordsContract.View, BrowseRecordsModel>
                                    implements BrowseRecordsContract.Presenter{

    public BrowseRecordsPresenter(BrowseRecordsContract.View view){
        setVM(view,new BrowseRecordsModel());


    }

    @Override
    public void getBrowseRecordsList(String uid, int page) {
     if (isVMNotNull()){
         // The page number is passed through unchanged, so which values are valid, and whether
         // paging starts at 0 or 1, is decided by the model.
         mModel.getBrowseRecordsList(uid, page, new RxObserver<BrowseRecordBean>() {
             @Override
             protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
             }

             @Override
             protected void _onNext(BrowseRecordBean browseRecordBean) {
                    mView.dismissLoadingDialog();
                    mView.getBrowseRecordsListSuc(browseRecordBean);
             }

             @Override
             protected void _onError(String message) {
                 mView.dismissLoadingDialog();
                 mView.getBrowseRecordsListFail(message);
             }
         });
     }
    }

    @Override
    public void deleteBrowseRecords(String uid, String recId) {
        if (isVMNotNull()){
            mModel.deleteBrowseRecords(uid, recId, new RxObserver<String>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(String json) {
                    mView.dismissLoadingDialog();
                    // Deletion reports success without returning data, so the view does not
                    // receive an updated list from this call.
                    mView.deleteBrowseRecordsSuc();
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
