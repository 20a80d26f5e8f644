// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served by any registry):
// the header shown above the content while refreshing.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
