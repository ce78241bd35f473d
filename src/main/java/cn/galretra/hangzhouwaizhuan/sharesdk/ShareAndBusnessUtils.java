/*
 * Wraps ShareSDK's one-key share menu and direct platform sharing, shaping share parameters per
 * platform and turning the SDK's result callbacks into toasts, behavior and analytics posts, point
 * commits and a JavaScript notice to a WebView. One lazily created singleton holds the application
 * context and the mutable state that every share call reads and writes: URL, text, WebView,
 * business ids and platform codes. Callers set business parameters and then start a share.
 * onComplete, onError and onCancel only build a Message and hand it to UIHandler, which delivers
 * it to handleMessage. handleMessage shows the toasts, calls the WebView and clears the per-share
 * state.
 */
package cn.galretra.hangzhouwaizhuan.sharesdk;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.common.DataAnalysisService;
import cn.galretra.hangzhouwaizhuan.common.JifenBehaviorService;
import cn.galretra.hangzhouwaizhuan.common.WebViewUtils;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.newsdetail.model.UserBehaviorService;
import cn.galretra.hangzhouwaizhuan.util.IsInstallClientUtils;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.sharesdk.dingding.friends.Dingding;
import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.email.Email;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.mob.MobSDK;
import com.mob.tools.utils.UIHandler;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;

/**
 * 分享工具类，集成了分享的所有内容
 */
public class ShareAndBusnessUtils implements PlatformActionListener, Handler.Callback{

    /**
     * Message what codes dispatched by handleMessage; a Message whose what stays 0, as onCancel
     * sends for authorization, matches none of them and is ignored.
     */
    private static final int MSG_TOAST = 1;
    private static final int MSG_ACTION_CCALLBACK = 2;
    private static final int MSG_CANCEL_NOTIFY = 3;

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private volatile static ShareAndBusnessUtils instance;

    /**
     * Set only by the constructor to the application context, so the singleton holds no Activity;
     * all toasts, resources and share menus use it.
     */
    private Context context;
    /**
     * URL of the latest share started by showShare, showShareAssignWhere or showShareForJF; sent
     * back in the WebView notice and cleared by handleMessage after a non-authorization toast.
     */
    private String shareUrl;
    /**
     * WebView told the share result via JavaScript; set by showShare and showShareForJF and
     * cleared together with shareUrl.
     */
    private WebView webView;
    /**
     * Share text, replaced by a default built from string resources when the caller's text is
     * blank; menu callbacks read this field later, so a newer share call changes what a pending
     * callback uses.
     */
    private String textStr;
    /**
     * Business values set by setBusnessParames or directly, since they are public; they persist
     * across shares until replaced and are posted with behavior and analytics events.
     */
    public String columnFullName;
    public String id;
    public String type;
    public String eventType;
    /**
     * Platform code chosen by setShareWhere and posted with a successful share's behavior record.
     */
    public String shareWhere;
    /**
     * Code for the same platform as passed to the WebView callback; for most platforms it differs
     * from shareWhere, so the two can't be swapped.
     */
    private String shareWhereWebView;

    /**
     * Only the application context from the first call is kept; later calls ignore their argument
     * and return the same instance.
     */
    public static ShareAndBusnessUtils getInstance(Context context) {
        // The outer check avoids locking once the instance exists; the inner one stops two threads
        // that both saw null from building two instances.
        if (instance == null) {
            synchronized (ShareAndBusnessUtils.class) {
                if (instance == null) {
                    instance = new ShareAndBusnessUtils(context);
                }
            }
        }
        return instance;
    }

    /**
     * Only stores the values; they are read when the copy-link button is tapped and when a share
     * succeeds, so call this before starting a share whose result should be reported under these
     * ids.
     */
    public void setBusnessParames(String columnFullName, String newsId, String type, String eventType) {
        this.columnFullName = columnFullName;
        this.id = newsId;
        this.type = type;
        this.eventType = eventType;
    }

    /**
     * Private, like the other constructor, so instances come only from getInstance.
     */
    private ShareAndBusnessUtils() {
    }

    private ShareAndBusnessUtils(Context context) {
        // Keeps the application context whatever kind of context is passed, then sets up the SDK.
        this.context = context.getApplicationContext();
        initData();
    }

    /**
     * 初始化分享
     */
    private void initData() {
        // MobSDK is initialised before the ShareSDK.getPlatform call below uses it.
        MobSDK.init(context.getApplicationContext());
        // 在后台线程中预先获取平台列表
        Platform[][] platformList = {null};
        // The one-element array lets the anonymous thread assign the result, since a captured
        // local must be effectively final; the list is fetched on that thread and the constructor
        // does not wait for it.
        if (platformList[0] == null || platformList[0].length == 0) {
            new Thread() {
                public void run() {
                    platformList[0] = ShareSDK.getPlatformList();
                }
            }.start();
        }
        // 关闭新浪微博的SSO授权
        Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        // Skips the setting when ShareSDK returns no Sina Weibo platform.
        if (sinaWeibo != null) {
            sinaWeibo.SSOSetting(false);
        }
    }

