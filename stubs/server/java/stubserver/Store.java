// Stand-in for the news server's database: the seed data (stubserver/seed.json) and everything the app posts, kept in memory.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The one store of the server. Seed lists are JsonObjects as the app reads them; what the app posts is added to
 * the same lists (comments, users, questions, discussions, tip-offs...) or kept in the maps below. All access
 * goes through the store's lock ({@code synchronized (store)}).
 */
public class Store {
    /** The key the app decrypts server-encrypted values with (SMS code, OSS info, mall address). */
    static final String APP_AES_KEY = "YOUR_AES_KEY";

    public final String base;
    public final JsonObject seed;
    public final JsonObject config;
    public final List<JsonObject> columns;
    public final List<JsonObject> articles;
    public final List<JsonObject> lives;
    public final List<JsonObject> users;
    public final List<JsonObject> comments;
    public final List<JsonObject> askbars;
    public final List<JsonObject> topics;
    public final List<JsonObject> papers;
    public final List<JsonObject> tv;
    public final List<JsonObject> tipOffs = new ArrayList<>();
    public final List<JsonObject> feedbacks = new ArrayList<>();
    public final List<JsonObject> payments = new ArrayList<>();
    public final List<JsonObject> events = new ArrayList<>();
    /** app token → expiry (ms). */
    public final Map<String, Long> tokens = new HashMap<>();
    /** mobile → SMS code last sent. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** "uid|cid" (uid may be the device id) of subscribed columns. */
    public final Set<String> subscriptions = new HashSet<>();
    public final Set<String> topicFollows = new HashSet<>();
    public final Set<String> askbarFollows = new HashSet<>();
    /** Uploaded files by path below /files/, e.g. "upload/1_face.jpg". */
    public final Map<String, byte[]> files = new HashMap<>();
    /** uid → keys of the interaction kinds that have unread replies. */
    public final Map<Integer, Set<String>> unreadReplies = new HashMap<>();
    private int nextId = 100000;

    Store(String base) throws IOException {
        this.base = base;
        String text = readSeed().replace("{base}", base);
        seed = JsonParser.parseString(text).getAsJsonObject();
        config = seed.getAsJsonObject("config");
        columns = list("columns");
        articles = list("articles");
        lives = list("lives");
        users = list("users");
        comments = list("comments");
        askbars = list("askbars");
        topics = list("topics");
        papers = list("papers");
        tv = list("tv");
    }

    private static String readSeed() throws IOException {
        InputStream in = Store.class.getResourceAsStream("/stubserver/seed.json");
        if (in == null) {
            return new String(Files.readAllBytes(Paths.get("stubs/server/resources/stubserver/seed.json")), StandardCharsets.UTF_8);
        }
        try (InputStream is = in) {
            return new String(Req.readAll(is), StandardCharsets.UTF_8);
        }
    }

    private List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray a = seed.getAsJsonArray(key);
        if (a != null) {
            for (JsonElement e : a) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    synchronized int newId() {
        return ++nextId;
    }

    // ---- tokens ----

    synchronized JsonObject issueToken() {
        int seconds = seed.get("tokenSeconds").getAsInt();
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, System.currentTimeMillis() + seconds * 1000L);
        return obj("success", true, "authtoken", token, "expires_in", seconds);
    }

    /** A request that carries an authtoken header must carry a live one; one without the header is let through. */
    synchronized boolean tokenOk(Req req) {
        String token = req.header("authtoken");
        if (token == null) {
            return true;
        }
        Long expiry = tokens.get(token);
        return expiry != null && expiry > System.currentTimeMillis();
    }

    // ---- lookups ----

    JsonObject column(int id) {
        for (JsonObject c : columns) {
            if (c.get("columnID").getAsInt() == id) {
                return c;
            }
        }
        return null;
    }

    List<JsonObject> children(int parentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : columns) {
            if (c.get("parentID").getAsInt() == parentId) {
                out.add(c);
            }
        }
        return out;
    }

    JsonObject article(int id) {
        for (JsonObject a : articles) {
            if (a.get("fileID").getAsInt() == id) {
                return a;
            }
        }
        return null;
    }

    JsonObject user(int uid) {
        for (JsonObject u : users) {
            if (u.get("uid").getAsInt() == uid) {
                return u;
            }
        }
        return null;
    }

    JsonObject userByMobile(String mobile) {
        for (JsonObject u : users) {
            if (mobile != null && mobile.equals(s(u, "mobile"))) {
                return u;
            }
        }
        return null;
    }

    JsonObject comment(int id) {
        for (JsonObject c : comments) {
            if (c.get("commentID").getAsInt() == id) {
                return c;
            }
        }
        return null;
    }

    synchronized void addUnread(int uid, String key) {
        unreadReplies.computeIfAbsent(uid, k -> new HashSet<>()).add(key);
    }

    /** Adds one to a number field of an object (missing = 0) and returns the new value. */
    static int bump(JsonObject o, String field, int by) {
        int v = i(o, field) + by;
        o.addProperty(field, v);
        return v;
    }

    // ---- JSON helpers ----

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k + 1 < kv.length; k += 2) {
            o.add((String) kv[k], json(kv[k + 1]));
        }
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        } else if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object o : (List<?>) v) {
                a.add(json(o));
            }
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    static JsonArray arr(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    /** The answer of a failed call; the app shows msg. */
    static JsonObject fail(String msg) {
        return obj("success", false, "msg", msg);
    }

    /** The answer to a call whose app token is unknown or expired: the app drops its token and asks again. */
    static JsonObject tokenFail() {
        return fail("appToken无效或已过期");
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k) {
        JsonElement e = o.get(k);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsInt();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Items after lastID (0 = from the start) in the list's order, at most rows of them. */
    static <T> List<T> page(List<T> items, java.util.function.ToIntFunction<T> id, int lastID, int rows) {
        int start = 0;
        if (lastID > 0) {
            for (int k = 0; k < items.size(); k++) {
                if (id.applyAsInt(items.get(k)) == lastID) {
                    start = k + 1;
                    break;
                }
            }
        }
        int end = rows <= 0 ? items.size() : Math.min(items.size(), start + rows);
        return start >= end ? new ArrayList<>() : new ArrayList<>(items.subList(start, end));
    }

    /** Page number pageNum (from 0 or 1, as the caller counts) of pageSize items. */
    static <T> List<T> pageNum(List<T> items, int pageNum, int pageSize, boolean fromOne) {
        int p = fromOne ? Math.max(0, pageNum - 1) : Math.max(0, pageNum);
        int start = p * pageSize;
        int end = Math.min(items.size(), start + pageSize);
        return start >= end ? new ArrayList<>() : new ArrayList<>(items.subList(start, end));
    }

    static String md5(String text) {
        return md5(text.getBytes(StandardCharsets.UTF_8));
    }

    static String md5(byte[] data) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * AES as the app's AESCrypt decrypts it: AES/CBC/PKCS5Padding, key = SHA-256 of the password (UTF-8),
     * IV of 16 zero bytes, Base64 without line breaks.
     */
    static String aes(String password, String text) {
        try {
            byte[] key = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
            return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
