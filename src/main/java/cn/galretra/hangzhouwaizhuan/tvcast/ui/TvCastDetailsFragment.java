/*
 * Shows one TV or broadcast column as a live player on top and a three-page pager of programme
 * lists for today, yesterday and the day before. initViewsAndEvents resolves the theme colour,
 * builds the player on the column's live address, selects the today button and asks the presenter
 * for programme data. The presenter answers through the TvcastView callbacks, and
 * initTvcastProData or showError then build the pager pages. The player is rebuilt many times:
 * pausePlay(true) destroys it whenever the fragment is hidden, and onResume or pausePlay(false)
 * create a new one while ali_player is null. Whether a prepared stream keeps playing depends on
 * the parent fragment, the home tab index saved in pause_index and the pager slot
 * currentViewpagerIndex.
 */
package cn.galretra.hangzhouwaizhuan.tvcast.ui;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Display;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ScreenUtils;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.BaseFragment;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeActivity;
import cn.galretra.hangzhouwaizhuan.home.ui.newsFragments.NewsViewPagerFragment;
import cn.galretra.hangzhouwaizhuan.tvcast.adapter.SavListAdapter;
import cn.galretra.hangzhouwaizhuan.tvcast.adapter.TvCastFragmentPagerAdapter;
import cn.galretra.hangzhouwaizhuan.tvcast.bean.TvcastProgrammeBean;
import cn.galretra.hangzhouwaizhuan.tvcast.presenter.TvcastParentPresenterImpl;
import cn.galretra.hangzhouwaizhuan.tvcast.view.TvcastView;
import cn.galretra.hangzhouwaizhuan.util.DateUtils;
import cn.galretra.hangzhouwaizhuan.util.DisplayUtil;
import cn.galretra.hangzhouwaizhuan.util.DrawableUtils;
import cn.galretra.hangzhouwaizhuan.util.StatusBarUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.view.RatioFrameLayout;
import cn.galretra.hangzhouwaizhuan.welcome.beans.ColumnClassifyResponse;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;
import cn.galretra.hangzhouwaizhuan.widget.ViewPagerSlide;
import cn.galretra.hangzhouwaizhuan.widget.VolumeChangeObserver;