    /**
     * 快捷分享
     *
     * @param text       分享文本，为空时使用默认文本
     * @param title      标题，为空时不分享
     * @param imagePath  本地图片路径，没有网络图片时使用
     * @param imageUrl   网络图片地址
     * @param url        分享的链接地址
     * @param webView    分享结果需要通知的webview
     */
    public void showShare(String text, String title, String imagePath, String imageUrl, String url, WebView webView) {
        // Stores webView, text and URL before the context check, so handleMessage and the menu
        // callbacks read this call's values.
        this.webView = webView;
        this.textStr = text;
        this.shareUrl = url;
        if (context == null) {
            return;
        }
        if (imagePath == null) {
            imagePath = "";
        }
        // A share needs a title: an empty title or the literal text null in any letter case shows
        // the share_title_no toast and opens no menu.
        if (!TextUtils.isEmpty(title) && !title.equalsIgnoreCase("null")) {
            final OnekeyShare oks = new OnekeyShare();
            // An http or https imageUrl wins over imagePath; the local path is used only when
            // imageUrl is empty or not a web URL.
            if (!TextUtils.isEmpty(imageUrl) && (URLUtil.isHttpUrl(imageUrl) || URLUtil.isHttpsUrl(imageUrl))) {
                oks.setImageUrl(imageUrl);
            } else if (!TextUtils.isEmpty(imagePath)) {
                oks.setImagePath(imagePath);
            }
            // && binds before ||, so the app icon is added when both image sources are empty, or
            // always when the isShareImageOnlyAppIcon resource upper-cases to YES, which also
            // accepts yes or Yes.
            if (TextUtils.isEmpty(imagePath) && TextUtils.isEmpty(imageUrl) || ReaderApplication.getInstace().getResources().getString(R.string.isShareImageOnlyAppIcon).toUpperCase().equals("YES")) {
                oks.setImageData(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon));
            }
            Bitmap enableLogo = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_share_copylink);
            String label = context.getResources().getString(R.string.logo_share_copylink);

