/*
 * Backs the search screen with six remote calls: a filtered, paged result list, the two category
 * levels, the region list, and reading and deleting saved search data. Each method forwards its
 * arguments, in order, to the shared Api service, composes RxResult.handleResult for its bean type
 * and subscribes the caller's observer immediately. Nothing is cached, so every invocation is a
 * fresh request.
 */
package com.torvelio.gongjianwang.ui.supplyCommodity.model;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.MoreClassificationOneBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.MoreClassificationTwoBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.RegionBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.SearchDataBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.SearchResultBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.contract.SearchConteact;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;

public class SearchModel implements SearchConteact.Repository {
    @Override
    public void getCateSearchList(String areasId, String type, String order, String orderType, int page, String cateId, String likeName, String uid, String newoldtype, RxObserver<SearchResultBean> observer) {
        Api.getInstance().mApiService.getCateSearchList(areasId, type, order, orderType, page, cateId, likeName, uid, newoldtype)
                .compose(RxResult.<SearchResultBean>handleResult())
                .subscribe(observer);
    }

    @Override
    public void getFirstClassClassification(RxObserver<MoreClassificationOneBean> observer) {
        Api.getInstance().mApiService.getFirstClassClassification()
                .compose(RxResult.<MoreClassificationOneBean>handleResult())
                .subscribe(observer);
    }

    @Override
    public void getTwoLevelClassification(String classId, RxObserver<MoreClassificationTwoBean> observer) {
        // This is the same request as MoreClassificationModel.getTwoLevelClassification, including
        // the fixed "1" second argument.
        Api.getInstance().mApiService.getTwoLevelClassification(classId, "1")
                .compose(RxResult.<MoreClassificationTwoBean>handleResult())
                .subscribe(observer);
    }

    @Override
    public void getRegionList(RxObserver<RegionBean> observer) {
        Api.getInstance().mApiService.getRegionList()
                .compose(RxResult.<RegionBean>handleResult())
                .subscribe(observer);
    }

    /**
     * The uid and type strings are forwarded as given; this model does no login check of its
     * own.
     */
    @Override
    public void getSearchData(String uid, String type, RxObserver<SearchDataBean> observer) {
        Api.getInstance().mApiService.getSearchData(uid, type)
                .compose(RxResult.<SearchDataBean>handleResult())
                .subscribe(observer);
    }

    @Override
    public void deleteSearchData(String uid, String type, RxObserver<String> observer) {
        // The observer is typed String, so the composed stream yields a String; SearchPresenter
        // ignores its content.
        Api.getInstance().mApiService.deleteSearchData(uid, type)
                .compose(RxResult.<String>handleResult())
                .subscribe(observer);
    }
}
