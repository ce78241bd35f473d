// Stand-in for the news server's reader tip-off endpoints: upload settings, the notice line, posting a tip-off with its attachments, my tip-offs and their replies.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.Store.arr;
import static stubserver.Store.fail;
import static stubserver.Store.i;
import static stubserver.Store.obj;
import static stubserver.Store.s;

class TipOffApi implements NewsServer.Api {
    private final Store store;

    TipOffApi(Store store) {
        this.store = store;
    }

    @Override
    public String[] paths() {
        return new String[]{"/getOSSInfo", "/getTipOffMsg", "/tipOffDy", "/getMyTipOffsDy", "/upload"};
    }

    @Override
    public Object handle(String endpoint, Req req) {
        synchronized (store) {
            if (!store.tokenOk(req)) {
                return Store.tokenFail();
            }
            switch (endpoint) {
                case "/getOSSInfo": {
                    // Uploads go to this server's own file store (see FileApi). The OSS client puts an object of an
                    // address endpoint at <endpoint>/<bucket>/<object>, so bucket "files" and the object
                    // oss/<uploadDir><uploadFile>_<n>.<ext> land at /files/oss/..., the address picRoot/<object> serves.
                    // The client signs every upload with the key pair (an empty secret is refused); this server does not check it.
                    String files = store.base + "files";
                    JsonObject info = obj("code", "ok", "name", "news", "siteID", 1, "uploadDir", "oss/tipoff/" + Store.now().substring(0, 10) + "/",
                            "uploadFile", String.valueOf(System.currentTimeMillis()), "picRoot", files, "appKey", "", "accessKeySecret", "local",
                            "accessKeyId", "local", "endpoint", store.base, "bucket", "files", "webRoot", files, "webUrl", files);
                    return obj("success", true, "info", Store.aes(Store.APP_AES_KEY, NewsServer.GSON.toJson(info)));
                }
                case "/getTipOffMsg": {
                    StringBuilder sb = new StringBuilder();
                    for (JsonElement e : store.seed.getAsJsonArray("tipOffMsgs")) {
                        sb.append(sb.length() > 0 ? "    " : "").append(e.getAsString());
                    }
                    return obj("success", true, "configValue", sb.toString());
                }
                case "/tipOffDy":
                    return submit(req);
                case "/getMyTipOffsDy":
                    return mine(req);
                default: {
                    // A plain multipart upload: every file is kept and its address answered.
                    JsonArray urls = new JsonArray();
                    for (Req.Upload up : req.uploads) {
                        String name = "upload/" + store.newId() + "_" + up.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
                        store.files.put(name, up.data);
                        urls.add(store.base + "files/" + name);
                    }
                    return urls.size() == 0 ? fail("没有文件") : obj("success", true, "url", urls.get(0), "urls", urls);
                }
            }
        }
    }

    private JsonObject submit(Req req) {
        String content = req.str("content").trim();
        if (content.isEmpty()) {
            return fail("报料内容不能为空");
        }
        JsonObject att = obj("pics", new JsonArray(), "videoPics", new JsonArray(), "videos", new JsonArray());
        try {
            if (req.has("attachment")) {
                JsonObject given = JsonParser.parseString(req.str("attachment")).getAsJsonObject();
                for (String k : new String[]{"pics", "videoPics", "videos"}) {
                    if (given.has(k) && given.get(k).isJsonArray()) {
                        att.add(k, given.getAsJsonArray(k));
                    }
                }
            }
        } catch (RuntimeException ignored) {
            // an attachment that is not {"pics":[...],...} carries no files
        }
        JsonObject t = obj("id", store.newId(), "userID", req.num("userID", 0), "userName", req.str("userName"), "phone", req.str("phone"),
                "topic", req.str("topic"), "content", content, "createTime", Store.now(), "replyStatus", 0, "replyContent", "",
                "replyTime", "", "attachments", att, "deviceID", req.str("deviceID"));
        store.tipOffs.add(t);
        return obj("success", true, "msg", "报料成功", "id", i(t, "id"));
    }

    private JsonObject mine(Req req) {
        int uid = req.num("uid", req.num("userID", 0));
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject t : store.tipOffs) {
            if (i(t, "userID") == uid) {
                mine.add(t);
            }
        }
        mine.sort(Comparator.comparing((JsonObject t) -> s(t, "createTime")).reversed()
                .thenComparing(Comparator.comparingInt((JsonObject t) -> i(t, "id")).reversed()));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : Store.page(mine, t -> i(t, "id"), req.num("lastID", req.num("lastFileID", 0)), req.num("rowNumber", 20))) {
            out.add(obj("id", i(t, "id"), "content", s(t, "content"), "createTime", s(t, "createTime"), "replyStatus", i(t, "replyStatus"),
                    "replyContent", s(t, "replyContent"), "replyTime", s(t, "replyTime"), "attachments", t.get("attachments")));
        }
        return obj("list", arr(out));
    }
}
