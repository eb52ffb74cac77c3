// Stand-in for the app's backend (placeholder hosts such as www.backend.example), used by tests
// and the start command. Login-screen endpoints (captcha, SMS code, login, register, password)
// and VIP status/activation. Request fields and reply keys follow app/api (FetchCaptcha,
// SendSmsCodeRequest, Login, LoginWithCodeRequest, UserRegister, ChangePassword, FetchVipStatus,
// ActivateVip, ApiMapper.parseLoginResponse).
package stubs.backend;

import java.time.LocalDate;
import java.util.Map;
import stubs.backend.Router.HttpError;
import stubs.backend.Router.Req;
import stubs.backend.Store.User;

public final class AuthApi {
    private static final String CAPTCHA_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghjkmnpqrstuvwxyz23456789";
    private static final int VIP_DAYS = 365;
    private final Store store;

    public AuthApi(Store store) { this.store = store; }

    public void register(Router r) {
        r.on("GET", "/api/captcha/generate", this::captcha)
         .on("POST", "/api/sms/send-code", this::sendCode)
         .on("POST", "/api/auth/login", this::login)
         .on("POST", "/api/auth/login-with-code", this::loginWithCode)
         .on("POST", "/api/auth/register", this::registerUser)
         .on("PUT", "/api/users/password", this::password)
         .on("POST", "/api/users/password", this::password)
         .on("GET", "/api/vip/status", this::vipStatus)
         .on("POST", "/api/vip/activate", this::vipActivate);
    }

    /** GET -> {success, data:{captchaId, captchaSvg}}; the text is kept in store.captchas. */
    Object captcha(Req req) {
        String text = store.randomString(CAPTCHA_CHARS, 4);
        String id = store.randomString("0123456789abcdef", 32);
        store.captchas.put(id, text);
        StringBuilder svg = new StringBuilder(
                "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"120\" height=\"40\" viewBox=\"0,0,120,40\">"
                + "<rect width=\"100%\" height=\"100%\" fill=\"#f2f2f2\"/>");
        for (int k = 0; k < 3; k++) {
            svg.append(String.format("<path d=\"M%d %d L%d %d\" stroke=\"#%06x\" fill=\"none\"/>",
                    store.randomInt(20), 5 + store.randomInt(30), 100 + store.randomInt(20), 5 + store.randomInt(30),
                    store.randomInt(0xAAAAAA)));
        }
        for (int k = 0; k < text.length(); k++) {
            int x = 15 + k * 27, y = 28 + store.randomInt(6);
            svg.append(String.format("<text x=\"%d\" y=\"%d\" font-size=\"26\" font-family=\"sans-serif\" fill=\"#%06x\""
                    + " transform=\"rotate(%d %d %d)\">%c</text>",
                    x, y, store.randomInt(0x777777), store.randomInt(31) - 15, x, y, text.charAt(k)));
        }
        svg.append("</svg>");
        return Json.obj("success", true, "data", Json.obj("captchaId", id, "captchaSvg", svg.toString()));
    }

    /** POST {phone, captchaId?, captchaText?} -> {success, message}; code kept in store.smsCodes. */
    Object sendCode(Req req) {
        String phone = phone(req);
        String captchaId = req.str("captchaId");
        if (!captchaId.isEmpty()) {
            String expected = store.captchas.remove(captchaId); // one attempt per captcha
            if (expected == null) throw new HttpError(400, "图形验证码已失效，请重新获取");
            if (!expected.equalsIgnoreCase(req.str("captchaText"))) throw new HttpError(400, "图形验证码错误");
        }
        // No SMS goes out here: the six-digit code is only kept in store.smsCodes, whereas the
        // app's backend sends it to the phone by text message.
        store.smsCodes.put(phone, String.format("%06d", store.randomInt(1_000_000)));
        return ok("验证码已发送");
    }

