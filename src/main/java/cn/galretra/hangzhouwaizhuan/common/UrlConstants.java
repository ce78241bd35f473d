/*
 * Gathers the client's shared constants in one static holder. It covers column-style labels,
 * relative service method names for content, member, payment, subscription, topic and Q&A
 * requests, and image-processing query suffixes with their aspect-ratio keys. It also holds page
 * sizes, numeric type codes, analytics identifiers and local file and folder names. Nothing here
 * is computed: other classes read these fields, join endpoint names to a base address and append
 * image suffixes to picture URLs. Several names hold identical values, and the article-type and
 * source-type code sets reuse the same numbers with different meanings, so each value must be read
 * within its own group.
 */
package cn.galretra.hangzhouwaizhuan.common;

/**
 * Holds only static final fields, so no instance is ever needed. The String and int fields are
 * compile-time constants, and Java copies them into each class that uses them. Changing a value
 * here therefore takes effect only in classes that are recompiled.
 */
public class UrlConstants {

    /**
     * Column styles are stored as Chinese text rather than codes. Any lookup against them must
     * match the exact characters, because nothing here trims or normalizes a value before
     * comparison.
     */
    public static final String COLUMN_STYLE_NEWSPAGER = "读报";
    /**
     * Distinct from COLUMN_STYLE_LOCATION below, which holds a different label. The two must not
     * be treated as interchangeable.
     */
    public static final String COLUMN_STYLE_HOME_LOCATION = "定位栏目";
    public static final String COLUMN_STYLE_NEWS = "新闻";
    public static final String COLUMN_STYLE_TV = "电视";
    public static final String COLUMN_STYLE_VIDEOPLAYER = "视频";
    public static final String COLUMN_STYLE_POLITICAL = "政情";
    public static final String COLUMN_STYLE_JUMPAPP = "跳转App";
    /**
     * COLUMN_STYLE_ASKBAR is a leading part of COLUMN_STYLE_ASKBAR_PLUS, which only adds a
     * trailing plus sign. A startsWith or contains test for the first also matches the second, so
     * tell them apart with equals.
     */
    public static final String COLUMN_STYLE_ASKBAR = "问答";
    public static final String COLUMN_STYLE_ASKBAR_PLUS = "问答+";
    public static final String COLUMN_STYLE_SUBSCRIBE = "订阅";
    public final static String COLUMN_STYLE_SCORE_MALL = "积分商城";
    public final static String COLUMN_STYLE_USER_CENTER = "个人中心";
    /**
     * The topic-plus label and the topic-detail label share their first two characters. A test on
     * that common start would match both styles.
     */
    public final static String COLUMN_STYLE_TOPIC_PLUS = "话题+";
    public final static String COLUMN_STYLE_TOPIC_PLUS_DETAIL = "话题详情";
    public final static String COLUMN_STYLE_PD_RECOMMEND = "人民日报推荐";
    public static final String COLUMN_STYLE_NEWS_ICON = "新闻icon";
    public static final String COLUMN_STYLE_NEWS_YXHZ = "影像杭州";
    public static final String COLUMN_STYLE_NEWS_YWHZ = "韵味杭州";

    public static final String COLUMN_STYLE_SERVICE_CLASSIFY = "服务分类";
    public static final String COLUMN_STYLE_RECOMMEND = "推荐";
    public static final String COLUMN_STYLE_LIFING = "生活";
    public static final String COLUMN_STYLE_SERVICE = "服务";

    //栏目样式
    public static final String COLUMN_STYLE_SUB_REL = "关联订阅";
    public static final String COLUMN_STYLE_CAST = "广播";
    public static final String COLUMN_STYLE_BAOLIAO = "报料";
    public static final String COLUMN_STYLE_LOCATION = "本地";
    public static final String COLUMN_STYLE_LINK = "外链";
    /**
     * The name uses mixed case, unlike the other column-style fields, and must be referenced
     * exactly as spelled. A case-sensitive search for the COLUMN_STYLE_ prefix will not find it.
     */
    public static final String Column_STYLE_QUICK = "快讯公告";
    public static final String COLUMN_STYLE_LIVING = "直播";

    public static final String SIGN_KEY = "YOUR_SIGN_KEY";

    /**
     * These three entries are file names with .cfg and .plist extensions, not service method
     * names. They are not meant to be joined to a server address like the entries that follow.
     */
    public static final String URL_APP_INTERFACESERVER = "produceInterfaceServer.cfg";
    public static final String LOCAL_APP_INTERFACESERVER = "localInterfaceServer.cfg";
    public static final String LOCAL_APP_ADVERTCONFIG = "ycwbAd.plist";
    /**
     * From here on, endpoint names carry no host and, with a few noted exceptions, no leading
     * slash. They only form a full address once joined to a base. A trailing question mark marks
     * names that expect query pairs appended directly. A trailing equals sign marks names that
     * take one value joined straight after.
     */
    public final static String URL_APP_CONFIG = "getConfig";
    public final static String URL_APP_TOKEN = "getAppToken?";

