// Stand-in for the app's backend: in-memory state seeded from /backend/seed.json; not the real server.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** Users, sessions, captcha and SMS codes; the whole seed stays available for later endpoints. */
public class Store {
    /** A stored account, as in seed.json "users". type is "person" or "legal". */
    public static class User {
        String type;
        String mobile;
        String account;
        String password;
        String username;
        String idCard;
        String c0114Level;
        boolean party;
        String avatar;
        String creditCode;
        String legalRepresentative;
        String companyTypeCode;
        String companyTypeName;
        boolean old;
        String nation;
        /** Feedback texts this account sent, oldest first. */
        List<String> feedback = new ArrayList<>();

        boolean isPerson() {
            return "person".equals(type);
        }
    }

    /** A queue number taken at a hall (getnumber/getNumber/save); handled, then finished, by the hall's calls. */
    public static class QueueNumber {
        String userId;
        String hallId;
        String hallName;
        String deptId;
        String deptName;
        String deptCode;
        String itemId;
        String itemName;
        String itemCode;
        String ampm;
        int number;
        String date;
        String warning;
        String warningCode;
        String warningName;
        String areaCode;
        String areaName;
        String createTime;
        String handleTime;
        String finishTime;
    }

    /** The seed file as read; top-level keys beyond "users" (nations, legalTypes, later data). */
    final JsonObject seed;
    final List<User> users = new ArrayList<>();
    final Map<String, User> sessions = new ConcurrentHashMap<>();
    /** imgCode key -> captcha text. */
    final Map<String, String> captchas = new ConcurrentHashMap<>();
    /** phone + "/" + type -> SMS code. */
    final Map<String, String> sms = new ConcurrentHashMap<>();
    /** phone -> last SMS code sent. */
    final Map<String, String> lastSms = new ConcurrentHashMap<>();
    /** Queue numbers in the order taken. */
    final List<QueueNumber> numbers = new ArrayList<>();
    /** Accompanied-consultation requests (getnumber/gtAntiepidemicInfo/save): the request's fields. */
    final List<Map<String, String>> consults = new ArrayList<>();
    /** user -> ids of the news the user keeps as favourites, newest first. */
    final Map<User, List<String>> favorNews = new ConcurrentHashMap<>();
    /** ApplyApi: favoured services per user, applications (seeded from "applications"), uploaded files by attachguid. */
    final Map<User, List<ApplyApi.Favourite>> favourites = new ConcurrentHashMap<>();
    final List<ApplyApi.Project> projects = new ArrayList<>();
    final Map<String, ApplyApi.Attach> attachments = new ConcurrentHashMap<>();
    /** user -> the ids of the services chosen as "my services" (saved by api/conv/edit); absent: seed "convMine". */
    final Map<User, List<String>> convMine = new ConcurrentHashMap<>();

    Store(JsonObject seed) {
        this.seed = seed;
        Gson gson = new Gson();
        for (JsonElement e : seed.getAsJsonArray("users")) users.add(gson.fromJson(e, User.class));
    }

    static Store fromSeed() {
        try (InputStream in = Store.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) throw new IllegalStateException("/backend/seed.json not on the classpath");
            return new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    JsonArray list(String key) {
        return seed.getAsJsonArray(key);
    }

    /** Any account whose mobile, account or ID card is key. */
    synchronized User find(String key) {
        for (User u : users) if (matches(u, key)) return u;
        return null;
    }

    /** A person by mobile or ID card. */
    synchronized User person(String key) {
        for (User u : users) if (u.isPerson() && matches(u, key)) return u;
        return null;
    }

    /** A legal account by account (credit code) or mobile. */
    synchronized User legal(String key) {
        for (User u : users) if (!u.isPerson() && matches(u, key)) return u;
        return null;
    }

    synchronized void add(User u) {
        users.add(u);
    }

    private static boolean matches(User u, String key) {
        if (key == null || key.isEmpty()) return false;
        return key.equals(u.mobile) || key.equals(u.account) || key.equalsIgnoreCase(u.idCard);
    }

    /** Opens a session for u and returns its token. */
    String login(User u) {
        String tk = UUID.randomUUID().toString().replace("-", "");
        sessions.put(tk, u);
        return tk;
    }

    User session(String tk) {
        return tk == null ? null : sessions.get(tk);
    }

    void putSms(String phone, int type, String code) {
        sms.put(phone + "/" + type, code);
        lastSms.put(phone, code);
    }

    /** True if code is the SMS code of (phone, type); a matching code is used up. */
    boolean takeSms(String phone, int type, String code) {
        String key = phone + "/" + type;
        return code != null && sms.remove(key, code);
    }

    /** The seeded "my services" of a visitor who is not logged in. */
    List<String> convDefault() {
        return ids(seed.getAsJsonObject("convMine").getAsJsonArray("default"));
    }

    /** u's "my services": as last saved, else seeded under its mobile or account, else the default. */
    synchronized List<String> convMine(User u) {
        List<String> ids = convMine.get(u);
        if (ids != null) return ids;
        JsonObject seeded = seed.getAsJsonObject("convMine");
        for (String key : new String[]{u.mobile, u.account}) {
            if (key != null && seeded.has(key)) return ids(seeded.getAsJsonArray(key));
        }
        return convDefault();
    }

    synchronized void setConvMine(User u, List<String> ids) {
        convMine.put(u, new ArrayList<>(ids));
    }

    private static List<String> ids(JsonArray a) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : a) ids.add(e.getAsString());
        return ids;
    }

    /** True if key names a captcha with that text (case-insensitive); the captcha is used up either way. */
    boolean takeCaptcha(String key, String text) {
        String want = key == null ? null : captchas.remove(key);
        return want != null && want.equalsIgnoreCase(text);
    }
}
