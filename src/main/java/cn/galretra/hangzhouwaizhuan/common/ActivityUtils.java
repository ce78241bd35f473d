/*
 * Static helpers that turn one list item, given as a string-to-string map, into Intent extras and
 * open the screen that matches the item's kind. Each method reads fields through MapUtils, puts
 * them in a Bundle, picks the target Activity class and calls startActivity on the given Context.
 * Ad clicks are routed by their contentUrl. Credit-mall links go either through
 * CreditPresenterIml, which answers asynchronously via a CreditView callback, or straight to
 * CreditActivity. Before either launch, initCreditActivity installs a static listener on
 * CreditActivity that captures the caller's context.
 */
package cn.galretra.hangzhouwaizhuan.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.digital.epaper.ui.EpaperNewsDetailService;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeInviteCodeWebViewActivity;
import cn.galretra.hangzhouwaizhuan.jifenMall.CreditActivity;
import cn.galretra.hangzhouwaizhuan.jifenMall.CreditPresenterIml;
import cn.galretra.hangzhouwaizhuan.jifenMall.CreditView;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.ImageViewActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.LinkAndAdvDetailService;
import cn.galretra.hangzhouwaizhuan.newsdetail.LivingListItemDetailActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.LivingPicListItemDetailActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.NewsDetailService;
import cn.galretra.hangzhouwaizhuan.newsdetail.NewsSpecialActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.bean.SeeLiving;
import cn.galretra.hangzhouwaizhuan.sharesdk.ShareAndBusnessUtils;
import cn.galretra.hangzhouwaizhuan.tvcast.ui.TvCastDetailsActivity;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.videoPlayer.ui.VideoDetailsActivity;
import cn.galretra.hangzhouwaizhuan.welcome.beans.ColumnClassifyResponse;

import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.Map;

