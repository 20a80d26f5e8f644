/*
 * Declares the MVP contract for reporting: the Presenter loads report reasons as a ReportBean and
 * submits a report built from a user id, post id, case id and description.
 */
package com.torvelio.gongjianwang.ui.common.contract;

import com.torvelio.gongjianwang.ui.common.bean.NullBean;
import com.torvelio.gongjianwang.ui.common.bean.ReportBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface ReportContract {
    interface View extends BaseView{
        void getReportReasonSuc(ReportBean bean);
        void submitReportSuc();
    }

    interface Presenter extends BasePresenter{
        void getReportReason();
        void submitReport(String user_id,String post_id,String case_id,String desc);

    }

    interface Repository extends BaseModel {
        void getReportReason(RxObserver<ReportBean> observer);
        /**
         * The submit result is typed NullBean, an empty class, so no field of the response is
         * read.
         */
        void submitReport(String user_id,String post_id,String case_id,String desc, RxObserver<NullBean> observer);
    }
}
