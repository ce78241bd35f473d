package cn.galretra.hangzhouwaizhuan.digital.epaper.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * 报纸版面: answer of getLayouts, the pages (layouts) of one issue (date) of a paper. Kept in
 * ACache, so it is Serializable.
 */
public class EPaperLayoutResponse implements Serializable {

    public String date;
    public List<EpaperLayout> layouts;

    public EPaperLayoutResponse() {
    }

    /**
     * Returns null for null or empty input or JSON that does not parse.
     */
    public static EPaperLayoutResponse objectFromData(String str) {
        try {
            return new Gson().fromJson(str, EPaperLayoutResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * One page: its name, picture and the picture's size (width and height as number text), and
     * the articles on it.
     */
    public static class EpaperLayout implements Serializable {

        public int id;
        public String name;
        public String picUrl;
        public String width;
        public String height;
        public List<EPaperPerResponse> list;
    }
}
