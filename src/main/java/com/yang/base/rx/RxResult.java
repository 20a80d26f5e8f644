package com.yang.base.rx;

import com.yang.base.bean.BaseBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Unwraps the BaseBean envelope: the request runs on the io scheduler and the result is delivered
 * on the main thread, as data on success or as ApiErrorException(msg) on failure.
 */
public final class RxResult {

    private RxResult() {
    }

    /**
     * Apply it with compose(RxResult.<T>handleResult()) on an Observable of BaseBean<T>.
     */
    public static <T> ObservableTransformer<BaseBean<T>, T> handleResult() {
        return new ObservableTransformer<BaseBean<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<BaseBean<T>> upstream) {
                // subscribeOn sets the io scheduler for the request. observeOn at the end moves
                // only the emitted data or error onto the main thread.
                return upstream.subscribeOn(Schedulers.io())
                        .flatMap(new Function<BaseBean<T>, ObservableSource<T>>() {
                            @Override
                            @SuppressWarnings("unchecked")
                            public ObservableSource<T> apply(BaseBean<T> bean) {
                                // Code 1 means success. Any other code becomes an error carrying
                                // the server's msg, which may itself be null.
                                if (bean.getCode() == 1) {
                                    // RxJava2 does not take null, so a success without data is
                                    // handed on as "" (the server sends "" for String results).
                                    T data = bean.getData();
                                    return Observable.just(data != null ? data : (T) "");
                                }
                                return Observable.error(new ApiErrorException(bean.getMsg()));
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
