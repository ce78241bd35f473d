/*
 * Shows one video item. It reads the item ID and list metadata from the launch extras, requests
 * the item's details through VideoDetailsPresneterIml and its first page of comments through
 * CommentPresenterIml, then fills the Aliyun player, title, counters, related list and rotating
 * ads from the response. initView and initData read fields that getBundleExtras fills, so they
 * rely on it having run first; getVideoDetailsData and getNomalCommentsData are the presenter
 * callbacks that drive the rest of the screen. The shared flag isShowFragment decides whether the
 * CommentListFragment replaces the scroll view or a no-data prompt is shown, and EventBus carries
 * progress and refresh messages to and from other screens.
 */
package cn.galretra.hangzhouwaizhuan.videoPlayer.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentManager;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ScreenUtils;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.CommentBaseActivity;
import cn.galretra.hangzhouwaizhuan.home.model.NewsListResponse.AdvBean;
import cn.galretra.hangzhouwaizhuan.comment.bean.NewsComment;
import cn.galretra.hangzhouwaizhuan.comment.presenter.CommentPresenterIml;
import cn.galretra.hangzhouwaizhuan.comment.presenter.CommitCommentPresenterIml;
import cn.galretra.hangzhouwaizhuan.comment.ui.CommentListFragment;
import cn.galretra.hangzhouwaizhuan.comment.view.CommentView;
import cn.galretra.hangzhouwaizhuan.common.DataAnalysisService;
import cn.galretra.hangzhouwaizhuan.common.MessageEvent;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewRegisterActivity2;
import cn.galretra.hangzhouwaizhuan.newsdetail.LinkAndAdvDetailService;
import cn.galretra.hangzhouwaizhuan.newsdetail.NewsDetailService;
import cn.galretra.hangzhouwaizhuan.newsdetail.model.CollectProviderManager;
import cn.galretra.hangzhouwaizhuan.newsdetail.model.PriseProviderManager;
import cn.galretra.hangzhouwaizhuan.sharesdk.ShareAndBusnessUtils;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.DisplayUtil;
import cn.galretra.hangzhouwaizhuan.util.HtmlFilterUtil;
import cn.galretra.hangzhouwaizhuan.util.StatusBarUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.videoPlayer.adapter.RelatedAdapter;
import cn.galretra.hangzhouwaizhuan.videoPlayer.bean.VideoDetailResponse;
import cn.galretra.hangzhouwaizhuan.videoPlayer.presenter.VideoDetailsPresneterIml;
import cn.galretra.hangzhouwaizhuan.videoPlayer.view.VideoDetailsView;
import cn.galretra.hangzhouwaizhuan.view.NonScrollListView;
import cn.galretra.hangzhouwaizhuan.view.RatioFrameLayout;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextViewInCircle;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bravizo.model.interfaces.ViewAction;
import com.bravizo.model.view.control.ControlView;
import com.bravizo.model.widget.AliyunScreenMode;
import com.bravizo.model.widget.AliyunVodPlayerView;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galvovex.newaircloudCommon.util.ColorFilterUtils;
import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.galvovex.newaircloudCommon.util.VersionJudgeUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields used here but not declared here, such as mContext, readApp, mWebView, commitBundle,
 * TAG_LOG, commitCommentPresenterIml and mMyBottomSheetDialog, are inherited.
 */
public class VideoDetailsActivity extends CommentBaseActivity implements VideoDetailsView, CommentView {

    /**
     * Stored as the type value alongside the title, image and ID when collectOperator saves a
     * favourite.
     */
    public static final String CommonVideoType = "71";
    TypefaceTextView videoplayer_title;
    LinearLayout bottom_layout;
    RelativeLayout player_layout;
    TypefaceTextView videoplayer_editor;
    View splite_line_big1;
    LinearLayout layoutError;
    RelativeLayout nodata_layout;
    AVLoadingIndicatorView nfProgressBar;
    ImageView video_top_bg;
    TypefaceTextView details_content;
    TypefaceTextView video_create_time;
    TypefaceTextView tv_detailed_comment_num;
    ScrollView scrollview;
    TypefaceTextView video_item_flag;
    RelativeLayout video_top_layout;
    ImageButton controller_stop_play2;
    TypefaceTextView see_count;
    ImageView videoplayer_eye;
    LinearLayout news_list_ad_par_lay;
    ImageView img_news_item_image;
    RatioFrameLayout ratio_framelayout;
    TypefaceTextViewInCircle tv_news_item_title;
    SeekBar bottom_progress_bar;
    ImageView img_cancel_great;
    ImageView img_great_nor;
    private ShareAndBusnessUtils shareAndBusnessUtils;
    private AliyunVodPlayerView ali_player;
    private AudioManager audioManager;
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    private VideoDetailsPresneterIml videoDetailsPresneterIml = null;
    private CommentPresenterIml commentPresenterIml = null;
    private int sourceType = 0;
    /**
     * Sent as lastFileID together with rowNumber 0 in the comment URL; neither value changes in
     * this class, so each comment request asks for the same page.
     */
    private String lastFileId = "0";       //评论Id,默认从第一条开始
    private int rowNumber = 0;
    private boolean isPrise = false;
    /**
     * True when the launcher passed a non-blank currentPos; onPrepared then seeks to that
     * position.
     */
    private boolean isShoot = false;
    public Account account = null;
    /**
     * Set from the isShowReadCount extra. initData hides the eye icon and view count when it is
     * true, but setVideoDetailsData later sets their visibility again from the
     * isShowVideoReadCount resource and the click count.
     */
    private boolean isShowReadC;
    private List<AdvBean> advList;
    private StringBuilder editor_str;
    /**
     * True while the comment fragment replaces the scroll view; scrollViewToPos and showFragment
     * branch on it.
     */
    private boolean isShowFragment = false;
    public CommentListFragment commentListFragment;
    public String columnFullName,  titleName;
    private VideoDetailResponse videoDetailResponse;
    /**
     * Theme colour chosen in initView and used to tint the loading indicator, the collect and like
     * icons and the comment count; it stays 0 until initView runs.
     */
    private int dialogColor;
    private int newsID;
    private int columnID;
    /**
     * Copied from the details response; 1 makes showFragment leave the comment count alone when a
     * refresh event arrives.
     */
    private int discussClosed;

