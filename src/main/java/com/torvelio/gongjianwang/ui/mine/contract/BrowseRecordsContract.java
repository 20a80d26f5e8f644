/*
 * Covers a paged browsing-record list and its deletion. Only the list has a failure callback,
 * which carries a message. Deletion reports success with no data, although the Repository observes
 * a String.
 */
package com.torvelio.gongjianwang.ui.mine.contract;

import com.torvelio.gongjianwang.ui.mine.bean.BrowseRecordBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface BrowseRecordsContract {

    interface View extends BaseView {
        //获取浏览记录列表接口
        void getBrowseRecordsListSuc(BrowseRecordBean model);

        void getBrowseRecordsListFail(String msg);


        //删除浏览记录接口
        void deleteBrowseRecordsSuc();
    }

    interface Presenter extends BasePresenter {
        void getBrowseRecordsList(String memberId, int page);

        /**
         * Ids is one String, so several records travel as a single value whose format is not
         * checked at this layer.
         */
        void deleteBrowseRecords(String memberId, String ids);

    }

    interface Repository extends BaseModel {

        //获取浏览记录列表接口
        void getBrowseRecordsList(String memberId, int page, RxObserver<BrowseRecordBean> observer);

        //删除浏览记录接口
        void deleteBrowseRecords(String memberId, String ids, RxObserver<String> observer);
    }

}
