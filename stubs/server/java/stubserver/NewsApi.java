// Stand-in for the news server's article endpoints: lists, details, stats, live feeds, specials, search, events, e-paper, TV/radio, political lists and paid reading.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.Store.arr;
import static stubserver.Store.fail;
import static stubserver.Store.i;
import static stubserver.Store.obj;
import static stubserver.Store.s;

/**
 * Serves article, e-paper, TV guide, political-list and payment endpoints from the shared Store.
 * Each call holds the store's lock and passes the token check first. Any path not matched in
 * handle falls through to pay, which answers null for a path it does not know. Lists come from
 * articlesOf, which gives one column's articles newest publishTime first, shaped by item; detail
 * and articleJs extend that shape with content, media and up to three related articles. Counts
 * live on the stored objects: event bumps them in place, and discussCount recounts the comments
 * with sourceType 0 on every call. Payment paths only record orders with status 0, and the payer
 * list shows only status 1, which no path here sets.
 */
class NewsApi implements NewsServer.Api {
    private final Store store;

    NewsApi(Store store) {
        this.store = store;
    }

    @Override
    public String[] paths() {
        return new String[]{"/getArticlesDy", "/getArticle", "/getArticleStat", "/getOSSArticle", "/getArticleContent",
                "/getLiveList", "/getSubColumns", "/searchAll", "/event", "/getPapers", "/getPaperDates", "/getLayouts",
                "/getPaperArticles", "/getPaperArticle", "/getPaperArticleStat", "/amuc/api/pcard/activate", "/amuc/api/pcard/getCurPCard",
                "/getSvaProListDy", "/getSvaListDy", "/getPoliticalListDy", "/payApi/createPayment", "/payApi/getMyPayList",
                "/payApi/getArticalPayUserList", "/wxPay/payDy", "/wxPay/orderResultDy", "/aliPay/getClientPayConfigDy"};
    }

    @Override
    public Object handle(String endpoint, Req req) {
        synchronized (store) {
            if (!store.tokenOk(req)) {
                return Store.tokenFail();
            }
            switch (endpoint) {
                case "/getArticlesDy":
                    return articleList(req);
                case "/event":
                    return event(req);
                case "/getArticle": {
                    JsonObject a = store.article(req.num("aid", 0));
                    return a == null ? fail("稿件不存在") : detail(a);
                }
                case "/getArticleStat": {
                    JsonObject a = store.article(req.num("aid", 0));
                    return a == null ? fail("稿件不存在") : obj("countClick", i(a, "countClick"), "countDiscuss", discussCount(store, a),
                            "countPraise", i(a, "countPraise"), "countShare", i(a, "countShare"));
                }
                case "/getOSSArticle":
                case "/getArticleContent": {
                    JsonObject a = store.article(req.has("aid") ? req.num("aid", 0) : req.num("articleId", 0));
                    return a == null ? fail("稿件不存在") : articleJs(a);
                }
                case "/getLiveList":
                    return liveList(req);
                case "/getSubColumns":
                    return special(req.num("cid", 0));
                case "/searchAll":
                    return search(req.str("keyword"), req.num("rowNumber", 0));
                case "/getPapers":
                case "/getPaperDates":
                case "/getLayouts":
                case "/getPaperArticles":
                case "/getPaperArticle":
                case "/getPaperArticleStat":
                case "/amuc/api/pcard/activate":
                case "/amuc/api/pcard/getCurPCard":
                    return epaper(endpoint, req);
                case "/getSvaProListDy":
                    return tvProgrammes(req.num("cid", req.num("columnId", 0)));
                case "/getSvaListDy":
                    return tvChannel(req.num("cid", req.num("id", 0)));
                case "/getPoliticalListDy":
                    return political(req.num("cid", 0));
                default:
                    return pay(endpoint, req);
            }
        }
    }

    // ---- articles ----

