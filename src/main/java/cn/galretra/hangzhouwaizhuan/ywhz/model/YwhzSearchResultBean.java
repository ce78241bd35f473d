/*
 * Model of one page of search results for a keyword: a list of articles, each choosing a search
 * row layout from newsType. It has the same fields as the recommend and column rows but its own
 * layouts.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.model;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ywhz.base.MainConstant;
import cn.galretra.hangzhouwaizhuan.ywhz.databind.IBaseMulInterface;

import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索结果 (News/NewsSearch): one page of the articles found for a keyword.
 */
public class YwhzSearchResultBean implements Serializable {

    /**
     * Articles found on this page; an empty or null list means no more results for the keyword.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One article found. newsType 3 (视频新闻) is shown with the video row, every other type with the
     * common row.
     */
    public static class DataBean extends BaseObservable implements Serializable, IBaseMulInterface {

        private int articleId;
        private String title;
        private String thumbImg;
        private String source;
        private String dateTime;
        /**
         * Read only by getItemLayoutId here; a missing key leaves 0, which picks the common row.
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
         * Same rule as the other article lists, but the ids point at the search layouts, so search
         * rows can be styled apart from them.
         */
        @Override
        public int getItemLayoutId() {
            if (newsType == MainConstant.NewsType.NEWS_TYPE_VIDEO) {
                return R.layout.item_ywhz_search_list_video;
            }
            return R.layout.item_ywhz_search_list_common;
        }
    }
}
