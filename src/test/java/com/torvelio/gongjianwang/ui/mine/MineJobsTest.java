/*
 * Drives the account jobs of the mine tab end to end under Robolectric against the stub server:
 * each test seeds server state, opens the main screen on its mine tab and walks the screens a user
 * would reach from there. Screens come from build or open, which register their controllers in
 * SCREENS so that tearDown pauses, stops and destroys them after each test. Asynchronous work is
 * awaited with TestServer.waitFor and the main looper is drained with idle after every tap. Seed
 * rows are written straight into the state of the current StubServer under a lock on that state
 * object.
 */
package com.torvelio.gongjianwang.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.TestServer;
import com.torvelio.gongjianwang.stubserver.State;
import com.torvelio.gongjianwang.stubserver.StubServer;
import com.torvelio.gongjianwang.ui.common.activity.LoginActivity;
import com.torvelio.gongjianwang.ui.entrance.MainActivity;
import com.torvelio.gongjianwang.ui.entrance.bean.LoginBean;
import com.torvelio.gongjianwang.ui.mine.activity.*;
import com.torvelio.gongjianwang.util.LoginUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The mine account jobs J31-J45, each from where the user starts it (the mine tab of the main screen), against the
 * backend stand-in. The static helpers are shared with MineRulesTest.
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    @Before
    public void setUp() throws Exception {
        // JUnit runs this before each test, so every test gets its server and permissions from
        // TestServer before any screen is built.
        TestServer.server();
        TestServer.grantPermissions();
    }

    /** Screens built by a test; destroyed after it so that no old screen stays subscribed to app events. */
    private static final List<ActivityController<?>> SCREENS = new ArrayList<>();

    @After
    public void tearDown() throws Exception {
        // Settling comes before the screens are torn down, so any remaining server work finishes
        // while the screens that asked for it still exist.
        TestServer.settle();
        destroyScreens();
    }

    static void destroyScreens() {
        // Walks the list backwards so the screen opened last is destroyed first, the reverse of
        // the order they were opened in.
        for (int i = SCREENS.size() - 1; i >= 0; i--) {
            SCREENS.get(i).pause().stop().destroy();
        }
        // Clearing the static list keeps one test's controllers from being destroyed again by the
        // next test's tearDown.
        SCREENS.clear();
        // Runs the tasks the destroy calls posted to the main looper before the next test starts.
        idle();
    }


    static <T extends Activity> T build(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its views are
        // attached and its on-start loads have been posted by the time it returns.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        // Registering the controller is what lets destroyScreens end this screen; a screen built
        // without this helper would outlive the test.
        SCREENS.add(controller);
        return controller.get();
    }

    static State state() {
        // Reads the state of whichever StubServer is current at call time, so it follows the
        // server that setUp made for this test.
        return StubServer.current.state;
    }

    /** The main screen on its mine tab (a logged-in member's counters loaded), its update offer declined. */
    static MainActivity minePage() throws Exception {
        // A null intent starts the main screen as the launcher would, without extras.
        MainActivity main = build(MainActivity.class, null);
        // The update offer appears after an asynchronous version check, so the wait comes before
        // the cancel tap; tapping earlier would find no dialog and fail the assertNotNull inside
        // click.
        TestServer.waitFor(() -> TestServer.shownDialog(R.id.tv_dialog_version) != null);
        click(TestServer.shownDialog(R.id.tv_dialog_version).findViewById(R.id.tv_dialog_cancel));
        ViewGroup tabs = main.findViewById(R.id.act_main_bnb);
        // The mine tab is child 4 of the bottom bar; the tap alone is not enough until idle runs
        // the tab switch it posts.
        tabs.getChildAt(4).performClick();
        idle();
        final TextView supply = main.findViewById(R.id.tv_mine_release_supply_number);
        // Counters show "***" until the member's numbers load; a logged-out page keeps "***",
        // which is why the wait is skipped then and why j42 can assert "***" after logout.
        if (LoginUtils.getInstance().UserIsLogin()) {
            TestServer.waitFor(() -> !"***".equals(supply.getText().toString()));
        }
        return main;
    }

    static void idle() {
        // Runs every task already queued on the paused main looper, including handlers and
        // callbacks the app posted, without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View view) {
        // The assertion turns a missing view into a clear test failure at the tap rather than a
        // NullPointerException.
        assertNotNull(view);
        view.performClick();
        // Idling after the tap lets click listeners that post work, such as dialogs or screen
        // starts, take effect before the caller checks results.
        idle();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /**
     * Sets the text directly, so text watchers fire but no key events or input method are
     * involved.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String toast() {
        // Returns the text of the newest toast since the last ShadowToast.reset, or null when none
        // has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the toast, then forgets it so that the next wait needs a new one. */
    static void waitToast(String expected) throws Exception {
        // The equality is called on the expected string, so a null toast simply keeps the wait
        // going.
        TestServer.waitFor(() -> expected.equals(toast()));
        ShadowToast.reset();
    }

    /** The intent the activity started last, checked to open the given screen. */
    static Intent started(Activity from, Class<?> screen) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // intent can be taken once; j33 uses peekNextStartedActivity to wait without consuming it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started, expected " + screen.getSimpleName(), intent);
        // Compares class names because the app builds its intents with explicit components.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Builds the screen the activity started last. */
    static <T extends Activity> T open(Activity from, Class<T> screen) {
        // Building with the started intent hands the new screen the same extras the app put in,
        // and registers it for teardown.
        return build(screen, started(from, screen));
    }

    /** Hands the finished child's result to the parent that started it with the request. */
    static void returnResult(Activity parent, Intent request, Activity child) {
        // Only a finished child has set its final result; this guards against delivering a result
        // before the child's save completed.
        assertTrue(child.isFinishing());
        // receiveResult calls the parent's onActivityResult with the request code it used for that
        // intent, plus the child's code and data.
        shadowOf(parent).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** Lays the list out in a phone-sized box so that its rows exist. */
    static RecyclerView laidOut(RecyclerView list) {
        // Exact specs of 1080 by 6000 pixels give the list a tall box, so the few rows these tests
        // load are all bound and findViewHolderForAdapterPosition can return them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list;
    }

    static int rows(RecyclerView list) {
        // Before the first load a list may have no adapter yet; counting that as 0 lets waitRows
        // poll from the start.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static View row(RecyclerView list, int position) {
        // Lays out again on each call so rows added or removed since the last layout are bound at
        // their current positions.
        RecyclerView.ViewHolder holder = laidOut(list).findViewHolderForAdapterPosition(position);
        // A null holder means the position is out of range or not laid out; the message names the
        // row that was wanted.
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** Taps the button with that title in a row's button bar. */
    static void clickButton(View row, int barId, String title) {
        // Every child of the bar is treated as a TextView and matched by its title, so the tap
        // does not depend on button order, which changes with the post's state.
        ViewGroup bar = row.findViewById(barId);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (title.equals(((TextView) bar.getChildAt(i)).getText().toString())) {
                click(bar.getChildAt(i));
                return;
            }
        }
        // Reached only when no child carries the title, which fails the test with that name.
        throw new AssertionError("no button " + title);
    }

    static void waitRows(RecyclerView list, int count) throws Exception {
        // Waits for exactly that count, so a list that overshoots also keeps the wait going until
        // it times out.
        TestServer.waitFor(() -> rows(list) == count);
    }

    /** Confirms the prompt dialog shown last. */
    static void confirm() {
        // The dialog is looked up by its confirm button id and the same id then finds the button
        // inside it.
        click(TestServer.shownDialog(R.id.base_prompt_confirm).findViewById(R.id.base_prompt_confirm));
    }

    static String promptText() {
        // Reads the message of the prompt dialog, used in j31 to tell whether the service phone
        // has arrived.
        return ((TextView) TestServer.shownDialog(R.id.base_prompt_content).findViewById(R.id.base_prompt_content)).getText().toString();
    }

    /** Picks items of the list dialog shown last, one per level (as the region picker shows them). */
    static void pickFromLists(int... which) {
        // Picks in order; for example 0, 0, 0 picks the first item at each of three levels.
        for (int w : which) {
            // The latest dialog is fetched again each round because picking an item at one level
            // brings up the next level's dialog.
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            ListView items = dialog.getListView();
            shadowOf(items).performItemClick(w);
            // Idle after the pick lets the picker post and show the next level before the loop
            // reads it.
            idle();
        }
    }

    /** The picture the user chooses in the gallery the app opened with the request. */
    static void pickPicture(Activity picker, String name) throws IOException {
        // getNextStartedActivityForResult consumes the gallery request, giving the intent and
        // request code the result must answer.
        Intent request = shadowOf(picker).getNextStartedActivityForResult().intent;
        // A fresh temp file with a .png suffix gives the result a path that exists on disk.
        File file = File.createTempFile(name, ".png");
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        // The same path fills both path arguments of LocalMedia.
        chosen.add(new LocalMedia(file.getPath(), file.getPath()));
        Intent data = new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, chosen);
        // RESULT_OK with EXTRA_RESULT_SELECTION is how the picture library returns its selection,
        // so the screen handles it as a real pick.
        shadowOf(picker).receiveResult(request, Activity.RESULT_OK, data);
        idle();
    }

    static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Adds the package to the shadow package manager, so the app's installed-package checks
        // find it from now on.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** A post of the member's ("1" supply, "2" seek) on sale, as the release screen leaves it. */
    static String post(String memberId, String type, String title) {
        JsonObject post = new JsonObject();
        post.addProperty("member_id", memberId);
        post.addProperty("type", type);
        post.addProperty("title", title);
        // Fixed category, price, unit, address, contact and a 7-day term fill the fields the
        // post's screens read; status "1" marks it on sale.
        post.addProperty("cate_id", "11");
        post.addProperty("price", "100");
        post.addProperty("unit_name", "吨");
        post.addProperty("address", "北京市朝阳区");
        post.addProperty("linkname", "张三");
        post.addProperty("link_phone", "13400009999");
        post.addProperty("status", "1");
        post.addProperty("day", "7");
        // The time is written in whole seconds since the epoch, as a string like the other fields.
        post.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
        post.add("imgs", new JsonArray());
        // The state object is locked while inserting, so the insert cannot interleave with other
        // code that locks the same object.
        synchronized (state()) {
            // Returns the id the stub state gave the inserted row, so tests can link favourites,
            // purchases or views to it.
            return State.str(state().insert("posts", post), "id");
        }
    }

    /** A row of the member's in one of the tables that screens outside this area fill (favourites, purchases). */
    static void record(String table, String memberId, String postId, String type) {
        JsonObject row = new JsonObject();
        row.addProperty("member_id", memberId);
        row.addProperty("post_id", postId);
        row.addProperty("type", type);
        // Seconds since the epoch, the same time format post uses.
        row.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
        // Same lock as in post, taken on the shared state object.
        synchronized (state()) {
            state().insert(table, row);
        }
    }

    /** The grid entry at that position of the mine page. */
    static void entry(MainActivity main, int position) {
        // Grid positions used by the tests: 2 contact addresses, 3 real-name authentication, 4
        // inviting friends, 5 customer service, 6 settings.
        RecyclerView grid = main.findViewById(R.id.rv_mine_entrance);
        click(row(grid, position));
    }

    /** The list of the first tab's page of a tabbed screen. */
    static RecyclerView pageList(Activity a, int pagerId) {
        ViewPager pager = a.findViewById(pagerId);
        // Asserting the first tab guards against reading a page other than the one the caller
        // expects.
        assertEquals(0, pager.getCurrentItem());
        // Child 0 of the pager is taken as the first tab's page, and its list is found by the
        // shared refresh-list id.
        return pager.getChildAt(0).findViewById(R.id.mRefreshView);
    }


    /** J31: the mine page shows the member, the counters, the service phone and shares the app. */
    @Test
    public void j31MinePage() throws Exception {
        // Logging in through TestServer returns the bean whose id the seed posts are tied to.
        LoginBean me = TestServer.loggedIn("13400000031");
        post(me.getId(), "1", "钢材甲");
        post(me.getId(), "1", "钢材乙");
        // Two supply posts and one seek post should give the counters 2 and 1 below.
        post(me.getId(), "2", "求购水泥");
        MainActivity main = minePage();
        assertEquals("2", text(main, R.id.tv_mine_release_supply_number));
        assertEquals("1", text(main, R.id.tv_mine_issue_request_number));
        assertEquals("0", text(main, R.id.tv_mine_my_collection_number));
        // The expected default nickname is "用户" followed by the last four digits of the phone,
        // 0031 here.
        assertEquals("用户0031", text(main, R.id.tv_mine_nickname));
        assertEquals("13400000031", text(main, R.id.tv_mine_phone));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_mine_perfect_information).getVisibility());
        // The sign-in label loads on its own request, so it is awaited rather than read at once.
        TestServer.waitFor(() -> "签到".equals(text(main, R.id.tv_my_sign_in)));

        RecyclerView grid = main.findViewById(R.id.rv_mine_entrance);
        // Seven grid entries confirm positions 2 to 6 used across the tests exist.
        assertEquals(7, rows(grid));
        // 联系客服, once the service phone has come (tapped again as a user would while it has not)
        TestServer.waitFor(() -> {
            // Until the service phone arrives the prompt shows other text, so the loop dismisses
            // that prompt and taps again, as a user would.
            entry(main, 5);
            boolean shown = "电话：400-800-1234".equals(promptText());
            if (!shown) {
                TestServer.shownDialog(R.id.base_prompt_content).dismiss();
            }
            return shown;
        });
        confirm();
        // Confirming the prompt starts a dial intent with the phone as a tel: URI, not a direct
        // call.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());

        click(main, R.id.iv_mine_share);
        click(TestServer.shownDialog(R.id.tv_share_wx).findViewById(R.id.tv_share_wx));
        // Before the package is installed the share dialog reports the client is missing instead
        // of sharing.
        assertEquals("请先安装微信手机客户端", toast());
        // Installing the package lets the second share attempt go through.
        install("com.tencent.mm");
        click(main, R.id.iv_mine_share);
        click(TestServer.shownDialog(R.id.tv_share_pyu).findViewById(R.id.tv_share_pyu));
        waitToast("分享成功");

        click(main, R.id.iv_mine_message);
        // The message icon opens the system message list; the test only checks the screen started.
        started(main, SystemMessageActivity.class);
    }

    /** J32: personal data: avatar, nickname, sex, birthday, unit, position and region complete the profile. */
    @Test
    public void j32PersonalData() throws Exception {
        TestServer.loggedIn("13400000032");
        MainActivity main = minePage();
        // Tapping the member header opens personal data.
        click(main, R.id.ll_mine_login);
        PersonalDataActivity data = open(main, PersonalDataActivity.class);
        assertEquals("13400000032", text(data, R.id.tv_personal_data_phone));

        click(data, R.id.ll_personal_data_head_icon);
        click(TestServer.shownDialog(R.id.zhao_xiangce).findViewById(R.id.zhao_xiangce));
        // The avatar picker opens after the album option; pickPicture answers the gallery request
        // with a temp picture.
        pickPicture(data, "avatar");
        waitToast("设置成功");

        click(data, R.id.ll_personal_data_nickname);
        // The intent is kept because returnResult needs it to route the nickname back to this
        // screen.
        Intent request = started(data, SetNicknameActivity.class);
        SetNicknameActivity nickname = build(SetNicknameActivity.class, request);
        type(nickname, R.id.et_set_nickname, "老张");
        click(nickname, R.id.title_bar_right_tv);
        // The save goes to the server first, and the screen finishes only once that call returns.
        TestServer.waitFor(nickname::isFinishing);
        returnResult(data, request, nickname);
        assertEquals("老张", text(data, R.id.tv_personal_data_nickname));

        click(data, R.id.ll_personal_data_sex);
        click(TestServer.shownDialog(R.id.dialog_personal_data_sex_male_ll).findViewById(R.id.dialog_personal_data_sex_male_ll));
        assertEquals("男", text(data, R.id.tv_personal_data_sex));
        // The sex change is sent to the server right away; its success toast is awaited after the
        // label has changed.
        waitToast("修改成功");

        // Clears any toast left from earlier steps, so the later wait for a non-null toast needs a
        // new one.
        ShadowToast.reset();
        click(data, R.id.ll_personal_data_birthday);
        android.app.DatePickerDialog picker = null;
        // Keeps the last date picker dialog among those shown, skipping any loading dialog that a
        // reload may have added later.
        for (Dialog d : ShadowDialog.getShownDialogs()) { // a profile reload's loading dialog may show after it
            if (d instanceof android.app.DatePickerDialog) {
                picker = (android.app.DatePickerDialog) d;
            }
        }
        DatePicker day = picker.getDatePicker();
        // DatePicker months count from 0, so month 4 is May and the label reads 1990-05-20.
        day.updateDate(1990, 4, 20);
        click(picker.getButton(Dialog.BUTTON_POSITIVE));
        assertEquals("1990-05-20", text(data, R.id.tv_personal_data_birthday));
        // Any toast counts here, since the save's message text is not checked.
        TestServer.waitFor(() -> toast() != null);

        String[] units = {"unit", "position"};
        int[] rowsIds = {R.id.ll_personal_data_unit_name, R.id.ll_personal_data_position};
        String[] values = {"北京钢铁公司", "采购经理"};
        // Unit and position share one edit screen; the editType extra says which field it edits.
        for (int i = 0; i < 2; i++) {
            click(data, rowsIds[i]);
            request = started(data, SettingUnitPositionActivity.class);
            assertEquals(units[i], request.getStringExtra("editType"));
            SettingUnitPositionActivity edit = build(SettingUnitPositionActivity.class, request);
            type(edit, R.id.et_setting_unit_position, values[i]);
            click(edit, R.id.title_bar_right_tv);
            TestServer.waitFor(edit::isFinishing);
            // Each result is handed back before the next row is tapped, so the next started()
            // reads the new request.
            returnResult(data, request, edit);
        }
        assertEquals("北京钢铁公司", text(data, R.id.tv_personal_data_unit_name));
        assertEquals("采购经理", text(data, R.id.tv_personal_data_position));

        click(data, R.id.ll_personal_data_region);
        // Picks the first province, city and district; completing the last field makes the profile
        // complete and earns the reward toast.
        pickFromLists(0, 0, 0);
        waitToast("已完善资料，+5金币。");
        // The region label joins the picked levels with "-".
        assertTrue(text(data, R.id.tv_personal_data_region).contains("-"));
        // The mine page refreshes on its own after the profile changes, so both the nickname and
        // the hidden prompt are awaited there.
        TestServer.waitFor(() -> "老张".equals(text(main, R.id.tv_mine_nickname))
                && main.findViewById(R.id.tv_mine_perfect_information).getVisibility() == View.GONE);
    }

    /** J33: change the phone number: the code to the old number, then the new number with its code. */
    @Test
    public void j33ChangePhone() throws Exception {
        TestServer.loggedIn("13400000033");
        MainActivity main = minePage();
        click(main, R.id.ll_mine_login);
        PersonalDataActivity data = open(main, PersonalDataActivity.class);
        click(data, R.id.ll_personal_data_phone);
        ChangePhoneNumberStepOneActivity one = open(data, ChangePhoneNumberStepOneActivity.class);
        // The old number is shown masked, so only its last four digits are checked.
        assertTrue(text(one, R.id.tv_old_phone).contains("0033"));
        click(one, R.id.tv_change_phone_send_code);
        waitToast("验证码下发成功，请注意查收");
        // The stub server keeps each sent code in smsCodes by phone number, so the test types the
        // code it sent.
        type(one, R.id.et_change_phone_step_one_code_number, state().smsCodes.get("13400000033"));
        click(one, R.id.btn_change_phone_number_next);
        // peek leaves the started intent queued, so open() on the next line can still take it.
        TestServer.waitFor(() -> shadowOf(one).peekNextStartedActivity() != null);
        ChangePhoneNumberStepTwoActivity two = open(one, ChangePhoneNumberStepTwoActivity.class);
        // The new number differs from the old one only in one digit, so it is not already bound.
        type(two, R.id.et_change_phone_step_two_phone, "13400001033");
        click(two, R.id.tv_change_phone_step_two_send_code);
        waitToast("验证码下发成功，请注意查收");
        type(two, R.id.et_change_phone_step_two_code_number, state().smsCodes.get("13400001033"));
        click(two, R.id.btn_change_phone_confirm);
        // A prompt asks to confirm the change before the request is sent.
        confirm();
        waitToast("修改绑定手机号成功,请重新登录");
        started(two, LoginActivity.class);
        assertFalse(LoginUtils.getInstance().UserIsLogin());
        // After the change the whole chain of phone screens finishes and the login screen is
        // started.
        assertTrue(one.isFinishing() && data.isFinishing() && two.isFinishing());
    }

    /** J34: security settings, change the login password, log in again. */
    @Test
    public void j34ModifyLoginPassword() throws Exception {
        TestServer.loggedIn("13400000034");
        MainActivity main = minePage();
        // Entry 6 is the settings screen.
        entry(main, 6);
        SettingActivity setting = open(main, SettingActivity.class);
        click(setting, R.id.ll_setting_login_password);
        ModifyLoginPasswordActivity modify = open(setting, ModifyLoginPasswordActivity.class);
        // The old password typed here must match the one the logged-in account has on the stub
        // server.
        type(modify, R.id.et_modify_login_password_old, "123456");
        type(modify, R.id.et_modify_login_password_new, "654321");
        type(modify, R.id.et_modify_login_password_new_confirm, "654321");
        click(modify, R.id.btn_modify_login_password_confirm);
        waitToast("登录密码修改成功,请重新登录");
        started(modify, LoginActivity.class);
        // A password change logs the member out and closes both settings screens.
        assertTrue(setting.isFinishing() && modify.isFinishing());
        assertFalse(LoginUtils.getInstance().UserIsLogin());
    }

    /** J35: real-name authentication with both ID photos; then the page says it is under review. */
    @Test
    public void j35RealName() throws Exception {
        TestServer.loggedIn("13400000035");
        MainActivity main = minePage();
        entry(main, 3);
        RealNameAuthenticationActivity real = open(main, RealNameAuthenticationActivity.class);
        type(real, R.id.et_real_name, "张三");
        type(real, R.id.et_real_name_phone, "13400000035");
        type(real, R.id.et_real_name_id_card_number, "110101199003071234");
        // Front and back ID photos are each picked through the album option in turn.
        int[] photos = {R.id.iv_id_card_photo_z, R.id.iv_id_card_photo_f};
        for (int photo : photos) {
            click(real, photo);
            click(TestServer.shownDialog(R.id.zhao_xiangce).findViewById(R.id.zhao_xiangce));
            pickPicture(real, "idcard");
        }
        click(real, R.id.btn_real_name_auth);
        waitToast("您的实名认证提交成功");
        assertTrue(real.isFinishing());
        // the mine page re-reads the profile: the entry now opens the review page
        TestServer.waitFor(() -> "3".equals(LoginUtils.getInstance().readUserInfo().getRe_status()));
        entry(main, 3);
        // With that status the same entry opens the review page instead of the form.
        started(main, AuditActivity.class);
    }

    /** J36: my releases: two supply posts, one taken down, found among the taken-down goods and deleted. */
    @Test
    public void j36MyReleases() throws Exception {
        LoginBean me = TestServer.loggedIn("13400000036");
        post(me.getId(), "1", "螺纹钢一批");
        post(me.getId(), "1", "圆钢一批");
        post(me.getId(), "2", "求购砂石");
        MainActivity main = minePage();
        click(main, R.id.ll_mine_issue_request_number);
        MyReleaseActivity seek = open(main, MyReleaseActivity.class);
        // The seek counter opens the releases screen on its second tab, index 1.
        assertEquals(1, ((ViewPager) seek.findViewById(R.id.vp_my_release)).getCurrentItem());
        click(main, R.id.ll_mine_release_supply_number);
        // The supply counter opens a second releases screen on its first tab.
        MyReleaseActivity releases = open(main, MyReleaseActivity.class);
        RecyclerView list = pageList(releases, R.id.vp_my_release);
        waitRows(list, 2);
        // The newest post lists first, so the one inserted second is row 0.
        assertEquals("圆钢一批", rowText(list, 0, R.id.tv_supply_and_demand_item_title));
        // The unit field "吨" is shown after the price currency as "元/吨".
        assertEquals("元/吨", rowText(list, 0, R.id.tv_supply_and_demand_item_company));
        // Taking a post down removes it from the on-sale list, leaving one row.
        clickButton(row(list, 0), R.id.bll_release, "下架");
        confirm();
        waitRows(list, 1);
        assertEquals("螺纹钢一批", rowText(list, 0, R.id.tv_supply_and_demand_item_title));
        clickButton(row(list, 0), R.id.bll_release, "达成交易");
        confirm();
        TestServer.waitFor(() -> row(list, 0).findViewById(R.id.iv_finish).getVisibility() == View.VISIBLE);
        // A finished deal shows the finished mark and leaves one button in the bar.
        assertEquals(1, ((ViewGroup) row(list, 0).findViewById(R.id.bll_release)).getChildCount());

        // The title bar's right button opens the taken-down goods.
        click(releases, R.id.title_bar_right_tv);
        LowerShelvesActivity lower = open(releases, LowerShelvesActivity.class);
        RecyclerView down = pageList(lower, R.id.vp_lower_shelves);
        waitRows(down, 1);
        assertEquals("圆钢一批", rowText(down, 0, R.id.tv_supply_and_demand_item_title));
        clickButton(row(down, 0), R.id.bll_release, "删除");
        confirm();
        // Deleting the taken-down post empties that list.
        waitRows(down, 0);
    }

    /** J37: my collections of both kinds; one removed in edit mode. */
    @Test
    public void j37MyCollections() throws Exception {
        // Logging in as another member first makes the posts belong to someone else; the next
        // loggedIn switches to the member under test.
        String other = TestServer.loggedIn("13400001037").getId();
        String a = post(other, "1", "收藏的钢材");
        String b = post(other, "1", "收藏的圆钢");
        LoginBean me = TestServer.loggedIn("13400000037");
        // Favourites of type "goods" are the kind shown on the first tab.
        record("favourites", me.getId(), a, "goods");
        record("favourites", me.getId(), b, "goods");
        MainActivity main = minePage();
        assertEquals("2", text(main, R.id.tv_mine_my_collection_number));
        click(main, R.id.ll_mine_my_collection_number);
        MyCollectionActivity collections = open(main, MyCollectionActivity.class);
        RecyclerView list = pageList(collections, R.id.vp_my_collection);
        waitRows(list, 2);
        assertEquals("收藏的圆钢", rowText(list, 0, R.id.tv_supply_and_demand_item_title));
        click(collections, R.id.title_bar_right_tv);
        // The right button toggles edit mode, and its title turns to "完成" while editing.
        assertEquals("完成", text(collections, R.id.title_bar_right_tv));
        // In edit mode each row shows a check box; row 0 is the newest favourite, b.
        click(row(list, 0).findViewById(R.id.collect_iv_check));
        click(collections, R.id.tv_collect_delete);
        confirm();
        waitRows(list, 1);
        waitToast("删除成功");
        // Only the older favourite, a, remains.
        assertEquals("收藏的钢材", rowText(list, 0, R.id.tv_supply_and_demand_item_title));
    }

    /** J38: my purchases: the bought contacts listed; one tapped opens its details. */
    @Test
    public void j38MyPurchases() throws Exception {
        String other = TestServer.loggedIn("13400001038").getId();
        String a = post(other, "1", "买过的钢材");
        String b = post(other, "1", "买过的水泥");
        LoginBean me = TestServer.loggedIn("13400000038");
        // Purchase rows carry an empty type.
        record("purchases", me.getId(), a, "");
        record("purchases", me.getId(), b, "");
        MainActivity main = minePage();
        assertEquals("2", text(main, R.id.tv_mine_my_purchase_number));
        click(main, R.id.ll_mine_my_purchase_number);
        MyPurchaseActivity purchases = open(main, MyPurchaseActivity.class);
        RecyclerView list = pageList(purchases, R.id.vp_my_purchase);
        waitRows(list, 2);
        assertEquals("买过的水泥", rowText(list, 0, R.id.tv_supply_and_demand_item_title));
        // Rows list newest first, so row 1 is the older post a, whose id the details intent must
        // carry.
        click(row(list, 1));
        Intent details = shadowOf(purchases).getNextStartedActivity();
        assertEquals(a, details.getStringExtra("id"));
    }

    /** J39: browse records: the viewed posts, newest first; one deleted. */
    @Test
    public void j39BrowseRecords() throws Exception {
        String other = TestServer.loggedIn("13400001039").getId();
        String a = post(other, "1", "看过的钢材");
        String b = post(other, "2", "看过的求购");
        LoginBean me = TestServer.loggedIn("13400000039");
        // Fetching the details with the member's id is the app call that records a view;
        // blockingFirst waits for it to finish.
        com.torvelio.gongjianwang.api.Api.getInstance().mApiService.getReleaseDetails(a, me.getId()).blockingFirst();
        com.torvelio.gongjianwang.api.Api.getInstance().mApiService.getReleaseDetails(b, me.getId()).blockingFirst();
        MainActivity main = minePage();
        assertEquals("2", text(main, R.id.tv_mine_browse_records_number));
        click(main, R.id.ll_mine_browse_records_number);
        BrowseRecordsActivity records = open(main, BrowseRecordsActivity.class);
        RecyclerView list = records.findViewById(R.id.mRefreshView);
        waitRows(list, 2);
        // The seek post viewed last lists first.
        assertEquals("看过的求购", rowText(list, 0, R.id.tv_supply_and_demand_item_title));
        click(records, R.id.title_bar_right_tv);
        // Edit mode is turned on first, then the older record, a, in row 1 is checked.
        click(row(list, 1).findViewById(R.id.collect_iv_check));
        click(records, R.id.tv_browse_records_delete);
        confirm();
        waitRows(list, 1);
        assertEquals("看过的求购", rowText(list, 0, R.id.tv_supply_and_demand_item_title));
    }

    /** J40: feedback from the security settings: sent, thanked, closed. */
    @Test
    public void j40Feedback() throws Exception {
        LoginBean me = TestServer.loggedIn("13400000040");
        MainActivity main = minePage();
        entry(main, 6);
        SettingActivity setting = open(main, SettingActivity.class);
        click(setting, R.id.ll_setting_feedback);
        FeedbackActivity feedback = open(setting, FeedbackActivity.class);
        type(feedback, R.id.et_feedback, "希望增加更多分类");
        click(feedback, R.id.btn_feedback);
        // The feedback row must reach the server before the screen is expected to finish.
        TestServer.waitFor(() -> state().where("feedback", "member_id", me.getId()).size() == 1);
        TestServer.waitFor(() -> {
            // Each poll moves the looper clock 100 ms, so a delayed finish after the thanks
            // message can run.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return feedback.isFinishing();
        });
        // Exactly one row confirms the feedback was sent once.
        assertEquals(1, state().where("feedback", "member_id", me.getId()).size());
    }

    /** J41: the help pages of the security settings load the stand-in's pages. */
    @Test
    public void j41WebPages() throws Exception {
        TestServer.loggedIn("13400000041");
        MainActivity main = minePage();
        entry(main, 6);
        SettingActivity setting = open(main, SettingActivity.class);
        click(setting, R.id.ll_setting_common_problem);
        CommonProblemActivity problems = open(setting, CommonProblemActivity.class);
        WebView web = problems.findViewById(R.id.pwv_common_problem);
        // The page loads after its URL is fetched, so the wait is for any loaded URL before
        // checking it.
        TestServer.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("page/question"));
        // The settings screen is still alive under the opened pages, so its rows can be tapped
        // again.
        click(setting, R.id.ll_setting_platform);
        PlatformIntroductionActivity platform = open(setting, PlatformIntroductionActivity.class);
        WebView web2 = platform.findViewById(R.id.pwv_platform);
        TestServer.waitFor(() -> shadowOf(web2).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web2).getLastLoadedUrl().endsWith("page/platform"));
        click(setting, R.id.ll_setting_deposit);
        MyDepositActivity deposit = open(setting, MyDepositActivity.class);
        // The deposit screen's right button opens its instructions page.
        click(deposit, R.id.title_bar_right_tv);
        InstructionsActivity instructions = open(deposit, InstructionsActivity.class);
        WebView web3 = instructions.findViewById(R.id.pwv_instruction);
        TestServer.waitFor(() -> shadowOf(web3).getLastLoadedUrl() != null);
        // The instructions URL is only checked to start with the server's page path.
        assertTrue(shadowOf(web3).getLastLoadedUrl().startsWith(state().baseUrl + "page/"));
    }

    /** J42: about us finds the newer version; logout shows the logged-out mine page. */
    @Test
    public void j42SettingsAboutUsLogout() throws Exception {
        TestServer.loggedIn("13400000042");
        MainActivity main = minePage();
        entry(main, 6);
        SettingActivity setting = open(main, SettingActivity.class);
        click(setting, R.id.ll_setting_about_us);
        AboutUsActivity about = open(setting, AboutUsActivity.class);
        // Only the prefix is checked, since the app's version number may vary.
        assertTrue(text(about, R.id.tv_about_us_version).startsWith("当前版本 V"));
        click(about, R.id.ll_about_us_update);
        TestServer.waitFor(() -> TestServer.shownDialog(R.id.tv_dialog_version) != null);
        // The update check finds a version newer than the app's and shows it in the update dialog.
        assertEquals("V1.0.1", ((TextView) TestServer.shownDialog(R.id.tv_dialog_version).findViewById(R.id.tv_dialog_version)).getText().toString());

        click(setting, R.id.ll_setting_pay_password);
        // The pay-password row opens its screen; the test checks only that it starts.
        started(setting, SetPaymentPasswordActivity.class);

        click(setting, R.id.btn_setting_logout);
        // Logout asks for confirmation, then clears the login and closes settings.
        confirm();
        assertTrue(setting.isFinishing());
        assertFalse(LoginUtils.getInstance().UserIsLogin());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_mine_no_login).getVisibility());
        // The logged-out mine page shows the placeholder counters again.
        assertEquals("***", text(main, R.id.tv_mine_my_collection_number));
    }

    /** J43: system messages: the red spot counts them, the list shows them, clear all empties it. */
    @Test
    public void j43SystemMessages() throws Exception {
        LoginBean me = TestServer.loggedIn("13400000043");
        // the profile reward writes a system message: complete the profile through the app's own call
        com.torvelio.gongjianwang.api.Api.getInstance().mApiService.modifyUserInfo(me.getId(), "老王",
                "http://127.0.0.1/a.png", "1", "631123200", "某公司", "经理", "北京-北京-朝阳").blockingFirst();
        MainActivity main = minePage();
        // The reward message makes the unread count 1 on the red spot.
        TestServer.waitFor(() -> "1".equals(text(main, R.id.tv_mine_message_red_spot)));
        click(main, R.id.iv_mine_message);
        SystemMessageActivity messages = open(main, SystemMessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.mRefreshView);
        waitRows(list, 1);
        assertEquals("完善资料奖励", rowText(list, 0, R.id.tv_system_message_title));
        // The right button clears all messages after confirmation.
        click(messages, R.id.title_bar_right_tv);
        confirm();
        waitToast("已清空");
        waitRows(list, 0);
        // The red spot hides once the mine page sees no messages.
        TestServer.waitFor(() -> main.findViewById(R.id.tv_mine_message_red_spot).getVisibility() == View.GONE);
    }

    /** J44: inviting friends: the rules and reward, the invite link shared. */
    @Test
    public void j44InvitingFriends() throws Exception {
        TestServer.loggedIn("13400000044");
        MainActivity main = minePage();
        // Entry 4 is inviting friends.
        entry(main, 4);
        InvitingFriendsActivity invite = open(main, InvitingFriendsActivity.class);
        // The reward points load from the server, so the wait is for the text to contain 2.
        TestServer.waitFor(() -> text(invite, R.id.tv_inviting_friends_point).contains("2"));
        ListView rules = invite.findViewById(R.id.lvs_inviting_friends_rule);
        // The rules list holds three items.
        assertEquals(3, rules.getAdapter().getCount());
        // Installing this package makes the share dialog offer its button instead of asking for
        // the client.
        install("com.tencent.mobileqq");
        // the share dialog opens once the invite link has come
        TestServer.waitFor(() -> {
            // Until the invite link arrives the button opens nothing, so the tap repeats inside
            // the wait.
            click(invite, R.id.btn_inviting_friends);
            return TestServer.shownDialog(R.id.tv_share_qq) != null;
        });
        click(TestServer.shownDialog(R.id.tv_share_qq).findViewById(R.id.tv_share_qq));
        waitToast("分享成功");
    }

    /** J45: contact addresses: two added (region picked, detail from the map), default moved, one deleted. */
    @Test
    public void j45ContactAddresses() throws Exception {
        TestServer.loggedIn("13400000045");
        MainActivity main = minePage();
        // Entry 2 is the contact addresses list.
        entry(main, 2);
        ContactAddressActivity addresses = open(main, ContactAddressActivity.class);
        RecyclerView list = addresses.findViewById(R.id.mRefreshView);
        String[] names = {"李四", "王五"};
        // Each round adds one address and waits for the list to grow by one.
        for (int i = 0; i < 2; i++) {
            click(addresses, R.id.btn_contact_address_add);
            Intent request = started(addresses, EditAddressActivity.class);
            EditAddressActivity edit = build(EditAddressActivity.class, request);
            type(edit, R.id.et_edit_address_name, names[i]);
            // Appending the round index gives each address its own phone number.
            type(edit, R.id.et_edit_address_phone, "1340000204" + i);
            click(edit, R.id.ll_edit_address_content);
            // First province, city and district, as in j32.
            pickFromLists(0, 0, 0);
            click(edit, R.id.ll_tv_address_detailed);
            Intent mapRequest = started(edit, AddressBaiduActivity.class);
            AddressBaiduActivity map = build(AddressBaiduActivity.class, mapRequest);
            // The map screen is usable only after its loading layer hides.
            TestServer.waitFor(() -> map.findViewById(R.id.loaging_layout).getVisibility() == View.GONE);
            type(map, R.id.act_baidu_edit, "科技园" + (i + 1) + "号");
            click(map, R.id.act_baidu_search);
            ListView found = map.findViewById(R.id.mListView2);
            // The first search result becomes the detailed address.
            shadowOf(found).performItemClick(0);
            click(map, R.id.act_baidu_confirm);
            returnResult(edit, mapRequest, map);
            // The address info ends with the text that was searched.
            assertTrue(text(edit, R.id.tv_edit_address_info).endsWith("科技园" + (i + 1) + "号"));
            // Clears toasts from the earlier steps, so waitToast needs the save's own.
            ShadowToast.reset();
            click(edit, R.id.btn_save_edit_address);
            waitToast("保存成功");
            returnResult(addresses, request, edit);
            waitRows(list, i + 1);
        }
        assertEquals("李四", rowText(list, 0, R.id.tv_contact_address_name));
        // The first address added becomes the default.
        assertEquals("默认地址", rowText(list, 0, R.id.tv_contact_address_default));
        // Setting the second address as default moves it to the top.
        click(row(list, 1).findViewById(R.id.tv_contact_address_default));
        waitToast("设置成功");
        TestServer.waitFor(() -> "王五".equals(rowText(list, 0, R.id.tv_contact_address_name)));
        assertEquals("默认地址", rowText(list, 0, R.id.tv_contact_address_default));
        // Deleting row 1 removes the first address, which is no longer the default.
        click(row(list, 1).findViewById(R.id.tv_contact_address_delete));
        confirm();
        waitToast("删除成功");
        waitRows(list, 1);
        click(row(list, 0).findViewById(R.id.tv_contact_address_edit));
        Intent request = started(addresses, EditAddressActivity.class);
        EditAddressActivity edit = build(EditAddressActivity.class, request);
        assertEquals("王五", text(edit, R.id.et_edit_address_name));
        // The edit screen opens filled with the stored name and address.
        assertTrue(text(edit, R.id.tv_edit_address_info).endsWith("科技园2号"));
        type(edit, R.id.et_edit_address_name, "王五一");
        click(edit, R.id.btn_save_edit_address);
        TestServer.waitFor(edit::isFinishing);
        returnResult(addresses, request, edit);
        TestServer.waitFor(() -> "王五一".equals(rowText(list, 0, R.id.tv_contact_address_name)));
        // Renaming keeps the address as the default.
        assertEquals("默认地址", rowText(list, 0, R.id.tv_contact_address_default));
    }
}
