/*
 * Base activity that drives a pull-to-refresh screen around a subclass's data request. onCreate
 * sets the layout, builds the presenter, looks up the refresh layout, the content view and the
 * empty view by fixed ids, and wires both refresh and load-more gestures. It then calls initView
 * and starts an automatic refresh. Each gesture updates the paging state and calls requestData.
 * The subclass reports the result back through successAfter or failureAfter, which close the
 * spinner, set the no-more-data state and show or hide the empty layout. The presenter is released
 * in onDestroy.
 */
package com.yang.base.base;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yang.base.R;
import com.yang.base.mvp.BasePresenter;

/**
 * Pull-to-refresh activity. loadType is 11 for refresh and 22 for load more; page starts at 1 and
 * grows by one per load more. Subclasses call successAfter or failureAfter with the total item
 * count after each request.
 */
public abstract class BaseActivityRefresh<P extends BasePresenter, T> extends SuperActivity {

    // 抽象方法
    public abstract int getLayoutId();// 获取布局文件ID

    public abstract P initPresenter();// Presenter 初始化

    public abstract void initView();// 视图初始化,数据初始化

    public abstract void requestData();// 请求数据


    // 基类中的参数
    protected RefreshLayout mRefreshLayout;
    protected T mRefreshView;
    protected RelativeLayout mDataEmptyLayout;
    private P mPresenter;
    /**
     * Starts as refresh, so results reported before any gesture are handled as a refresh.
     */
    private int loadType = 11;
    private int pageSize = 10;
    private int page = 1;
    /**
     * Total item count from the previous report; load more compares the new total with it to find
     * how many items arrived.
     */
    private int dataLength = 0;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The findViewById lookups in initRefresh run after this call.
        super.setLayoutResId(getLayoutId());
        mPresenter = initPresenter();
        // Runs before initView so that mRefreshLayout and mRefreshView are already set when the
        // subclass initialises its views.
        initRefresh();
        initView();

        // Triggers the refresh listener, so the first requestData call happens through
        // startRefresh.
        mRefreshLayout.autoRefresh(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 解绑view
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    // 获取Presenter实例
    protected P getPresenter() {
        if (mPresenter == null) {
            // Thrown when the subclass's initPresenter returned null.
            throw new NullPointerException("抽象方法(initPresenter)的实现中，未初始化 Presenter");
        }
        return mPresenter;
    }

    public String getPageSize() {
        // Returned as text, for example "10".
        return String.valueOf(pageSize);
    }

    public int getPage() {
        return page;
    }

    /**
     * 判断是否是刷新
     */
    protected boolean isRefresh() {
        return loadType == 11;
    }


    protected void startRefresh() {
        loadType = 11;
        // A refresh always restarts at the first page, whatever page load more had reached.
        page = 1;
        requestData();
    }

    protected void startLoadMore() {
        loadType = 22;
        // The page is advanced before the request so requestData reads the page to fetch;
        // failureAfter steps it back.
        page++;
        requestData();
    }

    protected void initRefresh() {
        // 1. 获取view
        mRefreshLayout = (RefreshLayout) findViewById(R.id.mSmartRefreshLayout);
        // Unchecked cast, so the view with id mRefreshView must be of the type the subclass chose
        // for T.
        mRefreshView = (T) findViewById(R.id.mRefreshView);
        mDataEmptyLayout = (RelativeLayout) findViewById(R.id.pull_empty_layout);

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                startLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                startRefresh();
            }
        });
    }

    // 加载数据完毕后处理
    protected void successAfter(int totalCount) {
        if (mRefreshLayout != null) {
            if (loadType == 22) {
                // totalCount is the running total. For example, a previous total of 20 and a new
                // total of 25 gives only 5 new items, fewer than pageSize 10, so the footer shows
                // no more data.
                if (totalCount - dataLength < pageSize || totalCount < pageSize) {
                    mRefreshLayout.finishLoadMore(0, true, true);
                } else {
                    mRefreshLayout.finishLoadMore(0, true, false);
                }
            } else {
                mRefreshLayout.finishRefresh(0, true);
                // For example, a refresh returning 7 items, fewer than pageSize 10, disables
                // further load more; 10 or more enables it again.
                if (totalCount < pageSize) {
                    mRefreshLayout.setNoMoreData(true);
                } else {
                    mRefreshLayout.setNoMoreData(false);
                }
            }
        }
        // Stored after both branches so the next load more measures its increase from this total.
        dataLength = totalCount;
        setEmpty();
    }

    // 获取刷新失败或加载失败后执行的方法
    protected void failureAfter(int totalCount) {
        if (mRefreshLayout != null) {
            if (loadType == 22) {
                mRefreshLayout.finishLoadMore(0, false, false);
                // Rolls the page back so the next load more asks for the same page again. For
                // example, page 3 fails, drops back to 2, and the retry fetches 3.
                page--;
            } else {
                mRefreshLayout.finishRefresh(0, false);
            }
        }
        // The total is still recorded on failure, so the empty view reflects the items the caller
        // says are already shown.
        dataLength = totalCount;
        setEmpty();
    }


    private void setEmpty() {
        if (mDataEmptyLayout != null) {
            // A total of zero shows the empty layout; any positive total hides it.
            if (dataLength > 0) {
                mDataEmptyLayout.setVisibility(View.GONE);
            } else {
                mDataEmptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }


}
