/*
 * Feeds a list of political columns made of an optional carousel header row and item rows, each
 * item described by a JSON string. The constructors and setData store the caller's lists and read
 * display switches from the keyword JSON, string resources and the application-wide ThemeData.
 * getView then picks the row type, reuses or builds the view and its holder, and fills it. In each
 * item, the column JSON chooses between a large-image layout and a head-image layout, can list its
 * articles as tappable titles, and decides which activity a row tap opens. The last header holder
 * built is kept so callers can stop or restart the header's auto-play.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.bean.Column;
import cn.galretra.hangzhouwaizhuan.bean.NewColumn;
import cn.galretra.hangzhouwaizhuan.common.ActivityUtils;
import cn.galretra.hangzhouwaizhuan.common.FileUtils;
import cn.galretra.hangzhouwaizhuan.common.MapUtils;
import cn.galretra.hangzhouwaizhuan.common.ReaderHelper;
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil;
import cn.galretra.hangzhouwaizhuan.home.ui.political.HomePoliticalDetailActivity;
import cn.galretra.hangzhouwaizhuan.home.ui.political.HomePoliticalListActivity;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.DisplayUtil;
import cn.galretra.hangzhouwaizhuan.util.NetworkUtils;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.widget.NewHeaderView;
import cn.galretra.hangzhouwaizhuan.widget.NewHeaderViewOnClickListener;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galvovex.newaircloudCommon.util.ColorFilterUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class HomePoliticalAdapter extends BaseAdapter {

    /**
     * The caller's own list, not a copy. Each map is one row, and a "type" value of "title" marks
     * the header row.
     */
    ArrayList<HashMap<String, String>> allDataList;//列表数据
    /**
     * Slides for the carousel header. Only its size and contents reach NewHeaderView; this list
     * never adds rows of its own.
     */
    ArrayList<HashMap<String, String>> topDataList;//头部
    /**
     * Placeholder for the large column image. It is read from bitmap_md31.png under
     * FileUtils.ImagePictures when the theme names a placeholder image and that file exists;
     * otherwise a bundled drawable is used.
     */
    private Drawable drawable31;
    /**
     * Placeholder for the column head image, chosen the same way from bitmap_md34.png.
     */
    private Drawable drawable34;
    private ThemeData themeData;
    private String keyword; //配置
    private Column column; //配置
    /**
     * Passed to NewHeaderView when the header is built. Article clicks use the column id from each
     * row's JSON instead.
     */
    private int columnID = 0;
    private boolean isShowReadCount = true;//文章列表阅读数开关
    private int isShowLiveVideoType;//文章列表直播的视频为列表展示还是视频封面
    //控制是否显示阅读数（由服务器控制）
    private boolean hideReadCountFromServer = false;
    private String isShowArticleDefaultImage = "1"; //控制文章列表默认图片是否显示

    private Context mContext;

    /**
     * Reads the same switches as setData, except that no Column is known. So when ThemeData is
     * present, its global isHideAllReadCount alone decides isShowReadCount.
     */
    public HomePoliticalAdapter(Context mContext, ArrayList<HashMap<String, String>> allDataList, ArrayList<HashMap<String, String>> topDataList, String keyword, int columnID) {
        // The application object doubles as ThemeData. When it is null, every theme-based branch
        // below is skipped.
        this.themeData = (ThemeData) ReaderApplication.applicationContext;
        this.mContext = mContext;
        this.allDataList = new ArrayList<HashMap<String, String>>();
        this.topDataList = new ArrayList<HashMap<String, String>>();
        // Holds the caller's lists by reference, so changes the caller makes show after
        // notifyDataSetChanged.
        this.allDataList = allDataList;
        this.topDataList = topDataList;
        this.keyword = keyword;
        this.columnID = columnID;
        // Only hideReadCount == 1 sets the flag. A missing key or non-JSON keyword throws into the
        // empty catch and leaves it as it was. setData resets it to false before reading again.
        if (!StringUtils.isBlank(this.keyword)) {
            try {
                JSONObject jsonObject = new JSONObject(this.keyword);
                int hideReadCount = jsonObject.getInt("hideReadCount");
                if (1 == hideReadCount) {
                    hideReadCountFromServer = true;
                }

            } catch (Exception e) {
            }
        }

        // A missing or non-numeric isLivingShowVideo string leaves isShowLiveVideoType at its
        // earlier value, which is 0 for a new adapter.
        try {
            //判断是否显示为视频样式
            isShowLiveVideoType = Integer.parseInt(ReaderApplication.getInstace().getResources().getString(R.string.isLivingShowVideo));
        } catch (Exception e) {
        }
        isShowArticleDefaultImage = mContext.getResources().getString(R.string.isShowArticleDefaultImage);

        // Order of the read-count rule: a present ThemeData decides by isHideAllReadCount alone.
        // Only without ThemeData does the XML switch apply, where "0" hides counts and anything
        // else defers to the server flag. Example: ThemeData null, isShowReadCount "1" and keyword
        // {"hideReadCount":1} give false.
        String showReadCount = mContext.getString(R.string.isShowReadCount);
        if (themeData != null && themeData.isHideAllReadCount) { //全局设置是否显示阅读数
            isShowReadCount = false;
        } else if (themeData != null && !themeData.isHideAllReadCount) { //全局设置是否显示阅读数
            isShowReadCount = true;
        } else {
            if (!StringUtils.isBlank(showReadCount) && showReadCount.equals("0")) {
                //默认走xml配置文件
                isShowReadCount = false;
            } else {
                isShowReadCount = !hideReadCountFromServer; //走后台配置
            }
        }

        // Each placeholder needs a non-blank placeholderImg and the file on disk; if either is
        // missing, the bundled drawable is used.
        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && (new File(FileUtils.ImagePictures + "/bitmap_md31.png")).exists()) {
            drawable31 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md31.png"));
        } else {
            drawable31 = mContext.getResources().getDrawable(R.drawable.new_list_nomal_item_image_ad);
        }
        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && (new File(FileUtils.ImagePictures + "/bitmap_md34.png")).exists()) {
            drawable34 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md34.png"));
        } else {
            drawable34 = mContext.getResources().getDrawable(R.drawable.new_home_political_head);
        }

    }

    /**
     * Same as the other constructor, but it keeps column, whose showColRead takes part in the
     * read-count rule.
     */
    public HomePoliticalAdapter(Context mContext, ArrayList<HashMap<String, String>> allDataList, ArrayList<HashMap<String, String>> topDataList, String keyword, int columnID, Column column) {
        this.themeData = (ThemeData) ReaderApplication.applicationContext;
        this.mContext = mContext;
        this.allDataList = new ArrayList<HashMap<String, String>>();
        this.topDataList = new ArrayList<HashMap<String, String>>();
        this.allDataList = allDataList;
        this.topDataList = topDataList;
        this.keyword = keyword;
        this.columnID = columnID;
        this.column = column;
        if (!StringUtils.isBlank(this.keyword)) {
            try {
                JSONObject jsonObject = new JSONObject(this.keyword);
                int hideReadCount = jsonObject.getInt("hideReadCount");
                if (1 == hideReadCount) {
                    hideReadCountFromServer = true;
                }

            } catch (Exception e) {
            }
        }

        try {
            //判断是否显示为视频样式
            isShowLiveVideoType = Integer.parseInt(ReaderApplication.getInstace().getResources().getString(R.string.isLivingShowVideo));
        } catch (Exception e) {
        }
        isShowArticleDefaultImage = mContext.getResources().getString(R.string.isShowArticleDefaultImage);

        String showReadCount = mContext.getString(R.string.isShowReadCount);
        if (themeData != null && themeData.isHideAllReadCount) { //全局设置是否显示阅读数
            isShowReadCount = false;
        } else if (themeData != null && !themeData.isHideAllReadCount) {
            if (column.showColRead != null && column.showColRead.equals("1")) {
                isShowReadCount = false;
            } else if (!StringUtils.isBlank(showReadCount) && showReadCount.equals("0")) {
                isShowReadCount = false;
            } else {
                isShowReadCount = true;
            }
        } else {
            if (!StringUtils.isBlank(showReadCount) && showReadCount.equals("0")) {
                //默认走xml配置文件
                isShowReadCount = false;
            } else {
                isShowReadCount = !hideReadCountFromServer; //走后台配置
            }
        }

        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && (new File(FileUtils.ImagePictures + "/bitmap_md31.png")).exists()) {
            drawable31 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md31.png"));
        } else {
            drawable31 = mContext.getResources().getDrawable(R.drawable.new_list_nomal_item_image_ad);
        }
        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && (new File(FileUtils.ImagePictures + "/bitmap_md34.png")).exists()) {
            drawable34 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md34.png"));
        } else {
            drawable34 = mContext.getResources().getDrawable(R.drawable.new_home_political_head);
        }

    }

    /**
     * Swaps in new data and settings, then redraws. Unlike the constructors, it does not reload
     * the placeholder drawables.
     */
    public void setData(ArrayList<HashMap<String, String>> allDataList, ArrayList<HashMap<String, String>> topDataList, String keyword, int columnID, Column column) {
        this.allDataList = allDataList;
        this.topDataList = topDataList;
        this.keyword = keyword;
        this.columnID = columnID;
        this.column = column;
        hideReadCountFromServer = false;
        if (!StringUtils.isBlank(this.keyword)) {
            try {
                JSONObject jsonObject = new JSONObject(this.keyword);
                int hideReadCount = jsonObject.getInt("hideReadCount");
                if (1 == hideReadCount) {
                    hideReadCountFromServer = true;
                }

            } catch (Exception e) {
            }
        }

        try {
            //判断是否显示为视频样式
            isShowLiveVideoType = Integer.parseInt(ReaderApplication.getInstace().getResources().getString(R.string.isLivingShowVideo));
        } catch (Exception e) {
        }
        isShowArticleDefaultImage = mContext.getResources().getString(R.string.isShowArticleDefaultImage);

        String showReadCount = mContext.getString(R.string.isShowReadCount);
        if (themeData != null && themeData.isHideAllReadCount) { //全局设置是否显示阅读数
            isShowReadCount = false;
        } else if (themeData != null && !themeData.isHideAllReadCount) { //全局设置是否显示阅读数
            if (column.showColRead != null && column.showColRead.equals("1")) {
                isShowReadCount = false;
            } else if (!StringUtils.isBlank(showReadCount) && showReadCount.equals("0")) {
                isShowReadCount = false;
            } else {
                isShowReadCount = true;
            }
        } else {
            if (!StringUtils.isBlank(showReadCount) && showReadCount.equals("0")) {
                //默认走xml配置文件
                isShowReadCount = false;
            } else {
                isShowReadCount = !hideReadCountFromServer; //走后台配置
            }
        }
        // Makes the list call getView again for visible rows, using the new lists and flags.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Counts allDataList only, so the header takes a row only if that list holds a map typed
        // "title".
        return this.allDataList.size();
    }

    @Override
    public Object getItem(int i) {
        return allDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids are not stable across data changes.
        return i;
    }
    private final int TYPE_TITLE = 0;
    private final int TYPE_ITEM = 1;

    /**
     * A map whose "type" is "title" becomes the header row. Any other map, including one with no
     * "type", is an item. The returned values must stay between 0 and getViewTypeCount() - 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (allDataList.get(position).containsKey("type") && allDataList.get(position).get("type").equals("title")) {
            return TYPE_TITLE;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two row types, so that recycled views are handed back only to rows of the
        // same type.
        return 2;
    }

    /**
     * Refreshed on every getView call. It stays true when the theme does not limit images to
     * Wi-Fi, so remote images then always load.
     */
    private boolean isWifi = true;
    /**
     * Holder of the most recently bound header row, shared with StopHeaderScroll and
     * StartHeaderScroll.
     */
    private ViewHolderTop viewHolderTop;

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Only when the theme's isWiFi setting is on does the current network decide whether
        // remote images load.
        if (themeData != null && themeData.isWiFi) {
            isWifi = NetworkUtils.isWifi(mContext);
        } else {
            isWifi = true;
        }
        int viewType = -1;
        ViewHolderItem viewHolderItem = null;
        // A recycled view carries two tags: the holder as the plain tag and its row type under
        // R.id.WHAT_TYPE_TAG. The type is read from the view rather than from position, which
        // relies on the list handing back views of the same type.
        if (view != null && view.getTag() != null) {
            viewType = (int) view.getTag(R.id.WHAT_TYPE_TAG);
            switch (viewType) {
                case TYPE_TITLE:
                    viewHolderTop = (ViewHolderTop) view.getTag();
                    break;
                case TYPE_ITEM:
                    viewHolderItem = (ViewHolderItem) view.getTag();
                    break;
            }
        } else {
            viewType = getItemViewType(position);
            switch (viewType) {
                case TYPE_TITLE:
                    // The header is built once with the header count at that moment, the ratio
                    // parsed from the headrViewRatio string, the server read-count flag and the
                    // column. Its click listener does nothing.
                    view = new NewHeaderView(mContext, topDataList.size(), columnID, Double.valueOf(mContext.getResources().getString(R.string.headrViewRatio)), hideReadCountFromServer, column, new NewHeaderViewOnClickListener() {
                        @Override
                        public void onClick(HashMap<String, String> map) {

                        }
                    });
                    viewHolderTop = new ViewHolderTop();
                    viewHolderTop.newHeaderView = (NewHeaderView) view;
                    view.setTag(viewHolderTop);
                    view.setTag(R.id.WHAT_TYPE_TAG, viewType);
                    break;
                case TYPE_ITEM:
                    // Inflated against the parent without attaching, so the list can add the row
                    // itself and the layout params still apply.
                    view = LayoutInflater.from(mContext).inflate(R.layout.home_political_list_item, viewGroup, false);
                    viewHolderItem = new ViewHolderItem(view);
                    view.setTag(viewHolderItem);
                    view.setTag(R.id.WHAT_TYPE_TAG, viewType);
                    break;
            }
        }

        switch (viewType) {
            case TYPE_TITLE:
                // A null or empty header list leaves the header showing whatever it was last
                // given.
                if (topDataList != null && topDataList.size() > 0) {
                    this.viewHolderTop.newHeaderView.updateDataList(topDataList);
                    this.viewHolderTop.newHeaderView.updateTopArticleNum(topDataList.size());
                }
                break;
            case TYPE_ITEM:
                HashMap<String, String> map = this.allDataList.get(position);
                // Flattens the row's "column" JSON into string values, so nested objects become
                // their JSON text. For example, {"columnName":"A","columnID":12} yields columnName
                // "A" and columnID "12".
                HashMap hashmap = new HashMap();
                if (map != null && map.containsKey("column")) {
                    String value = map.get("column");
                    if (!StringUtils.isBlank(value)) {
                        try {
                            JSONObject jsonObject = new JSONObject(value);
                            Iterator iterator = jsonObject.keys();
                            while (iterator.hasNext()) {
                                String key = String.valueOf(iterator.next());
                                String eachitem = jsonObject.get(key).toString();
                                hashmap.put(key, eachitem);
                            }
                            // Blank values set empty text, so a recycled row does not keep the
                            // previous column's name or description.
                            if (!StringUtils.isBlank(hashmap.get("columnName").toString())) {
                                viewHolderItem.tvHomePoliName.setText(hashmap.get("columnName").toString());
                            } else {
                                viewHolderItem.tvHomePoliName.setText("");
                            }
                            if (!StringUtils.isBlank(hashmap.get("description").toString())) {
                                viewHolderItem.tvHomePoliJob.setText(hashmap.get("description").toString());
                            } else {
                                viewHolderItem.tvHomePoliJob.setText("");
                            }
                            // The column's own keyword JSON picks the layout. showSubPolicy 1
                            // shows only the large image. Any other value, a parse failure or a
                            // blank keyword shows the head image when imgUrl is set, plus the more
                            // tag.
                            String keyword = hashmap.get("keyword").toString();
                            if (!StringUtils.isBlank(keyword)) {
                                try {
                                    JSONObject keywordObject = new JSONObject(keyword);
                                    if (keywordObject.getInt("showSubPolicy") == 1) {
                                        viewHolderItem.imgHomePoliticalItemHead.setVisibility(View.GONE);
                                        viewHolderItem.tvPoliticalShowMoreTag.setVisibility(View.GONE);
                                        viewHolderItem.imgPoliticalImage.setVisibility(View.VISIBLE);
                                        if (!StringUtils.isBlank(hashmap.get("imgUrl").toString())) {
                                            // Off Wi-Fi with the Wi-Fi limit on, the bundled
                                            // drawable is loaded instead of the remote image.
                                            if (!isWifi) {
                                                Glide.with(mContext).load(R.drawable.new_list_nomal_item_image_ad).placeholder(drawable31).centerCrop().into(viewHolderItem.imgPoliticalImage);
                                            } else {
                                                // The large image is cached on disk as the decoded
                                                // resource. The gray filter is applied only after a
                                                // remote load, and only when themeGray is 1.
                                                Glide.with(mContext).load(hashmap.get("imgUrl").toString()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(drawable31).centerCrop().into(viewHolderItem.imgPoliticalImage);
                                                if (themeData.themeGray == 1) {
                                                    ColorFilterUtils.setImageView2Gray(viewHolderItem.imgPoliticalImage);
                                                }
                                            }
                                        } else {
                                            // With no imgUrl in the large-image layout, all three
                                            // views are hidden, leaving just the name and
                                            // description.
                                            viewHolderItem.imgHomePoliticalItemHead.setVisibility(View.GONE);
                                            viewHolderItem.tvPoliticalShowMoreTag.setVisibility(View.GONE);
                                            viewHolderItem.imgPoliticalImage.setVisibility(View.GONE);
                                        }
                                    } else {
                                        viewHolderItem.imgPoliticalImage.setVisibility(View.GONE);
                                        if (!StringUtils.isBlank(hashmap.get("imgUrl").toString())) {
                                            viewHolderItem.imgHomePoliticalItemHead.setVisibility(View.VISIBLE);
                                            if (!isWifi) {
                                                // Off Wi-Fi, the bundled head drawable is shown in
                                                // place of the column's image.
                                                Glide.with(mContext).load(R.drawable.new_home_political_head).placeholder(drawable34).centerCrop().into(viewHolderItem.imgHomePoliticalItemHead);
                                            } else {
                                                Glide.with(mContext).load(hashmap.get("imgUrl").toString()).placeholder(drawable34).centerCrop().into(viewHolderItem.imgHomePoliticalItemHead);
                                                if (themeData.themeGray == 1) {
                                                    ColorFilterUtils.setImageView2Gray(viewHolderItem.imgHomePoliticalItemHead);
                                                }
                                            }
                                        } else {
                                            viewHolderItem.imgHomePoliticalItemHead.setVisibility(View.GONE);
                                        }
                                        // The more tag shows whenever the large-image layout is
                                        // not chosen, even when there is no head image.
                                        viewHolderItem.tvPoliticalShowMoreTag.setVisibility(View.VISIBLE);
                                        viewHolderItem.imgPoliticalImage.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    viewHolderItem.imgPoliticalImage.setVisibility(View.GONE);
                                    if (!StringUtils.isBlank(hashmap.get("imgUrl").toString())) {
                                        viewHolderItem.imgHomePoliticalItemHead.setVisibility(View.VISIBLE);
                                        if (!isWifi) {
                                            Glide.with(mContext).load(R.drawable.new_home_political_head).placeholder(drawable34).centerCrop().into(viewHolderItem.imgHomePoliticalItemHead);
                                        } else {
                                            Glide.with(mContext).load(hashmap.get("imgUrl").toString()).placeholder(drawable34).centerCrop().into(viewHolderItem.imgHomePoliticalItemHead);
                                            if (themeData.themeGray == 1) {
                                                ColorFilterUtils.setImageView2Gray(viewHolderItem.imgHomePoliticalItemHead);
                                            }
                                        }
                                    } else {
                                        viewHolderItem.imgHomePoliticalItemHead.setVisibility(View.GONE);
                                    }
                                    viewHolderItem.tvPoliticalShowMoreTag.setVisibility(View.VISIBLE);
                                    viewHolderItem.imgPoliticalImage.setVisibility(View.GONE);
                                }
                            } else {
                                viewHolderItem.imgPoliticalImage.setVisibility(View.GONE);
                                if (!StringUtils.isBlank(hashmap.get("imgUrl").toString())) {
                                    viewHolderItem.imgHomePoliticalItemHead.setVisibility(View.VISIBLE);
                                    if (!isWifi) {
                                        Glide.with(mContext).load(R.drawable.new_home_political_head).placeholder(drawable34).centerCrop().into(viewHolderItem.imgHomePoliticalItemHead);
                                    } else {
                                        Glide.with(mContext).load(hashmap.get("imgUrl").toString()).placeholder(drawable34).centerCrop().into(viewHolderItem.imgHomePoliticalItemHead);
                                        if (themeData.themeGray == 1) {
                                            ColorFilterUtils.setImageView2Gray(viewHolderItem.imgHomePoliticalItemHead);
                                        }
                                    }
                                } else {
                                    viewHolderItem.imgHomePoliticalItemHead.setVisibility(View.GONE);
                                }
                            }
                        } catch (JSONException e) {
                            // A bad column JSON is only logged, so the recycled row keeps its
                            // earlier texts and images.
                            e.printStackTrace();
                        }

                    }
                }
                // Article titles are drawn only when the isShowPoliticalListArticle resource is
                // true. The container is emptied first because a recycled row still holds the
                // previous row's titles.
                if (mContext.getResources().getBoolean(R.bool.isShowPoliticalListArticle)) {
                    viewHolderItem.listPoliticalArticlesContainer.removeAllViews();
                    if (map != null && map.containsKey("list")) {
                        String list = map.get("list");
                        if (!StringUtils.isBlank(list)) {
                            try {
                                // Wraps the row's "list" string as the "articles" entry, with
                                // version "0" and hasMore true. ReaderHelper.getColumnArticalsList
                                // can then parse it as a column's article result with no top
                                // articles.
                                HashMap result = new HashMap();
                                String content = list;
                                if (!StringUtils.isBlank(content)) {
                                    result.put("version", "0");
                                    result.put("hasMore", true);
                                    result.put("articles", content);
                                }
                                final int topCount = 0;
                                ArrayList<HashMap<String, String>> articleList = ReaderHelper.getColumnArticalsList(result, topCount);
                                viewHolderItem.listPoliticalArticlesContainer.removeAllViews();
                                LinearLayout.LayoutParams tv_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(mContext, 1));
                                layoutParams.rightMargin = DisplayUtil.dip2px(mContext, 8);
                                layoutParams.leftMargin = DisplayUtil.dip2px(mContext, 8);
                                // Each article adds a 1dp divider inset 8dp on both sides, then a
                                // title of at most two lines. So n articles add 2n children.
                                for (int m = 0; m < articleList.size(); m++) {
                                    final HashMap<String, String> articleMap = articleList.get(m);
                                    View view2 = new View(mContext);
                                    view2.setBackgroundColor(mContext.getResources().getColor(R.color.drawer_bg));
                                    view2.setLayoutParams(layoutParams);
                                    viewHolderItem.listPoliticalArticlesContainer.addView(view2);
                                    TextView textView = new TextView(mContext);
                                    textView.setPadding(DisplayUtil.dip2px(mContext, 10), DisplayUtil.dip2px(mContext, 8), DisplayUtil.dip2px(mContext, 10), DisplayUtil.dip2px(mContext, 8));
                                    textView.setTextSize(16);
                                    textView.setLayoutParams(tv_params);
                                    textView.setTextColor(Color.parseColor("#333333"));
                                    textView.setText(articleMap.get("title"));
                                    textView.setMaxLines(2);

                                    // Taken from the row's column JSON, not from the adapter's
                                    // columnID, and parsed as an int only when a title is tapped.
                                    final String columnId = (String) hashmap.get("columnID");
                                    textView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Routes by articleType: "0" and "7" open as normal
                                            // articles with the column id, "1" as images, "2" as
                                            // video, "3" as a special, "4" and "8" as ads, and "6"
                                            // as live. Any other value does nothing.
                                            String articleType = MapUtils.getString(articleMap, "articleType");
                                            if (articleType.equalsIgnoreCase("0")) {
                                                ActivityUtils.dealItemClick(mContext, articleMap, Integer.parseInt(columnId));
                                            } else if (articleType.equalsIgnoreCase("2")) {
                                                ActivityUtils.dealVideoItemClick(mContext, articleMap);
                                            } else if (articleType.equalsIgnoreCase("1")) {
                                                ActivityUtils.dealImageItemClick(mContext, articleMap, Integer.parseInt(columnId));
                                            } else if (articleType.equalsIgnoreCase("3")) {
                                                ActivityUtils.dealSpecial(mContext, articleMap);
                                            } else if (articleType.equalsIgnoreCase("4")) {
                                                ActivityUtils.dealAdItemClick(mContext, articleMap, articleType);
                                            } else if (articleType.equalsIgnoreCase("6")) {
                                                ActivityUtils.dealLive(mContext, articleMap);
                                            } else if (articleType.equals("7")) {
                                                ActivityUtils.dealItemClick(mContext, articleMap, Integer.parseInt(columnId));
                                            } else if (articleType.equals("8")) {
                                                ActivityUtils.dealAdItemClick(mContext, articleMap, articleType);
                                            }
                                        }
                                    });
                                    viewHolderItem.listPoliticalArticlesContainer.addView(textView);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
        }
        // Every row gets a tap handler, the header included. A row whose map has no "column" entry
        // ignores the tap.
        if (view != null && allDataList.size() > position) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps that fall inside the fast double-click window are dropped.
                    if (!ViewUtil.isFastDoubleClick()) {
                        NewColumn newColumn;
                        HashMap<String, String> map = allDataList.get(position);
                        if (map != null && map.containsKey("column")) {
                            String value = map.get("column");
                            if (!StringUtils.isBlank(value)) {
                                try {
                                    HashMap<String, String> hashmap = new HashMap<>();
                                    JSONObject jsonObject = new JSONObject(value);
                                    Iterator iterator = jsonObject.keys();
                                    while (iterator.hasNext()) {
                                        String key = String.valueOf(iterator.next());
                                        String eachitem = jsonObject.get(key).toString();
                                        hashmap.put(key, eachitem);
                                    }
                                    // Parses the column again on tap instead of reusing the values
                                    // bound in getView.
                                    newColumn = initItemData(hashmap);
                                    String keyword = newColumn.keyword;
                                    if (!StringUtils.isBlank(keyword)) {
                                        try {
                                            JSONObject keywordObject = new JSONObject(keyword);
                                            // showSubPolicy 1 opens the sub-column list with the
                                            // column and its id. Any other value, an unparsable
                                            // keyword or a blank one opens the detail page with
                                            // the column alone.
                                            if (keywordObject.getInt("showSubPolicy") == 1) {
                                                Intent intent = new Intent(mContext, HomePoliticalListActivity.class);
                                                Bundle bundle = new Bundle();
                                                bundle.putInt("thisAttID", newColumn.columnID);
                                                bundle.putSerializable("political_column_list", newColumn);
                                                intent.putExtras(bundle);
                                                mContext.startActivity(intent);
                                            } else {
                                                Intent intent = new Intent(mContext, HomePoliticalDetailActivity.class);
                                                Bundle bundle = new Bundle();
                                                bundle.putSerializable("political_column", newColumn);
                                                intent.putExtras(bundle);
                                                mContext.startActivity(intent);
                                            }
                                        } catch (Exception e) {
                                            Intent intent = new Intent(mContext, HomePoliticalDetailActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("political_column", newColumn);
                                            intent.putExtras(bundle);
                                            mContext.startActivity(intent);
                                        }
                                    } else {
                                        Intent intent = new Intent(mContext, HomePoliticalDetailActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("political_column", newColumn);
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }

            });
        }
        return view;
    }

    /**
     * Copies the flattened column values into a NewColumn and turns blank strings into defaults:
     * "" for text fields, 0 for the four numeric ones, and "0" for showColRead and showColPubTime.
     * Numeric fields go through Integer.parseInt, so "12" gives 12, while non-numeric text throws
     * and the caller's catch then skips navigation. Every listed key must be present, because each
     * value is dereferenced before the blank check.
     */
    public NewColumn initItemData(HashMap<String, String> map) {
        NewColumn newColumn = new NewColumn();
        if (!StringUtils.isBlank(map.get("columnName").toString())) {
            newColumn.columnName = map.get("columnName").toString();
        } else {
            newColumn.columnName = "";
        }
        if (!StringUtils.isBlank(map.get("description").toString())) {
            newColumn.description = map.get("description").toString();
        } else {
            newColumn.description = "";
        }
        if (!StringUtils.isBlank(map.get("columnStyle").toString())) {
            newColumn.columnStyle = map.get("columnStyle").toString();
        } else {
            newColumn.columnStyle = "";
        }
        if (!StringUtils.isBlank(map.get("linkUrl").toString())) {
            newColumn.linkUrl = map.get("linkUrl").toString();
        } else {
            newColumn.linkUrl = "";
        }
        if (!StringUtils.isBlank(map.get("channelType").toString())) {
            newColumn.channelType = map.get("channelType").toString();
        } else {
            newColumn.channelType = "";
        }
        if (!StringUtils.isBlank(map.get("imgUrl").toString())) {
            newColumn.imgUrl = map.get("imgUrl").toString();
        } else {
            newColumn.imgUrl = "";
        }
        if (!StringUtils.isBlank(map.get("keyword").toString())) {
            newColumn.keyword = map.get("keyword").toString();
        } else {
            newColumn.keyword = "";
        }
        if (!StringUtils.isBlank(map.get("fullColumn").toString())) {
            newColumn.fullColumn = map.get("fullColumn").toString();
        } else {
            newColumn.fullColumn = "";
        }
        if (!StringUtils.isBlank(map.get("version").toString())) {
            newColumn.version = map.get("version").toString();
        } else {
            newColumn.version = "";
        }
        if (!StringUtils.isBlank(map.get("columnID").toString())) {
            newColumn.columnID = Integer.parseInt(map.get("columnID"));
        } else {
            newColumn.columnID = 0;
        }
        if (!StringUtils.isBlank(map.get("topCount").toString())) {
            newColumn.topCount = Integer.parseInt(map.get("topCount"));
        } else {
            newColumn.topCount = 0;
        }
        if (!StringUtils.isBlank(map.get("isHide").toString())) {
            newColumn.isHide = Integer.parseInt(map.get("isHide"));
        } else {
            newColumn.isHide = 0;
        }
        if (!StringUtils.isBlank(map.get("hasSubColumn").toString())) {
            newColumn.hasSubColumn = Integer.parseInt(map.get("hasSubColumn"));
        } else {
            newColumn.hasSubColumn = 0;
        }
        if (!StringUtils.isBlank(map.get("showColRead").toString())) {
            newColumn.showColRead = map.get("showColRead");
        } else {
            newColumn.showColRead = "0";
        }
        if (!StringUtils.isBlank(map.get("showColPubTime").toString())) {
            newColumn.showColPubTime = map.get("showColPubTime");
        } else {
            newColumn.showColPubTime = "0";
        }
        return newColumn;
    }

    /**
     * Holds the carousel header, so a recycled header row and the scroll controls reach the same
     * NewHeaderView.
     */
    class ViewHolderTop {
        NewHeaderView newHeaderView;
    }

    //停止自动播放
    public void StopHeaderScroll() {
        // Acts on the last header bound in getView. Before any header is bound, it does nothing.
        if (viewHolderTop != null && viewHolderTop.newHeaderView != null) {
            viewHolderTop.newHeaderView.viewPager.stopPlay();
        }
    }

    //开始自动播放
    public void StartHeaderScroll() {
        // Restarts by setting the pager's play delay from the headrViewIsAutoScrollTime string,
        // which must parse as an integer.
        if (viewHolderTop != null && viewHolderTop.newHeaderView != null) {
            viewHolderTop.newHeaderView.viewPager.setPlayDelay(Integer.parseInt(mContext.getResources().getString(R.string.headrViewIsAutoScrollTime)));
        }
    }

    /**
     * ButterKnife fills these fields from the row layout in the constructor, and getView reads
     * them on each bind.
     */
    class ViewHolderItem {
        @Bind(R.id.list_political_articles_container)
        LinearLayout listPoliticalArticlesContainer;
        @Bind(R.id.img_home_political_item_head)
        ImageView imgHomePoliticalItemHead;
        @Bind(R.id.tv_home_poli_name)
        TypefaceTextView tvHomePoliName;
        @Bind(R.id.tv_home_poli_job)
        TypefaceTextView tvHomePoliJob;
        @Bind(R.id.img_political_image)
        ImageView imgPoliticalImage;
        @Bind(R.id.tv_political_show_more_tag)
        TypefaceTextView tvPoliticalShowMoreTag;

        ViewHolderItem(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
