package cn.galretra.hangzhouwaizhuan.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * String helpers.
 */
public class StringUtils {

    private static final Pattern URL = Pattern.compile("^(https?|ftp)://[^\\s/$.?#][^\\s]*$", Pattern.CASE_INSENSITIVE);
    private static final Pattern NUMBER = Pattern.compile("^-?\\d+$");
    private static final String RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * True for null and "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * True for null, "", white space only and the text "null" (any case).
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    /**
     * The opposite of isBlank.
     */
    public static boolean isNotNull(String str) {
        return !isBlank(str);
    }

    /**
     * An http, https or ftp address.
     */
    public static boolean isURL(String str) {
        return str != null && URL.matcher(str.trim()).matches();
    }

    /**
     * A whole number, e.g. "12" or "-3".
     */
    public static boolean isNumber(String str) {
        return str != null && NUMBER.matcher(str.trim()).matches();
    }

    /**
     * The number in str, 0 when it is not one.
     */
    public static int toInt(String str) {
        if (!isNumber(str)) {
            return 0;
        }
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The query parameters of url, decoded: "a.html?aid=3&sc=1" gives {aid=3, sc=1}. A url
     * without '?' is read as a bare query.
     */
    public static HashMap<String, String> getUrlParamsMap(String url) {
        HashMap<String, String> map = new HashMap<>();
        if (isBlank(url)) {
            return map;
        }
        String query = url;
        int start = url.indexOf('?');
        if (start >= 0) {
            query = url.substring(start + 1);
        }
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        for (String pair : query.split("&")) {
            if (pair.length() == 0) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            map.put(decode(key), decode(value));
        }
        return map;
    }

    /**
     * The value of parameter name in the query text (with or without a leading '?').
     */
    public static String getValueByName(String query, String name) {
        return getUrlParamsMap(query).get(name);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /**
     * The paragraphs of an article's text, for reading aloud: the text split at line breaks (or
     * at splitRegex when given), each trimmed, empty ones left out.
     */
    public static List<String> getArticleParagraph(String text, String splitRegex) {
        List<String> paragraphs = new ArrayList<>();
        if (text == null) {
            return paragraphs;
        }
        String[] parts = text.split(splitRegex != null ? splitRegex : "[\\r\\n]+");
        for (String part : parts) {
            String p = part.replace('\u00a0', ' ').trim();
            if (p.length() > 0) {
                paragraphs.add(p);
            }
        }
        return paragraphs;
    }

    /**
     * length random letters and digits.
     */
    public static String getRandomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(RANDOM_CHARS.charAt(RANDOM.nextInt(RANDOM_CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * Puts text on the clipboard.
     */
    public static void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        }
    }

    /**
     * A title for one line of a list: line breaks become spaces, ends trimmed; null gives "".
     */
    public static String formatString(String str) {
        if (str == null) {
            return "";
        }
        return str.replaceAll("[\\r\\n]+", " ").trim();
    }

    /**
     * What a page's share callback receives, as JSON: the result (1 成功, 0 失败, -1 取消), the
     * shared address and the platform.
     */
    public static String getShareSucessCallBack(int status, String shareUrl, String platform) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("status", status);
        map.put("url", shareUrl);
        map.put("platform", platform);
        return new Gson().toJson(map);
    }
}
