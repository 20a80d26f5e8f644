/* Backend stand-in: the routes of the app's entrance area (welcome, app update, location) (see StubServer). */
package com.torvelio.gongjianwang.stubserver;

import com.google.gson.JsonObject;

class EntranceRoutes {
    static void register(StubServer s) {
        State state = s.state;

        // App start statistic (WelcomeActivity): one visit record; uid is "" before the first login.
        s.route("HomePage", "browse", req -> {
            JsonObject visit = new JsonObject();
            visit.addProperty("uid", req.p("uid"));
            visit.addProperty("lng", req.p("lng"));
            visit.addProperty("lat", req.p("lat"));
            visit.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
            state.insert("visits", visit);
            return "";
        });

        // Latest version (MainActivity's update check): data.json "entrance"."version"; the installer is a page here.
        s.route("Member", "verison", req -> {
            JsonObject version = state.data.getAsJsonObject("entrance").getAsJsonObject("version");
            JsonObject bean = new JsonObject();
            bean.addProperty("version_update", State.str(version, "version_update"));
            bean.addProperty("size", State.str(version, "size"));
            bean.addProperty("site_name", State.str(version, "site_name"));
            bean.addProperty("download_link", state.pageUrl(State.str(version, "download_page")));
            return bean;
        });

        // The located region "province-city-district" of the logged-in member; nothing located yet keeps the old one.
        s.route("Member", "address", req -> {
            JsonObject member = state.member(req.p("uid"));
            String addressDetail = req.p("address_detail").trim();
            if (!addressDetail.isEmpty()) {
                member.addProperty("address_detail", addressDetail);
            }
            return "";
        });
    }
}
