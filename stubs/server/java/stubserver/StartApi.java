// Stand-in for the news server's start endpoints: app token, config, column tree, IP lookup and the WeChat message list.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Store.fail;
import static stubserver.Store.i;
import static stubserver.Store.obj;
import static stubserver.Store.s;

/** getAppToken, getConfigDy, getColumnsDy, getColumnDy, getSunColumnsX, getIPAddress, appIPLBSAddress, wxSubMsg/*. */
class StartApi implements NewsServer.Api {
    private final Store store;

    StartApi(Store store) {
        this.store = store;
    }

    @Override
    public String[] paths() {
        return new String[]{"/getAppToken", "/getConfigDy", "/getColumnsDy", "/getColumnDy", "/getSunColumnsX",
                "/getIPAddress", "/appIPLBSAddress", "/wxSubMsg/getWXMsgList", "/wxSubMsg/sendWxSubMsg"};
    }

    @Override
    public Object handle(String endpoint, Req req) {
        synchronized (store) {
            if (endpoint.equals("/getAppToken")) {
                if (!req.has("deviceID")) {
                    return fail("缺少设备号");
                }
                return store.issueToken();
            }
            if (!store.tokenOk(req)) {
                return Store.tokenFail();
            }
            switch (endpoint) {
                case "/getConfigDy":
                    return store.config;
                case "/getColumnsDy":
                case "/getSunColumnsX":
                    return columnsOf(req.num("cid", 0));
                case "/getColumnDy": {
                    JsonObject c = store.column(req.num("cid", 0));
                    return c == null ? fail("栏目不存在") : column(store, c);
                }
                case "/getIPAddress":
                    return obj("success", true, "ip", req.header("X-Forwarded-For") != null ? req.header("X-Forwarded-For") : req.caller());
                case "/appIPLBSAddress":
                    return ipLocation(req.str("ip", req.caller()));
                case "/wxSubMsg/getWXMsgList": {
                    JsonArray list = store.seed.getAsJsonArray("wxMsgs").deepCopy();
                    for (int k = 0; k < list.size(); k++) {
                        list.get(k).getAsJsonObject().addProperty("sid", req.str("sid", "1"));
                    }
                    return obj("success", true, "wxList", list);
                }
                case "/wxSubMsg/sendWxSubMsg":
                    // The subscription message itself goes out through WeChat, which is not rebuilt here.
                    return fail("微信订阅消息服务不可用");
                default:
                    return null;
            }
        }
    }

    /** The seed's ipLocations row whose address prefix is the longest one the ip starts with; none: the failure answer. */
    private JsonObject ipLocation(String ip) {
        JsonObject found = null;
        for (JsonElement e : store.seed.getAsJsonArray("ipLocations")) {
            JsonObject row = e.getAsJsonObject();
            if (ip.startsWith(s(row, "prefix")) && (found == null || s(row, "prefix").length() > s(found, "prefix").length())) {
                found = row;
            }
        }
        if (found == null) {
            return fail("未找到该IP的位置");
        }
        return obj("ip", ip, "nation", s(found, "nation"), "province", s(found, "province"), "city", s(found, "city"),
                "district", s(found, "district"), "adcode", s(found, "adcode"));
    }

    /**
     * {closeApp..., column: the parent, columns: its children} for getColumnsDy and getSunColumnsX; each child carries
     * its own children as "columns" (the sub-column groups of a service or location column).
     */
    private JsonObject columnsOf(int cid) {
        JsonObject parent = store.column(cid);
        List<JsonObject> kids = new ArrayList<>();
        for (JsonObject c : store.children(cid)) {
            JsonObject kid = column(store, c);
            List<JsonObject> grandKids = new ArrayList<>();
            for (JsonObject g : store.children(i(c, "columnID"))) {
                grandKids.add(column(store, g));
            }
            kid.add("columns", Store.arr(grandKids));
            kids.add(kid);
        }
        JsonObject out = obj("closeAppTitle", s(store.config, "closeAppTitle"), "closeAppContent", s(store.config, "closeAppContent"),
                "closeApp", s(store.config, "closeApp"));
        out.add("column", parent != null ? column(store, parent)
                : obj("columnID", cid, "columnName", "首页", "columnStyle", "新闻", "hasSubColumn", kids.size(), "version", "0"));
        out.add("columns", Store.arr(kids));
        return out;
    }

    /** A column as the app's NewColumn / ColumnBean read it. */
    static JsonObject column(Store store, JsonObject c) {
        int id = i(c, "columnID");
        int subs = store.children(id).size();
        int subscribers = 0;
        for (String key : store.subscriptions) {
            if (key.endsWith("|" + id)) {
                subscribers++;
            }
        }
        JsonObject parent = store.column(i(c, "parentID"));
        String full = parent != null ? s(parent, "columnName") + "~" + s(c, "columnName") : s(c, "columnName");
        JsonObject o = obj("columnID", id, "columnName", s(c, "columnName"), "description", s(c, "description"),
                "hasSubColumn", subs, "columnStyle", s(c, "columnStyle"), "linkUrl", s(c, "linkUrl"),
                "channelType", s(c, "channelType"), "topCount", i(c, "topCount"),
                "imgUrl", store.base + "files/img/col" + id + ".png", "imgUrlUncheck", store.base + "files/img/col" + id + "_off.png",
                "imgBigUrl", store.base + "files/img/col" + id + "_big.png", "isHide", i(c, "isHide"), "keyword", s(c, "keyword"),
                "fullColumn", full, "colNaviType", 0, "colSubType", 0, "colSubRelID", 0, "colLifeBg", "",
                "showColRead", 1, "showColPubTime", 1, "fixedPosition", 0, "defaultShow", i(c, "defaultShow"),
                "defaultSwitchPostion", i(c, "defaultSwitchPostion"), "linkAppType", 0, "linkmpUserName", "", "linkmpPath", "",
                "linkappAndroidpkg", "", "colInitSubCount", c.has("colInitSubCount") ? s(c, "colInitSubCount") : "0",
                "colSubCount", String.valueOf(subscribers), "noticeType", 0, "noticeCount", 0,
                "homePoster", s(c, "homePoster"), "liveBackground", s(c, "liveBackground"), "liveAddress", s(c, "liveAddress"));
        o.addProperty("version", Store.md5(c.toString() + subs).substring(0, 16));
        return o;
    }
}
