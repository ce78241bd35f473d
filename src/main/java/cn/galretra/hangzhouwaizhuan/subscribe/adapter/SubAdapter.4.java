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
import cn.galretra.hangzhouwaizhuan.common.MapUtils;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.DisplayUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class SubAdapter extends BaseAdapter implements SubExpGridAdapterK.onItemSelectListener {

  // 订阅单元-新闻标题
  private final int TYPES_TOP = 0;
  /**
   * View-type ids 0 to 26 must stay distinct; type_count of 27 has to stay above the largest id.
   */
  private final int TYPES_0 = 1;
  private final int TYPES_1 = 2;
  private final int TYPES_2 = 3;
  private final int TYPES_3 = 4;
  private final int TYPES_4 = 5;
  private final int TYPES_6 = 6;

  private final int TYPES_7 = 7;
  //图文直播
  private final int TYPES_8 = 8;
  //新列表样式
  private final int TYPES_16 = 16;
  //三张图片大图模式
  private final int TYPES_17 = 17;
  //52号模板 专题内容模式
  private final int TYPES_18 = 18;
  //直播样式
  private final int TYPES_19 = 19;
  //本地视频
  private final int TYPES_20 = 20;

  // 订阅单元-新闻标题-大图模式
  private final int TYPES_0_BIG = 9;
  /**
   * The big-mode ids 9 to 15 sit between TYPES_8 and TYPES_16, so any new id must avoid this
   * range.
   */
  private final int TYPES_1_BIG = 10;
  private final int TYPES_2_BIG = 11;
  private final int TYPES_3_BIG = 12;
  private final int TYPES_4_BIG = 13;
  private final int TYPES_6_BIG = 14;
  private final int TYPES_7_BIG = 15;

  //4大样式图文直播
  private final int TYPES_21 = 21;
  //套娃
  private final int TYPES_22 = 22;
  //抓取的网页
  private final int TYPES_23 = 23;
  //自定义长图
  private final int TYPES_24 = 24;
  //调查
  private final int TYPES_25 = 25;
  //订阅排行样式
  private final int TYPES_26 = 26;


  //数据类型总条数
  private final int type_count = 27;

  private int isflag = -1;

  private ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>(); //新闻列表
  private ArrayList<HashMap<String, String>> topDataList = new ArrayList<HashMap<String, String>>(); //置顶新闻列表
  private ArrayList<HashMap<String, String>> listDataList = new ArrayList<HashMap<String, String>>(); //非置顶新闻列表
  private ArrayList<HashMap<String, String>> subRecList = new ArrayList<HashMap<String, String>>(); //推荐订阅号列表

  public int thisParentColumnId = 0;
  private String thisParentColumnName = "";
  private String columnId = "&columnId=";

  private int isBigMode = 0;

  private int showCols = 4;
  //直播头部图片
  private String livingBigUrl = "";
  //直播关键字
  private String livingKeyStartData = "直播开始时间";
  private String livingKeyStartTime = "直播开始时间";
  private String livingKeyEndData = "直播结束时间";
  private String livingKeyEndTime = "直播结束时间";
  //活动关键字
  private String activeStartTime = "活动开始时间";
  private String activeEndTime = "活动结束时间";
  //投票关键字
  private String voteStartTime = "投票开始时间";
  private String voteEndTime = "投票结束时间";
  //提问关键字
  private String askStartTime = "提问开始时间";
  private String askEndTime = "提问结束时间";

  private Activity activity;
  private Context mContext;

  public ACache mCache = ACache.get(ReaderApplication.applicationContext);

  //默认显示阅读数
  private boolean isShowReadCount = true;
  //默认显示直播阅读数
  private boolean isShowLiveReadCount = true;
  //默认显示发布时间
  private boolean isShowPublishTime = true;
  //默认显示图片加载失败的图片
  private String isShowArticleDefaultImage = "1";
  //新闻列表图片位置
  private boolean newListImageIsLeft = true;
  /**
   * Total horizontal padding in dp, subtracted before the width is split three ways for the
   * three-image style.
   */
  private int listThreeArticalImagePadding = 28;
  //是否显示订阅号头部
  private boolean isShowSubColumn = false;
  //订阅列表是否隐藏阅读量
  private boolean hideReadCountFromServer = false;

  String subUrl = null;
  HashMap<String, String> thisMap = null;

  int topStyle = 0;//置顶新闻的样式
  //默认是四大样式
  int listStyle = 1;//新闻列表样式

  boolean isHideTitle = true;//新闻标题是否显示

  //有新闻列表返回的不同样式的新闻个数
  private int specialAllNum = 0;
  //判断是否连接的Wi-Fi
  private boolean isWifi = true;

  /**
   * The application object must be a ThemeData, or this cast throws while the adapter is being
   * created.
   */
  private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;

  //快速切换栏目时的holder
  private ViewHolderQuick viewHolderQuick = null;

  //底图标识
  private boolean recomState = false;
  //订阅号发文是否显示左下角关注按钮标识
  private boolean subFolState = false;

  //记录当前播放的音频下标
  private int curPlayingIndex = -1;

  private View anChorView = null; //上一个音乐播放 View
  private View TopAnChorView = null; //顶行数据 区域

  //置顶新闻的数量
  public int topArticleNum;
  private Column column;
  //直播是否有video类型
  private int isShowLiveVideoType;

  //左图样式的图片参数与占位图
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

  //三图样式的图片参数与占位图
  private float listThreeArticalImageShowNormalRatio;
  private String threeImageShowNormalRatio;
  private String threeImageShowNormalRatioGif;
  private Drawable drawableThree;
  private int listThreeImageWithPx;
  private int listThreeImageHeightPx;
  private String columnFullName;

  /**
   * @param context       上下文
   * @param dataList      要显示的新闻列表
   * @param topArticleNum 置顶新闻的数量
   * @param parentName    栏目全称
   * @param subRecList    推荐订阅号列表
   * @param listStyle     新闻列表样式
   * @param isHideTitle   新闻标题是否显示
   * @param thisColumn    当前栏目
   */
  public SubAdapter(Context context, ArrayList<HashMap<String, String>> dataList, int topArticleNum,
                    String parentName, ArrayList<HashMap<String, String>> subRecList, int listStyle, boolean isHideTitle, Column thisColumn) {
    // The context must be an Activity, or this cast throws. The Activity's window manager supplies
    // the screen width below.
    activity = (Activity) context;

    mContext = context;
    this.dataList = dataList;
    this.columnFullName = parentName;
    this.topArticleNum = topArticleNum;
    this.subRecList = subRecList;
    this.listStyle = listStyle;
    this.isHideTitle = isHideTitle;
    this.column = thisColumn;
    //直播是否有video类型
    try {
      // If the resource does not parse as an int, isShowLiveVideoType stays 0.
      isShowLiveVideoType = Integer.parseInt(ReaderApplication.getInstace().getResources().getString(R.string.isLivingShowVideo));
    } catch (Exception e) {

    }

    isShowArticleDefaultImage = context.getResources().getString(R.string.isShowArticleDefaultImage);

    initData(dataList);
    showColReadPubTimeRefresh();

    //文内图比例
    String showRatio = context.getResources().getString(R.string.leftImageShowNormalRatio);
    // Exact string match, so a value like "1.333" falls through to the 4:3 settings. The query
    // strings request a 240x180 or a 240x135 image to match the ratio.
    if (showRatio.equals("1.3334")) {
      //四比三
      leftImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
      leftImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
      leftImageShowNormalDrawable = R.drawable.new_list_nomal_item_image_left;
      // A themed placeholder file is used only when the theme names a placeholder and the file
      // exists on disk; otherwise the bundled drawable is used.
      if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md43.png").exists()) {
        drawableLeft = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md43.png"));
      } else {
        drawableLeft = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
      }
    } else if (showRatio.equals("1.7778")) {
      //十六比九
      leftImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0/format,webp";
      leftImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0";
      leftImageShowNormalDrawable = R.drawable.new_list_nomal_item_image_big;
      if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md169.png").exists()) {
        drawableLeft = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md169.png"));
      } else {
        drawableLeft = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_big);
      }
    } else {
      //四比三
      leftImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
      leftImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
      leftImageShowNormalDrawable = R.drawable.new_list_nomal_item_image_left;
      if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md43.png").exists()) {
        drawableLeft = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md43.png"));
      } else {
        drawableLeft = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
      }
    }
    //16：9占位图
    if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md169.png").exists()) {
      drawable169 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md169.png"));
    } else {
      drawable169 = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_big);
    }
    //广告样式占位图
    if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md31.png").exists()) {
      drawable31 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md31.png"));

    } else {
      drawable31 = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_ad);
    }
    //1：1占位图
    if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md11.png").exists()) {
      drawable11 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md11.png"));
    } else {
      drawable11 = context.getResources().getDrawable(R.drawable.ic_topic_discuss_image11);
    }

    //4：3占位图
    if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md43.png").exists()) {
      drawable43 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md43.png"));

    } else {
      drawable43 = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left);
    }

    drawableVoice = context.getResources().getDrawable(R.drawable.icon_sub_voice);
    drawableVideo = context.getResources().getDrawable(R.drawable.icon_sub_video);

    //影响新闻列表图片的位置
    newListImageIsLeft = context.getResources().getString(R.string.newListImageIsLeft).equals("0");
    /** 直播样式*/
    if (column != null && column.colLifeBg != null) {
      livingBigUrl = column.colLifeBg;
    }

    Display display = activity.getWindowManager().getDefaultDisplay();
    Point point = new Point();
    display.getSize(point);
    phoneDisplayWith = point.x;

    // The same resource is parsed as a float here for the height and compared as a string below
    // for the query. It must be numeric, because this parse is not caught and would throw out of
    // the constructor.
    listThreeArticalImageShowNormalRatio = Float.valueOf(context.getResources().getString(R.string.listThreeArticalImageShowNormalRatio));

    //三张图文的文内图比例
    String threeShowRatio = context.getResources().getString(R.string.listThreeArticalImageShowNormalRatio);
    if (threeShowRatio.equals("1.3334")) {
      //四比三
      threeImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
      threeImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
      // Reuses drawable43 or drawable169, so those must be assigned above before this point.
      drawableThree = drawable43;
    } else if (threeShowRatio.equals("1.7778")) {
      //十六比九
      threeImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0/format,webp";
      threeImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_135,limit_0/auto-orient,0";
      drawableThree = drawable169;
    } else {
      //四比三
      threeImageShowNormalRatio = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp";
      threeImageShowNormalRatioGif = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0";
      drawableThree = drawable43;
    }

    // Splits the screen width, minus 28dp of total padding, into three equal images. Example:
    // 1080px width with 28dp converting to 84px gives (1080 - 84) / 3 = 332px.
    listThreeImageWithPx = (phoneDisplayWith - DisplayUtil.dip2px(mContext, listThreeArticalImagePadding)) / 3;
    // Height comes from dividing the width by the ratio and truncating. Example: 332 / 1.3334 ≈
    // 248.98, stored as 248px.
    listThreeImageHeightPx = (int) (listThreeImageWithPx / listThreeArticalImageShowNormalRatio);
  }

  /**
   * 重新设置新闻数据
   *
   */
  public void setNewsDataList(ArrayList<HashMap<String, String>> dataList) {
    this.dataList = dataList;
    initData(dataList);
  }

  /**
   * 重新设置新闻数据
   *
   */
  public void setNewsDataList(ArrayList<HashMap<String, String>> dataList, int specialAllNum) {
    // Only this overload updates specialAllNum; the other two keep the previous value.
    this.dataList = dataList;
    this.specialAllNum = specialAllNum;
    initData(dataList);
  }

  /**
   * 重新设置置顶新闻条数
   *
   */
  public void setTopArticleNum(int topArticleNum) {
    // Only stores the count. The split changes on the next setNewsDataList call, because that is
    // what runs initData.
    this.topArticleNum = topArticleNum;
  }

  /**
   * 重新设置新闻数据
   *
   */
  public void setNewsDataList(ArrayList<HashMap<String, String>> dataList, String parentName) {
    this.dataList = dataList;
    this.columnFullName = parentName;
    initData(dataList);
  }

  /**
   * 重新设置是否显示阅读数
   *
   */
  public void setHideReadCountFromServer(boolean hideReadCountFromServer) {
    this.hideReadCountFromServer = hideReadCountFromServer;

    String string = mContext.getString(R.string.isShowReadCount);

    // Precedence: a theme-wide hide wins, then a column with showColRead "1", then the
    // isShowReadCount resource "0".
    if (themeData != null && themeData.isHideAllReadCount) {
      isShowReadCount = false;
    } else if (themeData != null && !themeData.isHideAllReadCount) {

      if (column != null && column.showColRead != null && column.showColRead.equals("1")) {
        isShowReadCount = false;
      } else {

        /** 如果主题设置不显示阅读数时，则不显示 */
        if (!StringUtils.isBlank(string) && string.equals("0")) {
          isShowReadCount = false;
        } else {
          isShowReadCount = true;
        }
      }
    } else {

      // The server flag is read only here, when themeData is null. In the other branches the
      // hideReadCountFromServer value is stored but does not affect isShowReadCount.
      if (!StringUtils.isBlank(string) && string.equals("0")) {
        isShowReadCount = false;
      } else {
        /** 如果该参数为true，即是服务端给的值，需要更新参数 */
        isShowReadCount = !hideReadCountFromServer;
      }
    }

  }

  private void initData(ArrayList<HashMap<String, String>> listCopy) {
    if (topArticleNum == 0) {
      // With no top items, listDataList becomes the caller's list itself, not a copy, and
      // topDataList is left untouched.
      this.listDataList = listCopy;
    } else {
      // Caps the top section at the smaller of the requested count and the list size, so a short
      // list never waits for items it cannot have.
      int dataListNum = Math.min(topArticleNum, listCopy.size());
      topDataList.clear();
      listDataList.clear();
      // Walks in list order: the first items that pass the check fill the top section, and all
      // later items, plus every rejected one, go to the list section in their original order.
      for (int i = 0; i < listCopy.size(); i++) {
        HashMap<String, String> thisMap = listCopy.get(i);

        // Only a numeric articleType from 0 to 8 qualifies for the top. Example: topArticleNum 3
        // and types "2", "x", "5", "12", "0" give top = items 1, 3, 5 and list = items 2, 4.
        String articleType = MapUtils.getString(thisMap, "articleType");

        //置顶类型须为数字且在0到8之间才放入置顶
        if (topDataList.size() < dataListNum && StringUtils.isNumber(articleType) && Integer.parseInt(articleType) >= 0 && Integer.parseInt(articleType) <= 8) {
          //文章头部
          topDataList.add(thisMap);
        } else {
          //文章列表
          listDataList.add(thisMap);
        }
      }
      // Shrinks topArticleNum to the number actually placed. Later setNewsDataList calls split
      // with this smaller count unless setTopArticleNum resets it.
      topArticleNum = Math.min(topArticleNum, topDataList.size());

    }

    //播放器停下
    stopLastPlayer();

  }

}
