package com.yang.base.swipeBack;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Keeps the stack of live activities (BaseApp registers it for every activity), so that screens
 * can be finished by class and the whole app can be left at once.
 */
public class ActivityLifecycleManage implements Application.ActivityLifecycleCallbacks {

    private static ActivityLifecycleManage instance;
    /**
     * The top of the stack is the most recently created activity that is still alive.
     */
    private final Stack<Activity> mActivityStack = new Stack<>();

    /**
     * Lazily created singleton. BaseApp registers this one instance for every activity.
     */
    public static ActivityLifecycleManage getInstance() {
        if (instance == null) {
            synchronized (ActivityLifecycleManage.class) {
                if (instance == null) {
                    instance = new ActivityLifecycleManage();
                }
            }
        }
        return instance;
    }

    /**
     * Finishes every live activity of that class.
     */
    public void finishActivity(Class<?> cls) {
        // This loops over a copy, so the stack can change during the loop without a
        // ConcurrentModificationException. No match means nothing happens.
        for (Activity activity : new ArrayList<>(mActivityStack)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    /**
     * Leaves the app by finishing every live activity, top first. The process itself is left to
     * the system.
     */
    public void AppExit(Context context) {
        List<Activity> activities = new ArrayList<>(mActivityStack);
        // The last element is the top of the stack. For the stack [A, B, C], this finishes C, then
        // B, then A.
        for (int i = activities.size() - 1; i >= 0; i--) {
            activities.get(i).finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // An activity stays in the stack from creation until onActivityDestroyed removes it.
        mActivityStack.push(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivityStack.remove(activity);
    }
}
