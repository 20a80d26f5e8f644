package com.torvelio.gongjianwang;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.api.ApiService;
import com.torvelio.gongjianwang.stubserver.StubServer;
import com.torvelio.gongjianwang.ui.entrance.bean.LoginBean;
import com.torvelio.gongjianwang.util.LoginUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** Test helpers: the backend stand-in the app is pointed at, waiting on the main looper, screenshots. */
public final class TestServer {
    private TestServer() {
    }

    /** The threads of the app's io scheduler (its requests), so that a test can wait until none is at work. */
    private static ThreadPoolExecutor io;
    /** The threads of the app's computation scheduler (its countdowns), stopped at the end of each test. */
    private static volatile ScheduledExecutorService computation = Executors.newScheduledThreadPool(1);

    /** Starts the stand-in once per class loader and points the app's Api at it (api.base.url). */
    public static synchronized StubServer server() throws IOException {
        // io stays null until the first call, and that call installs both scheduler hooks before
        // any request can run.
        if (io == null) {
            io = (ThreadPoolExecutor) Executors.newCachedThreadPool();
            RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(io));
            // RxJavaPlugins applies this handler each time a computation scheduler is asked for.
            // The volatile field is read then, so the pool that settle() puts in its place is used
            // from then on.
            RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.from(computation));
        }
        if (StubServer.current == null) {
            // Port 0 lets the server take any free port. The URL it returns goes into
            // api.base.url.
            System.setProperty("api.base.url", StubServer.start(0));
        }
        return StubServer.current;
    }

    /** Grants the runtime permissions that the welcome screen asks for, as the user would. */
    public static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA);
    }

    /**
     * A new member registered on the stand-in with the SMS code it sent (password "123456") and logged in in the
     * app through LoginUtils, as after the register screen. Returns the saved member.
     */
    public static LoginBean loggedIn(String mobile) throws IOException {
        server();
        ApiService api = Api.getInstance().mApiService;
        // The code must be requested first: the server records it in smsCodes, and register checks
        // it.
        api.getVerificationCode(mobile).blockingFirst();
        String code = StubServer.current.state.smsCodes.get(mobile);
        LoginBean bean = api.register(mobile, code, "123456", "123456").blockingFirst().getData();
        LoginUtils.getInstance().loginSuccess(bean);
        return LoginUtils.getInstance().readUserInfo();
    }

    /** Runs the main looper until the condition holds (an HTTP answer is awaited on other threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Gives up after 10 s of wall time and polls every 20 ms. The condition is checked after
        // each idle, so an answer posted in the meantime counts.
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            // Answers from the io threads are posted to the main looper and only run when it is
            // idled here.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for the screen");
            }
            Thread.sleep(20);
        }
    }

    /** The showing dialog that holds a view with that id, the latest first; null when none. */
    public static Dialog shownDialog(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            // The shown list can hold dialogs already dismissed, hence the isShowing check.
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    /**
     * Ends a test's leftovers: stops the countdowns still ticking, waits until no request is at work and its answer
     * has reached the screen, then closes the dialogs still showing, so that nothing of this test runs during the
     * next one's set-up.
     */
    public static void settle() throws Exception {
        // shutdownNow interrupts countdowns still ticking. The new pool is the one the next test's
        // screens get.
        computation.shutdownNow();
        computation = Executors.newScheduledThreadPool(1);
        // No request at work and none queued; the idle below then delivers their last answers to
        // the screen.
        waitFor(() -> io.getActiveCount() == 0 && io.getQueue().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                d.dismiss();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the activity's window into target/screenshots/NAME.png. */
    public static void screenshot(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so the activity must be set up and laid out
        // first.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("user.dir"), "target/screenshots");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
