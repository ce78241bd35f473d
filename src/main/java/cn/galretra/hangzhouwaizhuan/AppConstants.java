/*
 * Holds the fixed strings and numbers that the app's screens share, grouped into nested static
 * classes by area: startup, home, news detail, member center, points mall, speech and private
 * cloud. Most entries are keys under which values are cached or passed between screens, so a
 * writer and a reader only meet if both use the same constant. Nothing here holds state or runs
 * code. Every field is a compile-time constant, which javac copies into the classes that use it,
 * so changing a value also needs those classes recompiled.
 */
package cn.galretra.hangzhouwaizhuan;

/**
 * The outer class declares only the nested holder classes, and being final it cannot be
 * subclassed.
 */
public final class AppConstants {


    /*******************启动页面配置信息*********************/
    public static final class welcome{
        /*缓存KEY*/
        public static final String KEY_CACHE_TEMPLATE = "cache_Template_";
        public static final String KEY_CACHE_TEMPLATE_NAME = "cache_Template_Name_";//本地模板名称
        public static final String KEY_CACHE_CONFIG = "cache_config";
        public static final String KEY_CACHE_SELECTED_COLUMNS = "cache_selected_columns_";//选择的栏目名称
        public static final String KEY_CACHE_UNSELECTED_COLUMNS = "cache_unselected_columns_";//未选择的栏目名称
        public static final String KEY_CACHE_ALL_COLUMNS = "cache_allColumns_";//所有的栏目名称
        public static final String KEY_CACHE_APP_TOKEN = "app_token";
        public static final String KEY_CACHE_COLUMNS_CHANGE = "serverColumnChange_";//服务器端是否有栏目更新
        public static final String KEY_CACHE_CHECK_PRIVACY = "check_user_privacy";

        /*缓存name*/
        public final static String  NAME_CACHE_TEMPLATE_NAME = "localTemplate.zip";
        /**
         * These names sit beside the cache keys above. NAME_CACHE_TEMPLATE_NAME is a zip file name
         * rather than a key.
         */
        public final static String NAME_CACHE_IGNORE_VERSION = "ignore_version";
        public final static String NAME_CACHE_IS_SHOW_UPDATE = "is_show_uodate";


        /*传递key*/
        public static final String INTENT_MAGIC_WINDOW_TYPE="magic_window_type";
        /**
         * The three window keys differ only in their last word, so swapping two of them moves a
         * value to the wrong reader without any error.
         */
        public static final String INTENT_MAGIC_WINDOW_ID="magic_window_id";
        public static final String INTENT_MAGIC_WINDOW_FLAG="magic_window_flag";


    }
    /*******************首页home配置信息*********************/
    public static final class home{
        public static final int NEWS_TYPE_COUNT = 9;//加载news type 数量
        /**
         * 60*30 evaluates to 1800, which matches the 30-minute note only if the unit is seconds. A
         * millisecond time difference must be divided by 1000 before comparing it with this value.
         */
        public static final int TIME_30 = 60*30;//缓存时间间隔30分钟 60*30
        //缓存KEY
        public static final String KEY_CACHE_NET = "net_cache_";//无网状态下
        public static final String KEY_CACHE_QUITE_PUSH = "quitepush_cache_";
        public static final String KEY_CACHE_NEWS_LIST = "news_list_";//新闻列表
        /**
         * The text "time_" is generic, so keys for different lists stay apart only if each caller
         * appends its own suffix.
         */
        public static final String KEY_CACHE_NEWS_CACHE_TIME = "time_";//新闻列表缓存时间
        public static final String KEY_CACHE_AUTOPLAY = "isautoplay_cache_";//是否自动播放
        public static final String KEY_CACHE_BAOLIAO = "baoliao_cache_";//爆料所在帖子id
        public static final String KEY_CACHE_HOME_SERVICE = "home_service_data";//首页右侧服务配置缓存


        //intent key
        public final static String INTENT_INVITE_CODE_MALL = "isMall";
        /**
         * Despite the INTENT_INVITE prefix on the constant, the key text is "searchbar". Readers
         * match on that text, not on the constant's name.
         */
        public final static String INTENT_INVITE_IS_SHOW_SEARCHBAR = "searchbar";
    }
    /*******************新闻详情配置信息*********************/
    public static final class detail {
        //缓存KEY
        public static final String KEY_CACHE_NEWS_DETAIL = "news_detail_";//无网状态下 新闻详情
        public static final String KEY_CACHE_SPECIAL = "news_special";//无网状态下 专题详情
        public static final String KEY_CACHE_LIVING = "news_living";//无网状态下 直播详情
        public static final String KEY_CACHE_DETAIL_FONTSIZE = "detailFontSize";//新闻详情正文字体大小
        public static final String KEY_CACHE_TEMPLATE_DOWN = "newsTemplateDown";