    /**
     * Its only handled message is what 3, which showFragment sends one second after a repeated
     * refresh event so that scrollViewToPos runs late; other message codes are ignored.
     */
    private Handler mVideoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 3) {
                scrollViewToPos();
            }
        }
    };

    Button btnShareWechatmoments;
    Button btnShareWechat;
    Button btnShareQq;
    Button btnShareSina;

    FrameLayout imgBtnCommontViewer;
    LinearLayout imgBtnDetailShare;

    ImageButton imgBtnDetailCollect;
    ImageButton imgBtnDetailCollectCancle;
    FrameLayout collectLayout;

    RelativeLayout imgBtnCommentPublish;

    FrameLayout comment_fragment_container;

    View vCommentContent;
    LinearLayout lldetail_back;


    @Override
    protected boolean ActivityIsBackUp() {
        return true;
    }

    @Override
    protected String ActivityTitle() {
        return "";
    }

    @Override
    protected void getCommentBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_video_details;
    }

    /**
     * Hides the player frame, content and bottom bar while a request is running; hideLoading
     * brings the same three back.
     */
    @Override
    public void showLoading() {
        bottom_layout.setVisibility(View.GONE);
        layoutError.setVisibility(View.GONE);
        ratio_framelayout.setVisibility(View.GONE);
        scrollview.setVisibility(View.GONE);
        setLoading(true);
    }

    @Override
    public void hideLoading() {
        ratio_framelayout.setVisibility(View.VISIBLE);
        scrollview.setVisibility(View.VISIBLE);
        bottom_layout.setVisibility(View.VISIBLE);
        setLoading(false);
    }

    /**
     * Posts to the UI thread so presenters can call it from any thread; the indicator is
     * recoloured on each call because dialogColor is only known after initView.
     */
    public void setLoading(final boolean isLoading) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                nfProgressBar.setIndicatorColor(dialogColor);
                nfProgressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showException(String msg) {

    }

    ImageView errorIv;
    TypefaceTextView view_error_tv;

    /**
     * Swaps the content for the error layout. With themeGray 1 the error image is drawn with
     * saturation 0, that is, in greyscale; other theme modes leave it unchanged.
     */
    @Override
    public void showError(String errorMessage) {
        layoutError.setVisibility(View.VISIBLE);
        ratio_framelayout.setVisibility(View.GONE);
        scrollview.setVisibility(View.GONE);
        if (themeData.themeGray == 1) {
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0);
            ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
            errorIv.setColorFilter(colorFilter);
        }
    }

    /**
     * Restores the locally stored like and favourite state for newsID before any network data
     * arrives, then starts the details and comment requests. The comment result later decides,
     * through getNomalCommentsData, whether the fragment or the no-data prompt is shown.
     */
    @Override
    protected void initData() {
        isPrise = PriseProviderManager.getInstance().selectOneNews(newsID + "");
        showPriseBtn(isPrise);
        boolean isCollect = CollectProviderManager.getInstance().selectOneNews(newsID + "");
        showCollectBtn(isCollect);
        // Points reporting is attempted only for positive IDs, and any exception it throws is
        // swallowed so it cannot stop the rest of initialization.
        if (newsID > 0) {
            try {
                commitJifenUserBehavior(newsID);
            } catch (Exception e) {
            }

        }
        if (isShowReadC) {
            videoplayer_eye.setVisibility(View.GONE);
            see_count.setVisibility(View.GONE);
        } else {
            videoplayer_eye.setVisibility(View.VISIBLE);
            see_count.setVisibility(View.VISIBLE);
        }
        videoDetailsPresneterIml = new VideoDetailsPresneterIml(this);
        commentPresenterIml = new CommentPresenterIml(this);
        commentPresenterIml.initialized();
        // The presenter builds the details URL from newsID and columnID; its callback is
        // getVideoDetailsData.
        videoDetailsPresneterIml.getVideoDetailsData(videoDetailsPresneterIml.getVideoViewUrl(newsID, columnID));
        getNomalComments();
    }

    private void getNomalComments() {
        commentPresenterIml.getNomalComments(
                getGeneralCommentDataUrl(newsID, sourceType, lastFileId, rowNumber)
        );
    }

    /**
     * Concatenates the query parameters onto the comment endpoint. The sid resource is inserted
     * as-is after "?&", so it must already be in key=value form. For example, newsID 42,
     * sourceType 0, lastFile "0" and rows 0 end the URL with
     * &rootID=42&sourceType=0&lastFileID=0&rowNumber=0.
     */
    public String getGeneralCommentDataUrl(int newId, int sourceTypes, String lastFile, int rowsize) {
        return "https://h5.news-service.example/api/getComments?&" + getResources().getString(R.string.sid)
                + "&rootID=" + newId + "&sourceType=" + sourceTypes + "&lastFileID=" + lastFile + "&rowNumber=" + rowsize;
    }

    /**
     * Shows exactly one of the two collect buttons. The cancel button's background is rebuilt on
     * each call from btn_collect_nor_new tinted with dialogColor, so it follows the current theme.
     */
    public void showCollectBtn(boolean isCollect) {
        imgBtnDetailCollect.setVisibility(isCollect ? View.GONE : View.VISIBLE);
        imgBtnDetailCollectCancle.setVisibility(isCollect ? View.VISIBLE : View.GONE);
        Bitmap tintbitmap = BitmapUtil.tintBitmap(BitmapUtil.drawableToBitmap3(getResources().getDrawable(R.drawable.btn_collect_nor_new)),
                dialogColor);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(tintbitmap);
        imgBtnDetailCollectCancle.setBackgroundDrawable(bitmapDrawable);
    }

    /**
     * Right after inflation, makes the status bar transparent and gives vCommentContent the system
     * status_bar_height, painted black, as a strip behind it. It uses vCommentContent, so that
     * field must already be bound when super.setContentView returns.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        //透明状态栏
        StatusBarUtil.transparencyBar(this);
        int statusBarHeightID = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimension does not exist; in that case the strip keeps
        // its layout height.
        if (statusBarHeightID > 0) {
            DisplayUtil.setLayoutHeight(vCommentContent, getResources().getDimensionPixelSize(statusBarHeightID));
        }
        vCommentContent.setBackgroundColor(Color.parseColor("#000000"));
    }

    @Override
    protected void initView() {
        // themeGray works as a three-way switch: 1 for greyscale, 0 for a custom themeColor,
        // anything else for the built-in theme_color. A 0 with a blank themeColor is first
        // rewritten to 2, because Color.parseColor throws on a blank string. The change is written
        // to the shared application ThemeData, so other screens see 2 as well.
        if (themeData.themeGray == 0 && StringUtils.isBlank(themeData.themeColor)) {
            themeData.themeGray = 2;
        }
        if (themeData.themeGray == 1) {
            dialogColor = getResources().getColor(R.color.one_key_grey);
        } else if (themeData.themeGray == 0) {
            dialogColor = Color.parseColor(themeData.themeColor);
        } else {
            dialogColor = getResources().getColor(R.color.theme_color);
        }
        // The screen size is captured before the player exists so that updatePlayerViewMode can
        // compute the landscape ratio.
        getWindowsDisplaySize();
        initAliPlayer();
        EventBus.getDefault().register(this);
        shareAndBusnessUtils = ShareAndBusnessUtils.getInstance(
                ReaderApplication.getInstace().getApplicationContext());
        shareAndBusnessUtils.setBusnessParames(columnFullName, newsID + "", "0", "3");
    }

    private void initAliPlayer() {
        // The player view takes the theme colour and a greyscale flag and is added to
        // player_layout before any listener is set.
        ali_player = new AliyunVodPlayerView(mContext, this, dialogColor, themeData.themeGray == 1);
        player_layout.addView(ali_player);
        if (null == ali_player) {
            return;
        }
        ali_player.checkisCastView(false);
        ali_player.setKeepScreenOn(true);
        //这里可以设置播放过程中的一些状态，比如缓冲区大小，自动播放等
        String id = VersionJudgeUtils.getAbsolutePath(ReaderApplication.getInstace().getApplicationContext());
        String fileName = id + "/video_save_cache";
        // Turns on playback caching into a video_save_cache folder under the app's storage path.
        ali_player.setPlayingCache(true, fileName, 60 * 60, 300);
        ali_player.setVideoScalingMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
        ali_player.setAutoPlay(true);
        if (null != ali_player.getmControlView()) {
            ali_player.getmControlView().isOpenSmallBack(true);
        }
        //视频准备成功
        ali_player.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                Loger.e("video", "===onPrepared==");
                // setPlaySource hides the player view while a new source loads; preparation
                // finishing shows it again.
                if (ali_player.getPlayerView() != null && ali_player.getPlayerView().getVisibility() != View.VISIBLE) {
                    ali_player.getPlayerView().setVisibility(View.VISIBLE);
                }
                if (isShoot) {//从列表进入后显示视频在哪个点播放的
                    // currentPos is parsed with Integer.valueOf, so a non-numeric value throws
                    // NumberFormatException here.
                    ali_player.seekTo(Integer.valueOf(VideoListCurrPos));
                }
            }
        });

        //首帧显示
        ali_player.setOnFirstFrameStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                // isDestroyed exists only from API 17; on older versions the check is skipped and
                // the views are updated anyway.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (isDestroyed()) {
                        return;
                    }
                }
                if (video_top_layout != null) {
                    video_top_layout.setVisibility(View.GONE);
                }
                // The bottom bar's maximum is the media duration cast to int, so
                // mOutPlayerInfoListener can feed player positions to it unchanged.
                int imax = (int) ali_player.getCurrentMediaInfo().getDuration();
                bottom_progress_bar.setMax(imax);
            }
        });

        //播放完成
        ali_player.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // On completion the cover overlay and replay button come back; the replay click in
                // onViewClicked hides them again.
                ali_player.updatePlayBtn();
                if (video_top_layout != null) {
                    video_top_layout.setVisibility(View.VISIBLE);
                    controller_stop_play2.setVisibility(View.VISIBLE);
                }
            }
        });

        //错误事件
        ali_player.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                Loger.e("video", "error:" + errorInfo.getCode() + "; msg :" + errorInfo.getMsg());
            }
        });

        //亮度回调
        ali_player.setOnScreenBrightness(new AliyunVodPlayerView.OnScreenBrightnessListener() {
            @Override
            public void onScreenBrightness(int mBrightness) {
                // setWindowBrightness divides by 255, so this callback expects values from 0 to
                // 255.
                setWindowBrightness(mBrightness);
                if (ali_player != null) {
                    ali_player.setScreenBrightness(mBrightness);
                }
            }
        });
        //声音回调
        ali_player.setOnVolumeListener(new AliyunVodPlayerView.OnScreenVolumeListener() {
            @Override
            public void OnScreenVolume(float Volume) {
                // Volume arrives on a 0–100 scale and is divided as a float, so for example 40
                // becomes 0.4.
                ali_player.setCurrentVolume((Volume / 100));
            }
        });

        ali_player.setShowOrHideNetAlertListener(new AliyunVodPlayerView.ShowOrHideNetLAlertistener() {
            @Override
            public void onShowNetAlert() {
                if (video_top_layout != null) {
                    video_top_layout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onHideNetAlert() {
            }
        });

        ali_player.setOnPlayerInfoListener(new AliyunVodPlayerView.OnPlayerInfoListener() {

            @Override
            public void mOutPlayerInfoListener(long Position) {
                int currPosition = (int) Position;
                // Positions past the current media duration are ignored, so progress never passes
                // the maximum set at the first frame.
                if (currPosition > ali_player.getCurrentMediaInfo().getDuration()) {
                    return;
                }
                bottom_progress_bar.setProgress(currPosition);
            }
        });

        if (ali_player != null && ali_player.getmControlView() != null) {
            ali_player.getmControlView().setOnControlHideShowListener(new ControlView.OnControlHideShowListener() {
                @Override
                public void OnControlHideShowListener(boolean isHide) {
                    // While the cover overlay is visible the bar is left alone; otherwise it is
                    // gone when isHide is true and visible when it is false.
                    if (video_top_layout.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    bottom_progress_bar.setVisibility(isHide ? View.GONE : View.VISIBLE);
                }
            });
        }

        ali_player.getmControlView().setOnBackClickListener(new ControlView.OnBackClickListener() {
            @Override
            public void onClick() {
                // In full screen, back returns to the small mode. In small mode it posts a
                // MessageEvent of type 6190 carrying the bar's progress as text, then finishes.
                if (ali_player.getScreenMode() == AliyunScreenMode.Full) {
                    ali_player.changeScreenMode(AliyunScreenMode.Small, false);
                } else if (ali_player.getScreenMode() == AliyunScreenMode.Small) {
                    EventBus.getDefault().post(new MessageEvent(6190, bottom_progress_bar.getProgress() + ""));
                    finish();
                }
            }
        });
    }

    /**
     * Hides the player view and controls until onPrepared, then hands the URL over with a 5000 ms
     * network timeout and one retry. If the player returns no config, no source is set at all.
     */
    public void setPlaySource(String url, String title) {
        if (ali_player != null && ali_player.getPlayerView() != null && ali_player.getmControlView() != null) {
            ali_player.getPlayerView().setVisibility(View.GONE);
            ali_player.getmControlView().hide(ViewAction.HideType.Normal);
        }
        UrlSource source = new UrlSource();
        source.setUri(url);
        if (ali_player != null) {
            PlayerConfig config = ali_player.getPlayerConfig();
            if (config != null) {
                config.mNetworkTimeout = 5 * 1000;
                config.mNetworkRetryCount = 1;
                ali_player.setPlayerConfig(config);
                source.setTitle(title);
                ali_player.setLocalSource(source, false);
            }
        }
    }

    private void setWindowBrightness(int brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Dim values range from 0.0 to 1.0.
        lp.screenBrightness = brightness / 255.0f;
        window.setAttributes(lp);
    }

    private int displayWith, displayHeight;

    private void getWindowsDisplaySize() {
        Display dispaly = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        dispaly.getSize(size);
        displayWith = size.x;
        // Display.getSize leaves out system decorations, so the navigation bar height is added
        // back to get the full height used for landscape.
        displayHeight = size.y + ScreenUtils.getNavigationBarHeight(mContext);
    }

    /**
     * The extras must include a numeric article_type, because Integer.parseInt throws when it is
     * missing or not a number. The same bundle is extended with extra keys and kept as
     * commitBundle, so whatever reads commitBundle sees those keys.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        newsID = extras.getInt("news_id");
        columnID = extras.getInt("column_id");
        articleType = extras.getString("article_type");
        titleName = extras.getString("news_title");
        videoUrl = extras.getString("liveVidoUrl");
        pic1 = extras.getString("pic1");
        extras.putBoolean("isVideoDeatils", true);
        extras.putInt("articleType", Integer.parseInt(articleType));
        extras.putString("topic", titleName);
        extras.putInt("newsid", newsID);
        countClick = extras.getString("countClick");
        publishTime = extras.getString("publishTime");
        countPraise = extras.getString("countPraise");
        VideoListCurrPos = extras.getString("currentPos");
        String isShowReadCount = extras.getString("isShowReadCount", "false");
        // A blank or missing currentPos leaves isShoot false, so playback starts from the
        // beginning.
        if (!StringUtils.isBlank(VideoListCurrPos)) {
            isShoot = true;
        } else {
            isShoot = false;
        }
        // Any value other than "true", ignoring case, including the "false" default, leaves the
        // read count governed by the later checks.
        if (isShowReadCount.equalsIgnoreCase("true")) {
            isShowReadC = true;
        } else {
            isShowReadC = false;
        }
        this.commitBundle = extras;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
        PauseOrPlay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
        PauseOrPlay();
    }

    /**
     * Both lifecycle callbacks set isPause first and then call this, so the player pauses on
     * onPause and starts on each onResume, including the first one.
     */
    private void PauseOrPlay() {
        if (ali_player != null) {
            if (isPause) {
                ali_player.pause();
            } else {
                ali_player.start();
            }
        }
    }

    @Override
    protected void updataCommentList(boolean isPublished,int nickName) {
        if (nickName == 1) {
            if (commentListFragment != null) {
                commentListFragment.loadData();
            }
        }

    }

    ImageView iv_no_data;
    TypefaceTextView like_count;
    TypefaceTextView tv_no_data;
    TypefaceTextView related_tv_nodata;
    TypefaceTextView related_tv;
    View splite_line_big2;
    View splite_line_big;
    View splite_line;
    NonScrollListView listview_related;
    private RelatedAdapter relatedAdapter;
    private String pic1;

    @Override
    public void getVideoDetailsData(VideoDetailResponse videoDetailResponse) {

        // A response is accepted only when it is non-null and has a nonzero file ID. ID 0 shows
        // the deleted-item message, while a null response shows the error layout with its default
        // text.
        if (videoDetailResponse != null && videoDetailResponse.getFileID() != 0) {
            this.videoDetailResponse = videoDetailResponse;
            advList = this.videoDetailResponse.adv;
            columnFullName = this.videoDetailResponse.getColumnName();
            titleName = this.videoDetailResponse.getTitle();
            String reporter = this.videoDetailResponse.getReporter();
            String author = this.videoDetailResponse.getAuthor();
            String editor = this.videoDetailResponse.getEditor();
            String letability = this.videoDetailResponse.getLiability();
            // Builds the credit line from up to four non-blank names, each preceded by a space and
            // a bracketed label. It must exist before setCommentFragment and setVideoDetailsData,
            // because both read it.
            editor_str = new StringBuilder("");
            if (!StringUtils.isBlank(reporter)) {
                editor_str.append(" 【记者】" + reporter);
            }
            if (!StringUtils.isBlank(author)) {
                editor_str.append(" 【作者】" + author);
            }
            if (!StringUtils.isBlank(editor)) {
                editor_str.append(" 【编辑】" + editor);
            }
            if (!StringUtils.isBlank(letability)) {
                editor_str.append(" 【责任编辑】" + letability);
            }
            setCommentFragment();
            layoutError.setVisibility(View.GONE);
            bottom_layout.setVisibility(View.VISIBLE);
            setVideoDetailsData(this.videoDetailResponse);
            // A single ad is shown once and stays; two or more start the three-second rotation
            // timer. Without ads the container and its divider are removed from the layout.
            if (advList != null && advList.size() != 0) {
                if (advList.size() == 1) {
                    setAdvData(0);
                    news_list_ad_par_lay.setVisibility(View.VISIBLE);
                    splite_line_big1.setVisibility(View.VISIBLE);
                } else {//大于等于2个
                    initAdvTimer();//广告定时器
                    news_list_ad_par_lay.setVisibility(View.VISIBLE);
                    splite_line_big1.setVisibility(View.VISIBLE);
                }
            } else {
                news_list_ad_par_lay.setVisibility(View.GONE);
                splite_line_big1.setVisibility(View.GONE);
            }
        } else {
            if (videoDetailResponse != null && videoDetailResponse.getFileID() == 0) {
                view_error_tv.setText("该稿件已被删除");
            }

            layoutError.setVisibility(View.VISIBLE);
            nodata_layout.setVisibility(View.VISIBLE);
            nfProgressBar.setVisibility(View.GONE);

        }
        // Analytics are reported for both outcomes; on failure columnFullName may still be null.
        commitDataShowAnalysis(columnFullName, newsID + "");//埋点用的
    }

    /**
     * Reuses a fragment already in the container, as after recreation, and builds a new one with
     * its arguments only when none is found; the commit-comment presenter is also created only in
     * that case.
     */
    private void setCommentFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        commentListFragment = (CommentListFragment) fragmentManager.findFragmentById(R.id.comment_fragment_container);
        if (commentListFragment == null) {
            commentListFragment = new CommentListFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isInput", false);
            bundle.putInt("newsid", newsID);
            bundle.putString("topic", titleName);
            bundle.putString("editor", StringUtils.isBlank(editor_str.toString()) ? "" : editor_str.toString());
            bundle.putInt("sourceType", sourceType);
            bundle.putString("abstractX", videoDetailResponse.getContent());
            bundle.putString("articleType", articleType);
            bundle.putBoolean("isVideoDeatils", true);
            // Empty counters and times are sent as "0", so the fragment always receives a value.
            bundle.putString("countClick", StringUtils.isEmpty(countClick) ? "0" : countClick);
            bundle.putString("publishTime", StringUtils.isEmpty(publishTime) ? "0" : publishTime);
            bundle.putString("countPraise", StringUtils.isEmpty(countPraise) ? "0" : countPraise);
            commentListFragment.setArguments(bundle);
            fragmentManager.beginTransaction().add(R.id.comment_fragment_container, commentListFragment).
                    commitAllowingStateLoss();
            commitCommentPresenterIml = new CommitCommentPresenterIml(this);
        }
    }

    private int FLAG = 1;
    private int num = 0;
    private Timer timer = null;
    private Handler Advhandler;

    /**
     * A Timer thread fires immediately and then every 3000 ms, and each tick only posts a message,
     * so setAdvData runs on the handler's thread. The handler increments num before showing an ad,
     * so with three ads the sequence is 1, 2, 0, 1 and the first tick moves away from index 0.
     */
    private void initAdvTimer() {
        Advhandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == FLAG) {
                    num++;
                    // Wraps at the end of the list: when num passes the last index it restarts at
                    // 0.
                    if (num > advList.size() - 1) {
                        num = 0;
                    }
                    setAdvData(num);
                }
                return false;
            }
        });
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = FLAG;
                Advhandler.sendMessage(message);
            }
        };
        timer.schedule(task, 0, 1000 * 3);
    }

    /**
     * The image request appends an image-processing query that fill-resizes to 720×240. Non-GIF
     * URLs additionally ask for webp, while GIFs keep their format; with themeGray 1 the image is
     * greyed.
     */
    private void setAdvData(int num) {
        final AdvBean adv = advList.get(num);
        tv_news_item_title.setText(adv.title);
        if (null != mContext) {
            Glide.with(mContext).load(adv.imgUrl+(adv.imgUrl != null&&(adv.imgUrl.endsWith(".gif") || adv.imgUrl.endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0/format,webp")).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.drawable.new_list_nomal_item_image_ad).into(img_news_item_image);
        }
        if (themeData.themeGray == 1) {
            ColorFilterUtils.setImageView2Gray(img_news_item_image);
        }
    }

    //传值
    private void sendToCommentList(
            String columnName, String topic, String pic1,
            List<VideoDetailResponse.RelatedEntity> related, List<AdvBean> advs,
            String countClick, String content
    ) {
        // Passes the data both directly to an existing fragment and as an EventBus event, so
        // subscribers that are not the fragment receive it too.
        if (commentListFragment != null) {
            commentListFragment.getVideoDetailsData2(new MessageEvent.VideoDetailsEvent(
                    columnName, topic, pic1, related, advs,
                    countClick, content)
            );
        }
        EventBus.getDefault().post(new MessageEvent.VideoDetailsEvent(
                columnName, topic, pic1, related, advs,
                countClick, content));
    }

    private String videoUrl;
    private String countPraise;
    private String countClick;
    private String publishTime;
    private String articleType;
    private String VideoListCurrPos = "";

    private void setVideoDetailsData(VideoDetailResponse videoDetailResponse) {
        StringUtils.isBlank(videoUrl);
        // Only the first entry of the video list is played; an empty list shows a failure toast
        // but the rest of the page is still filled.
        if (videoDetailResponse != null && videoDetailResponse.getVideos() != null && videoDetailResponse.getVideos().size() != 0) {
            String urlTemp = videoDetailResponse.getVideos().get(0).getVideoUrl();
            videoUrl = urlTemp;
            setPlaySource(videoUrl, videoDetailResponse.getTitle());
        } else {
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), "播放失败");
        }

        String pic = videoDetailResponse.getPic1();
        // Removes at most one trailing newline from the cover URL before loading it.
        if (pic.endsWith("\n")) {
            pic = pic.substring(0, pic.length() - 1);
        }
        if (null != mContext) {
            Glide.with(mContext).load(pic).priority(Priority.IMMEDIATE).
                    placeholder(R.drawable.new_list_nomal_item_image_big).dontAnimate().into(
                    new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> glideAnimation) {
                            video_top_bg.setImageDrawable(resource);
                        }
                    });
            if (themeData.themeGray == 1) {
                ColorFilterUtils.setImageView2Gray(video_top_bg);
            }
        }

        // These overwrite the values that came in the launch extras with the server's numbers.
        countClick = videoDetailResponse.getCountClick() + "";
        publishTime = videoDetailResponse.getpublishtime();
        countPraise = videoDetailResponse.getCountPraise() + "";
        contentStr = HtmlFilterUtil.delHTMLTag(videoDetailResponse.getContent());
        sendToCommentList(columnFullName, videoDetailResponse.getKeywords(), videoDetailResponse.getPic1(),
                videoDetailResponse.getRelated(), advList, videoDetailResponse.getCountClick() + "", contentStr);
        showPriseBtn(isPrise);
        like_count.setText(videoDetailResponse.getCountPraise() + "");
        // A count of zero or less makes the like count INVISIBLE, so it keeps its space instead of
        // shifting the icons.
        if (videoDetailResponse.getCountPraise() <= 0) {
            like_count.setVisibility(View.INVISIBLE);
        } else {
            like_count.setVisibility(View.VISIBLE);
        }
        videoplayer_title.setText(videoDetailResponse.getTitle());
        if (StringUtils.isBlank(videoDetailResponse.getTag())) {
            video_item_flag.setVisibility(View.GONE);
        } else {
            video_item_flag.setText(videoDetailResponse.getTag());
            video_item_flag.setVisibility(View.VISIBLE);
        }
        // Resource flags are compared with "1"; any other value hides the item. Even when shown, a
        // click count of 0 hides the count and the eye icon.
        boolean isShowVideoReadCount = getResources().getString(R.string.isShowVideoReadCount).equals("1");
        if (isShowVideoReadCount) {//显示点击量
            if (videoDetailResponse.getCountClick() == 0) {
                see_count.setVisibility(View.GONE);
                videoplayer_eye.setVisibility(View.GONE);
            } else {
                see_count.setText(videoDetailResponse.getCountClick() + "");
                see_count.setVisibility(View.VISIBLE);
                videoplayer_eye.setVisibility(View.VISIBLE);
            }
        } else {//隐藏点击量
            see_count.setVisibility(View.GONE);
            videoplayer_eye.setVisibility(View.GONE);
        }

        boolean isShowVideoPublishTime = getResources().getString(R.string.isShowVideoPublishTime).equals("1");
        if (isShowVideoPublishTime) {//显示时间
            video_create_time.setVisibility(View.VISIBLE);
            video_create_time.setText(videoDetailResponse.getpublishtime());
        } else {//隐藏时间
            video_create_time.setVisibility(View.GONE);
        }
        if (StringUtils.isEmpty(contentStr)) {
            details_content.setVisibility(View.GONE);
        } else {
            details_content.setVisibility(View.VISIBLE);
            // From API 24 the compact HTML mode is used; older systems fall back to the
            // single-argument fromHtml. The text has already gone through delHTMLTag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//安卓手机及模拟器大于等于7.0系统（新的解码方式）
                details_content.setText(Html.fromHtml(contentStr, Html.FROM_HTML_MODE_COMPACT));
            } else {
                details_content.setText(Html.fromHtml(contentStr));
            }
        }
        if (!StringUtils.isBlank(editor_str.toString())) {
            videoplayer_editor.setText(editor_str.toString());
            videoplayer_editor.setVisibility(View.VISIBLE);
        } else {
            videoplayer_editor.setVisibility(View.GONE);
        }
        discussClosed = videoDetailResponse.getDiscussClosed();
        int discussClosed = this.discussClosed;
        tv_detailed_comment_num.setVisibility(View.VISIBLE);
        tv_detailed_comment_num.setTextColor(dialogColor);
        //评论数
        if (videoDetailResponse.getCountDiscuss() <= 0) {
            tv_detailed_comment_num.setVisibility(View.INVISIBLE);
        } else {
            tv_detailed_comment_num.setText(videoDetailResponse.getCountDiscuss() + "");
        }
        //相关稿件
        if (videoDetailResponse.getRelated().size() > 0) {//有相关文章
            setRelatedAdapter(videoDetailResponse.getRelated());
            related_tv_nodata.setVisibility(View.GONE);
            splite_line_big.setVisibility(View.VISIBLE);
            related_tv.setVisibility(View.VISIBLE);
        } else {
            related_tv_nodata.setVisibility(View.GONE);
            splite_line_big.setVisibility(View.GONE);
            related_tv.setVisibility(View.GONE);
        }
        // Hides the loading indicator even when the video list was empty.
        setLoading(false);

    }

    private String contentStr;


    /**
     * A clicked related item opens another instance of this screen only when its article type is 2
     * and the isUseNewOriginalVideDetails flag is true, passing article_type "2". Every other item
     * opens the news detail screen without an article_type extra.
     */
    private void setRelatedAdapter(List<VideoDetailResponse.RelatedEntity> related) {
        relatedAdapter = new RelatedAdapter(mContext, related);
        listview_related.setAdapter(relatedAdapter);
        relatedAdapter.setOnItemClick(new RelatedAdapter.OnItemClick() {
            @Override
            public void onItemClick(int position, VideoDetailResponse.RelatedEntity bean) {

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("news_title", bean.getTitle());
                bundle.putInt("news_id", bean.getRelId());
                bundle.putInt("column_id", bean.getColumnID());
                //此处改仅当点击版块为视频的时候，跳转视频详情
                if (bean.getArticleType() == 2 && getResources().getBoolean(R.bool.isUseNewOriginalVideDetails)) {
                    bundle.putString("article_type", String.valueOf(2));
                    intent.setClass(mContext, VideoDetailsActivity.class);
                } else {
                    intent.setClass(mContext, NewsDetailService.NewsDetailActivity.class);
                }
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }


    /**
     * Every bound click arrives here. A fast second click is dropped first, then the view ID picks
     * the action; IDs without a case fall through to default and do nothing.
     */
    public void onViewClicked(View view) {
        if (ViewUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {

            case R.id.lldetail_back:
                finish();//返回

                break;
            case R.id.btn_share_wechatmoments:
                //微信朋友圈
                shareAndBusnessUtils.showShareAssignWhere(
                        StringUtils.isBlank(videoDetailResponse.getAbstractX()) ? contentStr : videoDetailResponse.getAbstractX(),
                        titleName, "", videoDetailResponse.getPic1(),
                        shareAndBusnessUtils.getShareUrl(newsID, mContext), ShareSDK.getPlatform(WechatMoments.NAME));
                break;
            case R.id.btn_share_wechat:
                //微信好友
                shareAndBusnessUtils.showShareAssignWhere(
                        StringUtils.isBlank(videoDetailResponse.getAbstractX()) ? contentStr : videoDetailResponse.getAbstractX(),
                        titleName, "", videoDetailResponse.getPic1(),
                        shareAndBusnessUtils.getShareUrl(newsID, mContext), ShareSDK.getPlatform(Wechat.NAME));
                break;
            case R.id.btn_share_qq:
                //QQ
                shareAndBusnessUtils.showShareAssignWhere(
                        StringUtils.isBlank(videoDetailResponse.getAbstractX()) ? contentStr : videoDetailResponse.getAbstractX(),
                        titleName, "", videoDetailResponse.getPic1(),
                        shareAndBusnessUtils.getShareUrl(newsID, mContext), ShareSDK.getPlatform(QQ.NAME));
                break;
            case R.id.btn_share_sina:
                //新浪微博
                shareAndBusnessUtils.showShareAssignWhere(
                        StringUtils.isBlank(videoDetailResponse.getAbstractX()) ? contentStr : videoDetailResponse.getAbstractX(),
                        titleName, "", videoDetailResponse.getPic1(),
                        shareAndBusnessUtils.getShareUrl(newsID, mContext), ShareSDK.getPlatform(SinaWeibo.NAME));
                break;
            case R.id.img_btn_commont_viewer:
                scrollViewToPos();
                break;
            case R.id.img_btn_detail_share:
                shareShow();
                break;
            case R.id.img_btn_detail_collect:
                collectOperator(true);
                break;
            case R.id.img_btn_detail_collect_cancle:
                collectOperator(false);
                break;
            case R.id.img_btn_comment_publish:
                // Scrolls first so the comment area is in view, then starts the comment flow.
                scrollViewToPos();
                showCommit();
                break;
            case R.id.controller_stop_play2:
                // Replay hides the cover overlay and button that onCompletion showed.
                if (ali_player != null) {
                    ali_player.rePlay();
                    video_top_layout.setVisibility(View.GONE);
                    controller_stop_play2.setVisibility(View.GONE);
                }

                break;
            case R.id.news_list_ad_par_lay://广告
                openAdvDetailActivity();
                break;
            case R.id.img_great_nor://点赞
                // Liking is only attempted when not already liked; the cancel-like icon only shows
                // the already-liked toast through priseOperator(false).
                if (!isPrise) {
                    priseOperator(true);
                }
                break;
            case R.id.img_cancel_great://点赞
                priseOperator(false);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the link and ad detail screen for the ad at num, which the rotation timer keeps in
     * step with what is displayed; with a single ad num stays 0.
     */
    private void openAdvDetailActivity() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("news_title", titleName);
        bundle.putString("article_type", String.valueOf(8));
        bundle.putInt("news_id", newsID);
        Loger.d("视频详情", "num===" + num);
        bundle.putString("leftImageUrl", advList.get(advList.size() == 0 ? 0 : num).imgUrl);
        bundle.putInt("discussClosed",0);
        intent.putExtras(bundle);
        intent.setClass(mContext, LinkAndAdvDetailService.LinkNewsDetailActivity.class);
        mContext.startActivity(intent);
    }

    private int[] location2;
    boolean isPause = false;

    /**
     * With the fragment showing, scrolling is delegated through an EventBus event of type 2003.
     * Otherwise the page scrolls to the divider's y cached in onWindowFocusChanged, measuring
     * again only if the cached value is 0; the on-screen y is used directly as the scroll offset.
     */
    private void scrollViewToPos() {
        if (isShowFragment) {
            EventBus.getDefault().post(new MessageEvent(2003, "滑动"));
        } else {
            if (location2[1] != 0) {
                scrollview.smoothScrollTo(0, location2[1]);
            } else {
                splite_line_big2.getLocationOnScreen(location2);
                scrollview.smoothScrollTo(0, location2[1]);
            }

        }
    }

    /**
     * Each time the window gains focus a fresh array is made and the divider's screen position is
     * recorded for scrollViewToPos.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            location2 = new int[2];
            splite_line_big2.getLocationOnScreen(location2);
        }
    }

    public void shareShow() {
        String shareUrl = shareAndBusnessUtils.getShareUrl(newsID, mContext);
        Loger.e("NewsDetailShareShow", titleName + shareUrl);
        // Sharing goes ahead only when both the title and the share URL are non-empty; otherwise
        // the click is silently ignored.
        if (titleName != null && !titleName.equals("") && shareUrl != null && !shareUrl.equals("")) {
            shareAndBusnessUtils.setBusnessParames(columnFullName, newsID + "", "0", "3");
            shareAndBusnessUtils.showShare(
                    StringUtils.isBlank(videoDetailResponse.getAbstractX()) ? contentStr : videoDetailResponse.getAbstractX(),
                    titleName, "", pic1, shareUrl, mWebView);
        }
    }

    /**
     * Saving shows the collected state only when the save succeeded and toasts success or failure
     * accordingly. Deleting passes the negated result, so a true result from deleteNews shows the
     * collect button again.
     */
    public void collectOperator(boolean isOperator) {
        if (isOperator) {
            boolean isSaveSuccess = CollectProviderManager.getInstance().saveNews(titleName, pic1, newsID + "", CommonVideoType);

            showCollectBtn(isSaveSuccess);
            ToastUtils.showShort(
                    ReaderApplication.getInstace().getApplicationContext(), isSaveSuccess ? getResources().getString(R.string.collect_success) : getResources().getString(R.string.collect_fail));
            DataAnalysisService.getInstance().ArticalCollectedEvent(columnFullName, newsID + "");
        } else {
            boolean isCollect = CollectProviderManager.getInstance().deleteNews(newsID + "");
            showCollectBtn(!isCollect);
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.collect_cancle));
        }
    }

    /**
     * 点赞
     */
    public void priseOperator(boolean isPriseAction) {
        // Both the success and failure callbacks record the like locally, switch the icon and show
        // the success toast. On success the countPraise from the JSON response is shown; if
        // parsing fails, the response is empty, or the request fails, the details count plus one
        // is shown instead, for example 5 becomes 6.
        if (isPriseAction) {
            BaseService.getInstance().simplePostRequestNoHead(getPriseUrl(), getPriseMap(newsID + ""), new CallBackListener<String>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(String response) {
                    Loger.i("AAA", "prise-onSuccess:" + response);
                    isPrise = PriseProviderManager.getInstance().saveNews(newsID + "");
                    showPriseBtn(isPrise);
                    ToastUtils.showShort(
                            ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.prise_sucess));
                    if (response != null && !response.equals("")) {
                        try {
                            JSONObject json = new JSONObject(response);
                            int countPraise = json.getInt("countPraise");
                            like_count.setText(countPraise + "");
                            like_count.setVisibility(View.VISIBLE);
                            DataAnalysisService.getInstance().ArticlelikeEvent(columnFullName, newsID + "");
                        } catch (JSONException e) {
                            like_count.setText((videoDetailResponse.getCountPraise() + 1) + "");
                        }
                    } else {
                        like_count.setText((videoDetailResponse.getCountPraise() + 1) + "");
                    }
                }

                @Override
                public void onFail(String msg) {
                    Loger.i(TAG_LOG, TAG_LOG + "-dealPrise-onFail:" + msg);
                    isPrise = PriseProviderManager.getInstance().saveNews(newsID + "");
                    showPriseBtn(isPrise);
                    ToastUtils.showShort(
                            ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.prise_sucess));
                    like_count.setText((videoDetailResponse.getCountPraise() + 1) + "");
                }
            });

        } else {
            ToastUtils.showShort(
                    ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.had_prise));
        }
    }

    /**
     * Form body for the like request: the post_sid resource, the item ID, a fixed type "0" and
     * eventType "2".
     */
    private static HashMap getPriseMap(String id) {

        HashMap map = new HashMap();
        map.put("sid", ReaderApplication.getInstace().getResources().getString(R.string.post_sid));
        map.put("id", id);
        map.put("type", "0");
        map.put("eventType", "2");
        return map;

    }

    private static String getPriseUrl() {
        String url;
        url = "https://h5.news-service.example/api/event";
        return url;
    }

    /**
     * Shows only one of the two like icons, and tints the liked icon with the theme colour each
     * time it is shown.
     */
    public void showPriseBtn(boolean isPrise) {
        img_great_nor.setVisibility(isPrise ? View.GONE : View.VISIBLE);
        img_cancel_great.setVisibility(isPrise ? View.VISIBLE : View.GONE);
        if (isPrise) {
            Drawable tintDrawable = BitmapUtil.tintDrawable(mContext.getResources().getDrawable(R.drawable.great_cancel_button), dialogColor);
            img_cancel_great.setImageDrawable(tintDrawable);
        }
    }

    /**
     * Any non-empty first page switches to the comment fragment; null or empty shows the
     * no-comment prompt.
     */
    @Override
    public void getNomalCommentsData(List<NewsComment.ListEntity> date) {
        if (date != null && date.size() > 0) {
            isShowFragment = true;
        } else {
            isShowFragment = false;
        }
        showOrhideFragment(isShowFragment);
    }

    @Override
    public void getHotCommentsData(List<NewsComment.ListEntity> date) {
    }

    @Override
    public void setHasMoretData(boolean hasMoreCommentList, String lastCommentId) {

    }

    /**
     * Showing the fragment hides the scroll view and cancels the ad rotation timer. Switching back
     * shows the no-comment image and text but does not restart the timer.
     */
    private void showOrhideFragment(boolean isShow) {
        if (isShow) {
            scrollview.setVisibility(View.GONE);
            comment_fragment_container.setVisibility(View.VISIBLE);
            tv_no_data.setVisibility(View.GONE);
            iv_no_data.setVisibility(View.GONE);
            isShowFragment = true;
            if (null != timer) {
                timer.cancel();
                timer = null;
            }
        } else {
            scrollview.setVisibility(View.VISIBLE);
            comment_fragment_container.setVisibility(View.GONE);
            tv_no_data.setText(getResources().getString(R.string.no_comment_data_video_list));
            iv_no_data.setImageResource(R.drawable.no_data_img_video);
            tv_no_data.setVisibility(View.VISIBLE);
            iv_no_data.setVisibility(View.VISIBLE);
            isShowFragment = false;
        }
    }

    /**
     * The first "刷新" event of type 2001, arriving while no fragment is shown, switches to the
     * fragment and, unless discussion is closed, sets the comment count to 1. A later one, with
     * the fragment already shown, schedules scrollViewToPos one second later through
     * mVideoHandler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showFragment(MessageEvent message) {
        if (message.type == 2001 && message.message.equals("刷新") && !isShowFragment) {
            showOrhideFragment(true);
            if (discussClosed != 1) {//未关闭
                tv_detailed_comment_num.setText("1");
                tv_detailed_comment_num.setVisibility(View.VISIBLE);
            }
        } else {
            if (message.type == 2001 && message.message.equals("刷新")) {
                mVideoHandler.sendMessageDelayed(mVideoHandler.obtainMessage(3), 1000);
            }
        }
    }


    /**
     * Releases the player, stops the ad timer, clears both handlers' queued messages so no delayed
     * callback reaches this activity, and unregisters from EventBus to match the registration in
     * initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ali_player != null) {
            ali_player.onDestroy();
        }
        commentListFragment = null;
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        if (null != Advhandler) {
            Advhandler.removeCallbacksAndMessages(null);
            Advhandler = null;
        }
        if (null != mVideoHandler) {
            mVideoHandler.removeCallbacksAndMessages(null);
            mVideoHandler = null;
        }
        EventBus.getDefault().unregister(this);
    }


    /**
     * In landscape, back only forces portrait and consumes the key. In portrait it posts the type
     * 6190 progress event and then performs normal back handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 如果是横屏，强制竖屏
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return true;
            }
            EventBus.getDefault().post(new MessageEvent(6190, bottom_progress_bar.getProgress() + ""));
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only called for orientation changes the activity declares it handles itself; the player
     * layout is then switched without recreating the screen.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 判断横竖屏
        boolean isLand = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        updatePlayerViewMode(isLand);
    }

    /**
     * 设置播放器显示模式
     */
    private void updatePlayerViewMode(boolean isLand) {
        if (ali_player != null) {
            bottom_layout.setVisibility(isLand ? View.GONE : View.VISIBLE);
            if (isLand) {
                vCommentContent.setVisibility(View.GONE);
                float ratio = (float) displayHeight / displayWith;
                ratio_framelayout.setRatioCusCode(ratio, DisplayUtil.px2dip(this, displayHeight));
                //隐藏底部导航栏
                StatusBarUtil.hideVirtualButtons(getWindow().getDecorView());
                //隐藏状态栏
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                ratio_framelayout.setRatioCusCode(1.778f, DisplayUtil.px2dip(this, displayWith));
                //显示底部导航栏
                StatusBarUtil.showVirtualButtons(getWindow().getDecorView());
                //显示状态栏
                StatusBarUtil.setColor(this, Color.BLACK);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                ali_player.changeScreenMode(AliyunScreenMode.Small, false);
            }
            ali_player.updateBackBtn();
        }
    }

    /**
     * Logged-out users are sent to login. A logged-in third-party account without a mobile number
     * is sent to phone binding when isMustBingPhone is "1"; anyone else gets the comment input
     * dialog.
     */
    private void showCommit() {
        Intent i = new Intent();
        if (readApp.isLogins) {
            Account mAcn = getAccountInfo();
            if (mAcn != null && mAcn.getuType() > 0 && StringUtils.isBlank(mAcn.getMobile()) && getResources().getString(R.string.isMustBingPhone).equals("1")) {//第三方登录手机号为空的，去绑定页
                Bundle b = new Bundle();
                b.putBoolean("isBingPhone", true);
                b.putBoolean("isChangePhone", false);
                i.putExtras(b);
                i.setClass(mContext, NewRegisterActivity2.class);
                startActivity(i);
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),
                        getResources().getString(R.string.please_bing_phone_msg));
            } else {
                showCommentComit(false);
                mMyBottomSheetDialog.show();
            }
        } else {
            i.setClass(mContext, NewLoginActivity.class);
            startActivity(i);
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),
                    mContext.getResources().getString(R.string.please_login));
        }

    }

}
