/*
 * Loads the list of report reasons and submits a report through ReportModel. Both requests show a
 * loading dialog on subscribe and close it before the view hears of success or error. Each method
 * returns early when isVMNotNull() is false, and the subscription is handed to addRxManager before
 * the dialog appears.
 */
package com.torvelio.gongjianwang.ui.common.presenter;

import com.torvelio.gongjianwang.ui.common.bean.NullBean;
import com.torvelio.gongjianwang.ui.common.bean.ReportBean;
import com.torvelio.gongjianwang.ui.common.contract.ReportContract;
import com.torvelio.gongjianwang.ui.common.model.ReportModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class ReportPresenter extends SuperPresenter<ReportContract.View, ReportModel>
        implements ReportContract.Presenter{

    public ReportPresenter(ReportContract.View view) {
        setVM(view, new ReportModel());
    }

    @Override
    public void getReportReason() {
        if (!isVMNotNull()) return;
        mModel.getReportReason(new RxObserver<ReportBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                addRxManager(d);
                mView.showLoadingDialog();
            }

            @Override
            protected void _onNext(ReportBean reportBean) {
                // The dialog is closed before the reasons are handed over, so the view shows its
                // picker with no dialog still on top.
                mView.dismissLoadingDialog();
                mView.getReportReasonSuc(reportBean);
            }

            @Override
            protected void _onError(String message) {
                mView.dismissLoadingDialog();
                mView.showErrorMsg(message);
            }
        });
    }

    /**
     * post_id names the reported post, case_id the chosen reason and desc the user's own words;
     * all four values are passed to the model unchanged.
     */
    @Override
    public void submitReport(String user_id, String post_id, String case_id, String desc) {
        if (!isVMNotNull()) return;
        // No field is checked here, so empty ids or an empty description reach the model as they
        // are.
        mModel.submitReport(user_id, post_id, case_id, desc,new RxObserver<NullBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                addRxManager(d);
                mView.showLoadingDialog();
            }

            @Override
            protected void _onNext(NullBean result) {
                mView.dismissLoadingDialog();
                // The NullBean result is ignored, and success reaches the view as a call to
                // submitReportSuc with no arguments.
                mView.submitReportSuc();
            }

            @Override
            protected void _onError(String message) {
                mView.dismissLoadingDialog();
                mView.showErrorMsg(message);
            }
        });
    }
}
