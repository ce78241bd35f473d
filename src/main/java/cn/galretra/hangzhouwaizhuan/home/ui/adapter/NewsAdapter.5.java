package cn.galretra.hangzhouwaizhuan.home.ui.adapter;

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
import cn.galretra.hangzhouwaizhuan.common.ActivityUtils;
import cn.galretra.hangzhouwaizhuan.common.DataAnalysisService;
import cn.galretra.hangzhouwaizhuan.common.MapUtils;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.util.VertifyUtils;
import cn.galretra.hangzhouwaizhuan.widget.MarqueeView;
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
import java.util.HashMap;
import java.util.List;

/**
 * 功能：自定义新闻适配器
 */
public class NewsAdapter extends BaseAdapter {

    //实例变量 (本地变量)
    private Context mContext; //上下文

    private ViewHolderQuick viewHolderQuick;
    private View TopAnChorView;
    private AliyunVodPlayerView ali_player;
    private int curPlayingIndex;
    private int dialogColor;
    private ViewHolderBig lastPlayerViewHolder;
    private Activity activity;
    private ThemeData themeData;
    private View anChorView;

    // 判断哪些item显示阅读
    private boolean isShowReadCount;
    // 判断哪些item显示浏览量
    private boolean isShowLiveReadCount;
    // 判断是否显示发布时间
    private boolean isShowPublishTime;
    private Drawable drawableThree;
    private String threeImageShowNormalRatio;
    private String threeImageShowNormalRatioGif;
    private boolean isWifi;

    private Column column;
    private String columnFullName;
    public int thisParentColumnId; //表示 当前栏目的父栏目

    // 通过后台控制的字段 为1 表示不需要显示阅读和浏览量
    private boolean hideReadCountFromServer;
    // Json 问答开始时间字段
    private String askStartTime;
    // Json 投票停止时间字段
    private String voteEndTime;
    // Json 投票开始时间字段
    private String voteStartTime;
    // Json 活动开始时间字段
    private String activeStartTime;
    // Json 活动停止时间字段
    private String activeEndTime;
    // 缓存对象
    public ACache mCache;

    /**
     * 生成评论滚动视图列表
     */
    private List<View> getFlipperView(List<RecCommentsBean> recCommentsBeans) {
        // 获取一个View的集合
        List<View> viewList = new ArrayList<>();

        // 动态创建view加入viewList
        for (int i = 0; i < recCommentsBeans.size(); i++) {

            View view = View.inflate(mContext, R.layout.recommend_commtent_item, null);
            TypefaceTextView topNameTv = (TypefaceTextView) view.findViewById(R.id.recommend_top_username);
            TypefaceTextViewNoPadding topContentTv = (TypefaceTextViewNoPadding) view.findViewById(R.id.recommend_top_content);
            TypefaceTextView bottomTv = (TypefaceTextView) view.findViewById(R.id.recommend_bottom_content);
            TypefaceTextView seeTv = (TypefaceTextView) view.findViewById(R.id.see_tv);

            // The content height is fixed at 42 dp so every flipper page has the same height.
            RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams) topContentTv.getLayoutParams();
            lps.height = VertifyUtils.dip2px(mContext, 42);
            topContentTv.setLayoutParams(lps);

            RecCommentsBean recCommentsBean = (RecCommentsBean) recCommentsBeans.get(i);
            topContentTv.setText(recCommentsBean.getContent());
            String userName = recCommentsBean.getUserName();
            // Names longer than 10 characters are cut, for example a 12-character name shows its
            // first 10 characters followed by "...". Blank names are passed through unchanged.
            if (!StringUtils.isBlank(userName) && (userName.length() > 10)) {
                userName = userName.substring(0, 10) + "...";
            }

            topNameTv.setText("用户" + userName + "说：");

            //设置文字内容最大宽度是220.
            bottomTv.setMaxWidth(VertifyUtils.dip2px(mContext, 220));
            bottomTv.setText("原文：" + recCommentsBean.getTitle());
            // 设置颜色
            seeTv.setTextColor(dialogColor);
            //添加进viewpList
            viewList.add(view);
        }

