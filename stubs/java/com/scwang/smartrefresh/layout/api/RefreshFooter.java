// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served by any registry):
// the footer shown below the content while loading more.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {

    /** Shows whether there is more data to load; returns true when the footer handled it. */
    boolean setNoMoreData(boolean noMoreData);
}
