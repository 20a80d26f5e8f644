/*
 * Base Rx observer that passes subscription and items to subclass hooks and turns any error into a
 * single message string. onError logs the exception, then picks a message with connectivity
 * checked first, then timeout or connection failure, HTTP errors, and last API errors. Subclasses
 * implement the three underscored hooks.
 */
package com.yang.base.rx;

import com.yang.base.base.BaseApp;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.log.LogUtil;
import com.yang.base.utils.request.NetWorkUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public abstract class RxObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
        this._onSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        this._onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        String msg = e.getMessage();
        // Logs the exception class and its raw message before mapping it to a message for the
        // user.
        LogUtil.eSuper(e.getClass() + "\u3000Message:" + msg);
        String dftMsg = "\u7f51\u7edc\u8bbf\u95ee\u9519\u8bef,\u8bf7\u7a0d\u540e\u518d\u8bd5";
        // Connectivity is checked first, so with no network that message wins whatever the
        // exception type.
        if (!NetWorkUtil.isNetConnected(BaseApp.getAppContext()))
            dftMsg = "\u7f51\u7edc\u4e0d\u53ef\u7528,\u8bf7\u68c0\u67e5\u4f60\u7684\u7f51\u7edc";
        else if (e instanceof SocketTimeoutException ||
                e instanceof ConnectException)
            dftMsg = "\u8bf7\u6c42\u8d85\u65f6,\u8bf7\u7a0d\u540e\u518d\u8bd5";
        else if (e instanceof HttpException)
            dftMsg = "\u670d\u52a1\u5668\u5f02\u5e38,\u8bf7\u7a0d\u540e\u518d\u8bd5";
        else if (e instanceof ApiErrorException) {
            // An ApiErrorException passes its own message through, or a generic API message if it
            // is empty.
            if (CheckUtil.isEmpty(msg))
                dftMsg = "\u63a5\u53e3\u62a5\u9519";
            else
                dftMsg = msg;
        }
        this._onError(dftMsg);
    }

    /**
     * Completion does nothing, and subclasses get no hook for it.
     */
    @Override
    public void onComplete() {
    }

    protected abstract void _onSubscribe(Disposable d);

    protected abstract void _onNext(T t);

    protected abstract void _onError(String msg);
}
