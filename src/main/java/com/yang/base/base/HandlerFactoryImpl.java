/*
 * Creates Handlers from callbacks and remembers every one it makes, so clearAll can remove pending
 * messages and callbacks from all of them at once. The list is created lazily on the first get
 * call and discarded by clearAll, so a later get starts a new list.
 */
package com.yang.base.base;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：同HandlerFactory类
 */
public class HandlerFactoryImpl implements HandlerFactory {

    private List<Handler> mHandlerList;

    @Override
    public Handler get(Handler.Callback callback) {
        if (mHandlerList == null) {
            mHandlerList = new ArrayList<>();
        }

        // Binds to the Looper of the calling thread, so get must be called on a thread that has
        // one.
        Handler handler = new Handler(callback);
        mHandlerList.add(handler);
        return handler;
    }

    @Override
    public void clearAll() {
        if (mHandlerList != null && mHandlerList.size() > 0) {
            for (Handler handler : mHandlerList) {
                // A null token removes every pending callback and message from this handler.
                handler.removeCallbacksAndMessages(null);
            }
            mHandlerList.clear();
            mHandlerList = null;
        }
    }

}
