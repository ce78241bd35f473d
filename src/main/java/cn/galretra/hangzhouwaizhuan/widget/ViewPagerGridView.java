/*
 * Shows a list of NewColumn entries as tappable items, and sends each tap to the screen that
 * matches the column's style. When all entries fit on one page, they appear in a ViewPager of
 * GridViews; otherwise they appear in a HorizontalListView. The full constructors store the list,
 * the per-page count and the line style, then call initView and initData. initView inflates the
 * layout and sizes the bottom divider; initData counts pages, builds the page views, picks the
 * display mode and attaches adapters. Both adapters use the same ViewHolder shape and read the
 * outer isWifi and themeData fields, loading either the column image or a fixed placeholder
 * drawable. Taps from either adapter reach onMyItemClick, which maps the tapped position back into
 * listData using currentPageIndex.
 */
package cn.galretra.hangzhouwaizhuan.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.activity.BaoLiaoActivity;
import cn.galretra.hangzhouwaizhuan.askbarPlus.ui.AskBarPlusColumnListActivity;
import cn.galretra.hangzhouwaizhuan.bean.Column;
import cn.galretra.hangzhouwaizhuan.bean.ExchangeColumnBean;
import cn.galretra.hangzhouwaizhuan.bean.NewColumn;
import cn.galretra.hangzhouwaizhuan.common.ActivityUtils;
import cn.galretra.hangzhouwaizhuan.common.reminder.ReminderProgressUtils;
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil;
import cn.galretra.hangzhouwaizhuan.home.ui.NewsListActivity;
import cn.galretra.hangzhouwaizhuan.home.ui.service.HomeServiceViewPagerNewsListActivity;
import cn.galretra.hangzhouwaizhuan.home.ui.service.HomeServiceWebViewActivity;
import cn.galretra.hangzhouwaizhuan.sharesdk.ShareSinglePlatFormUtils;
import cn.galretra.hangzhouwaizhuan.subscribe.ui.NewSubDetailActivityK;
import cn.galretra.hangzhouwaizhuan.subscribe.ui.SubDetailActivityK;
import cn.galretra.hangzhouwaizhuan.subscribe.ui.SubHomeMoreActivityK;
import cn.galretra.hangzhouwaizhuan.subscribe.ui.SubListActivityK;
import cn.galretra.hangzhouwaizhuan.subscribe.ui.SubMoreActivity;
import cn.galretra.hangzhouwaizhuan.topicPlus.ui.TopicPlusColumnDetailActivity;
import cn.galretra.hangzhouwaizhuan.topicPlus.ui.TopicPlusColumnListActivity;
import cn.galretra.hangzhouwaizhuan.util.DisplayUtil;
import cn.galretra.hangzhouwaizhuan.util.NetworkUtils;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.videoPlayer.ui.VideoListFragmentActivity;
import cn.galretra.hangzhouwaizhuan.view.CircleImageView;
import cn.galretra.hangzhouwaizhuan.welcome.beans.ColumnClassifyResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galvovex.newaircloudCommon.util.ColorFilterUtils;
import com.galvovex.newaircloudCommon.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 顶部导航栏组件
 */

public class ViewPagerGridView extends LinearLayout {

    /**
     * Number of entries per page, and the GridView column count. The display branches in initData
     * and in both adapters only handle values 1 to 4.
     */
    private int defaultPageCount = 4;
    /**
     * Pages needed for listData, set in initData. It stays 0 when listData is null or empty, so
     * then no page views and no dots are built.
     */
    private int totalPageSize;
    /**
     * One GridView per page, in page order, handed to ViewPagerGridViewAdapter.
     */
    private List<View> list_Views;
    private ViewPager myViewPager;
    private HorizontalListView myHorListView; //显示单个栏目横向滚动的listview
    private LinearLayout layHorLay;
    private LinearLayout layoutBottomSpot;
    /**
     * Dot images indexed by page number. The array is only created when there is more than one
     * page, and only setCurDot reads it afterwards.
     */
    private ImageView[] spots;
    /**
     * Page the pager is showing. onMyItemClick multiplies it by defaultPageCount to turn a grid
     * position into a listData index.
     */
    private int currentPageIndex; // 当前的页面索引
    private Context context;
    /**
     * When true, column images are fetched from their URLs; when false, a bundled placeholder
     * drawable is shown instead. initView writes it, and so does every
     * ViewPagerGalleryItemAdapter.getView call.
     */
    private boolean isWifi = true;
    /**
     * The application context is cast to ThemeData to read the Wi-Fi-only image setting and the
     * gray theme flag.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    private ArrayList<NewColumn> listData; // 数据源
    private int lineStyle; //列表样式
    private LinearLayout layHome;
    private ImageView ivHome;  //每页4个且栏目不超过4个时的展示大图
    /**
     * Optional large image URL. It is shown in ivHome only in the 4-per-page case with at most 4
     * entries.
     */
    private String imgBigUrl;
    /**
     * Divider under the widget; initView sets its height from the line style.
     */
    private View bottomV;

