/*
 * Robolectric tests that drive the mine tab's account screens against the stub server and check
 * their refusal and error paths: profile fields, the two-step phone change, the login password,
 * the real-name states, empty batch deletes, recycled purchase rows and the address form. Each
 * test logs a member in with TestServer.loggedIn, builds the main screen on its mine page, then
 * clicks, types and waits for toasts or rows through static helpers borrowed from MineJobsTest.
 * Edits made to the server state outside the screens, including the reflective review call, hold
 * the lock of that shared state while they run.
 */
package com.torvelio.gongjianwang.ui.mine;

import static com.torvelio.gongjianwang.ui.mine.MineJobsTest.build;
import static com.torvelio.gongjianwang.ui.mine.MineJobsTest.click;
import static com.torvelio.gongjianwang.ui.mine.MineJobsTest.confirm;
import static com.torvelio.gongjianwang.ui.mine.MineJobsTest.entry;
import static com.torvelio.gongjianwang.ui.mine.MineJobsTest.minePage;
import static com.torvelio.gongjianwang.ui.mine.MineJobsTest.open;
import static com.torvelio.gongjianwang.ui.mine.MineJobsTest.pageList;
import static com.torvelio.gongjianwang.ui.mine.MineJobsTest.pickFromLists;
import static com.torvelio.gongjianwang.ui.mine.MineJobsTest.post;
import static com.torvelio.gongjianwang.ui.mine.MineJobsTest.record;
import static com.torvelio.gongjianwang.ui.mine.MineJobsTest.returnResult;
import static com.torvelio.gongjianwang.ui.mine.MineJobsTest.row;
import static com.torvelio.gongjianwang.ui.mine.MineJobsTest.rowText;
import static com.torvelio.gongjianwang.ui.mine.MineJobsTest.started;
import static com.torvelio.gongjianwang.ui.mine.MineJobsTest.state;
import static com.torvelio.gongjianwang.ui.mine.MineJobsTest.text;
import static com.torvelio.gongjianwang.ui.mine.MineJobsTest.toast;
import static com.torvelio.gongjianwang.ui.mine.MineJobsTest.type;
import static com.torvelio.gongjianwang.ui.mine.MineJobsTest.waitRows;
import static com.torvelio.gongjianwang.ui.mine.MineJobsTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.TestServer;
import com.torvelio.gongjianwang.stubserver.State;
import com.torvelio.gongjianwang.ui.common.activity.ReleaseActivity;
import com.torvelio.gongjianwang.ui.entrance.MainActivity;
import com.torvelio.gongjianwang.ui.entrance.bean.LoginBean;
import com.torvelio.gongjianwang.ui.mine.activity.*;
import com.torvelio.gongjianwang.util.LoginUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;

