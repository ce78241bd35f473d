// Stand-in for ShareSDK (not served by any registry): knows the app's platforms, none of which is installed here.
package cn.sharesdk.framework;

import cn.sharesdk.dingding.friends.Dingding;
import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.email.Email;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {

    private ShareSDK() {
    }

    /** Null for a name that is not one of the known platforms. */
    public static Platform getPlatform(String name) {
        if (name == null) {
            return null;
        }
        switch (name) {
            case Dingding.NAME:
                return new Dingding();
            case Facebook.NAME:
                return new Facebook();
            case SinaWeibo.NAME:
                return new SinaWeibo();
            case Email.NAME:
                return new Email();
            case ShortMessage.NAME:
                return new ShortMessage();
            case QQ.NAME:
                return new QQ();
            case QZone.NAME:
                return new QZone();
            case Wechat.NAME:
                return new Wechat();
            case WechatMoments.NAME:
                return new WechatMoments();
            default:
                return null;
        }
    }

    public static Platform[] getPlatformList() {
        return new Platform[]{new Wechat(), new WechatMoments(), new SinaWeibo(), new QQ(), new QZone(),
                new Dingding(), new Facebook(), new Email(), new ShortMessage()};
    }
}
