/*
 * Drives the app's entrance, account and post jobs end to end under Robolectric. Each test builds
 * the screen a user starts from, clicks and types into it, and follows started Intents into later
 * screens. It then checks both the screens and the rows left in the stub server's State. Test data
 * goes straight through the app's ApiService (member, address, post, payPassword) or into State
 * (gold), so only the job under test uses the screens. Answers arrive on other threads, so the
 * waiting helpers run the main looper through TestServer.waitFor until their condition holds or 10
 * s pass.
 */
package com.torvelio.gongjianwang.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.TestServer;
import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.api.ApiService;
import com.torvelio.gongjianwang.event.EventBean;
import com.torvelio.gongjianwang.service.LocationService;
import com.torvelio.gongjianwang.stubserver.State;
import com.torvelio.gongjianwang.stubserver.StubServer;
import com.torvelio.gongjianwang.ui.common.activity.BindPhoneActivity;
import com.torvelio.gongjianwang.ui.common.activity.ForgetPwdActivity;
import com.torvelio.gongjianwang.ui.common.activity.GoodsDetailsActivity;
import com.torvelio.gongjianwang.ui.common.activity.GoodsDetailsPaySuccessActivity;
import com.torvelio.gongjianwang.ui.common.activity.LoginActivity;
import com.torvelio.gongjianwang.ui.common.activity.RegisterActivity;
import com.torvelio.gongjianwang.ui.common.activity.ReleaseActivity;
import com.torvelio.gongjianwang.ui.common.activity.ReportActivity;
import com.torvelio.gongjianwang.ui.common.activity.SetPasswordActivity;
import com.torvelio.gongjianwang.ui.common.activity.UserProtocolActivity;
import com.torvelio.gongjianwang.ui.entrance.MainActivity;
import com.torvelio.gongjianwang.ui.entrance.WelcomeActivity;
import com.torvelio.gongjianwang.ui.entrance.bean.LoginBean;
import com.torvelio.gongjianwang.ui.mine.activity.AddressBaiduActivity;
import com.torvelio.gongjianwang.ui.mine.activity.MyReleaseActivity;
import com.torvelio.gongjianwang.util.LoginUtils;
import com.torvelio.gongjianwang.widget.BtnLinearLayout;
import com.torvelio.gongjianwang.widget.Keyboard;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yang.base.utils.system.SPUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Entrance, account and common jobs (JOBS.md J2, J4-J11, J20-J27), each from where the user starts it, through the
 * app's presenters, models and Api to the backend stand-in. Mobiles 1310000xxxx.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonJobsTest {

    /**
     * quiet() runs before the server and any screen start, so no subscriber left from an earlier
     * test sees this test's events.
     */
    @Before
    public void setUp() throws Exception {
        quiet();
        TestServer.server();
        TestServer.grantPermissions();
    }

    @After
    public void tearDown() throws Exception {
        // Settling first lets pending answers reach their screens; quiet() then drops the
        // subscribers those screens registered.
        TestServer.settle();
        quiet();
    }

    // ------------------------------------------------------------------------------------------ helpers

    /**
     * Screens of earlier tests in this JVM stay created (Robolectric does not destroy them): they stop listening to
     * EventBus, or a login event would make their mine page save its member over the current test's one.
     */
    @SuppressWarnings("unchecked")
    static void quiet() throws Exception {
        // The subscribers are taken from EventBus's private typesBySubscriber map by reflection,
        // and its keys are the registered subscribers. If that field is renamed, getDeclaredField
        // throws and every setUp fails.
        Field field = EventBus.class.getDeclaredField("typesBySubscriber");
        field.setAccessible(true);
        Map<Object, ?> subscribers = (Map<Object, ?>) field.get(EventBus.getDefault());
        // Iterates over a copy, because unregister removes entries from the same map.
        for (Object subscriber : new ArrayList<>(subscribers.keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /**
     * Relies on setUp having called TestServer.server(), which sets StubServer.current.
     */
    static State state() {
        return StubServer.current.state;
    }

    static ApiService api() {
        return Api.getInstance().mApiService;
    }

    /**
     * Runs the tasks already due on the main looper without moving its clock, so delayed tasks
     * stay queued.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view of a started screen and lets the main looper run (ButterKnife's debounce). */
    static void click(View view) {
        // performClick runs the listener at once; idle() then runs whatever that listener posted
        // to the looper.
        view.performClick();
        idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    interface Action {
        void run() throws Exception;
    }

    /** Waits for the next toast after the action and returns it. */
    static String toastAfter(Action action) throws Exception {
        // The toast record is cleared first so that a toast from earlier in the test cannot
        // satisfy the wait. The wait throws an AssertionError after 10 s if no toast shows.
        ShadowToast.reset();
        action.run();
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The screen the activity started, checked to be of that class, built with the sender's intent. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the Intent it returns, so each call yields the next
        // started screen in order. Tests that only need to wait use peekNextStartedActivity, which
        // leaves the Intent for this call.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup() takes the screen through create, start and resume; idle() then runs the work it
        // posted.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** The showing prompt (PromptDialog) with that content. */
    static Dialog prompt(String content) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView tv = d.findViewById(R.id.base_prompt_content);
            // getShownDialogs also lists dialogs that were dismissed, hence the isShowing check.
            // The first showing match in list order wins.
            if (d.isShowing() && tv != null && content.equals(tv.getText().toString())) {
                return d;
            }
        }
        return null;
    }

    static void confirm(String content) throws Exception {
        // The lambda's result is not kept, so the dialog is looked up again once the wait ends.
        TestServer.waitFor(() -> prompt(content) != null);
        click(prompt(content).findViewById(R.id.base_prompt_confirm));
    }

    /** The first view under root showing exactly that text. */
    static TextView findText(View root, String text) {
        // Searches depth-first, parent before children. The whole text must be equal, so a key
        // showing "1" does not match "10".
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the list row (a RecyclerView item) that shows the text. */
    static void clickRow(Activity activity, String text) throws Exception {
        // Waits for the row first, because lists are filled from HTTP answers. The second lookup
        // repeats the scrolling and layout.
        TestServer.waitFor(() -> rowWith(activity.getWindow().getDecorView(), text) != null);
        click(rowWith(activity.getWindow().getDecorView(), text));
    }

    /** The row showing the text in a RecyclerView under root, each row scrolled to and laid out in turn. */
    static View rowWith(View root, String text) {
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            // A list with no adapter yet counts as empty and is skipped.
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            for (int i = 0; i < count; i++) {
                // A RecyclerView binds only the rows in its viewport. So each position is scrolled
                // to, and the list is measured and laid out again at its current size, before its
                // holder is read. Without that, rows past the first screen have no holder and
                // never match.
                list.scrollToPosition(i);
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                // The row's whole item view is returned, so the click reaches the row's own
                // listener rather than the inner text view.
                if (holder != null && findText(holder.itemView, text) != null) {
                    return holder.itemView;
                }
            }
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View row = rowWith(((ViewGroup) root).getChildAt(i), text);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    /** Taps an item of a ListView-like view. */
    static void clickItem(AdapterView<?> list, int position) {
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        // A fresh row view, built with a null convertView, is passed only to satisfy the call.
        // performItemClick calls the list's OnItemClickListener with this position and the
        // adapter's id.
        list.performItemClick(adapter.getView(position, null, list), position, adapter.getItemId(position));
        idle();
    }

    /** Types digits on a payment keyboard. */
    static void typeKeys(Keyboard keyboard, String digits) {
        for (char c : digits.toCharArray()) {
            // Each digit key is found by its text. A digit with no key gives null, and the click
            // then fails with a NullPointerException.
            click(findText(keyboard, String.valueOf(c)));
        }
    }

    /** Lets a request without a visible answer come back (the main looper runs meanwhile). */
    static void settle() throws Exception {
        // There is no condition to wait on, so this just keeps the main looper running, every 20
        // ms, for about 500 ms of wall time.
        long until = System.currentTimeMillis() + 500;
        TestServer.waitFor(() -> System.currentTimeMillis() > until);
    }

    /** Picks 全新商品 in the release form's attribute sheet. */
    static void pickNew(ReleaseActivity release) {
        click(release.findViewById(R.id.ll_release_attributes));
        // The attribute sheet is the latest AlertDialog, opened by the click above.
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.select_new_tv));
    }

    static void ownerButton(Activity details, String title) throws Exception {
        BtnLinearLayout buttons = details.findViewById(R.id.bll_goods_details_supply_demand);
        // The owner buttons appear only after the details answer arrives, so the title is awaited
        // before the tap.
        TestServer.waitFor(() -> findText(buttons, title) != null);
        click(findText(buttons, title));
    }

    /** Another member, registered with the stand-in's SMS code (password "123456"), not logged in here. */
    static LoginBean member(String mobile) {
        // Uses blocking ApiService calls, not screens, and reads the code the server recorded for
        // that mobile. Nothing is saved in LoginUtils, so the app's login state stays as it was.
        api().getVerificationCode(mobile).blockingFirst();
        return api().register(mobile, state().smsCodes.get(mobile), "123456", "123456").blockingFirst().getData();
    }

    /** A contact address of the member (its first one becomes the default), added as the address screen does. */
    static String address(LoginBean member, String name, String phone) {
        api().addAddress(member.getId(), name, phone, "浙江省", "杭州市", "西湖区", "文三路100号", "1").blockingFirst();
        // The last of the member's address rows is taken as the one just added.
        List<JsonObject> rows = state().where("addresses", "member_id", member.getId());
        return State.str(rows.get(rows.size() - 1), "id");
    }

    /** A live post of the member (up to 7 days, free), sent as the release screen sends it; returns its id. */
    static String post(LoginBean member, String addressId, String type, String title, String video, String imgs) {
        // The duration argument "7" is the value the editor later shows, and the price "4200" is
        // what the details show as 4200元/吨. The returned id is the post id from the answer's data.
        return api().releaseSupplyAndDemand(member.getId(), title, type, "11", "4200", "1", "1", "30", addressId, "7",
                title + "，质量保证", imgs, "120.13", "30.28", video, "全新商品").blockingFirst().getData().getPostMsg_id();
    }

    static String status(String postId) {
        // Values the tests check: "1" live, "2" taken down, "3" deal done, "0" deleted.
        return State.str(state().table("posts").get(postId), "status");
    }

    static GoodsDetailsActivity details(String type, String id) throws Exception {
        // KEY_TYPE names where the details were opened from; these tests pass "home", "myRelease"
        // and "lowerFrame".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class)
                .putExtra(GoodsDetailsActivity.KEY_TYPE, type).putExtra(GoodsDetailsActivity.KEY_ID, id);
        GoodsDetailsActivity details = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();
        // The price holds "元/" only once the details answer has filled the screen, which marks the
        // end of loading.
        TestServer.waitFor(() -> text(details, R.id.tv_goods_details_price).contains("元/"));
        return details;
    }

    /** The member's payment password set and the saved member refreshed, as the set-password screen and mine page do. */
    static void payPassword(LoginBean member, String password) {
        api().setPayPassword(member.getId(), password, password, "1").blockingFirst();
        // The saved member is replaced with a fresh copy from the server, so the app's local copy
        // also shows the password as set.
        LoginUtils.getInstance().saveUserInfo(api().getUserInfo(member.getId()).blockingFirst().getData());
    }

    static void gold(LoginBean member, int points) {
        // Written straight into the members table as a string, with no request. Later payments are
        // checked against this same field.
        state().table("members").get(member.getId()).addProperty("points", String.valueOf(points));
    }

    // ------------------------------------------------------------------------------------------ start and shell

    /** J2: the first-run agreement's two links open the user agreement (from the server) and the privacy policy. */
    @Test
    public void agreementAndPrivacyFromTheWelcomeDialog() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Advances the main looper 1.6 s so that the welcome screen's delayed agreement dialog
        // shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        TextView content = TestServer.shownDialog(R.id.dialog_quan_content).findViewById(R.id.dialog_quan_content);
        Spanned spanned = (Spanned) content.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        // Exactly two clickable spans are expected, in text order: first the agreement link, then
        // the privacy link.
        assertEquals(2, links.length);
        assertEquals("《服务协议》", spanned.subSequence(spanned.getSpanStart(links[0]), spanned.getSpanEnd(links[0])).toString());
        assertEquals("《隐私政策》", spanned.subSequence(spanned.getSpanStart(links[1]), spanned.getSpanEnd(links[1])).toString());

        // Calls the span's onClick directly instead of simulating a touch on the text.
        links[0].onClick(content);
        UserProtocolActivity agreement = next(welcome, UserProtocolActivity.class);
        assertEquals("用户协议", text(agreement, R.id.title_bar_title));
        WebView web = agreement.findViewById(R.id.pwv_user_protocol);
        // The web view loads the agreement URL that the server supplies, so the looper runs until
        // that URL is the last one loaded.
        TestServer.waitFor(() -> state().pageUrl("agreement").equals(shadowOf(web).getLastLoadedUrl()));

        links[1].onClick(content);
        UserProtocolActivity privacy = next(welcome, UserProtocolActivity.class);
        assertEquals("隐私政策", text(privacy, R.id.title_bar_title));
        // The privacy page is checked only by a query part of its URL.
        assertTrue(shadowOf((WebView) privacy.findViewById(R.id.pwv_user_protocol)).getLastLoadedUrl().contains("a=privacys"));
    }

    /** J4: the update dialog lists the notes; updating downloads the apk and asks for the install permission. */
    @Test
    public void updateDownloadsTheApkAndPromptsToInstall() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The version check answers on an io thread; the dialog is found by its version view once
        // it shows.
        TestServer.waitFor(() -> TestServer.shownDialog(R.id.tv_dialog_version) != null);
        Dialog update = TestServer.shownDialog(R.id.tv_dialog_version);
        assertEquals("V1.0.1", ((TextView) update.findViewById(R.id.tv_dialog_version)).getText().toString());
        assertEquals("12.6M", ((TextView) update.findViewById(R.id.tv_dialog_size)).getText().toString());
        AdapterView<?> notes = update.findViewById(R.id.lvs_content);
        // Three notes, each one an adapter item; only the first is checked by its text.
        assertEquals(3, notes.getAdapter().getCount());
        assertEquals("修复已知问题;", notes.getAdapter().getItem(0));

        click(update.findViewById(R.id.tv_dialog_update));
        assertFalse(update.isShowing());
        // Installing needs the unknown-sources permission. So a prompt leads to that settings
        // screen, which is started for result with request code 10086.
        confirm("安装应用需要打开安装未知来源应用权限，请去设置中开启权限？");
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.intent.getAction());
        assertEquals(10086, settings.requestCode);

        // Feeding RESULT_OK back to the main screen's onActivityResult makes it start the install
        // Intent for the downloaded apk.
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_OK, null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(main.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "update_1.0.1.apk");
        // The downloaded file must hold exactly the page the server serves under that apk name,
        // compared as UTF-8 text.
        assertEquals(state().page("app-release-1.0.1.apk"), new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    /** J5: with notifications off the main screen asks to turn them on and leads to the app's settings. */
    @Test
    public void notificationPromptLeadsToTheAppSettings() throws Exception {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Set before the main screen is built, so its check at start sees notifications off.
        shadowOf(nm).setNotificationsEnabled(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        Dialog prompt = prompt("您未开启通知栏,将会接受不到通知消息。");
        assertNotNull(prompt);
        assertEquals("去设置", ((TextView) prompt.findViewById(R.id.base_prompt_confirm)).getText().toString());
        confirm("您未开启通知栏,将会接受不到通知消息。");
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.torvelio.gongjianwang", settings.getData().toString());
        // Going to the settings also finishes the main screen.
        assertTrue(main.isFinishing());
    }

    /**
     * Holds the flags of every EventBean posted while this test instance is registered with
     * EventBus.
     */
    private final List<Byte> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventBean bean) {
        events.add(bean.getFlag());
    }

    /** J6: the location service started by the welcome screen stores the fix, posts it, and the main screen uploads it. */
    @Test
    public void locationIsStoredPostedAndUploaded() throws Exception {
        LoginBean member = TestServer.loggedIn("13100000601");
        // The three parts of the location are set as system properties before the welcome screen
        // starts. They are cleared in finally so that later tests do not see them.
        System.setProperty("baidu.location.province", "江苏省");
        System.setProperty("baidu.location.city", "南京市");
        System.setProperty("baidu.location.district", "玄武区");
        // Unregistered in finally, so a failing assertion leaves no subscriber behind.
        EventBus.getDefault().register(this);
        try {
            WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
            // Robolectric only records the service Intent the welcome screen starts, so the
            // service is built from it by hand.
            Intent start = shadowOf(welcome).getNextStartedService();
            assertEquals(LocationService.class.getName(), start.getComponent().getClassName());
            // startCommand(0, 1) passes no flags and start id 1, running the service's start path
            // once.
            LocationService service = Robolectric.buildService(LocationService.class, start).create()
                    .startCommand(0, 1).get();
            idle();
            // Province, city and district are saved joined by "-"; the city and the latitude are
            // also saved on their own.
            assertEquals("江苏省-南京市-玄武区", SPUtil.get("location_user", ""));
            assertEquals("南京市", SPUtil.get("cityName", ""));
            assertEquals("30.27", SPUtil.get("latitude", ""));
            assertTrue(events.contains((byte) 12));
            // The service stops itself after handling one location.
            assertTrue(shadowOf(service).isStoppedBySelf());

            Robolectric.buildActivity(MainActivity.class).setup();
            // The main screen uploads the stored location by itself, and the member's
            // address_detail on the server must end up with the joined text.
            TestServer.waitFor(() -> "江苏省-南京市-玄武区".equals(
                    State.str(state().table("members").get(member.getId()), "address_detail")));
        } finally {
            EventBus.getDefault().unregister(this);
            System.clearProperty("baidu.location.province");
            System.clearProperty("baidu.location.city");
            System.clearProperty("baidu.location.district");
        }
    }

    // ------------------------------------------------------------------------------------------ account

    /** J7: register from the login screen with the SMS code; the new member is logged in. */
    @Test
    public void registerWithTheSmsCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        click(login.findViewById(R.id.frg_login_pwd_go_register));
        RegisterActivity register = next(login, RegisterActivity.class);
        assertEquals("注册", text(register, R.id.title_bar_title));
        type(register, R.id.act_register_mobile, "13100000701");
        // The code request answers on an io thread, so the toast is awaited. The server keeps the
        // code it sent in state().smsCodes.
        assertEquals("验证码下发成功，请注意查收", toastAfter(() -> click(register.findViewById(R.id.act_register_get_code))));
        // Right after sending, the button shows a 60 s countdown and stops taking clicks.
        assertEquals("60秒", text(register, R.id.act_register_get_code));
        assertFalse(register.findViewById(R.id.act_register_get_code).isClickable());

        type(register, R.id.act_register_code, state().smsCodes.get("13100000701"));
        type(register, R.id.act_register_pwd, "abc123");
        type(register, R.id.act_register_once_pwd, "abc123");
        assertEquals("注册成功", toastAfter(() -> click(register.findViewById(R.id.act_register_confirm))));
        assertTrue(register.isFinishing());
        // Registering also finishes the login screen it was opened from.
        assertTrue(login.isFinishing());
        assertEquals("13100000701", LoginUtils.getInstance().readUserInfo().getMobile());
        // The member id is also saved under "User_Id" in SPUtil.
        assertEquals(LoginUtils.getInstance().readUserInfo().getId(), SPUtil.get("User_Id", ""));
    }

    /** J8: the logged-out user's release button opens the login screen; mobile and password log in. */
    @Test
    public void logInWithThePassword() throws Exception {
        // Registered but not logged in, so the release button first leads to the login screen.
        member("13100000801");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.home_release_iv));
        LoginActivity login = next(main, LoginActivity.class);
        type(login, R.id.frg_login_pwd_edt_mobile, "13100000801");
        type(login, R.id.frg_login_pwd_edt_pwd, "123456");
        assertEquals("登录成功", toastAfter(() -> click(login.findViewById(R.id.frg_login_pwd_submit))));
        assertTrue(login.isFinishing());
        assertEquals("13100000801", LoginUtils.getInstance().readUserInfo().getMobile());

        // logged in, the release button opens the release choice instead
        click(main.findViewById(R.id.home_release_iv));
        // The release choice dialog is found by its supply entry.
        assertNotNull(TestServer.shownDialog(R.id.tv_dialog_release_supply));
    }

    /** J9: the quick-login tab sends an SMS code and logs in with it. */
    @Test
    public void logInWithAnSmsCode() throws Exception {
        // The member exists on the server only; the quick-login tab logs in with the SMS code
        // instead of a password.
        member("13100000901");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        type(login, R.id.frg_login_mobile_edt_mobile, "13100000901");
        assertEquals("验证码下发成功，请注意查收",
                toastAfter(() -> click(login.findViewById(R.id.frg_login_mobile_get_code))));
        assertEquals("60秒", text(login, R.id.frg_login_mobile_get_code));
        type(login, R.id.frg_login_mobile_edt_code, state().smsCodes.get("13100000901"));
        assertEquals("登录成功", toastAfter(() -> click(login.findViewById(R.id.frg_login_mobile_login))));
        assertTrue(login.isFinishing());
        assertEquals("13100000901", LoginUtils.getInstance().readUserInfo().getMobile());
    }

    /** J10: a first QQ sign-in binds a phone and sets a password; the next one logs straight in. */
    @Test
    public void qqSignInBindsAPhoneThenLogsIn() throws Exception {
        Map<String, String> profile = new HashMap<>();
        profile.put("uid", "qq-openid-13100001001");
        profile.put("name", "老王");
        profile.put("gender", "男");
        profile.put("iconurl", state().baseUrl + "uploads/qq.png");
        // The profile for a QQ sign-in is set before the login screen starts. It is cleared in
        // finally so that later tests do not get it.
        UMShareAPI.setPlatformProfile(SHARE_MEDIA.QQ, profile);
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            click(login.findViewById(R.id.act_login_qq));
            // Peeks rather than takes, so the Intent is still there for next(); the bind screen
            // starts only after the sign-in answer arrives.
            TestServer.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
            BindPhoneActivity bind = next(login, BindPhoneActivity.class);
            assertEquals("绑定手机号", text(bind, R.id.title_bar_title));
            type(bind, R.id.bind_phone_edt_mobile, "13100001001");
            assertEquals("验证码下发成功，请注意查收", toastAfter(() -> click(bind.findViewById(R.id.bind_mobile_get_code))));
            type(bind, R.id.bind_mobile_edt_code, state().smsCodes.get("13100001001"));
            click(bind.findViewById(R.id.bind_mobile_login));
            TestServer.waitFor(() -> shadowOf(bind).peekNextStartedActivity() != null);
            SetPasswordActivity set = next(bind, SetPasswordActivity.class);
            assertEquals("设置登录密码", text(set, R.id.title_bar_title));
            type(set, R.id.set_password_pwd, "qq1234");
            type(set, R.id.set_password_once_pwd, "qq1234");
            assertEquals("手机号绑定成功", toastAfter(() -> click(set.findViewById(R.id.btn_set_password))));
            // Setting the password finishes all three screens of the chain.
            assertTrue(set.isFinishing() && bind.isFinishing() && login.isFinishing());
            LoginBean member = LoginUtils.getInstance().readUserInfo();
            assertEquals("13100001001", member.getMobile());
            assertEquals("老王", member.getNickname());
            // The profile's gender "男" is saved as "1".
            assertEquals("1", member.getSex());

            // After logging out, a second QQ sign-in with the same profile logs straight in,
            // without binding again.
            LoginUtils.getInstance().logout();
            LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
            assertEquals("登录成功", toastAfter(() -> click(again.findViewById(R.id.act_login_qq))));
            assertTrue(again.isFinishing());
            assertEquals(member.getId(), LoginUtils.getInstance().readUserInfo().getId());
        } finally {
            UMShareAPI.setPlatformProfile(SHARE_MEDIA.QQ, null);
        }
    }

    /** J11: the forgotten password is reset with an SMS code; the new one logs in. */
    @Test
    public void resetAForgottenPassword() throws Exception {
        member("13100001101");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        click(login.findViewById(R.id.frg_login_pwd_forget));
        ForgetPwdActivity forget = next(login, ForgetPwdActivity.class);
        assertEquals("忘记密码", text(forget, R.id.title_bar_title));
        type(forget, R.id.act_forget_pwd_mobile, "13100001101");
        assertEquals("验证码下发成功，请注意查收", toastAfter(() -> click(forget.findViewById(R.id.act_forget_pwd_get_code))));
        type(forget, R.id.act_forget_pwd_code, state().smsCodes.get("13100001101"));
        type(forget, R.id.act_forget_pwd_pwd, "new654321");
        type(forget, R.id.act_forget_pwd_once_pwd, "new654321");
        assertEquals("密码重置成功", toastAfter(() -> click(forget.findViewById(R.id.act_forget_pwd_confirm))));
        assertTrue(forget.isFinishing());

        // The login screen is still open under the finished reset screen, so the new password is
        // typed there.
        type(login, R.id.frg_login_pwd_edt_mobile, "13100001101");
        type(login, R.id.frg_login_pwd_edt_pwd, "new654321");
        assertEquals("登录成功", toastAfter(() -> click(login.findViewById(R.id.frg_login_pwd_submit))));
    }

    // ------------------------------------------------------------------------------------------ a post

    /** J20: the details of a post with a video and two images, its publisher and the publisher's other posts. */
    @Test
    public void goodsDetailsShowThePostAndTheOtherPosts() throws Exception {
        LoginBean publisher = member("13100002001");
        String addressId = address(publisher, "张三", "13100002001");
        String base = state().baseUrl + "uploads/";
        // One video and two images, joined by a comma. A second post of the same publisher fills
        // the other-posts list.
        String id = post(publisher, addressId, "1", "螺纹钢现货", base + "a.mp4", base + "a1.png," + base + "a2.png");
        post(publisher, addressId, "1", "圆钢批发", "", base + "b1.png");

        GoodsDetailsActivity details = details("home", id);
        assertTrue(text(details, R.id.tv_goods_details_title).startsWith("螺纹钢现货"));
        assertEquals("浙江省杭州市西湖区\u2000张三", text(details, R.id.tv_goods_details_address_and_name));
        assertEquals("钢材>螺纹钢", text(details, R.id.tv_goods_details_type));
        assertEquals("4200元/吨", text(details, R.id.tv_goods_details_price));
        assertEquals("一口价", text(details, R.id.tv_goods_details_price_type));
        assertEquals("货物数量\u200030吨", text(details, R.id.tv_goods_details_number));
        assertEquals("用户2001", text(details, R.id.tv_goods_details_user_name));
        assertEquals("螺纹钢现货，质量保证", text(details, R.id.tv_goods_details));
        AdapterView<?> media = details.findViewById(R.id.lvs_goods_details);
        // The media list holds the video and then the two images, three items in all.
        assertEquals(3, media.getAdapter().getCount());
        assertEquals(base + "a.mp4", media.getAdapter().getItem(0));
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_goods_details_home).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.iv_goods_details_report).getVisibility());

        // the video is the banner's first page; a tap plays it
        assertEquals(View.VISIBLE, details.findViewById(R.id.banner_goods_det_paly).getVisibility());
        // The banner's first child holds its pages. It is measured at a fixed 320×200 before its
        // first page is tapped.
        ViewGroup pages = (ViewGroup) ((ViewGroup) details.findViewById(R.id.banner_goods_details)).getChildAt(0);
        pages.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        // A tap on the first page, the video, starts the player Intent.
        click(pages.getChildAt(0));
        Intent play = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals(base + "a.mp4", play.getData().toString());
        assertEquals("video/*", play.getType());

        // the publisher's other post opens its own details
        clickRow(details, "圆钢批发");
        GoodsDetailsActivity other = next(details, GoodsDetailsActivity.class);
        TestServer.waitFor(() -> text(other, R.id.tv_goods_details_title).startsWith("圆钢批发"));
    }

    /** J21: a member collects a post and takes it out of the collection again. */
    @Test
    public void collectAndUncollectAPost() throws Exception {
        LoginBean publisher = member("13100002101");
        String id = post(publisher, address(publisher, "李四", "13100002101"), "2", "求购水泥", "", "");
        // A second member logs in after the post is made, so the viewer is not the publisher.
        LoginBean member = TestServer.loggedIn("13100002102");
        GoodsDetailsActivity details = details("home", id);
        CheckBox box = details.findViewById(R.id.cb_goods_details_home_collect);
        assertFalse(box.isChecked());

        assertEquals("收藏成功", toastAfter(() -> click(details.findViewById(R.id.cbll_goods_details_home_collect))));
        assertTrue(box.isChecked());
        // After collecting there is one favourite row of type "good" for the member; after
        // uncollecting there are none.
        assertEquals(1, state().where("favourites", "member_id", member.getId()).size());
        assertEquals("good", State.str(state().where("favourites", "member_id", member.getId()).get(0), "type"));

        assertEquals("取消收藏成功", toastAfter(() -> click(details.findViewById(R.id.cbll_goods_details_home_collect))));
        assertFalse(box.isChecked());
        assertTrue(state().where("favourites", "member_id", member.getId()).isEmpty());
    }

    /**
     * J22: the buyer pays gold coins with the payment password for the contact, sees the payment result, then calls
     * the publisher and navigates to the address without paying again.
     */
    @Test
    public void payGoldToCallAndNavigate() throws Exception {
        LoginBean publisher = member("13100002201");
        String id = post(publisher, address(publisher, "王五", "13100002299"), "1", "工字钢", "", "");
        LoginBean buyer = TestServer.loggedIn("13100002202");
        payPassword(buyer, "135790");
        // Gives the buyer 12 coins before the details open.
        gold(buyer, 12);
        GoodsDetailsActivity details = details("home", id);

        click(details.findViewById(R.id.tv_goods_details_call_phone));
        // The first call asks for 5 coins. Confirming opens the payment dialog, which shows the
        // price and the member's mobile with the middle digits masked.
        confirm("亲，需支付5个金币哦");
        Dialog payment = TestServer.shownDialog(R.id.btn_dialog_payment);
        assertEquals("5", ((TextView) payment.findViewById(R.id.tv_dialog_payment_price)).getText().toString());
        assertEquals("131****2202",
                ((TextView) payment.findViewById(R.id.tv_dialog_payment_account_number)).getText().toString());
        click(payment.findViewById(R.id.btn_dialog_payment));
        Dialog password = TestServer.shownDialog(R.id.KeyboardView_pay);
        // After the six digits are typed, the test waits until the pay result screen is started;
        // peek leaves its Intent for next().
        typeKeys(password.findViewById(R.id.KeyboardView_pay), "135790");
        TestServer.waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        assertFalse(password.isShowing());
        // Points drop from 12 to 7: the 5-coin charge.
        assertEquals("7", State.str(state().table("members").get(buyer.getId()), "points"));

        GoodsDetailsPaySuccessActivity paid = next(details, GoodsDetailsPaySuccessActivity.class);
        assertEquals("支付结果", text(paid, R.id.title_bar_title));
        click(paid.findViewById(R.id.btn_goods_details_pay_success));
        assertTrue(paid.isFinishing());

        // Having paid, a second tap shows the number directly and dials it, with no further
        // payment.
        click(details.findViewById(R.id.tv_goods_details_call_phone));
        confirm("电话：13100002299");
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13100002299", dial.getData().toString());

        PackageInfo baiduMap = new PackageInfo();
        baiduMap.packageName = "com.baidu.BaiduMap";
        // The map app's package is registered as installed, so the navigation popup can start it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(baiduMap);
        click(details.findViewById(R.id.tv_goods_details_look_address));
        Dialog address = TestServer.shownDialog(R.id.tv_dialog_goods_details_address);
        assertEquals("浙江省杭州市西湖区文三路100号",
                ((TextView) address.findViewById(R.id.tv_dialog_goods_details_address)).getText().toString());
        click(address.findViewById(R.id.tv_select_address));
        PopupWindow maps = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(maps.getContentView().findViewById(R.id.tv_navigation_baidu));
        Intent navigate = shadowOf(details).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", navigate.getPackage());
        assertTrue(navigate.getData().toString().startsWith("baidumap://map/direction?destination="));
        // Still one purchase row for the buyer, so neither the second call nor the navigation
        // charged again.
        assertEquals(1, state().where("purchases", "member_id", buyer.getId()).size());
    }

    /** J23: sharing asks the server for the post's page and offers the targets; a missing client is named. */
    @Test
    public void shareAPost() throws Exception {
        LoginBean publisher = member("13100002301");
        String id = post(publisher, address(publisher, "赵六", "13100002301"), "1", "角钢", "", "");
        TestServer.loggedIn("13100002302");
        GoodsDetailsActivity details = details("home", id);

        click(details.findViewById(R.id.iv_goods_details_share));
        TestServer.waitFor(() -> TestServer.shownDialog(R.id.tv_share_wx) != null);
        Dialog share = TestServer.shownDialog(R.id.tv_share_wx);
        // A target whose client is not installed gives a toast, and the dialog closes.
        assertEquals("请先安装微信客户端", toastAfter(() -> click(share.findViewById(R.id.tv_share_wx))));
        assertFalse(share.isShowing());

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Once the second target's package is installed, sharing to it shows no toast and closes
        // the dialog.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        click(details.findViewById(R.id.iv_goods_details_share));
        TestServer.waitFor(() -> TestServer.shownDialog(R.id.tv_share_qq) != null);
        ShadowToast.reset();
        // The toasts are reset right before the tap, so a null latest toast proves that this tap
        // toasted nothing.
        click(TestServer.shownDialog(R.id.tv_share_qq).findViewById(R.id.tv_share_qq));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(TestServer.shownDialog(R.id.tv_share_qq));
    }

    /** J24: a member reports a post with a reason and a note. */
    @Test
    public void reportAPost() throws Exception {
        LoginBean publisher = member("13100002401");
        String id = post(publisher, address(publisher, "钱七", "13100002401"), "1", "槽钢", "", "");
        LoginBean member = TestServer.loggedIn("13100002402");
        GoodsDetailsActivity details = details("home", id);
        click(details.findViewById(R.id.iv_goods_details_report));
        ReportActivity report = next(details, ReportActivity.class);
        AdapterView<?> reasons = report.findViewById(R.id.lvs_report_reason);
        // The five reasons come from the server, so the list is awaited until it holds them.
        TestServer.waitFor(() -> reasons.getAdapter().getCount() == 5);
        View submit = report.findViewById(R.id.title_bar_right_tv);
        // Submitting with no reason chosen only shows a toast and stays on the screen.
        assertEquals("请选择举报原因", toastAfter(() -> click(submit)));

        clickItem(reasons, 1);
        type(report, R.id.et_report_details_reason, "电话打不通");
        assertEquals("举报提交成功", toastAfter(() -> click(submit)));
        assertTrue(report.isFinishing());
        // The report row is looked up by the reporting member, and its post_id must be the
        // reported post.
        JsonObject saved = state().where("reports", "member_id", member.getId()).get(0);
        assertEquals(id, State.str(saved, "post_id"));
        // Picking the item at position 1 saves case_id "2".
        assertEquals("2", State.str(saved, "case_id"));
        assertEquals("电话打不通", State.str(saved, "desc"));
    }

    /** J25: the owner takes a post down and marks one as a deal done from My releases, and deletes one from a list. */
    @Test
    public void ownerTakesDownMarksDoneAndDeletes() throws Exception {
        LoginBean owner = TestServer.loggedIn("13100002501");
        String addressId = address(owner, "孙八", "13100002501");
        String down = post(owner, addressId, "1", "钢管甲", "", "");
        String done = post(owner, addressId, "1", "钢管乙", "", "");
        String deleted = post(owner, addressId, "1", "钢管丙", "", "");

        // Built with no Intent; the owner's three posts are found in it by scrolling.
        MyReleaseActivity mine = Robolectric.buildActivity(MyReleaseActivity.class).setup().get();
        clickRow(mine, "钢管甲");
        GoodsDetailsActivity details = next(mine, GoodsDetailsActivity.class);
        ownerButton(details, "下架");
        // Opened from the owner's list, the details show four owner buttons and hide the home bar.
        assertEquals(4, ((ViewGroup) details.findViewById(R.id.bll_goods_details_supply_demand)).getChildCount());
        assertEquals(View.GONE, details.findViewById(R.id.ll_goods_details_home).getVisibility());
        assertEquals("下架成功", toastAfter(() -> confirm("确认下架该发布货品吗？")));
        // Taking down finishes the details screen.
        assertTrue(details.isFinishing());
        // The details screen closes with RESULT_OK after the take-down.
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        assertEquals("2", status(down));

        GoodsDetailsActivity second = details("myRelease", done);
        ownerButton(second, "达成交易");
        confirm("确认该货品达成交易吗？");
        // No toast is asserted here, so the wait is on the screen finishing. Status "3" marks the
        // deal done.
        TestServer.waitFor(second::isFinishing);
        assertEquals("3", status(done));

        // the owner's own post opened from a home list
        GoodsDetailsActivity third = details("home", deleted);
        // Opened from a home list, the owner's own post still shows the owner buttons.
        ownerButton(third, "删除");
        confirm("确认删除该发布货品吗？");
        TestServer.waitFor(third::isFinishing);
        // Deleting sets status "0", and the row stays in the posts table.
        assertEquals("0", status(deleted));
    }

    // ------------------------------------------------------------------------------------------ release

    /** J26: a supply post with category, negotiable price, unit, addresses, attribute, 10 days paid in gold and two images. */
    @Test
    public void releaseASupplyPost() throws Exception {
        LoginBean member = TestServer.loggedIn("13100002601");
        address(member, "周九", "13100002601");
        // 20 coins: 10 days is 3 over the free 7, and at 2 coins a day that costs 6, leaving 14.
        gold(member, 20);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.home_release_iv));
        // Once logged in, the release button opens the choice dialog, and its supply entry leads
        // to the release form.
        click(TestServer.shownDialog(R.id.tv_dialog_release_supply).findViewById(R.id.tv_dialog_release_supply));
        ReleaseActivity release = next(main, ReleaseActivity.class);
        assertEquals("发布供应", text(release, R.id.title_bar_title));
        // The default address and the category's unit arrive from the server, so both are awaited
        // before typing.
        TestServer.waitFor(() -> text(release, R.id.tv_release_address).equals("浙江省杭州市西湖区文三路100号")
                && text(release, R.id.tv_release_company).equals("元/吨"));

        type(release, R.id.et_release_title, "圆钢现货直销");
        click(release.findViewById(R.id.ll_release_type));
        // The category picker opens as two AlertDialogs in turn: item 0 of the first, then item 1
        // of the second. That choice is saved as cate_id "12".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        settle(); // the units of the category are loaded again
        assertEquals("钢材>圆钢", text(release, R.id.tv_release_type));
        // Choosing the negotiable price is saved as price_type "2".
        click(release.findViewById(R.id.tv_negotiable_price));
        type(release, R.id.et_release_price, "3980");
        click(release.findViewById(R.id.tv_release_company));
        // The unit dialog loads its eight units from the server. Item 1 is then picked, and its
        // name shows next to the quantity.
        TestServer.waitFor(() -> ((AdapterView<?>) TestServer.shownDialog(R.id.lv_dialog_company).findViewById(R.id.lv_dialog_company))
                .getAdapter().getCount() == 8);
        clickItem(TestServer.shownDialog(R.id.lv_dialog_company).findViewById(R.id.lv_dialog_company), 1);
        assertEquals("公斤", text(release, R.id.tv_release_number_company));
        type(release, R.id.et_release_number, "500");

        click(release.findViewById(R.id.ll_release_address_info));
        ShadowActivity.IntentForResult map = shadowOf(release).getNextStartedActivityForResult();
        assertEquals(AddressBaiduActivity.class.getName(), map.intent.getComponent().getClassName());
        // The address screen is not run. Its result is fed back with an address and coordinates,
        // and the longitude reaches the saved post.
        shadowOf(release).receiveResult(map.intent, Activity.RESULT_OK, new Intent()
                .putExtra("address", "杭州市西湖区文三路100号").putExtra("lon", "120.13").putExtra("lat", "30.28"));

        pickNew(release);
        assertEquals("全新商品", text(release, R.id.tv_release_attributes));

        type(release, R.id.et_release_time, "10");
        // The explanation is recomputed from the typed days and must name the 6-coin fee.
        TestServer.waitFor(() -> text(release, R.id.tv_release_explain).equals(
                "发布时长超过免费时长,一天需支付2金币，您需要支付6金币"));
        type(release, R.id.rt_release_explain, "国标圆钢，量大从优");

        AdapterView<?> grid = release.findViewById(R.id.gvs_release);
        // Item 0 of the grid opens the picker for result. Two files are written to a temp dir so
        // that their paths exist, then returned as the selection.
        clickItem(grid, 0);
        ShadowActivity.IntentForResult picker = shadowOf(release).getNextStartedActivityForResult();
        File dir = Files.createTempDirectory("picked").toFile();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String name : new String[]{"p1.png", "p2.png"}) {
            File f = new File(dir, name);
            Files.write(f.toPath(), ("image " + name).getBytes("UTF-8"));
            picked.add(new LocalMedia(f.getPath(), f.getPath()));
        }
        shadowOf(release).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        // Three grid items after two picks: the two images and one more cell.
        assertEquals(3, grid.getAdapter().getCount());

        click(release.findViewById(R.id.title_bar_right_tv));
        // Publishing asks to confirm the 6 coins, and a pay dialog then shows the price; paying
        // publishes the post.
        confirm("亲，本次需要支付6个金币哦");
        Dialog pay = TestServer.shownDialog(R.id.btn_dialog_my_deposit);
        assertEquals("6", ((TextView) pay.findViewById(R.id.tv_dialog_my_deposit_price)).getText().toString());
        assertEquals("发布成功", toastAfter(() -> click(pay.findViewById(R.id.btn_dialog_my_deposit))));
        // Paying finishes the release form.
        assertTrue(release.isFinishing());

        List<JsonObject> posts = state().where("posts", "member_id", member.getId());
        JsonObject saved = posts.get(posts.size() - 1);
        assertEquals("圆钢现货直销", State.str(saved, "title"));
        // A new post is saved with status "1", the same value a re-listed post gets.
        assertEquals("1", State.str(saved, "status"));
        assertEquals("12", State.str(saved, "cate_id"));
        assertEquals("2", State.str(saved, "price_type"));
        assertEquals("公斤", State.str(saved, "unit_name"));
        assertEquals("120.13", State.str(saved, "lng"));
        // Both picked images are saved with the post.
        assertEquals(2, saved.getAsJsonArray("imgs").size());
        // 20 − 6 = 14 coins left.
        assertEquals("14", State.str(state().table("members").get(member.getId()), "points"));
    }

    /** J27: the owner edits a post from its details, and puts a taken-down post back on sale. */
    @Test
    public void editAPostAndPutItBackOnSale() throws Exception {
        LoginBean owner = TestServer.loggedIn("13100002701");
        String addressId = address(owner, "吴十", "13100002701");
        // One image URL, checked again after the post is put back on sale.
        String id = post(owner, addressId, "1", "钢板", "", state().baseUrl + "uploads/d1.png");

        GoodsDetailsActivity details = details("myRelease", id);
        ownerButton(details, "编辑");
        // Editing is started for result, and the editor is built from that Intent.
        ShadowActivity.IntentForResult edit = shadowOf(details).getNextStartedActivityForResult();
        ReleaseActivity editor = Robolectric.buildActivity(ReleaseActivity.class, edit.intent).setup().get();
        assertEquals("编辑供应", text(editor, R.id.title_bar_title));
        TestServer.waitFor(() -> text(editor, R.id.et_release_title).equals("钢板"));
        assertEquals("钢材>螺纹钢", text(editor, R.id.tv_release_type));
        // The editor is filled from the post; the duration "7" is the one post() sent.
        assertEquals("7", text(editor, R.id.et_release_time));
        type(editor, R.id.et_release_title, "钢板（特价）");
        type(editor, R.id.et_release_price, "3900");
        pickNew(editor);
        assertEquals("保存成功", toastAfter(() -> click(editor.findViewById(R.id.title_bar_right_tv))));
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // The editor's result is passed back by hand, which makes the details reload and show the
        // new title and price.
        shadowOf(details).receiveResult(edit.intent, Activity.RESULT_OK, null);
        TestServer.waitFor(() -> text(details, R.id.tv_goods_details_title).startsWith("钢板（特价）"));
        assertEquals("3900元/吨", text(details, R.id.tv_goods_details_price));

        // The post is taken down directly through the ApiService, so its details can be opened as
        // a taken-down post.
        api().myReleaseLowerFrame(owner.getId(), id).blockingFirst();
        // Opened as "lowerFrame", the details offer the owner the button that puts the post back
        // on sale.
        GoodsDetailsActivity taken = details("lowerFrame", id);
        ownerButton(taken, "上架");
        // Putting the post back on sale opens the release form with a plain start, not for result.
        ReleaseActivity shelf = next(taken, ReleaseActivity.class);
        assertEquals("上架供应", text(shelf, R.id.title_bar_title));
        TestServer.waitFor(() -> text(shelf, R.id.et_release_title).equals("钢板（特价）"));
        assertEquals("您需重新填写发布时长", text(shelf, R.id.tv_release_explain));
        // The old duration is cleared and must be typed again.
        assertEquals("", text(shelf, R.id.et_release_time));
        type(shelf, R.id.et_release_time, "5");
        pickNew(shelf);
        assertEquals("上架成功", toastAfter(() -> click(shelf.findViewById(R.id.title_bar_right_tv))));
        assertTrue(shelf.isFinishing());
        assertEquals("1", status(id));
        // The image posted first is kept through the edit and the return to sale.
        assertEquals(state().baseUrl + "uploads/d1.png",
                state().table("posts").get(id).getAsJsonArray("imgs").get(0).getAsString());
    }
}