    /**
     * The two plain constructors only call the superclass: context, listData and the child views
     * stay unset, and neither initView nor initData runs.
     */
    public ViewPagerGridView(Context context) {
        super(context);
    }

    public ViewPagerGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewPagerGridView(Context context, ArrayList<?> list, int defaultPageCount, int lineStyle) {
        super(context);
        this.context = context;
        // Unchecked cast: every element is later read as a NewColumn, so the list must hold only
        // that type. defaultPageCount and lineStyle must be assigned before initView and initData,
        // which read them.
        this.listData = (ArrayList<NewColumn>) list;
        this.defaultPageCount = defaultPageCount;
        this.lineStyle = lineStyle;
        initView();
        initData();
    }

    /**
     * Same as the four-argument constructor, plus imgBigUrl, which initData uses to decide whether
     * the large image appears.
     */
    public ViewPagerGridView(Context context, ArrayList<?> list, int defaultPageCount, String imgBigUrl, int lineStyle) {
        super(context);
        this.context = context;
        this.listData = (ArrayList<NewColumn>) list;
        this.defaultPageCount = defaultPageCount;
        this.imgBigUrl = imgBigUrl;
        this.lineStyle = lineStyle;
        initView();
        initData();
    }

    @SuppressLint("WrongViewCast")
    public void initView() {
        // The layout is inflated with a null root and only added to this LinearLayout at the end
        // of the method, so all child lookups run on the detached tree first.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_viewpager_gridview, null);
        myViewPager = (ViewPager) view.findViewById(R.id.myViewPager);
        layoutBottomSpot = (LinearLayout) view.findViewById(R.id.bottom_spot);
        myHorListView = (HorizontalListView) view.findViewById(R.id.vp_hor_lv);
        layHorLay = (LinearLayout) view.findViewById(R.id.vp_hor_lay);
        layHome = (LinearLayout) view.findViewById(R.id.vp_lay);
        ivHome = (ImageView) view.findViewById(R.id.vp_gv_iv);
        bottomV=view.findViewById(R.id.vp_lay_bottom_v);

        // The network type is only checked when the app's Wi-Fi-only setting is on; otherwise
        // isWifi is forced to true, so images always load.
        if (themeData != null && themeData.isWiFi) {
            isWifi = NetworkUtils.isWifi(context);
        } else {
            isWifi = true;
        }
        // A 4 dp divider is used if this instance's lineStyle is 2 or the app-wide news_list_style
        // resource is 2; any other combination gives 1 dp. Side margins are zero in both cases.
        if (lineStyle == 2||getResources().getInteger(R.integer.news_list_style) == 2) {
            LayoutParams layoutParams = (LayoutParams) bottomV.getLayoutParams();
            layoutParams.height = DisplayUtil.dip2px(context, 4.0f);
            layoutParams.rightMargin = DisplayUtil.dip2px(context, 0.0f);
            layoutParams.leftMargin = DisplayUtil.dip2px(context, 0.0f);
            bottomV.setLayoutParams(layoutParams);

        }else {
            LayoutParams layoutParams = (LayoutParams) bottomV.getLayoutParams();
            layoutParams.height = DisplayUtil.dip2px(context, 1.0f);
            layoutParams.rightMargin = DisplayUtil.dip2px(context, 0.0f);
            layoutParams.leftMargin = DisplayUtil.dip2px(context, 0.0f);
            bottomV.setLayoutParams(layoutParams);

        }
        bottomV.setVisibility(View.VISIBLE);
        addView(view);
    }