        //intent key
        public final static String KEY_FIRST_SHOW = "1";//调到了新闻列表，且第一次显示
        /**
         * The key text "1" is not a descriptive word, so any other extra stored under "1" in the
         * same bundle would overwrite it.
         */
        public final static String KEY_INTENT_NEWSID = "news_id";//传递新闻id
        public static final String KEY_INTENT_NEWS_LINK = "newsLink";
        public static final String KEY_INTENT_NEWSTITLE = "news_title";//传递新闻标题
        public static final String KEY_INTENT_ARTICLE_TYPE = "article_type";//传递news_type
        public static final String KEY_INTENT_ARTICLE_AUDIOURL = "article_audiourl";//传递新闻语音url
        public static final String KEY_INTENT_ARTICLE_VERSION = "article_version";//传递模板version
        public static final String KEY_INTENT_NEWSPRISE_COUNT = "countPraise";//传递新闻点赞数量
        public static final String KEY_INTENT_NEWCOMMENT_COUNT = "countComment";//传递新闻评论数量
        public static final String KEY_INTENT_NEWSABSTRACT = "news_abstract";//传递新闻摘要
        public static final String KEY_INTENT_COLUMNID = "column_id";//二级栏目的id
        public static final String KEY_INTENT_LIVE_VIDEOURL = "liveVidoUrl";//直播 视屏地址
        public static final String KEY_INTENT_LIVE_STARTTIME = "liveStartTime";//直播 开始时间
        public static final String KEY_INTENT_LIVE_ENDTIME = "liveEndTime";//直播 结束时间
        public static final String KEY_INTENT_LIVE_JOINCOUNT = "liveJoinCount";//直播 参与人数
        public static final String KEY_INTENT_COLUMN_ISASK = "isAsk";
        public static final String KEY_INTENT_COLUMN_ISASK_PLUS = "isAskPlus";

        public static final String KEY_INTENT_DISCUSSCLOSED = "discussClosed";//讨论关闭
        public static final String KEY_INTENT_COLUMNID_CONTENTURL = "column_url";//早晚报时候传递url
        public static final String KEY_INTENT_COLUMN_FULL_NAME = "columnFullName";//子栏目完整路径
        public static final String KEY_INTENT_COLUMN_IMAGEURL = "leftImageUrl";//传递图片
        public static final String KEY_INTENT_CUREPAPER = "currentEpaper";//当前早晚报
        public static final String KEY_INTENT_EPAPER = "epaper";

        /**
         * 999999999 is below Integer.MAX_VALUE (2147483647), so it fits in an int column id
         * without overflow.
         */
        public static final int EPAPER_DEFAULT_COLUMNID = 999999999;//如果正好跟该ID相同，则需要修改

        public static final String KEY_INTENT_ISACTIVE = "isactive";
        public static final String KEY_INTENT_ISACTIVE_STATUS = "activestatus";

        public static final String KEY_INTENT_ISDETAIL = "isdetail";

        public static final String KEY_NEED_LOGIN_INTO_APP = "need_login_into_app"; // 是否需要登录的


    }
    /*******************会员中心配置信息*********************/
    public static final class memberCenter{

        //缓存KEY
        public static final String KEY_CACHE_USER_HEAD = "userphoto.png";//头像的name
        public static final String KEY_CACHE_MY_COMMENT_LIST = "my_comment";//我的评论列表
        public static final String KEY_CACHE_USER_JIFEN = "member_jifen";//会员积分
        public static final String KEY_CACHE_MY_LOGIN = "login";//登入的时候的name
        public static final String KEY_CACHE_IS_LOGIN = "is_login";//是否是登入状态
    }
    /*******************积分商城*********************/
    public static final class ScoreMall{
        //缓存KEY
        public static final String KEY_CACHE_SCOREMALL_URL = "score_mall_url";//积分商城链接
        public static final String KEY_CACHE_SCOREMALL_URL_REFRESH = "score_mall_url_refresh";//积分商城刷新url
    }

    /****************语音阅读语音*********************/
    public static final class SpeechLanguage{
        public static final String KEY_CACHE_SPEECH_LANGUAGE = "cache_speech_lanauage";
    }

    /*******************私有云平台信息*********************/
    public static final class PrivateAbout{
        public static final String KEY_CACHE_PRIVATE_FIRSTIN = "cache_private_first_in";//记录私有云平台数据
        public static final String KEY_CACHE_PRIVATE_WHERE_OR_NOT_APPROVE = "cache_private_where_or_not_approve";//记录是否审核过
        public static final String KEY_CACHE_PRIVATE_WHERE_CLICK = "cache_private_where_click";
    }
}
