/*
 * Robolectric tests of the mine money jobs: the wallet, recharges, withdrawal, bank cards, balance
 * and gold details, gold packages, membership bought with gold, the deposit refund, the payment
 * password and daily sign-in. Each test logs a member in, builds the main screen on its mine tab,
 * walks to the job's screen through entry, settings or wallet, and checks both what the screens
 * show and what the stub server's state holds afterwards. Screens are built one by one by next
 * from the intent the previous screen started, recorded in SCREENS and torn down by closeAll after
 * each test. Where the screens offer no way to set up a balance, cards or points, tests call the
 * app's ApiService directly or write into the member's stored record.
 */
package com.torvelio.gongjianwang.ui.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.TestServer;
import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.api.ApiService;
import com.torvelio.gongjianwang.stubserver.State;
import com.torvelio.gongjianwang.stubserver.StubServer;
import com.torvelio.gongjianwang.ui.common.activity.GoodsDetailsPaySuccessActivity;
import com.torvelio.gongjianwang.ui.entrance.MainActivity;
import com.torvelio.gongjianwang.ui.mine.activity.AddBankCardActivity;
import com.torvelio.gongjianwang.ui.mine.activity.BankCardActivity;
import com.torvelio.gongjianwang.ui.mine.activity.ChooseBankCardActivity;
import com.torvelio.gongjianwang.ui.mine.activity.GoldCoinRechargeActivity;
import com.torvelio.gongjianwang.ui.mine.activity.InstructionsActivity;
import com.torvelio.gongjianwang.ui.mine.activity.MembershipInstructionsActivity;
import com.torvelio.gongjianwang.ui.mine.activity.ModifyLoginPasswordActivity;
import com.torvelio.gongjianwang.ui.mine.activity.MyDepositActivity;
import com.torvelio.gongjianwang.ui.mine.activity.MyGoldActivity;
import com.torvelio.gongjianwang.ui.mine.activity.MyMembersActivity;
import com.torvelio.gongjianwang.ui.mine.activity.MySignInActivity;
import com.torvelio.gongjianwang.ui.mine.activity.MySignInRuleActivity;
import com.torvelio.gongjianwang.ui.mine.activity.MyWalletActivity;
import com.torvelio.gongjianwang.ui.mine.activity.PaymentPasswordSettingsActivity;
import com.torvelio.gongjianwang.ui.mine.activity.PurseDetailActivity;
import com.torvelio.gongjianwang.ui.mine.activity.PutForwardActivity;
import com.torvelio.gongjianwang.ui.mine.activity.RechargeActivity;
import com.torvelio.gongjianwang.ui.mine.activity.RechargeProtocolActivity;
import com.torvelio.gongjianwang.ui.mine.activity.RechargeSuccessActivity;
import com.torvelio.gongjianwang.ui.mine.activity.RefundProgressActivity;
import com.torvelio.gongjianwang.ui.mine.activity.RetrievePaymentPasswordStepOneActivity;
import com.torvelio.gongjianwang.ui.mine.activity.RetrievePaymentPasswordStepTwoActivity;
import com.torvelio.gongjianwang.ui.mine.activity.SetPaymentPasswordActivity;
import com.torvelio.gongjianwang.ui.mine.activity.SettingActivity;
import com.torvelio.gongjianwang.util.LoginUtils;
import com.torvelio.gongjianwang.widget.AutoFlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The mine money jobs J46-J54, each started where the user starts it (the mine tab of the main screen, or its
 * security settings), against the backend stand-in. The static helpers are shared with MoneyRulesTest.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyJobsTest {

    /**
     * Runs before each test, so the server and granted permissions are in place before the first
     * screen is built.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.server();
        TestServer.grantPermissions();
    }

    @After
    public void tearDown() throws Exception {
        // Pending work is settled first, then every screen built in the test is stopped and
        // destroyed.
        TestServer.settle();
        closeAll();
    }

    // ------------------------------------------------------------------------------------------------ helpers

    /** The screens a test built; destroyed after it, so that they take no events of the next test. */
    private static final List<ActivityController<?>> SCREENS = new ArrayList<>();

    /**
     * setup() takes the screen from creation to resumed and visible; the controller is kept so
     * closeAll can end it.
     */
    static <T extends Activity> T build(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        SCREENS.add(controller);
        return controller.get();
    }

    /**
     * Screens are closed newest first, so a screen goes before the one that started it.
     */
    static void closeAll() {
        for (int i = SCREENS.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = SCREENS.get(i);
            try {
                // A screen that finished or was already stopped can throw here; the error is
                // ignored and destroy is still tried.
                controller.pause().stop();
            } catch (RuntimeException ignored) {
                // already stopped
            }
            try {
                controller.destroy();
            } catch (RuntimeException ignored) {
                // already destroyed
            }
        }
        // The list is static, so it is emptied to keep this test's screens out of the next one.
        SCREENS.clear();
    }

    /**
     * The app's ApiService from Api's singleton; tests call it directly to set up data through the
     * same requests the app sends.
     */
    static ApiService api() {
        return Api.getInstance().mApiService;
    }

    /** The logged-in member's record on the stand-in. */
    static JsonObject member() throws Exception {
        // The record of the member whose id is in the stored login info; tests write properties
        // into it and later answers carry them, as the 300.00 balance in the withdraw test shows.
        return StubServer.current.state.member(LoginUtils.getInstance().readUserInfo().getId());
    }

    static String uid() {
        return LoginUtils.getInstance().readUserInfo().getId();
    }

    /** The main screen on its mine tab, with the member's profile fetched again (the page does it on start). */
    static MainActivity minePage(Callable<Boolean> profileLoaded) throws Exception {
        // The bottom bar is filled in after creation, so the test waits for its five tabs before
        // tapping the fifth, the mine tab.
        MainActivity main = build(MainActivity.class, null);
        ViewGroup tabs = main.findViewById(R.id.act_main_bnb);
        TestServer.waitFor(() -> tabs.getChildCount() == 5);
        tabs.getChildAt(4).performClick();
        idle();
        // The profile answer arrives later; callers pass a condition on the stored user info, such
        // as the balance, to wait for it.
        TestServer.waitFor(profileLoaded);
        return main;
    }

    /**
     * For tests that do not depend on a refreshed profile.
     */
    static MainActivity minePage() throws Exception {
        return minePage(() -> true);
    }

    /** Taps entry `position` of the mine page's grid (0 我的金币, 1 我的订阅, 6 安全设置); the screen it starts. */
    static <T extends Activity> T entry(MainActivity main, int position, Class<T> screen) throws Exception {
        final RecyclerView grid = main.findViewById(R.id.rv_mine_entrance);
        // The grid lays out later, so the holder for the position may not exist at once.
        TestServer.waitFor(() -> grid.findViewHolderForAdapterPosition(position) != null);
        click(grid.findViewHolderForAdapterPosition(position).itemView);
        return next(main, screen);
    }

    /** The screen `from` started last, built with the intent it was started with. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Peeked first so a missing or wrong screen fails with a message, then taken off the queue
        // so the next call sees the following start.
        Intent intent = shadowOf(from).peekNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        shadowOf(from).getNextStartedActivity();
        T activity = build(screen, intent);
        // Runs what the new screen posted while starting, such as its first requests.
        idle();
        return activity;
    }

    /** Hands the result the picked screen set back to the screen that started it for a result. */
    static void result(Activity requester, Intent request, Activity picked) {
        // The picked screen must have finished; its result code and data are then delivered to the
        // requester, and idling lets the requester act on them.
        assertTrue(picked.isFinishing());
        shadowOf(requester).receiveResult(request, shadowOf(picked).getResultCode(), shadowOf(picked).getResultIntent());
        idle();
    }

    static void idle() {
        // Runs the main looper's due tasks, so click handlers and delivered answers take effect
        // before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets answers that show nothing arrive. */
    static void settle() throws Exception {
        // Answers come from other threads in real time, so this loops for about 500 ms, running
        // the main looper every 20 ms (some 25 rounds), for cases with nothing visible to wait on.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
    }

    static void click(View view) {
        // A missing id fails here rather than as a null pointer inside performClick.
        assertNotNull(view);
        view.performClick();
        idle();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /**
     * Only sets the text; nothing runs until the next click idles the looper.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void waitText(Activity a, int id, String expected) throws Exception {
        TestServer.waitFor(() -> expected.equals(text(a, id)));
    }

    /**
     * Matches the latest toast only, so a loop that expects the same toast twice clears
     * ShadowToast between passes.
     */
    static void waitToast(String expected) throws Exception {
        TestServer.waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Row `position` of a list once it shows `count` rows (scrolled to it). */
    static View row(RecyclerView list, int count, int position) throws Exception {
        // Waits for the exact row count; scrolling makes the RecyclerView bind a holder at that
        // position, which it keeps only for laid-out rows.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == count);
        list.scrollToPosition(position);
        TestServer.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void waitUrl(WebView web, String page) throws Exception {
        // String.valueOf turns a null URL into "null", so the wait keeps polling instead of
        // failing before a page is loaded.
        TestServer.waitFor(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).endsWith("/page/" + page));
    }

    /** The showing dialog that holds the view `id`, once there is one. */
    static Dialog dialogWith(int id) throws Exception {
        // Looks again after the wait, so the caller gets the dialog showing now.
        TestServer.waitFor(() -> TestServer.shownDialog(id) != null);
        return TestServer.shownDialog(id);
    }

    /** Confirms the PromptDialog showing last. */
    static void confirmPrompt() throws Exception {
        // The prompt is found through its confirm button id, so whichever showing dialog holds
        // that button is confirmed.
        click(dialogWith(R.id.base_prompt_confirm).findViewById(R.id.base_prompt_confirm));
    }

    static SettingActivity settings(MainActivity main) throws Exception {
        // Position 6 of the mine grid is the security settings entry.
        return entry(main, 6, SettingActivity.class);
    }

    static MyWalletActivity wallet(MainActivity main) throws Exception {
        // The wallet is reached only through the settings screen here.
        SettingActivity setting = settings(main);
        click(setting, R.id.ll_setting_wallet);
        return next(setting, MyWalletActivity.class);
    }

    /** The member's Alipay / WeChat orders on the stand-in. */
    static List<JsonObject> orders() throws Exception {
        // Every order in the server state whose member_id is the current member, in stored order.
        return StubServer.current.state.where("orders", "member_id", uid());
    }

    /** A bank card bound through the app's own call; returns its id. */
    static String bindCard(String bank, String number) throws Exception {
        // The branch and holder are fixed and code 1 means the card was added. The card is then
        // looked up by number, so the tests bind numbers no other card uses, and the first match's
        // id is returned.
        assertEquals(1, api().addBankCard(uid(), bank, "西湖支行", "张三", number).blockingFirst().getCode());
        List<JsonObject> cards = StubServer.current.state.where("bank_cards", "bank_no", number);
        return State.str(cards.get(0), "id");
    }

    // ------------------------------------------------------------------------------------------------ jobs

    /** J46: the wallet from the security settings; recharge by WeChat (not installed) and Alipay; the agreement. */
    @Test
    public void walletRechargeAndAgreement() throws Exception {
        // A fresh member: the wallet shows no cards and a zero balance.
        TestServer.loggedIn("13300004601");
        MyWalletActivity wallet = wallet(minePage());
        waitText(wallet, R.id.tv_my_wallet_bank_card_number, "0张");
        assertEquals("0.00", text(wallet, R.id.tv_my_balance));

        click(wallet, R.id.ll_my_wallet_recharge);
        RechargeActivity recharge = next(wallet, RechargeActivity.class);
        AutoFlowLayout<?> amounts = recharge.findViewById(R.id.afl_recharge_money);
        // Six amount chips; tapping the second one fills the amount field with 100.
        TestServer.waitFor(() -> amounts.getChildCount() == 6);
        assertEquals("100元", text(amounts.getChildAt(1), R.id.comments_all_afl_item));
        click(amounts.getChildAt(1));
        assertEquals("100", text(recharge, R.id.et_recharge_number));

        // The agreement link opens the protocol page; the agreement row itself is tapped before
        // paying.
        click(recharge, R.id.tv_recharge_agreement);
        RechargeProtocolActivity protocol = next(recharge, RechargeProtocolActivity.class);
        waitUrl(protocol.findViewById(R.id.pwv_recharge_protocol), "money_recharge_protocol");

        click(recharge, R.id.ll_recharge_agreement);
        click(recharge, R.id.btn_recharge); // WeChat is the default channel
        waitToast("请安装微信");
        click(recharge, R.id.ll_recharge_pay_zfb);
        click(recharge, R.id.btn_recharge); // the user leaves Alipay without paying: the screen stays
        // Each attempt leaves an order, so two exist after the WeChat attempt and the unpaid
        // Alipay one.
        TestServer.waitFor(() -> orders().size() == 2);
        settle();
        // After settling, the unpaid answer has started no screen and the recharge screen stays
        // open.
        assertNull(shadowOf(recharge).getNextStartedActivity());
        assertFalse(recharge.isFinishing());

        // The paid answer is switched on only for this one click and switched off in finally, so a
        // failing wait does not carry it into later tests.
        PayTask.setAnswerPaid(true);
        try {
            click(recharge, R.id.btn_recharge);
            waitToast("支付成功");
        } finally {
            PayTask.setAnswerPaid(false);
        }
        assertTrue(recharge.isFinishing());
        // The paid answer finished the recharge screen and started the success screen.
        RechargeSuccessActivity success = next(recharge, RechargeSuccessActivity.class);
        assertEquals(3, orders().size()); // the orders wait unpaid: only the channel's notice would credit them
        for (JsonObject order : orders()) {
            assertEquals("100.00", State.str(order, "amount"));
            assertEquals("0", State.str(order, "status"));
        }
        // The third order is the paid Alipay attempt, stored with pay_type "3".
        assertEquals("3", State.str(orders().get(2), "pay_type"));
        click(success, R.id.btn_recharge_success);
        assertTrue(success.isFinishing());
    }

    /** J47: withdraw part of the balance to one of two bound cards, chosen on the card chooser. */
    @Test
    public void withdrawToAChosenCard() throws Exception {
        TestServer.loggedIn("13300004701");
        // Two cards bound in this order, which is the order the chooser lists them in.
        bindCard("中国银行", "6216600100012345678");
        bindCard("招商银行", "6225880112345012");
        member().addProperty("balance", "300.00"); // no screen credits the balance while billing stays unpaid
        // Waits until the stored profile shows the balance written into the server state.
        MainActivity main = minePage(() -> "300.00".equals(LoginUtils.getInstance().readUserInfo().getBalance()));
        MyWalletActivity wallet = wallet(main);
        waitText(wallet, R.id.tv_my_wallet_bank_card_number, "2张");
        assertEquals("300.00", text(wallet, R.id.tv_my_balance));

        click(wallet, R.id.tv_my_wallet_put_forward);
        PutForwardActivity put = next(wallet, PutForwardActivity.class);
        assertEquals("300.00", text(put, R.id.tv_put_forward_balance));
        click(put, R.id.ll_put_forward_bank_card);
        // The request intent is read before next takes it off the queue, since result needs it to
        // deliver the chosen card.
        Intent request = shadowOf(put).peekNextStartedActivityForResult().intent;
        ChooseBankCardActivity choose = next(put, ChooseBankCardActivity.class);
        RecyclerView cards = choose.findViewById(R.id.mRefreshView);
        assertEquals("中国银行", text(row(cards, 2, 0), R.id.tv_choose_bank_card_item_name));
        View second = row(cards, 2, 1);
        assertEquals("6225880112345012", text(second, R.id.tv_choose_bank_card_item_number));
        click(second);
        result(put, request, choose);
        // The label joins the bank name, a U+2000 space and the card's last five digits:
        // 6225880112345012 gives 45012.
        assertEquals("招商银行\u200045012", text(put, R.id.tv_put_forward_bank_card));

        // 120.50 taken from 300.00 leaves 179.50, which the wallet shows below.
        type(put, R.id.et_put_forward_price, "120.50");
        click(put, R.id.btn_put_forward);
        waitToast("提现审核提交成功");
        assertTrue(put.isFinishing());
        waitText(wallet, R.id.tv_my_balance, "179.50"); // the wallet reloads
        // The member's first withdrawal record holds the typed amount.
        JsonObject withdrawal = StubServer.current.state.where("withdrawals", "member_id", uid()).get(0);
        assertEquals("120.50", State.str(withdrawal, "amount"));
    }

    /** J48: bank cards from the wallet: none, add two (bank picked from the list), unbind one. */
    @Test
    public void bankCardsAddAndUnbind() throws Exception {
        TestServer.loggedIn("13300004801");
        MyWalletActivity wallet = wallet(minePage());
        click(wallet, R.id.ll_my_wallet_bank_card);
        BankCardActivity cards = next(wallet, BankCardActivity.class);
        // The empty view appears once the card list answers with no rows.
        View empty = cards.findViewById(R.id.pull_empty_layout);
        TestServer.waitFor(() -> empty.getVisibility() == View.VISIBLE);

        String[][] add = {{"中国工商银行", "6222020200112233445"}, {"招商银行", "6225880112349876"}};
        // The first card is added from the empty view's button, the second from the title bar's
        // icon, since the empty view is gone by then.
        int[] from = {R.id.pull_empty_add, R.id.title_bar_right_img};
        for (int i = 0; i < 2; i++) {
            // Both passes expect the same toast, so it is cleared first.
            ShadowToast.reset();
            click(cards, from[i]);
            Intent request = shadowOf(cards).peekNextStartedActivityForResult().intent;
            AddBankCardActivity adding = next(cards, AddBankCardActivity.class);
            settle(); // the bank list arrives
            click(adding, R.id.ll_add_bank_card_opening_bank);
            AlertDialog banks = ShadowAlertDialog.getLatestAlertDialog();
            // Eight banks; the first card takes entry 0 and the second entry 5, and each name must
            // match the card's bank.
            assertEquals(8, banks.getListView().getAdapter().getCount());
            int bank = i == 0 ? 0 : 5;
            assertEquals(add[i][0], banks.getListView().getAdapter().getItem(bank));
            shadowOf(banks).clickOnItem(bank);
            idle();
            assertEquals(add[i][0], text(adding, R.id.et_add_bank_card_opening_bank));
            type(adding, R.id.et_add_bank_card_branch, "文三路支行");
            type(adding, R.id.et_add_bank_card_name, "李四");
            type(adding, R.id.et_add_bank_card_number, add[i][1]);
            click(adding, R.id.btn_add_bank_card);
            waitToast("添加成功");
            result(cards, request, adding);
            RecyclerView list = cards.findViewById(R.id.mRefreshView);
            // The list now holds i + 1 cards and the new one is last, at row i.
            View last = row(list, i + 1, i);
            assertEquals(add[i][0], text(last, R.id.tv_bank_card_item_title));
            assertEquals(add[i][1], text(last, R.id.tv_bank_card_item_number));
        }
        assertEquals(View.GONE, empty.getVisibility());
        waitText(wallet, R.id.tv_my_wallet_bank_card_number, "2张");

        RecyclerView list = cards.findViewById(R.id.mRefreshView);
        // Unbinding the first card through its prompt leaves the second card at row 0 and the
        // wallet's count at one.
        click(row(list, 2, 0).findViewById(R.id.tv_bank_card_unbind));
        confirmPrompt();
        waitToast("解绑成功");
        assertEquals("招商银行", text(row(list, 1, 0), R.id.tv_bank_card_item_title));
        waitText(wallet, R.id.tv_my_wallet_bank_card_number, "1张");
    }

    /** J49: the balance detail (from the wallet, two pages) and the gold detail (from my gold). */
    @Test
    public void balanceAndGoldDetails() throws Exception {
        TestServer.loggedIn("13300004901");
        String card = bindCard("中国银行", "6216600100012349999");
        // Balance 100.00 and twelve withdrawals of 1.00 to 12.00, which total 78.00 and leave
        // 22.00.
        member().addProperty("balance", "100.00");
        for (int i = 1; i <= 12; i++) { // withdrawals through the app's own call
            assertEquals(1, api().putForward(uid(), card, i + ".00").blockingFirst().getCode());
        }
        // Gold starts at 198; sign-in adds 2 and the membership call takes 100, leaving 100.
        member().addProperty("points", "198");
        api().signIn(uid()).blockingFirst(); // +2
        assertEquals(1, api().rechargeMembers(uid(), "100", "4").blockingFirst().getCode()); // -100
        MainActivity main = minePage();

        MyWalletActivity wallet = wallet(main);
        waitText(wallet, R.id.tv_my_balance, "22.00");
        click(wallet.findViewById(R.id.title_bar_right_tv));
        PurseDetailActivity balance = next(wallet, PurseDetailActivity.class);
        assertEquals("明细", text(balance, R.id.title_bar_title));
        RecyclerView rows = balance.findViewById(R.id.mRefreshView);
        // The first page holds ten rows, newest first, so row 0 is the 12.00 withdrawal.
        View newest = row(rows, 10, 0);
        assertEquals("提现", text(newest, R.id.tv_purse_details_item_title));
        assertEquals("-12.00", text(newest, R.id.tv_purse_details_item_money));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the refresh header closes
        // autoLoadMore must start; the second page brings the count to 12 and the last row is the
        // oldest withdrawal, -1.00.
        assertTrue(((RefreshLayout) balance.findViewById(R.id.mSmartRefreshLayout)).autoLoadMore());
        assertEquals("-1.00", text(row(rows, 12, 11), R.id.tv_purse_details_item_money));

        MyGoldActivity gold = entry(main, 0, MyGoldActivity.class);
        waitText(gold, R.id.tv_my_gold_title_money, "100");
        click(gold, R.id.ll_gold_coin_detail);
        PurseDetailActivity golds = next(gold, PurseDetailActivity.class);
        assertEquals("金币明细", text(golds, R.id.title_bar_title));
        RecyclerView goldRows = golds.findViewById(R.id.mRefreshView);
        // The gold detail has two rows: the membership's -100 first, then the sign-in reward +2.
        assertEquals("-100", text(row(goldRows, 2, 0), R.id.tv_purse_details_item_money));
        View signIn = row(goldRows, 2, 1);
        assertEquals("签到奖励", text(signIn, R.id.tv_purse_details_item_title));
        assertEquals("+2", text(signIn, R.id.tv_purse_details_item_money));
    }

    /** J50: my gold from the mine page; a gold package bought with Alipay, the agreement read first. */
    @Test
    public void goldBalanceAndRecharge() throws Exception {
        TestServer.loggedIn("13300005001");
        // One sign-in gives the member 2 gold, which my gold shows.
        api().signIn(uid()).blockingFirst();
        MainActivity main = minePage();
        MyGoldActivity gold = entry(main, 0, MyGoldActivity.class);
        waitText(gold, R.id.tv_my_gold_title_money, "2");

        click(gold, R.id.ll_my_gold_recharge);
        GoldCoinRechargeActivity recharge = next(gold, GoldCoinRechargeActivity.class);
        GridView tiles = recharge.findViewById(R.id.gvs_gold_coin_recharge);
        // The grid gets its children after its adapter, so both counts are waited for before tiles
        // are read.
        TestServer.waitFor(() -> tiles.getAdapter().getCount() == 6 && tiles.getChildCount() == 6);
        assertEquals("100币", text(tiles.getChildAt(0), R.id.tv_gold_coin_recharge_number));
        assertEquals("¥10", text(tiles.getChildAt(0), R.id.tv_gold_coin_recharge_price));
        // The rcl_gold_coin_recharge_item view shows on tile 0 and not on tile 2 before tile 2 is
        // picked with an item click.
        assertEquals(View.VISIBLE, tiles.getChildAt(0).findViewById(R.id.rcl_gold_coin_recharge_item).getVisibility());
        assertEquals(View.GONE, tiles.getChildAt(2).findViewById(R.id.rcl_gold_coin_recharge_item).getVisibility());
        tiles.performItemClick(tiles.getChildAt(2), 2, 2);
        idle();

        click(recharge, R.id.tv_recharge_agreement);
        RechargeProtocolActivity protocol = next(recharge, RechargeProtocolActivity.class);
        waitUrl(protocol.findViewById(R.id.pwv_recharge_protocol), "money_gold_protocol");

        click(recharge, R.id.ll_recharge_agreement);
        click(recharge, R.id.ll_recharge_pay_zfb);
        // Same paid-answer switch as in the wallet recharge.
        PayTask.setAnswerPaid(true);
        try {
            click(recharge, R.id.btn_recharge);
            waitToast("支付成功");
        } finally {
            PayTask.setAnswerPaid(false);
        }
        next(recharge, RechargeSuccessActivity.class);
        // The member's first order is a gold one, with amount "100" and pay_type "3", the Alipay
        // channel picked above.
        JsonObject order = orders().get(0);
        assertEquals("gold", State.str(order, "kind"));
        assertEquals("100", State.str(order, "amount"));
        assertEquals("3", State.str(order, "pay_type"));
    }

    /** J51: membership bought with gold from the mine page's 我的订阅, then its expiry and instructions. */
    @Test
    public void membershipWithGold() throws Exception {
        TestServer.loggedIn("13300005101");
        member().addProperty("points", "300"); // gold is only credited by paid orders, which the stand-ins never pay
        MainActivity main = minePage();
        // Grid entry 1 opens the membership screen; it shows the phone and no expiry line for a
        // member without membership.
        MyMembersActivity members = entry(main, 1, MyMembersActivity.class);
        waitText(members, R.id.tv_my_members_phone, "13300005101");
        assertEquals(View.GONE, members.findViewById(R.id.tv_mt_members_over_time).getVisibility());
        GridView plans = members.findViewById(R.id.gvs_my_members);
        // Four plans; plan 0 is one month at 100 gold against 120, plan 3 twelve months.
        TestServer.waitFor(() -> plans.getChildCount() == 4);
        assertEquals("1个月", text(plans.getChildAt(0), R.id.tv_my_members_item_time));
        assertEquals("100金币", text(plans.getChildAt(0), R.id.tv_my_members_item_new_price));
        assertEquals("120金币", text(plans.getChildAt(0), R.id.tv_my_members_item_old_price));
        assertEquals("12个月", text(plans.getChildAt(3), R.id.tv_my_members_item_time));
        plans.performItemClick(plans.getChildAt(0), 0, 0);
        idle();
        click(members, R.id.btn_my_members);
        // The pay dialog shows the chosen plan's 100; paying finishes the membership screen and
        // starts the success screen.
        Dialog pay = dialogWith(R.id.btn_dialog_my_deposit);
        assertEquals("100", ((TextView) pay.findViewById(R.id.tv_dialog_my_deposit_price)).getText().toString());
        click(pay.findViewById(R.id.btn_dialog_my_deposit));
        TestServer.waitFor(members::isFinishing);
        next(members, GoodsDetailsPaySuccessActivity.class);
        // 300 less 100 leaves 200 points in the server state, and the mine page then shows the
        // member mark.
        assertEquals("200", State.str(member(), "points"));
        TestServer.waitFor(() -> main.findViewById(R.id.tv_mine_member).getVisibility() == View.VISIBLE);

        MyMembersActivity again = entry(main, 1, MyMembersActivity.class);
        // The expected expiry is one calendar month from today, formatted yyyy-MM-dd after the
        // label.
        Calendar until = Calendar.getInstance();
        until.add(Calendar.MONTH, 1);
        waitText(again, R.id.tv_mt_members_over_time, "有效期：" + new SimpleDateFormat("yyyy-MM-dd").format(until.getTime()));
        click(again, R.id.tv_member_ship_instructions);
        MembershipInstructionsActivity instructions = next(again, MembershipInstructionsActivity.class);
        waitUrl(instructions.findViewById(R.id.pwv_membership_instructions), "money_membership");
    }

    /** J52: the deposit from the security settings: its instructions, a refund with a reason, the refund progress. */
    @Test
    public void depositRefundAndProgress() throws Exception {
        TestServer.loggedIn("13300005201");
        JsonObject cash = member().getAsJsonObject("cash_money_status"); // paying it has no way in (gaps S4)
        // The deposit sits inside the member record as cash_money_status; with 200.00 and status
        // "1" the deposit screen shows the amount and the refund button.
        cash.addProperty("cash_money", "200.00");
        cash.addProperty("status", "1");
        MainActivity main = minePage(() -> "1".equals(LoginUtils.getInstance().readUserInfo().getCash_money_status().getStatus()));
        SettingActivity setting = settings(main);
        click(setting, R.id.ll_setting_deposit);
        MyDepositActivity deposit = next(setting, MyDepositActivity.class);
        assertEquals("200.00", text(deposit, R.id.tv_mt_deposit_money));
        assertEquals("退押金", text(deposit, R.id.tv_my_deposit));

        click(deposit, R.id.title_bar_right_tv);
        InstructionsActivity instructions = next(deposit, InstructionsActivity.class);
        waitUrl(instructions.findViewById(R.id.pwv_instruction), "money_deposit_instructions");

        settle(); // the refund reasons arrive
        // The refund asks for confirmation first, then lists four reasons; picking entry 1 sends
        // the refund and finishes the screen.
        click(deposit, R.id.tv_my_deposit);
        confirmPrompt();
        AlertDialog reasons = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(4, reasons.getListView().getAdapter().getCount());
        assertEquals("押金金额过高", reasons.getListView().getAdapter().getItem(1));
        shadowOf(reasons).clickOnItem(1);
        TestServer.waitFor(deposit::isFinishing);
        RefundProgressActivity progress = next(deposit, RefundProgressActivity.class);
        // The progress screen shows the amount, the picked reason and the refund target, and the
        // server status is now "2".
        waitText(progress, R.id.tv_refund_progress_money, "¥200.00");
        assertEquals("押金金额过高", text(progress, R.id.tv_refund_reasons));
        assertEquals("退款到余额", text(progress, R.id.tv_refund_progress_type));
        assertEquals("2", State.str(member().getAsJsonObject("cash_money_status"), "status"));
    }

    /** J53: the payment password from the security settings: set, modify, retrieve by SMS. */
    @Test
    public void paymentPasswordSetModifyRetrieve() throws Exception {
        String mobile = "13300005301";
        TestServer.loggedIn(mobile);
        MainActivity main = minePage();
        SettingActivity setting = settings(main);
        click(setting, R.id.ll_setting_pay_password);
        SetPaymentPasswordActivity set = next(setting, SetPaymentPasswordActivity.class);
        // The account line names the member's number.
        assertTrue(text(set, R.id.tv_set_payment_password_account).startsWith("请为账号133"));
        type(set, R.id.et_set_payment_password, "123456");
        type(set, R.id.et_set_payment_password_confirm, "123456");
        click(set, R.id.btn_set_payment_password_confirm);
        waitToast("支付密码设置成功");
        assertTrue(set.isFinishing());
        // the mine page fetches the profile again: the password is now set
        TestServer.waitFor(() -> "1".equals(LoginUtils.getInstance().readUserInfo().getPay_password()));

        // With the password set, the same row now opens the settings menu instead of the set
        // screen.
        click(setting, R.id.ll_setting_pay_password);
        PaymentPasswordSettingsActivity menu = next(setting, PaymentPasswordSettingsActivity.class);
        click(menu, R.id.ll_payment_password_modify);
        // The modify screen is shared with the login password and is titled for the payment
        // password here.
        ModifyLoginPasswordActivity modify = next(menu, ModifyLoginPasswordActivity.class);
        assertEquals("修改支付密码", text(modify, R.id.title_bar_title));
        type(modify, R.id.et_modify_login_password_old, "123456");
        type(modify, R.id.et_modify_login_password_new, "654321");
        type(modify, R.id.et_modify_login_password_new_confirm, "654321");
        click(modify, R.id.btn_modify_login_password_confirm);
        waitToast("支付密码修改成功");
        assertTrue(modify.isFinishing());

        click(menu, R.id.ll_payment_password_retrieve);
        RetrievePaymentPasswordStepOneActivity one = next(menu, RetrievePaymentPasswordStepOneActivity.class);
        type(one, R.id.et_retrieve_payment_password_step_one_phone, mobile);
        click(one, R.id.tv_retrieve_payment_password_send_code);
        waitToast("验证码下发成功，请注意查收");
        // After the code is sent the send button stops taking clicks.
        assertFalse(one.findViewById(R.id.tv_retrieve_payment_password_send_code).isClickable());
        type(one, R.id.et_retrieve_payment_password_step_one_code_number, StubServer.current.state.smsCodes.get(mobile));
        click(one, R.id.btn_retrieve_payment_password_step_one_next);
        // The code is checked by the server, so step two is started later.
        TestServer.waitFor(() -> shadowOf(one).peekNextStartedActivity() != null);
        RetrievePaymentPasswordStepTwoActivity two = next(one, RetrievePaymentPasswordStepTwoActivity.class);
        type(two, R.id.et_retrieve_payment_password, "112233");
        type(two, R.id.et_retrieve_payment_password_confirm, "112233");
        click(two, R.id.btn_retrieve_payment_password_confirm);
        waitToast("支付密码重置成功");
        // Finishing step two also finishes step one, and the server stores the new password
        // 112233.
        assertTrue(two.isFinishing());
        assertTrue(one.isFinishing());
        assertEquals("112233", State.str(member(), "_pay_password"));
    }

    /** J54: daily sign-in from the mine page's button: reward dialog, points, calendar month, the rules. */
    @Test
    public void dailySignInAndRules() throws Exception {
        TestServer.loggedIn("13300005401");
        MainActivity main = minePage();
        // Waits until the mine page's sign-in button shows its not-yet-signed text before tapping
        // it.
        TestServer.waitFor(() -> "签到".equals(text(main, R.id.tv_my_sign_in)));
        click(main, R.id.tv_my_sign_in);
        MySignInActivity signIn = next(main, MySignInActivity.class);
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the + 1 in the expected header.
        assertEquals(now.get(Calendar.YEAR) + " 年 " + (now.get(Calendar.MONTH) + 1) + " 月", text(signIn, R.id.home_signin_time));
        waitText(signIn, R.id.home_signin_money, "0");
        assertEquals("签到", text(signIn, R.id.home_signin_signin));

        // One sign-in: the dialog gives 2 gold and names the streak reward; after closing it the
        // gold reads 2 and the button no longer takes clicks.
        click(signIn, R.id.home_signin_signin);
        Dialog reward = dialogWith(R.id.dialog_signin_money);
        assertEquals("恭喜你获得2金币", ((TextView) reward.findViewById(R.id.dialog_signin_money)).getText().toString());
        assertEquals("再连续签到6天可获得10个金币", ((TextView) reward.findViewById(R.id.dialog_signin_continuous)).getText().toString());
        click(reward.findViewById(R.id.dialog_confrim));
        assertFalse(reward.isShowing());
        waitText(signIn, R.id.home_signin_money, "2");
        assertEquals("已签到", text(signIn, R.id.home_signin_signin));
        assertFalse(signIn.findViewById(R.id.home_signin_signin).isClickable());

        click(signIn, R.id.home_signin_right);
        MySignInRuleActivity rules = next(signIn, MySignInRuleActivity.class);
        waitUrl(rules.findViewById(R.id.ww_sign_in_rule), "money_sign_rule");
        // The back button finishes the sign-in screen.
        click(signIn, R.id.home_signin_back);
        assertTrue(signIn.isFinishing());
    }
}
