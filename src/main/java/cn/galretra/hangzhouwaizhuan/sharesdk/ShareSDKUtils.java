/*
 * Opens the ShareSDK one-key share panel for a text with a title, link and image, and turns the
 * SDK's result callbacks into toasts and short-lived notifications. One instance is kept per
 * process and holds the context from the first getInstance call. showShare fills null inputs with
 * empty strings and picks a local, remote or bundled fallback image. It also adds a
 * copy-to-clipboard button and rewrites the text per platform to carry the link. The onComplete,
 * onError and onCancel callbacks post messages through UIHandler to handleMessage, which shows
 * toasts or notifications and later cancels them with a delayed MSG_CANCEL_NOTIFY message.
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
import cn.galretra.hangzhouwaizhuan.common.FileUtils;
import cn.sharesdk.dingding.friends.Dingding;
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

import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.mob.tools.utils.UIHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 *
 * @Description:工具类
 */

public class ShareSDKUtils implements PlatformActionListener, Handler.Callback{


    /**
     * Process-wide instance; it is volatile so the double-checked creation in getInstance
     * publishes a fully built object.
     */
    private volatile static ShareSDKUtils pInstance;
    /**
     * Set once by the constructor and used by every share, toast and notification; showShare and
     * handleMessage do nothing while it is null.
     */
    private Context context = null;


    /**
     * Message kinds for handleMessage. MSG_TOAST carries the text in obj. MSG_ACTION_CCALLBACK
     * carries a result kind in arg1 (1 complete, 2 error, 3 cancel). MSG_CANCEL_NOTIFY carries the
     * NotificationManager in obj and the notification id in arg1.
     */
    private static final int MSG_TOAST = 1;
    private static final int MSG_ACTION_CCALLBACK = 2;
    private static final int MSG_CANCEL_NOTIFY = 3;
    /**
     * The context argument is used only when the instance is first created. Later calls return the
     * existing instance and ignore it, so the first caller's context is kept for the life of the
     * process.
     */
    public static ShareSDKUtils getInstance(Context mContext) {
        if(pInstance==null){
            synchronized (ShareSDKUtils.class){
                if(pInstance == null){
                    pInstance = new ShareSDKUtils(mContext);
                }
            }
        }
        return pInstance;
    }

    private ShareSDKUtils() {

    }
    private ShareSDKUtils(Context mContext) {
        this.context = mContext;
       initData();
    }

    private void initData(){
        //关闭新浪微博的SSO授权
        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        // The null guard skips a platform entry that was not found instead of dereferencing it.
        if (weibo != null) {
            weibo.SSOSetting(false);
        }
    }

