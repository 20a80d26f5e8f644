// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served by any registry):
// what the container asks of its header and footer views.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshInternal {

    View getView();

    /** colors[0] is the background, colors[1] the text colour. */
    void setPrimaryColors(int... colors);

    /** The user is pulling; percent is 1 at the distance that starts the action. */
    void onMoving(float percent);

    /** The refresh or load more has started. */
    void onStartAnimator(RefreshLayout layout);

    /** The refresh or load more has ended; returns how long (ms) the result stays shown. */
    int onFinish(RefreshLayout layout, boolean success);
}
