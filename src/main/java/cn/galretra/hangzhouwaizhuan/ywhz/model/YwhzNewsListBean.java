/*
 * Model of one page of a column's article list: banner articles and the article rows below them.
 * Each row chooses its layout from newsType through getItemLayoutId, so one adapter can mix video
 * and ordinary rows. The banner type here is separate from the index's banner type, so the two
 * cannot be passed for each other though they read the same keys.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.model;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ywhz.base.MainConstant;
import cn.galretra.hangzhouwaizhuan.ywhz.databind.IBaseMulInterface;

import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.util.List;

/**
 * 栏目文章列表 (News/GetArticleList): one page of a column's articles and its banner.
 */
public class YwhzNewsListBean implements Serializable {

    /**
     * Banner articles for the column; may be null or empty on later pages.
     */
    private List<ArticleSlideListBean> articleSlideList;
    /**
     * Rows of this page in server order; an empty or null list means there is nothing more to
     * load.
     */
    private List<ArticleListBean> articleList;

    public List<ArticleSlideListBean> getArticleSlideList() {
        return articleSlideList;
    }

    public List<ArticleListBean> getArticleList() {
        return articleList;
    }

    /**
     * One banner article.
     */
    public static class ArticleSlideListBean implements Serializable {

        private int articleId;
        private String title;
        private String thumbImg;

        public int getArticleId() {
            return articleId;
        }

        public String getTitle() {
            return title;
        }

        public String getThumbImg() {
            return thumbImg;
        }
    }

    /**
     * One article of the list. newsType 3 (视频新闻) is shown with the video row, every other type with the
     * common row.
     */
    public static class ArticleListBean extends BaseObservable implements Serializable, IBaseMulInterface {

        private int articleId;
        private String title;
        private String thumbImg;
        private String source;
        private String dateTime;
        /**
         * Decides the row layout below; 0 when absent, which selects the common row.
         */
        private int newsType;

        public int getArticleId() {
            return articleId;
        }

        public String getTitle() {
            return title;
        }

        public String getThumbImg() {
            return thumbImg;
        }

        public String getSource() {
            return source;
        }

        public String getDateTime() {
            return dateTime;
        }

        public int getNewsType() {
            return newsType;
        }

        /**
         * Only the video constant gets the video row; every other value, known or not, gets the
         * common row, so a new news type needs no change here to be shown.
         */
        @Override
        public int getItemLayoutId() {
            if (newsType == MainConstant.NewsType.NEWS_TYPE_VIDEO) {
                return R.layout.item_ywhz_news_list_video;
            }
            return R.layout.item_ywhz_news_list_common;
        }
    }
}
