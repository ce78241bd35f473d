/*
 * Gson-style models for the index screen: a list of banner articles plus a list of column blocks,
 * each block carrying its own articles or department sub-columns. Each block picks its list row
 * layout from showType through getItemLayoutId. The department sub-columns (ColumnListBeanX) read
 * the same JSON keys as a column block through @SerializedName, and also have setters and an
 * observable showAdd flag so the phone can build and toggle them. Every class is Serializable, so
 * a parsed tree can be written whole with SharedPreferencesUtils.saveObject.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.model;

import cn.galretra.hangzhouwaizhuan.BR;
import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ywhz.base.MainConstant;
import cn.galretra.hangzhouwaizhuan.ywhz.databind.IBaseMulInterface;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 首页数据 (News/IndexData): the index banner and its column blocks.
 */
public class YwhzIndexListBean implements Serializable {

    /**
     * Banner articles at the top of the index; null when the response has no such key, so callers
     * check before iterating.
     */
    private List<ArticleSlideListBean> articleSlideList;
    /**
     * Column blocks in server order; each one becomes one row whose layout comes from its
     * getItemLayoutId.
     */
    private List<ColumnListBean> columnList;

    public List<ArticleSlideListBean> getArticleSlideList() {
        return articleSlideList;
    }

    public List<ColumnListBean> getColumnList() {
        return columnList;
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
     * One column block of the index. showType (MainConstant.NewsColumnType): 2 and 3 news
     * columns shown with their articles, 4 a department column shown with its sub-columns
     * (columnList, kept on the phone by columnVersion), 5 a link (url), 1 a plain column.
     */
    public static class ColumnListBean extends BaseObservable implements Serializable, IBaseMulInterface {

        /**
         * Id of the column, used to ask for that column's own article list or sub-columns.
         */
        private int columnId;
        private String name;
        /**
         * Selects both the row layout in getItemLayoutId and what a tap on the block does.
         */
        private int showType;
        private String url;
        /**
         * Version number for the sub-column list; a saved copy whose number differs from this one
         * can be told apart from the current server list.
         */
        private int columnVersion;
        /**
         * Filled for department blocks only; for other show types it is normally null or empty.
         */
        private List<ColumnListBeanX> columnList;
        /**
         * Articles shown inside a news block; for department and link blocks it may be null.
         */
        private List<ArticlesBean> articles;

        public int getColumnId() {
            return columnId;
        }

        public String getName() {
            return name;
        }

        public int getShowType() {
            return showType;
        }

        public String getUrl() {
            return url;
        }

        public int getColumnVersion() {
            return columnVersion;
        }

        public List<ColumnListBeanX> getColumnList() {
            return columnList;
        }

        public List<ArticlesBean> getArticles() {
            return articles;
        }

        @Override
        public int getItemLayoutId() {
            // The two news constants share one layout and the department constant gets its own;
            // any other value, including 0 when the key is absent, falls through to the common
            // layout.
            switch (showType) {
                case MainConstant.NewsColumnType.NEWS_COLUMN_TYPE_NEWS_ONE:
                case MainConstant.NewsColumnType.NEWS_COLUMN_TYPE_NEWS_TRIRD:
                    return R.layout.item_ywhz_news_column_one;
                case MainConstant.NewsColumnType.NEWS_COLUMN_TYPE_DEPARTMENT:
                    return R.layout.item_ywhz_news_column_department;
                default:
                    return R.layout.item_ywhz_news_column_common;
            }
        }

        /**
         * One article of a column block.
         */
        public static class ArticlesBean extends BaseObservable implements Serializable {

            private int articleId;
            private String title;
            private String thumbImg;
            private String source;
            private String dateTime;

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
        }

        /**
         * One sub-column of a department column, as the server sends it (the same keys as a
         * column) or as the user added it; showAdd is set on the phone.
         */
        public static class ColumnListBeanX extends BaseObservable implements Serializable {

            @SerializedName("columnId")
            private int columnIdX;
            @SerializedName("name")
            private String nameX;
            @SerializedName("showType")
            private int showTypeX;
            @SerializedName("url")
            private String urlX;
            @SerializedName("icon")
            private String iconX;
            @SerializedName("columnVersion")
            private int columnVersionX;
            @SerializedName("columnList")
            private List<Object> columnListX;
            /**
             * Not mapped to a server key by intent; it is UI state, false after parsing until
             * setShowAdd changes it.
             */
            private boolean showAdd;

            public ColumnListBeanX() {
            }

            public int getColumnIdX() {
                return columnIdX;
            }

            public void setColumnIdX(int columnIdX) {
                this.columnIdX = columnIdX;
            }

            public String getNameX() {
                return nameX;
            }

            public void setNameX(String nameX) {
                this.nameX = nameX;
            }

            public int getShowTypeX() {
                return showTypeX;
            }

            public void setShowTypeX(int showTypeX) {
                this.showTypeX = showTypeX;
            }

            public String getUrlX() {
                return urlX;
            }

            public void setUrlX(String urlX) {
                this.urlX = urlX;
            }

            public String getIconX() {
                return iconX;
            }

            public void setIconX(String iconX) {
                this.iconX = iconX;
            }

            public int getColumnVersionX() {
                return columnVersionX;
            }

            public void setColumnVersionX(int columnVersionX) {
                this.columnVersionX = columnVersionX;
            }

            public List<Object> getColumnListX() {
                return columnListX;
            }

            public void setColumnListX(List<Object> columnListX) {
                this.columnListX = columnListX;
            }

            @Bindable
            public boolean isShowAdd() {
                return showAdd;
            }

            public void setShowAdd(boolean showAdd) {
                this.showAdd = showAdd;
                // Tells bound views to re-read isShowAdd; without it a toggled add badge stays
                // stale on screen.
                notifyPropertyChanged(BR.showAdd);
            }
        }
    }
}
