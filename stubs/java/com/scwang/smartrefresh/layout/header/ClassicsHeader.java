// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served by any registry):
// the classic header: pull hint, spinner while refreshing, result, optional time of the last update.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends InternalClassics<ClassicsHeader> implements RefreshHeader {

    protected TextView mLastUpdateText;
    protected boolean mEnableLastTime = true;
    protected Date mLastTime;

    public ClassicsHeader(Context context) {
        super(context);
        mLastUpdateText = new TextView(context);
        mLastUpdateText.setTextSize(12);
        mLastUpdateText.setTextColor(mTitleText.getCurrentTextColor());
        mLastUpdateText.setVisibility(GONE);
        mTextLayout.addView(mLastUpdateText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        showState("↓", false, "下拉可以刷新");
    }

    public ClassicsHeader setEnableLastTime(boolean enable) {
        mEnableLastTime = enable;
        updateLastTime();
        return this;
    }

    @Override
    public ClassicsHeader setAccentColor(int color) {
        super.setAccentColor(color);
        if (mLastUpdateText != null) {
            mLastUpdateText.setTextColor(color);
        }
        return this;
    }

    private void updateLastTime() {
        if (mEnableLastTime && mLastTime != null) {
            mLastUpdateText.setText("上次更新 " + new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(mLastTime));
            mLastUpdateText.setVisibility(VISIBLE);
        } else {
            mLastUpdateText.setVisibility(GONE);
        }
    }

    @Override
    public void onMoving(float percent) {
        if (percent >= 1) {
            // The arrow turns by swapping characters here, while the library's classic header
            // rotates an arrow image as the pull passes the trigger.
            showState("↑", false, "释放立即刷新");
        } else {
            showState("↓", false, "下拉可以刷新");
        }
    }

    @Override
    public void onStartAnimator(RefreshLayout layout) {
        showState(null, true, "正在刷新...");
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        if (success) {
            showState(null, false, "刷新完成");
            mLastTime = new Date();
            updateLastTime();
        } else {
            showState(null, false, "刷新失败");
        }
        return mFinishDuration;
    }
}