    public final static String URL_APPCONFIG = "getConfigDy?";
    public final static String URL_GET_COLUMNS = "getColumnsDy";
    /**
     * This name and URL_GET_SUN_COLUMN both name getSunColumnsX. The other adds an api/ path
     * segment and a trailing question mark, so the two build different addresses from the same
     * base.
     */
    public final static String URL_GET_COLUMNS_CLASSIFY = "getSunColumnsX";
    public final static String URL_GET_SUN_COLUMN = "api/getSunColumnsX?";
    /**
     * Holds the same text as URL_GET_COL_INFO. Editing one leaves the other unchanged, so callers
     * using different names can drift apart.
     */
    public final static String URL_GET_CURRENT_COLUMN = "getColumnDy";
    public final static String URL_GET_COL_INFO = "getColumnDy";
    /**
     * Holds the same text as URL_GET_ARTICLE_SIMPLE, including the trailing question mark.
     */
    public final static String URL_GET_ARTICLES = "getArticle?";
    public final static String URL_GET_COLUMN_ATTACHMENTS = "getAttachment";
    public final static String URL_GET_COLUMN_TOPARTICLES = "getTopArticles";
    public final static String URL_GET_COLUMN_ARTICLES = "getArticlesDy";
    public final static String URL_GET_HOTCOLUMN_ARTICLES = "articleHot";
    public final static String URL_GET_COLUMN_RECOMMEND = "searchArticlesByRec";
    public final static String URL_GET_OSS_ARTICLES = "getOSSArticle?";
    //获取稿件
    public final static String URL_GET_ARTICLE = "getArticleContent";
    public final static String URL_GET_ARTICLE_SIMPLE = "getArticle?";
    /**
     * Detail names ending in newsid= take an article id joined directly; for example, id 1234
     * yields epaper_detail?newsid=1234. Nothing here encodes the id, so it must already be
     * URL-safe.
     */
    public final static String URL_GET_NEWS_EPAPER_DETAIL = "epaper_detail?newsid=";
    public final static String URL_GET_WEATHER = "getWeatherByAreaID";
    public final static String URL_GET_NEW_COMMENTS = "getComments?";
    public final static String URL_GET_HOT_COMMENTS = "getHotComments?";
    public final static String URL_GET_IPADDRESS = "getIPAddress?";
    public final static String URL_IP_ADDRESS = "appIPLBSAddress?";
    public final static String URL_COMMINT_COMMENT = "discuss";
    public final static String URL_GET_MYFOCUS = "myAuthorView";
    public final static String URL_GET_COMMENT_MSG = "discussView";
    public final static String URL_GET_HOTCOMMENT_MSG = "discussHot";
    public final static String URL_GET_COMMENT_REPLY = "discussReply";
    public final static String URL_GET_NEWS_DETAIL = "news_detail?newsid=";
    public final static String URL_GET_LINK_DETAIL = "link_detail?newsid=";
    /**
     * Holds the same text as URL_POST_GETGREATCOUNT.
     */
    public final static String URL_GET_COMMENT_COUNT = "discussCount";
    public final static String URL_GET_DIANZAN = "great";
    public final static String URL_GET_PDF_COLUMNS = "getAllJournal";
    public final static String URL_GET_VOTES = "getVotes";
    public final static String URL_GET_VOTES_OPTIONS = "getVoteOption";
    /**
     * Holds the same text as URL_GET_CATS.
     */
    public final static String URL_GET_PS_COLUMN = "getCats";
    public final static String URL_GET_PS_LEADER_COLUMN = "regionleaderView";
    public final static String URL_GET_TOPICS = "topic";
    public final static String URL_GET_TVCAST_LIST_AND_PROGRAM = "getSvaProListDy";
    public final static String URL_GET_TVCAST_LIST = "getSvaListDy";
    public final static String URL_GET_POLITICAL_LIST = "getPoliticalListDy";
    public final static String URL_GET_MYTOPICS = "myTopic";
    public final static String URL_GET_FORUM = "forumView";
    public final static String URL_GET_FORUM_GOOD = "forumGood";
    /**
     * URL_POST_EVENT, URL_POST_COMMITCOUNT and URL_TASK_SUBMIT all hold event. The three names
     * reach the same method, not three different ones.
     */
    public final static String URL_POST_EVENT = "event";
    public final static String URL_GET_SCORE = "score";
    public final static String URL_POST_AUTHOR = "myAuthor";
    public final static String URL_POST_ISSUBAUTHOR = "isAttention";
    public final static String URL_POST_MYAUTHORCANCEL = "myAuthorCancel";
    public final static String URL_POST_FEEDBACK = "feedBack?";
    public final static String URL_POST_DISCLOSURE = "tipOffDy?";
    public final static String URL_POST_TIPOFF = "tipoff";
    public final static String URL_POST_COMMITCOUNT = "event";
    public final static String URL_POST_COMMITWRITING = "commitWriting";
    public final static String URL_POST_MODITY = "modify";
    public final static String URL_UPLOAD = "upload";
    public final static String URL_POST_GETGREATCOUNT = "discussCount";
    public final static String URL_MEMBER_CENTER_SOURCE = "新空云APP";//用户系统自己定义值
    public final static String URL_MEMBER_CENTER_LOGIN = "loginDy?";
    public final static String URL_MEMBER_CENTER_REGISTER = "registerDy?";
    public final static String URL_MEMBER_CENTER_FORGETPASSWORD = "forgetPassword?";
    public final static String URL_MEMBER_CENTER_GETUSERBASEINFO = "getUserBaseInfoDy?";
    public final static String URL_MEMBER_CENTER_MODIFYUSERINFO = "modifyUserInfo?";
    public final static String URL_MEMBER_CENTER_LOGINOTHER = "loginByOtherDy?";
    public final static String URL_MEMBER_CENTER_SCOREEVENT = "scoreEvent?";
    public final static String URL_MEMBER_CENTER_ACTIVETE_INVITEEX = "activateInviteEx?";
    public final static String URL_MEMBER_CENTER_GETJIFENMALLURL = "getMall?";
    /**
     * Unlike its member-center neighbours it carries an api/ segment. Joined to the same base, it
     * therefore reaches a different path level.
     */
    public final static String URL_VERIFY_USER_INFO = "api/verifyBaseUserInfo?";
    public final static String USER_ASK = "my_ask";
    public final static String USER_COUPON = "wenjuan/myCoupon";
    public final static String USER_ASK_PLUS = "myAskPlus";
    public final static String USER_ACTIVITY = "myactivity";

