/*
 * Backend stand-in: the routes of the app's money area (see StubServer): the wallet (balance, its ledger, recharge
 * orders, withdrawals to a bound bank card), bank cards, gold coins (balance, ledger, recharge packages), membership
 * bought with gold, the deposit and its refund audit, the payment password (set, modify, reset after the SMS check of
 * Member/verify), the daily sign-in, and the agreement / instruction pages.
 * Fixed data: data.json "money" (recharge amounts, gold packages, membership grades, banks, deposit amount and refund
 * reasons, sign-in rules, pages). Member fields used: balance, points, grade_id, grade_time, pay_password ("0"/"1"),
 * cash_money_status {cash_money, status, audit_id}, and the private _pay_password and _cash_pay_type.
 * Tables: "bank_cards", "balance_log" and "gold_log" (member_id, payment_name, av_amount, add_time, time),
 * "withdrawals", "orders" (Alipay / WeChat orders: they stay unpaid, only payOrder marks one paid), "refund_audits",
 * "sign_log"; it reads "verified_mobiles" of the common area's Member/verify.
 */
package com.torvelio.gongjianwang.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

class MoneyRoutes {

    /** How long a mobile checked by Member/verify may be used to reset the payment password. */
    private static final long VERIFIED_SECONDS = 30 * 60;