    /**
     *
     * @param content 分享内容
     * @param shareTitle 分享标题
     * @param imagePath 本地的图片
     * @param shareUrl 分享网址
     */
    public void showShare(final String content, String shareTitle, String imagePath,
                          String aimagePath, String shareUrl) {
        // Without a context no panel can be shown, so the call does nothing.
        if(context==null){
            return;
        }

        // Null arguments become empty strings so that the isEmpty and isNetworkUrl checks and the
        // string joins below never see null. For example, a null shareUrl yields a clipboard text
        // of the content followed by a newline and nothing else.
        String shareImagePath = imagePath;
        if(shareImagePath == null){
            shareImagePath = "";
        }
        String shareImageUrl = aimagePath;
        if(shareImageUrl == null){
            shareImageUrl = "";
        }
        String webShareUrl = shareUrl;
        if(webShareUrl == null){
            webShareUrl = "";
        }
        // Empty content, or the literal text "null" in any letter case, stops the share with a
        // toast before the panel opens.
        if(TextUtils.isEmpty(content)||content.equalsIgnoreCase("null")){
            ToastUtils.showShort(context,ReaderApplication.getInstace().getResources()
                    .getString(R.string.share_title_no));
            return;
        }

        OnekeyShare oks = new OnekeyShare();
        if (!TextUtils.isEmpty(shareTitle)) {
            oks.setTitle(shareTitle);
        }
        oks.setTitleUrl(webShareUrl);// 标题的超链接
        oks.setUrl(webShareUrl);
        if (!TextUtils.isEmpty(content)) {
            oks.setText(content);
        }
        if (!TextUtils.isEmpty(shareImagePath)&&!URLUtil.isNetworkUrl(shareImageUrl)) {//本地
            oks.setImagePath(shareImagePath);
        }
        if (!TextUtils.isEmpty(shareImageUrl)&&URLUtil.isNetworkUrl(shareImageUrl)) {//网络的
            oks.setImageUrl(shareImageUrl);
        }
        // With no image of either kind, a bundled icon is written to share_image/share_icon.png
        // under the image cache directory and reused by later shares.
        // R.bool.isShareImageUseNewShareIcon picks which drawable is written.
        if(TextUtils.isEmpty(shareImagePath)&&TextUtils.isEmpty(shareImageUrl)){//如果两个图片都是空
            String imagecq = FileUtils.ImageCacheSD+"/share_image/";
            String toMainImage = imagecq+"share_icon.png";

            File file = new File(imagecq);
            file.mkdirs();

            File mainFile = new File(toMainImage);
            // The file is written only if it is absent, so a changed icon resource is not picked
            // up while an earlier copy exists.
            if(!mainFile.exists()){
                try {
                    mainFile.createNewFile();
                    Bitmap who = BitmapFactory.decodeResource(context.getResources(),R.drawable.icon);
                    if(context.getResources().getBoolean(R.bool.isShareImageUseNewShareIcon)){
                        who = BitmapFactory.decodeResource(context.getResources(),R.drawable.new_share_icon);
                    }
                    FileOutputStream fOsts = new FileOutputStream(mainFile);
                    who.compress(Bitmap.CompressFormat.PNG, 100, fOsts);

                    fOsts.flush();
                    fOsts.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    mainFile.delete();
                }
            }
            oks.setImagePath(toMainImage); // 确保SDcard下面存在此张图片
        }

        if (!TextUtils.isEmpty(webShareUrl)&&URLUtil.isNetworkUrl(webShareUrl)) {//网络的
            oks.setUrl(webShareUrl);
        }

        Bitmap mBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_share_copylink);
        String mCustomerTitle = context.getResources().getString(R.string.logo_share_copylink);
        final String cpStr = content+"\n"+webShareUrl;
        oks.setCustomerLogo(mBitmap, mCustomerTitle, new View.OnClickListener() {
            public void onClick(View v) {
                // 复制内容和链接到剪贴板
                ClipboardManager cmb = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText(context.getString(R.string.app_name), cpStr);
                cmb.setPrimaryClip(clipData);

                ToastUtils.showShort(context,ReaderApplication.getInstace().getResources()
                        .getString(R.string.share_title_already_copy));
            }
        });
        // webShareUrl is reassigned above, so it is not effectively final and the anonymous
        // callback needs this final copy.
        final String tempWebShareUrl = webShareUrl;
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // SMS and email shares drop the image URL before sending.
                if (ShortMessage.NAME.equals(platform.getName())) {
                    paramsToShare.setImageUrl(null);
                } else if(Email.NAME.equals(platform.getName())){
                    paramsToShare.setImageUrl(null);
                }

