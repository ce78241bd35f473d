package cn.galretra.hangzhouwaizhuan.home.ui.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.bean.Column;
import cn.galretra.hangzhouwaizhuan.bean.ExchangeColumnBean;
import cn.galretra.hangzhouwaizhuan.bean.NewColumn;
import cn.galretra.hangzhouwaizhuan.bean.NoticeColumn;
import cn.galretra.hangzhouwaizhuan.bean.RecCommentsBean;
import cn.galretra.hangzhouwaizhuan.bean.RecSubColumn;
import cn.galretra.hangzhouwaizhuan.bean.ShareFunctionBean;
import cn.galretra.hangzhouwaizhuan.bean.ShareRouteBean;
import cn.galretra.hangzhouwaizhuan.common.ActivityUtils;
import cn.galretra.hangzhouwaizhuan.common.AdUtils;
import cn.galretra.hangzhouwaizhuan.common.JifenBehaviorService;
import cn.galretra.hangzhouwaizhuan.common.MapUtils;
import cn.galretra.hangzhouwaizhuan.common.MessageEvent;
import cn.galretra.hangzhouwaizhuan.common.ReadStatusHelper;
import cn.galretra.hangzhouwaizhuan.common.reminder.ReminderHelper;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil;
import cn.galretra.hangzhouwaizhuan.home.presenter.AESCrypt;
import cn.galretra.hangzhouwaizhuan.home.ui.newsFragments.NewsColumnListActivity;
import cn.galretra.hangzhouwaizhuan.home.ui.newsFragments.NewsColumnRvListFragment;
import cn.galretra.hangzhouwaizhuan.home.ui.newsFragments.NewsViewPagerFragment;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewRegisterActivity2;
import cn.galretra.hangzhouwaizhuan.newsdetail.bean.NewsSpecialDataResponse;
import cn.galretra.hangzhouwaizhuan.newsdetail.model.PriseProviderManager;
import cn.galretra.hangzhouwaizhuan.sharesdk.ShareAndBusnessUtils;
import cn.galretra.hangzhouwaizhuan.subscribe.adapter.SubExpGridAdapterK;
import cn.galretra.hangzhouwaizhuan.subscribe.bean.FolSubscribeBean;
import cn.galretra.hangzhouwaizhuan.subscribe.ui.NewSubDetailActivityK;
import cn.galretra.hangzhouwaizhuan.subscribe.ui.SubDetailActivityK;
import cn.galretra.hangzhouwaizhuan.subscribe.ui.SubHomeMoreActivityK;
import cn.galretra.hangzhouwaizhuan.subscribe.ui.SubMoreActivity;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.DateUtils;
import cn.galretra.hangzhouwaizhuan.util.DisplayUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.util.VertifyUtils;
import cn.galretra.hangzhouwaizhuan.view.RatioFrameLayout;
import cn.galretra.hangzhouwaizhuan.widget.GlideRoundTransform;
import cn.galretra.hangzhouwaizhuan.widget.MarqueeView;
import cn.galretra.hangzhouwaizhuan.widget.MoreSpecialHorizotalList;
import cn.galretra.hangzhouwaizhuan.widget.ShareFunctionHorizotalList;
import cn.galretra.hangzhouwaizhuan.widget.ShareRouteHorizotalList;
import cn.galretra.hangzhouwaizhuan.widget.SingleSpecialHorizotalList;
import cn.galretra.hangzhouwaizhuan.widget.SubHorizotalList;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;
import cn.galretra.hangzhouwaizhuan.widget.ViewPagerGridView;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.JSON;
import com.bravizo.model.widget.AliyunVodPlayerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galvovex.newaircloudCommon.util.ColorFilterUtils;
import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import java.math.BigDecimal;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 新闻列表适配器
 */
public class RvNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SubExpGridAdapterK.onItemSelectListener{
    /**
     * Adapter for the news list: header, sub-column grid, articles, videos, ads and recommendation
     * rows in one RecyclerView. ali_player is reused across rows; when it is null, the player view
     * already in the row's player_layout is used.
     */
    private AliyunVodPlayerView ali_player;
    /**
     * Overwritten by every bound item that carries cid.
     */
    String cid;
    private String columnFullName;
    /**
     * Holder of the row last started in the player.
     */
    public ViewHolderNomal mCurViewHolder;
    private String mNewsID;
    private ArrayList<HashMap<String, String>> mRecColStrData;
    private SubExpGridAdapterK mSubColAda;
    public ArrayList<NewColumn> newsSubColumnsList;
    private SubHorizotalList subHorizotalList;
    String subName;
    private ArrayList<HashMap<String, String>> dataList;
    private ArrayList<HashMap<String, String>> topDataList;
    private String columnId;
    private Boolean isVideoPlayer;
    /**
     * Kept between binds; an item without bigPic inherits it.
     */
    private int isBigMode;
    private int showCols;
    private String livingKeyStartData;
    private String livingKeyEndData;
    private String activeStartTime;
    private String activeEndTime;
    private String voteStartTime;
    private String voteEndTime;
    private String askStartTime;
    private String askEndTime;
    private boolean isShowReadCount;
    private boolean isShowLiveReadCount;
    private boolean isShowPublishTime;
    private String isShowArticleDefaultImage;
    private boolean isShowSubColumn;
    private boolean hideReadCountFromServer;
    private boolean newListImageIsLeft;
    private boolean isWifi;
    private ThemeData themeData;
    String subUrl;
    /**
     * True until a follow succeeds; afterwards the button opens SubMoreActivity.
     */
    private boolean recomState;
    private boolean subFolState;
    private int specialAllNum;
    /**
     * Route and function lists shared by every share dialog.
     */
    private List<ShareRouteBean> shareRouteList;
    private List<ShareFunctionBean> shareFunctionList;
    /**
     * Row position picked for playback or auto-play.
     */
    private volatile int mPos;
    /**
     * Last tapped video row.
     */
    private int clickPos;
    public int videoBottomHeight;
    public int videoViewHeight;
    public boolean isAutoPlay;
    /**
     * Holders that have hosted the player, keyed by getCurrItemVideoPos().
     */
    private HashMap<Integer,ViewHolderNomal> playerModelList;
    private Activity activity;
    private Context mContext;
    /**
     * Number of entries at the start of dataList that the header row shows.
     */
    public int topArticleNum;
    private Column column;
    /**
     * Recomputed at the start of every bind.
     */
    private int dialogColor;
    private int isShowLiveVideoType;
    private String leftImageShowNormalRatio;
    private String leftImageShowNormalRatioGif;
    private int leftImageShowNormalDrawable;
    private Drawable drawableLeft;
    private Drawable drawable169;
    private Drawable drawable31;
    private Drawable drawable11;
    private Drawable drawableVoice;
    private Drawable drawableVideo;
    private String threeImageShowNormalRatio;
    private String threeImageShowNormalRatioGif;
    private Drawable drawableThree;
    private int listThreeImageWithPx;
    private int listThreeImageHeightPx;
    private NewsColumnRvListFragment newsColumnRvListFragment;
    private ShareAndBusnessUtils shareAndBusnessUtils;

    //推荐评论
    static class ViewHolderRecComments extends RecyclerView.ViewHolder {
        /**
         * Holder for type 26 recommended-comment rows.
         */
        @BindView(R.id.click_layout)
        LinearLayout click_layout;
        @BindView(R.id.linearlayout_1)
        LinearLayout linearlayout_1;
        @BindView(R.id.rec_comments_flipper_1)
        ViewFlipper rec_comments_flipper_1;
        @BindView(R.id.rec_comments_parent_layout)
        LinearLayout rec_comments_parent_layout;
        @BindView(R.id.rec_comments_title)
        TypefaceTextView rec_comments_title;

