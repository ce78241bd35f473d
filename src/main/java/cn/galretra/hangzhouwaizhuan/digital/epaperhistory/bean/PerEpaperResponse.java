package cn.galretra.hangzhouwaizhuan.digital.epaperhistory.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * 往期: answer of getPaperDates, the dates on which a paper has an issue.
 */
public class PerEpaperResponse implements Serializable {

    public List<EpaperData> dates;

    public PerEpaperResponse() {
    }

    /**
     * Returns null for null or empty input or JSON that does not parse.
     */
    public static PerEpaperResponse objectFromData(String str) {
        try {
            return new Gson().fromJson(str, PerEpaperResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static class EpaperData implements Serializable {

        /** yyyy-MM-dd */
        public String date;
    }
}
