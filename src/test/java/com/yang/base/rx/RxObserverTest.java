/*
 * Drives RxResult.handleResult into an RxObserver and checks the first event that arrives. The
 * cases cover the data of a successful BaseBean, the server's message or a fallback for a failing
 * code, the texts for a timeout and an HTTP error, and the text for a lost network. Each source is
 * built from JSON through Gson or from Observable.error. result() idles the Robolectric main
 * looper until the observer records something or five seconds pass.
 */
package com.yang.base.rx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yang.base.bean.BaseBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/** The texts a request's failure shows, as RxResult hands each kind of failure on to RxObserver. */
@RunWith(RobolectricTestRunner.class)
public class RxObserverTest {

    private static Observable<BaseBean<String>> answer(String json) {
        // The anonymous TypeToken subclass keeps the String type argument, so Gson builds a
        // BaseBean<String> whose data is typed.
        BaseBean<String> bean = new Gson().fromJson(json, new TypeToken<BaseBean<String>>() {
        }.getType());
        return Observable.just(bean);
    }

    /** What the observer got: "next:<data>" or "error:<text>". */
    private static String result(Observable<BaseBean<String>> source) throws InterruptedException {
        // Only the first recorded event is returned; any later ones are kept but not checked.
        final List<String> seen = new ArrayList<>();
        source.compose(RxResult.<String>handleResult()).subscribe(new RxObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
            }

            @Override
            protected void _onNext(String s) {
                seen.add("next:" + s);
            }

            @Override
            protected void _onError(String msg) {
                seen.add("error:" + msg);
            }
        });
        // The 5000 ms deadline bounds the wait; if nothing arrives the method returns "nothing",
        // so the assertion fails with a readable value instead of hanging.
        long deadline = System.currentTimeMillis() + 5000;
        while (seen.isEmpty() && System.currentTimeMillis() < deadline) {
            // Idling the main looper runs work posted to it, and the 10 ms sleep gives other
            // threads time between passes.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return seen.isEmpty() ? "nothing" : seen.get(0);
    }

    @Test
    public void successHandsOnTheDataAndAnEmptyDataStillArrives() throws Exception {
        assertEquals("next:ok", result(answer("{\"code\":1,\"msg\":\"\",\"data\":\"ok\"}")));
        // The expected "next:" rather than "next:null" means a null data is handed on as an empty
        // string.
        assertEquals("next:", result(answer("{\"code\":1,\"msg\":\"\",\"data\":null}")));
    }

    @Test
    public void apiErrorShowsTheServersMessageOrTheFallback() throws Exception {
        assertEquals("error:\u5bc6\u7801\u9519\u8bef", result(answer("{\"code\":0,\"msg\":\"\u5bc6\u7801\u9519\u8bef\"}")));
        // Code 0 with an empty msg must give the fixed fallback text, not an empty error.
        assertEquals("error:\u63a5\u53e3\u62a5\u9519", result(answer("{\"code\":0,\"msg\":\"\"}")));
    }

    @Test
    public void timeoutAndHttpErrorsGetTheirOwnTexts() throws Exception {
        assertEquals("error:\u8bf7\u6c42\u8d85\u65f6,\u8bf7\u7a0d\u540e\u518d\u8bd5",
                result(Observable.<BaseBean<String>>error(new SocketTimeoutException("timeout"))));
        // Status 500 with an empty body is enough to build the HttpException that the HTTP-error
        // branch receives.
        HttpException http = new HttpException(Response.error(500, ResponseBody.create(null, "")));
        assertEquals("error:\u670d\u52a1\u5668\u5f02\u5e38,\u8bf7\u7a0d\u540e\u518d\u8bd5",
                result(Observable.<BaseBean<String>>error(http)));
    }

    @Test
    public void offlineWinsOverTheKindOfFailure() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the device looks offline; the same timeout now gives a different
        // text, so the connectivity check comes before the exception's kind.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals("error:\u7f51\u7edc\u4e0d\u53ef\u7528,\u8bf7\u68c0\u67e5\u4f60\u7684\u7f51\u7edc",
                result(Observable.<BaseBean<String>>error(new SocketTimeoutException("timeout"))));
    }
}
