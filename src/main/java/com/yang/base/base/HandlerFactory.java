package com.yang.base.base;

import android.os.Handler;

/**
 * Description：Handler工厂类,用于生成Handler对象
 */
public interface HandlerFactory {
    /**
     * 通过Callback生成Handler
     */
    Handler get(Handler.Callback callback);

    /**
     * 销毁所有的Handler，清除未完成的Handler消息。
     */
    void clearAll();
}
