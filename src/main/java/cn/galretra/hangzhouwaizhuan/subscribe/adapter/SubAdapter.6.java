package cn.galretra.hangzhouwaizhuan.subscribe.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.bean.Column;
import cn.galretra.hangzhouwaizhuan.bean.RecCommentsBean;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.util.VertifyUtils;
import cn.galretra.hangzhouwaizhuan.widget.MarqueeView;
import cn.galretra.hangzhouwaizhuan.widget.NewHeaderView;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextViewNoPadding;
import com.bravizo.model.interfaces.ViewAction;
import com.bravizo.model.view.control.ControlView;
import com.bravizo.model.widget.AliyunScreenMode;
import com.bravizo.model.widget.AliyunVodPlayerView;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galvovex.newaircloudCommon.util.ColorFilterUtils;
import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.VersionJudgeUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * List adapter that also owns at most one inline video player at a time (ali_player with
 * lastPlayerViewHolder), plus the quick-news marquee and header carousel controls.
 */
public class SubAdapter extends BaseAdapter implements SubExpGridAdapterK.onItemSelectListener {

    private Drawable drawableThree;
    private String threeImageShowNormalRatio;
    private String threeImageShowNormalRatioGif;
    private Activity activity;

    private int dialogColor;

    private boolean isShowReadCount, isShowLiveReadCount, isShowPublishTime;
    private boolean hideReadCountFromServer;
    private boolean isWifi;
    private int curPlayingIndex;
    private View TopAnChorView;
    private View anChorView;
    private ThemeData themeData;
    private AliyunVodPlayerView ali_player;
    private Column column;

    private Context mContext;
    public ACache mCache;
    private ViewHolderQuick viewHolderQuick;
    private ViewHolderTop viewHolderTop;
    private ViewHolderBig lastPlayerViewHolder;

    static class ViewHolderQuick {
        LinearLayout newsListQuickNormalItem;
        RelativeLayout newsListQuickMarqueeItem;
        ImageView imgQuickMarquee;
        TextView tvQuickTitle;
        MarqueeView quickMarquee;
        LinearLayout layQuickMore;
        RelativeLayout txtMoreQuick;
        View vQuickTop;
        View vQuickTitle;
        /**
         * 新快讯item布局
         */
        LinearLayout layQuickItem1;
        TextView tvQuickTag1;
        TextView tvQuickItem1;
        LinearLayout layQuickItem2;
        TextView tvQuickTag2;
        TextView tvQuickItem2;
        LinearLayout layQuickItem3;
        TextView tvQuickTag3;
        TextView tvQuickItem3;

