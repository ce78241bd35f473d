/*
 * Constants grouped in nested classes: the API base URL and endpoint paths, preference keys,
 * intent extra keys, a result code, and the integer codes for news placement, display, article and
 * column types. It also holds web page URLs, device and channel identifiers, fixed column ids and
 * two mutable static strings.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.base;

public class MainConstant {

    public static final class APIHttp {

        /**
         * Each endpoint path below starts with a slash and has no host.
         */
        public static final String BASE_URL_YWHZ = "https://api.example";
        public static final String API_PUBLIC_POSTOPENAPP = "/api/Public/PostOpenApp";//公共-提交统计
        public static final String API_PUBLIC_GETGUIDEINFO = "/api/Public/GetGuideInfo";//公共-获取广告页
        public static final String API_PUBLIC_APPVERSION = "/api/Public/AppVersion";//公共-获取APP最新版本信息

        public static final String API_ACCOUNT_REGISTER = "/api/Account/Register";//账号-获取aliyun推送device_id

        public static final String API_NEWS_INDEXDATA = "/api/News/IndexData";//新闻-首页栏目
        public static final String API_NEWS_COMMONCOLUMN = "/api/News/CommonColumn";//新闻-栏目所有分类
        public static final String API_NEWS_GETARTICLELIST = "/api/News/GetArticleList";//新闻-根据栏目id获取文章列表
        public static final String API_NEWS_RECOMMENDARTICLELIST = "/api/News/RecommendArticleList";//新闻-九宫格推荐文章列表
        public static final String API_NEWS_GETARTICLE = "/api/News/GetArticle";//新闻-根据文章id获取文章详情
        public static final String API_NEWS_SUBCOLUMNLIST = "/api/News/SubColumnList";//新闻-关联栏目列表
        public static final String API_NEWS_NEWSSEARCH = "/api/News/NewsSearch";//新闻-文章搜索


    }

    public static final class Sp {
        public static final String SP_SEARCH_HIS_KEYWORD = "sp_search_his_keyword";
        /**
         * Ends in an underscore, unlike the other keys in this group.
         */
        public static final String SP_INDEX_DEPARTMENT_COLUMNID = "sp_index_department_column_";
        /**
         * Holds the same string as ResultIntent.BASE_ALIYUN_DEVICE_ID, so either constant names
         * the same key.
         */
        public static final String BASE_ALIYUN_DEVICE_ID = "base_aliyun_device_id";
    }

    public static final class Extra {
        public static final String EXTRA_NEWS_COLUMN_POSITION = "extra_news_column_position";
        public static final String EXTRA_NEWS_ARTICLE_ID = "extra_news_article_id";
        public static final String EXTRA_NEWS_URL = "extra_news_url";
        public static final String EXTRA_SEARCH_KEYWORD = "extra_search_keyword";
        public static final String EXTRA_NEWS_COLUMN_NAME = "extra_news_column_name";
        public static final String EXTRA_NEWS_COLUMN_ID = "extra_news_column_id";
        public static final String EXTRA_CLICK_IMAGE_ARRAY = "extra_click_image_array";
        public static final String EXTRA_CLICK_IMAGE_POS = "extra_click_image_pos";

    }

    public static final class ResultIntent {
        public static final String BASE_ALIYUN_DEVICE_ID = "base_aliyun_device_id";
        /**
         * Code 100, separate from the BAIDU_READ_PHONE_STATE value of the same number in
         * BaseActivity.
         */
        public static final int RESULT_INTENT_DEPART_REFRES = 100;
    }

    public static final class NewsLocationType {
        /**
         * Defined codes are 1 and 3; no constant here uses 2.
         */
        public static final int NEWS_LOCATION_TYPE_COMMON = 1;//正常投放
        public static final int NEWS_LOCATION_TYPE_YX = 3;//印象杭州.我要投诉等功能
    }

    public static final class NewsShowType {
        public static final int NEWS_SHOW_TYPE_COMMON = 1;//正常
        public static final int NEWS_SHOW_TYPE_VIDEO = 2;//视频栏目
    }

    public static final class NewsType {
        /**
         * Article codes run 1 to 4; each comment gives that type's rendering.
         */
        public static final int NEWS_TYPE_COMMON = 1;//正常
        public static final int NEWS_TYPE_IMAGE = 2;//图片新闻
        public static final int NEWS_TYPE_VIDEO = 3;//视频新闻
        public static final int NEWS_TYPE_URL = 4;//URL新闻
    }

    public static final class NewsColumnType {
        /**
         * Column codes run 1 to 5; codes 2 to 5 each carry a layout described in their comments.
         */
        public static final int NEWS_COLUMN_TYPE_COMMON = 1;
        public static final int NEWS_COLUMN_TYPE_NEWS_ONE = 2;//第一级新闻类型，两行两列
        public static final int NEWS_COLUMN_TYPE_NEWS_TRIRD = 3;//第三级新闻类型，一行两列
        public static final int NEWS_COLUMN_TYPE_DEPARTMENT = 4;//部门新闻类型，五行大字体
        public static final int NEWS_COLUMN_TYPE_URL = 5;//第一级新闻类型，一列多行 跳转url
    }

    public static final String URL_USER_PROTOCOL = "https://news.example/UserAgreement.html";
    public static final String URL_USER_PRIVACY = "https://news.example/PrivacyAgreement.html";
    public static final String URL_ABOUT = "https://news.example/Aboutus.html";


    public static final class AppDevice {
        /**
         * Platform codes are integers, while the Android channel names below are strings.
         */
        public static final int APP_DEVICE_IOS = 1;
        public static final int APP_DEVICE_ANDROID = 2;
        public static final String APP_ANDROID_YYB = "yyb";
        public static final String APP_ANDROID_GUANFANG = "guanfang";
        public static final String APP_ANDROID_XIAOMI = "xiaomi";
        public static final String APP_ANDROID_HUAWEI = "huawei";
        public static final String APP_ANDROID_MEIZU = "meizu";
    }

    public static final int SLPASH_IMAGE_TIME = 5;

    public static final int NEWS_COLUMN_HZXW = 32632;
    public static final int NEWS_COLUMN_YWHZ = 99999;
    public static final int NEWS_COLUMN_YXHZ = 99998;
    /**
     * These two are neither final nor initialised from a constant, so any code can reassign them
     * and every reader shares the latest value.
     */
    public static String IMAGE_RADIO_SCALE = "";
    public static String ALI_PUSH_DEVICEID = "";
}
