package cn.galretra.hangzhouwaizhuan.home.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.bean.Column;
import cn.galretra.hangzhouwaizhuan.bean.NewColumn;
import cn.galretra.hangzhouwaizhuan.bean.ShareFunctionBean;
import cn.galretra.hangzhouwaizhuan.bean.ShareRouteBean;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.home.ui.newsFragments.NewsColumnRvListFragment;
import cn.galretra.hangzhouwaizhuan.sharesdk.ShareAndBusnessUtils;
import cn.galretra.hangzhouwaizhuan.subscribe.adapter.SubExpGridAdapterK;
import cn.galretra.hangzhouwaizhuan.widget.NewHeaderView;
import cn.galretra.hangzhouwaizhuan.widget.SubHorizotalList;
import com.bravizo.model.widget.AliyunVodPlayerView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holders are typed as the base RecyclerView.ViewHolder so one adapter can serve several row
 * layouts, such as the ViewHolderTop header and ViewHolderNomal rows.
 */
public class RvNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SubExpGridAdapterK.onItemSelectListener{
    private static final String TAG = "SubDetailAdapter";

    private boolean isScore;//是否为评分项目
    private boolean isFullVideo;//是否有全屏播放按钮
    /**
     * Boxed, unlike the flags above, so it can be null; unboxing a null value into a boolean
     * throws NullPointerException.
     */
    private Boolean isVideoPlayer;
    public ViewHolderNomal mCurViewHolder;

    public OnItemClickListerner listener;
    private boolean isWifi;
    public int videoBottomHeight;
    public int videoViewHeight;
    private boolean isFromDetailsSeek;//是否从详情页跳转

    private boolean isPrise;
    private Column column;
    private int specialAllNum;
    private RecyclerView mRecyclerview;

    /**
     * These view-type ids are final instance fields, so every constructor must assign each one
     * exactly once or the class does not compile. Each id must stay distinct, because RecyclerView
     * recycles holders by view type and a shared id could hand a row the wrong holder class.
     */
    private final int TYPES_TOP;
    private final int TYPES_0;
    private final int TYPES_1;
    private final int TYPES_2;
    private final int TYPES_3;
    private final int TYPES_4;
    private final int TYPES_6;
    private final int TYPES_7;
    private final int TYPES_8;
    private final int TYPES_16;
    private final int TYPES_17;
    private final int TYPES_18;
    private final int TYPES_19;
    private final int TYPES_20;
    private final int TYPES_0_BIG;
    private final int TYPES_1_BIG;
    private final int TYPES_2_BIG;
    private final int TYPES_3_BIG;
    private final int TYPES_4_BIG;
    private final int TYPES_6_BIG;
    private final int TYPES_7_BIG;
    private final int TYPES_21;
    private final int TYPES_22;
    private final int TYPES_23;
    private final int TYPES_24;
    private final int TYPES_25;
    private final int TYPES_26;

    private final int type_count;// 返回 type 的个数 包括带头部的个数
    private ArrayList<HashMap<String, String>> dataList;
    private ArrayList<HashMap<String, String>> topDataList;
    private ArrayList<HashMap<String, String>> listDataList;
    RecyclerView.OnScrollListener playCompliteScrollListener;
    public int thisParentColumnId;
    private String thisParentColumnName;
    private String columnId;
    private String columnFullName;
    private String logoUrl;
    private int showCols;
    //是否横屏显示
    private int isBigMode;

    private NewsColumnRvListFragment newsColumnRvListFragment;
    private LinearLayoutManager layoutManager;
    String cid;//列表栏目的id
    String subName;//列表栏目名称
    String subUrl;//列表栏目API的url

    private Context mContext;
    private String mNewsID;
    private int curArticlePosition;
    public ArrayList<NewColumn> newsSubColumnsList;//二级栏目
    private HashMap<String, String> curArticleHashMap;
    private Activity activity;
    public ACache mCache;

    private boolean isShowSubColumn; // 是否显示焦点子栏目
    private boolean hideReadCountFromServer;//从服务端获得是否隐藏阅读数
    // 列表中三张或一张图显示的控制
    private boolean newListImageIsLeft;
    private int listThreeArticalImagePadding;//列表页三图的左右边距
    private String isShowArticleDefaultImage; // 列表页loading图
    public int topArticleNum;//头条数目

    private int isShowLiveVideoType;//是否显示视频类型
    private String leftImageShowNormalRatio;
    private String leftImageShowNormalRatioGif;
    private int leftImageShowNormalDrawable;

    private Drawable drawableLeft;
    private Drawable drawable169;
    private Drawable drawable31;
    private Drawable drawable11;
    private Drawable drawable43;
    private Drawable drawableVoice;
    private Drawable drawableVideo;
    private int phoneDisplayWith;
    private float listThreeArticalImageShowNormalRatio;
    private String threeImageShowNormalRatio;
    private String threeImageShowNormalRatioGif;
    private  Drawable drawableThree;
    private int listThreeImageWithPx;
    private int listThreeImageHeightPx;

    private ShareAndBusnessUtils shareAndBusnessUtils;
    private ThemeData themeData;
    private boolean isShowReadCount;
    private boolean isShowLiveReadCount;
    private boolean isShowPublishTime;
    private HashMap<Integer, ViewHolderNomal> playerModelList;// 存储已初始化过AliyunVodPlayerView的子视图
    private boolean recomState;
    private boolean subFolState;
    private List<ShareRouteBean> shareRouteList;
    private List<ShareFunctionBean> shareFunctionList;
    private int dialogColor;
    public boolean isAutoPlay;

    /**
     * volatile makes each write visible to other threads at once, but a read-modify-write such as
     * mPos++ is still not atomic.
     */
    private volatile int mPos;
    private int nextViewPos;
    private ArrayList<HashMap<String, String>> mRecColStrData;
    private String activeEndTime,activeStartTime;
    private ViewHolderNomal lastViewholder;
    private String voteStartTime,voteEndTime;//投票开始时间，结束时间
    private String askStartTime,askEndTime;//问政开始时间，结束时间
    private String livingKeyStartTime,livingKeyEndTime;
    private String livingKeyStartData,livingKeyEndData;
    private  int clickPos; // 点击事件管理
    private SubExpGridAdapterK mSubColAda;
    private AliyunVodPlayerView ali_player;
    private XRecyclerView newsListFragment;
    private String selectId;
    private SubHorizotalList subHorizotalList;
    private ViewHolderTop viewHolderTop;

    /**
     * The callback receives only the clicked position, not the item data.
     */
    public interface OnItemClickListerner {
        void onItemClick(int position);
    }

    /**
     * An inner class, so every holder keeps a reference to its enclosing adapter. The constructor
     * casts itemView directly, so the view passed in must itself be a NewHeaderView, not a layout
     * that contains one; any other view throws ClassCastException.
     */
    class ViewHolderTop extends RecyclerView.ViewHolder{
        NewHeaderView newHeaderView;

        public ViewHolderTop(View itemView) {
            super(itemView);
            newHeaderView = (NewHeaderView) itemView;
        }
    }

}
