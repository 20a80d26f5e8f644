/*
 * Drives a paged list behind a SmartRefresh RefreshLayout: the layout's listener calls
 * startRefresh or startLoadMore, which set loadType and page and then call the subclass's
 * requestData. The subclass reads getPage and isRefresh to build its request and answers through
 * successAfter or failureAfter, which close the animation, set the no-more-data state and show or
 * hide the empty layout. loadType, page and dataLength carry state between these calls.
 */
package com.yang.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yang.base.R;
import com.yang.base.mvp.BasePresenter;

/**
 * Pull-to-refresh fragment, the fragment form of BaseActivityRefresh: loadType is 11 for refresh and
 * 22 for load more; page starts at 1 and grows by one per load more. Subclasses call successAfter
 * or failureAfter with the total item count after each request. Each new view starts with a
 * refresh.
 */
public abstract class BaseFragmentRefresh<P extends BasePresenter, T> extends SuperFragment {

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
     * isRefresh, successAfter and failureAfter all branch on this, so the last started request
     * decides how an answer is finished.
     */
    private int loadType = 11;
    private int pageSize = 10;
    private int page = 1;
    /**
     * Total item count from the last successAfter or failureAfter; the next load more measures its
     * new items against it, and setEmpty reads it.
     */
    private int dataLength = 0;


    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setLayoutResId(inflater, container, getLayoutId());
        mPresenter = initPresenter();
        // 1. 获取view
        mRefreshLayout = (RefreshLayout) view.findViewById(R.id.mSmartRefreshLayout);
        // Unchecked cast to T: a mismatch with the real view class only fails where mRefreshView
        // is used as T.
        mRefreshView = (T) view.findViewById(R.id.mRefreshView);
        // The empty layout is optional, since setEmpty checks it for null; mSmartRefreshLayout
        // must exist, because the listener is set on it without a check.
        mDataEmptyLayout = (RelativeLayout) view.findViewById(R.id.pull_empty_layout);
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
        // initView runs after the presenter and the views are ready, so it may use getPresenter
        // and mRefreshView.
        initView();

        // With the listener already set, the refresh started here with no delay reaches onRefresh
        // and so startRefresh, making each new view load page 1 on its own.
        mRefreshLayout.autoRefresh(0);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 解绑view; a new presenter comes with the next view
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    // 获取Presenter实例
    protected P getPresenter() {
        if (mPresenter == null) {
            throw new NullPointerException("抽象方法(initPresenter)的实现中，未初始化 Presenter");
        }
        return mPresenter;
    }

    public int getPage() {
        return page;
    }

    /**
     * 判断是否是刷新
     */
    protected boolean isRefresh() {
        // Stays true from startRefresh until the next startLoadMore, so a subclass can tell
        // whether to replace its data or append to it.
        return loadType == 11;
    }


    /**
     * Back to page 1 before requesting, so a refresh starts the paging over.
     */
    protected void startRefresh() {
        loadType = 11;
        page = 1;
        requestData();
    }

    protected void startLoadMore() {
        loadType = 22;
        // Advanced before the request so getPage returns the page being fetched; failureAfter
        // undoes this.
        page++;
        requestData();
    }

    // 加载数据完毕后处理
    protected void successAfter(int totalCount) {
        if (mRefreshLayout != null) {
            if (loadType == 22) {
                // totalCount is the running total: fewer than pageSize new items means no more data.
                if (totalCount - dataLength < pageSize || totalCount < pageSize) {
                    // Example with pageSize 10: after a refresh of 10 items, a load more reporting
                    // 18 brings 8 new items, fewer than 10, so the footer shows no more data;
                    // reporting 20 brings 10 and load more stays on.
                    mRefreshLayout.finishLoadMore(0, true, true);
                } else {
                    mRefreshLayout.finishLoadMore(0, true, false);
                }
            } else {
                mRefreshLayout.finishRefresh(0, true);
                // A first page shorter than pageSize, such as 7 of 10, is the whole list, so load
                // more is turned off; a full page turns it back on after an earlier end.
                if (totalCount < pageSize) {
                    mRefreshLayout.setNoMoreData(true);
                } else {
                    mRefreshLayout.setNoMoreData(false);
                }
            }
        }
        // Stored only after the checks above, since the load-more check needs the previous total.
        dataLength = totalCount;
        setEmpty();
    }

    // 获取刷新失败或加载失败后执行的方法
    protected void failureAfter(int totalCount) {
        if (mRefreshLayout != null) {
            if (loadType == 22) {
                mRefreshLayout.finishLoadMore(0, false, false);
                // Undoes the increment from startLoadMore so the next load more asks for the same
                // page: failing on page 3 leaves page at 2, and the retry requests 3 again.
                page--;
            } else {
                mRefreshLayout.finishRefresh(0, false);
            }
        }
        // Updated on failure too, so the empty layout follows what the list still holds; a failed
        // first refresh reporting 0 shows it.
        dataLength = totalCount;
        setEmpty();
    }


    /**
     * Shows the empty layout while the reported total is 0 or less and hides it otherwise.
     */
    private void setEmpty() {
        if (mDataEmptyLayout != null) {
            if (dataLength > 0) {
                mDataEmptyLayout.setVisibility(View.GONE);
            } else {
                mDataEmptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
