package cn.galretra.hangzhouwaizhuan.subscribe.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.View;
import android.widget.BaseAdapter;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.bean.Column;
import cn.galretra.hangzhouwaizhuan.common.FileUtils;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.DisplayUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import com.galvovex.newaircloudCommon.util.Loger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class SubAdapter extends BaseAdapter implements SubExpGridAdapterK.onItemSelectListener{

	/**
	 * The view type ids run from 0 to 26, and the BIG variants take 9 to 15 rather than following
	 * their base ids. BaseAdapter requires every type to be below the type count, so this count
	 * must stay above the largest id in use.
	 */
	private final int type_count = 27;
	private final int TYPES_TOP = 0;
	private final int TYPES_0 = 1;
	private final int TYPES_1 = 2;
	private final int TYPES_2 = 3;
	private final int TYPES_3 = 4;
	private final int TYPES_4 = 5;
	private final int TYPES_6 = 6;
	private final int TYPES_7 = 7;
	private final int TYPES_8 = 8;
	private final int TYPES_16 = 16;
	private final int TYPES_17 = 17;
	private final int TYPES_18 = 18;
	private final int TYPES_19 = 19;
	private final int TYPES_20 = 20;
	private final int TYPES_0_BIG = 9;
	private final int TYPES_1_BIG = 10;
	private final int TYPES_2_BIG = 11;
	private final int TYPES_3_BIG = 12;
	private final int TYPES_4_BIG = 13;
	private final int TYPES_6_BIG = 14;
	private final int TYPES_7_BIG = 15;
	private final int TYPES_21 = 21;
	private final int TYPES_22 = 22;
	private final int TYPES_23 = 23;
	private final int TYPES_24 = 24;
	private final int TYPES_25 = 25;
	private final int TYPES_26 = 26;

	private Context mContext;
	private Activity activity;

	private ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();
	private ArrayList<HashMap<String, String>> topDataList= new ArrayList<HashMap<String, String>>();
	private ArrayList<HashMap<String, String>> listDataList= new ArrayList<HashMap<String, String>>();
	private ArrayList<HashMap<String, String>> subRecList = new ArrayList<HashMap<String, String>>();
	public int topArticleNum;
	public int thisParentColumnId = 0;
	private String thisParentColumnName = "";
	private Column column;
	private int isShowLiveVideoType;
	private int isflag = -1;
//  1.3334 ?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0
//  1.7778 ?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0
	private String leftImageShowNormalRatio,leftImageShowNormalRatioGif;
	private int leftImageShowNormalDrawable;
	private Drawable drawableLeft,drawable169,drawable31,drawable11,drawable43,drawableVoice,drawableVideo;
	private String columnId = "&columnId=";
	private int isBigMode = 0;
	private int showCols = 4;
	private int phoneDisplayWith;
	private float listThreeArticalImageShowNormalRatio;
	private String livingBigUrl = "";
	private String columnFullName;
	private String livingKeyStartData = "直播开始时间";
	private String livingKeyStartTime = "直播开始时间";
	private String livingKeyEndData = "直播结束时间";
	private String livingKeyEndTime = "直播结束时间";

	private String activeStartTime = "活动开始时间";
	private String activeEndTime = "活动结束时间";

	private String voteStartTime = "投票开始时间";
	private String voteEndTime = "投票结束时间";

	private String askStartTime = "提问开始时间";
	private String askEndTime = "提问结束时间";

	public ACache mCache = ACache.get(ReaderApplication.applicationContext);
	private boolean isShowReadCount = true;
	private boolean isShowLiveReadCount = true;
	private boolean isShowPublishTime = true;
	private String isShowArticleDefaultImage = "1"; //没有图片的文章是否显示默认图
	private boolean isShowSubColumn = false;
	private boolean hideReadCountFromServer = false;
	private boolean newListImageIsLeft = true;
	private int listThreeArticalImagePadding = 28;
	private String threeImageShowNormalRatio,threeImageShowNormalRatioGif;
	private Drawable drawableThree;
	private int listThreeImageWithPx,listThreeImageHeightPx;


	String subUrl = null;
	HashMap<String, String> thisMap = null;
	int topStyle = 0;
	int listStyle = 1;
	boolean isHideTitle = true;
	private int specialAllNum = 0;
	private boolean isWifi = true;
	/**
	 * This cast requires the application object to be a ThemeData.
	 */
	private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
	
	private ViewHolderQuick viewHolderQuick = null;
	private boolean recomState = false;
	private boolean subFolState = false;
	private int curPlayingIndex = -1;
	private View anChorView = null;
	private View TopAnChorView = null;

	public SubAdapter(Context context,
					  ArrayList<HashMap<String, String>> dataList, int topArticleNum,String columnFullname) {
		// The context must be an Activity, because the window manager is read from it further
		// down. Any other Context fails this cast.
		activity = (Activity) context; 
		mContext = context;
		this.dataList = dataList;
		this.columnFullName = columnFullname;
		this.topArticleNum = topArticleNum;

		// If the resource is not an integer, the exception is swallowed and isShowLiveVideoType
		// keeps its default of 0.
		try {
			isShowLiveVideoType = Integer.parseInt(ReaderApplication.getInstace().getResources()
					.getString(R.string.isLivingShowVideo));
		} catch (Exception e) {}
		isShowArticleDefaultImage = mContext.getResources()
				.getString(R.string.isShowArticleDefaultImage);
		initData(dataList); 
		showColReadPubTimeRefresh();
		 String leftShowRatio = context.getResources().getString(R.string.leftImageShowNormalRatio);
		 // Only the exact strings "1.3334" (240x180, 4:3) and "1.7778" (240x135, 16:9) are
		 // matched. Any other value falls back to the 4:3 crop and placeholder.
		 if(leftShowRatio.equals("1.3334")) {
				// The Gif query is the same resize without the "/format,webp" step. Both must keep
				// the same width and height so the two variants crop alike.
				leftImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
				leftImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
				leftImageShowNormalDrawable = R.drawable.new_list_nomal_item_image_left;
				// The downloaded placeholder is used only when the theme names a placeholder image
				// and the file is already on disk. Otherwise the bundled drawable is used.
				if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md43.png").exists()) {
					drawableLeft = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md43.png"));
				}else {
					drawableLeft = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
				}
			}else if (leftShowRatio.equals("1.7778")) {
				leftImageShowNormalRatio =  "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0/format,webp";
				leftImageShowNormalRatioGif =  "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0";
				leftImageShowNormalDrawable = R.drawable.new_list_nomal_item_image_big;
				if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md169.png").exists()) {
					drawableLeft = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md169.png"));
				}else {
					drawableLeft = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_big);
				}
			}else {
				leftImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
				leftImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
				leftImageShowNormalDrawable = R.drawable.new_list_nomal_item_image_left ;
				if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md43.png").exists()) {
					drawableLeft = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md43.png"));
				}else {
					drawableLeft =  context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
				}
			}

		if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures+ "/bitmap_md169.png").exists()) {
			drawable169 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures+"/bitmap_md169.png"));
		}else {
			drawable169 = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_big);
		}
		if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md31.png").exists()) {
			drawable31 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md31.png"));
		}else {
			drawable31 = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_ad);
		}

		if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md11.png").exists()) {
			drawable11 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md11.png"));
		}else {
			drawable11 = context.getResources().getDrawable(R.drawable.ic_topic_discuss_image11);
		}

		if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md43.png").exists()) {
			drawable43 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md43.png"));
		}else {
			drawable43 = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
		}
		drawableVoice = context.getResources()
				.getDrawable(R.drawable.icon_sub_voice);
		drawableVideo = context.getResources()
				.getDrawable(R.drawable.icon_sub_video);
		// This is true only when the resource is exactly "0".
		newListImageIsLeft = context.getResources().getString(R.string.newListImageIsLeft)
				.equals("0");

		livingBigUrl = column != null && column.colLifeBg != null?column.colLifeBg:"";
		Loger.i("SubAdapter","SubAdapter-1-00000-");
		// The usable display width sets the size of the three-image row.
		Display phoneDisplay = activity.getWindowManager().getDefaultDisplay();
		Point phonePoint = new Point();
		phoneDisplay.getSize(phonePoint);
		phoneDisplayWith = phonePoint.x;
		Loger.i("SubAdapter","SubAdapter-displayWith-"+phoneDisplayWith);
		// The same resource is parsed here as a float for the height math and compared as text
		// below. A value that is not numeric throws here.
		listThreeArticalImageShowNormalRatio = Float.valueOf(context.getResources().getString(R.string.listThreeArticalImageShowNormalRatio));
		String showRatio = context.getResources().getString(R.string.listThreeArticalImageShowNormalRatio);
		if(showRatio.equals("1.3334")) {
			threeImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
			threeImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
			// The three-image placeholder reuses the drawable whose aspect matches the crop chosen
			// above.
			drawableThree = drawable43;
		}else if (showRatio.equals("1.7778")) {
			threeImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0/format,webp";
			threeImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0";
			drawableThree = drawable169;
		}else {
			threeImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
			threeImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
			drawableThree = drawable43;
		}
		// width of one of three images in a row, height from the configured ratio
		listThreeImageWithPx = (phoneDisplayWith - DisplayUtil.dip2px(context, listThreeArticalImagePadding))/3;
		// The int cast truncates. With a ratio of 1.3334, 332 / 1.3334 ≈ 248.99, which gives 248
		// px. The ratio must be positive for the height to be meaningful.
		listThreeImageHeightPx = (int) (listThreeImageWithPx / listThreeArticalImageShowNormalRatio);
		Loger.i("SubAdapter","SubAdapter-1-displayWith-"+listThreeImageWithPx+"，listThreeImageHeightPx："+listThreeImageHeightPx);
	}

}
