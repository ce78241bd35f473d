package cn.galretra.hangzhouwaizhuan.subscribe.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.bean.Column;
import cn.galretra.hangzhouwaizhuan.bean.NewColumn;
import cn.galretra.hangzhouwaizhuan.common.ActivityUtils;
import cn.galretra.hangzhouwaizhuan.common.AdUtils;
import cn.galretra.hangzhouwaizhuan.common.DataAnalysisService;
import cn.galretra.hangzhouwaizhuan.common.FileUtils;
import cn.galretra.hangzhouwaizhuan.common.JifenBehaviorService;
import cn.galretra.hangzhouwaizhuan.common.MapUtils;
import cn.galretra.hangzhouwaizhuan.common.ReadStatusHelper;
import cn.galretra.hangzhouwaizhuan.common.reminder.ReminderBean;
import cn.galretra.hangzhouwaizhuan.common.reminder.ReminderDbHelper;
import cn.galretra.hangzhouwaizhuan.common.reminder.ReminderHelper;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.home.ui.newsFragments.NewsViewPagerFragment;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.DateUtils;
import cn.galretra.hangzhouwaizhuan.util.DisplayUtil;
import cn.galretra.hangzhouwaizhuan.util.NetworkUtils;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.view.RatioFrameLayout;
import cn.galretra.hangzhouwaizhuan.widget.NewHeaderView;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;
import cn.galretra.hangzhouwaizhuan.widget.ViewPagerGridView;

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
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.galvovex.newaircloudCommon.util.VersionJudgeUtils;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Adapter rows do not map one to one onto dataList. Depending on topArticleNum and on whether
 * newsSubColumnsList is non-empty, the first row or two stand for a top-article block and a
 * sub-column strip, and getItemViewType and onBindViewHolder each shift the row position by the
 * same rules before indexing dataList. Each holder's root view reports its adapter position to
 * OnItemClickListerner, while the inner content views carry a SubItemOnClickListener that is given
 * the computed dataList index.
 */
