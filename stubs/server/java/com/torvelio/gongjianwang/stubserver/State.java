/*
 * Backend stand-in: the server's in-memory state. Every record is a JsonObject whose fields are the JSON fields the
 * app's beans read; tables are kept in insertion order by id. Fixed data (categories, regions, units, banners,
 * texts...) is read once from data.json, one section per area ({"common": {...}, "market": {...}, ...}; a section
 * may hold "pages": {name: html}) (stubs/server/data.json, on the test class path).
 */
package com.torvelio.gongjianwang.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class State {
    public final String baseUrl;
    /** Fixed data from data.json. */
    public final JsonObject data;
    /** Tables by name, e.g. table("members"), each id -> record. */
    private final Map<String, Map<String, JsonObject>> tables = new HashMap<>();
    /** The SMS code last sent to each mobile (the stand-in for the SMS gateway prints it too). */
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Path uploadDir;
    private final SecureRandom random = new SecureRandom();
    private int lastId = 100;

    State(String baseUrl) throws IOException {
        this.baseUrl = baseUrl;
        try (InputStream in = State.class.getResourceAsStream("/data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        uploadDir = Files.createTempDirectory("stubserver-uploads").toRealPath();
    }

    public Map<String, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    public String nextId() {
        return String.valueOf(++lastId);
    }

    /** Stores the record under a new id (its "id" field) and returns it. */
    public JsonObject insert(String table, JsonObject record) {
        String id = nextId();
        record.addProperty("id", id);
        table(table).put(id, record);
        return record;
    }

    /** Rows of a table whose field equals the value. */
    public List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(table).values()) {
            if (value.equals(str(row, field))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The member with that id; refused when nobody is logged in or the member is unknown. */
    public JsonObject member(String uid) throws Fail {
        JsonObject m = uid == null ? null : table("members").get(uid);
        if (m == null) {
            throw new Fail("请先登录");
        }
        return m;
    }

    /** A copy of the record without its private fields (those whose name starts with "_"), to send. */
    public static JsonObject pub(JsonObject record) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> e : record.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                copy.add(e.getKey(), e.getValue());
            }
        }
        return copy;
    }

    /** Makes a random 6-digit code for the mobile, keeps it and prints it (the stand-in for the SMS gateway). */
    public String sendCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("[stand-in SMS] " + mobile + ": " + code);
        return code;
    }

    /** Refuses a code that was not the last one sent to the mobile; a used code is spent. */
    public void checkCode(String mobile, String code) throws Fail {
        if (code.isEmpty() || !code.equals(smsCodes.get(mobile))) {
            throw new Fail("验证码错误");
        }
        smsCodes.remove(mobile);
    }

    /** Keeps an uploaded file and returns {save_path, save_name}; save_path + save_name is its URL here. */
    public JsonObject saveUpload(Req.Upload upload) throws IOException {
        String name = nextId() + "_" + upload.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        Files.write(uploadDir.resolve(name), upload.bytes);
        JsonObject result = new JsonObject();
        result.addProperty("save_path", baseUrl + "uploads/");
        result.addProperty("save_name", name);
        return result;
    }

    /** The page with that name from the "pages" of one of data.json's area sections, or null. */
    public String page(String name) {
        for (Map.Entry<String, JsonElement> area : data.entrySet()) {
            JsonElement pages = area.getValue().getAsJsonObject().get("pages");
            if (pages != null && pages.getAsJsonObject().has(name)) {
                return pages.getAsJsonObject().get(name).getAsString();
            }
        }
        return null;
    }

    /** The URL under which this server serves the named page. */
    public String pageUrl(String name) {
        return baseUrl + "page/" + name;
    }

    /** Page `page` (from 1) of 10 rows. */
    public static <T> List<T> paged(List<T> rows, String page) {
        int p = 1;
        try {
            p = Math.max(1, Integer.parseInt(page.trim()));
        } catch (NumberFormatException ignored) {
            // no page sent: the first
        }
        int from = Math.min(rows.size(), (p - 1) * 10);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + 10)));
    }

    public static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    /** A field as a string, "" when absent or null. */
    public static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
