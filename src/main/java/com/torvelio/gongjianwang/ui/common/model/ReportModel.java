package com.torvelio.gongjianwang.ui.common.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.common.bean.NullBean;
import com.torvelio.gongjianwang.ui.common.bean.ReportBean;
import com.torvelio.gongjianwang.ui.common.contract.ReportContract;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

/**
 * 描述：举报
 */
public class ReportModel implements ReportContract.Repository {
    /**
     * Report repository. It loads the selectable reasons and then submits a report.
     */
    @Override
    public void getReportReason(RxObserver<ReportBean> observer) {
        Api.getInstance().mApiService.getReportReason()
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void submitReport(String user_id, String post_id, String case_id, String desc, RxObserver<NullBean> observer) {
        // user_id is the reporter and post_id the reported post. case_id is the chosen reason and
        // desc the user's own words.
        Api.getInstance().mApiService.submitReport(user_id,post_id,case_id,desc)
                .compose(RxResult.handleResult())
                .subscribe(observer);

    }
}
