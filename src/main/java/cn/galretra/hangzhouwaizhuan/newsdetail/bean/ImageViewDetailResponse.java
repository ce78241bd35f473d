package cn.galretra.hangzhouwaizhuan.newsdetail.bean;

import cn.galretra.hangzhouwaizhuan.home.model.NewsListResponse.AdvBean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 图集稿件: the title and images of a gallery article, and the adverts (adv) that may follow
 * the last image.
 */
public class ImageViewDetailResponse implements Serializable {

    private int fileID;
    private String title;
    private ArrayList<ImagesEntity> images;
    public List<AdvBean> adv;

    /**
     * Gson returns null for null or empty input; malformed JSON throws JsonSyntaxException.
     */
    public static ImageViewDetailResponse objectFromData(String str) {

        return new Gson().fromJson(str, ImageViewDetailResponse.class);
    }

    public int getFileID() {
        return fileID;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<ImagesEntity> getImages() {
        return images;
    }

    /**
     * One page of the gallery: an image with its summary, or (imageType 1) an advert with its
     * title, id, link and type.
     */
    public static class ImagesEntity implements Serializable {

        private String imageUrl;
        private String summary;
        /** 0 = 图片, 1 = 广告 */
        public int imageType;
        public String advTitle;
        public int advID;
        public String contentUrl;
        public String type;

        public ImagesEntity() {
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }
    }
}