    /**
     * Articles of a column, newest first: a page of 20 after lastFileID (rowNumber is the count the app already shows);
     * isRec=true answers the recommend shape.
     */
    private JsonObject articleList(Req req) {
        int cid = req.num("cid", 0);
        List<JsonObject> all = articlesOf(store, cid);
        List<JsonObject> page = Store.page(all, a -> i(a, "fileID"), req.num("lastFileID", 0), 20);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject a : page) {
            items.add(item(store, a));
        }
        JsonObject col = store.column(cid);
        String version = col == null ? "0" : StartApi.column(store, col).get("version").getAsString();
        // the column's adverts and notice come with the first page
        boolean first = req.num("lastFileID", 0) == 0;
        JsonArray adv = first ? adverts(cid) : new JsonArray();
        JsonObject notice = first ? notice(cid) : null;
        if ("true".equalsIgnoreCase(req.str("isRec"))) {
            JsonObject colList = obj("list", arr(items), "adv", adv, "success", true);
            if (notice != null) {
                colList.add("notice", notice);
            }
            return obj("version", version, "colList", colList, "bigList", obj("list", new JsonArray()));
        }
        JsonObject out = obj("version", version, "hasMore", all.size() > 0 && !page.isEmpty()
                && i(page.get(page.size() - 1), "fileID") != i(all.get(all.size() - 1), "fileID"), "list", arr(items), "adv", adv);
        if (notice != null) {
            out.add("notice", notice);
        }
        return out;
    }

    /** The column's adverts of the seed (columnAdverts) that are showing now, as NewsListResponse.AdvBean reads them. */
    private JsonArray adverts(int cid) {
        JsonArray out = new JsonArray();
        String now = Store.now();
        for (JsonElement e : store.seed.getAsJsonArray("columnAdverts")) {
            JsonObject a = e.getAsJsonObject();
            if (i(a, "columnID") == cid && s(a, "startTime").compareTo(now) <= 0 && s(a, "endTime").compareTo(now) > 0) {
                JsonObject o = a.deepCopy();
                o.remove("columnID");
                out.add(o);
            }
        }
        return out;
    }

    /**
     * The column's notice (seed columnNotices): {column: the notice column with noticeType, noticeCount and articleSize,
     * list: its articles}, as NoticeColumn reads it; null when the column has none or its notice column no articles.
     */
    private JsonObject notice(int cid) {
        for (JsonElement e : store.seed.getAsJsonArray("columnNotices")) {
            JsonObject n = e.getAsJsonObject();
            JsonObject col = store.column(i(n, "noticeColumnID"));
            if (i(n, "columnID") != cid || col == null) {
                continue;
            }
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject a : articlesOf(store, i(col, "columnID"))) {
                items.add(item(store, a));
            }
            if (items.isEmpty()) {
                return null;
            }
            JsonObject column = StartApi.column(store, col);
            column.addProperty("noticeType", i(n, "noticeType"));
            column.addProperty("noticeCount", i(n, "noticeCount"));
            column.addProperty("articleSize", items.size());
            return obj("column", column, "list", arr(items));
        }
        return null;
    }

    static List<JsonObject> articlesOf(Store store, int cid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : store.articles) {
            if (i(a, "columnID") == cid) {
                out.add(a);
            }
        }
        out.sort(Comparator.comparing((JsonObject a) -> s(a, "publishTime")).reversed());
        return out;
    }

    static int discussCount(Store store, JsonObject a) {
        int n = 0;
        for (JsonObject c : store.comments) {
            if (i(c, "rootID") == i(a, "fileID") && i(c, "sourceType") == 0) {
                n++;
            }
        }
        return n;
    }

    /** A list item as the adapters read it (through ReaderHelper's map of strings). */
    static JsonObject item(Store store, JsonObject a) {
        int id = i(a, "fileID");
        JsonObject col = store.column(i(a, "columnID"));
        int type = i(a, "articleType");
        // a live without its own topic id is its own topic (its comments hang on it)
        int linkID = a.has("linkID") ? i(a, "linkID") : type == 6 ? id : 0;
        JsonObject o = obj("fileID", id, "linkID", linkID, "title", s(a, "title"), "abstract", s(a, "abstract"),
                "publishTime", s(a, "publishTime"), "realPublishTime", s(a, "publishTime"), "pic1", s(a, "pic1"),
                "pic2", s(a, "pic2"), "pic3", s(a, "pic3"), "bigPic", i(a, "bigPic"), "countClick", i(a, "countClick"),
                "countShare", i(a, "countShare"), "countShareClick", i(a, "countShare"), "countPraise", i(a, "countPraise"),
                "countDiscuss", discussCount(store, a), "articleType", type,
                "contentUrl", type == 4 ? s(a, "linkUrl") : store.base + "files/article/" + id + ".js",
                "tag", s(a, "tag"), "version", 1, "imgUrl", s(a, "pic1"), "videoUrl", s(a, "videoUrl"),
                "videoTime", s(a, "videoTime"), "sizeScale", s(a, "sizeScale"), "discussClosed", i(a, "discussClosed"),
                "columnID", i(a, "columnID"), "columnFullColumn", col == null ? "" : s(col, "columnName"),
                "isCopyright", i(a, "isCopyright"), "isTripleGraph", i(a, "isTripleGraph"), "isHidTitle", 0);
        for (String k : new String[]{"直播开始时间", "直播结束时间", "音频文件"}) {
            if (a.has(k)) {
                o.addProperty(k, s(a, k));
            }
        }
        return o;
    }

    /** getArticle: the article with its counts, images, videos and related articles. */
    private JsonObject detail(JsonObject a) {
        JsonObject o = item(store, a);
        JsonObject col = store.column(i(a, "columnID"));
        o.addProperty("columnName", col == null ? "" : s(col, "columnName"));
        o.addProperty("content", s(a, "content"));
        o.addProperty("author", s(a, "author"));
        o.addProperty("reporter", s(a, "author"));
        // Editor and liability are always empty here, whatever the article holds.
        o.addProperty("editor", "");
        o.addProperty("liability", "");
        o.addProperty("keywords", s(a, "tag"));
        JsonArray videos = new JsonArray();
        if (!s(a, "videoUrl").isEmpty()) {
            videos.add(obj("videoUrl", s(a, "videoUrl")));
        }
        o.add("videos", videos);
        JsonArray images = new JsonArray();
        if (a.has("images")) {
            for (JsonElement e : a.getAsJsonArray("images")) {
                images.add(obj("imageUrl", s(e.getAsJsonObject(), "imageUrl"), "summary", s(e.getAsJsonObject(), "summary"), "imageType", 0));
            }
        }
        o.add("images", images);
        o.add("related", related(a));
        // Detail pages never carry adverts in this stub; column adverts appear only on a list's
        // first page.
        o.add("adv", new JsonArray());
        return o;
    }

    private JsonArray related(JsonObject a) {
        JsonArray out = new JsonArray();
        for (JsonObject r : articlesOf(store, i(a, "columnID"))) {
            if (r != a && out.size() < 3) {
                out.add(obj("relId", i(r, "fileID"), "columnID", i(r, "columnID"), "articleType", i(r, "articleType"),
                        "title", s(r, "title"), "pic1", s(r, "pic1"), "publishTime", s(r, "publishTime")));
            }
        }
        return out;
    }

    /** The article file behind contentUrl: "var gArticleJson = {...}" as the detail template reads it. */
    NewsServer.Raw articleJs(JsonObject a) {
        JsonObject o = detail(a);
        o.addProperty("fileId", i(a, "fileID"));
        o.addProperty("attAbstract", s(a, "abstract"));
        o.addProperty("countDiscuss", String.valueOf(discussCount(store, a)));
        o.addProperty("countPraise", String.valueOf(i(a, "countPraise")));
        o.addProperty("praiseAmount", "0");
        o.addProperty("praiseDescription", "");
        JsonArray images = new JsonArray();
        int k = 0;
        for (JsonElement e : o.getAsJsonArray("images")) {
            JsonObject im = e.getAsJsonObject();
            images.add(obj("ref", "<!--IMAGEARRAY#" + k++ + "-->", "imageUrl", s(im, "imageUrl"), "summary", s(im, "summary"),
                    "imagearray", new JsonArray()));
        }
        o.add("images", images);
        String text = "var gArticleJson = " + NewsServer.GSON.toJson(o);
        return new NewsServer.Raw("application/javascript;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /** Reads (eventType 0), praises (1, 2) and shares (3) of an article (type 0), a comment (1) or a live entry. */
    private JsonObject event(Req req) {
        int id = req.num("id", 0);
        int type = req.num("type", 0);
        int eventType = req.num("eventType", 0);
        String field = eventType == 0 ? "countClick" : eventType == 3 ? "countShare" : "countPraise";
        JsonObject target = type == 1 ? store.comment(id) : store.article(id);
        if (target == null) {
            for (JsonObject l : store.lives) {
                if (i(l, "fileID") == id) {
                    target = l;
                }
            }
        }
        if (target == null) {
            return fail("对象不存在");
        }
        int count = Store.bump(target, field, 1);
        store.events.add(obj("id", id, "type", type, "eventType", eventType, "userID", req.str("userID"), "time", Store.now()));
        return obj("success", true, field, count);
    }

    // ---- live, special, search ----

    private JsonObject liveList(Req req) {
        // id is the live topic (the article's linkID), aid the live article
        JsonObject a = store.article(req.num("aid", 0));
        if (a == null) {
            a = store.article(req.num("id", 0));
        }
        int aid = a == null ? 0 : i(a, "fileID");
        if (a == null) {
            return fail("直播不存在");
        }
        List<JsonObject> entries = new ArrayList<>();
        for (JsonObject l : store.lives) {
            if (i(l, "articleID") == aid) {
                entries.add(l);
            }
        }
        entries.sort(Comparator.comparing((JsonObject l) -> s(l, "publishTime")));
        if (!"1".equals(req.str("isAsc")) && !"true".equalsIgnoreCase(req.str("isAsc"))) {
            java.util.Collections.reverse(entries);
        }
        List<JsonObject> page = Store.page(entries, l -> i(l, "fileID"), req.num("lastFileID", 0), req.num("rowNumber", 20));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject l : page) {
            list.add(liveEntry(l));
        }
        boolean ended = s(a, "直播结束时间").compareTo(Store.now()) < 0;
        // The main entry always reports its stream disabled with empty URLs, so the live page has
        // no video to play, only the text entries.
        JsonObject main = obj("fileID", aid, "userType", 0, "userName", "", "faceUrl", "", "publishTime", s(a, "publishTime"),
                "content", s(a, "abstract"), "liveStatus", ended ? 2 : 1,
                "attachments", obj("pics", Store.json(List.of(s(a, "pic1"))), "videos", new JsonArray(), "videoPics", new JsonArray(),
                        "pic1width", 0, "pic1height", 0),
                "liveStream", obj("disabled", true, "playStatus", 0, "rtmpUrl", "", "playbackUrl", ""),
                "articleInfo", obj("title", s(a, "title"), "countClick", i(a, "countClick"), "praiseStatus", 0,
                        "praiseAmount", String.valueOf(i(a, "countPraise"))));
        return obj("success", true, "main", main, "list", arr(list));
    }

    private JsonObject liveEntry(JsonObject l) {
        return obj("fileID", i(l, "fileID"), "userType", i(l, "userType"), "userName", s(l, "userName"),
                "faceUrl", store.base + "files/img/reporter.png", "publishTime", s(l, "publishTime"), "content", s(l, "content"),
                "liveStatus", 1, "attachments", obj("pics", l.has("pics") ? l.get("pics") : new JsonArray(), "videos", new JsonArray(),
                        "videoPics", new JsonArray(), "pic1width", 800, "pic1height", 600));
    }

    /** getSubColumns of a special: {column, list: [{column, list: articles}]}. */
    private JsonObject special(int cid) {
        JsonObject col = store.column(cid);
        if (col == null) {
            return fail("专题不存在");
        }
        List<JsonObject> parts = new ArrayList<>();
        for (JsonObject sub : store.children(cid)) {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject a : articlesOf(store, i(sub, "columnID"))) {
                items.add(item(store, a));
            }
            JsonObject sc = StartApi.column(store, sub);
            sc.addProperty("hasMore", false);
            parts.add(obj("column", sc, "list", arr(items)));
        }
        return obj("column", StartApi.column(store, col), "list", arr(parts));
    }

    /** searchAll: rowNumber is the count of results the app already shows; the next 20 follow it. */
    private JsonObject search(String keyword, int shown) {
        List<JsonObject> found = new ArrayList<>();
        String k = keyword.trim();
        if (!k.isEmpty()) {
            List<JsonObject> sorted = new ArrayList<>(store.articles);
            sorted.sort(Comparator.comparing((JsonObject a) -> s(a, "publishTime")).reversed());
            for (JsonObject a : sorted) {
                if (s(a, "title").contains(k) || s(a, "abstract").contains(k) || s(a, "content").contains(k)) {
                    found.add(item(store, a));
                }
            }
        }
        int from = Math.min(found.size(), Math.max(0, shown));
        return obj("success", true, "list", arr(found.subList(from, Math.min(found.size(), from + 20))));
    }

    // ---- e-paper ----

    private Object epaper(String endpoint, Req req) {
        JsonObject paper = null;
        for (JsonObject p : store.papers) {
            if (String.valueOf(i(p, "id")).equals(req.str("cid")) || s(p, "code").equals(req.str("cid"))) {
                paper = p;
            }
        }
        switch (endpoint) {
            case "/getPapers": {
                JsonArray list = new JsonArray();
                for (JsonObject p : store.papers) {
                    list.add(obj("id", i(p, "id"), "code", s(p, "code"), "name", s(p, "name")));
                }
                return obj("papers", list);
            }
            case "/getPaperDates": {
                if (paper == null) {
                    return fail("报纸不存在");
                }
                JsonArray dates = new JsonArray();
                for (JsonElement e : paper.getAsJsonArray("issues")) {
                    dates.add(obj("date", s(e.getAsJsonObject(), "date")));
                }
                return obj("dates", dates);
            }
            case "/getLayouts":
            case "/getPaperArticles": {
                JsonObject issue = issue(paper, req.str("date"));
                if (issue == null) {
                    return fail("当期报纸不存在");
                }
                JsonArray layouts = new JsonArray();
                JsonArray all = new JsonArray();
                for (JsonElement e : issue.getAsJsonArray("layouts")) {
                    JsonObject l = e.getAsJsonObject();
                    JsonArray list = new JsonArray();
                    for (JsonElement ae : l.getAsJsonArray("articles")) {
                        JsonObject pa = ae.getAsJsonObject();
                        JsonObject it = obj("id", i(pa, "id"), "title", s(pa, "title"),
                                "curl", store.base + "files/paper/" + i(pa, "id") + ".js", "version", 1, "layout", s(l, "name"),
                                "mapping", s(pa, "mapping"));
                        list.add(it);
                        all.add(it);
                    }
                    layouts.add(obj("name", s(l, "name"), "picUrl", s(l, "picUrl"), "width", s(l, "width"), "height", s(l, "height"), "list", list));
                }
                return endpoint.equals("/getLayouts") ? obj("date", s(issue, "date"), "layouts", layouts)
                        : obj("date", s(issue, "date"), "list", all);
            }
            case "/getPaperArticle":
            case "/getPaperArticleStat": {
                JsonObject pa = paperArticle(req.num("aid", 0));
                if (pa == null) {
                    return fail("稿件不存在");
                }
                if (endpoint.equals("/getPaperArticleStat")) {
                    // Discussion and share counts of a paper article are fixed at 0 here; only
                    // clicks and praises come from the stored article.
                    return obj("countClick", i(pa, "countClick"), "countDiscuss", 0, "countPraise", i(pa, "countPraise"), "countShare", 0);
                }
                return obj("fileId", i(pa, "id"), "fileID", i(pa, "id"), "columnID", 0, "version", 1, "title", s(pa, "title"),
                        "attAbstract", "", "content", s(pa, "content"), "discussClosed", 1, "countDiscuss", "0",
                        "countPraise", String.valueOf(i(pa, "countPraise")), "images", new JsonArray(), "related", new JsonArray());
            }
            case "/amuc/api/pcard/activate": {
                String pcno = req.str("pcno").trim();
                if (!req.has("uid") || pcno.isEmpty()) {
                    return fail("请输入卡号");
                }
                for (JsonObject p : store.payments) {
                    if (pcno.equals(s(p, "pcno"))) {
                        return fail("该卡已被激活");
                    }
                }
                store.payments.add(obj("pcno", pcno, "uid", req.str("uid"), "startTime", Store.now(), "kind", "pcard"));
                return obj("success", true, "msg", "激活成功");
            }
            default: {
                JsonArray cards = new JsonArray();
                for (JsonObject p : store.payments) {
                    if ("pcard".equals(s(p, "kind")) && req.str("uid").equals(s(p, "uid"))) {
                        cards.add(p);
                    }
                }
                return obj("success", true, "list", cards);
            }
        }
    }

    private static JsonObject issue(JsonObject paper, String date) {
        if (paper == null) {
            return null;
        }
        JsonArray issues = paper.getAsJsonArray("issues");
        for (JsonElement e : issues) {
            if (s(e.getAsJsonObject(), "date").equals(date)) {
                return e.getAsJsonObject();
            }
        }
        return date.isEmpty() && issues.size() > 0 ? issues.get(0).getAsJsonObject() : null;
    }

    JsonObject paperArticle(int id) {
        for (JsonObject p : store.papers) {
            for (JsonElement ie : p.getAsJsonArray("issues")) {
                for (JsonElement le : ie.getAsJsonObject().getAsJsonArray("layouts")) {
                    for (JsonElement ae : le.getAsJsonObject().getAsJsonArray("articles")) {
                        if (i(ae.getAsJsonObject(), "id") == id) {
                            return ae.getAsJsonObject();
                        }
                    }
                }
            }
        }
        return null;
    }

    // ---- TV / radio, political ----

    private JsonObject tvColumn(int cid) {
        for (JsonObject t : store.tv) {
            if (i(t, "columnID") == cid) {
                return t;
            }
        }
        return null;
    }

    /** The days a programme guide covers: today, yesterday and the day before (yyyy-MM-dd). */
    private static String guideDay(int daysBack) {
        return java.time.LocalDate.now().minusDays(daysBack).toString();
    }

    /**
     * getSvaProListDy: for each channel of the column, its guide of each day it covers (the channel's daily schedule on
     * that date). A day's guide has the id channel fileId * 10 + days back.
     */
    private JsonArray tvProgrammes(int cid) {
        JsonArray out = new JsonArray();
        List<JsonObject> cols = new ArrayList<>();
        if (tvColumn(cid) != null) {
            cols.add(tvColumn(cid));
        } else {
            for (JsonObject c : store.children(cid)) {
                if (tvColumn(i(c, "columnID")) != null) {
                    cols.add(tvColumn(i(c, "columnID")));
                }
            }
        }
        for (JsonObject t : cols) {
            for (JsonElement ce : t.getAsJsonArray("channels")) {
                JsonObject ch = ce.getAsJsonObject();
                for (int back = 0; back < 3; back++) {
                    out.add(obj("publishTime", guideDay(back) + " 00:00:00", "editor", s(ch, "author"), "articleType", 7,
                            "fileId", i(ch, "fileId") * 10 + back, "status", "1", "columnID", i(t, "columnID"),
                            "svaTime", guideDay(back), "svaList", svaList(ch, back)));
                }
            }
        }
        return out;
    }

    /** getSvaListDy: one day's guide (by its id), or today's guide of a channel (by channel or column id). */
    private JsonArray tvChannel(int id) {
        for (JsonObject t : store.tv) {
            for (JsonElement ce : t.getAsJsonArray("channels")) {
                JsonObject ch = ce.getAsJsonObject();
                if (i(ch, "fileId") == id || i(t, "columnID") == id) {
                    return svaList(ch, 0);
                }
                if (id / 10 == i(ch, "fileId") && id % 10 < 3) {
                    return svaList(ch, id % 10);
                }
            }
        }
        return new JsonArray();
    }

    /** The channel's programmes on the day daysBack days ago: the schedule's times on that date. */
    private JsonArray svaList(JsonObject ch, int daysBack) {
        JsonArray out = new JsonArray();
        String day = guideDay(daysBack);
        for (JsonElement pe : ch.getAsJsonArray("programmes")) {
            JsonObject p = pe.getAsJsonObject();
            String start = day + s(p, "startTime").substring(10);
            out.add(obj("fileId", i(p, "fileId") * 10 + daysBack, "linkId", i(ch, "linkId"), "title", s(p, "title"), "startTime", start,
                    "type", i(p, "type"), "svaAddress", s(p, "svaAddress"), "publishUrl", s(p, "publishUrl"),
                    "touchUrl", s(p, "svaAddress"), "poster", s(ch, "poster"), "author", s(ch, "author"), "createTime", start));
        }
        return out;
    }

    /** getPoliticalListDy: the political sub-columns of a column, each with its articles (ListResponse). */
    private JsonObject political(int cid) {
        JsonArray cols = new JsonArray();
        for (JsonElement pe : store.seed.getAsJsonArray("political")) {
            JsonObject p = pe.getAsJsonObject();
            if (i(p, "parentID") != cid && i(p, "columnID") != cid) {
                continue;
            }
            JsonArray list = new JsonArray();
            for (JsonElement ie : p.getAsJsonArray("articleIDs")) {
                JsonObject a = store.article(ie.getAsInt());
                if (a != null) {
                    list.add(item(store, a));
                }
            }
            JsonObject col = store.column(i(p, "columnID"));
            cols.add(obj("column", col != null ? StartApi.column(store, col) : obj("columnID", i(p, "columnID"),
                    "columnName", s(p, "columnName"), "columnStyle", "政情", "hasSubColumn", 0, "version", "1"), "list", list));
        }
        return obj("success", true, "list", cols);
    }

    // ---- paid reading ----

    /** Payments are an outside service: an order is kept but never reported paid. */
    private Object pay(String endpoint, Req req) {
        switch (endpoint) {
            case "/payApi/createPayment":
            case "/wxPay/payDy": {
                JsonObject order = obj("kind", "order", "out_trade_no", "P" + store.newId(), "uid", req.str("uid"),
                        "aid", req.str("aid", req.str("articleID")), "amount", req.str("amount", req.str("total_fee", "0")),
                        "status", 0, "createTime", Store.now());
                store.payments.add(order);
                return obj("success", false, "msg", "支付服务不可用，订单未支付", "out_trade_no", s(order, "out_trade_no"));
            }
            case "/wxPay/orderResultDy": {
                for (JsonObject p : store.payments) {
                    if (s(p, "out_trade_no").equals(req.str("out_trade_no"))) {
                        return obj("success", true, "status", 0, "order_msg", "未支付");
                    }
                }
                return fail("订单不存在");
            }
            // Alipay configuration is a fixed failure, so the client never gets what it needs to
            // start an Alipay payment.
            case "/aliPay/getClientPayConfigDy":
                return fail("支付宝支付不可用");
            case "/payApi/getMyPayList":
            case "/payApi/getArticalPayUserList": {
                // my orders in every state (the list shows 未支付/已支付), newest first; an article's payers only when paid
                boolean mine = endpoint.endsWith("getMyPayList");
                List<JsonObject> rows = new ArrayList<>();
                for (int k = store.payments.size() - 1; k >= 0; k--) {
                    JsonObject p = store.payments.get(k);
                    if ("order".equals(s(p, "kind")) && (mine ? s(p, "uid").equals(req.str("uid"))
                            : i(p, "status") == 1 && s(p, "aid").equals(req.str("aid")))) {
                        rows.add(payment(p));
                    }
                }
                return obj("success", true, "list", arr(Store.pageNum(rows, req.num("pageNum", 0), 20, false)));
            }
            default:
                return null;
        }
    }

    /** An order as the app's PayCommentBean row reads it: who, when, how much (分), its state and the article. */
    private JsonObject payment(JsonObject p) {
        JsonObject u = store.user(i(p, "uid"));
        JsonObject a = store.article(i(p, "aid"));
        long fen;
        try {
            fen = Math.round(Double.parseDouble(s(p, "amount")) * 100);
        } catch (NumberFormatException e) {
            fen = 0;
        }
        return obj("nickName", u == null ? "" : s(u, "nickName"), "faceUrl", u == null ? "" : s(u, "faceUrl"),
                "payTime", s(p, "createTime"), "payAmount", fen, "payStatus", i(p, "status"),
                "articalTitle", a == null ? "" : s(a, "title"), "aid", s(p, "aid"));
    }
}
