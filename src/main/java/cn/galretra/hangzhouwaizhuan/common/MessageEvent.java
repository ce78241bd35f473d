/*
 * Plain event payloads for EventBus. Each nested class is its own event type, so subscribers
 * choose what they receive by parameter class, and the public fields carry data from poster to
 * subscriber. Constructors only store their arguments, though a few leave fields at their defaults
 * or replace a blank value with "". Instances are passed by reference and their fields stay
 * writable, so a subscriber that changes one changes it for every other receiver, including later
 * receivers of a sticky post.
 */
package cn.galretra.hangzhouwaizhuan.common;

import android.graphics.Bitmap;

import cn.galretra.hangzhouwaizhuan.home.model.NewsListResponse.AdvBean;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.AccountBaseInfo;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.videoPlayer.bean.VideoDetailResponse;

import java.util.List;

/**
 * == 消息事件，结合EventBus一起使用
 *
 */
public class MessageEvent {

    /**
     * Each instance keeps its own type and message.
     */
    public int type;// 消息类型
    /**
     * Stored with no check, so both a null message and any type value are accepted.
     */
    public String message;

    public MessageEvent(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public static class UpdateUserInfoMessageEvent {
        public boolean isUpdate;

        public UpdateUserInfoMessageEvent(boolean isUpdate) {
            this.isUpdate = isUpdate;
        }
    }


    /**
     * event and result together describe which step finished; data is untyped, so subscribers must
     * cast it to whatever type the poster put in.
     */
    public static class RegistMessageEvent {
        public int event;// 消息类型：1，注册成功；2，修改密码成功
        public int result;// 消息类型：1，获取验证码；2，提交结果
        public Object data;

        public RegistMessageEvent(int event, int result, Object data) {
            this.event = event;
            this.result = result;
            this.data = data;
        }
    }

    /**
     * Same fields and constructor as RegistMessageEvent but a separate class, so a subscriber to
     * one never receives the other.
     */
    public static class RegistMessageEvent2 {
        public int event;// 消息类型：1，注册成功；2，修改密码成功
        public int result;// 消息类型：1，获取验证码；2，提交结果
        public Object data;

        public RegistMessageEvent2(int event, int result, Object data) {
            this.event = event;
            this.result = result;
            this.data = data;
        }
    }

    public static class LoginMessageEvent {
        public boolean isFlag;// 用户重新登录后，刷新界面

        public LoginMessageEvent(boolean isFlag) {
            this.isFlag = isFlag;
        }
    }

    /**
     * 登录信息
     */
    public static class LoginInfoMessageEvent {
        /**
         * The Account is held by reference, so later changes to it show through this event.
         */
        public Account account;// 用户登录信息

        public LoginInfoMessageEvent(Account account) {
            this.account = account;
        }
    }

    /**
     * 退出登录
     */
    public static class LoginOutInfoMessageEvent {
        public String out;

        public LoginOutInfoMessageEvent(String out) {
            this.out = out;
        }
    }

    /**
     * listview 跳到顶部
     */
    public static class ListViewToTopMessageEvent {
        public boolean toTop;
        public String columnID;
        public String childID;

        /**
         * The two-argument form leaves childID null, so subscribers that match on childID must
         * handle null.
         */
        public ListViewToTopMessageEvent(boolean toTop, String columnID) {
            this.toTop = toTop;
            this.columnID = columnID;
        }

        public ListViewToTopMessageEvent(boolean toTop, String columnID, String childID) {
            this.toTop = toTop;
            this.columnID = columnID;
            this.childID = childID;
        }
    }

    /**
     * 积分信息
     */
    public static class JiFenMessageEvent {

        /**
         * Totals after a profile fetch; JifenBehaviorService sends 0 here when the event only
         * reports newly awarded points.
         */
        public int sumScore;
        /**
         * Points just awarded; JifenBehaviorService sends 0 here when it posts totals.
         */
        public int addScore;
        public int inviteNum;
        public String nickName;
        public String faceUrl;
        public String address;
        public AccountBaseInfo.InteractionEntity interactionEntity;

        /**
         * The short form leaves nickName, faceUrl and address null; JifenBehaviorService uses it
         * with sumScore 0, inviteNum 0 and a null interactionEntity to report only added points.
         */
        public JiFenMessageEvent(int sumScore, int addScore, int inviteNum, AccountBaseInfo.InteractionEntity interactionEntity) {
            this.sumScore = sumScore;
            this.addScore = addScore;
            this.inviteNum = inviteNum;
            this.interactionEntity = interactionEntity;
        }

        /**
         * Parameters take address before faceUrl, the reverse of the field declarations, and both
         * are Strings, so swapping them at a call site compiles silently.
         */
        public JiFenMessageEvent(int sumScore, int addScore, int inviteNum, AccountBaseInfo.InteractionEntity interactionEntity, String nickName, String address, String faceUrl) {
            this.sumScore = sumScore;
            this.addScore = addScore;
            this.inviteNum = inviteNum;
            this.interactionEntity = interactionEntity;
            this.nickName = nickName;
            this.address = address;
            this.faceUrl = faceUrl;
        }
    }

    /**
     * 清除
     */
    public static class ClearMessageEvent {
        public boolean isClear;

        public ClearMessageEvent(boolean isClear) {
            this.isClear = isClear;
        }
    }

    /**
     * 积分商城跳转
     */
    public static class JiFenMallMessageEvent {

        /**
         * The constructor never sets it, so it stays 0 unless a caller assigns it afterwards.
         */
        public int addScore;
        public String redirectUrl;

        public JiFenMallMessageEvent(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }
    }

    /**
     * 积分商城登录
     */
    public static class JiFenMallLoginMessageEvent {

        /**
         * Only a flag; the event class itself tells subscribers what happened.
         */
        public boolean isRefresh;

        public JiFenMallLoginMessageEvent(boolean isRefresh) {
            this.isRefresh = isRefresh;
        }

    }

    /**
     * 扫码完成
     */
    public static class QRCodeScanMessageEvent {
        public boolean isDone;
        public String imagePath;

        public QRCodeScanMessageEvent(boolean isDone, String imagePath) {
            this.isDone = isDone;
            this.imagePath = imagePath;
        }
    }

    /**
     * 模糊背景图片加载完成
     */
    public static class FastBlurMessageEvent {
        public String imageURl;
        public boolean isBlur;
        /**
         * The Bitmap is held by reference; if the event is posted sticky, EventBus keeps it
         * reachable until that sticky event is replaced or removed.
         */
        public Bitmap blurBitmap;

        public FastBlurMessageEvent(String imageURl, boolean isBlur, Bitmap blurBitmap) {
            this.imageURl = imageURl;
            this.isBlur = isBlur;
            this.blurBitmap = blurBitmap;
        }
    }

    /**
     * 话题数据更新
     */
    public static class TopicDataMessageEvent {
        public int id;
        public int praiseCount;
        public int commentCount;

        public TopicDataMessageEvent(int id, int praiseCount, int commentCount) {
            this.id = id;
            this.praiseCount = praiseCount;
            this.commentCount = commentCount;
        }
    }

    /**
     * 问吧数据更新
     */
    public static class AskBarDataMessageEvent {
        public int position;
        public boolean updateNotify;//是否刷新界面
        public boolean updateNewDataNotify;

        /**
         * The constructor takes the two flags first and position last, unlike the order of the
         * field declarations.
         */
        public AskBarDataMessageEvent(boolean updateNotify, boolean updateNewDataNotify, int position) {
            this.updateNotify = updateNotify;
            this.updateNewDataNotify = updateNewDataNotify;
            this.position = position;
        }
    }

    /**
     * 问吧我的关注数据更新
     */
    public static class MyAskBarFollowsDataMessageEvent {
        public String aid;
        public boolean isUpdate;//是否刷新界面
        public int type;//类型

        /**
         * The arguments run isUpdate, aid, type, while aid is the first field declared.
         */
        public MyAskBarFollowsDataMessageEvent(boolean isUpdate, String aid, int type) {
            this.isUpdate = isUpdate;
            this.aid = aid;
            this.type = type;
        }
    }

    /**
     * 话题我的关注数据更新
     */
    public static class MyTopicFollowsDataMessageEvent {
        public String topicID;
        public boolean isUpdate;//是否刷新界面
        public int type;//类型

        public MyTopicFollowsDataMessageEvent(boolean isUpdate, String topicID, int type) {
            this.isUpdate = isUpdate;
            this.topicID = topicID;
            this.type = type;
        }

        /**
         * The one-argument form leaves topicID null and type 0.
         */
        public MyTopicFollowsDataMessageEvent(boolean isUpdate) {
            this.isUpdate = isUpdate;
        }
    }

    /**
     * 发表话题
     */
    public static class TopicPublishMessEvent {
        public String topicID;
        public boolean isUpdate;//是否刷新界面

        public TopicPublishMessEvent(boolean isUpdate, String topicID) {
            this.isUpdate = isUpdate;
            this.topicID = topicID;
        }
    }

    /**
     * 话题点赞数据更新
     */
    public static class TopicPraiseME {
        public String discussID;
        public int praiseCount;

        /**
         * praiseCount comes first in the constructor although discussID is declared first.
         */
        public TopicPraiseME(int praiseCount, String discussID) {
            this.praiseCount = praiseCount;
            this.discussID = discussID;
        }

    }

    /**
     * 国家码跟区号——社交模块好友管理
     */
    public static class CountryCodeMessageEvent {
        public String countryName;
        public String countryCode;

        public CountryCodeMessageEvent(String countryName, String countryCode) {
            this.countryName = countryName;
            this.countryCode = countryCode;
        }
    }

    /**
     * 刷新用户信息——社交模块
     */
    public static class RefreshUserInfoMessageEvent {
        /**
         * Starts as "" and keeps that value when the constructor gets a blank code, so subscribers
         * never see null here; otherPhone is stored as given, null included.
         */
        public String countryCode = "";
        public String otherPhone;

        public RefreshUserInfoMessageEvent(String countryCode, String otherPhone) {
            if (!StringUtils.isBlank(countryCode)) {
                this.countryCode = countryCode;
            }
            this.otherPhone = otherPhone;
        }
    }

    /**
     * 重定向登录页面
     */
    public static class RedirectLoginMessageEvent {
        public boolean isRedirect;

        public RedirectLoginMessageEvent(boolean isRedirect) {
            this.isRedirect = isRedirect;
        }
    }

    /**
     * 列表是否订阅状态消息
     */
    public static class SubRecStateMessEvent {
        public boolean state;

        /**
         * Same shape as SubRecFreshStateME and PaperRefreshME, a single boolean, but each is its
         * own class, so their subscribers stay separate.
         */
        public SubRecStateMessEvent(boolean state) {
            this.state = state;
        }

    }

    /**
     * 订阅添加消息
     */
    public static class SubRecAddMessEvent {
        public boolean isAdd;
        public String colsId;

        public SubRecAddMessEvent(boolean isAdd, String colsId) {
            this.isAdd = isAdd;
            this.colsId = colsId;
        }
    }

    /**
     * ListView 刷新状态
     */
    public static class SubRecFreshStateME {
        public boolean state;

        public SubRecFreshStateME(boolean state) {
            this.state = state;
        }

    }

    /**
     * 订阅排序状态消息
     */
    public static class SubSortStateMessEvent {
        public boolean state;
        public String colsId;

        public SubSortStateMessEvent(boolean state, String colsId) {
            this.state = state;
            this.colsId = colsId;
        }
    }

    /**
     * 地区选择的event
     */
    public static class LocationSelectME {
        public String locationName;
        public String locationID;
        public String locationStyle;
        public String locationUrl;
        public String state;

        /**
         * Argument order is name, id, state, style, url; state is third here but the last field
         * declared, and all five are Strings, so a misordered call still compiles.
         */
        public LocationSelectME(String locationName, String locationID, String state, String locationStyle, String locationUrl) {
            this.locationName = locationName;
            this.locationID = locationID;
            this.state = state;
            this.locationStyle = locationStyle;
            this.locationUrl = locationUrl;
        }
    }


    /**
     * 刷新首页title 消息
     */
    public static class RefreshHomeTitleME {
        public int columnID;
        public String title;

        public RefreshHomeTitleME(int columnID, String title) {
            this.columnID = columnID;
            this.title = title;
        }
    }

    /**
     * 微信公众号订阅消息实体
     */
    public static class WXSubscribeMessageEvent {

        public String openid;//微信公众号OpenId
        public String template_id;//所订阅消息的模版ID
        public String reserved;
        public String scene;

        public WXSubscribeMessageEvent(String openid, String template_id, String reserved, String scene) {
            this.openid = openid;
            this.template_id = template_id;
            this.reserved = reserved;
            this.scene = scene;
        }
    }

    /**
     * 报纸刷新提醒
     */
    public static class PaperRefreshME {
        public boolean state;

        public PaperRefreshME(boolean state) {
            this.state = state;
        }

    }

    /**
     * 列表刷新
     */
    public static class FreshListME {
        public boolean state;
        public String cid;
        public String type;

        /**
         * cid and type are Strings, so subscribers compare them with equals rather than ==.
         */
        public FreshListME(boolean state, String cid, String type) {
            this.state = state;
            this.cid = cid;
            this.type = type;
        }

    }

    /**
     * 视频详情数据
     */
    public static class VideoDetailsEvent {
        public String columnFullName;
        public String keyWords;
        public String pic1;
        public List<VideoDetailResponse.RelatedEntity> related;
        public List<AdvBean> advList;
        public String countClick;
        public String content;

        /**
         * The two lists are stored by reference, so later changes the poster makes to them show
         * through the event.
         */
        public VideoDetailsEvent(String columnFullName, String keyWords, String pic1, List<VideoDetailResponse.RelatedEntity> related, List<AdvBean> advList,String countClick,String content) {
            this.columnFullName = columnFullName;
            this.keyWords = keyWords;
            this.pic1 = pic1;
            this.related = related;
            this.advList = advList;
            this.countClick = countClick;
            this.content=content;
        }
    }

    /**
     * 电视直播播放状态
     */
    public static class TvcastPlayState {
        public String state_n;
        public int index;
        public int viewpagerfragment_index;
        /**
         * The false initializer is always overwritten by the only constructor.
         */
        public boolean is_hide = false;

        /**
         * is_hide is the second parameter, between state_n and index, not where it is declared.
         */
        public TvcastPlayState(String state_n, boolean is_hide, int index, int viewpagerfragment_index) {
            this.state_n = state_n;
            this.is_hide = is_hide;
            this.index = index;
            this.viewpagerfragment_index = viewpagerfragment_index;
        }
    }

    /**
     * 首页栏目切换
     */
    public static class HomeBottomColumnSwitch {
        public int lastIndex;
        public int newIndex;

        /**
         * Both indexes are stored as given; nothing checks that they differ or are in range.
         */
        public HomeBottomColumnSwitch(int lastIndex, int newIndex) {
            this.lastIndex = lastIndex;
            this.newIndex = newIndex;
        }
    }


    /**
     * 编辑器键盘切换 语音和表情
     */
    public static class SpeechLanguageSwitch {
        public String language;

        public SpeechLanguageSwitch(String language) {
            this.language = language;
        }
    }


    /**
     * 视频详情是否进入全屏模式
     */
    public static class VideoFullSwitch {
        public boolean isFullWindows;

        public VideoFullSwitch(boolean isFullWindows) {
            this.isFullWindows = isFullWindows;
        }
    }

}