                // For platforms that needTextUrl does not exclude, the link goes into the text.
                // Sina Weibo appends it to the current text; every other platform gets the
                // content, a space, a newline and the link.
                if(needTextUrl(platform.getName())){
                    if(SinaWeibo.NAME.equals(platform.getName())){
                        paramsToShare.setText(paramsToShare.getText()+tempWebShareUrl);
                    }else {
                        paramsToShare.setText(content + " \n" + tempWebShareUrl);
                    }
                }
            }
            // Returns false for Wechat, WechatMoments, QQ, QZone and Dingding, matched by platform
            // name, so their text stays as set; every other name returns true.
            private boolean needTextUrl(String title){
                if("Wechat".equals(title)){
                    return false;
                }
                if("WechatMoments".equals(title)){
                    return false;
                }
                if(QQ.NAME.equals(title)){
                    return false;
                }
                if(QZone.NAME.equals(title)){
                    return false;
                }
                if(Dingding.NAME.equals(title)){
                    return false;
                }
                return true;
            }
        });

        oks.setSilent(false);
        // Results come back to this object's onComplete, onError and onCancel, which feed
        // handleMessage.
        oks.setCallback(this);
        // 启动分享GUI
        oks.show(context);
    }


    /**
     * Same flow as the five-argument showShare, except results go to the given listener instead of
     * this object; a null listener falls back to that overload.
     */
    public void showShare(final String content, String shareTitle, String imagePath,
                          String aimagePath, String shareUrl,PlatformActionListener listener) {
        if(listener==null){
            showShare(content,shareTitle,imagePath,aimagePath,shareUrl);
            return;
        }

        if(context==null){
            return;
        }

        String shareImagePath = imagePath;
        if(shareImagePath == null){
            shareImagePath = "";
        }
        String shareImageUrl = aimagePath;
        if(shareImageUrl == null){
            shareImageUrl = "";
        }
        String webShareUrl = shareUrl;
        if(webShareUrl == null){
            webShareUrl = "";
        }
        if(TextUtils.isEmpty(content)||content.equalsIgnoreCase("null")){
            ToastUtils.showShort(context,ReaderApplication.getInstace().getResources()
                    .getString(R.string.share_title_no));
            return;
        }

        OnekeyShare oks = new OnekeyShare();
        if (!TextUtils.isEmpty(shareTitle)) {
            oks.setTitle(shareTitle);
        }
        oks.setTitleUrl(webShareUrl);// 标题的超链接
        oks.setUrl(webShareUrl);
        if (!TextUtils.isEmpty(content)) {
            oks.setText(content);
        }
        if (!TextUtils.isEmpty(shareImagePath)&&!URLUtil.isNetworkUrl(shareImageUrl)) {//本地
            oks.setImagePath(shareImagePath);
        }
        if (!TextUtils.isEmpty(shareImageUrl)&&URLUtil.isNetworkUrl(shareImageUrl)) {//网络的
            oks.setImageUrl(shareImageUrl);
        }
        if(TextUtils.isEmpty(shareImagePath)&&TextUtils.isEmpty(shareImageUrl)){//如果两个图片都是空
            String imagecq = FileUtils.ImageCacheSD+"/share_image/";
            String toMainImage = imagecq+"share_icon.png";

            File file = new File(imagecq);
            file.mkdirs();

            File mainFile = new File(toMainImage);
            if(!mainFile.exists()){
                try {
                    mainFile.createNewFile();
                    Bitmap who = BitmapFactory.decodeResource(context.getResources(),R.drawable.icon);
                    if(context.getResources().getBoolean(R.bool.isShareImageUseNewShareIcon)){
                        who = BitmapFactory.decodeResource(context.getResources(),R.drawable.new_share_icon);
                    }
                    FileOutputStream fOsts = new FileOutputStream(mainFile);
                    who.compress(Bitmap.CompressFormat.PNG, 100, fOsts);

                    fOsts.flush();
                    fOsts.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            oks.setImagePath(toMainImage); // 确保SDcard下面存在此张图片
        }

        if (!TextUtils.isEmpty(webShareUrl)&&URLUtil.isNetworkUrl(webShareUrl)) {//网络的
            oks.setUrl(webShareUrl);
        }

        Bitmap mBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_share_copylink);
        String mCustomerTitle = context.getResources().getString(R.string.logo_share_copylink);
        final String cpStr = content+"\n"+webShareUrl;
        oks.setCustomerLogo(mBitmap, mCustomerTitle, new View.OnClickListener() {
            public void onClick(View v) {
                // 复制内容和链接到剪贴板
                ClipboardManager cmb = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText(context.getString(R.string.app_name), cpStr);
                cmb.setPrimaryClip(clipData);
                ToastUtils.showShort(context,ReaderApplication.getInstace().getResources()
                        .getString(R.string.share_title_already_copy));
            }
        });
        final String tempWebShareUrl = webShareUrl;
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                if (ShortMessage.NAME.equals(platform.getName())) {
                    paramsToShare.setImageUrl(null);
                } else if(Email.NAME.equals(platform.getName())){
                    paramsToShare.setImageUrl(null);
                }
                if(needTextUrl(platform.getName())){
                    if(SinaWeibo.NAME.equals(platform.getName())){
                        paramsToShare.setText(paramsToShare.getText()+tempWebShareUrl);
                    }else {
                        paramsToShare.setText(content + " \n" + tempWebShareUrl);
                    }
                }
            }

            private boolean needTextUrl(String title){
                if("Wechat".equals(title)){
                    return false;
                }
                if("WechatMoments".equals(title)){
                    return false;
                }
                if(QQ.NAME.equals(title)){
                    return false;
                }
                if(QZone.NAME.equals(title)){
                    return false;
                }
                if(Dingding.NAME.equals(title)){
                    return false;
                }
                return true;
            }
        });

        oks.setSilent(false);
        // The caller's listener receives the results, so this class's toast and notification
        // handling is not used for this share.
        oks.setCallback(listener);
        // 启动分享GUI
        oks.show(context);
    }

    public void destoryShare(){

    }


    @Override
    public void onCancel(Platform platform, int action) {
        // For action codes 1 and 9 the message keeps what 0, which matches no case in
        // handleMessage, so nothing is shown. Any other action code becomes a cancel notification
        // with arg1 3.
        Message msg = new Message();
        switch(action) {
            case 1:
            case 9:
                break;
            default: {
                msg.what = MSG_ACTION_CCALLBACK;
                msg.arg1 = 3;
                msg.arg2 = action;
                msg.obj = platform;
            }
        }
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Codes 1 and 9 become toasts with the auth_success or share_success text. Any other code
        // posts arg1 1, which handleMessage shows as an auth-success notification.
        Message msg = new Message();
        switch(i) {
            case 1: {
                msg.what = MSG_TOAST;
                msg.obj = context.getString(R.string.auth_success);
            } break;
            case 9: {
                hashMap.size();
                msg.what = MSG_TOAST;
                msg.obj = context.getString(R.string.share_success);
            } break;
            default: {
                msg.what = MSG_ACTION_CCALLBACK;
                msg.arg1 = 1;
                msg.arg2 = i;
                msg.obj = platform;
            }
        }
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Works like onComplete, but for other action codes the Throwable travels in obj so
        // handleMessage can choose the text from its class name.
        Message msg = new Message();
        switch(i) {
            case 1: {
                msg.what = MSG_TOAST;
                msg.obj = context.getString(R.string.auth_error);
            } break;
            case 9: {
                msg.what = MSG_TOAST;
                msg.obj = context.getString(R.string.share_error);
            } break;
            default: {
                msg.what = MSG_ACTION_CCALLBACK;
                msg.arg1 = 2;
                msg.arg2 = i;
                msg.obj = throwable;
            }
        }
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Reached through UIHandler for messages posted by the callbacks and by showNotification;
        // it returns false on every path.
        if(context==null){
            return false;
        }
        switch(msg.what) {
            case MSG_TOAST: {
                String text = String.valueOf(msg.obj);
                ToastUtils.showShort(context, text);
            } break;
            case MSG_ACTION_CCALLBACK: {
                switch (msg.arg1) {
                    case 1: {
                        showNotification(2000, context.getString(R.string.auth_success));
                    } break;
                    case 2: {
                        // Exceptions are matched by simple class name, so no platform exception
                        // classes are referenced. For example, a QQClientNotExistException shows
                        // that name as the notification text, while an unrecognized exception
                        // falls back to the auth_error string.
                        String className = msg.obj.getClass().getSimpleName();
                        if ("WechatClientNotExistException".equals(className) || "WechatTimelineNotSupportedException".equals(className)) {
                            showNotification(2000, "WechatClientNotExistException" + " or " + "WechatTimelineNotSupportedException");
                        } else if("GooglePlusClientNotExistException".equals(className)){
                            showNotification(2000,"GooglePlusClientNotExistException");
                        } else if("QQClientNotExistException".equals(className)){
                            showNotification(2000,"QQClientNotExistException");
                        }else {
                            showNotification(2000, context.getString(R.string.auth_error));
                        }
                    } break;
                    case 3: {
                        showNotification(2000, context.getString(R.string.auth_cancle));
                    } break;
                }
            } break;
            case MSG_CANCEL_NOTIFY: {
                // Posted by showNotification after its delay; it cancels the notification whose id
                // is in arg1.
                NotificationManager nm = (NotificationManager) msg.obj;
                if(nm != null) {
                    nm.cancel(msg.arg1);
                }
            } break;
        }
        return false;
    }

    //获取外部存储根目录，不可用时返回应用内部文件目录
    public String getPath() {
        String path ="";
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))  {
            path = "" + Environment.getExternalStorageDirectory().toString();
        }
        else {
            path = context.getApplicationContext().getFilesDir().getAbsolutePath();
        }
        return path;
    }

    /**
     * Shows a status-bar notification with the app icon and the text. When cancelTime is positive,
     * it posts MSG_CANCEL_NOTIFY so handleMessage removes the notification after that many
     * milliseconds; every caller here passes 2000.
     */
    private void showNotification(long cancelTime, String text) {
        try {
            Context app = context.getApplicationContext();
            NotificationManager nm =
                    (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            // A fixed id is cancelled first and then reused, so each new notification replaces the
            // previous one instead of stacking.
            final int id = 165191050;
            nm.cancel(id);
            long when = System.currentTimeMillis();
            Notification notification = new Notification( R.drawable.icon, text, when);
            PendingIntent.getActivity(app, 0,
                    new Intent(), 0);
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            nm.notify(id, notification);
            if(cancelTime > 0) {
                Message msg = new Message();
                msg.what = MSG_CANCEL_NOTIFY;
                msg.obj = nm;
                msg.arg1 = id;
                UIHandler.sendMessageDelayed(msg, cancelTime, this);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
