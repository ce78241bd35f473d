/*
 * Models the startup configuration from the welcome API: close-screen notice, upgrade info, URLs,
 * UC tab settings, payment channel, privacy text, adverts and theme. Gson fills public and private
 * fields alike by reflection, matching JSON keys to field names, so renaming a field changes which
 * key it reads. Each type has static parsers taking either a whole JSON string or a string plus a
 * key; the keyed forms first parse with org.json and pass the value under the key on to Gson.
 * Nested AdvEntity and ThemeBean objects are filled the same way from the adv and theme keys.
 */
package cn.galretra.hangzhouwaizhuan.welcome.beans;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动页接口返回实体
 */
public class ConfigResponse implements Serializable {
    /**
     * Held as Strings, so the switch value is stored as text, and an absent key leaves the field
     * null.
     */
    public String closeAppTitle;//闭屏标题
    public String closeAppContent;//闭屏内容
    public String closeApp;//闭屏开关

    public String webUrl;
    public String templateUrl;
    /**
     * Private fields are still filled, because Gson sets fields directly and does not call the
     * setters.
     */
    private String mallUrl;
    private String officialIcon;
    private String configUrl;

    /**
     * Each element of the JSON array under adv becomes an AdvEntity; the list stays null when the
     * key is absent, so callers of getAdv must handle null.
     */
    private List<AdvEntity> adv;
    private String androidVer;
    private String androidDes;
    private String androidUrl;
    private String appName;
    /**
     * 升级类型
     */
    private int forceUpdate;

    public String getOfficialIcon() {
        return officialIcon;
    }

    public void setOfficialIcon(String officialIcon) {
        this.officialIcon = officialIcon;
    }

    public String getUcUrl() {
        return ucUrl;
    }

    public void setUcUrl(String ucUrl) {
        this.ucUrl = ucUrl;
    }

    /**
     * The privacy version, title and text are public and have no accessors; absent keys leave them
     * null.
     */
    public String privateUpdateVersion;//应用内隐私协议参数
    public String privateTitle;
    public String privateText;

    /**
     * Declared after its accessors; Gson matches by field name, so where it sits in the class does
     * not matter.
     */
    private String ucUrl;

