package cn.galretra.hangzhouwaizhuan.digital.epaper.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * 报纸稿件列表: answer of getPaperArticles, the articles of one issue (date) page by page.
 */
public class EPaperLayoutListResponse implements Serializable {

    public String date;
    public List<EPaperLayoutResponse.EpaperLayout> layouts;

    /**
     * Returns null for null or empty input or JSON that does not parse.
     */
    public static EPaperLayoutListResponse objectFromData(String str) {
        try {
            return new Gson().fromJson(str, EPaperLayoutListResponse.class);
        } catch (Exception e) {
            return null;
        }
    }
}
