/*
 * Shares content to one social or system platform through ShareSDK, picking the target by an
 * integer code from 1 to 8, and turns the SDK's result callbacks into toasts, server reports and a
 * JavaScript callback. A lazily created singleton holds the application context and per-share
 * state: business ids from setBusnessParames, the share URL and title, a cached icon file path and
 * an optional WebView. showShare cleans its inputs, may write the app icon to a cache file, then
 * calls shareShow, which fills a ShareParams and starts the share with this object as listener.
 * onComplete, onCancel and onError record the platform codes and post messages through UIHandler
 * that handleMessage acts on. Static helpers show a confirm dialog before opening a WeChat mini
 * program or another installed app.
 */
package cn.galretra.hangzhouwaizhuan.sharesdk;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.common.FileUtils;
import cn.galretra.hangzhouwaizhuan.common.JifenBehaviorService;
import cn.galretra.hangzhouwaizhuan.common.WebViewUtils;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.newsdetail.model.UserBehaviorService;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.widget.materialdialogs.MaterialDialog;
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
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.mob.MobSDK;
import com.mob.tools.utils.UIHandler;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * Implements PlatformActionListener so ShareSDK reports share and auth results here, and
 * Handler.Callback so messages posted through UIHandler come back to handleMessage.
 */
public class ShareSinglePlatFormUtils implements PlatformActionListener, Handler.Callback{
	/**
	 * Volatile so the double-checked locking in getInstance never hands out a partly built
	 * instance.
	 */
	private static volatile ShareSinglePlatFormUtils instance = null;
	/**
	 * Set only by the Context constructor; showShare and handleMessage return early while it is
	 * null.
	 */
	private Context context;

	/**
	 * What codes for handleMessage: MSG_TOAST carries the toast String in obj;
	 * MSG_ACTION_CCALLBACK carries 1, 2 or 3 (success, failure, cancel) in arg1, the action in
	 * arg2 and the Platform or Throwable in obj; MSG_CANCEL_NOTIFY carries a NotificationManager
	 * in obj and the notification id in arg1.
	 */
	private static final int MSG_TOAST = 1;
	private static final int MSG_ACTION_CCALLBACK = 2;
	private static final int MSG_CANCEL_NOTIFY = 3;

	/**
	 * Set only when showShare writes the icon file, and never cleared, so a later share can still
	 * see the path from an earlier call; shareShow uses it only if the file still exists.
	 */
	String iconPath = null;
	/**
	 * Stored only when showShare accepts the title; shareShow sets it as the final title on every
	 * platform.
	 */
	String title;
	/**
	 * Never null while a share is in flight (a null url becomes ""); handleMessage reads it for
	 * the WebView callback and clears it after a share result toast.
	 */
	private String shareUrl;

	private WebView webView;

	public String id;//这条资讯的id，或者成员中心资源的id   共享
	public String type;//这条资讯的type，或者成员中心资源的type
	public String eventType;//这次转发操作的事件类型

	public String shareWhere;//享客云 -返回的分享途径（文档）  调用接口添加积分使用
	private String shareWhereWebView;//享客云 -返回的分享途径（文档） callback给WebView使用


	/**
	 * These three values persist across shares until set again, and are sent with every copy-link
	 * and share-success report, so set them before showShare.
	 */
	public void setBusnessParames(String id, String type, String eventType) {
		this.id = id;
		this.type = type;
		this.eventType = eventType;
	}

	private ShareSinglePlatFormUtils() {
	}

	/**
	 * Keeps the application context rather than ctx itself, so the long-lived singleton does not
	 * hold on to the caller's Activity.
	 */
	private ShareSinglePlatFormUtils(Context ctx) {
		context = ctx.getApplicationContext();
		initData();
	}

	private void initData() {
		//在使用SDK各个功能之前，一定要调用此方法
		MobSDK.init(context);

		// ShareSDK.getPlatform is only called after MobSDK.init above; the Weibo platform may be
		// absent, hence the null check before SSOSetting(false).
		Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
		if (sina != null) {
			sina.SSOSetting(false);
		}
	}

	/**
	 * Double-checked locking on the volatile field. Only the first caller's application context is kept;
	 * contexts passed on later calls are ignored for the life of the process.
	 */
	public static ShareSinglePlatFormUtils getInstance(Context ctx) {
		if (instance == null) {
			synchronized (ShareSinglePlatFormUtils.class) {
				if (instance == null) {
					instance = new ShareSinglePlatFormUtils(ctx);
				}
			}
		}
		return instance;
	}

