/*
 * Shows a web page in a container, with a bottom bar for praise, collect, share and comments, a
 * variant bar for the ask-plus page, or a title bar for the invite-code mode. `getBundleExtras`
 * reads the launch extras and builds `m_url`. `initView` reads the flags it set to theme and
 * choose bars, and installs a web client. That client intercepts URLs containing keywords such as
 * `userShare`, `checkuserlogin`, `webjifen`, `jifenrule`, `sendCode` and `activateInvite`, and
 * loads every other URL itself with a referer header. `initData` restores the praise state and
 * loads `m_url`. `mInited` and `mNetworkError` decide the error layout, and `qid` and `updateUr`,
 * set on page finish, drive comment posting and the reload after it.
 */
package cn.galretra.hangzhouwaizhuan.home.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.WebViewBaseActivity;
import cn.galretra.hangzhouwaizhuan.comment.presenter.CommitCommentPresenterIml;
import cn.galretra.hangzhouwaizhuan.comment.ui.CommentActivity;
import cn.galretra.hangzhouwaizhuan.comment.view.CommitCommentView;
import cn.galretra.hangzhouwaizhuan.common.DataAnalysisService;
import cn.galretra.hangzhouwaizhuan.common.JifenBehaviorService;
import cn.galretra.hangzhouwaizhuan.common.MapUtils;
import cn.galretra.hangzhouwaizhuan.common.WebViewCustomChromeClient;
import cn.galretra.hangzhouwaizhuan.common.WebViewCustomClient;
import cn.galretra.hangzhouwaizhuan.common.WebViewUtils;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil;
import cn.galretra.hangzhouwaizhuan.home.ui.service.HomeServiceWebViewActivity;
import cn.galretra.hangzhouwaizhuan.jifenMall.CreditActivity;
import cn.galretra.hangzhouwaizhuan.jifenMall.CreditPresenterIml;
import cn.galretra.hangzhouwaizhuan.jifenMall.CreditView;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewRegisterActivity2;
import cn.galretra.hangzhouwaizhuan.newsdetail.model.CollectProviderManager;
import cn.galretra.hangzhouwaizhuan.newsdetail.model.DetailMessageEvent;
import cn.galretra.hangzhouwaizhuan.newsdetail.model.PriseProviderManager;
import cn.galretra.hangzhouwaizhuan.sharesdk.HeaderUrlUtils;
import cn.galretra.hangzhouwaizhuan.sharesdk.ShareAndBusnessUtils;
import cn.galretra.hangzhouwaizhuan.sharesdk.ShareSinglePlatFormUtils;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.SoftInputManager;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;
import cn.galretra.hangzhouwaizhuan.widget.materialdialogs.MaterialDialog;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.google.gson.Gson;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * As `CreditView` it receives the mall address from `CreditPresenterIml`. As `CommitCommentView`
 * it receives the result of posting an ask-plus comment.
 */
