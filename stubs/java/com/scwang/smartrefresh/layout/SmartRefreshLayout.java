// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served by any registry):
// a vertical container of header, content (the child from XML) and footer. Pulling down at the top
// refreshes, pulling up at the bottom loads more; autoRefresh/autoLoadMore start them from code.
// The listener is called, finishRefresh/finishLoadMore end the state, no-more-data and the enable
// flags are remembered.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Header, content and footer are plain children of a vertical LinearLayout here, and a pull
 * resizes the header or footer. The library's layout extends ViewGroup, moves its content by an
 * offset and also takes nested scrolling from its content, which this layout does not.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_PULL_UP = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_LOADING = 4;
    private static final int STATE_REFRESH_FINISH = 5;
    private static final int STATE_LOAD_FINISH = 6;

    private static DefaultRefreshHeaderCreater sHeaderCreater;
    private static DefaultRefreshFooterCreater sFooterCreater;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private View mContent;
    private int[] mPrimaryColors;
    private OnRefreshLoadMoreListener mListener;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mEnableLoadMoreWhenContentNotFull = true;
    private boolean mEnableScrollContentWhenLoaded = true;
    private boolean mNoMoreData = false;
    private int mState = STATE_NONE;

    private final int mTouchSlop;
    private final int mTriggerHeight;
    private float mDownY;
    private boolean mDragging;

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreater creater) {
        sHeaderCreater = creater;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreater creater) {
        sFooterCreater = creater;
    }

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        // Only the base LinearLayout sees attrs, so the library's own XML attributes (enable
        // flags, colours and the like) have no effect here, unlike the library, which reads them.
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The trigger distance is a fixed 60dp here, whereas the library derives it from the
        // header's height.
        mTriggerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());

        mHeader = sHeaderCreater != null ? sHeaderCreater.createRefreshHeader(context, this) : new ClassicsHeader(context);
        mFooter = sFooterCreater != null ? sFooterCreater.createRefreshFooter(context, this) : new ClassicsFooter(context);
        if (mPrimaryColors != null) {
            mHeader.setPrimaryColors(mPrimaryColors);
            mFooter.setPrimaryColors(mPrimaryColors);
        }
        mHeader.getView().setVisibility(GONE);
        mFooter.getView().setVisibility(GONE);
        addView(mHeader.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mFooter.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children from XML were added after the footer: move it back to the end.
        View footer = mFooter.getView();
        removeView(footer);
        addView(footer);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Any header or footer declared as an XML child counts as content here, while the
            // library recognises RefreshHeader and RefreshFooter children and uses them in place
            // of the defaults.
            if (child != mHeader.getView() && child != footer && mContent == null) {
                mContent = child;
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                if (lp.height == LayoutParams.MATCH_PARENT) {
                    // The content takes the room the header and footer leave.
                    lp.height = 0;
                    lp.weight = 1;
                    child.setLayoutParams(lp);
                }
            }
        }
    }

    /* ======================== RefreshLayout ======================== */

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorId) {
        int[] colors = new int[primaryColorId.length];
        for (int i = 0; i < primaryColorId.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        mPrimaryColors = colors;
        // Called by the creators before the header and footer exist; the constructor applies it then.
        if (mHeader != null) {
            mHeader.setPrimaryColors(colors);
        }
        if (mFooter != null) {
            mFooter.setPrimaryColors(colors);
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mEnableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableScrollContentWhenLoaded(boolean enabled) {
        mEnableScrollContentWhenLoaded = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh(int delayed) {
        if (!mEnableRefresh || mState != STATE_NONE) {
            return false;
        }
        // Reserved now, so that a second call before the post runs is refused.
        mState = STATE_REFRESHING;
        // The header jumps straight to full height when the post runs, unlike the library, which
        // animates it open first.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        }, delayed);
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!mEnableLoadMore || mNoMoreData || mState != STATE_NONE) {
            return false;
        }
        startLoadMore();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed, final boolean success) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState != STATE_REFRESHING) {
                    return;
                }
                mState = STATE_REFRESH_FINISH;
                int duration = mHeader.onFinish(SmartRefreshLayout.this, success);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mHeader.getView().setVisibility(GONE);
                        mState = STATE_NONE;
                    }
                }, duration);
            }
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed, final boolean success, final boolean noMoreData) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (noMoreData) {
                    setNoMoreData(true);
                }
                if (mState != STATE_LOADING) {
                    return;
                }
                mState = STATE_LOAD_FINISH;
                int duration = mFooter.onFinish(SmartRefreshLayout.this, success);
                if (success && mEnableScrollContentWhenLoaded && mContent != null) {
                    // Brings the first of the new items into view where the footer was.
                    mContent.scrollBy(0, mFooter.getView().getHeight());
                }
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mFooter.getView().setVisibility(GONE);
                        mState = STATE_NONE;
                    }
                }, duration);
            }
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        mFooter.setNoMoreData(noMoreData);
        return this;
    }

    /* ======================== refresh and load more ======================== */

    private void startRefresh() {
        mState = STATE_REFRESHING;
        setHeight(mHeader.getView(), LayoutParams.WRAP_CONTENT);
        mHeader.onStartAnimator(this);
        if (mListener != null) {
            mListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        mState = STATE_LOADING;
        setHeight(mFooter.getView(), LayoutParams.WRAP_CONTENT);
        mFooter.onStartAnimator(this);
        if (mListener != null) {
            mListener.onLoadMore(this);
        }
    }

    private void setHeight(View view, int height) {
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        lp.height = height;
        view.setLayoutParams(lp);
        view.setVisibility(VISIBLE);
    }

    /* ======================== pulling ======================== */

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging) {
            mDragging = startDrag(ev.getY() - mDownY);
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                return mEnableRefresh || mEnableLoadMore;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    mDragging = startDrag(ev.getY() - mDownY);
                }
                if (mDragging) {
                    moveDrag(ev.getY() - mDownY);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    releaseDrag();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private boolean canContentScroll(int direction) {
        return mContent != null && mContent.canScrollVertically(direction);
    }

    /** Starts a pull when the finger moved far enough towards an end the content cannot scroll past. */
    private boolean startDrag(float dy) {
        if (mState != STATE_NONE || Math.abs(dy) < mTouchSlop) {
            return false;
        }
        if (dy > 0 && mEnableRefresh && !canContentScroll(-1)) {
            mState = STATE_PULL_DOWN;
            setHeight(mHeader.getView(), 0);
            return true;
        }
        boolean contentFull = canContentScroll(-1) || canContentScroll(1);
        if (dy < 0 && mEnableLoadMore && !canContentScroll(1) && (contentFull || mEnableLoadMoreWhenContentNotFull)) {
            mState = STATE_PULL_UP;
            setHeight(mFooter.getView(), 0);
            return true;
        }
        return false;
    }

    private void moveDrag(float dy) {
        // Half the finger's travel, so that the pull feels damped.
        int offset = (int) (Math.abs(dy) / 2);
        if (mState == STATE_PULL_DOWN) {
            setHeight(mHeader.getView(), dy > 0 ? offset : 0);
            mHeader.onMoving(dy > 0 ? offset / (float) mTriggerHeight : 0);
        } else if (mState == STATE_PULL_UP) {
            setHeight(mFooter.getView(), dy < 0 ? offset : 0);
            mFooter.onMoving(dy < 0 ? offset / (float) mTriggerHeight : 0);
        }
    }

    private void releaseDrag() {
        if (mState == STATE_PULL_DOWN) {
            if (mHeader.getView().getLayoutParams().height >= mTriggerHeight) {
                startRefresh();
            } else {
                mHeader.getView().setVisibility(GONE);
                mState = STATE_NONE;
            }
        } else if (mState == STATE_PULL_UP) {
            if (mFooter.getView().getLayoutParams().height >= mTriggerHeight && !mNoMoreData) {
                startLoadMore();
            } else {
                mFooter.getView().setVisibility(GONE);
                mState = STATE_NONE;
            }
        }
    }
}
