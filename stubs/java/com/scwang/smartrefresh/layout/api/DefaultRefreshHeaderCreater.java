// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served by any registry):
// makes the header of every new layout.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreater {

    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
