// Stands in for the app's backend, the server behind app/core/ApiService, which can't be had: every endpoint
// ApiService declares, answered from stubs/server/data (catalogue.json, images/) and from users, sessions,
// coins, credits, spins, history and reward requests kept in memory. Every API request must carry the query
// value data = B + "." + S (B: URL-safe base64 of the app's JSON context; S: hex HMAC-SHA256 of B keyed with the
// Authorization header), and requests for a user "Authorization: Bearer <session>" from login.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {

    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final Path dir;
    private final JsonObject cat;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Set<String> otpVerified = new HashSet<>();
    private final List<Entry> history = new ArrayList<>();
    private final List<Entry> rewards = new ArrayList<>();
    private final Map<String, Canned> canned = new HashMap<>();

    /** Starts a server on 127.0.0.1 (port 0: a free one) with the data in stubs/server/data. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port, Paths.get("stubs/server/data"));
    }

    /** The base URL the app's api.base.url takes, e.g. http://127.0.0.1:41234/ */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The OTP that reset-password last issued for this email and verify-otp has not used yet, or null. */
    public synchronized String otp(String email) {
        User u = byEmail(email);
        return u == null ? null : otps.get(u.id);
    }

    /** The next request to this endpoint (e.g. "quizby") gets this HTTP status and JSON body instead of its reply. */
    public synchronized void replyNext(String endpoint, int code, String json) {
        canned.put(endpoint, new Canned(code, json));
    }

    private StubServer(int port, Path dir) throws IOException {
        this.dir = dir;
        try (Reader r = Files.newBufferedReader(dir.resolve("catalogue.json"))) {
            cat = JsonParser.parseReader(r).getAsJsonObject();
        }
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    private void routes() {
        on("POST", "login", 0, this::login);
        on("POST", "signup", 0, this::signup);
        on("POST", "reset-password", 0, this::resetPassword);
        on("POST", "verify-otp", 0, this::verifyOtp);
        on("POST", "update_password", 0, this::updatePassword);
        on("GET", "abouts", 0, q -> cat.get("abouts"));
        on("GET", "offers", 0, q -> listing(cat.getAsJsonArray("offers"), " offers"));
        on("GET", "redeemcat", 0, q -> listing(cat.getAsJsonArray("redeemcat"), " categories"));
        on("GET", "packages", 0, q -> listing(cat.getAsJsonArray("packages"), " packages"));
        on("GET", "game", 0, q -> data(list(cat.getAsJsonArray("game"))));
        on("GET", "rewardsbyid", 1, q -> data(list(cat.getAsJsonObject("rewardsbyid").getAsJsonArray(q.path[0]))));
        on("GET", "apps", 1, q -> map("status", 1, "data", open(q.user(0), "app", cat.getAsJsonArray("apps"))));
        on("GET", "video", 1, q -> result(open(q.user(0), "video", cat.getAsJsonArray("video"))));
        on("GET", "quizby", 1, q -> result(list(cat.getAsJsonArray("quizby"))));
        on("GET", "web_new", 2, q -> result(open(q.user(0), "web", cat.getAsJsonObject("web_new").getAsJsonArray(q.path[1]))));
        on("GET", "cr_video", 2, q -> credit(q.user(0), "video", find(cat.getAsJsonArray("video"), q.path[1]), "point"));
        on("GET", "credit_quiz", 2, q -> credit(q.user(0), "quiz", find(cat.getAsJsonArray("quizby"), q.path[1]), "coin"));
        on("GET", "cr_app", 2, q -> credit(q.user(0), "app", find(cat.getAsJsonArray("apps"), q.path[1]), "points"));
        on("GET", "cr_web", 2, q -> credit(q.user(0), "web", findWeb(q.path[1]), "point"));
        on("GET", "cr_game", 2, q -> credit(q.user(0), "game", find(cat.getAsJsonArray("game"), q.path[1]), null));
        on("GET", "cr_daily", 1, this::creditDaily);
        on("GET", "checkspin", 1, q -> map("success", 1, "count", spinsToday(q.user(0)), "spinlimit", setting("spin_limit")));
        on("GET", "cr_spin", 2, this::creditSpin);
        on("GET", "user_coin", 1, q -> map("status", 1, "message", String.valueOf(q.user(0).coins)));
        on("GET", "history", 2, q -> data(entries(history, q.user(0))));
        on("GET", "rewards", 1, q -> data(entries(rewards, q.user(0))));
        on("POST", "reward-request", 0, this::rewardRequest);
        on("GET", "refers", 0, this::refers);
        on("GET", "Collect_Refer", 0, this::collectRefer);
        on("GET", "UpdateTransInfo", 0, q -> {
            User u = q.user();
            return u.packInfo == null ? credited(0, "No subscription on record") : credited(1, u.packInfo);
        });
        on("GET", "update_trans", 0, q -> {
            User u = q.user();
            if (u.packInfo == null) return credited(0, "No subscription on record");
            // the store no longer confirms the package held here: it ends
            u.packInfo = null;
            u.mreward = null;
            return credited(1, "Subscription updated");
        });
    }

    // ---- accounts

    private Object login(Req q) {
        User u = byEmail(q.get("email"));
        if (u == null || !u.password.equals(q.raw("password")))
            return map("response", 401, "message", "Invalid email or password");
        String session = hex(16);
        sessions.put(session, u);
        String auth = b64(b64(session + u.pushToken));
        return map("response", 201, "message", "Login successful", "WkdWMmFXTmxYMmxr", auth,
                "user", map("cust_id", u.id, "email", u.email, "phone", u.phone, "name", u.name,
                        "refferal_id", u.referCode, "token", u.pushToken, "pack_info", u.packInfo, "mreward", u.mreward));
    }

    private Object signup(Req q) {
        String name = q.get("name"), email = q.get("email"), password = q.raw("password"), code = q.get("refferal_id");
        if (name.isEmpty() || email.isEmpty() || password.isEmpty())
            return map("response", 422, "message", "Name, email and password are required");
        if (byEmail(email) != null)
            return map("response", 409, "message", "This email is already registered");
        User referrer = users.values().stream().filter(x -> x.referCode.equalsIgnoreCase(code)).findFirst().orElse(null);
        if (!code.isEmpty() && referrer == null)
            return map("response", 404, "message", "Unknown referral code");
        User u = new User();
        u.id = String.valueOf(users.size() + 1);
        u.name = name;
        u.email = email;
        u.phone = q.get("phone");
        u.password = password;
        u.pushToken = q.get("token");
        do u.referCode = "R" + hex(3).toUpperCase();
        while (users.values().stream().anyMatch(x -> x.referCode.equals(u.referCode)));
        users.put(u.id, u);
        if (referrer != null) {
            referrer.referrals++;
            pay(referrer, setting("refer_bonus"), "Referral bonus: " + name);
        }
        return map("response", 201, "message", "Account created");
    }

    private Object resetPassword(Req q) {
        User u = byEmail(q.get("email"));
        if (u == null) return bonus(0, "No account with this email");
        otps.put(u.id, String.format("%06d", random.nextInt(1_000_000)));
        otpVerified.remove(u.id);
        return bonus(1, "An OTP was sent to " + u.email);
    }

    private Object verifyOtp(Req q) {
        User u = byEmail(q.get("email"));
        if (u == null || !q.get("otp").equals(otps.get(u.id))) return bonus(0, "Invalid OTP");
        otps.remove(u.id);
        otpVerified.add(u.id);
        return bonus(1, "OTP verified");
    }

    private Object updatePassword(Req q) {
        User u = byEmail(q.get("email"));
        if (u == null || !otpVerified.contains(u.id)) return bonus(0, "Verify the OTP first");
        if (q.raw("password").isEmpty()) return bonus(0, "Enter a new password");
        otpVerified.remove(u.id);
        u.password = q.raw("password");
        return bonus(1, "Password updated");
    }

    // ---- coins

    private Object credit(User u, String kind, JsonObject item, String pointsKey) {
        if (item == null) return credited(0, "No such " + kind);
        String id = item.get("id").getAsString();
        if (!u.done.add(kind + ":" + id)) return credited(0, "Already credited");
        int points = pointsKey == null ? setting(kind + "_points") : item.get(pointsKey).getAsInt();
        pay(u, points, Character.toUpperCase(kind.charAt(0)) + kind.substring(1) + " #" + id);
        return credited(1, "You earned " + points + " coins");
    }

    private Object creditDaily(Req q) {
        User u = q.user(0);
        if (!u.done.add("daily:" + LocalDate.now())) return credited(0, "Daily bonus already collected today");
        pay(u, setting("daily_points"), "Daily bonus");
        return credited(1, "You earned " + setting("daily_points") + " coins");
    }

    private Object creditSpin(Req q) {
        User u = q.user(0);
        JsonObject wheel = cat.getAsJsonObject("abouts").getAsJsonArray("spin").get(0).getAsJsonObject();
        boolean prize = false;
        for (int i = 1; i <= 8; i++) prize |= wheel.get("position" + i).getAsString().equals(q.path[1]);
        if (!prize) return credited(0, "Not a prize of the wheel");
        if (spinsToday(u) >= setting("spin_limit")) return credited(0, "No spins left today");
        u.spins++;
        pay(u, Integer.parseInt(q.path[1]), "Spin wheel");
        return credited(1, "You won " + q.path[1] + " coins");
    }

    private int spinsToday(User u) {
        String today = LocalDate.now().toString();
        if (!today.equals(u.spinDay)) {
            u.spinDay = today;
            u.spins = 0;
        }
        return u.spins;
    }

    private Object rewardRequest(Req q) {
        User u = q.user();
        if (!u.id.equals(q.get("user_id"))) throw new Fail(403, "forbidden");
        if (q.get("mobile").isEmpty()) return credited(0, "Enter your account id");
        JsonObject item = null;
        for (Map.Entry<String, JsonElement> c : cat.getAsJsonObject("rewardsbyid").entrySet())
            for (JsonElement e : c.getValue().getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                if (str(o, "title").equals(q.get("orginal_amount")) && str(o, "pointvalue").equals(q.get("type"))
                        && str(o, "points").equals(q.get("amount"))) item = o;
            }
        if (item == null) return credited(0, "No such reward");
        int cost = item.get("points").getAsInt();
        if (u.coins < cost) return credited(0, "You need " + cost + " coins for " + str(item, "title"));
        u.coins -= cost;
        history.add(new Entry(u, "Reward: " + str(item, "title"), "debit", cost));
        rewards.add(new Entry(u, str(item, "title") + " to " + q.get("mobile") + " (pending)", "debit", cost));
        return credited(1, "Your request for " + str(item, "title") + " has been received");
    }

    /** All of the user's entries, newest first. */
    private List<Object> entries(List<Entry> all, User u) {
        List<Object> mine = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            Entry e = all.get(i);
            if (e.user == u)
                mine.add(map("id", String.valueOf(e.id), "remarks", e.remarks, "type", e.type, "date", e.date,
                        "amount", String.valueOf(e.amount)));
        }
        return mine;
    }

    private Object refers(Req q) {
        User u = q.user();
        List<Object> rows = new ArrayList<>();
        for (JsonElement e : cat.getAsJsonArray("refers")) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.addProperty("userid", u.id);
            if (u.done.contains("refer:" + str(row, "id"))) row.addProperty("task_id", str(row, "id"));
            rows.add(row);
        }
        // message: the user's referral count, which the milestones are measured against
        return map("success", 1, "message", String.valueOf(u.referrals), "data", rows);
    }

    private Object collectRefer(Req q) {
        User u = q.user();
        JsonObject m = find(cat.getAsJsonArray("refers"), q.data.has("referral_id") ? str(q.data, "referral_id") : "");
        if (m == null) return credited(0, "No such referral reward");
        if (u.referrals < m.get("required_refer").getAsInt())
            return credited(0, "Invite " + str(m, "required_refer") + " friends first");
        if (!u.done.add("refer:" + str(m, "id"))) return credited(0, "Already collected");
        pay(u, m.get("win_coin").getAsInt(), "Referral reward: " + str(m, "title"));
        return credited(1, "You received " + str(m, "win_coin") + " coins");
    }

    private void pay(User u, int points, String remarks) {
        u.coins += points;
        history.add(new Entry(u, remarks, "credit", points));
    }

    // ---- catalogue

    private int setting(String name) {
        return cat.getAsJsonObject("settings").get(name).getAsInt();
    }

    /** The items of a per-user list the user has not been credited for yet. */
    private List<Object> open(User u, String kind, JsonArray items) {
        List<Object> left = new ArrayList<>();
        for (Object o : list(items))
            if (!u.done.contains(kind + ":" + str((JsonObject) o, "id"))) left.add(o);
        return left;
    }

    private static JsonObject find(JsonArray items, String id) {
        for (Object o : list(items))
            if (str((JsonObject) o, "id").equals(id)) return (JsonObject) o;
        return null;
    }

    private JsonObject findWeb(String id) {
        JsonObject found = null;
        for (String c : cat.getAsJsonObject("web_new").keySet())
            if (found == null) found = find(cat.getAsJsonObject("web_new").getAsJsonArray(c), id);
        return found;
    }

    private static List<Object> list(JsonArray items) {
        List<Object> l = new ArrayList<>();
        if (items != null) items.forEach(l::add);
        return l;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    // ---- replies: null values are left out, so empty lists reach the app as a missing "data"

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Object data(List<Object> l) {
        return map("data", l.isEmpty() ? null : l);
    }

    private static Object result(List<Object> l) {
        return map("success", l.isEmpty() ? 0 : 1, "data", l.isEmpty() ? null : l);
    }

    private static Object listing(JsonArray items, String what) {
        List<Object> l = list(items);
        return map("success", l.isEmpty() ? 0 : 1, "message", l.size() + what, "data", l.isEmpty() ? null : l);
    }

    private static Object credited(int success, String text) {
        return map("success", success, "data", text);
    }

    private static Object bonus(int status, String message) {
        return map("status", status, "message", message);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    private static String b64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(UTF_8));
    }

    private User byEmail(String email) {
        return users.values().stream().filter(u -> u.email.equalsIgnoreCase(email.trim())).findFirst().orElse(null);
    }

    // ---- HTTP

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object body;
        try {
            synchronized (this) {
                body = dispatch(ex);
            }
            if (body instanceof Canned c) {
                code = c.code();
                body = JsonParser.parseString(c.json());
            }
        } catch (Fail f) {
            code = f.code;
            body = map("message", f.getMessage());
        } catch (RuntimeException e) {
            code = 500;
            body = map("message", String.valueOf(e));
        }
        byte[] bytes = body instanceof byte[] ? (byte[]) body : GSON.toJson(body).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", body instanceof byte[] ? "image/png" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object dispatch(HttpExchange ex) {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/images/")) {
            Path images = dir.resolve("images").normalize(), file = images.resolve(path.substring(8)).normalize();
            try {
                if (file.startsWith(images) && Files.isRegularFile(file)) return Files.readAllBytes(file);
            } catch (IOException ignored) {
            }
            throw new Fail(404, "not found");
        }
        String[] parts = path.startsWith("/api/v1/") ? path.substring(8).split("/", -1) : new String[]{""};
        Endpoint e = endpoints.get(parts[0]);
        if (e == null || parts.length != e.params + 1) throw new Fail(404, "not found");
        if (!e.method.equals(ex.getRequestMethod())) throw new Fail(405, "method not allowed");
        Canned c = canned.remove(parts[0]);
        if (c != null) return c;
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null)
            for (String p : raw.split("&")) {
                int i = p.indexOf('=');
                query.put(URLDecoder.decode(i < 0 ? p : p.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(p.substring(i + 1), UTF_8));
            }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        return e.route.serve(new Req(Arrays.copyOfRange(parts, 1, parts.length), query, signed(query.get("data"), auth == null ? "" : auth), auth));
    }

    /** The signed context B.S: S must be the hex HMAC-SHA256 of B keyed with the Authorization value. */
    private static JsonObject signed(String data, String key) {
        int dot = data == null ? -1 : data.lastIndexOf('.');
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            // HMAC pads its key with zeros, so one zero byte is the empty key, which SecretKeySpec refuses
            mac.init(new SecretKeySpec(key.isEmpty() ? new byte[1] : key.getBytes(UTF_8), "HmacSHA256"));
            if (dot > 0 && HexFormat.of().formatHex(mac.doFinal(data.substring(0, dot).getBytes(UTF_8))).equals(data.substring(dot + 1)))
                return JsonParser.parseString(new String(Base64.getUrlDecoder().decode(data.substring(0, dot)), UTF_8)).getAsJsonObject();
        } catch (GeneralSecurityException | RuntimeException ignored) {
        }
        throw new Fail(403, "bad signature");
    }

    private void on(String method, String name, int params, Route route) {
        endpoints.put(name, new Endpoint(method, params, route));
    }

    private interface Route {
        Object serve(Req q);
    }

    private record Endpoint(String method, int params, Route route) {
    }

    private record Canned(int code, String json) {
    }

    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final class Req {
        final String[] path;
        final Map<String, String> query;
        final JsonObject data;
        final String auth;

        Req(String[] path, Map<String, String> query, JsonObject data, String auth) {
            this.path = path;
            this.query = query;
            this.data = data;
            this.auth = auth;
        }

        String raw(String key) {
            return query.getOrDefault(key, "");
        }

        String get(String key) {
            return raw(key).trim();
        }

        /** The session's user: "Authorization: Bearer <session>". */
        User user() {
            User u = auth != null && auth.startsWith("Bearer ") ? sessions.get(auth.substring(7)) : null;
            if (u == null) throw new Fail(401, "unauthorized");
            return u;
        }

        /** The session's user, who must be the one path segment i names. */
        User user(int i) {
            User u = user();
            if (!u.id.equals(path[i])) throw new Fail(403, "forbidden");
            return u;
        }
    }

    private static final class User {
        String id, name, email, phone, password, referCode, pushToken, packInfo, mreward, spinDay;
        int coins, referrals, spins;
        /** Credited items ("video:1"), collected daily bonuses ("daily:2024-01-10") and referral rewards ("refer:1"). */
        final Set<String> done = new HashSet<>();
    }

    private int lastEntry;

    private final class Entry {
        final int id = ++lastEntry;
        final User user;
        final String remarks, type, date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        final int amount;

        Entry(User user, String remarks, String type, int amount) {
            this.user = user;
            this.remarks = remarks;
            this.type = type;
            this.amount = amount;
        }
    }
}
