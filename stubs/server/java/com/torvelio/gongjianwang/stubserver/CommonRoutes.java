/*
 * Backend stand-in: the routes of the app's common area (see StubServer): SMS codes, registration, the three ways to
 * log in, password recovery, the agreement, the profile, a post's details with its collection, paid contact, share
 * page and reports, the owner's actions, the release form (categories, units, fee, default address, creating, editing
 * and re-listing posts, paying the fee) and uploads. Fixed data: data.json "common" (pages, units, report reasons,
 * the contact price and the daily fee) and "market"."categories" (the category tree).
 */
package com.torvelio.gongjianwang.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class CommonRoutes {

    /** Days a post is listed for free; each further day costs data.json "common"."day_cost" gold coins. */
    private static final int FREE_DAYS = 7;

    static void register(StubServer s) {
        State state = s.state;

        // ---------------------------------------------------------------- account

        // SMS code for a mobile (register, SMS login, binding, password recovery...): printed and kept by State.
        s.route("MessageCode", "sendcode", req -> {
            state.sendCode(mobile(req));
            return "";
        });

        s.route("Member", "doRegister", req -> {
            String mobile = mobile(req);
            if (byMobile(state, mobile) != null) {
                throw new Fail("该手机号已注册，请直接登录");
            }
            String password = newPassword(req);
            state.checkCode(mobile, req.p("code").trim());
            return State.pub(newMember(state, mobile, password));
        });

        // type "1": mobile + password; type "2": mobile + SMS code.
        s.route("Member", "dologin", req -> {
            String mobile = mobile(req);
            String type = req.p("type");
            if (!"1".equals(type) && !"2".equals(type)) {
                throw new Fail("登录方式错误");
            }
            JsonObject member = byMobile(state, mobile);
            if (member == null) {
                throw new Fail("该手机号未注册，请先注册");
            }
            if ("1".equals(type)) {
                if (req.p("password").isEmpty() || !req.p("password").equals(State.str(member, "_password"))) {
                    throw new Fail("密码错误");
                }
            } else {
                state.checkCode(mobile, req.p("code").trim());
            }
            notFrozen(member);
            return State.pub(member);
        });

        // QQ ("2") / WeChat ("1") sign-in: only an account that bound this openid before; otherwise the app binds a phone.
        s.route("Member", "is_authen", req -> {
            String openid = req.need("openid", "授权信息有误");
            JsonObject member = byOpenid(state, req.p("authtype"), openid);
            if (member == null) {
                throw new Fail("该账号未绑定手机号");
            }
            notFrozen(member);
            return State.pub(member);
        });

        // Step 1 of binding a phone (and of other two-step flows): the SMS code of the mobile. A verified mobile may then
        // be bound once by authreg, which sends no code.
        s.route("Member", "verify", req -> {
            String mobile = mobile(req);
            state.checkCode(mobile, req.p("code").trim());
            JsonObject verified = new JsonObject();
            verified.addProperty("mobile", mobile);
            verified.addProperty("time", now());
            state.table("verified_mobiles").put(mobile, verified);
            return "";
        });

        // Step 2 of binding a phone: the third-party account gets this mobile's account (a new one, or the existing one
        // of that mobile) with the password set here.
        s.route("Member", "authreg", req -> {
            String openid = req.need("openid", "授权信息有误");
            String authtype = req.p("authtype");
            if (!"1".equals(authtype) && !"2".equals(authtype)) {
                throw new Fail("授权信息有误");
            }
            String mobile = mobile(req);
            String password = newPassword(req);
            if (state.table("verified_mobiles").remove(mobile) == null) {
                throw new Fail("请先验证手机号");
            }
            if (byOpenid(state, authtype, openid) != null) {
                throw new Fail("该账号已绑定手机号");
            }
            JsonObject member = byMobile(state, mobile);
            if (member == null) {
                member = newMember(state, mobile, password);
                member.addProperty("avatar", req.p("avatar"));
                if (!req.p("nickname").trim().isEmpty()) {
                    member.addProperty("nickname", req.p("nickname").trim());
                }
                member.addProperty("sex", req.p("sex"));
            } else {
                notFrozen(member);
                member.addProperty("_password", password);
            }
            member.getAsJsonArray("_openids").add(authtype + ":" + openid);
            return State.pub(member);
        });

        s.route("Member", "doFindPassword", req -> {
            String mobile = mobile(req);
            JsonObject member = byMobile(state, mobile);
            if (member == null) {
                throw new Fail("该手机号未注册");
            }
            String password = newPassword(req);
            state.checkCode(mobile, req.p("code").trim());
            member.addProperty("_password", password);
            return "";
        });

        s.route("Member", "agreement", req -> {
            JsonObject bean = new JsonObject();
            bean.addProperty("content", state.pageUrl("agreement"));
            return bean;
        });

        s.route("Member", "Profile", req -> State.pub(state.member(req.p("uid"))));

        // ---------------------------------------------------------------- a post's details

        s.route("PostMsg", "getPostDetail", req -> {
            JsonObject post = post(state, req.p("post_id"));
            String memberId = req.p("member_id");
            JsonObject viewer = memberId.isEmpty() ? null : state.table("members").get(memberId);
            if ("4".equals(State.str(post, "status")) && !owns(viewer, post)) {
                throw new Fail("该信息不存在");
            }
            JsonObject publisher = state.table("members").get(State.str(post, "member_id"));

            JsonObject detail = new JsonObject();
            for (String field : new String[]{"type", "title", "video", "linkname", "price", "unit_name",
                    "price_type", "number", "status", "explain"}) {
                detail.addProperty(field, State.str(post, field));
            }
            detail.addProperty("address", region(post));
            detail.add("imgs", imgs(post).deepCopy());
            detail.addProperty("time", date(State.str(post, "time")));
            JsonObject[] cate = category(state, State.str(post, "cate_id"));
            JsonObject cateUrl = new JsonObject();
            cateUrl.addProperty("name", cate == null ? "" : State.str(cate[0], "name"));
            JsonObject child = new JsonObject();
            child.addProperty("name", cate == null ? "" : State.str(cate[1], "name"));
            cateUrl.add("child", child);
            detail.add("cate_url", cateUrl);
            JsonObject memberInfo = new JsonObject();
            memberInfo.addProperty("id", State.str(post, "member_id"));
            memberInfo.addProperty("img", publisher == null ? "" : State.str(publisher, "avatar"));
            memberInfo.addProperty("nickname", publisher == null ? "" : State.str(publisher, "nickname"));
            memberInfo.addProperty("is_realname", publisher != null && "1".equals(State.str(publisher, "re_status")) ? "1" : "0");
            detail.add("memberInfo", memberInfo);

            JsonArray others = new JsonArray();
            for (JsonObject other : state.where("posts", "member_id", State.str(post, "member_id"))) {
                if (other != post && "1".equals(State.str(other, "status"))) {
                    others.add(listItem(state, other));
                }
            }

            JsonObject bean = new JsonObject();
            bean.addProperty("is_fav", viewer != null && favourite(state, memberId, State.str(post, "id")) != null);
            bean.add("post_detail", detail);
            bean.add("other_post", others);

            if (viewer != null) {
                // One browse record per member and post: a new view moves it to the newest place.
                for (JsonObject old : state.where("browse", "member_id", memberId)) {
                    if (State.str(old, "post_id").equals(State.str(post, "id"))) {
                        state.table("browse").remove(State.str(old, "id"));
                    }
                }
                JsonObject browse = new JsonObject();
                browse.addProperty("member_id", memberId);
                browse.addProperty("post_id", State.str(post, "id"));
                browse.addProperty("time", now());
                state.insert("browse", browse);
            }
            return bean;
        });

        // type: "goods" supply post, "good" demand post.
        s.route("Favorites", "collectGoods", req -> {
            JsonObject member = state.member(req.p("uid"));
            JsonObject post = post(state, req.p("fav_id"));
            if (favourite(state, State.str(member, "id"), State.str(post, "id")) != null) {
                throw new Fail("您已收藏过该信息");
            }
            JsonObject fav = new JsonObject();
            fav.addProperty("member_id", State.str(member, "id"));
            fav.addProperty("post_id", State.str(post, "id"));
            fav.addProperty("type", "1".equals(State.str(post, "type")) ? "goods" : "good");
            fav.addProperty("time", now());
            state.insert("favourites", fav);
            return "";
        });

        // fav_id: one post id (details screen) or several, comma-joined (collection list).
        s.route("Favorites", "delete", req -> {
            JsonObject member = state.member(req.p("uid"));
            int removed = 0;
            for (String postId : req.p("fav_id").split(",")) {
                JsonObject fav = favourite(state, State.str(member, "id"), postId.trim());
                if (fav != null) {
                    state.table("favourites").remove(State.str(fav, "id"));
                    removed++;
                }
            }
            if (removed == 0) {
                throw new Fail("您还未收藏该信息");
            }
            return "";
        });

        // The contact (phone and address) of a post: free for its publisher and for whoever bought it.
        s.route("PostlinkLog", "getlink", req -> {
            JsonObject member = state.member(req.p("member_id"));
            JsonObject post = post(state, req.p("post_id"));
            JsonObject bean = new JsonObject();
            boolean hasLink = owns(member, post) || purchase(state, State.str(member, "id"), State.str(post, "id")) != null;
            bean.addProperty("has_link", hasLink);
            if (hasLink) {
                bean.add("data", contact(post));
            }
            bean.addProperty("need_points", linkPoints(state));
            bean.addProperty("username", State.str(member, "mobile"));
            return bean;
        });

        // Buying a post's contact with gold coins, confirmed by the payment password.
        s.route("PostlinkLog", "buyPostLink", req -> {
            JsonObject member = state.member(req.p("member_id"));
            JsonObject post = post(state, req.p("post_id"));
            String memberId = State.str(member, "id");
            JsonObject bean = new JsonObject();
            bean.addProperty("has_link", true);
            bean.add("data", contact(post));
            if (owns(member, post) || purchase(state, memberId, State.str(post, "id")) != null) {
                return bean;
            }
            if (!"1".equals(State.str(post, "status"))) {
                throw new Fail("该信息已下架");
            }
            checkPayPassword(member, req.p("pay_password"));
            int price = Integer.parseInt(linkPoints(state));
            if (!String.valueOf(price).equals(req.p("points").trim())) {
                throw new Fail("支付金币数量有误");
            }
            spendPoints(state, member, price, "查看联系方式");
            JsonObject purchase = new JsonObject();
            purchase.addProperty("member_id", memberId);
            purchase.addProperty("post_id", State.str(post, "id"));
            purchase.addProperty("points", String.valueOf(price));
            purchase.addProperty("time", now());
            state.insert("purchases", purchase);
            return bean;
        });

        // The share page of a post (one page here; the post id rides in the query).
        s.route("Other", "toFirendPage", req -> {
            state.member(req.p("member_id"));
            JsonObject post = post(state, req.p("post_id"));
            JsonObject bean = new JsonObject();
            bean.addProperty("url", state.pageUrl("share") + "?post_id=" + State.str(post, "id"));
            return bean;
        });

        s.route("PostMsg", "intoComplaint", req -> {
            JsonObject bean = new JsonObject();
            bean.add("list", common(state).getAsJsonArray("report_reasons").deepCopy());
            return bean;
        });

        s.route("PostMsg", "complaint", req -> {
            JsonObject member = state.member(req.p("member_id"));
            JsonObject post = post(state, req.p("post_id"));
            JsonObject reason = null;
            for (JsonElement e : common(state).getAsJsonArray("report_reasons")) {
                if (State.str(e.getAsJsonObject(), "id").equals(req.p("case_id"))) {
                    reason = e.getAsJsonObject();
                }
            }
            if (reason == null) {
                throw new Fail("请选择举报原因");
            }
            JsonObject report = new JsonObject();
            report.addProperty("member_id", State.str(member, "id"));
            report.addProperty("post_id", State.str(post, "id"));
            report.addProperty("case_id", State.str(reason, "id"));
            report.addProperty("desc", req.p("desc"));
            report.addProperty("time", now());
            state.insert("reports", report);
            return new JsonObject();
        });

        // ---------------------------------------------------------------- the owner's actions

        s.route("send", "delete", req -> {
            JsonObject post = ownPost(state, req.p("uid"), req.p("id"));
            post.addProperty("status", "0");
            return "";
        });

        s.route("send", "down", req -> {
            JsonObject post = ownPost(state, req.p("uid"), req.p("id"));
            if (!"1".equals(State.str(post, "status"))) {
                throw new Fail("该信息不在发布中");
            }
            post.addProperty("status", "2");
            return "";
        });

        s.route("send", "reach", req -> {
            JsonObject post = ownPost(state, req.p("uid"), req.p("id"));
            if (!"1".equals(State.str(post, "status"))) {
                throw new Fail("该信息不在发布中");
            }
            post.addProperty("status", "3");
            return "";
        });

        s.route("sold", "delete", req -> {
            JsonObject post = ownPost(state, req.p("uid"), req.p("id"));
            if (!"2".equals(State.str(post, "status"))) {
                throw new Fail("该信息不在已下架中");
            }
            post.addProperty("status", "0");
            return "";
        });

        // ---------------------------------------------------------------- the release form

        s.route("Category", "get_category", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : categories(state)) {
                JsonObject parent = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("id", State.str(parent, "id"));
                item.addProperty("name", State.str(parent, "name"));
                JsonArray children = new JsonArray();
                if (parent.has("_child")) {
                    for (JsonElement c : parent.getAsJsonArray("_child")) {
                        JsonObject child = new JsonObject();
                        child.addProperty("id", State.str(c.getAsJsonObject(), "id"));
                        child.addProperty("name", State.str(c.getAsJsonObject(), "name"));
                        children.add(child);
                    }
                }
                item.add("_child", children);
                list.add(item);
            }
            JsonObject bean = new JsonObject();
            bean.add("list", list);
            return bean;
        });

        // The units goods are counted in ("0" = before a category is chosen); one list for every category.
        s.route("CateUnit", "getUnit", req -> {
            String cateId = req.p("cate_id");
            if (!"0".equals(cateId) && category(state, cateId) == null) {
                throw new Fail("该分类不存在");
            }
            JsonObject bean = new JsonObject();
            bean.add("list", common(state).getAsJsonArray("units").deepCopy());
            return bean;
        });

        s.route("PostMsg", "isPay", req -> {
            int day = day(req.p("day"));
            JsonObject bean = new JsonObject();
            bean.addProperty("day_cost", String.valueOf(dayCost(state)));
            bean.addProperty("need_pay", String.valueOf(fee(state, day)));
            return bean;
        });

        // The member's default contact address for a new post.
        s.route("PostMsg", "intoPostPage", req -> {
            JsonObject member = state.member(req.p("member_id"));
            JsonObject bean = new JsonObject();
            JsonObject address = null;
            for (JsonObject a : state.where("addresses", "member_id", State.str(member, "id"))) {
                if ("1".equals(State.str(a, "is_default"))) {
                    address = a;
                }
            }
            bean.addProperty("has_address", address != null);
            if (address != null) {
                JsonObject item = new JsonObject();
                item.addProperty("id", State.str(address, "id"));
                item.addProperty("address", State.str(address, "area_info") + " " + State.str(address, "address"));
                bean.add("address", item);
            }
            return bean;
        });

        // One path, two jobs: without postMsg_id a new post (live at once for up to 7 days, otherwise waiting for its
        // fee); with postMsg_id the fee of a waiting post (a new one, or a re-listed one) is paid.
        s.route("PostMsg", "postSupply", req -> {
            JsonObject member = state.member(req.p("member_id"));
            if (!req.p("postMsg_id").isEmpty()) {
                return payFee(state, member, req);
            }
            String type = req.p("type");
            if (!"1".equals(type) && !"2".equals(type)) {
                throw new Fail("发布类型有误");
            }
            JsonObject post = new JsonObject();
            post.addProperty("member_id", State.str(member, "id"));
            post.addProperty("type", type);
            fill(state, member, post, req);
            post.addProperty("lng", req.p("lng"));
            post.addProperty("lat", req.p("lat"));
            post.addProperty("video", req.p("video"));
            post.addProperty("time", now());
            int fee = fee(state, Integer.parseInt(State.str(post, "day")));
            post.addProperty("status", fee > 0 ? "4" : "1");
            if (fee > 0) {
                post.addProperty("_fee", String.valueOf(fee));
            }
            state.insert("posts", post);
            JsonObject bean = new JsonObject();
            bean.addProperty("is_pay", fee > 0);
            bean.addProperty("has_pay_password", "1".equals(State.str(member, "pay_password")));
            bean.addProperty("be_pay_money", String.valueOf(fee));
            bean.addProperty("has_money", State.str(member, "points"));
            bean.addProperty("postMsg_id", State.str(post, "id"));
            return bean;
        });

        // An own post as the edit / re-list form shows it.
        s.route("send", "info", req -> {
            JsonObject post = ownPost(state, req.p("uid"), req.p("id"));
            JsonObject bean = new JsonObject();
            for (String field : new String[]{"title", "video", "lat", "lng", "address_detail", "cate_id", "unit_name",
                    "unit_id", "price", "price_type", "number", "address", "address_id", "day", "explain", "newoldtype"}) {
                bean.addProperty(field, State.str(post, field));
            }
            JsonArray imgs = imgs(post);
            bean.add("imges", imgs.deepCopy());
            List<String> joined = new ArrayList<>();
            imgs.forEach(e -> joined.add(e.getAsString()));
            bean.addProperty("imgs", String.join(",", joined));
            JsonObject[] cate = category(state, State.str(post, "cate_id"));
            bean.addProperty("cate_parent", cate == null ? "" : State.str(cate[0], "name"));
            bean.addProperty("cate_name", cate == null ? "" : State.str(cate[1], "name"));
            return bean;
        });

        // Saving an edited post; edit_type "2" when the video was added, replaced or removed.
        s.route("send", "edit", req -> {
            JsonObject member = state.member(req.p("uid"));
            JsonObject post = ownPost(state, req.p("uid"), req.p("id"));
            if ("0".equals(State.str(post, "status"))) {
                throw new Fail("该信息已被删除");
            }
            fill(state, member, post, req);
            post.addProperty("lng", req.p("lng"));
            post.addProperty("lat", req.p("lat"));
            if ("2".equals(req.p("edit_type"))) {
                post.addProperty("video", req.p("video"));
            }
            return new JsonObject();
        });

        // Putting a taken-down post back on sale with its (re-filled) form: up to 7 days it is live at once ("0"),
        // otherwise pay_price is due first ("1") and it stays taken down until paid.
        s.route("sold", "put", req -> {
            JsonObject member = state.member(req.p("uid"));
            JsonObject post = ownPost(state, req.p("uid"), req.p("id"));
            if (!"2".equals(State.str(post, "status"))) {
                throw new Fail("该信息不在已下架中");
            }
            fill(state, member, post, req);
            int fee = fee(state, Integer.parseInt(State.str(post, "day")));
            JsonObject bean = new JsonObject();
            if (fee > 0) {
                post.addProperty("_fee", String.valueOf(fee));
                bean.addProperty("status", "1");
                bean.addProperty("pay_price", String.valueOf(fee));
            } else {
                post.remove("_fee");
                post.addProperty("status", "1");
                post.addProperty("time", now());
                bean.addProperty("status", "0");
                bean.addProperty("pay_price", "0");
            }
            return bean;
        });

        // "1": videos are uploaded to this server (imagine/upload), not to the cloud store.
        s.route("send", "getStatus", req -> {
            JsonObject bean = new JsonObject();
            bean.addProperty("video_status", "1");
            return bean;
        });

        s.route("Qiniu", "getUploadToken", req -> {
            JsonObject bean = new JsonObject();
            // Qiniu checks an upload token's signature, and this one is unsigned, so Qiniu refuses
            // an upload made with it. A real token is signed by the server that hands it out.
            bean.addProperty("data", "stand-in-token-" + state.nextId());
            return bean;
        });

        // Images (photo0.., avatar, idcard_just, idcard_back) give one result each in part order; the release form's
        // copies of its images under "video" are then ignored. A request with video parts only saves the video.
        s.route("imagine", "upload", req -> {
            List<Req.Upload> images = new ArrayList<>();
            List<Req.Upload> videos = new ArrayList<>();
            for (Req.Upload upload : req.uploads) {
                if (upload.bytes.length == 0 || upload.fileName.isEmpty()) {
                    continue;
                }
                if ("video".equals(upload.field)) {
                    videos.add(upload);
                } else if (upload.field.startsWith("photo") || "avatar".equals(upload.field)
                        || "idcard_just".equals(upload.field) || "idcard_back".equals(upload.field)) {
                    images.add(upload);
                }
            }
            List<Req.Upload> saved = images.isEmpty() ? videos : images;
            if (saved.isEmpty()) {
                throw new Fail("请选择要上传的文件");
            }
            JsonArray result = new JsonArray();
            for (Req.Upload upload : saved) {
                result.add(state.saveUpload(upload));
            }
            JsonObject bean = new JsonObject();
            bean.add("result", result);
            return bean;
        });
    }

    // -------------------------------------------------------------------- helpers

    private static JsonObject common(State state) {
        return state.data.getAsJsonObject("common");
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** Unix seconds as the app shows a post's time. */
    private static String date(String seconds) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(seconds) * 1000));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    private static String mobile(Req req) throws Fail {
        String mobile = req.need("mobile", "手机号不能为空");
        if (!mobile.matches("1\\d{10}")) {
            throw new Fail("手机号格式错误");
        }
        return mobile;
    }

    /** password and repassword of a form that sets one. */
    private static String newPassword(Req req) throws Fail {
        String password = req.need("password", "密码不能为空");
        if (password.length() < 6) {
            throw new Fail("密码长度不能少于6个字符");
        }
        if (!password.equals(req.p("repassword").trim())) {
            throw new Fail("两次输入的密码不一致");
        }
        return password;
    }

    private static JsonObject byMobile(State state, String mobile) {
        List<JsonObject> rows = state.where("members", "mobile", mobile);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static JsonObject byOpenid(State state, String authtype, String openid) {
        JsonElement key = new JsonPrimitive(authtype + ":" + openid);
        for (JsonObject member : state.table("members").values()) {
            if (member.has("_openids") && member.getAsJsonArray("_openids").contains(key)) {
                return member;
            }
        }
        return null;
    }

    /** A frozen account ("_frozen" "1") cannot log in; the app recognises the message by "冻结". */
    private static void notFrozen(JsonObject member) throws Fail {
        if ("1".equals(State.str(member, "_frozen"))) {
            throw new Fail("该账号已被冻结，请联系客服");
        }
    }

    /** A new member with the fields of LoginBean (see the area brief) and its private login data. */
    private static JsonObject newMember(State state, String mobile, String password) {
        JsonObject m = new JsonObject();
        m.addProperty("mobile", mobile);
        m.addProperty("nickname", "用户" + mobile.substring(7));
        m.addProperty("avatar", "");
        m.addProperty("sex", "0");
        m.addProperty("birthday", "0");
        m.addProperty("entity", "");
        m.addProperty("position", "");
        m.addProperty("address_detail", "");
        m.addProperty("profile_status", "0");
        m.addProperty("pay_password", "0");
        m.addProperty("grade_id", "0");
        m.addProperty("message_count", "0");
        m.addProperty("re_status", "0");
        m.addProperty("balance", "0.00");
        JsonObject cash = new JsonObject();
        cash.addProperty("cash_money", "0.00");
        cash.addProperty("status", "0");
        m.add("cash_money_status", cash);
        m.addProperty("points", "0");
        m.addProperty("_password", password);
        m.addProperty("_pay_password", "");
        m.add("_openids", new JsonArray());
        return state.insert("members", m);
    }

    private static void checkPayPassword(JsonObject member, String payPassword) throws Fail {
        if (!"1".equals(State.str(member, "pay_password"))) {
            throw new Fail("您还未设置支付密码");
        }
        if (payPassword.isEmpty() || !payPassword.equals(State.str(member, "_pay_password"))) {
            throw new Fail("支付密码错误");
        }
    }

    /** Takes gold coins from the member and writes the gold ledger (table "gold_log", newest last). */
    private static void spendPoints(State state, JsonObject member, int points, String what) throws Fail {
        int has = Integer.parseInt(State.str(member, "points").isEmpty() ? "0" : State.str(member, "points"));
        if (has < points) {
            throw new Fail("金币不足，请先充值");
        }
        member.addProperty("points", String.valueOf(has - points));
        JsonObject log = new JsonObject();
        log.addProperty("member_id", State.str(member, "id"));
        log.addProperty("payment_name", what);
        log.addProperty("av_amount", "-" + points);
        log.addProperty("add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        log.addProperty("time", now());
        state.insert("gold_log", log);
    }

    /** A post that exists and was not deleted. */
    private static JsonObject post(State state, String id) throws Fail {
        JsonObject post = state.table("posts").get(id.trim());
        if (post == null || "0".equals(State.str(post, "status"))) {
            throw new Fail("该信息不存在或已被删除");
        }
        return post;
    }

    private static boolean owns(JsonObject member, JsonObject post) {
        return member != null && State.str(member, "id").equals(State.str(post, "member_id"));
    }

    /** The member's own post (refused for anybody else's). */
    private static JsonObject ownPost(State state, String uid, String id) throws Fail {
        JsonObject member = state.member(uid);
        JsonObject post = post(state, id);
        if (!owns(member, post)) {
            throw new Fail("无权操作该信息");
        }
        return post;
    }

    private static JsonObject favourite(State state, String memberId, String postId) {
        for (JsonObject fav : state.where("favourites", "member_id", memberId)) {
            if (State.str(fav, "post_id").equals(postId)) {
                return fav;
            }
        }
        return null;
    }

    private static JsonObject purchase(State state, String memberId, String postId) {
        for (JsonObject p : state.where("purchases", "member_id", memberId)) {
            if (State.str(p, "post_id").equals(postId)) {
                return p;
            }
        }
        return null;
    }

    /** The image URLs of a post. */
    private static JsonArray imgs(JsonObject post) {
        return post.has("imgs") ? post.getAsJsonArray("imgs") : new JsonArray();
    }

    /** The region of a post as everybody sees it; the full address is part of the paid contact. */
    private static String region(JsonObject post) {
        return State.str(post, "province") + State.str(post, "city") + State.str(post, "district");
    }

    private static JsonObject contact(JsonObject post) {
        JsonObject data = new JsonObject();
        data.addProperty("address", State.str(post, "address"));
        data.addProperty("link_phone", State.str(post, "link_phone"));
        return data;
    }

    private static String linkPoints(State state) {
        return State.str(common(state), "link_points");
    }

    private static int dayCost(State state) {
        return Integer.parseInt(State.str(common(state), "day_cost"));
    }

    private static int fee(State state, int day) {
        return day > FREE_DAYS ? (day - FREE_DAYS) * dayCost(state) : 0;
    }

    private static int day(String day) throws Fail {
        try {
            int d = Integer.parseInt(day.trim());
            if (d > 0) {
                return d;
            }
        } catch (NumberFormatException ignored) {
            // refused below
        }
        throw new Fail("请输入正确的发布时长");
    }

    /** The category tree of data.json "market"."categories" (empty while the market area has none). */
    private static JsonArray categories(State state) {
        JsonObject market = state.data.getAsJsonObject("market");
        return market != null && market.has("categories") ? market.getAsJsonArray("categories") : new JsonArray();
    }

    /** {first level, second level} of a second-level category id, or null. */
    private static JsonObject[] category(State state, String cateId) {
        for (JsonElement p : categories(state)) {
            JsonObject parent = p.getAsJsonObject();
            if (!parent.has("_child")) {
                continue;
            }
            for (JsonElement c : parent.getAsJsonArray("_child")) {
                if (State.str(c.getAsJsonObject(), "id").equals(cateId)) {
                    return new JsonObject[]{parent, c.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    /** A post as the lists under the details show it (imgs = its first image). */
    private static JsonObject listItem(State state, JsonObject post) {
        JsonObject item = new JsonObject();
        for (String field : new String[]{"id", "title", "linkname", "price", "unit_name", "newoldtype"}) {
            item.addProperty(field, State.str(post, field));
        }
        item.addProperty("address", region(post));
        JsonArray imgs = imgs(post);
        item.addProperty("imgs", imgs.size() > 0 ? imgs.get(0).getAsString() : "");
        JsonObject[] cate = category(state, State.str(post, "cate_id"));
        item.addProperty("cate_name", cate == null ? "" : State.str(cate[1], "name"));
        item.addProperty("time", date(State.str(post, "time")));
        return item;
    }

    /**
     * The form fields of a new, edited or re-listed post, checked and copied into it: the category (second level),
     * the unit, and the contact address (the member's own) with its contact data.
     */
    private static void fill(State state, JsonObject member, JsonObject post, Req req) throws Fail {
        String title = req.need("title", "请填写您需要发布的标题");
        JsonObject[] cate = category(state, req.p("cate_id"));
        if (cate == null) {
            throw new Fail("请选择您的货品分类");
        }
        String price = req.need("price", "货品价格不能为空");
        try {
            Double.parseDouble(price);
        } catch (NumberFormatException e) {
            throw new Fail("货品价格有误");
        }
        JsonObject unit = null;
        for (JsonElement u : common(state).getAsJsonArray("units")) {
            if (State.str(u.getAsJsonObject(), "id").equals(req.p("unit_id"))) {
                unit = u.getAsJsonObject();
            }
        }
        if (unit == null) {
            throw new Fail("请选择货品单位");
        }
        String number = req.need("number", "货品数量不能为空");
        JsonObject address = state.table("addresses").get(req.p("address_id"));
        if (address == null || !State.str(address, "member_id").equals(State.str(member, "id"))) {
            throw new Fail("请选择联系地址");
        }
        int day = day(req.p("day"));
        String priceType = req.p("price_type");

        post.addProperty("title", title);
        post.addProperty("cate_id", State.str(cate[1], "id"));
        post.addProperty("cate_parent_id", State.str(cate[0], "id"));
        post.addProperty("price", price);
        post.addProperty("price_type", "2".equals(priceType) ? "2" : "1");
        post.addProperty("unit_id", State.str(unit, "id"));
        post.addProperty("unit_name", State.str(unit, "name"));
        post.addProperty("number", number);
        post.addProperty("address_id", State.str(address, "id"));
        String text = State.str(address, "area_info") + State.str(address, "address");
        post.addProperty("address", text);
        post.addProperty("address_detail", text);
        post.addProperty("linkname", State.str(address, "name"));
        post.addProperty("link_phone", State.str(address, "phone"));
        post.addProperty("province", State.str(address, "province"));
        post.addProperty("city", State.str(address, "city"));
        post.addProperty("district", State.str(address, "district"));
        post.addProperty("day", String.valueOf(day));
        post.addProperty("explain", req.p("explain"));
        JsonArray imgs = new JsonArray();
        for (String img : req.p("imgs").split(",")) {
            if (!img.trim().isEmpty()) {
                imgs.add(img.trim());
            }
        }
        post.add("imgs", imgs);
        post.addProperty("newoldtype", req.p("newoldtype"));
    }

    /** The fee of a waiting post: pay_type "4" = gold coins (no payment password is sent); others stay unpaid orders. */
    private static Object payFee(State state, JsonObject member, Req req) throws Fail {
        JsonObject post = ownPost(state, State.str(member, "id"), req.p("postMsg_id"));
        String fee = State.str(post, "_fee");
        if (fee.isEmpty()) {
            throw new Fail("该信息无需支付");
        }
        if (!fee.equals(req.p("pay_money").trim())) {
            throw new Fail("支付金额有误");
        }
        String payType = req.p("pay_type");
        if ("4".equals(payType)) {
            spendPoints(state, member, Integer.parseInt(fee), "发布费用");
            post.remove("_fee");
            post.addProperty("status", "1");
            post.addProperty("time", now());
            return new JsonObject();
        }
        if (!"2".equals(payType) && !"3".equals(payType)) {
            throw new Fail("请选择支付方式");
        }
        // WeChat / Alipay: the order is created and stays unpaid (billing stand-ins never pay).
        JsonObject order = new JsonObject();
        order.addProperty("member_id", State.str(member, "id"));
        order.addProperty("post_id", State.str(post, "id"));
        order.addProperty("what", "发布费用");
        order.addProperty("amount", fee);
        order.addProperty("pay_type", payType);
        order.addProperty("status", "0");
        order.addProperty("time", now());
        state.insert("orders", order);
        JsonObject data = new JsonObject();
        // The Alipay SDK expects an order string signed by the merchant. This one carries only the
        // order id and the amount, so Alipay cannot pay it.
        data.addProperty("result", "out_trade_no=" + State.str(order, "id") + "&total_amount=" + fee);
        // A WeChat Pay app request needs the merchant's appid and a sign. With both empty, as
        // here, the WeChat SDK refuses to send the request, so the order stays unpaid.
        data.addProperty("appid", "");
        data.addProperty("partnerid", "");
        data.addProperty("prepayid", State.str(order, "id"));
        data.addProperty("noncestr", State.str(order, "id"));
        data.addProperty("timestamp", now());
        data.addProperty("package", "Sign=WXPay");
        data.addProperty("sign", "");
        JsonObject bean = new JsonObject();
        bean.add("data", data);
        return bean;
    }
}