public class SubDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "SubDetailAdapter";
    /**
     * Sub-columns drawn in the TYPES_16 strip. It is a public field assigned by the owner; while
     * it is non-null and non-empty it changes the row offsets in getItemViewType and
     * onBindViewHolder, so it needs to be in place before the list is laid out.
     */
    public ArrayList<NewColumn> newsSubColumnsList;
    /**
     * Cache that getAccountInfo reads under the key "login" to find the signed-in account.
     */
    public ACache mCache = ACache.get(ReaderApplication.applicationContext);
    /**
     * Receives the adapter position when the root view of a ViewHolderBig, ViewHolderImageNomal or
     * ViewHolderNomal is tapped; null means those taps do nothing.
     */
    public OnItemClickListerner listener;
    /**
     * topArticleNum counts the leading dataList entries treated as top articles: initData splits
     * on it and every row-to-index calculation adds it back. thisParentColumnId is handed to
     * ActivityUtils when a plain, linked or image-set article is opened.
     */
    public int topArticleNum, thisParentColumnId;
    private Activity activity;
    private Column column;
    /**
     * View type codes. getHeaderType returns them, onCreateViewHolder picks a layout and holder
     * class for each, and onBindViewHolder switches on them; the values must stay distinct because
     * RecyclerView pools holders by type.
     */
    private final int type_count = 17;
    private final int TYPES_TOP = 0;
    private final int TYPES_0 = 1;
    private final int TYPES_1 = 2;
    private final int TYPES_2 = 3;
    private final int TYPES_3 = 4;
    private final int TYPES_4 = 5;
    private final int TYPES_6 = 6;
    private final int TYPES_7 = 7;
    private final int TYPES_8 = 8;
    /**
     * Row type for the horizontal sub-column grid; getHeaderType returns it only for the strip row
     * and then sets isShowSubColumn.
     */
    private final int TYPES_16 = 16;//扩展，横向滚动


    /**
     * Large-image twins of the plain codes, chosen by getHeaderType when the row's bigPic has made
     * isBigMode 1 or 2; all of them are bound by one shared branch in onBindViewHolder.
     */
    private final int TYPES_0_BIG = 9;
    private final int TYPES_1_BIG = 10;
    private final int TYPES_2_BIG = 11;
    private final int TYPES_3_BIG = 12;
    private final int TYPES_4_BIG = 13;
    private final int TYPES_6_BIG = 14;
    private final int TYPES_7_BIG = 15;
    /**
     * When non-blank this name is copied into a tapped row's map and sent to analytics; otherwise
     * the column's full node name is used.
     */
    private String columnFullName;
    /**
     * The full list passed in, top articles included. Binding, type lookup and item count all read
     * this list, not topDataList or listDataList.
     */
    private ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();
    /**
     * Filled by initData: the first topArticleNum entries go here, the rest into listDataList.
     */
    private ArrayList<HashMap<String, String>> topDataList = new ArrayList<HashMap<String, String>>();
    private ArrayList<HashMap<String, String>> listDataList = new ArrayList<HashMap<String, String>>();
    private String thisParentColumnName = "";
    private String columnId = "&columnId=";
    /**
     * Copied into a tapped row's map under "logourl" before it is handed to ActivityUtils.
     */
    private String logoUrl = "";
    private String isShowArticleDefaultImage = "1";//0—不显示，1—自带默认图，2—应用自带默认图

    /**
     * Shared by getHeaderType and onBindViewHolder and overwritten only when an examined row has a
     * non-blank bigPic, so a row without bigPic inherits the value left by the last row looked at.
     * Values 1 and 2 choose a _BIG view type; each image branch then maps the value to a 3:1 or
     * 16:9 ratio by its own rule.
     */
    private int isBigMode = 0;
    /**
     * Parsed from R.string.isLivingShowVideo; a live row that has not started shows its reminder
     * button only while this is 0. A parse failure is swallowed and leaves the default 0.
     */
    private int isShowLiveVideoType;
    /**
     * Set to true by getHeaderType the first time it returns TYPES_16 with needTouch, and never
     * reset in this class; it gates the strip offset in both position mappings.
     */
    private boolean isShowSubColumn;
    /**
     * Query suffixes appended to image URLs so the image server returns a resized crop; the Gif
     * variants leave out the webp format step that the others add.
     */
    private String leftImageShowNormalRatio;
    private String leftImageShowNormalRatioGif;
    private String threeImageShowNormalRatio;
    private String threeImageShowNormalRatioGif;
    /**
     * Drawable resource for the single-image slot when isShowArticleDefaultImage is "2" and the
     * row has no pic1.
     */
    private int leftImageShowNormalDrawable;

    /**
     * Placeholders picked once in the constructor: a bitmap file under FileUtils.ImagePictures
     * when ThemeData names a placeholder image and the file exists, otherwise a bundled drawable.
     * drawableThree is an alias of drawable43 or drawable169.
     */
    private Drawable drawableLeft;
    private Drawable drawable169;
    private Drawable drawable31;
    private Drawable drawable43;
    private Drawable drawableVoice;
    private Drawable drawableVideo;
    private Drawable drawableThree;

    /**
     * Visibility switches settled in the constructor. isShowLiveReadCount applies to live rows
     * (articleType "6") and isShowReadCount to the rest; hideReadCountFromServer comes from the
     * column keyword JSON.
     */
    private boolean isShowReadCount = true;
    private boolean isShowLiveReadCount = true;
    private boolean isShowPublishTime = true;
    private boolean hideReadCountFromServer;

    /**
     * True when the single image sits on the left of a plain row; exactly one of the left and
     * right image frames is shown per bind.
     */
    private boolean newListImageIsLeft = true;
    /**
     * Default display width in pixels, read once in the constructor; the three-image sizes are
     * derived from it and are not recomputed later.
     */
    private int phoneDisplayWith;
    /**
     * Colour passed to each new AliyunVodPlayerView: grey when themeGray is 1, the parsed
     * themeColor when 0, otherwise the bundled theme colour.
     */
    private int dialogColor;
    /**
     * Three-image layout sizes: the parsed ratio string and the pixel width and height of each
     * image, with 28dp of the screen width held back before dividing by three.
     */
    private float listThreeArticalImageShowNormalRatio;
    private int listThreeImageWithPx;
    private int listThreeImageHeightPx;
    private int listThreeArticalImagePadding = 28;
    /**
     * The application object is cast to ThemeData, so the application class must be a ThemeData;
     * themeGray and themeColor from it steer colours in almost every bind.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    private Context mContext;
    /**
     * True unless ThemeData.isWiFi is on and the device is not on Wi-Fi when the adapter is built.
     */
    private boolean isWifi = true;
    /**
     * Set to the tapped row's dataList index when inline play starts and read through
     * getCurPlayingIndex; -1 until the first play tap.
     */
    private int curPlayingIndex = -1;//当前播放index
    /**
     * At most one inline player exists. initAliPlayer stores the hosting holder and the new player
     * here, stopLastPlayer destroys the player and clears both, and check2PortaitWindow puts a
     * player back into the stored holder.
     */
    private ViewHolderBig lastPlayerViewHolder;
    private AliyunVodPlayerView ali_player;
    /**
     * Last opened article and its index, written by SubItemOnClickListener on each tap and read
     * back through the getters below.
     */
    private int curArticlePosition;
    private HashMap<String, String> curArticleHashMap;
    private boolean isScore;
    /**
     * Number of columns handed to ViewPagerGridView for the sub-column strip; the column keyword
     * JSON may override the default.
     */
    private int showCols = 4;//格子样式 竖着几个

    /**
     * Everything computed here stays fixed for the adapter's life, so later changes to theme,
     * resources or screen width are not picked up until a new adapter is built. The context must
     * be an Activity: it is cast at once, and its window manager and window are used later. column
     * must be non-null, since its keyword is read before any null check.
     */
    public SubDetailAdapter(Context context, ArrayList<HashMap<String, String>> dataList, int topArticleNum,
                            Column column, String logoUrl) {
        activity = (Activity) context;
        mContext = context;
        this.dataList = dataList;
        this.topArticleNum = topArticleNum;
        this.column = column;
        this.logoUrl = logoUrl;

        // The keyword is parsed as JSON. Any parse or lookup failure is swallowed and leaves the
        // defaults in place.
        final String keyword = column.keyword;

        if (!StringUtils.isBlank(keyword)) {
            try {
                final JSONObject jsonObject = new JSONObject(keyword);
                // showCols is read before hideReadCount, so it survives when hideReadCount is
                // absent: getInt then throws, the empty catch swallows it and
                // hideReadCountFromServer stays false. Example: {"showCols":5} sets showCols to 5
                // and leaves read counts to the other settings.
                if (jsonObject.has("showCols"))
                    showCols = jsonObject.getInt("showCols");

                if (1 == jsonObject.getInt("hideReadCount")) {
                    hideReadCountFromServer = true;
                }
            } catch (Exception e) {
            }

        }
        // A value that does not parse as an integer leaves isShowLiveVideoType at 0, which keeps
        // the live reminder button visible.
        try {
            isShowLiveVideoType = Integer.parseInt(ReaderApplication.getInstace().getResources().getString(R.string.isLivingShowVideo));
        } catch (Exception e) {

        }
        isShowArticleDefaultImage = mContext.getResources().getString(R.string.isShowArticleDefaultImage);

        // initData reads topArticleNum, so it has to run after the field assignments above.
        initData(dataList);

        // Read-count visibility is decided in tiers. With ThemeData present, hiding all counts
        // wins, then a column showColRead of "1", then the resource strings, where only "0" hides.
        // hideReadCountFromServer only counts in the branch where themeData is null. Example:
        // ThemeData present, not hiding all, showColRead "0" and resource "1" means counts are
        // shown.
        String isShowReadCountStr = mContext.getString(R.string.isShowReadCount);
        String isShowLiveReadCount = mContext.getString(R.string.isShowLiveReadCount);
        if (themeData != null && themeData.isHideAllReadCount) {
            this.isShowReadCount = false;
            this.isShowLiveReadCount = false;
        } else if (themeData != null && !themeData.isHideAllReadCount) {
            if (column != null && column.showColRead != null && column.showColRead.equals("1")) {
                this.isShowReadCount = false;
                this.isShowLiveReadCount = false;
            } else {
                if (!StringUtils.isBlank(isShowReadCountStr) && isShowReadCountStr.equals("0")) {
                    this.isShowReadCount = false;
                } else {
                    this.isShowReadCount = true;//显示
                }

                if (!StringUtils.isBlank(isShowLiveReadCount) && isShowLiveReadCount.equals("0")) {
                    this.isShowLiveReadCount = false;
                } else {
                    this.isShowLiveReadCount = true;//显示
                }
            }

        } else {
            if (!StringUtils.isBlank(isShowReadCountStr) && isShowReadCountStr.equals("0")) {
                this.isShowReadCount = false;
            } else {
                this.isShowReadCount = !this.hideReadCountFromServer;
            }

            if (!StringUtils.isBlank(isShowLiveReadCount) && isShowLiveReadCount.equals("0")) {
                this.isShowLiveReadCount = false;
            } else {
                this.isShowLiveReadCount = !this.hideReadCountFromServer;
            }
        }

        // Publish time follows the same tiers as read counts: ThemeData's hide-all flag, then the
        // column's showColPubTime of "1", then the resource string, where only "0" hides.
        String isShowPublishTimeStr = mContext.getString(R.string.isShowPublishTime);

        if (themeData != null && themeData.isHideAllPublishDate) {
            this.isShowPublishTime = false;
        } else if (themeData != null && !themeData.isHideAllPublishDate) {
            if (column != null && column.showColPubTime != null && column.showColPubTime.equals("1")) {
                this.isShowPublishTime = false;
            } else {
                if (!StringUtils.isBlank(isShowPublishTimeStr) && isShowPublishTimeStr.equals("0")) {
                    this.isShowPublishTime = false;
                } else {
                    this.isShowPublishTime = true;
                }

            }
        } else {
            if (!StringUtils.isBlank(isShowPublishTimeStr) && isShowPublishTimeStr.equals("0")) {
                this.isShowPublishTime = false;
            } else {
                this.isShowPublishTime = true;
            }
        }

        // The configured ratio is compared as a raw string. Exactly "1.7778" gives a 240x135
        // request and the 16:9 placeholder, while "1.3334" and every other value, for example
        // "1.333", give 240x180 with the 4:3 placeholder.
        String leftImageShowNormalRatio_4_3 = context.getResources().getString(R.string.leftImageShowNormalRatio);
        if (leftImageShowNormalRatio_4_3.equals("1.3334")) {
            leftImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
            leftImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
            leftImageShowNormalDrawable = R.drawable.new_list_nomal_item_image_left;
            // A downloaded placeholder file replaces the bundled drawable only when ThemeData
            // names a placeholder image and the file exists; otherwise the resource drawable is
            // used.
            if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg)
                    && new File(FileUtils.ImagePictures + "/bitmap_md43.png").exists()) {
                drawableLeft = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md43.png"));
            } else {
                drawableLeft = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
            }
        } else if (leftImageShowNormalRatio_4_3.equals("1.7778")) {
            leftImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0/format,webp";
            leftImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0";
            leftImageShowNormalDrawable = R.drawable.new_list_nomal_item_image_big;
            if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg)
                    && new File(FileUtils.ImagePictures + "/bitmap_md169.png").exists()) {
                drawableLeft = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md169.png"));
            } else {
                drawableLeft = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_big);
            }
        } else {
            leftImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
            leftImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
            leftImageShowNormalDrawable = R.drawable.new_list_nomal_item_image_left;
            if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg)
                    && new File(FileUtils.ImagePictures + "/bitmap_md43.png").exists()) {
                drawableLeft = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md43.png"));
            } else {
                drawableLeft = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
            }
        }

        // A value of "0" puts the single image on the left; any other value, "1" included, puts it
        // on the right.
        String newListImageIsLeftStr = context.getResources().getString(R.string.newListImageIsLeft);
        this.newListImageIsLeft = newListImageIsLeftStr.equals("0") ? true : false;

        // The 16:9, 3:1 and 4:3 placeholders are each chosen on their own, so one missing bitmap
        // file only makes that ratio fall back to its bundled drawable.
        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg)
                && new File(FileUtils.ImagePictures + "/bitmap_md169.png").exists()) {
            drawable169 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md169.png"));
        } else {
            drawable169 = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_big);
        }

        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg)
                && new File(FileUtils.ImagePictures + "/bitmap_md31.png").exists()) {
            drawable31 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md31.png"));
        } else {
            drawable31 = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_ad);
        }

        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg)
                && new File(FileUtils.ImagePictures + "/bitmap_md43.png").exists()) {
            drawable43 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md43.png"));
        } else {
            drawable43 = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
        }

        // Voice and video icons are turned into bitmaps on every bind and set as the tag view's
        // background for audio and video rows.
        drawableVoice = context.getResources().getDrawable(R.drawable.icon_sub_voice);
        drawableVideo = context.getResources().getDrawable(R.drawable.icon_sub_video);

        // The Wi-Fi check runs only when ThemeData.isWiFi is on; otherwise isWifi is simply true.
        if (themeData != null && themeData.isWiFi) {
            isWifi = NetworkUtils.isWifi(context) ? true : false;
        } else {
            isWifi = true;
        }

        // The width is taken from the activity's default display in pixels; because it is read
        // once, a rotation after construction keeps the old three-image sizes.
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);
        //屏幕显示宽度
        phoneDisplayWith = outSize.x;
        Loger.i(TAG, "SubDetailAdapter-displayWith-" + phoneDisplayWith);

        // The ratio is parsed as a float for the size maths and compared as a string to choose the
        // resize query. Each image is (screen width minus 28dp in px) / 3 pixels wide and width /
        // ratio pixels high, truncated. Example: 1080 px, 28dp converting to 84 px and ratio
        // 1.3334 give (1080 - 84) / 3 = 332 px wide and 332 / 1.3334 ≈ 248.98, kept as 248 px
        // high. A non-numeric resource makes Float.valueOf throw here.
        listThreeArticalImageShowNormalRatio = Float.valueOf(context.getResources().getString(R.string.listThreeArticalImageShowNormalRatio));
        String threeImageShowNormalRatio_4_3 = context.getResources().getString(R.string.listThreeArticalImageShowNormalRatio);
        if (threeImageShowNormalRatio_4_3.equals("1.3334")) {
            threeImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
            threeImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
            drawableThree = drawable43;
        } else if (threeImageShowNormalRatio_4_3.equals("1.7778")) {
            threeImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0/format,webp";
            threeImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0";
            drawableThree = drawable169;
        } else {
            threeImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
            threeImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
            drawableThree = drawable43;
        }
        //三图模式显示
        listThreeImageWithPx = (phoneDisplayWith - DisplayUtil.dip2px(context, listThreeArticalImagePadding)) / 3;
        //根据固定比例裁切
        listThreeImageHeightPx = (int) (listThreeImageWithPx / listThreeArticalImageShowNormalRatio);
        Loger.i(TAG, "SubDetailAdapter-0-displayWith-" + listThreeImageWithPx + "，listThreeImageHeightPx：" + listThreeImageHeightPx);
        // themeGray works as a three-way switch throughout: 1 forces the grey colour, 0 uses the
        // parsed themeColor string, and any other value uses bundled theme resources.
        if (themeData.themeGray == 1) {
            dialogColor = context.getResources().getColor(R.color.one_key_grey);
        } else if (themeData.themeGray == 0) {
            dialogColor = Color.parseColor(themeData.themeColor);
        } else {
            dialogColor = context.getResources().getColor(R.color.theme_color);
        }
    }

    /**
     * Registers the receiver of root-view taps; it can be set after holders exist, because holders
     * read the listener field at tap time.
     */
    public void setClickListener(OnItemClickListerner listener) {
        this.listener = listener;
    }

    /**
     * Splits the first min(topArticleNum, size) entries into topDataList and the rest into
     * listDataList. Example: topArticleNum 3 with 10 entries puts indices 0-2 in top and 3-9 in
     * list; topArticleNum 5 with 2 entries puts both in top. With topArticleNum 0 listDataList
     * becomes the caller's list object itself and topDataList keeps its earlier contents.
     */
    private void initData(ArrayList<HashMap<String, String>> dataList) {
        if (topArticleNum == 0) {
            listDataList = dataList;
        } else {
            int number = Math.min(topArticleNum, dataList.size());
            topDataList.clear();
            listDataList.clear();
            for (int i = 0; i < dataList.size(); i++) {
                HashMap<String, String> hashMap = dataList.get(i);
                if (i <= number - 1) {
                    topDataList.add(hashMap);
                } else {
                    listDataList.add(hashMap);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPES_7:
                View view_7 = LayoutInflater.from(mContext).inflate(R.layout.item_sub_home_active, viewGroup, false);
                holder = new ViewHolderBig(view_7);
                break;

            case TYPES_8:
                View view_8 = LayoutInflater.from(mContext).inflate(R.layout.news_list_ad_item, viewGroup, false);
                holder = new ViewHolderAd(view_8);
                break;

            case TYPES_0:
            case TYPES_3:
            case TYPES_4:
            case TYPES_6:
            case TYPES_2:
                View view_00 = LayoutInflater.from(mContext).inflate(R.layout.item_sub_home_nomal, viewGroup, false);
                holder = new ViewHolderNomal(view_00);
                break;

            case TYPES_1:
                View view_0 = LayoutInflater.from(mContext).inflate(R.layout.item_sub_home_nomal_image, viewGroup, false);
                holder = new ViewHolderImageNomal(view_0);
                break;

            case TYPES_0_BIG:
            case TYPES_1_BIG:
            case TYPES_2_BIG:
            case TYPES_3_BIG:
            case TYPES_4_BIG:
            case TYPES_6_BIG:
                View view_11 = LayoutInflater.from(mContext).inflate(R.layout.item_sub_home_big, viewGroup, false);
                holder = new ViewHolderBig(view_11);
                break;

            case TYPES_7_BIG:
                View view_71 = LayoutInflater.from(mContext).inflate(R.layout.news_list_active_item, viewGroup, false);
                holder = new ViewHolderBig(view_71);
                break;

            case TYPES_16://横向滑动列表
                View view_16 = LayoutInflater.from(mContext).inflate(R.layout.news_list_subcolumn_item, viewGroup, false);
                holder = new ViewHolderSubColumn(view_16);
                break;
            default:
                break;
        }
        return holder;
    }

    /**
     * Binds a row in three stages: convert the row position to a dataList index, pull and format
     * the shared fields from that map, then fill the holder for the view type. The index
     * arithmetic must match getItemViewType, or a row would be drawn in one entry's layout with
     * another entry's data.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        String placeHolderUrl = "";
        String mMyTitle = null;
        String tags = null;
        /**
         *发布时间
         */
        String publishtime = null;
        //版权
        String newsCopyRight = null;
        /***
         * 浏览数
         */
        String readcount = null;
        String youJieUrl = null;
        String imgUrl = null;
        String pic1 = null;
        String articleType = null;
        String pic2 = null;
        String pic3 = null;
        //显示实际发布时间优先，显示实际发布时间
        String realPublishTime = null;
        // A rounded outline in the theme colour, grey when themeGray is 1, built fresh on each
        // bind and used as the background of the type labels when themeGray is 0 or 1.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(30);
        Bitmap bitmapVoice = BitmapUtil.drawableToBitmap3(drawableVoice);
        Bitmap bitmapVideo = BitmapUtil.drawableToBitmap3(drawableVideo);

        if (themeData.themeGray == 1) {
            gradientDrawable.setStroke(1, mContext.getResources().getColor(R.color.one_key_grey));
        } else {
            gradientDrawable.setStroke(1, Color.parseColor(themeData.themeColor));
        }
        BitmapDrawable bitmapDrawable1 = new BitmapDrawable(bitmapVoice);
        BitmapDrawable bitmapDrawable2 = new BitmapDrawable(bitmapVideo);

        // Row-to-index mapping. With topArticleNum 0 and a strip, row 0 is the strip and row n > 0
        // reads index n - 1. With top articles and a strip, row n ≥ 2 reads n - 2 + topArticleNum.
        // With top articles and no strip, row n reads n - 1 + topArticleNum. Example:
        // topArticleNum 2 and no strip, row 1 reads index 0 + 2 = 2. The strip offsets only apply
        // once isShowSubColumn has been set by getHeaderType.
        int newPosition = position;
        if (topArticleNum > 0 && isShowSubColumn) {
            if (newsSubColumnsList != null && newsSubColumnsList.size() > 0 && position >= 2) {
                newPosition = position - 2;
            }
        }
        if (topArticleNum == 0 && isShowSubColumn) {
            if (newsSubColumnsList != null && newsSubColumnsList.size() > 0 && position > 0) {
                newPosition = position - 1;
            }
        }
        if (newsSubColumnsList == null || newsSubColumnsList.size() <= 0) {
            if (topArticleNum != 0 && topArticleNum > 0) {
                newPosition = newPosition - 1;
            }
        }
        newPosition = newPosition + topArticleNum;
        HashMap<String, String> data = null;
        // An index past the end leaves data null, and then every extracted field below stays null.
        if (dataList.size() > newPosition) {
            data = dataList.get(newPosition);
        }

        if (data != null) {
            youJieUrl = data.get("fileID");
            mMyTitle = data.get("title");
            tags = data.get("tag");
            // Tags longer than six characters are cut to their first six, e.g. "ABCDEFGH" becomes
            // "ABCDEF".
            if (tags != null && tags.length() > 6) {
                tags = tags.substring(0, 6);
            }
            // Both publish times are turned into relative text by DateUtils; empty or missing
            // values are left as they are and count as blank below.
            publishtime = data.get("publishTime");
            if (publishtime != null && !publishtime.equals("")) {
                publishtime = DateUtils.transRelativeTime(publishtime);
            }

            realPublishTime = data.get("realPublishTime");
            if (realPublishTime != null && !realPublishTime.equals("")) {
                realPublishTime = DateUtils.transRelativeTime(realPublishTime);
            }
            if (data.containsKey("isCopyright")) {
                newsCopyRight = data.get("isCopyright");
            }

            pic1 = data.get("pic1");
            pic2 = data.get("pic2");
            pic3 = data.get("pic3");

            imgUrl = data.get("imgUrl");
            articleType = data.get("articleType");

            // Counts above 10000 are shown in units of ten thousand, rounded half-up to one
            // decimal and followed by "万": 12345 gives 1.2345, shown as "1.2万". Counts up to
            // 10000, exactly 10000 included, are shown as stored. Live rows ("6") take the
            // people_join suffix and others people_read. A countClick that is not an integer makes
            // parseInt throw out of this bind.
            if (!StringUtils.isBlank(data.get("countClick"))) {
                int countClick = Integer.parseInt(data.get("countClick").toString());
                if (countClick > 10000) {
                    if ("6".equals(articleType)) {
                        readcount = new BigDecimal((countClick * 0.0001)).setScale(1, BigDecimal.ROUND_HALF_UP) + "万" +
                                ReaderApplication.getInstace().getResources().getString(R.string.people_join);
                    } else {
                        readcount = new BigDecimal((countClick * 0.0001)).setScale(1, BigDecimal.ROUND_HALF_UP) + "万" +
                                ReaderApplication.getInstace().getResources().getString(R.string.people_read);
                    }
                } else {
                    if ("6".equals(articleType)) {
                        readcount = data.get("countClick") + ReaderApplication.getInstace().getResources().getString(R.string.people_join);
                    } else {
                        readcount = data.get("countClick") + ReaderApplication.getInstace().getResources().getString(R.string.people_read);
                    }
                }
            }
        }

        // Small-row types go through a nested switch on the same viewType; the strip and the large
        // types have their own outer cases below.
        switch (viewType) {
            case TYPES_7:
            case TYPES_8:
            case TYPES_0:
            case TYPES_1:
            case TYPES_2:
            case TYPES_3:
            case TYPES_4:
            case TYPES_6:
                switch (viewType) {
                    // Activity, vote and ask cards. data is used here without a null check, so
                    // this case relies on getHeaderType having found an entry for the same row.
                    case TYPES_7: {
                        Loger.i(TAG, "SubDetailAdapter-TYPES_7-title" + mMyTitle);
                        Loger.i(TAG, "SubDetailAdapter-TYPES_7-viewHolderBigActive:" + data.toString());
                        final ViewHolderBig viewHolderBigActive = (ViewHolderBig) holder;
                        viewHolderBigActive.layNewsBigTitle.setVisibility(View.GONE);
                        viewHolderBigActive.tvNewsItemTitle.setText(StringUtils.formatString(mMyTitle));
                        viewHolderBigActive.tvReadCount.setVisibility(isShowReadCount ? View.VISIBLE : View.GONE);
                        viewHolderBigActive.tvReadCount.setText(readcount);

                        // These locals shadow the key fields of the same names: this.activeEndTime
                        // and the rest are the map keys, the locals hold the values found under
                        // them.
                        String activeEndTime = data.get(this.activeEndTime);
                        String activeStartTime = data.get(this.activeStartTime);
                        String voteStartTime = data.get(this.voteStartTime);
                        String voteEndTime = data.get(this.voteEndTime);
                        String askStartTime = data.get(this.askStartTime);
                        String askEndTime = data.get(this.askEndTime);

                        String type;
                        HashMap<String, String> hashMapActive;
                        // The first of the activity, vote and ask start times that is present and
                        // is not the literal "null" decides the card kind. Its showTime then
                        // replaces both local times, so the labels below print the countdown from
                        // getLivingStatus rather than raw dates; for an ended event showTime is
                        // absent and both become null.
                        if (activeStartTime != null && !"null".equalsIgnoreCase(activeStartTime) && activeStartTime.length() > 0) {
                            type = "active";
                            hashMapActive = getLivingStatus(data, type);
                            activeEndTime = activeStartTime = hashMapActive.get("showTime");
                        } else if (voteStartTime != null && !"null".equalsIgnoreCase(voteStartTime) && voteStartTime.length() > 0) {
                            type = "vote";
                            hashMapActive = getLivingStatus(data, type);
                            activeEndTime = activeStartTime = hashMapActive.get("showTime");
                        } else if (askStartTime != null && !"null".equalsIgnoreCase(askStartTime) && askStartTime.length() > 0) {
                            type = "ask";
                            hashMapActive = getLivingStatus(data, type);
                            activeEndTime = activeStartTime = hashMapActive.get("showTime");
                        } else {
                            type = "";
                            hashMapActive = null;
                        }

                        viewHolderBigActive.tvNewsItemType.setVisibility(View.VISIBLE);

                        // Status "0" (not started) shows the countdown with special_start, "1"
                        // (running) shows it with special_end and uses its own label for ask, and
                        // "2" (ended) shows a replay label for the card kind. A blank status,
                        // which getLivingStatus gives for missing or unparseable times or when the
                        // current minute equals the start or end, skips this block and leaves the
                        // label text as it was.
                        if (hashMapActive != null && !StringUtils.isBlank(hashMapActive.get("livingStatus"))) {
                            if ("0".equals(hashMapActive.get("livingStatus"))) {//未开始
                                viewHolderBigActive.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_wait_start));
                                if (themeData.themeGray == 1) {
                                    viewHolderBigActive.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                                    viewHolderBigActive.tvNewsItemType.setBackgroundDrawable(gradientDrawable);
                                } else if (themeData.themeGray == 0) {
                                    viewHolderBigActive.tvNewsItemType.setTextColor(Color.parseColor(themeData.themeColor));
                                    viewHolderBigActive.tvNewsItemType.setBackgroundDrawable(gradientDrawable);
                                } else {
                                    viewHolderBigActive.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.sub_item_text_ks));
                                    viewHolderBigActive.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_pre_start);
                                }
                                if (!StringUtils.isBlank(activeEndTime)) {
                                    viewHolderBigActive.tvNewsItemPublishTime.setVisibility(View.VISIBLE);
                                    viewHolderBigActive.tvNewsItemPublishTime.setText(activeStartTime + ReaderApplication.getInstace().getResources().getString(R.string.special_start));
                                }
                            } else if ("1".equals(hashMapActive.get("livingStatus"))) {
                                viewHolderBigActive.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_starting));
                                if (themeData.themeGray == 1) {
                                    viewHolderBigActive.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                                    viewHolderBigActive.tvNewsItemType.setBackgroundDrawable(gradientDrawable);
                                } else if (themeData.themeGray == 0) {
                                    viewHolderBigActive.tvNewsItemType.setTextColor(Color.parseColor(themeData.themeColor));
                                    viewHolderBigActive.tvNewsItemType.setBackgroundDrawable(gradientDrawable);
                                } else {
                                    viewHolderBigActive.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.sub_item_text_jx));
                                    viewHolderBigActive.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_starting);
                                }
                                if (!StringUtils.isBlank(activeEndTime)) {
                                    viewHolderBigActive.tvNewsItemPublishTime.setVisibility(View.VISIBLE);
                                    viewHolderBigActive.tvNewsItemPublishTime.setText(activeEndTime + ReaderApplication.getInstace().getResources().getString(R.string.special_end));
                                }
                                if ("ask".equalsIgnoreCase(type)) {
                                    viewHolderBigActive.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_starting_ask));
                                }
                            } else if (hashMapActive.get("livingStatus").equals("2")) {//已结束
                                if ("active".equalsIgnoreCase(type)) {
                                    viewHolderBigActive.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_active_back));
                                } else if ("vote".equalsIgnoreCase(type)) {
                                    viewHolderBigActive.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_vote_back));
                                } else if ("ask".equalsIgnoreCase(type)) {
                                    viewHolderBigActive.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_ask_back));
                                }

                                if (themeData.themeGray == 1) {
                                    viewHolderBigActive.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                                    viewHolderBigActive.tvNewsItemType.setBackgroundDrawable(gradientDrawable);
                                } else if (themeData.themeGray == 0) {
                                    viewHolderBigActive.tvNewsItemType.setTextColor(Color.parseColor(themeData.themeColor));
                                    viewHolderBigActive.tvNewsItemType.setBackgroundDrawable(gradientDrawable);
                                } else {
                                    viewHolderBigActive.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_ending);
                                    viewHolderBigActive.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.text_color_999));
                                }
                                if (!StringUtils.isBlank(activeEndTime)) {
                                    viewHolderBigActive.tvNewsItemPublishTime.setVisibility(View.VISIBLE);
                                    viewHolderBigActive.tvNewsItemPublishTime.setText(activeEndTime + ReaderApplication.getInstace().getResources().getString(R.string.special_end));
                                }
                                // The time line is made visible and then hidden again, so an ended
                                // event shows no time.
                                viewHolderBigActive.tvNewsItemPublishTime.setVisibility(View.GONE);
                            } else if ("active".equalsIgnoreCase(type)) {
                                viewHolderBigActive.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_active));
                            } else if ("vote".equalsIgnoreCase(type)) {
                                viewHolderBigActive.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_vote));
                            } else if ("ask".equalsIgnoreCase(type)) {
                                viewHolderBigActive.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_ask));
                            }
                        }

                        if (!StringUtils.isBlank(tags)) {
                            viewHolderBigActive.tvNewsItemTag.setVisibility(View.VISIBLE);
                            viewHolderBigActive.tvNewsItemTag.setText(tags);
                        } else {
                            viewHolderBigActive.tvNewsItemTag.setVisibility(View.GONE);
                        }

                        viewHolderBigActive.tvNewsItemCopyright.setVisibility(View.GONE);
                        if (!StringUtils.isBlank(newsCopyRight) && newsCopyRight.equals("1")) {
                            showAndSetCopyrightView(viewHolderBigActive.tvNewsItemCopyright);
                        }
                        // With a cover image, isBigMode 1 turns the card from 3:1 (sizeScale 3, a
                        // 720x240 request, drawable31) into 16:9 (sizeScale 5, 720x405,
                        // drawable169); any other isBigMode, including one left by an earlier row,
                        // keeps 3:1. GIF covers get the same resize without the webp step.
                        if (!StringUtils.isBlank(pic1)) {
                            viewHolderBigActive.imgNewsItemBigImageRou.setVisibility(View.VISIBLE);
                            if (!StringUtils.isBlank(MapUtils.getString(data, "bigPic"))) {
                                isBigMode = Integer.parseInt(MapUtils.getString(data, "bigPic"));
                            }
                            int sizeScale = 3;//代表3-1
                            if (isBigMode == 1) {
                                sizeScale = 5;//代表16-9
                            }
                            Loger.i(TAG, "SubDetailAdapter,TYPES_7_BIG-no-gif-isBigMode:" + isBigMode + ",sizeScale:" + sizeScale);
                            viewHolderBigActive.rflNewsItemBigImage.setRatioCusCode(AdUtils.getInstance().getIntAdSizeScale(sizeScale));
                            placeHolderUrl = pic1 + (pic1 != null && (pic1.endsWith(".gif") || pic1.endsWith(".GIF")) ?
                                    (sizeScale == 3 ? "?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0" :
                                            "?x-oss-process=image/resize,m_fill,w_720,h_405,limit_0/auto-orient,0")
                                    :
                                    (sizeScale == 3 ? "?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0/format,webp" :
                                            "?x-oss-process=image/resize,m_fill,w_720,h_405,limit_0/auto-orient,0/format,webp"));
                            Glide.with(mContext).load(placeHolderUrl)
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .placeholder(sizeScale == 3 ? drawable31 : drawable169)
                                    .error(sizeScale == 3 ? drawable31 : drawable169)
                                    .into(viewHolderBigActive.imgNewsItemBigImageRou);
                            if (themeData.themeGray == 1) {
                                ColorFilterUtils.setImageView2Gray(viewHolderBigActive.imgNewsItemBigImageRou);
                            }
                        } else {
                            // Without a cover image, isBigMode 0 or 2 gives the 3:1 placeholder
                            // and 1 the 16:9 one; any other value leaves sizeScale 0, which still
                            // shows drawable169, since only 3 selects drawable31.
                            if (!StringUtils.isBlank(MapUtils.getString(data, "bigPic"))) {
                                isBigMode = Integer.parseInt(MapUtils.getString(data, "bigPic"));
                            }
                            int sizeScale = 0;
                            if (isBigMode == 2 || isBigMode == 0) {
                                sizeScale = 3;//代表3-1
                            } else if (isBigMode == 1) {
                                sizeScale = 5;
                            }
                            viewHolderBigActive.rflNewsItemBigImage.setRatioCusCode(AdUtils.getInstance().getIntAdSizeScale(sizeScale));
                            //默认显示
                            viewHolderBigActive.imgNewsItemBigImageRou.setVisibility(View.VISIBLE);
                            viewHolderBigActive.imgNewsItemBigImageRou.setImageDrawable(sizeScale == 3 ? drawable31 : drawable169);
                            viewHolderBigActive.imgNewsItemBigImageRou.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            viewHolderBigActive.imgNewsItemBigImageRou.setAdjustViewBounds(true);
                        }
                        // articleType "2" shows the tag icon. A non-empty 音频文件 value also shows
                        // it, with the voice icon; otherwise the video icon becomes its background
                        // while its visibility stays as articleType decided.
                        if (articleType != null && articleType.equals("2")) {
                            viewHolderBigActive.imgNewsItemTag.setVisibility(View.VISIBLE);
                        } else {
                            viewHolderBigActive.imgNewsItemTag.setVisibility(View.GONE);
                        }

                        String voiceUrl = data.get("音频文件");
                        if (voiceUrl != null && voiceUrl.length() > 0) {
                            viewHolderBigActive.imgNewsItemTag.setVisibility(View.VISIBLE);
                            viewHolderBigActive.imgNewsItemTag.setBackgroundDrawable(bitmapDrawable1);
                        } else {
                            viewHolderBigActive.imgNewsItemTag.setBackgroundDrawable(bitmapDrawable2);
                        }

                        viewHolderBigActive.tvNewsItemLivingTime.setVisibility(View.GONE);
                        viewHolderBigActive.tvNewsItemType.setVisibility(View.VISIBLE);

                        // Titles of entries that ReadStatusHelper records as read by fileID are
                        // drawn dark grey; all others get the normal list colour, so a recycled
                        // holder never keeps the previous row's colour.
                        if (ReadStatusHelper.isRead(mContext, MapUtils.getInteger(data, "fileID"))) {
                            viewHolderBigActive.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                        } else {
                            viewHolderBigActive.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                        }

                        // Taps inside the content layout open the article through
                        // SubItemOnClickListener with this row's dataList index; taps elsewhere on
                        // the root reach OnItemClickListerner with the adapter position.
                        viewHolderBigActive.layNewsItemBigLay.setOnClickListener(new SubItemOnClickListener(viewHolderBigActive.tvNewsItemTitle, dataList.get(newPosition), newPosition));
                        viewHolderBigActive.tvNewsItemTag.setTextColor(mContext.getResources().getColor(R.color.sub_item_tag));
                        break;
                    }

                    case TYPES_0:
                    case TYPES_2:
                    case TYPES_3:
                    case TYPES_4:
                    case TYPES_6:
                        // Plain rows use one holder with two inner layouts: the three-image layout
                        // when articleType is "0" and pic1, pic2 and pic3 are all non-blank,
                        // otherwise the single-image layout. Both layouts are switched on every
                        // bind because a recycled holder may have shown the other one.
                        final ViewHolderNomal viewHolderNomal = (ViewHolderNomal) holder;
                        viewHolderNomal.ll_videoplayer.setVisibility(View.GONE);

                        viewHolderNomal.layNewsNomalTitle.setVisibility(View.GONE);
                        viewHolderNomal.saImgNewsImageRou1.setVisibility(View.VISIBLE);
                        viewHolderNomal.saImgNewsImageRou2.setVisibility(View.VISIBLE);
                        viewHolderNomal.saImgNewsImageRou3.setVisibility(View.VISIBLE);
                        TextView titleView;
                        if (articleType != null && articleType.equals("0") && !StringUtils.isBlank(pic1) && !StringUtils.isBlank(pic2) && !StringUtils.isBlank(pic3)) {
                            viewHolderNomal.includeNewsListItemIncludeNomal.setVisibility(View.GONE);
                            viewHolderNomal.includeNewsListItemIncludeNomalThreeImages.setVisibility(View.VISIBLE);
                            // isShowArticleDefaultImage "1" loads the picture or hides the view
                            // when there is none, "2" loads it or shows drawableThree instead, and
                            // any other value hides the image.
                            if ("1".equals(isShowArticleDefaultImage)) {
                                viewHolderNomal.saImgNewsImageRou1.setVisibility(View.VISIBLE);
                                if (!StringUtils.isBlank(pic1)) {
                                    placeHolderUrl = pic1 + (pic1 != null && (pic1.endsWith(".gif") || pic1.endsWith(".GIF")) ? threeImageShowNormalRatioGif : threeImageShowNormalRatio);
                                    Glide.with(mContext).load(placeHolderUrl)
                                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                            .placeholder(drawableThree)
                                            .into(viewHolderNomal.saImgNewsImageRou1);
                                    if (themeData.themeGray == 1) {
                                        ColorFilterUtils.setImageView2Gray(viewHolderNomal.saImgNewsImageRou1);
                                    }
                                } else {
                                    viewHolderNomal.saImgNewsImageRou1.setVisibility(View.GONE);
                                }
                            } else if ("2".equals(isShowArticleDefaultImage)) {
                                viewHolderNomal.saImgNewsImageRou1.setVisibility(View.VISIBLE);
                                if (!StringUtils.isBlank(pic1)) {
                                    placeHolderUrl = pic1 + (pic1 != null && (pic1.endsWith(".gif") || pic1.endsWith(".GIF")) ? threeImageShowNormalRatioGif : threeImageShowNormalRatio);

                                    Glide.with(mContext).load(placeHolderUrl)
                                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                            .placeholder(drawableThree)
                                            .into(viewHolderNomal.saImgNewsImageRou1);
                                    if (themeData.themeGray == 1) {
                                        ColorFilterUtils.setImageView2Gray(viewHolderNomal.saImgNewsImageRou1);
                                    }
                                } else {
                                    viewHolderNomal.saImgNewsImageRou1.setImageDrawable(drawableThree);
                                    viewHolderNomal.saImgNewsImageRou1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    viewHolderNomal.saImgNewsImageRou1.setAdjustViewBounds(true);
                                }
                            } else {
                                viewHolderNomal.saImgNewsImageRou1.setVisibility(View.GONE);
                            }
                            // Every image gets the width and height from the constructor; the
                            // first two carry a 6dp right margin and the third none, so the two
                            // gaps take 12dp of the 28dp held back from the screen width before
                            // dividing by three.
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(listThreeImageWithPx, listThreeImageHeightPx);
                            layoutParams.rightMargin = DisplayUtil.dip2px(mContext, 6);
                            viewHolderNomal.saImgNewsImageRou1.setLayoutParams(layoutParams);

                            //第二张图片
                            if ("1".equals(isShowArticleDefaultImage)) {
                                if (!StringUtils.isBlank(pic2)) {
                                    viewHolderNomal.saImgNewsImageRou2.setVisibility(View.VISIBLE);
                                    placeHolderUrl = pic2 + (pic2 != null && (pic2.endsWith(".gif") || pic2.endsWith(".GIF")) ? threeImageShowNormalRatioGif : threeImageShowNormalRatio);

                                    Glide.with(mContext).load(placeHolderUrl)
                                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                            .placeholder(drawableThree)
                                            .into(viewHolderNomal.saImgNewsImageRou2);
                                    if (themeData.themeGray == 1) {
                                        ColorFilterUtils.setImageView2Gray(viewHolderNomal.saImgNewsImageRou2);
                                    }
                                } else {
                                    viewHolderNomal.saImgNewsImageRou2.setVisibility(View.GONE);
                                }
                            } else if ("2".equals(isShowArticleDefaultImage)) {
                                viewHolderNomal.saImgNewsImageRou2.setVisibility(View.VISIBLE);
                                if (!StringUtils.isBlank(pic2)) {
                                    viewHolderNomal.saImgNewsImageRou2.setVisibility(View.VISIBLE);
                                    placeHolderUrl = pic2 + (pic2 != null && (pic2.endsWith(".gif") || pic2.endsWith(".GIF")) ? threeImageShowNormalRatioGif : threeImageShowNormalRatio);

                                    Glide.with(mContext).load(placeHolderUrl)
                                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                            .placeholder(drawableThree)
                                            .into(viewHolderNomal.saImgNewsImageRou2);
                                    if (themeData.themeGray == 1) {
                                        ColorFilterUtils.setImageView2Gray(viewHolderNomal.saImgNewsImageRou2);
                                    }
                                } else {
                                    viewHolderNomal.saImgNewsImageRou2.setImageDrawable(drawableThree);
                                    viewHolderNomal.saImgNewsImageRou2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    viewHolderNomal.saImgNewsImageRou2.setAdjustViewBounds(true);
                                }

                            } else {
                                viewHolderNomal.saImgNewsImageRou2.setVisibility(View.GONE);
                            }

                            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(listThreeImageWithPx, listThreeImageHeightPx);
                            layoutParams2.rightMargin = DisplayUtil.dip2px(mContext, 6);
                            viewHolderNomal.saImgNewsImageRou2.setLayoutParams(layoutParams2);
                            //第三张图片
                            if ("1".equals(isShowArticleDefaultImage)) {
                                if (!StringUtils.isBlank(pic3)) {
                                    viewHolderNomal.saImgNewsImageRou3.setVisibility(View.VISIBLE);
                                    placeHolderUrl = pic3 + (pic3 != null && (pic3.endsWith(".gif") || pic3.endsWith(".GIF")) ? threeImageShowNormalRatioGif : threeImageShowNormalRatio);

                                    Glide.with(mContext).load(placeHolderUrl)
                                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                            .placeholder(drawableThree)
                                            .into(viewHolderNomal.saImgNewsImageRou3);
                                    if (themeData.themeGray == 1) {
                                        ColorFilterUtils.setImageView2Gray(viewHolderNomal.saImgNewsImageRou3);
                                    }
                                } else {
                                    viewHolderNomal.saImgNewsImageRou3.setVisibility(View.GONE);
                                }
                            } else if ("2".equals(isShowArticleDefaultImage)) {
                                viewHolderNomal.saImgNewsImageRou3.setVisibility(View.VISIBLE);
                                if (!StringUtils.isBlank(pic3)) {
                                    viewHolderNomal.saImgNewsImageRou3.setVisibility(View.VISIBLE);
                                    placeHolderUrl = pic3 + (pic3 != null && (pic3.endsWith(".gif") || pic3.endsWith(".GIF")) ? threeImageShowNormalRatioGif : threeImageShowNormalRatio);

                                    Glide.with(mContext).load(placeHolderUrl)
                                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                            .placeholder(drawableThree)
                                            .into(viewHolderNomal.saImgNewsImageRou3);
                                    if (themeData.themeGray == 1) {
                                        ColorFilterUtils.setImageView2Gray(viewHolderNomal.saImgNewsImageRou3);
                                    }
                                } else {
                                    viewHolderNomal.saImgNewsImageRou3.setImageDrawable(drawableThree);
                                    viewHolderNomal.saImgNewsImageRou3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    viewHolderNomal.saImgNewsImageRou3.setAdjustViewBounds(true);
                                }

                            } else {
                                viewHolderNomal.saImgNewsImageRou3.setVisibility(View.GONE);
                            }
                            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(listThreeImageWithPx, listThreeImageHeightPx);
                            viewHolderNomal.saImgNewsImageRou3.setLayoutParams(layoutParams3);


                            viewHolderNomal.tvNewsItemTitle1.setText(StringUtils.formatString(mMyTitle));
                            titleView = viewHolderNomal.tvNewsItemTitle1;

                            viewHolderNomal.tvNewsItemCopyright1.setVisibility(View.GONE);
                            if (!StringUtils.isBlank(newsCopyRight) && newsCopyRight.equals("1")) {
                                showAndSetCopyrightView(viewHolderNomal.tvNewsItemCopyright1);
                            }
                            // Live rows ("6") obey the live read-count switch and all other rows
                            // the general one.
                            if (articleType != null && articleType.equals("6")) {
                                viewHolderNomal.tvReadCount1.setVisibility(isShowLiveReadCount ? View.VISIBLE : View.GONE);
                            } else {
                                viewHolderNomal.tvReadCount1.setVisibility(isShowReadCount ? View.VISIBLE : View.GONE);
                            }

                            viewHolderNomal.tvReadCount1.setText(readcount);
                            // The publish time is only written when present and allowed; otherwise
                            // the text is cleared, so a recycled holder shows no stale time.
                            if (!StringUtils.isBlank(publishtime) && isShowPublishTime) {
                                viewHolderNomal.tvNewsItemPublishTime1.setText(publishtime);
                            } else {
                                viewHolderNomal.tvNewsItemPublishTime1.setText("");
                            }

                            if (!StringUtils.isBlank(tags)) {
                                viewHolderNomal.tvNewsItemTag1.setVisibility(View.VISIBLE);
                                viewHolderNomal.tvNewsItemTag1.setText(tags);
                            } else {
                                viewHolderNomal.tvNewsItemTag1.setVisibility(View.GONE);
                            }

                            if (articleType != null && articleType.equals("2")) {
                                viewHolderNomal.imgNewsItemTag1.setVisibility(View.VISIBLE);
                            } else {
                                viewHolderNomal.imgNewsItemTag1.setVisibility(View.GONE);
                            }

                            // Only the last three characters are checked, case-insensitively: a
                            // value ending "a.MP3" shows the voice icon and one ending "a.m4a"
                            // hides the tag. A value of three characters or fewer, or no value,
                            // just sets the video icon as background and leaves visibility to the
                            // articleType check.
                            String voiceUrl = data.get("音频文件");
                            if (voiceUrl != null && voiceUrl.length() > 3) {
                                String subfix = voiceUrl.substring(voiceUrl.length() - 3, voiceUrl.length());
                                Loger.e("subfix", subfix);
                                if (subfix != null && subfix.equalsIgnoreCase("mp3")) {
                                    viewHolderNomal.imgNewsItemTag1.setVisibility(View.VISIBLE);
                                    viewHolderNomal.imgNewsItemTag1.setBackgroundDrawable(bitmapDrawable1);
                                } else {
                                    viewHolderNomal.imgNewsItemTag1.setVisibility(View.GONE);
                                }
                            } else {
                                viewHolderNomal.imgNewsItemTag1.setBackgroundDrawable(bitmapDrawable2);
                            }

                            viewHolderNomal.tvNewsItemPublishTime1.setVisibility(isShowPublishTime ? View.VISIBLE : View.GONE);
                            if (ReadStatusHelper.isRead(mContext, MapUtils.getInteger(data, "fileID"))) {
                                viewHolderNomal.tvNewsItemTitle1.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                            } else {
                                viewHolderNomal.tvNewsItemTitle1.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                            }

                            if (!StringUtils.isBlank(articleType) && articleType.equals("3")) {
                                if (ReadStatusHelper.isRead(mContext, MapUtils.getInteger(data, "fileID"))) {
                                    viewHolderNomal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                                } else {
                                    viewHolderNomal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                                }
                            }
                        } else {
                            // Exactly one of the left and right frames is shown, chosen by
                            // newListImageIsLeft, and all image work below goes to the view in
                            // that frame. With mode "1" and no pic1 the chosen frame itself is
                            // hidden as well.
                            viewHolderNomal.includeNewsListItemIncludeNomal.setVisibility(View.VISIBLE);
                            viewHolderNomal.includeNewsListItemIncludeNomalThreeImages.setVisibility(View.GONE);
                            viewHolderNomal.flNewsListNomalLeftImage.setVisibility(newListImageIsLeft ? View.VISIBLE : View.GONE);
                            viewHolderNomal.flNewsListNomalRightImage.setVisibility(newListImageIsLeft ? View.GONE : View.VISIBLE);
                            viewHolderNomal.saImgNewsImageRou.setVisibility(newListImageIsLeft ? View.VISIBLE : View.GONE);
                            viewHolderNomal.saImgNewsImageRightRou.setVisibility(newListImageIsLeft ? View.GONE : View.VISIBLE);
                            if ("1".equals(isShowArticleDefaultImage)) {
                                if (!StringUtils.isBlank(pic1)) {
                                    (newListImageIsLeft ? viewHolderNomal.saImgNewsImageRou : viewHolderNomal.saImgNewsImageRightRou).setVisibility(View.VISIBLE);
                                    placeHolderUrl = pic1 + (pic1 != null && (pic1.endsWith(".gif") || pic1.endsWith(".GIF")) ? leftImageShowNormalRatioGif : leftImageShowNormalRatio);
                                    Glide.with(mContext).load(placeHolderUrl).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawableLeft).into(newListImageIsLeft ? viewHolderNomal.saImgNewsImageRou : viewHolderNomal.saImgNewsImageRightRou);
                                    if (themeData.themeGray == 1) {
                                        ColorFilterUtils.setImageView2Gray(newListImageIsLeft ? viewHolderNomal.saImgNewsImageRou : viewHolderNomal.saImgNewsImageRightRou);
                                    }
                                } else {
                                    (newListImageIsLeft ? viewHolderNomal.saImgNewsImageRou : viewHolderNomal.saImgNewsImageRightRou).setVisibility(View.GONE);
                                    (newListImageIsLeft ? viewHolderNomal.flNewsListNomalLeftImage : viewHolderNomal.flNewsListNomalRightImage).setVisibility(View.GONE);

                                }

                            } else if ("2".equals(isShowArticleDefaultImage)) {
                                (newListImageIsLeft ? viewHolderNomal.saImgNewsImageRou : viewHolderNomal.saImgNewsImageRightRou).setVisibility(View.VISIBLE);
                                if (!StringUtils.isBlank(pic1)) {
                                    (newListImageIsLeft ? viewHolderNomal.saImgNewsImageRou : viewHolderNomal.saImgNewsImageRightRou).setVisibility(View.VISIBLE);
                                    placeHolderUrl = pic1 + (pic1 != null && (pic1.endsWith(".gif") || pic1.endsWith(".GIF")) ? leftImageShowNormalRatioGif : leftImageShowNormalRatio);
                                    Glide.with(mContext).load(placeHolderUrl).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawableLeft).into(newListImageIsLeft ? viewHolderNomal.saImgNewsImageRou : viewHolderNomal.saImgNewsImageRightRou);
                                    if (themeData.themeGray == 1) {
                                        ColorFilterUtils.setImageView2Gray(newListImageIsLeft ? viewHolderNomal.saImgNewsImageRou : viewHolderNomal.saImgNewsImageRightRou);
                                    }
                                } else {
                                    (newListImageIsLeft ? viewHolderNomal.saImgNewsImageRou : viewHolderNomal.saImgNewsImageRightRou).setImageResource(leftImageShowNormalDrawable);
                                    (newListImageIsLeft ? viewHolderNomal.saImgNewsImageRou : viewHolderNomal.saImgNewsImageRightRou).setScaleType(ImageView.ScaleType.CENTER_CROP);
                                }

                            } else {
                                (newListImageIsLeft ? viewHolderNomal.saImgNewsImageRou : viewHolderNomal.saImgNewsImageRightRou).setVisibility(View.GONE);
                            }
                            // titleView remembers which title belongs to the visible layout, so
                            // the click listener greys the right one on tap.
                            viewHolderNomal.tvNewsItemTitle.setText(StringUtils.formatString(mMyTitle));
                            titleView = viewHolderNomal.tvNewsItemTitle;

                            viewHolderNomal.tvNewsItemCopyright.setVisibility(View.GONE);
                            if (!StringUtils.isBlank(newsCopyRight) && newsCopyRight.equals("1")) {
                                showAndSetCopyrightView(viewHolderNomal.tvNewsItemCopyright);
                            }
                            if (articleType != null && articleType.equals("6")) {
                                viewHolderNomal.tvReadCount.setVisibility(isShowLiveReadCount ? View.VISIBLE : View.GONE);
                            } else {
                                viewHolderNomal.tvReadCount.setVisibility(isShowReadCount ? View.VISIBLE : View.GONE);
                            }

                            viewHolderNomal.tvReadCount.setText(readcount);

                            // equals is called on articleType directly here, so a row that reaches
                            // this line must carry an articleType, as getHeaderType's switch
                            // already needs. For special topics ("3") a non-blank realPublishTime
                            // takes priority over publishTime.
                            if (articleType.equals("3") && !StringUtils.isBlank(realPublishTime)) {
                                viewHolderNomal.tvNewsItemPublishTime.setText(realPublishTime);
                            } else if (!StringUtils.isBlank(publishtime)) {
                                viewHolderNomal.tvNewsItemPublishTime.setText(publishtime);
                            } else {
                                viewHolderNomal.tvNewsItemPublishTime.setText("");
                            }

                            viewHolderNomal.tvNewsItemPublishTime.setVisibility(isShowPublishTime ? View.VISIBLE : View.GONE);

                            if (!StringUtils.isBlank(tags)) {
                                viewHolderNomal.tvNewsItemTag.setVisibility(View.VISIBLE);
                                viewHolderNomal.tvNewsItemTag.setText(tags);
                            } else {
                                viewHolderNomal.tvNewsItemTag.setVisibility(View.GONE);
                            }

                            if (articleType != null && articleType.equals("2")) {
                                viewHolderNomal.imgNewsItemTag.setVisibility(View.VISIBLE);
                            } else {
                                viewHolderNomal.imgNewsItemTag.setVisibility(View.GONE);
                            }

                            String voiceUrl = data.get("音频文件");
                            if (voiceUrl != null && voiceUrl.length() > 3) {
                                String subfix = voiceUrl.substring(voiceUrl.length() - 3, voiceUrl.length());
                                Loger.e("subfix", subfix);
                                if (subfix != null && subfix.equalsIgnoreCase("mp3")) {
                                    viewHolderNomal.imgNewsItemTag.setVisibility(View.VISIBLE);
                                    viewHolderNomal.imgNewsItemTag.setBackgroundDrawable(bitmapDrawable1);
                                } else {
                                    viewHolderNomal.imgNewsItemTag.setVisibility(View.GONE);
                                }
                            } else {
                                viewHolderNomal.imgNewsItemTag.setBackgroundDrawable(bitmapDrawable2);
                            }

                            viewHolderNomal.tvNewsItemLivingTime.setVisibility(View.GONE);
                            // Special topics ("3") show the special_title label, styled for the
                            // current themeGray mode.
                            if (articleType != null && articleType.equals("3")) {
                                viewHolderNomal.tvNewsItemType.setVisibility(View.VISIBLE);
                                if (themeData.themeGray == 1) {
                                    viewHolderNomal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                                    viewHolderNomal.tvNewsItemType.setBackgroundDrawable(gradientDrawable);
                                } else if (themeData.themeGray == 0) {
                                    viewHolderNomal.tvNewsItemType.setTextColor(Color.parseColor(themeData.themeColor));
                                    viewHolderNomal.tvNewsItemType.setBackgroundDrawable(gradientDrawable);
                                } else {
                                    viewHolderNomal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.sub_zt_text_color));
                                    viewHolderNomal.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_zt);
                                }
                                viewHolderNomal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_title));

                            } else if (articleType != null && articleType.equals("6")) {
                                // Live rows ("6") replace the tag and publish time with a status
                                // label and a time line; getLivingStatus is called with "living",
                                // so it reads the live start and end keys.
                                HashMap<String, String> livingStatusMap = getLivingStatus(data, "living");
                                Loger.e("livingStatusMap", livingStatusMap.get("showTime") + " : " + mMyTitle + " : " + livingStatusMap.get("livingStatus"));
                                if (!StringUtils.isBlank(livingStatusMap.get("livingStatus"))) {
                                    viewHolderNomal.tvNewsItemLivingTime.setVisibility(View.VISIBLE);
                                    viewHolderNomal.tvNewsItemLivingTime.setText(livingStatusMap.get("showTime") + ReaderApplication.getInstace().getResources().getString(R.string.special_start));
                                    if (themeData.themeGray == 1) {
                                        viewHolderNomal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                                        viewHolderNomal.tvNewsItemType.setBackgroundDrawable(gradientDrawable);
                                    } else if (themeData.themeGray == 0) {
                                        viewHolderNomal.tvNewsItemType.setTextColor(Color.parseColor(themeData.themeColor));
                                        viewHolderNomal.tvNewsItemType.setBackgroundDrawable(gradientDrawable);
                                    } else {
                                        viewHolderNomal.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_bg_nomal);
                                        viewHolderNomal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.sub_lite_blue));
                                    }
                                    // -1 stands for no parseable status; with the outer blank
                                    // check passed it only arises from a non-numeric status, and
                                    // it leads to the plain special_living label below.
                                    int livingStatus = -1;
                                    if (!StringUtils.isBlank(livingStatusMap.get("livingStatus"))) {
                                        try {
                                            livingStatus = Integer.parseInt(livingStatusMap.get("livingStatus"));
                                        } catch (Exception e) {

                                        }
                                    }
                                    if (0 == livingStatus) {
                                        viewHolderNomal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.live_prepare));
                                        if (themeData.themeGray == 1) {
                                            viewHolderNomal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                                            viewHolderNomal.tvNewsItemType.setBackgroundDrawable(gradientDrawable);
                                        } else if (themeData.themeGray == 0) {
                                            viewHolderNomal.tvNewsItemType.setTextColor(Color.parseColor(themeData.themeColor));
                                            viewHolderNomal.tvNewsItemType.setBackgroundDrawable(gradientDrawable);
                                        } else {
                                            viewHolderNomal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.sub_item_text_ks));
                                            viewHolderNomal.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_pre_start);
                                        }
                                        // The reminder button lives next to whichever image side
                                        // is active, and it is shown only while
                                        // isShowLiveVideoType is 0.
                                        if (0 == isShowLiveVideoType) {
                                            (newListImageIsLeft ? viewHolderNomal.tvNewsLivingReminder : viewHolderNomal.tvNewsLivingReminderRight).setVisibility(View.VISIBLE);
                                        } else {
                                            (newListImageIsLeft ? viewHolderNomal.tvNewsLivingReminder : viewHolderNomal.tvNewsLivingReminderRight).setVisibility(View.GONE);
                                        }

                                        // The label says whether ReminderHelper already holds a
                                        // reminder for this fileID, and the listener toggles that
                                        // state. fileID must be numeric, since Integer.valueOf
                                        // throws otherwise.
                                        if (!ReminderHelper.checkReminder(mContext, Integer.valueOf(data.get("fileID")))) {
                                            (newListImageIsLeft ? viewHolderNomal.tvNewsLivingReminder : viewHolderNomal.tvNewsLivingReminderRight).setText(ReaderApplication.getInstace().getResources().getString(R.string.special_add_alert));
                                        } else {
                                            (newListImageIsLeft ? viewHolderNomal.tvNewsLivingReminder : viewHolderNomal.tvNewsLivingReminderRight).setText(ReaderApplication.getInstace().getResources().getString(R.string.special_alert_start));
                                        }
                                        (newListImageIsLeft ? viewHolderNomal.tvNewsLivingReminder : viewHolderNomal.tvNewsLivingReminderRight).setOnClickListener(new SubLivingReminderOnClickListener(newListImageIsLeft ? viewHolderNomal.tvNewsLivingReminder : viewHolderNomal.tvNewsLivingReminderRight, data));
                                    } else {
                                        // A running live event shows the countdown to its end; the
                                        // reminder button is hidden because the start has passed.
                                        if (1 == livingStatus) {
                                            (newListImageIsLeft ? viewHolderNomal.tvNewsLivingReminder : viewHolderNomal.tvNewsLivingReminderRight).setVisibility(View.GONE);
                                            viewHolderNomal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.live_going));
                                            if (themeData.themeGray == 1) {
                                                viewHolderNomal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                                                viewHolderNomal.tvNewsItemType.setBackgroundDrawable(gradientDrawable);
                                            } else if (themeData.themeGray == 0) {
                                                viewHolderNomal.tvNewsItemType.setTextColor(Color.parseColor(themeData.themeColor));
                                                viewHolderNomal.tvNewsItemType.setBackgroundDrawable(gradientDrawable);
                                            } else {
                                                viewHolderNomal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.sub_item_text_jx));
                                                viewHolderNomal.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_starting);
                                            }
                                            viewHolderNomal.tvNewsItemLivingTime.setVisibility(View.VISIBLE);
                                            viewHolderNomal.tvNewsItemLivingTime.setText(livingStatusMap.get("showTime") + ReaderApplication.getInstace().getResources().getString(R.string.special_end));
                                        } else {
                                            // An ended live event shows live_gone and no time
                                            // line; any other status code falls to the plain
                                            // special_living label.
                                            if (2 == livingStatus) {
                                                (newListImageIsLeft ? viewHolderNomal.tvNewsLivingReminder : viewHolderNomal.tvNewsLivingReminderRight).setVisibility(View.GONE);
                                                viewHolderNomal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.live_gone));
                                                if (themeData.themeGray == 1) {
                                                    viewHolderNomal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                                                    viewHolderNomal.tvNewsItemType.setBackgroundDrawable(gradientDrawable);
                                                } else if (themeData.themeGray == 0) {
                                                    viewHolderNomal.tvNewsItemType.setTextColor(Color.parseColor(themeData.themeColor));
                                                    viewHolderNomal.tvNewsItemType.setBackgroundDrawable(gradientDrawable);
                                                } else {
                                                    viewHolderNomal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.text_color_999));
                                                    viewHolderNomal.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_ending);
                                                }
                                                viewHolderNomal.tvNewsItemLivingTime.setVisibility(View.GONE);
                                            } else {
                                                (newListImageIsLeft ? viewHolderNomal.tvNewsLivingReminder : viewHolderNomal.tvNewsLivingReminderRight).setVisibility(View.GONE);
                                                viewHolderNomal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_living));
                                                if (themeData.themeGray == 1) {
                                                    viewHolderNomal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                                                    viewHolderNomal.tvNewsItemType.setBackgroundDrawable(gradientDrawable);
                                                } else if (themeData.themeGray == 0) {
                                                    viewHolderNomal.tvNewsItemType.setTextColor(Color.parseColor(themeData.themeColor));
                                                    viewHolderNomal.tvNewsItemType.setBackgroundDrawable(gradientDrawable);
                                                } else {
                                                    viewHolderNomal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.sub_lite_blue));
                                                    viewHolderNomal.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_bg_nomal);
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    (newListImageIsLeft ? viewHolderNomal.tvNewsLivingReminder : viewHolderNomal.tvNewsLivingReminderRight).setVisibility(View.GONE);
                                    viewHolderNomal.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_living));
                                    if (themeData.themeGray == 1) {
                                        viewHolderNomal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                                        viewHolderNomal.tvNewsItemType.setBackgroundDrawable(gradientDrawable);
                                    } else if (themeData.themeGray == 0) {
                                        viewHolderNomal.tvNewsItemType.setTextColor(Color.parseColor(themeData.themeColor));
                                        viewHolderNomal.tvNewsItemType.setBackgroundDrawable(gradientDrawable);
                                    } else {
                                        viewHolderNomal.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.sub_lite_blue));
                                        viewHolderNomal.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_bg_nomal);
                                    }
                                }

                                // Live rows always hide the tag and publish time and show the type
                                // label, whatever the status branch did above.
                                viewHolderNomal.tvNewsItemTag.setVisibility(View.GONE);
                                viewHolderNomal.tvNewsItemType.setVisibility(View.VISIBLE);
                                viewHolderNomal.tvNewsItemPublishTime.setVisibility(View.GONE);
                            } else {
                                viewHolderNomal.tvNewsItemType.setVisibility(View.GONE);
                            }
                            //已读
                            if (ReadStatusHelper.isRead(mContext, MapUtils.getInteger(data, "fileID"))) {
                                viewHolderNomal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                            } else {
                                viewHolderNomal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                            }

                            if (!StringUtils.isBlank(articleType) && articleType.equals("3")) {
                                if (ReadStatusHelper.isRead(mContext, MapUtils.getInteger(data, "fileID"))) {
                                    viewHolderNomal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                                } else {
                                    viewHolderNomal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                                }
                            }
                        }

                        // tvNewsItemTag and tvNewsItemTag1 belong to the two inner layouts; both
                        // get the tag colour because either may be the visible one.
                        viewHolderNomal.layNewsNomalContext.setOnClickListener(new SubItemOnClickListener(titleView, dataList.get(newPosition), newPosition));
                        viewHolderNomal.tvNewsItemTag.setTextColor(mContext.getResources().getColor(R.color.sub_item_tag));
                        viewHolderNomal.tvNewsItemTag1.setTextColor(mContext.getResources().getColor(R.color.sub_item_tag));

                        break;

                    // Image-set rows always show all three slots: a blank picture falls back to
                    // drawableThree, unlike the plain three-image layout, whose modes can hide
                    // slots. The read count uses the general switch only, since this type is
                    // returned only for articleType "1".
                    case TYPES_1: {
                        ViewHolderImageNomal viewHolderImageNomal = (ViewHolderImageNomal) holder;
                        viewHolderImageNomal.layNewsNomalTitle.setVisibility(View.GONE);
                        viewHolderImageNomal.tvNewsItemTitle.setText(StringUtils.formatString(mMyTitle));
                        viewHolderImageNomal.tvReadCount.setVisibility(isShowReadCount ? View.VISIBLE : View.GONE);
                        viewHolderImageNomal.tvReadCount.setText(readcount);
                        if (!StringUtils.isBlank(publishtime) && isShowPublishTime) {
                            viewHolderImageNomal.tvNewsItemPublishTime.setText(publishtime);
                        } else {
                            viewHolderImageNomal.tvNewsItemPublishTime.setText("");
                        }

                        if (!StringUtils.isBlank(tags)) {
                            viewHolderImageNomal.tvNewsItemTag.setVisibility(View.VISIBLE);
                            viewHolderImageNomal.tvNewsItemTag.setText(tags);
                        } else {
                            viewHolderImageNomal.tvNewsItemTag.setVisibility(View.GONE);
                        }

                        viewHolderImageNomal.saImgNewsImageRou1.setVisibility(View.VISIBLE);
                        if (!StringUtils.isBlank(pic1)) {
                            placeHolderUrl = pic1 + (pic1 != null && (pic1.endsWith(".gif") || pic1.endsWith(".GIF")) ? threeImageShowNormalRatioGif : threeImageShowNormalRatio);
                            Glide.with(mContext).load(placeHolderUrl)
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .placeholder(drawableThree)
                                    .into(viewHolderImageNomal.saImgNewsImageRou1);
                            if (themeData.themeGray == 1) {
                                ColorFilterUtils.setImageView2Gray(viewHolderImageNomal.saImgNewsImageRou1);
                            }
                        } else {
                            viewHolderImageNomal.saImgNewsImageRou1.setImageDrawable(drawableThree);
                            viewHolderImageNomal.saImgNewsImageRou1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            viewHolderImageNomal.saImgNewsImageRou1.setAdjustViewBounds(true);
                        }

                        //第二张图片
                        viewHolderImageNomal.saImgNewsImageRou2.setVisibility(View.VISIBLE);
                        if (!StringUtils.isBlank(pic2)) {
                            placeHolderUrl = pic2 + (pic2 != null && (pic2.endsWith(".gif") || pic2.endsWith(".GIF")) ? threeImageShowNormalRatioGif : threeImageShowNormalRatio);
                            Glide.with(mContext).load(placeHolderUrl)
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .placeholder(drawableThree)
                                    .into(viewHolderImageNomal.saImgNewsImageRou2);
                            if (themeData.themeGray == 1) {
                                ColorFilterUtils.setImageView2Gray(viewHolderImageNomal.saImgNewsImageRou2);
                            }
                        } else {
                            viewHolderImageNomal.saImgNewsImageRou2.setImageDrawable(drawableThree);
                            viewHolderImageNomal.saImgNewsImageRou2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            viewHolderImageNomal.saImgNewsImageRou2.setAdjustViewBounds(true);
                        }

                        //第三张图片
                        viewHolderImageNomal.saImgNewsImageRou3.setVisibility(View.VISIBLE);
                        if (!StringUtils.isBlank(pic3)) {
                            placeHolderUrl = pic3 + (pic3 != null && (pic3.endsWith(".gif") || pic3.endsWith(".GIF")) ? threeImageShowNormalRatioGif : threeImageShowNormalRatio);
                            Glide.with(mContext).load(placeHolderUrl)
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .placeholder(drawableThree)
                                    .into(viewHolderImageNomal.saImgNewsImageRou3);
                            if (themeData.themeGray == 1) {
                                ColorFilterUtils.setImageView2Gray(viewHolderImageNomal.saImgNewsImageRou3);
                            }
                        } else {
                            viewHolderImageNomal.saImgNewsImageRou3.setImageDrawable(drawableThree);
                            viewHolderImageNomal.saImgNewsImageRou3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            viewHolderImageNomal.saImgNewsImageRou3.setAdjustViewBounds(true);
                        }

                        // Same sizes and margins as the plain three-image layout, applied on every
                        // bind so a recycled holder keeps no earlier sizes.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(listThreeImageWithPx, listThreeImageHeightPx);
                        layoutParams.rightMargin = DisplayUtil.dip2px(mContext, 6);
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(listThreeImageWithPx, listThreeImageHeightPx);
                        layoutParams2.rightMargin = DisplayUtil.dip2px(mContext, 6);
                        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(listThreeImageWithPx, listThreeImageHeightPx);
                        viewHolderImageNomal.saImgNewsImageRou1.setLayoutParams(layoutParams);
                        viewHolderImageNomal.saImgNewsImageRou2.setLayoutParams(layoutParams2);
                        viewHolderImageNomal.saImgNewsImageRou3.setLayoutParams(layoutParams3);

                        //已读
                        if (ReadStatusHelper.isRead(mContext, MapUtils.getInteger(data, "fileID"))) {
                            viewHolderImageNomal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                        } else {
                            viewHolderImageNomal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                        }

                        // Only the content layout opens the article; taps elsewhere on the row go
                        // to OnItemClickListerner through the holder's root listener.
                        viewHolderImageNomal.layNewsNomalContext.setOnClickListener(new SubItemOnClickListener(viewHolderImageNomal.tvNewsItemTitle, dataList.get(newPosition), newPosition));
                        viewHolderImageNomal.tvNewsItemTag.setTextColor(mContext.getResources().getColor(R.color.sub_item_tag));

                        viewHolderImageNomal.tvNewsItemCopyright.setVisibility(View.GONE);
                        if (!StringUtils.isBlank(newsCopyRight) && newsCopyRight.equals("1")) {
                            showAndSetCopyrightView(viewHolderImageNomal.tvNewsItemCopyright);
                        }
                        break;
                    }

                    // Non-GIF ad images take their ratio from the row's sizeScale, which stays 3
                    // when absent or not an integer, and are requested at 720x240. GIF ads are
                    // loaded from their URL as given and keep whatever ratio the holder already
                    // had.
                    case TYPES_8:
                        ViewHolderAd viewHolderAd = (ViewHolderAd) holder;

                        viewHolderAd.tvNewsItemTitle.setText(StringUtils.formatString(mMyTitle));

                        viewHolderAd.vNewsItem.setVisibility(View.VISIBLE);


                        viewHolderAd.imgNewsItemImage.setVisibility(View.GONE);

                        viewHolderAd.imgNewsItemImageRou.setVisibility(View.VISIBLE);
                        if (!StringUtils.isBlank(imgUrl)) {
                            if (!(imgUrl.endsWith(".gif") || imgUrl.endsWith(".GIF"))) {
                                int sizeScale = 3;//代表3-1
                                if (null != data && !StringUtils.isBlank(MapUtils.getString(data, "sizeScale"))) {
                                    try {
                                        sizeScale = Integer.parseInt(data.get("sizeScale"));
                                    } catch (Exception e) {

                                    }

                                }
                                viewHolderAd.layoutAdRatio.setRatioCusCode(AdUtils.getInstance().getIntAdSizeScale(sizeScale));
                                imgUrl = imgUrl + (imgUrl != null && (imgUrl.endsWith(".gif") || imgUrl.endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0/format,webp");
                            }

                            Glide.with(mContext).load(imgUrl)
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .placeholder(drawable31)
                                    .into(viewHolderAd.imgNewsItemImageRou);
                            if (themeData.themeGray == 1) {
                                ColorFilterUtils.setImageView2Gray(viewHolderAd.imgNewsItemImageRou);
                            }

                        } else {
                            viewHolderAd.imgNewsItemImageRou.setImageDrawable(drawable31);
                            viewHolderAd.imgNewsItemImageRou.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            viewHolderAd.imgNewsItemImageRou.setAdjustViewBounds(true);

                        }
                        break;
                    default:
                        break;
                }

                break;

            // A new ViewPagerGridView is built on every bind, but it is added only while
            // layoutGallery has no children, so a holder keeps the grid from its first bind. The
            // grid receives showCols and 2; with no sub-columns the gallery is hidden instead.
            case TYPES_16:
                if (newsSubColumnsList != null && newsSubColumnsList.size() > 0) {
                    ViewPagerGridView viewPagerGridView = new ViewPagerGridView(mContext, newsSubColumnsList, showCols, 2);
                    final ViewHolderSubColumn viewHolderGallery = (ViewHolderSubColumn) holder;
                    if (viewHolderGallery.layoutGallery.getChildCount() < 1) {
                        viewHolderGallery.layoutGallery.addView(viewPagerGridView);
                    }
                } else {
                    ((ViewHolderSubColumn) holder).layoutGallery.setVisibility(View.GONE);
                }

                break;

            // Large-image rows. The small-window player applies only to video rows (TYPES_2_BIG)
            // while the bool resource isOpenSmallWindowsPlayer is true: bigPic "1" gives the
            // inline player, any other bigPic a centre play icon that acts like tapping the row.
            case TYPES_0_BIG:
            case TYPES_1_BIG:
            case TYPES_2_BIG:
            case TYPES_3_BIG:
            case TYPES_4_BIG:
            case TYPES_6_BIG:
            case TYPES_7_BIG:
                if(!"1".equals(MapUtils.getString(data, "bigPic"))  && viewType == TYPES_2_BIG &&  mContext.getResources().getBoolean(R.bool.isOpenSmallWindowsPlayer)){
                    final ViewHolderBig viewHolderBigVideo = (ViewHolderBig) holder;
                    // Both the icon and the cover call performClick on layNewsItemBigLay, which
                    // runs the SubItemOnClickListener set on it later in this same bind, before
                    // any tap can arrive.
                    viewHolderBigVideo.center_play_icon.setVisibility(View.VISIBLE);
                    viewHolderBigVideo.small_player_layout.setVisibility(View.GONE);
                    viewHolderBigVideo.center_play_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((ViewHolderBig)holder).layNewsItemBigLay.performClick();
                        }
                    });
                    viewHolderBigVideo.imgNewsItemBigImageRou.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((ViewHolderBig)holder).layNewsItemBigLay.performClick();
                        }
                    });




                }else if("1".equals(MapUtils.getString(data, "bigPic")) && viewType == TYPES_2_BIG &&  mContext.getResources().getBoolean(R.bool.isOpenSmallWindowsPlayer)){
                    final ViewHolderBig viewHolderBigVideo = (ViewHolderBig) holder;
                    viewHolderBigVideo.center_play_icon.setVisibility(View.GONE);
                    viewHolderBigVideo.small_player_layout.setVisibility(View.VISIBLE);
                    // videoTime is shown through DateUtils.formatTimeS only when it parses to a
                    // positive number; a blank or non-positive value hides the badge, and a
                    // non-numeric one makes Long.valueOf throw.
                    if( StringUtils.isBlank(dataList.get(newPosition).get("videoTime")) || Long.valueOf(dataList.get(newPosition).get("videoTime"))<=0){
                        viewHolderBigVideo.right_bottom_time.setVisibility(View.GONE);
                    }else{
                        viewHolderBigVideo.right_bottom_time.setVisibility(View.VISIBLE);
                        viewHolderBigVideo.right_bottom_time.setText(DateUtils.formatTimeS(Long.valueOf(dataList.get(newPosition).get("videoTime"))));
                    }

                    // The row's video URL, fileID and contentUrl are captured at bind time for the
                    // play handler; fileID must be numeric because Integer.valueOf throws
                    // otherwise.
                    final String videoUrl = dataList.get(newPosition).get("videoUrl");
                    final int fileID = Integer.valueOf(dataList.get(newPosition).get("fileID"));
                    final String contentUrl=dataList.get(newPosition).get("contentUrl");

                    // An empty listener makes the cover take taps without acting, so tapping the
                    // picture of an inline-player row does not open the article; only the play
                    // button starts playback.
                    viewHolderBigVideo.imgNewsItemBigImageRou.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    final int finalPosition = newPosition;
                    final  String finalTitle = mMyTitle;
                    viewHolderBigVideo.controller_stop_play2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Order matters: stopLastPlayer runs before initAliPlayer because it
                            // destroys whatever ali_player and lastPlayerViewHolder still point
                            // to, and initAliPlayer then replaces both. A logged-in user tapping
                            // an unread article first commits behaviour "5" through
                            // JifenBehaviorService.
                            curPlayingIndex = finalPosition;
                            if (ReaderApplication.getInstace().isLogins && !ReadStatusHelper.isRead(mContext, fileID)) {
                                Account account = getAccountInfo();
                                if (account != null) {
                                    JifenBehaviorService.getInstance().CommitJiFenUserBehavior("5", account.getUid() + "");
                                }
                            }
                            stopLastPlayer();
                            initAliPlayer(viewHolderBigVideo,finalTitle);
                            final AliyunVodPlayerView requestPlayer = ali_player;
                            // With no videoUrl but a contentUrl, the page at contentUrl is fetched
                            // and the videoUrl of the first element of its videos array is played.
                            // When videoUrl is non-blank, or contentUrl is blank, videoUrl is
                            // passed on at once. requestPlayer pins the player made for this tap
                            // for the asynchronous reply.
                            if(StringUtils.isBlank(videoUrl) && !StringUtils.isBlank(contentUrl)){
                                BaseService.getInstance().simpleGetRequest(contentUrl, new CallBackListener<String>() {
                                    @Override
                                    public void onSuccess(String response) {
                                        if (!StringUtils.isBlank(response)) {
                                            // Keeps the text after the marker "var gArticleJson =
                                            // ", which is 19 characters long, and parses it as a
                                            // JSON object. If the marker is absent, indexOf gives
                                            // -1 and the text starts at offset 18. A parse failure
                                            // is caught and the row returns to its cover.
                                            String subStr = response.substring(response.indexOf("var gArticleJson = ") + 19, response.length());
                                            try {
                                                final JSONObject jsonObject = new JSONObject(subStr);
                                                String videos = jsonObject.getString("videos");
                                                final JSONArray jsonArray = new JSONArray(videos);

                                                final JSONObject jsonObjectVideo = new JSONObject(jsonArray.get(0).toString());
                                                String videoUrl = jsonObjectVideo.getString("videoUrl");
                                                // The source goes only to the player created for
                                                // this tap. If another tap or stopLastPlayer has
                                                // replaced or cleared it, the response is dropped.
                                                if (requestPlayer == ali_player) {
                                                    setPlaySource(requestPlayer,videoUrl,finalTitle);
                                                }
                                            } catch (Exception e) {
                                                Loger.e(TAG, "SubDetailAdapter-video-source-error:" + e.getMessage());
                                                if (requestPlayer != null && requestPlayer == ali_player) {
                                                    stopLastPlayer();
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onFail(String msg) {
                                    }
                                });

                            }else{
                                setPlaySource(ali_player,videoUrl,finalTitle);
                            }


                        }
                    });


                }   else{
                    // Rows outside the small-window cases hide both the inline player controls and
                    // the centre icon, so a recycled holder cannot keep them from a video row.
                    final ViewHolderBig viewHolderBigVideo = (ViewHolderBig) holder;
                    viewHolderBigVideo.small_player_layout.setVisibility(View.GONE);
                    viewHolderBigVideo.center_play_icon.setVisibility(View.GONE);

                }

                // Fields shared by every large type are bound after the player setup, whichever
                // branch above ran.
                final ViewHolderBig viewHolderBig = (ViewHolderBig) holder;
                viewHolderBig.layNewsBigTitle.setVisibility(View.GONE);
                viewHolderBig.tvNewsItemTitle.setText(StringUtils.formatString(mMyTitle));
                if (articleType != null && articleType.equals("6")) {
                    viewHolderBig.tvReadCount.setVisibility(isShowLiveReadCount ? View.VISIBLE : View.GONE);
                } else {
                    viewHolderBig.tvReadCount.setVisibility(isShowReadCount ? View.VISIBLE : View.GONE);
                }

                viewHolderBig.tvReadCount.setText(readcount);
                // As in plain rows, equals is called on articleType directly, and a special
                // topic's non-blank realPublishTime takes priority over publishTime.
                if (articleType.equals("3") && !StringUtils.isBlank(realPublishTime)) {
                    viewHolderBig.tvNewsItemPublishTime.setText(realPublishTime);
                } else if (!StringUtils.isBlank(publishtime)) {
                    viewHolderBig.tvNewsItemPublishTime.setText(publishtime);
                } else {
                    viewHolderBig.tvNewsItemPublishTime.setText("");
                }

                viewHolderBig.tvNewsItemPublishTime.setVisibility(isShowPublishTime ? View.VISIBLE : View.GONE);

                if (!StringUtils.isBlank(tags)) {
                    viewHolderBig.tvNewsItemTag.setVisibility(View.VISIBLE);
                    viewHolderBig.tvNewsItemTag.setText(tags);
                } else {
                    viewHolderBig.tvNewsItemTag.setVisibility(View.GONE);
                }

                viewHolderBig.tvNewsItemCopyright.setVisibility(View.GONE);
                if (!StringUtils.isBlank(newsCopyRight) && newsCopyRight.equals("1")) {
                    showAndSetCopyrightView(viewHolderBig.tvNewsItemCopyright);
                }
                // The live time line and reminder are hidden first and only the live branch can
                // turn the time line back on.
                viewHolderBig.tvNewsItemLivingTime.setVisibility(View.GONE);
                viewHolderBig.tvNewsLivingReminder.setVisibility(View.GONE);
                if (articleType != null && articleType.equals("3")) {
                    viewHolderBig.tvNewsItemType.setVisibility(View.VISIBLE);
                    if (themeData.themeGray == 1) {
                        viewHolderBig.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                        viewHolderBig.tvNewsItemType.setBackgroundDrawable(gradientDrawable);
                    } else if (themeData.themeGray == 0) {
                        viewHolderBig.tvNewsItemType.setTextColor(Color.parseColor(themeData.themeColor));
                        viewHolderBig.tvNewsItemType.setBackgroundDrawable(gradientDrawable);
                    } else {
                        viewHolderBig.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.sub_zt_text_color));
                        viewHolderBig.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_zt);
                    }
                    viewHolderBig.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_title));
                } else if (articleType != null && articleType.equals("6")) {
                    // Large live rows follow the same status labels as plain live rows: "0" before
                    // start with a countdown, "1" running with the time to the end, "2" ended with
                    // no time, and anything else special_living.
                    HashMap<String, String> livingStatusMap = getLivingStatus(data, "living");
                    if (!StringUtils.isBlank(livingStatusMap.get("livingStatus"))) {
                        viewHolderBig.tvNewsItemLivingTime.setVisibility(View.VISIBLE);
                        viewHolderBig.tvNewsItemLivingTime.setText(livingStatusMap.get("showTime") + ReaderApplication.getInstace().getResources().getString(R.string.special_start));
                        if (themeData.themeGray == 1) {
                            viewHolderBig.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                            viewHolderBig.tvNewsItemType.setBackgroundDrawable(gradientDrawable);
                        } else if (themeData.themeGray == 0) {
                            viewHolderBig.tvNewsItemType.setTextColor(Color.parseColor(themeData.themeColor));
                            viewHolderBig.tvNewsItemType.setBackgroundDrawable(gradientDrawable);
                        } else {
                            viewHolderBig.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_bg_nomal);
                            viewHolderBig.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.sub_lite_blue));
                        }

                        if ("0".equals(livingStatusMap.get("livingStatus"))) {
                            viewHolderBig.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.live_prepare));
                            if (themeData.themeGray == 1) {
                                viewHolderBig.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                                viewHolderBig.tvNewsItemType.setBackgroundDrawable(gradientDrawable);
                            } else if (themeData.themeGray == 0) {
                                viewHolderBig.tvNewsItemType.setTextColor(Color.parseColor(themeData.themeColor));
                                viewHolderBig.tvNewsItemType.setBackgroundDrawable(gradientDrawable);
                            } else {
                                viewHolderBig.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_pre_start);
                                viewHolderBig.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.sub_item_text_ks));
                            }
                            viewHolderBig.tvNewsLivingReminder.setVisibility(View.GONE);
                            if (!ReminderHelper.checkReminder(mContext, Integer.valueOf(data.get("fileID")))) {
                                viewHolderBig.tvNewsLivingReminder.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_add_alert));
                            } else {
                                viewHolderBig.tvNewsLivingReminder.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_alert_start));
                            }
                            viewHolderBig.tvNewsLivingReminder.setOnClickListener(new SubLivingReminderOnClickListener(viewHolderBig.tvNewsLivingReminder, data));
                        } else if ("1".equals(livingStatusMap.get("livingStatus"))) {
                            viewHolderBig.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.live_going));
                            if (themeData.themeGray == 1) {
                                viewHolderBig.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                                viewHolderBig.tvNewsItemType.setBackgroundDrawable(gradientDrawable);
                            } else if (themeData.themeGray == 0) {
                                viewHolderBig.tvNewsItemType.setTextColor(Color.parseColor(themeData.themeColor));
                                viewHolderBig.tvNewsItemType.setBackgroundDrawable(gradientDrawable);
                            } else {
                                viewHolderBig.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.sub_item_text_jx));
                                viewHolderBig.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_starting);
                            }
                            viewHolderBig.tvNewsLivingReminder.setVisibility(View.GONE);
                            viewHolderBig.tvNewsItemLivingTime.setText(livingStatusMap.get("showTime") + ReaderApplication.getInstace().getResources().getString(R.string.special_end));
                        } else if ("2".equals(livingStatusMap.get("livingStatus"))) {
                            viewHolderBig.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.live_gone));
                            viewHolderBig.tvNewsItemLivingTime.setVisibility(View.GONE);
                            if (themeData.themeGray == 1) {
                                viewHolderBig.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                                viewHolderBig.tvNewsItemType.setBackgroundDrawable(gradientDrawable);
                            } else if (themeData.themeGray == 0) {
                                viewHolderBig.tvNewsItemType.setTextColor(Color.parseColor(themeData.themeColor));
                                viewHolderBig.tvNewsItemType.setBackgroundDrawable(gradientDrawable);
                            } else {
                                viewHolderBig.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.text_color_999));
                                viewHolderBig.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_ending);
                            }
                            viewHolderBig.tvNewsLivingReminder.setVisibility(View.GONE);
                        } else {
                            viewHolderBig.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_living));
                            if (themeData.themeGray == 1) {
                                viewHolderBig.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                                viewHolderBig.tvNewsItemType.setBackgroundDrawable(gradientDrawable);
                            } else if (themeData.themeGray == 0) {
                                viewHolderBig.tvNewsItemType.setTextColor(Color.parseColor(themeData.themeColor));
                                viewHolderBig.tvNewsItemType.setBackgroundDrawable(gradientDrawable);
                            } else {
                                viewHolderBig.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.sub_lite_blue));
                                viewHolderBig.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_bg_nomal);
                            }
                            viewHolderBig.tvNewsLivingReminder.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolderBig.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_living));
                        if (themeData.themeGray == 1) {
                            viewHolderBig.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.one_key_grey));
                            viewHolderBig.tvNewsItemType.setBackgroundDrawable(gradientDrawable);
                        } else if (themeData.themeGray == 0) {
                            viewHolderBig.tvNewsItemType.setTextColor(Color.parseColor(themeData.themeColor));
                            viewHolderBig.tvNewsItemType.setBackgroundDrawable(gradientDrawable);
                        } else {
                            viewHolderBig.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.sub_lite_blue));
                            viewHolderBig.tvNewsItemType.setBackgroundResource(R.drawable.sub_item_type_bg_nomal);
                        }
                    }
                    viewHolderBig.tvNewsItemTag.setVisibility(View.GONE);
                    viewHolderBig.tvNewsItemType.setVisibility(View.VISIBLE);
                    viewHolderBig.tvNewsItemPublishTime.setVisibility(View.GONE);
                } else {
                    viewHolderBig.tvNewsItemType.setVisibility(View.GONE);

                }
                // Large rows default to sizeScale 5 (16:9, a 720x405 request, drawable169), and
                // only isBigMode 2 gives 3:1 (720x240, drawable31); the error drawable matches the
                // placeholder. pic1 is overwritten with the full request URL.
                if (!StringUtils.isBlank(pic1)) {
                    viewHolderBig.imgNewsItemBigImageRou.setVisibility(View.VISIBLE);
                    if (!StringUtils.isBlank(MapUtils.getString(data, "bigPic"))) {
                        isBigMode = Integer.parseInt(MapUtils.getString(data, "bigPic"));
                    }

                    int sizeScale = 5;//代表16-9
                    if (isBigMode == 2) {
                        sizeScale = 3;//代表3-1
                    }
                    Loger.i(TAG, "SubDetailAdapter,TYPES_7_BIG-no-gif-isBigMode:" + isBigMode + ",sizeScale:" + sizeScale);
                    viewHolderBig.rflNewsItemBigImage.setRatioCusCode(AdUtils.getInstance().getIntAdSizeScale(sizeScale));
                    pic1 = pic1 + (pic1 != null && (pic1.endsWith(".gif") || pic1.endsWith(".GIF")) ? sizeScale == 3 ? "?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_720,h_405,limit_0/auto-orient,0" : sizeScale == 3 ? "?x-oss-process=image/resize,m_fill,w_720,h_240,limit_0/auto-orient,0/format,webp" : "?x-oss-process=image/resize,m_fill,w_720,h_405,limit_0/auto-orient,0/format,webp");
                    viewHolderBig.imgNewsItemBigImageRou.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(pic1)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .placeholder(sizeScale == 3 ? drawable31 : drawable169)
                            .error(sizeScale == 3 ? drawable31 : drawable169)
                            .into(viewHolderBig.imgNewsItemBigImageRou);
                    if (themeData.themeGray == 1) {
                        ColorFilterUtils.setImageView2Gray(viewHolderBig.imgNewsItemBigImageRou);
                        ColorFilterUtils.setImageView2Gray(viewHolderBig.imgNewsItemBigImageRou);
                    }
                } else {
                    // Without a cover, isBigMode 0 or 2 gives the 3:1 placeholder and 1 the 16:9
                    // one; any other value leaves sizeScale 0 and shows drawable169.
                    if (!StringUtils.isBlank(MapUtils.getString(data, "bigPic"))) {
                        isBigMode = Integer.parseInt(MapUtils.getString(data, "bigPic"));
                    }
                    int sizeScale = 0;
                    if (isBigMode == 2 || isBigMode == 0) {
                        sizeScale = 3;//代表3-1
                    } else if (isBigMode == 1) {
                        sizeScale = 5;
                    }
                    viewHolderBig.rflNewsItemBigImage.setRatioCusCode(AdUtils.getInstance().getIntAdSizeScale(sizeScale));
                    //默认显示
                    viewHolderBig.imgNewsItemBigImageRou.setVisibility(View.VISIBLE);
                    viewHolderBig.imgNewsItemBigImageRou.setImageDrawable(sizeScale == 3 ? drawable31 : drawable169);
                    viewHolderBig.imgNewsItemBigImageRou.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    viewHolderBig.imgNewsItemBigImageRou.setAdjustViewBounds(true);
                }
                if (articleType != null && articleType.equals("2")) {
                    viewHolderBig.imgNewsItemTag.setVisibility(View.VISIBLE);
                } else {
                    viewHolderBig.imgNewsItemTag.setVisibility(View.GONE);
                }

                // Any non-empty 音频文件 value shows the tag with the voice icon; otherwise only the
                // video icon is set, and visibility stays as the articleType "2" check decided.
                String voiceUrl = data.get("音频文件");
                if (voiceUrl != null && voiceUrl.length() > 0) {
                    viewHolderBig.imgNewsItemTag.setVisibility(View.VISIBLE);
                    viewHolderBig.imgNewsItemTag.setBackgroundDrawable(bitmapDrawable1);
                } else {
                    viewHolderBig.imgNewsItemTag.setBackgroundDrawable(bitmapDrawable2);
                }

                if (ReadStatusHelper.isRead(mContext, MapUtils.getInteger(data, "fileID"))) {
                    viewHolderBig.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                } else {
                    viewHolderBig.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                }

                if (!StringUtils.isBlank(articleType) && articleType.equals("3")) {
                    if (ReadStatusHelper.isRead(mContext, MapUtils.getInteger(data, "fileID"))) {
                        viewHolderBig.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                    } else {
                        viewHolderBig.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                    }
                }
                // The large row's content layout opens the article; the centre play icon and cover
                // reach this listener through performClick.
                viewHolderBig.layNewsItemBigLay.setOnClickListener(new SubItemOnClickListener(viewHolderBig.tvNewsItemTitle, dataList.get(newPosition), newPosition));

                viewHolderBig.tvNewsItemTag.setTextColor(mContext.getResources().getColor(R.color.sub_item_tag));

                break;

            default:
                break;
        }
    }

    /**
     * Row 0 is the strip or the first article when topArticleNum is 0, and TYPES_TOP otherwise.
     * Later rows are shifted like onBindViewHolder's mapping and then passed to getHeaderType.
     * Until getHeaderType has once returned the strip type and set isShowSubColumn, rows after it
     * are mapped without the strip offset, so results depend on the order in which rows are asked
     * about.
     */
    @Override
    public int getItemViewType(int position) {
        int type = 0;
        if (position == 0) {
            if (topArticleNum == 0) {
                type = getHeaderType(position, true);
            }
        } else {
            int newPosition = position;
            if (topArticleNum > 0 && isShowSubColumn) {
                if (newsSubColumnsList != null && newsSubColumnsList.size() > 0) {
                    // With one top article and a strip, row 2 reads index 1: the general formula
                    // gives 2 - 2 + 1 = 1 as well, but asking with needTouch true would make
                    // getHeaderType return the strip type for index 1, so needTouch false is
                    // passed.
                    if (topArticleNum == 1 && position == 2) {
                        return getHeaderType(1, false);
                    }
                    if (position >= 2) {
                        newPosition = newPosition - 2;
                        newPosition = newPosition + topArticleNum;
                    }
                }

            }
            // With no top articles and a strip, row n asks for index n - 1 with needTouch false,
            // so row 1 gets the type of index 0 rather than the strip type. Example: row 3 reads
            // the type of index 2.
            if (topArticleNum == 0 && isShowSubColumn) {
                if (newsSubColumnsList != null && newsSubColumnsList.size() > 0 && position > 0) {
                    return getHeaderType(position - 1, false);
                }
            }
            // With top articles and no strip, row n maps to n - 1 + topArticleNum: topArticleNum 2
            // sends row 1 to index 2.
            if (newsSubColumnsList == null || newsSubColumnsList.size() <= 0) {
                if (topArticleNum != 0 && topArticleNum > 0) {
                    newPosition = newPosition - 1;
                    newPosition = newPosition + topArticleNum;
                }
            }
            type = getHeaderType(newPosition, true);
        }
        return type;
    }

    /**
     * Returns the view type for a dataList index. needTouch true lets the index that holds the
     * strip return TYPES_16 and set isShowSubColumn; it also updates isBigMode from the entry's
     * bigPic. Unknown article types return 99.
     */
    private int getHeaderType(int position, boolean needTouch) {
        int type = 99;
        HashMap<String, String> hashMap = null;
        // Index 0 always reads dataList.get(0), so an empty list throws here; the strip type is
        // returned only with no top articles and needTouch true.
        if (position == 0) {
            hashMap = dataList.get(position);
            if (newsSubColumnsList != null && newsSubColumnsList.size() > 0 && topArticleNum == 0 && needTouch && position == 0) {
                this.isShowSubColumn = true;
                return TYPES_16;
            }
        } else {
            if (topArticleNum == 0) {
                hashMap = dataList.get(position);
                if (newsSubColumnsList != null && newsSubColumnsList.size() > 0 && needTouch && position == 0) {
                    this.isShowSubColumn = true;
                    return TYPES_16;
                }
            } else {
                // With top articles, an index past the list size gives no entry and type 99, and
                // an index equal to the size, which the last row can reach, reads the entry before
                // it. Example: size 10 and index 10 use index 9; index 11 returns 99.
                if (dataList.size() < position) {
                    hashMap = null;
                } else {
                    if (dataList.size() == position && dataList.size() >= position - 1) {
                        hashMap = dataList.get(position - 1);
                    } else {
                        hashMap = dataList.get(position);
                    }
                    if (newsSubColumnsList != null && newsSubColumnsList.size() > 0 && position == 1 && needTouch) {
                        this.isShowSubColumn = true;
                        return TYPES_16;
                    }
                }
            }
        }

        // articleType must be present: switching on a null string throws. isBigMode 1 or 2 gives
        // the _BIG twin; "5" shares the article codes with "0", and "8" is always an ad.
        if (null != hashMap) {
            String articleType = MapUtils.getString(hashMap, "articleType");
            if (!StringUtils.isBlank(MapUtils.getString(hashMap, "bigPic"))) {
                isBigMode = Integer.parseInt(MapUtils.getString(hashMap, "bigPic"));
            }
            switch (articleType) {
                case "0":
                    type = isBigMode == 1 || isBigMode == 2 ? TYPES_0_BIG : TYPES_0;
                    break;
                case "1":
                    type = isBigMode == 1 || isBigMode == 2 ? TYPES_1_BIG : TYPES_1;
                    break;
                case "2":
                    type = isBigMode == 1 || isBigMode == 2 ? TYPES_2_BIG : TYPES_2;
                    break;
                case "3":
                    type = isBigMode == 1 || isBigMode == 2 ? TYPES_3_BIG : TYPES_3;
                    break;
                // Articles of type "4" become activity cards (TYPES_7) when they carry a vote or
                // ask start time that is present and not the literal "null".
                case "4":
                    type = isBigMode == 1 || isBigMode == 2 ? TYPES_4_BIG : TYPES_4;
                    String votestartTime = MapUtils.getString(hashMap, voteStartTime);
                    String askStartTime = MapUtils.getString(hashMap, this.askStartTime);
                    if ((votestartTime != null && !"null".equalsIgnoreCase(votestartTime) && votestartTime.length() > 0) || (askStartTime != null && !"null".equalsIgnoreCase(askStartTime) && askStartTime.length() > 0)) {
                        type = TYPES_7;
                    }
                    break;
                case "5":
                    type = isBigMode == 1 || isBigMode == 2 ? TYPES_0_BIG : TYPES_0;
                    break;
                case "6":
                    type = isBigMode == 1 || isBigMode == 2 ? TYPES_6_BIG : TYPES_6;
                    break;
                case "7":
                    type = isBigMode == 1 || isBigMode == 2 ? TYPES_7_BIG : TYPES_7;
                    break;
                case "8":
                    type = TYPES_8;
                    break;
                default:
                    break;
            }
            // An activity start time turns any entry into an activity card, overriding the type
            // chosen above, the big mode included.
            String startTimeStr = MapUtils.getString(hashMap, activeStartTime);
            if (startTimeStr != null && !"null".equalsIgnoreCase(startTimeStr) && startTimeStr.length() > 0) {
                type = TYPES_7;
            }
        }
        return type;
    }

    /**
     * The count is the full dataList size: the top-article and strip rows take positions that the
     * offsets skip, so the count is not increased for them.
     */
    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Ids equal row positions, so the same entry gets a different id after items are inserted or
     * removed above it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns null when the cached "login" string is missing or blank; otherwise
     * Account.objectFromData builds the account from it.
     */
    public Account getAccountInfo() {
        String accountStr = mCache.getAsString("login");
        if (accountStr == null || accountStr.trim().equals("")) {
            return null;
        }
        Account account = Account.objectFromData(accountStr);
        return account;
    }

    //关闭上一次播放
    public void stopLastPlayer() {
        // Returns the last playing row to its cover state and destroys its player. When no row
        // holds a player, nothing happens and ali_player is left untouched.
        if (lastPlayerViewHolder != null) {
            lastPlayerViewHolder.small_player_layout.setVisibility(View.VISIBLE);
            lastPlayerViewHolder.player_layout.setVisibility(View.GONE);
            lastPlayerViewHolder.bottom_progress_bar2.setVisibility(View.GONE);
            lastPlayerViewHolder.video_top_layout.setVisibility(View.VISIBLE);
            // 销毁播放器
            if (ali_player != null) {
                ali_player.onDestroy();
                ali_player = null;
            }
            lastPlayerViewHolder = null;
        }
    }

    // 设置屏幕的亮度
    private void setWindowBrightness(int brightness) {
        // Maps the 0-255 brightness scale onto the window's 0-1 range: 128 gives about 0.502.
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        float f = brightness / 255.0f;
        lp.screenBrightness = f;
        window.setAttributes(lp);
    }

    /**
     * The parameter shadows the field, so the source goes to the player passed in; the contentUrl
     * path relies on this to skip stale players. The surface and controls are hidden and only come
     * back in initAliPlayer's onPrepared callback. The network timeout is set to 5000 ms with one
     * retry, the title is attached, and setLocalSource receives false as its second argument.
     */
    public void setPlaySource(AliyunVodPlayerView ali_player, String videoUrl,String title) {
        if (ali_player == null) {
            return;
        }
        if (ali_player != null && ali_player.getPlayerView() != null && ali_player.getmControlView() != null) {
            ali_player.getPlayerView().setVisibility(View.GONE);
            ali_player.getmControlView().hide(ViewAction.HideType.Normal);
        }

        UrlSource urlSource = new UrlSource();
        urlSource.setUri(videoUrl);

        PlayerConfig config = ali_player.getPlayerConfig();
        if (config != null) {
            config.mNetworkTimeout = 5000;
            config.mNetworkRetryCount = 1;
            ali_player.setPlayerConfig(config);
        }
        urlSource.setTitle(title);
        ali_player.setLocalSource(urlSource, false);
    }

    /**
     * 移动到Window
     */
    public void check2PortaitWindow(AliyunVodPlayerView viewholderBig) {
        // Makes the given player current and re-attaches it to the row stored by initAliPlayer.
        // lastPlayerViewHolder must be set, that is, called after initAliPlayer and before
        // stopLastPlayer, or this throws.
        if (viewholderBig != null) {
            this.ali_player = viewholderBig;
            lastPlayerViewHolder.player_layout.removeAllViews();
            lastPlayerViewHolder.player_layout.addView(ali_player);
        }
    }

    /**
     * Index of the row whose play button was tapped last; it is not reset when stopLastPlayer
     * runs.
     */
    public int getCurPlayingIndex() {
        return curPlayingIndex;
    }


    /**
     * 初始化播放器
     *
     * @param holder
     */
    private void initAliPlayer(final ViewHolderBig holder,String title) {
        // Creates a player in the holder's player_layout with the dialog colour and grey flag, and
        // records the holder for stopLastPlayer. The callbacks below read the ali_player field,
        // not a local, so they act on whichever player is current when they fire.
        lastPlayerViewHolder = holder;
        holder.video_top_layout.setVisibility(View.GONE);
        holder.player_layout.setVisibility(View.VISIBLE);

        ali_player = new AliyunVodPlayerView(mContext, activity, dialogColor, themeData.themeGray == 1);
        if (holder.player_layout.getChildCount() > 0) {
            holder.player_layout.removeAllViews();
        }
        holder.player_layout.addView(ali_player);

        if (holder.player_layout.getVisibility() != View.VISIBLE) {
            holder.player_layout.setVisibility(View.VISIBLE);
        }

        holder.video_top_layout.setVisibility(View.GONE);
        if (holder.player_layout.getChildCount() <= 0 && holder.player_layout.getChildAt(0) == null) {
            return;
        }
        ali_player.checkisCastView(false);

        // 屏幕保持亮
        ali_player.setKeepScreenOn(true);
        //开启边播边存能力
        String path = VersionJudgeUtils.getAbsolutePath(ReaderApplication.getInstace().getApplicationContext()) + "/video_save_cache";
        // Cached playback is written under the app's path plus "/video_save_cache"; the two limits
        // passed are 60 * 60 * 1 = 3600 and 300. Playback waits for the user, since auto-play and
        // gestures are switched off.
        ali_player.setPlayingCache(true, path, 60 * 60 * 1, 300);

        // 缩放
        ali_player.setVideoScalingMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
        // 自动播放
        ali_player.setAutoPlay(false);
        // 手势滑动
        ali_player.setOpenGesture(false);


        if (ali_player.getmControlView() != null) {
            ali_player.getmControlView().isOpenSmallBack(false);
            ali_player.getmControlView().isShowCenterPlayBtn(true);
            ali_player.getmControlView().setTitleTxt(title);
        }
        // If the activity was destroyed by the time preparation finishes, the player is destroyed
        // and the field cleared instead of being shown; isDestroyed exists only from API 17, so
        // older devices skip that check.
        ali_player.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                Loger.e("小窗视频", "===onPrepared==");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (activity.isDestroyed()) {
                        if (ali_player != null) {
                            ali_player.onDestroy();
                        }
                        ali_player = null;
                        return;
                    }
                }

                // 当prepared成功后，才让播放view显示
                if (ali_player == null) {
                    return;
                }
                if (ali_player.getPlayerView() != null) {
                    if (ali_player.getVisibility() != View.VISIBLE) {
                        ali_player.setVisibility(View.VISIBLE);
                    }
                }
            }

        });

        // On the first rendered frame the small progress bar's maximum becomes the media duration,
        // which the position updates below are compared against.
        ali_player.setOnFirstFrameStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                if (ali_player.getCurrentMediaInfo() != null) {
                    int duration = ali_player.getCurrentMediaInfo().getDuration();
                    holder.bottom_progress_bar2.setMax(duration);
                }
            }
        });

        ali_player.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
            }
        });
        // When playback ends the row returns to its cover: play controls and cover layer shown,
        // player and progress bar hidden. The player itself is kept until stopLastPlayer runs.
        ali_player.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // 播放结束的回调
                Loger.d("小窗视频", "onCompletion=====播放结束");
                holder.small_player_layout.setVisibility(View.VISIBLE);
                holder.player_layout.setVisibility(View.GONE);
                holder.video_top_layout.setVisibility(View.VISIBLE);
                holder.bottom_progress_bar2.setVisibility(View.GONE);

            }
        });
        ali_player.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo info) {
                Loger.e("小窗视频", "error:" + info.getCode() + "; msg :" + info.getMsg());
            }
        });

        // 屏幕亮度
        ali_player.setOnScreenBrightness(new AliyunVodPlayerView.OnScreenBrightnessListener() {
            @Override
            public void onScreenBrightness(int brightness) {
                // The same value both sets the window brightness and is passed back to the player.
                setWindowBrightness(brightness);

                if (ali_player != null) {
                    ali_player.setScreenBrightness(brightness);
                }
            }
        });

        //音量
        ali_player.setOnVolumeListener(new AliyunVodPlayerView.OnScreenVolumeListener() {
            @Override
            public void OnScreenVolume(float volume) {
                // The control reports volume on a 0-100 scale and the player takes 0-1, so 50
                // becomes 0.5.
                ali_player.setCurrentVolume(volume / 100);

            }
        });

        // While the network alert is shown the cover layer is hidden so the alert stays visible.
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
            public void mOutPlayerInfoListener(long position) {
                // The position is cut to int and only applied while it does not exceed the media
                // duration, so the bar never runs past its maximum.
                final int intPosition = (int) position;
                if (intPosition <= ali_player.getMediaInfo().getDuration()) {
                    holder.bottom_progress_bar2.setProgress(intPosition);
                }
            }
        });

        // The thin progress bar shows only while the full controls are hidden, and only when the
        // cover layer is not visible.
        if (ali_player != null && ali_player.getmControlView() != null) {
            ali_player.getmControlView().setOnControlHideShowListener(new ControlView.OnControlHideShowListener() {
                @Override
                public void OnControlHideShowListener(boolean isShow) {
                    if (!(holder.video_top_layout.getVisibility() == View.VISIBLE)) {
                        holder.bottom_progress_bar2.setVisibility(isShow ? View.GONE : View.VISIBLE);
                    }
                }
            });

            // Back from full screen returns the player to small mode; in small mode back does
            // nothing.
            ali_player.getmControlView().setOnBackClickListener(new ControlView.OnBackClickListener() {
                @Override
                public void onClick() {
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
     * The current inline player, or null when none is playing or after stopLastPlayer.
     */
    public AliyunVodPlayerView getAliPlayer() {
        return ali_player;
    }

    public int getCurArticlePosition() {
        return curArticlePosition;
    }

    public void setCurArticlePosition(int curArticlePosition) {
        this.curArticlePosition = curArticlePosition;
    }

    public HashMap<String, String> getCurArticleHashMap() {
        return curArticleHashMap;
    }

    /**
     * The raw HashMap parameter is stored as a HashMap<String, String> without checks;
     * SubItemOnClickListener passes the row's string map.
     */
    public void setCurArticleHashMap(HashMap curArticleHashMap) {
        this.curArticleHashMap = curArticleHashMap;
    }

    //0—未开始 1—直播中 2—直播结束；直播有开始结束时间
    private String livingKeyStartData = "直播开始时间";
    /**
     * Map keys, not values: getLivingStatus, getHeaderType and the bind code look up start and end
     * times in a row's map under these strings.
     */
    private String livingKeyStartTime = "直播开始时间";
    private String livingKeyEndData = "直播结束时间";
    private String livingKeyEndTime = "直播结束时间";
    private String activeStartTime = "活动开始时间";
    private String activeEndTime = "活动结束时间";
    private String voteStartTime = "投票开始时间";
    private String voteEndTime = "投票结束时间";
    private String askStartTime = "提问开始时间";
    private String askEndTime = "提问结束时间";

    /**
     * 根据开始、结束时间计算状态与显示时间
     *
     * @return 活动设置的时间处理
     */
    private HashMap<String, String> getLivingStatus(HashMap<String, String> data, String type) {
        HashMap<String, String> mReturn = new HashMap<>();
        String startTimeStr = "";
        String endTimeStr = "";
        if ("living".equalsIgnoreCase(type)) {
            startTimeStr = data.get(livingKeyStartData) == null ? "" : data.get(livingKeyStartData);
            endTimeStr = data.get(livingKeyEndData) == null ? "" : data.get(livingKeyEndData);
        } else if ("active".equalsIgnoreCase(type)) {
            startTimeStr = data.get(activeStartTime) == null ? "" : data.get(activeStartTime);
            endTimeStr = data.get(activeEndTime) == null ? "" : data.get(activeEndTime);
        } else if ("vote".equalsIgnoreCase(type)) {
            startTimeStr = data.get(voteStartTime) == null ? "" : data.get(voteStartTime);
            endTimeStr = data.get(voteEndTime) == null ? "" : data.get(voteEndTime);
        } else if ("ask".equals(type)) {
            startTimeStr = data.get(askStartTime) == null ? "" : data.get(askStartTime);
            endTimeStr = data.get(askEndTime) == null ? "" : data.get(askEndTime);
        }

        if (StringUtils.isBlank(startTimeStr) || StringUtils.isBlank(endTimeStr)) {
            return mReturn;
        }
        Loger.i(TAG, "SubDetailAdapter-startTimeStr:" + startTimeStr + ",endTimeStr:" + endTimeStr);
        // The current time is formatted and parsed back with the same minute pattern, so all
        // comparisons work at minute precision.
        Date currDate = DateUtils.str2Date(DateUtils.getCurrentTime(), "yyyy-MM-dd HH:mm");
        Date startDate = DateUtils.str2Date(startTimeStr, "yyyy-MM-dd HH:mm");
        Date endDate = DateUtils.str2Date(endTimeStr, "yyyy-MM-dd HH:mm");
        if (startDate == null || endDate == null || !endDate.after(startDate)) {
            return mReturn;
        }
        // Example with start 10:00 and end 12:00: at 09:30 the status is "0" with showTime
        // counting to the start, at 11:30 it is "1" with showTime counting to the end, and at
        // 12:30 it is "2" without showTime. At exactly 10:00 or 12:00 none of the strict
        // comparisons hold and the status is "", which callers treat as blank.
        if (currDate.before(startDate)) {//未开始
            String showTime = DateUtils.compressDataTime(null, currDate, startDate);
            mReturn.put("livingStatus", "0");
            mReturn.put("showTime", showTime);
            Loger.i(TAG, "SubDetailAdapter-sortLivingListData-1-" + showTime);
        } else if (currDate.after(startDate) && currDate.before(endDate)) {
            String showTime = DateUtils.compressDataTime(null, currDate, endDate);
            mReturn.put("livingStatus", "1");
            mReturn.put("showTime", showTime);
        } else if (currDate.after(endDate)) {
            DateUtils.compressDataTime(null, currDate, endDate);
            mReturn.put("livingStatus", "2");
        } else {
            mReturn.put("livingStatus", "");
        }
        return mReturn;
    }

    //自定义主题公共方法
    private void showAndSetCopyrightView(TextView textView) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(DisplayUtil.dip2px(mContext, 0.5f), themeData.themeGray == 1 ? mContext.getResources().getColor(R.color.one_key_grey) : Color.parseColor(themeData.themeColor));
        drawable.setCornerRadius(DisplayUtil.dip2px(mContext, 3));
        textView.setBackgroundDrawable(drawable);
        textView.setTextColor(themeData.themeGray == 1 ? mContext.getResources().getColor(R.color.one_key_grey) : Color.parseColor(themeData.themeColor));
        textView.setVisibility(View.VISIBLE);
    }

    //定义监听接口
    public interface OnItemClickListerner {
        /**
         * Called with the adapter position of a tapped row, which includes the top-block and strip
         * rows, unlike the dataList index that SubItemOnClickListener receives.
         */
        public void onItemClick(int position);
    }

    class ViewHolderBig extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Nullable
        @BindView(R.id.layNewsItemBigLay)
        LinearLayout layNewsItemBigLay;

        @Nullable
        @BindView(R.id.layNewsBigTitle)
        LinearLayout layNewsBigTitle;
        @Nullable
        @BindView(R.id.tvNewsItemTitle)
        TextView tvNewsItemTitle;

        @Nullable
        @BindView(R.id.rflNewsItemBigImage)
        RatioFrameLayout rflNewsItemBigImage;

        @Nullable
        @BindView(R.id.imgNewsItemBigImageRou)
        ImageView imgNewsItemBigImageRou;

        @Nullable
        @BindView(R.id.imgTimeIco)
        ImageView imgNewsItemTimeIcon;
        @Nullable
        @BindView(R.id.tvNewsItemPublishTime)
        TextView tvNewsItemPublishTime;

        @Nullable
        @BindView(R.id.tvNewsLivingReminder)
        TextView tvNewsLivingReminder;

        @Nullable
        @BindView(R.id.imgReadCount)
        ImageView imgReadCountIco;
        @Nullable
        @BindView(R.id.tvReadCount)
        TextView tvReadCount;

        @Nullable
        @BindView(R.id.imgCommentCount)
        ImageView imgCommentCountIco;
        @Nullable
        @BindView(R.id.tvCommentCount)

        TextView tvCommentCount;

        @Nullable
        @BindView(R.id.tvNewsItemAbstract)
        TextView tvNewsItemAbstract;

        @Nullable
        @BindView(R.id.tvNewsItemTag)
        TextView tvNewsItemTag;

        @Nullable
        @BindView(R.id.tvNewsItemType)
        TextView tvNewsItemType;

        @Nullable
        @BindView(R.id.tvNewsItemLivingTime)
        TextView tvNewsItemLivingTime;

        @Nullable
        @BindView(R.id.tvNewsItemCopyright)
        TextView tvNewsItemCopyright;

        @Nullable
        @BindView(R.id.imgNewsItemTagBig)
        ImageView imgNewsItemTag;

        //视频播放
        @Nullable
        @BindView(R.id.player_layout)
        RelativeLayout player_layout;
        /**
         * small_player_layout holds the play button and time badge shown over the cover,
         * player_layout hosts the AliyunVodPlayerView while playing, and video_top_layout is the
         * layer shown when not playing; stopLastPlayer and onCompletion switch them back to the
         * non-playing state.
         */
        @Nullable
        @BindView(R.id.small_player_layout)
        RelativeLayout small_player_layout;
        @Nullable
        @BindView(R.id.videoplayer_title)
        TypefaceTextView videoplayer_title;
        @Nullable
        @BindView(R.id.controller_stop_play2)//小播放按钮
                ImageButton controller_stop_play2;
        @Nullable
        @BindView(R.id.bottom_progress_bar2)
        SeekBar bottom_progress_bar2;
        @Nullable
        @BindView(R.id.right_bottom_time)
        TypefaceTextView right_bottom_time;

        @Nullable
        @BindView(R.id.video_top_layout)
        RelativeLayout video_top_layout;

        @Nullable
        @BindView(R.id.center_play_icon)
        ImageView center_play_icon;


        /**
         * Binds the views and routes root-view taps to OnItemClickListerner; the inner listeners
         * set during binding take taps on their own views.
         */
        public ViewHolderBig(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(getAdapterPosition());
            }
        }
    }

    /**
     * Holder for the three-picture image-set row; its root view reports taps to
     * OnItemClickListerner, and binding attaches the article opener to layNewsNomalContext.
     */
    class ViewHolderImageNomal extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @BindView(R.id.layNewsNomalTitle)
        LinearLayout layNewsNomalTitle;
        @Nullable
        @BindView(R.id.layNewsNomalContext)
        LinearLayout layNewsNomalContext;
        @Nullable
        @BindView(R.id.tvNewsItemTitle)
        TextView tvNewsItemTitle;
        @Nullable
        @BindView(R.id.imageStation)
        LinearLayout imageStation;
        @Nullable
        @BindView(R.id.imgTimeIco)
        ImageView imgTimeIco;

        @Nullable
        @BindView(R.id.tvNewsItemPublishTime)
        TextView tvNewsItemPublishTime;
        @Nullable
        @BindView(R.id.imagelistCount)
        TextView imagelistCount;
        @Nullable
        @BindView(R.id.imgCommentCount)
        ImageView imgCommentCount;
        @Nullable
        @BindView(R.id.tvCommentCount)
        TextView tvCommentCount;
        @Nullable
        @BindView(R.id.imgReadCount)
        ImageView imgReadCount;
        @Nullable
        @BindView(R.id.tvReadCount)
        TextView tvReadCount;
        @Nullable
        @BindView(R.id.tvNewsItemTag)
        TextView tvNewsItemTag;

        @Nullable
        @BindView(R.id.saImgNewsImageRou1)
        ImageView saImgNewsImageRou1;
        @Nullable
        @BindView(R.id.saImgNewsImageRou2)
        ImageView saImgNewsImageRou2;
        @Nullable
        @BindView(R.id.saImgNewsImageRou3)
        ImageView saImgNewsImageRou3;
        @Nullable
        @BindView(R.id.tvNewsItemCopyright)
        TextView tvNewsItemCopyright;

        public ViewHolderImageNomal(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(getAdapterPosition());
            }
        }
    }

    /**
     * Holder for plain rows; it carries both the single-image and the three-image inner layouts,
     * and each bind shows one and hides the other.
     */
    class ViewHolderNomal extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @BindView(R.id.layNewsNomalTitle)
        LinearLayout layNewsNomalTitle;
        @Nullable
        @BindView(R.id.layNewsNomalContext)
        LinearLayout layNewsNomalContext;
        @Nullable
        @BindView(R.id.tvNewsItemTitle)
        TextView tvNewsItemTitle;

        @Nullable
        @BindView(R.id.flNewsListNomalLeftImage)
        FrameLayout flNewsListNomalLeftImage;
        @Nullable
        @BindView(R.id.saImgNewsImageRou)
        ImageView saImgNewsImageRou;

        @Nullable
        @BindView(R.id.flNewsListNomalRightImage)
        FrameLayout flNewsListNomalRightImage;
        @Nullable
        @BindView(R.id.saImgNewsImageRightRou)
        ImageView saImgNewsImageRightRou;

        @Nullable
        @BindView(R.id.imgReadCount)
        ImageView readCountIco;

        @Nullable
        @BindView(R.id.tvReadCount)
        TextView tvReadCount;

        @Nullable
        @BindView(R.id.tvNewsItemAbstract)
        TextView tvNewsItemAbstract;

        @Nullable
        @BindView(R.id.tvNewsItemLivingTime)
        TextView tvNewsItemLivingTime;

        @Nullable
        @BindView(R.id.tvNewsLivingReminder)
        TextView tvNewsLivingReminder;

        @Nullable
        @BindView(R.id.tvNewsLivingReminderRight)
        TextView tvNewsLivingReminderRight;

        @Nullable
        @BindView(R.id.tvCommentCount)
        TextView tvCommentCount;

        @Nullable
        @BindView(R.id.imgCommentCount)
        ImageView imgCommentIco;

        @Nullable
        @BindView(R.id.tvNewsItemTag)
        TextView tvNewsItemTag;

        @Nullable
        @BindView(R.id.tvNewsItemType)
        TextView tvNewsItemType;

        @Nullable
        @BindView(R.id.tvNewsItemPublishTime)
        TextView tvNewsItemPublishTime;

        @Nullable
        @BindView(R.id.imgNewsItemTag)
        ImageView imgNewsItemTag;

        @Nullable
        @BindView(R.id.include_news_list_item_include_nomal)
        View includeNewsListItemIncludeNomal;

        @Nullable
        @BindView(R.id.include_news_list_item_include_nomal_three_images)
        View includeNewsListItemIncludeNomalThreeImages;

        @Nullable
        @BindView(R.id.saImgNewsImageRou1)
        ImageView saImgNewsImageRou1;
        @Nullable
        @BindView(R.id.saImgNewsImageRou2)
        ImageView saImgNewsImageRou2;
        @Nullable
        @BindView(R.id.saImgNewsImageRou3)
        ImageView saImgNewsImageRou3;

        @Nullable
        @BindView(R.id.tvNewsItemTitle1)
        TextView tvNewsItemTitle1;

        @Nullable
        @BindView(R.id.tvNewsItemTag1)
        TextView tvNewsItemTag1;

        @Nullable
        @BindView(R.id.imgNewsItemTag1)
        ImageView imgNewsItemTag1;

        @Nullable
        @BindView(R.id.tvNewsItemPublishTime1)
        TextView tvNewsItemPublishTime1;

        @Nullable
        @BindView(R.id.tvReadCount1)
        TextView tvReadCount1;

        @Nullable
        @BindView(R.id.tvCommentCount1)
        TextView tvCommentCount1;

        @Nullable
        @BindView(R.id.tvNewsItemCopyright)
        TextView tvNewsItemCopyright;

        @Nullable
        @BindView(R.id.tvNewsItemCopyright1)
        TextView tvNewsItemCopyright1;


        @Nullable
        @BindView(R.id.ll_videoplayer)
        LinearLayout ll_videoplayer;


        public ViewHolderNomal(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(getAdapterPosition());
            }
        }
    }

    /**
     * Ad holder; it registers no root click listener, and its binding sets none either.
     */
    static class ViewHolderAd extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.vNewsItem)
        View vNewsItem;
        @Nullable
        @BindView(R.id.layoutAdRatio)
        RatioFrameLayout layoutAdRatio;
        @Nullable
        @BindView(R.id.imgNewsItemImage)
        ImageView imgNewsItemImage;
        @Nullable
        @BindView(R.id.imgNewsItemImageRou)
        ImageView imgNewsItemImageRou;
        @Nullable
        @BindView(R.id.tvNewsItemTitle)
        TextView tvNewsItemTitle;

        public ViewHolderAd(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the sub-column strip; the grid view is added to layoutGallery on its first bind
     * only.
     */
    static class ViewHolderSubColumn extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.layout_gallery)
        LinearLayout layoutGallery;

        public ViewHolderSubColumn(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private static class ViewHolderTop {
        NewHeaderView newHeaderView;
    }

    /**
     * Toggles a live-start reminder for one row. It is attached only for status "0", which
     * getLivingStatus reports only after parsing the start with the same pattern, so startTime is
     * non-null there. fileID and linkID must be numeric, since Integer.valueOf throws otherwise.
     */
    public class SubLivingReminderOnClickListener implements View.OnClickListener {
        HashMap<String, String> hashMap;
        TextView tvNewsLivingReminder;
        Date startTime;

        public SubLivingReminderOnClickListener(TextView tvNewsLivingReminder, HashMap<String, String> hashMap) {
            this.tvNewsLivingReminder = tvNewsLivingReminder;
            this.hashMap = hashMap;
            startTime = DateUtils.str2Date(hashMap.get(livingKeyStartData), "yyyy-MM-dd HH:mm");
        }

        @Override
        public void onClick(View v) {
            ReminderBean reminderBean = new ReminderBean();
            reminderBean.setFileId(Integer.valueOf(hashMap.get("fileID")));
            reminderBean.setLinkID(Integer.valueOf(hashMap.get("linkID")));
            reminderBean.setTitle(hashMap.get("title"));
            // The alarm holds the start time itself, while the system reminder is scheduled two
            // minutes earlier: a start at 20:00 triggers at 19:58.
            reminderBean.setAlarm(startTime.getTime());

            // With no reminder yet, one is scheduled and stored and the label switches to the
            // started state; otherwise it is deleted and unscheduled and the label returns to the
            // add state. The button is tied to the TextView given at bind time.
            if (!ReminderHelper.checkReminder(mContext, Integer.valueOf(hashMap.get("fileID")))) {//未添加
                ReminderHelper.addReminder(mContext, reminderBean, startTime.getTime() - 2 * 60 * 1000);
                ReminderDbHelper.getInstance().insertLivingReminder(reminderBean);
                tvNewsLivingReminder.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_alert_start));
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), ReaderApplication.getInstace().getResources().getString(R.string.special_alert_start));
            } else {
                ReminderDbHelper.getInstance().deleteReminderLiving(reminderBean);
                ReminderHelper.removeReminder(mContext, reminderBean);
                tvNewsLivingReminder.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_add_alert));
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), ReaderApplication.getInstace().getResources().getString(R.string.special_cancle_alert));
            }
        }
    }

    /**
     * Opens the tapped article and records it as the current one. data is the map stored in
     * dataList, so the keys written here stay in the adapter's list.
     */
    public class SubItemOnClickListener implements View.OnClickListener {
        TextView textViewTitle;
        HashMap<String, String> data;
        int curPosition;

        public SubItemOnClickListener(TextView textViewTitle, HashMap<String, String> data, int curPosition) {
            this.textViewTitle = textViewTitle;
            this.data = data;
            this.curPosition = curPosition;
        }

        @Override
        public void onClick(View v) {
            // The current article and index are stored before routing, so the owner can read them
            // through the getters after the detail screen opens.
            setCurArticleHashMap(data);
            setCurArticlePosition(curPosition);

            // The static flag on NewsViewPagerFragment is set on every tap, before the article
            // type is checked.
            NewsViewPagerFragment.isClickNewDetail = true;
            String articleType = MapUtils.getString(data, "articleType");
            // The title is greyed at once instead of waiting for a rebind to read
            // ReadStatusHelper.
            if (textViewTitle != null) {
                textViewTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
            }

            // The ask start time tells ask-type activities apart from other type "4" entries,
            // which open as ads.
            String askStartTime = data.get(SubDetailAdapter.this.askStartTime);

            if (articleType != null) {
                String fullColumnName = "";
                if (!StringUtils.isBlank(columnFullName)) {
                    fullColumnName = columnFullName;
                } else {
                    if (!StringUtils.isBlank(column.getFullNodeName())) {
                        fullColumnName = column.getFullNodeName();
                    }
                }

                // The column name and logo URL are written into the shared row map under
                // "columnFullColumn" and "logourl" so the opened screen receives them.
                data.put("columnFullColumn", fullColumnName);
                data.put("logourl", logoUrl);
                // Routing by articleType: "0" and "7" open as articles with the parent column id,
                // "1" as image sets, "2" as video, "3" as special topics, "6" as live, "8" and
                // non-ask "4" as ads. Other values, "5" included, open nothing, though the click
                // is still logged.
                if (articleType.equalsIgnoreCase("4") && (askStartTime != null && !"null".equalsIgnoreCase(askStartTime) && askStartTime.length() > 0)) {
                    ActivityUtils.dealAsk(mContext, data);
                } else if (articleType.equalsIgnoreCase("0")) {
                    ActivityUtils.dealItemClick(mContext, data, thisParentColumnId);
                } else if (articleType.equalsIgnoreCase("2")) {
                    ActivityUtils.dealVideoItemClick(mContext, data);
                } else if (articleType.equalsIgnoreCase("1")) {
                    ActivityUtils.dealImageItemClick(mContext, data, thisParentColumnId);
                } else if (articleType.equalsIgnoreCase("3")) {
                    ActivityUtils.dealSpecial(mContext, data);
                } else if (articleType.equalsIgnoreCase("4")) {
                    ActivityUtils.dealAdItemClick(mContext, data, articleType);
                } else if (articleType.equalsIgnoreCase("6")) {
                    ActivityUtils.dealLive(mContext, data);
                } else if(articleType.equals("7")){
                    ActivityUtils.dealItemClick(mContext, data,thisParentColumnId);
                } else if (articleType.equals("8")) {
                    ActivityUtils.dealAdItemClick(mContext, data, articleType);
                }

                Loger.i(TAG, "SubDetailAdapter-news-list-item-onClick-data-" + data);
                // The analytics event carries the resolved column name and the fileID as text for
                // every tap with an articleType.
                DataAnalysisService.getInstance().ArticalListItemClickEvent(fullColumnName, MapUtils.getString(data, "fileID"));
            }
        }


    }
}
