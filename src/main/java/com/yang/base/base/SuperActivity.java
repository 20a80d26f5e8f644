package com.yang.base.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.yang.base.R;
import com.yang.base.annotation.BindEventBus;
import com.yang.base.utils.eventbus.EventBusUtil;
import com.yang.base.utils.system.DensityUtil;
import com.yang.base.utils.system.ScreenUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every activity: content with an optional title bar, ButterKnife binding, EventBus
 * registration for classes marked with BindEventBus, toast, loading dialog, navigation and swipe
 * back (a drag from the left edge finishes the screen).
 */
public abstract class SuperActivity extends AppCompatActivity {

    protected Context mContext;
    protected TextView title_bar_right_tv;
    protected ImageView title_bar_right_img;
    private View mTitleBar;
    private TextView mTitleTv;
    private Unbinder mUnbinder;
    private LoadingDialogInter mLoadingDialog = new LoadingDialogInterImpl();
    /**
     * Checked on every event, so disableSwipeBack takes effect from the next touch.
     */
    private boolean mSwipeBackEnable = true;
    private float mSwipeStartX = -1;
    private float mSwipeStartY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before a subclass's onCreate continues past super, so it can be used there.
        mContext = this;
    }

    /**
     * Sets the layout below a title bar that stays hidden until setTitleBar is called, then binds
     * the views and registers with EventBus when the class is marked with BindEventBus.
     */
    protected void setLayoutResId(int layoutResId) {
        // Inflated with no parent; the screen layout is appended inside it, after the title bar.
        LinearLayout container = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.base_activity_container, null);
        LayoutInflater.from(this).inflate(layoutResId, container, true);
        setContentView(container);
        mTitleBar = findViewById(R.id.base_title_bar);
        mTitleTv = findViewById(R.id.title_bar_title);
        title_bar_right_tv = findViewById(R.id.title_bar_right_tv);
        title_bar_right_img = findViewById(R.id.title_bar_right_img);
        findViewById(R.id.title_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Bound after setContentView so the screen's views exist to bind.
        mUnbinder = ButterKnife.bind(this);
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            // Matched by unregister in onDestroy, which uses the same annotation check.
            EventBusUtil.register(this);
        }
    }

    /**
     * Shows the title bar with this title and a back button that finishes the screen.
     */
    public void setTitleBar(String title) {
        // Works only after setLayoutResId, which finds mTitleBar.
        mTitleBar.setVisibility(View.VISIBLE);
        mTitleTv.setText(title);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoadingDialog() {
        mLoadingDialog.showLoadingDialog(this);
    }

    public void showLoadingDialog(String content) {
        mLoadingDialog.showLoadingDialog(this, content);
    }

    public void dismissLoadingDialog() {
        mLoadingDialog.dismissLoadingDialog();
    }

    public void gotoActivity(Class<?> clz) {
        gotoActivity(clz, null);
    }

    public void gotoActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void gotoActivity(Class<?> clz, int requestCode) {
        gotoActivity(clz, null, requestCode);
    }

    public void gotoActivity(Class<?> clz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Turns off swipe back for this screen.
     */
    public void disableSwipeBack() {
        mSwipeBackEnable = false;
    }

    /**
     * Swipe back: a drag that starts within 20dp of the left edge and ends more than a third of
     * the screen width to the right, more sideways than down, finishes the screen. The touch is
     * still dispatched to the views as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Dispatched first and its result returned unchanged, so views get every touch, including
        // the one that finishes the screen.
        boolean handled = super.dispatchTouchEvent(ev);
        if (mSwipeBackEnable) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // -1 marks a touch that did not start within 20dp of the left edge, so its UP
                    // is ignored.
                    mSwipeStartX = ev.getX() < DensityUtil.dp2px(20) ? ev.getX() : -1;
                    mSwipeStartY = ev.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    if (mSwipeStartX >= 0) {
                        float dx = ev.getX() - mSwipeStartX;
                        // Example: on a 1080px wide screen dx must pass 360px and also exceed the
                        // vertical movement.
                        if (dx > ScreenUtil.getScreenWidth() / 3f && dx > Math.abs(ev.getY() - mSwipeStartY)) {
                            finish();
                        }
                    }
                    // Cleared after every UP, so a later UP without a new edge DOWN cannot finish
                    // the screen.
                    mSwipeStartX = -1;
                    break;
                default:
                    break;
            }
        }
        return handled;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing is dismissed together with the screen.
        dismissLoadingDialog();
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBusUtil.unregister(this);
        }
        if (mUnbinder != null) {
            // Releases the view references bound in setLayoutResId.
            mUnbinder.unbind();
        }
    }
}