        ViewHolderQuick(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private static class ViewHolderTop {
        NewHeaderView newHeaderView;
    }

    // 把评论转化成viewflipper。
    private List<View> getFlipperView(List<RecCommentsBean> dataList) {
        List<View> viewList = new ArrayList<View>();
        for (int i = 0; i < dataList.size(); i++) {
            View view = View.inflate(mContext, R.layout.recommend_commtent_item, null);
            TypefaceTextView recommend_top_username = (TypefaceTextView) view.findViewById(R.id.recommend_top_username);
            TypefaceTextViewNoPadding recommend_top_content = (TypefaceTextViewNoPadding) view.findViewById(R.id.recommend_top_content);
            TypefaceTextView tv_commtent_describe = (TypefaceTextView) view.findViewById(R.id.recommend_bottom_content);
            TypefaceTextView see_tv = (TypefaceTextView) view.findViewById(R.id.see_tv);

            //动态设置文本框高度
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recommend_top_content.getLayoutParams();
            // Every comment card gets the same fixed 42 dp content height regardless of text
            // length.
            params.height = VertifyUtils.dip2px(mContext, 42);
            recommend_top_content.setLayoutParams(params);


            RecCommentsBean recCommentsBean = dataList.get(i);
            recommend_top_content.setText(recCommentsBean.getContent());
            String userName = recCommentsBean.getUserName();
            if (!StringUtils.isBlank(userName)) {
                // Names over 10 characters are cut to 10 plus "...", e.g. a 12-character name
                // shows as 13 characters. Blank names pass through unchanged.
                if (userName.length() > 10) {
                    userName = userName.substring(0, 10) + "...";
                }
            }
            recommend_top_username.setText("用户" + userName + "说：");
            tv_commtent_describe.setMaxWidth(VertifyUtils.dip2px(mContext, 220));//限制长度
            tv_commtent_describe.setText("原文：" + recCommentsBean.getTitle());
            see_tv.setTextColor(dialogColor);
            viewList.add(view);
        }
        return viewList;
    }

    private void setImageByUrl(String url, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setAdjustViewBounds(true);
        // Off Wi-Fi, no network load happens; the row shows the placeholder drawable only.
        if (!isWifi) {
            imageView.setImageDrawable(drawableThree);
        } else {
            // Picks the GIF ratio suffix only for names ending in exactly ".gif" or ".GIF". Other
            // cases such as ".Gif" get the normal suffix.
            Glide.with(mContext)
                    .load(url + (url == null ? threeImageShowNormalRatio : ((url.endsWith(".gif") || url.endsWith(".GIF")) ? threeImageShowNormalRatioGif : threeImageShowNormalRatio)))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(drawableThree)
                    .into(imageView);

            // Gray theme is applied to the view after the load is queued, so it also covers the
            // placeholder.
            if (themeData.themeGray == 1) {
                ColorFilterUtils.setImageView2Gray(imageView);
            }
        }
    }

    /**
     * Both marquee calls do nothing until a quick-news holder with a marquee has been bound.
     */
    public void startMarqueeFlipping() {
        if (null != viewHolderQuick) {
            if (null != viewHolderQuick.quickMarquee) {
                viewHolderQuick.quickMarquee.startFlipping();
            }
        }
    }

    public void stopMarqueeFlipping() {
        if (null != viewHolderQuick) {
            if (null != viewHolderQuick.quickMarquee) {
                viewHolderQuick.quickMarquee.stopFlipping();
            }
        }
    }

    /**
     * 刷新阅读量和发布时间的显示配置。
     * 全局配置第一优先级，
     * 第二单个栏目配置。
     */
    private void showColReadPubTimeRefresh() {
        // Precedence: a theme-wide hide wins, then a column flag of "1", then the string resource,
        // where only "0" hides and blank or any other value shows. The server flag is consulted
        // only when themeData is null.
        String showReadCountConfig = mContext.getString(R.string.isShowReadCount);
        String showLiveReadCountConfig = mContext.getString(R.string.isShowLiveReadCount);
        if (themeData != null && themeData.isHideAllReadCount) {
            isShowReadCount = false;
            isShowLiveReadCount = false;
        } else if (themeData != null && !themeData.isHideAllReadCount) {
            if (column != null && column.showColRead != null && column.showColRead.equals("1")) {
                isShowReadCount = false;
                isShowLiveReadCount = false;
            } else {
                if (!StringUtils.isBlank(showReadCountConfig) && showReadCountConfig.equals("0")) {
                    isShowReadCount = false;
                } else {
                    isShowReadCount = true;
                }
                if (!StringUtils.isBlank(showLiveReadCountConfig) && showLiveReadCountConfig.equals("0")) {
                    isShowLiveReadCount = false;
                } else {
                    isShowLiveReadCount = true;
                }
            }
        } else {
            if (!StringUtils.isBlank(showReadCountConfig) && showReadCountConfig.equals("0")) {
                isShowReadCount = false;
            } else {
                isShowReadCount = !hideReadCountFromServer;
            }
            if (!StringUtils.isBlank(showLiveReadCountConfig) && showLiveReadCountConfig.equals("0")) {
                isShowLiveReadCount = false;
            } else {
                isShowLiveReadCount = !hideReadCountFromServer;
            }

        }
        // Same precedence as read counts, but without the server flag: with no theme and no "0"
        // resource, publish time is shown.
        String showPublishTimeConfig = mContext.getString(R.string.isShowPublishTime);//发布日期
        if (themeData != null && themeData.isHideAllPublishDate) {
            isShowPublishTime = false;
        } else if (themeData != null && !themeData.isHideAllPublishDate) {
            if (column != null && column.showColPubTime != null && column.showColPubTime.equals("1")) {
                isShowPublishTime = false;
            } else {
                if (!StringUtils.isBlank(showPublishTimeConfig) && showPublishTimeConfig.equals("0")) {
                    isShowPublishTime = false;
                } else {
                    isShowPublishTime = true;
                }
            }
        } else {
            if (!StringUtils.isBlank(showPublishTimeConfig) && showPublishTimeConfig.equals("0")) {
                isShowPublishTime = false;
            } else {
                isShowPublishTime = true;
            }
        }

    }

    public void StartHeaderScroll() {
        if (viewHolderTop != null && viewHolderTop.newHeaderView != null) {
            // The resource must hold a plain integer, or parseInt throws NumberFormatException.
            viewHolderTop.newHeaderView.viewPager.setPlayDelay(Integer.parseInt(mContext.getResources().getString(R.string.headrViewIsAutoScrollTime)));
        }
    }

    public void StopHeaderScroll() {
        if (viewHolderTop != null && viewHolderTop.newHeaderView != null) {
            viewHolderTop.newHeaderView.viewPager.stopPlay();
        }
    }

    /**
     * Puts the row back into cover state and destroys the player. Clearing lastPlayerViewHolder
     * makes a second call a no-op.
     */
    public void stopLastPlayer() {
        if (null != lastPlayerViewHolder) {
            lastPlayerViewHolder.small_player_layout.setVisibility(View.VISIBLE);
            lastPlayerViewHolder.player_layout.setVisibility(View.GONE);
            lastPlayerViewHolder.bottom_progress_bar2.setVisibility(View.GONE);
            lastPlayerViewHolder.video_top_layout.setVisibility(View.VISIBLE);
            //获取当前的播放器实例，并且销毁
            if (null != ali_player) {
                ali_player.onDestroy();
                ali_player = null;
            }
            lastPlayerViewHolder = null;
        }
    }

    private void setWindowBrightness(int brightness) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // 亮度范围是0到1
        lp.screenBrightness = brightness / 255f;
        window.setAttributes(lp);
    }

