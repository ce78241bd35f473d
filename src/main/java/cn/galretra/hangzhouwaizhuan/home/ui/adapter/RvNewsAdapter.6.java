package cn.galretra.hangzhouwaizhuan.home.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.bean.NewColumn;
import cn.galretra.hangzhouwaizhuan.bean.RecCommentsBean;
import cn.galretra.hangzhouwaizhuan.home.ui.newsFragments.NewsColumnRvListFragment;
import cn.galretra.hangzhouwaizhuan.subscribe.adapter.SubExpGridAdapterK;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.util.VertifyUtils;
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
import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.VersionJudgeUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RvNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SubExpGridAdapterK.onItemSelectListener {

    private ThemeData themeData;
    private String threeImageShowNormalRatio,threeImageShowNormalRatioGif;
    public int topArticleNum;


    private Drawable drawableThree;//图片默认占位图
    private ArrayList<HashMap<String, String>> dataList;
    private Activity activity;
    private Context mContext;
    public ArrayList<NewColumn> newsSubColumnsList;
    private boolean isShowSubColumn;

    private int dialogColor;//通用的视频加载提示控件背景色
    private RecyclerView mRecyclerview;//列表rv
    private LinearLayoutManager layoutManager;
    private NewsColumnRvListFragment newsColumnRvListFragment;
    private boolean isWifi;//是否是wifi网络

    private AliyunVodPlayerView ali_player;//播放器
    private boolean isFullVideo;//全屏时不执行onComplete
    private ViewHolderNomal lastViewholder;

    public boolean isAutoPlay;//自动播放开关

    private boolean isFromDetailsSeek;//是不是有详情页传来的进度调整

    private int nextViewPos;//要播放的下一个视频的标签

    private volatile int mPos;
    public int videoViewHeight;//视频控件的高度

    public ViewHolderNomal mCurViewHolder;

    /**
     * Builds one comment card view per bean, in list order. An empty list gives an empty view
     * list.
     */
    private List<View> getFlipperView(List<RecCommentsBean> commentsBeans) {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < commentsBeans.size(); i++) {
            View view = View.inflate(mContext, R.layout.recommend_commtent_item, null);
            TypefaceTextView recommend_top_username = view.findViewById(R.id.recommend_top_username);
            TypefaceTextViewNoPadding recommend_top_content = view.findViewById(R.id.recommend_top_content);
            TypefaceTextView recommend_bottom_content = view.findViewById(R.id.recommend_bottom_content);
            TypefaceTextView see_tv = view.findViewById(R.id.see_tv);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recommend_top_content.getLayoutParams();
            // Fixed at 42 dp so the content shows two lines.
            params.height = VertifyUtils.dip2px(mContext, 42);//一二两行的高度
            recommend_top_content.setLayoutParams(params);

            RecCommentsBean recCommentsBean = commentsBeans.get(i);
            recommend_top_content.setText(recCommentsBean.getContent());
            String username = recCommentsBean.getUserName();
            // Names longer than 10 characters keep their first 10 followed by "...". A
            // 12-character name shows 10 plus the dots, and blank names are left unchanged.
            if (!StringUtils.isBlank(username) && username.length() > 10) {
                username = username.substring(0, 10) + "...";
            }
            recommend_top_username.setText("用户" + username + "说：");
            recommend_bottom_content.setMaxWidth(VertifyUtils.dip2px(mContext, 220));//原文旁边文章标题宽度
            recommend_bottom_content.setText("原文：" + recCommentsBean.getTitle());
            see_tv.setTextColor(dialogColor);
            views.add(view);
        }
        return views;
    }

    public AliyunVodPlayerView getBraviZo() {
        return this.ali_player;
    }

    /**
     * 全屏、和竖屏时候重新添加view
     *
     * @param alivideo 要重新添加的播放器
     */
    public void check2PortaitWindow(AliyunVodPlayerView alivideo) {
        if (alivideo != null) {
            this.ali_player = alivideo;
            mCurViewHolder.player_layout.removeAllViews();
            mCurViewHolder.player_layout.addView(ali_player);
        }
    }

    /**
     * Builds a fresh player for this holder and discards any previous reference. It also replaces
     * whatever view the holder's player layout held, and binds every callback to this holder.
     */
    private void initBraviZo(ViewHolderNomal holder, String fileTitle) {
        ali_player = null;
        ali_player = new AliyunVodPlayerView(mContext, activity, dialogColor, themeData.themeGray == 1);
        ali_player.getPlayerView().setVisibility(View.VISIBLE);
        if (holder.player_layout.getChildCount() > 0) {//把parent原来的子view删除
            holder.player_layout.removeAllViews();
        }
        holder.player_layout.addView(ali_player);
        if (holder.player_layout.getVisibility() != View.VISIBLE) {
            holder.player_layout.setVisibility(View.VISIBLE);
        }
        holder.video_top_layout.setVisibility(View.GONE);

        if (holder.player_layout.getChildCount() <= 0 && holder.player_layout.getChildAt(0) == null)
            return;

        ali_player.checkisCastView(false);
        // 保持屏幕常亮
        ali_player.setKeepScreenOn(true);

        String sdDir = VersionJudgeUtils.getAbsolutePath(ReaderApplication.getInstace().getApplicationContext()) + "/video_save_cache";
        // Cache files go under the app path in video_save_cache. The limits passed are 3600 (60 *
        // 60) and 300.
        ali_player.setPlayingCache(true, sdDir, 60 * 60, 300);

        ali_player.setVideoScalingMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
        //是否设置不自动播放
        ali_player.setAutoPlay(false);
        //是否关闭手势
        ali_player.setOpenGesture(false);

        if (ali_player.getmControlView() != null) {
            //是否显示小窗
            ali_player.getmControlView().isOpenSmallBack(false);
            //显示中间播放btn false不显示
            ali_player.getmControlView().isShowCenterPlayBtn(true);
            //设置标题
            ali_player.getmControlView().setTitleTxt(fileTitle);
        }

        ali_player.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                Loger.e("video", "===onPrepared==");

                // && binds tighter than ||, so this reads as (API 17+ and activity destroyed) or
                // no player. In either case the player is released and playback is not shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                        && activity.isDestroyed() || ali_player == null) {
                    if (ali_player != null) {
                        ali_player.onDestroy();
                    }
                    ali_player = null;
                    return;
                }

                if (ali_player.getPlayerView() != null && ali_player.getVisibility() != View.VISIBLE){
                    ali_player.setVisibility(View.VISIBLE);
                }
                holder.video_top_layout.setVisibility(View.GONE);
                holder.nor_top_shadow2.setVisibility(View.GONE);
                holder.videoplayer_Shareto.setVisibility(View.VISIBLE);
                holder.videoplayer_wechat.setVisibility(View.VISIBLE);
                holder.videoplayer_wechatmoments.setVisibility(View.VISIBLE);
                holder.videoplayer_tag.setVisibility(View.GONE);
                holder.tvVideoItemCopyright.setVisibility(View.GONE);
                holder.videoplayer_source.setVisibility(View.GONE);
                holder.videoplayer_eye.setVisibility(View.GONE);
            }
        });
        ali_player.setOnFirstFrameStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                if (ali_player.getCurrentMediaInfo() != null) {
                    int duration = ali_player.getCurrentMediaInfo().getDuration();//总时长毫秒数
                    holder.bottom_progress_bar2.setMax(duration);//滑动进度条
                }
            }
        });

        ali_player.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
                // A seek started by the details page pauses here only when that page reports
                // manual play. The flag is cleared only on that branch, so in auto-play mode it
                // stays set for later seeks.
                if (isFromDetailsSeek) {
                    if (!newsColumnRvListFragment.getDetails2ListIsAutoPlay()) {//手动播放才把资讯列表的这个视频暂停。
                        isFromDetailsSeek = false;
                        ali_player.pause();
                    }

                }
            }
        });
        ali_player.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // While full screen, a finished video does not auto-advance through the list.
                if (isFullVideo)
                    return;
                Loger.d("视频列表", "onCompletion=====播放结束.index=" + getCurrItemVideoPos());

                // At the last row of dataList the current video is stopped and nothing further is
                // started.
                if (getCurrItemVideoPos() == dataList.size() - 1) {
                    stopCurVideoView();
                    return;
                }
                // mPos moves forward by two on each completion, with an early return between the
                // two steps. Both steps and the size checks must stay together, or the next item
                // looked up below shifts by one.
                mPos++;
                if (getCurrItemVideoPos() >= dataList.size())
                    return;
                mPos++;
                if (isAutoPlay) {//是否是自动播放：
                    // Scrolls so the row before the next video sits half a video height above the
                    // top edge. With videoViewHeight 600 the offset is -300 px, which brings the
                    // next video's row into view before it is looked up.
                    mRecyclerview.smoothScrollToPosition(getCurrItemVideoPos() - 1);
                    layoutManager.scrollToPositionWithOffset((getCurrItemVideoPos() - 1), -(videoViewHeight / 2));

                    View bottomItemView = mRecyclerview.getLayoutManager().findViewByPosition(getCurrItemVideoPos());
                    Loger.d("视频列表", "onCompletion=====播放下一条.index=" + getCurrItemVideoPos());
                    if (bottomItemView != null) {
                        Loger.d("视频列表", "onCompletion=====有view对象");
                        RecyclerView.ViewHolder viewholder = mRecyclerview.getChildViewHolder(bottomItemView);
                        if (viewholder != null) {
                            stopCurVideoView();//停掉旧的

                            if (viewholder instanceof ViewHolderNomal) {//如果有播放器，直接点击播放,正常播放
                                mCurViewHolder = (ViewHolderNomal) viewholder;
                                mCurViewHolder.controller_stop_play2.performClick();

                                //记下最后一个可见的视频项
                                bottomItemView = layoutManager.findViewByPosition(layoutManager.findLastVisibleItemPosition());
                                if (bottomItemView != null) {
                                    viewholder = mRecyclerview.getChildViewHolder(bottomItemView);
                                    if (viewholder instanceof ViewHolderNomal) {
                                        lastViewholder = (ViewHolderNomal) viewholder;
                                    }
                                }
                            } else {//下一条不是视频
                                // When the row found is not a video item, no playback starts here.
                                // mPos is set one below the chosen index so that the next
                                // completion's increments land on it.
                                nextViewPos = selectNextOrUpVideoPos(getCurrItemVideoPos(), 0);
                                mPos = nextViewPos - 1;
                                Loger.e("视频列表", "准备要播放的不是视频，下一条的视频下标应为：" + nextViewPos + "---mPos=" + mPos);
                            }
                        }
                    } else {//view为空时播放最后一个可见的视频项
                        // The target row has no view yet, so this plays the last visible video
                        // item remembered from setPlaySource or the previous advance instead.
                        if (lastViewholder != null) {
                            stopCurVideoView();//停掉旧的
                            mCurViewHolder = lastViewholder;
                            mCurViewHolder.controller_stop_play2.performClick();
                        }
                    }
                } else {
                    stopCurVideoView();//停掉旧的
                }

            }
        });

        ali_player.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                Loger.e("video", "error:" + errorInfo.getCode() + "; msg :" + errorInfo.getMsg());
            }
        });
        ali_player.setOnScreenBrightness(new AliyunVodPlayerView.OnScreenBrightnessListener() {
            @Override
            public void onScreenBrightness(int brightness) {
                setWindowBrightness(brightness);
                if (ali_player != null) {
                    //这个是滑动亮度的时候调用的方法
                    ali_player.setScreenBrightness(brightness);
                }
            }
        });

        ali_player.setOnVolumeListener(new AliyunVodPlayerView.OnScreenVolumeListener() {
            @Override
            public void OnScreenVolume(float volume) {
                // The player volume is a fraction, so 50 becomes 0.5.
                ali_player.setCurrentVolume(volume / 100);
            }
        });
        ali_player.setShowOrHideNetAlertListener(new AliyunVodPlayerView.ShowOrHideNetLAlertistener() {
            @Override
            public void onShowNetAlert() {
                holder.video_top_layout.setVisibility(View.GONE);
            }

            @Override
            public void onHideNetAlert() {

            }
        });
        ali_player.setOnPlayerInfoListener(new AliyunVodPlayerView.OnPlayerInfoListener() {
            @Override
            public void mOutPlayerInfoListener(long bufferedPosition) {
                // The long position is cast to int. Values past the media duration are dropped so
                // the bar, whose max is set on first frame, never overflows.
                int currentPlayPositon = (int) bufferedPosition;
                if (currentPlayPositon > ali_player.getMediaInfo().getDuration())
                    return;
                holder.bottom_progress_bar2.setProgress(currentPlayPositon);
            }
        });
        if (ali_player != null && ali_player.getmControlView() != null) {
            ali_player.getmControlView().setOnControlHideShowListener(new ControlView.OnControlHideShowListener() {
                @Override
                public void OnControlHideShowListener(boolean isVisibility) {
                    // While the cover layout is visible, the progress bar is left alone. Otherwise
                    // it is shown exactly when the controls are hidden.
                    if (holder.video_top_layout.getVisibility() == View.VISIBLE)
                        return;
                    holder.bottom_progress_bar2.setVisibility(isVisibility ? View.GONE : View.VISIBLE);
                }
            });
            ali_player.getmControlView().setOnBackClickListener(new ControlView.OnBackClickListener() {
                @Override
                public void onClick() {
                    //全屏时返回调用
                    if (ali_player.getScreenMode() == AliyunScreenMode.Full) {
                        ali_player.changeScreenMode(AliyunScreenMode.Small, false);
                    } else {
                        if (ali_player.getScreenMode() == AliyunScreenMode.Small) {
                        }
                    }
                }
            });
        }
    }

    /**
     * Does nothing for a null player. Otherwise it hides the picture and controls until the new
     * source is ready, then tells the fragment which position is playing.
     */
    public void setPlaySource(AliyunVodPlayerView alivideo, String path, String fileTitle) {
        if (alivideo == null)
            return;
        if (alivideo != null && alivideo.getPlayerView() != null && alivideo.getmControlView() != null) {
            alivideo.getPlayerView().setVisibility(View.GONE);//播放重置时，播放窗口不显示画面
            alivideo.getmControlView().hide(ViewAction.HideType.Normal);//隐藏控制条
        }
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(path);
        PlayerConfig playerConfig = alivideo.getPlayerConfig();//获得网络配置对象,用户设置相关参数
        if (playerConfig != null) {
            // Five-second network timeout with a single retry.
            playerConfig.mNetworkTimeout = 5000;
            playerConfig.mNetworkRetryCount = 1;
            alivideo.setPlayerConfig(playerConfig);
        }
        urlSource.setTitle(fileTitle);
        alivideo.setLocalSource(urlSource, false);//播放视频
        newsColumnRvListFragment.changeIsLooper(true);
        newsColumnRvListFragment.setPlayPosition(mPos);
        // Remembers the last visible video item as the fallback target when auto-advance finds no
        // view.
        if (isAutoPlay) {
            View bottomItemView = layoutManager.findViewByPosition(layoutManager.findLastVisibleItemPosition());
            if (bottomItemView != null) {
                RecyclerView.ViewHolder viewholder = mRecyclerview.getChildViewHolder(bottomItemView);
                if (viewholder instanceof ViewHolderNomal) {
                    lastViewholder = (ViewHolderNomal) viewholder;
                }
            } else {
                Loger.d("视频列表", "获取最后一个可见view时，为空=====");
            }
        }
    }

    private void setWindowBrightness(int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Maps 0–255 to the window's 0.0–1.0 range. For example, 128 gives about 0.50.
        lp.screenBrightness = brightness / 255.0f;
        activity.getWindow().setAttributes(lp);
    }

    private void setImageByUrl(String picUrl, ImageView mIvPic) {
        // Off Wi-Fi, no image is downloaded and only the placeholder is shown.
        if (!isWifi) {
            mIvPic.setImageDrawable(drawableThree);
            mIvPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mIvPic.setAdjustViewBounds(true);
        } else {
            if (themeData.themeGray == 1) {
                // GIF URLs, checked only for .gif and .GIF endings, get their own size suffix, and
                // all others get the normal one.
                Glide.with(mContext)
                        .load(picUrl + (picUrl != null && (picUrl.endsWith(".gif") || picUrl.endsWith(".GIF")) ? threeImageShowNormalRatioGif : threeImageShowNormalRatio))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(drawableThree)
                        .into(mIvPic);
                //将图片变灰
                ColorMatrix cm = new ColorMatrix();
                // Saturation 0 renders the image in grayscale for the gray theme.
                cm.setSaturation(0);
                mIvPic.setColorFilter(new ColorMatrixColorFilter(cm));
            } else {
                Glide.with(mContext)
                        .load(picUrl + (picUrl != null && (picUrl.endsWith(".gif") || picUrl.endsWith(".GIF")) ? threeImageShowNormalRatioGif : threeImageShowNormalRatio))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(drawableThree)
                        .into(mIvPic);
            }
        }
    }

    /**
     * Adapter positions are remapped to data positions before asking for a type. With top articles
     * and sub columns, index 2 with one top article is the sub-column header, and later rows shift
     * by topArticleNum minus 2. For example, 3 top articles at position 5 becomes 6.
     */
    @Override
    public int getItemViewType(int position) {
        int ret = 0;
        // Position 0 stays type 0 whenever top articles exist.
        if (position == 0) {
            if (topArticleNum == 0) {//没有置顶文章时按正常类型
                ret = getHeaderType(position, true);
            }
        } else {
            if (topArticleNum > 0 && isShowSubColumn && newsSubColumnsList != null && newsSubColumnsList.size() > 0) {
                if (topArticleNum == 1 && position == 2) {
                    return getHeaderType(1, false);
                } else if (position >= 2) {
                    position = position - 2 + topArticleNum;
                }
            }
            // With no top articles but a sub-column row at position 1, every later row maps one
            // back.
            if (topArticleNum == 0 && isShowSubColumn && newsSubColumnsList != null && newsSubColumnsList.size() > 0 && position > 0) {
                ret = getHeaderType(position - 1, false);
            } else {
                if (newsSubColumnsList == null || newsSubColumnsList.size() <= 0) {
                    // Without sub columns, the first row stands for all top articles. With
                    // topArticleNum 2, position 4 maps to 5.
                    if (topArticleNum != 0 && topArticleNum > 0) {//第一个之外：
                        position = position - 1 + topArticleNum;
                    }
                }
                ret = getHeaderType(position, true);
            }
        }
        return ret;
    }

}