	/**
	 * 分享到指定平台
	 * @param text
	 * @param title
	 * @param imagePath
	 * @param imageUrl
	 * @param url
	 * @param platType  要分享的平台。
	 * @param webView
	 */
	public void showShare(final String text, final String title,String imagePath,String imageUrl, final String url, final int platType, WebView
			webView) {
		// Assigned before the context check, so even a call that returns early replaces the
		// WebView kept from the previous share.
		this.webView=webView;
		if (context == null) {
			return;
		}

		// Null image arguments become "" so the contains and indexOf calls below never run on
		// null.
		if (imagePath==null){
			imagePath="";
		}

		if (imageUrl==null){
			imageUrl="";
		}
		Loger.e("showShare-->text",""+text);
		Loger.e("showShare-->title",""+title);
		Loger.i("imageUrl","imagePath--:imagePath:"+imagePath);
		Loger.i("imageUrl","imageUrl--:imageUrl:"+imageUrl);

		//去掉imageUrl后面的?****
		if (!StringUtils.isBlank(imageUrl)&&imageUrl.contains("?")){
			imageUrl=imageUrl.substring(0,imageUrl.indexOf("?"));
		}

		// Only URLs containing both "http:" and "newaircloud" are upgraded; replace swaps every
		// "http:" occurrence in the string, not just the scheme.
		if (!StringUtils.isBlank(imageUrl)&&imageUrl.contains("http:")&&imageUrl.contains("newaircloud")){
			Loger.i("imageUrl","imageUrl-444-:imageUrl:"+imageUrl);
			imageUrl=imageUrl.replace("http:","https:");
			Loger.i("imageUrl","imageUrl-555-:imageUrl:"+imageUrl);
		}

		if (url == null) {
			shareUrl="";
		}else{
			shareUrl=url;
		}
		// Final copy so the anonymous callbacks below can capture the cleaned URL.
		final String finalUrl2 = shareUrl;

		// A title that is empty or the literal "null" in any case aborts the share with the
		// share_title_no toast; nothing else in the method runs.
		if (!TextUtils.isEmpty(title)&&!title.equalsIgnoreCase("null")) {
			this.title=title;
			final OnekeyShare oks = new OnekeyShare();
			//没有图片，或只使用应用图标时，把应用图标写入缓存目录作为分享图片
			if ((TextUtils.isEmpty(imagePath) && TextUtils.isEmpty(imageUrl)) || ReaderApplication.getInstace().getResources().getString
					(R.string.isShareImageOnlyAppIcon).toUpperCase().equals("YES")){
				// Fixed file name, so each call deletes and rewrites the same file; if writing
				// fails the file is deleted but iconPath stays set, and shareShow then finds no
				// file and sets no local image.
				String shareImageDir=FileUtils.ImageCacheSD+"/share_image/";
				iconPath = shareImageDir + "share_icon_invite.png";
				new File(shareImageDir).mkdirs();
				File file=new File(iconPath);
				if(file.exists()) {
					file.delete();
				}
				try {
					file.createNewFile();
					Bitmap photo = BitmapFactory.decodeResource(context.getResources(),R.drawable.icon);
					// The isShareImageUseNewShareIcon flag swaps the default icon for
					// new_share_icon before it is written.
					if(context.getResources().getBoolean(R.bool.isShareImageUseNewShareIcon)) {
						photo = BitmapFactory.decodeResource(context.getResources(), R.drawable.new_share_icon);
					}

					FileOutputStream fos = new FileOutputStream(file);
					// PNG is lossless, so the quality argument 100 has no effect on the output.
					photo.compress(Bitmap.CompressFormat.PNG, 100, fos);
					fos.flush();
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
					file.delete();
				}
				Loger.i("imageUrl", "imagePath--:iconPath:" + iconPath);
				oks.setImagePath(iconPath);
			}

			Bitmap myBitmap = BitmapFactory.decodeResource(context.getResources(),R.drawable.logo_share_copylink);
			String mm = context.getResources().getString(R.string.logo_share_copylink);
			final String finalUrl = text +"\n"+ finalUrl2;
			oks.setCustomerLogo(myBitmap,mm, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ClipboardManager cmb = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
					ClipData clipData = ClipData.newPlainText(context.getString(R.string.app_name), finalUrl);
					cmb.setPrimaryClip(clipData);
					ToastUtils.showShort(context,ReaderApplication.getInstace().getResources().getString(R.string.share_title_already_copy));
					try {
						// post 用户转发行为 8--复制链接  到服务器
						UserBehaviorService.getInstance().postUserBehavior(id,type, eventType,"8");
					}catch (Exception ex){

					}
				}
			});

