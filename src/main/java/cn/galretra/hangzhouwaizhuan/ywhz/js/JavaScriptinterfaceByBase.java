/*
 * Exposes methods that JavaScript in a WebView can call: login opens the login screen, share picks
 * a share platform from a type code and hands the content to the share helper, viewPicture opens
 * an image viewer at a given position, and play only logs its URL. Each method reuses the single
 * Intent field and catches every exception, so a bad argument from the page is printed and the
 * call does nothing more.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.js;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity;
import cn.galretra.hangzhouwaizhuan.sharesdk.ShareAndBusnessUtils;
import cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzNewsImageDetailActivity;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.apkfuns.logutils.LogUtils;

public class JavaScriptinterfaceByBase {
	private Context mContext;
	private Intent it;

	public JavaScriptinterfaceByBase(Context context) {
		this.mContext = context;
	}

	/**
	 * 登录
	 */
	@JavascriptInterface
	public void login() {
		try {
			LogUtils.d("login=");
			it = new Intent(mContext, NewLoginActivity.class);
			mContext.startActivity(it);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@JavascriptInterface
	public void share(final String shareTitle, final String desc,
			final String imgUrl, final String url, final String shareType) {
		try {
			// Wechat friends is the fallback when shareType matches none of the four codes; a null
			// shareType throws in the switch and is caught, so nothing is shared.
			Platform platform = ShareSDK.getPlatform(Wechat.NAME);
			switch (shareType) { //分享回调 0微信朋友圈， 1微信好友，2QQ好友，3微博
			case "0":
				platform = ShareSDK.getPlatform(WechatMoments.NAME);
				break;
			case "1":
				platform = ShareSDK.getPlatform(Wechat.NAME);
				break;
			case "2":
				platform = ShareSDK.getPlatform(QQ.NAME);
				break;
			case "3":
				platform = ShareSDK.getPlatform(SinaWeibo.NAME);
				break;
			}
			LogUtils.d("share:shareTitle=" + shareTitle + ",desc=" + desc
					+ ",imgUrl=" + imgUrl + ",url=" + url + ",shareType="
					+ shareType);
			ShareAndBusnessUtils.getInstance(mContext).showShareAssignWhere(
					desc, shareTitle, "", imgUrl, url, platform);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 查看图片
	 */
	@JavascriptInterface
	public void viewPicture(final String[] imgArr, final String index) {
		try {
			// Logging imgArr[0] throws on an empty array, and a non-numeric index fails in
			// Integer.valueOf; both are caught before the viewer starts.
			LogUtils.d("viewPicture:imgArr=" + imgArr[0] + ",index=" + index);
			it = new Intent(mContext, YwhzNewsImageDetailActivity.class);
			Bundle bundle = new Bundle();
			bundle.putStringArray(
					"extra_click_image_array",
					imgArr);
			bundle.putInt("extra_click_image_pos",
					Integer.valueOf(index));
			it.putExtras(bundle);
			// NEW_TASK lets the viewer start when mContext is not an Activity.
			it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mContext.startActivity(it);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 播放
	 */
	@JavascriptInterface
	public void play(final String url) {
		try {
			LogUtils.d("play:url=" + url);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
