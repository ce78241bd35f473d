// Stand-in for the news server's member centre: SMS codes, registration, login, third-party binding, password reset, profile edits, points, the points mall's address, invites, feedback, account cancellation.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;
import java.util.Set;

import static stubserver.Store.fail;
import static stubserver.Store.i;
import static stubserver.Store.obj;
import static stubserver.Store.s;

/**
 * Serves the member endpoints against the shared in-memory Store. handle holds the store's lock
 * for the whole call, answers tokenFail when the token check fails, and otherwise hands the
 * request to one private handler per path. Users are JsonObjects in store.users. smsCode keeps a
 * code per mobile, register consumes it, and forget consumes it only when a verifyCode is sent.
 * Register, login, third-party login, password reset and profile edit all answer through
 * account(). The mall-login and voice-code paths always answer a fixed failure, so no mall token,
 * mall login or voice call is ever produced.
 */
class MemberApi implements NewsServer.Api {
    /** Points given per uType of scoreEvent: 1 register, 2 login/start, 3 comment, 4 share, 5 read; once a day each. */
    private static final int[] SCORES = {0, 10, 2, 5, 3, 1};

    private final Store store;
    private final Random random = new Random();

    MemberApi(Store store) {
        this.store = store;
    }

    @Override
    public String[] paths() {
        return new String[]{"/getSMSVerifyCode", "/registerDy", "/loginDy", "/loginByOtherDy", "/forgetPassword", "/modifyUserInfo",
                "/getUserBaseInfoDy", "/scoreEvent", "/activateInviteEx", "/member/uploadPortrait",
                "/verifyBaseUserInfo", "/feedBack", "/getMall", "/youzanInitToken", "/youzanLogin", "/voiceservice/callbytts",
                "/member/voiceservice/callbytts", "/appAccountCancel"};
    }

    @Override
    public Object handle(String endpoint, Req req) {
        synchronized (store) {
            if (!store.tokenOk(req)) {
                return Store.tokenFail();
            }
            switch (endpoint) {
                case "/getSMSVerifyCode":
                    return smsCode(req);
                case "/registerDy":
                    return register(req);
                case "/loginDy":
                    return login(req);
                case "/loginByOtherDy":
                    return loginOther(req);
                case "/forgetPassword":
                    return forget(req);
                case "/modifyUserInfo":
                    return modify(req);
                case "/getUserBaseInfoDy":
                    return baseInfo(req.num("uid", 0));
                case "/scoreEvent":
                    return score(req.num("uid", 0), req.num("uType", 0));
                case "/activateInviteEx":
                    return invite(req);
                case "/member/uploadPortrait":
                    return portrait(req);
                case "/verifyBaseUserInfo":
                    return verify(req.str("name"), req.str("pwd"));
                case "/feedBack":
                    if (req.str("content").trim().isEmpty()) {
                        return fail("反馈内容不能为空");
                    }
                    store.feedbacks.add(obj("content", req.str("content"), "uid", req.str("uid"), "createTime", Store.now()));
                    return obj("success", true);
                case "/getMall":
                    return mall(req);
                case "/appAccountCancel":
                    return cancel(req);
                case "/youzanInitToken":
                case "/youzanLogin":
                    return fail("有赞商城服务不可用");
                default:
                    // Voice codes are phoned out by a telephony service that is not rebuilt here.
                    return fail("语音验证码服务不可用");
            }
        }
    }

    /**
     * The points mall's address for the reader (a guest without uid), the page to open after it in redirect, answered
     * encrypted with the app's AES key as the app decrypts it. The mall itself is an outside service.
     */
    private JsonObject mall(Req req) {
        if (req.has("uid") && store.user(req.num("uid", 0)) == null) {
            return fail("用户不存在");
        }
        String url = s(store.config, "mallUrl") + "?uid=" + req.str("uid", "0");
        if (req.has("redirect")) {
            url += "&redirect=" + java.net.URLEncoder.encode(req.str("redirect"), java.nio.charset.StandardCharsets.UTF_8);
        }
        return obj("success", true, "mallUrl", Store.aes(Store.APP_AES_KEY, url));
    }