    /**
     * These are short tokens, each distinct within this group. They can serve as switch labels or
     * map keys without colliding.
     */
    public final static String MY_INTERACTION_ACTIVITYREPLY = "activityReply";
    public final static String MY_INTERACTION_ASKPLUSREPLY = "askPlusReply";
    public final static String MY_INTERACTION_COMMENTREPLY = "commentReply";
    public final static String MY_INTERACTION_COUPONREPLY = "couponReply";
    public final static String MY_INTERACTION_TIPOFFLY = "tipOffReply";
    public final static String MY_INTERATION_ASK = "ask";
    public final static String MY_INTERATION_COLLECTION = "collection";
    public final static String MY_INTERATION_EXCHANGE = "exchange";
    public final static String MY_INTERATION_activity = "activity";
    /**
     * Ends in a question mark like the other query-taking names, so the status parameters are
     * appended directly after it.
     */
    public final static String URL_DELETE_INTERACTION_STATUS = "removeInteractionStatus?";


    //微信支付接口
    public final static String URL_WX_PAY = "wxPay/payDy?";
    //微信订单支付结果查询
    public final static String URL_Order_Result = "wxPay/orderResultDy?";
    //阿里支付接口
    public final static String URL_ALI_PAY = "aliPay/getClientPayConfigDy?";
    //支付列表
    public final static String URL_MY_PAY_LIST = "payApi/getMyPayList?";
    //付费用户列表
    public final static String URL_PAY_USER_LIST = "payApi/getArticalPayUserList?";
    // 创建文章付费记录
    public final static String URL_PAY_CREATE = "payApi/createPayment";
    //加分规则
    public final static String URL_MEMBER_CENTER_JIFEN = "/api/event/event/";
    /**
     * Score behaviour codes are kept as decimal strings, one per action, so they can be sent as
     * request text without conversion. Compare them with equals rather than ==. The path they
     * accompany, URL_MEMBER_CENTER_JIFEN, begins with a slash, unlike most entries here.
     */
    public final static String MEMBER_CENTER_JIFEN_BEHAVIOR_INSTALL_REGIST = "1";
    public final static String MEMBER_CENTER_JIFEN_BEHAVIOR_START = "2";
    public final static String MEMBER_CENTER_JIFEN_BEHAVIOR_COMMENT = "3";
    public final static String MEMBER_CENTER_JIFEN_BEHAVIOR_SHARE = "4";
    public final static String MEMBER_CENTER_JIFEN_BEHAVIOR_READ = "5";
    public final static String URL_SUB_VOTEITEM = "voteItem";
    public final static String URL_MYCOMMENT = "getMyComment?";
    public final static String URL_POST_FORUM = "forum";
    public final static String URL_POST_FEED = "feed";
    public final static String URL_POST_MYFORUM = "myForum";
    public final static String TOPICSUB = "topicSub";
    public final static String URL_TOPICSUBVIEW = "topicSubView";
    //短信验证码
    public final static String URL_MEMBER_CENTER_GETSMSCODE = "getSMSVerifyCode?";
    public final static String LOCAL_GETUI_DIR = "localGetuiContent";
    public final static String URL_LOGINFO = "loginfo";
    public final static String URL_POST_DISCLOSURE_MARQUEE = "getTipOffMsg";
    public final static String URL_POST_URL_SUBMIT_ASK_EVENT = "submitAskPlusQuestionEvent";
    public final static String URL_MEMBER_CENTER_GET_PORTRAIT = "getPortrait?";

    //微信订阅消息列表
    public final static String URL_WX_MSG_LIST = "wxSubMsg/getWXMsgList?";
    //发送微信订阅消息
    public final static String URL_WX_MSG_SEND = "wxSubMsg/sendWxSubMsg?";

    /**
     * Differs from URL_GET_SCORE, which holds score. The two names are not aliases.
     */
    public final static String URL_TASK_GETSCORE = "getScore";
    /**
     * Every subscription name shares the subscribe/ path segment and ends in a question mark, so
     * query pairs follow directly.
     */
    public final static String URL_SUB_MYSUBSCRIBE = "subscribe/getMySubscribe?";
    public final static String URL_SUB_RECSUBCOLUMNS = "subscribe/getRecSubColumns?";
    public final static String URL_SUB_SEARCH = "subscribe/searchSubColumns?";
    public final static String URL_SUB_SUBDETAIL = "subscribe/getSubDetail?";
    public final static String URL_SUB_SUBCOLFOLLOW = "subscribe/subColFollow?";
    public final static String URL_SUB_SUBCOLUMNS = "subscribe/getSubColumns?";
    /**
     * The subscription id is joined straight after subID=, with no encoding applied here.
     */
    public final static String URL_SUB_SHARE = "subDetail?subID=";
    public final static String URL_TASK_SUBMIT = "event";
    public final static String URL_POST_SUBMMIT_COMMENT = "submitComment?";
    public final static String INVITE_CODE = "invitecode";