    public void initData() {
        // Page count: a list exactly one page long gives 1; any other size is rounded up. For
        // example, 5 entries at 4 per page gives ceil(1.25) = 2 pages, and 3 entries at 4 per page
        // gives 1.
        if (listData != null && listData.size() > 0) {
            if (listData.size() == defaultPageCount) {
                totalPageSize = listData.size() / defaultPageCount;
            } else if (listData.size() > defaultPageCount || listData.size() < defaultPageCount) {
                totalPageSize = (int) Math.ceil(listData.size() / (double) defaultPageCount);
            }
        }

        // With more than one page, one 10x10 px dot with 3 px side margins is added per page and
        // the first dot is highlighted. The dot row itself is set to GONE in this branch as well.
        if (totalPageSize > 1) {
            layoutBottomSpot.removeAllViews();
            layoutBottomSpot.setVisibility(View.GONE);
            for (int i = 0; i < totalPageSize; i++) {
                ImageView img = new ImageView(context);
                LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(10, 10);
                param2.setMargins(3, 0, 3, 0);
                img.setBackgroundResource(R.drawable.spot_nol);
                layoutBottomSpot.addView(img, param2);
            }
            // Dots are read back from the row's children in order, so spots[i] always matches page
            // i.
            spots = new ImageView[totalPageSize];
            for (int j = 0; j < totalPageSize; j++) {
                spots[j] = (ImageView) layoutBottomSpot.getChildAt(j);
            }
            currentPageIndex = 0;

            spots[currentPageIndex].setBackgroundResource(R.drawable.spot_clicked);
            // Keeps currentPageIndex and the highlighted dot in step with the pager, which the
            // click index mapping depends on.
            myViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int arg0) {
                    setCurDot(arg0);
                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                }

                @Override
                public void onPageScrollStateChanged(int arg0) {
                }
            });
        } else {
            layoutBottomSpot.setVisibility(View.GONE);
        }

        // A page view is built for every page, even in horizontal-list mode where the pager stays
        // hidden.
        list_Views = new ArrayList<>();
        if (list_Views != null) {
            list_Views.clear();
        }
        for (int i = 0; i < totalPageSize; i++) {
            list_Views.add(getViewPagerItem(i));
        }
        // The large image appears only for a 4-per-page layout holding at most 4 entries with a
        // non-blank URL. From here on listData must be non-null, since its size is read directly.
        if ((defaultPageCount == 4 && listData.size() <= 4) && !StringUtils.isBlank(imgBigUrl)) {
            ivHome.setVisibility(View.VISIBLE);
            loadUrl(imgBigUrl, ivHome);
        } else {
            ivHome.setVisibility(View.GONE);
        }
        // Paging mode is chosen only when all entries fit on one page for a count of 1 to 4.
        // Otherwise the horizontal list shows every entry; for example, 6 entries at 4 per page,
        // or any page count outside 1 to 4.
        if ((defaultPageCount == 4 && listData.size() <= 4) || (defaultPageCount == 3 && listData.size() <= 3) || (defaultPageCount == 2 && listData.size() <= 2) || (defaultPageCount == 1 && listData.size() <= 1))

        {
            myViewPager.setVisibility(View.VISIBLE);
            layHorLay.setVisibility(View.GONE);
            // In practice this pager holds a single page, because this branch requires every entry
            // to fit on one page.
            myViewPager.setAdapter(new ViewPagerGridViewAdapter(list_Views));
        } else

        {
            myViewPager.setVisibility(View.GONE);
            layHorLay.setVisibility(View.VISIBLE);
            myHorListView.setAdapter(new HorizontalAdapter());

            // This branch runs only when totalPageSize > 1, which already set currentPageIndex to
            // 0, and the pager gets no adapter here. So onMyItemClick adds no offset, and the list
            // position is the listData index.
            myHorListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View arg1, int position, long id) {
                    onMyItemClick(position);
                }
            });
        }

    }

    /**
     * Builds the grid for one page with defaultPageCount columns; its adapter sees only the
     * entries from pagerIndex * defaultPageCount onward. The returned GridView still sits inside
     * its inflated root, and instantiateItem detaches it from that parent before adding it to the
     * pager.
     */
    private View getViewPagerItem(int pagerIndex) {
        GridView gv = null;
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.layout_gridview, null);
        gv = (GridView) view.findViewById(R.id.vp_gv);
        gv.setNumColumns(defaultPageCount);
        gv.setAdapter(new ViewPagerGalleryItemAdapter(context, listData, pagerIndex, defaultPageCount));
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
                // position is relative to this page; onMyItemClick adds the page offset.
                onMyItemClick(position);
            }
        });
        return gv;
    }

    // GridView适配器
    class ViewPagerGalleryItemAdapter extends BaseAdapter {

        private Context context;
        /**
         * Copy of the entries from this page's first index to the end of listData, so getItem and
         * getView positions are relative to the page.
         */
        private List list_info;
        /**
         * Size of the full list, not the slice; getCount compares against it to detect the last
         * page.
         */
        private int totalSize;
        private int index;
        private int pageItemCount;

        /**
         * This form leaves index, pageItemCount and totalSize at 0; only the four-argument form is
         * called in this class.
         */
        public ViewPagerGalleryItemAdapter(Context context, List<?> list_info) {
            this.context = context;
            this.list_info = list_info;
        }

        public ViewPagerGalleryItemAdapter(Context context, List<?> list_info, int index, int pageItemCount) {
            this.context = context;
            this.index = index;
            this.pageItemCount = pageItemCount;
            this.list_info = new ArrayList<Object>();
            this.totalSize = list_info.size();
            // Copies from the page's start to the end of the list. For example, index 1 at 4 per
            // page copies listData[4] onward.
            for (int i = index * pageItemCount; i < list_info.size(); i++) {
                this.list_info.add(list_info.get(i));
            }
        }

        @Override
        public int getCount() {
            int count;
            // The last page, where index equals totalSize / pageItemCount, shows the remainder;
            // every earlier page shows a full pageItemCount. For example, 10 entries at 4 per page
            // give pages of 4, 4 and 10 - 8 = 2.
            if (index == totalSize / pageItemCount) {
                count = totalSize - pageItemCount * index;
            } else {
                count = pageItemCount; // 每页默认显示pageItemCount个数据
            }
            return count;
        }

        @Override
        public Object getItem(int position) {
            return list_info.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Convert-view reuse: a holder is built once per inflated row and stored as its tag,
            // so recycled rows skip the findViewById calls.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.channel_gridview_item, null);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_gv_item_Name);
                holder.iv_icon1 = (CircleImageView) convertView.findViewById(R.id.iv_gv_item_icon1);
                holder.iv_icon2 = (ImageView) convertView.findViewById(R.id.iv_gv_item_icon2);
                holder.iv_icon3 = (ImageView) convertView.findViewById(R.id.iv_gv_item_icon3);
                holder.iv_icon4 = (ImageView) convertView.findViewById(R.id.iv_gv_item_icon4);
                holder.lay1 = (LinearLayout) convertView.findViewById(R.id.channel_grid_lay1);
                holder.lay2 = (LinearLayout) convertView.findViewById(R.id.channel_grid_lay2);
                holder.lay3 = (LinearLayout) convertView.findViewById(R.id.channel_grid_lay3);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Re-reads the Wi-Fi state for every bound item and writes it to the outer field,
            // which HorizontalAdapter also reads.
            if (themeData != null && themeData.isWiFi) {
                isWifi = NetworkUtils.isWifi(context);
            } else {
                isWifi = true;
            }
            // Counts 3 and 4 use the circular icon plus a name; counts 1 and 2 use the image-only
            // iv_icon4 layout. Any other count returns the row without binding data.
            if (defaultPageCount == 4 || defaultPageCount == 3) {
                holder.lay1.setVisibility(View.VISIBLE);
                holder.lay2.setVisibility(View.GONE);
                holder.lay3.setVisibility(View.GONE);
                // A final copy for the anonymous Glide target, which sets the drawable on iv_icon1
                // itself when loading finishes.
                ViewHolder finalHolder = holder;
                if (!isWifi) {
                    Glide.with(context).load(R.drawable.new_list_nomal_item_image_left).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.drawable.new_list_nomal_item_image_left).into(holder.iv_icon1);
                } else {
                    Glide.with(context).load(((NewColumn) list_info.get(position)).imgUrl).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.drawable.new_list_nomal_item_image_left).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                            finalHolder.iv_icon1.setImageDrawable(drawable);
                        }
                    });
                    // The gray filter is applied right after the load is started, not inside the
                    // target callback.
                    if (themeData.themeGray == 1) {
                        ColorFilterUtils.setImageView2Gray(holder.iv_icon1);
                    }
                }
                holder.tv_name.setText(((NewColumn) list_info.get(position)).columnName);

            } else if (defaultPageCount == 2 || defaultPageCount == 1) {
                holder.lay1.setVisibility(View.GONE);
                holder.lay3.setVisibility(View.GONE);
                holder.lay2.setVisibility(View.VISIBLE);
                holder.iv_icon2.setVisibility(View.GONE);
                holder.iv_icon4.setVisibility(View.VISIBLE);
                // Pixel padding. This also changes the outer layHome container from inside the
                // adapter, every time a row is bound.
                if (defaultPageCount == 2) {
                    layHome.setPadding(10, 30, 10, 30);
                    holder.lay2.setPadding(15, 0, 15, 0);
                } else {
                    layHome.setPadding(30, 30, 30, 30);
                }
                if (!isWifi) {
                    Glide.with(context).load(R.drawable.new_list_nomal_item_image_left).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.drawable.new_list_nomal_item_image_left).into(holder.iv_icon4);
                } else {
                    // Uses loadUrl and AsyncImageLoader rather than Glide; that callback applies
                    // its own gray filter when the theme flag is 1.
                    loadUrl(((NewColumn) list_info.get(position)).imgUrl, holder.iv_icon4);
                    if (themeData.themeGray == 1) {
                        ColorFilterUtils.setImageView2Gray(holder.iv_icon4);
                    }
                }
            }
            return convertView;
        }
    }

    /**
     * Cached child views of channel_gridview_item, used by both adapters. HorizontalAdapter never
     * fills iv_icon4, since none of its branches touch it.
     */
    class ViewHolder {
        TextView tv_name;
        CircleImageView iv_icon1;
        ImageView iv_icon2;
        ImageView iv_icon3;
        ImageView iv_icon4;
        LinearLayout lay1, lay2, lay3;
    }

    /**
     * Adapter for horizontal-list mode. It shows every listData entry directly, so each position
     * is already the listData index.
     */
    class HorizontalAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return listData.size();
        }

        @Override
        public Object getItem(int position) {
            return listData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.channel_gridview_item, null);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_gv_item_Name);
                holder.iv_icon1 = (CircleImageView) convertView.findViewById(R.id.iv_gv_item_icon1);
                holder.iv_icon2 = (ImageView) convertView.findViewById(R.id.iv_gv_item_icon2);
                holder.iv_icon3 = (ImageView) convertView.findViewById(R.id.iv_gv_item_icon3);
                holder.lay1 = (LinearLayout) convertView.findViewById(R.id.channel_grid_lay1);
                holder.lay2 = (LinearLayout) convertView.findViewById(R.id.channel_grid_lay2);
                holder.lay3 = (LinearLayout) convertView.findViewById(R.id.channel_grid_lay3);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Unlike the gallery adapter, this one does not refresh isWifi. It uses whatever value
            // initView or the latest gallery bind left behind.
            if (defaultPageCount == 4 || defaultPageCount == 3) {
                holder.lay1.setVisibility(View.VISIBLE);
                holder.lay2.setVisibility(View.GONE);
                holder.lay3.setVisibility(View.GONE);

                // Pixel side padding for the 4-per-page layout and the 3-per-page layout: 55 for
                // 4, and the wider 90 for 3.
                if (defaultPageCount == 4) {
                    holder.lay1.setPadding(55, 0, 55, 0);
                } else {
                    holder.lay1.setPadding(90, 0, 90, 0);
                }
                ViewHolder finalHolder = holder;
                if (!isWifi) {
                    Glide.with(context).load(R.drawable.new_list_nomal_item_image_left).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.drawable.new_list_nomal_item_image_left).into(holder.iv_icon1);
                } else {
                    Glide.with(context).load(listData.get(position).imgUrl).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.drawable.new_list_nomal_item_image_left).into(finalHolder.iv_icon1);
                    if (themeData.themeGray == 1) {
                        ColorFilterUtils.setImageView2Gray(holder.iv_icon1);
                    }
                }

                holder.tv_name.setText(listData.get(position).columnName);

            } else if (defaultPageCount == 2) {
                holder.lay1.setVisibility(View.GONE);
                holder.lay2.setVisibility(View.VISIBLE);
                holder.lay3.setVisibility(View.GONE);
                holder.lay2.setPadding(20, 20, 20, 20);
                if (!isWifi) {
                    Glide.with(context).load(R.drawable.new_list_nomal_item_image_left).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.drawable.new_list_nomal_item_image_left).into(holder.iv_icon2);
                } else {
                    loadUrl(listData.get(position).imgUrl, holder.iv_icon2);
                    if (themeData.themeGray == 1) {
                        ColorFilterUtils.setImageView2Gray(holder.iv_icon2);
                    }
                }
            } else if (defaultPageCount == 1) {
                holder.lay1.setVisibility(View.GONE);
                holder.lay2.setVisibility(View.GONE);
                holder.lay3.setVisibility(View.VISIBLE);
                holder.lay3.setPadding(20, 20, 20, 20);
                if (!isWifi) {
                    Glide.with(context).load(R.drawable.new_list_nomal_item_image_left).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.drawable.new_list_nomal_item_image_left).into(holder.iv_icon3);
                } else {
                    Glide.with(context).load(listData.get(position).imgUrl).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.drawable.new_list_nomal_item_image_left).into(holder.iv_icon3);
                    if (themeData.themeGray == 1) {
                        ColorFilterUtils.setImageView2Gray(holder.iv_icon3);
                    }
                }
            }
            return convertView;
        }
    }

    /**
     * Ignores indexes outside 0 to totalPageSize - 1 and the page already current; otherwise it
     * resets every dot and highlights the new one. It is only reached through the pager listener,
     * which is only set when spots was built.
     */
    private void setCurDot(int positon) {
        if (positon < 0 || positon > totalPageSize - 1 || currentPageIndex == positon) {
            return;
        }
        for (int i = 0; i < spots.length; i++) {
            spots[i].setBackgroundResource(R.drawable.spot_nol);
        }
        spots[positon].setBackgroundResource(R.drawable.spot_clicked);
        currentPageIndex = positon;
    }

    /**
     * Pager adapter keyed by the page views themselves, so isViewFromObject is a plain identity
     * check against the object instantiateItem returned.
     */
    class ViewPagerGridViewAdapter extends PagerAdapter {
        private List<View> lists;

        public ViewPagerGridViewAdapter(List<View> lists) {
            this.lists = lists;
        }

        @Override
        public int getCount() {
            return lists.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }


        @Override
        public Object instantiateItem(View container, int position) {
            try {
                // A View can have only one parent, so whatever parent the page view still has,
                // such as its inflated grid root, is emptied first. The page is then added at
                // index 0; any failure is printed and the page view is returned regardless.
                android.view.ViewGroup parent = (android.view.ViewGroup) lists.get(position).getParent();
                if (parent != null) {
                    parent.removeAllViews();
                }
                ((ViewPager) container).addView(lists.get(position), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return lists.get(position);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            // Removes the view found by position in the list rather than the passed object;
            // exceptions are printed and swallowed.
            try {
                ((ViewPager) container).removeView(lists.get(position));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onMyItemClick(int position) {
        // Maps a tapped position to its listData entry, then dispatches on the column. For
        // example, position 2 on page 1 at 4 per page gives index 6. The entry is fetched before
        // the double-click guard, so the index must be in range.
        int index = position + currentPageIndex * defaultPageCount;
        NewColumn mColumn = listData.get(index);
        if (ViewUtil.isFastDoubleClick()) {
            return;
        }
        if (mColumn == null) {
            return;
        }
        //跳转到小程序
        if (!StringUtils.isBlank(mColumn.keyword)) {
            // A keyword holding JSON with both wxUserName and wxPath opens a WeChat mini program
            // and takes priority over the column style. A keyword that is not valid JSON is
            // logged, and dispatch continues by style.
            try {
                JSONObject json = new JSONObject(mColumn.keyword);
                if (json.has("wxUserName") && json.has("wxPath")) {
                    String columnName = mColumn.columnName;
                    String wxUserName = json.getString("wxUserName");
                    String wxPath = json.getString("wxPath");
                    ShareSinglePlatFormUtils.openWxMiniProgram(context, columnName, wxUserName, wxPath);
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The remaining branches dispatch on columnStyle, some with case-sensitive equals and some
        // with equalsIgnoreCase. A style that matches no branch does nothing.
        if ("跳转App".equals(mColumn.columnStyle)) {
            // linkAppType 1 opens a mini program from the column's own user name and path. Any
            // other value goes to checkIsInstall with the Android package name.
            if (mColumn.linkAppType == 1) {
                ShareSinglePlatFormUtils.openWxMiniProgram(context, mColumn.columnName, mColumn.linkmpUserName, mColumn.linkmpPath);
            } else {
                ShareSinglePlatFormUtils.checkIsInstall(context, mColumn.linkappAndroidpkg, mColumn.columnName);
            }
        } else if (mColumn.columnStyle.equalsIgnoreCase("广播") || mColumn.columnStyle.equalsIgnoreCase("电视")) {
            // Broadcast and TV styles are converted to a ColumnBean and handed to ActivityUtils,
            // which picks the screen.
            ColumnClassifyResponse.ColumnBean columnbean = ColumnClassifyResponse.ColumnBean.NewColumn2ColumnBean(mColumn);
            ActivityUtils.tvcastItemClick(context, columnbean);
        } else if ("外链".equalsIgnoreCase(mColumn.columnStyle)) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("url", mColumn.linkUrl);
            bundle.putString("columnName", mColumn.columnName);
            intent.putExtras(bundle);
            intent.setClass(context, HomeServiceWebViewActivity.class);
            context.startActivity(intent);
        } else if (("新闻".equalsIgnoreCase(mColumn.columnStyle) || "新闻icon".equalsIgnoreCase(mColumn.columnStyle)) && mColumn.hasSubColumn == 0) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("column", ExchangeColumnBean.exchangeNewColumn(mColumn));
            intent.putExtras(bundle);
            intent.setClass(context, NewsListActivity.class);
            context.startActivity(intent);
        } else if (("新闻".equalsIgnoreCase(mColumn.columnStyle) || "新闻icon".equalsIgnoreCase(mColumn.columnStyle)) && mColumn.hasSubColumn > 0) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("thisAttID", "" + mColumn.columnID);
            bundle.putString("columnName", "" + mColumn.columnName);
            bundle.putSerializable("column", mColumn);
            intent.putExtras(bundle);
            intent.setClass(context, HomeServiceViewPagerNewsListActivity.class);
            context.startActivity(intent);
        } else if ("报料".equalsIgnoreCase(mColumn.columnStyle)) {
            // While an earlier report is still uploading, as ReminderProgressUtils reports, the
            // report screen is not opened and a toast is shown instead.
            if (!ReminderProgressUtils.getInstance().getisSubmiting()) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                intent.setClass(context, BaoLiaoActivity.class);
                intent.putExtra("isHomeLeft", true);
                intent.putExtra("title", mColumn.columnName);
                intent.putExtras(bundle);
                context.startActivity(intent);
            } else {
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), getResources().getString(R.string.baoliao_uploading_waiting));
            }
        } else if ("话题+".equals(mColumn.columnStyle)) {
            // 跳转话题列表
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            intent.setClass(context, TopicPlusColumnListActivity.class);
            bundle.putBoolean("isAddTopImage", true);
            bundle.putSerializable("column", mColumn);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else if ("话题详情".equals(mColumn.columnStyle)) {
            // 跳转话题详情
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            intent.setClass(context, TopicPlusColumnDetailActivity.class);
            bundle.putString("topicID", mColumn.columnID + "");
            bundle.putSerializable("column", mColumn);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else if ("视频".equals(mColumn.columnStyle)) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The video screen takes a Column, so the NewColumn fields are copied over one by one.
            Column column = new Column();
            column.setColumnStyle(mColumn.columnStyle);
            column.setColumnType(mColumn.channelType);
            column.setColumnId(mColumn.columnID);
            column.setColumnName(mColumn.columnName);
            column.setDescription(mColumn.description);
            column.setLinkUrl(mColumn.linkUrl);
            column.setColumnImgUrl(mColumn.imgUrl);
            column.setTopCount(mColumn.topCount);
            column.hasSubColumn = mColumn.hasSubColumn;
            column.setKeyword(mColumn.keyword);
            column.setFullNodeName(mColumn.fullColumn);
            column.showColRead = mColumn.showColRead;
            bundle.putSerializable("column", column);
            bundle.putString("style", mColumn.columnStyle);
            bundle.putString("thisAttID", "" + mColumn.columnID);
            bundle.putString("columnName", mColumn.columnName);
            intent.putExtras(bundle);
            intent.setClass(context, VideoListFragmentActivity.class);
            context.startActivity(intent);
        } else if ("问答+".equals(mColumn.columnStyle)) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            intent.setClass(context, AskBarPlusColumnListActivity.class);
            bundle.putSerializable("column", mColumn);
            bundle.putBoolean("isAddTopImage", true);
            bundle.putBoolean("isFromMyAskbar", true);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else if ("关联订阅".equalsIgnoreCase(mColumn.columnStyle)) {

            // A relation ID of 0 means there is no linked subscription, and nothing opens. The ID
            // string must parse as an integer, or valueOf throws NumberFormatException.
            if (Integer.valueOf(mColumn.getColSubRelID()) != 0) {
                Intent intent = new Intent();
                // colSubType picks the target screen: 1 is a subscription list with the column ID
                // replaced by the relation ID; 2 and 3 are the two "more" screens; 4 is a detail
                // screen chosen by the Subscribe_style resource.
                if (mColumn.colSubType == 1) {

                    intent.setClass(context, SubListActivityK.class);
                    Bundle bundle = new Bundle();
                    NewColumn tsNewColumn = mColumn;
                    Column tsColumn = ExchangeColumnBean.exchangeNewColumn(tsNewColumn);
                    tsColumn.columnId = Integer.valueOf(mColumn.getColSubRelID());
                    bundle.putSerializable("column", tsColumn);


                    intent.putExtras(bundle);
                }
                if (mColumn.colSubType == 2) {
                    intent.setClass(context, SubHomeMoreActivityK.class);
                    intent.putExtra("click_from", "service_h5");
                    intent.putExtra("cid", mColumn.getColSubRelID() + "");
                }
                if (mColumn.colSubType == 3) {
                    intent.setClass(context, SubMoreActivity.class);
                    intent.putExtra("click_from", "service_h5");
                    intent.putExtra("cid", mColumn.getColSubRelID() + "");
                }
                if (mColumn.colSubType == 4) {
                    if (context.getResources().getInteger(R.integer.Subscribe_style) == 0) {
                        intent.setClass(context, SubDetailActivityK.class);
                    } else {
                        intent.setClass(context, NewSubDetailActivityK.class);
                    }

                    intent.putExtra("click_from", "service_h5");
                    intent.putExtra("cid", mColumn.getColSubRelID() + "");
                    // Appends an image-processing query for a 480x480 fill resize. GIF URLs keep
                    // their format, while others also request webp; for example, "a.png" gets the
                    // same query ending in /format,webp.
                    String imgUrl = mColumn.imgUrl.toString() + (mColumn.imgUrl != null && (mColumn.imgUrl.toString().endsWith(".gif") || mColumn.imgUrl.toString().endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp");
                    intent.putExtra("logourl", imgUrl);

                }
                context.startActivity(intent);
            }

        }
    }

    private void loadUrl(String url, ImageView iv) {
        // A new loader is created for each call, and the gray flag is read at call time and passed
        // into the callback.
        AsyncImageLoader asyncImageLoader = new AsyncImageLoader();
        asyncImageLoader.loadDrawable(url, new MyImageCallback(iv, themeData.themeGray));
    }

    //图片加载完成后回调接口
    private static class MyImageCallback implements AsyncImageLoader.ImageCallback {
        /**
         * Static nested class, so the callback keeps only this view and the flag captured when the
         * load was requested, not the outer widget.
         */
        ImageView imageView;
        int themeGray;

        public MyImageCallback(ImageView imageView, int themeGray) {
            this.imageView = imageView;
            this.themeGray = themeGray;
        }

        @Override
        public void imageLoaded(Drawable imageDrawable, String imageUrl) {
            // A null drawable leaves the view unchanged. With the gray theme, a saturation-0 color
            // matrix turns the image grayscale through a filter set before the drawable.
            if (imageDrawable != null) {
                if (themeGray == 1) {
                    ColorMatrix grayMatrix = new ColorMatrix();
                    grayMatrix.setSaturation(0);
                    ColorMatrixColorFilter f = new ColorMatrixColorFilter(grayMatrix);
                    imageView.setColorFilter(f);
                }
                imageView.setImageDrawable(imageDrawable);
            }
        }
    }

}
