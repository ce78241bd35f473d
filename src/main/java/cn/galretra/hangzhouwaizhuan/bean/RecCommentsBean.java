package cn.galretra.hangzhouwaizhuan.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 推荐评论: one recommended comment (its article's fileID, title and type, the comment text and
 * its user) from a column row's "recArticles".
 */
public class RecCommentsBean implements Serializable {

    private int fileID;
    private String title;
    private int articleType;
    private int countPraise;
    private String content;
    private String userName;

    /**
     * Expects a JSON array; null or empty input gives null.
     */
    public static List<RecCommentsBean> arrayListBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<RecCommentsBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public int getFileID() {
        return fileID;
    }

    public String getTitle() {
        return title;
    }

    public int getArticleType() {
        return articleType;
    }

    public int getCountPraise() {
        return countPraise;
    }

    public String getContent() {
        return content;
    }

    public String getUserName() {
        return userName;
    }
}
