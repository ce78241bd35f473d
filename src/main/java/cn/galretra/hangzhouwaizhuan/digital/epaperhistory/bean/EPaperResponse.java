package cn.galretra.hangzhouwaizhuan.digital.epaperhistory.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * 报纸列表: answer of getPapers. Kept in ACache, so it is Serializable.
 */
public class EPaperResponse implements Serializable {

    public List<Paper> papers;

    public EPaperResponse() {
    }

    /**
     * Returns null for null or empty input or JSON that does not parse.
     */
    public static EPaperResponse objectFromData(String str) {
        try {
            return new Gson().fromJson(str, EPaperResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static class Paper implements Serializable {

        public int id;
        public String code;
        public String name;
    }
}
