// Stand-in for the YWHZ ("韵味杭州") API host (/api/Public/*, /api/Account/*, /api/News/*): open-app reports, splash guide, app version, push registration and its news.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.Store.arr;
import static stubserver.Store.i;
import static stubserver.Store.obj;
import static stubserver.Store.s;

/**
 * Answers {code: 200, msg, data}; IndexData and GetArticleList, whose beans have no data level, carry their
 * lists at the top level next to code and msg. A failure is {code: 404/400, msg, data: null}.
 */
class YwhzApi implements NewsServer.Api {
    private final Store store;
    private final List<JsonObject> reports = new ArrayList<>();

    YwhzApi(Store store) {
        this.store = store;
    }

    @Override
    public String[] paths() {
        return new String[]{"/Public/", "/Account/", "/News/"};
    }

    @Override
    public Object handle(String endpoint, Req req) {
        synchronized (store) {
            JsonObject y = store.seed.getAsJsonObject("ywhz");
            switch (endpoint) {
                case "/Public/PostOpenApp":
                case "/Account/Register": {
                    if (!req.has("deviceKey")) {
                        return err(400, "缺少设备标识");
                    }
                    JsonObject r = obj("kind", endpoint, "time", Store.now());
                    for (String k : req.params.keySet()) {
                        r.addProperty(k, req.str(k));
                    }
                    reports.add(r);
                    return ok(true);
                }
                case "/Public/GetGuideInfo":
                    return ok(y.get("guide"));
                case "/Public/AppVersion":
                    return ok(y.get("version"));
                case "/News/CommonColumn":
                    return ok(columns(y.getAsJsonArray("columns")));
                case "/News/SubColumnList": {
                    JsonArray subs = new JsonArray();
                    int parent = req.num("columnId", req.num("id", 0));
                    for (JsonElement e : y.getAsJsonArray("subColumns")) {
                        if (parent == 0 || i(e.getAsJsonObject(), "parentId") == parent) {
                            subs.add(column(e.getAsJsonObject()));
                        }
                    }
                    return ok(subs);
                }
                case "/News/IndexData": {
                    JsonObject out = obj("code", 200, "msg", "成功");
                    out.add("articleSlideList", slides(0));
                    JsonArray cols = new JsonArray();
                    for (JsonElement e : y.getAsJsonArray("columns")) {
                        JsonObject c = column(e.getAsJsonObject());
                        JsonArray kids = new JsonArray();
                        for (JsonElement se : y.getAsJsonArray("subColumns")) {
                            if (i(se.getAsJsonObject(), "parentId") == i(c, "columnId")) {
                                kids.add(column(se.getAsJsonObject()));
                            }
                        }
                        c.add("columnList", kids);
                        List<JsonObject> arts = articles(i(c, "columnId"));
                        c.add("articles", arr(views(arts.subList(0, Math.min(4, arts.size())))));
                        cols.add(c);
                    }
                    out.add("columnList", cols);
                    return out;
                }
                case "/News/GetArticleList": {
                    int cid = req.num("columnId", req.num("type", req.num("id", 0)));
                    int size = req.num("pageSize", 10);
                    int page = req.num("page", 1);
                    JsonObject out = obj("code", 200, "msg", "成功");
                    out.add("articleSlideList", page <= 1 ? slides(cid) : new JsonArray());
                    out.add("articleList", arr(views(Store.pageNum(articles(cid), page, size, true))));
                    return out;
                }
                case "/News/RecommendArticleList": {
                    int id = req.num("id", 0);
                    List<JsonObject> rec = new ArrayList<>();
                    for (JsonObject a : allArticles()) {
                        if (i(a, "articleId") != id && rec.size() < 9) {
                            rec.add(a);
                        }
                    }
                    return ok(arr(views(rec)));
                }
                case "/News/GetArticle": {
                    JsonObject a = article(req.num("id", req.num("articleId", 0)));
                    return a == null ? err(404, "文章不存在") : ok(detail(a));
                }
                case "/News/NewsSearch": {
                    String k = req.str("keyword").trim();
                    List<JsonObject> found = new ArrayList<>();
                    for (JsonObject a : allArticles()) {
                        if (!k.isEmpty() && (s(a, "title").contains(k) || s(a, "content").contains(k))) {
                            found.add(a);
                        }
                    }
                    return ok(arr(views(Store.pageNum(found, req.num("page", 1), 10, true))));
                }
                default:
                    return null;
            }
        }
    }

    private static JsonObject ok(Object data) {
        return obj("code", 200, "msg", "成功", "data", data);
    }

    private static JsonObject err(int code, String msg) {
        return obj("code", code, "msg", msg, "data", null);
    }

    private static JsonArray columns(JsonArray seed) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed) {
            out.add(column(e.getAsJsonObject()));
        }
        return out;
    }

    private static JsonObject column(JsonObject c) {
        return obj("columnId", i(c, "columnId"), "name", s(c, "name"), "showType", i(c, "showType"), "url", s(c, "url"),
                "icon", s(c, "icon"), "columnVersion", s(c, "columnVersion"), "columnList", new JsonArray());
    }

    private List<JsonObject> allArticles() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.seed.getAsJsonObject("ywhz").getAsJsonArray("articles")) {
            out.add(e.getAsJsonObject());
        }
        out.sort(Comparator.comparing((JsonObject a) -> s(a, "dateTime")).reversed());
        return out;
    }

    private List<JsonObject> articles(int cid) {
        List<JsonObject> out = allArticles();
        out.removeIf(a -> cid != 0 && i(a, "columnId") != cid);
        return out;
    }

    private JsonObject article(int id) {
        for (JsonObject a : allArticles()) {
            if (i(a, "articleId") == id) {
                return a;
            }
        }
        return null;
    }

    private JsonArray slides(int cid) {
        JsonArray out = new JsonArray();
        for (JsonObject a : articles(cid)) {
            if (a.has("slide") && a.get("slide").getAsBoolean()) {
                out.add(obj("articleId", i(a, "articleId"), "thumbImg", s(a, "thumbImg"), "title", s(a, "title")));
            }
        }
        return out;
    }

    private static List<JsonObject> views(List<JsonObject> arts) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : arts) {
            out.add(obj("articleId", i(a, "articleId"), "title", s(a, "title"), "thumbImg", s(a, "thumbImg"), "source", s(a, "source"),
                    "dateTime", s(a, "dateTime"), "newsType", i(a, "newsType"), "url", s(a, "url")));
        }
        return out;
    }

    private JsonObject detail(JsonObject a) {
        JsonArray images = a.has("images") ? a.getAsJsonArray("images") : new JsonArray();
        String url = s(a, "url").isEmpty() ? store.base + "h5/ywhz/article/" + i(a, "articleId") : s(a, "url");
        return obj("id", i(a, "articleId"), "newsType", i(a, "newsType"), "title", s(a, "title"), "source", s(a, "source"),
                "dateTime", s(a, "dateTime"), "content", s(a, "content"), "url", url, "articleImage", images,
                "shareinfo", obj("webTitle", s(a, "title"), "webContent", s(a, "title"), "webUrl", url, "webImage", s(a, "thumbImg")));
    }
}