    public void setPlaySource(AliyunVodPlayerView playerView, String videoURL, String videoTitle) {
        if (playerView == null)
            return;
        if (playerView != null && playerView.getPlayerView() != null && playerView.getmControlView() != null) {
            // The surface and controls are hidden before the new source is set, so the old frame
            // and controls are not shown meanwhile.
            playerView.getPlayerView().setVisibility(View.GONE);
            playerView.getmControlView().hide(ViewAction.HideType.Normal);
        }

        UrlSource source = new UrlSource();
        source.setUri(videoURL);
        PlayerConfig rlp = playerView.getPlayerConfig();
        if (rlp != null) {
            // Timeout of 5000 ms with a single retry, written back only when the player exposes a
            // config.
            rlp.mNetworkTimeout = 5000;
            rlp.mNetworkRetryCount = 1;
            playerView.setPlayerConfig(rlp);
        }

        source.setTitle(videoTitle);
        playerView.setLocalSource(source, false);
    }

    public void check2PortaitWindow(AliyunVodPlayerView currentPlayer) {
        if (currentPlayer != null) {
            ali_player = currentPlayer;
            SubAdapter.ViewHolderBig viewHolderBig = lastPlayerViewHolder;
            viewHolderBig.player_layout.removeAllViews();
            viewHolderBig.player_layout.addView(ali_player);
        }
    }

    public int getCurPlayingIndex() {
        return curPlayingIndex;
    }

    public boolean isCurVideoPlaying() {
        return ali_player != null && ali_player.isPlaying();
    }

    public View getBottomAnchorView() {
        return anChorView;
    }

    public View getTopAnchorView() {
        return TopAnChorView;
    }

    /**
     * 创建小窗播放器，添加到列表项中并设置各监听
     */
    private void initBraviZo(final ViewHolderBig vHolderBig, String videoTitle) {
        // Remembered so stopLastPlayer and check2PortaitWindow can reach the row that hosts the
        // single inline player. Starting a new one replaces the reference without resetting the
        // old row.
        lastPlayerViewHolder = vHolderBig;
        vHolderBig.video_top_layout.setVisibility(View.GONE);
        vHolderBig.player_layout.setVisibility(View.VISIBLE);
        ali_player = new AliyunVodPlayerView(mContext, activity, dialogColor, themeData.themeGray == 1);
        //添加播放器到layout中
        if (vHolderBig.player_layout.getChildCount() > 0) {
            // Clears the slot so the layout never holds two player views. A recycled row may still
            // carry the previous player.
            vHolderBig.player_layout.removeAllViews();
        }
        vHolderBig.player_layout.addView(ali_player);
        if (vHolderBig.player_layout.getVisibility() != View.VISIBLE) {
            vHolderBig.player_layout.setVisibility(View.VISIBLE);
        }
        vHolderBig.video_top_layout.setVisibility(View.GONE);
        if (vHolderBig.player_layout.getChildCount() <= 0 && vHolderBig.player_layout.getChildAt(0) == null) {
            return;
        }

        ali_player.checkisCastView(false);
        ali_player.setKeepScreenOn(true);


        //设置缓存
        String cacheRoot = VersionJudgeUtils.getAbsolutePath(ReaderApplication.getInstace().getApplicationContext()) + "/video_save_cache";

        // Caches played video under the app path plus "/video_save_cache", with a limit of 3600 s
        // and 300 MB.
        ali_player.setPlayingCache(true, cacheRoot, 60 * 60 /*时长, s */, 300 /*大小，MB*/);

        ali_player.setVideoScalingMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);

        // Playback never starts by itself; the centre play button enabled below is the entry
        // point.
        ali_player.setAutoPlay(false);
        ali_player.setOpenGesture(false);
        if (ali_player.getmControlView() != null) {
            ali_player.getmControlView().isOpenSmallBack(false);
            //显示中间的播放按钮
            ali_player.getmControlView().isShowCenterPlayBtn(true);

            ali_player.getmControlView().setTitleTxt(videoTitle);
        }

