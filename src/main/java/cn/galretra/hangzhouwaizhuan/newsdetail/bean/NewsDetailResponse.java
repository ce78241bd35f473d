package cn.galretra.hangzhouwaizhuan.newsdetail.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * 稿件详情: the article JSON of the downloaded article.js (gArticleJson). The detail screens
 * read its text, counts, praise (打赏) setting, audio (音频标题, 音频文件) and images.
 */
public class NewsDetailResponse implements Serializable {

    public int fileId;
    public int columnID;
    public int version;
    public String title;
    public String attAbstract;
    public String content;
    /** 1 = 禁止评论, 0 = 允许 */
    public int discussClosed;
    public String countDiscuss;
    public String countPraise;
    public String praiseAmount;
    public String praiseDescription;
    public String 音频标题;
    public String 音频文件;
    public List<ImagesBean> images;
    private List<RelatedBean> related;

    /**
     * Gson returns null for null or empty input; malformed JSON throws JsonSyntaxException.
     */
    public static NewsDetailResponse objectFromData(String str) {

        return new Gson().fromJson(str, NewsDetailResponse.class);
    }

    public List<RelatedBean> getRelated() {
        return related;
    }

    /**
     * One image of the article (ref is its place holder in content), with the pictures of a
     * picture group in imagearray.
     */
    public static class ImagesBean implements Serializable {

        public String ref;
        public String imageUrl;
        public String summary;
        public List<ImagearrayBean> imagearray;

        public static class ImagearrayBean implements Serializable {

            public String imageUrl;
            public String ref;
            public String summary;

            public ImagearrayBean() {
            }
        }
    }

    /**
     * 相关稿件
     */
    public static class RelatedBean implements Serializable {

        public int relId;
        public int columnID;
        public int articleType;
        public String title;
        public String pic1;
        public String publishTime;
    }
}