			// Per-platform tweaks applied to the params the panel passes in, followed by a
			// dispatch on platType through the same listener; shareShow applies the same
			// per-platform rules.
			oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
				@Override
				public void onShare(Platform platform, Platform.ShareParams params) {
					String name = platform.getName();
					Loger.e("text", text);
					Loger.e("finalUrl2", finalUrl2);
					Loger.e("text", text);

					if (Email.NAME.equals(name)) {
						params.setTitle(text);
					}

					if (ShortMessage.NAME.equals(name)) {
						params.setTitle(text);
					}

					if ((QZone.NAME.equals(name))) {
						params.setTitle(text);
					}

					if (WechatMoments.NAME.equals(name)) {
						params.setTitle(text);
					}

					//显式给图片地址
					params.setImagePath(iconPath);

					//设置QQ空间的标题链接、站点名称和站点地址
					if (QZone.NAME.equals(name)) {
						params.setTitleUrl(finalUrl2
								+ "&sc="
								+ ReaderApplication.getInstace().getResources()
								.getString(R.string.post_sid));
						params.setSite(ReaderApplication.getInstace().getResources()
								.getString(R.string.app_name));
						params.setSiteUrl(HeaderUrlUtils.getInstance().getHeaderUrl());
					}

					// 设置QQ好友分享的标题链接
					if (QQ.NAME.equals(name) ) {
						params.setTitleUrl(finalUrl2);//设置连接
					}

					// Every platform gets the plain text first; Weibo alone then overrides it with
					// the URL appended.
					params.setText(text);

					if (SinaWeibo.NAME.equals(name)) {
						params.setText(text + " " + finalUrl2);  //< ----------新浪  编辑框显示
					}

					//微信 朋友圈 钉钉
					if(Wechat.NAME.equals(name) || WechatMoments.NAME.equals(name)||Dingding.NAME.equals(name)){
							params.setUrl(finalUrl2);
					}

					// 短信和邮箱不带网络图片
					if (ShortMessage.NAME.equals(platform.getName())) {
						// Clears any network image for SMS and Email, which take text only here.
						params.setImageUrl(null);
					} else if (Email.NAME.equals(platform.getName())) {
						params.setImageUrl(null);
					}

					if (Wechat.NAME.equals(name) || WechatMoments.NAME.equals(name)) {
						//微信 设置分享网页类型
						params.setShareType(Platform.SHARE_WEBPAGE);
					}

                    // Codes 1 to 7 map to WechatMoments, Wechat, SinaWeibo, QZone, QQ, Email and
                    // ShortMessage; 8 copies text and URL like the custom logo; any other value
                    // does nothing.
                    switch (platType) {
						case 1:
							//微信朋友圈
							Platform wx = ShareSDK.getPlatform(WechatMoments.NAME);
							wx.setPlatformActionListener(ShareSinglePlatFormUtils.this);
							wx.share(params);
							break;
						case 2:
							//微信好友
							Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
							weChat.setPlatformActionListener(ShareSinglePlatFormUtils.this);
							weChat.share(params);
							break;
						case 3:
							//新浪
							Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
							sina.setPlatformActionListener(ShareSinglePlatFormUtils.this);
							sina.share(params);
							break;
						case 4:
							//qq空间
							Platform qzone = ShareSDK.getPlatform(QZone.NAME);
							qzone.setPlatformActionListener(ShareSinglePlatFormUtils.this);
							qzone.share(params);
							break;
						case 5:
							//qq好友
							Platform qq = ShareSDK.getPlatform(QQ.NAME);
							qq.setPlatformActionListener(ShareSinglePlatFormUtils.this);
							qq.share(params);
							break;
						case 6:
							//邮箱
							Platform emaill = ShareSDK.getPlatform(Email.NAME);
							emaill.setPlatformActionListener(ShareSinglePlatFormUtils.this);
							emaill.share(params);

							break;
						case 7:
							//短信
							Platform sms = ShareSDK.getPlatform(ShortMessage.NAME);
							sms.setPlatformActionListener(ShareSinglePlatFormUtils.this);
							sms.share(params);
							break;
						case 8:
							// 复制链接到剪贴板
							ClipboardManager cmb = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
							ClipData clipData = ClipData.newPlainText(context.getString(R.string.app_name), finalUrl);
							cmb.setPrimaryClip(clipData);
							ToastUtils.showShort(context,ReaderApplication.getInstace().getResources().getString(R.string.share_title_already_copy));
							try {
								// post 用户转发行为 8--复制链接  到服务器
								UserBehaviorService.getInstance().postUserBehavior(id,type, eventType,"8");
							}catch (Exception ex){

							}
							break;
						default:
							break;
					}
				}

