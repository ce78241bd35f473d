/*
 * Holds the answer for one video article. objectFromData gives a JSON string to Gson, which fills
 * the private fields by matching JSON keys to field names, and the getters then only read them.
 * The videos and related lists are filled the same way into the nested VideosEntity and
 * RelatedEntity types. A key missing from the JSON leaves its int field at 0 and its String or
 * List field at null, so callers should check lists before iterating them.
 */
package cn.galretra.hangzhouwaizhuan.videoPlayer.bean;

import cn.galretra.hangzhouwaizhuan.home.model.NewsListResponse.AdvBean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 视频稿件详情: answer of getArticle for a video article, with its videos, related articles and
 * adverts.
 */
public class VideoDetailResponse implements Serializable {

    private int fileID;
    private String title;
    /**
     * abstract is a Java keyword, so the JSON key of that name is mapped onto abstractX through
     * the annotation.
     */
    @SerializedName("abstract")
    private String abstractX;
    private String columnName;
    private String author;
    private String reporter;
    private String editor;
    private String liability;
    private String keywords;
    private String tag;
    private String content;
    private String pic1;
    private int countClick;
    private int countPraise;
    private int countDiscuss;
    /**
     * Kept as the raw int from the JSON; no getter here turns it into a boolean.
     */
    private int discussClosed;
    private List<VideosEntity> videos;
    private List<RelatedEntity> related;
    private String publishTime;
    /**
     * Public, unlike the other fields, and without a getter; Gson fills it from the adv key like
     * the rest.
     */
    public List<AdvBean> adv;

    /**
     * Gson returns null for null or empty input; malformed JSON throws JsonSyntaxException.
     */
    public static VideoDetailResponse objectFromData(String str) {

        // A new Gson is built on every call, so parsing needs no shared setup.
        return new Gson().fromJson(str, VideoDetailResponse.class);
    }

    public int getFileID() {
        return fileID;
    }

    public String getTitle() {
        return title;
    }

    public String getAbstractX() {
        return abstractX;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getAuthor() {
        return author;
    }

    public String getReporter() {
        return reporter;
    }

    public String getEditor() {
        return editor;
    }

    public String getLiability() {
        return liability;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getTag() {
        return tag;
    }

    public String getContent() {
        return content;
    }

    public String getPic1() {
        return pic1;
    }

    public int getCountClick() {
        return countClick;
    }

    public int getCountPraise() {
        return countPraise;
    }

    public int getCountDiscuss() {
        return countDiscuss;
    }

    public int getDiscussClosed() {
        return discussClosed;
    }

    public List<VideosEntity> getVideos() {
        return videos;
    }

    public List<RelatedEntity> getRelated() {
        return related;
    }

    /**
     * Returns publishTime through a getter whose name is all lower case, unlike the field; callers
     * must use this exact name.
     */
    public String getpublishtime() {
        return publishTime;
    }

    /**
     * Each entry holds one video URL, read by Gson from the videoUrl key.
     */
    public static class VideosEntity implements Serializable {

        private String videoUrl;

        public String getVideoUrl() {
            return videoUrl;
        }
    }

    /**
     * 相关稿件: relId is the related article's id.
     */
    public static class RelatedEntity implements Serializable {

        private int relId;
        private int columnID;
        private int articleType;
        private String title;
        private String publishTime;

        public int getRelId() {
            return relId;
        }

        public int getColumnID() {
            return columnID;
        }

        public int getArticleType() {
            return articleType;
        }

        public String getTitle() {
            return title;
        }

        /**
         * As in the outer class, the getter name differs in case from the field it returns.
         */
        public String getpublishTime() {
            return publishTime;
        }
    }
}