    /**
     * Returns null when Gson throws on malformed JSON, and also for null or empty input, for which
     * Gson yields null.
     */
    public static ConfigResponse objectFromData(String str) {
        try {
            Gson gson = new Gson();
            return gson.fromJson(str, ConfigResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * With key data, the text stored under data in str is what Gson parses. A missing key or
     * invalid outer JSON throws JSONException, which is printed and gives null; a Gson error on
     * the inner text is not caught and reaches the caller, unlike the one-argument overload.
     */
    public static ConfigResponse objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Gson gson = new Gson();
            return gson.fromJson(jsonObject.getString(key), ConfigResponse.class);
        } catch (JSONException e) {
            e.printStackTrace();

        }
        return null;
    }

    /**
     * The anonymous TypeToken subclass keeps the generic type ArrayList<ConfigResponse>, so Gson
     * builds ConfigResponse elements rather than maps. Nothing is caught: malformed JSON throws,
     * and null or empty input returns null.
     */
    public static List<ConfigResponse> arrayConfigResponseFromData(String str) {

        Type listType = new TypeToken<ArrayList<ConfigResponse>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * A JSONException from a missing key or bad outer JSON gives an empty list rather than null;
     * Gson errors on the value still propagate.
     */
    public static List<ConfigResponse> arrayConfigResponseFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<ConfigResponse>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public String getMallUrl() {
        return mallUrl;
    }

    public void setMallUrl(String mallUrl) {
        this.mallUrl = mallUrl;
    }

    public String getConfigUrl() {
        return configUrl;
    }

    public void setConfigUrl(String configUrl) {
        this.configUrl = configUrl;
    }

    public List<AdvEntity> getAdv() {
        return adv;
    }

    public void setAdv(List<AdvEntity> adv) {
        this.adv = adv;
    }

    public void setAndroidVer(String androidVer) {
        this.androidVer = androidVer;
    }

    public void setAndroidDes(String androidDes) {
        this.androidDes = androidDes;
    }

    public void setAndroidUrl(String androidUrl) {
        this.androidUrl = androidUrl;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setFounderBDAppID(String founderBDAppID) {
        this.founderBDAppID = founderBDAppID;
    }

    public String getAndroidVer() {
        return androidVer;
    }

    public String getAndroidDes() {
        return androidDes;
    }

    public String getAndroidUrl() {
        return androidUrl;
    }

    public String getAppName() {
        return appName;
    }

    /**
     * Returns 0 when the JSON omits forceUpdate, since a primitive int keeps its default.
     */
    public int getForceUpdate() {
        return forceUpdate;
    }

    public String getFounderBDAppID() {
        return founderBDAppID;
    }

    private String founderBDAppID;
    private String founderBDUrl;

    public String getFounderBDUrl() {
        return founderBDUrl;
    }

    public void setFounderBDUrl(String founderBDUrl) {
        this.founderBDUrl = founderBDUrl;
    }

    /**
     * The UC tab flags and position are Strings, not booleans or ints; ucTabUncheckIcon and
     * ucTabOut are public with no accessors.
     */
    private String ucTabIcon;//UC号个人Tab图标
    public String ucTabUncheckIcon;//未选中状态图标
    public String ucTabOut;//是否可以跳转
    private String ucTabisShow;//是否显示
    private String ucTabPosition;
    private String ucTabString;

    public String getUcTabisShow() {
        return ucTabisShow;
    }

    public void setUcTabisShow(String ucTabisShow) {
        this.ucTabisShow = ucTabisShow;
    }

    public String getUcTabPosition() {
        return ucTabPosition;
    }

    public void setUcTabPosition(String ucTabPosition) {
        this.ucTabPosition = ucTabPosition;
    }

    public String getUcTabString() {
        return ucTabString;
    }

    public void setUcTabString(String ucTabString) {
        this.ucTabString = ucTabString;
    }

    public String getUcTabIcon() {
        return ucTabIcon;
    }

    public void setUcTabIcon(String ucTabIcon) {
        this.ucTabIcon = ucTabIcon;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    /**
     * activityUrl and youZanMallUrl are public with no accessors, while payChannel is private and
     * read through getPayChannel.
     */
    public String activityUrl;//活动的URL
    private String payChannel;//支付方式
    public String youZanMallUrl;//有赞商城地址

    /**
     * One advert entry from the adv array, with the same four parsers as the outer class; advID,
     * type, style and pageTime are 0 when absent.
     */
    public static class AdvEntity implements Serializable {

        private int advID;
        private String title;
        private int type;
        private int style;
        private String imgUrl;
        private String imgUrl189;
        private String imgUrl199;
        private String contentUrl;
        private String videoUrl;
        /**
         * Start and end times stay as the raw JSON strings; no date parsing is done here.
         */
        private String startTime;
        private String endTime;
        private int pageTime;

        /**
         * Returns null on any parse exception, and for null or empty input.
         */
        public static AdvEntity objectFromData(String str) {

            Gson gson = new Gson();
            try {
                return gson.fromJson(str, AdvEntity.class);
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * Same keyed lookup as the outer class: a JSONException gives null, while Gson errors
         * propagate.
         */
        public static AdvEntity objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);
                Gson gson = new Gson();
                return gson.fromJson(jsonObject.getString(key), AdvEntity.class);
            } catch (JSONException e) {
                e.printStackTrace();

            }
            return null;
        }

        public static List<AdvEntity> arrayAdvEntityFromData(String str) {

            Type listType = new TypeToken<ArrayList<AdvEntity>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        /**
         * A missing key yields an empty list rather than null.
         */
        public static List<AdvEntity> arrayAdvEntityFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<AdvEntity>>() {
                }.getType();

                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList<>();
        }

        public int getAdvID() {
            return advID;
        }

        public void setAdvID(int advID) {
            this.advID = advID;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStyle() {
            return style;
        }

        public void setStyle(int style) {
            this.style = style;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getImgUrl189() {
            return imgUrl189;
        }

        public void setImgUrl189(String imgUrl189) {
            this.imgUrl189 = imgUrl189;
        }

        public String getImgUrl199() {
            return imgUrl199;
        }

        public void setImgUrl199(String imgUrl199) {
            this.imgUrl199 = imgUrl199;
        }

        public String getContentUrl() {
            return contentUrl;
        }

        public void setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getPageTime() {
            return pageTime;
        }

        public void setPageTime(int pageTime) {
            this.pageTime = pageTime;
        }
    }

    /**
     * Theme settings read from the theme key; the booleans default to false and themeGray to 0
     * when omitted. JSON keys must match the field names as spelled, such as isHideAllReadCount
     * and themTopBg.
     */
    public static class ThemeBean implements Serializable {
        /**
         * 图片、视频、语音的占位图url地址
         */
        public String placeholderImg;

        /**
         * 视频占位图url地址
         */
        public String placeVideo;
        /**
         * 语音占位图url地址
         */
        public String placeVoice;
        /**
         * 隐藏所有文章的阅读量开关，true为隐藏
         */
        public boolean isHideAllReadCount;
        /**
         * 隐藏所有文章的发布时间开关，true为隐藏
         */
        public boolean isHideAllPublishDate;
        /**
         * 全局默认设置页面资讯列表顶部背景图片
         */
        public String themTopBg;

        /**
         * 是否灰度主题
         */
        public int themeGray;

        /**
         * 全局配色
         */
        public String themeColor;

        /**
         * No exception handling, so malformed JSON throws to the caller; null or empty input
         * returns null.
         */
        public static ThemeBean objectFromData(String str) {

            return new Gson().fromJson(str, ThemeBean.class);
        }

        public static List<ThemeBean> arrayThemeBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<ThemeBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }
    }

    /**
     * Null when the config has no theme key.
     */
    public ThemeBean theme;

    public ThemeBean getTheme() {
        return theme;
    }

    public void setTheme(ThemeBean theme) {
        this.theme = theme;
    }
}