        // An empty input list gives an empty view list.
        return viewList;
    }


    /**
     * A row counts as pure image when it has non-blank activity start and end times, or non-blank
     * vote start and end times, or articleType "6" with bigPic not "0". An empty map is never pure
     * image.
     */
    private boolean isShowPureImageLayout(HashMap<String, String> map) {
        if (map.size() <= 0) {
            return false;
        }

        // The keys are the JSON field names held in the fields, not literal strings.
        boolean isContainVoteStartTime = map.containsKey(activeStartTime); //是否包含这个key
        if (!isContainVoteStartTime || StringUtils.isBlank(map.get(activeStartTime))
                || StringUtils.isBlank(map.get(activeEndTime))) {
            boolean isAsk = map.containsKey(voteStartTime);
            //不是活动，再判断投票
            if (!isAsk || StringUtils.isBlank(map.get(voteStartTime))
                    || StringUtils.isBlank(map.get(voteEndTime))) {
                // 如果是微发布的大图，单独处理
                if (map.containsKey("articleType") && map.get("articleType").equalsIgnoreCase("6") && !map.get("bigPic").equalsIgnoreCase("0")) {
                    return true;
                }
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * 获取存储的个人信息
     *
     * @return
     */
    public Account getAccountInfo() {
        // A missing or whitespace-only "login" entry means no account and returns null. Otherwise
        // the cached JSON is parsed.
        String accountJson = mCache.getAsString("login");
        Account account;
        if (accountJson == null || accountJson.trim().equals("")) {
            account = null;
        } else {
            account = Account.objectFromData(accountJson);
        }
        return account;
    }

    /**
     * 快速布局的ViewHolder
     */
    static class ViewHolderQuick {
        // 快速布局
        RelativeLayout newsListQuickMarqueeItem;
        MarqueeView quickMarquee;
        ImageView imgQuickMarquee;
        RelativeLayout txtMoreQuick;
        // 快速跳转flipperView
        LinearLayout newsListQuickNormalItem;
        LinearLayout layQuickItem1;
        LinearLayout layQuickItem2;
        LinearLayout layQuickItem3;
        TextView tvQuickTag1;
        TextView tvQuickTag2;
        TextView tvQuickTag3;
        TextView tvQuickItem1;
        TextView tvQuickItem2;
        TextView tvQuickItem3;
        View vQuickTop;
        View vQuickTitle;
        TextView tvQuickTitle;
        LinearLayout layQuickMore;

        ViewHolderQuick(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * This can return null once the player has been stopped or destroyed.
     */
    public AliyunVodPlayerView getBraviZo() {

        return ali_player;
    }

    /**
     * This is false when no player exists, for example after stopLastPlayer.
     */
    public boolean isCurVideoPlaying() {
        if (ali_player != null) {
            return ali_player.isPlaying();
        }
        return false;
    }


    /**
     * 获取底部锚点视图
     *
     * @return
     */
    public View getBottomAnchorView() {
        return anChorView;
    }

    /**
     * 获取顶部锚点视图
     *
     * @return
     */
    public View getTopAnchorView() {
        return TopAnChorView;
    }


    public int getCurPlayingIndex() {
        return curPlayingIndex;
    }


    /**
     * Builds a fresh player for this holder and records the holder first, so stopLastPlayer and
     * check2PortaitWindow can later reach the row that owns it.
     */
    private void initBraviZo(final ViewHolderBig holder, String title) {

        // This must be set before any callback fires, because the completion and stop paths
        // restore this holder's cover views.
        lastPlayerViewHolder = holder;
        holder.video_top_layout.setVisibility(View.GONE);//设置加载动画默认先隐藏
        holder.player_layout.setVisibility(View.VISIBLE);
        ali_player = new AliyunVodPlayerView(mContext, activity, dialogColor, themeData.themeGray == 1);

        // Clearing first keeps at most one player view in the row's container when a recycled
        // holder is reused.
        if (holder.player_layout.getChildCount() > 0)
            holder.player_layout.removeAllViews();
        holder.player_layout.addView(ali_player);//添加控件
        if (holder.player_layout.getVisibility() != View.VISIBLE) {
            holder.player_layout.setVisibility(View.VISIBLE);
        }

        //隐藏加载动画
        holder.video_top_layout.setVisibility(View.GONE);


        // Without a child in the container, the method returns before any listener is attached,
        // and the new player stays unconfigured.
        if (holder.player_layout.getChildCount() <= 0 && holder.player_layout.getChildAt(0) == null)//判断控件是否可用
        {
            return;
        }

        ali_player.checkisCastView(false);
        ali_player.setKeepScreenOn(true); //设置屏幕常亮
        String filePath = VersionJudgeUtils.getAbsolutePath(ReaderApplication.getInstace().getApplicationContext()) + "/video_save_cache";//设置视频缓存的文件夹
        ali_player.setPlayingCache(true, filePath, 3600, 300);//设置边播边缓存
        ali_player.setVideoScalingMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT); //设置画面显示比例
        // Playback does not start on its own; it waits for an explicit start after the source is
        // set.
        ali_player.setAutoPlay(false); //不设置自动播放
        // Gestures stay off in the list row, so dragging does not seek or change brightness or
        // volume here.
        ali_player.setOpenGesture(false); //关闭手势(拖动进度条快进和快退的功能，以及亮度大小调节的功能)
        if (ali_player.getmControlView() != null) {
            ali_player.getmControlView().isOpenSmallBack(false);
            ali_player.getmControlView().isShowCenterPlayBtn(true);//打开中心图标播放暂停按钮
            ali_player.getmControlView().setTitleTxt(title);
        }


        //onPrepared
        ali_player.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                Loger.e("小窗视频", "===onPrepared==");
                // isDestroyed only exists from API 17, hence the version check. If the page is
                // gone or the field was cleared, the player is destroyed and nulled so later calls
                // see no player.
                if (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed() || ali_player == null)//如果页面已经销毁或者控件已被销毁
                {
                    if (ali_player != null) {
                        ali_player.onDestroy();//进行销毁
                    }
                    ali_player = null;
                    return;
                } else if (ali_player.getPlayerView() != null && ali_player.getVisibility() != View.VISIBLE) {
                    ali_player.setVisibility(View.VISIBLE);
                }

            }
        });

        //  第一帧 展示
        ali_player.setOnFirstFrameStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {

                if (ali_player.getCurrentMediaInfo() != null) {
                    int duration = ali_player.getCurrentMediaInfo().getDuration();//获取视频的总时长
                    // The bar's maximum is the media duration, so the raw positions passed to the
                    // progress listener map straight onto it.
                    holder.bottom_progress_bar2.setMax(duration);

                }
            }
        });


        //拖动进度完成回调
        ali_player.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
            }
        });


        //视频播放完成
        ali_player.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                //播放完成时
                Loger.d("小窗视频", "onCompletion=====播放结束");
                // Completion restores the same cover state as stopLastPlayer, but keeps the player
                // instance alive.
                holder.small_player_layout.setVisibility(View.VISIBLE);
                holder.player_layout.setVisibility(View.GONE);
                holder.video_top_layout.setVisibility(View.VISIBLE);
                holder.bottom_progress_bar2.setVisibility(View.GONE);
            }
        });

        //播放出错监听
        ali_player.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                //播放失败
                Loger.e("小窗视频", "error:" + errorInfo.getCode() + "; msg :" + errorInfo.getMsg());

            }
        });

        //接收系统滑动伴随出来的亮度事件，进行当前播放器的亮度控制
        ali_player.setOnScreenBrightness(new AliyunVodPlayerView.OnScreenBrightnessListener() {
            @Override
            public void onScreenBrightness(int brightness) {
                // The window brightness is set as well as the player's, so the screen itself
                // follows the change.
                setWindowBrightness(brightness);

                if (ali_player != null) {
                    ali_player.setScreenBrightness(brightness);
                }

            }
        });
        //音量调节功能
        ali_player.setOnVolumeListener(new AliyunVodPlayerView.OnScreenVolumeListener() {
            @Override
            public void OnScreenVolume(float volume) {
                // The volume arrives on a 0 to 100 scale and the player takes 0 to 1, for example
                // 50 becomes 0.5.
                ali_player.setCurrentVolume((float) volume / 100f);
            }
        });
        ali_player.setShowOrHideNetAlertListener(new AliyunVodPlayerView.ShowOrHideNetLAlertistener() {
            @Override
            public void onShowNetAlert() {
                //显示流量提示时隐藏顶部布局
                holder.video_top_layout.setVisibility(View.GONE);
            }

            @Override
            public void onHideNetAlert() {

            }
        });

        //播放进度监听
        ali_player.setOnPlayerInfoListener(new AliyunVodPlayerView.OnPlayerInfoListener() {
            @Override
            public void mOutPlayerInfoListener(long position) {
                // Positions past the media duration are dropped so the bar is never set beyond the
                // maximum given at first frame.
                if ((int) position > ali_player.getMediaInfo().getDuration()) {
                    return;
                }
                holder.bottom_progress_bar2.setProgress((int) position);
            }
        });

        if (ali_player != null && ali_player.getmControlView() != null) {
            // 控制界面显示与隐藏的监听
            ali_player.getmControlView().setOnControlHideShowListener(new ControlView.OnControlHideShowListener() {
                @Override
                public void OnControlHideShowListener(boolean isControlViewShown) {

                    // While the cover layout is showing, the bottom bar is left as it is.
                    if (holder.video_top_layout.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    // The thin bar and the full controls never show together: the bar hides while
                    // the controls are up.
                    holder.bottom_progress_bar2.setVisibility(isControlViewShown ? View.GONE : View.VISIBLE);


                }
            });
            // 控制界面上返回按键的监听
            ali_player.getmControlView().setOnBackClickListener(new ControlView.OnBackClickListener() {
                @Override
                public void onClick() {

                    // Back only leaves full screen. In small mode it does nothing.
                    if (ali_player.getScreenMode() == AliyunScreenMode.Full) {
                        ali_player.changeScreenMode(AliyunScreenMode.Small, false);
                    } else if (ali_player.getScreenMode() == AliyunScreenMode.Small) {
                        // 小窗模式下不做处理
                    }
                }
            });

        }

    }


    /**
     * Puts a player, for example one handed back from full screen, into the last playing row. This
     * needs lastPlayerViewHolder to be set whenever a non-null player is passed in.
     */
    public void check2PortaitWindow(AliyunVodPlayerView ali_player) {
        if (ali_player != null) {
            this.ali_player = ali_player;
            lastPlayerViewHolder.player_layout.removeAllViews();
            lastPlayerViewHolder.player_layout.addView(this.ali_player);//添加控件
        }
    }

    /**
     * 停止上一个播放器并恢复其封面布局
     */
    public void stopLastPlayer() {
        // This does nothing when no row has played. The player is only destroyed through a
        // recorded holder, and both references are cleared afterwards.
        if (lastPlayerViewHolder != null) {
            lastPlayerViewHolder.small_player_layout.setVisibility(View.VISIBLE);
            lastPlayerViewHolder.player_layout.setVisibility(View.GONE);
            lastPlayerViewHolder.bottom_progress_bar2.setVisibility(View.GONE);
            lastPlayerViewHolder.video_top_layout.setVisibility(View.VISIBLE);
            if (ali_player != null) {
                ali_player.onDestroy();
                ali_player = null;
            }
            lastPlayerViewHolder = null;
        }
    }

    /**
     * Hides the video surface and the controls before loading, so the new source does not show the
     * previous frame. A null player is ignored.
     */
    public void setPlaySource(AliyunVodPlayerView aliyunVodPlayerView, String source, String playTitle) {

        if (aliyunVodPlayerView == null) {
            return;
        }

        if (aliyunVodPlayerView != null && aliyunVodPlayerView.getPlayerView() != null && aliyunVodPlayerView.getmControlView() != null) {
            aliyunVodPlayerView.getPlayerView().setVisibility(View.GONE);
            aliyunVodPlayerView.getmControlView().hide(ViewAction.HideType.Normal);
        }

        UrlSource urlSource = new UrlSource();
        urlSource.setUri(source);
        PlayerConfig mPlayerConfig = aliyunVodPlayerView.getPlayerConfig();
        if (mPlayerConfig != null) {
            /* 网络超时时间*/
            mPlayerConfig.mNetworkTimeout = 5000;
            /* 网络重试次数*/
            mPlayerConfig.mNetworkRetryCount = 1;
            /* 配置配置信息*/
            aliyunVodPlayerView.setPlayerConfig(mPlayerConfig);
        }
        urlSource.setTitle(playTitle);
        aliyunVodPlayerView.setLocalSource(urlSource, false);
    }




    /*
     *	 设置当前窗口亮度
     */
    private void setWindowBrightness(int brightness) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Window brightness runs from 0 to 1 and the incoming value from 0 to 255, for example 255
        // gives 1.0 and 128 gives about 0.50.
        float f = brightness / (float) 255;
        lp.screenBrightness = f;
        window.setAttributes(lp);

    }

    /**
     * <p>根据url加载图片</p>
     *
     * @param url 图片路径
     */
    private void setImageByUrl(String url, ImageView imgView) {
        imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imgView.setAdjustViewBounds(true);
        // Without wifi, no network load is made and only the placeholder drawable is shown.
        if (!isWifi) {
            imgView.setImageDrawable(drawableThree);
        } else {
            // GIF URLs in either case get their own size suffix, and all other URLs get the normal
            // one.
            Glide.with(mContext).load(url + (((url != null) && (url.endsWith(".gif") || url.endsWith(".GIF"))) ? threeImageShowNormalRatioGif : threeImageShowNormalRatio))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(drawableThree)
                    .into(imgView);
            // The gray filter is only applied on the wifi path, after Glide has been given the
            // target.
            if (themeData.themeGray == 1) {
                ColorFilterUtils.setImageView2Gray(imgView);
            }
        }
    }

    /**
     * Both marquee calls do nothing until the quick holder and its marquee exist.
     */
    public void startMarqueeFlipping() {
        if (viewHolderQuick != null && viewHolderQuick.quickMarquee != null) viewHolderQuick.quickMarquee.startFlipping();
    }

    public void stopMarqueeFlipping() {
        if (viewHolderQuick != null && viewHolderQuick.quickMarquee != null) viewHolderQuick.quickMarquee.stopFlipping();
    }


    /**
     * 查询 栏目和新闻的一些阅读和时间是否显示
     */
    private void showColReadPubTimeRefresh() {

        String showReadCount = mContext.getString(R.string.isShowReadCount);
        String isShowLiveReadCountStr = mContext.getString(R.string.isShowLiveReadCount);

        // 如果后台控制，不显示任何相关，不显示LiveReadCount
        if (themeData != null && themeData.isHideAllReadCount) {
            isShowReadCount = false;
            isShowLiveReadCount = false;
        } else {
            // 不统一控制
            if (themeData != null && !themeData.isHideAllReadCount) {
                // 如果当前栏目showColRead为1, 即为不显示
                if (column != null && column.showColRead != null && column.showColRead.equals("1")) {
                    isShowReadCount = false;
                    isShowLiveReadCount = false;
                } else {
                    // 显示
                    if (!StringUtils.isBlank(showReadCount) && showReadCount.equals("0")) {
                        isShowReadCount = false;
                    } else {
                        isShowReadCount = true;
                    }

                    // 浏览量显示
                    if (!StringUtils.isBlank(isShowLiveReadCountStr) && (isShowLiveReadCountStr.equals("0"))) {
                        isShowLiveReadCount = false;
                    } else {
                        isShowLiveReadCount = true;
                    }
                }
            } else {
                // 显示
                if (!StringUtils.isBlank(showReadCount) && showReadCount.equals("0")) {
                    isShowReadCount = false;
                } else {
                    isShowReadCount = hideReadCountFromServer ? false : true;
                }

                // 浏览量显示
                if (!StringUtils.isBlank(isShowLiveReadCountStr) && (isShowLiveReadCountStr.equals("0"))) {
                    isShowLiveReadCount = false;
                } else {
                    isShowLiveReadCount = hideReadCountFromServer ? false : true;
                }
            }
        }


        // Publish time follows the same order, but there is no server flag in any branch.
        String isShowPublishTimeStr = mContext.getString(R.string.isShowPublishTime);
        // 如果后台控制，不显示任何相关
        if (themeData != null && themeData.isHideAllPublishDate) {
            isShowPublishTime = false;
        } else {
            // 不统一控制
            if (themeData != null && !themeData.isHideAllPublishDate) {
                // 如果当前栏目showColPubTime为1, 即为不显示
                if (column != null && column.showColPubTime != null && column.showColPubTime.equals("1")) {
                    isShowPublishTime = false;
                } else {
                    // 显示
                    if (!StringUtils.isBlank(isShowPublishTimeStr) && (isShowPublishTimeStr.equals("0"))) {
                        isShowPublishTime = false;
                    } else {
                        isShowPublishTime = true;
                    }
                }
            } else {
                // 显示
                if (!StringUtils.isBlank(isShowPublishTimeStr) && isShowPublishTimeStr.equals("0")) {
                    isShowPublishTime = false;
                } else {
                    isShowPublishTime = true;
                }
            }
        }
    }

    /**
     * 描述：List Item点击的方法处理
     *
     * @param tvTitle           标题 TextView
     * @param newsListItemsMap  Map对象
     */
    private void itemClick(TextView tvTitle, HashMap<String, String> newsListItemsMap) {

        // Clicked titles turn dark gray to mark the item as read.
        if (tvTitle != null) {
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
        }

        String articleType = MapUtils.getString(newsListItemsMap, "articleType");
        String askstart = newsListItemsMap.get(askStartTime);

        if (articleType != null) {
            // columnFullName wins over the column's node name. The result is written into the map
            // before dispatch, so every handler receives it.
            String columnStr = "";
            if (!StringUtils.isBlank(columnFullName)) {
                columnStr = columnFullName;
            } else if (!StringUtils.isBlank(column.getFullNodeName())) {
                columnStr = column.getFullNodeName();
            }

            newsListItemsMap.put("columnFullColumn", columnStr);

            // Type "4" with a real ask start time (not empty and not the text "null") opens the
            // ask page. Any other "4" falls through to the ad handler below.
            if (articleType.equalsIgnoreCase("4") && askstart != null && !"null".equalsIgnoreCase(askstart) && askstart.length() > 0) {
                ActivityUtils.dealAsk(mContext, newsListItemsMap);
            } else if (articleType.equalsIgnoreCase("0")) {// 文章详情(0)
                // Types "0" and "7" share the article handler, and types "4" and "8" share the ad
                // handler.
                ActivityUtils.dealItemClick(mContext, newsListItemsMap, thisParentColumnId);
            } else if (articleType.equalsIgnoreCase("2")) {// 视频(2)
                ActivityUtils.dealVideoItemClick(mContext, newsListItemsMap);
            } else if (articleType.equalsIgnoreCase("1")) {//图集(1)
                ActivityUtils.dealImageItemClick(mContext, newsListItemsMap, thisParentColumnId);
            } else if (articleType.equalsIgnoreCase("3")) {//专题(3)
                ActivityUtils.dealSpecial(mContext, newsListItemsMap);
            } else if (articleType.equalsIgnoreCase("4")) {
                ActivityUtils.dealAdItemClick(mContext, newsListItemsMap, articleType);
            } else if (articleType.equalsIgnoreCase("6")) {// 直播(6)
                ActivityUtils.dealLive(mContext, newsListItemsMap);
            } else if (articleType.equals("7")) {
                ActivityUtils.dealItemClick(mContext, newsListItemsMap, thisParentColumnId);
            } else if (articleType.equals("8")) {
                ActivityUtils.dealAdItemClick(mContext, newsListItemsMap, articleType);
            }

            // Unknown types still get logged and counted, even though they open nothing. A null
            // type skips everything except the title color.
            Loger.i("NewsAdapter", "NewsAdapter-news-list-item-onClick-data-" + newsListItemsMap);
            DataAnalysisService.getInstance().ArticalListItemClickEvent(columnStr,MapUtils.getString(newsListItemsMap, "fileID"));
        }
    }
}
