/*
 * Declares the view, presenter and repository roles for one list screen. Each presenter request
 * has a repository twin that takes the same arguments plus an RxObserver of the bean type that the
 * view's matching ...Suc method receives.
 */
package com.torvelio.gongjianwang.ui.supplyCommodity.contract;

import com.torvelio.gongjianwang.ui.supplyCommodity.bean.MoreClassificationOneBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.MoreClassificationTwoBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.RegionBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.SupplyCommoditySupplyAndDemandBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

/**
 * Contract of the supply/demand list with its region and category filters. getHomeList takes its
 * arguments in the order of ApiService.getHomeList.
 */
public interface SupplyCommoditySupplyAndDemandContract {
    interface View extends BaseView {
        void getHomeListSuc(SupplyCommoditySupplyAndDemandBean bean);

        void getFirstClassClassificationSuc(MoreClassificationOneBean bean);

        void getTwoLevelClassificationSuc(MoreClassificationTwoBean bean);

        void getRegionListSuc(RegionBean bean);
    }

    interface Presenter extends BasePresenter {
        /**
         * Ten arguments, all strings except page. The repository's getHomeList takes them in this
         * same order, so any reordering must be made in both.
         */
        void getHomeList(String cityName, String areasId, String type, String order, String orderType, int page, String cateId, String likeName, String uid, String newoldtype);

        void getFirstClassClassification();

        /**
         * classId selects the first-level category whose second level is fetched; the result type
         * matches getTwoLevelClassificationSuc.
         */
        void getTwoLevelClassification(String classId);

        void getRegionList();
    }

    interface Repository extends BaseModel {
        /**
         * Same argument order as the presenter's getHomeList, with the observer added last.
         */
        void getHomeList(String cityName, String areasId, String type, String order, String orderType, int page, String cateId, String likeName, String uid, String newoldtype, RxObserver<SupplyCommoditySupplyAndDemandBean> observer);

        void getFirstClassClassification(RxObserver<MoreClassificationOneBean> observer);

        void getTwoLevelClassification(String classId, RxObserver<MoreClassificationTwoBean> observer);

        void getRegionList(RxObserver<RegionBean> observer);
    }
}
