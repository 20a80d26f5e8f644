/*
 * Sends the user's feedback text to the model and tells the view whether it went through. The
 * loading dialog stays open from subscription until success or error.
 */
package com.torvelio.gongjianwang.ui.mine.presenter;

import com.torvelio.gongjianwang.ui.mine.contract.FeedbackContract;
import com.torvelio.gongjianwang.ui.mine.model.FeedbackModel;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

/**
 * Presenter for sending user feedback.
 */
public class FeedbackPresenter extends SuperPresenter<FeedbackContract.View, FeedbackModel> implements FeedbackContract.Presenter {

    public FeedbackPresenter(FeedbackContract.View view) {
        setVM(view, new FeedbackModel());
    }

    @Override
    public void feedback(String uid, String content) {
        if (isVMNotNull()) {
            // The content is not checked for length or emptiness here, so an empty message is
            // still submitted.
            mModel.feedback(uid, content, new RxObserver<String>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    mView.showLoadingDialog();
                }

                @Override
                protected void _onNext(String json) {
                    mView.dismissLoadingDialog();
                    // The server's reply is ignored; feedbackSuc carries no data.
                    mView.feedbackSuc();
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