    public final static String URL_YOUZAN_LOGIN = "youzanLogin?";
    public final static String URL_YOUZAN_GET_TOKEN = "youzanInitToken?";

    public final static String INVITE_CODE_USERSCORE_MYSCORE = "myScore";
    public final static String INVITE_CODE_USERSCORE_RECORD = "userscore_record";

    /**
     * Analytics identifiers pair an event id with a key. The two _VALUE entries hold Chinese
     * labels that sit beside the matching _KEY entries.
     */
    public final static String UMENG_SETTING_USE_KEY = "setting_use_click";
    public final static String UMENG_SETTING_USE_EVENT_ID = "setting_use";
    public final static String UMENG_FUNCTION_NAVIGATION_HOME_CUSTOMN_COLUMN_BUTTON_CLICK_KEY = "home_custom_column_button_click";
    public final static String UMENG_FUNCTION_NAVIGATION_HOME_CUSTOMN_COLUMN_BUTTON_CLICK_VALUE = "主页自定义栏目按钮";
    public final static String UMENG_FUNCTION_NAVIGATION_HOME_COLUMN_CLICK_KEY = "home_column_click";
    public final static String UMENG_FUNCTION_NAVIGATION_EVENT_ID = "function_nav";
    public final static String UMENG_PUSH_OPEN_USE_EVENT_ID = "push_open_use";
    public final static String UMENG_PUSH_OPEN_USE_CLICK = "push_open_click";
    public final static String UMENG_PUSH_OPEN_USE_CLICK_ARTICAL_ID_TITLE = "push_open_click_id_title";
    public final static String UMENG_FUNCTION_NAVIGATION_HOME_LEFT_NAVIGATION_BUTTON_CLICK_KEY = "home_left_nav_buttion_click";
    public final static String UMENG_FUNCTION_NAVIGATION_HOME_LEFT_NAVIGATION_BUTTON_CLICK_VALUE = "主页左侧滑呼出按钮";
    public final static String UMENG_LEFT_FUNCTION_EVENT_ID = "left_function";
    public final static String UMENG_LEFT_FUNCTION_KEY = "home_left_select_click";
    public final static String UMENG_MY_INTERACTION_EVENT_ID = "my_interaction";
    public final static String UMENG_MY_INTERACTION_KEY = "my_interaction_click";
    public final static String UMENG_TAB_FUNCTION_EVENT_ID = "tab_function";
    public final static String UMENG_TAB_FUNCTION_KEY = "home_tab_select_click";
    public final static String UMENG_EPAPER_USE_EVENT_ID = "epaper_use";
    public final static String UMENG_EPAPER_USE_KEY = "epaper_use_click";
    //客户端模板目录
    public static final String LOCAL_CLIENTTEMPLATE_DIR = "localClientTemplate";

    //图片后缀指令
    public static final String URL_IMGE_TYPE_SMALL = "?x-oss-process=image/resize,m_lfit,w_160,limit_0/auto-orient,0/format,webp";
    /**
     * Each suffix starts with a question mark and is appended to a bare image URL. A URL that
     * already carries a query would end up with two question marks. m_lfit scales so the width
     * matches and the height follows the source ratio; for example, 800x600 becomes 160x120.
     * limit_0 lets narrower sources be enlarged. Each _GIF twin is identical except that it drops
     * the final format,webp step, so the source format is kept.
     */
    public static final String URL_IMGE_TYPE_SMALL_GIF = "?x-oss-process=image/resize,m_lfit,w_160,limit_0/auto-orient,0";
    public static final String URL_IMGE_TYPE_SMALL11 = "?x-oss-process=image/resize,m_fill,w_160,h_160,limit_0/auto-orient,0/format,webp";
    public static final String URL_IMGE_TYPE_SMALL11_GIF = "?x-oss-process=image/resize,m_fill,w_160,h_160,limit_0/auto-orient,0";
    /**
     * m_fill scales until the box is covered, then crops to the exact size. For an 800x600 source,
     * the scale is max(160/800, 80/600) = 0.2. That gives 160x120, which is then cropped to
     * 160x80.
     */
    public static final String URL_IMGE_TYPE_SMALL21 = "?x-oss-process=image/resize,m_fill,w_160,h_80,limit_0/auto-orient,0/format,webp";
    public static final String URL_IMGE_TYPE_SMALL21_GIF = "?x-oss-process=image/resize,m_fill,w_160,h_80,limit_0/auto-orient,0";
    /**
     * 180x60 gives an exact width-to-height ratio of 3. The 180x120 pair below gives 1.5, matching
     * URL_IMGE_TYPE_32.
     */
    public static final String URL_IMGE_TYPE_SMALL31 = "?x-oss-process=image/resize,m_fill,w_180,h_60,limit_0/auto-orient,0/format,webp";
    public static final String URL_IMGE_TYPE_SMALL31_GIF = "?x-oss-process=image/resize,m_fill,w_180,h_60,limit_0/auto-orient,0";
    public static final String URL_IMGE_TYPE_SMALL32 = "?x-oss-process=image/resize,m_fill,w_180,h_120,limit_0/auto-orient,0/format,webp";
    public static final String URL_IMGE_TYPE_SMALL32_GIF = "?x-oss-process=image/resize,m_fill,w_180,h_120,limit_0/auto-orient,0";
    /**
     * 160x40 gives a ratio of 4, matching URL_IMGE_TYPE_41.
     */
    public static final String URL_IMGE_TYPE_SMALL41 = "?x-oss-process=image/resize,m_fill,w_160,h_40,limit_0/auto-orient,0/format,webp";
    public static final String URL_IMGE_TYPE_SMALL41_GIF = "?x-oss-process=image/resize,m_fill,w_160,h_40,limit_0/auto-orient,0";
    /**
     * 240x180 gives 1.3333. The stored ratio key URL_IMGE_TYPE_43 is 1.3334, slightly above.
     */
    public static final String URL_IMGE_TYPE_SMALL43 = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
    public static final String URL_IMGE_TYPE_SMALL43_GIF = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
    /**
     * Among the small sizes, only this pair sets an explicit quality, q_100. The others omit a
     * quality step. 200x160 gives exactly 1.25.
     */
    public static final String URL_IMGE_TYPE_SMALL54 = "?x-oss-process=image/resize,m_fill,w_200,h_160,limit_0/auto-orient,0/quality,q_100/format,webp";
    public static final String URL_IMGE_TYPE_SMALL54_GIF = "?x-oss-process=image/resize,m_fill,w_200,h_160,limit_0/auto-orient,0/quality,q_100";
    /**
     * 240x135 gives 1.7778 to four places, the same text as URL_IMGE_TYPE_169.
     */
    public static final String URL_IMGE_TYPE_SMALL169 = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0/format,webp";
    public static final String URL_IMGE_TYPE_SMALL169_GIF = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0";
    /**
     * 200x80 gives exactly 2.5, matching URL_IMGE_TYPE_52.
     */
    public static final String URL_IMGE_TYPE_SMALL52 = "?x-oss-process=image/resize,m_fill,w_200,h_80,limit_0/auto-orient,0/format,webp";
    public static final String URL_IMGE_TYPE_SMALL52_GIF = "?x-oss-process=image/resize,m_fill,w_200,h_80,limit_0/auto-orient,0";

