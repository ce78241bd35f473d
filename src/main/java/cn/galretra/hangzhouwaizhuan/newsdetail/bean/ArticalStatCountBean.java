package cn.galretra.hangzhouwaizhuan.newsdetail.bean;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Answer of getArticleStat: the comment and praise counts of an article.
 */
public class ArticalStatCountBean implements Serializable {

    private int countClick;
    private int countDiscuss;
    private int countPraise;
    private int countShare;

    /**
     * Gson returns null for null or empty input; malformed JSON throws JsonSyntaxException.
     */
    public static ArticalStatCountBean objectFromData(String str) {

        return new Gson().fromJson(str, ArticalStatCountBean.class);
    }

    public int getCountDiscuss() {
        return countDiscuss;
    }

    public int getCountPraise() {
        return countPraise;
    }
}