import com.bravizo.model.interfaces.ViewAction;
import com.bravizo.model.widget.AliyunScreenMode;
import com.bravizo.model.widget.AliyunVodPlayerView;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galvovex.newaircloudCommon.util.ColorFilterUtils;
import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.VersionJudgeUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TvCastDetailsFragment extends BaseFragment implements TvcastView
{
    LinearLayout layout_error;
    LinearLayout loading_layout;
    AVLoadingIndicatorView avloadingprogressbar;
    LinearLayout tvcast_parent_layout;
    ImageView tv_top_bg;
    RadioButton btn_yesterday2;
    RadioButton btn_yesterday;
    RadioButton btn_today;
    TypefaceTextView view_error_tv;
    RelativeLayout tv_top_layout;
    RadioGroup date_check_group;
    RatioFrameLayout ratio_framelayout;
    LinearLayout date_layout;
    View date_bottom_splite;
    ViewPagerSlide viewpager;
    RelativeLayout player_layout;
    /**
     * Theme accent colour, chosen in initViewsAndEvents and reused for the loading indicator, the
     * player view and the selected date button.
     */
    int dialogColor;
    /**
     * The application object doubles as theme holder: themeGray 1 means grey mode, 0 means a
     * custom themeColor string, and any other value falls back to the default theme colour.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    private ArrayList<Fragment> fragments;
    private FragmentManager fm;
    private ArrayList<TvcastProgrammeBean> detailBean;
    private TvcastProgrammeBean.SvaListBean bean;
    private GradientDrawable selectDrawable;
    private ColumnClassifyResponse.ColumnBean currentColumn;
    private TvcastParentPresenterImpl tvcastParentPresenter;
    private AliyunVodPlayerView ali_player;
    private int currentIndex = -1;
    /**
     * Slot of this fragment in the enclosing news pager; a missing argument leaves -1, which never
     * equals a real pager position.
     */
    private int currentViewpagerIndex = -1;
    /**
     * Mode of the current source, written by setPlaySource and read by the error listener to
     * decide whether the top bar stays hidden.
     */
    private boolean isLiving = true;
    private String player_url = "";
    /**
     * Home tab index saved at start-up; comparing it with HomeActivity.currentIndex tells whether
     * the user has since moved to another tab. It stays -1 outside HomeActivity.
     */
    private int pause_index = -1;
    /**
     * True for broadcast columns, set by initTopLayout; it keeps the video surface hidden after
     * preparation and changes gesture handling in the player.
     */
    private boolean isCast;
    /**
     * Each slot holds the index into the programme list whose svaTime matches that day, or -1 when
     * no entry matched; loadSavFragment fills it and a later matching entry overwrites an earlier
     * one.
     */
    private int[] exist_list = {-1, -1, -1};//今天，昨天，前天
    private VolumeChangeObserver volumeChangeObserver;
    /**
     * Full screen size in pixels with the navigation bar height added, used to size the player in
     * landscape.
     */
    private int displayWith, displayHeight;

    @Override
    public void emptyData()
    {

    }

    /**
     * Missing keys leave the defaults: index fields stay -1 and currentColumn stays null. "column"
     * is effectively required, because initTopLayout and initAliPlayer dereference currentColumn.
     */
    @Override
    protected void getBundleExtras(Bundle extras)
    {
        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments bundle.
        if (getArguments().containsKey("column"))
        {
            currentColumn = (ColumnClassifyResponse.ColumnBean) getArguments().getSerializable("column");
        }
        if (getArguments().containsKey("currentIndex"))
        {
            currentIndex = getArguments().getInt("currentIndex");
        }
        if (getArguments().containsKey("currentViewpagerIndex"))
        {
            currentViewpagerIndex = getArguments().getInt("currentViewpagerIndex");
        }
    }

    @Override
    protected int getContentViewLayoutID()
    {
        return R.layout.tv_cast_details_layout;
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        // Hiding destroys the player instead of pausing it; a new one is created later by onResume
        // or pausePlay(false).
        if (hidden)
        {
            //hidden=true表示不可见，
            pausePlay(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        // When the pager reports this page as not visible, the player is destroyed in the same way
        // as when the fragment is hidden.
        if (!isVisibleToUser)
        {   //不可见时销毁播放器
            pausePlay(true);
        }
    }

    /**
     * Order matters: the theme colour must be resolved before the player and drawables use it, and
     * isCast must be set by initTopLayout before initAliPlayer reads it.
     */
    @Override
    protected void initViewsAndEvents()
    {
        // Measured first because updatePlayerViewMode reads these sizes on every rotation.
        getWindowsDisplaySize();
        if (themeData.themeGray == 1)
        {
            dialogColor = getResources().getColor(R.color.one_key_grey);
        } else if (themeData.themeGray == 0)
        {
            // Color.parseColor throws IllegalArgumentException if themeColor is not a valid colour
            // string.
            dialogColor = Color.parseColor(themeData.themeColor);
        } else
        {
            dialogColor = getResources().getColor(R.color.theme_color);
        }

        // One shared drawable serves as the background of whichever date button is selected.
        selectDrawable = DrawableUtils.getDrawable(8, dialogColor, false, 2);

        avloadingprogressbar.setIndicatorColor(dialogColor);

        if (getActivity() instanceof HomeActivity)
        {
            // Saved once; onPrepared, onResume and pausePlay compare it with the activity's
            // current tab index.
            pause_index = ((HomeActivity) getActivity()).currentIndex;
        }

        initTopLayout();

        // The live address is stored before initAliPlayer, whose final setPlaySource call reads
        // player_url.
        player_url = currentColumn.getLiveAddress();

        //aliplayer
        initAliPlayer();

        registSysTemVolume();

        //datecheckgroup
        initDateCheckGroup();

        //load program data
        loadProgrammeData();

    }

    private void registSysTemVolume() {
        // Hardware volume keys then adjust the music stream, and every change is mirrored into the
        // player's mute button; the receiver is unregistered in onDestroy.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        volumeChangeObserver=new VolumeChangeObserver(mContext);
        volumeChangeObserver.registerVolumeReceiver();
        volumeChangeObserver.setOnVolumeChangeListener(new VolumeChangeObserver.OnVolumeChangeListener() {
            @Override
            public void onVolumeChange(int volume) {
                Loger.e("tvcast", "volume change : "+volume);
                // The player may be null here because it is destroyed whenever the page goes out
                // of view.
                if(ali_player!=null&&ali_player.getmControlView()!=null)
                {
                    // A volume of 0 shows the muted state, and any other value shows the unmuted
                    // state.
                    ali_player.getmControlView().updateVoiceBtn(volume==0);
                }
            }
        });
    }

    //获取当前窗口的高和宽
    private void getWindowsDisplaySize() {
        Display display = activity.getWindowManager().getDefaultDisplay();//获取屏幕宽和高
        Point outSize = new Point();
        display.getSize(outSize);
        displayWith = outSize.x;
        // For example, a 1080x2160 usable area with a 126-pixel navigation bar gives displayWith
        // 1080 and displayHeight 2286.
        displayHeight = outSize.y;
        //如果有导航栏，加上应该改变的高度。
        displayHeight += ScreenUtils.getNavigationBarHeight(mContext);
    }

    public AliyunVodPlayerView getAli_player() {
        return ali_player;
    }

    /**
     * Each call creates a fresh player view, replaces whatever player_layout held, wires every
     * listener, and finally starts the column's live stream through setPlaySource.
     */
    public void initAliPlayer() {
        ali_player = new AliyunVodPlayerView(mContext, activity, dialogColor, themeData.themeGray == 1 ? true : false);
        player_layout.removeAllViews();
        player_layout.addView(ali_player);
        if (null == ali_player) {
            return;
        }

        // 1、设置视频是否能够手指滑动进度 （2、禁用双击播放）
        ali_player.checkisCastView(isCast);
        // 2、开启屏幕常亮
        ali_player.setKeepScreenOn(true);
        //缓存
        String strDir = VersionJudgeUtils.getAbsolutePath(ReaderApplication.getInstace().getApplicationContext()) + "/video_save_cache";
        // Playback is cached on disk in a video_save_cache folder under the app's storage path.
        ali_player.setPlayingCache(true, strDir, 60 * 60, 300L);
        // 5、设置缩放模式
        ali_player.setVideoScalingMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
        getParentFragment();
        //7、是否自动播放
        ali_player.setAutoPlay(true); //设置是否是自动播放
        //8、准备成功事件
        ali_player.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                Loger.e("tvcast", "===onPrepared==");
                SurfaceView playerView = ali_player.getPlayerView();
                if (playerView != null && ali_player.getPlayerView().getVisibility() != View.VISIBLE) {
                    if (!isCast) {//广播不需要显示
                        ali_player.getPlayerView().setVisibility(View.VISIBLE);
                    }
                }

                //判断是否应该暂停 (是否处于不可见状态)
                boolean shouldPlay = false;

                // Despite its name, shouldPlay ends up true when this page is off screen, and true
                // leads to destroying the player. Example: with currentViewpagerIndex 2 and the
                // parent news pager showing position 0, shouldPlay is true.
                shouldPlay = getParentFragment() != null &&
                        (getParentFragment() instanceof NewsViewPagerFragment)
                        && ((NewsViewPagerFragment) getParentFragment()).getCurrentPosition() != currentViewpagerIndex;

                //parent fragment是电视fragment
                if (getParentFragment() != null && getParentFragment() instanceof TvCastParentFragment) {
                    //parent fragment是 NewsViewPagerFragment(比如，根栏目)
                    if (getParentFragment().getParentFragment() != null && (getParentFragment().getParentFragment() instanceof NewsViewPagerFragment)) {
                        // When nested inside a TvCastParentFragment that itself sits in a news
                        // pager, the page counts as off screen if the home tab changed or the
                        // outer pager moved away from currentViewpagerIndex.
                        if (pause_index != ((HomeActivity) getActivity()).currentIndex ||
                                ((NewsViewPagerFragment) getParentFragment().getParentFragment()).getCurrentPosition() != currentViewpagerIndex) {
                            shouldPlay = true;
                        } else {
                            shouldPlay = false;
                        }
                        //parent fragment不是NewsViewPagerFragment，就直接看有没有切换tab
                    } else if (getActivity() instanceof HomeActivity) {
                        // With no news pager above the parent, only a change of home tab counts as
                        // leaving the page.
                        if (pause_index != ((HomeActivity) getActivity()).currentIndex) {
                            shouldPlay = true;
                        } else {
                            shouldPlay = false;
                        }
                    }
                }
                //当前页面可见才继续播放
                if ((getUserVisibleHint() && shouldPlay == false)) {
                    Loger.e("tvcast", "===onPrepared==" + "开始播放，但是页面可见 " + "当前电视在viewpagerfragment的index：" + "" + currentViewpagerIndex + ";" + "当前电视在根栏目的index:" + pause_index);
                    // resumePlay does nothing if the player is already playing.
                    resumePlay();
                } else {
                    // The player is destroyed rather than paused, and ali_player becomes null
                    // until the next onResume or pausePlay(false).
                    pausePlay(true);
                    Loger.e("tvcast", "===onPrepared==" + "开始播放，但是页面不可见 " + "当前电视在viewpagerfragment的index：" + "" + currentViewpagerIndex + ";" + "当前电视在根栏目的index:" + pause_index);
                }
            }
        });
        //渲染开始监听事件
        ali_player.setOnFirstFrameStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                // Once the first frame renders, the poster bar is hidden so the video shows
                // through.
                if (tv_top_layout != null)
                    tv_top_layout.setVisibility(View.GONE);

                // Repeats the visibility check from onPrepared; on a visible page playback is left
                // running, and otherwise the player is destroyed.
                boolean shouldPlay = false;

                shouldPlay = getParentFragment() != null &&
                        (getParentFragment() instanceof NewsViewPagerFragment)
                        && ((NewsViewPagerFragment) getParentFragment()).getCurrentPosition() != currentViewpagerIndex;


                if (getParentFragment() != null && getParentFragment() instanceof TvCastParentFragment) {
                    if (getParentFragment().getParentFragment() != null && (getParentFragment().getParentFragment() instanceof NewsViewPagerFragment)) {
                        if (pause_index != ((HomeActivity) getActivity()).currentIndex ||
                                ((NewsViewPagerFragment) getParentFragment().getParentFragment()).getCurrentPosition() != currentViewpagerIndex) {
                            shouldPlay = true;
                        } else {
                            shouldPlay = false;
                        }
                    } else if (getActivity() instanceof HomeActivity) {
                        if (pause_index != ((HomeActivity) getActivity()).currentIndex) {
                            shouldPlay = true;
                        } else {
                            shouldPlay = false;
                        }
                    }
                }
                //当前页面不可见，就销毁
                if ((getUserVisibleHint() && shouldPlay == false)) {
                    Loger.e("tvcast", "===onFirstFrameStart==" + "开始播放，页面可见" + "" + currentViewpagerIndex);
                } else {
                    pausePlay(true);
                    Loger.e("tvcast", "===onFirstFrameStart==" + "开始播放，但是页面不可见" + "" + currentViewpagerIndex);
                }

            }
        });
        //完成监听事件
        ali_player.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // Playback is not restarted on completion; only the play button is refreshed.
                ali_player.updatePlayBtn();

            }
        });
        //出错监听事件
        ali_player.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                //直播时隐藏顶部栏，否则显示
                if (tv_top_layout != null) {
                    tv_top_layout.setVisibility(View.VISIBLE);
                    // isLiving holds the mode from the most recent setPlaySource call, so on error
                    // the poster bar shows for a programme replay and stays hidden for the live
                    // stream.
                    if (isLiving)
                        tv_top_layout.setVisibility(View.GONE);
                }
                Loger.e("tvcast", tv_top_layout.getVisibility() + "===" + errorInfo.getMsg() + "----" + "code:" + errorInfo.getCode());
            }
        });

        ali_player.setOnScreenBrightness(new AliyunVodPlayerView.OnScreenBrightnessListener() {
            @Override
            public void onScreenBrightness(int brightness) {
                // setWindowBrightness ignores a value of 0, while the player still receives it.
                setWindowBrightness(brightness);
                if (ali_player != null)
                    ali_player.setScreenBrightness(brightness);
            }
        });

        ali_player.setOnVolumeListener(new AliyunVodPlayerView.OnScreenVolumeListener() {
            @Override
            public void OnScreenVolume(float currentVolume) {
                // The value is divided by 100, so a reading of 50 is passed on as 0.5.
                ali_player.setCurrentVolume(currentVolume / 100);
            }
        });

        ali_player.setShowOrHideNetAlertListener(new AliyunVodPlayerView.ShowOrHideNetLAlertistener() {
            @Override
            public void onShowNetAlert() {
                // The poster bar is hidden while the network alert is shown; hiding the alert does
                // not bring the bar back.
                if (tv_top_layout != null)
                    tv_top_layout.setVisibility(View.GONE);
            }

            @Override
            public void onHideNetAlert() {

            }
        });
        //直播
        setPlaySource(player_url, currentColumn.getHomePoster(), currentColumn.getLiveBackground(), currentColumn.getColumnName(), true);
    }

    /**
     * 调节窗口亮度
     *
     * @param brightness
     */
    private void setWindowBrightness(int brightness) {
        // A brightness of zero returns early and leaves the window brightness unchanged.
        if (brightness == 0)
            return;
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Dividing by 255 maps the value onto the window's 0 to 1 scale, so 255 gives 1.0 and 128
        // gives about 0.502.
        float f = brightness / 255.0f;
        lp.screenBrightness = f;
        window.setAttributes(lp);
    }

    /**
     * 初始化顶部栏
     */
    private void initTopLayout() {
        //初始化上面的电视布局或者广播布局 是电视还是广播
        if (!currentColumn.getColumnStyle().equalsIgnoreCase("电视")) {
            // Any column style other than the TV label is treated as broadcast.
            isCast = true; //广播
        }
        // The top bar starts visible and is hidden once the first frame renders.
        tv_top_layout.setVisibility(View.VISIBLE);

    }

    /**
     * Switches the player to a new URL: it hides the surface and controls, resets the poster,
     * shows the artwork that fits the column type, sets a network config, and hands over the
     * source with its live flag.
     */
    public void setPlaySource(String liveUrl, String homePoster, String liveBackground, String liveTitle, boolean isLiving) {
        if (ali_player != null && ali_player.getPlayerView() != null && ali_player.getmControlView() != null) {
            ali_player.getPlayerView().setVisibility(View.GONE);
            ali_player.getmControlView().hide(ViewAction.HideType.Normal);
        }
        player_url = liveUrl;
        // The default image stays in place until Glide delivers the requested poster.
        tv_top_bg.setImageDrawable(getResources().getDrawable(R.drawable.new_list_nomal_item_image_big));
        if (currentColumn.getColumnStyle().equalsIgnoreCase("电视")) {
            //视频
            tv_top_layout.setVisibility(View.VISIBLE);
            // The live background is used for the live stream and the home poster for other
            // sources.
            String image_url = isLiving ? liveBackground : homePoster;
            Glide.with(mContext).load(image_url).priority(Priority.IMMEDIATE).dontAnimate().into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    tv_top_bg.setImageDrawable(resource);
                }
            });
            if (themeData.themeGray == 1)
                ColorFilterUtils.setImageView2Gray(tv_top_bg);
        } else {
            //广播
            tv_top_layout.setVisibility(View.GONE);
            if (ali_player != null)
                ali_player.topViewBg(StringUtils.isBlank(liveBackground) ? "" : liveBackground);
        }

        UrlSource urlSource = new UrlSource();
        urlSource.setUri(player_url);

        // isLiving is stored before the source reaches the player, so the error listener sees the
        // new mode.
        this.isLiving = isLiving;
        if (ali_player != null) {
            PlayerConfig config = ali_player.getPlayerConfig();
            // The config is read, changed and written back, giving each new source a network
            // timeout of 5000 and a single retry.
            config.mNetworkTimeout = 5000;
            config.mNetworkRetryCount = 1;
            ali_player.setPlayerConfig(config);

            urlSource.setTitle(liveTitle);
            ali_player.setLocalSource(urlSource, isLiving);
        }
    }


    //清除掉所有的播放状态
    public void clearAllPlayState(int playPosition) {
        // Requires fragments, so it is only usable after loadSavFragment has run. Every list page
        // is cleared, but only the page currently shown gets playPosition marked: with the pager
        // on yesterday (item 1), only page 1 passes true.
        for (int k = 0; k < fragments.size(); k++) {
            if (fragments.get(k) != null && (fragments.get(k) instanceof TvcastSavListFragment)) {
                SavListAdapter reportListAdapter = ((TvcastSavListFragment) fragments.get(k)).getAdapter();
                if (reportListAdapter != null)
                    reportListAdapter.clearPlayStateAndInsertPlayIndex(playPosition, k == viewpager.getCurrentItem());
            }
        }
    }

    @Override
    public void showLoading() {
        loading_layout.setVisibility(View.VISIBLE);
        avloadingprogressbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        avloadingprogressbar.setVisibility(View.GONE);
        loading_layout.setVisibility(View.GONE);
    }

    @Override
    public void showError(String errorMsg) {
        //加载错误
        avloadingprogressbar.setVisibility(View.GONE);
        loading_layout.setVisibility(View.GONE);
        view_error_tv.setText(errorMsg);
        // After an error the three pages are still built with null data, so the pager is never
        // empty; each page gets whatever exist_list holds, which is -1 on a first load.
        loadSavFragment(null);
    }

    @Override
    public void showException(String errorMsg) {
        //加载异常
        avloadingprogressbar.setVisibility(View.GONE);
        loading_layout.setVisibility(View.GONE);
        loading_layout.setVisibility(View.GONE);
        // Unlike showError, this path reveals the error layout and builds no pages.
        layout_error.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNetError() {
        //加载出现网络错误
        avloadingprogressbar.setVisibility(View.GONE);
        // Only the spinner is hidden; no error view is shown for a network failure.
        loading_layout.setVisibility(View.GONE);
    }

    @Override
    public void initTvcastListData(List<TvcastProgrammeBean.SvaListBean> columnBean) {
    }

    /**
     * 初始化节目单fragment
     *
     * @param columnBean
     */
    @Override
    public void initTvcastProData(ArrayList<TvcastProgrammeBean> columnBean) {
        layout_error.setVisibility(View.GONE);
        // Kept in detailBean because loadSavFragment reads it as well as its parameter.
        detailBean = columnBean;
        loadSavFragment(detailBean);
    }

    private void loadSavFragment(ArrayList<TvcastProgrammeBean> columnBean) {
        String start_time_today = DateUtils.getCurrentTime2();
        Calendar calendar1 = Calendar.getInstance();
        calendar1.add(Calendar.DATE, -1);
        // Yesterday and the day before are found by stepping one Calendar back a day at a time, so
        // month and year boundaries are handled by Calendar. Matching needs svaTime in the same
        // text form as these strings.
        String start_time_yesterday = DateUtils.date2Str(calendar1.getTime(), "yyyy-MM-dd");
        calendar1.add(Calendar.DATE, -1);
        String start_time_ybyestoday = DateUtils.date2Str(calendar1.getTime(), "yyyy-MM-dd");
        Loger.e("tvcast", "当前时间：" + start_time_today + "-" + "昨天：" + start_time_yesterday + "-" + "前天：" + start_time_ybyestoday);
        // Each entry's index lands in the slot of the day it matches. Example: a list of [today,
        // yesterday] gives exist_list {0, 1, -1}.
        if (columnBean != null && columnBean.size() > 0) {
            //存在三天的数据 或者存在昨天和今天的数据 或者只有今天的节目数据
            for (int i = 0; i < columnBean.size(); i++) {
                if (!StringUtils.isBlank(columnBean.get(i).getSvaTime())) {
                    if (columnBean.get(i).getSvaTime().equalsIgnoreCase(start_time_today)) {
                        //今天的数据存在
                        exist_list[0] = i;
                    }
                    if (columnBean.get(i).getSvaTime().equalsIgnoreCase(start_time_yesterday)) {
                        exist_list[1] = i;
                    }
                    if (detailBean.get(i).getSvaTime().equalsIgnoreCase(start_time_ybyestoday)) {
                        exist_list[2] = i;
                    }
                }
            }
        }
        // Swiping is switched off, so pages change only through the date buttons.
        viewpager.setSlide(false);
        fragments = new ArrayList<>();
        fm = getChildFragmentManager();
        // Page 0 is today, page 1 yesterday and page 2 the day before, matching the button order
        // in onViewClicked.
        for (int i = 0; i < 3; i++) {
            TvcastSavListFragment fragment = new TvcastSavListFragment();
            Bundle bundle = new Bundle();
            //0 1 2，对应今天 昨天  前天
            if (i < exist_list.length)
                bundle.putInt("index", exist_list[i]);
            // isToday is true only when today's programme is the first list entry. Example:
            // exist_list {1, 0, -1} gives false on all three pages.
            bundle.putBoolean("isToday", exist_list[0] == 0 ? true : false);
            bundle.putString("column_style", currentColumn.getColumnStyle());
            bundle.putString("parent_homeposter_bg", currentColumn.getHomePoster());//传入后台的海报
            bundle.putString("parent_homg_bg", currentColumn.getLiveBackground());//传入后台的戏中封面
            bundle.putString("TodayParentLivingUrl", player_url);//传入后台的播放地址
            // Every page receives the whole list plus its own index; after showError the list is
            // null.
            bundle.putParcelableArrayList("column", columnBean);//传入存在的数据
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        //ViewPage设置Adapter
        TvCastFragmentPagerAdapter mAdapter = new TvCastFragmentPagerAdapter(fm, fragments);
        viewpager.setAdapter(mAdapter);
        // An offscreen limit of three keeps all pages attached together with their adapters.
        viewpager.setOffscreenPageLimit(fragments.size());
        // Starts on today, matching the button selected by initDateCheckGroup.
        viewpager.setCurrentItem(0);
    }


    /**
     * 获取节目单详情
     */
    private void loadProgrammeData() {
        if (tvcastParentPresenter == null) {
            // The presenter is created once with the column id and reports back through the
            // TvcastView methods; onDestroy detaches it.
            tvcastParentPresenter = new TvcastParentPresenterImpl(mContext, this, this.currentColumn.getColumnID(), readApp);
        }
        tvcastParentPresenter.initialized();
    }

    public ColumnClassifyResponse.ColumnBean getCurrentColumn() {
        return currentColumn;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {


    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape turns the player full screen; portrait restores the date bar, the pager and
        // the home tabs.
        boolean isLandcape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        updatePlayerViewMode(isLandcape);
    }

    private void updatePlayerViewMode(boolean isLandcape) {
        if (ali_player != null) {
            if (getActivity() != null && getActivity() instanceof HomeActivity)
                ((HomeActivity) getActivity()).setTabViewVisible(!isLandcape);
            date_layout.setVisibility(isLandcape ? View.GONE : View.VISIBLE);
            date_bottom_splite.setVisibility(isLandcape ? View.GONE : View.VISIBLE);
            viewpager.setVisibility(!isLandcape ? View.VISIBLE : View.GONE);
            tvcast_parent_layout.setBackgroundColor(isLandcape ? Color.BLACK : Color.WHITE);
            if (isLandcape) {
                // Example: a width of 1080 and a height of 2286 give a wscale of about 2.117,
                // passed with the height converted to dp.
                float wscale = (float) displayHeight / displayWith;
                ratio_framelayout.setRatioCusCode(wscale, DisplayUtil.px2dip(getActivity(), displayHeight));//传入简单比例和需要切换至的dp宽度
                //隐藏底部栏,  //隐藏statusbar
                StatusBarUtil.hideVirtualButtons(activity.getWindow().getDecorView());
                activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // The outer news pager stops swiping in landscape and is allowed to swipe again in
                // portrait.
                if (activity instanceof HomeActivity && ((HomeActivity) activity).getCurrentNewsViewPagerFragment() != null)
                    ((HomeActivity) activity).getCurrentNewsViewPagerFragment().setViewPagerSlide(false);
            } else {
                // Portrait goes back to a 16:9 ratio (1.778) across the full width in dp.
                ratio_framelayout.setRatioCusCode(1.778f, DisplayUtil.px2dip(getActivity(), displayWith));
                StatusBarUtil.showVirtualButtons(activity.getWindow().getDecorView());
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                //改变播放器大小为small
                ali_player.changeScreenMode(AliyunScreenMode.Small, false);
                if (activity instanceof HomeActivity && ((HomeActivity) activity).getCurrentNewsViewPagerFragment() != null)
                    ((HomeActivity) activity).getCurrentNewsViewPagerFragment().setViewPagerSlide(true);
            }
            //立即更新
            ali_player.updateBackBtn();
        }

    }

    public void onViewClicked(View view) {
        // Every branch resets all three buttons first, so exactly one is highlighted, then moves
        // the pager to that day's page. Any other id, such as the error layout, does nothing.
        switch (view.getId()) {
            case R.id.btn_today:
                initNormalDataCheckState();
                btn_today.setBackgroundDrawable(selectDrawable);
                btn_today.setTextColor(dialogColor);
                viewpager.setCurrentItem(0);

                break;
            case R.id.btn_yesterday:
                initNormalDataCheckState();
                btn_yesterday.setBackgroundDrawable(selectDrawable);
                btn_yesterday.setTextColor(dialogColor);
                viewpager.setCurrentItem(1);

                break;
            case R.id.btn_yesterday2:
                initNormalDataCheckState();
                btn_yesterday2.setBackgroundDrawable(selectDrawable);
                btn_yesterday2.setTextColor(dialogColor);
                viewpager.setCurrentItem(2);

                break;
            default:
                break;
        }
    }


    private void initDateCheckGroup() {
        // The initial state highlights today, matching the pager's first page.
        initNormalDataCheckState();
        btn_today.setChecked(true);
        btn_today.setBackgroundDrawable(selectDrawable);
        btn_today.setTextColor(dialogColor);
    }


    private void initNormalDataCheckState() {
        btn_yesterday2.setBackgroundDrawable(null);
        btn_yesterday.setBackgroundDrawable(null);
        btn_today.setBackgroundDrawable(null);
        // Unselected buttons lose their background and use the gray text colour #333333.
        btn_yesterday2.setTextColor(Color.parseColor("#333333"));
        btn_yesterday.setTextColor(Color.parseColor("#333333"));

        btn_today.setTextColor(Color.parseColor("#333333"));

    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback resumes only where this page is actually on screen: inside HomeActivity it
        // needs the saved tab and, under a news pager, the matching pager slot. Inside
        // TvCastDetailsActivity it always plays.
        if (ali_player != null) {
            if (getActivity() instanceof HomeActivity) {
                if (getParentFragment() instanceof TvCastParentFragment) {
                    if (getParentFragment().getParentFragment() != null && (getParentFragment().getParentFragment() instanceof NewsViewPagerFragment)) {
                        if (pause_index == ((HomeActivity) getActivity()).currentIndex) {
                            //这里做的处理是电视作为二级页面可见（viewpager有缓存默认是1）时候，才显示
                            if (((NewsViewPagerFragment) getParentFragment().getParentFragment()).getCurrentPosition() == currentViewpagerIndex)
                                ali_player.ShowSurfaceViewAndPlay();
                            else
                                ali_player.HideSurfaceViewAndPause();
                        }
                    } else if (pause_index == ((HomeActivity) getActivity()).currentIndex) {
                        // Here the surface is shown and played only if it is currently hidden.
                        if (ali_player.getPlayerView().getVisibility() != View.VISIBLE)
                            ali_player.ShowSurfaceViewAndPlay();
                    }
                } else {
                    if (getParentFragment() instanceof NewsViewPagerFragment) {
                        if (pause_index == ((HomeActivity) getActivity()).currentIndex) {
                            //这里做的处理是电视作为二级页面可见（viewpager有缓存默认是1）时候，才显示
                            if (((NewsViewPagerFragment) getParentFragment()).getCurrentPosition() == currentViewpagerIndex)
                                ali_player.ShowSurfaceViewAndPlay();
                            else
                                ali_player.HideSurfaceViewAndPause();
                        }
                    } else {//沉浸电视页面
                        // For a standalone TV page under HomeActivity, returning to the saved tab
                        // is enough to play.
                        if (pause_index == ((HomeActivity) getActivity()).currentIndex) {
                            ali_player.ShowSurfaceViewAndPlay();
                        }
                    }
                }
            } else if (getActivity() instanceof TvCastDetailsActivity) {
                ali_player.ShowSurfaceViewAndPlay();
            }
        } else {
            // A null player means it was destroyed while hidden; rebuilding it restarts the live
            // source, and onPrepared then checks visibility again.
            initAliPlayer();
        }
    }


    /**
     * isDestroy true releases the player and clears its slot. False shows and plays or hides and
     * pauses it according to the current page, and creates a new player if none exists.
     */
    public void pausePlay(boolean isDestroy) {
        if (ali_player != null) {
            if (isDestroy) {//destroy为true的时候，下次在显示。
                ali_player.onDestroy();
                player_layout.removeAllViewsInLayout();
                ali_player = null;
            } else {
                if (getActivity() instanceof HomeActivity) {
                    NewsViewPagerFragment parentFragment = ((HomeActivity) getActivity()).getCurrentNewsViewPagerFragment();
                    if (parentFragment != null && (parentFragment instanceof NewsViewPagerFragment)) {
                        if (parentFragment.getCurrentPosition() == currentViewpagerIndex)
                            ali_player.ShowSurfaceViewAndPlay();
                        else
                            ali_player.HideSurfaceViewAndPause();
                    } else if (pause_index == ((HomeActivity) getActivity()).currentIndex) {
                        // Reached only when HomeActivity has no current news pager and the user is
                        // still on the saved tab.
                        ali_player.ShowSurfaceViewAndPlay();
                    }
                    //没有在根栏目了
                } else if (getActivity() instanceof TvCastDetailsActivity) {
                    ali_player.ShowSurfaceViewAndPlay();
                }
            }
            Loger.e("tvcast", "状态：" + (ali_player != null ? ali_player.getPlayerState() : "已销毁"));
            //播放器尚未就绪时直接销毁
            if (ali_player != null && (ali_player.getPlayerState() == -1 || ali_player.getPlayerState() == 1)) {
                Loger.e("tvcast", "暂停的时候，正在初始化，只能销毁");
                ali_player.onDestroy();
                player_layout.removeAllViewsInLayout();
                ali_player = null;
            }
        } else if (!isDestroy) {
            //暂停的时候，返回的是空，则需要重新初始化播放器
            initAliPlayer();
        }

    }


    public void resumePlay() {
        // Calls ShowSurfaceViewAndPlay only when a player exists and is not already playing.
        if (ali_player != null && !ali_player.isPlaying())
            ali_player.ShowSurfaceViewAndPlay();
    }

    @Override
    public void onDestroyView() {
        // The player is released before the superclass tears down the view.
        if (ali_player != null) {
            ali_player.onDestroy();
            ali_player = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The volume receiver registered in initViewsAndEvents is unregistered, and the presenter
        // is detached from this fragment.
        if (volumeChangeObserver!=null)
            volumeChangeObserver.unregisterVolumeReceiver();
        if (tvcastParentPresenter != null) {
            tvcastParentPresenter.detachView();
        }
    }
}
