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

/**
 * Repository for search: results, classification filters, regions and the stored search history.
 */
public class SearchModel implements SearchConteact.Repository {
    /**
     * Every filter is passed through unchanged, in the same order as the service call. Keep the
     * order when adding a parameter, because neighbouring Strings would swap silently.
     */
    @Override
    public void getCateSearchList(String keyword, String firstCateId, String secondCateId, String regionId, int page, String sortField, String sortOrder, String minPrice, String maxPrice, RxObserver<SearchResultBean> observer) {
        Api.getInstance().mApiService.getCateSearchList(keyword, firstCateId, secondCateId, regionId, page, sortField, sortOrder, minPrice, maxPrice)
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
     * The type and isLogin strings are forwarded as given; this model does no login check of its
     * own.
     */
    @Override
    public void getSearchData(String type, String isLogin, RxObserver<SearchDataBean> observer) {
        Api.getInstance().mApiService.getSearchData(type, isLogin)
                .compose(RxResult.<SearchDataBean>handleResult())
                .subscribe(observer);
    }

    /**
     * The delete result is typed String, and the presenter ignores its value.
     */
    @Override
    public void deleteSearchData(String type, String isLogin, RxObserver<String> observer) {
        Api.getInstance().mApiService.deleteSearchData(type, isLogin)
                .compose(RxResult.<String>handleResult())
                .subscribe(observer);
    }
}
