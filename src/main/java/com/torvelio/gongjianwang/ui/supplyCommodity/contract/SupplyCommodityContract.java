/*
 * Links the supply home's single request. The presenter's getSupplyCommodityHomeInfo asks the
 * repository, and the SupplyCommodityBean it yields reaches the view through
 * getSupplyCommodityHomeInfoSuc.
 */
package com.torvelio.gongjianwang.ui.supplyCommodity.contract;

import com.torvelio.gongjianwang.ui.supplyCommodity.bean.SupplyCommodityBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

/**
 * Contract of the supply home: banner, hot categories and invite image.
 */
public interface SupplyCommodityContract {
    interface View extends BaseView {
        void getSupplyCommodityHomeInfoSuc(SupplyCommodityBean bean);
    }

    interface Presenter extends BasePresenter {
        void getSupplyCommodityHomeInfo();
    }

    interface Repository extends BaseModel {
        /**
         * Takes no arguments, unlike the category page's header request, which sends parent_id and
         * type.
         */
        void getSupplyCommodityHomeInfo(RxObserver<SupplyCommodityBean> observer);
    }
}
