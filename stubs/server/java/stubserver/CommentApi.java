// Stand-in for the news server's comment endpoints: comment lists, hot comments, posting comments and replies, my comments and reply notices.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import static stubserver.Store.arr;
import static stubserver.Store.fail;
import static stubserver.Store.i;
import static stubserver.Store.obj;
import static stubserver.Store.s;

/**
 * Comments hang on a root (rootID) of a kind (sourceType: 0 article, 4 ask-bar question, 5 topic discussion, ...);
 * a reply carries the parentID of the comment it answers.
 */
class CommentApi implements NewsServer.Api {
    private final Store store;

    CommentApi(Store store) {
        this.store = store;
    }

    @Override
    public String[] paths() {
        return new String[]{"/getComments", "/getHotComments", "/submitComment", "/discuss", "/getMyComment", "/removeInteractionStatus"};
    }

    @Override
    public Object handle(String endpoint, Req req) {
        synchronized (store) {
            if (!store.tokenOk(req)) {
                return Store.tokenFail();
            }
            switch (endpoint) {
                case "/getComments":
                case "/getHotComments":
                    return list(req, endpoint.equals("/getHotComments"));
                case "/submitComment":
                case "/discuss":
                    return submit(req);
                case "/getMyComment":
                    return mine(req);
                case "/removeInteractionStatus": {
                    Set<String> unread = store.unreadReplies.get(req.num("uid", 0));
                    if (unread != null) {
                        unread.removeIf(k -> k.equalsIgnoreCase(req.str("key")));
                    }
                    return obj("success", true);
                }
                default:
                    return null;
            }
        }
    }

    private JsonObject list(Req req, boolean hot) {
        int root = req.num("rootID", 0);
        int sourceType = req.num("sourceType", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : store.comments) {
            if (i(c, "rootID") == root && i(c, "sourceType") == sourceType) {
                found.add(c);
            }
        }
        if (hot) {
            found.removeIf(c -> i(c, "countPraise") < 1);
            found.sort(Comparator.comparingInt((JsonObject c) -> i(c, "countPraise")).reversed());
            found = found.subList(0, Math.min(5, found.size()));
        } else {
            found.sort(Comparator.comparing((JsonObject c) -> s(c, "createTime")).reversed()
                    .thenComparing(Comparator.comparingInt((JsonObject c) -> i(c, "commentID")).reversed()));
            found = Store.page(found, c -> i(c, "commentID"), req.num("lastFileID", 0), req.num("rowNumber", 20));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : found) {
            out.add(view(c, hot));
        }
        return obj("success", true, "list", arr(out));
    }

    private JsonObject view(JsonObject c, boolean hot) {
        JsonObject parent = store.comment(i(c, "parentID"));
        JsonObject u = store.user(i(c, "userID"));
        return obj("commentID", i(c, "commentID"), "userID", i(c, "userID"), "userName", s(c, "userName"),
                "faceUrl", u != null ? s(u, "faceUrl") : s(c, "faceUrl"), "content", s(c, "content"), "createTime", s(c, "createTime"),
                "countPraise", i(c, "countPraise"), "parentID", i(c, "parentID"),
                "parentUserID", parent == null ? 0 : i(parent, "userID"), "parentUserName", parent == null ? "" : s(parent, "userName"),
                "parentContent", parent == null ? "" : s(parent, "content"), "isHotComment", hot);
    }

    private JsonObject submit(Req req) {
        String content = req.str("content").trim();
        if (content.isEmpty()) {
            return fail("评论内容不能为空");
        }
        int uid = req.num("userID", 0);
        JsonObject u = store.user(uid);
        if (u == null) {
            return fail("请先登录");
        }
        int root = req.num("rootID", 0);
        int sourceType = req.num("sourceType", 0);
        if (sourceType == 0) {
            JsonObject a = store.article(root);
            if (a == null) {
                return fail("稿件不存在");
            }
            if (i(a, "discussClosed") == 1) {
                return fail("该稿件已关闭评论");
            }
        }
        int parentID = req.num("parentID", -1);
        JsonObject parent = store.comment(parentID);
        JsonObject c = obj("commentID", store.newId(), "rootID", root, "sourceType", sourceType, "articleType", req.num("articleType", 0),
                "parentID", parent == null ? -1 : parentID, "userID", uid, "userName", req.str("userName", s(u, "nickName")),
                "faceUrl", s(u, "faceUrl"), "content", content, "topic", req.str("topic"), "createTime", Store.now(), "countPraise", 0);
        store.comments.add(c);
        if (parent != null && i(parent, "userID") != uid) {
            store.addUnread(i(parent, "userID"), "commentReply");
        }
        // the stand-in publishes a comment at once (openStatus 1: no review)
        return obj("success", true, "commentID", i(c, "commentID"), "openStatus", 1);
    }

    private JsonObject mine(Req req) {
        int uid = req.num("userID", req.num("uid", 0));
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject c : store.comments) {
            if (i(c, "userID") == uid) {
                mine.add(c);
            }
        }
        mine.sort(Comparator.comparing((JsonObject c) -> s(c, "createTime")).reversed());
        // rowNumber is the count the app already shows: the next 20 follow it.
        int from = Math.min(mine.size(), Math.max(0, req.num("rowNumber", 0)));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : mine.subList(from, Math.min(mine.size(), from + 20))) {
            JsonObject a = i(c, "sourceType") == 0 ? store.article(i(c, "rootID")) : null;
            out.add(obj("commentID", i(c, "commentID"), "createTime", s(c, "createTime"), "userID", uid, "userName", s(c, "userName"),
                    "content", s(c, "content"), "articleID", i(c, "rootID"), "source", i(c, "sourceType"),
                    "articleType", a == null ? i(c, "articleType") : i(a, "articleType"),
                    "topic", a == null ? s(c, "topic") : s(a, "title")));
        }
        return obj("notFind", out.isEmpty(), "list", arr(out));
    }
}
