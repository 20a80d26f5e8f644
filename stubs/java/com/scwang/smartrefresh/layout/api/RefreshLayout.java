// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served by any registry):
// the interface of the refresh container, with the members the app calls.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface RefreshLayout {

    RefreshLayout setPrimaryColorsId(int... primaryColorId);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled);

    RefreshLayout setEnableScrollContentWhenLoaded(boolean enabled);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    /** Starts a refresh after delayed ms; false when refresh is disabled or the layout is busy. */
    boolean autoRefresh(int delayed);

    /** Starts a load more now; false when load more is disabled, there is no more data or the layout is busy. */
    boolean autoLoadMore();

    RefreshLayout finishRefresh(int delayed, boolean success);

    RefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData);

    RefreshLayout setNoMoreData(boolean noMoreData);
}
