/*
 * Ties the city picker's three layers together. The presenter's getAllCity asks the repository,
 * and the CityBean its observer yields reaches the view through getAllCitySuc.
 */
package com.torvelio.gongjianwang.ui.supplyCommodity.contract;

import com.torvelio.gongjianwang.ui.supplyCommodity.bean.CityBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

/**
 * Contract of the city picker: the list of all cities.
 */
public interface CityPickerContract {
    interface View extends BaseView {
        void getAllCitySuc(CityBean bean);
    }

    interface Presenter extends BasePresenter {
        void getAllCity();
    }

    interface Repository extends BaseModel {
        void getAllCity(RxObserver<CityBean> observer);
    }
}
