// Stand-in for the news server's ask-bar+ and topic+ endpoints: ask bars, questions, follows, topics, discussions and their praise.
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

class AskTopicApi implements NewsServer.Api {
    private static final int PAGE = 20;
    private final Store store;

    AskTopicApi(Store store) {
        this.store = store;
    }

    @Override
    public String[] paths() {
        return new String[]{"/getAskBarPlusList", "/getAskBarPlusDetail", "/getAskPlusQuestionList", "/addAskBarPlusQuestion",
                "/submitAskBarPlusFollow", "/getAskBarPlusFollows", "/getMyAskPlusQuestionList", "/getMyAskBarPlusFollows",
                "/getAskBarPlusQuestionDetail", "/submitAskPlusQuestionEvent", "/topicApi/"};
    }

    @Override
    public Object handle(String endpoint, Req req) {
        synchronized (store) {
            if (!store.tokenOk(req)) {
                return Store.tokenFail();
            }
            return endpoint.startsWith("/topicApi/") ? topic(endpoint.substring(10), req) : askbar(endpoint, req);
        }
    }

    // ---- ask bar+ ----

    private Object askbar(String endpoint, Req req) {
        int uid = req.num("uid", 0);
        switch (endpoint) {
            case "/getAskBarPlusList": {
                List<JsonObject> bars = new ArrayList<>(store.askbars);
                int columnID = req.num("columnID", req.num("cid", 0));
                if (columnID > 0) {
                    bars.removeIf(b -> i(b, "columnID") != columnID);
                }
                // type 0: the ask bars not ended yet; type 1: the past ones
                if (req.has("type")) {
                    boolean past = req.num("type", 0) == 1;
                    bars.removeIf(b -> past != Store.now().compareTo(s(b, "endTime")) > 0);
                }
                bars.sort(Comparator.comparing((JsonObject b) -> s(b, "beginTime")).reversed());
                // a page after lastID (rowNumber is the count the app already holds)
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject b : Store.page(bars, b -> i(b, "aid"), req.num("lastID", req.num("lastFileID", 0)), PAGE)) {
                    out.add(bar(b, uid));
                }
                return obj("success", true, "list", arr(out));
            }
            case "/getAskBarPlusDetail": {
                JsonObject b = askbar(req.num("aid", 0));
                return b == null ? fail("问答不存在") : obj("success", true, "model", bar(b, uid));
            }
            case "/getAskPlusQuestionList": {
                JsonObject b = askbar(req.num("aid", 0));
                if (b == null) {
                    return fail("问答不存在");
                }
                List<JsonObject> qs = questions(b);
                qs.sort(Comparator.comparing((JsonObject q) -> s(q, "createTime")).reversed());
                List<JsonObject> page = req.has("pageNum") ? Store.pageNum(qs, req.num("pageNum", 0), PAGE, false)
                        : Store.page(qs, q -> i(q, "qid"), req.num("lastID", req.num("lastFileID", 0)), req.num("rowNumber", PAGE));
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject q : page) {
                    out.add(question(b, q, req.str("sid", "1")));
                }
                return obj("success", true, "list", arr(out));
            }
            case "/addAskBarPlusQuestion": {
                JsonObject b = askbar(req.num("aid", req.num("askbarID", 0)));
                JsonObject u = store.user(uid);
                if (b == null) {
                    return fail("问答不存在");
                }
                if (u == null) {
                    return fail("请先登录");
                }
                if (req.str("content").trim().isEmpty()) {
                    return fail("提问内容不能为空");
                }
                JsonObject q = obj("qid", store.newId(), "uid", uid, "askUserName", s(u, "nickName"), "askFaceUrl", s(u, "faceUrl"),
                        "content", req.str("content").trim(), "createTime", Store.now(), "answerContent", "", "answerTime", "",
                        "askStatus", 0, "praiseCount", 0);
                b.getAsJsonArray("questions").add(q);
                // questionStatus 1: the question is published at once (no review here)
                return obj("success", true, "qid", i(q, "qid"), "questionStatus", 1);
            }
            case "/submitAskBarPlusFollow": {
                JsonObject b = askbar(req.num("aid", 0));
                if (b == null || store.user(uid) == null) {
                    return fail(b == null ? "问答不存在" : "请先登录");
                }
                String key = uid + "|" + i(b, "aid");
                if (req.num("type", 1) == 0) {
                    store.askbarFollows.remove(key);
                } else {
                    store.askbarFollows.add(key);
                }
                return obj("success", true, "aid", i(b, "aid"), "isFollow", store.askbarFollows.contains(key) ? 1 : 0, "interestCount", follows(b));
            }
            case "/getAskBarPlusFollows":
            case "/getMyAskBarPlusFollows": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject b : store.askbars) {
                    if (store.askbarFollows.contains(uid + "|" + i(b, "aid"))) {
                        out.add(obj("aid", i(b, "aid"), "title", s(b, "title"), "imgUrl", s(b, "imgUrl"), "beginTime", s(b, "beginTime"),
                                "endTime", s(b, "endTime"), "authorName", s(b, "authorName"), "authorDesc", s(b, "authorDesc"),
                                "authorFace", s(b, "authorFace"), "isFollow", 1));
                    }
                }
                return obj("success", true, "list", arr(Store.pageNum(out, req.num("pageNum", 0), PAGE, false)));
            }
            case "/getMyAskPlusQuestionList": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject b : store.askbars) {
                    for (JsonObject q : questions(b)) {
                        if (i(q, "uid") == uid) {
                            JsonObject v = question(b, q, req.str("sid", "1"));
                            v.addProperty("askbarTitle", s(b, "title"));
                            v.addProperty("askbarTopImg", s(b, "imgUrl"));
                            out.add(v);
                        }
                    }
                }
                out.sort(Comparator.comparing((JsonObject q) -> s(q, "createTime")).reversed());
                return obj("success", true, "list", arr(Store.pageNum(out, req.num("pageNum", 0), PAGE, false)));
            }
            case "/getAskBarPlusQuestionDetail":
            case "/submitAskPlusQuestionEvent": {
                int qid = req.num("qid", 0);
                for (JsonObject b : store.askbars) {
                    for (JsonObject q : questions(b)) {
                        if (i(q, "qid") == qid) {
                            if (endpoint.equals("/submitAskPlusQuestionEvent")) {
                                return obj("success", true, "qid", qid, "praiseCount", Store.bump(q, "praiseCount", 1));
                            }
                            JsonObject v = question(b, q, req.str("sid", "1"));
                            v.addProperty("title", s(b, "title"));
                            v.addProperty("imgUrl", s(b, "imgUrl"));
                            v.addProperty("answerID", i(b, "authorID"));
                            v.addProperty("success", true);
                            return v;
                        }
                    }
                }
                return fail("问题不存在");
            }
            default:
                return null;
        }
    }

    private JsonObject askbar(int aid) {
        for (JsonObject b : store.askbars) {
            if (i(b, "aid") == aid) {
                return b;
            }
        }
        return null;
    }

    private static List<JsonObject> questions(JsonObject b) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.getAsJsonArray("questions")) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private int follows(JsonObject b) {
        int n = 0;
        for (String k : store.askbarFollows) {
            n += k.endsWith("|" + i(b, "aid")) ? 1 : 0;
        }
        return n;
    }

    private JsonObject bar(JsonObject b, int uid) {
        int discuss = 0;
        for (JsonObject q : questions(b)) {
            discuss += s(q, "answerContent").isEmpty() ? 0 : 1;
        }
        int status = Store.now().compareTo(s(b, "beginTime")) < 0 ? 0 : Store.now().compareTo(s(b, "endTime")) > 0 ? 2 : 1;
        return obj("aid", i(b, "aid"), "title", s(b, "title"), "abstract", s(b, "abstract"), "tag", s(b, "tag"), "imgUrl", s(b, "imgUrl"),
                "askbarType", i(b, "askbarType"), "publishStatus", status, "beginTime", s(b, "beginTime"), "endTime", s(b, "endTime"),
                "authorID", i(b, "authorID"), "authorName", s(b, "authorName"), "authorTitle", s(b, "authorTitle"),
                "authorDesc", s(b, "authorDesc"), "authorFace", s(b, "authorFace"), "interestCount", follows(b),
                "askCount", questions(b).size(), "isFollow", store.askbarFollows.contains(uid + "|" + i(b, "aid")) ? 1 : 0,
                "countDiscuss", discuss, "discussClosed", 0, "countPraise", 0);
    }

    private JsonObject question(JsonObject b, JsonObject q, String sid) {
        return obj("qid", i(q, "qid"), "sid", sid, "content", s(q, "content"), "uid", i(q, "uid"), "createTime", s(q, "createTime"),
                "answerTime", s(q, "answerTime"), "answerContent", s(q, "answerContent"), "praiseCount", i(q, "praiseCount"),
                "askStatus", i(q, "askStatus"), "askbarID", i(b, "aid"), "orderID", null, "askFaceUrl", s(q, "askFaceUrl"),
                "answerFaceUrl", s(b, "authorFace"), "answerName", s(b, "authorName"), "askUserName", s(q, "askUserName"));
    }

    // ---- topic+ ----

    private Object topic(String name, Req req) {
        int uid = req.num("uid", 0);
        JsonObject config = store.seed.getAsJsonObject("topicConfig");
        switch (name) {
            case "getTopicList":
            case "getMyFollowList": {
                List<JsonObject> ts = new ArrayList<>(store.topics);
                if (name.equals("getMyFollowList")) {
                    ts.removeIf(t -> !store.topicFollows.contains(uid + "|" + i(t, "topicID")));
                }
                ts.sort(Comparator.comparing((JsonObject t) -> s(t, "beginTime")).reversed());
                List<JsonObject> page = name.equals("getMyFollowList") ? Store.pageNum(ts, req.num("pageNum", 0), PAGE, false)
                        : Store.page(ts, t -> i(t, "topicID"), req.num("lastID", 0), PAGE);
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject t : page) {
                    out.add(obj("topicID", i(t, "topicID"), "title", s(t, "title"), "imgUrl", s(t, "imgUrl"), "isBigPic", i(t, "isBigPic"),
                            "interestCount", topicFollows(t), "topicCount", discussions(t).size(),
                            "isFollow", store.topicFollows.contains(uid + "|" + i(t, "topicID")) ? 1 : 0,
                            "description", s(t, "description"), "beginTime", s(t, "beginTime"), "endTime", s(t, "endTime")));
                }
                return obj("success", true, "config", config, "list", arr(out));
            }
            case "getTopicInfo": {
                JsonObject t = topic(req.num("topicID", 0));
                if (t == null) {
                    return fail("话题不存在");
                }
                return obj("topicID", i(t, "topicID"), "title", s(t, "title"), "description", s(t, "description"), "imgUrl", s(t, "imgUrl"),
                        "beginTime", s(t, "beginTime"), "endTime", s(t, "endTime"), "interestCount", topicFollows(t),
                        "isFollow", store.topicFollows.contains(uid + "|" + i(t, "topicID")) ? 1 : 0, "config", config);
            }
            case "getDiscussList":
            case "getMyDiscussList": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject t : store.topics) {
                    if (name.equals("getDiscussList") && i(t, "topicID") != req.num("topicID", 0)) {
                        continue;
                    }
                    for (JsonObject d : discussions(t)) {
                        if (name.equals("getMyDiscussList") ? i(d, "uid") == uid : i(d, "discussStatus") == 1) {
                            out.add(discussion(t, d));
                        }
                    }
                }
                out.sort(Comparator.comparing((JsonObject d) -> s(d, "createTime")).reversed());
                return obj("success", true, "config", config, "list", arr(Store.pageNum(out, req.num("pageNum", 0), PAGE, false)));
            }
            case "getTopicDiscussContent": {
                for (JsonObject t : store.topics) {
                    for (JsonObject d : discussions(t)) {
                        if (i(d, "discussID") == req.num("discussID", 0)) {
                            JsonObject v = discussion(t, d);
                            v.addProperty("imgUrl", s(t, "imgUrl"));
                            v.add("config", config);
                            return v;
                        }
                    }
                }
                return fail("讨论不存在");
            }
            case "insertDiscuss": {
                JsonObject t = topic(req.num("topicID", 0));
                JsonObject u = store.user(uid);
                if (t == null || u == null) {
                    return fail(t == null ? "话题不存在" : "请先登录");
                }
                if (req.str("content").trim().isEmpty() && pics(req).size() == 0) {
                    return fail("内容不能为空");
                }
                JsonObject d = obj("discussID", store.newId(), "uid", uid, "nickName", s(u, "nickName"), "faceUrl", s(u, "faceUrl"),
                        "content", req.str("content").trim(), "createTime", Store.now(), "praiseCount", 0, "discussStatus", 1,
                        "publishStatus", req.str("publishStatus"), "pics", pics(req));
                t.getAsJsonArray("discussions").add(d);
                return obj("success", true, "msg", "发布成功", "discussID", i(d, "discussID"), "publishStatus", 1);
            }
            case "modifyDiscuss": {
                for (JsonObject t : store.topics) {
                    for (JsonObject d : discussions(t)) {
                        if (i(d, "discussID") == req.num("discussID", 0)) {
                            if (i(d, "uid") != uid) {
                                return fail("只能修改自己的讨论");
                            }
                            if (req.str("content").trim().isEmpty() && pics(req).size() == 0) {
                                return fail("内容不能为空");
                            }
                            d.addProperty("content", req.str("content").trim());
                            d.add("pics", pics(req));
                            // an edited discussion waits for review again (discussStatus 0)
                            d.addProperty("discussStatus", 0);
                            return obj("success", true, "discussID", i(d, "discussID"));
                        }
                    }
                }
                return fail("讨论不存在");
            }
            case "topicFollow": {
                JsonObject t = topic(req.num("topicID", 0));
                if (t == null || store.user(uid) == null) {
                    return fail(t == null ? "话题不存在" : "请先登录");
                }
                String key = uid + "|" + i(t, "topicID");
                if (req.num("type", 1) == 0) {
                    store.topicFollows.remove(key);
                } else {
                    store.topicFollows.add(key);
                }
                return obj("success", true, "topicID", i(t, "topicID"), "isFollow", store.topicFollows.contains(key) ? 1 : 0,
                        "interestCount", topicFollows(t));
            }
            case "discussPraise": {
                for (JsonObject t : store.topics) {
                    for (JsonObject d : discussions(t)) {
                        if (i(d, "discussID") == req.num("discussID", 0)) {
                            return obj("success", true, "discussID", i(d, "discussID"), "praiseCount", Store.bump(d, "praiseCount", 1));
                        }
                    }
                }
                return fail("讨论不存在");
            }
            default:
                return null;
        }
    }

    private JsonObject topic(int id) {
        for (JsonObject t : store.topics) {
            if (i(t, "topicID") == id) {
                return t;
            }
        }
        return null;
    }

    private static List<JsonObject> discussions(JsonObject t) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : t.getAsJsonArray("discussions")) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private int topicFollows(JsonObject t) {
        int n = 0;
        for (String k : store.topicFollows) {
            n += k.endsWith("|" + i(t, "topicID")) ? 1 : 0;
        }
        return n;
    }

    /** The picture URLs of attUrls ({"pics":[{"url":...}]}). */
    private static JsonArray pics(Req req) {
        JsonArray out = new JsonArray();
        try {
            if (req.has("attUrls")) {
                for (JsonElement e : JsonParser.parseString(req.str("attUrls")).getAsJsonObject().getAsJsonArray("pics")) {
                    out.add(s(e.getAsJsonObject(), "url"));
                }
            }
        } catch (RuntimeException ignored) {
            // attUrls that is not {"pics":[...]} carries no pictures
        }
        return out;
    }

    private JsonObject discussion(JsonObject t, JsonObject d) {
        int comments = 0;
        for (JsonObject c : store.comments) {
            comments += i(c, "sourceType") == 5 && i(c, "rootID") == i(d, "discussID") ? 1 : 0;
        }
        JsonArray pics = new JsonArray();
        if (d.has("pics")) {
            for (JsonElement p : d.getAsJsonArray("pics")) {
                pics.add(obj("url", p.getAsString()));
            }
        }
        return obj("discussID", i(d, "discussID"), "topicID", i(t, "topicID"), "title", s(t, "title"), "uid", i(d, "uid"),
                "nickName", s(d, "nickName"), "faceUrl", s(d, "faceUrl"), "content", s(d, "content"), "createTime", s(d, "createTime"),
                "praiseCount", i(d, "praiseCount"), "commentCount", comments, "discussStatus", i(d, "discussStatus"), "reason", s(d, "reason"),
                "attUrls", obj("pics", pics));
    }
}