    /** POST {phone, password, platform} -> login reply. */
    Object login(Req req) {
        String phone = req.str("phone"), password = req.str("password");
        if (phone.isEmpty() || password.isEmpty()) throw new HttpError(400, "请输入手机号和密码");
        User u = store.users.get(phone);
        if (u == null) throw new HttpError(400, "该手机号未注册");
        if (u.password == null) throw new HttpError(400, "该账号未设置密码，请使用验证码登录");
        if (!u.password.equals(password)) throw new HttpError(400, "手机号或密码错误");
        return loginReply(u, "登录成功");
    }

    /** POST {phone, code, platform} -> login reply; an unknown phone gets a new account. */
    Object loginWithCode(Req req) {
        String phone = phone(req);
        checkCode(phone, req.str("code"));
        User u = store.users.get(phone);
        if (u == null) u = store.addUser(phone, "用户" + phone.substring(phone.length() - 4), null);
        return loginReply(u, "登录成功");
    }

    /** POST {phone, code, password, nickname, platform} -> login reply. */
    Object registerUser(Req req) {
        String phone = phone(req), nickname = req.str("nickname"), password = req.str("password");
        if (nickname.length() < 2) throw new HttpError(400, "昵称至少2个字符");
        if (password.length() < 6) throw new HttpError(400, "密码至少6位");
        if (store.users.containsKey(phone)) throw new HttpError(400, "该手机号已注册");
        checkCode(phone, req.str("code"));
        return loginReply(store.addUser(phone, nickname, password), "注册成功");
    }

    /**
     * PUT/POST. With "code": reset {phone, code, newPassword (or password)}, no token needed.
     * Without: change {oldPassword, newPassword} for the bearer token's user (the app's
     * ChangePassword call). -> {success, message}.
     */
    Object password(Req req) {
        String newPassword = req.str("newPassword");
        if (newPassword.isEmpty()) newPassword = req.str("password");
        if (!req.str("code").isEmpty()) {
            String phone = phone(req);
            User u = store.users.get(phone);
            if (u == null) throw new HttpError(400, "该手机号未注册");
            if (newPassword.length() < 6) throw new HttpError(400, "新密码至少6位");
            checkCode(phone, req.str("code"));
            u.password = newPassword;
            return ok("密码重置成功");
        }
        User u = req.requireUser();
        if (u.password == null || !u.password.equals(req.str("oldPassword"))) throw new HttpError(400, "当前密码错误");
        if (newPassword.length() < 6) throw new HttpError(400, "新密码至少6位");
        u.password = newPassword;
        return ok("密码修改成功");
    }

    /** GET (token) -> {success, data:{isVip, daysRemaining[, expiryDate]}}. */
    Object vipStatus(Req req) {
        User u = req.requireUser();
        Map<String, Object> data = Json.obj("isVip", false, "daysRemaining", 0);
        if (store.isVip(u.phone)) {
            data = Json.obj("isVip", true, "expiryDate", LocalDate.now().plusDays(VIP_DAYS).toString(),
                    "daysRemaining", VIP_DAYS);
        }
        return Json.obj("success", true, "data", data);
    }

    /** POST {code} (token) -> always refused: 400 {success:false, error}. */
    Object vipActivate(Req req) {
        req.requireUser();
        if (req.str("code").isEmpty()) throw new HttpError(400, "请输入激活码");
        throw new HttpError(400, "激活码无效或已被使用");
    }

    // ---------------------------------------------------------------- helpers

    private static String phone(Req req) {
        String phone = req.str("phone");
        if (!phone.matches("1\\d{10}")) throw new HttpError(400, "请输入正确的手机号");
        return phone;
    }

    /** Accepts the last code sent to phone and uses it up; a wrong code leaves it valid. */
    private void checkCode(String phone, String code) {
        String expected = store.smsCodes.get(phone);
        if (expected == null) throw new HttpError(400, "请先获取短信验证码");
        if (!expected.equals(code)) throw new HttpError(400, "验证码错误");
        store.smsCodes.remove(phone);
    }

    private Object loginReply(User u, String message) {
        return Json.obj("success", true, "message", message,
                "data", Json.obj("token", store.issueToken(u), "user", u.toJson()));
    }

    static Map<String, Object> ok(String message) { return Json.obj("success", true, "message", message); }
}
