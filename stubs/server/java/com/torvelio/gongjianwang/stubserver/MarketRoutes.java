/*
 * Backend stand-in: the routes of the app's market area (see StubServer): the supply and demand homes and category
 * pages, the post lists with their filters and the keyword search (with each member's search history), the category
 * tree, the regions and cities, and the subscriptions. Fixed data: data.json "market" (categories with icons and
 * index letters, hot categories and banners per type, regions and cities with ad codes and letters, the new/used
 * words, the banner pages and the placeholder pictures, which are written to the upload folder at start).
 */
package com.torvelio.gongjianwang.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.imageio.ImageIO;

class MarketRoutes {

    static void register(StubServer s) {
        State state = s.state;
        writeImages(state);

        // ---------------------------------------------------------------- homes and lists

        // A home's header (type "1" supply, "2" demand): banners, hot first-level categories and the invite picture.
        // With parent_id, the header of that first-level category's page: its name, the banners and its children.
        s.route("HomePage", "getHome", req -> {
            String type = "2".equals(req.p("type")) ? "2" : "1";
            JsonObject bean = new JsonObject();
            JsonObject newsAd = new JsonObject();
            JsonArray rs = new JsonArray();
            for (JsonElement e : market(state).getAsJsonObject("banners").getAsJsonArray(type)) {
                JsonObject banner = e.getAsJsonObject();
                JsonObject ad = new JsonObject();
                ad.addProperty("img", image(state, State.str(banner, "img")));
                ad.addProperty("url", state.pageUrl(State.str(banner, "page")));
                ad.addProperty("jump_url", state.pageUrl(State.str(banner, "page")));
                rs.add(ad);
            }
            newsAd.add("rs", rs);
            bean.add("news_ad", newsAd);
            JsonArray hot = new JsonArray();
            if (req.p("parent_id").isEmpty()) {
                for (JsonElement id : market(state).getAsJsonObject("hot").getAsJsonArray(type)) {
                    JsonObject parent = parent(state, id.getAsString());
                    hot.add(tile(State.str(parent, "id"), State.str(parent, "name"), image(state, State.str(parent, "icon"))));
                }
                bean.addProperty("invites", image(state, State.str(market(state), "invite")));
            } else {
                JsonObject parent = parent(state, req.p("parent_id"));
                if (parent == null) {
                    throw new Fail("该分类不存在");
                }
                bean.addProperty("name", State.str(parent, "name"));
                for (JsonElement c : parent.getAsJsonArray("_child")) {
                    JsonObject child = c.getAsJsonObject();
                    hot.add(tile(State.str(child, "id"), State.str(child, "name"), image(state, State.str(parent, "icon"))));
                }
            }
            bean.add("hot_cate", hot);
            return bean;
        });

        // Every list of posts: the supply/demand lists with their filters, the homes' feeds, a category's page and
        // the keyword search. Only posts on sale and not past their listing days are listed, 10 a page.
        s.route("HomePage", "getPostByType", req -> {
            List<JsonObject> rows = new ArrayList<>();
            String city = req.p("city_name").trim();
            String areaCity = "";
            if (!req.p("areas_id").trim().isEmpty()) {
                JsonObject c = cityByCode(state, req.p("areas_id").trim());
                if (c == null) {
                    throw new Fail("该地区不存在");
                }
                areaCity = State.str(c, "name");
            }
            String cateId = req.p("cate_id").trim();
            String parentId = req.p("parent_id").trim();
            String like = req.p("like_name").trim();
            String newold = newoldWord(state, req.p("newoldtype").trim());
            for (JsonObject post : state.table("posts").values()) {
                if (!onSale(post)
                        || !req.p("type").isEmpty() && !req.p("type").equals(State.str(post, "type"))
                        || !city.isEmpty() && !city.equals(State.str(post, "city"))
                        || !areaCity.isEmpty() && !areaCity.equals(State.str(post, "city"))
                        || !cateId.isEmpty() && !cateId.equals(State.str(post, "cate_id")) && !cateId.equals(State.str(post, "cate_parent_id"))
                        || !parentId.isEmpty() && !parentId.equals(State.str(post, "cate_parent_id"))
                        || !like.isEmpty() && !State.str(post, "title").contains(like)
                        || !newold.isEmpty() && !State.str(post, "newoldtype").startsWith(newold)) {
                    continue;
                }
                rows.add(post);
            }
            if ("1".equals(req.p("order"))) {
                Comparator<JsonObject> byPrice = Comparator.comparingDouble(MarketRoutes::price);
                rows.sort("1".equals(req.p("order_type")) ? byPrice : byPrice.reversed());
            } else {
                rows.sort(newestFirst());
            }
            if (!like.isEmpty() && state.table("members").containsKey(req.p("uid"))) {
                remember(state, req.p("uid"), req.p("type"), like);
            }
            JsonObject bean = new JsonObject();
            bean.add("list", rowsOf(state, State.paged(rows, req.p("page"))));
            return bean;
        });

        // ---------------------------------------------------------------- search history

        s.route("item", "getSearchData", req -> {
            state.member(req.p("uid"));
            List<JsonObject> history = history(state, req.p("uid"), req.p("type"));
            history.sort(Comparator.comparingLong(h -> -Long.parseLong(State.str(h, "id"))));
            JsonArray list = new JsonArray();
            history.forEach(h -> list.add(State.str(h, "keyword")));
            JsonObject bean = new JsonObject();
            bean.add("list", list);
            return bean;
        });

        s.route("item", "deleteSerach", req -> {
            state.member(req.p("uid"));
            for (JsonObject h : history(state, req.p("uid"), req.p("type"))) {
                state.table("search_history").remove(State.str(h, "id"));
            }
            return "";
        });

        // ---------------------------------------------------------------- categories, regions, cities

        // Without cate_id the first-level categories; with it that category's children grouped by index letter.
        s.route("Category", "getCategory", req -> {
            JsonObject bean = new JsonObject();
            JsonArray list = new JsonArray();
            if (req.p("cate_id").trim().isEmpty()) {
                for (JsonElement e : categories(state)) {
                    JsonObject parent = e.getAsJsonObject();
                    JsonObject item = new JsonObject();
                    item.addProperty("id", State.str(parent, "id"));
                    item.addProperty("name", State.str(parent, "name"));
                    list.add(item);
                }
            } else {
                JsonObject parent = parent(state, req.p("cate_id").trim());
                if (parent == null) {
                    throw new Fail("该分类不存在");
                }
                Map<String, JsonArray> groups = new TreeMap<>();
                for (JsonElement c : parent.getAsJsonArray("_child")) {
                    JsonObject child = c.getAsJsonObject();
                    JsonObject item = new JsonObject();
                    item.addProperty("id", State.str(child, "id"));
                    item.addProperty("name", State.str(child, "name"));
                    groups.computeIfAbsent(State.str(child, "letter"), k -> new JsonArray()).add(item);
                }
                for (Map.Entry<String, JsonArray> group : groups.entrySet()) {
                    JsonObject item = new JsonObject();
                    item.addProperty("title", group.getKey());
                    item.add("data", group.getValue());
                    list.add(item);
                }
            }
            bean.add("list", list);
            return bean;
        });

        s.route("Areas", "Index", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : regions(state)) {
                JsonObject province = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("name", State.str(province, "name"));
                JsonArray cities = new JsonArray();
                for (JsonElement c : province.getAsJsonArray("_child")) {
                    JsonObject city = new JsonObject();
                    city.addProperty("name", State.str(c.getAsJsonObject(), "name"));
                    city.addProperty("ad_code", State.str(c.getAsJsonObject(), "ad_code"));
                    cities.add(city);
                }
                item.add("_child", cities);
                list.add(item);
            }
            JsonObject bean = new JsonObject();
            bean.add("list", list);
            return bean;
        });

        // Every city in index-letter order.
        s.route("index", "Allares", req -> {
            List<JsonObject> cities = new ArrayList<>();
            for (JsonElement e : regions(state)) {
                for (JsonElement c : e.getAsJsonObject().getAsJsonArray("_child")) {
                    cities.add(c.getAsJsonObject());
                }
            }
            cities.sort(Comparator.comparing(c -> State.str(c, "letter")));
            JsonArray list = new JsonArray();
            for (JsonObject c : cities) {
                list.add(c.deepCopy());
            }
            JsonObject bean = new JsonObject();
            bean.add("list", list);
            return bean;
        });

        // ---------------------------------------------------------------- subscriptions

        // Declared "get my subscription home" in the app, but the app adds a subscription with it: a city (ad code)
        // and second-level categories of one first-level category. Members only.
        s.route("Subscribe", "index", req -> {
            JsonObject member = state.member(req.p("uid"));
            if (State.str(member, "grade_id").isEmpty() || "0".equals(State.str(member, "grade_id"))) {
                throw new Fail("亲，您还未办理会员哦");
            }
            JsonObject city = cityByCode(state, req.p("city_ad_code").trim());
            if (city == null) {
                throw new Fail("请选择订阅的城市");
            }
            JsonObject sub = new JsonObject();
            sub.addProperty("member_id", State.str(member, "id"));
            sub.addProperty("province", State.str(provinceOf(state, city), "name"));
            sub.addProperty("city", State.str(city, "name"));
            sub.addProperty("city_ad_code", State.str(city, "ad_code"));
            sub.addProperty("add_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            setCategories(state, sub, req.p("cate_id"));
            sub.addProperty("_read", now());
            state.insert("subscriptions", sub);
            return "";
        });

        // The member's subscriptions, newest first; status "0" while posts came in that the member has not seen.
        s.route("Subscribe", "lists", req -> {
            JsonObject member = state.member(req.p("uid"));
            List<JsonObject> subs = state.where("subscriptions", "member_id", State.str(member, "id"));
            subs.sort(Comparator.comparingLong(sub -> -Long.parseLong(State.str(sub, "id"))));
            JsonArray result = new JsonArray();
            for (JsonObject sub : State.paged(subs, req.p("page"))) {
                JsonObject item = State.pub(sub);
                boolean unread = false;
                for (JsonObject post : matches(state, sub)) {
                    unread |= Long.parseLong(State.str(post, "time")) > Long.parseLong(State.str(sub, "_read"));
                }
                item.addProperty("status", unread ? "0" : "1");
                result.add(item);
            }
            JsonObject bean = new JsonObject();
            bean.add("result", result);
            return bean;
        });

        s.route("Subscribe", "deletes", req -> {
            JsonObject sub = ownSubscription(state, req.p("uid"), req.p("id"));
            state.table("subscriptions").remove(State.str(sub, "id"));
            return "";
        });

        // New second-level categories (of the same first-level category); the city stays.
        s.route("Subscribe", "edit", req -> {
            JsonObject sub = ownSubscription(state, req.p("uid"), req.p("id"));
            if (parentOf(state, req.p("cate_id")) != parent(state, State.str(sub, "cates_id"))) {
                throw new Fail("请选择需要订阅发布消息的二级分类");
            }
            setCategories(state, sub, req.p("cate_id"));
            return "";
        });

        // The posts on sale in the subscription's city under its categories, newest first; seen from now on.
        s.route("Subscribe", "details", req -> {
            JsonObject sub = ownSubscription(state, req.p("uid"), req.p("id"));
            List<JsonObject> rows = matches(state, sub);
            rows.sort(newestFirst());
            sub.addProperty("_read", now());
            JsonObject bean = new JsonObject();
            bean.add("list", rowsOf(state, State.paged(rows, req.p("page"))));
            return bean;
        });
    }

    // -------------------------------------------------------------------- helpers

    private static JsonObject market(State state) {
        return state.data.getAsJsonObject("market");
    }

    private static JsonArray categories(State state) {
        return market(state).getAsJsonArray("categories");
    }

    private static JsonArray regions(State state) {
        return market(state).getAsJsonArray("regions");
    }

    /** The first-level category with that id, or null. */
    private static JsonObject parent(State state, String id) {
        for (JsonElement e : categories(state)) {
            if (State.str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The first-level category of every id in the comma list, when they all share one; otherwise null. */
    private static JsonObject parentOf(State state, String cateIds) {
        JsonObject found = null;
        for (String id : cateIds.split(",")) {
            JsonObject parent = null;
            for (JsonElement e : categories(state)) {
                for (JsonElement c : e.getAsJsonObject().getAsJsonArray("_child")) {
                    if (State.str(c.getAsJsonObject(), "id").equals(id.trim())) {
                        parent = e.getAsJsonObject();
                    }
                }
            }
            if (parent == null || found != null && found != parent) {
                return null;
            }
            found = parent;
        }
        return found;
    }

    private static String categoryName(State state, String cateId) {
        for (JsonElement e : categories(state)) {
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("_child")) {
                if (State.str(c.getAsJsonObject(), "id").equals(cateId)) {
                    return State.str(c.getAsJsonObject(), "name");
                }
            }
        }
        return "";
    }

    /** Sets the subscription's categories from a comma list of second-level ids of one first-level category. */
    private static void setCategories(State state, JsonObject sub, String cateIds) throws Fail {
        JsonObject parent = parentOf(state, cateIds);
        if (parent == null) {
            throw new Fail("请选择需要订阅发布消息的二级分类");
        }
        List<String> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (String id : cateIds.split(",")) {
            if (!ids.contains(id.trim())) {
                ids.add(id.trim());
                names.add(categoryName(state, id.trim()));
            }
        }
        sub.addProperty("cates_id", State.str(parent, "id"));
        sub.addProperty("cates_name", State.str(parent, "name"));
        sub.addProperty("cate_id", String.join(",", ids));
        sub.addProperty("cate_name", String.join(",", names));
    }

    private static JsonObject cityByCode(State state, String adCode) {
        for (JsonElement e : regions(state)) {
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("_child")) {
                if (State.str(c.getAsJsonObject(), "ad_code").equals(adCode)) {
                    return c.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject provinceOf(State state, JsonObject city) {
        for (JsonElement e : regions(state)) {
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("_child")) {
                if (c == city) {
                    return e.getAsJsonObject();
                }
            }
        }
        return new JsonObject();
    }

    /** The new/used word of data.json that the filter starts with ("全新商品" -> "全新"), or "" for no filter. */
    private static String newoldWord(State state, String filter) {
        for (JsonElement word : market(state).getAsJsonArray("newold")) {
            if (!filter.isEmpty() && filter.startsWith(word.getAsString())) {
                return word.getAsString();
            }
        }
        return filter;
    }

    /** On sale ("1") and still within its listing days. */
    private static boolean onSale(JsonObject post) {
        if (!"1".equals(State.str(post, "status"))) {
            return false;
        }
        try {
            long until = Long.parseLong(State.str(post, "time")) + Long.parseLong(State.str(post, "day")) * 86400;
            return until > System.currentTimeMillis() / 1000;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static double price(JsonObject post) {
        try {
            return Double.parseDouble(State.str(post, "price"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Comparator<JsonObject> newestFirst() {
        return Comparator.comparingLong((JsonObject post) -> Long.parseLong(State.str(post, "time")))
                .thenComparingLong(post -> Long.parseLong(State.str(post, "id"))).reversed();
    }

    /** The posts on sale that a subscription matches: its city and one of its second-level categories. */
    private static List<JsonObject> matches(State state, JsonObject sub) {
        List<String> ids = Arrays.asList(State.str(sub, "cate_id").split(","));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject post : state.table("posts").values()) {
            if (onSale(post) && State.str(sub, "city").equals(State.str(post, "city"))
                    && ids.contains(State.str(post, "cate_id"))) {
                rows.add(post);
            }
        }
        return rows;
    }

    private static JsonObject ownSubscription(State state, String uid, String id) throws Fail {
        JsonObject member = state.member(uid);
        JsonObject sub = state.table("subscriptions").get(id.trim());
        if (sub == null || !State.str(sub, "member_id").equals(State.str(member, "id"))) {
            throw new Fail("该订阅不存在");
        }
        return sub;
    }

    /** List rows as the supply/demand lists show them. */
    private static JsonArray rowsOf(State state, List<JsonObject> posts) {
        JsonArray list = new JsonArray();
        for (JsonObject post : posts) {
            JsonObject row = new JsonObject();
            row.addProperty("id", State.str(post, "id"));
            JsonArray imgs = post.has("imgs") ? post.getAsJsonArray("imgs") : new JsonArray();
            row.addProperty("imgs", imgs.size() > 0 ? imgs.get(0).getAsString() : "");
            row.addProperty("title", State.str(post, "title"));
            row.addProperty("address", State.str(post, "address"));
            row.addProperty("linkname", State.str(post, "linkname"));
            row.addProperty("cate_name", categoryName(state, State.str(post, "cate_id")));
            row.addProperty("price", State.str(post, "price"));
            row.addProperty("unit_name", State.str(post, "unit_name"));
            row.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm")
                    .format(new Date(Long.parseLong(State.str(post, "time")) * 1000)));
            row.addProperty("newoldtype", State.str(post, "newoldtype"));
            list.add(row);
        }
        return list;
    }

    private static JsonObject tile(String id, String name, String img) {
        JsonObject tile = new JsonObject();
        tile.addProperty("id", id);
        tile.addProperty("name", name);
        tile.addProperty("default_img", img);
        return tile;
    }

    /** The member's search history of one type (table "search_history"). */
    private static List<JsonObject> history(State state, String uid, String type) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject h : state.where("search_history", "member_id", uid)) {
            if (State.str(h, "type").equals(type)) {
                rows.add(h);
            }
        }
        return rows;
    }

    /** Keeps a searched keyword as the member's newest of that type (once: an older entry is dropped). */
    private static void remember(State state, String uid, String type, String keyword) {
        for (JsonObject h : history(state, uid, type)) {
            if (State.str(h, "keyword").equals(keyword)) {
                state.table("search_history").remove(State.str(h, "id"));
            }
        }
        JsonObject h = new JsonObject();
        h.addProperty("member_id", uid);
        h.addProperty("type", type);
        h.addProperty("keyword", keyword);
        state.insert("search_history", h);
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** The URL of a placeholder picture of data.json "market"."images". */
    private static String image(State state, String name) {
        return state.baseUrl + "uploads/" + name;
    }

    /** Writes the placeholder pictures (one solid shape each) into the upload folder, where they are served. */
    private static void writeImages(State state) {
        for (JsonElement e : market(state).getAsJsonArray("images")) {
            JsonObject spec = e.getAsJsonObject();
            int w = spec.get("w").getAsInt();
            int h = spec.get("h").getAsInt();
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(Integer.parseInt(State.str(spec, "color"), 16)));
            if (spec.get("circle").getAsBoolean()) {
                g.fillOval(0, 0, w, h);
            } else {
                g.fillRect(0, 0, w, h);
            }
            g.dispose();
            try {
                ImageIO.write(img, "png", state.uploadDir.resolve(State.str(spec, "name")).toFile());
            } catch (IOException ex) {
                throw new IllegalStateException(ex);
            }
        }
    }
}
