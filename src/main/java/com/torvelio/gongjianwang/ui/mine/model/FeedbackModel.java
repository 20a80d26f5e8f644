package com.torvelio.gongjianwang.ui.mine.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.mine.contract.FeedbackContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

/**
 * Repository for feedback. Note the order: content comes first, then user_id.
 */
public class FeedbackModel implements FeedbackContract.Repository{
    @Override
    public void feedback(String content, String user_id, RxObserver<String> observer) {
        Api.getInstance().mApiService.feedback(content, user_id)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }
}
