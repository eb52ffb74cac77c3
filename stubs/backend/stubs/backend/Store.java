// Stand-in for the app's backend (placeholder hosts such as www.backend.example), used by tests
// and the start command. In-memory state of the stub; public so tests can read issued captchas
// and SMS codes, inspect users and tokens, or seed data. Handlers run while holding this object's
// lock, so tests that mutate it concurrently should synchronize on it too.
package stubs.backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Store {

    public static final class User {
        public final int id;
        public final String phone;
        public String nickname;
        public String password; // null: account created by code login, no password set yet

        public User(int id, String phone, String nickname, String password) {
            this.id = id;
            this.phone = phone;
            this.nickname = nickname;
            this.password = password;
        }

        /** The "user" object of login replies. */
        public Map<String, Object> toJson() { return Json.obj("id", id, "phone", phone, "nickname", nickname); }
    }

    /** Users by phone. */
    public final Map<String, User> users = new LinkedHashMap<>();
    /** Valid bearer tokens -> phone. */
    public final Map<String, String> tokens = new LinkedHashMap<>();
    /** Issued, not yet used captchas: captchaId -> captcha text. */
    public final Map<String, String> captchas = new LinkedHashMap<>();
    /** Last SMS code issued per phone, removed once used. */
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    /** VIP flags per phone; only set through setVip, absent means not VIP. */
    public final Map<String, Boolean> vip = new LinkedHashMap<>();
    /** One uploaded photo of one user: stored by the upload endpoint, read and deleted by the photo endpoints. */
    public static final class Photo {
        public final int id, ownerId;
        public final String filename, createdAt;
        public final byte[] bytes;

        public Photo(int id, int ownerId, String filename, String createdAt, byte[] bytes) {
            this.id = id;
            this.ownerId = ownerId;
            this.filename = filename;
            this.createdAt = createdAt;
            this.bytes = bytes;
        }
    }

    /** Uploaded photos by id. */
    public final Map<Integer, Photo> photos = new LinkedHashMap<>();
    /** AI pre-analyses by photo id: {id, photo_id, content, status, created_at, updated_at}. */
    public final Map<Integer, Map<String, Object>> preanalyses = new LinkedHashMap<>();
    /** The newest app version /api/app/version/check offers (AccountApi) and its APK; code 0: none. Tests set these. */
    public volatile int appVersionCode;
    public volatile String appVersionName = "", appUpdateLog = "";
    public volatile byte[] appApk;
    /** "METHOD /path?query" of every request received, in order. */
    public final List<String> requestLog = Collections.synchronizedList(new ArrayList<>());

    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 1;

    public synchronized User addUser(String phone, String nickname, String password) {
        User u = new User(nextUserId++, phone, nickname, password);
        users.put(phone, u);
        return u;
    }

    public synchronized User userByToken(String token) {
        String phone = token == null ? null : tokens.get(token);
        return phone == null ? null : users.get(phone);
    }

    /** Issues and remembers a new token for the user. */
    public synchronized String issueToken(User u) {
        String t = randomString("0123456789abcdef", 40);
        tokens.put(t, u.phone);
        return t;
    }

    public synchronized boolean isVip(String phone) { return Boolean.TRUE.equals(vip.get(phone)); }

    public synchronized void setVip(String phone, boolean on) { vip.put(phone, on); }

    public synchronized String randomString(String alphabet, int len) {
        StringBuilder sb = new StringBuilder(len);
        for (int k = 0; k < len; k++) sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return sb.toString();
    }

    public synchronized int randomInt(int bound) { return random.nextInt(bound); }
}
