/*
 * Sends a user's feedback text to the shared Api service and passes the String reply through
 * RxResult.handleResult to the caller's observer.
 */
package com.torvelio.gongjianwang.ui.mine.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.mine.contract.FeedbackContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

/**
 * Repository for feedback. Note the order: user_id comes first, then content.
 */
public class FeedbackModel implements FeedbackContract.Repository{
    @Override
    public void feedback(String user_id, String content, RxObserver<String> observer) {
        // Both arguments are Strings, so swapping them compiles but sends the text as the user id.
        Api.getInstance().mApiService.feedback(user_id, content)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }
}