        ali_player.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                Loger.e("小窗视频", "===onPrepared==");
                // Prepared can arrive after the activity is gone (checked only on API 17+) or
                // after stopLastPlayer has nulled the field. In either case any instance is
                // released and the row views are left alone. Note that && binds tighter than ||.
                if (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed() || ali_player == null) {
                    if (ali_player != null) {
                        ali_player.onDestroy();
                    }
                    ali_player = null;
                    return;
                }

                vHolderBig.small_player_layout.setVisibility(View.VISIBLE);
                vHolderBig.video_top_layout.setVisibility(View.GONE);

                if (ali_player.getPlayerView() != null && ali_player.getVisibility() != View.VISIBLE) {
                    ali_player.setVisibility(View.VISIBLE);
                }
            }
        });

        ali_player.setOnFirstFrameStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                if (ali_player.getCurrentMediaInfo() != null) {
                    int duration = ali_player.getCurrentMediaInfo().getDuration();
                    // The bar's max is the media duration, in the same unit as the progress values
                    // later passed to setProgress.
                    vHolderBig.bottom_progress_bar2.setMax(duration);
                }

            }
        });

        ali_player.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
            }
        });

        ali_player.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                Loger.d("小窗视频", "onCompletion=====播放结束");
                vHolderBig.small_player_layout.setVisibility(View.VISIBLE);
                vHolderBig.player_layout.setVisibility(View.GONE);
                vHolderBig.video_top_layout.setVisibility(View.VISIBLE);
                vHolderBig.bottom_progress_bar2.setVisibility(View.GONE);

            }
        });

        //错误监听
        ali_player.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                Loger.e("小窗视频", "error:" + errorInfo.getCode() + "; msg :" + errorInfo.getMsg());

            }
        });

        //亮度调节
        ali_player.setOnScreenBrightness(new AliyunVodPlayerView.OnScreenBrightnessListener() {
            @Override
            public void onScreenBrightness(int brightness) {
                setWindowBrightness(brightness);
                if (ali_player != null) {
                    ali_player.setScreenBrightness(brightness);
                }
            }
        });
        //声音
        ali_player.setOnVolumeListener(new AliyunVodPlayerView.OnScreenVolumeListener() {
            @Override
            public void OnScreenVolume(float volume) {
                // The listener reports 0–100 and the player takes a fraction, so 50 becomes 0.5.
                ali_player.setCurrentVolume(volume / 100.0f);
            }
        });
        ali_player.setShowOrHideNetAlertListener(new AliyunVodPlayerView.ShowOrHideNetLAlertistener() {
            @Override
            public void onShowNetAlert() {
                vHolderBig.video_top_layout.setVisibility(View.GONE);
            }

            @Override
            public void onHideNetAlert() {

            }
        });

        ali_player.setOnPlayerInfoListener(new AliyunVodPlayerView.OnPlayerInfoListener() {
            @Override
            public void mOutPlayerInfoListener(long progress) {
                int pos = (int) progress;
                // Progress reports past the known duration are dropped so the bar never overruns
                // the max set on first frame.
                if (pos > ali_player.getMediaInfo().getDuration()) {
                    return;
                }
                vHolderBig.bottom_progress_bar2.setProgress(pos);

            }

        });

        if (ali_player != null && ali_player.getmControlView() != null) {
            ali_player.getmControlView().setOnControlHideShowListener(new ControlView.OnControlHideShowListener() {
                @Override
                public void OnControlHideShowListener(boolean show) {
                    // While the cover is showing, the bottom bar stays as it is. Otherwise it is
                    // the inverse of the controls: hidden when they show, shown when they hide.
                    if (vHolderBig.video_top_layout.getVisibility() == View.VISIBLE)
                        return;
                    vHolderBig.bottom_progress_bar2.setVisibility(show ? View.GONE : View.VISIBLE);

                }
            });

            ali_player.getmControlView().setOnBackClickListener(new ControlView.OnBackClickListener() {
                @Override
                public void onClick() {
                    // Back leaves full screen for small mode. In small mode it does nothing.
                    if (ali_player.getScreenMode() == AliyunScreenMode.Full) {
                        ali_player.changeScreenMode(AliyunScreenMode.Small, false);
                    } else if (ali_player.getScreenMode() == AliyunScreenMode.Small) {

                    }
                }
            });

        }
    }

    public AliyunVodPlayerView getBraviZo() {
        return this.ali_player;
    }

    /**
     * Returns null when the "login" cache entry is missing or only whitespace. Otherwise it is
     * parsed from the cached string.
     */
    public Account getAccountInfo() {
        String tempStr = mCache.getAsString("login");
        if (tempStr == null || tempStr.trim().equals("")) {
            return null;
        } else {
            return Account.objectFromData(tempStr);
        }

    }

}
