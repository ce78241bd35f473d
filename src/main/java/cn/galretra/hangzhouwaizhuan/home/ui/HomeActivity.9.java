package cn.galretra.hangzhouwaizhuan.home.ui;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.common.ActivityUtils;
import cn.galretra.hangzhouwaizhuan.common.AppDateCommon;
import cn.galretra.hangzhouwaizhuan.common.JifenBehaviorService;
import cn.galretra.hangzhouwaizhuan.common.MapUtils;
import cn.galretra.hangzhouwaizhuan.common.MessageEvent;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.epaper.ui.EpaperFragment;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.home.presenter.HomePresenterIml;
import cn.galretra.hangzhouwaizhuan.home.view.HomeView;
import cn.galretra.hangzhouwaizhuan.home.view.LocationViewK;
import cn.galretra.hangzhouwaizhuan.jifenMall.CreditActivity;
import cn.galretra.hangzhouwaizhuan.jifenMall.CreditPresenterIml;
import cn.galretra.hangzhouwaizhuan.jifenMall.CreditView;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.newsAnalytics.NewsAnalyticsUtils;
import cn.galretra.hangzhouwaizhuan.newsdetail.LinkAndAdvDetailService;
import cn.galretra.hangzhouwaizhuan.newsdetail.LinkWebViewActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.NewsDetailService;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.view.DragGridView;
import cn.galretra.hangzhouwaizhuan.welcome.beans.ConfigResponse;
import cn.galretra.hangzhouwaizhuan.welcome.model.WelcomeService;
import cn.galretra.hangzhouwaizhuan.widget.materialdialogs.DialogAction;
import cn.galretra.hangzhouwaizhuan.widget.materialdialogs.MaterialDialog;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.RecordFlagUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.PictureFileUtils;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity implements
        View.OnClickListener, CreditView,
        NavigationDrawerFragment.NavigationDrawerCallbacks,
        DragGridView.OnDragGridViewItemClickListener,HomeView,LocationViewK {
    public int currentIndex = 0;
    ImageView rlLeftNavagationMenu;
    private HomePresenterIml homePresenterIml;
    private boolean isHasAdArticalContent = false;
    private ConfigResponse.AdvEntity adArticalContent;
    public Account account = null;
    private String leftOrTab="0";
    private CreditPresenterIml creditPresenterIml;

    /**
     * E-paper fragments keyed by column id, looked up with EpaperColumnId.
     */
    private HashMap<String, EpaperFragment> epapersColumnsArrayList = new HashMap<>();
    private ImageView  left_drawer_red_dot;
    /**
     * Builds the navigation intent for adArticalContent, which must be non-null. Type 0 opens
     * internal content and type 4 opens an ad page. Any other type returns an intent with no
     * target class.
     */
    private Intent getActivityIntentAd(){
        Intent intent = new Intent();
        Bundle bundle=new Bundle();
        int type=adArticalContent.getType();
        String finalUrl = adArticalContent.getContentUrl();
        HashMap<String, String> urlParamsMap = StringUtils.getUrlParamsMap(finalUrl);
        if (type == 0) {//直接打开内部文章
            bundle.putString("news_title", adArticalContent.getTitle());
            bundle.putString("article_type", String.valueOf(8));
            bundle.putInt("news_id", adArticalContent.getAdvID());
            bundle.putString("leftImageUrl", adArticalContent.getImgUrl());
            bundle.putInt("discussClosed", 0);
            intent.putExtras(bundle);
            // Links to the points mall go to CreditActivity. "&uid=" is appended only when an
            // account exists.
            if (finalUrl != null && finalUrl.toLowerCase().contains("duiba")) {
                Account account = getAccountInfo();
                String url2 = adArticalContent.getContentUrl();
                if (account != null) {
                    url2 += "&uid=" + account.getUid();
                }
                intent.putExtra("url",url2);
                Loger.e("duiba url", url2);
                initCreditsListener();
                intent.setClass(HomeActivity.this, CreditActivity.class);
                return intent;
            }else if( finalUrl!= null && (finalUrl.toLowerCase().contains("news_detail")||finalUrl.toLowerCase().contains("special_detail")||finalUrl.toLowerCase().contains("live_detail")||finalUrl.toLowerCase().contains("link_detail"))){//newsdetail文章类型跳转
                int  aid =0;
                if (!StringUtils.isBlank(urlParamsMap.get("aid"))){
                    aid= MapUtils.getInteger(urlParamsMap, "aid");
                }else if (!StringUtils.isBlank(urlParamsMap.get("newsid"))){
                    try {
                        aid = Integer.valueOf(MapUtils.getString(urlParamsMap, "newsid").split("_")[0]);
                    } catch (Exception e) {
                        aid = 0;
                    }
                }
                if (aid == 0) {//aid等于零直接跳网页
                    intent.setClass(this, LinkAndAdvDetailService.LinkNewsDetailActivity.class);
                }
                final int aidFinal = aid;
                // The article type is only known from the server, so the screen to open is picked
                // in onSuccess. A news_detail link opens the video screen for "2", the image
                // screen for "1", and the plain article screen otherwise.
                BaseService.getInstance().simpleGetRequest(NewsDetailService.getNewsSimpleUrl(aidFinal), new CallBackListener<String>() {
                    @Override
                    public void onStart() {
                        Loger.i("homead", "获取文章类型Start");
                    }

                    @Override
                    public void onSuccess(String data) {

                        @SuppressWarnings("unchecked")
                        HashMap<String, Object> rootMap = JSON.parseObject(data, HashMap.class);
                        if (rootMap != null) {
                            if (rootMap != null && rootMap.containsKey("articleType")) {
                                String articleType = MapUtils.getString(rootMap, "articleType");
                                // news_detail is checked before the other kinds, so a URL
                                // containing several of these names is handled as news_detail.
                                if (finalUrl.contains("news_detail")) {
                                    if (articleType.equalsIgnoreCase("2")) {
                                        ActivityUtils.dealVideoItemClick(mContext,rootMap);
                                    } else if (articleType.equalsIgnoreCase("1")) {
                                        ActivityUtils.dealImageItemClick(mContext,rootMap,0);
                                    } else {
                                        ActivityUtils.dealItemClick(mContext,rootMap,0);
                                    }
                                } else if (finalUrl.contains("special_detail")) {
                                    ActivityUtils.dealSpecial(mContext,rootMap);
                                } else if(finalUrl.contains("link_detail")) {
                                    ActivityUtils.dealAdItemClick(mContext,rootMap, articleType);
                                } else if(finalUrl.contains("live_detail")) {
                                    ActivityUtils.dealLive(mContext,rootMap);
                                }
                            }

                        }
                    }
                    @Override
                    public void onFail(String msg) {

                    }
                });
                // Detail links open from the request callback instead, so the caller gets null
                // here and must not start an activity with it. If the request fails, nothing
                // opens.
                return null;
            }
            // Type-0 links that are neither mall nor detail links open in LinkNewsDetailActivity
            // with the bundle above.
            intent.setClass(this, LinkAndAdvDetailService.LinkNewsDetailActivity.class);
        } else if(type==4){//跳转广告
            Loger.i(TAG_LOG,TAG_LOG+"-isHasAdArticalContent-1");
            bundle.putBoolean("isHasAdArticalContent",isHasAdArticalContent);
            bundle.putInt("fileId",adArticalContent.getAdvID());
            bundle.putString("title",adArticalContent.getTitle());
            bundle.putString("url",adArticalContent.getContentUrl());
            bundle.putString("shareUrl",adArticalContent.getContentUrl());
            intent.putExtras(bundle);
            if (adArticalContent.getContentUrl() != null && adArticalContent.getContentUrl().toLowerCase()!=null && adArticalContent.getContentUrl().toLowerCase().contains("duiba")) {
                Account account = getAccountInfo();
                String url2 = adArticalContent.getContentUrl();
                if (account != null) {
                    url2 += "&uid=" + account.getUid();
                }
                intent.putExtra("url",url2);
                Loger.e("duiba url", url2);
                intent.setClass(HomeActivity.this, CreditActivity.class);
                initCreditsListener();
                return intent;
            }else if( finalUrl!= null && (finalUrl.toLowerCase().contains("news_detail")||finalUrl.toLowerCase().contains("special_detail")||finalUrl.toLowerCase().contains("live_detail")||finalUrl.toLowerCase().contains("link_detail"))){//newsdetail文章类型跳转
                int  aid =0;
                if (!StringUtils.isBlank(urlParamsMap.get("aid"))){
                    aid= MapUtils.getInteger(urlParamsMap, "aid");
                }else if (!StringUtils.isBlank(urlParamsMap.get("newsid"))){
                    try {
                        aid = Integer.valueOf(MapUtils.getString(urlParamsMap, "newsid").split("_")[0]);
                    } catch (Exception e) {
                        aid = 0;
                    }
                }
                if (aid == 0) {//aid等于零直接跳网页
                    intent.setClass(this, LinkAndAdvDetailService.LinkNewsDetailActivity.class);
                }
                final int aidFinal = aid;
                BaseService.getInstance().simpleGetRequest(NewsDetailService.getNewsSimpleUrl(aidFinal), new CallBackListener<String>() {
                    @Override
                    public void onStart() {
                        Loger.i("homead", "获取文章类型Start");
                    }

                    @Override
                    public void onSuccess(String data) {

                        @SuppressWarnings("unchecked")
                        HashMap<String, Object> rootMap = JSON.parseObject(data, HashMap.class);
                        if (rootMap != null) {
                            if (rootMap != null && rootMap.containsKey("articleType")) {
                                String articleType = MapUtils.getString(rootMap, "articleType");
                                if (finalUrl.contains("news_detail")) {
                                    if (articleType.equalsIgnoreCase("2")) {
                                        ActivityUtils.dealVideoItemClick(mContext,rootMap);
                                    } else if (articleType.equalsIgnoreCase("1")) {
                                        ActivityUtils.dealImageItemClick(mContext,rootMap,0);
                                    } else {
                                        ActivityUtils.dealItemClick(mContext,rootMap,0);
                                    }
                                } else if (finalUrl.contains("special_detail")) {
                                    ActivityUtils.dealSpecial(mContext,rootMap);
                                } else if(finalUrl.contains("link_detail")) {
                                    ActivityUtils.dealAdItemClick(mContext,rootMap, articleType);
                                } else if(finalUrl.contains("live_detail")) {
                                    ActivityUtils.dealLive(mContext,rootMap);
                                }
                            }
                        }
                    }
                    @Override
                    public void onFail(String msg) {

                    }
                });
                return null;
            }
            // Type-4 links that are neither mall nor detail links open in LinkWebViewActivity.
            intent.setClass(this, LinkWebViewActivity.class);

        }
        return intent;
    }

    public NavigationDrawerFragment mNavigationDrawerFragment;
    int dialogColor;//dialog颜色
    private boolean isLocationSuccess = false;
    private boolean showDotStarted=false;
    private String EpaperColumnId="0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        // Registering also delivers any sticky events already posted. It is paired with unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
        if(getResources().getBoolean(R.bool.use_news_analytics)){
            NewsAnalyticsUtils.getInstance(mContext).getIPAddress();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(homePresenterIml!=null){
            homePresenterIml.detachView();
        }
        if(!isDestroyed()){
            WelcomeService.getInstance().detachView();
        }
        // Application-wide location state is reset so the next home screen starts without a
        // selected location.
        isLocationSuccess=false;
        ReaderApplication.homeCurrentLocationId=0;
        ReaderApplication.homeLocationColumn=null;
        RecordFlagUtils.getInstance();
        RecordFlagUtils.releaseInstance();
        WelcomeService.getInstance().detachView();
        PictureFileUtils.deleteCacheDirFile(this, 1);
        PictureFileUtils.deleteCacheDirFile(this, 2);
        // This matches the register call in onCreate, so events are not delivered to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    private void setLoginInfo(){
        account= getAccountInfo();
        // An account counts as logged in only if it exists, reports success and has a non-blank
        // nickname. Otherwise the login flag and the cached "login" entry are cleared.
        if(account!=null&&account.isSuccess()&&!StringUtils.isBlank(account.getNickName())){
            readApp.isLogins=true;
            if(account.isIsThirdPartyLogin()) {
                readApp.isLoginOthers = true;
            }
            if (ReaderApplication.getInstace().isLogins&&account!=null ) {
                Loger.i(TAG_LOG,TAG_LOG+"-JifenBehaviorService-login");
                JifenBehaviorService.getInstance().CommitJiFenUserBehavior("2", ""+account.getUid() );
            }
            // This is posted sticky so subscribers that register later still receive the current
            // account.
            EventBus.getDefault().postSticky(new MessageEvent.LoginInfoMessageEvent(account));
        }else{

            readApp.isLogins=false;
            mCache.remove("login");
        }
    }

    /*****************Eventbus-mainthread*******************/
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshLoginInfo(MessageEvent.LoginInfoMessageEvent event) {
        Loger.i(TAG_LOG,TAG_LOG+"-refreshLoginInfo-"+event.account.getNickName());
        if (readApp.isLogins) {
            mNavigationDrawerFragment.refreshLoginInfo(event.account);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void loginout(MessageEvent.LoginOutInfoMessageEvent event) {
        // The drawer is always told to log out. The cache and red-dot cleanup below runs only when
        // the login flag is already false.
        mNavigationDrawerFragment.loginOut();
        if (readApp.isLogins==false ) {
            mCache.remove("login");
            mCache.remove("userphoto.png");
            mNavigationDrawerFragment.refreshLoginInfo(null);
            showDotStarted=false;
            if(leftOrTab.equals("0")){
                mNavigationDrawerFragment.refreshLeftListData(null);
                // The e-paper fragment for the current column id, if present, drops its red dot.
                if(epapersColumnsArrayList.size()>0&&epapersColumnsArrayList.get(EpaperColumnId)!=null){
                    epapersColumnsArrayList.get(EpaperColumnId).closeRedDot(true);
                }

            }
            // Passing null rebuilds the bottom tabs with no red dots.
            initBottomTabAndRedDot(AppDateCommon.getInstance().parentColumns,currentIndex,null);

            if(left_drawer_red_dot!=null){
                left_drawer_red_dot.setVisibility(View.GONE);
            }
        }
    }
    //得到积分成功
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getUserJiFenScore(MessageEvent.JiFenMessageEvent event) {
        Account account = getAccountInfo();
        // A positive addScore adds to the cached score, and a non-negative sumScore then replaces
        // it. With a cached 10, addScore 5 and sumScore 30 the result is 30. With sumScore -1 it
        // is 15.
        if (event.addScore > 0) {
            account.setScores(account.getScores()+event.addScore);
        }
        if (event.sumScore >= 0) {
            account.setScores(event.sumScore);
        }
        if (event.inviteNum > 0) {
            account.setInviteNum(event.inviteNum);
        }
        if (event != null ) {
            account.setFaceUrl(event.faceUrl);
            account.setAddress(event.address);
            account.setFaceUrl(event.faceUrl);
        }
        //写入缓存
        updateAccountInfo(new Gson().toJson(account));
        //刷新侧边界面
        mNavigationDrawerFragment.isGetingUserInfo = false;
        int modifyScroes = account.getScores();
        mNavigationDrawerFragment.tvUserScore.setText(modifyScroes + mContext.getResources().getString(R.string.scoreMallUnit));
        if(StringUtils.isBlank(account.getNickName())) {
            // With no nickname, the app name plus the last 6 characters of the mobile number are
            // shown. For example, 13800001234 gives the app name followed by 001234. The mobile
            // number must have at least 6 characters here.
            mNavigationDrawerFragment.titleNicknameLeft.setText(getString(R.string.app_name) + account.getMobile().substring(account.getMobile().length() - 6, account.getMobile().length()));
        }else {
            mNavigationDrawerFragment.titleNicknameLeft.setText(account.getNickName());
        }
        Glide.with(mContext).load(account.getFaceUrl())
                .placeholder(R.drawable.me_icon_head)
                .into(mNavigationDrawerFragment.loginHeadLeft);
        if(event.interactionEntity!=null){
            mNavigationDrawerFragment.refreshLeftListData(event.interactionEntity);
            // A tipoffReply of 1 turns on the bottom-tab dot, and the drawer-menu dot only while
            // the menu icon is visible. Any other value clears both.
            if(event.interactionEntity.getTipoffReply()==1){
               showDotStarted=true;
               initBottomTabAndRedDot(AppDateCommon.getInstance().parentColumns,currentIndex,event.interactionEntity);
                if (rlLeftNavagationMenu != null && rlLeftNavagationMenu.getVisibility() == View.VISIBLE) {
                    if (left_drawer_red_dot != null) {
                        left_drawer_red_dot.setVisibility(View.VISIBLE);
                    }
                }
            }else{
                showDotStarted=false;
                initBottomTabAndRedDot(AppDateCommon.getInstance().parentColumns,currentIndex,null);
                if (left_drawer_red_dot != null) {
                    left_drawer_red_dot.setVisibility(View.GONE);
                }
            }
        }else{
            mNavigationDrawerFragment.refreshLeftListData(null);
        }
        // The event is sticky, so it is removed once applied; otherwise it would be delivered
        // again on the next registration and the score would be added twice.
        EventBus.getDefault().removeStickyEvent(event);
    }

    public void getMalllUrlInfo() {
        account = getAccountInfo();
        // The uid is sent only when logged in with an account. Otherwise the mall URL is requested
        // with an empty uid.
        if (readApp.isLogins&&account!=null) {
            creditPresenterIml.getHomeMallUrl(account.getUid() + "", "");
        }else {
            creditPresenterIml.getHomeMallUrl("", "");

        }
    }
    @Override
    public void getHomeMallUrl(String mallUrl) {
        // A blank mall URL opens nothing.
        if (!StringUtils.isBlank(mallUrl)) {
            Intent intent = new Intent();
            intent.setClass(HomeActivity.this, CreditActivity.class);
            intent.putExtra("url", mallUrl);
            startActivity(intent);
            initCreditsListener();
        }
    }

    /**
     * 退出第三方登录，弹出确定取消提示
     */
    public void logoutThirdAccount() {
        new MaterialDialog.Builder(this)
                .content(getString(R.string.home_exit_third_login))
                .positiveText(getString(R.string.base_sure)).positiveColor(dialogColor)
                .negativeText(getString(R.string.base_cancle)).negativeColor(dialogColor)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        readApp.isLoginOthers = false;
                        mCache.remove("login");
                        EventBus.getDefault().postSticky(new MessageEvent.JiFenMallLoginMessageEvent(true));
                        readApp.isLogins=false;
                        // isLogins is cleared before this post because a MAIN-mode subscriber
                        // posted to from the main thread runs at once, so loginout() must already
                        // see isLogins == false to run its cleanup.
                        EventBus.getDefault().postSticky(new MessageEvent.LoginOutInfoMessageEvent("LoginOut"));
                    }
                })
                .typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface())
                .show();
    }
}
