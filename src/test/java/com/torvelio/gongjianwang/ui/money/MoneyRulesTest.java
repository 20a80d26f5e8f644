/*
 * Robolectric tests that drive the wallet, recharge, bank card, payment password, membership,
 * sign-in and deposit refund screens against the stub server and check the refusals and edge cases
 * each screen enforces. Each test logs in with its own phone number, seeds member fields on the
 * server through member(), opens screens from the mine page with helpers shared from
 * MoneyJobsTest, and then checks toasts, field contents and server state. expectToast clears the
 * toast record before each tap, so a stale message cannot pass, and keys feeds text one character
 * at a time so input filters are exercised. Teardown settles pending work before closing screens.
 */
package com.torvelio.gongjianwang.ui.money;

import static com.torvelio.gongjianwang.ui.money.MoneyJobsTest.bindCard;
import static com.torvelio.gongjianwang.ui.money.MoneyJobsTest.click;
import static com.torvelio.gongjianwang.ui.money.MoneyJobsTest.closeAll;
import static com.torvelio.gongjianwang.ui.money.MoneyJobsTest.dialogWith;
import static com.torvelio.gongjianwang.ui.money.MoneyJobsTest.entry;
import static com.torvelio.gongjianwang.ui.money.MoneyJobsTest.idle;
import static com.torvelio.gongjianwang.ui.money.MoneyJobsTest.member;
import static com.torvelio.gongjianwang.ui.money.MoneyJobsTest.minePage;
import static com.torvelio.gongjianwang.ui.money.MoneyJobsTest.next;
import static com.torvelio.gongjianwang.ui.money.MoneyJobsTest.orders;
import static com.torvelio.gongjianwang.ui.money.MoneyJobsTest.result;
import static com.torvelio.gongjianwang.ui.money.MoneyJobsTest.row;
import static com.torvelio.gongjianwang.ui.money.MoneyJobsTest.settings;
import static com.torvelio.gongjianwang.ui.money.MoneyJobsTest.settle;
import static com.torvelio.gongjianwang.ui.money.MoneyJobsTest.text;
import static com.torvelio.gongjianwang.ui.money.MoneyJobsTest.type;
import static com.torvelio.gongjianwang.ui.money.MoneyJobsTest.waitText;
import static com.torvelio.gongjianwang.ui.money.MoneyJobsTest.wallet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.TestServer;
import com.torvelio.gongjianwang.stubserver.State;
import com.torvelio.gongjianwang.stubserver.StubServer;
import com.torvelio.gongjianwang.ui.entrance.MainActivity;
import com.torvelio.gongjianwang.ui.mine.activity.AddBankCardActivity;
import com.torvelio.gongjianwang.ui.mine.activity.BankCardActivity;
import com.torvelio.gongjianwang.ui.mine.activity.ChooseBankCardActivity;
import com.torvelio.gongjianwang.ui.mine.activity.GoldCoinRechargeActivity;
import com.torvelio.gongjianwang.ui.mine.activity.ModifyLoginPasswordActivity;
import com.torvelio.gongjianwang.ui.mine.activity.MyDepositActivity;
import com.torvelio.gongjianwang.ui.mine.activity.MyGoldActivity;
import com.torvelio.gongjianwang.ui.mine.activity.MyMembersActivity;
import com.torvelio.gongjianwang.ui.mine.activity.MySignInActivity;
import com.torvelio.gongjianwang.ui.mine.activity.MyWalletActivity;
import com.torvelio.gongjianwang.ui.mine.activity.PaymentPasswordSettingsActivity;
import com.torvelio.gongjianwang.ui.mine.activity.PutForwardActivity;
import com.torvelio.gongjianwang.ui.mine.activity.RechargeActivity;
import com.torvelio.gongjianwang.ui.mine.activity.RetrievePaymentPasswordStepOneActivity;
import com.torvelio.gongjianwang.ui.mine.activity.RetrievePaymentPasswordStepTwoActivity;
import com.torvelio.gongjianwang.ui.mine.activity.SetPaymentPasswordActivity;
import com.torvelio.gongjianwang.ui.mine.activity.SettingActivity;
import com.torvelio.gongjianwang.util.LoginUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules and error paths the money jobs rest on: the amount and card checks of withdrawal and recharge (typing
 * over a selected amount), the payment password (set, wrong, reset), membership with too little gold, sign-in once a
 * day, the refund reason.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyRulesTest {

    /**
     * Runs before each test so the stub server and granted permissions are in place before any
     * login or screen launch.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.server();
        TestServer.grantPermissions();
    }

    @After
    public void tearDown() throws Exception {
        // Pending work is settled before closeAll runs, so the next test does not start with work
        // left over from this one.
        TestServer.settle();
        closeAll();
    }

    /** Taps `button` and waits for the toast the screen answers with. */
    private static void expectToast(Activity a, int button, String toast) throws Exception {
        // Without the reset, an identical toast from an earlier tap would satisfy the wait at
        // once.
        ShadowToast.reset();
        click(a, button);
        // The toast can arrive only after a server reply, so this polls rather than reading the
        // toast straight after the click.
        TestServer.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Types into the field key by key, as the keyboard does (each key goes through the field's filters). */
    private static String keys(Activity a, int id, String typed) {
        EditText field = a.findViewById(id);
        // The field is cleared first, so the returned text holds only what survived of `typed`.
        field.setText("");
        for (char c : typed.toCharArray()) {
            // Appending one character at a time makes each insertion pass the field's filters
            // separately; a rejected key is dropped and later keys are still tried.
            field.getText().append(c);
        }
        return field.getText().toString();
    }

    @Test
    public void withdrawalNeedsACardAndAnAmountWithinTheBalance() throws Exception {
        // Every test logs in with a different number, so member records on the stub server stay
        // separate.
        TestServer.loggedIn("13300006001");
        bindCard("中国建设银行", "6217000010001234567");
        // The balance is set on the server's member record, and the wallet is opened only once the
        // cached user info reports it, so the screen compares against 50.00.
        member().addProperty("balance", "50.00");
        MyWalletActivity wallet = wallet(minePage(() -> "50.00".equals(LoginUtils.getInstance().readUserInfo().getBalance())));
        click(wallet, R.id.tv_my_wallet_put_forward);
        PutForwardActivity put = next(wallet, PutForwardActivity.class);
        type(put, R.id.et_put_forward_price, "10");
        // The amount is filled but no card is chosen yet, so the card check is the one that
        // refuses.
        expectToast(put, R.id.btn_put_forward, "请选择银行卡");

        click(put, R.id.ll_put_forward_bank_card);
        // The request intent is read before next() takes the started activity, so result() can
        // answer that exact request.
        Intent request = shadowOf(put).peekNextStartedActivityForResult().intent;
        ChooseBankCardActivity choose = next(put, ChooseBankCardActivity.class);
        click(row((RecyclerView) choose.findViewById(R.id.mRefreshView), 1, 0));
        result(put, request, choose);
        // The label is the bank name, a U+2000 space, then the card's last five digits:
        // 6217000010001234567 ends in 34567.
        assertEquals("中国建设银行\u200034567", text(put, R.id.tv_put_forward_bank_card));
        type(put, R.id.et_put_forward_price, "");
        expectToast(put, R.id.btn_put_forward, "请输入需要提现的金额");
        // Typing 1, 2, ., 3, 4, 5 leaves 12.34 because the filter drops the third decimal.
        assertEquals("12.34", keys(put, R.id.et_put_forward_price, "12.345")); // two decimals at most
        // After the first 0, a second 0 is refused and the point is accepted, giving 0.5.
        assertEquals("0.5", keys(put, R.id.et_put_forward_price, "00.5")); // only a point after a lone 0
        type(put, R.id.et_put_forward_price, "50.01");
        // 50.01 is one cent over the 50.00 balance; the screen stays open and the server balance
        // is unchanged.
        expectToast(put, R.id.btn_put_forward, "余额不足");
        assertFalse(put.isFinishing());
        assertEquals("50.00", State.str(member(), "balance"));

        // The whole balance goes into the amount field and exactly matches the balance, so the
        // same button now succeeds and the wallet then shows 0.00.
        click(put, R.id.tv_put_forward_all); // the whole balance
        assertEquals("50.00", text(put, R.id.et_put_forward_price));
        expectToast(put, R.id.btn_put_forward, "提现审核提交成功");
        waitText(wallet, R.id.tv_my_balance, "0.00");
    }

    @Test
    public void rechargeNeedsTheAgreementAndAnAmountAndCardsAreChecked() throws Exception {
        TestServer.loggedIn("13300006101");
        MainActivity main = minePage();
        MyWalletActivity wallet = wallet(main);
        click(wallet, R.id.ll_my_wallet_recharge);
        RechargeActivity recharge = next(wallet, RechargeActivity.class);
        // The agreement is checked before the amount, so this toast comes while both are missing.
        expectToast(recharge, R.id.btn_recharge, "请勾选协议");
        click(recharge, R.id.ll_recharge_agreement);
        expectToast(recharge, R.id.btn_recharge, "请输入需要充值的金额");
        ViewGroup amounts = recharge.findViewById(R.id.afl_recharge_money);
        // The preset amounts are added later, so the test waits for all six before tapping one.
        TestServer.waitFor(() -> amounts.getChildCount() == 6);
        // The fourth preset fills the amount field with 500, as the next assertion shows.
        click(amounts.getChildAt(3));
        EditText amount = recharge.findViewById(R.id.et_recharge_number);
        assertEquals("500", amount.getText().toString());
        amount.selectAll();
        // Replacing the selection must yield 8, not 5008, so a selected preset is overwritten
        // rather than added to.
        amount.getText().replace(amount.getSelectionStart(), amount.getSelectionEnd(), "8"); // typed over the selection
        assertEquals("8", amount.getText().toString());
        assertEquals("8.5", keys(recharge, R.id.et_recharge_number, "8.5"));
        // The whole pasted chunk is rejected because it would add a second point, so 8.5 stays.
        amount.getText().append("1.2"); // pasted: a second point is no amount
        assertEquals("8.5", amount.getText().toString());
        // 0 passes the input filter and is refused only when the button is tapped.
        assertEquals("0", keys(recharge, R.id.et_recharge_number, "0"));
        expectToast(recharge, R.id.btn_recharge, "请输入正确的充值金额"); // the server wants more than 0
        // The refused zero amount created no order on the server.
        assertTrue(orders().isEmpty());

        MyGoldActivity gold = entry(main, 0, MyGoldActivity.class);
        click(gold, R.id.ll_my_gold_recharge);
        GoldCoinRechargeActivity goldRecharge = next(gold, GoldCoinRechargeActivity.class);
        click(goldRecharge, R.id.ll_recharge_agreement);
        // The agreement is ticked but no coin amount is chosen, so only the selection check fails.
        expectToast(goldRecharge, R.id.btn_recharge, "请选择需要充值的金币数量");

        // This number is bound first so that adding it again below meets the duplicate check.
        bindCard("交通银行", "6222600110012345678");
        click(wallet, R.id.ll_my_wallet_bank_card);
        BankCardActivity cards = next(wallet, BankCardActivity.class);
        click(cards, R.id.title_bar_right_img);
        AddBankCardActivity add = next(cards, AddBankCardActivity.class);
        type(add, R.id.et_add_bank_card_branch, "文三路支行");
        type(add, R.id.et_add_bank_card_name, "王五");
        type(add, R.id.et_add_bank_card_number, "6222600110012345678");
        // Branch, name and number are filled, so the missing bank is what blocks the add.
        expectToast(add, R.id.btn_add_bank_card, "请选择开户银行");
        // The bank list must have arrived before the chooser dialog opens, or the item tapped
        // below would not be there.
        settle(); // the bank list arrives
        click(add, R.id.et_add_bank_card_opening_bank);
        // The fifth item of the bank chooser is tapped; the assertion below checks that it is
        // 交通银行.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        idle();
        assertEquals("交通银行", text(add, R.id.et_add_bank_card_opening_bank));
        type(add, R.id.et_add_bank_card_number, "62226001");
        // An eight-digit number is refused locally, before any duplicate check.
        expectToast(add, R.id.btn_add_bank_card, "请输入正确的银行卡号");
        type(add, R.id.et_add_bank_card_number, "6222600110012345678");
        // The full number equals the card bound above, so it is refused as already bound and the
        // screen stays open.
        expectToast(add, R.id.btn_add_bank_card, "该银行卡已绑定");
        assertFalse(add.isFinishing());
    }

    @Test
    public void paymentPasswordSetWrongAndReset() throws Exception {
        String mobile = "13300006201";
        TestServer.loggedIn(mobile);
        SettingActivity setting = settings(minePage());
        click(setting, R.id.ll_setting_pay_password);
        SetPaymentPasswordActivity set = next(setting, SetPaymentPasswordActivity.class);
        type(set, R.id.et_set_payment_password, "12345");
        // Five digits are one short of the required six.
        expectToast(set, R.id.btn_set_payment_password_confirm, "请输入您要设置的6位支付密码");
        type(set, R.id.et_set_payment_password, "123456");
        type(set, R.id.et_set_payment_password_confirm, "123457");
        expectToast(set, R.id.btn_set_payment_password_confirm, "您输入的两次支付密码不同，请确认后设置");
        type(set, R.id.et_set_payment_password_confirm, "123456");
        expectToast(set, R.id.btn_set_payment_password_confirm, "支付密码设置成功");
        // The test waits until the cached user info has pay_password "1" before reopening the
        // entry, so that the settings entry leads to the password menu rather than the setup
        // screen.
        TestServer.waitFor(() -> "1".equals(LoginUtils.getInstance().readUserInfo().getPay_password()));

        click(setting, R.id.ll_setting_pay_password);
        PaymentPasswordSettingsActivity menu = next(setting, PaymentPasswordSettingsActivity.class);
        click(menu, R.id.ll_payment_password_modify);
        ModifyLoginPasswordActivity modify = next(menu, ModifyLoginPasswordActivity.class);
        // The seventh key is dropped because the old-password field holds six characters at most.
        assertEquals("123456", keys(modify, R.id.et_modify_login_password_old, "1234567")); // 6 digits at most
        type(modify, R.id.et_modify_login_password_new, "65432");
        expectToast(modify, R.id.btn_modify_login_password_confirm, "新密码不能小于6位");
        type(modify, R.id.et_modify_login_password_new, "654321");
        type(modify, R.id.et_modify_login_password_new_confirm, "654320");
        expectToast(modify, R.id.btn_modify_login_password_confirm, "确认密码与新密码不同，请重新设置");
        // New and confirm now match, so only the old password can fail the check that follows.
        type(modify, R.id.et_modify_login_password_old, "000000");
        type(modify, R.id.et_modify_login_password_new_confirm, "654321");
        expectToast(modify, R.id.btn_modify_login_password_confirm, "原密码错误");
        assertFalse(modify.isFinishing());

        // forgotten: retrieved by SMS; a wrong code is refused, the right one leads to the new password
        click(menu, R.id.ll_payment_password_retrieve);
        RetrievePaymentPasswordStepOneActivity one = next(menu, RetrievePaymentPasswordStepOneActivity.class);
        // The phone checks run in order: empty, then malformed, then the send succeeds.
        expectToast(one, R.id.tv_retrieve_payment_password_send_code, "手机号不能为空");
        type(one, R.id.et_retrieve_payment_password_step_one_phone, "1330000");
        expectToast(one, R.id.tv_retrieve_payment_password_send_code, "手机号格式错误");
        type(one, R.id.et_retrieve_payment_password_step_one_phone, mobile);
        expectToast(one, R.id.tv_retrieve_payment_password_send_code, "验证码下发成功，请注意查收");
        // The code was sent but not typed, so the next step is refused.
        expectToast(one, R.id.btn_retrieve_payment_password_step_one_next, "请输入验证码");
        // The code the stub server issued for this number is read directly from its state.
        String code = StubServer.current.state.smsCodes.get(mobile);
        // The code chosen is always different from the issued one: 111111 if the real code is
        // 000000, otherwise 000000.
        type(one, R.id.et_retrieve_payment_password_step_one_code_number, code.equals("000000") ? "111111" : "000000");
        expectToast(one, R.id.btn_retrieve_payment_password_step_one_next, "验证码错误");
        assertNull(shadowOf(one).getNextStartedActivity());
        type(one, R.id.et_retrieve_payment_password_step_one_code_number, code);
        click(one, R.id.btn_retrieve_payment_password_step_one_next);
        // The second step opens only after the server accepts the code, so the test waits for the
        // launch.
        TestServer.waitFor(() -> shadowOf(one).peekNextStartedActivity() != null);
        RetrievePaymentPasswordStepTwoActivity two = next(one, RetrievePaymentPasswordStepTwoActivity.class);
        type(two, R.id.et_retrieve_payment_password, "246810");
        type(two, R.id.et_retrieve_payment_password_confirm, "246811");
        expectToast(two, R.id.btn_retrieve_payment_password_confirm, "您输入的两次支付密码不同，请确认后设置");
        type(two, R.id.et_retrieve_payment_password_confirm, "246810");
        expectToast(two, R.id.btn_retrieve_payment_password_confirm, "支付密码重置成功");

        // The modify screen opened earlier is still alive and is reused to prove the reset
        // replaced 123456 with 246810.
        type(modify, R.id.et_modify_login_password_old, "123456"); // the old one no longer counts
        expectToast(modify, R.id.btn_modify_login_password_confirm, "原密码错误");
        type(modify, R.id.et_modify_login_password_old, "246810");
        expectToast(modify, R.id.btn_modify_login_password_confirm, "支付密码修改成功");
    }

    @Test
    public void membershipNeedsEnoughGold() throws Exception {
        TestServer.loggedIn("13300006301");
        // 99 points is one short of the 100-gold first plan chosen below.
        member().addProperty("points", "99");
        MyMembersActivity members = entry(minePage(), 1, MyMembersActivity.class);
        GridView plans = members.findViewById(R.id.gvs_my_members);
        // The plans load later, and getChildAt(0) needs them laid out before the click.
        TestServer.waitFor(() -> plans.getChildCount() == 4);
        expectToast(members, R.id.btn_my_members, "请选择需要充值的金额");
        plans.performItemClick(plans.getChildAt(0), 0, 0); // 100 gold
        idle();
        click(members, R.id.btn_my_members);
        Dialog pay = dialogWith(R.id.btn_dialog_my_deposit);
        // The tap here is on a dialog view, not an activity button, so expectToast cannot be used
        // and the reset is done by hand.
        ShadowToast.reset();
        click(pay.findViewById(R.id.btn_dialog_my_deposit));
        TestServer.waitFor(() -> "金币不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(members.isFinishing());
        assertNull(shadowOf(members).getNextStartedActivity());
        // The refused purchase leaves both points and grade untouched on the server.
        assertEquals("99", State.str(member(), "points"));
        assertEquals("0", State.str(member(), "grade_id"));
    }

    @Test
    public void signInOnceADay() throws Exception {
        TestServer.loggedIn("13300006401");
        MainActivity main = minePage();
        // The mine page must first show the unsigned label, or the sign-in screens would open
        // already signed.
        TestServer.waitFor(() -> "签到".equals(text(main, R.id.tv_my_sign_in)));
        click(main, R.id.tv_my_sign_in);
        MySignInActivity first = next(main, MySignInActivity.class);
        // Both screens are opened before signing in, so the second still shows 签到 and its later
        // tap reaches the server's once-a-day check.
        click(main, R.id.tv_my_sign_in); // a second sign-in screen, opened before signing in
        MySignInActivity second = next(main, MySignInActivity.class);
        waitText(second, R.id.home_signin_signin, "签到");

        click(first, R.id.home_signin_signin);
        // Signing in needs the confirm button in the dialog that follows the tap.
        click(dialogWith(R.id.dialog_confrim).findViewById(R.id.dialog_confrim));
        waitText(first, R.id.home_signin_money, "2");
        // The stale second screen is refused by the server rather than by its own label.
        expectToast(second, R.id.home_signin_signin, "今天已经签到过了");
        assertEquals("2", State.str(member(), "points"));

        // A fresh mine page reloads the status and now shows 已签到.
        MainActivity restarted = minePage();
        TestServer.waitFor(() -> "已签到".equals(text(restarted, R.id.tv_my_sign_in)));
        click(restarted, R.id.tv_my_sign_in);
        MySignInActivity again = next(restarted, MySignInActivity.class);
        waitText(again, R.id.home_signin_signin, "已签到");
        // A sign-in screen opened after signing shows the signed label and cannot be tapped.
        assertFalse(again.findViewById(R.id.home_signin_signin).isClickable());
    }

    @Test
    public void refundNeedsAReason() throws Exception {
        TestServer.loggedIn("13300006501");
        // A 200.00 deposit with status "1" is seeded on the server, and the main page is used only
        // once the cached user info carries that status.
        member().getAsJsonObject("cash_money_status").addProperty("cash_money", "200.00");
        member().getAsJsonObject("cash_money_status").addProperty("status", "1");
        MainActivity main = minePage(() -> "1".equals(LoginUtils.getInstance().readUserInfo().getCash_money_status().getStatus()));
        SettingActivity setting = settings(main);
        click(setting, R.id.ll_setting_deposit);
        MyDepositActivity deposit = next(setting, MyDepositActivity.class);
        // The reasons must be loaded before the reason dialog can list them.
        settle(); // the refund reasons arrive

        click(deposit, R.id.tv_my_deposit);
        // Cancelling the first prompt leaves the screen usable, and the refund button is tapped
        // again.
        click(dialogWith(R.id.base_prompt_cancel).findViewById(R.id.base_prompt_cancel)); // not sure yet
        click(deposit, R.id.tv_my_deposit);
        click(dialogWith(R.id.base_prompt_confirm).findViewById(R.id.base_prompt_confirm));
        AlertDialog reasons = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(reasons.isShowing());
        // The negative button closes the reason list with nothing chosen, so no refund request
        // follows.
        reasons.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // no reason chosen
        settle();
        assertFalse(reasons.isShowing());
        assertFalse(deposit.isFinishing());
        assertNull(shadowOf(deposit).getNextStartedActivity());
        // The deposit status stays "1" and no refund audit row exists for this member's id.
        assertEquals("1", State.str(member().getAsJsonObject("cash_money_status"), "status"));
        assertTrue(StubServer.current.state.where("refund_audits", "member_id", LoginUtils.getInstance().readUserInfo().getId()).isEmpty());
    }
}
