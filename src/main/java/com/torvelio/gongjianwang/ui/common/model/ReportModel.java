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
    public void submitReport(String user_id, String reason_id, String illegal_pic, String user_id_other, RxObserver<NullBean> observer) {
        // user_id is the reporter and user_id_other the reported user. illegal_pic is passed as a
        // string, not as an upload.
        Api.getInstance().mApiService.submitReport(user_id,reason_id,illegal_pic,user_id_other)
                .compose(RxResult.handleResult())
                .subscribe(observer);

    }
}
