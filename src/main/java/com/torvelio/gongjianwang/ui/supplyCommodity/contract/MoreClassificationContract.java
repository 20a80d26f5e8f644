/*
 * Pairs two requests with their callbacks. getFirstClassClassification ends in
 * getFirstClassClassificationSuc, and getTwoLevelClassification(classId) returns one category's
 * children, grouped by letter, through getTwoLevelClassificationSuc.
 */
package com.torvelio.gongjianwang.ui.supplyCommodity.contract;

import com.torvelio.gongjianwang.ui.supplyCommodity.bean.MoreClassificationOneBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.MoreClassificationTwoBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

/**
 * Contract of the all-categories screen: first-level categories, then the children of one.
 */
public interface MoreClassificationContract {
    interface View extends BaseView {
        void getFirstClassClassificationSuc(MoreClassificationOneBean bean);

        void getTwoLevelClassificationSuc(MoreClassificationTwoBean bean);
    }

    interface Presenter extends BasePresenter {
        void getFirstClassClassification();

        void getTwoLevelClassification(String classId);
    }

    /**
     * Repository methods take the presenter's arguments plus an RxObserver that carries the result
     * back.
     */
    interface Repository extends BaseModel {
        void getFirstClassClassification(RxObserver<MoreClassificationOneBean> observer);

        void getTwoLevelClassification(String classId, RxObserver<MoreClassificationTwoBean> observer);
    }
}
