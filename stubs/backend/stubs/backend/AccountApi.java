// Stand-in for the app's backend (placeholder hosts such as www.backend.example), used by tests
// and the start command. Settings and workbench: the profile (read, update), account deletion,
// feedback, the workbench figures (computed from the other stand-ins' data, read through their
// own endpoints with the caller's token), the app version check and the APK it names, and the
// mini-program code image. Request fields and reply keys follow app/api (ProfileCall,
// UpdateProfile, DeleteAccountRequest, SubmitFeedback, DashboardStatsRequest) and
// app/update (UpdateChecker, ApkDownloader).
package stubs.backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;
import stubs.backend.Router.HttpError;
import stubs.backend.Router.Req;
import stubs.backend.Store.User;

public final class AccountApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    /** Profile fields the login data does not hold, per user id. */
    static final class Profile {
        String shopName, shopAddress, wechatOpenid;
        final String createdAt = LocalDateTime.now().format(TIME);
    }

    private final Store store;
    private final Map<Integer, Profile> profiles = new LinkedHashMap<>();
    /** Feedback received, in order: {id, userId, content, contact_info, created_at}. */
    public final List<Map<String, Object>> feedbacks = new ArrayList<>();

    public AccountApi(Store store) { this.store = store; }

    public void register(Router r) {
        r.on("GET", "/api/users/profile", this::profile)
         .on("POST", "/api/users/profile", this::updateProfile)
         .on("PUT", "/api/users/profile", this::updateProfile)
         .on("POST", "/api/users/account/delete", this::deleteAccount)
         .on("POST", "/api/feedbacks", this::feedback)
         .on("GET", "/api/dashboard/stats", (Router.Unlocked) this::stats)
         .on("GET", "/api/app/version/check", this::versionCheck)
         .on("GET", "/api/app/download/{file}", this::download)
         .on("GET", "/api/app/miniprogram-code", this::miniProgramCode);
    }

    private Profile extra(User u) { return profiles.computeIfAbsent(u.id, k -> new Profile()); }

    /** GET (token) -> {success, data:{id, phone, nickname, shopName, shopAddress, createdAt, status, wechatOpenid}}. */
    Object profile(Req req) {
        User u = req.requireUser();
        Profile p = extra(u);
        return Json.obj("success", true, "data", Json.obj("id", u.id, "phone", u.phone, "nickname", u.nickname,
                "shopName", p.shopName, "shopAddress", p.shopAddress, "createdAt", p.createdAt, "status", 1,
                "wechatOpenid", p.wechatOpenid));
    }

    /** POST/PUT {nickname?, shopName?, shopAddress?} (token): changes the fields sent -> {success, message}. */
    Object updateProfile(Req req) {
        User u = req.requireUser();
        Profile p = extra(u);
        if (req.body.containsKey("nickname")) {
            if (req.str("nickname").length() < 2) throw new HttpError(400, "昵称至少2个字符");
            u.nickname = req.str("nickname");
        }
        if (req.body.containsKey("shopName")) p.shopName = req.str("shopName");
        if (req.body.containsKey("shopAddress")) p.shopAddress = req.str("shopAddress");
        return AuthApi.ok("保存成功");
    }

    /** POST {password, confirmation:"DELETE"} (token): removes the user and its tokens -> {success, message}. */
    Object deleteAccount(Req req) {
        User u = req.requireUser();
        if (!"DELETE".equals(req.str("confirmation"))) throw new HttpError(400, "请输入 DELETE 以确认");
        if (u.password == null) throw new HttpError(400, "该账号未设置密码，请先设置密码");
        if (!u.password.equals(req.str("password"))) throw new HttpError(400, "密码错误");
        store.users.remove(u.phone);
        store.tokens.values().removeIf(u.phone::equals);
        store.vip.remove(u.phone);
        profiles.remove(u.id);
        return AuthApi.ok("账号已注销");
    }

    /** POST {content, contact_info?} (token) -> {success, message, data:{id, created_at}}. */
    Object feedback(Req req) {
        User u = req.requireUser();
        if (req.str("content").isEmpty()) throw new HttpError(400, "请输入反馈内容");
        Map<String, Object> f = Json.obj("id", feedbacks.size() + 1, "userId", u.id, "content", req.str("content"),
                "contact_info", req.str("contact_info"), "created_at", LocalDateTime.now().format(TIME));
        feedbacks.add(f);
        return Json.obj("success", true, "message", "感谢您的反馈", "data", Json.obj("id", f.get("id"), "created_at", f.get("created_at")));
    }

    /**
     * GET (token) -> {success, data:{totalPhotos, todayPhotos, totalClients, todayClients, totalChecks, todayChecks,
     * totalAssessments, todayAssessments, totalServices, todayServices, monthServiceAmount, monthServiceCount,
     * latestClientId?}}: counted from the caller's records as the other endpoints list them (so it runs without
     * the store's lock; an endpoint that is not served counts 0).
     */
    Object stats(Req req) {
        req.requireUser();
        String base = "http://127.0.0.1:" + req.exchange.getLocalAddress().getPort(), token = req.token();
        String today = LocalDate.now().toString();
        List<Map<String, Object>> photos = list(base + "/api/photos/my-photos?page=1&limit=100000", token);
        List<Map<String, Object>> clients = list(base + "/api/clients?limit=100000&offset=0", token);
        List<Map<String, Object>> checks = list(base + "/api/health-check-reports?page=1&pageSize=100000", token);
        List<Map<String, Object>> assessments = list(base + "/api/assessment/my/list?page=1&limit=100000", token);
        // The service figures are the services tab's own: voided records left out, actual amounts summed.
        Object services = data(base + "/api/services/stats", token);
        Map<String, Object> data = Json.obj("totalPhotos", photos.size(), "todayPhotos", count(photos, today),
                "totalClients", clients.size(), "todayClients", count(clients, today),
                "totalChecks", checks.size(), "todayChecks", count(checks, today),
                "totalAssessments", assessments.size(), "todayAssessments", count(assessments, today),
                "totalServices", figure(services, "total", "totalCount"), "todayServices", figure(services, "today", "todayCount"),
                "monthServiceAmount", figure(services, "month", "monthAmount"), "monthServiceCount", figure(services, "month", "monthCount"));
        Map<String, Object> latest = null;
        for (Map<String, Object> c : clients) if (latest == null || date(c).compareTo(date(latest)) > 0) latest = c;
        if (latest != null && latest.get("id") != null) data.put("latestClientId", latest.get("id"));
        return Json.obj("success", true, "data", data);
    }

    /** GET ?platform&versionCode -> data {latestVersionCode, ...} when the store holds a newer version, else data null. */
    Object versionCheck(Req req) {
        int sent;
        try { sent = Integer.parseInt(req.query.getOrDefault("versionCode", "0")); } catch (NumberFormatException e) { sent = 0; }
        if (store.appVersionCode <= sent || store.appApk == null) return Json.obj("success", true, "message", "已是最新版本", "data", null);
        return Json.obj("success", true, "data", Json.obj("latestVersionCode", store.appVersionCode,
                "latestVersionName", store.appVersionName, "updateLog", store.appUpdateLog, "minSupportedVersionCode", 1,
                "downloadUrl", "https://www.appvendor.example/api/app/download/mxjpad-" + store.appVersionCode + ".apk"));
    }

    /** GET the APK named by the version check (bytes with their length, so the app can show progress). */
    Object download(Req req) {
        if (store.appApk == null || !req.params.get("file").equals("mxjpad-" + store.appVersionCode + ".apk")) {
            throw new HttpError(404, "文件不存在");
        }
        req.exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        return store.appApk.clone();
    }

    /** GET -> a PNG: the mini-program code card (a drawn pattern with the app's site address). */
    Object miniProgramCode(Req req) throws Exception {
        BufferedImage img = new BufferedImage(210, 210, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 210, 210);
        g.setColor(Color.BLACK);
        byte[] seed = "www.app-site.example/miniprogram".getBytes(StandardCharsets.UTF_8);
        for (int y = 0; y < 21; y++) {
            for (int x = 0; x < 21; x++) {
                boolean finder = (x < 7 || x > 13) && y < 7 || x < 7 && y > 13;
                boolean on = finder ? (x % 20 == 0 || x % 20 == 6 || y % 20 == 0 || y % 20 == 6 || x % 14 >= 2 && x % 14 <= 4 && y % 14 >= 2 && y % 14 <= 4)
                        : ((seed[(x * 21 + y) % seed.length] >> ((x + y) % 7)) & 1) == 1;
                if (on) g.fillRect(x * 10, y * 10, 10, 10);
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        req.exchange.getResponseHeaders().set("Content-Type", "image/png");
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- helpers

    /** The "data" an endpoint answers for the token; null on failure. */
    private static Object data(String url, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
            if (c.getResponseCode() != 200) return null;
            try (InputStream in = c.getInputStream()) {
                return ((Map<?, ?>) Json.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8))).get("data");
            }
        } catch (Exception e) {
            return null; // not served (yet) or not JSON
        }
    }

    /** The records an endpoint lists for the token (data as array, or data.list/items/records/...); empty on failure. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(String url, String token) {
        List<Map<String, Object>> result = new ArrayList<>();
        Object data = data(url, token);
        if (data instanceof Map) {
            Map<String, Object> m = (Map<String, Object>) data;
            for (String key : new String[] {"list", "items", "records", "photos", "reports", "data", "rows"}) {
                if (m.get(key) instanceof List) { data = m.get(key); break; }
            }
        }
        if (data instanceof List) for (Object o : (List<Object>) data) if (o instanceof Map) result.add((Map<String, Object>) o);
        return result;
    }

    /** One figure of the services stats, data.group.key; 0 when absent. */
    private static Number figure(Object stats, String group, String key) {
        Object g = stats instanceof Map ? ((Map<?, ?>) stats).get(group) : null;
        Object v = g instanceof Map ? ((Map<?, ?>) g).get(key) : null;
        return v instanceof Number ? (Number) v : 0;
    }

    /** The record's date text (service date, else creation time), "" when it has none. */
    private static String date(Map<String, Object> r) {
        for (String k : new String[] {"service_date", "serviceDate", "created_at", "createdAt", "upload_time", "uploadTime"}) {
            if (r.get(k) != null) return String.valueOf(r.get(k));
        }
        return "";
    }

    private static int count(List<Map<String, Object>> records, String day) {
        int n = 0;
        for (Map<String, Object> r : records) if (date(r).startsWith(day)) n++;
        return n;
    }
}
