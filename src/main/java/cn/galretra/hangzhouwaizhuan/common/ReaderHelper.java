package cn.galretra.hangzhouwaizhuan.common;

import cn.galretra.hangzhouwaizhuan.util.DateUtils;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;

import com.galvovex.newaircloudCommon.util.Loger;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a column's article list, as the presenters gather it from the server's answer, into the
 * rows the news lists show: one map of strings per row.
 * <p>
 * The map given may hold:
 * <ul>
 * <li>"articles" (or "sub" for a subscription's articles): the JSON array of articles. Every
 * field of an article becomes an entry of its row, as text; nested values stay JSON text (e.g.
 * "recArticles").</li>
 * <li>"adv": the JSON array of adverts. Each becomes a row of articleType "8" (without fileID, so
 * that paging keeps using the last article). Adverts of style 1 join the top block when the
 * column has one; the others go into the list at their adOrder. Adverts that have not started or
 * have ended are left out.</li>
 * <li>"notice": the notice column's JSON, shown as one row of articleType "110" (noticeJson) after
 * the top block, on the first page ("lastID" 0 or none).</li>
 * <li>"special" and "specialsub": a special topic's sub-column and its number; a header row of
 * articleType "111" comes first and every row carries them as specialJson and specialSub.</li>
 * <li>"cid", "subname", "suburl": copied into every row of a subscription's articles.</li>
 * </ul>
 * topCount is the number of top articles the column asks for: the first topCount articles form
 * the top block at the start, and topColumnAndAdvCount tells how many rows that block has.
 */
public class ReaderHelper {

    /** Rows of the top block of the last list built (top articles and their adverts). */
    public static int topColumnAndAdvCount = 0;

    private static final String TAG = "ReaderHelper";

    public static ArrayList<HashMap<String, String>> getColumnArticalsList(HashMap<String, Object> map, int topCount) {
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        topColumnAndAdvCount = 0;
        if (map == null) {
            return rows;
        }
        String articlesJson = text(map.get("articles"));
        if (StringUtils.isBlank(articlesJson)) {
            articlesJson = text(map.get("sub"));
        }
        List<HashMap<String, String>> articles = toRows(articlesJson);

        // Rows of a subscription or a special topic carry where they come from.
        String special = text(map.get("special"));
        String specialSub = text(map.get("specialsub"));
        for (HashMap<String, String> row : articles) {
            copy(map, "cid", row, "cid");
            copy(map, "subname", row, "subname");
            copy(map, "suburl", row, "suburl");
            if (!StringUtils.isBlank(special)) {
                row.put("specialJson", special);
                if (!StringUtils.isBlank(specialSub)) {
                    row.put("specialSub", specialSub);
                }
            }
        }

        // Adverts that are showing now, split into the top block's and the list's.
        List<HashMap<String, String>> topAdverts = new ArrayList<>();
        List<HashMap<String, String>> listAdverts = new ArrayList<>();
        for (HashMap<String, String> adv : toRows(text(map.get("adv")))) {
            if (!isStarted(adv.get("startTime")) || !isEndShow(adv.get("endTime"))) {
                continue;
            }
            HashMap<String, String> row = advertRow(adv);
            if (topCount > 0 && "1".equals(adv.get("style"))) {
                topAdverts.add(row);
            } else {
                listAdverts.add(row);
            }
        }

        // The top block: the first topCount articles, with the top adverts placed by adOrder.
        int topArticles = Math.min(Math.max(topCount, 0), articles.size());
        List<HashMap<String, String>> top = new ArrayList<>(articles.subList(0, topArticles));
        if (topArticles > 0) {
            insertByOrder(top, topAdverts, false);
        }
        List<HashMap<String, String>> rest = new ArrayList<>(articles.subList(topArticles, articles.size()));
        if (!rest.isEmpty()) {
            // An advert never ends the list, so that the page still ends with an article.
            insertByOrder(rest, listAdverts, true);
        }

        if (!StringUtils.isBlank(special)) {
            HashMap<String, String> header = new HashMap<>();
            header.put("articleType", "111");
            header.put("specialJson", special);
            if (!StringUtils.isBlank(specialSub)) {
                header.put("specialSub", specialSub);
            }
            rows.add(header);
        }
        rows.addAll(top);
        topColumnAndAdvCount = top.size();

        String notice = text(map.get("notice"));
        String lastID = text(map.get("lastID"));
        if (!StringUtils.isBlank(notice) && (StringUtils.isBlank(lastID) || "0".equals(lastID))) {
            HashMap<String, String> noticeRow = new HashMap<>();
            noticeRow.put("articleType", "110");
            noticeRow.put("noticeJson", notice);
            rows.add(noticeRow);
        }
        rows.addAll(rest);
        Loger.i(TAG, TAG + "-getColumnArticalsList-" + rows.size() + "-top-" + topColumnAndAdvCount);
        return rows;
    }

    /**
     * Whether something with this end time ("yyyy-MM-dd HH:mm:ss") is still to be shown: true
     * when there is no end time or it is still ahead.
     */
    public static boolean isEndShow(String endTime) {
        if (StringUtils.isBlank(endTime)) {
            return true;
        }
        Date end = parse(endTime);
        return end == null || end.after(new Date());
    }

    private static boolean isStarted(String startTime) {
        if (StringUtils.isBlank(startTime)) {
            return true;
        }
        Date start = parse(startTime);
        return start == null || !start.after(new Date());
    }

    private static Date parse(String time) {
        Date date = DateUtils.str2Date(time, "yyyy-MM-dd HH:mm:ss");
        if (date == null) {
            date = DateUtils.str2Date(time, "yyyy-MM-dd HH:mm");
        }
        return date;
    }

    /** An advert as a list row: articleType "8", its picture as imgUrl and pic1. */
    private static HashMap<String, String> advertRow(HashMap<String, String> adv) {
        HashMap<String, String> row = new HashMap<>(adv);
        row.put("articleType", "8");
        row.put("pic1", adv.get("imgUrl") == null ? "" : adv.get("imgUrl"));
        if (!row.containsKey("abstract")) {
            row.put("abstract", "");
        }
        return row;
    }

    /**
     * Puts each advert at its adOrder (1 = first row); one whose adOrder is past the end goes
     * last, or before the last row when beforeLast is set.
     */
    private static void insertByOrder(List<HashMap<String, String>> rows, List<HashMap<String, String>> adverts, boolean beforeLast) {
        for (HashMap<String, String> adv : adverts) {
            int order = StringUtils.toInt(adv.get("adOrder"));
            int max = beforeLast ? Math.max(rows.size() - 1, 0) : rows.size();
            int index = order <= 0 ? 0 : Math.min(order - 1, max);
            rows.add(index, adv);
        }
    }

    private static void copy(HashMap<String, Object> from, String key, HashMap<String, String> to, String toKey) {
        String value = text(from.get(key));
        if (value != null) {
            to.put(toKey, value);
        }
    }

    private static String text(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    /**
     * The objects of a JSON array as maps of text; numbers keep their own form ("12", "0.5"),
     * objects and arrays stay JSON text, null becomes "null".
     */
    private static List<HashMap<String, String>> toRows(String json) {
        List<HashMap<String, String>> rows = new ArrayList<>();
        if (StringUtils.isBlank(json)) {
            return rows;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                if (object == null) {
                    continue;
                }
                HashMap<String, String> row = new HashMap<>();
                Iterator<String> keys = object.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = object.opt(key);
                    row.put(key, value == null || value == JSONObject.NULL ? "null" : String.valueOf(value));
                }
                rows.add(row);
            }
        } catch (JSONException e) {
            Loger.e(TAG, TAG + "-toRows-" + e.getMessage());
        }
        return rows;
    }
}
