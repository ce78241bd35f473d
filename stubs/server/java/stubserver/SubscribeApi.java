// Stand-in for the news server's subscription endpoints (/subscribe/*): subscribable columns, recommendations, search, follow, my subscriptions, a column's articles.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Store.arr;
import static stubserver.Store.fail;
import static stubserver.Store.i;
import static stubserver.Store.obj;
import static stubserver.Store.s;

/**
 * A subscription column ("订阅号") is a column whose style is "关联订阅"; its categories are the columns above it,
 * under the subscribe column given as cid. A subscriber is the uid, or the device id when the reader is not logged in.
 */
class SubscribeApi implements NewsServer.Api {
    private final Store store;

    SubscribeApi(Store store) {
        this.store = store;
    }

    @Override
    public String[] paths() {
        return new String[]{"/subscribe/"};
    }

    @Override
    public Object handle(String endpoint, Req req) {
        synchronized (store) {
            String who = req.has("uid") ? req.str("uid") : req.str("deviceID");
            int cid = req.num("cid", 0);
            switch (endpoint) {
                case "/subscribe/getSubColumns": {
                    List<JsonObject> sorts = new ArrayList<>();
                    List<JsonObject> flat = new ArrayList<>();
                    for (JsonObject cat : store.children(cid)) {
                        List<JsonObject> subs = new ArrayList<>();
                        for (JsonObject c : subColumns(i(cat, "columnID"))) {
                            subs.add(sub(c, who));
                        }
                        flat.addAll(subs);
                        sorts.add(obj("sortSubColum", StartApi.column(store, cat), "subCols", arr(subs)));
                    }
                    return obj("success", true, "sortSubCols", arr(sorts), "subCols", arr(flat));
                }
                case "/subscribe/getRecSubColumns": {
                    List<JsonObject> rec = new ArrayList<>();
                    for (JsonObject c : subColumns(cid)) {
                        if (!isSubscribed(who, i(c, "columnID"))) {
                            rec.add(sub(c, who));
                        }
                    }
                    return obj("success", true, "recSubCols", arr(rec));
                }
                case "/subscribe/searchSubColumns": {
                    String name = req.str("searchColName").trim();
                    List<JsonObject> found = new ArrayList<>();
                    for (JsonObject c : subColumns(cid)) {
                        if (!name.isEmpty() && (s(c, "columnName").contains(name) || s(c, "description").contains(name))) {
                            found.add(sub(c, who));
                        }
                    }
                    return obj("success", true, "subCols", arr(found));
                }
                case "/subscribe/subColFollow":
                    return follow(req, who);
                case "/subscribe/getMySubscribe": {
                    List<JsonObject> mine = new ArrayList<>();
                    for (JsonObject c : subColumns(cid)) {
                        if (isSubscribed(who, i(c, "columnID"))) {
                            mine.add(subWithArticles(c, who, 3));
                        }
                    }
                    return obj("success", true, "sublist", arr(Store.pageNum(mine, req.num("pageNum", 0), 20, false)));
                }
                case "/subscribe/getSubDetail": {
                    JsonObject c = store.column(cid);
                    if (c == null) {
                        return fail("订阅号不存在");
                    }
                    List<JsonObject> items = new ArrayList<>();
                    for (JsonObject a : Store.page(NewsApi.articlesOf(store, cid), a -> i(a, "fileID"), req.num("lastFileID", 0),
                            req.num("rowNumber", 20) <= 0 ? 20 : req.num("rowNumber", 20))) {
                        items.add(NewsApi.item(store, a));
                    }
                    return obj("success", true, "subcolumn", sub(c, who), "subArticallist", arr(items));
                }
                default:
                    return null;
            }
        }
    }

    /** The subscription columns below a column (all levels), or all of them when cid names none. */
    private List<JsonObject> subColumns(int cid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.columns) {
            if ("关联订阅".equals(s(c, "columnStyle")) && (cid == 0 || store.column(cid) == null || below(c, cid))) {
                out.add(c);
            }
        }
        return out;
    }

    private boolean below(JsonObject c, int ancestor) {
        for (JsonObject p = store.column(i(c, "parentID")); p != null; p = store.column(i(p, "parentID"))) {
            if (i(p, "columnID") == ancestor) {
                return true;
            }
        }
        return false;
    }

    private boolean isSubscribed(String who, int cid) {
        return !who.isEmpty() && store.subscriptions.contains(who + "|" + cid);
    }

    private JsonObject sub(JsonObject c, String who) {
        JsonObject o = StartApi.column(store, c);
        boolean on = isSubscribed(who, i(c, "columnID"));
        o.addProperty("isSubscribed", on);
        o.addProperty("isIsSubscribed", on);
        o.addProperty("flowID", 0);
        return o;
    }

    private JsonObject subWithArticles(JsonObject c, String who, int n) {
        JsonObject o = sub(c, who);
        List<JsonObject> arts = NewsApi.articlesOf(store, i(c, "columnID"));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject a : arts.subList(0, Math.min(n, arts.size()))) {
            items.add(NewsApi.item(store, a));
        }
        o.addProperty("lastetArTitle", arts.isEmpty() ? "" : s(arts.get(0), "title"));
        o.addProperty("updateTime", arts.isEmpty() ? "" : s(arts.get(0), "publishTime"));
        o.add("subcolumn", sub(c, who));
        o.add("subArticallist", arr(items));
        return o;
    }

    /** type 1 subscribes, 0 unsubscribes; cid may list several ids separated by commas. */
    private JsonObject follow(Req req, String who) {
        if (who.isEmpty()) {
            return fail("缺少用户");
        }
        boolean on = !"0".equals(req.str("type"));
        List<JsonObject> results = new ArrayList<>();
        for (String id : req.str("cid").split(",")) {
            int cid;
            try {
                cid = Integer.parseInt(id.trim());
            } catch (NumberFormatException e) {
                continue;
            }
            JsonObject c = store.column(cid);
            if (c == null) {
                results.add(obj("cid", cid, "success", false, "msg", "订阅号不存在"));
                continue;
            }
            if (on) {
                store.subscriptions.add(who + "|" + cid);
            } else {
                store.subscriptions.remove(who + "|" + cid);
            }
            results.add(obj("cid", cid, "success", true, "msg", on ? "订阅成功" : "取消订阅成功"));
        }
        return obj("success", !results.isEmpty(), "type", req.str("type"), "cids", arr(results));
    }
}