    /**
     * Middle sizes mostly use width 480. With m_lfit, a 1200x800 source comes out at 480x320.
     */
    public static final String URL_IMGE_TYPE_MIDDLE = "?x-oss-process=image/resize,m_lfit,w_480,limit_0/auto-orient,0/format,webp";
    public static final String URL_IMGE_TYPE_MIDDLE_GIF = "?x-oss-process=image/resize,m_lfit,w_480,limit_0/auto-orient,0";
    public static final String URL_IMGE_TYPE_MIDDLE11 = "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp";
    public static final String URL_IMGE_TYPE_MIDDLE11_GIF = "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0";
    public static final String URL_IMGE_TYPE_MIDDLE21 = "?x-oss-process=image/resize,m_fill,w_480,h_240,limit_0/auto-orient,0/format,webp";
    public static final String URL_IMGE_TYPE_MIDDLE21_GIF = "?x-oss-process=image/resize,m_fill,w_480,h_240,limit_0/auto-orient,0";
    public static final String URL_IMGE_TYPE_MIDDLE31 = "?x-oss-process=image/resize,m_fill,w_480,h_160,limit_0/auto-orient,0/format,webp";
    public static final String URL_IMGE_TYPE_MIDDLE31_GIF = "?x-oss-process=image/resize,m_fill,w_480,h_160,limit_0/auto-orient,0";
    public static final String URL_IMGE_TYPE_MIDDLE32 = "?x-oss-process=image/resize,m_fill,w_480,h_320,limit_0/auto-orient,0/format,webp";
    public static final String URL_IMGE_TYPE_MIDDLE32_GIF = "?x-oss-process=image/resize,m_fill,w_480,h_320,limit_0/auto-orient,0";
    /**
     * This pair is portrait (150x200, ratio 0.75) and smaller than the other middle sizes. It is
     * the only pair with auto-orient,1, which rotates the image by its stored orientation before
     * resizing. The other pairs pass 0 and keep the stored pixel layout.
     */
    public static final String URL_IMGE_TYPE_MIDDLE34 = "?x-oss-process=image/resize,m_fill,w_150,h_200,limit_0/auto-orient,1/quality,q_100/format,webp";
    public static final String URL_IMGE_TYPE_MIDDLE34_GIF = "?x-oss-process=image/resize,m_fill,w_150,h_200,limit_0/auto-orient,1/quality,q_100";
    public static final String URL_IMGE_TYPE_MIDDLE41 = "?x-oss-process=image/resize,m_fill,w_480,h_120,limit_0/auto-orient,0/format,webp";
    public static final String URL_IMGE_TYPE_MIDDLE41_GIF = "?x-oss-process=image/resize,m_fill,w_480,h_120,limit_0/auto-orient,0";
    public static final String URL_IMGE_TYPE_MIDDLE43 = "?x-oss-process=image/resize,m_fill,w_480,h_360,limit_0/auto-orient,0/format,webp";
    public static final String URL_IMGE_TYPE_MIDDLE43_GIF = "?x-oss-process=image/resize,m_fill,w_480,h_360,limit_0/auto-orient,0";
    /**
     * 400x320 gives 1.25. Like the big 5:4 pair, it sets quality q_90.
     */
    public static final String URL_IMGE_TYPE_MIDDLE54 = "?x-oss-process=image/resize,m_fill,w_400,h_320,limit_0/auto-orient,0/quality,q_90/format,webp";
    public static final String URL_IMGE_TYPE_MIDDLE54_GIF = "?x-oss-process=image/resize,m_fill,w_400,h_320,limit_0/auto-orient,0/quality,q_90";
    public static final String URL_IMGE_TYPE_MIDDLE169 = "?x-oss-process=image/resize,m_fill,w_480,h_270,limit_0/auto-orient,0/format,webp";
    public static final String URL_IMGE_TYPE_MIDDLE169_GIF = "?x-oss-process=image/resize,m_fill,w_480,h_270,limit_0/auto-orient,0";
    /**
     * 480x192 gives exactly 2.5.
     */
    public static final String URL_IMGE_TYPE_MIDDLE52 = "?x-oss-process=image/resize,m_fill,w_480,h_192,limit_0/auto-orient,0/format,webp";
    public static final String URL_IMGE_TYPE_MIDDLE52_GIF = "?x-oss-process=image/resize,m_fill,w_480,h_192,limit_0/auto-orient,0";

