/*
 * Model of one article's detail: a numeric id, a newsType that decides how the article is shown, a
 * url, an image list for picture articles and the data used for sharing. Gson fills the fields;
 * the class only exposes getters.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.model;

import java.io.Serializable;
import java.util.List;

/**
 * 文章详情 (News/GetArticle).
 */
public class YwhzNewsDetailBean implements Serializable {

    /**
     * Null when the response has no data object, for example when the article is not found, so
     * callers check it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * One article: newsType 2 (图片新闻) shows its images (articleImage), the others open url;
     * shareinfo is what sharing sends.
     */
    public static class DataBean implements Serializable {

        private int id;
        private int newsType;
        private String url;
        /**
         * Image url and caption pairs, paged through in order for picture articles; may be null
         * for other types.
         */
        private List<ArticleImageBean> articleImage;
        /**
         * Title, text, link and image handed to the share action; any of them may be null if the
         * server leaves it out.
         */
        private ShareinfoBean shareinfo;

        public int getId() {
            return id;
        }

        public int getNewsType() {
            return newsType;
        }

        public String getUrl() {
            return url;
        }

        public List<ArticleImageBean> getArticleImage() {
            return articleImage;
        }

        public ShareinfoBean getShareinfo() {
            return shareinfo;
        }

        /**
         * One picture of a picture article, with its own caption.
         */
        public static class ArticleImageBean implements Serializable {

            private String imageUrl;
            private String imageDesc;

            public String getImageUrl() {
                return imageUrl;
            }

            public String getImageDesc() {
                return imageDesc;
            }
        }

        /**
         * Field names follow the server keys webTitle, webContent, webUrl and webImage.
         */
        public static class ShareinfoBean implements Serializable {

            private String webTitle;
            private String webContent;
            private String webUrl;
            private String webImage;

            public String getWebTitle() {
                return webTitle;
            }

            public String getWebContent() {
                return webContent;
            }

            public String getWebUrl() {
                return webUrl;
            }

            public String getWebImage() {
                return webImage;
            }
        }
    }
}