public class ActivityUtils {
    /**
     * Map key whose value marks an item as an activity: any non-null, non-"null", non-empty value
     * sets isactive in the detail extras.
     */
    private static String activeStartTime = "活动开始时间";
    private static String activeEndTime = "活动结束时间";
    /**
     * Opens the article detail screen; columnId comes from the caller, whereas the ad and video
     * handlers read columnID from the map itself. The map's countDiscuss is stored under
     * countComment, so receivers must read that name.
     */
    public static void dealItemClick(Context context, HashMap<String,String> map,int columnId){
        Intent rr = new Intent();
        Bundle extras = new Bundle();
        extras.putInt("countPraise",  MapUtils.getInteger(map,"countPraise"));
        extras.putInt("countComment",  MapUtils.getInteger(map,"countDiscuss"));
        Loger.e("dealItemClick", MapUtils.getInteger(map,"countDiscuss")+"");

        extras.putInt("news_id",  MapUtils.getInteger(map,"fileID"));
        extras.putString("news_title", MapUtils.getString(map,"title"));
        extras.putString("news_abstract", MapUtils.getString(map,"abstract"));
        extras.putString("columnFullName", MapUtils.getString(map,"columnFullColumn"));

        String pic1URL = MapUtils.getString(map,"pic1");
        // pic1 counts as absent when it is null, the text "null" in any case, or empty. Then
        // imgUrl is stored unchecked, so leftImageUrl may still be null; e.g. pic1 = "NULL" makes
        // imgUrl the image.
        if (pic1URL != null && !"null".equalsIgnoreCase(pic1URL) && !"".equalsIgnoreCase(pic1URL))
        {
            extras.putString("leftImageUrl", pic1URL);
        }else {
            pic1URL = MapUtils.getString(map,"imgUrl");
            extras.putString("leftImageUrl", pic1URL);
        }
        extras.putString("column_url",MapUtils.getString(map,"contentUrl"));
        extras.putInt("discussClosed",MapUtils.getInteger(map,"discussClosed"));
        extras.putInt("column_id",columnId);
        extras.putString("article_version",MapUtils.getString(map,"version"));
        extras.putString("article_audiourl",MapUtils.getString(map,"音频文件"));
        extras.putString("logourl", MapUtils.getString(map,"logourl"));
        String s = MapUtils.getString(map,activeStartTime);
        // isactive is only ever put as 1; when the start time is missing the key is left out of
        // the bundle rather than set to 0, so the receiver falls back to its own default.
        if(s != null){
            if(!"null".equalsIgnoreCase(s)){
                if(s.length() > 0){
                    extras.putInt("isactive", 1);
                }
            }
        }
        rr.putExtras(extras);
        rr.setClass(context, NewsDetailService.NewsDetailActivity.class);
        context.startActivity(rr);
    }
    /**
     * Image-gallery variant: sends ids, text and counts but no image or content URL, and opens
     * ImageViewActivity.
     */
    public static void dealImageItemClick(Context context, HashMap<String,String> map,int columnId){
        Intent rr = new Intent();
        Bundle extras = new Bundle();
        extras.putInt("news_id",  MapUtils.getInteger(map,"fileID"));
        extras.putString("news_title", MapUtils.getString(map,"title"));
        extras.putString("news_abstract", MapUtils.getString(map,"abstract"));
        extras.putInt("countComment",  MapUtils.getInteger(map,"countDiscuss"));
        extras.putInt("countPraise",  MapUtils.getInteger(map,"countPraise"));
        extras.putInt("discussClosed",  MapUtils.getInteger(map,"discussClosed"));
        extras.putInt("column_id",columnId);
        extras.putString("columnFullName", MapUtils.getString(map,"columnFullColumn"));
        rr.putExtras(extras);
        rr.setClass(context, ImageViewActivity.class);
        context.startActivity(rr);
    }
    /**
     * Routing depends on the contentUrl found in the map, not on ad_type; ad_type only picks which
     * id is sent and is forwarded as article_type.
     */
    public static void dealAdItemClick(final Context context, HashMap<String,String> map, String ad_type){
        Intent rr = new Intent();
        Bundle extras = new Bundle();
        extras.putString("news_title", MapUtils.getString(map,"title"));
        extras.putString("news_abstract", MapUtils.getString(map,"abstract"));
        extras.putString("article_type",ad_type);
        extras.putInt("countPraise",  MapUtils.getInteger(map,"countPraise"));
        extras.putInt("countComment",  MapUtils.getInteger(map,"countDiscuss"));
        extras.putString("columnFullName", MapUtils.getString(map,"columnFullColumn"));
        // ad_type must be numeric, because Integer.parseInt throws on anything else. Example: "4"
        // sends fileID and newsLink, while "1" sends advID as news_id.
        if(4 == Integer.parseInt(ad_type)){
            extras.putInt("news_id",  MapUtils.getInteger(map,"fileID"));
            extras.putString("newsLink", MapUtils.getString(map,"contentUrl"));

        }else{
            extras.putInt("news_id",  MapUtils.getInteger(map,"advID"));
        }
        String pic1URL = MapUtils.getString(map,"pic1");
        if (pic1URL != null && !"null".equalsIgnoreCase(pic1URL) && !"".equalsIgnoreCase(pic1URL))
        {
            extras.putString("leftImageUrl", pic1URL);
        }else {
            pic1URL = MapUtils.getString(map,"imgUrl");
            extras.putString("leftImageUrl", pic1URL);
        }

        extras.putInt("discussClosed",  MapUtils.getInteger(map,"discussClosed"));
        // column_id is put only when the map has a columnID key, so it is absent otherwise.
        if(map.containsKey("columnID")){
            extras.putInt("column_id",  MapUtils.getInteger(map,"columnID"));
        }

        // Extras are attached before routing, so every branch that launches rr carries them; the
        // credit-mall detail branch builds its own Intent with only a url.
        rr.putExtras(extras);
        String url = MapUtils.getString(map,"contentUrl");
            // The credit-mall check matches the substring in the URL's original case, while the
            // nested "detail" test below lowercases it first.
            if (url != null && url.toLowerCase() != null && url.contains("duiba")) {
                Account account = ReaderApplication.getInstace().getAccountInfo();

                        if (url.toLowerCase().contains("detail")) {
                            // The presenter reports the resulting mall URL through this callback;
                            // a blank result opens nothing, so the click is silently dropped.
                            CreditView creditView = new CreditView() {

                                @Override
                                public void getHomeMallUrl(String androidToken) {
                                    if(!StringUtils.isBlank(androidToken)){
                                        Intent intent = new Intent();
                                        intent.setClass(context, CreditActivity.class);
                                        intent.putExtra("url", androidToken);
                                        context.startActivity(intent);
                                        initCreditActivity(context);
                                    }
                                }
                            };
                            CreditPresenterIml mPresenterIml = new CreditPresenterIml(creditView);
                            // The uid is sent only when both the login flag is set and an account
                            // object exists; otherwise an empty uid is passed.
                            if(ReaderApplication.getInstace().isLogins && account!=null){
                                mPresenterIml.getHomeMallUrl(account.getUid()+"",url);
                            }else{
                                mPresenterIml.getHomeMallUrl("",url);
                            }

                    } else {
                            // Here only a non-null account is checked, not the login flag. The uid
                            // is appended with "&", which assumes the URL already has a query
                            // string, e.g. "...?a=1" with uid 7 gives "...?a=1&uid=7".
                            if (account != null) {
                                url = url + "&uid=" + account.getUid();
                            }
                            rr.putExtra("url", url);
                            Loger.e("duiba url", url);
                            rr.setClass(context, CreditActivity.class);
                            ActivityUtils.initCreditActivity(context);
                            context.startActivity(rr);
                    }
            }else if(url!= null && !url.equals("")){
                rr.setClass(context, LinkAndAdvDetailService.LinkNewsDetailActivity.class);
                context.startActivity(rr);
        }
        else {
            // Derives the H5 base by stripping the "api/" segment from the configured address, so
            // page paths can be appended to the host root.
            String stand_h5_url = "https://h5.portal.example/api/".replace("api/", "");
            Map<String, String> registerParams = TokenUtils.getRequestHeadersAndParams();
            // Builds a fallback page address from the item id and device id, e.g. fileID 123
            // yields base + "link_detail?newsid=123_xkycs&xky_deviceid=" + the deviceID value from
            // TokenUtils.
            url = stand_h5_url + "link_detail?newsid="+map.get("fileID")+"_xkycs&xky_deviceid="+registerParams.get("deviceID");
            rr.putExtra("url", url);
            rr.setClass(context, LinkAndAdvDetailService.LinkNewsDetailActivity.class);
            context.startActivity(rr);
        }

    }

