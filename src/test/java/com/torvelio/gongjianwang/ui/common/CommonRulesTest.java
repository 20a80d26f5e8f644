/*
 * Robolectric tests of the refusals behind the entrance, account and common screens. Each test
 * builds the real activities, fills their fields with the shared helpers from CommonJobsTest, taps
 * views and compares the toast, dialog or started activity that follows. Most tests also read or
 * change the stub server's state tables, both to set up a case (a frozen member, a payment
 * password, gold) and to prove that a refusal left the stored data as it was. setUp and tearDown
 * bracket every test with the same server, so tests that change shared server data or platform
 * profiles undo it in a finally block.
 */
package com.torvelio.gongjianwang.ui.common;

import static com.torvelio.gongjianwang.ui.common.CommonJobsTest.address;
import static com.torvelio.gongjianwang.ui.common.CommonJobsTest.api;
import static com.torvelio.gongjianwang.ui.common.CommonJobsTest.click;
import static com.torvelio.gongjianwang.ui.common.CommonJobsTest.clickItem;
import static com.torvelio.gongjianwang.ui.common.CommonJobsTest.clickRow;
import static com.torvelio.gongjianwang.ui.common.CommonJobsTest.confirm;
import static com.torvelio.gongjianwang.ui.common.CommonJobsTest.details;
import static com.torvelio.gongjianwang.ui.common.CommonJobsTest.gold;
import static com.torvelio.gongjianwang.ui.common.CommonJobsTest.idle;
import static com.torvelio.gongjianwang.ui.common.CommonJobsTest.member;
import static com.torvelio.gongjianwang.ui.common.CommonJobsTest.payPassword;
import static com.torvelio.gongjianwang.ui.common.CommonJobsTest.pickNew;
import static com.torvelio.gongjianwang.ui.common.CommonJobsTest.post;
import static com.torvelio.gongjianwang.ui.common.CommonJobsTest.prompt;
import static com.torvelio.gongjianwang.ui.common.CommonJobsTest.quiet;
import static com.torvelio.gongjianwang.ui.common.CommonJobsTest.settle;
import static com.torvelio.gongjianwang.ui.common.CommonJobsTest.state;
import static com.torvelio.gongjianwang.ui.common.CommonJobsTest.status;
import static com.torvelio.gongjianwang.ui.common.CommonJobsTest.text;
import static com.torvelio.gongjianwang.ui.common.CommonJobsTest.toastAfter;
import static com.torvelio.gongjianwang.ui.common.CommonJobsTest.type;
import static com.torvelio.gongjianwang.ui.common.CommonJobsTest.typeKeys;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.TestServer;
import com.torvelio.gongjianwang.service.LocationService;
import com.torvelio.gongjianwang.stubserver.State;
import com.torvelio.gongjianwang.ui.common.activity.ForgetPwdActivity;
import com.torvelio.gongjianwang.ui.common.activity.GoodsDetailsActivity;
import com.torvelio.gongjianwang.ui.common.activity.LoginActivity;
import com.torvelio.gongjianwang.ui.common.activity.RegisterActivity;
import com.torvelio.gongjianwang.ui.common.activity.ReleaseActivity;
import com.torvelio.gongjianwang.ui.common.presenter.GoodsDetailsPresenter;
import com.torvelio.gongjianwang.ui.entrance.MainActivity;
import com.torvelio.gongjianwang.ui.entrance.WelcomeActivity;
import com.torvelio.gongjianwang.ui.entrance.bean.LoginBean;
import com.torvelio.gongjianwang.ui.mine.activity.ContactAddressActivity;
import com.torvelio.gongjianwang.ui.mine.activity.SetPaymentPasswordActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yang.base.utils.system.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The checks and refusals the entrance, account and common jobs rest on: the login, register, reset and release
 * forms, paid contact with a wrong payment password and with too little gold, owner actions on someone else's post.
 * Mobiles 1310000xxxx.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonRulesTest {

    @Before
    public void setUp() throws Exception {
        // quiet() runs before the server is brought up, and again at the very end of tearDown.
        quiet();
        TestServer.server();
    }

    @After
    public void tearDown() throws Exception {
        // Pending server work is settled before quiet() runs, so that late responses from this
        // test cannot reach the next one.
        TestServer.settle();
        quiet();
    }

    /** Taps the view and returns the toast it gives. */
    private static String toastOf(View view) throws Exception {
        // Every form check below goes through this helper: one tap, then the message it produced.
        return toastAfter(() -> click(view));
    }

    @Test
    public void loginFormsAndSignInRefusals() throws Exception {
        // The mobile ending 3001 is registered here and the one ending 3002 is not, which gives
        // the unregistered-number refusal further down.
        member("13100003001");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        View submit = login.findViewById(R.id.frg_login_pwd_submit);
        // Each later step fills in exactly one more field, so the sequence of messages also shows
        // the order of the checks: empty mobile, malformed mobile, empty password, then the
        // server's answers.
        assertEquals("手机号不能为空", toastOf(submit));
        // Ten digits, one short of a full mobile, so the format check fails rather than the empty
        // check.
        type(login, R.id.frg_login_pwd_edt_mobile, "1310000300");
        assertEquals("手机号格式错误", toastOf(submit));
        type(login, R.id.frg_login_pwd_edt_mobile, "13100003001");
        assertEquals("密码不能为空", toastOf(submit));
        type(login, R.id.frg_login_pwd_edt_pwd, "654321");
        // The password check comes after all local checks pass, so this message comes from the
        // server's own comparison.
        assertEquals("密码错误", toastOf(submit));
        type(login, R.id.frg_login_pwd_edt_mobile, "13100003002");
        assertEquals("该手机号未注册，请先注册", toastOf(submit));

        View smsLogin = login.findViewById(R.id.frg_login_mobile_login);
        // Asking for a code with an empty mobile field is refused before any code is requested.
        assertEquals("手机号不能为空", toastOf(login.findViewById(R.id.frg_login_mobile_get_code)));
        type(login, R.id.frg_login_mobile_edt_mobile, "13100003001");
        assertEquals("验证码不能为空", toastOf(smsLogin));
        // A code the server never sent, so the SMS login is refused on the server side.
        type(login, R.id.frg_login_mobile_edt_code, "12345");
        assertEquals("验证码错误", toastOf(smsLogin));
        // None of the refusals above closed the login screen.
        assertFalse(login.isFinishing());

        // QQ / WeChat sign-in: cancelled (the stand-ins' default), and a frozen account bound to QQ
        assertEquals("取消了QQ授权", toastOf(login.findViewById(R.id.act_login_qq)));
        assertEquals("取消了微信授权", toastOf(login.findViewById(R.id.act_login_wx)));
        // A second member is made frozen by editing its members row directly: a QQ openid binding
        // is added, then the frozen flag is set.
        LoginBean frozen = member("13100003003");
        JsonObject record = state().table("members").get(frozen.getId());
        record.getAsJsonArray("_openids").add("2:qq-openid-frozen");
        record.addProperty("_frozen", "1");
        // The QQ profile is set to the bound openid, so QQ sign-in finds the frozen member instead
        // of being cancelled.
        UMShareAPI.setPlatformProfile(SHARE_MEDIA.QQ, Collections.singletonMap("uid", "qq-openid-frozen"));
        try {
            assertEquals("该账号已被冻结，请联系客服", toastOf(login.findViewById(R.id.act_login_qq)));
            // Settling first ensures that any navigation queued after the toast would already be
            // visible to the next assertion.
            settle();
            assertNull(shadowOf(login).getNextStartedActivity());
        } finally {
            // Clearing the profile in finally returns QQ sign-in to its cancelled default for
            // later tests, even if an assertion fails.
            UMShareAPI.setPlatformProfile(SHARE_MEDIA.QQ, null);
        }
    }

    @Test
    public void registerFormChecks() throws Exception {
        // This mobile is registered so that the duplicate-registration case at the end can be
        // reached.
        member("13100003101");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        View confirm = register.findViewById(R.id.act_register_confirm);
        assertEquals("手机号不能为空", toastOf(confirm));
        // Ten digits with a leading 2, so it fails the format check.
        type(register, R.id.act_register_mobile, "2310000310");
        assertEquals("手机号格式错误", toastOf(confirm));
        type(register, R.id.act_register_mobile, "13100003102");
        assertEquals("验证码不能为空", toastOf(confirm));
        type(register, R.id.act_register_code, "12345");
        assertEquals("密码不能为空", toastOf(confirm));
        // Five characters, one below the six-character minimum.
        type(register, R.id.act_register_pwd, "12345");
        assertEquals("密码长度不能少于6个字符", toastOf(confirm));
        type(register, R.id.act_register_pwd, "abc123");
        assertEquals("再次输入密码不能为空", toastOf(confirm));
        type(register, R.id.act_register_once_pwd, "abc124");
        assertEquals("两次输入的密码不一致", toastOf(confirm));
        type(register, R.id.act_register_once_pwd, "abc123");
        // All local checks pass at this point, so the wrong code is rejected by the server.
        assertEquals("验证码错误", toastOf(confirm));

        type(register, R.id.act_register_mobile, "13100003101");
        // Requesting a code for the already registered mobile still succeeds; the code itself is
        // then read back from the state's smsCodes map.
        assertEquals("验证码下发成功，请注意查收", toastOf(register.findViewById(R.id.act_register_get_code)));
        type(register, R.id.act_register_code, state().smsCodes.get("13100003101"));
        // With a correct code, the server refuses the duplicate mobile and the form stays open.
        assertEquals("该手机号已注册，请直接登录", toastOf(confirm));
        assertFalse(register.isFinishing());
    }

    @Test
    public void resetFormChecks() throws Exception {
        member("13100003201");
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        View confirm = forget.findViewById(R.id.act_forget_pwd_confirm);
        assertEquals("手机号不能为空", toastOf(confirm));
        // Nine digits, so it fails the format check.
        type(forget, R.id.act_forget_pwd_mobile, "131000032");
        assertEquals("手机号格式错误", toastOf(confirm));
        type(forget, R.id.act_forget_pwd_mobile, "13100003201");
        assertEquals("验证码不能为空", toastOf(confirm));
        type(forget, R.id.act_forget_pwd_code, "12345");
        assertEquals("密码不能为空", toastOf(confirm));
        // Five characters, below the six-character minimum.
        type(forget, R.id.act_forget_pwd_pwd, "new12");
        assertEquals("密码长度不能少于6个字符", toastOf(confirm));
        type(forget, R.id.act_forget_pwd_pwd, "new123");
        assertEquals("再次输入密码不能为空", toastOf(confirm));
        type(forget, R.id.act_forget_pwd_once_pwd, "new321");
        assertEquals("两次输入的密码不一致", toastOf(confirm));
        type(forget, R.id.act_forget_pwd_once_pwd, "new123");
        assertEquals("验证码错误", toastOf(confirm));
        // Only the mobile changes and the wrong code 12345 stays. The message switches to
        // unregistered, so for a reset the server checks registration before it checks the code.
        type(forget, R.id.act_forget_pwd_mobile, "13100003202");
        assertEquals("该手机号未注册", toastOf(confirm));
        assertFalse(forget.isFinishing());
    }

    /** The release form's checks in their order, the contact address chosen from the list, then a fee beyond the gold. */
    @Test
    public void releaseFormChecksAndTooLittleGoldForTheFee() throws Exception {
        // Unlike member(), this helper also leaves the member logged in, which the release form
        // needs.
        LoginBean member = TestServer.loggedIn("13100003301");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReleaseActivity.class)
                .putExtra(ReleaseActivity.KEY_TYPE, ReleaseActivity.TYPE_GOODS);
        ReleaseActivity release = Robolectric.buildActivity(ReleaseActivity.class, intent).setup().get();
        // The goods type picks the form's title; the same activity serves the other release types
        // through KEY_TYPE.
        assertEquals("发布求货", text(release, R.id.title_bar_title));
        // The unit text appears only after the form has loaded, so waiting for it avoids tapping a
        // form that is half built.
        TestServer.waitFor(() -> text(release, R.id.tv_release_company).equals("元/吨"));
        settle(); // the categories and the (missing) default address
        View publish = release.findViewById(R.id.title_bar_right_tv);

        // As in the account forms, one field is fixed per step, so the toasts record the order of
        // the checks.
        assertEquals("请填写您需要发布的标题", toastOf(publish));
        type(release, R.id.et_release_title, "求购砂石");
        assertEquals("请选择您的货品分类", toastOf(publish));
        click(release.findViewById(R.id.ll_release_type));
        // The category dialog has two levels: the first tap picks the top category, and the second
        // dialog then offers its subcategories.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        // The label joins the two chosen levels with '>'.
        assertEquals("建材>砂石", text(release, R.id.tv_release_type));
        assertEquals("货品价格不能为空", toastOf(publish));
        type(release, R.id.et_release_price, "85.5");
        assertEquals("货品数量不能为空", toastOf(publish));
        type(release, R.id.et_release_number, "200");
        // The form opened with no default address, so the address check is reached here.
        assertEquals("请选择联系地址", toastOf(publish));

        // The address is created on the server only after the form has loaded, so it can be
        // reached only through the picker list.
        address(member, "郑一", "13100003301");
        click(release.findViewById(R.id.ll_release_address));
        ShadowActivity.IntentForResult pick = shadowOf(release).getNextStartedActivityForResult();
        assertEquals(ContactAddressActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The picker is started from the very intent the release form sent, so it runs in pick
        // mode. Tapping a row finishes it with a result.
        ContactAddressActivity addresses = Robolectric.buildActivity(ContactAddressActivity.class, pick.intent).setup().get();
        clickRow(addresses, "郑一");
        assertTrue(addresses.isFinishing());
        // Robolectric does not deliver results between activities by itself, so the picker's
        // result code and intent are passed back by hand.
        shadowOf(release).receiveResult(pick.intent, shadowOf(addresses).getResultCode(),
                shadowOf(addresses).getResultIntent());
        assertEquals("浙江省杭州市西湖区文三路100号", text(release, R.id.tv_release_address));

        assertEquals("请输入发布时长", toastOf(publish));
        // Nine is typed as the duration; the explanation line then quotes a fee of 4 gold, and the
        // test waits for that text before going on.
        type(release, R.id.et_release_time, "9");
        TestServer.waitFor(() -> text(release, R.id.tv_release_explain).endsWith("您需要支付4金币"));
        assertEquals("请选择货品属性", toastOf(publish));
        pickNew(release);
        assertEquals("请选择详细地址", toastOf(publish));
        click(release.findViewById(R.id.ll_release_address_info));
        ShadowActivity.IntentForResult map = shadowOf(release).getNextStartedActivityForResult();
        // The map picker's result is faked with an address string and longitude and latitude as
        // string extras, which is the form the release screen reads.
        shadowOf(release).receiveResult(map.intent, Activity.RESULT_OK, new Intent()
                .putExtra("address", "杭州市西湖区文三路100号").putExtra("lon", "120.13").putExtra("lat", "30.28"));

        click(publish);
        // Publishing first asks for confirmation of the 4 gold fee, then opens the payment dialog.
        confirm("亲，本次需要支付4个金币哦");
        Dialog pay = TestServer.shownDialog(R.id.btn_dialog_my_deposit);
        // The member was never given gold, so payment is refused and the form stays open.
        assertEquals("金币不足，请先充值", toastOf(pay.findViewById(R.id.btn_dialog_my_deposit)));
        assertFalse(release.isFinishing());
        // The member's newest post row has status "4" after the refused payment.
        List<JsonObject> posts = state().where("posts", "member_id", member.getId());
        assertEquals("4", State.str(posts.get(posts.size() - 1), "status"));
    }

    /** Paid contact: no payment password yet, a wrong payment password, then too little gold. */
    @Test
    public void paidContactNeedsThePasswordAndEnoughGold() throws Exception {
        LoginBean publisher = member("13100003401");
        // The publisher's post is created directly through the helpers, so only the buyer's side
        // goes through the UI.
        String id = post(publisher, address(publisher, "冯二", "13100003401"), "1", "线材", "", "");
        LoginBean buyer = TestServer.loggedIn("13100003402");
        GoodsDetailsActivity details = details("home", id);

        click(details.findViewById(R.id.tv_goods_details_look_address));
        // The first attempt stops at the missing payment password and sends the buyer to the
        // screen that sets one.
        confirm("您还未设置支付密码哦");
        assertEquals(SetPaymentPasswordActivity.class.getName(),
                shadowOf(details).getNextStartedActivity().getComponent().getClassName());

        // The buyer gets a password and 3 gold, so a correct password still runs into the 5 gold
        // fee (3 < 5).
        payPassword(buyer, "246810");
        gold(buyer, 3);
        click(details.findViewById(R.id.tv_goods_details_look_address));
        confirm("亲，需支付5个金币哦");
        click(TestServer.shownDialog(R.id.btn_dialog_payment).findViewById(R.id.btn_dialog_payment));
        Dialog password = TestServer.shownDialog(R.id.KeyboardView_pay);
        // One digit differs from the password just set, so the password check refuses it and the
        // keypad dialog stays open.
        assertEquals("支付密码错误", toastAfter(() -> typeKeys(password.findViewById(R.id.KeyboardView_pay), "246811")));
        assertTrue(password.isShowing());
        // With the right password, the gold check refuses next, still without closing the dialog.
        assertEquals("金币不足，请先充值", toastAfter(() -> typeKeys(password.findViewById(R.id.KeyboardView_pay), "246810")));
        assertTrue(password.isShowing());
        assertNull(shadowOf(details).getNextStartedActivity());
        // The refusals changed nothing stored: the points stay at 3 and no purchase row exists.
        assertEquals("3", State.str(state().table("members").get(buyer.getId()), "points"));
        assertTrue(state().where("purchases", "member_id", buyer.getId()).isEmpty());
    }

    /** Someone else's post shows no owner buttons, and the owner requests for it are refused. */
    @Test
    public void ownerActionsOnSomeoneElsesPostAreRefused() throws Exception {
        LoginBean owner = member("13100003501");
        String id = post(owner, address(owner, "陈三", "13100003501"), "2", "求购钢板", "", "");
        LoginBean other = TestServer.loggedIn("13100003502");
        // The details are opened from the "myRelease" source while logged in as the non-owner.
        GoodsDetailsActivity details = details("myRelease", id);
        // The owner buttons' container is empty, while report and home, the non-owner views, are
        // visible.
        ViewGroup buttons = details.findViewById(R.id.bll_goods_details_supply_demand);
        assertEquals(0, buttons.getChildCount());
        assertEquals(View.VISIBLE, details.findViewById(R.id.iv_goods_details_report).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_goods_details_home).getVisibility());

        // The presenter is called directly with the non-owner's id, so the server's ownership
        // check is reached without UI buttons.
        GoodsDetailsPresenter presenter = new GoodsDetailsPresenter(details);
        assertEquals("无权操作该信息", toastAfter(() -> presenter.myReleaseLowerFrame(other.getId(), id)));
        assertEquals("无权操作该信息", toastAfter(() -> presenter.myReleaseReachDeal(other.getId(), id)));
        assertEquals("无权操作该信息", toastAfter(() -> presenter.myReleaseDelete(other.getId(), id)));
        assertFalse(details.isFinishing());
        // The post's status is still "1" after all three refused requests.
        assertEquals("1", status(id));
    }

    /** A title with markup shows as typed: only the type icon after it is an image. */
    @Test
    public void markupInATitleShowsAsText() throws Exception {
        LoginBean publisher = member("13100003601");
        String id = post(publisher, address(publisher, "褚四", "13100003601"), "1", "<img src=\"x\">钢筋", "", "");
        GoodsDetailsActivity details = details("home", id);
        // The title starts with the literal markup followed by U+2000, which shows that the markup
        // was kept as text rather than rendered.
        assertTrue(text(details, R.id.tv_goods_details_title).startsWith("<img src=\"x\">钢筋\u2000"));
    }

    /** The edit form of an own supply post, opened as its details' 编辑 opens it, loaded. */
    private static ReleaseActivity editor(String id, String title) throws Exception {
        // TYPE_SUPPLY_EDIT together with the post id puts the form in edit mode for that post.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReleaseActivity.class)
                .putExtra(ReleaseActivity.KEY_TYPE, ReleaseActivity.TYPE_SUPPLY_EDIT)
                .putExtra(ReleaseActivity.KEY_RELEASE_ID, id);
        ReleaseActivity editor = Robolectric.buildActivity(ReleaseActivity.class, intent).setup().get();
        // The title is filled only once the post has loaded, so the given title serves as the load
        // marker.
        TestServer.waitFor(() -> text(editor, R.id.et_release_title).equals(title));
        settle(); // the categories and units
        return editor;
    }

    /** Taps the add cell of the form's grid and picks one new file, as the picker returns it. */
    private static void pick(ReleaseActivity release, int gridId, String name) throws Exception {
        AdapterView<?> grid = release.findViewById(gridId);
        // The last cell of the grid is its add cell; a grid holding n files therefore has n + 1
        // cells.
        clickItem(grid, grid.getAdapter().getCount() - 1);
        ShadowActivity.IntentForResult picker = shadowOf(release).getNextStartedActivityForResult();
        // Each call makes a fresh temporary directory, so two picks with the same name cannot
        // overwrite each other's file. The file's content is just its own name in UTF-8.
        File file = new File(Files.createTempDirectory("picked").toFile(), name);
        Files.write(file.toPath(), name.getBytes("UTF-8"));
        // The result carries a single LocalMedia for the file, whose two path arguments are both
        // that file's path.
        shadowOf(release).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra(
                PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(Collections.singletonList(
                        new LocalMedia(file.getPath(), file.getPath())))));
    }

    /**
     * The edit form shows the post's own attribute, not the last form's, and sends it in the server's words; a
     * refused save sends its images once on the retry; two picks of new images both go up; a video taken out again
     * is not sent.
     */
    @Test
    public void editFormSendsThePostsAttributeAndWhatItsGridsShow() throws Exception {
        LoginBean owner = TestServer.loggedIn("13100003701");
        String addressId = address(owner, "卫五", "13100003701");
        // The post is created through the API with one image and the attribute 二手商品, so it starts
        // with exactly one stored image.
        String id = api().releaseSupplyAndDemand(owner.getId(), "旧钢管", "1", "11", "2100", "1", "1", "30", addressId,
                "7", "九成新", state().baseUrl + "uploads/e1.png", "120.13", "30.28", "", "二手商品").blockingFirst()
                .getData().getPostMsg_id();
        // The last form's saved attribute is set to a different value, so the editor must show the
        // post's own attribute to pass.
        SPUtil.put("attributes", "全新商品"); // saved by the last release form

        ReleaseActivity editor = editor(id, "旧钢管");
        assertEquals("二手商品", text(editor, R.id.tv_release_attributes));
        View save = editor.findViewById(R.id.title_bar_right_tv);
        type(editor, R.id.et_release_time, "0");
        // A duration of 0 is refused, which makes the later successful save a retry.
        assertEquals("请输入正确的发布时长", toastOf(save));
        type(editor, R.id.et_release_time, "7");
        assertEquals("保存成功", toastOf(save));
        JsonObject saved = state().table("posts").get(id);
        // After the retry, the post still has one image, so the refused attempt did not cause its
        // image to be sent twice.
        assertEquals(1, saved.getAsJsonArray("imgs").size());
        // The attribute is stored as 二手, the server's shorter form, not the label shown on the
        // form.
        assertEquals("二手", State.str(saved, "newoldtype"));

        ReleaseActivity again = editor(id, "旧钢管");
        pick(again, R.id.gvs_release, "n1.png");
        pick(again, R.id.gvs_release, "n2.png");
        // One loaded image plus two picks, plus the add cell, gives 4 cells.
        assertEquals(4, ((AdapterView<?>) again.findViewById(R.id.gvs_release)).getAdapter().getCount());
        pick(again, R.id.gvs_release_video, "v1.mp4");
        AdapterView<?> video = again.findViewById(R.id.gvs_release_video);
        // Cell 0 holds the picked video, and its delete button takes it out again.
        click(video.getAdapter().getView(0, null, video).findViewById(R.id.adapter_gridview_delete));
        // After the removal, only the add cell is left.
        assertEquals(1, video.getAdapter().getCount());
        assertEquals("保存成功", toastOf(again.findViewById(R.id.title_bar_right_tv)));
        saved = state().table("posts").get(id);
        // Three images are stored after this save: the original one plus the two new ones. The
        // video field is empty.
        assertEquals(3, saved.getAsJsonArray("imgs").size());
        assertEquals("", State.str(saved, "video"));
    }

    /**
     * A permission request that comes back empty (cancelled) is refused like a denial; the location service stops
     * after a fix of the city it already had, and one destroyed before its fix handles none.
     */
    @Test
    public void cancelledPermissionsAreRefusedAndTheLocationServiceAlwaysEnds() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The main looper runs 1.6 seconds of posted work before the permission request is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        int code = shadowOf(welcome).getLastRequestedPermission().requestCode;
        // Empty permission and result arrays stand for a cancelled request, and they lead to the
        // same exit-and-settings prompt as a denial.
        welcome.onRequestPermissionsResult(code, new String[0], new int[0]);
        idle();
        assertNotNull(prompt("抱歉，需允许权限才能正常使用APP，是否退出应用并前往设置？"));
        // After the refusal, the welcome screen started no service.
        assertNull(shadowOf(welcome).getNextStartedService());

        // The saved city is set to the city the location fix reports, so the first service ends
        // with no city change.
        SPUtil.put("cityName", "杭州市");
        // The controller's startCommand idles the looper until the fix, so the self-stop can be
        // checked right after.
        LocationService same = Robolectric.buildService(LocationService.class).create().startCommand(0, 1).get();
        idle();
        assertTrue(shadowOf(same).isStoppedBySelf());
        // While the property is set, the next fix would report a different city, which is how the
        // check below shows that no fix was handled.
        System.setProperty("baidu.location.city", "宁波市");
        try {
            ServiceController<LocationService> early = Robolectric.buildService(LocationService.class).create();
            early.get().onStartCommand(null, 0, 1); // the controller's startCommand would idle until the fix
            early.destroy();
            // The service was destroyed before its fix arrived, so the saved city is unchanged.
            assertEquals("杭州市", SPUtil.get("cityName", ""));
        } finally {
            // The property is cleared in finally, so later location fixes are not affected by it.
            System.clearProperty("baidu.location.city");
        }
    }

    /**
     * Without the phone and SMS permissions the main screen has its tabs, and a newer version with fewer segments is
     * offered.
     */
    @Test
    public void mainScreenWithoutPhonePermissionsOffersANewerVersion() throws Exception {
        // The version entry lives in the stub server's shared entrance data, so editing it changes
        // what the app's version check receives.
        JsonObject version = state().data.getAsJsonObject("entrance").getAsJsonObject("version");
        version.addProperty("version_update", "1.1"); // the app is 1.0.0
        try {
            ViewGroup tabs = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.act_main_bnb);
            // The bottom navigation bar has 5 tabs even without the phone and SMS permissions.
            assertEquals(5, tabs.getChildCount());
            // The version dialog is shown only after the version response arrives, so the test
            // waits for it.
            TestServer.waitFor(() -> TestServer.shownDialog(R.id.tv_dialog_version) != null);
            TextView shown = TestServer.shownDialog(R.id.tv_dialog_version).findViewById(R.id.tv_dialog_version);
            // The dialog shows the offered version with a leading V: "1.1" has fewer segments than
            // 1.0.0, yet it is still offered as newer.
            assertEquals("V1.1", shown.getText().toString());
        } finally {
            // The entry is reset to "1.0.1" in finally so the change does not leak into later
            // tests.
            version.addProperty("version_update", "1.0.1");
        }
    }
}
