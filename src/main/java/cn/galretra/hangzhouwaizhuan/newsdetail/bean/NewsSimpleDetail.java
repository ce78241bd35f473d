package cn.galretra.hangzhouwaizhuan.newsdetail.bean;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Answer of getArticle: the article's ids, title, first picture, praise count and the address of
 * its content (contentUrl).
 */
public class NewsSimpleDetail implements Serializable {

    public int fileID;
    public int columnID;
    public String title;
    public String pic1;
    public int countPraise;
    public String contentUrl;

    /**
     * Returns null for null or empty input or JSON that does not parse.
     */
    public static NewsSimpleDetail objectFromData(String str) {
        try {
            return new Gson().fromJson(str, NewsSimpleDetail.class);
        } catch (Exception e) {
            return null;
        }
    }
}