    /**
     * Unlike the other width-only suffixes, this one uses limit_1, which leaves sources narrower
     * than 720 at their own size. A 500-wide picture stays 500 wide here, but URL_IMGE_TYPE_LGG,
     * with the same width and limit_0, enlarges it to 720.
     */
    public static final String URL_IMGE_TYPE_BIG = "?x-oss-process=image/resize,m_lfit,w_720,limit_1/auto-orient,0/format,webp";
    public static final String URL_IMGE_TYPE_BIG_GIF = "?x-oss-process=image/resize,m_lfit,w_720,limit_1/auto-orient,0";
    public static final String URL_IMGE_TYPE_BIG169 = "?x-oss-process=image/resize,m_fill,w_720,h_405,limit_0/auto-orient,0/format,webp";
    public static final String URL_IMGE_TYPE_BIG169_GIF = "?x-oss-process=image/resize,m_fill,w_720,h_405,limit_0/auto-orient,0";
    /**
     * These three apply a named style stored with the bucket instead of inline parameters. Their
     * output size is not visible in this class, and they have no _GIF twin.
     */
    public static final String URL_IMGE_TYPE_BIG11 = "?x-oss-process=style/lg11";
    public static final String URL_IMGE_TYPE_BIG21 = "?x-oss-process=style/lg21";
    public static final String URL_IMGE_TYPE_BIG31 = "?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0/format,webp";
    public static final String URL_IMGE_TYPE_BIG31_GIF = "?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0";
    public static final String URL_IMGE_TYPE_BIG32 = "?x-oss-process=image/resize,m_fill,w_720,h_480,limit_0/auto-orient,0/format,webp";
    public static final String URL_IMGE_TYPE_BIG32_GIF = "?x-oss-process=image/resize,m_fill,w_720,h_480,limit_0/auto-orient,0";
    public static final String URL_IMGE_TYPE_BIG41 = "?x-oss-process=style/lg41";
    public static final String URL_IMGE_TYPE_BIG43 = "?x-oss-process=image/resize,m_fill,w_720,h_540,limit_0/auto-orient,0/format,webp";
    public static final String URL_IMGE_TYPE_BIG43_GIF = "?x-oss-process=image/resize,m_fill,w_720,h_540,limit_0/auto-orient,0";
    public static final String URL_IMGE_TYPE_BIG52 = "?x-oss-process=image/resize,m_fill,w_720,h_288,limit_0/auto-orient,0/format,webp";
    public static final String URL_IMGE_TYPE_BIG52_GIF = "?x-oss-process=image/resize,m_fill,w_720,h_288,limit_0/auto-orient,0";
    /**
     * The only big pair at width 750 rather than 720. 750x600 gives exactly 1.25.
     */
    public static final String URL_IMGE_TYPE_BIG54 = "?x-oss-process=image/resize,m_fill,w_750,h_600,limit_0/auto-orient,0/quality,q_90/format,webp";
    public static final String URL_IMGE_TYPE_BIG54_GIF = "?x-oss-process=image/resize,m_fill,w_750,h_600,limit_0/auto-orient,0/quality,q_90";

    /**
     * Fits width 200 with quality q_90 and allows enlarging, since it uses limit_0.
     */
    public static final String URL_IMGE_TYPE_W200 = "?x-oss-process=image/resize,m_lfit,w_200,limit_0/auto-orient,0/quality,q_90/format,webp";
    public static final String URL_IMGE_TYPE_W200_GIF = "?x-oss-process=image/resize,m_lfit,w_200,limit_0/auto-orient,0/quality,q_90";
    /**
     * Fits width 1024 with limit_0, so smaller sources are enlarged to 1024 wide.
     */
    public static final String URL_IMGE_TYPE_HIGHG_BIG = "?x-oss-process=image/resize,m_lfit,w_1024,limit_0/auto-orient,0/format,webp";
    public static final String URL_IMGE_TYPE_HIGHG_BIG_GIF = "?x-oss-process=image/resize,m_lfit,w_1024,limit_0/auto-orient,0";
    public static final String URL_IMGE_TYPE_LGG = "?x-oss-process=image/resize,m_lfit,w_720,limit_0/auto-orient,0/format,webp";
    public static final String URL_IMGE_TYPE_LGG_GIF = "?x-oss-process=image/resize,m_lfit,w_720,limit_0/auto-orient,0";
    /**
     * 500/167 ≈ 2.994, close to but not exactly 3. The other three-to-one sizes (180x60, 480x160,
     * 720x240) are exact.
     */
    public static final String URL_IMGE_TYPE_LGO31 = "?x-oss-process=image/resize,m_fill,w_500,h_167,limit_0/auto-orient,0/format,webp";
    public static final String URL_IMGE_TYPE_LGO31_GIF = "?x-oss-process=image/resize,m_fill,w_500,h_167,limit_0/auto-orient,0";