            final String finalUrl = title + "\n" + url;
            final String finalTitle = title;
            // Copy-link button: copies finalUrl and toasts, then posts a behavior record with the
            // fixed code 8 (any exception is ignored so the analytics call still runs) and an
            // analytics share event with the stored business ids.
            View.OnClickListener listener = new View.OnClickListener() {
                public void onClick(View v) {
                    ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE); //获取剪贴板管理器：
                    clip.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.app_name), finalUrl));
                    ToastUtils.showShort(context, ReaderApplication.getInstace().getResources().getString(R.string.share_title_already_copy));
                    try {
                        UserBehaviorService.getInstance().postUserBehavior(id, type, eventType, "8");
                    } catch (Exception e) {
                    }
                    DataAnalysisService.getInstance().ArticalShareEvent(columnFullName, id);

                }
            };
            oks.setCustomerLogo(enableLogo, label, listener);
            oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                // Runs for the platform the user picks; the checks run in order and later ones
                // overwrite earlier ones, e.g. for Email the title set first stays while the text
                // becomes finalUrl.
                public void onShare(Platform platform, Platform.ShareParams paramsToShare) {

                    String platformName = platform.getName();

                    Loger.e("title", "" + finalTitle);
                    Loger.e("text", "" + textStr);
                    Loger.e("finalUrl2", "" + url);

                    if (Email.NAME.equals(platformName) || ShortMessage.NAME.equals(platformName)) {
                        paramsToShare.setTitle(finalTitle);
                    }
                    // Writes the default into the shared textStr field before the platform blocks
                    // read it; Wechat uses the raw text instead, so a blank text leaves Wechat's
                    // text unset here.
                    if (StringUtils.isBlank(text)) {
                        textStr = context.getResources().getString(R.string.share_left_text) + context.getResources().getString(R.string.app_name) + context.getResources().getString(R.string.share_right_text);
                    }

                    // QZone puts the title into the text when text is blank, otherwise sets both;
                    // it always adds the title URL, the app name as site and the HeaderUrlUtils
                    // URL as site URL.
                    if (QZone.NAME.equals(platform.getName())) {
                        if (StringUtils.isBlank(text)) {
                            paramsToShare.setText(finalTitle);
                        } else {
                            paramsToShare.setTitle(finalTitle);
                            paramsToShare.setText(textStr);
                        }
                        paramsToShare.setTitleUrl(url);
                        paramsToShare.setSite(ReaderApplication.getInstace().getResources().getString(R.string.app_name));
                        paramsToShare.setSiteUrl(HeaderUrlUtils.getInstance().getHeaderUrl());
                        if (!TextUtils.isEmpty(imageUrl)) {
                            paramsToShare.setImageUrl(imageUrl);
                        }
                    }
                    if (QQ.NAME.equals(platform.getName())) {
                        paramsToShare.setTitle(finalTitle);
                        paramsToShare.setText(textStr);
                        paramsToShare.setTitleUrl(url);
                        if (!TextUtils.isEmpty(imageUrl)) {
                            paramsToShare.setImageUrl(imageUrl);
                        }
                    }
                    // Weibo text is the title and url joined by a space.
                    if (SinaWeibo.NAME.equals(platform.getName())) {
                        paramsToShare.setText(finalTitle + " " + url);
                    }

                    if (Wechat.NAME.equals(platformName)) {
                        paramsToShare.setTitle(finalTitle);
                        if (!StringUtils.isBlank(text)) {
                            paramsToShare.setText(text);
                        }
                        if (!TextUtils.isEmpty(imageUrl)) {
                            paramsToShare.setImageUrl(imageUrl);
                        }
                    }
                    if (WechatMoments.NAME.equals(platformName)) {
                        paramsToShare.setTitle(finalTitle);
                        paramsToShare.setText(textStr);
                        if (!TextUtils.isEmpty(imageUrl)) {
                            paramsToShare.setImageUrl(imageUrl);
                        }
                    }
                    if (Dingding.NAME.equals(platform.getName())) {
                        paramsToShare.setTitle(finalTitle);
                        paramsToShare.setText(textStr);
                        if (!TextUtils.isEmpty(imageUrl)) {
                            paramsToShare.setImageUrl(imageUrl);
                        }
                    }
                    // Runs after these three platforms' own blocks and turns their share into a
                    // webpage card pointing at url.
                    if (Wechat.NAME.equals(platformName) || WechatMoments.NAME.equals(platformName) || Dingding.NAME.equals(platformName)) {
                        paramsToShare.setUrl(url);
                        paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    }
                    // SMS carries finalUrl as plain text and no image URL; Email below does the
                    // same.
                    if (ShortMessage.NAME.equals(platform.getName())) {
                        paramsToShare.setText(finalUrl);
                        paramsToShare.setImageUrl(null);
                    }

                    if (Email.NAME.equals(platform.getName())) {
                        paramsToShare.setText(finalUrl);
                        paramsToShare.setImageUrl(null);
                    }

                    // Facebook takes the shareUrl field, which still holds this call's url unless
                    // another share call replaced it before this callback ran.
                    if (Facebook.NAME.equals(platform.getName())) {
                        paramsToShare.setText(finalTitle + " " + url);
                        paramsToShare.setUrl(shareUrl);
                        paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    }
                }

                private boolean needTextUrl(String platform) {
                    if ("Wechat".equals(platform)) {
                        return false;
                    } else if ("WechatMoments".equals(platform)) {
                        return false;
                    } else if (QQ.NAME.equals(platform)) {
                        return false;
                    } else if (QZone.NAME.equals(platform)) {
                        return false;
                    } else if (Dingding.NAME.equals(platform)) {
                        return false;
                    }
                    return true;
                }
            });
            // Facebook appears in the menu only when the isShowFacebook string resource is exactly
            // 1.
            if (!"1".equals(ReaderApplication.getInstace().getResources().getString(R.string.isShowFacebook))) {
                oks.addHiddenPlatform(Facebook.NAME);
            }
            oks.setSilent(false);
            // Share results come back to this object's onComplete, onError and onCancel.
            oks.setCallback(this);
            oks.show(context);
        } else {
            ToastUtils.showShort(context, ReaderApplication.getInstace().getResources().getString(R.string.share_title_no));
        }
    }

    /**
     * 根据指定的分享平台单独分享
     *
     * @param text      分享文本，为空时使用默认文本
     * @param title     标题，为空时不分享
     * @param imagePath 本地图片路径
     * @param imageUrl  网络图片地址
     * @param url       分享的链接地址
     * @param platform  platform对象
     */
    public void showShareAssignWhere(String text, String title, String imagePath, String imageUrl, String url, Platform platform) {
        // Shares straight to the given platform with no menu, so platform must be non-null; it
        // leaves the webView field untouched, so handleMessage notifies whatever WebView an
        // earlier call stored and has not yet cleared.
        this.textStr = text;
        this.shareUrl = url;
        if (context == null) {
            return;
        }
        if (imagePath == null) {
            imagePath = "";
        }
        // The default text is computed up front here, before any platform branch reads textStr.
        if (StringUtils.isBlank(text)) {
            textStr = context.getResources().getString(R.string.share_left_text) + context.getResources().getString(R.string.app_name) + context.getResources().getString(R.string.share_right_text);
        }
        if (!TextUtils.isEmpty(title) && !title.equalsIgnoreCase("null")) {
            Platform.ShareParams sp = new Platform.ShareParams();
            // Webpage type is set for every platform first; the three-platform block below sets it
            // again together with the URL.
            sp.setShareType(Platform.SHARE_WEBPAGE);
            // imagePath only takes part in this test; no local image path is set on sp. The
            // precedence works as in showShare.
            if (TextUtils.isEmpty(imagePath) && TextUtils.isEmpty(imageUrl) || ReaderApplication.getInstace().getResources().getString(R.string.isShareImageOnlyAppIcon).toUpperCase().equals("YES")) {
                sp.setImageData(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon));
            }
            if (QZone.NAME.equals(platform.getName())) {
                if (StringUtils.isBlank(text)) {
                    sp.setText(title);
                } else {
                    sp.setTitle(title);
                    sp.setText(textStr);
                }
                sp.setTitleUrl(url);
                sp.setSite(ReaderApplication.getInstace().getResources().getString(R.string.app_name));
                sp.setSiteUrl(HeaderUrlUtils.getInstance().getHeaderUrl());
                if (!TextUtils.isEmpty(imageUrl)) {
                    sp.setImageUrl(imageUrl);
                }
            }
            if (QQ.NAME.equals(platform.getName())) {
                sp.setTitle(title);
                sp.setText(textStr);
                sp.setTitleUrl(url);
                if (!TextUtils.isEmpty(imageUrl)) {
                    sp.setImageUrl(imageUrl);
                }
            }
            if (SinaWeibo.NAME.equals(platform.getName())) {
                sp.setText(title + " " + url);
            }
            // Unlike the menu path, Email gets only the URL as text, and SMS gets the title as
            // title and the URL as text.
            if (Email.NAME.equals(platform.getName())) {
                sp.setText(url);
                sp.setImageUrl(null);
            }
            if (ShortMessage.NAME.equals(platform.getName())) {
                sp.setTitle(title);
                sp.setText(url);
                sp.setImageUrl(null);
            }
            if (Wechat.NAME.equals(platform.getName())) {
                sp.setTitle(title);
                if (!StringUtils.isBlank(text)) {
                    sp.setText(text);
                }
                if (!TextUtils.isEmpty(imageUrl)) {
                    sp.setImageUrl(imageUrl);
                }
            }
            if (WechatMoments.NAME.equals(platform.getName())) {
                sp.setTitle(title);
                sp.setText(textStr);
                if (!TextUtils.isEmpty(imageUrl)) {
                    sp.setImageUrl(imageUrl);
                }
            }
            if (Dingding.NAME.equals(platform.getName())) {
                sp.setTitle(title);
                sp.setText(textStr);
                if (!TextUtils.isEmpty(imageUrl)) {
                    sp.setImageUrl(imageUrl);
                }
            }
            if (Wechat.NAME.equals(platform.getName()) || WechatMoments.NAME.equals(platform.getName()) || Dingding.NAME.equals(platform.getName())) {
                sp.setUrl(url);
                sp.setShareType(Platform.SHARE_WEBPAGE);
            }
            // The listener is set before share so the result reaches onComplete, onError or
            // onCancel.
            platform.setPlatformActionListener(this); // 设置分享事件回调
            // 执行图文分享
            platform.share(sp);
        } else {
            ToastUtils.showShort(context, ReaderApplication.getInstace().getResources().getString(R.string.share_title_no));
        }
    }

    /**
     * 积分分享
     *
     * @param text      分享文本
     * @param title     标题，为空时不分享
     * @param imagePath 本地图片路径
     * @param imageUrl  网络图片地址
     * @param url       分享的链接地址
     * @param webView   分享结果需要通知的webview
     */
    public void showShareForJF(String text, String title, String imagePath, String imageUrl, String url, WebView webView) {
        // Points variant of showShare: stores webView and url but not textStr, uses the caller's
        // text as is with no default, skips the isShareImageOnlyAppIcon check and rebuilds the
        // Facebook link.
        this.webView = webView;
        this.shareUrl = url;
        if (context == null) {
            return;
        }
        if (imagePath == null) {
            imagePath = "";
        }
        if (!TextUtils.isEmpty(title) && !title.equalsIgnoreCase("null")) {
            final OnekeyShare oks = new OnekeyShare();
            if (!TextUtils.isEmpty(imageUrl) && (URLUtil.isHttpUrl(imageUrl) || URLUtil.isHttpsUrl(imageUrl))) {
                oks.setImageUrl(imageUrl);
            } else if (!TextUtils.isEmpty(imagePath)) {
                oks.setImagePath(imagePath);
            }
            // The icon is added only when both image sources are empty.
            if (TextUtils.isEmpty(imagePath) && TextUtils.isEmpty(imageUrl)) {
                oks.setImageData(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon));
            }
            Bitmap enableLogo = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_share_copylink);
            String label = context.getResources().getString(R.string.logo_share_copylink);
            final String finalUrl = title + "\n" + url;
            final String finalTitle = title;
            View.OnClickListener listener = new View.OnClickListener() {
                public void onClick(View v) {
                    ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE); //获取剪贴板管理器：
                    clip.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.app_name), finalUrl));
                    ToastUtils.showShort(context, ReaderApplication.getInstace().getResources().getString(R.string.share_title_already_copy));

                    try {
                        UserBehaviorService.getInstance().postUserBehavior(id, type, eventType, "8");
                    } catch (Exception e) {
                    }
                    DataAnalysisService.getInstance().ArticalShareEvent(columnFullName, id);
                }
            };
            oks.setCustomerLogo(enableLogo, label, listener);
            oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                    String platformName = platform.getName();
                    Loger.e("title", "" + finalTitle);
                    Loger.e("text", "" + text);
                    Loger.e("finalUrl2", "" + url);
                    if (Email.NAME.equals(platformName) || ShortMessage.NAME.equals(platformName)) {
                        paramsToShare.setTitle(finalTitle);
                    }
                    if (QZone.NAME.equals(platform.getName())) {
                        if (StringUtils.isBlank(text)) {
                            paramsToShare.setText(finalTitle);
                        } else {
                            paramsToShare.setTitle(finalTitle);
                            paramsToShare.setText(text);
                        }
                        paramsToShare.setTitleUrl(url);
                        paramsToShare.setSite(ReaderApplication.getInstace().getResources().getString(R.string.app_name));
                        paramsToShare.setSiteUrl(HeaderUrlUtils.getInstance().getHeaderUrl());
                        if (!TextUtils.isEmpty(imageUrl)) {
                            paramsToShare.setImageUrl(imageUrl);
                        }
                    }
                    // The captured text parameter is used as is, so a blank text reaches QQ,
                    // Moments and Dingding unchanged.
                    if (QQ.NAME.equals(platform.getName())) {
                        paramsToShare.setTitle(finalTitle);
                        paramsToShare.setText(text);
                        paramsToShare.setTitleUrl(url);
                        if (!TextUtils.isEmpty(imageUrl)) {
                            paramsToShare.setImageUrl(imageUrl);
                        }
                    }
                    if (SinaWeibo.NAME.equals(platform.getName())) {
                        paramsToShare.setText(finalTitle + " " + url);
                    }
                    if (Wechat.NAME.equals(platformName)) {
                        paramsToShare.setTitle(finalTitle);
                        if (!StringUtils.isBlank(text)) {
                            paramsToShare.setText(text);
                        }
                        if (!TextUtils.isEmpty(imageUrl)) {
                            paramsToShare.setImageUrl(imageUrl);
                        }
                    }
                    if (WechatMoments.NAME.equals(platformName)) {
                        paramsToShare.setTitle(finalTitle);
                        paramsToShare.setText(text);
                        if (!TextUtils.isEmpty(imageUrl)) {
                            paramsToShare.setImageUrl(imageUrl);
                        }
                    }
                    if (Dingding.NAME.equals(platform.getName())) {
                        paramsToShare.setTitle(finalTitle);
                        paramsToShare.setText(text);
                        if (!TextUtils.isEmpty(imageUrl)) {
                            paramsToShare.setImageUrl(imageUrl);
                        }
                    }
                    if (Wechat.NAME.equals(platformName) || WechatMoments.NAME.equals(platformName) || Dingding.NAME.equals(platformName)) {
                        paramsToShare.setUrl(url);
                        paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    }
                    if (ShortMessage.NAME.equals(platform.getName())) {
                        paramsToShare.setText(finalUrl);
                        paramsToShare.setImageUrl(null);
                    }

                    if (Email.NAME.equals(platform.getName())) {
                        paramsToShare.setText(finalUrl);
                        paramsToShare.setImageUrl(null);
                    }
                    if (Facebook.NAME.equals(platform.getName())) {
                        // Facebook分享使用由aid和sc参数重新拼接的链接
                        String fbShareUrl = url;
                        HashMap<String, String> stringMap = StringUtils.getUrlParamsMap(fbShareUrl);
                        String params = "newsid=" + stringMap.get("aid") + "_" + stringMap.get("sc") + "&app=1";
                        String[] split = fbShareUrl.split("[?]");
                        String fbLinkUrl = "";
                        // split[0] is the part before the first question mark, or the whole url
                        // when it has none.
                        if (split != null && split.length > 0) {
                            fbLinkUrl = split[0] + "?" + params;
                        }
                        Loger.e("AAAAAAA:", "BBBB:" + fbLinkUrl);
                        // Facebook gets the raw imageUrl and, as text, the title, a line break and
                        // the rebuilt link.
                        paramsToShare.setImageUrl(imageUrl);
                        paramsToShare.setText(finalTitle + "\n" + fbLinkUrl);
                        paramsToShare.setUrl(fbLinkUrl);
                        paramsToShare.setShareType(Platform.SHARE_WEBPAGE);

                    }
                }

                private boolean needTextUrl(String platform) {
                    if ("Wechat".equals(platform)) {
                        return false;
                    } else if ("WechatMoments".equals(platform)) {
                        return false;
                    } else if (QQ.NAME.equals(platform)) {
                        return false;
                    } else if (QZone.NAME.equals(platform)) {
                        return false;
                    } else if (Dingding.NAME.equals(platform)) {
                        return false;
                    }
                    return true;
                }
            });
            if (!"1".equals(ReaderApplication.getInstace().getResources().getString(R.string.isShowFacebook))) {
                oks.addHiddenPlatform(Facebook.NAME);
            }
            oks.setSilent(false);
            oks.setCallback(this);
            oks.show(context);
        } else {
            ToastUtils.showShort(context, ReaderApplication.getInstace().getResources().getString(R.string.share_title_no));
        }
    }

    /**
     * 以webView的方式分享
     *
     * @param text       分享文本，为空时不分享
     * @param title      标题
     * @param imagePath  本地图片路径
     * @param imageUrl   网络图片地址
     * @param url        分享的链接地址
     * @param webView    WebView
     * @param listener   PlatformActionListener，为空时使用普通快捷分享
     */
    public void showShare(String text, String title, String imagePath, String imageUrl, String url, WebView webView, PlatformActionListener listener) {
        // A null listener falls back to the menu share that reports through this object; otherwise
        // results go only to the given listener, and handleMessage, shareUrl and webView are not
        // involved.
        if (listener == null) {
            showShare(text, title, imagePath, imageUrl, url, webView);
            return;
        }
        if (context == null) {
            return;
        }
        // Null inputs become empty strings, so the URLUtil checks and the copy text below never
        // see null.
        if (imagePath == null)
            imagePath = "";
        if (imageUrl == null)
            imageUrl = "";
        if (url == null)
            url = "";

        // Here text is required and title is optional, the reverse of the other share methods.
        if (TextUtils.isEmpty(text) || text.equalsIgnoreCase("null")) {
            ToastUtils.showShort(context, ReaderApplication.getInstace().getResources().getString(R.string.share_title_no));
            return;
        }
        final OnekeyShare oks = new OnekeyShare();
        if (!TextUtils.isEmpty(title)) {
            oks.setTitle(title);
        }
        oks.setTitleUrl(url);
        oks.setUrl(url);
        // text是分享文本，所有平台都需要这个字段
        if (!TextUtils.isEmpty(text)) {
            oks.setText(text);
        }
        // The local path is used only when imageUrl is not a network URL; an empty imageUrl counts
        // as not one.
        if (!TextUtils.isEmpty(imagePath) && !URLUtil.isNetworkUrl(imageUrl)) {
            oks.setImagePath(imagePath);
        }
        if (!TextUtils.isEmpty(imageUrl) && URLUtil.isNetworkUrl(imageUrl)) {
            oks.setImageUrl(imageUrl);
        }
        if (TextUtils.isEmpty(imagePath) && TextUtils.isEmpty(imageUrl)) {
            oks.setImageData(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon));
        }
        if (!TextUtils.isEmpty(url) && URLUtil.isNetworkUrl(url)) {
            oks.setUrl(url);
        }
        Bitmap enableLogo = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_share_copylink);
        String label = context.getResources().getString(R.string.logo_share_copylink);
        final String finalUrl = text + "\n" + url;
        View.OnClickListener listener1 = new View.OnClickListener() {
            public void onClick(View v) {
                ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE); //获取剪贴板管理器：
                clip.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.app_name), finalUrl));
                ToastUtils.showShort(context, ReaderApplication.getInstace().getResources().getString(R.string.share_title_already_copy));
            }
        };
        oks.setCustomerLogo(enableLogo, label, listener1);
        final String finalUrl1 = url;
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                if (ShortMessage.NAME.equals(platform.getName())) {
                    paramsToShare.setImageUrl(null);
                } else if (Email.NAME.equals(platform.getName())) {
                    paramsToShare.setImageUrl(null);
                }
                if (needTextUrl(platform.getName())) {
                    if (SinaWeibo.NAME.equals(platform.getName())) {
                        paramsToShare.setText(paramsToShare.getText() + finalUrl1);
                    } else {
                        paramsToShare.setText(text + " \n" + finalUrl1);
                    }
                }
            }

            private boolean needTextUrl(String platform) {
                if ("Wechat".equals(platform)) {
                    return false;
                } else if ("WechatMoments".equals(platform)) {
                    return false;
                } else if (QQ.NAME.equals(platform)) {
                    return false;
                } else if (QZone.NAME.equals(platform)) {
                    return false;
                } else if (Dingding.NAME.equals(platform)) {
                    return false;
                }
                return true;
            }
        });
        oks.setSilent(false);
        // 分享结果回调给传入的listener
        oks.setCallback(listener);
        oks.show(context);
    }

    /**
     * 处理分享回调消息
     */
    public boolean handleMessage(Message msg) {
        // Nothing is handled without a context; the method returns false for every message.
        if (context == null) {
            return false;
        }

        switch (msg.what) {
            case MSG_TOAST: {
                // obj is the resource string chosen in onComplete, onError or onCancel, so results
                // are recognised by comparing it with those strings.
                String result = String.valueOf(msg.obj);
                ToastUtils.showShort(context, result);
                // Only a share_success toast posts the behavior record with the shareWhere code
                // set in onComplete, plus the analytics event; exceptions from the behavior post
                // are ignored.
                if (context.getString(R.string.share_success).equals(result)) {
                    try {
                        UserBehaviorService.getInstance().postUserBehavior(id, type, eventType, shareWhere);
                    } catch (Exception e) {
                    }
                    DataAnalysisService.getInstance().ArticalShareEvent(columnFullName, id);
                }
                // Maps the toast to an xkyShareNotify status: success 1, share_error 0,
                // share_cancel -1, each with shareUrl and shareWhereWebView; any other text, such
                // as auth or not-installed messages, calls no script.
                if (webView != null) {//通过webView中的平台
                    if (context.getString(R.string.share_success).equals(result)) {
                        webView.loadUrl("javascript: xkyShareNotify('" + StringUtils.getShareSucessCallBack(1, shareUrl, shareWhereWebView) + "')", WebViewUtils.getRefererHeader(webView.getUrl()));
                    } else if (context.getString(R.string.share_error).equals(result)) {
                        webView.loadUrl("javascript: xkyShareNotify('" + StringUtils.getShareSucessCallBack(0, shareUrl, shareWhereWebView) + "')", WebViewUtils.getRefererHeader(webView.getUrl()));
                    } else if (context.getString(R.string.share_cancel).equals(result)) {
                        webView.loadUrl("javascript: xkyShareNotify('" + StringUtils.getShareSucessCallBack(-1, shareUrl, shareWhereWebView) + "')", WebViewUtils.getRefererHeader(webView.getUrl()));
                    }
                }
                // Cleared after every toast but an authorization one, so a later notification only
                // carries a URL stored by a newer share call, and the share result that follows an
                // authorization still carries its URL.
                if (!context.getString(R.string.auth_success).equals(result)
                        && !context.getString(R.string.auth_error).equals(result)) {
                    shareUrl = null;
                    webView = null;
                }
            }
            break;
            case MSG_ACTION_CCALLBACK: {
                // arg1 picks the notification: 1 authorization success, 2 failure named by the
                // exception class, 3 cancel; each is removed after 2000 ms.
                switch (msg.arg1) {
                    case 1: {
                        showNotification(2000, context.getString(R.string.auth_success));
                    }
                    break;
                    case 2: {
                        // 失败
                        String expName = msg.obj.getClass().getSimpleName();
                        if ("WechatClientNotExistException".equals(expName) || "WechatTimelineNotSupportedException".equals(expName)) {
                            showNotification(2000, "WechatClientNotExistException or WechatTimelineNotSupportedException");
                        } else if ("GooglePlusClientNotExistException".equals(expName)) {
                            showNotification(2000, "GooglePlusClientNotExistException");
                        } else if ("QQClientNotExistException".equals(expName)) {
                            showNotification(2000, "GooglePlusClientNotExistException");
                        } else {
                            showNotification(2000, context.getString(R.string.auth_error));
                        }
                    }
                    break;
                    case 3: {
                        showNotification(2000, context.getString(R.string.auth_cancle));
                    }
                    break;
                }
            }
            break;
            case MSG_CANCEL_NOTIFY: {
                // Sent by showNotification after its delay; cancels the notification whose id
                // travels in arg1.
                NotificationManager nm = (NotificationManager) msg.obj;
                if (nm != null) {
                    nm.cancel(msg.arg1);
                }
            }
            break;
        }
        return false;
    }

    /**
     * Maps a platform to two codes; null or an unlisted platform changes neither, and Facebook
     * changes only shareWhere, so shareWhereWebView keeps its earlier value. It runs before the
     * result's toast message is queued, so handleMessage reads the codes of this result.
     */
    public void setShareWhere(Platform platform) {
        if (platform != null) {
            if (ShortMessage.NAME.equals(platform.getName())) {//短信
                shareWhere = "6";
                shareWhereWebView = "7";
            } else if (Email.NAME.equals(platform.getName())) {//邮件
                shareWhere = "7";
                shareWhereWebView = "6";
            } else if (Wechat.NAME.equals(platform.getName())) {//微信好友
                shareWhere = "1";
                shareWhereWebView = "2";
            } else if (WechatMoments.NAME.equals(platform.getName())) {//微信朋友圈
                shareWhere = "2";
                shareWhereWebView = "1";
            } else if (QQ.NAME.equals(platform.getName())) {//QQ
                shareWhere = "3";
                shareWhereWebView = "5";
            } else if (QZone.NAME.equals(platform.getName())) {//QQ空间
                shareWhere = "4";
                shareWhereWebView = "4";
            } else if (SinaWeibo.NAME.equals(platform.getName())) {//微博
                shareWhere = "5";
                shareWhereWebView = "3";
            } else if (Facebook.NAME.equals(platform.getName())) {//facebook
                shareWhere = "9";
            }
        }
    }


    /**
     * 分享成功时调用
     *
     * @param platform 分享的平台对象
     * @param action   回调的动作
     * @param res      请求返回的结果
     */
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        // Action 1 is authorization and 9 is a share; any other action sends a failure notice with
        // the platform as obj.
        Loger.i("onCancel", "onComplete:" + action);
        Message msg = new Message();
        switch (action) {
            case 1: // 授权
                msg.what = MSG_TOAST;
                msg.obj = context.getString(R.string.auth_success);
                break;
            case 9:
                // 分享
                setShareWhere(platform);
                // res must be non-null here; a Sina Weibo completion with an empty result map
                // returns without any message, so no toast, behavior post or points commit.
                int allListNum = res.size(); //分享成功回调返回的数据长度
                if ("SinaWeibo".equals(platform.getName()) && allListNum == 0) {
                    return;
                }
                msg.what = MSG_TOAST;
                msg.obj = context.getString(R.string.share_success);
                // Points are committed only for a logged-in user with a cached account;
                // getAccountInfo reads and parses the cache twice, and the uid goes with the fixed
                // code 4.
                if (ReaderApplication.getInstace().isLogins && getAccountInfo() != null) {
                    JifenBehaviorService.getInstance().CommitJiFenUserBehavior("4", getAccountInfo().getUid() + "");
                }
                break;
            default: {// 产生了其他的未知错误信息
                msg.what = MSG_ACTION_CCALLBACK;
                msg.arg1 = 2;
                msg.arg2 = action;
                msg.obj = platform;
            }
            break;
        }
        UIHandler.sendMessage(msg, this);
    }

    /**
     * Reads the login string from ACache; null or whitespace-only gives null, anything else is
     * parsed by Account.objectFromData.
     */
    public Account getAccountInfo() {
        ACache mCache = ACache.get(ReaderApplication.applicationContext);
        String loginInfo = mCache.getAsString("login");
        Loger.i("ShareAndBusnessUtils", "ShareAndBusnessUtils-getAccountInfo-" + loginInfo);
        Account account = null;
        if (loginInfo != null && !loginInfo.trim().equals("")) {
            account = Account.objectFromData(loginInfo);
        }
        return account;
    }

    /**
     * 获取分享的地址
     *
     * @param id  稿件id
     * @param cxt 上下文
     * @return 分享地址
     */
    public String getShareUrl(int id, Context cxt) {
        // Example: id 42 gives the header URL, then /news_detail?newsid=42_ followed by the
        // post_sid resource.
        String shareNewsString = HeaderUrlUtils.getInstance().getHeaderUrl() + "/news_detail" + "?newsid=" + id + "_" + cxt.getResources().getString(R.string.post_sid);
        return shareNewsString;
    }

    /**
     * 分享失败时调用
     *
     * @param platform 分享的平台对象
     * @param action   回调的动作
     * @param t        错误对象
     */

    public void onError(Platform platform, int action, Throwable t) {
        // Action 1 toasts auth_error, action 9 picks a toast by platform and installed-client
        // check, and any other action sends a failure notice carrying the throwable.
        Loger.i("onCancel", "onError:" + action);
        Message msg = new Message();
        switch (action) {
            case 1:// 失败
                msg.what = MSG_TOAST;
                msg.obj = context.getString(R.string.auth_error);
                break;
            case 9:
                // 分享
                setShareWhere(platform);
                msg.what = MSG_TOAST;
                // For Wechat, Moments, QQ and Weibo a not-installed message replaces share_error
                // when the client check fails; those messages match no WebView status in
                // handleMessage.
                if (platform.getName().equals(Wechat.NAME) || platform.getName().equals(WechatMoments.NAME)) {//微信
                    if (!IsInstallClientUtils.isWeixinAvilible(context)) {
                        msg.obj = context.getString(R.string.share_error_not_install_wechat);
                    } else {
                        msg.obj = context.getString(R.string.share_error);
                    }
                } else if (platform.getName().equals(QQ.NAME)) {//qq
                    if (!IsInstallClientUtils.isQQClientAvailable(context)) {
                        msg.obj = context.getString(R.string.share_error_not_install_qq);
                    } else {
                        msg.obj = context.getString(R.string.share_error);
                    }
                } else if (platform.getName().equals(SinaWeibo.NAME)) {//微博
                    if (!IsInstallClientUtils.isQQClientAvailable(context)) {
                        msg.obj = context.getString(R.string.share_error_not_install_sina);
                    } else {
                        msg.obj = context.getString(R.string.share_error);
                    }
                }
                break;
            default: {// 产生了其他的未知错误信息
                msg.what = MSG_ACTION_CCALLBACK;
                msg.arg1 = 2;
                msg.arg2 = action;
                msg.obj = t;
            }
            break;
        }
        UIHandler.sendMessage(msg, this);
    }

    /**
     * 取消分享时调用
     *
     * @param platform 分享的平台对象
     * @param action   回调的动作
     */

    public void onCancel(Platform platform, int action) {
        // Action 1 sends a Message whose what stays 0, which handleMessage ignores; action 9
        // toasts share_cancel, which also sends status -1 to the WebView.
        Loger.i("onCancel", "onCancel:" + action);
        Message msg = new Message();
        switch (action) {
            case 1:
                // 取消授权时发送空消息，不做提示
                break;
            case 9:
                // 分享
                setShareWhere(platform);
                msg.what = MSG_TOAST;
                msg.obj = context.getString(R.string.share_cancel);
                break;
            default: {// 产生了其他的未知错误信息
                msg.what = MSG_ACTION_CCALLBACK;
                msg.arg1 = 3;
                msg.arg2 = action;
                msg.obj = platform;
            }
        }
        UIHandler.sendMessage(msg, this);
    }

    /**
     * 获取存储卡路径
     *
     * @return 存储卡挂载时为外部存储路径，否则为应用内部文件路径
     */
    public String getPath() {

        // Uses the external storage root when it is mounted, otherwise the app's internal files
        // directory.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().toString();
        } else {
            return context.getApplicationContext().getFilesDir().getAbsolutePath();
        }
    }

    /**
     * Cancels any notice with the fixed id, posts a new auto-cancel one, then queues
     * MSG_CANCEL_NOTIFY after cancelTime ms; cancelTime 0 or less leaves it until dismissed. Any
     * exception is printed and swallowed.
     */
    private void showNotification(long cancelTime, String text) {
        try {
            Context app = context.getApplicationContext();
            NotificationManager nm = (NotificationManager) app
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            final int id = 165191050;
            nm.cancel(id);
            long when = System.currentTimeMillis();
            Notification notification = new Notification(R.drawable.icon, text, when);
            PendingIntent pi = PendingIntent
                    .getActivity(app, 0, new Intent(), 0);
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            nm.notify(id, notification);
            if (cancelTime > 0) {
                Message msg = new Message();
                msg.what = MSG_CANCEL_NOTIFY;
                msg.obj = nm;
                msg.arg1 = id;
                UIHandler.sendMessageDelayed(msg, cancelTime, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void destoryShare() {
    }

}
