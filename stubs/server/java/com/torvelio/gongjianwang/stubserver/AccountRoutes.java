/*
 * Backend stand-in: the routes of the app's account area (see StubServer): the mine page (service phone, counters,
 * share points), profile edits, change of phone, real-name authentication, the member's posts, collections,
 * purchases and browse records, feedback, help pages, contact addresses, system messages and inviting friends.
 * Fixed data: data.json "account" (pages, service phone, share rules and points, the profile reward).
 * Tables: "addresses", "messages" (member_id, title, content, time, read), "approvals" (one per member, keyed by the
 * member id), "feedback"; it reads "posts", "favourites", "browse" and "verified_mobiles" of the common area and marks
 * "purchases" hidden ("hidden" "1") when the member deletes them from the purchase list.
 */
package com.torvelio.gongjianwang.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

class AccountRoutes {

    /** The profile fields that make a complete profile (Member/Person edits them). */
    private static final String[] PROFILE_FIELDS = {"nickname", "avatar", "sex", "birthday", "entity", "position",
            "address_detail"};

    static void register(StubServer s) {
        State state = s.state;

        // ---------------------------------------------------------------- mine page

        s.route("Member", "phone", req -> {
            JsonObject bean = new JsonObject();
            bean.addProperty("phone", State.str(account(state), "service_phone"));
            bean.addProperty("download_url", state.pageUrl("download"));
            return bean;
        });

        // The mine page's counters; supply / seek_goods count what "my releases" lists (on sale or dealt).
        s.route("Member", "informat", req -> {
            String uid = State.str(state.member(req.p("uid")), "id");
            int supply = 0;
            int seek = 0;
            for (JsonObject post : state.where("posts", "member_id", uid)) {
                String status = State.str(post, "status");
                if ("1".equals(status) || "3".equals(status)) {
                    if ("1".equals(State.str(post, "type"))) {
                        supply++;
                    } else {
                        seek++;
                    }
                }
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("collect", String.valueOf(state.where("favourites", "member_id", uid).size()));
            bean.addProperty("foot", String.valueOf(state.where("browse", "member_id", uid).size()));
            bean.addProperty("supply", String.valueOf(supply));
            bean.addProperty("seek_goods", String.valueOf(seek));
            bean.addProperty("buy", String.valueOf(shownPurchases(state, uid).size()));
            return bean;
        });

        // A completed share of the app earns data.json "account"."share_point" gold coins.
        s.route("Member", "share_point", req -> {
            JsonObject member = state.member(req.p("uid"));
            addPoints(state, member, Integer.parseInt(State.str(account(state), "share_point")), "分享奖励");
            return "";
        });

        // ---------------------------------------------------------------- profile

        // Only the fields sent non-empty change. The first time the profile is complete the member gets the reward.
        s.route("Member", "Person", req -> {
            JsonObject member = state.member(req.p("uid"));
            boolean changed = false;
            for (String field : PROFILE_FIELDS) {
                String value = req.p(field).trim();
                if (value.isEmpty()) {
                    continue;
                }
                if ("nickname".equals(field) && !value.matches("[\\u4e00-\\u9fa5_\\-a-zA-Z0-9]{2,10}")) {
                    throw new Fail("请按规则输入合法的昵称");
                }
                if ("sex".equals(field) && !"1".equals(value) && !"2".equals(value)) {
                    throw new Fail("性别有误");
                }
                if ("birthday".equals(field) && !value.matches("-?\\d+")) {
                    throw new Fail("生日有误");
                }
                member.addProperty(field, value);
                changed = true;
            }
            if (!changed) {
                throw new Fail("请填写要修改的资料");
            }
            if ("0".equals(State.str(member, "profile_status")) && profileComplete(member)) {
                member.addProperty("profile_status", "1");
                int reward = Integer.parseInt(State.str(account(state), "profile_points"));
                addPoints(state, member, reward, "完善资料奖励");
                message(state, member, "完善资料奖励", "您已完善个人资料，获得" + reward + "金币奖励。");
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("status", State.str(member, "profile_status"));
            return bean;
        });

        // Step 2 of changing the phone: the current mobile passed Member/verify (step 1, common area); the new mobile,
        // confirmed by the code sent to it, becomes the login mobile.
        s.route("Member", "change", req -> {
            JsonObject member = state.member(req.p("uid"));
            if (!state.table("verified_mobiles").containsKey(State.str(member, "mobile"))) {
                throw new Fail("请先验证原手机号");
            }
            String mobile = req.need("mobile", "手机号不能为空");
            if (!mobile.matches("1\\d{10}")) {
                throw new Fail("手机号格式错误");
            }
            if (mobile.equals(State.str(member, "mobile"))) {
                throw new Fail("新手机号不能与原手机号相同");
            }
            if (!state.where("members", "mobile", mobile).isEmpty()) {
                throw new Fail("该手机号已被注册");
            }
            state.checkCode(mobile, req.p("code").trim());
            state.table("verified_mobiles").remove(State.str(member, "mobile"));
            member.addProperty("mobile", mobile);
            return "";
        });

        // ---------------------------------------------------------------- real-name authentication

        // The member's submission; after a rejection ("2") the data is the reason, a plain string.
        s.route("Approve", "info", req -> {
            JsonObject member = state.member(req.p("uid"));
            JsonObject approval = state.table("approvals").get(State.str(member, "id"));
            if (approval == null) {
                throw new Fail("您还未提交实名认证");
            }
            if ("2".equals(State.str(member, "re_status"))) {
                return State.str(approval, "_reason");
            }
            return State.pub(approval);
        });

        // A submission waits for review (re_status "3"); review() approves or rejects it.
        s.route("Approve", "index", req -> {
            JsonObject member = state.member(req.p("uid"));
            String reStatus = State.str(member, "re_status");
            if ("1".equals(reStatus)) {
                throw new Fail("您已通过实名认证");
            }
            if ("3".equals(reStatus)) {
                throw new Fail("您的实名认证正在审核中");
            }
            String name = req.need("name", "请输入真实姓名");
            String mobile = req.need("mobile", "请输入手机号");
            if (!mobile.matches("1\\d{10}")) {
                throw new Fail("手机号格式错误");
            }
            String idcard = req.need("idcard", "请输入身份证号");
            if (!idcard.matches("\\d{17}[\\dXx]")) {
                throw new Fail("身份证号格式错误");
            }
            String front = req.need("idcard_just", "请上传身份证正面照");
            String back = req.need("idcard_back", "请上传身份证反面照");
            JsonObject approval = new JsonObject();
            approval.addProperty("real_name", name);
            approval.addProperty("mobile", mobile);
            approval.addProperty("idcard", idcard);
            approval.addProperty("idcard_just", front);
            approval.addProperty("idcard_back", back);
            approval.addProperty("_reason", "");
            state.table("approvals").put(State.str(member, "id"), approval);
            member.addProperty("re_status", "3");
            return "";
        });

        // ---------------------------------------------------------------- the member's posts

        // My releases of one type ("1" supply, "2" seek): on sale or dealt, newest first.
        s.route("Send", "lists", req -> {
            String uid = State.str(state.member(req.p("uid")), "id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject post : newestFirst(state.where("posts", "member_id", uid))) {
                String status = State.str(post, "status");
                if (req.p("type").equals(State.str(post, "type")) && ("1".equals(status) || "3".equals(status))) {
                    JsonObject item = postItem(state, post);
                    item.add("imge", post.getAsJsonArray("imgs").deepCopy());
                    item.addProperty("create_time", date(State.str(post, "time")));
                    rows.add(item);
                }
            }
            return result(State.paged(rows, req.p("page")));
        });

        // Taken-down posts of one type, newest first.
        s.route("Sold", "lists", req -> {
            String uid = State.str(state.member(req.p("uid")), "id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject post : newestFirst(state.where("posts", "member_id", uid))) {
                if (req.p("type").equals(State.str(post, "type")) && "2".equals(State.str(post, "status"))) {
                    JsonObject item = postItem(state, post);
                    item.add("imge", post.getAsJsonArray("imgs").deepCopy());
                    item.addProperty("create_time", date(State.str(post, "time")));
                    rows.add(item);
                }
            }
            return result(State.paged(rows, req.p("page")));
        });

        // Collections of one type ("goods" supply, "good" seek), newest first, whatever became of the posts.
        s.route("Favorites", "lists_qiu", req -> {
            String uid = State.str(state.member(req.p("uid")), "id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject fav : newestFirst(state.where("favourites", "member_id", uid))) {
                JsonObject post = state.table("posts").get(State.str(fav, "post_id"));
                if (post != null && req.p("type").equals(State.str(fav, "type"))) {
                    JsonObject item = postItem(state, post);
                    JsonArray imgs = post.getAsJsonArray("imgs");
                    item.addProperty("imgs", imgs.size() > 0 ? imgs.get(0).getAsString() : "");
                    rows.add(item);
                }
            }
            return result(State.paged(rows, req.p("page")));
        });

        // Posts whose contact the member bought, of one type, newest first.
        s.route("PostlinkLog", "buyList", req -> {
            String uid = State.str(state.member(req.p("uid")), "id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject purchase : newestFirst(shownPurchases(state, uid))) {
                JsonObject post = state.table("posts").get(State.str(purchase, "post_id"));
                if (post != null && req.p("type").equals(State.str(post, "type"))) {
                    JsonObject item = postItem(state, post);
                    item.remove("id");
                    item.addProperty("post_id", State.str(post, "id"));
                    item.add("images", post.getAsJsonArray("imgs").deepCopy());
                    rows.add(item);
                }
            }
            return result(State.paged(rows, req.p("page")));
        });

        // Hides purchases from the list (id: comma-joined post ids); the bought contact stays open to the member.
        s.route("PostlinkLog", "deleteList", req -> {
            String uid = State.str(state.member(req.p("uid")), "id");
            List<String> postIds = ids(req.p("id"));
            int hidden = 0;
            for (JsonObject purchase : shownPurchases(state, uid)) {
                if (postIds.contains(State.str(purchase, "post_id"))) {
                    purchase.addProperty("hidden", "1");
                    hidden++;
                }
            }
            if (hidden == 0) {
                throw new Fail("请选择需要删除的购买");
            }
            return "";
        });

        // Browse records (written by the post details), newest first.
        s.route("ItemBrowse", "browseList", req -> {
            String uid = State.str(state.member(req.p("uid")), "id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject browse : newestFirst(state.where("browse", "member_id", uid))) {
                JsonObject post = state.table("posts").get(State.str(browse, "post_id"));
                if (post != null) {
                    JsonObject item = postItem(state, post);
                    item.add("imges", post.getAsJsonArray("imgs").deepCopy());
                    rows.add(item);
                }
            }
            return result(State.paged(rows, req.p("page")));
        });

        // id: comma-joined post ids.
        s.route("ItemBrowse", "delete", req -> {
            String uid = State.str(state.member(req.p("uid")), "id");
            List<String> postIds = ids(req.p("id"));
            int removed = 0;
            for (JsonObject browse : state.where("browse", "member_id", uid)) {
                if (postIds.contains(State.str(browse, "post_id"))) {
                    state.table("browse").remove(State.str(browse, "id"));
                    removed++;
                }
            }
            if (removed == 0) {
                throw new Fail("请选择要删除的浏览记录");
            }
            return "";
        });

        // ---------------------------------------------------------------- settings

        s.route("Member", "feedback", req -> {
            JsonObject member = state.member(req.p("uid"));
            JsonObject feedback = new JsonObject();
            feedback.addProperty("member_id", State.str(member, "id"));
            feedback.addProperty("content", req.need("content", "您输入的用户反馈不能为空"));
            feedback.addProperty("time", now());
            state.insert("feedback", feedback);
            return "";
        });

        s.route("Member", "question", req -> page(state, "question"));

        s.route("Member", "details", req -> page(state, "platform"));

        // ---------------------------------------------------------------- contact addresses

        // The member's addresses, the default first; with an id that address is deleted first (the app deletes
        // through this list URL).
        s.route("Buyer", "loadAddr", req -> {
            String uid = State.str(state.member(req.p("uid")), "id");
            if (!req.p("id").isEmpty()) {
                state.table("addresses").remove(State.str(ownAddress(state, uid, req.p("id")), "id"));
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject address : state.where("addresses", "member_id", uid)) {
                if ("1".equals(State.str(address, "is_default"))) {
                    rows.add(0, State.pub(address));
                } else {
                    rows.add(State.pub(address));
                }
            }
            JsonObject bean = new JsonObject();
            bean.add("list", State.array(rows));
            return bean;
        });

        s.route("Buyer", "newaddr", req -> {
            JsonObject member = state.member(req.p("uid"));
            JsonObject address = new JsonObject();
            address.addProperty("member_id", State.str(member, "id"));
            fillAddress(address, req);
            // The first address is the default one.
            boolean first = state.where("addresses", "member_id", State.str(member, "id")).isEmpty();
            address.addProperty("is_default", first ? "1" : "0");
            state.insert("addresses", address);
            if ("1".equals(req.p("is_default"))) {
                makeDefault(state, address);
            }
            return "";
        });

        s.route("Buyer", "editAddr", req -> {
            JsonObject address = ownAddress(state, State.str(state.member(req.p("uid")), "id"), req.p("id"));
            fillAddress(address, req);
            if ("1".equals(req.p("is_default"))) {
                makeDefault(state, address);
            } else {
                address.addProperty("is_default", "0");
            }
            return "";
        });

        s.route("Buyer", "setDefaultaddress", req -> {
            makeDefault(state, ownAddress(state, State.str(state.member(req.p("uid")), "id"), req.p("id")));
            return "";
        });

        // ---------------------------------------------------------------- system messages

        // One page of the member's messages, newest first; reading the list marks them all read.
        s.route("news", "newsList_qiu", req -> {
            JsonObject member = state.member(req.p("uid"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject message : newestFirst(state.where("messages", "member_id", State.str(member, "id")))) {
                message.addProperty("read", "1");
                JsonObject item = new JsonObject();
                item.addProperty("title", State.str(message, "title"));
                item.addProperty("content", State.str(message, "content"));
                item.addProperty("create_time", date(State.str(message, "time")));
                rows.add(item);
            }
            member.addProperty("message_count", "0");
            return result(State.paged(rows, req.p("page")));
        });

        s.route("news", "deletes", req -> {
            JsonObject member = state.member(req.p("uid"));
            for (JsonObject message : state.where("messages", "member_id", State.str(member, "id"))) {
                state.table("messages").remove(State.str(message, "id"));
            }
            member.addProperty("message_count", "0");
            return "";
        });

        // ---------------------------------------------------------------- inviting friends

        s.route("Member", "shares", req -> {
            JsonObject bean = new JsonObject();
            bean.addProperty("share", State.str(account(state), "share"));
            bean.addProperty("share_point", State.str(account(state), "share_point"));
            return bean;
        });

        s.route("Other", "shareApp", req -> {
            JsonObject member = state.member(req.p("member_id"));
            JsonObject bean = new JsonObject();
            bean.addProperty("url", state.pageUrl("download") + "?member_id=" + State.str(member, "id"));
            return bean;
        });
    }

    /**
     * The review of a waiting real-name submission (the platform's side, which the app has no screen for): a null
     * reason approves it (re_status "1"), a reason rejects it (re_status "2", Approve/info then answers the reason).
     * The member gets a system message either way.
     */
    static void review(State state, String uid, String reason) throws Fail {
        JsonObject member = state.member(uid);
        JsonObject approval = state.table("approvals").get(uid);
        if (approval == null || !"3".equals(State.str(member, "re_status"))) {
            throw new Fail("没有待审核的实名认证");
        }
        if (reason == null) {
            member.addProperty("re_status", "1");
            message(state, member, "实名认证通过", "您的实名认证已通过审核。");
        } else {
            member.addProperty("re_status", "2");
            approval.addProperty("_reason", reason);
            message(state, member, "实名认证未通过", "您的实名认证未通过审核：" + reason);
        }
    }

    // -------------------------------------------------------------------- helpers

    private static JsonObject account(State state) {
        return state.data.getAsJsonObject("account");
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** Unix seconds as the app shows a time. */
    private static String date(String seconds) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(seconds) * 1000));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** Rows in reverse insertion order (ids grow), i.e. newest first. */
    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> copy = new ArrayList<>(rows);
        Collections.reverse(copy);
        return copy;
    }

    private static JsonObject result(List<JsonObject> rows) {
        JsonObject bean = new JsonObject();
        bean.add("result", State.array(rows));
        return bean;
    }

    private static JsonObject page(State state, String name) {
        JsonObject bean = new JsonObject();
        bean.addProperty("content", state.pageUrl(name));
        return bean;
    }

    /** Comma-joined ids, without blanks. */
    private static List<String> ids(String joined) {
        List<String> ids = new ArrayList<>();
        for (String id : joined.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    /** The fields every list of posts shows; cate_name is the second-level category's name. */
    private static JsonObject postItem(State state, JsonObject post) {
        JsonObject item = new JsonObject();
        for (String field : Arrays.asList("id", "title", "address", "linkname", "price", "unit_name", "status")) {
            item.addProperty(field, State.str(post, field));
        }
        item.addProperty("cate_name", categoryName(state, State.str(post, "cate_id")));
        return item;
    }

    private static String categoryName(State state, String cateId) {
        JsonObject market = state.data.getAsJsonObject("market");
        if (market == null || !market.has("categories")) {
            return "";
        }
        for (JsonElement parent : market.getAsJsonArray("categories")) {
            JsonElement children = parent.getAsJsonObject().get("_child");
            if (children == null) {
                continue;
            }
            for (JsonElement child : children.getAsJsonArray()) {
                if (State.str(child.getAsJsonObject(), "id").equals(cateId)) {
                    return State.str(child.getAsJsonObject(), "name");
                }
            }
        }
        return "";
    }

    /** The member's purchases that the purchase list still shows. */
    private static List<JsonObject> shownPurchases(State state, String uid) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject purchase : state.where("purchases", "member_id", uid)) {
            if (!"1".equals(State.str(purchase, "hidden"))) {
                rows.add(purchase);
            }
        }
        return rows;
    }

    private static boolean profileComplete(JsonObject member) {
        for (String field : PROFILE_FIELDS) {
            String value = State.str(member, field);
            if (value.isEmpty() || ("sex".equals(field) || "birthday".equals(field)) && "0".equals(value)) {
                return false;
            }
        }
        return true;
    }

    /** Gives the member gold coins and writes the gold ledger (table "gold_log"). */
    private static void addPoints(State state, JsonObject member, int points, String what) {
        String has = State.str(member, "points");
        member.addProperty("points", String.valueOf((has.isEmpty() ? 0 : Integer.parseInt(has)) + points));
        JsonObject log = new JsonObject();
        log.addProperty("member_id", State.str(member, "id"));
        log.addProperty("payment_name", what);
        log.addProperty("av_amount", String.valueOf(points));
        log.addProperty("add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        log.addProperty("time", now());
        state.insert("gold_log", log);
    }

    /** A new unread system message for the member; message_count is the number of unread ones. */
    private static void message(State state, JsonObject member, String title, String content) {
        JsonObject message = new JsonObject();
        message.addProperty("member_id", State.str(member, "id"));
        message.addProperty("title", title);
        message.addProperty("content", content);
        message.addProperty("time", now());
        message.addProperty("read", "0");
        state.insert("messages", message);
        int unread = 0;
        for (JsonObject m : state.where("messages", "member_id", State.str(member, "id"))) {
            if ("0".equals(State.str(m, "read"))) {
                unread++;
            }
        }
        member.addProperty("message_count", String.valueOf(unread));
    }

    /** The member's own address (refused for anybody else's). */
    private static JsonObject ownAddress(State state, String uid, String id) throws Fail {
        JsonObject address = state.table("addresses").get(id.trim());
        if (address == null || !uid.equals(State.str(address, "member_id"))) {
            throw new Fail("该地址不存在");
        }
        return address;
    }

    /** The form of a new or edited address, checked; area_info is province, city and district in one text. */
    private static void fillAddress(JsonObject address, Req req) throws Fail {
        String name = req.need("true_name", "请输入联系人姓名");
        String phone = req.need("mob_phone", "手机号不能为空");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail("手机号格式错误");
        }
        String province = req.need("province", "请选择所在地区");
        String city = req.p("city").trim();
        String district = req.p("area").trim();
        address.addProperty("name", name);
        address.addProperty("phone", phone);
        address.addProperty("province", province);
        address.addProperty("city", city);
        address.addProperty("district", district);
        address.addProperty("area_info", province + city + district);
        address.addProperty("address", req.need("address", "请输入详细地址"));
    }

    /** This address becomes the member's only default one. */
    private static void makeDefault(State state, JsonObject address) {
        for (JsonObject other : state.where("addresses", "member_id", State.str(address, "member_id"))) {
            other.addProperty("is_default", other == address ? "1" : "0");
        }
    }
}
