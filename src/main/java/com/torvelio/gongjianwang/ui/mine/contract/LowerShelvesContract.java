/*
 * Handles a member's delisted goods: a paged list filtered by type, and deletion of an item by id.
 * The list has success and failure callbacks, and the failure carries a message. Deletion observes
 * a String but reports success to the View with no data.
 */
package com.torvelio.gongjianwang.ui.mine.contract;

import com.torvelio.gongjianwang.ui.mine.bean.LowerShelvesBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

public interface LowerShelvesContract {

    interface View extends BaseView {
        //获取下架商品列表接口
        void getLowerShelvesSuc(LowerShelvesBean model);

        void getLowerShelvesFail(String msg);


        //删除下架商品接口
        void deleteLowerShelvesSuc();
    }

    interface Presenter extends BasePresenter {
        /**
         * A type filter is passed along with member and page.
         */
        void getLowerShelves(String memberId, String type, int page);

        /**
         * Takes a single id String, unlike the plural ids used by the browsing-record and
         * collection deletions.
         */
        void deleteLowerShelves(String memberId, String id);

    }

    interface Repository extends BaseModel {

        //获取下架商品列表接口
        void getLowerShelves(String memberId, String type, int page, RxObserver<LowerShelvesBean> observer);

        //删除下架商品接口
        void deleteLowerShelves(String memberId, String id, RxObserver<String> observer);

    }

}
