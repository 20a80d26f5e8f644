/*
 * Declares the MVP contract for the seek-commodity screen: the View asks the Presenter for home
 * info and list pages, the Presenter delegates to the Repository, which reports through an
 * RxObserver, and results go back to the View through the matching Suc or Fail callback.
 */
package com.torvelio.gongjianwang.ui.seekCommodity.contract;

import com.torvelio.gongjianwang.ui.supplyCommodity.bean.SupplyCommodityBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.SupplyCommoditySupplyAndDemandBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface  SeekCommodityContract {

    interface Presenter extends BasePresenter {
        void getSupplyCommodityHomeInfo();
        /**
         * Only this list request has a failure callback on the View.
         */
        void getHomeList(String cityname,String type,int page);
    }

    interface Repository extends BaseModel {
        void getSupplyCommodityHomeInfo(RxObserver<SupplyCommodityBean> callback);
        void getHomeList(String cityname,String type, int page, RxObserver<SupplyCommoditySupplyAndDemandBean> callback);
    }

    interface  View extends BaseView{
        void getSupplyCommodityHomeInfoSuc(SupplyCommodityBean bean);
        void getHomeListSuc(SupplyCommoditySupplyAndDemandBean bean);
        void getHomeListFail(String msg);
    }
}