				/**
				 * 判断该平台分享时是否需要在text中附加url
				 * @param platformName 平台名称
				 * @return
				 */
				private boolean needTextUrl(String platformName) {
					// Returns false for Wechat, WechatMoments, QQ, QZone and Dingding, and true
					// for every other platform name.
					if ("Wechat".equals(platformName)) {
						return false;
					}
					if ("WechatMoments".equals(platformName)) {
						return false;
					}

					if (QQ.NAME.equals(platformName)){
						return false;
					}

					if (QZone.NAME.equals(platformName)){
						return false;
					}

					if (Dingding.NAME.equals(platformName)){
						return false;
					}
					return true;
				}
			});

		oks.setSilent(false);
		// Registers this object as the panel's result listener, the same one each platform gets in
		// the dispatch.
		oks.setCallback(this);

			// Passes the cleaned URL and image URL but not imagePath; a local image reaches
			// shareShow only through iconPath.
			shareShow(platType,finalUrl2,text,imageUrl);
		}else{
			ToastUtils.showShort(context,ReaderApplication.getInstace().getResources().getString(R.string.share_title_no));;
		}
	}

	 /**
	  * Codes 1 to 7 pick both a ShareParams and its Platform and register this object as listener;
	  * code 8 copies only the URL (without the text, unlike the custom logo) and sends no
	  * behaviour report; the shared parameter filling below runs only for codes other than 8.
	  */
	 public void shareShow(int platType,final String url,String text,String imageUrl ){
		 Platform.ShareParams sp =null;
		 Platform platformShare=null;
		 switch (platType) {
			 case 1:
				 //微信朋友圈
				 sp =new Platform.ShareParams(WechatMoments.NAME);
				 platformShare = ShareSDK.getPlatform(WechatMoments.NAME);
				 platformShare.setPlatformActionListener(ShareSinglePlatFormUtils.this);
				 break;
			 case 2:
				 //微信好友
				 sp =new Platform.ShareParams(Wechat.NAME);
				 platformShare = ShareSDK.getPlatform(Wechat.NAME);
				 platformShare.setPlatformActionListener(ShareSinglePlatFormUtils.this);
				 break;
			 case 3:
				 //新浪
				 sp =new Platform.ShareParams(SinaWeibo.NAME);
				 platformShare = ShareSDK.getPlatform(SinaWeibo.NAME);
				 platformShare.setPlatformActionListener(ShareSinglePlatFormUtils.this);
				 break;
			 case 4:
				 //qq空间
				 sp =new Platform.ShareParams(QZone.NAME);
				 platformShare = ShareSDK.getPlatform(QZone.NAME);
				 platformShare.setPlatformActionListener(ShareSinglePlatFormUtils.this);
				 break;
			 case 5:
				 //qq好友
				 sp =new Platform.ShareParams(QQ.NAME);
				 platformShare = ShareSDK.getPlatform(QQ.NAME);
				 platformShare.setPlatformActionListener(ShareSinglePlatFormUtils.this);
				 break;
			 case 6:
				 //邮箱
				 sp =new Platform.ShareParams(Email.NAME);
				 platformShare = ShareSDK.getPlatform(Email.NAME);
				 platformShare.setPlatformActionListener(ShareSinglePlatFormUtils.this);
				 break;
			 case 7:
				 //短信
				 sp =new Platform.ShareParams(ShortMessage.NAME);
				 platformShare = ShareSDK.getPlatform(ShortMessage.NAME);
				 platformShare.setPlatformActionListener(ShareSinglePlatFormUtils.this);
				 break;
			 case 8:
				 // 复制链接到剪贴板
					 	 	ClipboardManager cmb = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
			                ClipData clipData = ClipData.newPlainText(context.getString(R.string.app_name), url);
			               //服务器返回的新闻url.放到剪贴板上
			                cmb.setPrimaryClip(clipData);
			               ToastUtils.showShort(context,ReaderApplication.getInstace().getResources().getString(R.string.share_title_already_copy));break;
			default:
				break;
		 }

		 //当直接分享到一个单独的平台时，使用指定的平台名称即可启动平台编辑界面
		 if(platType!=8) {
			 // Name checks below use the chosen platform's name, so each branch applies to exactly
			 // one code except the Wechat group.
			 final String name = platformShare.getName();
			 if (Email.NAME.equals(name)) {
				 sp.setTitle(text);
			 }

			 if (ShortMessage.NAME.equals(name)) {
				 sp.setTitle(text);
			 }

			 if ((QZone.NAME.equals(name))) {
				 sp.setTitle(text);
			 }

			 if (WechatMoments.NAME.equals(name)) {
				 sp.setTitle(text);
			 }

			 //qq空间
			 if (QZone.NAME.equals(name)) {
				 // Same QZone title URL rule as in the customize callback, so the URL must already
				 // contain a query for "&sc=" to fit.
				 sp.setTitleUrl(url
						 + "&sc="
						 + ReaderApplication.getInstace().getResources()
						 .getString(R.string.post_sid));
				 sp.setSite(ReaderApplication.getInstace().getResources()
						 .getString(R.string.app_name));
				 sp.setSiteUrl(HeaderUrlUtils.getInstance().getHeaderUrl());
			 }

			 if(QQ.NAME.equals(name)) {
				 sp.setTitleUrl(url);
			 }

			 // Blank text is replaced by share_left_text, app_name and share_right_text joined
			 // with no separators.
			 if(StringUtils.isBlank(text)) {
				 text =context.getResources().getString(R.string.share_left_text)+ context.getResources().getString(R.string.app_name)+context.getResources().getString(R.string.share_right_text);
			 }
			 sp.setText(text);

			 if (SinaWeibo.NAME.equals(name)) {
				 sp.setText(text + " " + url);  //< ----------新浪  编辑框显示
			 }

			 //微信 朋友圈 钉钉
			 if(Wechat.NAME.equals(name) || WechatMoments.NAME.equals(name)||Dingding.NAME.equals(name)){
				 sp.setUrl(url);
			 }

			 // 短信和邮箱不带网络图片
			 if (ShortMessage.NAME.equals(platformShare.getName())) {
				 // Order matters: the network-image block below runs later and sets an image URL
				 // for any platform, SMS and Email included, when imageUrl is http or https.
				 sp.setImageUrl(null);
			 } else if (Email.NAME.equals(platformShare.getName())) {
				 sp.setImageUrl(null);
			 }
			 // Wechat and WechatMoments share as a web page unless platType is 9.
			 if (platType != 9 && (Wechat.NAME.equals(name) || WechatMoments.NAME.equals(name))) {
			 	sp.setShareType(Platform.SHARE_WEBPAGE);
			 }
			 // 设置分享的网络图片 http(s)://
			 if(!StringUtils.isBlank(imageUrl)&&(URLUtil.isHttpUrl(imageUrl)||URLUtil.isHttpsUrl(imageUrl))){
				 sp.setImageUrl(imageUrl);
			 }else{
				 //没有网络图片时，使用本地的图标
				 if(!StringUtils.isBlank(iconPath)) {
					 File file = new File(iconPath);
					 if (file.exists()) {
						 sp.setImagePath(iconPath);
					 }
				 }
			 }

			 // Runs last, so the stored title replaces the text set as title for Email, SMS, QZone
			 // and WechatMoments.
			 sp.setTitle(title);

			 // 执行分享
			 platformShare.share(sp);
		 }
	}

	/**
	 * Builds a confirm dialog from the goto_mini_appview layout; if the dialog has no view nothing
	 * is shown. Whether WeChat is usable is read once here, not when the user confirms.
	 */
	public static void openWxMiniProgram(final Context context, String miniProgramName, final String wxUserName, final String wxPath) {
		Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
		boolean hasWX = wechat != null && wechat.isClientValid();
		final MaterialDialog gotoMiniAppDialog = new MaterialDialog.Builder(context)
				.customView(R.layout.goto_mini_appview, false).canceledOnTouchOutside(false)
				.typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface())
				.build();
		View view = gotoMiniAppDialog.getView();
		if (view != null) {
			TextView titleView = (TextView) ButterKnife.findById(view, R.id.mini_app_view_title);
			titleView.setText("\u6e29\u99a8\u63d0\u793a");
			titleView.getPaint().setFakeBoldText(true);
			((TextView) ButterKnife.findById(view, R.id.mini_app_view_message))
					.setText("\u5373\u5c06\u79bb\u5f00" + context.getResources().getString(R.string.app_name)
					+ "\n\u6253\u5f00" + miniProgramName);
			((TextView) ButterKnife.findById(view, R.id.mini_app_view_positive_button))
					.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// hasWX was captured when the dialog was built; on true a WXLaunchMiniProgram
					// request with the given user name and path goes through an IWXAPI created
					// from the wxAppID string, otherwise a toast is shown, and the dialog closes
					// either way.
					if (hasWX) {
						IWXAPI iwxapi = WXAPIFactory.createWXAPI(context,
								context.getResources().getString(R.string.wxAppID));
						WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
						req.userName = wxUserName;
						req.path = wxPath;
						req.miniprogramType = 0;
						iwxapi.sendReq(req);
					} else {
						ToastUtils.showShort(context,
								"\u672a\u5b89\u88c5\u5fae\u4fe1\u5ba2\u6237\u7aef\uff0c\u8bf7\u5148\u5b89\u88c5");
					}
					gotoMiniAppDialog.dismiss();
				}
			});
			((TextView) ButterKnife.findById(view, R.id.mini_app_view_negative_button))
					.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					gotoMiniAppDialog.cancel();
				}
			});
			gotoMiniAppDialog.show();
		}
	}

	/**
	 * Same dialog as openWxMiniProgram, but installation is checked when the user confirms, by
	 * package name through isAvilible.
	 */
	public static void checkIsInstall(final Context ctx, final String targetPackageName, final String columnName) {
		final MaterialDialog gotoMiniAppDialog = new MaterialDialog.Builder(ctx).customView(R.layout.goto_mini_appview, false)
				.canceledOnTouchOutside(false)
				.typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface())
				.build();
		View view = gotoMiniAppDialog.getView();
		if (view != null) {
			TextView titleView = (TextView) ButterKnife.findById(view, R.id.mini_app_view_title);
			titleView.setText("\u6e29\u99a8\u63d0\u793a");
			titleView.getPaint().setFakeBoldText(true);
			((TextView) ButterKnife.findById(view, R.id.mini_app_view_message))
					.setText("\u5373\u5c06\u79bb\u5f00" + ctx.getResources().getString(R.string.app_name)
					+ "\n\u6253\u5f00" + columnName);
			((TextView) ButterKnife.findById(view, R.id.mini_app_view_positive_button))
					.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!ShareSinglePlatFormUtils.isAvilible(targetPackageName, ctx)) {
						ToastUtils.showShort(ctx,
								"\u672a\u5b89\u88c5" + columnName + "\u5ba2\u6237\u7aef\uff0c\u8bf7\u5148\u5b89\u88c5");
					} else {
						// Opens the target app through its launcher intent from the package
						// manager.
						Intent launchIntent = ctx.getPackageManager()
								.getLaunchIntentForPackage(targetPackageName);
						ctx.startActivity(launchIntent);
					}
					gotoMiniAppDialog.dismiss();
				}
			});
			((TextView) ButterKnife.findById(view, R.id.mini_app_view_negative_button))
					.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					gotoMiniAppDialog.cancel();
				}
			});
			gotoMiniAppDialog.show();
		}
	}

	// 判断指定包名的应用是否已安装
	public static boolean isAvilible(String packageName, Context context) {
		// Linear scan of installed packages with a case-insensitive name match; an empty list
		// yields false.
		List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);
		for (int i = 0; i < installedPackages.size(); i++) {
			if (installedPackages.get(i).packageName.equalsIgnoreCase(packageName)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 根据分享平台设置上报用的分享途径和回调给WebView的分享途径
	 * @param platform  本次分享的平台
	 */
	public void setShareWhere(Platform platform) {
		// Sets two codes from different numbering schemes, e.g. QQ gives "3" for the report and
		// "5" for the WebView; the WebView codes match this class's platType codes (Moments 1,
		// Wechat 2, Weibo 3, QZone 4, QQ 5, Email 6, SMS 7). A null or unlisted platform leaves
		// both fields unchanged from the last share.
		if (platform != null) {
			if (ShortMessage.NAME.equals(platform.getName())) {
				shareWhere ="6";
				shareWhereWebView ="7";
			} else if (Email.NAME.equals(platform.getName())) {
				shareWhere ="7";
				shareWhereWebView ="6";
			} else if (Wechat.NAME.equals(platform.getName())) {
				shareWhere ="1";
				shareWhereWebView ="2";
			} else if (WechatMoments.NAME.equals(platform.getName())) {
				shareWhere ="2";
				shareWhereWebView ="1";
			}else if (QQ.NAME.equals(platform.getName())) {
				shareWhere ="3";
				shareWhereWebView ="5";
			}else if (QZone.NAME.equals(platform.getName())) {
				shareWhere ="4";
				shareWhereWebView ="4";
			}else if (SinaWeibo.NAME.equals(platform.getName())) {
				shareWhere ="5";
				shareWhereWebView ="3";
			}
		}
	}

	@Override
	public void onCancel(Platform arg0, int arg1) {
		Loger.i("onCancel","onCancel:"+arg1);
		// In case 1 the message keeps what 0, which matches no case in handleMessage, so nothing
		// visible happens.
		Message msg = new Message();
		switch (arg1) {
		case 1:
			// 授权取消时发送空消息
			break;
		case Platform.ACTION_SHARE:
			// Codes are recorded before posting so handleMessage reports and calls back the
			// WebView with this platform.
			setShareWhere(arg0);
			msg.what = MSG_TOAST;
			msg.obj = context.getString(R.string.share_cancel);
			break;
		default:
			// Any other action becomes a cancel notification via arg1 = 3.
			msg.what = MSG_ACTION_CCALLBACK;
			msg.arg1 =  3;  //取消
			msg.arg2 = arg1;
			msg.obj = arg0;
			break;
		}
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onComplete(Platform arg0, int arg1,
			HashMap<String, Object> res) {
			Message msg = new Message();
		switch (arg1) {
		case 1:
			msg.what = MSG_TOAST;
			msg.obj = context.getString(R.string.auth_success);
			break;
		case Platform.ACTION_SHARE:
			setShareWhere(arg0);
			// The two lines below call methods on res and arg0 with no null check.
			int resCont=res.size();
			//新浪微博返回空结果时不提示
			if("SinaWeibo".equals(arg0.getName())&&resCont==0){
				return;
			}
			msg.what = MSG_TOAST;
			msg.obj = context.getString(R.string.share_success);
			// Points are committed with behaviour code "4" only when logged in and a cached
			// account exists; getAccountInfo re-reads and re-parses the cache on each call.
			if (ReaderApplication.getInstace().isLogins&&getAccountInfo()!=null) {  //在登录的情况下提交积分行为
				JifenBehaviorService.getInstance().CommitJiFenUserBehavior("4", "" + getAccountInfo().getUid());
				//拿取最新的积分返回
				JifenBehaviorService.getInstance().getUserBaseInfo("" + getAccountInfo().getUid());
			}
			break;
		default:
			msg.what = MSG_ACTION_CCALLBACK;
			msg.arg1 = 1;   //成功
			msg.arg2 = arg1;
			msg.obj = arg0;
			break;
		}
		UIHandler.sendMessage(msg, this);
	}

	 public Account getAccountInfo()
	    {
	        // Reads the "login" entry from ACache; null, empty or whitespace-only returns null,
	        // otherwise it is parsed into an Account.
	        String accoutInfo=ACache.get(ReaderApplication.applicationContext).getAsString("login");

		   	Loger.i("ShareAndBusnessUtils","ShareAndBusnessUtils-getAccountInfo-" + (accoutInfo != null));
	        if (accoutInfo==null||accoutInfo.trim().equals("")) {
	            return null;
	        }else {
	            return Account.objectFromData(accoutInfo);
	        }
	    }

	@Override
	public void onError(Platform arg0, int arg1, Throwable arg2) {
		// Calls getMessage on arg2 directly, so a null throwable would fail before any message is
		// posted.
		Loger.i("onError","onError:"+arg1+"，throwable："+arg2.getMessage());
		Message msg = new Message();
		switch (arg1) {
		case 1:
			msg.what = MSG_TOAST;
			msg.obj = context.getString(R.string.auth_error);
			break;
		// The platform is recorded before the toast message, as in onCancel.
		case Platform.ACTION_SHARE:
			setShareWhere(arg0);
			msg.what = MSG_TOAST;
			msg.obj = context.getString(R.string.share_error);
			break;
		default:
			msg.what = MSG_ACTION_CCALLBACK;
			msg.arg1 = 2;				//失败
			msg.arg2 = arg1;
			// The Throwable itself is sent so handleMessage can choose the notification by its
			// class name.
			msg.obj = arg2;
			break;
		}
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (context == null) {
			return false;
		}

		String text;
		switch(msg.what) {
		case MSG_TOAST: {
			text = String.valueOf(msg.obj);
			ToastUtils.showShort(context,text);
			// Only success posts the share behaviour, using the report code that setShareWhere
			// stored.
			if(context.getString(R.string.share_success).equals(text)){
				try {
	    		// post 用户分享成功行为到服务器
	    		UserBehaviorService.getInstance().postUserBehavior(id,type, eventType,shareWhere);
				}catch (Exception ex){

				}
			}

				if (webView!=null) {
					if (context.getString(R.string.share_success).equals(text)) {
						// Calls xkyShareNotify with status 1 for success, 0 for error and -1 for
						// cancel, built from shareUrl and the WebView platform code, with a
						// referer header for the page's current URL.
						webView.loadUrl("javascript: xkyShareNotify('"+ StringUtils.getShareSucessCallBack(1,shareUrl,shareWhereWebView)+"')", WebViewUtils.getRefererHeader(webView.getUrl()));
					}  else if (context.getString(R.string.share_error).equals(text)) {
						webView.loadUrl("javascript: xkyShareNotify('"+ StringUtils.getShareSucessCallBack(0,shareUrl,shareWhereWebView)+"')", WebViewUtils.getRefererHeader(webView.getUrl()));
					} else if (context.getString(R.string.share_cancel).equals(text)) {
						webView.loadUrl("javascript: xkyShareNotify('" + StringUtils.getShareSucessCallBack(-1,shareUrl,shareWhereWebView)
								+ "')", WebViewUtils.getRefererHeader(webView.getUrl()));
					}
				}
				// Cleared after a share result toast only, so auth toasts keep the URL for the
				// later share result.
				if (context.getString(R.string.share_success).equals(text)
						|| context.getString(R.string.share_error).equals(text)
						|| context.getString(R.string.share_cancel).equals(text)) {
					shareUrl=null;
					webView=null;
				}
		} break;
		case MSG_ACTION_CCALLBACK: {
			switch (msg.arg1) {
			case 1: {
				// 成功
				showNotification(2000,context.getString(R.string.auth_success));
			} break;
			case 2: {
				// 失败
				String expName = msg.obj.getClass().getSimpleName();
				if ("WechatClientNotExistException".equals(expName)
						|| "WechatTimelineNotSupportedException".equals(expName)) {
					showNotification(2000, "WechatClientNotExistException or WechatTimelineNotSupportedException");
				}
				else if ("GooglePlusClientNotExistException".equals(expName)) {
					showNotification(2000, "GooglePlusClientNotExistException");
				}
				else if ("QQClientNotExistException".equals(expName)) {
					showNotification(2000, "QQClientNotExistException");
				}
				else {
					showNotification(2000, context.getString(R.string.auth_error));
				}
			} break;
			case 3: {
				// 取消
				showNotification(2000, context.getString(R.string.auth_cancle));
			} break;
			}
		} break;
		case MSG_CANCEL_NOTIFY: {
			// Delivered after the delay set in showNotification, so the notification disappears on
			// its own.
			NotificationManager nm = (NotificationManager) msg.obj;
			if (nm != null) {
				nm.cancel(msg.arg1);
			}
		} break;
		}
		return false;
	}

	/**
	 * Returns the external storage root when it is mounted, else the app's internal files
	 * directory.
	 */
	public String getPath() {
		 String stat = Environment.MEDIA_MOUNTED;
	        if (Environment.getExternalStorageState().equals(stat)) {
	        	return  Environment.getExternalStorageDirectory().toString();
	        } else {
	        	return  context.getApplicationContext().getFilesDir().getAbsolutePath();
	        }

	}

	// 在状态栏提示分享操作
	@SuppressWarnings("deprecation")
	private void showNotification(long cancelTime, String text) {
		try {
			Context appContext =  context.getApplicationContext();
			NotificationManager nm = (NotificationManager)
					appContext.getSystemService(Context.NOTIFICATION_SERVICE);
			// 2147483647 / 13 is 165191049 in integer division, so the id is 165191050.
			final int id = Integer.MAX_VALUE / 13 + 1;
			nm.cancel(id);

			long when = System.currentTimeMillis();
			Notification notification = new Notification( R.drawable.icon, text, when);

			PendingIntent pintent=PendingIntent.getActivity(appContext, 0, new Intent(), 0);
			// 设置该值，点击通知栏中的图标之后会自动清除
			notification.flags = Notification.FLAG_AUTO_CANCEL;
			nm.notify(id, notification);

			if (cancelTime > 0) {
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

	 /**
	  * Drops only the WebView reference, so later results still toast and report but no longer
	  * call into the page.
	  */
	 public void destoryShare(){
		 webView=null;
	 }
}
