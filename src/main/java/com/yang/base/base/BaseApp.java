/*
 * Application class that sets the app-wide defaults for every SmartRefreshLayout and keeps a
 * static application context. The static block installs header and footer factories when the class
 * loads, before any refresh layout is created, and each new SmartRefreshLayout calls them for its
 * default header and footer. onCreate stores the context for getAppContext and registers a
 * lifecycle callback object for all activities.
 */
package com.yang.base.base;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.yang.base.R;
import com.yang.base.swipeBack.ActivityLifecycleManage;

public class BaseApp extends Application {
    private static Context appContext;

    //设置整体布局样式
    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreater() {
            @Override
            @NonNull
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // The header factory also configures the layout it is created for: primary and
                // accent colors, and the load-more behavior.
                layout.setPrimaryColorsId(R.color.white, R.color.light_black);//全局设置主题颜色
                // Allows load more even when the list is too short to fill the screen.
                layout.setEnableLoadMoreWhenContentNotFull(true);
                layout.setEnableScrollContentWhenLoaded(false);//是否在全部加载结束之后Footer跟随内容
                // Classic header that translates with the content, hides the last-refresh time and
                // keeps its finished state for 500 ms.
                return new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate).setDrawableArrowSize(18f).setDrawableMarginRight(16f).setDrawableProgressSize(18f).setEnableLastTime(false).setFinishDuration(500).setTextSizeTitle(16).setPrimaryColor(ContextCompat.getColor(context, R.color.white)).setAccentColor(ContextCompat.getColor(context, R.color.light_black));//指定为经典Header
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreater() {
            @Override
            @NonNull
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // The footer uses the same styling as the header so both look alike.
                return new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate).setDrawableArrowSize(18f).setDrawableMarginRight(16f).setDrawableProgressSize(18f).setFinishDuration(500).setTextSizeTitle(16).setPrimaryColor(ContextCompat.getColor(context, R.color.white)).setAccentColor(ContextCompat.getColor(context, R.color.light_black));
            }
        });
    }



    @Override
    public void onCreate() {
        super.onCreate();
        // getAppContext returns null until this line has run.
        appContext = this;
        registerActivityLifecycleCallbacks(ActivityLifecycleManage.getInstance());
    }



    public static Context getAppContext() {
        return appContext;
    }

}