    //图片后缀形式
    public static final String URL_IMGE_TYPE_11 = "1";
    /**
     * Ratio keys are width divided by height, written as decimal strings. Inexact values are cut
     * to four places: 1.3334 sits above 4/3, and 1.7778 matches 240x135. Compare them as strings,
     * or parse them and allow a tolerance, since parsing 1.3334 does not give 4/3.
     */
    public static final String URL_IMGE_TYPE_21 = "2";
    public static final String URL_IMGE_TYPE_31 = "3";
    /**
     * The entries are not sorted by value; 1.25 appears between 3 and 1.3334.
     */
    public static final String URL_IMGE_TYPE_54 = "1.25";
    public static final String URL_IMGE_TYPE_43 = "1.3334";
    public static final String URL_IMGE_TYPE_41 = "4";
    public static final String URL_IMGE_TYPE_169 = "1.7778";
    public static final String URL_IMGE_TYPE_52 = "2.5";
    public static final String URL_IMGE_TYPE_32 = "1.5";

    //评论
    public final static int COMMENT_PER_COUNT = 20;

    //问卷调查
    public final static int VOTES_COUNT = 5;

    //推广
    public final static int AD_INFO_PER = 5;

    //文章类型
    public final static int DOC_TYLE_TEXT = 0;
    /**
     * These three codes use the same numbers (0, 1 and 2) for text, images and video as the first
     * three URL_ARTICALTYPE codes.
     */
    public final static int DOC_TYLE_IMAGE = 1;
    public final static int DOC_TYLE_VIDEO = 2;

    /**
     * Article types run 0 to 8 without gaps, then jump to 101 to 103. A switch over article types
     * needs cases from both ranges.
     */
    public final static int URL_ARTICALTYPE_ARTICAL = 0;
    public final static int URL_ARTICALTYPE_IMAGES = 1;
    public final static int URL_ARTICALTYPE_VEDIO = 2;
    public final static int URL_ARTICALTYPE_SPECIAL = 3;
    public final static int URL_ARTICALTYPE_LINK = 4;
    public final static int URL_ARTICALTYPE_TEMP = 5;
    public final static int URL_ARTICALTYPE_LIVE = 6;
    public final static int URL_ARTICALTYPE_ACTIVE = 7;
    public final static int URL_ARTICALTYPE_ADS = 8;

    /**
     * This second block starts at 101, so it cannot collide with the 0 to 8 range above.
     */
    public final static int URL_ARTICALTYPE_ASKBAR = 101;
    public final static int URL_ARTICALTYPE_TOPIC = 102;
    public final static int URL_ARTICALTYPE_HELP = 103;

    /**
     * Begins with a slash, as do URL_MEMBER_CENTER_JIFEN and URL_MEMBER_CENTER_JIFEN_SCORE. It is
     * therefore joined differently from the relative names elsewhere.
     */
    public final static String URL_MEMBER_CENTER = "/api/member/";
    public final static String URL_MEMBER_CENTER_VOICECODE = "voiceservice/callbytts?";

    //sourcetype
    public final static int URL_SOURCETYPE_ARTICAL = 0;
    /**
     * Source types run 0 to 6 and reuse numbers from the article types with other meanings. 1 is
     * images as an article type but live as a source type, and live is 6 as an article type. Never
     * compare a value from one set against a constant from the other.
     */
    public final static int URL_SOURCETYPE_LIVE = 1;
    public final static int URL_SOURCETYPE_TEMP = 2;
    public final static int URL_SOURCETYPE_DIGITAL = 3;
    public final static int URL_SOURCETYPE_ASKBAR = 4;
    public final static int URL_SOURCETYPE_TOPIC = 5;
    public final static int URL_SOURCETYPE_HELP = 6;

    /**
     * Differs from URL_SUB_SUBCOLUMNS, which adds a subscribe/ segment before the same method
     * name.
     */
    public final static String URL_GET_SPECIAL = "getSubColumns?";

    public final static String URL_GET_HEADER_ARTICLES = "leaderView";

    /**
     * Holds the same text as URL_GET_PS_COLUMN.
     */
    public final static String URL_GET_CATS = "getCats";
    public final static String URL_GET_AUTHORCOUNT = "authorCount";
    public final static String URL_GET_AUTHORARTICLES = "authorArticles";

    /**
     * 获取广告详情
     */
    public static final String URL_GET_ADV_DETAIL = "adv_detail?newsid=";
    /**
     * 获取文章搜索
     */
    public static final String URL_GET_SEARCHALL = "searchAll?";

