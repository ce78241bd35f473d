package cn.galretra.hangzhouwaizhuan.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.UUID;

/**
 * The values every signed request carries, and the addresses of the signed (…Dy) calls.
 * <p>
 * getRequestHeadersAndParams gives sid, uid, deviceID and source (sent as parameters) and tenant,
 * nonce, timeStamp, version and UserAgent (sent as headers). The caller makes the sign from
 * tenant + nonce + timeStamp + version + the call's own parameters + deviceID + source with
 * AESCrypt and the app token, and passes it to the builders below.
 */
public class TokenUtils {

    /** The news server; every …Dy call lives under it. */
    private static final String API_URL = "https://h5.newsapp.example/api/";

    /** Requests come from the Android app. */
    private static final String SOURCE = "android";

    private static final String PREFS = "device_info";
    private static final String KEY_DEVICE_ID = "device_id";

    /**
     * A new map each time (a fresh nonce and time stamp). Its values are Strings; it is handed
     * out as a plain HashMap, as the callers keep it in maps of either value type.
     */
    @SuppressWarnings("rawtypes")
    public static HashMap getRequestHeadersAndParams() {
        ReaderApplication app = ReaderApplication.getInstace();
        String sid = app.getResources().getString(R.string.post_sid);
        HashMap<String, String> map = new HashMap<>();
        map.put("sid", sid);
        Account account = app.getAccountInfo();
        map.put("uid", account != null ? String.valueOf(account.getUid()) : "");
        map.put("deviceID", getDeviceID(app));
        map.put("source", SOURCE);
        // The site (sid) is the tenant of the platform.
        map.put("tenant", sid);
        map.put("nonce", StringUtils.getRandomString(16));
        map.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        map.put("version", app.getResources().getString(R.string.version));
        map.put("UserAgent", WebViewUtils.getUserAgent());
        return map;
    }

    /**
     * The phone's id: ANDROID_ID, or where there is none a random id kept in the app's
     * preferences, so that it stays the same between starts.
     */
    @SuppressLint("HardwareIds")
    static String getDeviceID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_DEVICE_ID, null);
        if (!StringUtils.isBlank(id)) {
            return id;
        }
        id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (StringUtils.isBlank(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
        }
        prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        return id;
    }

    /** 栏目稿件列表 */
    public static String getArticlesDyUrl(String sid, String cid, int lastFileID, int rowNumber, String deviceID, String uid, String source, String sign) {
        return API_URL + "getArticlesDy?sid=" + enc(sid) + "&cid=" + enc(cid) + "&lastFileID=" + lastFileID + "&rowNumber=" + rowNumber
                + "&uid=" + enc(uid) + "&deviceID=" + enc(deviceID) + "&source=" + enc(source) + "&sign=" + enc(sign);
    }

    /** 栏目稿件列表 with the adverts after adLastID; isRec asks for the recommended list. */
    public static String getNewsListUrl(String sid, int cid, int lastFileID, int rowNumber, String deviceID, String version, int adLastID, String uid, boolean isRec, String source, String sign) {
        return API_URL + "getArticlesDy?sid=" + enc(sid) + "&cid=" + cid + "&lastFileID=" + lastFileID + "&rowNumber=" + rowNumber
                + "&version=" + enc(version) + "&adLastID=" + adLastID + "&uid=" + enc(uid) + "&isRec=" + isRec
                + "&deviceID=" + enc(deviceID) + "&source=" + enc(source) + "&sign=" + enc(sign);
    }

    /** 子栏目列表, only when the server's version differs from version. */
    public static String getColumnsDyUrl(String sid, String cid, String deviceID, String version, String uid, String source, String sign) {
        return API_URL + "getColumnsDy?sid=" + enc(sid) + "&cid=" + enc(cid) + "&version=" + enc(version) + "&uid=" + enc(uid)
                + "&deviceID=" + enc(deviceID) + "&source=" + enc(source) + "&sign=" + enc(sign);
    }

    /** 子栏目列表 */
    public static String getColumnsDyNoVersionUrl(String sid, String cid, String deviceID, String uid, String source, String sign) {
        return API_URL + "getColumnsDy?sid=" + enc(sid) + "&cid=" + enc(cid) + "&uid=" + enc(uid)
                + "&deviceID=" + enc(deviceID) + "&source=" + enc(source) + "&sign=" + enc(sign);
    }

    /** 我的爆料 */
    public static String getMyTipOffsUrl(String sid, String uid, int lastID, int rowNumber, String deviceID, String source, String sign) {
        return API_URL + "getMyTipOffsDy?sid=" + enc(sid) + "&uid=" + enc(uid) + "&lastID=" + lastID + "&rowNumber=" + rowNumber
                + "&deviceID=" + enc(deviceID) + "&source=" + enc(source) + "&sign=" + enc(sign);
    }

    /**
     * 栏目信息, without deviceID, source and sign, which the token request appends.
     */
    public static String getColumnInfoUrl(String sid, int cid, String uid) {
        return API_URL + "getColumnDy?sid=" + enc(sid) + "&cid=" + cid + "&uid=" + enc(uid);
    }

    /**
     * 政务列表 after lastFileID, without deviceID, source and sign, which the token request
     * appends.
     */
    public static String getPoliticalListUrl(String sid, int cid, String uid, String lastFileID) {
        return API_URL + "getPoliticalListDy?sid=" + enc(sid) + "&cid=" + cid + "&uid=" + enc(uid) + "&lastFileID=" + enc(lastFileID);
    }

    /** 电视台频道和节目单 */
    public static String getTvcastProListDyUrl(String sid, String cid, String deviceID, String uid, String source, String sign) {
        return API_URL + "getSvaProListDy?sid=" + enc(sid) + "&cid=" + enc(cid) + "&uid=" + enc(uid)
                + "&deviceID=" + enc(deviceID) + "&source=" + enc(source) + "&sign=" + enc(sign);
    }

    /** 电视台频道的节目 */
    public static String getTvCastDyUrl(String sid, String id, String deviceID, String uid, String source, String sign) {
        return API_URL + "getSvaListDy?sid=" + enc(sid) + "&id=" + enc(id) + "&uid=" + enc(uid)
                + "&deviceID=" + enc(deviceID) + "&source=" + enc(source) + "&sign=" + enc(sign);
    }

    /** 微信支付订单结果 (posted with the order's parameters) */
    public static String getOrderResultUrl() {
        return API_URL + "wxPay/orderResultDy?";
    }

    /** URL-encodes a parameter value; null is sent as an empty value. */
    private static String enc(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
