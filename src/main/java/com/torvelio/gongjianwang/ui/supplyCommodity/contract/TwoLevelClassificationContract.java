package com.torvelio.gongjianwang.ui.supplyCommodity.contract;

import com.torvelio.gongjianwang.ui.supplyCommodity.bean.SupplyCommodityBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.SupplyCommoditySupplyAndDemandBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

/**
 * Contract of a first-level category's page: its header (banner and child categories) and the
 * paged posts under it. twoLevelHome takes (parentId, type); getTwoLevelList takes (type, page,
 * parentId, cityName), the order of ApiService.getTwoLevelList after its fixed "1".
 */
public interface TwoLevelClassificationContract {
    interface View extends BaseView {
        void twoLevelHomeSuc(SupplyCommodityBean bean);

        void getTwoLevelListSuc(SupplyCommoditySupplyAndDemandBean bean);

        /**
         * Only the paged list has a failure callback; twoLevelHome reports success only.
         */
        void getTwoLevelListFail(String msg);
    }

    interface Presenter extends BasePresenter {
        void twoLevelHome(String parentId, String type);

        void getTwoLevelList(String type, int page, String parentId, String cityName);
    }

    interface Repository extends BaseModel {
        void twoLevelHome(String parentId, String type, RxObserver<SupplyCommodityBean> observer);

        /**
         * Mirrors Presenter.getTwoLevelList, with the result delivered through observer.
         */
        void getTwoLevelList(String type, int page, String parentId, String cityName, RxObserver<SupplyCommoditySupplyAndDemandBean> observer);
    }
}
