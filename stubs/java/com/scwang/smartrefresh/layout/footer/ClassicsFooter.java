// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served by any registry):
// the classic footer: pull hint, spinner while loading, result, or the no-more-data text.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsFooter extends InternalClassics<ClassicsFooter> implements RefreshFooter {

    protected boolean mNoMoreData = false;

    public ClassicsFooter(Context context) {
        super(context);
        showState("↑", false, "上拉加载更多");
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (noMoreData) {
            showState(null, false, "没有更多数据了");
        } else {
            showState("↑", false, "上拉加载更多");
        }
        return true;
    }

    @Override
    public void onMoving(float percent) {
        if (mNoMoreData) {
            showState(null, false, "没有更多数据了");
        } else if (percent >= 1) {
            // The arrow turns by swapping characters here, while the library's classic footer
            // rotates an arrow image.
            showState("↓", false, "释放立即加载");
        } else {
            showState("↑", false, "上拉加载更多");
        }
    }

    @Override
    public void onStartAnimator(RefreshLayout layout) {
        showState(null, true, "正在加载...");
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        if (mNoMoreData) {
            showState(null, false, "没有更多数据了");
        } else {
            showState(null, false, success ? "加载完成" : "加载失败");
        }
        return mFinishDuration;
    }
}