    /**
     * 获取话题管理
     */
    public static final String URL_GET_TOPIC_PLUS_DETAIL = "topicColumn/";
    /**
     * Topic names share the topicApi/ segment. The three without a trailing question mark
     * (insertDiscuss, modifyDiscuss, discussPraise) take no inline query.
     * URL_GET_TOPIC_PLUS_DETAIL above ends in a slash and expects a further path segment after it.
     */
    public static final String URL_TOPICPLUS = "topicApi/getTopicList?";
    public static final String URL_TOPIC_PLUS_DETAIL_URL = "topicApi/getTopicInfo?";
    public static final String URL_TOPIC_PLUS_DETAIL_DISCUSS_LIST_URL = "topicApi/getDiscussList?";
    public static final String URL_TOPIC_PLUS_DETAIL_INSERT_DISCUSS = "topicApi/insertDiscuss";
    public static final String URL_TOPIC_PLUS_FOLLOW = "topicApi/topicFollow?";
    public static final String URL_TOPIC_PLUS_DISCUSS_CONTENT_URL = "topicApi/getTopicDiscussContent?";
    public static final String URL_TOPIC_PLUS_MY_DISCUSS_LIST_URL = "topicApi/getMyDiscussList?";
    public static final String URL_TOPIC_PLUS_MY_FOLLOW_LIST_URL = "topicApi/getMyFollowList?";
    public static final String URL_TOPIC_PLUS_DETAIL_MODIFY_DISCUSS = "topicApi/modifyDiscuss";
    public static final String URL_TOPIC_PLUS_DETAIL_DISCUSS_EVENT = "topicApi/discussPraise";
    /**
     * 获取问答+
     */
    public static final String URL_ASKBARPLUS = "getAskBarPlusList?";
    /**
     * Every Q&A-plus name ends in a question mark, so its parameters are appended directly.
     */
    public static final String URL_ASKBAR_PLUS_DETAIL_URL = "getAskBarPlusDetail?";//获取问答+详情
    public static final String URL_ASKBAR_PLUS_DETAIL_QUESTION_LIST_URL = "getAskPlusQuestionList?";//获取该站长所有问题
    public static final String URL_ASKBAR_PLUS_DETAIL_QUESTION_DETAIL_URL = "getAskBarPlusQuestionDetail?";//获取问题详情
    public static final String URL_ASKBAR_PLUS_MY_QUESTION_LIST_URL = "getMyAskPlusQuestionList?";
    public static final String URL_COMMIT_ASKBARPLUS_QUESTION = "addAskBarPlusQuestion?";//提交问题
    public static final String URL_ASKBARPLUS_FOLLOW = "submitAskBarPlusFollow?";
    public static final String URL_ASKBARPLUS_FOLLOWS = "getAskBarPlusFollows?";
    public static final String URL_ASKBAR_PLUS_MY_FOLLOWS_LIST_URL = "getMyAskBarPlusFollows?";

    /**
     * 获取直播
     */
    public static final String URL_GET_LIVELIST = "getLiveList?";
    /**
     * Like the other detail names ending in newsid=, the id is joined straight after it.
     */
    public static final String URL_GET_LIVE_DETAIL = "live_detail?newsid=";
    public static final String URL_GET_SPECIAL_DETAIL = "special_detail?newsid=";
    public static final String URL_MY_TIPPOFFS = "getMyTipOffsDy?";
    /**
     * Takes the id the same way as the other newsid= names.
     */
    public static final String URL_GET_ASK_PLUS_DETAIL = "askPlusColumn?newsid=";

    //安装权限
    public static final int INSTALL_APK_RESULT_CODE = 10001;
    /**
     * A local file name with a .plist extension, not a service method name.
     */
    public final static String LOCAL_CUSTOMCOLUMN_CONFIG = "webColumn.plist";
    /**
     * Holds the same text as LOCAL_CLIENTTEMPLATE_DIR, so both names point to one folder.
     */
    public final static String LOCAL_CONTENTTEMPLATE_DIR = "localClientTemplate";
    /**
     * The paper-article version below uses a different method name. The two stat calls are not
     * aliases.
     */
    public final static String NEWDETAIL_ARTICAL_STAT = "getArticleStat?";
    public final static String EPAPERNEWDETAIL_ARTICAL_STAT = "getPaperArticleStat?";
    /**
     * A custom URI scheme rather than an HTTP path. Share parameters follow the question mark, and
     * it is not joined to a server base.
     */
    public final static String NEWDETAILAPPSHARETYPE = "xkyapp://appShare?";
    public final static String NEWDETAILCHECKUSERLOGIN = "checkuserlogin";

    /**
     * 交汇点积分规则编码
     */
    public final static String URL_MEMBER_CENTER_JIFEN_SCORE = "/api/member/score?";
    /**
     * A source label for score requests. It is a different label from URL_MEMBER_CENTER_SOURCE.
     */
    public final static String SCORE_SOURCE = "交汇点APP";

    /**
     * Author article lists use a smaller count than the general text list: 10 against 20.
     */
    public final static int TEXT_NEWS_PER = 20;
    public final static int TEXT_AUTHOR_NEWS_PER = 10;
    /**
     * 图集
     */
    public final static int IMAGE_NEWS_PER = 20;

    /**
     * An identifier string, not an endpoint. It carries no path segment or query mark.
     */
    public final static String URL_INTENT_ALARM = "intent_alarm";

    /**
     * A folder name only. No parent path is included here.
     */
    public final static String CACHE_FOLDER = "FounderReader";
    public final static String LOCAL_WEATHERTAMPLATE_DIR = "localWeatherTemplate";
    /**
     * The content archive's stem, localContentTemplate, differs from LOCAL_CONTENTTEMPLATE_DIR,
     * which holds localClientTemplate. The weather archive and folder share one stem.
     */
    public final static String LOCAL_WEATHERTAMPLATE_NAME = "localWeatherTemplate.zip";
    public final static String LOCAL_CONTENTTEMPLATE_NAME = "localContentTemplate.zip";

}