public class HomeInviteCodeWebViewActivity extends WebViewBaseActivity implements CreditView, CommitCommentView {
    ImageView imgRightSubmit;
    FrameLayout flHomeWebviewActivity;
    MaterialProgressBar contentInitProgressbar;
    public ImageButton praiseBtn;
    public ImageButton praiseCancleBtn;
    public TypefaceTextView praiseNumTV;
    public ImageButton shareBtn;
    public ImageButton collectBtn;
    public ImageButton collectCancleBtn;
    /**
     * webView底部布局
     */
    View llDetailBottom;
    /**
     * 加载失败界面
     */
    LinearLayout layoutError;
    ImageView errorIv;
    LinearLayout content_botom;
    /**
     * 活动的标题栏
     */
    RelativeLayout home_service_activity_toobar;
    public TypefaceTextView commentNumTV;
    public ImageButton commontBtn;
    private String thisColumnName;
    String newsTitle;
    /**
     * Taken from the `news_id` extra, but replaced by a numeric `magic_window_id` extra when one
     * is present. It is sent as text, as in `newsID + ""`, for praise, collect, share and
     * analytics.
     */
    int newsID;
    String articleType;
    private String newsAbstract;
    private String leftImageUrl;
    public String columnFullName;
    private int isAsk;
    View layoutAskPlusDetailBottom;
    ImageView imgAskPlusDetailBack;
    EditText editAskPlusDetailComment;
    ImageView imgAskPlusDetailCommitComment;
    ImageView imgAskPlusDetailShare;
    private SoftInputManager softInputManager;
    /**
     * Mirrors `PriseProviderManager`'s local record for this article. While true, the praise
     * button is hidden and `onClick` will not send another praise.
     */
    private boolean isPrise = false;
    //点赞总数
    private int countPraise = 0;
    /**
     * Set true on the first finished page without a load error, and never set false except by the
     * retry tap on the error layout.
     */
    private boolean mInited = false;//页面是否加载完毕
    private boolean mNetworkError = false;//加载界面是否发生error
    private boolean ismall = false;//是否是兑换商城，兑换商城特殊处理一下
    private CreditPresenterIml creditPresenterIml;
    /**
     * Only `"1"` switches to the title-bar layout. `getBundleExtras` overwrites this default with
     * the extra, which is null when the extra is absent, and null also leads to the bottom-bar
     * layout.
     */
    private String isInviteCode = "0";
    /**
     * A value of 1 makes the comment button and the comment count invisible.
     */
    private int discussClosed = 0;
    private int countComment = 0;
    /**
     * Starts as `m_url`, then in ask-plus mode follows every finished page.
     * `isCommitCommentSucess` reloads it, so a posted comment refreshes the page it was written
     * on.
     */
    private String updateUr = null;
    /**
     * The application object, which carries `themeGray` (1 grey, 0 custom `themeColor`, anything
     * else the built-in theme colour) and `themeColor`.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    /**
     * The tint for icons, counts and dialogs. It is assigned only in `initView` on Lollipop or
     * newer, and otherwise keeps its default of 0.
     */
    int dialogColor;
    private int iconColor;
    public CommitCommentPresenterIml commitCommentPresenterIml;
    /**
     * The ask-plus question id, parsed from the URL in `onPageFinished`. A value of 0 or less
     * means no question page is open, and `commitComment` refuses to post.
     */
    private int qid;
    /**
     * One entry point for every view wired by the view binder, branching on the view id. Most
     * branches first drop taps that `ViewUtil.isFastDoubleClick` reports as too quick.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            //NewsDetail返回按钮
            case R.id.lldetail_back:
                if (ViewUtil.isFastDoubleClick()) return;
                // Back first walks the web view's history and only closes the activity once there
                // is no earlier page.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else if (!webView.canGoBack()) {
                    finish();
                }
                break;
            case R.id.img_askplus_detail_back:
                if (ViewUtil.isFastDoubleClick()) return;
                finish();
                break;
            //NewsDetail详情按钮
            case R.id.img_right_submit:
                finish();
                break;
            //NewsDetail评论按钮
            case R.id.img_btn_commont_viewer:
                if (ViewUtil.isFastDoubleClick()) return;
                gotoCommentActivity(false);
                break;
            case R.id.img_btn_comment_publish:
                if (ViewUtil.isFastDoubleClick()) return;
                gotoCommentActivity(true);
                break;
            //NewsDetail点赞按钮
            case R.id.img_detail_praise:
                if (ViewUtil.isFastDoubleClick()) return;
                if (!isPrise) {
                    // Sends a praise only while none is recorded locally. The cancel button leads
                    // to `priseOperator(false)`, which just shows a toast.
                    priseOperator(true);
                }
                break;
            case R.id.img_detail_praise_cancle:
                if (ViewUtil.isFastDoubleClick()) return;
                priseOperator(false);
                break;
            //NewsDetail分享按钮
            case R.id.img_btn_detail_share:
                if (ViewUtil.isFastDoubleClick()) return;
                shareShow();
                break;
            case R.id.img_askplus_detail_share:
                if (ViewUtil.isFastDoubleClick()) return;
                shareShowAskPlus();
                break;
            //NewsDetail收藏按钮
            case R.id.img_btn_detail_collect:
                if (ViewUtil.isFastDoubleClick()) return;
                collectOperator(true);
                break;
            case R.id.img_btn_detail_collect_cancle:
                if (ViewUtil.isFastDoubleClick()) return;
                collectOperator(false);
                break;
            case R.id.img_askplus_detail_commit_comment:
                commitComment();
                break;
            case R.id.layout_error:
                if (ViewUtil.isFastDoubleClick()) return;
                // Retry clears both flags before reloading, so the next clean `onPageFinished` can
                // mark the page loaded again and hide the error layout.
                mNetworkError = false;
                mInited = false;
                initData();
                showError(false);
                break;
            default:
                break;
        }
    }

    /**
     * 收藏操作
     **/
    public void collectOperator(boolean isCollect) {
        // `saveNews` reports whether the local save worked. The button state and the toast follow
        // that result, while the analytics event is sent either way.
        if (isCollect) {
            //收藏新闻，返回收藏是否成功
            boolean b = CollectProviderManager.getInstance().saveNews(newsTitle, leftImageUrl, newsID + "", articleType);
            showCollectBtn(b);
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), b ? getResources().getString(R.string.collect_success) : getResources().getString(R.string.collect_fail));
            //统计收藏自文章
            DataAnalysisService.getInstance().ArticalCollectedEvent(columnFullName, newsID + "");
        } else {
            //取消收藏新闻，返回是否取消收藏成功
            boolean b = CollectProviderManager.getInstance().deleteNews(newsID + "");
            // `deleteNews` returning true means the article is no longer collected, so the collect
            // button is shown again. The toast is the same whatever the result.
            showCollectBtn(!b);
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.collect_cancle));
        }
    }

    /**
     * 控制收藏按钮
     *
     * @param isShowCollect
     */
    public void showCollectBtn(boolean isShowCollect) {
        // True shows the filled cancel button and hides the plain one. The filled icon is retinted
        // with `dialogColor` on each call, so it matches the theme chosen in `initView`.
        collectBtn.setVisibility(isShowCollect ? View.GONE : View.VISIBLE);
        collectCancleBtn.setVisibility(isShowCollect ? View.VISIBLE : View.GONE);
        Bitmap bitmap = BitmapUtil.tintBitmap(BitmapUtil.drawableToBitmap3(getResources().getDrawable(R.drawable.ic_img_detail_bottom_collect_press)), dialogColor);
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        collectCancleBtn.setBackgroundDrawable(drawable);
    }

    private String newsUrl;

    public void shareShow() {
        Loger.e("LinkAdnAdvShareShow", newsTitle + newsUrl);
        // The share link is the header URL plus `/link_detail?newsid=<id>_<post_sid>`, for example
        // `newsid=12_<post_sid>` for article 12.
        String shareUrl = HeaderUrlUtils.getInstance().getHeaderUrl() + "/link_detail?newsid=" + newsID + "_" + getResources().getString(R.string.post_sid);

        // A missing title, empty or the literal text `"null"`, falls back to the page's own title.
        // A missing abstract is built from the share text around the app name.
        if (newsTitle == null || "".equals(newsTitle) || newsTitle.equalsIgnoreCase("null")) {
            newsTitle = webView.getTitle();
        }
        if (newsAbstract == null || newsAbstract.toString().equals("")) {
            newsAbstract = getResources().getString(R.string.share_left_text) + getResources().getString(R.string.app_name) + getResources().getString(R.string.share_right_text);
        }
        // Sharing is abandoned only if even the page title is empty.
        if (newsTitle == null || newsTitle.equals("") || StringUtils.isBlank(shareUrl))
            return;
        //统计分享自文章detail
        ShareAndBusnessUtils.getInstance(this).setBusnessParames(columnFullName, newsID + "", "0", "3");

        // `sc=<post_sid>&app=1` is appended to the link handed to the share sheet.
        String link_url_param = shareUrl + "&sc=" + getResources().getString(R.string.post_sid)+"&app=1";
        ShareAndBusnessUtils.getInstance(this).showShare(newsAbstract, newsTitle, "", leftImageUrl, link_url_param, webView);
    }

    //问政+分享
    public void shareShowAskPlus() {
        Loger.e("LinkAdnAdvShareShow", newsTitle + newsUrl);
        // Unlike `shareShow`, the ask-plus variant has no fallback for a blank title and gives up
        // at once. It also passes `newsAbstract` as it stands.
        String title = newsTitle;
        String askPlusShareUrl = HeaderUrlUtils.getInstance().getHeaderUrl() + "/askPlusColumn?newsid=" + newsID + "_" + getResources().getString(R.string.post_sid);
        if (StringUtils.isBlank(title) || StringUtils.isBlank(askPlusShareUrl)) {
            return;
        }
        //统计分享自文章detail
            ShareAndBusnessUtils.getInstance(this).setBusnessParames(columnFullName, newsID + "", "0", "3");
            ShareAndBusnessUtils.getInstance(this).showShare(newsAbstract, newsTitle, "", leftImageUrl, askPlusShareUrl, webView);
    }
    /**
     * 设置点赞按钮
     **/
    public void showPriseBtn(boolean isShowPrise) {
        // Same button swap as `showCollectBtn`, using the praise icons: true means praised, so
        // only the tinted cancel button shows.
        praiseBtn.setVisibility(isShowPrise ? View.GONE : View.VISIBLE);
        praiseCancleBtn.setVisibility(isShowPrise ? View.VISIBLE : View.GONE);
        Bitmap bitmap = BitmapUtil.tintBitmap(BitmapUtil.drawableToBitmap3(getResources().getDrawable(R.drawable.ic_img_detail_bottom_dianzan_press)), dialogColor);
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        praiseCancleBtn.setBackgroundDrawable(drawable);
    }

    /**
     * 点赞操作
     **/
    public void priseOperator(boolean isPrise) {
        if (isPrise) {
            // A server failure is still treated as a praise. Both callbacks record the praise
            // locally, swap the button and show the success toast, and only the count shown
            // differs.
            BaseService.getInstance().simplePostRequestNoHead(
                    getPriseUrl(),
                    getPriseMap(newsID + ""),
                    new CallBackListener<String>() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(String result) {
                            Loger.i("AAA", "prise-onSuccess:" + result);
                            HomeInviteCodeWebViewActivity.this.isPrise = PriseProviderManager.getInstance().saveNews(newsID + "");
                            showPriseBtn(HomeInviteCodeWebViewActivity.this.isPrise);
                            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.prise_sucess));
                            //获取返回的总点赞数,无总数显示本地点赞数
                            int countPriseBack = 0;
                            if (result != null && !result.equals("")) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    countPriseBack = jsonObject.getInt("countPraise");
                                    praiseNumTV.setText(countPriseBack + "");
                                    //统计点赞
                                    DataAnalysisService.getInstance().ArticlelikeEvent(columnFullName, newsID + "");
                                } catch (JSONException e) {
                                    praiseNumTV.setText((++countPraise) + "");
                                }
                            } else {
                                praiseNumTV.setText((++countPraise) + "");
                            }
                        }

                        @Override
                        public void onFail(String result) {
                            Loger.i(TAG_LOG, TAG_LOG + "-dealPrise-onFail:" + result);
                            HomeInviteCodeWebViewActivity.this.isPrise = PriseProviderManager.getInstance().saveNews(newsID + "");
                            showPriseBtn(HomeInviteCodeWebViewActivity.this.isPrise);
                            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.prise_sucess));
                            //显示本地点赞数
                            praiseNumTV.setText((++countPraise) + "");
                        }
                    }
            );
        } else {
            // The negative branch does no network call. It only tells the user the article is
            // already praised.
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), "您已经点过赞了");
        }
    }

    /**
     * 到评论页面
     **/
    public void gotoCommentActivity(boolean isInput){
        //调到评论界面
        Intent intent = new Intent();
        // Picks one of three targets. The login page opens if the user is not logged in. The
        // bind-phone page opens for an account with `uType > 0`, no mobile and the
        // `isMustBingPhone` flag set to `"1"`. Otherwise the comment page opens.
        if (readApp.isLogins) {
            //判断是否开启了绑定手机号码,并判断类型是否手机类型
            if (getAccountInfo() != null && getAccountInfo().getuType()>0 &&
                    StringUtils.isBlank(getAccountInfo().getMobile()) &&
                    getResources().getString(R.string.isMustBingPhone).equals("1")) {
                //到绑定手机号码页面
                Bundle bundle = new Bundle();
                bundle.putBoolean("isBingPhone", true);
                bundle.putBoolean("isChangePhone", false);
                intent.putExtras(bundle);
                intent.setClass(mContext, NewRegisterActivity2.class);
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.please_bing_phone_msg));
            } else {
                intent.setClass(mContext, CommentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isInput", isInput);
                bundle.putInt("newsid", newsID);
                bundle.putString("topic", newsTitle);
                bundle.putInt("sourceType", 0);
                try {
                    // `articleType` arrives as text. If it is null or not a number, the parse
                    // throws and the `articleType` extra is simply left out.
                    int newsType = Integer.parseInt(articleType);
                    bundle.putInt("articleType", newsType);
                }catch (Exception e){

                }

                intent.putExtras(bundle);
            }
        } else {
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources().getString(R.string.please_login));
            intent.setClass(mContext, NewLoginActivity.class);
        }
        // Whichever branch ran, the intent already carries its target class, so one
        // `startActivity` serves all three.
        startActivity(intent);
    }


    @Override
    protected void getBundleExtras(Bundle extras) {

        thisColumnName = extras.getString("columnName");
        // `newsUrl` and `m_url` start as the same passed URL. Every branch below that rebuilds the
        // URL updates both together.
        newsUrl = m_url = extras.getString("url");
        ismall = extras.getBoolean("isMall");
        if (ismall) {
            // The mall presenter is made up front only for mall pages; `getMalllUrlInfo` otherwise
            // creates it on demand.
            creditPresenterIml = new CreditPresenterIml(this);
            creditPresenterIml.initialized();
        }


        newsTitle = extras.getString("news_title");
        newsID = extras.getInt("news_id");
        articleType = extras.getString("article_type");
        isAsk = extras.getInt("isAsk");
        isAskPlus = extras.getInt("isAskPlus");
        String magicWindowId = extras.getString("magic_window_id");
        // The override runs before any URL is built, so the built URLs use it. For example,
        // `news_id` 12 with `magic_window_id` "34" loads `newsid=34_<post_sid>`. A non-numeric
        // value throws `NumberFormatException`.
        if (magicWindowId != null && !magicWindowId.equalsIgnoreCase("null") && magicWindowId.length() > 0) {
            newsID = Integer.parseInt(magicWindowId);
        }
        // `isAsk` wins over `isAskPlus`, and both discard any passed URL. Only the plain article
        // mode keeps the passed URL, building one only when it is null or empty.
        if (isAsk == 1) {
            //问一问页面加载网络文章地址
            String replace = "https://h5.appcloud.example/api/".replace("api/", "");
            String dataurl = replace + "link_detail?newsid=" + newsID + "_" + getResources().getString(R.string.post_sid);
            m_url = newsUrl = dataurl;

        } else if (isAskPlus == 1) {
            String replace = "https://h5.appcloud.example/api/".replace("api/", "");
            // The base address loses its `api/` segment. A `&uid=` parameter is added only when an
            // account is stored.
            String dataUrl = replace + "askPlusColumn?newsid=" + newsID + "_" + getResources().getString(R.string.post_sid)+ (getAccountInfo()!=null? "&uid=" + getAccountInfo().getUid():"");
            m_url = newsUrl = dataUrl;
        }else {
            if (newsUrl == null || newsUrl.equals("")) {
                //没有地址时加载网络文章地址
                String replace = "https://h5.appcloud.example/api/".replace("api/", "");
                String dataurl = replace + "link_detail?newsid=" + newsID + "_" + getResources().getString(R.string.post_sid);
                m_url = newsUrl = dataurl;
            }
        }
        updateUr=m_url;

        Loger.e("HomeInviteCodeWebViewActivity ", "" + newsUrl);
        Loger.e("HomeInviteCodeWebViewActivity ", "m_url:" + m_url);
        newsAbstract = extras.getString("news_abstract");
        leftImageUrl = extras.getString("leftImageUrl");
        // `getString` yields null when the extra is missing, which `initView` treats like any
        // value other than `"1"`.
        isInviteCode = extras.getString("isInviteCode");
        discussClosed = extras.getInt("discussClosed");
        countComment = extras.getInt("countComment");
        countPraise = extras.getInt("countPraise");

        columnFullName = extras.getString("columnFullName");
    }


    @Override
    protected boolean isHideNavigation() {
        return false;
    }

    @Override
    public boolean canBackFinish() {
        return false;
    }

    @Override
    protected String ActivityTitle() {
        return thisColumnName;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_home_invite_code;
    }

    @Override
    public void rightMoveEvent() {
        finish();
    }

    @Override
    public void leftMoveEvent() {
    }

    @Override
    public boolean isOpenCache() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        //标题栏改成自定义颜色
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // A custom theme with no colour is rewritten to the fallback value 2 on the shared
            // application object, so later readers of `themeGray` also see 2.
            if (themeData.themeGray==0&&StringUtils.isBlank(themeData.themeColor)){
                themeData.themeGray=2;
            }
            if(themeData.themeGray==1){
                dialogColor = getResources().getColor(R.color.one_key_grey);
            }else if (themeData.themeGray==0){
                dialogColor = Color.parseColor(themeData.themeColor);
            }else {
                dialogColor = getResources().getColor(R.color.theme_color);
            }

            // Icons follow the theme tint only when the toolbar icon colour resource equals
            // `theme_color`. Grey mode forces them white.
            if (getResources().getColor(R.color.toolbar_icon_bg)==getResources().getColor(R.color.theme_color)){
                iconColor= dialogColor;
            }else {
                iconColor=getResources().getColor(R.color.toolbar_icon_bg);
            }
            if (themeData.themeGray==1){
                iconColor=getResources().getColor(R.color.white);;
            }
            setStatusBar();
        }

        // Invite-code mode swaps the bottom action bar for the activity title bar.
        if("1".equalsIgnoreCase(isInviteCode)){
            content_botom.setVisibility(View.GONE);
            home_service_activity_toobar.setVisibility(View.VISIBLE);
        }else {
            content_botom.setVisibility(View.VISIBLE);
            home_service_activity_toobar.setVisibility(View.GONE);
        }

        if(discussClosed == 1){
            commontBtn.setVisibility(View.INVISIBLE);
            commentNumTV.setVisibility(View.INVISIBLE);
        }else {
            //文章评论显示
            commontBtn.setVisibility(View.VISIBLE);
            // With comments open, the count is shown only when the `isShowDiscussCount` resource
            // is `"1"`.
            if ("1".equals(getResources().getString(R.string.isShowDiscussCount))) {
                commentNumTV.setVisibility(View.VISIBLE);
            } else {
                commentNumTV.setVisibility(View.GONE);
            }
        }

        imgRightSubmit.setVisibility(View.VISIBLE);
        imgRightSubmit.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.icon_close), ColorStateList.valueOf(iconColor)));

        // Ask and plain pages use the standard bottom bar, while ask-plus uses its own. The null
        // checks guard the two bars against being absent.
        if (isAsk == 1) {
            //问一问页面
            if (llDetailBottom != null) {
                llDetailBottom.setVisibility(View.VISIBLE);
            }
            if (layoutAskPlusDetailBottom != null) {
                layoutAskPlusDetailBottom.setVisibility(View.GONE);
            }
        } else if (isAskPlus == 1) {
            //问一问+页面
                if (llDetailBottom != null) {
                    llDetailBottom.setVisibility(View.GONE);
                }
                if (layoutAskPlusDetailBottom != null) {
                    layoutAskPlusDetailBottom.setVisibility(View.VISIBLE);
                }
            if (editAskPlusDetailComment!=null){
                // Ask-plus starts on its column page with the comment box hidden and only the
                // share button. `onPageFinished` switches to input mode once the web view has
                // history.
                editAskPlusDetailComment.setVisibility(View.INVISIBLE);
            }
            // Created only in ask-plus mode. `commitComment` depends on it and on
            // `softInputManager` below, and is reached only from the ask-plus commit button.
            commitCommentPresenterIml=new CommitCommentPresenterIml(this);

                imgAskPlusDetailCommitComment.setVisibility(View.GONE);
                imgAskPlusDetailShare.setVisibility(View.VISIBLE);

            softInputManager = SoftInputManager.from(editAskPlusDetailComment);
        } else {
            //普通页面
            if (llDetailBottom != null) {
                llDetailBottom.setVisibility(View.VISIBLE);
            }
            if (layoutAskPlusDetailBottom != null) {
                layoutAskPlusDetailBottom.setVisibility(View.GONE);
            }
        }
        // Paired with the `unregister` in `onDestroy`, which receives `DetailMessageEvent` in
        // `getData`.
        EventBus.getDefault().register(this);//注册广播
        webView.setWebViewClient(new WebViewCustomClient(ReaderApplication.getInstace().getApplicationContext()) {
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                Loger.i(TAG_LOG, TAG_LOG + "-onReceivedError-");
                // Errors from sub-resources such as images are ignored. Only a main-frame failure
                // shows the error layout and sets `mNetworkError`, which keeps `onPageFinished`
                // from marking the page loaded.
                if (webResourceRequest != null && !webResourceRequest.isForMainFrame()) {
                    return;
                }
                showError(true);
                mNetworkError = true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // In the fallback theme (2) the progress bar keeps its default tint.
                if (themeData.themeGray == 1) {
                    contentInitProgressbar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.one_key_grey)));
                } else if (themeData.themeGray == 0) {
                    contentInitProgressbar.setProgressTintList(ColorStateList.valueOf(Color.parseColor(themeData.themeColor)));
                }
                contentInitProgressbar.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // The superclass result is ignored. Every branch returns true, so the web view
                    // never navigates on its own: unmatched URLs are reloaded explicitly with the
                    // current page as referer.
                    super.shouldOverrideUrlLoading(view, url);
                    Loger.e("shouldOverrideUrlLoading11111111111",url);
                int isAskPlus1=isAskPlus;
                    // The checks are substring matches tried in order, and the first match wins. A
                    // URL containing both `userShare` and `sendCode` is handled as `userShare`.
                    if (url.contains("userShare")){
                        HashMap<String, String> urlParamsMap = StringUtils.getUrlParamsMap(url);
                        String type = MapUtils.getString(urlParamsMap, "type");
                        String code = MapUtils.getString(urlParamsMap, "code");
                        String inviteImgUrl = MapUtils.getString(urlParamsMap, "imgUrl");
                        //获取用户信息
                        Account accountInfo = getAccountInfo();
                        if (accountInfo != null) {
                            // The invite code from the page is written into the stored account
                            // before any share is attempted.
                            accountInfo.inviteCode=code;
                            updateAccountInfo(new Gson().toJson(accountInfo));
                        }
                        Loger.e("contains-inviteImgUrl", inviteImgUrl);
                        Loger.e("contains", url + type);
                        if (type != null && !"".equals(type) && !type.equalsIgnoreCase("null")) {
                            String title = String.format(ReaderApplication.getInstace().getResources().getString(R.string.share_code_desc), getResources().getString(R.string.app_name),code);
                            StringBuffer stringBuffer = new StringBuffer();
                            String sid = ReaderApplication.getInstace().getResources().getString(R.string.post_sid);

                            stringBuffer.append(HeaderUrlUtils.getInstance().getHeaderUrl() + "/invitecode_share?code=").append(code).append("&sid=").append(sid).append("&sc=").append(getResources().getString(R.string.post_sid)+"&app=1");
                            // `type` picks the single share platform and must be numeric; a
                            // non-numeric value throws `NumberFormatException`. A missing `type`,
                            // empty or `"null"`, skips the share but still consumes the URL.
                            ShareSinglePlatFormUtils.getInstance(HomeInviteCodeWebViewActivity.this).showShare("", title, "", inviteImgUrl, stringBuffer.toString(), Integer.parseInt(type), webView);
                        }
                        return true;
                    } else if (url.contains("checkuserlogin") || url.contains("checkuserlogin")) {
                        // A logged-in user gets their id and invite code pushed into the page.
                        // Others are sent to login with `isdetail`, and on return a
                        // `DetailMessageEvent` can trigger the push through `getData`.
                        if (readApp.isLogins && getAccountInfo() != null) {
                            loadHtmlActiveAlertDialog();
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(HomeInviteCodeWebViewActivity.this, NewLoginActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isdetail", true);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources().getString(R.string.please_login));
                        }
                        return true;
                    }
                    else if (url.contains("webjifen")){
                        // The mall address arrives asynchronously in `getHomeMallUrl`.
                        getMalllUrlInfo();
                        return true;
                    }else if (url.contains("jifenrule")) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("url", HeaderUrlUtils.getInstance().getHeaderUrl() + "/uc/ruleDefine?sc=" + ReaderApplication.getInstace().getResources().getString(R.string.post_sid));
                        bundle.putString("columnName", getString(R.string.home_jifen_rule_tips));
                        intent.putExtras(bundle);
                        intent.setClass(HomeInviteCodeWebViewActivity.this, HomeServiceWebViewActivity.class);
                        startActivity(intent);
                        return true;
                    }else if (url.contains("sendCode")) {
                        // Only a non-empty `code` parameter is stored on the account, and nothing
                        // is shared.
                        HashMap<String, String> urlParamsMap = StringUtils.getUrlParamsMap(url);
                        String childrenCode = MapUtils.getString(urlParamsMap, "code");
                        //保存邀请码到用户信息
                        if (childrenCode != null && childrenCode.length() > 0) {
                          Account accountInfo = getAccountInfo();
                            if (accountInfo != null) {
                                accountInfo.inviteCode=childrenCode;
                                updateAccountInfo(new Gson().toJson(accountInfo));
                            }
                        }
                        return true;
                    }else if (url.contains("activateInvite")) {
                        //请求接口获取用户积分信息
                        Account account = getAccountInfo();
                        if (account != null) {
                            // Asks `JifenBehaviorService` to fetch the user's base info again,
                            // keyed by the account's uid.
                            JifenBehaviorService.getInstance().getUserBaseInfo(account.getUid() + "");
                        }
                        return true;
                    }
                webView.loadUrl(url, WebViewUtils.getRefererHeader(webView.getUrl()));
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Loger.e("onPageFinished11111111111",url);
                //问政+功能
                if (isAskPlus==1) {
                    if (webView.canGoBack()) {
                        editAskPlusDetailComment.setVisibility(View.VISIBLE);

                            imgAskPlusDetailCommitComment.setVisibility(View.VISIBLE);
                            imgAskPlusDetailShare.setVisibility(View.GONE);
                        if (!StringUtils.isBlank(url)&&url.contains("askPlusColumnInfo?")){
                            String value= url.substring(url.indexOf("qid=")+4,url.length());
                            if (!StringUtils.isBlank(value)){
                                try {
                                    qid=Integer.valueOf(value);
                                }catch (Exception e){
                                    qid=0;
                                }
                            }
                        }else{
                            qid=0;
                        }
                    } else {
                        qid=0;
                        editAskPlusDetailComment.setVisibility(View.INVISIBLE);
                        imgAskPlusDetailCommitComment.setVisibility(View.GONE);
                        imgAskPlusDetailShare.setVisibility(View.VISIBLE);
                    }
                    // Kept even for pages outside ask-plus questions, so a reload after commenting
                    // returns to the last finished page.
                    updateUr=url;
                    Loger.i(TAG_LOG,TAG_LOG+"-qid:"+qid);
                }

                if (!mInited && !mNetworkError) {
                    mInited = true;
                }
                // Once the page has loaded once, every later finish hides the error layout, even
                // after a later main-frame error.
                if (mInited) {
                    showError(false);
                } else {
                    showError(true);
                }
            }
        });
        webView.setWebChromeClient(new HomeWebChromeClient());

        // The web view is created outside this class and only placed into the container here,
        // which `onDestroy` mirrors with `removeView`.
        flHomeWebviewActivity.addView(webView);
        // The back arrow is not wired by the view binder. It is looked up here and given the same
        // history-then-finish behaviour as the `lldetail_back` branch.
        ImageView btnBack = ButterKnife.findById(this, R.id.img_left_navagation_back);
        btnBack.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.new_title_imagebtn_back), ColorStateList.valueOf(iconColor)));
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(webView.canGoBack()){
                    webView.goBack();
                }else{
                 finish();
                }

            }
        });

        commentNumTV.setTextColor(dialogColor);
        praiseNumTV.setTextColor(dialogColor);

        // Each bottom icon pairs the untinted drawable with a `dialogColor`-tinted copy through
        // `BitmapUtil.addStateDrawable1`, so pressed and normal looks follow the theme.
        Bitmap bitmap5 = BitmapUtil.tintBitmap(BitmapUtil.drawableToBitmap3(getResources().getDrawable(R.drawable.ic_img_detail_bottom_comment_see_nomal)), dialogColor);
        BitmapDrawable drawable5 = new BitmapDrawable(bitmap5);
        commontBtn.setBackgroundDrawable(BitmapUtil.addStateDrawable1(mContext, getResources().getDrawable(R.drawable.ic_img_detail_bottom_comment_see_nomal), drawable5, drawable5, drawable5));

        Bitmap bitmap1 = BitmapUtil.tintBitmap(BitmapUtil.drawableToBitmap3(getResources().getDrawable(R.drawable.ic_img_detail_bottom_dianzan_nomal)), dialogColor);
        BitmapDrawable drawable1 = new BitmapDrawable(bitmap1);
        praiseBtn.setBackgroundDrawable(BitmapUtil.addStateDrawable1(mContext, getResources().getDrawable(R.drawable.ic_img_detail_bottom_dianzan_nomal), drawable1, drawable1, drawable1));


        Bitmap bitmap3 = BitmapUtil.tintBitmap(BitmapUtil.drawableToBitmap3(getResources().getDrawable(R.drawable.ic_img_detail_bottom_share_nomal)), dialogColor);
        BitmapDrawable drawable3 = new BitmapDrawable(bitmap3);
        shareBtn.setBackgroundDrawable(BitmapUtil.addStateDrawable1(mContext, getResources().getDrawable(R.drawable.ic_img_detail_bottom_share_nomal), drawable3, drawable3, drawable3));


        Bitmap bitmap4 = BitmapUtil.tintBitmap(BitmapUtil.drawableToBitmap3(getResources().getDrawable(R.drawable.ic_img_detail_bottom_collect_nomal)), dialogColor);
        BitmapDrawable drawable4 = new BitmapDrawable(bitmap4);
        collectBtn.setBackgroundDrawable(BitmapUtil.addStateDrawable1(mContext, getResources().getDrawable(R.drawable.ic_img_detail_bottom_collect_nomal), drawable4, drawable4, drawable4));
    }

    @Override
    protected void initData() {
        // A locally recorded praise adds one to the passed count. For example, `countPraise` 5
        // shows 6 if this device already praised the article.
        isPrise = PriseProviderManager.getInstance().selectOneNews(newsID + "");
        showPriseBtn(isPrise);
        praiseNumTV.setText((isPrise ? (countPraise + 1) : countPraise) + "");
        // A count of 0 leaves the layout's own text in place.
        if(countComment>0){
            commentNumTV.setText(countComment+"");
        }
        // The first load of `m_url`. The retry tap calls this method again to reload the same
        // address.
        webView.loadUrl(m_url, WebViewUtils.getRefererHeader(webView.getUrl()));

    }
    public void getMalllUrlInfo(){
        // Created lazily because only mall launches build it in `getBundleExtras`.
        if (creditPresenterIml == null) {
            creditPresenterIml = new CreditPresenterIml(this);
            creditPresenterIml.initialized();
        }
        Account account = getAccountInfo();
        // Anonymous users still request the mall address, with an empty uid.
        if (readApp.isLogins && account!= null) {
            creditPresenterIml.getHomeMallUrl(account.getUid()+"","");
        } else {
            creditPresenterIml.getHomeMallUrl("","");
        }
    }
    @Override
    public void getHomeMallUrl(String url) {
        // A blank address is ignored. Otherwise the mall activity is started and the static
        // credits listener installed, so mall actions come back to this activity.
        if (!StringUtils.isBlank(url)) {
            Intent intent = new Intent();
            intent.setClass(this, CreditActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
            initCreditsListener();
        }
    }
    private void initCreditsListener() {
        // Assigned to a static field of `CreditActivity`. Each call replaces the previous
        // listener, and the anonymous class holds a reference to this activity.
        CreditActivity.creditsListener = new CreditActivity.CreditsListener() {
            @Override
            public void onShareClick(WebView webView, String linkUrl, String imageurl, String title, String content) {
                String str = String.format(ReaderApplication.getInstace().getResources().getString(R.string.jfmall_share_desc), ReaderApplication.getInstace().getResources().getString(R.string.app_name));
                ShareAndBusnessUtils.getInstance(mContext).showShare(str, title, "", imageurl, linkUrl,webView);
            }

            @Override
            public void onLoginClick(WebView webView, String u) {
                Loger.i("initCreditsListener", "-initCreditsListener-" + u);
                // Logged-out users go to login with `isMallCredit` and the mall's redirect
                // address. A logged-in user is redirected only under the same bind-phone rule as
                // `gotoCommentActivity`, and otherwise nothing happens.
                if (!readApp.isLogins) {
                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources().getString(R.string.please_login));
                    Intent intent = new Intent(mContext, NewLoginActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isMallCredit", true);
                    bundle.putString("redirect", u);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    return;
                } else {
                    //判断是否开启了绑定手机号码,并判断类型是否手机类型
                    if (getAccountInfo() != null && getAccountInfo().getuType()>0 && StringUtils.isBlank(getAccountInfo().getMobile()) &&
                            HomeInviteCodeWebViewActivity.this.getResources().getString(R.string.isMustBingPhone).equals("1")) {
                        //到绑定手机号码页面
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isBingPhone", true);
                        bundle.putBoolean("isChangePhone", false);
                        intent.putExtras(bundle);
                        intent.setClass(mContext, NewRegisterActivity2.class);
                        startActivity(intent);
                        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.please_bing_phone_msg));
                        return;
                    }
                }
            }

            @Override
            public void onCopyCode(WebView webView, String code) {
                // The code is copied first, and the dialog only confirms it. Neither dialog button
                // has an action attached.
                copy(code, mContext);
                new MaterialDialog.Builder(mContext)
                        .title(getString(R.string.home_quan_title))
                        .content(getString(R.string.home_quan_already_title) + code)
                        .positiveText(getString(R.string.base_yes))
                        .positiveColor(dialogColor)
                        .negativeText(getString(R.string.base_no))
                        .negativeColor(dialogColor)
                        .typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface())
                        .show();
            }
            @Override
            public void onLocalRefresh(WebView webView, String total) {
                // Shows the new points total reported by the mall page and refreshes the user's
                // info from the server.
                ToastUtils.showShort(mContext, getString(R.string.home_jifen_total_title) + total);
                Account account = getAccountInfo();
                if (account != null) {
                    JifenBehaviorService.getInstance().getUserBaseInfo(account.getUid() + "");
                }
            }
        };
    }
    private boolean isColumnPage(String pageUrl) {
        // True when `pageUrl` has the same host as `m_url`, ignoring case; a blank input on either
        // side gives false. For example, any page on the starting site's host passes, and a page
        // on another host does not.
        if (StringUtils.isBlank(pageUrl) || StringUtils.isBlank(m_url)) {
            return false;
        }
        String pageHost = Uri.parse(pageUrl).getHost();
        return pageHost != null && pageHost.equalsIgnoreCase(Uri.parse(m_url).getHost());
    }

    /**
     * 复制内容到剪切板
     *
     * @param copyStr
     */
    public void copy(String copyStr, Context context) {
        // The text is trimmed before copying, so `copyStr` must not be null.
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cmb.setText(copyStr.trim());
    }
    String inviteCode;

    /**
     * 把用户ID、邀请码和用户信息传给网页
     */
    private void loadHtmlActiveAlertDialog() {
        Account accountInfo = getAccountInfo();
        Loger.e("loadHtmlActiveAlertDialog", "loadHtmlActiveAlertDialog : " + accountInfo);

        if (accountInfo != null) {
            // `userID` is filled from the uid on the stored account object.
            accountInfo.userID = accountInfo.getUid() + "";
            Loger.e("newsdetail loadHtmlActiveAlertDialog:", accountInfo.toString());
            int userID = accountInfo.getUid();

            this.inviteCode = accountInfo.inviteCode;
            // A missing invite code, null or the text `"null"`, is sent to the page as an empty
            // string.
            if (inviteCode == null || "null".equalsIgnoreCase(inviteCode)) {
                this.inviteCode = "";
            }
            // Two JavaScript calls are posted to the UI thread in order. The id and invite code
            // are always sent, while the full user info follows only if the page is on the same
            // host as `m_url`.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Loger.e("newsdetail runOnUiThread:", inviteCode + " : " + userID);
                    webView.loadUrl("javascript: userCodeFromClient('" + userID + "','" + inviteCode + "')", WebViewUtils.getRefererHeader(webView.getUrl()));

                }
            });
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Loger.e("newsdetail runOnUiThread:", inviteCode + " : " + userID);
                    if (!isColumnPage(webView.getUrl())) {
                        return;
                    }
                    // The `password` entry from the `user_info` preferences, default `"0"`, is
                    // handed to `Account.getPostUserInfo` to build the user-info string.
                    String jPush_pwd = getSharedPreferences("user_info", MODE_PRIVATE).getString("password", "0");
                    String post_userinfo = Account.getPostUserInfo(accountInfo, jPush_pwd);

                    webView.loadUrl("javascript: postUserInfo('" + post_userinfo + "')", WebViewUtils.getRefererHeader(webView.getUrl()));

                }
            });
        }
    }
    /**
     * @param flag 是否显示
     */
    public void showError(boolean flag) {
        // The error layout and the web container are always shown opposite to each other. In grey
        // mode the error image is desaturated, and that filter is never removed.
        if (flag) {
            layoutError.setVisibility(View.VISIBLE);
            if(themeData.themeGray==1){
                ColorMatrix matrix = new ColorMatrix();
                matrix.setSaturation(0);
                ColorMatrixColorFilter cf = new ColorMatrixColorFilter(matrix);
                // 设置滤镜
                errorIv.setColorFilter(cf);
            }
            flHomeWebviewActivity.setVisibility(View.GONE);
        } else {
            layoutError.setVisibility(View.GONE);
            flHomeWebviewActivity.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same order as the back buttons: web history first,
        // then finishing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }else if (keyCode == KeyEvent.KEYCODE_BACK && !webView.canGoBack()){
            if (isAsk== 1) {
                finish();
            } else {
                finish();
            }

        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void getData(DetailMessageEvent messageEvent) {
        // An event flagged `isNewDetail` pushes the user data into the page. Any other event may
        // redirect to phone binding under the same rule as `gotoCommentActivity`.
        if (messageEvent!=null&&messageEvent.isNewDetail){
            loadHtmlActiveAlertDialog();
        }else if (getAccountInfo()!=null && getAccountInfo().getuType()>0 && StringUtils.isBlank(getAccountInfo().getMobile()) && getResources().getString(R.string.isMustBingPhone).equals("1")){
            //到绑定手机号码页面
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isBingPhone", true);
            bundle.putBoolean("isChangePhone", false);
            intent.putExtras(bundle);
            intent.setClass(mContext, NewRegisterActivity2.class);
            startActivity(intent);
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.please_bing_phone_msg));
        }
    }

    @Override
    protected void onDestroy() {
        // Sends the exit analytics, stops receiving events, then detaches and destroys the web
        // view and nulls it so it is not reused.
        super.onDestroy();
        commitDataBackAnalysis(columnFullName, newsID + "");
        EventBus.getDefault().unregister(this);
        if (flHomeWebviewActivity != null) {
            flHomeWebviewActivity.removeView(webView);
        }
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    /**
     * The presenter status callbacks do nothing here; loading and errors are shown through the web
     * clients instead.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showNetError() {
    }

    @Override
    public void showException(String message) {
    }

    /**
     * Separate from `showError(boolean)`, which is the one driving the error layout.
     */
    @Override
    public void showError(String message) {

    }

    @Override
    protected boolean ActivityIsBackUp() {
        return true;
    }

    /**
     * 需要加载的地址
     */
    private String m_url;
    /**
     * 点赞网络请求地址
     */
    private static String getPriseUrl() {
        // The praise endpoint is the API base with `/event` appended.
        String strUrl = "https://h5.appcloud.example/api" ;
        strUrl+="/event";
        return strUrl;
    }

    /**
     * 点赞网络请求参数
     */
    private static HashMap getPriseMap(String id) {
        // Identifies the article by `id` along with the site `post_sid`. The `type` and
        // `eventType` values are fixed for every praise.
        HashMap<String, String> map = new HashMap<>();
        map.put("sid", ReaderApplication.getInstace().getResources().getString(R.string.post_sid));
        map.put("id", id);
        map.put("type", "0");
        map.put("eventType", "2");
        return map;
    }

    private void commitComment(){
        String content = editAskPlusDetailComment.getText().toString().trim();
        // Blank text is rejected before the question id is checked, and each case shows its own
        // toast.
        if (!StringUtils.isBlank(content)){
            if(qid>0){
                // Without an account, the comment is posted with user id `"-1"` and the generic
                // mobile-user name.
                String userID="-1";
                String userName = getString(R.string.base_mobile_user);
                if (getAccountInfo()!=null){
                    userID=getAccountInfo().getUid()+"";
                    userName=getAccountInfo().getNickName();
                }
                softInputManager.hide();
                // Sent with `sourceType` 4. `Integer.valueOf` requires `articleType` to be
                // numeric; null or other text throws.
                HashMap commintCommentMap = getCommintCommentMap(qid, newsTitle, content, 4, Integer.valueOf(articleType), userID, userName);
                commitCommentPresenterIml.commintComment(commintCommentMap);
            }else {
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.askplus_error));
            }
        }else {
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.no_comment));
        }
    }

    public HashMap getCommintCommentMap(int qid,String topic,String content,int sourceType,int articleType,String userID,String userName) {
        HashMap<String, String> map = new HashMap<>();
        map.put("sid", getResources().getString(R.string.post_sid));
        // The question id goes out as `rootID`, so a comment attaches to the question open when it
        // was written.
        map.put("rootID", qid+"");
        map.put("sourceType", sourceType+"");
        map.put("articleType",articleType+"");
        map.put("topic", topic);
        map.put("content", content);
        map.put("userID", userID);
        map.put("userName", userName);
        return map;
    }

    @Override
    public void isCommitCommentSucess(boolean isSucess, int isReview) {
        // On success the toast depends on `isReview`: 1 selects the `commit_success_noAudit` text,
        // any other value `commit_success`. The page is reloaded and the input cleared. A failure
        // changes nothing.
        if(isSucess){
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), isReview == 1 ? getResources().getString(R.string.commit_success_noAudit) : getResources().getString(R.string.commit_success));
            //如果评论成功需要从新reload刷新web页面
            webView.loadUrl(updateUr, WebViewUtils.getRefererHeader(webView.getUrl()));
            editAskPlusDetailComment.setText("");
        }
    }


    /**
     * A share-result listener whose callbacks are all empty.
     */
    class PlatCallBackListener implements PlatformActionListener {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        }
        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
        }

        @Override
        public void onCancel(Platform platform, int i) {
        }
    }
    /**
     * 是否是问政+页面
     */
    private int isAskPlus;

    /**
     * Applies the same tint rules as `onPageStarted`, and hides the progress bar only at exactly
     * 100.
     */
    private class HomeWebChromeClient extends WebViewCustomChromeClient {

        private HomeWebChromeClient() {
            super(HomeInviteCodeWebViewActivity.this);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // The page title replaces the screen title only when no `columnName` extra was given.
            if (StringUtils.isBlank(thisColumnName)) {
                setTitle(title);
            }
        }
        @Override
        public void onProgressChanged(WebView view, int progress) {
            if (themeData.themeGray == 1) {
                contentInitProgressbar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.one_key_grey)));
            } else if (themeData.themeGray == 0) {
                //设置进度条颜色
                contentInitProgressbar.setProgressTintList(ColorStateList.valueOf(Color.parseColor(themeData.themeColor)));
            }
            if (progress == 100) {
                contentInitProgressbar.setVisibility(View.GONE);
            } else {
                contentInitProgressbar.setVisibility(View.VISIBLE);
            }
        }
    }
}
