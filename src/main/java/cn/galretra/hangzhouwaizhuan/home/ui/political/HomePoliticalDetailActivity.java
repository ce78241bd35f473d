/*
 * Presents one column, received in the extras, as a detail page: a header with its name,
 * description and picture, then two tabs that switch between a paged article list and an HTML
 * introduction in a WebView. setContentView picks the accent colour dialogColor, which initView
 * uses for the tabs and initData for the list, and initData then issues the first list request. On
 * a first or refresh load the first returned record is held as politicalInfo, and its contentUrl
 * is what the introduction tab fetches until one fetch succeeds. Rotation moves the adapter's
 * video player between the list and the full-screen video_layout.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.political;

import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.NewsListBaseActivity;
import cn.galretra.hangzhouwaizhuan.bean.ExchangeColumnBean;
import cn.galretra.hangzhouwaizhuan.bean.NewColumn;
import cn.galretra.hangzhouwaizhuan.common.FileUtils;
import cn.galretra.hangzhouwaizhuan.common.ReaderHelper;
import cn.galretra.hangzhouwaizhuan.common.WebViewCustomClient;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.home.ui.adapter.NewsAdapter;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.DisplayUtil;
import cn.galretra.hangzhouwaizhuan.util.StatusBarUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.widget.JustifyTextView;
import cn.galretra.hangzhouwaizhuan.widget.ListViewOfNews;

import com.bravizo.model.widget.AliyunScreenMode;
import com.bravizo.model.widget.AliyunVodPlayerView;
import com.bumptech.glide.Glide;
import com.galvovex.newaircloudCommon.util.ColorFilterUtils;
import com.galvovex.newaircloudCommon.util.Loger;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.json.JSONObject;

public class HomePoliticalDetailActivity extends NewsListBaseActivity implements NewsListBaseActivity.ListViewOperationInterface {

    /**
     * Rows shown by newsAdapter; after a first or refresh load it holds every returned record
     * except the first, which is kept in politicalInfo.
     */
    private ArrayList<HashMap<String, String>> politicalArrayList = new ArrayList<HashMap<String, String>>();
    /**
     * Introduction record taken from the first record of the latest first or refresh load. Its
     * abstract fills the header text and its contentUrl is fetched for the introduction tab; while
     * it is empty that tab fetches nothing.
     */
    private HashMap<String, String> politicalInfo = new HashMap<>();
    private NewsAdapter newsAdapter;
    private NewColumn parentColumn;
    /**
     * Paging cursor sent with every list request: the fileID of the last record received and the
     * row count so far. onMyRefresh resets both to 0.
     */
    private int theLastFileID = 0;
    private int theRowNumber = 0;
    private boolean isPoliticalInfoGet;//是否获取过政务详情介绍
    /**
     * Accent colour chosen in setContentView from themeData; used for the selected tab, the
     * loading bar tint and the list's loading colour.
     */
    private int dialogColor;
    /**
     * Style of whichever tab is selected, filled with dialogColor; lgd is the unselected style,
     * white with a selector_press border, and onClick swaps the two between the tabs.
     */
    GradientDrawable rgd = new GradientDrawable(); //选中
    GradientDrawable lgd = new GradientDrawable();
    /**
     * Shared application object; setContentView may write themeGray back into it, and every other
     * reader of that object sees the change.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;

    LinearLayout llPoliticalView;
    ImageView imgHomePoliticalItemHead;
    TextView tvPoliticalDetailName;
    JustifyTextView tvPoliticalDetailDesTop;
    TextView tvPoliticalDetailJop;
    TextView tvShowPoliticalAboutNewslit;
    TextView tvShowPoliticalDetailDes;
    ListViewOfNews lvHomePoliticalDetailNewlist;
    WebView webviewPoliticalDetailDesBottom;
    ImageView imgSpecialBack;
    ImageView imgSpecialShare;
    MaterialProgressBar contentInitProgressbar;
    View vPoliticalContent;

    /**
     * 视频播放
     */
    RelativeLayout video_layout;
    FrameLayout frame_layout;
    RelativeLayout relative_layout;

    //全屏的播放器
    private AliyunVodPlayerView FullScreePlayer;

    /**
     * Placeholder shown while Glide loads the column picture: a cached file when one applies,
     * otherwise the bundled head drawable.
     */
    private Drawable drawable34;


    @Override
    protected void getBundleExtras(Bundle extras) {
        // parentColumn feeds every later step: the header texts, the adapter's column, and the
        // column id in each list request.
        parentColumn = (NewColumn) extras.getSerializable("political_column");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.home_political_detail_activity;
    }

    @Override
    protected String ActivityTitle() {
        return null;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        // The platform's status bar height sizes the spacer vPoliticalContent under the
        // transparent status bar; if the resource id is not found the spacer keeps its layout
        // height.
        int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android"); //获取status_bar_height资源的ID
        if (statusBarHeightId > 0) {
            //获取status_bar_height资源的值
            int statusBarHeight = getResources().getDimensionPixelSize(statusBarHeightId);
            DisplayUtil.setLayoutHeight(vPoliticalContent, statusBarHeight);
        }
        // themeGray 0 means use themeColor, but a blank themeColor cannot go through
        // Color.parseColor, so it is changed to 2. Example: themeGray 0 with a blank themeColor
        // leaves themeGray 2 and dialogColor R.color.theme_color.
        if (themeData.themeGray == 0 && StringUtils.isBlank(themeData.themeColor)) {
            themeData.themeGray = 2;
        }
        // 1 selects the grey scheme, 0 the custom themeColor, and any other value the app's
        // theme_color.
        if (themeData.themeGray == 1) {
            dialogColor = getResources().getColor(R.color.one_key_grey);
        } else if (themeData.themeGray == 0) {
            dialogColor = Color.parseColor(themeData.themeColor);
        } else {
            dialogColor = getResources().getColor(R.color.theme_color);
        }
    }

    @Override
    protected boolean isHideNavigation() {
        return false;
    }

    @Override
    protected boolean ActivityIsBackUp() {
        return false;
    }

    @Override
    protected boolean isRefreshData() {
        return true;
    }

    @Override
    protected boolean isGetBootomData() {
        return true;
    }

    @Override
    public void leftMoveEvent() {
    }

    @Override
    public void rightMoveEvent() {
    }

    @Override
    protected void initView() {
        // The header stays hidden until a successful list response makes it visible.
        llPoliticalView.setVisibility(View.GONE);
        tvPoliticalDetailName.setText(parentColumn.columnName);
        tvPoliticalDetailJop.setText(parentColumn.description);
        if (!StringUtils.isBlank(parentColumn.imgUrl)) {
            imgHomePoliticalItemHead.setVisibility(View.VISIBLE);
            // The cached placeholder file is used only when a placeholder image is configured and
            // the file exists; if either check fails, the drawable resource is used instead.
            if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md34.png").exists()) {
                Bitmap bitmap34 = BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md34.png");
                drawable34 = new BitmapDrawable(bitmap34);
            } else {
                drawable34 = mContext.getResources().getDrawable(R.drawable.new_home_political_head);
            }
            Glide.with(mContext).load(parentColumn.imgUrl).centerCrop().placeholder(drawable34).into(imgHomePoliticalItemHead);
            // In the grey scheme the picture is also drawn in greyscale.
            if (themeData.themeGray == 1) {
                ColorFilterUtils.setImageView2Gray(imgHomePoliticalItemHead);
            }
        } else {
            imgHomePoliticalItemHead.setVisibility(View.GONE);
        }

        // Radius 15 and stroke 1 are in pixels; the selected style's border has the same colour as
        // its fill, so it shows no separate outline.
        rgd.setColor(dialogColor);
        rgd.setCornerRadius(15);
        rgd.setStroke(1, dialogColor);

        lgd.setColor(getResources().getColor(R.color.white));
        lgd.setCornerRadius(15);
        lgd.setStroke(1, getResources().getColor(R.color.selector_press));


        // The list tab starts selected, the same state onClick sets for
        // tv_show_political_about_newslit.
        tvShowPoliticalAboutNewslit.setBackgroundDrawable(rgd);
        tvShowPoliticalAboutNewslit.setTextColor(getResources().getColor(R.color.white));
        tvShowPoliticalDetailDes.setBackgroundDrawable(lgd);
        tvShowPoliticalDetailDes.setTextColor(getResources().getColor(R.color.selector_home_political_btn_textcolor));
        tvShowPoliticalAboutNewslit.setSelected(true);
        tvShowPoliticalDetailDes.setSelected(false);

    }

    @Override
    protected void initData() {
        // Registers this activity as the list's ListViewOperationInterface, whose onMyRefresh and
        // onMyGetBootom below reload or extend the list.
        setListView(lvHomePoliticalDetailNewlist, this);
        lvHomePoliticalDetailNewlist.setLoadingColor(dialogColor);
        newsAdapter = new NewsAdapter(mContext, politicalArrayList, 0, ExchangeColumnBean.exchangeNewColumn(parentColumn));
        lvHomePoliticalDetailNewlist.setAdapter(newsAdapter);
        lvHomePoliticalDetailNewlist.setVisibility(View.VISIBLE);
        // isFirst makes the first response replace the rows and take its first record as
        // politicalInfo instead of appending.
        isFirst = true;
        showPoliticalDetailNewList();
        // Consuming every long click keeps the WebView from running its own long-press handling.
        webviewPoliticalDetailDesBottom.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // Returning true keeps links inside the introduction from navigating the WebView away from
        // the loaded HTML.
        webviewPoliticalDetailDesBottom.setWebViewClient(new WebViewCustomClient(mContext) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                return true;
            }
        });
    }

    @Override
    protected void onPause() {
        // Only a video the adapter reports as playing is stopped; nothing happens otherwise.
        super.onPause();
        //当前Activity退出,关闭正在播放的视频
        if (null != newsAdapter && newsAdapter.isCurVideoPlaying()) {//如果是当前子元素播放的视频,则停止播放
            newsAdapter.stopLastPlayer();//停止播放
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unlike onPause, the adapter's player is stopped regardless of state, and the player kept
        // from a landscape switch is destroyed and dropped.
        if (null != newsAdapter) {
            newsAdapter.stopLastPlayer();//停止播放
        }

        //全屏的播放器
        if (null != FullScreePlayer) {
            FullScreePlayer.onDestroy();
            FullScreePlayer = null;
        }
    }

    @Override
    public void onMyRefresh() {
        // Resetting the cursor to 0 makes the request start again from the first page.
        theLastFileID = 0;
        theRowNumber = 0;
        showPoliticalDetailNewList();
    }

    @Override
    public void onMyGetBootom() {
        // Keeps the cursor from the previous response, so the request continues after the last
        // fileID received.
        showPoliticalDetailNewList();
    }

    private void showPoliticalDetailNewList() {
        BaseService.getInstance().getArticlesDyRequest(String.valueOf(parentColumn.columnID), theLastFileID, theRowNumber, new CallBackListener<String>() {
            @Override
            public void onStart() {
                contentInitProgressbar.setProgressTintList(ColorStateList.valueOf(dialogColor));
                contentInitProgressbar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(String s) {
                // The reply is repackaged into the map that ReaderHelper.getColumnArticalsList
                // reads: the raw list string under articles, with version 0 and hasMore true. A
                // blank reply, one without list, or a parse error leaves the map empty.
                HashMap<String, Object> map = new HashMap<>();
                try {
                    if (!StringUtils.isBlank(s) && s.contains("list")) {
                        JSONObject object = new JSONObject(s);
                        String list = object.getString("list");
                        if (!StringUtils.isBlank(list)) {
                            map.put("version", "0");
                            map.put("hasMore", true);
                            map.put("articles", list);
                        }

                    }
                } catch (Exception e) {
                    Loger.i(TAG_LOG, TAG_LOG + "-loadNewsListData-e-" + e.toString());
                }
                ArrayList<HashMap<String, String>> mList = ReaderHelper.getColumnArticalsList(map, 0);
                if (mList.size() > 0) {

                    // A first or refresh load replaces the rows: record 0 becomes politicalInfo
                    // and the rest become rows. Example: 10 records give politicalInfo from record
                    // 0 and 9 rows.
                    if (isRefresh || isFirst) {
                        politicalArrayList.clear();
                        politicalInfo = mList.get(0);
                        for (int i = 1; i < mList.size(); i++) {
                            politicalArrayList.add(mList.get(i));
                        }
                        newsAdapter.setNewsDataList(politicalArrayList);
                        newsAdapter.notifyDataSetChanged();
                        tvPoliticalDetailDesTop.setText(politicalInfo.get("abstract"));
                    } else {
                        // Loading more appends every record, the first included, since only a
                        // first or refresh load carries the introduction record.
                        politicalArrayList.addAll(mList);
                        newsAdapter.notifyDataSetChanged();
                    }

                    // The row count plus one is sent next time; in the example, 9 rows give
                    // theRowNumber 10.
                    theRowNumber = politicalArrayList.size() + 1;
                    // theLastFileID takes the fileID of this response's last record; a record
                    // without fileID leaves the previous value.
                    HashMap map2 = mList.get(mList.size() - 1);
                    if (map2 != null) {
                        if (map2.containsKey("fileID")) {
                            theLastFileID = Integer.parseInt((String) map2.get("fileID"));
                        }
                    }

                } else {
                    // An empty response leaves the cursor unchanged; on refresh the rows are also
                    // cleared.
                    if (isRefresh) {
                        politicalArrayList.clear();
                    }
                }

                // A page of 10 or more records counts as possibly having more, so the footer flag
                // is true. Since the count includes the introduction record, a first load of 10
                // shows 9 rows yet still passes true.
                if (mList.size() >= 10) {
                    addFootViewForListView(true);
                } else {
                    addFootViewForListView(false);
                }
                // After any success, even an empty one, the refresh indicator ends, the header is
                // shown and the loading bar is hidden.
                lvHomePoliticalDetailNewlist.onRefreshComplete();
                llPoliticalView.setVisibility(View.VISIBLE);
                contentInitProgressbar.setVisibility(View.GONE);
            }

            @Override
            public void onFail(String msg) {
                // A failure changes no rows or cursor and only ends the loading indicators, so the
                // header stays hidden if no load has succeeded.
                contentInitProgressbar.setVisibility(View.GONE);
                lvHomePoliticalDetailNewlist.onRefreshComplete();

            }
        });
    }

    private void showPoliticalDetailDes() {
        // Does nothing until a list load has filled politicalInfo; isPoliticalInfoGet then stays
        // false, so the next tap on the introduction tab tries again.
        if (null != politicalInfo && politicalInfo.size() > 0) {
            BaseService.getInstance().simpleGetRequest(politicalInfo.get("contentUrl"), new CallBackListener<String>() {
                @Override
                public void onStart() {
                    contentInitProgressbar.setProgressTintList(ColorStateList.valueOf(dialogColor));
                    contentInitProgressbar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onSuccess(String result) {

                    // A blank reply leaves isPoliticalInfoGet unchanged and the WebView without
                    // new content.
                    if (!StringUtils.isBlank(result)) {
                        webviewPoliticalDetailDesBottom.setVisibility(View.VISIBLE);
                        // The page embeds the article as JSON after this marker, and everything
                        // from the marker's end to the end of the string is parsed. If the marker
                        // is missing, indexOf gives -1 and the offset becomes 18, at most the
                        // reply's length. A failed parse then lands in the catch.
                        int pos = result.indexOf("var gArticleJson = ") + "var gArticleJson = ".length();
                        // Math.min keeps the start inside a reply shorter than the computed
                        // offset.
                        String real_result = result.substring(Math.min(pos, result.length()), result.length());
                        Loger.i(TAG_LOG, TAG_LOG + "showPoliticalDetailDes:real-result:" + real_result);
                        try {
                            JSONObject object = new JSONObject(real_result);
                            String htmlcontent = object.getString("content");
                            Loger.i(TAG_LOG, TAG_LOG + "showPoliticalDetailDes:htmlcontent:" + htmlcontent);
                            // Only the JSON's content field is shown, loaded as HTML whose MIME
                            // type declares UTF-8.
                            webviewPoliticalDetailDesBottom.loadData(htmlcontent, "text/html; charset=UTF-8", null);
                            // Set only after the HTML is loaded, so later visits to the tab reuse
                            // the WebView; any failure clears it so the next visit fetches again.
                            isPoliticalInfoGet = true;

                        } catch (Exception e) {
                            isPoliticalInfoGet = false;
                        }
                    }
                    contentInitProgressbar.setVisibility(View.GONE);
                }

                @Override
                public void onFail(String msg) {
                    isPoliticalInfoGet = false;
                    contentInitProgressbar.setVisibility(View.GONE);
                }
            });
        }
    }

    //************************************************监听视频是否全屏***********************************************************************
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Every orientation other than portrait, landscape included, is treated as full screen.
        boolean isVertical = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
        updateConfiguration(isVertical);
    }

    /**
     * 横竖屏切换的公共调用方法
     *
     * @param isVeritical 是否竖屏
     */
    private void updateConfiguration(boolean isVeritical) {
        // Acts only when the adapter has a player. Landscape detaches the player from its list
        // parent, keeps it in FullScreePlayer and shows it alone in video_layout. Portrait, if
        // video_layout holds a child, empties it and hands FullScreePlayer back to the adapter
        // through check2PortaitWindow.
        if (null != newsAdapter && newsAdapter.getAliPlayer() != null) {
            if (isVeritical) {
                //横竖屏切换时,视频不用从当前Activity移除,只是窗口发生变化
                if (video_layout.getChildCount() > 0) {
                    video_layout.removeAllViews();
                    newsAdapter.check2PortaitWindow(FullScreePlayer);
                }
            } else {
                //横竖屏切换时,视频不用从当前Activity移除,只是窗口发生变化
                AliyunVodPlayerView aliPlayer = newsAdapter.getAliPlayer();
                ViewGroup parent = (ViewGroup) aliPlayer.getParent();
                parent.removeAllViews();//避免IllegalStateException: The specified child already has a parent.
                // Kept so the portrait branch and onDestroy can still reach the player after it
                // leaves the list.
                FullScreePlayer = aliPlayer;
                video_layout.removeAllViews();
                video_layout.addView(aliPlayer);
            }

            //切换到横屏,只显示视频布局
            frame_layout.setVisibility(isVeritical ? View.VISIBLE : View.GONE);
            // Portrait shows the page layouts and hides video_layout; any other orientation does
            // the reverse.
            relative_layout.setVisibility(isVeritical ? View.VISIBLE : View.GONE);
            video_layout.setVisibility(isVeritical ? View.GONE : View.VISIBLE);

            //横竖屏切换时,统一设置屏幕模式
            newsAdapter.getAliPlayer().setScreenMode(isVeritical ? AliyunScreenMode.Small : AliyunScreenMode.Full);
            // The player and its control view both get the same mode, Small for portrait and Full
            // otherwise; updateBackBtn and setOpenGesture then follow that mode.
            newsAdapter.getAliPlayer().getmControlView().setScreenModeStatus(isVeritical ? AliyunScreenMode.Small : AliyunScreenMode.Full);
            // 切换竖屏或横屏时,调整返回按钮状态
            newsAdapter.getAliPlayer().updateBackBtn();
            //横竖屏是否可以手动滑动播放器上下左右来调整相关信息(亮度声音等)
            newsAdapter.getAliPlayer().setOpenGesture(!isVeritical);
        }

        if (null != newsAdapter && newsAdapter.getAliPlayer() != null) {
            if (isVeritical) {
                //横竖屏切换时,视频不用从当前Activity移除,只是窗口发生变化
                if (video_layout.getChildCount() > 0) {
                    video_layout.removeAllViews();
                    newsAdapter.check2PortaitWindow(FullScreePlayer);
                }
            } else {
                //横竖屏切换时,视频不用从当前Activity移除,只是窗口发生变化
                AliyunVodPlayerView aliPlayer = newsAdapter.getAliPlayer();
                ViewGroup parent = (ViewGroup) aliPlayer.getParent();
                parent.removeAllViews();//避免IllegalStateException: The specified child already has a parent.
                FullScreePlayer = aliPlayer;
                video_layout.removeAllViews();
                video_layout.addView(aliPlayer);
            }

            //切换到横屏,只显示视频布局
            frame_layout.setVisibility(isVeritical ? View.VISIBLE : View.GONE);
            relative_layout.setVisibility(isVeritical ? View.VISIBLE : View.GONE);
            video_layout.setVisibility(isVeritical ? View.GONE : View.VISIBLE);

            //横竖屏切换时,统一设置屏幕模式
            newsAdapter.getAliPlayer().setScreenMode(isVeritical ? AliyunScreenMode.Small : AliyunScreenMode.Full);
            newsAdapter.getAliPlayer().getmControlView().setScreenModeStatus(isVeritical ? AliyunScreenMode.Small : AliyunScreenMode.Full);
            // 切换竖屏或横屏时,调整返回按钮状态
            newsAdapter.getAliPlayer().updateBackBtn();
            //横竖屏是否可以手动滑动播放器上下左右来调整相关信息(亮度声音等)
            newsAdapter.getAliPlayer().setOpenGesture(!isVeritical);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back in landscape only requests portrait and consumes the key, so leaving takes a second
        // back press in portrait, which goes to onBackPressed. The back key is always consumed
        // here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //全屏状态,先退出全屏
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //切换成竖屏即可
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return true;
            }
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Handles the three clicks set up by the view binder. The two tab cases are mirror images: the
     * chosen tab gets rgd with white text, the other gets lgd with the selector colour, and the
     * list or the WebView is shown to match.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_special_back:
                this.finish();
                break;
            case R.id.tv_show_political_about_newslit:
                lvHomePoliticalDetailNewlist.setVisibility(View.VISIBLE);
                webviewPoliticalDetailDesBottom.setVisibility(View.GONE);
                tvShowPoliticalAboutNewslit.setSelected(true);
                tvShowPoliticalDetailDes.setSelected(false);
                // Leaving the introduction tab hides any loading bar still shown from its fetch.
                contentInitProgressbar.setVisibility(View.GONE);
                tvShowPoliticalAboutNewslit.setBackgroundDrawable(rgd);
                tvShowPoliticalAboutNewslit.setTextColor(getResources().getColor(R.color.white));
                tvShowPoliticalDetailDes.setBackgroundDrawable(lgd);
                tvShowPoliticalDetailDes.setTextColor(getResources().getColor(R.color.selector_home_political_btn_textcolor));
                break;
            case R.id.tv_show_political_detail_des:
                tvShowPoliticalAboutNewslit.setSelected(false);
                tvShowPoliticalDetailDes.setSelected(true);
                lvHomePoliticalDetailNewlist.setVisibility(View.GONE);
                webviewPoliticalDetailDesBottom.setVisibility(View.VISIBLE);
                tvShowPoliticalDetailDes.setBackgroundDrawable(rgd);
                tvShowPoliticalDetailDes.setTextColor(getResources().getColor(R.color.white));
                tvShowPoliticalAboutNewslit.setBackgroundDrawable(lgd);
                tvShowPoliticalAboutNewslit.setTextColor(getResources().getColor(R.color.selector_home_political_btn_textcolor));
                // The introduction is fetched on the first visit, and on later visits only while
                // no fetch has succeeded.
                if (!isPoliticalInfoGet) {
                    showPoliticalDetailDes();
                }
                break;
        }
    }
}