        ViewHolderRecComments(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Holder for type 23 more-special rows.
     */
    static class ViewHolderMoreSpecial extends RecyclerView.ViewHolder {
        LinearLayout layoutGallery;

        ViewHolderMoreSpecial(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for type 22 and 25 single-special rows.
     */
    static class ViewHolderSingleSpecial extends RecyclerView.ViewHolder {
        LinearLayout layoutGallery;

        ViewHolderSingleSpecial(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for type 21 single-subscription rows.
     */
    static class ViewHolderSingleSub extends RecyclerView.ViewHolder {
        ImageView itemSingleSubTitleCiv;
        RelativeLayout singleSubMore;
        TypefaceTextView singleSubTv;

        ViewHolderSingleSub(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for type 20 recommended-subscription rows.
     */
    static class ViewHolderRecSub extends RecyclerView.ViewHolder {
        LinearLayout layoutGallery;

        ViewHolderRecSub(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for type 19 special headers.
     */
    static class ViewHolderSpecial extends RecyclerView.ViewHolder {
        TextView tvSpecialMore;
        TextView tvSpecialNum;
        TextView tvSpecialTitle;

        ViewHolderSpecial(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for type 16 sub-column grids.
     */
    static class ViewHolderSubColumn extends RecyclerView.ViewHolder {
        LinearLayout layoutGallery;

        public ViewHolderSubColumn(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for type 8 ad rows.
     */
    static class ViewHolderAd extends RecyclerView.ViewHolder {
        ImageView imgNewsItemImage;
        ImageView imgNewsItemImageRou;
        RatioFrameLayout layoutAdRatio;
        TextView tvNewsItemTitle;
        View vNeworold;
        View vNewsItem;

        public ViewHolderAd(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Binds one row. All row types first share the position mapping and the field reads from
     * topData, then the switch on viewType fills the holder. Several cases write adapter fields
     * that later binds read.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder1, int position) {

        int viewType = getItemViewType(position);

        // A new rounded border is made per bind. Its stroke follows the same theme rule as
        // dialogColor, and the same instance backs every type label in this row.
        GradientDrawable mGroupDrawable1 = new GradientDrawable();//创建drawable
        mGroupDrawable1.setCornerRadius(30);

        // The badge icons are converted to bitmaps on every bind and wrapped as the voice and
        // video badge backgrounds.
        Bitmap drawableVoiceb = BitmapUtil.drawableToBitmap3(drawableVoice);
        Bitmap drawableVideob = BitmapUtil.drawableToBitmap3(drawableVideo);


        // themeGray 1 uses one_key_grey, 0 uses themeColor (Color.parseColor throws on a malformed
        // value), any other value the theme_color resource. dialogColor is recomputed here and
        // read by click handlers made below.
        if (themeData.themeGray ==1) {
            mGroupDrawable1.setStroke(1, mContext.getResources().getColor(R.color.one_key_grey));
            dialogColor = mContext.getResources().getColor(R.color.one_key_grey);

        } else if (themeData.themeGray == 0) {
            mGroupDrawable1.setStroke(1, Color.parseColor(themeData.themeColor));
            dialogColor = Color.parseColor(themeData.themeColor);
        } else {
            mGroupDrawable1.setStroke(1,mContext.getResources().getColor( R.color.theme_color));
            dialogColor = mContext.getResources().getColor(R.color.theme_color);
        }

        BitmapDrawable voiceDrawable1 = new BitmapDrawable(drawableVoiceb);
        BitmapDrawable videoDrawable1 = new BitmapDrawable(drawableVideob);

        HashMap topData = null;
        int itemPos;
        // Maps the adapter position to an index in dataList. Row 0 is the header row that shows
        // the top articles. When top articles exist and sub-columns are shown, row 1 holds the
        // sub-column grid, so ordinary rows start at position 2. Example: with topArticleNum 3 and
        // five sub-columns, position 4 gives itemPos 2 here, and 5 once the top articles are
        // skipped below.
        if (topArticleNum>0 && isShowSubColumn && newsSubColumnsList != null && newsSubColumnsList.size()>0 && position >= 2) {
            itemPos = position - 2;
        } else  {
            itemPos = position;
        }

        // With no top articles, only the sub-column row sits ahead of the list, so one row is
        // taken off. Position 0 is left as it is.
        if ((topArticleNum==0 && isShowSubColumn) && (newsSubColumnsList != null && newsSubColumnsList.size() > 0) && itemPos > 0 ) {
            itemPos = itemPos-1;
        }

        // With top articles but no sub-columns, only the header row sits ahead of the list.
        // Example: with topArticleNum 3, position 1 becomes 0 here and 3 after the offset below.
        if ((newsSubColumnsList == null || newsSubColumnsList.size() == 0) && topArticleNum!=0 && topArticleNum>0) {
            itemPos = itemPos-1;
        }

        // dataList begins with the topArticleNum entries that the header row shows, so ordinary
        // rows are read past them.
        itemPos = itemPos + topArticleNum;

        // An index at or past the end of dataList leaves topData null, and every value read from
        // it below stays null.
        if (dataList.size() > itemPos) {
            topData = dataList.get(itemPos);
        } else {
            topData = null;
        }
        final List<RecSubColumn.RecSubsBean> RecSubsBeanList = new ArrayList<>();
        final List<RecSubColumn.RecArticlesBean> RecArticlesBeanList = new ArrayList<>();
        String title = null;
        String publish_time = null; //发布时间
        String pic1 = null;
        String pic2 = null;
        String pic3 = null;
        String imgUrl = null;
        String articleType = null; //新闻类型
        String click = null;
        String recType = null;
        String recName = null;
        String parentID = null;
        String recTag = null;
        String recID = null;
        String recArticle = null;
        String countPraise = null;
        String countClick = null;
        String isCopyright = null;
        String videoUrl  = null;
        String tag = null;
        String notice = null;
        String specialJson = null;
        String specialSub = null;
        String live_real_publish_time = null;
        if (topData != null) {
            mNewsID = (String) topData.get("fileID");

            title = (String) topData.get("title");//标题
            tag = (String) topData.get("tag");  //标签
            // Tags longer than eight characters are cut to their first eight.
            if (tag != null && tag.length() > 8) {
                tag = tag.substring(0, 8);
            }

            if(topData.containsKey("noticeJson")) {
                notice = (String)topData.get("noticeJson");  // 快读
            }

            if(topData.containsKey("specialJson")) {
                specialJson = (String)topData.get("specialJson");
            }

            if(topData.containsKey("specialSub")) {
                specialSub = (String)topData.get("specialSub");
            }

            if(topData.containsKey("recName")) {
                recName = (String)topData.get("recName");
            }

            if(topData.containsKey("recType")) {
                recType = (String)topData.get("recType");
            }

            if(topData.containsKey("parentID")) {
                parentID = (String)topData.get("parentID");
            }

            if(topData.containsKey("recTag")) {
                recTag = (String)topData.get("recTag");
            }

            if(topData.containsKey("recID")) {
                recID = (String)topData.get("recID");
            }

            if(topData.containsKey("countPraise")) {
                countPraise = (String)topData.get("countPraise");
            }

            if(topData.containsKey("countClick")) {
                countClick = (String)topData.get("countClick");
            }

            if(topData.containsKey("videoUrl")) {
                videoUrl = (String)topData.get("videoUrl");
            }

            // Only entries whose isHide is 0 are kept; a null parse leaves the list empty. The
            // local recArticle holds recSubs here, then recArticles below.
            if(topData.containsKey("recSubs")) {
                recArticle = (String)topData.get("recSubs");
                List<RecSubColumn.RecSubsBean> list = RecSubColumn.RecSubsBean.arrayRecSubsBeanFromData(recArticle);
                if (list != null) {
                    RecSubsBeanList.clear();
                    for (int i = 0; i < list.size(); i++) {
                       if (list.get(i).getIsHide() == 0) {
                           RecSubsBeanList.add(list.get(i));
                       }
                    }
                }
            }

            // Only recommended articles whose isTop is 0 are kept.
            if(topData.containsKey("recArticles")) {
                recArticle = (String)topData.get("recArticles");
                List<RecSubColumn.RecArticlesBean> list = RecSubColumn.RecArticlesBean.arrayRecSubsBeanFromData(recArticle);
                if (list != null) {
                    RecArticlesBeanList.clear();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getIsTop() == 0) {
                            RecArticlesBeanList.add(list.get(i));
                        }
                    }
                }
            }

            // An empty publishTime becomes null, so the isBlank checks below skip it.
            publish_time = (String) topData.get("publishTime");
            if (publish_time != null && !publish_time.equals("")) {
                publish_time = DateUtils.transRelativeTime(publish_time);//发布时间
            } else {
                publish_time = null;

            }

            // realPublishTime is the time type "3" rows prefer.
            live_real_publish_time = (String) topData.get("realPublishTime");

            if (live_real_publish_time != null && !live_real_publish_time.equals("")) {
                live_real_publish_time = DateUtils.transRelativeTime(live_real_publish_time);//发布时间
            } else {
                live_real_publish_time = null;

            }


            if(topData.containsKey("isCopyright")) {
                isCopyright = (String)topData.get("isCopyright");
            }
            pic1 = (String) topData.get("pic1");
            pic2 = (String) topData.get("pic2");
            pic3 = (String) topData.get("pic3");
            imgUrl = (String) topData.get("imgUrl");
            articleType = (String) topData.get("articleType");
            // Counts above 10000 show in units of 万 with one decimal, half up: 12345 becomes
            // "1.2万" plus the label. Exactly 10000 stays as the raw number. Type "6" gets the join
            // label, others the read label. A non-numeric countClick makes parseInt throw.
            if(!StringUtils.isBlank((String) topData.get("countClick"))){
                int mcountClick = Integer.parseInt((String) topData.get("countClick"));
                if (mcountClick> 10000) {
                    if("6".equals(articleType)){
                        click = new BigDecimal(mcountClick * 0.0001d).setScale(1, BigDecimal.ROUND_HALF_UP) + "万" +  ReaderApplication.getInstace().getResources().getString(R.string.people_join);
                    }else{
                        click =  new BigDecimal(mcountClick * 0.0001d).setScale(1, BigDecimal.ROUND_HALF_UP) + "万" +  ReaderApplication.getInstace().getResources().getString(R.string.people_read);
                    }
                } else {
                    if("6".equals(articleType)){
                        click = (String) topData.get("countClick") +  ReaderApplication.getInstace().getResources().getString(R.string.people_join);
                    }else{
                        click = (String) topData.get("countClick") +  ReaderApplication.getInstace().getResources().getString(R.string.people_read);
                    }

                }
            }

            // cid and the sub fields are adapter fields; an item without these keys keeps the last
            // values seen.
            if (topData.containsKey("cid")) {
                cid = (String) topData.get("cid");  //新闻所在栏目的ID
            }


            if (topData.containsKey("subname")) {
                subName = (String) topData.get("subname");
            }

            if (topData.containsKey("suburl")) {
                subUrl = (String) topData.get("suburl");
            }

        }
        int isFlag;
        String isflag;
        // isflag is read at the raw adapter position, not at itemPos, so when header rows exist it
        // comes from a different entry than topData. A missing or blank value gives isFlag -1. The
        // article separators below treat -1 like any non-zero flag, and the video separator hides
        // for it.
        if (dataList.size() > position) {
            HashMap<String, String> test = dataList.get(position);
            isflag = test.get("isflag");
        } else {
            isflag = "";
        }
        if (StringUtils.isBlank(isflag)) {
            isFlag = -1;
        } else {
            isFlag = StringUtils.toInt(isflag);
        }

        switch (viewType) {
            case 0: {
                ViewHolderTop viewHolderTop = (ViewHolderTop) holder1;
                viewHolderTop.newHeaderView.updateDataList(topDataList);
                viewHolderTop.newHeaderView.updateTopArticleNum(topArticleNum);
                break;
            }
            case 1:
            case 3:
            case 4:
            case 5:
            case 6: {
                final ViewHolderNomal viewHolderNomal = (ViewHolderNomal) holder1;

                // isVideoPlayer is a Boolean and is unboxed here, so it must be non-null. This
                // branch ends with break, so video rows never reach the article layout below.
                if (isVideoPlayer && viewType == 3) {
                    //视频列表
                    if (videoBottomHeight == 0) {
                        viewHolderNomal.video_bottom_layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                videoBottomHeight = viewHolderNomal.video_bottom_layout.getHeight();
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                    viewHolderNomal.video_bottom_layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                }
                            }
                        });
                    }
                    // Same one-time measurement for the video frame, kept in videoViewHeight.
                    if (videoViewHeight == 0) {
                        viewHolderNomal.ratio_framelayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                videoViewHeight = viewHolderNomal.ratio_framelayout.getHeight();
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                    viewHolderNomal.ratio_framelayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                }
                            }
                        });
                    }
                    if (viewType == 4) {
                        viewHolderNomal.ll_videoplayer.setVisibility(View.GONE);
                    } else {
                        viewHolderNomal.ll_videoplayer.setVisibility(View.VISIBLE);
                    }
                    viewHolderNomal.layNewsNomalTitle.setVisibility(View.GONE);
                    viewHolderNomal.includeNewsListItemIncludeNomal.setVisibility(View.GONE);
                    viewHolderNomal.includeNewsListItemIncludeNomalThreeImages.setVisibility(View.GONE);
                    if (isFlag == 2) {
                        viewHolderNomal.viewNomalLine.setVisibility(View.VISIBLE);
                        LinearLayout.LayoutParams lineParams = (LinearLayout.LayoutParams) viewHolderNomal.viewNomalLine.getLayoutParams();
                        lineParams.height = DisplayUtil.dip2px(mContext, 4);
                        lineParams.rightMargin = DisplayUtil.dip2px(mContext, 0);
                        lineParams.leftMargin = DisplayUtil.dip2px(mContext, 0);
                        viewHolderNomal.viewNomalLine.setLayoutParams(lineParams);
                    } else {
                        viewHolderNomal.viewNomalLine.setVisibility(View.GONE);
                    }
                    viewHolderNomal.videoTitle = title;
                    viewHolderNomal.tvVideoItemCopyright.setVisibility(View.GONE);
                    if (!StringUtils.isBlank(isCopyright) && isCopyright.equals("1")) {
                        showAndSetCopyrightView(viewHolderNomal.tvVideoItemCopyright);
                    }
                    viewHolderNomal.videoplayer_title.setText(StringUtils.formatString(title));
                    if (!StringUtils.isEmpty(column.showColRead) && column.showColRead.equals("1")) {
                        viewHolderNomal.videoplayer_source.setVisibility(View.GONE);
                        viewHolderNomal.videoplayer_eye.setVisibility(View.GONE);
                    } else {
                        viewHolderNomal.videoplayer_source.setVisibility(View.VISIBLE);
                        viewHolderNomal.videoplayer_eye.setVisibility(View.VISIBLE);
                    }
                    // countClick must be a numeric string for video items, because Integer.valueOf
                    // throws on null or non-digits.
                    viewHolderNomal.videoplayer_source.setText("" + Integer.valueOf((String) topData.get("countClick")));
                    if (!StringUtils.isBlank(tag)) {
                        viewHolderNomal.videoplayer_tag.setVisibility(View.VISIBLE);
                        viewHolderNomal.videoplayer_tag.setText(tag);
                    } else {
                        viewHolderNomal.videoplayer_tag.setVisibility(View.GONE);
                    }
                    viewHolderNomal.videoplayer_Shareto.setVisibility(View.GONE);
                    viewHolderNomal.videoplayer_wechatmoments.setVisibility(View.GONE);
                    viewHolderNomal.videoplayer_wechat.setVisibility(View.GONE);
                    // countPraise must be present for video items. "0" hides the number but keeps
                    // its space (INVISIBLE).
                    if (countPraise.equals("0")) {
                        viewHolderNomal.videoplayer_like_count.setVisibility(View.INVISIBLE);
                    } else {
                        viewHolderNomal.videoplayer_like_count.setVisibility(View.VISIBLE);
                    }
                    viewHolderNomal.videoplayer_like_count.setText(countPraise);
                    String videoFileId = dataList.get(position).get("fileID");
                    // The like button's state comes from the local praise store, keyed by this
                    // row's fileID.
                    showVideoListPriseBtn(PriseProviderManager.getInstance().selectOneNews(videoFileId), viewHolderNomal);
                    viewHolderNomal.video_top_bg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Glide.with(mContext).load(pic1).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.drawable.new_list_nomal_item_image_big).into(viewHolderNomal.video_top_bg);
                    if (themeData.themeGray == 1) {
                        ColorFilterUtils.setImageView2Gray(viewHolderNomal.video_top_bg);
                    }
                    final String finalTitle = title;
                    final String finalVideoUrl = videoUrl;
                    viewHolderNomal.controller_stop_play2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Logged-in users earn behaviour points for a video only while
                            // ReadStatusHelper still reports its fileID unread. fileID must be
                            // numeric for Integer.valueOf.
                            if (ReaderApplication.getInstace().isLogins && !ReadStatusHelper.isRead(mContext, Integer.valueOf(dataList.get(position).get("fileID")))) {
                                Account accountInfo = ReaderApplication.getInstace().getAccountInfo();
                                if (accountInfo != null) {
                                    JifenBehaviorService.getInstance().CommitJiFenUserBehavior("5", "" + accountInfo.getUid());
                                }
                            }
                            priseOperator(false, null, dataList.get(position).get("fileID"), -1, "0");
                            // Order matters. mPos is recorded first, any playing video is stopped
                            // before the player is set up in this holder, and the holder is
                            // registered under getCurrItemVideoPos() before the source is set. The
                            // source goes to ali_player when it exists, otherwise to the player
                            // view already attached as player_layout's first child.
                            mPos = position;
                            stopCurVideoView();
                            initBraviZo(viewHolderNomal, finalTitle);
                            mCurViewHolder = viewHolderNomal;
                            playerModelList.put(getCurrItemVideoPos(), mCurViewHolder);
                            setPlaySource(ali_player != null ? ali_player : (AliyunVodPlayerView) mCurViewHolder.player_layout.getChildAt(0), finalVideoUrl, finalTitle);
                        }
                    });
                    // Auto-play replays a tap through performClick, so it takes the same path,
                    // including the points check. It fires only for the row at mPos, and only
                    // while the fragment reports both the player fragment and this column as
                    // shown.
                    if (isAutoPlay && position == mPos && newsColumnRvListFragment.currShowFragmentIsPlayer() && newsColumnRvListFragment.checkCurrentColumnIsShow()) {
                        viewHolderNomal.controller_stop_play2.performClick();
                    }
                    viewHolderNomal.videoplayer_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ViewUtil.isFastDoubleClick()) {
                                return;
                            }
                            priseOperator(false, null, dataList.get(position).get("fileID"), -1, "0");
                            clickPos = position;
                            HashMap<String, String> itemMap = dataList.get(position);
                            if (mCurViewHolder != null) {
                                // The playback position is forwarded only when the tapped row is
                                // the one in the player and it is playing. Otherwise currentPos is
                                // empty. The player is paused in every branch before the detail
                                // opens.
                                if (clickPos != getCurrItemVideoPos()) {
                                    // itemMap is the live map held in dataList, so currentPos and
                                    // isShowReadCount stay in that entry after this tap.
                                    itemMap.put("currentPos", "");
                                } else if (isCurVideoPlaying()) {
                                    Loger.e("视频列表", "正在播放");
                                    itemMap.put("currentPos", "" + (long) mCurViewHolder.bottom_progress_bar2.getProgress());
                                } else {
                                    itemMap.put("currentPos", "");
                                    Loger.e("视频列表", "没有播放");
                                }
                                BravizoPause();
                            } else {
                                BravizoPause();
                                itemMap.put("currentPos", "");
                            }
                            itemMap.put("isShowReadCount", "" + isShowReadCount);
                            ActivityUtils.dealVideoItemClick(mContext, itemMap);
                        }
                    });
                    viewHolderNomal.ll_like.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ViewUtil.isFastDoubleClick()) {
                                return;
                            }
                            String fileId = dataList.get(position).get("fileID");
                            boolean selectOneNews = PriseProviderManager.getInstance().selectOneNews(fileId);
                            // The like is toggled against the local praise store, and the current
                            // countPraise must be numeric.
                            priseOperator(!selectOneNews, viewHolderNomal, fileId, Integer.valueOf(dataList.get(position).get("countPraise")), "2");
                        }
                    });
                    viewHolderNomal.videoplayer_wechatmoments.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The fragment's isShareResume flag is set before the WeChat Moments
                            // share opens. fileID must be numeric for the share URL.
                            newsColumnRvListFragment.isShareResume = true;
                            shareAndBusnessUtils.setBusnessParames(columnFullName, dataList.get(position).get("fileID"), "0", "3");
                            shareAndBusnessUtils.showShareAssignWhere("", dataList.get(position).get("title"), "", dataList.get(position).get("pic1"),
                                    shareAndBusnessUtils.getShareUrl(Integer.valueOf(dataList.get(position).get("fileID")), mContext),
                                    ShareSDK.getPlatform(WechatMoments.NAME));
                        }
                    });
                    viewHolderNomal.videoplayer_wechat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The same share flow as above, sent to WeChat friends.
                            newsColumnRvListFragment.isShareResume = true;
                            shareAndBusnessUtils.setBusnessParames(columnFullName, dataList.get(position).get("fileID"), "0", "3");
                            shareAndBusnessUtils.showShareAssignWhere("", dataList.get(position).get("title"), "", dataList.get(position).get("pic1"),
                                    shareAndBusnessUtils.getShareUrl(Integer.valueOf(dataList.get(position).get("fileID")), mContext),
                                    ShareSDK.getPlatform(Wechat.NAME));
                        }
                    });
                    viewHolderNomal.videoplayer_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both share lists are adapter fields reused by every row, so they are
                            // emptied before each dialog is built. Otherwise entries from an
                            // earlier tap would remain.
                            shareRouteList.clear();
                            shareFunctionList.clear();
                            HashMap<String, String> itemMap = dataList.get(position);
                            shareRouteList.add(new ShareRouteBean(R.drawable.share_wechat, mContext.getResources().getString(R.string.ssdk_wechat), itemMap.get("pic1"), itemMap.get("videoUrl")));
                            shareRouteList.add(new ShareRouteBean(R.drawable.share_wechatmements, mContext.getResources().getString(R.string.ssdk_wechatmoments), itemMap.get("pic1"), itemMap.get("videoUrl")));
                            shareRouteList.add(new ShareRouteBean(R.drawable.share_qq, mContext.getResources().getString(R.string.ssdk_qq), itemMap.get("pic1"), itemMap.get("videoUrl")));
                            shareRouteList.add(new ShareRouteBean(R.drawable.share_qzone, mContext.getResources().getString(R.string.ssdk_qzone), itemMap.get("pic1"), itemMap.get("videoUrl")));
                            shareRouteList.add(new ShareRouteBean(R.drawable.share_sina, mContext.getResources().getString(R.string.ssdk_sinaweibo), itemMap.get("pic1"), itemMap.get("videoUrl")));
                            shareRouteList.add(new ShareRouteBean(R.drawable.share_message, mContext.getResources().getString(R.string.ssdk_shortmessage), itemMap.get("pic1"), itemMap.get("videoUrl")));
                            shareRouteList.add(new ShareRouteBean(R.drawable.dialog_email, mContext.getResources().getString(R.string.ssdk_email), itemMap.get("pic1"), itemMap.get("videoUrl")));
                            // The copy-link entry carries the article share URL in place of
                            // videoUrl.
                            shareRouteList.add(new ShareRouteBean(R.drawable.share_copy, mContext.getResources().getString(R.string.logo_share_copylink), itemMap.get("pic1"),
                                    shareAndBusnessUtils.getShareUrl(Integer.valueOf(itemMap.get("fileID")).intValue(), mContext)));
                            shareFunctionList.add(new ShareFunctionBean(R.drawable.dialog_comment, "评论", position, dataList.get(position)));
                            shareFunctionList.add(new ShareFunctionBean(R.drawable.dialog_collect_new_nor, "收藏", position, dataList.get(position)));
                            View contentView = LayoutInflater.from(mContext).inflate(R.layout.share_popup, null, false);
                            final Dialog dialog = new Dialog(mContext, R.style.style_dialog);
                            dialog.setContentView(contentView);
                            dialog.show();
                            Window window = dialog.getWindow();
                            window.setGravity(Gravity.BOTTOM);
                            window.getDecorView().setPadding(0, 0, 0, 0);
                            dialog.getWindow().setBackgroundDrawableResource(R.drawable.live_circle_bg);
                            Display display = activity.getWindowManager().getDefaultDisplay();
                            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                            // The dialog is 95% of the display width, truncated: a 1080 px display
                            // gives 1026 px. Height wraps its content, and the attributes are
                            // applied after show().
                            attributes.width = (int) (display.getWidth() * 0.95);
                            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                            window.setAttributes(attributes);
                            TypefaceTextView tvCancel = (TypefaceTextView) contentView.findViewById(R.id.tv_cancle);
                            LinearLayout llShareRoute = (LinearLayout) contentView.findViewById(R.id.ll_gallery_shareroute);
                            LinearLayout llShareFunction = (LinearLayout) contentView.findViewById(R.id.ll_gallery_function);
                            ShareRouteHorizotalList shareRouteHorizotalList = new ShareRouteHorizotalList(activity, mContext, shareRouteList,
                                    dataList.get(position).get("title"),
                                    shareAndBusnessUtils.getShareUrl(Integer.valueOf(dataList.get(position).get("fileID")).intValue(), mContext),
                                    dataList.get(position).get("fileID"));
                            // The containers are emptied first, so each dialog holds exactly one
                            // route list and one function list.
                            if (llShareRoute != null) {
                                llShareRoute.removeAllViews();
                            }
                            if (llShareRoute.getChildCount() < 1) {
                                llShareRoute.addView(shareRouteHorizotalList);
                            }
                            ShareFunctionHorizotalList shareFunctionHorizotalList = new ShareFunctionHorizotalList(activity, mContext, shareFunctionList);
                            if (llShareFunction != null) {
                                llShareFunction.removeAllViews();
                            }
                            if (llShareFunction.getChildCount() < 1) {
                                llShareFunction.addView(shareFunctionHorizotalList);
                            }
                            // Only the first function entry, the comment one, receives the dialog.
                            shareFunctionList.get(0).setDialog(dialog);
                            tvCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    });
                    // Video rows stop here. Everything below is the article layout.
                    break;
                }

                // A recycled holder may have shown another row style, so the includes and image
                // slots are reset to visible before the branch below hides what it does not use.
                viewHolderNomal.ll_videoplayer.setVisibility(View.GONE);
                viewHolderNomal.includeNewsListItemIncludeNomal.setVisibility(View.VISIBLE);
                viewHolderNomal.includeNewsListItemIncludeNomalThreeImages.setVisibility(View.VISIBLE);
                viewHolderNomal.viewNomalLine.setVisibility(View.VISIBLE);

                viewHolderNomal.layNewsNomalTitle.setVisibility(View.GONE);

                viewHolderNomal.saImgNewsImageRou1.setVisibility(View.VISIBLE);
                viewHolderNomal.saImgNewsImageRou2.setVisibility(View.VISIBLE);
                viewHolderNomal.saImgNewsImageRou3.setVisibility(View.VISIBLE);

                TextView textViewNews;
                // The three-image layout needs article type "0" and all three pictures non-blank.
                // Anything else uses the one-image layout.
                if (articleType != null && articleType.equals("0") && (!StringUtils.isBlank(pic1)) && (!StringUtils.isBlank(pic2)) && (!StringUtils.isBlank(pic3))) {
                    //三张图
                    viewHolderNomal.includeNewsListItemIncludeNomal.setVisibility(View.GONE);
                    viewHolderNomal.includeNewsListItemIncludeNomalThreeImages.setVisibility(View.VISIBLE);

                    viewHolderNomal.saImgNewsImageRou1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    viewHolderNomal.saImgNewsImageRou1.setAdjustViewBounds(true);
                    // isShowArticleDefaultImage: "1" hides a slot that has no picture. "2" keeps
                    // the slot and shows drawableThree. Any other value hides the slot.
                    if("1".equals(isShowArticleDefaultImage)){
                        viewHolderNomal.saImgNewsImageRou1.setVisibility(View.VISIBLE);
                        if (!StringUtils.isBlank(pic1)) {
                            // A picture ending in .gif or .GIF gets the gif suffix; every other
                            // URL gets the normal suffix.
                            Glide.with(mContext).load(pic1+
                                    (pic1 != null && (pic1.endsWith(".gif") || pic1.endsWith(".GIF"))?  threeImageShowNormalRatioGif:  threeImageShowNormalRatio)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawableThree).into(viewHolderNomal.saImgNewsImageRou1);
                            // In the gray theme the image view is grayed right after the load
                            // request.
                            if (themeData.themeGray == 1) {
                                ColorFilterUtils.setImageView2Gray(viewHolderNomal.saImgNewsImageRou1);
                            }
                        }else{
                            viewHolderNomal.saImgNewsImageRou1.setVisibility(View.GONE);
                        }
                    }else if("2".equals(isShowArticleDefaultImage)){
                        viewHolderNomal.saImgNewsImageRou1.setVisibility(View.VISIBLE);
                        if (!StringUtils.isBlank(pic1)) {
                            Glide.with(mContext).load(pic1+(pic1 != null && (pic1.endsWith(".gif") || pic1.endsWith(".GIF"))?  threeImageShowNormalRatioGif:  threeImageShowNormalRatio)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawableThree).into(viewHolderNomal.saImgNewsImageRou1);
                            if (themeData.themeGray == 1) {
                                ColorFilterUtils.setImageView2Gray(viewHolderNomal.saImgNewsImageRou1);
                            }
                        }else{
                            viewHolderNomal.saImgNewsImageRou1.setImageDrawable(drawableThree);
                        }
                    }else{
                            viewHolderNomal.saImgNewsImageRou1.setVisibility(View.GONE);
                    }
                    // Every image gets the fixed listThreeImageWithPx × listThreeImageHeightPx
                    // size. The first two have a 6 dp right margin and the third none, so gaps
                    // fall only between images.
                    LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(this.listThreeImageWithPx, this.listThreeImageHeightPx);
                    layoutParams5.rightMargin = DisplayUtil.dip2px(mContext, 6);
                    viewHolderNomal.saImgNewsImageRou1.setLayoutParams(layoutParams5);

                    viewHolderNomal.saImgNewsImageRou2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    viewHolderNomal.saImgNewsImageRou2.setAdjustViewBounds(true);
                    if("1".equals(isShowArticleDefaultImage)){
                        if (!StringUtils.isBlank(pic2)) {
                            viewHolderNomal.saImgNewsImageRou2.setVisibility(View.VISIBLE);

                            Glide.with(mContext).load(pic2+( pic2!= null && (pic2.endsWith(".gif") || pic2.endsWith(".GIF"))?  threeImageShowNormalRatioGif:  threeImageShowNormalRatio)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawableThree).into(viewHolderNomal.saImgNewsImageRou2);
                            if (themeData.themeGray == 1) {
                                ColorFilterUtils.setImageView2Gray(viewHolderNomal.saImgNewsImageRou2);
                            }
                        }else{
                            viewHolderNomal.saImgNewsImageRou2.setVisibility(View.GONE);
                        }
                    }else if("2".equals(isShowArticleDefaultImage)){
                        viewHolderNomal.saImgNewsImageRou2.setVisibility(View.VISIBLE);
                        if (!StringUtils.isBlank(pic2)) {
                            viewHolderNomal.saImgNewsImageRou2.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(pic2+( pic2!= null && (pic2.endsWith(".gif") || pic2.endsWith(".GIF"))?  threeImageShowNormalRatioGif:  threeImageShowNormalRatio)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawableThree).into(viewHolderNomal.saImgNewsImageRou2);
                            if (themeData.themeGray == 1) {
                                ColorFilterUtils.setImageView2Gray(viewHolderNomal.saImgNewsImageRou2);
                            }
                        }else{
                            viewHolderNomal.saImgNewsImageRou2.setImageDrawable(drawableThree);
                        }
                    }else{
                        viewHolderNomal.saImgNewsImageRou2.setVisibility(View.GONE);
                    }

                    LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(this.listThreeImageWithPx, this.listThreeImageHeightPx);
                    layoutParams6.rightMargin = DisplayUtil.dip2px(mContext, 6);
                    viewHolderNomal.saImgNewsImageRou2.setLayoutParams(layoutParams6);
                    viewHolderNomal.saImgNewsImageRou3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    viewHolderNomal.saImgNewsImageRou3.setAdjustViewBounds(true);

                    if("1".equals(isShowArticleDefaultImage)){
                        if (!StringUtils.isBlank(pic3)) {
                            viewHolderNomal.saImgNewsImageRou3.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(pic3+( pic3!= null && (pic3.endsWith(".gif") || pic3.endsWith(".GIF"))?  threeImageShowNormalRatioGif:  threeImageShowNormalRatio)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawableThree).into(viewHolderNomal.saImgNewsImageRou3);
                            if (themeData.themeGray == 1) {
                                ColorFilterUtils.setImageView2Gray(viewHolderNomal.saImgNewsImageRou3);
                            }
                        }else{
                            viewHolderNomal.saImgNewsImageRou3.setVisibility(View.GONE);
                        }
                    }else if("2".equals(isShowArticleDefaultImage)){
                        viewHolderNomal.saImgNewsImageRou3.setVisibility(View.VISIBLE);
                        if (!StringUtils.isBlank(pic3)) {
                            viewHolderNomal.saImgNewsImageRou3.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(pic3+( pic3!= null && (pic3.endsWith(".gif") || pic3.endsWith(".GIF"))?  threeImageShowNormalRatioGif:  threeImageShowNormalRatio)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawableThree).into(viewHolderNomal.saImgNewsImageRou3);
                            if (themeData.themeGray == 1) {
                                ColorFilterUtils.setImageView2Gray(viewHolderNomal.saImgNewsImageRou3);
                            }
                        }else{
                            viewHolderNomal.saImgNewsImageRou3.setImageDrawable(drawableThree);
                        }
                    }else{
                        viewHolderNomal.saImgNewsImageRou3.setVisibility(View.GONE);
                    }
                    LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(this.listThreeImageWithPx, this.listThreeImageHeightPx);
                    viewHolderNomal.saImgNewsImageRou3.setLayoutParams(layoutParams7);

                    viewHolderNomal.tvNewsItemTitle1.setText(StringUtils.formatString(title));
                    textViewNews = viewHolderNomal.tvNewsItemTitle1;
                    viewHolderNomal.tvNewsItemCopyright1.setVisibility(View.GONE);
                    if (!StringUtils.isBlank(isCopyright) && isCopyright.equals("1")) {
                        showAndSetCopyrightView(viewHolderNomal.tvNewsItemCopyright1);
                    }

                    if (articleType!= null && articleType.equals("6")){
                        viewHolderNomal.tvReadCount1.setVisibility(isShowLiveReadCount?View.VISIBLE: View.GONE);
                    }else{
                        viewHolderNomal.tvReadCount1.setVisibility(isShowReadCount?View.VISIBLE: View.GONE);
                    }
                    viewHolderNomal.tvReadCount1.setText(click);
                    // The time is written only when it is non-blank and enabled. Otherwise a
                    // recycled view keeps its earlier text, and visibility is set further down.
                    if (!StringUtils.isBlank(publish_time) && isShowPublishTime) {
                        viewHolderNomal.tvNewsItemPublishTime1.setText(publish_time);

                    }
                    if (!StringUtils.isBlank(tag)) {
                        viewHolderNomal.tvNewsItemTag1.setVisibility(View.VISIBLE);
                        viewHolderNomal.tvNewsItemTag1.setText(tag);
                    } else {
                        viewHolderNomal.tvNewsItemTag1.setVisibility(View.GONE);
                    }

                    // Type "2" shows the badge. The audio check below can override both its
                    // visibility and its background.
                    if ((articleType != null && articleType.equals("2"))) {
                        viewHolderNomal.imgNewsItemTag1.setVisibility(View.VISIBLE);
                    } else {
                        viewHolderNomal.imgNewsItemTag1.setVisibility(View.GONE);
                    }

                    // When the audio field is longer than three characters, its last three are
                    // compared to "mp3" ignoring case. "news.MP3" shows the voice badge, and any
                    // other ending hides the badge even for type "2". A missing or shorter value
                    // keeps the visibility from the type check and only switches the background to
                    // the video badge.
                    String subfix = (String) topData.get("音频文件");
                    if (subfix != null && subfix.length() > 3) {
                        String type = subfix.substring(subfix.length() - 3, subfix.length());
                        Loger.e("subfix",type);
                        if (type != null && type.equalsIgnoreCase("mp3")) {
                            viewHolderNomal.imgNewsItemTag1.setVisibility(View.VISIBLE);
                            viewHolderNomal.imgNewsItemTag1.setBackgroundDrawable(voiceDrawable1);
                        } else {
                            viewHolderNomal.imgNewsItemTag1.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolderNomal.imgNewsItemTag1.setBackgroundDrawable(videoDrawable1);

                    }

                    viewHolderNomal.tvNewsItemPublishTime1.setVisibility(isShowPublishTime?View.VISIBLE: View.GONE);

                    // Read articles get the dark gray title. The type "3" block below applies the
                    // same rule again.
                    if (ReadStatusHelper.isRead(mContext, MapUtils.getInteger(topData, "fileID"))) {
                        viewHolderNomal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                    } else {
                        viewHolderNomal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                    }

                    if (!StringUtils.isBlank(articleType)) {
                        if(articleType.equals("3")){
                            if (ReadStatusHelper.isRead(mContext, MapUtils.getInteger(topData, "fileID"))) {
                                viewHolderNomal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                            } else {
                                viewHolderNomal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                            }
                        }
                    }


                } else {

                    //一张图
                    viewHolderNomal.includeNewsListItemIncludeNomal.setVisibility(View.VISIBLE);
                    viewHolderNomal.includeNewsListItemIncludeNomalThreeImages.setVisibility(View.GONE);
                    // newListImageIsLeft picks the left or the right frame and image, and every
                    // image call below follows the same choice.
                    viewHolderNomal.flNewsListNomalLeftImage.setVisibility(newListImageIsLeft ? View.VISIBLE : View.GONE);
                    viewHolderNomal.flNewsListNomalRightImage.setVisibility(newListImageIsLeft?View.GONE: View.VISIBLE);


                    viewHolderNomal.saImgNewsImageRou.setVisibility(newListImageIsLeft ? View.VISIBLE : View.GONE);
                    viewHolderNomal.saImgNewsImageRightRou.setVisibility(newListImageIsLeft?View.GONE: View.VISIBLE);

                    // Under "1" with no picture, both the image and its frame are hidden. Under
                    // "2" with no picture, the slot shows leftImageShowNormalDrawable
                    // center-cropped.
                    if("1".equals(isShowArticleDefaultImage)){
                        if (!StringUtils.isBlank(pic1)) {
                            (newListImageIsLeft?viewHolderNomal.saImgNewsImageRou:viewHolderNomal.saImgNewsImageRightRou).setVisibility(View.VISIBLE);

                            Glide.with(mContext).load(pic1+( pic1!= null && (pic1.endsWith(".gif") || pic1.endsWith(".GIF")) ? leftImageShowNormalRatioGif: leftImageShowNormalRatio)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawableLeft).into(newListImageIsLeft ? viewHolderNomal.saImgNewsImageRou : viewHolderNomal.saImgNewsImageRightRou);
                            if (themeData.themeGray == 1) {
                                ColorFilterUtils.setImageView2Gray((newListImageIsLeft ? viewHolderNomal.saImgNewsImageRou : viewHolderNomal.saImgNewsImageRightRou));
                            }
                        }else{
                            (newListImageIsLeft ? viewHolderNomal.saImgNewsImageRou : viewHolderNomal.saImgNewsImageRightRou).setVisibility(View.GONE);
                            (newListImageIsLeft?viewHolderNomal.flNewsListNomalLeftImage:viewHolderNomal.flNewsListNomalRightImage).setVisibility(View.GONE);
                        }
                    }else if("2".equals(isShowArticleDefaultImage)){
                        (newListImageIsLeft ? viewHolderNomal.saImgNewsImageRou : viewHolderNomal.saImgNewsImageRightRou).setVisibility(View.VISIBLE);
                        if (!StringUtils.isBlank(pic1)) {
                            Glide.with(mContext).load(pic1+(pic1 != null && (pic1.endsWith(".gif") || pic1.endsWith(".GIF")) ? leftImageShowNormalRatioGif: leftImageShowNormalRatio)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawableLeft).into(newListImageIsLeft ? viewHolderNomal.saImgNewsImageRou : viewHolderNomal.saImgNewsImageRightRou);
                            if (themeData.themeGray == 1) {
                                ColorFilterUtils.setImageView2Gray(newListImageIsLeft ? viewHolderNomal.saImgNewsImageRou : viewHolderNomal.saImgNewsImageRightRou);
                            }
                        }else{
                            (newListImageIsLeft ? viewHolderNomal.saImgNewsImageRou : viewHolderNomal.saImgNewsImageRightRou).setImageResource(leftImageShowNormalDrawable);
                            (newListImageIsLeft ? viewHolderNomal.saImgNewsImageRou : viewHolderNomal.saImgNewsImageRightRou).setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                    }else{
                        (newListImageIsLeft ? viewHolderNomal.saImgNewsImageRou : viewHolderNomal.saImgNewsImageRightRou).setVisibility(View.GONE);

                    }

                    viewHolderNomal.tvNewsItemTitle.setText(StringUtils.formatString(title));
                    textViewNews = viewHolderNomal.tvNewsItemTitle;
                    viewHolderNomal.tvNewsItemCopyright.setVisibility(View.GONE);
                    if (!StringUtils.isBlank(isCopyright) && isCopyright.equals("1")) {
                        showAndSetCopyrightView(viewHolderNomal.tvNewsItemCopyright);
                    }

                    if (articleType!= null && articleType.equals("6")){
                        viewHolderNomal.tvReadCount.setVisibility(isShowLiveReadCount?View.VISIBLE: View.GONE);
                    }else{
                        viewHolderNomal.tvReadCount.setVisibility(isShowReadCount?View.VISIBLE: View.GONE);
                    }
                    viewHolderNomal.tvReadCount.setText(click);
                    // Type "3" rows show realPublishTime when it exists and publishTime otherwise.
                    // articleType must be non-null here, since equals is called on it.
                    if ((articleType.equals("3")) && !StringUtils.isBlank(live_real_publish_time)) {
                        viewHolderNomal.tvNewsItemPublishTime.setText(live_real_publish_time);
                    } else {
                        if (!StringUtils.isBlank(publish_time)) {
                            viewHolderNomal.tvNewsItemPublishTime.setText(publish_time);
                        }

                    }
                    viewHolderNomal.tvNewsItemPublishTime.setVisibility(isShowPublishTime?View.VISIBLE: View.GONE);
                    if (!StringUtils.isBlank(tag)) {
                        viewHolderNomal.tvNewsItemTag.setVisibility(View.VISIBLE);
                        viewHolderNomal.tvNewsItemTag.setText(tag);
                    } else {
                        viewHolderNomal.tvNewsItemTag.setVisibility(View.GONE);
                    }

                    if ((articleType != null && articleType.equals("2"))) {
                        viewHolderNomal.imgNewsItemTag.setVisibility(View.VISIBLE);
                    } else {
                        viewHolderNomal.imgNewsItemTag.setVisibility(View.GONE);
                    }

                    String subfix = (String) topData.get("音频文件");
                    if (subfix != null && subfix.length() > 3) {
                        String type = subfix.substring(subfix.length() - 3, subfix.length());
                        Loger.e("subfix",type);
                        if (type != null && type.equalsIgnoreCase("mp3")) {
                            viewHolderNomal.imgNewsItemTag.setVisibility(View.VISIBLE);
                            viewHolderNomal.imgNewsItemTag.setBackgroundDrawable(voiceDrawable1);
                        } else {
                            viewHolderNomal.imgNewsItemTag.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolderNomal.imgNewsItemTag.setBackgroundDrawable(videoDrawable1);

                    }

                    // The living-time line is hidden by default. Only a type "6" row with a status
                    // shows it.
                    viewHolderNomal.tvNewsItemLivingTime.setVisibility(View.GONE);
                    // Type "3" rows are labelled with special_title. Gray and themed colours use
                    // the shared rounded border; any other theme uses the sub_item_type_zt
                    // background.
                    if (articleType != null && articleType.equals("3")) {
                        viewHolderNomal.tvNewsItemType.setVisibility(View.VISIBLE);
                        if (themeData.themeGray ==1) {

                            viewHolderNomal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));

                            viewHolderNomal.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);
                        } else if (themeData.themeGray == 0) {

                            viewHolderNomal.tvNewsItemType.setTextColor( Color.parseColor(themeData.themeColor));
                            viewHolderNomal.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);
                        } else {
                            viewHolderNomal.tvNewsItemType.setTextColor( mContext.getResources().getColor(R.color.sub_zt_text_color));
                            viewHolderNomal.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_zt);
                        }
                        viewHolderNomal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_title));
                    } else if (articleType != null && articleType.equals("6")) {
                        // getLivingStatus supplies livingStatus and showTime. A blank status gives
                        // the plain special_living label with no time line.
                        HashMap<String, String> livingStatusMap = getLivingStatus(topData, "living");

                        Loger.e("livingStatusMap", livingStatusMap.get("showTime") + " : " + title +" : "+ livingStatusMap.get("livingStatus"));
                        if (!StringUtils.isBlank(livingStatusMap.get("livingStatus"))) {
                            viewHolderNomal.tvNewsItemLivingTime.setVisibility(View.VISIBLE);
                            viewHolderNomal.tvNewsItemLivingTime.setText(livingStatusMap.get("showTime") + ReaderApplication.getInstace().getResources().getString(R.string.special_start));
                            // These colours are overwritten by whichever status branch runs below.
                            if (themeData.themeGray ==1) {

                                viewHolderNomal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));

                                viewHolderNomal.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);
                            } else if (themeData.themeGray == 0) {

                                viewHolderNomal.tvNewsItemType.setTextColor( Color.parseColor(themeData.themeColor));
                                viewHolderNomal.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);

                            } else {

                                viewHolderNomal.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_bg_nomal);
                                viewHolderNomal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.sub_lite_blue));
                            }

                            // A non-numeric livingStatus keeps -1 and falls to the generic
                            // special_living label. 0 uses live_prepare, 1 live_going, 2
                            // live_gone.
                            int statusInt = -1;
                            if (!StringUtils.isBlank(livingStatusMap.get("livingStatus"))) {
                                try {
                                    statusInt = Integer.parseInt(livingStatusMap.get("livingStatus"));
                                } catch (Exception e) {

                                }
                            }

                            if (statusInt == 0) {
                                viewHolderNomal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.live_prepare));

                                if (themeData.themeGray ==1) {

                                    viewHolderNomal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));

                                    viewHolderNomal.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);
                                } else if (themeData.themeGray == 0) {

                                    viewHolderNomal.tvNewsItemType.setTextColor( Color.parseColor(themeData.themeColor));
                                    viewHolderNomal.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);

                                } else {
                                    viewHolderNomal.tvNewsItemType.setTextColor( mContext.getResources().getColor( R.color.sub_item_text_ks));
                                    viewHolderNomal.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_pre_start);
                                }

                                /**直播未开始，是否需要预约**/
                                if(isShowLiveVideoType == 0){
                                    if (newListImageIsLeft) {
                                        viewHolderNomal.tvNewsLivingReminder.setVisibility(View.VISIBLE);
                                    } else {
                                        viewHolderNomal.tvNewsLivingReminderRight.setVisibility(View.VISIBLE);
                                    }
                                }else{
                                    if (newListImageIsLeft) {
                                        viewHolderNomal.tvNewsLivingReminder.setVisibility(View.GONE);
                                    } else {
                                        viewHolderNomal.tvNewsLivingReminderRight.setVisibility(View.GONE);
                                    }

                                }

                                // The button text depends on whether ReminderHelper already holds
                                // a reminder for this fileID, which must be numeric.
                                if(!ReminderHelper.checkReminder(mContext,Integer.valueOf((String)topData.get("fileID"))) ){
                                    if (newListImageIsLeft) {
                                        viewHolderNomal.tvNewsLivingReminder.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_add_alert));
                                    } else {
                                        viewHolderNomal.tvNewsLivingReminderRight.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_add_alert));
                                    }

                                }else{
                                    if (newListImageIsLeft) {
                                        viewHolderNomal.tvNewsLivingReminder.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_alert_start));
                                    } else {
                                        viewHolderNomal.tvNewsLivingReminderRight.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_alert_start));
                                    }

                                }

                                if (newListImageIsLeft) {
                                    viewHolderNomal.tvNewsLivingReminder.setOnClickListener(new SubLivingReminderOnClickListener(viewHolderNomal.tvNewsLivingReminder,topData));
                                } else {
                                    viewHolderNomal.tvNewsLivingReminderRight.setOnClickListener(new SubLivingReminderOnClickListener(viewHolderNomal.tvNewsLivingReminder,topData));
                                }
                            } else if (1 == statusInt) {
                                if (newListImageIsLeft) {
                                    viewHolderNomal.tvNewsLivingReminder.setVisibility(View.GONE);
                                } else {
                                    viewHolderNomal.tvNewsLivingReminderRight.setVisibility(View.GONE);
                                }
                                viewHolderNomal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.live_going));
                                if (themeData.themeGray ==1) {

                                    viewHolderNomal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));

                                    viewHolderNomal.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);

                                } else if (themeData.themeGray == 0) {

                                    viewHolderNomal.tvNewsItemType.setTextColor( Color.parseColor(themeData.themeColor));
                                    viewHolderNomal.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);
                                } else {
                                    viewHolderNomal.tvNewsItemType.setTextColor( mContext.getResources().getColor( R.color.sub_item_text_jx));
                                    viewHolderNomal.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_starting);
                                }

                                viewHolderNomal.tvNewsItemLivingTime.setVisibility(View.VISIBLE);
                                viewHolderNomal.tvNewsItemLivingTime.setText(livingStatusMap.get("showTime") + ReaderApplication.getInstace().getResources().getString(R.string.special_end));
                            } else if (2 == statusInt) {
                                if (newListImageIsLeft) {
                                    viewHolderNomal.tvNewsLivingReminder.setVisibility(View.GONE);
                                } else {
                                    viewHolderNomal.tvNewsLivingReminderRight.setVisibility(View.GONE);
                                }
                                viewHolderNomal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.live_gone));
                                if (themeData.themeGray ==1) {
                                    viewHolderNomal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                                    viewHolderNomal.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);
                                } else if (themeData.themeGray == 0) {

                                    viewHolderNomal.tvNewsItemType.setTextColor(Color.parseColor(themeData.themeColor));
                                    viewHolderNomal.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);
                                } else {
                                    viewHolderNomal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.text_color_999));
                                    viewHolderNomal.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_ending);
                                }

                                viewHolderNomal.tvNewsItemLivingTime.setVisibility(View.GONE);
                            } else {
                                if (newListImageIsLeft) {
                                    viewHolderNomal.tvNewsLivingReminder.setVisibility(View.GONE);
                                } else {
                                    viewHolderNomal.tvNewsLivingReminderRight.setVisibility(View.GONE);
                                }
                                viewHolderNomal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_living));
                                if (themeData.themeGray ==1) {

                                    viewHolderNomal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));

                                    viewHolderNomal.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);
                                } else if (themeData.themeGray == 0) {

                                    viewHolderNomal.tvNewsItemType.setTextColor( Color.parseColor(themeData.themeColor));
                                    viewHolderNomal.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);
                                } else {
                                    viewHolderNomal.tvNewsItemType.setTextColor( mContext.getResources().getColor( R.color.sub_lite_blue));
                                    viewHolderNomal.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_bg_nomal);

                                }
                            }

                        } else {
                            if (newListImageIsLeft) {
                                viewHolderNomal.tvNewsLivingReminder.setVisibility(View.GONE);
                            } else {
                                viewHolderNomal.tvNewsLivingReminderRight.setVisibility(View.GONE);
                            }
                            viewHolderNomal.tvNewsItemType.setText( ReaderApplication.getInstace().getResources().getString(R.string.special_living));
                            if (themeData.themeGray ==1) {

                                viewHolderNomal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));

                                viewHolderNomal.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);
                            } else if (themeData.themeGray == 0) {

                                viewHolderNomal.tvNewsItemType.setTextColor( Color.parseColor(themeData.themeColor));
                                viewHolderNomal.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);
                            } else {
                                viewHolderNomal.tvNewsItemType.setTextColor( mContext.getResources().getColor( R.color.sub_lite_blue));
                                viewHolderNomal.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_bg_nomal);
                            }
                        }

                        // For type "6" the tag and publish time are hidden and the type label
                        // shown. These calls come after the earlier visibility calls and override
                        // them.
                        viewHolderNomal.tvNewsItemTag.setVisibility(View.GONE);
                        viewHolderNomal.tvNewsItemType.setVisibility(View.VISIBLE);
                        viewHolderNomal.tvNewsItemPublishTime.setVisibility(View.GONE);
                    } else {
                        viewHolderNomal.tvNewsItemType.setVisibility(View.GONE);
                    }

                    if (ReadStatusHelper.isRead(mContext, MapUtils.getInteger(topData, "fileID"))) {
                        viewHolderNomal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                    } else {
                        viewHolderNomal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                    }

                    if (!StringUtils.isBlank(articleType)) {
                        if(articleType.equals("3")){
                            if (ReadStatusHelper.isRead(mContext, MapUtils.getInteger(topData, "fileID"))) {
                                viewHolderNomal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                            } else {
                                viewHolderNomal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                            }
                        }
                    }

                }

                // The click gets the dataList entry at the raw adapter position.
                viewHolderNomal.layNewsNomalContext.setOnClickListener(new SubItemOnClickListener(textViewNews, dataList.get(position), position));
                viewHolderNomal.tvNewsItemTag.setTextColor(mContext.getResources().getColor(R.color.sub_item_tag));
                viewHolderNomal.tvNewsItemTag1.setTextColor(mContext.getResources().getColor(R.color.sub_item_tag));

                // isFlag 0 gives a thin 0.5 dp line inset 8 dp on both sides. Any other value,
                // including -1, gives a full-width 4 dp band, which is 12 px at density 3.
                if (isFlag == 0) {
                    LinearLayout.LayoutParams linearParams1 = (LinearLayout.LayoutParams) viewHolderNomal.viewNomalLine.getLayoutParams();
                    linearParams1.height = DisplayUtil.dip2px(mContext,0.5f);
                    linearParams1.rightMargin = DisplayUtil.dip2px(mContext,8);
                    linearParams1.leftMargin = DisplayUtil.dip2px(mContext,8);
                    viewHolderNomal.viewNomalLine.setLayoutParams(linearParams1);
                } else {
                    LinearLayout.LayoutParams linearParams1 = (LinearLayout.LayoutParams) viewHolderNomal.viewNomalLine.getLayoutParams();
                    linearParams1.height = DisplayUtil.dip2px(mContext,4);
                    linearParams1.rightMargin = DisplayUtil.dip2px(mContext,0);
                    linearParams1.leftMargin = DisplayUtil.dip2px(mContext,0);
                    viewHolderNomal.viewNomalLine.setLayoutParams(linearParams1);

                }

               break;
            }
            case 2: {
                ViewHolderImageNomal vhi = (ViewHolderImageNomal) holder1;
                // 不显示title
                vhi.layNewsNomalTitle.setVisibility(View.GONE);
                // Gallery rows always keep three slots. Blank pictures show drawableThree whatever
                // isShowArticleDefaultImage says.
                vhi.tvNewsItemTitle.setText(StringUtils.formatString(title));
                final TextView textViewImageNews = vhi.tvNewsItemTitle;
                vhi.tvReadCount.setVisibility(isShowReadCount?View.VISIBLE: View.GONE);
                vhi.tvReadCount.setText(click);
                if (!StringUtils.isBlank(publish_time) && isShowPublishTime) {
                    vhi.tvNewsItemPublishTime.setText(publish_time);
                }

                //标签
                if (!StringUtils.isBlank(tag)) {
                    vhi.tvNewsItemTag.setVisibility(View.VISIBLE);
                    vhi.tvNewsItemTag.setText(tag);
                } else {
                    vhi.tvNewsItemTag.setVisibility(View.GONE);
                }
                vhi.tvNewsItemCopyright.setVisibility(View.GONE);
                if (!StringUtils.isBlank(isCopyright) && isCopyright.equals("1")) {
                    showAndSetCopyrightView(vhi.tvNewsItemCopyright);
                }

                vhi.saImgNewsImageRou1.setVisibility(View.VISIBLE);
                vhi.saImgNewsImageRou1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                vhi.saImgNewsImageRou1.setAdjustViewBounds(true);
                if (!StringUtils.isBlank(pic1)) {
                    Glide.with(mContext).load(pic1 + (pic1 != null && (pic1.endsWith(".gif") || pic1.endsWith(".GIF")) ? threeImageShowNormalRatioGif : threeImageShowNormalRatio)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawableThree).into(vhi.saImgNewsImageRou1);
                    if (themeData.themeGray == 1) {
                        ColorFilterUtils.setImageView2Gray(vhi.saImgNewsImageRou1);
                    }

                } else {
                    vhi.saImgNewsImageRou1.setImageDrawable(drawableThree);
                }

                vhi.saImgNewsImageRou2.setVisibility(View.VISIBLE);
                vhi.saImgNewsImageRou2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                vhi.saImgNewsImageRou2.setAdjustViewBounds(true);
                if (!StringUtils.isBlank(pic2)) {
                    Glide.with(mContext).load(pic2 + (pic2 != null && (pic2.endsWith(".gif") || pic2.endsWith(".GIF")) ? threeImageShowNormalRatioGif : threeImageShowNormalRatio)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawableThree).into(vhi.saImgNewsImageRou2);
                    if (themeData.themeGray == 1) {
                        ColorFilterUtils.setImageView2Gray(vhi.saImgNewsImageRou2);
                    }

                } else {
                    vhi.saImgNewsImageRou2.setImageDrawable(drawableThree);
                }
                vhi.saImgNewsImageRou3.setVisibility(View.VISIBLE);
                vhi.saImgNewsImageRou3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                vhi.saImgNewsImageRou3.setAdjustViewBounds(true);
                if (!StringUtils.isBlank(pic3)) {
                    Glide.with(mContext).load(pic3 + (pic3 != null && (pic3.endsWith(".gif") || pic3.endsWith(".GIF")) ? threeImageShowNormalRatioGif : threeImageShowNormalRatio)).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawableThree).into(vhi.saImgNewsImageRou3);
                    if (themeData.themeGray == 1) {
                        ColorFilterUtils.setImageView2Gray(vhi.saImgNewsImageRou3);
                    }

                } else {
                    vhi.saImgNewsImageRou3.setImageDrawable(drawableThree);
                }

                // Same fixed sizing as the three-image rows, with a 6 dp gap after the first two
                // images.
                LinearLayout.LayoutParams layoutParams16 = new LinearLayout.LayoutParams(this.listThreeImageWithPx, this.listThreeImageHeightPx);
                layoutParams16.rightMargin = DisplayUtil.dip2px(mContext, 6);

                LinearLayout.LayoutParams layoutParams17 = new LinearLayout.LayoutParams(this.listThreeImageWithPx, this.listThreeImageHeightPx);
                layoutParams17.rightMargin = DisplayUtil.dip2px(mContext, 6);

                LinearLayout.LayoutParams layoutParams18 = new LinearLayout.LayoutParams(this.listThreeImageWithPx, this.listThreeImageHeightPx);

                vhi.saImgNewsImageRou1.setLayoutParams(layoutParams16);
                vhi.saImgNewsImageRou2.setLayoutParams(layoutParams17);
                vhi.saImgNewsImageRou3.setLayoutParams(layoutParams18);

                if (ReadStatusHelper.isRead(mContext, MapUtils.getInteger(topData, "fileID"))) {
                    vhi.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                } else {
                    vhi.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                }

                vhi.layNewsNomalContext.setOnClickListener(new SubItemOnClickListener(textViewImageNews, dataList.get(position),position));
                vhi.tvNewsItemTag.setTextColor(mContext.getResources().getColor(R.color.sub_item_tag));


                if (isFlag == 0) {
                    LinearLayout.LayoutParams linearParams7 = (LinearLayout.LayoutParams) vhi.newsListNomalImgView.getLayoutParams();
                    linearParams7.height = DisplayUtil.dip2px(mContext,0.5f);
                    linearParams7.rightMargin = DisplayUtil.dip2px(mContext,8);
                    linearParams7.leftMargin = DisplayUtil.dip2px(mContext,8);

                    vhi.newsListNomalImgView.setLayoutParams(linearParams7);
                } else {
                    LinearLayout.LayoutParams linearParams7 = (LinearLayout.LayoutParams) vhi.newsListNomalImgView.getLayoutParams();
                    linearParams7.height = DisplayUtil.dip2px(mContext,4);
                    linearParams7.rightMargin = DisplayUtil.dip2px(mContext,0);
                    linearParams7.leftMargin = DisplayUtil.dip2px(mContext,0);

                    vhi.newsListNomalImgView.setLayoutParams(linearParams7);

                }


                break;
            }
            case 7: {
                ViewHolderBig viewHolderBigActive = (ViewHolderBig) holder1;
                // Activity, vote and ask rows.
                Loger.i("SubDetailAdapter","SubDetailAdapter-TYPES_7-title"+title);

                Loger.i("SubDetailAdapter","SubDetailAdapter-TYPES_7-viewHolderBigActive:"+ topData.toString());

                viewHolderBigActive.layNewsBigTitle.setVisibility(View.GONE);
                viewHolderBigActive.tvNewsItemTitle.setText(StringUtils.formatString(title));
                final TextView textViewImageBigNews = viewHolderBigActive.tvNewsItemTitle;
                viewHolderBigActive.tvReadCount.setVisibility(isShowReadCount?View.VISIBLE: View.GONE);
                viewHolderBigActive.tvReadCount.setText(click);

                //活动、投票、问答的状态
                String repairActiveEndDate = (String)  topData.get(activeEndTime);
                String repairActiveStartDate = (String)  topData.get(activeStartTime);
                String repairVoteStartDate = (String)  topData.get(voteStartTime);
                String repairVoteEndDate = (String)  topData.get(voteEndTime);
                String repairAskStartDate = (String)  topData.get(askStartTime);
                String repairAskEndDate = (String)  topData.get(askEndTime);

                String labelStatus;
                HashMap<String, String> stringHashMap;
                String typestr;

                // The first non-empty start date sets the kind, checked in the order active, vote,
                // ask. The literal "null" counts as empty. With none of them, stringHashMap stays
                // null and no status label is applied.
                if (repairActiveStartDate != null && !"null".equalsIgnoreCase(repairActiveStartDate) && repairActiveStartDate.length() >0) {
                    typestr = "active";
                    stringHashMap = getLivingStatus(topData, "active");
                    labelStatus = stringHashMap.get("showTime");
                } else if (repairVoteStartDate != null && !"null".equalsIgnoreCase(repairVoteStartDate) && repairVoteStartDate.length() >0) {
                    typestr = "vote";
                    stringHashMap = getLivingStatus(topData, "vote");
                    labelStatus = stringHashMap.get("showTime");
                } else if (repairAskStartDate == null || "null".equalsIgnoreCase(repairAskStartDate) || repairAskStartDate.length() <= 0) {
                    typestr = "";
                    stringHashMap = null;
                    labelStatus = repairActiveEndDate;
                } else {
                    typestr = "ask";
                    stringHashMap = getLivingStatus(topData, "ask");
                    labelStatus = stringHashMap.get("showTime");
                }

                viewHolderBigActive.tvNewsItemType.setVisibility(View.VISIBLE);
                // Status "0" shows special_wait_start with its start time. "1" shows
                // special_starting (ask gets its own text) with its end time. "2" shows the
                // per-kind ended text. Any other value shows the kind's name.
                if (stringHashMap != null && !StringUtils.isBlank(stringHashMap.get("livingStatus"))) {
                    if ("0".equals(stringHashMap.get("livingStatus"))) {
                        viewHolderBigActive.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_wait_start));
                        if (themeData.themeGray ==1) {

                            viewHolderBigActive.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));

                            viewHolderBigActive.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);
                        } else if (themeData.themeGray == 0) {

                            viewHolderBigActive.tvNewsItemType.setTextColor( Color.parseColor(themeData.themeColor));
                            viewHolderBigActive.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);

                        } else {
                            viewHolderBigActive.tvNewsItemType.setTextColor( mContext.getResources().getColor( R.color.sub_item_text_ks));
                            viewHolderBigActive.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_pre_start);
                        }

                        if (!StringUtils.isBlank(labelStatus)) {
                            viewHolderBigActive.tvNewsItemPublishTime.setVisibility(View.VISIBLE);
                            viewHolderBigActive.tvNewsItemPublishTime.setText(labelStatus + ReaderApplication.getInstace().getResources().getString(R.string.special_start));
                        }
                    } else if ("1".equals(stringHashMap.get("livingStatus"))) {
                        viewHolderBigActive.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_starting));
                        if (themeData.themeGray ==1) {

                            viewHolderBigActive.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));

                            viewHolderBigActive.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);

                        } else if (themeData.themeGray == 0) {

                            viewHolderBigActive.tvNewsItemType.setTextColor( Color.parseColor(themeData.themeColor));
                            viewHolderBigActive.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);
                        } else {
                            viewHolderBigActive.tvNewsItemType.setTextColor( mContext.getResources().getColor( R.color.sub_item_text_jx));
                            viewHolderBigActive.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_starting);
                        }

                        if (!StringUtils.isBlank(labelStatus)) {
                            viewHolderBigActive.tvNewsItemPublishTime.setVisibility(View.VISIBLE);
                            viewHolderBigActive.tvNewsItemPublishTime.setText(labelStatus + ReaderApplication.getInstace().getResources().getString(R.string.special_end));
                        }
                        if ("ask".equalsIgnoreCase(typestr)) {
                            viewHolderBigActive.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_starting_ask));
                        }
                    } else if (stringHashMap.get("livingStatus").equals("2")) {
                        if ("active".equalsIgnoreCase(typestr)) {
                            viewHolderBigActive.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_active_back));
                        } else if ("vote".equalsIgnoreCase(typestr)) {
                            viewHolderBigActive.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_vote_back));
                        } else if ("ask".equalsIgnoreCase(typestr)) {
                            viewHolderBigActive.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_ask_back));
                        }


                        if (themeData.themeGray ==1) {
                            viewHolderBigActive.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                            viewHolderBigActive.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);
                        } else if (themeData.themeGray == 0) {

                            viewHolderBigActive.tvNewsItemType.setTextColor(Color.parseColor(themeData.themeColor));
                            viewHolderBigActive.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);
                        } else {
                            viewHolderBigActive.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_ending);
                            viewHolderBigActive.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.text_color_999));
                        }

                        // In the ended state the end time is written, then the line is hidden, so
                        // it ends up GONE.
                        if (!StringUtils.isBlank(labelStatus)) {
                            viewHolderBigActive.tvNewsItemPublishTime.setVisibility(View.VISIBLE);
                            viewHolderBigActive.tvNewsItemPublishTime.setText(labelStatus + ReaderApplication.getInstace().getResources().getString(R.string.special_end));
                        }
                        viewHolderBigActive.tvNewsItemPublishTime.setVisibility(View.GONE);
                    } else {
                        if ("active".equalsIgnoreCase(typestr)) {
                            viewHolderBigActive.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_active));
                        } else if ("vote".equalsIgnoreCase(typestr)) {
                            viewHolderBigActive.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_vote));
                        } else if ("ask".equalsIgnoreCase(typestr)) {
                            viewHolderBigActive.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_ask));
                        }
                    }
                }

                if (!StringUtils.isBlank(tag)) {
                    viewHolderBigActive.tvNewsItemTag.setVisibility(View.VISIBLE);
                    viewHolderBigActive.tvNewsItemTag.setText(tag);
                } else {
                    viewHolderBigActive.tvNewsItemTag.setVisibility(View.GONE);
                }

                viewHolderBigActive.tvNewsItemCopyright.setVisibility(View.GONE);
                if (!StringUtils.isBlank(isCopyright) && isCopyright.equals("1")) {
                    showAndSetCopyrightView(viewHolderBigActive.tvNewsItemCopyright);
                }

                viewHolderBigActive.imgNewsItemBigImageRou.setScaleType(ImageView.ScaleType.CENTER_CROP);
                viewHolderBigActive.imgNewsItemBigImageRou.setAdjustViewBounds(true);

                if (!StringUtils.isBlank(pic1)) {

                    viewHolderBigActive.imgNewsItemBigImageRou.setVisibility(View.VISIBLE);

                        // The item's bigPic overwrites the adapter field isBigMode, and that value
                        // is kept between binds. An item without bigPic therefore uses whatever
                        // value the last bound item left. isBigMode 1 gives sizeScale 5; 2 or any
                        // other value gives 3.
                        if (!StringUtils.isBlank(MapUtils.getString(topData,"bigPic"))) {
                            isBigMode = Integer.parseInt(MapUtils.getString(topData,"bigPic"));
                        }
                        int sizeScale = 0;
                        if(isBigMode == 2){
                            sizeScale = 3;
                        }else if(isBigMode == 1){
                            sizeScale = 5;
                        }else{
                            sizeScale = 3;
                        }
                        Loger.i("SubDetailAdapter","SubDetailAdapter,TYPES_7_BIG-no-gif-isBigMode:"+isBigMode+",sizeScale:"+sizeScale);
                        viewHolderBigActive.rflNewsItemBigImage.setRatioCusCode(AdUtils.getInstance().getIntAdSizeScale(sizeScale));
                        // sizeScale decides both the ratio code and the requested size. 3 asks for
                        // 720×240 (3:1) with drawable31 as placeholder; 5 asks for 720×405 (16:9)
                        // with drawable169. URLs ending in .gif or .GIF get the same resize
                        // without webp conversion. Other spellings such as ".Gif" get the webp
                        // suffix.
                        String url = pic1+( pic1!= null && (pic1.endsWith(".gif") || pic1.endsWith(".GIF"))? (sizeScale == 3? "?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0":"?x-oss-process=image/resize,m_fill,w_720,h_405,limit_0/auto-orient,0"): (sizeScale == 3?"?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0/format,webp":"?x-oss-process=image/resize,m_fill,w_720,h_405,limit_0/auto-orient,0/format,webp"));
                        Glide.with(mContext).load(url).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(sizeScale == 3? drawable31:drawable169).error(sizeScale == 3? drawable31:drawable169).into(viewHolderBigActive.imgNewsItemBigImageRou);
                        if (themeData.themeGray == 1) {
                            ColorFilterUtils.setImageView2Gray(viewHolderBigActive.imgNewsItemBigImageRou);
                        }

                } else {
                    if (!StringUtils.isBlank(MapUtils.getString(topData,"bigPic"))) {
                        isBigMode = Integer.parseInt(MapUtils.getString(topData,"bigPic"));
                    }
                    // No-picture path: isBigMode 0 or 2 gives 3 and 1 gives 5. Any other value
                    // leaves sizeScale 0, which shows drawable169 and passes 0 to
                    // getIntAdSizeScale.
                    int sizeScale = 0;
                    if(isBigMode == 2){
                        sizeScale = 3;
                    }else if(isBigMode == 0){
                        sizeScale = 3;
                    }else if(isBigMode == 1){
                        sizeScale = 5;
                    }
                    viewHolderBigActive.rflNewsItemBigImage.setRatioCusCode(AdUtils.getInstance().getIntAdSizeScale(sizeScale));
                    viewHolderBigActive.imgNewsItemBigImageRou.setVisibility(View.VISIBLE);
                    viewHolderBigActive.imgNewsItemBigImageRou.setImageDrawable(sizeScale == 3? drawable31:drawable169);
                }


                if ((articleType != null && articleType.equals("2"))) {
                    viewHolderBigActive.imgNewsItemTag.setVisibility(View.VISIBLE);
                } else {
                    viewHolderBigActive.imgNewsItemTag.setVisibility(View.GONE);
                }

                // Here any non-empty audio value shows the voice badge. One-image rows also
                // require the mp3 ending.
                String subfix2 = (String) topData.get("音频文件");
                if (subfix2 != null && subfix2.length() > 0) {
                    viewHolderBigActive.imgNewsItemTag.setVisibility(View.VISIBLE);
                    viewHolderBigActive.imgNewsItemTag.setBackgroundDrawable(voiceDrawable1);

                } else {
                    viewHolderBigActive.imgNewsItemTag.setBackgroundDrawable(videoDrawable1);

                }

                viewHolderBigActive.tvNewsItemLivingTime.setVisibility(View.GONE);
                viewHolderBigActive.tvNewsItemType.setVisibility(View.VISIBLE);

                if (ReadStatusHelper.isRead(mContext, MapUtils.getInteger(topData, "fileID"))) {
                    viewHolderBigActive.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                } else {
                    viewHolderBigActive.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                }
                viewHolderBigActive.layNewsItemBigLay.setOnClickListener(new SubItemOnClickListener(textViewImageBigNews, dataList.get(position),position));
                viewHolderBigActive.tvNewsItemTag.setTextColor(mContext.getResources().getColor(R.color.sub_item_tag));

                if (isFlag == 0) {
                    LinearLayout.LayoutParams linearParams15 = (LinearLayout.LayoutParams) viewHolderBigActive.newsItemBigTopView.getLayoutParams();
                    linearParams15.height = DisplayUtil.dip2px(mContext,0.5f);
                    linearParams15.rightMargin = DisplayUtil.dip2px(mContext,8);
                    linearParams15.leftMargin = DisplayUtil.dip2px(mContext,8);
                    viewHolderBigActive.newsItemBigTopView.setLayoutParams(linearParams15);
                } else {
                    LinearLayout.LayoutParams linearParams15 = (LinearLayout.LayoutParams) viewHolderBigActive.newsItemBigTopView.getLayoutParams();
                    linearParams15.height = DisplayUtil.dip2px(mContext,4);
                    linearParams15.rightMargin = DisplayUtil.dip2px(mContext,0);
                    linearParams15.leftMargin = DisplayUtil.dip2px(mContext,0);
                    viewHolderBigActive.newsItemBigTopView.setLayoutParams(linearParams15);
                }


                break;
            }

            case 8: {

                ViewHolderAd viewHolderAd = (ViewHolderAd) holder1;

                viewHolderAd.tvNewsItemTitle.setText(StringUtils.formatString(title));
                viewHolderAd.vNewsItem.setVisibility(View.VISIBLE);
                viewHolderAd.imgNewsItemImage.setVisibility(View.GONE);

                viewHolderAd.imgNewsItemImageRou.setVisibility(View.VISIBLE);
                final TextView textViewAd = viewHolderAd.tvNewsItemTitle;
                viewHolderAd.imgNewsItemImageRou.setScaleType(ImageView.ScaleType.CENTER_CROP);
                viewHolderAd.imgNewsItemImageRou.setAdjustViewBounds(true);
                if (!StringUtils.isBlank(imgUrl)) {
                    String url = imgUrl;
                    // Gif ads load from their URL unchanged. The ratio code is not set for them,
                    // so a recycled holder keeps its previous ratio.
                    if(!(url.endsWith(".gif") || url.endsWith(".GIF"))){
                        int sizeScale = 3;
                        // sizeScale comes from the item, defaulting to 3. An unparsable value also
                        // gives 3.
                        if(topData != null && !StringUtils.isBlank(MapUtils.getString(topData,"sizeScale"))){
                            try {
                                sizeScale = Integer.parseInt((String)topData.get("sizeScale"));

                            } catch (Exception e) {
                                sizeScale = 3;

                            }
                        }
                        viewHolderAd.layoutAdRatio.setRatioCusCode(AdUtils.getInstance().getIntAdSizeScale(sizeScale));

                        // url cannot end in .gif here, so the webp suffix is the one applied. The
                        // request is 720×240 whatever sizeScale says.
                        url = url + (url!= null && (url.endsWith(".gif") || url.endsWith(".GIF"))? "?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0":"?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0/format,webp");
                    }
                    Glide.with(mContext).load(url).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawable31).into(viewHolderAd.imgNewsItemImageRou);
                    if (themeData.themeGray == 1) {
                        ColorFilterUtils.setImageView2Gray(viewHolderAd.imgNewsItemImageRou);
                    }
                } else {
                    viewHolderAd.imgNewsItemImageRou.setImageDrawable(drawable31);
                }

                // column may be null. The video column style shows vNeworold.
                if(column != null && "视频".equals(column.columnStyle)){
                    viewHolderAd.vNeworold.setVisibility(View.VISIBLE);
                }else{
                    viewHolderAd.vNeworold.setVisibility(View.GONE);
                }

            break;
            }

            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15: {

                // Big-image rows. Type "3" and "6" labels follow the one-image rules, but the
                // reminder button stays hidden.
                ViewHolderBig viewHolderBigActive = (ViewHolderBig) holder1;

                viewHolderBigActive.layNewsBigTitle.setVisibility(View.GONE);
                viewHolderBigActive.tvNewsItemTitle.setText(StringUtils.formatString(title));
                final TextView textViewImageBigActive = viewHolderBigActive.tvNewsItemTitle;

                if (articleType!= null && articleType.equals("6")){
                    viewHolderBigActive.tvReadCount.setVisibility(isShowLiveReadCount?View.VISIBLE: View.GONE);
                }else{
                    viewHolderBigActive.tvReadCount.setVisibility(isShowReadCount?View.VISIBLE: View.GONE);
                }
                viewHolderBigActive.tvReadCount.setText(click);

                // articleType must be non-null here, since equals is called on it.
                if ((articleType.equals("3")) && !StringUtils.isBlank(live_real_publish_time)) {
                    viewHolderBigActive.tvNewsItemPublishTime.setText(live_real_publish_time);
                } else {
                    if (!StringUtils.isBlank(publish_time)) {
                        viewHolderBigActive.tvNewsItemPublishTime.setText(publish_time);
                    }

                }
                viewHolderBigActive.tvNewsItemPublishTime.setVisibility(isShowPublishTime?View.VISIBLE: View.GONE);

                if (!StringUtils.isBlank(tag)) {
                    viewHolderBigActive.tvNewsItemTag.setVisibility(View.VISIBLE);
                    viewHolderBigActive.tvNewsItemTag.setText(tag);
                } else {
                    viewHolderBigActive.tvNewsItemTag.setVisibility(View.GONE);
                }

                viewHolderBigActive.tvNewsItemCopyright.setVisibility(View.GONE);
                if (!StringUtils.isBlank(isCopyright) && isCopyright.equals("1")) {
                    showAndSetCopyrightView(viewHolderBigActive.tvNewsItemCopyright);
                }
                viewHolderBigActive.tvNewsItemLivingTime.setVisibility(View.GONE);
                viewHolderBigActive.tvNewsLivingReminder.setVisibility(View.GONE);
                if (articleType != null && articleType.equals("3")) {
                    viewHolderBigActive.tvNewsItemType.setVisibility(View.VISIBLE);
                    if (themeData.themeGray ==1) {

                        viewHolderBigActive.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));

                        viewHolderBigActive.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);
                    } else if (themeData.themeGray == 0) {

                        viewHolderBigActive.tvNewsItemType.setTextColor( Color.parseColor(themeData.themeColor));
                        viewHolderBigActive.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);

                    } else {
                        viewHolderBigActive.tvNewsItemType.setTextColor( mContext.getResources().getColor(R.color.sub_zt_text_color));
                        viewHolderBigActive.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_zt);
                    }
                    viewHolderBigActive.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_title));
                } else if (articleType != null && articleType.equals("6")) {

                    HashMap<String, String> livingStatusMap = getLivingStatus(topData, "living");

                    if (!StringUtils.isBlank(livingStatusMap.get("livingStatus"))) {

                        viewHolderBigActive.tvNewsItemLivingTime.setVisibility(View.VISIBLE);
                        viewHolderBigActive.tvNewsItemLivingTime.setText(livingStatusMap.get("showTime") + ReaderApplication.getInstace().getResources().getString(R.string.special_start));
                        if (themeData.themeGray ==1) {

                            viewHolderBigActive.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));

                            viewHolderBigActive.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);

                        } else if (themeData.themeGray == 0) {

                            viewHolderBigActive.tvNewsItemType.setTextColor( Color.parseColor(themeData.themeColor));
                            viewHolderBigActive.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);

                        } else {
                            viewHolderBigActive.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_bg_nomal);
                            viewHolderBigActive.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.sub_lite_blue));
                        }

                      if ("0".equals(livingStatusMap.get("livingStatus")) ) {

                            viewHolderBigActive.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.live_prepare));
                            if (themeData.themeGray ==1) {

                                viewHolderBigActive.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));

                                viewHolderBigActive.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);
                            } else if (themeData.themeGray == 0) {

                                viewHolderBigActive.tvNewsItemType.setTextColor( Color.parseColor(themeData.themeColor));
                                viewHolderBigActive.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);

                            } else {
                                viewHolderBigActive.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_pre_start);
                                viewHolderBigActive.tvNewsItemType.setTextColor( mContext.getResources().getColor( R.color.sub_item_text_ks));
                            }

                            // The reminder is hidden in this row type even though its text and
                            // click handler are set below.
                            viewHolderBigActive.tvNewsLivingReminder.setVisibility(View.GONE);

                            if(!ReminderHelper.checkReminder(mContext,Integer.valueOf((String)topData.get("fileID"))) ){

                                viewHolderBigActive.tvNewsLivingReminder.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_add_alert));
                            }else{
                                viewHolderBigActive.tvNewsLivingReminder.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_alert_start));
                            }
                            viewHolderBigActive.tvNewsLivingReminder.setOnClickListener(new SubLivingReminderOnClickListener(viewHolderBigActive.tvNewsLivingReminder,topData));

                        } else if ("1".equals(livingStatusMap.get("livingStatus"))) {

                            viewHolderBigActive.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.live_going));
                            if (themeData.themeGray ==1) {

                                viewHolderBigActive.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));

                                viewHolderBigActive.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);
                            } else if (themeData.themeGray == 0) {

                                viewHolderBigActive.tvNewsItemType.setTextColor( Color.parseColor(themeData.themeColor));
                                viewHolderBigActive.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);
                            } else {
                                viewHolderBigActive.tvNewsItemType.setTextColor( mContext.getResources().getColor( R.color.sub_item_text_jx));
                                viewHolderBigActive.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_starting);
                            }

                            viewHolderBigActive.tvNewsLivingReminder.setVisibility(View.GONE);
                            viewHolderBigActive.tvNewsItemLivingTime.setText(livingStatusMap.get("showTime") + ReaderApplication.getInstace().getResources().getString(R.string.special_end));

                       } else if ("2".equals(livingStatusMap.get("livingStatus")) ) {

                            viewHolderBigActive.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.live_gone));
                            viewHolderBigActive.tvNewsItemLivingTime.setVisibility(View.GONE);

                            if (themeData.themeGray ==1) {
                                viewHolderBigActive.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                                viewHolderBigActive.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);
                            } else if (themeData.themeGray == 0) {

                                viewHolderBigActive.tvNewsItemType.setTextColor(Color.parseColor(themeData.themeColor));
                                viewHolderBigActive.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);
                            } else {
                                viewHolderBigActive.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.text_color_999));
                                viewHolderBigActive.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_ending);
                            }

                           viewHolderBigActive.tvNewsLivingReminder.setVisibility(View.GONE);
                        }
                        else {
                            viewHolderBigActive.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_living));
                            if (themeData.themeGray ==1) {

                                viewHolderBigActive.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));

                                viewHolderBigActive.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);
                            } else if (themeData.themeGray == 0) {

                                viewHolderBigActive.tvNewsItemType.setTextColor( Color.parseColor(themeData.themeColor));
                                viewHolderBigActive.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);
                            } else {

                                viewHolderBigActive.tvNewsItemType.setTextColor( mContext.getResources().getColor( R.color.sub_lite_blue));
                                viewHolderBigActive.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_bg_nomal);
                            }

                            viewHolderBigActive.tvNewsLivingReminder.setVisibility(View.GONE);
                        }

                    } else {

                        viewHolderBigActive.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_living));
                        if (themeData.themeGray ==1) {
                            viewHolderBigActive.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                            viewHolderBigActive.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);
                        } else if (themeData.themeGray == 0) {

                            viewHolderBigActive.tvNewsItemType.setTextColor( Color.parseColor(themeData.themeColor));
                            viewHolderBigActive.tvNewsItemType.setBackgroundDrawable(mGroupDrawable1);
                        } else {
                            viewHolderBigActive.tvNewsItemType.setTextColor( mContext.getResources().getColor( R.color.sub_lite_blue));
                            viewHolderBigActive.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_bg_nomal);
                        }
                    }


                    viewHolderBigActive.tvNewsItemTag.setVisibility(View.GONE);
                    viewHolderBigActive.tvNewsItemType.setVisibility(View.VISIBLE);
                    viewHolderBigActive.tvNewsItemPublishTime.setVisibility(View.GONE);
                } else {
                    viewHolderBigActive.tvNewsItemType.setVisibility(View.GONE);
                }

                viewHolderBigActive.imgNewsItemBigImageRou.setScaleType(ImageView.ScaleType.CENTER_CROP);
                viewHolderBigActive.imgNewsItemBigImageRou.setAdjustViewBounds(true);

                if (!StringUtils.isBlank(pic1)) {
                    viewHolderBigActive.imgNewsItemBigImageRou.setVisibility(View.VISIBLE);
                    // In these big-image rows sizeScale starts at 5, and only bigPic 2 switches to
                    // 3. So bigPic 0 requests 16:9 when a picture exists, while the no-picture
                    // path below maps 0 to the 3:1 drawable.
                    int sizeScale = 5;
                    if (!StringUtils.isBlank(MapUtils.getString(topData,"bigPic"))) {
                        isBigMode = Integer.parseInt(MapUtils.getString(topData,"bigPic"));
                    }
                    if(isBigMode == 2){
                        sizeScale = 3;
                    }
                    Loger.i("SubDetailAdapter","SubDetailAdapter,TYPES_7_BIG-no-gif-isBigMode:"+isBigMode+",sizeScale:"+sizeScale);
                    viewHolderBigActive.rflNewsItemBigImage.setRatioCusCode(AdUtils.getInstance().getIntAdSizeScale(sizeScale));
                    String url = pic1+( pic1!= null && (pic1.endsWith(".gif") || pic1.endsWith(".GIF"))? (sizeScale == 3? "?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0":"?x-oss-process=image/resize,m_fill,w_720,h_405,limit_0/auto-orient,0"): (sizeScale == 3?"?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0/format,webp":"?x-oss-process=image/resize,m_fill,w_720,h_405,limit_0/auto-orient,0/format,webp"));

                    viewHolderBigActive.imgNewsItemBigImageRou.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(url).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(sizeScale == 3? drawable31:drawable169).error(sizeScale == 3? drawable31:drawable169).into(viewHolderBigActive.imgNewsItemBigImageRou);
                    if (themeData.themeGray == 1) {
                        ColorFilterUtils.setImageView2Gray(viewHolderBigActive.imgNewsItemBigImageRou);
                    }

                } else {
                    if (!StringUtils.isBlank(MapUtils.getString(topData,"bigPic"))) {
                        isBigMode = Integer.parseInt(MapUtils.getString(topData,"bigPic"));
                    }
                    int sizeScale = 0;
                    if(isBigMode == 2){
                        sizeScale = 3;
                    }else if(isBigMode == 0){
                        sizeScale = 3;
                    }else if(isBigMode == 1){
                        sizeScale = 5;
                    }
                    viewHolderBigActive.rflNewsItemBigImage.setRatioCusCode(AdUtils.getInstance().getIntAdSizeScale(sizeScale));
                     viewHolderBigActive.imgNewsItemBigImageRou.setVisibility(View.VISIBLE);
                    viewHolderBigActive.imgNewsItemBigImageRou.setImageDrawable(sizeScale == 3? drawable31:drawable169);

                }


                if ((articleType != null && articleType.equals("2"))) {
                    viewHolderBigActive.imgNewsItemTag.setVisibility(View.VISIBLE);
                } else {
                    viewHolderBigActive.imgNewsItemTag.setVisibility(View.GONE);
                }

                String subfix2 = (String) topData.get("音频文件");
                if (subfix2 != null && subfix2.length() > 0) {
                    viewHolderBigActive.imgNewsItemTag.setVisibility(View.VISIBLE);
                    viewHolderBigActive.imgNewsItemTag.setBackgroundDrawable(voiceDrawable1);

                } else {
                    viewHolderBigActive.imgNewsItemTag.setBackgroundDrawable(videoDrawable1);

                }

                if (ReadStatusHelper.isRead(mContext, MapUtils.getInteger(topData, "fileID"))) {
                    viewHolderBigActive.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                } else {
                    viewHolderBigActive.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                }

                if (!StringUtils.isBlank(articleType)) {
                    if(articleType.equals("3")){
                        if (ReadStatusHelper.isRead(mContext, MapUtils.getInteger(topData, "fileID"))) {
                            viewHolderBigActive.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                        } else {
                            viewHolderBigActive.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                        }
                    }
                }

                viewHolderBigActive.layNewsItemBigLay.setOnClickListener(new SubItemOnClickListener(textViewImageBigActive, dataList.get(position), position));
                viewHolderBigActive.tvNewsItemTag.setTextColor(mContext.getResources().getColor(R.color.sub_item_tag));

                if (isFlag == 0) {
                    LinearLayout.LayoutParams linearParams15 = (LinearLayout.LayoutParams) viewHolderBigActive.newsItemBigTopView.getLayoutParams();
                    linearParams15.height = DisplayUtil.dip2px(mContext,0.5f);
                    linearParams15.rightMargin = DisplayUtil.dip2px(mContext,8);
                    linearParams15.leftMargin = DisplayUtil.dip2px(mContext,8);

                    viewHolderBigActive.newsItemBigTopView.setLayoutParams(linearParams15);
                } else {
                    LinearLayout.LayoutParams linearParams15 = (LinearLayout.LayoutParams) viewHolderBigActive.newsItemBigTopView.getLayoutParams();
                    linearParams15.height = DisplayUtil.dip2px(mContext,4);
                    linearParams15.rightMargin = DisplayUtil.dip2px(mContext,0);
                    linearParams15.leftMargin = DisplayUtil.dip2px(mContext,0);

                    viewHolderBigActive.newsItemBigTopView.setLayoutParams(linearParams15);

                }
                break;
            }

            case 16: { //栏目模式
                    if (newsSubColumnsList != null && newsSubColumnsList.size() > 0) {
                        ViewPagerGridView layoutGallery = new ViewPagerGridView(mContext, newsSubColumnsList, showCols, isFlag);
                        ViewHolderSubColumn viewHolderSubColumn = (ViewHolderSubColumn) holder1;

                        // The grid is added once per holder. Later binds build a new
                        // ViewPagerGridView and drop it when the container already has a child.
                        if (viewHolderSubColumn.layoutGallery.getChildCount() < 1) {
                            viewHolderSubColumn.layoutGallery.addView(layoutGallery);
                        }
                    } else {
                        ViewHolderSubColumn viewHolderSubColumn = (ViewHolderSubColumn) holder1;

                        viewHolderSubColumn.layoutGallery.setVisibility(View.GONE);
                    }

                break;
            }
            case 17: { // 推荐模式
                    if (RecSubsBeanList.size() > 0) {
                        // themeData.isLogins picks between the tile layout and the logged-out
                        // grid.
                        if (themeData.isLogins) {
                            ViewHolderRec viewHolderRec = (ViewHolderRec) holder1;
                            viewHolderRec.itemSubHomeRecLogins.setVisibility(View.VISIBLE);
                            viewHolderRec.itemSubHomeRecLogouts.setVisibility(View.GONE);

                            // Tiles 2–4 follow the list size: 4 shows all, 3 hides the fourth, 2
                            // shows only the second, 1 hides the rest. A list longer than four
                            // matches no branch, so the tiles keep what an earlier bind set.
                            if (RecSubsBeanList.size() ==4) {
                                viewHolderRec.layRecItem2.setVisibility(View.VISIBLE);
                                viewHolderRec.layRecItem3.setVisibility(View.VISIBLE);
                                viewHolderRec.layRecItem4.setVisibility(View.VISIBLE);
                                viewHolderRec.tvRecItem2.setText((RecSubsBeanList.get(1).getColumnName() != null && !RecSubsBeanList.get(1).getColumnName().equals("")) ? RecSubsBeanList.get(1).getColumnName().toString(): "");
                                viewHolderRec.tvRecItem3.setText((RecSubsBeanList.get(2).getColumnName() != null && !RecSubsBeanList.get(2).getColumnName().equals("") )? RecSubsBeanList.get(2).getColumnName().toString(): "");
                                viewHolderRec.tvRecItem4.setText((RecSubsBeanList.get(3).getColumnName() != null && !RecSubsBeanList.get(3).getColumnName().equals("") )? RecSubsBeanList.get(3).getColumnName().toString(): "");
                                viewHolderRec.ivRecItem2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                viewHolderRec.ivRecItem2.setAdjustViewBounds(true);
                                viewHolderRec.ivRecItem3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                viewHolderRec.ivRecItem3.setAdjustViewBounds(true);
                                viewHolderRec.ivRecItem4.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                viewHolderRec.ivRecItem4.setAdjustViewBounds(true);
                                // Off Wi-Fi, no remote images load and every tile shows
                                // drawable11.
                                if (!isWifi) {
                                    viewHolderRec.ivRecItem2.setImageDrawable(drawable11);
                                    viewHolderRec.ivRecItem3.setImageDrawable(drawable11);
                                    viewHolderRec.ivRecItem4.setImageDrawable(drawable11);
                                } else {
                                    Glide.with(mContext).load( (RecSubsBeanList.get(1).getImgUrl() != null && !RecSubsBeanList.get(1).getImgUrl().equals("")) ? RecSubsBeanList.get(1).getImgUrl().toString():"").diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawable11).into(viewHolderRec.ivRecItem2);
                                    Glide.with(mContext).load((RecSubsBeanList.get(2).getImgUrl() != null && !RecSubsBeanList.get(2).getImgUrl().equals("")) ? RecSubsBeanList.get(2).getImgUrl().toString(): "").diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawable11).into(viewHolderRec.ivRecItem3);
                                    Glide.with(mContext).load( (RecSubsBeanList.get(3).getImgUrl() != null && !RecSubsBeanList.get(3).getImgUrl().equals("")) ? RecSubsBeanList.get(3).getImgUrl().toString():"").diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawable11).into(viewHolderRec.ivRecItem4);
                                    if (themeData.themeGray == 1) {
                                        ColorFilterUtils.setImageView2Gray(viewHolderRec.ivRecItem4);
                                        ColorFilterUtils.setImageView2Gray(viewHolderRec.ivRecItem3);
                                        ColorFilterUtils.setImageView2Gray(viewHolderRec.ivRecItem2);
                                    }
                                }
                            } else if (RecSubsBeanList.size() ==3) {
                                viewHolderRec.layRecItem2.setVisibility(View.VISIBLE);
                                viewHolderRec.layRecItem3.setVisibility(View.VISIBLE);
                                viewHolderRec.layRecItem4.setVisibility(View.GONE);
                                viewHolderRec.tvRecItem2.setText((RecSubsBeanList.get(1).getColumnName() != null && !RecSubsBeanList.get(1).getColumnName().equals("")) ? RecSubsBeanList.get(1).getColumnName().toString(): "");
                                viewHolderRec.tvRecItem3.setText((RecSubsBeanList.get(2).getColumnName() != null && !RecSubsBeanList.get(2).getColumnName().equals("") )? RecSubsBeanList.get(2).getColumnName().toString(): "");
                                viewHolderRec.ivRecItem2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                viewHolderRec.ivRecItem2.setAdjustViewBounds(true);
                                viewHolderRec.ivRecItem3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                viewHolderRec.ivRecItem3.setAdjustViewBounds(true);
                                if (!isWifi) {
                                    viewHolderRec.ivRecItem2.setImageDrawable(drawable11);
                                    viewHolderRec.ivRecItem3.setImageDrawable(drawable11);

                                } else {
                                    Glide.with(mContext).load( (RecSubsBeanList.get(1).getImgUrl() != null && !RecSubsBeanList.get(1).getImgUrl().equals("")) ? RecSubsBeanList.get(1).getImgUrl().toString():"").diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawable11).into(viewHolderRec.ivRecItem2);
                                    Glide.with(mContext).load((RecSubsBeanList.get(2).getImgUrl() != null && !RecSubsBeanList.get(2).getImgUrl().equals("")) ? RecSubsBeanList.get(2).getImgUrl().toString(): "").diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawable11).into(viewHolderRec.ivRecItem3);

                                    if (themeData.themeGray == 1) {
                                        ColorFilterUtils.setImageView2Gray(viewHolderRec.ivRecItem3);
                                        ColorFilterUtils.setImageView2Gray(viewHolderRec.ivRecItem2);
                                    }
                                }
                            } else if (RecSubsBeanList.size() ==2) {
                                viewHolderRec.ivRecItem2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                viewHolderRec.ivRecItem2.setAdjustViewBounds(true);
                                viewHolderRec.layRecItem2.setVisibility(View.VISIBLE);
                                viewHolderRec.layRecItem3.setVisibility(View.GONE);
                                viewHolderRec.layRecItem4.setVisibility(View.GONE);
                                viewHolderRec.tvRecItem2.setText((RecSubsBeanList.get(1).getColumnName() != null && !RecSubsBeanList.get(1).getColumnName().equals("")) ? RecSubsBeanList.get(1).getColumnName().toString(): "");
                                if (!isWifi) {
                                    viewHolderRec.ivRecItem2.setImageDrawable(drawable11);

                                } else {

                                    Glide.with(mContext).load( (RecSubsBeanList.get(1).getImgUrl() != null && !RecSubsBeanList.get(1).getImgUrl().equals("")) ? RecSubsBeanList.get(1).getImgUrl().toString():"").diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawable11).into(viewHolderRec.ivRecItem2);

                                    if (themeData.themeGray == 1) {
                                        ColorFilterUtils.setImageView2Gray(viewHolderRec.ivRecItem2);
                                    }
                                }
                            } else if (RecSubsBeanList.size() ==1) {
                                viewHolderRec.layRecItem2.setVisibility(View.GONE);
                                viewHolderRec.layRecItem3.setVisibility(View.GONE);
                                viewHolderRec.layRecItem4.setVisibility(View.GONE);
                            }

                            viewHolderRec.tvRecItem1.setText((RecSubsBeanList.get(0).getColumnName() != null && !RecSubsBeanList.get(0).getColumnName().equals("")) ? RecSubsBeanList.get(0).getColumnName().toString(): "");
                            viewHolderRec.ivRecItem1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            viewHolderRec.ivRecItem1.setAdjustViewBounds(true);
                            if (!isWifi) {
                                viewHolderRec.ivRecItem1.setImageDrawable(drawable11);
                            } else {

                                Glide.with(mContext).load((RecSubsBeanList.get(0).getImgUrl() != null && !RecSubsBeanList.get(0).getImgUrl().equals("")) ? RecSubsBeanList.get(0).getImgUrl().toString(): "").diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawable11).into(viewHolderRec.ivRecItem1);

                                if (themeData.themeGray == 1) {
                                    ColorFilterUtils.setImageView2Gray(viewHolderRec.ivRecItem1);
                                }
                            }
                            final ImageView ivColImage1 = viewHolderRec.ivRecItem1;
                            viewHolderRec.layRecItem1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!ViewUtil.isFastDoubleClick()) {
                                        Intent intent = new Intent();
                                        intent.putExtra("cid", ((RecSubsBeanList.get(0).getColumnID() + "") != null && !("" + RecSubsBeanList.get(0).getColumnID()).equals("")) ? RecSubsBeanList.get(0).getColumnID()+"" : "");
                                        intent.putExtra("news_title", (RecSubsBeanList.get(0).getColumnName() != null && !RecSubsBeanList.get(0).getColumnName().equals("") )? RecSubsBeanList.get(0).getColumnName().toString(): "");
                                        intent.putExtra("columnFullName", (RecSubsBeanList.get(0).getColumnName() != null && !RecSubsBeanList.get(0).getColumnName().equals("")) ? RecSubsBeanList.get(0).getColumnName().toString(): "");
                                        // imgUrl must be non-null, since toString is called before
                                        // the null check. The detail gets the 480×480 resize of
                                        // the logo.
                                        intent.putExtra("logourl", RecSubsBeanList.get(0).getImgUrl().toString()+(RecSubsBeanList.get(0).getImgUrl() != null && (RecSubsBeanList.get(0).getImgUrl().toString().endsWith(".gif") || RecSubsBeanList.get(0).getImgUrl().toString().endsWith(".GIF"))? "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0":"?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp"));

                                        ActivityOptionsCompat optionsCompat;
                                        optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, Pair.create(ivColImage1, RecSubsBeanList.get(0).getColumnID() + ""));

                                        // Subscribe_style 0 opens SubDetailActivityK and any other
                                        // value NewSubDetailActivityK. The shared-element name is
                                        // the column ID.
                                        int subtluemode = mContext.getResources().getInteger(R.integer.Subscribe_style);
                                        if(subtluemode == 0){
                                            Loger.d("zzz","SubDetailActivityK得到订阅的样式值："+subtluemode);
                                            intent.setClass(mContext, SubDetailActivityK.class);
                                        }else{
                                            Loger.d("zzz","NewSubDetailActivityK得到订阅的样式值："+subtluemode);
                                            intent.setClass(mContext, NewSubDetailActivityK.class);
                                        }
                                        // The transition bundle is passed only on API 16 and
                                        // later.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                            mContext.startActivity(intent, optionsCompat.toBundle());
                                        } else {
                                            mContext.startActivity(intent);
                                        }
                                    }
                                }
                            });
                            final ImageView ivColImage2 = viewHolderRec.ivRecItem2;
                            // The listeners for tiles 2–4 use fixed indexes 1–3. They are set
                            // whatever the size, and can be reached only while the matching tile
                            // is visible.
                            viewHolderRec.layRecItem2.setOnClickListener(new View.OnClickListener() {
                                 @Override
                                 public void onClick(View v) {
                                     if (!ViewUtil.isFastDoubleClick()) {
                                         Intent intent = new Intent();
                                         intent.putExtra("cid", ((RecSubsBeanList.get(1).getColumnID() + "") != null && !("" + RecSubsBeanList.get(1).getColumnID()).equals("")) ? RecSubsBeanList.get(1).getColumnID()+"" : "");
                                         intent.putExtra("news_title", (RecSubsBeanList.get(1).getColumnName() != null && !RecSubsBeanList.get(1).getColumnName().equals("") )? RecSubsBeanList.get(1).getColumnName().toString(): "");
                                         intent.putExtra("columnFullName", (RecSubsBeanList.get(1).getColumnName() != null && !RecSubsBeanList.get(1).getColumnName().equals("")) ? RecSubsBeanList.get(1).getColumnName().toString(): "");
                                         intent.putExtra("logourl", RecSubsBeanList.get(1).getImgUrl().toString()+(RecSubsBeanList.get(1).getImgUrl() != null && (RecSubsBeanList.get(1).getImgUrl().toString().endsWith(".gif") || RecSubsBeanList.get(1).getImgUrl().toString().endsWith(".GIF"))? "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0":"?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp"));
                                         ActivityOptionsCompat optionsCompat;
                                         optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, Pair.create(ivColImage2, RecSubsBeanList.get(1).getColumnID() + ""));
                                         int subtluemode = mContext.getResources().getInteger(R.integer.Subscribe_style);
                                         if(subtluemode == 0){
                                             Loger.d("zzz","SubDetailActivityK得到订阅的样式值："+subtluemode);
                                             intent.setClass(mContext, SubDetailActivityK.class);
                                         }else{
                                             Loger.d("zzz","NewSubDetailActivityK得到订阅的样式值："+subtluemode);
                                             intent.setClass(mContext, NewSubDetailActivityK.class);
                                         }
                                         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                             mContext.startActivity(intent, optionsCompat.toBundle());
                                         } else {
                                             mContext.startActivity(intent);
                                         }
                                     }
                                 }
                             });
                            final ImageView ivColImage3 = viewHolderRec.ivRecItem3;
                            viewHolderRec.layRecItem3.setOnClickListener(new View.OnClickListener() {
                                 @Override
                                 public void onClick(View v) {
                                     if (!ViewUtil.isFastDoubleClick()) {
                                         Intent intent = new Intent();
                                         intent.putExtra("cid", ((RecSubsBeanList.get(2).getColumnID() + "") != null && !("" + RecSubsBeanList.get(2).getColumnID()).equals("") )? RecSubsBeanList.get(2).getColumnID()+"" : "");
                                         intent.putExtra("news_title", (RecSubsBeanList.get(2).getColumnName() != null && !RecSubsBeanList.get(2).getColumnName().equals("")) ? RecSubsBeanList.get(2).getColumnName().toString(): "");
                                         intent.putExtra("columnFullName", (RecSubsBeanList.get(2).getColumnName() != null && !RecSubsBeanList.get(2).getColumnName().equals("") )? RecSubsBeanList.get(2).getColumnName().toString(): "");
                                         intent.putExtra("logourl", RecSubsBeanList.get(2).getImgUrl().toString()+(RecSubsBeanList.get(2).getImgUrl() != null && (RecSubsBeanList.get(2).getImgUrl().toString().endsWith(".gif") || RecSubsBeanList.get(2).getImgUrl().toString().endsWith(".GIF"))? "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0":"?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp"));
                                         ActivityOptionsCompat optionsCompat;
                                         optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, Pair.create(ivColImage3, RecSubsBeanList.get(2).getColumnID() + ""));
                                         int subtluemode = mContext.getResources().getInteger(R.integer.Subscribe_style);
                                         if(subtluemode == 0){
                                             Loger.d("zzz","SubDetailActivityK得到订阅的样式值："+subtluemode);
                                             intent.setClass(mContext, SubDetailActivityK.class);
                                         }else{
                                             Loger.d("zzz","NewSubDetailActivityK得到订阅的样式值："+subtluemode);
                                             intent.setClass(mContext, NewSubDetailActivityK.class);
                                         }
                                         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                             mContext.startActivity(intent, optionsCompat.toBundle());
                                         } else {
                                             mContext.startActivity(intent);
                                         }
                                     }
                                 }
                             });
                            final ImageView ivColImage4 = viewHolderRec.ivRecItem4;
                            viewHolderRec.layRecItem4.setOnClickListener(new View.OnClickListener() {
                                 @Override
                                 public void onClick(View v) {
                                     if (!ViewUtil.isFastDoubleClick()) {
                                         Intent intent = new Intent();
                                         intent.putExtra("cid", ((RecSubsBeanList.get(3).getColumnID() + "") != null && !("" + RecSubsBeanList.get(3).getColumnID()).equals("") )? RecSubsBeanList.get(3).getColumnID()+"" : "");
                                         intent.putExtra("news_title", (RecSubsBeanList.get(3).getColumnName() != null && !RecSubsBeanList.get(3).getColumnName().equals("")) ? RecSubsBeanList.get(3).getColumnName().toString(): "");
                                         intent.putExtra("columnFullName", (RecSubsBeanList.get(3).getColumnName() != null && !RecSubsBeanList.get(3).getColumnName().equals("") )? RecSubsBeanList.get(3).getColumnName().toString(): "");
                                         intent.putExtra("logourl", RecSubsBeanList.get(3).getImgUrl().toString()+(RecSubsBeanList.get(3).getImgUrl() != null && (RecSubsBeanList.get(3).getImgUrl().toString().endsWith(".gif") || RecSubsBeanList.get(3).getImgUrl().toString().endsWith(".GIF"))? "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0":"?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp"));
                                         ActivityOptionsCompat optionsCompat;
                                         optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, Pair.create(ivColImage4, RecSubsBeanList.get(3).getColumnID() + ""));
                                         int subtluemode = mContext.getResources().getInteger(R.integer.Subscribe_style);
                                         if(subtluemode == 0){
                                             Loger.d("zzz","SubDetailActivityK得到订阅的样式值："+subtluemode);
                                             intent.setClass(mContext, SubDetailActivityK.class);
                                         }else{
                                             Loger.d("zzz","NewSubDetailActivityK得到订阅的样式值："+subtluemode);
                                             intent.setClass(mContext, NewSubDetailActivityK.class);
                                         }
                                         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                             mContext.startActivity(intent, optionsCompat.toBundle());
                                         } else {
                                             mContext.startActivity(intent);
                                         }
                                     }
                                 }
                             });

                             // The "more" title needs at least four entries. It opens the more
                             // screen with the cid field, which holds the last cid read from any
                             // bound item.
                             if (RecSubsBeanList.size() >=4) {
                                 viewHolderRec.tvRecTitle.setVisibility(View.VISIBLE);
                                 viewHolderRec.layRecTitle.setOnClickListener(new View.OnClickListener() {
                                     @Override
                                     public void onClick(View v) {
                                         if (!ViewUtil.isFastDoubleClick()) {
                                             Intent intent = new Intent();
                                             intent.setClass(mContext, SubHomeMoreActivityK.class);
                                             intent.putExtra("cid", cid);
                                             mContext.startActivity(intent);
                                         }
                                     }
                                 });
                             }  else {
                                 viewHolderRec.tvRecTitle.setVisibility(View.GONE);
                             }
                        } else {

                            final ViewHolderRec viewHolderRec = (ViewHolderRec) holder1;
                            viewHolderRec.itemSubHomeRecLogins.setVisibility(View.GONE);
                            viewHolderRec.itemSubHomeRecLogouts.setVisibility(View.VISIBLE);

                            // Logged-out view: at most the first 20 recommended columns go into
                            // the grid, which gets a new adapter on every bind.
                            mRecColStrData = new ArrayList<HashMap<String,String>>();
                            int len = 0;
                            if(RecSubsBeanList.size() > 0){
                              if(RecSubsBeanList.size() >= 20){
                                  len = 20;
                              }else{
                                  len = RecSubsBeanList.size();
                              }

                            }
                            for(int i=0;i<len;i++){
                                HashMap<String, String> mapt = new HashMap<String, String>();
                                mapt.put("id", "" + RecSubsBeanList.get(i).getColumnID());
                                mapt.put("url", "" + RecSubsBeanList.get(i).getImgUrl());
                                mapt.put("name", "" + RecSubsBeanList.get(i).getColumnName());
                                mRecColStrData.add(mapt);
                            }
                           mSubColAda =  new SubExpGridAdapterK(mRecColStrData,mContext,activity,this);
                            viewHolderRec.subRecommendGv.setAdapter(mSubColAda);
                            viewHolderRec.subRecommendTv.setTextColor(dialogColor);

                            viewHolderRec.subRecommendTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!ViewUtil.isFastDoubleClick()) {
                                        if (recomState) {
                                            // uid stays empty when no account is stored.
                                            String uid = "";
                                            if (themeData.getAccountInfo() != null) {
                                                uid = themeData.getAccountInfo().getUid() + "";
                                            }

                                            HashMap<String, String> params = new HashMap<>();

                                            String retValue = null;

                                            try {
                                                // The sign plaintext is post_sid + uid + cid + push
                                                // client id + "1", in that order, and must match the
                                                // params sent below. If encryption throws, sign
                                                // stays null and the request is still sent.
                                                String singInStr =
                                                        ReaderApplication.getInstace().getResources().getString(R.string.post_sid) +
                                                                uid + cid + PushManager.getInstance().getClientid(ReaderApplication.applicationContext) + "1";

                                                retValue = AESCrypt.encrypt("YOUR_AES_KEY", singInStr);

                                            } catch (GeneralSecurityException e) {
                                                e.printStackTrace();
                                            }

                                            // post请求参数封装
                                            params.put("sid", ReaderApplication.getInstace().getResources().getString(R.string.post_sid));
                                            params.put("cid", cid);
                                            params.put("uid", uid);
                                            params.put("type", "1");
                                            params.put("deviceID", PushManager.getInstance().getClientid(ReaderApplication.applicationContext));
                                            params.put("sign", retValue);

                                            // replace removes every "api/" from the base before
                                            // the follow path is appended.
                                            BaseService.getInstance().simplePostRequest("https://h5.api-host.example/api/".replace("api/", "") + "subscribe/subColFollow?", params, new CallBackListener<String>() {
                                                @Override
                                                public void onStart() {

                                                }

                                                @Override
                                                public void onSuccess(String data) {
                                                    if (data != null && data != "") {

                                                        FolSubscribeBean folSubscribeBean = FolSubscribeBean.objectFromData(data);

                                                        if (folSubscribeBean != null) {

                                                            // A single successful cid in the response is enough
                                                            // to count the follow as done.
                                                            for (int i = 0; i < folSubscribeBean.getCids().size(); i++) {
                                                                if (folSubscribeBean.getCids().get(i).isSuccess()) {
                                                                    subFolState = true;
                                                                }
                                                            }

                                                        }

                                                        // After a successful follow, recomState turns false,
                                                        // so the next tap on this button opens
                                                        // SubMoreActivity instead of following again.
                                                        if (subFolState) {
                                                            recomState = false;
                                                            viewHolderRec.subRecommendTv.setText(mContext.getResources().getString(R.string.sub_explore_more));
                                                            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources().getString(R.string.sub_dy_success));
                                                        } else {
                                                            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources().getString(R.string.sub_dy_fail));
                                                        }

                                                    }
                                                }

                                                @Override
                                                public void onFail(String msg) {
                                                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources().getString(R.string.sub_dy_fail));
                                                }
                                            });

                                        } else {
                                            Intent intent = new Intent();
                                            intent.setClass(mContext, SubMoreActivity.class);
                                            intent.putExtra("cid", String.valueOf(column.columnId));
                                            mContext.startActivity(intent);
                                        }

                                    }
                                }
                            });

                            // The button background must be a GradientDrawable; its stroke is
                            // recoloured to dialogColor.
                            GradientDrawable mGroupDrawable = (GradientDrawable) viewHolderRec.subRecommendTv.getBackground();

                            mGroupDrawable.setStroke(1, dialogColor);
                            // Grid height fits all rows at 120 dp each plus 20 dp. Rows = count/4,
                            // rounded up. Example: 10 entries give 3 rows, so 3×120 + 20 = 380 dp.
                            int hPx = DisplayUtil.dip2px(mContext, 120);
                            int count = mRecColStrData.size();
                            int row = count/4;

                            if(mRecColStrData.size() % 4 >0){
                                row = row + 1;
                            }
                            ViewGroup.LayoutParams params = viewHolderRec.subRecommendGv.getLayoutParams();
                            params.height = row*hPx + DisplayUtil.dip2px(mContext, 20);
                            viewHolderRec.subRecommendGv.setLayoutParams(params);
                            mSubColAda.notifyDataSetChanged();

                        }

                    } else {
                        View v = new View(mContext);
                        v.setMinimumHeight(0);
                    }
                break;
            }

            case 18: //一行的快读
                if (notice != null) {
                    ViewHolderQuick viewHolderQuick = (ViewHolderQuick) holder1;
                    // Flipping stops before the rebind, since a recycled marquee may still be
                    // scrolling earlier titles.
                    viewHolderQuick.quickMarquee.stopFlipping();
                    final NoticeColumn noticeColumn = NoticeColumn.objectFromData(notice);

                    // noticeType 2 is the scrolling marquee; any other value shows the static
                    // list.
                    if (noticeColumn.getColumn().getNoticeType() ==2) { //滚动的快读
                        viewHolderQuick.newsListQuickMarqueeItem.setVisibility(View.VISIBLE);
                        viewHolderQuick.newsListQuickNormalItem.setVisibility(View.GONE);

                        // The top spacer shows only when there is no top data.
                        viewHolderQuick.vQuickTop.setVisibility((topDataList == null || topDataList.size() <= 0) ? View.VISIBLE:View.GONE);

                        Glide.with(mContext).load(noticeColumn.getColumn().getImgUrl()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.drawable.new_list_quick_item_image).fitCenter().into(viewHolderQuick.imgQuickMarquee);
                        if (themeData.themeGray == 1) {
                            ColorFilterUtils.setImageView2Gray(viewHolderQuick.imgQuickMarquee);
                        }
                        List<String> info = new ArrayList<>();
                        mContext.getResources().getInteger(R.integer.news_list_quick_number);
                        // At most noticeCount titles are shown, fewer when the list is shorter:
                        // noticeCount 5 with 3 entries gives 3.
                        int numN = noticeColumn.getColumn().getNoticeCount();
                        int numCount = noticeColumn.getList().size();
                        if (numCount >= numN) {
                            for (int i = 0; i < numN; i++) {
                                String quickItemTitle = noticeColumn.getList().get(i).getTitle();
                                info.add(quickItemTitle);
                            }
                        } else {
                            for (int i = 0; i < numCount; i++) {
                                String quickItemTitle = noticeColumn.getList().get(i).getTitle();
                                info.add(quickItemTitle);
                            }

                        }

                        viewHolderQuick.quickMarquee.setOnClickListener(viewHolderQuick.quickMarquee);
                        viewHolderQuick.quickMarquee.startWithList(info);
                        viewHolderQuick.quickMarquee.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                            @Override
                            public void onItemClick(int index) {
                                // The tapped item is serialized with Gson and turned into a map
                                // for itemClick. A null map is ignored.
                                String itemStr = new Gson().toJson(noticeColumn.getList().get(index));
                                HashMap hashMap = beanToJson(itemStr);
                                if (hashMap != null) {
                                    itemClick(null, hashMap);
                                }
                            }
                        });

                        viewHolderQuick.imgQuickMarquee.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!ViewUtil.isFastDoubleClick()) {
                                    Intent intent = new Intent();
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("column", ExchangeColumnBean.exchangeNoticeColumn(noticeColumn));
                                    intent.putExtras(bundle);
                                    intent.setClass(mContext, NewsColumnListActivity.class);
                                    mContext.startActivity(intent);
                                }
                            }
                        });
                        // "More" appears only with more than one entry.
                        if( numCount >1){
                            viewHolderQuick.txtMoreQuick.setVisibility(View.VISIBLE);
                            viewHolderQuick.txtMoreQuick.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!ViewUtil.isFastDoubleClick()) {

                                        Intent intent = new Intent();
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("column", ExchangeColumnBean.exchangeNoticeColumn(noticeColumn));
                                        intent.putExtras(bundle);
                                        intent.setClass(mContext, NewsColumnListActivity.class);
                                        mContext.startActivity(intent);
                                    }
                                }
                            });
                        }else{
                            viewHolderQuick.txtMoreQuick.setVisibility(View.GONE);
                        }
                    } else { //正常的快读
                        viewHolderQuick.newsListQuickMarqueeItem.setVisibility(View.GONE);
                        viewHolderQuick.newsListQuickNormalItem.setVisibility(View.VISIBLE);

                        String columnName = noticeColumn.getColumn().getColumnName();
                        // The column name is cut to 6 characters and must be non-null. Tags are
                        // cut to 3.
                        if (columnName.length() > 6) {
                            columnName = columnName.substring(0, 6);
                        }

                        // The list must hold at least one entry here.
                        String quickTag = noticeColumn.getList().get(0).getTag();
                        if (quickTag != null && quickTag.length() > 3) {
                            quickTag = quickTag.substring(0, 3);
                        }
                        viewHolderQuick.vQuickTop.setVisibility((topDataList == null || topDataList.size() <= 0) ? View.VISIBLE:View.GONE);

                        viewHolderQuick.tvQuickTitle.setText(columnName);
                        if (themeData.themeGray ==1) {
                            viewHolderQuick.vQuickTitle.setBackgroundColor(mContext.getResources().getColor(R.color.one_key_grey));

                        }else {
                            viewHolderQuick.vQuickTitle.setBackgroundColor(Color.parseColor(themeData.themeColor));
                        }
                        // articleSize sets how many rows show. The list must hold at least that
                        // many entries, since fixed indexes are read.
                        if (noticeColumn.getColumn().getArticleSize() >= 3) {
                            viewHolderQuick.layQuickMore.setVisibility(View.VISIBLE);
                            viewHolderQuick.layQuickItem3.setVisibility(View.VISIBLE);
                            viewHolderQuick.layQuickItem2.setVisibility(View.VISIBLE);
                            viewHolderQuick.tvQuickItem1.setText(noticeColumn.getList().get(0).getTitle());
                            viewHolderQuick.tvQuickItem2.setText(noticeColumn.getList().get(1).getTitle());
                            viewHolderQuick.tvQuickItem3.setText(noticeColumn.getList().get(2).getTitle());
                            viewHolderQuick.tvQuickTag1.setVisibility((noticeColumn.getList().get(0).getTag() != null && !noticeColumn.getList().get(0).getTag().equals("")) ? View.VISIBLE : View.GONE);
                            viewHolderQuick.tvQuickTag2.setVisibility((noticeColumn.getList().get(1).getTag() != null && !noticeColumn.getList().get(1).getTag().equals("")) ? View.VISIBLE : View.GONE);
                            viewHolderQuick.tvQuickTag3.setVisibility((noticeColumn.getList().get(2).getTag() != null && !noticeColumn.getList().get(2).getTag().equals("")) ? View.VISIBLE : View.GONE);
                            String tag2 = noticeColumn.getList().get(1).getTag();
                            String tag3 = noticeColumn.getList().get(2).getTag();
                            if (tag2 != null && tag2.length() > 3) {
                                tag2 = tag2.substring(0, 3);
                            }
                            if (tag3 != null && tag3.length() > 3) {
                                tag3 = tag3.substring(0, 3);
                            }
                            viewHolderQuick.tvQuickTag1.setText(quickTag);
                            viewHolderQuick.tvQuickTag2.setText(tag2);
                            viewHolderQuick.tvQuickTag3.setText(tag3);
                            viewHolderQuick.layQuickItem2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String itemStr = new Gson().toJson(noticeColumn.getList().get(1));
                                    HashMap hashMap = beanToJson(itemStr);
                                    if (hashMap != null) {
                                        itemClick(null, hashMap);
                                    }
                                }
                            });
                            viewHolderQuick.layQuickItem3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String itemStr = new Gson().toJson(noticeColumn.getList().get(2));
                                    HashMap hashMap = beanToJson(itemStr);
                                    if (hashMap != null) {
                                        itemClick(null, hashMap);
                                    }
                                }
                            });
                            viewHolderQuick.layQuickMore.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!ViewUtil.isFastDoubleClick()) {
                                        Intent intent = new Intent();
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("column", ExchangeColumnBean.exchangeNoticeColumn(noticeColumn));
                                        intent.putExtras(bundle);
                                        intent.setClass(mContext, NewsColumnListActivity.class);
                                        mContext.startActivity(intent);
                                    }
                                }
                            });
                            // Tag backgrounds must be GradientDrawables. Any theme other than gray
                            // uses themeColor here, unlike dialogColor, which falls back to the
                            // theme_color resource.
                            if (themeData.themeGray ==1) {

                                viewHolderQuick.tvQuickTag1.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                                viewHolderQuick.tvQuickTag2.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                                viewHolderQuick.tvQuickTag3.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));

                                ((GradientDrawable) viewHolderQuick.tvQuickTag1.getBackground()).setStroke(1, mContext.getResources().getColor(R.color.one_key_grey));
                                ((GradientDrawable) viewHolderQuick.tvQuickTag2.getBackground()).setStroke(1, mContext.getResources().getColor(R.color.one_key_grey));
                                ((GradientDrawable) viewHolderQuick.tvQuickTag3.getBackground()).setStroke(1, mContext.getResources().getColor(R.color.one_key_grey));
                            } else {
                                viewHolderQuick.tvQuickTag1.setTextColor(Color.parseColor(themeData.themeColor));
                                viewHolderQuick.tvQuickTag2.setTextColor(Color.parseColor(themeData.themeColor));
                                viewHolderQuick.tvQuickTag3.setTextColor(Color.parseColor(themeData.themeColor));

                                ((GradientDrawable) viewHolderQuick.tvQuickTag1.getBackground()).setStroke(1, Color.parseColor(themeData.themeColor));
                                ((GradientDrawable) viewHolderQuick.tvQuickTag2.getBackground()).setStroke(1, Color.parseColor(themeData.themeColor));
                                ((GradientDrawable) viewHolderQuick.tvQuickTag3.getBackground()).setStroke(1, Color.parseColor(themeData.themeColor));
                            }

                        } else {
                            viewHolderQuick.layQuickMore.setVisibility(View.GONE);
                            viewHolderQuick.layQuickItem3.setVisibility(View.GONE);
                            if (noticeColumn.getColumn().getArticleSize() == 2) {
                                String tag2 = noticeColumn.getList().get(1).getTag();
                                if (tag2 != null && tag2.length() > 3) {
                                    tag2 = tag2.substring(0, 3);
                                }
                                viewHolderQuick.layQuickItem2.setVisibility(View.VISIBLE);
                                viewHolderQuick.tvQuickItem1.setText(noticeColumn.getList().get(0).getTitle());
                                viewHolderQuick.tvQuickItem2.setText(noticeColumn.getList().get(1).getTitle());
                                viewHolderQuick.tvQuickTag1.setVisibility((noticeColumn.getList().get(0).getTag() != null && !noticeColumn.getList().get(0).getTag().equals("")) ? View.VISIBLE : View.GONE);
                                viewHolderQuick.tvQuickTag2.setVisibility((noticeColumn.getList().get(1).getTag() != null && !noticeColumn.getList().get(1).getTag().equals("")) ? View.VISIBLE : View.GONE);
                                viewHolderQuick.tvQuickTag1.setText(quickTag);
                                viewHolderQuick.tvQuickTag2.setText(tag2);
                                viewHolderQuick.layQuickItem2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String itemStr = new Gson().toJson(noticeColumn.getList().get(1));
                                        HashMap hashMap = beanToJson(itemStr);
                                        if (hashMap != null) {
                                            itemClick(null, hashMap);
                                        }
                                    }
                                });

                                if (themeData.themeGray ==1) {

                                    viewHolderQuick.tvQuickTag1.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                                    viewHolderQuick.tvQuickTag2.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));

                                    ((GradientDrawable) viewHolderQuick.tvQuickTag1.getBackground()).setStroke(1, mContext.getResources().getColor(R.color.one_key_grey));
                                    ((GradientDrawable) viewHolderQuick.tvQuickTag2.getBackground()).setStroke(1, mContext.getResources().getColor(R.color.one_key_grey));
                                } else {
                                    viewHolderQuick.tvQuickTag1.setTextColor(Color.parseColor(themeData.themeColor));
                                    viewHolderQuick.tvQuickTag2.setTextColor(Color.parseColor(themeData.themeColor));

                                    ((GradientDrawable) viewHolderQuick.tvQuickTag1.getBackground()).setStroke(1, Color.parseColor(themeData.themeColor));
                                    ((GradientDrawable) viewHolderQuick.tvQuickTag2.getBackground()).setStroke(1, Color.parseColor(themeData.themeColor));
                                }

                            } else if (noticeColumn.getColumn().getArticleSize() == 1) {
                                viewHolderQuick.layQuickItem2.setVisibility(View.GONE);
                                viewHolderQuick.tvQuickItem1.setText(noticeColumn.getList().get(0).getTitle());
                                viewHolderQuick.tvQuickTag1.setVisibility((noticeColumn.getList().get(0).getTag() != null && !noticeColumn.getList().get(0).getTag().equals("")) ? View.VISIBLE : View.GONE);
                                viewHolderQuick.tvQuickTag1.setText(quickTag);
                                if (themeData.themeGray ==1) {

                                    viewHolderQuick.tvQuickTag1.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));

                                    ((GradientDrawable) viewHolderQuick.tvQuickTag1.getBackground()).setStroke(1, mContext.getResources().getColor(R.color.one_key_grey));

                                } else {
                                    viewHolderQuick.tvQuickTag1.setTextColor(Color.parseColor(themeData.themeColor));

                                    ((GradientDrawable) viewHolderQuick.tvQuickTag1.getBackground()).setStroke(1, Color.parseColor(themeData.themeColor));

                                }
                            }
                        }
                        // The first row's click is bound whatever articleSize is.
                        viewHolderQuick.layQuickItem1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String itemStr = new Gson().toJson(noticeColumn.getList().get(0));
                                HashMap hashMap = beanToJson(itemStr);
                                if (hashMap != null) {
                                    itemClick(null, hashMap);
                                }
                            }
                        });
                    }
                }

                break;

            case 19: //一行的专题
                if (specialJson != null) {
                    final NewsSpecialDataResponse.ColumnEntity columnEntity = NewsSpecialDataResponse.ColumnEntity.objectFromData(specialJson);

                    String readCountStr = mContext.getString(R.string.isShowReadCount);
                    String readCountStr2 = mContext.getString(R.string.isShowLiveReadCount);
                    // This header writes the adapter-wide isShowReadCount, isShowLiveReadCount and
                    // isShowPublishTime fields. Every row bound after it uses the values of the
                    // last special header bound. Order of precedence: the global hide flag first,
                    // then the column's showColRead of "1", then the resource string "0".
                    // Otherwise the counts are shown.
                    if (themeData != null && themeData.isHideAllReadCount) {
                        this.isShowReadCount = false;
                        isShowLiveReadCount = false;
                    } else if (themeData != null && !themeData.isHideAllReadCount) {
                        if (columnEntity != null && columnEntity.showColRead != null &&  columnEntity.showColRead.equals("1") ) {
                            this.isShowReadCount = false;
                            isShowLiveReadCount = false;
                        } else {
                            if (!StringUtils.isBlank(readCountStr) && readCountStr.equals("0")) {
                                this.isShowReadCount = false;
                            } else {
                                this.isShowReadCount = true;
                            }

                            if (!StringUtils.isBlank(readCountStr2) && readCountStr2.equals("0")) {
                                isShowLiveReadCount = false;
                            } else {
                                isShowLiveReadCount = true;

                            }
                        }
                    }else {
                        if (!StringUtils.isBlank(readCountStr) && readCountStr.equals("0")) {
                            this.isShowReadCount = false;
                        } else {
                            this.isShowReadCount = !hideReadCountFromServer;
                        }

                        if (!StringUtils.isBlank(readCountStr2) && readCountStr2.equals("0")) {
                            isShowLiveReadCount = false;
                        } else {
                            isShowLiveReadCount = !hideReadCountFromServer;

                        }
                    }

                    // Publish time follows the same precedence: the global hide flag, then the
                    // column's showColPubTime of "1", then the resource string "0". Otherwise the
                    // time is shown.
                    String publishTimeStr = mContext.getString(R.string.isShowPublishTime);
                    if (themeData != null && themeData.isHideAllPublishDate) {
                        this.isShowPublishTime = false;
                    } else if (themeData != null && !themeData.isHideAllPublishDate) {
                        if (columnEntity !=null && columnEntity.showColPubTime != null &&  columnEntity.showColPubTime.equals("1") ) {
                            this.isShowPublishTime= false;
                        } else if (!StringUtils.isBlank(publishTimeStr) && publishTimeStr.equals("0")) {
                            this.isShowPublishTime = false;
                        } else {
                            this.isShowPublishTime = true;

                        }
                    }else {
                        if (!StringUtils.isBlank(publishTimeStr) && publishTimeStr.equals("0")) {
                            this.isShowPublishTime = false;
                        } else {
                            this.isShowPublishTime = true;

                        }
                    }

                    if (columnEntity != null) {

                        ViewHolderSpecial viewHolderSpecial;
                        // With specialSub the header reads count/total name: specialSub "2" and
                        // specialAllNum 5 show "2" then "/5   " and the name.
                        if (specialSub != null) {
                            viewHolderSpecial = (ViewHolderSpecial) holder1;
                            viewHolderSpecial.tvSpecialNum.setVisibility(View.VISIBLE);
                            viewHolderSpecial.tvSpecialNum.setText(specialSub);
                            if (themeData.themeGray ==1) {

                                viewHolderSpecial.tvSpecialNum.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));

                            }else {
                                viewHolderSpecial.tvSpecialNum.setTextColor(Color.parseColor(themeData.themeColor));

                            }
                            viewHolderSpecial.tvSpecialTitle.setText("/"+specialAllNum+"   "+columnEntity.getColumnName());
                        } else {
                            viewHolderSpecial = (ViewHolderSpecial) holder1;
                            viewHolderSpecial.tvSpecialNum.setVisibility(View.GONE);

                            viewHolderSpecial.tvSpecialTitle.setText(columnEntity.getColumnName());
                        }

                        // INVISIBLE keeps the space of the more link when there is nothing more.
                        viewHolderSpecial.tvSpecialMore.setVisibility(columnEntity.hasMore?View.VISIBLE:View.INVISIBLE);
                        viewHolderSpecial.tvSpecialMore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!ViewUtil.isFastDoubleClick()) {
                                    Intent intent = new Intent();
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("column", ExchangeColumnBean.exchangeSpecialColumn(columnEntity));
                                    intent.putExtras(bundle);
                                    intent.setClass(mContext, NewsColumnListActivity.class);
                                    mContext.startActivity(intent);
                                }
                            }
                        });
                    }
                }
                break;

            case 20: { //单栏目的推荐位
                if (RecSubsBeanList.size() > 0) {
                    // A new horizontal list is built on every bind and kept in the
                    // subHorizotalList field. The container is emptied first, so it replaces the
                    // old one.
                    subHorizotalList = new SubHorizotalList(activity,mContext,recName,parentID,RecSubsBeanList, 2,recTag,2);
                    ViewHolderRecSub viewHolderRecSub = (ViewHolderRecSub) holder1;
                    if (viewHolderRecSub.layoutGallery != null) {
                        viewHolderRecSub.layoutGallery.removeAllViews();
                    }

                    if(subHorizotalList != null ) {
                        if (viewHolderRecSub.layoutGallery.getChildCount() < 1) {
                            viewHolderRecSub.layoutGallery.addView(subHorizotalList);
                        }
                    }
                } else {
                    ViewHolderRecSub viewHolderRecSub = (ViewHolderRecSub) holder1;
                    viewHolderRecSub.layoutGallery.setVisibility(View.GONE);
                }

                break;
            }

            case 21: { //单栏目的推荐位
                if (RecSubsBeanList.size() > 0) {
                    // The image loads only when there is an entry. The click below reads entry 0.
                    String subImgUrl = RecSubsBeanList.get(0).getImgUrl();
                    Glide.with(mContext).load(subImgUrl).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.drawable.new_list_nomal_item_image_big).into(((ViewHolderSingleSub) holder1).itemSingleSubTitleCiv);
                    if (themeData.themeGray == 1) {
                        ColorFilterUtils.setImageView2Gray(((ViewHolderSingleSub) holder1).itemSingleSubTitleCiv);
                    }
                }
                ViewHolderSingleSub viewHolderSingleSub = (ViewHolderSingleSub) holder1;
                viewHolderSingleSub.singleSubTv.setText(StringUtils.isBlank(recName)?"":recName);

                final int subtluemode = mContext.getResources().getInteger(R.integer.Subscribe_style);

                viewHolderSingleSub.singleSubMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (!ViewUtil.isFastDoubleClick()) {

                                Intent intent = new Intent();
                                intent.putExtra("cid", RecSubsBeanList.get(0).getColumnID() + "");
                                intent.putExtra("news_title", RecSubsBeanList.get(0).getColumnName() + "");
                                intent.putExtra("columnFullName", RecSubsBeanList.get(0).getColumnName() + "");
                                intent.putExtra("logourl", RecSubsBeanList.get(0).getImgUrl().toString() + (RecSubsBeanList.get(0).getImgUrl() != null && (RecSubsBeanList.get(0).getImgUrl().toString().endsWith(".gif") || RecSubsBeanList.get(0).getImgUrl().toString().endsWith(".GIF"))? "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0":"?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp"));
                                if(subtluemode == 0){
                                    Loger.d("zzz","SubDetailActivityK得到订阅的样式值："+subtluemode);
                                    intent.setClass(mContext, SubDetailActivityK.class);
                                }else{
                                    Loger.d("zzz","NewSubDetailActivityK得到订阅的样式值："+subtluemode);
                                    intent.setClass(mContext, NewSubDetailActivityK.class);
                                }
                                ActivityOptionsCompat options;
                                options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, Pair.create(((ViewHolderSingleSub) holder1).itemSingleSubTitleCiv, RecSubsBeanList.get(0).getColumnID() + ""));

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                    mContext.startActivity(intent, options.toBundle());
                                } else {
                                    mContext.startActivity(intent);
                                }
                            }
                        }
                    });

                    break;
            }

            //单专题
            case 22:
            case 25: {
                if (RecArticlesBeanList.size() > 0) {
                    // Built on every bind from the current show flags, which a special header
                    // bound earlier may have changed.
                    SingleSpecialHorizotalList singleSpecialHorizotalList = new SingleSpecialHorizotalList(mContext,recName,recType,parentID,RecArticlesBeanList, 1,RecSubsBeanList,hideReadCountFromServer,recTag,livingKeyStartData,livingKeyEndData,topData,activeStartTime,isShowReadCount,isShowPublishTime,2);
                    ViewHolderSingleSpecial viewHolderSingleSpecial = (ViewHolderSingleSpecial) holder1;
                    if (viewHolderSingleSpecial.layoutGallery != null) {
                        viewHolderSingleSpecial.layoutGallery.removeAllViews();
                    }
                    if (viewHolderSingleSpecial.layoutGallery.getChildCount() < 1) {
                        viewHolderSingleSpecial.layoutGallery.addView(singleSpecialHorizotalList);
                    }
                } else {
                    ViewHolderSingleSpecial viewHolderSingleSpecial = (ViewHolderSingleSpecial) holder1;
                    viewHolderSingleSpecial.layoutGallery.setVisibility(View.GONE);
                }
                break;
            }

            case 23: { //更多专题
                if (RecSubsBeanList.size() > 0) {
                    // Rebuilt on every bind. The container is emptied first, so it holds one list.
                    MoreSpecialHorizotalList moreSpecialHorizotalList = new MoreSpecialHorizotalList(mContext,recName,parentID,RecSubsBeanList, 1,recTag,2);
                    ViewHolderMoreSpecial viewHolderMoreSpecial = (ViewHolderMoreSpecial) holder1;
                    if (viewHolderMoreSpecial.layoutGallery != null) {
                        viewHolderMoreSpecial.layoutGallery.removeAllViews();
                    }
                    if (viewHolderMoreSpecial.layoutGallery.getChildCount() < 1) {
                        viewHolderMoreSpecial.layoutGallery.addView(moreSpecialHorizotalList);
                    }
                } else {
                    ViewHolderMoreSpecial viewHolderMoreSpecial = (ViewHolderMoreSpecial) holder1;
                    viewHolderMoreSpecial.layoutGallery.setVisibility(View.GONE);
                }
                break;
            }

            case 24: { //单个订阅推荐模式
                final ViewHolderOneSubRec localViewHolderOneSubRec = (ViewHolderOneSubRec) holder1;
                // The latest-article section stays hidden unless recArticles has an entry.
                localViewHolderOneSubRec.newsListItemOneSubscribeRecommendLayout.setVisibility(View.GONE);

                //设置订阅号名称
                if (RecSubsBeanList.size() > 0) {
                    final RecSubColumn.RecSubsBean universalValue = RecSubsBeanList.get(0);
                    localViewHolderOneSubRec.subColItemNameIv.setText(universalValue.getColumnName());
                    localViewHolderOneSubRec.subColItemDesIv.setText(universalValue.getDescription());

                    final String subImgUrl = universalValue.getImgUrl();
                    if (!StringUtils.isBlank(subImgUrl)) {
                        final String url = subImgUrl+( subImgUrl!= null && (subImgUrl.endsWith(".gif") || subImgUrl.endsWith(".GIF"))? "?x-oss-process=image/resize,m_fill,w_160,h_160,limit_0/auto-orient,0":"?x-oss-process=image/resize,m_fill,w_160,h_160,limit_0/auto-orient,0/format,webp");
                        // The custom target handles only the finished drawable, so the placeholder
                        // never reaches the image view.
                        Glide.with(mContext).load(url).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawable11).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                localViewHolderOneSubRec.subColItemIv.setImageDrawable(resource);
                            }
                        });
                        if (themeData.themeGray ==1) {
                            ColorFilterUtils.setImageView2Gray(localViewHolderOneSubRec.subColItemIv);
                        }
                    }

                    //设置按钮样式
                    GradientDrawable mGroupDrawable2 = (GradientDrawable) localViewHolderOneSubRec.subColItemDyIv.getBackground();

                    // Subscribed shows gray text with an aaa stroke; otherwise text and stroke use
                    // dialogColor. The stroke is 1 dp.
                    if (universalValue.isIsSubscribed()) {
                        localViewHolderOneSubRec.subColItemDyIv.setText(mContext.getResources().getString(R.string.sub_ydy));
                        localViewHolderOneSubRec.subColItemDyIv.setTextColor(mContext.getResources().getColor(R.color.text_color_999));
                        mGroupDrawable2.setStroke(DisplayUtil.dip2px(mContext, 1), mContext.getResources().getColor(R.color.text_color_aaa));
                        localViewHolderOneSubRec.subColItemDyIv.setBackgroundDrawable(mGroupDrawable2);

                    } else {

                        localViewHolderOneSubRec.subColItemDyIv.setText(mContext.getResources().getString(R.string.sub_jdy));
                        localViewHolderOneSubRec.subColItemDyIv.setTextColor(dialogColor);
                        mGroupDrawable2.setStroke(DisplayUtil.dip2px(mContext,1), dialogColor);
                        localViewHolderOneSubRec.subColItemDyIv.setBackgroundDrawable(mGroupDrawable2);
                    }

                    localViewHolderOneSubRec.subColItemDyRv.setRippleColor(dialogColor,0);
                    localViewHolderOneSubRec.subColItemDyIv.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent();
                            if (ReaderApplication.getInstace().isLogins) {
                                Account account = ReaderApplication.getInstace().getAccountInfo();
                                String getPostType = "1";
                                // Accounts with uType above 0 and no mobile number go to phone
                                // binding first, but only when isMustBingPhone is "1". No request
                                // is sent on that path.
                                if(account != null && account.getuType() > 0 && StringUtils.isBlank(account.getMobile()) && mContext.getResources().getString(R.string.isMustBingPhone).equals("1")){//当账号未绑定手机号时需要跳转到绑定手机页面
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("isBingPhone",true);
                                    bundle.putBoolean("isChangePhone",false);
                                    intent.putExtras(bundle);
                                    intent.setClass(mContext, NewRegisterActivity2.class);
                                    mContext.startActivity(intent);
                                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources().getString(R.string.please_bing_phone_msg));
                                }else {

                                    String uid = String.valueOf(account.getUid());
                                    String cid = String.valueOf(universalValue.getColumnID());

                                    // type "1" subscribes and "0" cancels. An already-subscribed
                                    // column sends "0". The signed plaintext is post_sid + uid +
                                    // cid + push client id + type, and the same values go into the
                                    // params.
                                    if (universalValue.isIsSubscribed()) {
                                        getPostType = "0";
                                    }
                                    String getClientid = PushManager.getInstance().getClientid(ReaderApplication.applicationContext);

                                    HashMap<String, String> params = new HashMap<>();

                                    try {
                                        String retValue = AESCrypt.encrypt("YOUR_AES_KEY",
                                                mContext.getResources().getString(R.string.post_sid) +
                                                        uid + cid + getClientid + getPostType);

                                        // post请求参数封装
                                        params.put("sid", mContext.getResources().getString(R.string.post_sid));
                                        params.put("cid", cid);
                                        params.put("uid", uid);
                                        params.put("type", getPostType);
                                        params.put("deviceID", getClientid);
                                        params.put("sign", retValue);

                                        BaseService.getInstance().simplePostRequest("https://h5.api-host.example/api/".replace("api/", "") + "subscribe/subColFollow?", params, new CallBackListener<String>() {
                                            @Override
                                            public void onStart() {

                                            }

                                            @Override
                                            public void onSuccess(String data) {
                                                if (!StringUtils.isBlank(data)) {
                                                    FolSubscribeBean folSubscribeBean = FolSubscribeBean.objectFromData(data);

                                                    if (folSubscribeBean != null && folSubscribeBean.getCids() != null) {
                                                        for (int i = 0; i < folSubscribeBean.getCids().size(); i++) {
                                                            if (folSubscribeBean.getCids().get(i).isSuccess()) {
                                                                // The response's type, not the local flag, decides
                                                                // the new button state: "0" means unsubscribed and
                                                                // anything else subscribed.
                                                                if (folSubscribeBean.getType().equals("0")) {  //0是取消，1是订阅

                                                                    localViewHolderOneSubRec.subColItemDyIv.setText(mContext.getResources().getString(R.string.sub_jdy));
                                                                    localViewHolderOneSubRec.subColItemDyIv.setTextColor(dialogColor);
                                                                    GradientDrawable mGroupDrawable2 = (GradientDrawable) localViewHolderOneSubRec.subColItemDyIv.getBackground();

                                                                    mGroupDrawable2.setStroke(DisplayUtil.dip2px(mContext, 1), dialogColor);
                                                                    localViewHolderOneSubRec.subColItemDyIv.setBackgroundDrawable(mGroupDrawable2);

                                                                    // The bean is looked up by the index of the cid in
                                                                    // the response. With the single entry this row
                                                                    // shows, index 0 is the same object as
                                                                    // universalValue.
                                                                    RecSubsBeanList.get(i).setIsSubscribed(false);
                                                                } else {

                                                                    localViewHolderOneSubRec.subColItemDyIv.setText(mContext.getResources().getString(R.string.sub_ydy));
                                                                    localViewHolderOneSubRec.subColItemDyIv.setTextColor(mContext.getResources().getColor(R.color.text_color_999));
                                                                    GradientDrawable mGroupDrawable2 = (GradientDrawable) localViewHolderOneSubRec.subColItemDyIv.getBackground();
                                                                    mGroupDrawable2.setStroke(DisplayUtil.dip2px(mContext, 1), mContext.getResources().getColor(R.color.text_color_aaa));
                                                                    localViewHolderOneSubRec.subColItemDyIv.setBackgroundDrawable(mGroupDrawable2);
                                                                    RecSubsBeanList.get(i).setIsSubscribed(true);
                                                                }


                                                                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), "" + folSubscribeBean.getCids().get(i).getMsg());
                                                                // The events are sticky, so subscribers that
                                                                // register later still receive them.
                                                                EventBus.getDefault().postSticky(new MessageEvent.SubRecStateMessEvent(true));
                                                                EventBus.getDefault().postSticky(new MessageEvent.FreshListME(true,folSubscribeBean.getCids().get(i).getCid(),folSubscribeBean.getType()));

                                                            } else {
                                                                // For a failed entry, the local subscribed flag is
                                                                // flipped and the click replayed. This sends a fresh
                                                                // request whose type follows the flipped flag, and
                                                                // every further failure repeats this.
                                                                universalValue.setIsSubscribed(!universalValue.isSubscribed());
                                                                localViewHolderOneSubRec.subColItemDyIv.performClick();
                                                            }
                                                        }

                                                    }
                                                }
                                            }

                                            @Override
                                            public void onFail(String msg) {
                                            }
                                        });
                                    } catch (GeneralSecurityException e) {
                                        e.printStackTrace();
                                    }



                                }

                            } else {

                                intent.setClass(mContext, NewLoginActivity.class);
                                mContext.startActivity(intent);

                                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources().getString(R.string.please_login));

                            }

                        }
                    });

                    //订阅推荐栏目详情跳转
                    localViewHolderOneSubRec.subColItemClick.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!ViewUtil.isFastDoubleClick()) {
                                Intent intent = new Intent();
                                intent.putExtra("cid", universalValue.getColumnID() + "");
                                intent.putExtra("news_title", universalValue.getColumnName() + "");
                                intent.putExtra("columnFullName", universalValue .getColumnName() + "");
                                intent.putExtra("logourl", subImgUrl.toString() + (subImgUrl != null && (subImgUrl.toString().endsWith(".gif") || subImgUrl.toString()
                                        .endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp"));

                                if (mContext.getResources().getInteger(R.integer.Subscribe_style) == 0) {
                                    intent.setClass(mContext, SubDetailActivityK.class);
                                } else {
                                    intent.setClass(mContext, NewSubDetailActivityK.class);
                                }

                                ActivityOptionsCompat options;
                                options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, Pair.create(localViewHolderOneSubRec.subColItemIv, universalValue.getColumnID() + ""));
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                    mContext.startActivity(intent, options.toBundle());

                                } else {
                                    mContext.startActivity(intent);
                                }
                            }
                        }
                    });


                    //最新文章推荐
                    if(RecArticlesBeanList.size()>0){
                        localViewHolderOneSubRec.newsListItemOneSubscribeRecommendLayout.setVisibility(View.VISIBLE);
                        final RecSubColumn.RecArticlesBean universalValue2 =RecArticlesBeanList.get(0);

                        String publishTime = universalValue2.getPublishTime();
                        if (publishTime != null && !publishTime.equals("")) {
                            localViewHolderOneSubRec.tvNewsItemPublishTime.setText(DateUtils.transRelativeTime(publishTime));
                        }

                        final String oneSubRecTitle = StringUtils.formatString(universalValue2.getTitle());
                        localViewHolderOneSubRec.tvNewsItemTitle.setText(oneSubRecTitle);


                        if (ReadStatusHelper.isRead(mContext, universalValue2.getFileID())) {
                            localViewHolderOneSubRec.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                        } else {
                            localViewHolderOneSubRec.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                        }

                        //点击进入
                        final HashMap<String,String> oneSubRecArticle = JSON.parseObject(((String) topData.get("recArticles")).substring(1, ((String) topData.get("recArticles")).length() - 1), HashMap.class);

                        localViewHolderOneSubRec.newsListItemOneSubscribeRecommendArticle.setOnClickListener(new SubItemOnClickListener(localViewHolderOneSubRec.tvNewsItemTitle, oneSubRecArticle, position));

                        ViewTreeObserver vto = localViewHolderOneSubRec.tvNewsItemTitle.getViewTreeObserver();

                        // set[0] makes the truncation run once, either right now if a layout
                        // exists or on the next global layout.
                        final boolean[] set = {false};

                        // 标题超过4行时截断并显示展开提示
                        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                if (!set[0]) {
                                    localViewHolderOneSubRec.tvNewsItemTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                    if (localViewHolderOneSubRec.tvNewsItemTitle.getLineCount() > 4) {
                                        // Cuts at the end of the fourth line minus four
                                        // characters, then appends "...". If the fourth line ends
                                        // at 80, characters 0–75 are kept.
                                        int offset = localViewHolderOneSubRec.tvNewsItemTitle.getLayout().getLineEnd(3);
                                        String str = oneSubRecTitle.subSequence(0, offset - 4) + "...";
                                        localViewHolderOneSubRec.tvNewsItemTitle.setText(str);
                                        localViewHolderOneSubRec.tvNewsItemAbstractShow.setVisibility(View.VISIBLE);
                                    } else {
                                        localViewHolderOneSubRec.tvNewsItemAbstractShow.setVisibility(View.GONE);
                                    }
                                    set[0] = true;
                                }
                            }
                        });

                        if ( localViewHolderOneSubRec.tvNewsItemTitle.getLayout() != null && !set[0]) {
                            if (localViewHolderOneSubRec.tvNewsItemTitle.getLineCount() > 4) {
                                int offset = localViewHolderOneSubRec.tvNewsItemTitle.getLayout().getLineEnd(3);  //显示4行
                                String str = oneSubRecTitle.subSequence(0, offset - 4) + "...";
                                localViewHolderOneSubRec.tvNewsItemTitle.setText(str);
                                localViewHolderOneSubRec.tvNewsItemAbstractShow.setVisibility(View.VISIBLE);
                            } else {
                                localViewHolderOneSubRec.tvNewsItemAbstractShow.setVisibility(View.GONE);
                            }
                            set[0] = true;
                        }

                        localViewHolderOneSubRec.tvNewsItemAbstractShow.setTextColor(dialogColor);
                        localViewHolderOneSubRec.includeNewsListItemIncludeNomal.setVisibility(View.GONE);
                        localViewHolderOneSubRec.includeNewsListItemIncludeNomalThreeImages.setVisibility(View.GONE);
                        localViewHolderOneSubRec.includeNewsListItemIncludeBigImage.setVisibility(View.GONE);

                        // bigPic 0 uses the small layouts. The three-image layout needs all three
                        // pictures or articleType 1. The break leaves this case before the big
                        // image.
                        if (universalValue2.getBigPic() == 0) {
                            if ((!StringUtils.isBlank(universalValue2.getPic1()) && !StringUtils.isBlank(universalValue2.getPic2()) && !StringUtils.isBlank(universalValue2.getPic3())) || universalValue2.getArticleType() == 1) {
                                setImageByUrl(universalValue2.getPic1(), localViewHolderOneSubRec.saImgNewsRoundImage1);
                                setImageByUrl(universalValue2.getPic2(), localViewHolderOneSubRec.saImgNewsRoundImage2);
                                setImageByUrl(universalValue2.getPic3(), localViewHolderOneSubRec.saImgNewsRoundImage3);
                                localViewHolderOneSubRec.includeNewsListItemIncludeNomalThreeImages.setVisibility(View.VISIBLE);
                                break;
                            }
                            if (!StringUtils.isBlank(universalValue2.getPic1())) {

                                localViewHolderOneSubRec.includeNewsListItemIncludeNomal.setVisibility(View.VISIBLE);
                            }
                            break;
                        }

                        // Big image: 16:9 by default, 3:1 when bigPic is 2.
                        int sizeScale = 5;
                        if (universalValue2.getBigPic() == 2) {

                            sizeScale = 3;
                        }

                        localViewHolderOneSubRec.includeNewsListItemIncludeBigImage.setRatioCusCode(AdUtils.getInstance().getIntAdSizeScale(sizeScale));

                        localViewHolderOneSubRec.imgNewsListItemBigRivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        localViewHolderOneSubRec.imgNewsListItemBigRivImage.setAdjustViewBounds(true);
                        if (!StringUtils.isBlank(universalValue2.getPic1())) {

                            String bigPic1 = universalValue2.getPic1();
                            String url = bigPic1 + (bigPic1 != null && (bigPic1.endsWith(".gif") || bigPic1.endsWith(".GIF"))? (sizeScale == 3? "?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0":"?x-oss-process=image/resize,m_fill,w_720,h_405,limit_0/auto-orient,0"): (sizeScale == 3?"?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0/format,webp":"?x-oss-process=image/resize,m_fill,w_720,h_405,limit_0/auto-orient,0/format,webp"));

                            // Off Wi-Fi the ratio placeholder is shown. In the gray theme a
                            // saturation-0 matrix fully desaturates the image.
                            if (!isWifi) {
                                localViewHolderOneSubRec.imgNewsListItemBigRivImage.setImageDrawable(sizeScale == 3? drawable31:drawable169);
                            } else if (themeData.themeGray == 1) {

                                Glide
                                        .with(mContext)
                                        .load(url)
                                          .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                          .placeholder(sizeScale == 3? drawable31:drawable169)
                                          .error(sizeScale == 3? drawable31:drawable169)
                                          .transform(new CenterCrop(), new GlideRoundTransform(mContext, 5))
                                        .into(localViewHolderOneSubRec.imgNewsListItemBigRivImage);

                                ColorMatrix matrix = new ColorMatrix();
                                matrix.setSaturation(0);
                                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                                localViewHolderOneSubRec.imgNewsListItemBigRivImage.setColorFilter(filter);
                            } else {

                                Glide
                                        .with(mContext)
                                        .load(url)
                                          .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                          .placeholder(sizeScale == 3? drawable31:drawable169)
                                          .error(sizeScale == 3? drawable31:drawable169)
                                          .transform(new CenterCrop(), new GlideRoundTransform(mContext, 5))
                                        .into(localViewHolderOneSubRec.imgNewsListItemBigRivImage);
                            }

                        } else {
                            localViewHolderOneSubRec.imgNewsListItemBigRivImage.setImageDrawable(sizeScale == 3? drawable31:drawable169);
                        }

                        localViewHolderOneSubRec.includeNewsListItemIncludeBigImage.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }

            case 26: { //推荐评论
                // topData must be non-null here.
                if (topData.containsKey("recArticles")) {

                    final ViewHolderRecComments finalViewHolderRecComments = (ViewHolderRecComments) holder1;

                    finalViewHolderRecComments.rec_comments_parent_layout.setVisibility(View.VISIBLE);

                    final List<RecCommentsBean> commentsList = RecCommentsBean.arrayListBeanFromData((String) topData.get("recArticles"));
                    finalViewHolderRecComments.rec_comments_title.setText(topData.containsKey("recName") ? (String) topData.get("recName") : "推荐评论");
                    finalViewHolderRecComments.rec_comments_title.setTextColor(dialogColor);

                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.rec_border_color_bg);
                    // The border is tinted to dialogColor with SRC_IN.
                    drawable.setColorFilter(dialogColor, PorterDuff.Mode.SRC_IN);

                    finalViewHolderRecComments.linearlayout_1.setBackgroundDrawable(drawable);

                    RelativeLayout.LayoutParams flipperParams = (RelativeLayout.LayoutParams) finalViewHolderRecComments.rec_comments_flipper_1.getLayoutParams();
                    // Fixed 156 dp height with 18/32/20 dp left/top/right padding.
                    flipperParams.height = VertifyUtils.dip2px(mContext,156);
                    finalViewHolderRecComments.rec_comments_flipper_1.setPadding(
                            VertifyUtils.dip2px(mContext,18), VertifyUtils.dip2px(mContext,32), VertifyUtils.dip2px(mContext,20), 0);
                    finalViewHolderRecComments.rec_comments_flipper_1.setLayoutParams(flipperParams);
                    // The flipper is emptied first, so a rebind does not stack comments.
                    finalViewHolderRecComments.rec_comments_flipper_1.removeAllViews();

                    for (View view : getFlipperView(commentsList)){
                        finalViewHolderRecComments.rec_comments_flipper_1.addView(view);
                    }
                    // Each comment shows for 3000 ms with fades. Flipping starts only with more
                    // than one comment.
                    finalViewHolderRecComments.rec_comments_flipper_1.setFlipInterval(3000);
                    finalViewHolderRecComments.rec_comments_flipper_1.setInAnimation(AnimationUtils.loadAnimation(mContext, android.R.anim.fade_in));
                    finalViewHolderRecComments.rec_comments_flipper_1.setOutAnimation(AnimationUtils.loadAnimation(mContext, android.R.anim.fade_out));

                    if(commentsList.size() > 1){
                        finalViewHolderRecComments.rec_comments_flipper_1.startFlipping();
                    }

                    finalViewHolderRecComments.click_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the comment on screen. getFlipperView must return one view per
                            // comment, in list order.
                            int index = finalViewHolderRecComments.rec_comments_flipper_1.getDisplayedChild();

                            //点击进入
                            final HashMap<String, String> map = new HashMap<>();
                            map.put("fileID", commentsList.get(index).getFileID()+ "");
                            map.put("title", commentsList.get(index).getTitle()+ "");
                            map.put("countPraise",commentsList.get(index).getCountPraise()+ "");
                            map.put("articleType",commentsList.get(index).getArticleType()+ "");

                            setCurArticleHashMap(map);
                            setCurArticlePosition(position);
                            // The flag is set before itemClick opens the detail.
                            NewsViewPagerFragment.isClickNewDetail = true;
                            itemClick(null, map);
                        }
                    });
                }else {
                    ViewHolderRecComments finalViewHolderRecComments2 = (ViewHolderRecComments) holder1;
                    finalViewHolderRecComments2.rec_comments_parent_layout.setVisibility(View.GONE);
                }
                break;
            }
            default:

                break;
        }
    }

}