    static void register(StubServer s) {
        State state = s.state;

        // ---------------------------------------------------------------- wallet

        s.route("balance", "index", req -> {
            JsonObject member = state.member(req.p("uid"));
            JsonObject bean = new JsonObject();
            bean.addProperty("balance", State.str(member, "balance"));
            bean.addProperty("bank", String.valueOf(state.where("bank_cards", "member_id", State.str(member, "id")).size()));
            bean.add("cash_money_status", cashStatus(member));
            return bean;
        });

        s.route("Member", "Amount", req -> {
            state.member(req.p("uid"));
            JsonArray amount = new JsonArray();
            for (JsonElement name : money(state).getAsJsonArray("recharge_amounts")) {
                JsonObject item = new JsonObject();
                item.add("name", name);
                amount.add(item);
            }
            JsonObject bean = new JsonObject();
            bean.add("amount", amount);
            return bean;
        });

        // A balance recharge is an Alipay / WeChat order: it stays pending until paid (never, with the stand-ins).
        s.route("balance", "recharge_qiu", req -> {
            JsonObject member = state.member(req.p("uid"));
            BigDecimal amount = amount(req.p("money"), "请输入正确的充值金额");
            JsonObject order = order(state, member, "balance", channel(req.p("type")), yuan(amount));
            return payParams(order, "余额充值");
        });

        s.route("balance", "protocol", req -> content("content", state.pageUrl("money_recharge_protocol")));

        s.route("Point", "protocol", req -> content("content", state.pageUrl("money_gold_protocol")));

        // A withdrawal to a bound card: the amount leaves the balance at once and waits for the platform's audit.
        s.route("Balance", "cash", req -> {
            JsonObject member = state.member(req.p("uid"));
            JsonObject card = state.table("bank_cards").get(req.p("bank_id").trim());
            if (card == null || !State.str(member, "id").equals(State.str(card, "member_id"))) {
                throw new Fail("请选择银行卡");
            }
            BigDecimal amount = amount(req.p("amount"), "请输入正确的提现金额");
            BigDecimal balance = new BigDecimal(State.str(member, "balance"));
            if (amount.compareTo(balance) > 0) {
                throw new Fail("余额不足");
            }
            member.addProperty("balance", yuan(balance.subtract(amount)));
            log(state, "balance_log", member, "提现", "-" + yuan(amount));
            JsonObject withdrawal = new JsonObject();
            withdrawal.addProperty("member_id", State.str(member, "id"));
            withdrawal.addProperty("bank_id", State.str(card, "id"));
            withdrawal.addProperty("amount", yuan(amount));
            withdrawal.addProperty("status", "审核中");
            withdrawal.addProperty("time", now());
            state.insert("withdrawals", withdrawal);
            return "";
        });

        s.route("balance", "deatilList", req -> {
            JsonObject member = state.member(req.p("uid"));
            return result("result", State.paged(newestFirst(state.where("balance_log", "member_id",
                    State.str(member, "id"))), req.p("page")));
        });

        // ---------------------------------------------------------------- bank cards

        s.route("Member", "lists", req -> {
            JsonObject member = state.member(req.p("uid"));
            return result("banklist", state.where("bank_cards", "member_id", State.str(member, "id")));
        });

        s.route("Member", "getBanklist", req -> result("list", rows(money(state).getAsJsonArray("banks"))));

        s.route("Member", "AddBank", req -> {
            JsonObject member = state.member(req.p("uid"));
            String bank = req.need("bank_deposit", "请选择开户银行");
            if (bankNamed(state, bank) == null) {
                throw new Fail("请选择开户银行");
            }
            String branch = req.need("bank_name", "请输入开户支行");
            String user = req.need("bank_user", "请输入持卡人姓名");
            String number = req.need("bank_no", "请输入银行卡号");
            if (!number.matches("\\d{12,19}")) {
                throw new Fail("请输入正确的银行卡号");
            }
            if (!state.where("bank_cards", "bank_no", number).isEmpty()) {
                throw new Fail("该银行卡已绑定");
            }
            JsonObject card = new JsonObject();
            card.addProperty("member_id", State.str(member, "id"));
            card.addProperty("bank_deposit", bank);
            card.addProperty("bank_name", branch);
            card.addProperty("bank_user", user);
            card.addProperty("bank_no", number);
            state.insert("bank_cards", card);
            return "";
        });

        s.route("Member", "deleteBank", req -> {
            JsonObject member = state.member(req.p("uid"));
            JsonObject card = state.table("bank_cards").get(req.p("id").trim());
            if (card == null || !State.str(member, "id").equals(State.str(card, "member_id"))) {
                throw new Fail("银行卡不存在");
            }
            state.table("bank_cards").remove(State.str(card, "id"));
            return "";
        });

        // ---------------------------------------------------------------- gold coins

        s.route("point", "index", req -> content("points", State.str(state.member(req.p("uid")), "points")));

        s.route("point", "deatilLists", req -> {
            JsonObject member = state.member(req.p("uid"));
            return result("result", State.paged(newestFirst(state.where("gold_log", "member_id",
                    State.str(member, "id"))), req.p("page")));
        });

        s.route("point", "points", req -> result("res", rows(money(state).getAsJsonArray("gold_packages"))));

        // A gold recharge buys one of the packages (amount = its price in yuan) with an Alipay / WeChat order.
        s.route("Point", "recharge", req -> {
            JsonObject member = state.member(req.p("uid"));
            JsonObject pack = null;
            for (JsonObject p : rows(money(state).getAsJsonArray("gold_packages"))) {
                if (State.str(p, "name").equals(req.p("amount").trim())) {
                    pack = p;
                }
            }
            if (pack == null) {
                throw new Fail("请选择需要充值的金币数量");
            }
            JsonObject order = order(state, member, "gold", channel(req.p("type")), State.str(pack, "name"));
            order.addProperty("points", State.str(pack, "names"));
            return payParams(order, "金币充值");
        });

        // ---------------------------------------------------------------- membership

        s.route("MemberGrades", "card", req -> {
            JsonObject member = state.member(req.p("uid"));
            expireGrade(member);
            JsonObject res = new JsonObject();
            for (String field : new String[]{"avatar", "nickname", "mobile", "grade_id", "grade_time"}) {
                res.addProperty(field, State.str(member, field));
            }
            JsonObject bean = new JsonObject();
            bean.add("res", res);
            bean.add("rs", money(state).getAsJsonArray("grades").deepCopy());
            return bean;
        });

        // payment_code "4" pays with gold coins at once; "2" / "3" make an Alipay / WeChat order.
        s.route("MemberGrades", "rechar", req -> {
            JsonObject member = state.member(req.p("uid"));
            JsonObject grade = null;
            for (JsonObject g : rows(money(state).getAsJsonArray("grades"))) {
                if (State.str(g, "upgrade").equals(req.p("cost").trim())) {
                    grade = g;
                }
            }
            if (grade == null) {
                throw new Fail("请选择需要充值的金额");
            }
            String code = req.p("payment_code").trim();
            if ("4".equals(code)) {
                int cost = Integer.parseInt(State.str(grade, "upgrade"));
                int points = Integer.parseInt(State.str(member, "points"));
                if (points < cost) {
                    throw new Fail("金币不足，请先充值");
                }
                member.addProperty("points", String.valueOf(points - cost));
                log(state, "gold_log", member, "开通会员", "-" + cost);
                extendGrade(member, Integer.parseInt(State.str(grade, "time_limit")));
                return new JsonObject();
            }
            JsonObject order = order(state, member, "member", channel(code), State.str(grade, "upgrade"));
            order.addProperty("months", State.str(grade, "time_limit"));
            return payParams(order, "开通会员");
        });

        s.route("MemberGrades", "detail", req -> content("content", state.pageUrl("money_membership")));

        // ---------------------------------------------------------------- deposit

        s.route("Balance", "User", req -> content("content", state.pageUrl("money_deposit_instructions")));

        s.route("PostMsg", "getCashs", req -> money(state).get("deposit").getAsString());

        // pay_type "1" pays the deposit from the balance (payment password checked); "2" / "3" make an order.
        s.route("PostMsg", "payCash", req -> {
            JsonObject member = state.member(req.p("member_id"));
            if (!"0".equals(State.str(cashStatus(member), "status"))) {
                throw new Fail("您已缴纳押金");
            }
            BigDecimal deposit = new BigDecimal(money(state).get("deposit").getAsString());
            if (!yuan(deposit).equals(yuanOrEmpty(req.p("pay_money")))) {
                throw new Fail("押金金额有误");
            }
            String type = req.p("pay_type").trim();
            if ("1".equals(type)) {
                checkPayPassword(member, req.p("pay_password"));
                BigDecimal balance = new BigDecimal(State.str(member, "balance"));
                if (balance.compareTo(deposit) < 0) {
                    throw new Fail("余额不足");
                }
                member.addProperty("balance", yuan(balance.subtract(deposit)));
                log(state, "balance_log", member, "缴纳押金", "-" + yuan(deposit));
                depositPaid(member, yuan(deposit), "1");
                return new JsonObject();
            }
            return payParams(order(state, member, "deposit", channel(type), yuan(deposit)), "缴纳押金");
        });

        s.route("Cash", "getBackCase", req -> result("case", rows(money(state).getAsJsonArray("deposit_reasons"))));

        // A refund request: the deposit waits for the platform's audit (status "2") and goes back the way it came.
        s.route("Cash", "backCash", req -> {
            JsonObject member = state.member(req.p("member_id"));
            JsonObject cash = cashStatus(member);
            if ("0".equals(State.str(cash, "status"))) {
                throw new Fail("您还未缴纳押金");
            }
            if ("2".equals(State.str(cash, "status"))) {
                throw new Fail("退押金申请正在审核中");
            }
            JsonObject reason = null;
            for (JsonObject r : rows(money(state).getAsJsonArray("deposit_reasons"))) {
                if (State.str(r, "id").equals(req.p("case_id").trim())) {
                    reason = r;
                }
            }
            if (reason == null) {
                throw new Fail("请选择退押金原因");
            }
            JsonObject audit = new JsonObject();
            audit.addProperty("member_id", State.str(member, "id"));
            audit.addProperty("money", State.str(cash, "cash_money"));
            audit.addProperty("case_content", State.str(reason, "case"));
            String backType = State.str(member, "_cash_pay_type");
            audit.addProperty("back_type", backType.isEmpty() ? "1" : backType);
            audit.addProperty("create_time", dateTime());
            audit.addProperty("order_sn", "R" + now() + State.str(member, "id"));
            state.insert("refund_audits", audit);
            cash.addProperty("status", "2");
            cash.addProperty("audit_id", State.str(audit, "id"));
            return content("audit_id", State.str(audit, "id"));
        });

        s.route("Cash", "getBackCashAudit", req -> {
            JsonObject member = state.member(req.p("member_id"));
            JsonObject audit = state.table("refund_audits").get(req.p("audit_id").trim());
            if (audit == null || !State.str(member, "id").equals(State.str(audit, "member_id"))) {
                throw new Fail("退款记录不存在");
            }
            return audit;
        });

        // ---------------------------------------------------------------- payment password (and login password)

        // type "1" sets the payment password (6 digits); type "2" sets the login password.
        s.route("Member", "SetPay", req -> {
            JsonObject member = state.member(req.p("uid"));
            String pwd = req.p("pwd").trim();
            if (!pwd.equals(req.p("confirm_pwdf").trim())) {
                throw new Fail("两次输入的密码不同，请确认后设置");
            }
            String type = req.p("type").trim();
            if ("1".equals(type)) {
                if ("1".equals(State.str(member, "pay_password"))) {
                    throw new Fail("支付密码已设置");
                }
                setPayPassword(member, pwd);
            } else if ("2".equals(type)) {
                member.addProperty("_password", loginPassword(pwd));
            } else {
                throw new Fail("参数错误");
            }
            return "";
        });

        // type "2": the payment password; type "1": the login password. The old one must match.
        s.route("Member", "editPwd", req -> {
            JsonObject member = state.member(req.p("uid"));
            String type = req.p("type").trim();
            String npwd = req.p("npwd").trim();
            if (!npwd.equals(req.p("confirm_password").trim())) {
                throw new Fail("确认密码与新密码不同，请重新设置");
            }
            if ("2".equals(type)) {
                if (!"1".equals(State.str(member, "pay_password"))) {
                    throw new Fail("您还未设置支付密码");
                }
                if (req.p("opwd").isEmpty() || !req.p("opwd").trim().equals(State.str(member, "_pay_password"))) {
                    throw new Fail("原密码错误");
                }
                setPayPassword(member, npwd);
            } else if ("1".equals(type)) {
                if (req.p("opwd").isEmpty() || !req.p("opwd").equals(State.str(member, "_password"))) {
                    throw new Fail("原密码错误");
                }
                member.addProperty("_password", loginPassword(npwd));
            } else {
                throw new Fail("参数错误");
            }
            return "";
        });

        // Reset after the member's own mobile passed Member/verify (no code is sent here).
        s.route("Member", "findPay", req -> {
            JsonObject member = state.member(req.p("uid"));
            JsonObject verified = state.table("verified_mobiles").get(State.str(member, "mobile"));
            if (verified == null || Long.parseLong(now()) - Long.parseLong(State.str(verified, "time")) > VERIFIED_SECONDS) {
                throw new Fail("请先验证手机号");
            }
            String pwd = req.p("password").trim();
            if (!pwd.equals(req.p("repassword").trim())) {
                throw new Fail("您输入的两次支付密码不同，请确认后设置");
            }
            setPayPassword(member, pwd);
            state.table("verified_mobiles").remove(State.str(member, "mobile"));
            return "";
        });

        // ---------------------------------------------------------------- sign-in

        s.route("MemberSign", "sign_info", req -> {
            JsonObject member = state.member(req.p("uid"));
            JsonArray list = new JsonArray();
            for (JsonObject sign : state.where("sign_log", "member_id", State.str(member, "id"))) {
                JsonObject item = new JsonObject();
                item.addProperty("sl_addtime", State.str(sign, "sl_addtime"));
                list.add(item);
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("points", State.str(member, "points"));
            bean.addProperty("result", lastSign(state, member, 0) == null);
            bean.add("list", list);
            return bean;
        });

        // Once a day: the base points, plus the streak reward on every full round of "days" days in a row.
        s.route("MemberSign", "signin", req -> {
            JsonObject member = state.member(req.p("uid"));
            if (lastSign(state, member, 0) != null) {
                throw new Fail("今天已经签到过了");
            }
            JsonObject rule = money(state).getAsJsonObject("sign_in");
            int days = Integer.parseInt(rule.get("days").getAsString());
            int rewards = Integer.parseInt(rule.get("rewards").getAsString());
            JsonObject yesterday = lastSign(state, member, -1);
            int streak = yesterday == null ? 1 : Integer.parseInt(State.str(yesterday, "sl_signcount")) + 1;
            int reward = Integer.parseInt(rule.get("points").getAsString()) + (streak % days == 0 ? rewards : 0);
            member.addProperty("points", String.valueOf(Integer.parseInt(State.str(member, "points")) + reward));
            log(state, "gold_log", member, "签到奖励", String.valueOf(reward));

            JsonObject sign = new JsonObject();
            sign.addProperty("member_id", State.str(member, "id"));
            sign.addProperty("sl_memberid", State.str(member, "id"));
            sign.addProperty("sl_membername", State.str(member, "nickname"));
            sign.addProperty("sl_addtime", now());
            sign.addProperty("sl_points", String.valueOf(reward));
            sign.addProperty("sl_signcount", String.valueOf(streak));
            sign.addProperty("sl_count", String.valueOf(state.where("sign_log", "member_id", State.str(member, "id")).size() + 1));
            sign.addProperty("date", date(0));
            state.insert("sign_log", sign);
            sign.addProperty("sl_id", State.str(sign, "id"));

            JsonObject data = new JsonObject();
            data.add("sl_signcount", sign);
            data.addProperty("days", String.valueOf(days));
            data.addProperty("rewards", String.valueOf(rewards));
            JsonObject bean = new JsonObject();
            bean.addProperty("reward", String.valueOf(reward));
            bean.add("data", data);
            return bean;
        });

        s.route("MemberSign", "sign", req -> content("sing", state.pageUrl("money_sign_rule")));
    }

    /**
     * Marks an Alipay / WeChat order paid and delivers what it bought, as the payment notice of the real channel
     * would. The billing stand-ins never pay, so only a test's own call reaches this.
     */
    static void payOrder(State state, String orderSn) throws Fail {
        synchronized (state) {
            JsonObject order = null;
            for (JsonObject o : state.where("orders", "order_sn", orderSn)) {
                order = o;
            }
            if (order == null || !"0".equals(State.str(order, "status"))) {
                throw new Fail("订单不存在或已支付");
            }
            JsonObject member = state.member(State.str(order, "member_id"));
            String amount = State.str(order, "amount");
            switch (State.str(order, "kind")) {
                case "balance":
                    member.addProperty("balance", yuan(new BigDecimal(State.str(member, "balance")).add(new BigDecimal(amount))));
                    log(state, "balance_log", member, "余额充值", amount);
                    break;
                case "gold":
                    int points = Integer.parseInt(State.str(order, "points"));
                    member.addProperty("points", String.valueOf(Integer.parseInt(State.str(member, "points")) + points));
                    log(state, "gold_log", member, "金币充值", String.valueOf(points));
                    break;
                case "member":
                    extendGrade(member, Integer.parseInt(State.str(order, "months")));
                    break;
                case "deposit":
                    depositPaid(member, amount, State.str(order, "pay_type"));
                    break;
                default:
                    break;
            }
            order.addProperty("status", "1");
        }
    }

    private static JsonObject money(State state) {
        return state.data.getAsJsonObject("money");
    }

    /** The member's deposit record (cash_money_status), with audit_id present. */
    private static JsonObject cashStatus(JsonObject member) {
        JsonObject cash = member.getAsJsonObject("cash_money_status");
        if (cash == null) {
            cash = new JsonObject();
            cash.addProperty("cash_money", "0.00");
            cash.addProperty("status", "0");
            member.add("cash_money_status", cash);
        }
        if (!cash.has("audit_id")) {
            cash.addProperty("audit_id", "");
        }
        return cash;
    }

    private static void depositPaid(JsonObject member, String amount, String payType) {
        JsonObject cash = cashStatus(member);
        cash.addProperty("cash_money", amount);
        cash.addProperty("status", "1");
        cash.addProperty("audit_id", "");
        member.addProperty("_cash_pay_type", payType);
    }

    /** An expired membership is grade "0" again. */
    private static void expireGrade(JsonObject member) {
        String until = State.str(member, "grade_time");
        if ("1".equals(State.str(member, "grade_id")) && !until.isEmpty() && Long.parseLong(until) < Long.parseLong(now())) {
            member.addProperty("grade_id", "0");
        }
    }

    /** Membership for `months` more months, from its end when still running, else from now. */
    private static void extendGrade(JsonObject member, int months) {
        expireGrade(member);
        Calendar from = Calendar.getInstance();
        String until = State.str(member, "grade_time");
        if ("1".equals(State.str(member, "grade_id")) && !until.isEmpty()) {
            from.setTimeInMillis(Long.parseLong(until) * 1000);
        }
        from.add(Calendar.MONTH, months);
        member.addProperty("grade_id", "1");
        member.addProperty("grade_time", String.valueOf(from.getTimeInMillis() / 1000));
    }

    private static void checkPayPassword(JsonObject member, String payPassword) throws Fail {
        if (!"1".equals(State.str(member, "pay_password"))) {
            throw new Fail("您还未设置支付密码");
        }
        if (payPassword.isEmpty() || !payPassword.equals(State.str(member, "_pay_password"))) {
            throw new Fail("支付密码错误");
        }
    }

    private static void setPayPassword(JsonObject member, String pwd) throws Fail {
        if (!pwd.matches("\\d{6}")) {
            throw new Fail("请输入6位数字支付密码");
        }
        member.addProperty("_pay_password", pwd);
        member.addProperty("pay_password", "1");
    }

    private static String loginPassword(String pwd) throws Fail {
        if (pwd.length() < 6) {
            throw new Fail("密码不能小于6位");
        }
        return pwd;
    }

    /** The sign-in of today (day 0) or yesterday (day -1), or null. */
    private static JsonObject lastSign(State state, JsonObject member, int day) {
        String date = date(day);
        for (JsonObject sign : state.where("sign_log", "member_id", State.str(member, "id"))) {
            if (date.equals(State.str(sign, "date"))) {
                return sign;
            }
        }
        return null;
    }

    private static String date(int dayOffset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, dayOffset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** A positive amount of yuan with at most 2 decimals. */
    private static BigDecimal amount(String text, String message) throws Fail {
        String t = text.trim();
        if (!t.matches("\\d+(\\.\\d{0,2})?")) {
            throw new Fail(message);
        }
        BigDecimal amount = new BigDecimal(t.endsWith(".") ? t + "0" : t);
        if (amount.signum() <= 0) {
            throw new Fail(message);
        }
        return amount;
    }

    private static String yuan(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String yuanOrEmpty(String text) {
        try {
            return yuan(new BigDecimal(text.trim()));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** "2" WeChat or "3" Alipay. */
    private static String channel(String type) throws Fail {
        String t = type.trim();
        if (!"2".equals(t) && !"3".equals(t)) {
            throw new Fail("请选择支付方式");
        }
        return t;
    }

    /** A pending Alipay / WeChat order. */
    private static JsonObject order(State state, JsonObject member, String kind, String payType, String amount) {
        JsonObject order = new JsonObject();
        order.addProperty("member_id", State.str(member, "id"));
        order.addProperty("kind", kind);
        order.addProperty("pay_type", payType);
        order.addProperty("amount", amount);
        order.addProperty("status", "0");
        order.addProperty("order_sn", "P" + now() + UUID.randomUUID().toString().replace("-", "").substring(0, 8));
        order.addProperty("time", now());
        return state.insert("orders", order);
    }

    /** PayResultBean: the Alipay order string and the WeChat request fields of the order. */
    private static JsonObject payParams(JsonObject order, String subject) {
        JsonObject data = new JsonObject();
        // This Alipay string holds only the order number, amount and subject, with no signature. A
        // real Alipay app order string puts these three inside biz_content, next to app_id, method
        // and a sign.
        data.addProperty("result", "out_trade_no=" + State.str(order, "order_sn") + "&total_amount="
                + State.str(order, "amount") + "&subject=" + subject);
        // This has only the field names of a WeChat app payment request. appid, partnerid and sign
        // are empty, and prepayid is the stub's own order number. WeChat's request carries the app
        // and merchant ids, a prepay id issued by WeChat, and a signature over the fields.
        data.addProperty("appid", "");
        data.addProperty("partnerid", "");
        data.addProperty("prepayid", State.str(order, "order_sn"));
        data.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        data.addProperty("timestamp", now());
        data.addProperty("package", "Sign=WXPay");
        data.addProperty("sign", "");
        JsonObject bean = new JsonObject();
        bean.add("data", data);
        return bean;
    }

    private static void log(State state, String table, JsonObject member, String what, String amount) {
        JsonObject log = new JsonObject();
        log.addProperty("member_id", State.str(member, "id"));
        log.addProperty("payment_name", what);
        log.addProperty("av_amount", amount);
        log.addProperty("add_time", dateTime());
        log.addProperty("time", now());
        state.insert(table, log);
    }

    private static JsonObject bankNamed(State state, String name) {
        for (JsonObject bank : rows(money(state).getAsJsonArray("banks"))) {
            if (name.equals(State.str(bank, "name"))) {
                return bank;
            }
        }
        return null;
    }

    private static JsonObject content(String field, String value) {
        JsonObject bean = new JsonObject();
        bean.addProperty(field, value);
        return bean;
    }

    private static JsonObject result(String field, List<JsonObject> rows) {
        JsonObject bean = new JsonObject();
        bean.add(field, State.array(rows));
        return bean;
    }

    private static List<JsonObject> rows(JsonArray array) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : array) {
            rows.add(e.getAsJsonObject().deepCopy());
        }
        return rows;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> copy = new ArrayList<>(rows);
        Collections.reverse(copy);
        return copy;
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    private static String dateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