/** The rules and error paths the mine account jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class MineRulesTest {

    /**
     * Runs MineJobsTest's own preparation on a throwaway instance, so both classes start every
     * test from the same setup; only the side effects of that call matter, since the instance is
     * not kept.
     */
    @Before
    public void setUp() throws Exception {
        new MineJobsTest().setUp();
    }

    @After
    public void tearDown() throws Exception {
        // Pending work is let finish before the screens are destroyed; destroying them keeps them
        // from taking events of the next test.
        TestServer.settle();
        MineJobsTest.destroyScreens();
    }

    /** The platform's review of a waiting real-name submission (the stand-in's hook; null reason = approve). */
    private static void review(String uid, String reason) throws Exception {
        // The review hook is not public, so it is found by name and by its signature (State, uid,
        // reason) and opened with setAccessible; invoking it with a null target works only because
        // it is static.
        Class<?> routes = Class.forName("com.torvelio.gongjianwang.stubserver.AccountRoutes");
        Method review = routes.getDeclaredMethod("review", State.class, String.class, String.class);
        review.setAccessible(true);
        // Holds the same lock the tests take around their own direct edits of the state, so the
        // review does not interleave with them.
        synchronized (state()) {
            review.invoke(null, state(), uid, reason);
        }
    }

    /** Nickname, unit and position are checked before anything is sent; a new member's unset sex takes 女. */
    @Test
    public void profileChecks() throws Exception {
        // The number passed to loggedIn is the member's mobile; the returned bean gives the id
        // used to read the stored record.
        LoginBean me = TestServer.loggedIn("13400000101");
        MainActivity main = minePage();
        click(main, R.id.ll_mine_login);
        PersonalDataActivity data = open(main, PersonalDataActivity.class);
        assertEquals("", text(data, R.id.tv_personal_data_sex)); // stored "0"
        click(data, R.id.ll_personal_data_sex);
        // The sex picker is a dialog, found through a view it holds; choosing the female row saves
        // at once, the label then reads 女 and the stored value becomes "2".
        click(TestServer.shownDialog(R.id.dialog_personal_data_sex_female_ll).findViewById(R.id.dialog_personal_data_sex_female_ll));
        waitToast("修改成功");
        assertEquals("女", text(data, R.id.tv_personal_data_sex));
        assertEquals("2", State.str(state().member(me.getId()), "sex"));
        click(data, R.id.ll_personal_data_nickname);
        SetNicknameActivity nickname = open(data, SetNicknameActivity.class);
        // Three nicknames the screen must refuse before sending: a single character, one with a
        // space inside, and one of thirteen characters. The toast is reset on each pass so toast()
        // reads the answer to this attempt and not the previous one.
        for (String bad : new String[]{"张", "有空格 的名字", "名字太长了超过十个字的昵称"}) {
            ShadowToast.reset();
            type(nickname, R.id.et_set_nickname, bad);
            click(nickname, R.id.title_bar_right_tv);
            assertEquals("请按规则输入合法的昵称", toast());
        }
        // Refused input leaves the nickname screen open.
        assertFalse(nickname.isFinishing());

        // The unit row is opened from the same profile screen, which stays usable while the
        // nickname screen is still built.
        click(data, R.id.ll_personal_data_unit_name);
        SettingUnitPositionActivity unit = open(data, SettingUnitPositionActivity.class);
        // Two spaces count as empty; the refusal toast repeats the field's hint, so the assertion
        // reads the hint instead of fixing its text here.
        type(unit, R.id.et_setting_unit_position, "  ");
        click(unit, R.id.title_bar_right_tv);
        assertEquals(((EditText) unit.findViewById(R.id.et_setting_unit_position)).getHint().toString(), toast());
        assertFalse(unit.isFinishing());
    }

    /** Changing the phone: a wrong code keeps step one; step two checks the number, refuses a taken one and a wrong code. */
    @Test
    public void phoneChangeCodes() throws Exception {
        // Logging in 103 first only gives that number an owner; the later login of 102 makes 102
        // the current member, whose phone step one verifies.
        TestServer.loggedIn("13400000103");
        TestServer.loggedIn("13400000102");
        MainActivity main = minePage();
        click(main, R.id.ll_mine_login);
        PersonalDataActivity data = open(main, PersonalDataActivity.class);
        click(data, R.id.ll_personal_data_phone);
        ChangePhoneNumberStepOneActivity one = open(data, ChangePhoneNumberStepOneActivity.class);
        click(one, R.id.tv_change_phone_send_code);
        waitToast("验证码下发成功，请注意查收");
        // The code the server stored for the current number; the wrong code typed next can never
        // equal it: 111111 when the real code is 000000, otherwise 000000.
        String code = state().smsCodes.get("13400000102");
        type(one, R.id.et_change_phone_step_one_code_number, code.equals("000000") ? "111111" : "000000");
        click(one, R.id.btn_change_phone_number_next);
        waitToast("验证码错误");
        // A refused code starts nothing, so no next screen is queued.
        assertNull(shadowOf(one).getNextStartedActivity());
        type(one, R.id.et_change_phone_step_one_code_number, code);
        click(one, R.id.btn_change_phone_number_next);
        // The right code is checked by the server, so the test waits for step two to be started
        // before building it.
        TestServer.waitFor(() -> shadowOf(one).peekNextStartedActivity() != null);
        ChangePhoneNumberStepTwoActivity two = open(one, ChangePhoneNumberStepTwoActivity.class);

        click(two, R.id.tv_change_phone_step_two_send_code);
        // An empty number is caught on the screen itself, so the toast is read at once without
        // waiting.
        assertEquals("手机号不能为空", toast());
        type(two, R.id.et_change_phone_step_two_phone, "1340000");
        // A seven-digit number passes the empty check but fails the format check after the
        // confirmation dialog.
        click(two, R.id.btn_change_phone_confirm);
        confirm();
        assertEquals("手机号格式错误", toast());
        type(two, R.id.et_change_phone_step_two_phone, "13400000103"); // another member's number
        click(two, R.id.tv_change_phone_step_two_send_code);
        waitToast("验证码下发成功，请注意查收");
        // The real code sent to 103 is typed, so only the number being taken can cause the
        // refusal.
        type(two, R.id.et_change_phone_step_two_code_number, state().smsCodes.get("13400000103"));
        click(two, R.id.btn_change_phone_confirm);
        confirm();
        waitToast("该手机号已被注册");
        // A free number with a three-character code reaches the code check and is refused there.
        type(two, R.id.et_change_phone_step_two_phone, "13400001102");
        type(two, R.id.et_change_phone_step_two_code_number, "123");
        click(two, R.id.btn_change_phone_confirm);
        confirm();
        waitToast("验证码错误");
        // None of the refusals logged the member out or changed the stored mobile.
        assertTrue(LoginUtils.getInstance().UserIsLogin());
        assertEquals("13400000102", LoginUtils.getInstance().readUserInfo().getMobile());
    }

    /** The login password: old one required, six characters at least, the confirmation equal, the old one right. */
    @Test
    public void passwordChangeRules() throws Exception {
        // Grid entry 6 opens the settings screen, which holds the login-password row.
        TestServer.loggedIn("13400000104");
        MainActivity main = minePage();
        entry(main, 6);
        SettingActivity setting = open(main, SettingActivity.class);
        click(setting, R.id.ll_setting_login_password);
        ModifyLoginPasswordActivity modify = open(setting, ModifyLoginPasswordActivity.class);
        // Each row is old, new, confirmation and the expected toast. The first three each break
        // one form rule; the last is well formed, so only the old-password check can refuse it.
        String[][] cases = {
                {"", "654321", "654321", "原密码不能为空"},
                {"123456", "12345", "12345", "新密码不能小于6位"},
                {"123456", "654321", "654322", "确认密码与新密码不同，请重新设置"},
                {"000000", "654321", "654321", "原密码错误"},
        };
        for (String[] c : cases) {
            // Cleared each pass so an earlier toast cannot be taken for this attempt's answer.
            ShadowToast.reset();
            type(modify, R.id.et_modify_login_password_old, c[0]);
            type(modify, R.id.et_modify_login_password_new, c[1]);
            type(modify, R.id.et_modify_login_password_new_confirm, c[2]);
            click(modify, R.id.btn_modify_login_password_confirm);
            waitToast(c[3]);
        }
        // After four refusals the screen is still open and the member still logged in.
        assertFalse(modify.isFinishing());
        assertTrue(LoginUtils.getInstance().UserIsLogin());
    }

    /** Real name: the form's checks, then pending, rejected (reason, submit again) and approved (view only). */
    @Test
    public void realNameStates() throws Exception {
        LoginBean me = TestServer.loggedIn("13400000105");
        MainActivity main = minePage();
        entry(main, 3);
        RealNameAuthenticationActivity real = open(main, RealNameAuthenticationActivity.class);
        // The form's checks run in a fixed order: name, phone format, ID number present, front
        // photo, and only then the ID number's format, which is why the fourteen-digit number gets
        // past the earlier clicks.
        click(real, R.id.btn_real_name_auth);
        assertEquals("请输入您的真实姓名", toast());
        type(real, R.id.et_real_name, "张三");
        type(real, R.id.et_real_name_phone, "1340000");
        click(real, R.id.btn_real_name_auth);
        assertEquals("请输入正确的手机号码", toast());
        type(real, R.id.et_real_name_phone, "13400000105");
        click(real, R.id.btn_real_name_auth);
        assertEquals("请输入您的身份证号码", toast());
        type(real, R.id.et_real_name_id_card_number, "11010119900307");
        click(real, R.id.btn_real_name_auth);
        assertEquals("请设置您的正面身份证照片", toast());
        // Both photos are set the same way: tap the image, choose the album option in the dialog,
        // then hand back a picture through MineJobsTest.pickPicture.
        for (int photo : new int[]{R.id.iv_id_card_photo_z, R.id.iv_id_card_photo_f}) {
            click(real, photo);
            click(TestServer.shownDialog(R.id.zhao_xiangce).findViewById(R.id.zhao_xiangce));
            MineJobsTest.pickPicture(real, "idcard");
        }
        click(real, R.id.btn_real_name_auth);
        assertEquals("请输入正确的身份证号", toast());
        type(real, R.id.et_real_name_id_card_number, "110101199003071234");
        click(real, R.id.btn_real_name_auth);
        waitToast("您的实名认证提交成功");
        // re_status "3" marks the submission as waiting; the stored login info shows it once the
        // profile is read back.
        TestServer.waitFor(() -> "3".equals(LoginUtils.getInstance().readUserInfo().getRe_status()));

        // Rejecting with a reason moves the member to re_status "2"; a new main screen is built so
        // its mine page fetches the profile again.
        review(me.getId(), "身份证照片不清晰");
        main = minePage();
        TestServer.waitFor(() -> "2".equals(LoginUtils.getInstance().readUserInfo().getRe_status()));
        entry(main, 3);
        // With status "2" the same grid entry opens the failure screen, which shows the reason the
        // review gave.
        AuditFailureActivity failure = open(main, AuditFailureActivity.class);
        TestServer.waitFor(() -> "身份证照片不清晰".equals(text(failure, R.id.tv_audit_content)));
        // Its button starts the form again with keyType "Authentication", for a new submission.
        click(failure, R.id.btn_audit_success);
        Intent again = started(failure, RealNameAuthenticationActivity.class);
        assertEquals("Authentication", again.getStringExtra("keyType"));

        // The review hook acts on a waiting submission, so the status is set back to "3" directly
        // instead of filling the form a second time.
        synchronized (state()) {
            state().table("members").get(me.getId()).addProperty("re_status", "3");
        }
        // A null reason approves: status "1", and the form reopens filled in, with its submit
        // button gone and the name field disabled.
        review(me.getId(), null);
        main = minePage();
        TestServer.waitFor(() -> "1".equals(LoginUtils.getInstance().readUserInfo().getRe_status()));
        entry(main, 3);
        RealNameAuthenticationActivity view = open(main, RealNameAuthenticationActivity.class);
        TestServer.waitFor(() -> "张三".equals(text(view, R.id.et_real_name)));
        assertEquals("110101199003071234", text(view, R.id.et_real_name_id_card_number));
        assertEquals(View.GONE, view.findViewById(R.id.btn_real_name_auth).getVisibility());
        assertFalse(view.findViewById(R.id.et_real_name).isEnabled());
    }

    /** Batch deletes with nothing selected: collections and purchases say so; browse records get the server's answer. */
    @Test
    public void batchDeleteWithNothingSelected() throws Exception {
        // The other member logs in first to post; the later login makes 106 current, and the post
        // is then put in 106's collections and purchases.
        String other = TestServer.loggedIn("13400001106").getId();
        String a = post(other, "1", "一条钢材");
        LoginBean me = TestServer.loggedIn("13400000106");
        record("favourites", me.getId(), a, "goods");
        record("purchases", me.getId(), a, "");
        // Fetching the post's details as 106 through the app's own API is what gives the browse
        // list its one row.
        com.torvelio.gongjianwang.api.Api.getInstance().mApiService.getReleaseDetails(a, me.getId()).blockingFirst();
        MainActivity main = minePage();

        click(main, R.id.ll_mine_my_collection_number);
        MyCollectionActivity collections = open(main, MyCollectionActivity.class);
        waitRows(pageList(collections, R.id.vp_my_collection), 1);
        // The title bar's right text switches the list to edit mode; tapping delete with nothing
        // ticked and confirming brings the refusal.
        click(collections, R.id.title_bar_right_tv);
        click(collections, R.id.tv_collect_delete);
        confirm();
        // Collections refuse on the screen itself, so the toast is read at once; purchases do the
        // same below.
        assertEquals("请选中您要删除的收藏", toast());

        click(main, R.id.ll_mine_my_purchase_number);
        MyPurchaseActivity purchases = open(main, MyPurchaseActivity.class);
        waitRows(pageList(purchases, R.id.vp_my_purchase), 1);
        click(purchases, R.id.title_bar_right_tv);
        click(purchases, R.id.tv_collect_delete);
        confirm();
        assertEquals("请选择需要删除的购买", toast());

        click(main, R.id.ll_mine_browse_records_number);
        BrowseRecordsActivity records = open(main, BrowseRecordsActivity.class);
        RecyclerView list = records.findViewById(R.id.mRefreshView);
        waitRows(list, 1);
        click(records, R.id.title_bar_right_tv);
        click(records, R.id.tv_browse_records_delete);
        confirm();
        // Browse records send the empty delete to the server; its answer arrives later, so it is
        // waited for, and the row is still there afterwards.
        waitToast("请选择要删除的浏览记录");
        waitRows(list, 1);
    }

    /** After a pull to refresh, a purchase row reused for a post without images shows no old picture. */
    @Test
    public void purchaseRowWithoutImagesShowsNoOldPicture() throws Exception {
        String other = TestServer.loggedIn("13400001108").getId();
        // Post a gets one image URL in the server state; post b keeps none.
        String a = post(other, "1", "有图的钢材");
        synchronized (state()) {
            state().table("posts").get(a).getAsJsonArray("imgs").add(state().baseUrl + "uploads/cate_1.png");
        }
        String b = post(other, "1", "无图的水泥");
        LoginBean me = TestServer.loggedIn("13400000108");
        // Only a is a purchase at first, so row 0 shows its picture once the drawable has loaded.
        record("purchases", me.getId(), a, "");
        MainActivity main = minePage();
        click(main, R.id.ll_mine_my_purchase_number);
        MyPurchaseActivity purchases = open(main, MyPurchaseActivity.class);
        RecyclerView list = pageList(purchases, R.id.vp_my_purchase);
        waitRows(list, 1);
        TestServer.waitFor(() -> icon(list, 0).getDrawable() != null);
        // b is recorded after a, and after the refresh it sits at row 0, in the view that showed
        // a's picture.
        record("purchases", me.getId(), b, "");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the refresh header closes
        // The assertion checks the refresh did start; the idle second before lets the earlier
        // header close first.
        assertTrue(((RefreshLayout) list.getParent()).autoRefresh(0));
        waitRows(list, 2);
        assertEquals("无图的水泥", rowText(list, 0, R.id.tv_supply_and_demand_item_title));
        // A null drawable proves the reused row dropped the old picture.
        assertNull(icon(list, 0).getDrawable());
    }

    /**
     * The icon of the row at position, reached through MineJobsTest.row.
     */
    private static ImageView icon(RecyclerView list, int position) {
        return row(list, position).findViewById(R.id.iv_supply_and_demand_item_icon);
    }

    /** The address form's checks; the release screen's address row picks an address in select mode. */
    @Test
    public void addressChecksAndSelectMode() throws Exception {
        // Required fields are checked in order: name, phone present, phone format, region, detail;
        // each click shows only the first one missing.
        TestServer.loggedIn("13400000107");
        MainActivity main = minePage();
        entry(main, 2);
        ContactAddressActivity addresses = open(main, ContactAddressActivity.class);
        click(addresses, R.id.btn_contact_address_add);
        // The add button starts the editor for a result; the intent is kept so the result can be
        // handed back to the list.
        Intent request = started(addresses, EditAddressActivity.class);
        EditAddressActivity edit = build(EditAddressActivity.class, request);
        click(edit, R.id.btn_save_edit_address);
        assertEquals("请输入联系人姓名", toast());
        type(edit, R.id.et_edit_address_name, "赵六");
        click(edit, R.id.btn_save_edit_address);
        assertEquals("手机号不能为空", toast());
        // A seven-digit number starting with 2 fails the format check.
        type(edit, R.id.et_edit_address_phone, "2340000");
        click(edit, R.id.btn_save_edit_address);
        assertEquals("手机号格式错误", toast());
        type(edit, R.id.et_edit_address_phone, "13400000107");
        click(edit, R.id.btn_save_edit_address);
        assertEquals("请选择所在地区", toast());
        click(edit, R.id.ll_edit_address_content);
        // pickFromLists chooses the region through its lists; after that only the detail is
        // missing.
        pickFromLists(1, 0, 0);
        click(edit, R.id.btn_save_edit_address);
        assertEquals("请输入详细地址", toast());
        type(edit, R.id.tv_edit_address_info, "中关村大街1号");
        click(edit, R.id.btn_save_edit_address);
        waitToast("保存成功");
        returnResult(addresses, request, edit);

        // The release button opens a dialog; its supply option opens the release screen.
        click(main, R.id.home_release_iv);
        click(TestServer.shownDialog(R.id.tv_dialog_release_supply).findViewById(R.id.tv_dialog_release_supply));
        ReleaseActivity release = open(main, ReleaseActivity.class);
        click(release, R.id.ll_release_address);
        // The address row asks for the address list in select mode, marked by the type extra
        // "select".
        Intent select = started(release, ContactAddressActivity.class);
        assertEquals("select", select.getStringExtra("type"));
        ContactAddressActivity chooser = build(ContactAddressActivity.class, select);
        RecyclerView list = chooser.findViewById(R.id.mRefreshView);
        waitRows(list, 1);
        assertEquals("赵六", rowText(list, 0, R.id.tv_contact_address_name));
        // Tapping a row in select mode finishes the chooser with that address, and the release
        // screen's address text ends with its detail.
        click(row(list, 0));
        returnResult(release, select, chooser);
        assertTrue(text(release, R.id.tv_release_address).endsWith("中关村大街1号"));
    }
}
