/*
 * Defines the search screen's six requests and their view callbacks. Each presenter method has a
 * repository counterpart that takes the same arguments plus an RxObserver for the result, and a
 * success reaches the matching Suc callback. Only the result list also has a failure callback, so
 * a failed page can be handled apart from other errors. deleteSearchData's observer carries a
 * String, while deleteSearchDataSuc takes no argument.
 */
package com.torvelio.gongjianwang.ui.supplyCommodity.contract;

import com.torvelio.gongjianwang.ui.supplyCommodity.bean.MoreClassificationOneBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.MoreClassificationTwoBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.RegionBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.SearchDataBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.SearchResultBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

/**
 * Contract of the search screen: results, the filter data and the search history. Arguments go in
 * the order of the ApiService methods: getCateSearchList(areasId, type, order, orderType, page,
 * cateId, likeName, uid, newoldtype), getSearchData/deleteSearchData(uid, type).
 */
public interface SearchConteact {
    interface View extends BaseView {
        void getCateSearchListSuc(SearchResultBean bean);

        void getCateSearchListFail(String msg);

        /**
         * Uses the same category bean types as the all-categories screen, here to fill the
         * filters.
         */
        void getFirstClassClassificationSuc(MoreClassificationOneBean bean);

        void getTwoLevelClassificationSuc(MoreClassificationTwoBean bean);

        void getRegionListSuc(RegionBean bean);

        void getSearchDataSuc(SearchDataBean bean);

        void deleteSearchDataSuc();
    }

    interface Presenter extends BasePresenter {
        /**
         * Nine arguments, eight strings and one int, so swapping two strings still compiles. Keep
         * the order areasId through newoldtype in the presenter, the repository and the call sites
         * alike.
         */
        void getCateSearchList(String areasId, String type, String order, String orderType, int page, String cateId, String likeName, String uid, String newoldtype);

        void getFirstClassClassification();

        void getTwoLevelClassification(String classId);

        void getRegionList();

        void getSearchData(String uid, String type);

        /**
         * Takes the same uid and type pair as getSearchData, so history is cleared for one type at
         * a time.
         */
        void deleteSearchData(String uid, String type);
    }

    interface Repository extends BaseModel {
        void getCateSearchList(String areasId, String type, String order, String orderType, int page, String cateId, String likeName, String uid, String newoldtype, RxObserver<SearchResultBean> observer);

        void getFirstClassClassification(RxObserver<MoreClassificationOneBean> observer);

        void getTwoLevelClassification(String classId, RxObserver<MoreClassificationTwoBean> observer);

        void getRegionList(RxObserver<RegionBean> observer);

        void getSearchData(String uid, String type, RxObserver<SearchDataBean> observer);

        void deleteSearchData(String uid, String type, RxObserver<String> observer);
    }
}
