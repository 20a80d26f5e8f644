// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served by any registry):
// told when the user (or autoRefresh/autoLoadMore) starts a refresh or a load more.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener {

    void onRefresh(RefreshLayout refreshLayout);

    void onLoadMore(RefreshLayout refreshLayout);
}