    /**
     * Replaces the static CreditActivity.creditsListener on every call. The listener holds
     * mContext, so share and login actions use the context of whichever caller ran last.
     */
    public static void initCreditActivity(Context mContext){
        CreditActivity.creditsListener  = new CreditActivity.CreditsListener() {
            @Override
            public void onLocalRefresh(WebView view, String imageUrl) {

            }

            @Override
            public void onShareClick(WebView view, String imageUrl, String imagePath, String targetUrl, String title) {
                // The share text is the jfmall_share_desc format filled with the app name; the
                // target URL and images come from the page callback.
                String text = String.format(ReaderApplication.getInstace().getResources().getString(R.string.jfmall_share_desc),ReaderApplication.getInstace().getResources().getString(R.string.app_name));
                ShareAndBusnessUtils.getInstance(mContext).showShare(text, targetUrl,"", imagePath,imageUrl,null);

            }

            @Override
            public void onLoginClick(WebView view, String redirect) {
                // The login screen opens only when not logged in; it carries isMallCredit=true and
                // the page's redirect value, and a toast asks the user to log in.
                if (!ReaderApplication.getInstace().isLogins) {
                    Intent loginIntent = new Intent(mContext, NewLoginActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isMallCredit", true);
                    bundle.putString("redirect",redirect);
                    loginIntent.putExtras(bundle);
                    mContext.startActivity(loginIntent);
                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources().getString(R.string.please_login));

                }

            }

            @Override
            public void onCopyCode(WebView view, String code) {

            }
        };
    }
    /**
     * Opens the special-topic screen. Unlike the other handlers, fileID and linkID are passed as
     * strings, and column_id defaults to 0 when the map lacks columnID.
     */
    public static void dealSpecial(Context context, HashMap<String,String> map){
        String title = MapUtils.getString(map,"title");
        String columnFullName = MapUtils.getString(map,"columnFullColumn");
        String abstractString = MapUtils.getString(map,"abstract");
        String mlinkid = MapUtils.getString(map,"linkID");
        String fileId = MapUtils.getString(map,"fileID");
        String titleImageUrl =MapUtils.getString(map,"pic1");

        int column_id = 0;
        if(map.containsKey("columnID")){
            column_id =  MapUtils.getInteger(map,"columnID");
        }

        Intent rr = new Intent(context, NewsSpecialActivity.class);//专题

        Bundle extras = new Bundle();
        extras.putString("specialTitle", title);
        extras.putString("abstract",abstractString);
        extras.putString("linkID", mlinkid);
        extras.putString("fileID", fileId);
        extras.putInt("column_id", column_id);
        extras.putString("titleImageUrl", titleImageUrl);
        extras.putString("columnFullName", columnFullName);

        rr.putExtras(extras);
        context.startActivity(rr);
    }
    public static void dealLive(Context context, HashMap<String, String> map) {
        SeeLiving seeLiving = new SeeLiving();
        seeLiving.fileId =  MapUtils.getString(map,"fileID");
        seeLiving.linkID =  MapUtils.getString(map,"linkID");
        seeLiving.title =  MapUtils.getString(map,"title");
        Intent intent;
        // The isLivingShowVideo resource picks the screen: exactly "0" opens the picture list; any
        // other value opens the video list.
        if("0".equalsIgnoreCase(ReaderApplication.getInstace().getResources().getString(R.string.isLivingShowVideo))){
            intent = new Intent(context, LivingPicListItemDetailActivity.class);
        }else{
            intent = new Intent(context, LivingListItemDetailActivity.class);
        }
        Bundle extras = new Bundle();
        // The live item's id, link id and title travel together as one serialized SeeLiving
        // object.
        extras.putSerializable("seeLiving", seeLiving);
        // column_id and discussClosed are put only when their keys exist, so receivers see them as
        // absent, not zero.
        if(map.containsKey("columnID")) {
            extras.putInt("column_id", MapUtils.getInteger(map, "columnID"));
        }
        if(map.containsKey("discussClosed")) {
            extras.putInt("discussClosed", MapUtils.getInteger(map, "discussClosed"));
        }
        // Start time, end time and join count are passed as raw strings through putSerializable,
        // without parsing.
        extras.putSerializable("liveStartTime", MapUtils.getString(map,"直播开始时间"));
        extras.putSerializable("liveEndTime", MapUtils.getString(map,"直播结束时间"));
        extras.putSerializable("liveJoinCount", MapUtils.getString(map,"countClick"));
        extras.putString("columnFullName", MapUtils.getString(map,"columnFullColumn"));
        intent.putExtras(extras);
        context.startActivity(intent);
    }
    /**
     * Opens the Q&A entry in the web-view screen. The fixed article_type "4", isAsk=1 and a column
     * name taken from resources tell that screen what it shows.
     */
    public static void dealAsk(Context context, HashMap<String, String> map) {
        Loger.i("dealAdItemClick","dealAdItemClick-问吧");
        Intent rr = new Intent();
        Bundle extras = new Bundle();
        extras.putString("columnName", ReaderApplication.getInstace().getString(R.string.my_ask_1));
        extras.putInt("news_id",  MapUtils.getInteger(map,"fileID"));
        extras.putString("news_title", MapUtils.getString(map,"title"));
        extras.putString("article_type","4");
        extras.putString("news_abstract", MapUtils.getString(map,"abstract"));
        extras.putInt("countComment",  MapUtils.getInteger(map,"countDiscuss"));
        extras.putInt("discussClosed",  MapUtils.getInteger(map,"discussClosed"));
        extras.putInt("countPraise",  MapUtils.getInteger(map,"countPraise"));
        String pic1URL = MapUtils.getString(map,"pic1");
        if (pic1URL != null && !"null".equalsIgnoreCase(pic1URL) && !"".equalsIgnoreCase(pic1URL))
        {
            extras.putString("leftImageUrl", pic1URL);
        }else {
            pic1URL = MapUtils.getString(map,"imgUrl");
            extras.putString("leftImageUrl", pic1URL);
        }
        extras.putInt("isAsk", 1);
        rr.putExtras(extras);
        rr.setClass(context, HomeInviteCodeWebViewActivity.class);
        context.startActivity(rr);
    }
    public static void dealPaperItemClick(Context context,HashMap<String,String> map){
        Intent rr = new Intent();
        Bundle extras = new Bundle();
        extras.putInt("news_id", MapUtils.getInteger(map,"fileID"));
        // Fixed column id; no column id is read from the map here, and the abstract is always sent
        // empty.
        extras.putInt("column_id", 999999999);
        extras.putString("news_title", MapUtils.getString(map,"title"));
        extras.putString("column_url", MapUtils.getString(map,"contentUrl"));
        extras.putString("article_version", MapUtils.getString(map,"version"));
        extras.putString("news_abstract", "");
        extras.putString("columnFullName", MapUtils.getString(map,"columnFullColumn"));
        rr.putExtras(extras);
        rr.setClass(context, EpaperNewsDetailService.EpapaerNewsDetailActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets this start even when context is not an Activity, for example
        // the application context.
        rr.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(rr);
    }
    public static void dealVideoItemClick(Context context, HashMap<String,String> map){
        // A boolean resource picks between the dedicated video screen and the plain article detail
        // screen.
        if(context.getResources().getBoolean(R.bool.isUseNewOriginalVideDetails)){
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("news_id",  MapUtils.getInteger(map,"fileID"));
            bundle.putInt("countComment",  MapUtils.getInteger(map,"countDiscuss"));
            bundle.putInt("countPraise",  MapUtils.getInteger(map,"linkID"));
            bundle.putInt("column_id", MapUtils.getInteger(map,"columnID"));
            bundle.putString("article_type",  MapUtils.getString(map,"articleType"));
            bundle.putString("news_title",  MapUtils.getString(map,"title"));
            bundle.putString("liveVidoUrl",  MapUtils.getString(map,"videoUrl"));
            bundle.putString("countClick",  MapUtils.getString(map,"countClick"));
            bundle.putString("publishTime",  MapUtils.getString(map,"publishTime"));
            bundle.putString("countPraise",  MapUtils.getString(map,"countPraise"));
            bundle.putString("pic1",  MapUtils.getString(map,"pic1"));
            // currentPos is forwarded as a string straight from the map.
            bundle.putString("currentPos",  MapUtils.getString(map,"currentPos"));
            intent.putExtras(bundle);
            intent.setClass(context, VideoDetailsActivity.class);
            context.startActivity(intent);
        }else{
            // Fallback path: the same extras as dealItemClick, except that column_id is read from
            // the map's columnID instead of a parameter.
            Intent rr = new Intent();
            Bundle extras = new Bundle();
            extras.putInt("countPraise",  MapUtils.getInteger(map,"countPraise"));
            extras.putInt("countComment",  MapUtils.getInteger(map,"countDiscuss"));
            Loger.e("dealItemClick", MapUtils.getInteger(map,"countDiscuss")+"");

            extras.putInt("news_id",  MapUtils.getInteger(map,"fileID"));
            extras.putString("news_title", MapUtils.getString(map,"title"));
            extras.putString("news_abstract", MapUtils.getString(map,"abstract"));
            extras.putString("columnFullName", MapUtils.getString(map,"columnFullColumn"));

            String pic1URL = MapUtils.getString(map,"pic1");
            if (pic1URL != null && !"null".equalsIgnoreCase(pic1URL) && !"".equalsIgnoreCase(pic1URL))
            {
                extras.putString("leftImageUrl", pic1URL);
            }else {
                pic1URL = MapUtils.getString(map,"imgUrl");
                extras.putString("leftImageUrl", pic1URL);
            }
            extras.putString("column_url",MapUtils.getString(map,"contentUrl"));
            extras.putInt("discussClosed",MapUtils.getInteger(map,"discussClosed"));
            extras.putInt("column_id",MapUtils.getInteger(map,"columnID"));
            extras.putString("article_version",MapUtils.getString(map,"version"));
            extras.putString("article_audiourl",MapUtils.getString(map,"音频文件"));
            extras.putString("logourl", MapUtils.getString(map,"logourl"));

            String s = MapUtils.getString(map,activeStartTime);
            if(s != null){
                if(!"null".equalsIgnoreCase(s)){
                    if(s.length() > 0){
                        extras.putInt("isactive", 1);
                    }
                }
            }
            rr.putExtras(extras);
            rr.setClass(context, NewsDetailService.NewsDetailActivity.class);
            context.startActivity(rr);
        }
    }

    public static void tvcastItemClick(Context context, ColumnClassifyResponse.ColumnBean clumnBean) {
        Intent intent = new Intent();
        Bundle bundle=new Bundle();
        // The whole column bean is handed over as one Serializable under "column", so
        // TvCastDetailsActivity reads everything from that object.
        bundle.putSerializable("column", clumnBean);
        intent.putExtras(bundle);
        intent.setClass(context, TvCastDetailsActivity.class);
        context.startActivity(intent);
    }
}