    /**
     * The settings' 注销账号 page: removes the account that uid and phone name (its login then fails) and answers a page
     * whose link xkyapp://logoutAccount signs the app out; otherwise a page that says why.
     */
    private NewsServer.Raw cancel(Req req) {
        JsonObject u = store.user(req.num("uid", 0));
        String text;
        if (u == null || s(u, "mobile").isEmpty() || !s(u, "mobile").equals(req.str("phone").trim())) {
            text = "<p>注销失败：账号不存在或手机号不符</p>";
        } else {
            store.users.remove(u);
            text = "<p>账号" + s(u, "mobile") + "已注销</p><a href=\"xkyapp://logoutAccount\">完成</a>";
        }
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>注销账号</title></head><body>" + text + "</body></html>";
        return new NewsServer.Raw("text/html;charset=UTF-8", page.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** Keeps a new code for the mobile and answers it encrypted, as the app decrypts and compares it. */
    private JsonObject smsCode(Req req) {
        String mobile = req.str("mobile").trim();
        if (!mobile.matches("\\d{5,15}")) {
            return fail("手机号码格式不正确");
        }
        String code = String.format("%04d", random.nextInt(10000));
        // No message is sent to the phone: the code lives only in smsCodes and, encrypted, in this
        // response.
        store.smsCodes.put(mobile, code);
        return obj("success", true, "code", Store.aes(Store.APP_AES_KEY, code));
    }

    private JsonObject register(Req req) {
        String mobile = req.str("mobile").trim();
        if (store.userByMobile(mobile) != null) {
            return fail("该手机号已注册");
        }
        String code = store.smsCodes.get(mobile);
        if (code == null || !code.equals(req.str("verifyCode").trim())) {
            return fail("验证码错误");
        }
        if (req.str("password").isEmpty()) {
            return fail("请输入密码");
        }
        int uid = store.newId();
        JsonObject u = obj("uid", uid, "mobile", mobile, "countryCode", req.str("countryCode", "86"), "password", req.str("password"),
                "nickName", req.str("nickName", "用户" + mobile.substring(Math.max(0, mobile.length() - 4))), "fullName", "",
                "address", req.str("owncity"), "faceUrl", "", "scores", 0, "inviteNum", 0, "inviteCode", "HZ" + uid,
                "otherID", req.str("otherID"));
        store.users.add(u);
        store.smsCodes.remove(mobile);
        JsonObject acc = account(u);
        acc.addProperty("isFirstRegister", true);
        return acc;
    }

    private JsonObject login(Req req) {
        JsonObject u = store.userByMobile(req.str("mobile").trim());
        if (u == null) {
            return fail("该手机号未注册");
        }
        if (!s(u, "password").equalsIgnoreCase(req.str("password"))) {
            return fail("密码错误");
        }
        return account(u);
    }

    /** Binds a third-party id (code + uType) to a user, making one at the first sign-in. */
    private JsonObject loginOther(Req req) {
        String code = req.str("code").trim();
        if (code.isEmpty()) {
            return fail("第三方账号无效");
        }
        String bind = req.str("uType") + ":" + code;
        JsonObject u = null;
        for (JsonObject x : store.users) {
            if (bind.equals(s(x, "thirdParty"))) {
                u = x;
            }
        }
        boolean first = u == null;
        if (first) {
            int uid = store.newId();
            u = obj("uid", uid, "mobile", "", "countryCode", "86", "password", "", "nickName", req.str("nickName", "用户" + uid),
                    "fullName", "", "address", req.str("owncity"), "faceUrl", req.str("faceUrl"), "scores", 0, "inviteNum", 0,
                    "inviteCode", "HZ" + uid, "thirdParty", bind, "uType", req.num("uType", 0));
            store.users.add(u);
        } else if (req.has("faceUrl")) {
            u.addProperty("faceUrl", req.str("faceUrl"));
        }
        JsonObject acc = account(u);
        acc.addProperty("isThirdPartyLogin", true);
        acc.addProperty("isFirstRegister", first);
        return acc;
    }

    private JsonObject forget(Req req) {
        String mobile = req.str("mobile").trim();
        JsonObject u = store.userByMobile(mobile);
        if (u == null) {
            return fail("该手机号未注册");
        }
        if (req.has("verifyCode")) {
            String code = store.smsCodes.get(mobile);
            if (code == null || !code.equals(req.str("verifyCode").trim())) {
                return fail("验证码错误");
            }
            store.smsCodes.remove(mobile);
        }
        if (req.str("password").isEmpty()) {
            return fail("请输入新密码");
        }
        u.addProperty("password", req.str("password"));
        JsonObject acc = account(u);
        acc.addProperty("msg", "密码修改成功");
        return acc;
    }

    private JsonObject modify(Req req) {
        JsonObject u = store.user(req.num("uid", 0));
        if (u == null) {
            u = store.userByMobile(req.str("mobile"));
        }
        if (u == null) {
            return fail("用户不存在");
        }
        if (req.has("newPassword")) {
            if (!s(u, "password").equalsIgnoreCase(req.str("password"))) {
                return fail("原密码错误");
            }
            u.addProperty("password", req.str("newPassword"));
        }
        for (String k : new String[]{"nickName", "address", "faceUrl", "fullName"}) {
            if (req.has(k)) {
                u.addProperty(k, req.str(k));
            }
        }
        if (req.has("otherPhone") && s(u, "mobile").isEmpty()) {
            u.addProperty("mobile", req.str("otherPhone"));
        }
        JsonObject acc = account(u);
        acc.addProperty("msg", "修改成功");
        return acc;
    }

    /** The Account the app keeps after login (no msg: the app reads success+msg as a failure). */
    private JsonObject account(JsonObject u) {
        return obj("success", true, "uid", i(u, "uid"), "userID", String.valueOf(i(u, "uid")), "uType", i(u, "uType"),
                "mobile", s(u, "mobile"), "countryCode", s(u, "countryCode"), "nickName", s(u, "nickName"), "fullName", s(u, "fullName"),
                "faceUrl", s(u, "faceUrl"), "address", s(u, "address"), "scores", i(u, "scores"), "inviteNum", i(u, "inviteNum"),
                "inviteCode", s(u, "inviteCode"), "isThirdPartyLogin", u.has("thirdParty"), "isFirstRegister", false);
    }

    private JsonObject baseInfo(int uid) {
        JsonObject u = store.user(uid);
        if (u == null) {
            return fail("用户不存在");
        }
        Set<String> unread = store.unreadReplies.get(uid);
        JsonObject inter = new JsonObject();
        for (String k : new String[]{"activityReply", "askPlusReply", "commentReply", "couponReply", "tipoffReply", "topicPlusReply"}) {
            boolean has = false;
            if (unread != null) {
                for (String x : unread) {
                    has |= x.equalsIgnoreCase(k);
                }
            }
            inter.addProperty(k, has ? 1 : 0);
        }
        return obj("success", true, "scores", i(u, "scores"), "inviteNum", i(u, "inviteNum"), "nickName", s(u, "nickName"),
                "address", s(u, "address"), "faceUrl", s(u, "faceUrl"), "interaction", inter);
    }

    private JsonObject score(int uid, int uType) {
        JsonObject u = store.user(uid);
        if (u == null) {
            return fail("用户不存在");
        }
        String day = Store.now().substring(0, 10);
        int got = 0;
        if (uType > 0 && uType < SCORES.length) {
            boolean already = false;
            for (JsonObject e : store.events) {
                already |= "score".equals(s(e, "kind")) && i(e, "uid") == uid && i(e, "uType") == uType && day.equals(s(e, "day"));
            }
            if (!already) {
                got = SCORES[uType];
                Store.bump(u, "scores", got);
                store.events.add(obj("kind", "score", "uid", uid, "uType", uType, "day", day, "score", got));
            }
        }
        return obj("success", true, "score", got);
    }

    private JsonObject invite(Req req) {
        JsonObject u = store.user(req.num("uid", 0));
        if (u == null) {
            return fail("请先登录");
        }
        if (u.has("invitedBy")) {
            return fail("您已激活过邀请码");
        }
        for (JsonObject x : store.users) {
            if (x != u && s(x, "inviteCode").equalsIgnoreCase(req.str("code").trim())) {
                Store.bump(x, "inviteNum", 1);
                u.addProperty("invitedBy", i(x, "uid"));
                return obj("success", true, "msg", "邀请码激活成功");
            }
        }
        return fail("邀请码不存在");
    }

    private JsonObject portrait(Req req) {
        JsonObject u = store.user(req.num("uid", 0));
        if (req.uploads.isEmpty()) {
            return fail("没有上传头像文件");
        }
        Req.Upload up = req.uploads.get(0);
        String name = "upload/" + store.newId() + "_" + up.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        store.files.put(name, up.data);
        String url = store.base + "files/" + name;
        if (u != null) {
            u.addProperty("faceUrl", url);
        }
        return obj("success", true, "faceUrl", url, "url", url);
    }

    /** Checks a name and password against the registry of people who may register (seed verifyUsers). */
    private JsonObject verify(String name, String pwd) {
        for (JsonElement e : store.seed.getAsJsonArray("verifyUsers")) {
            JsonObject v = e.getAsJsonObject();
            if (s(v, "name").equals(name.trim()) && s(v, "pwd").equals(pwd)) {
                boolean registered = false;
                for (JsonObject u : store.users) {
                    registered |= s(v, "otherID").equals(s(u, "otherID"));
                }
                return obj("success", true, "otherID", s(v, "otherID"), "isRegister", registered);
            }
        }
        return fail("姓名或验证密码不正确");
    }
}
