/*
 * Fills a scrolling list in which each row shows a column's name and a swipeable pager of posters.
 * When the column has visible sub-columns, the row also shows a horizontal strip of sub-column
 * tabs kept in step with the pager. getView rebuilds the pages, the tab adapter and the listeners
 * on every bind, clearing the old pager and strip listeners first. Choosing a page or a tab
 * centres that tab in the strip and marks it through TvCastThreeAdapter.setStateMap. A page change
 * also records the page in itemStatePos, so a row bound again reopens on its last page. Tapping a
 * poster opens the matching column through ActivityUtils.tvcastItemClick.
 */
package cn.galretra.hangzhouwaizhuan.tvcast.adapter;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.common.ActivityUtils;
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil;
import cn.galretra.hangzhouwaizhuan.welcome.beans.ColumnClassifyResponse;
import cn.galretra.hangzhouwaizhuan.widget.MaskableImageView;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galvovex.newaircloudCommon.util.ColorFilterUtils;
import com.galvovex.newaircloudCommon.util.Loger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * desc   : tv投放2级布局相应adapter
 */
public class TvCastListAdapter extends BaseAdapter {
    private Context context;
    /**
     * The caller's own list is kept by reference, so setData and clearData change the caller's
     * list in place.
     */
    private List<ColumnClassifyResponse.ColumnsBean> dataList;
    private int HorScrollWidth;
    //是否超出父控件
    private boolean isBeyondScreen;
    private int mScreenWidth;
    private Rect rect;
    private Rect globalRect;
    private Point globalOffset;

    private int themeGray;
    private int dialogColor = 0;
    /**
     * Maps a row position to the pager page last selected in that row. initMap seeds 0 for the
     * rows present at construction. Rows appended later by setData get no entry, and the restore
     * step in getView treats a missing entry the same as page 0.
     */
    private HashMap<Integer, Integer> itemStatePos = new HashMap<>();
    private RadioButton targetRadiobtn;
    private RadioButton targetRadiobtn2;

    /**
     * dialogColor tints the divider, both arrows and the selected tab; a themeGray of 1 passes
     * each poster through ColorFilterUtils.setImageView2Gray.
     */
    public TvCastListAdapter(Context context, List<ColumnClassifyResponse.ColumnsBean> dataList, int dialogColor, int themeGray) {
        this.context = context;
        this.dataList = dataList;
        this.dialogColor = dialogColor;
        this.themeGray = themeGray;
        mScreenWidth = context.getResources().getDisplayMetrics().widthPixels;
        rect = new Rect();
        globalRect = new Rect();
        globalOffset = new Point();
        initMap();
    }

    private void initMap() {
        for (int i = 0; i <dataList.size(); i++) {
            itemStatePos.put(i, 0);
        }
    }

    /**
     * Appends to the shared list and refreshes the rows; no itemStatePos entries are added for the
     * new rows.
     */
    public void setData(List<ColumnClassifyResponse.ColumnsBean> list){
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the list in place without notifying, so the visible rows change only when the list
     * view next asks for them.
     */
    public void clearData(){
        if (dataList != null){
            dataList.clear();
        }
    }

    public interface OnItemClick {
        void onItemClick(int postion, ColumnClassifyResponse.ColumnsBean bean);
    }

    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A fresh row is inflated and its holder is stored as the view's tag; a recycled row
        // reuses that tag instead of searching its children again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.tv_cast_item_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder =  (ViewHolder) convertView.getTag();
        }
        ColumnClassifyResponse.ColumnsBean bean = dataList.get(position);
        viewHolder.splite_line.setBackgroundColor(dialogColor);
        viewHolder.tv_two_column_name.setText(bean.getColumnName());
        // list holds the poster sources, one per page; list2 holds the tab names; shown holds the
        // sub-columns behind them. All three are rebuilt on every bind.
        List<String> list = new ArrayList<>();
        List<String> list2 = new ArrayList<>();
        List<ColumnClassifyResponse.ColumnBean> shown = new ArrayList<>();
        // Hidden by default and made visible only when list2 has names, so a recycled row that
        // showed tabs for an earlier column loses them.
        viewHolder.three_column_layout.setVisibility(View.GONE);
        viewHolder.tvcast_left_btn.setColorFilter(dialogColor);
        viewHolder.tvcast_right_btn.setColorFilter(dialogColor);
        // When the row's column list is missing or empty, the row's own poster becomes the only
        // page and no tab strip is shown. Otherwise, each sub-column with isHide 0 adds one poster
        // and one name, so list and list2 stay the same length and index-aligned.
        if (bean.getColumns() == null || bean.getColumns().size() <= 0) {
            list.add(bean.getHomePoster());
        } else {
            List<ColumnClassifyResponse.ColumnBean> columns = bean.getColumns();
            for (int i = 0; i < columns.size(); i++) {
                if (columns.get(i).getIsHide() == 0){
                    list.add(columns.get(i).getHomePoster());
                    list2.add(columns.get(i).getColumnName());
                    shown.add(columns.get(i));
                }
            }
        }
        // One image view per poster, and all of them share a single MATCH_PARENT params object.
        // Example: a column with four sub-columns, one of them with isHide 1, yields three pages
        // and three tabs.
        List<MaskableImageView> mViewList = new ArrayList<>();
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < list.size(); i++) {
            MaskableImageView imageView = new MaskableImageView(context);
            imageView.setLayoutParams(mParams);
            imageView.setBackgroundDrawable(context.getResources().getDrawable(R.color.selector_press));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // DiskCacheStrategy.RESOURCE stores only the decoded, transformed image on disk, not
            // the downloaded source.
            Glide.with(context)
                    .load(list.get(i))
                    .placeholder(context.getResources().getDrawable(R.drawable.ic_topic_discuss_image21))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(imageView);

            if (themeGray == 1) {
                ColorFilterUtils.setImageView2Gray(imageView);
            }
            mViewList.add(imageView);
            // finalI is the page index; it also indexes shown, because pages and shown are filled
            // in the same order by the same loop.
            final int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imageView.setPressed(true);
                    ColumnClassifyResponse.ColumnBean bean1;
                    // With sub-columns, the page index is looked up among the shown sub-columns.
                    // Without them, the row itself is converted to a column bean.
                    if (!shown.isEmpty()) {
                        bean1 = shown.get(finalI);
                    }else {
                        bean1 = ColumnClassifyResponse.columnsBean2TvColumnBean(bean);
                    }
                    // The double-click guard runs after the pressed state is set but before
                    // navigation, so a rapid second tap only shows the press.
                    if (ViewUtil.isFastDoubleClick()) {
                        return;
                    }
                    ActivityUtils.tvcastItemClick(context, bean1);
                }
            });
        }
        // Drops the listeners left by this row view's previous bind. Without this, a recycled row
        // would also react through an earlier bind's captured adapter and position.
        viewHolder.tvcast_viewpager.clearOnPageChangeListeners();
        viewHolder.three_recyclerview.clearOnScrollListeners();
        // A new pager adapter is made per bind, holding only this bind's image views.
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(mViewList);
        viewHolder.tvcast_viewpager.setAdapter(myPagerAdapter);

        // Tabs, their listeners and the restore step exist only when at least one sub-column is
        // shown. A column without them keeps a single poster page and no strip.
        if (list2.size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            viewHolder.three_recyclerview.setLayoutManager(layoutManager);
            TvCastThreeAdapter threeListAdapter = new TvCastThreeAdapter(context, list2, dialogColor);
            viewHolder.three_recyclerview.setAdapter(threeListAdapter);

            viewHolder.three_column_layout.setVisibility(View.VISIBLE);

          viewHolder.tvcast_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

              // Keeps the strip in step with a swipe: it centres the matching tab, marks it
              // selected and stores the page under the row position captured from getView.
              @Override
              public void onPageSelected(int pagePosition) {
                  RecyclerView.LayoutManager layoutManager = viewHolder.three_recyclerview.getLayoutManager();
                  if (layoutManager instanceof LinearLayoutManager){
                        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                        int lastVisiblePosition = manager.findLastVisibleItemPosition();
                        int firstVisiblePosition = manager.findFirstVisibleItemPosition();
                      // getChildAt takes an index among attached children, so subtracting
                      // firstVisiblePosition turns an adapter position into a child index; a
                      // missing child counts as 0. Example: tabs 100 px wide starting at 0, first
                      // 0, last 4, pagePosition 3. Then left is 300 and left2 is child 1's 100, so
                      // the strip scrolls by (300 - 100) / 2 = 100 px.
                      int left = viewHolder.three_recyclerview.getChildAt(pagePosition - firstVisiblePosition) != null ?
                              viewHolder.three_recyclerview.getChildAt(pagePosition - firstVisiblePosition).getLeft() : 0;
                      int left2 = viewHolder.three_recyclerview.getChildAt(lastVisiblePosition - pagePosition) != null ?
                              viewHolder.three_recyclerview.getChildAt(lastVisiblePosition - pagePosition).getLeft() : 0;
                      viewHolder.three_recyclerview.smoothScrollBy((left - left2) / 2, 0);
                      threeListAdapter.setStateMap(pagePosition);
                      threeListAdapter.notifyDataSetChanged();
                      // The key is the outer row position, not the page, so each row remembers its
                      // own page independently.
                      itemStatePos.put(position, pagePosition);
                  }
              }

              @Override
              public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
              }

              @Override
              public void onPageScrollStateChanged(int state) {

              }
          });

          // Controls the two arrow buttons from the strip's scroll position. RecyclerView also
          // calls onScrolled with dx 0 after a layout changes the visible range.
          viewHolder.three_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {

              boolean isSlidingToLast = false;
              private boolean isbeyond = false;
              private boolean firstIn = true;
              private int lastPosition;
              private int itemCount;
              private int lastItemCount;
              private LinearLayoutManager layoutManager;

              @Override
              public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                  super.onScrolled(recyclerView, dx, dy);
                  // 获取最后一个完全显示的ItemPosition
                  RecyclerView.LayoutManager layoutManager= recyclerView.getLayoutManager();
                  if (layoutManager instanceof LinearLayoutManager){
                      LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                      int lastVisiblePosition = manager.findLastVisibleItemPosition();
                      int lastCompletelyVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition();
                      int firstVisibleItemPosition = manager.findFirstCompletelyVisibleItemPosition();

                      Loger.e("tvcast","第一个是否可见："+firstVisibleItemPosition);
                      Loger.e("tvcast","最后一个是否可见："+(lastVisiblePosition));
                      // The left arrow shows whenever the first completely visible tab is not tab
                      // 0, including when no tab is fully visible and the position is -1.
                      if (firstVisibleItemPosition != 0) {
                          viewHolder.tvcast_left_btn.setVisibility(View.VISIBLE);
                      }else {
                          viewHolder.tvcast_left_btn.setVisibility(View.GONE);
                      }
                      // Decided once, on the first callback. If the child at the last tab's index
                      // is attached and the last tab is fully visible, the strip fits, isbeyond
                      // stays false and the right arrow stays hidden for good. Otherwise the arrow
                      // is shown.
                      if (firstIn) {
                          if (manager.getChildAt(list2.size() - 1) != null && lastCompletelyVisibleItemPosition == list2.size() - 1) {
                              viewHolder.tvcast_right_btn.setVisibility(View.GONE);
                              isbeyond = false;
                          } else {
                              viewHolder.tvcast_right_btn.setVisibility(View.VISIBLE);
                              isbeyond = true;
                          }
                          firstIn = false;
                      }
                      // Only a strip judged wider than its space toggles the right arrow
                      // afterwards: it is hidden while the last tab is fully visible and shown
                      // otherwise.
                      if (isbeyond) {
                          if (lastCompletelyVisibleItemPosition == list2.size() - 1) {
                              viewHolder.tvcast_right_btn.setVisibility(View.GONE);
                          } else {
                              viewHolder.tvcast_right_btn.setVisibility(View.VISIBLE);
                          }
                      }
                      if (dx > 0) {
                          isSlidingToLast = true;
                      }else{
                          isSlidingToLast = false;
                      }
                  }
              }
          });

            // Centres the clicked tab the same way as onPageSelected, then moves the pager. If the
            // page changes, ViewPager calls onPageSelected, which centres the tab again and stores
            // the page in itemStatePos. Clicking the tab of the current page changes no page, so
            // only the marking here runs.
            threeListAdapter.setOnItemClick(new TvCastThreeAdapter.onItemClick() {
              @Override
              public void onItemClick(int position, View view) {
                  RecyclerView.LayoutManager layoutManager = viewHolder.three_recyclerview.getLayoutManager();
                  if (layoutManager instanceof LinearLayoutManager){
                      LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                      int lastVisiblePosition = manager.findLastVisibleItemPosition();
                      int firstVisiblePosition = manager.findFirstVisibleItemPosition();
                      //获得点击item距离屏幕左边的距离
                      int left = viewHolder.three_recyclerview.getChildAt(position - firstVisiblePosition).getLeft();
                      //获得点击item距离屏幕右边的距离
                      int left2 = viewHolder.three_recyclerview.getChildAt(lastVisiblePosition-position).getLeft();
                      viewHolder.three_recyclerview.smoothScrollBy((left-left2)/2, 0);
                      //跳到选中的item页
                      viewHolder.tvcast_viewpager.setCurrentItem(position);
                      threeListAdapter.setStateMap(position);
                      threeListAdapter.notifyDataSetChanged();
                  }
              }
          });

            //设置带记忆功能
            if (itemStatePos.get(position) != null && itemStatePos.get(position) != 0){
                Integer pos = itemStatePos.get(position);
                viewHolder.tvcast_viewpager.setCurrentItem(pos);

                RecyclerView.LayoutManager manager = viewHolder.three_recyclerview.getLayoutManager();
                if (manager instanceof LinearLayoutManager){
                    LinearLayoutManager manager1 = (LinearLayoutManager) manager;
                    int lastVisiblePosition = manager1.findLastVisibleItemPosition();
                    int firstVisiblePosition = manager1.findFirstVisibleItemPosition();
                    // Same centring arithmetic as in onPageSelected, with a missing child counting
                    // as 0.
                    int left = viewHolder.three_recyclerview.getChildAt(pos - firstVisiblePosition) != null ?
                            viewHolder.three_recyclerview.getChildAt(pos - firstVisiblePosition).getLeft() : 0;
                    int left2 = viewHolder.three_recyclerview.getChildAt(lastVisiblePosition - pos) != null ?
                            viewHolder.three_recyclerview.getChildAt(lastVisiblePosition - pos).getLeft() : 0;
                    viewHolder.three_recyclerview.smoothScrollBy((left - left2) / 2, 0);
                    viewHolder.tvcast_viewpager.setCurrentItem(pos);
                    threeListAdapter.setStateMap(pos);
                    threeListAdapter.notifyDataSetChanged();
                }
                Loger.e("tvcast","还原上次pos："+String.valueOf(itemStatePos.get(position)));
            }
        }
        return convertView;
    }

    /**
     * Builds a rounded rectangle whose eight radii are the x and y radius of each of the four
     * corners, all equal here. When selected, it is filled with color and has no stroke. When not
     * selected, the fill is 0, which is fully transparent, with a stroke_size outline in color.
     * Example: getDrawable(8, c, false, 2) gives a transparent box with a 2 px outline in c and 8
     * px corners.
     */
    public static GradientDrawable getDrawable(int radius, int color,boolean selected,int stroke_size){
        float[] radii = new float[]{radius, radius, radius, radius, radius, radius,
                radius, radius};
        GradientDrawable drawable = new GradientDrawable();//创建drawable
        drawable.setCornerRadii(radii);
        drawable.setColor(selected?color:0);
        drawable.setStroke(selected?0:stroke_size,color);
        return drawable;
    }

    /**
     * Serves prebuilt image views as pages. instantiateItem adds the view at that index and
     * returns the view itself as the page key. That is why isViewFromObject compares identity and
     * destroyItem removes the same view from the container.
     */
    class MyPagerAdapter extends PagerAdapter {

        private List<MaskableImageView> mViewList;

        public MyPagerAdapter(List<MaskableImageView> mViewList) {
            this.mViewList = mViewList;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mViewList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mViewList.get(position));
            return mViewList.get(position);
        }

        @Override
        public int getCount() {
            if (mViewList == null) {
                return 0;
            } else {
                return mViewList.size();
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Filled by findViewById in the constructor. Each cast must match the view type declared for
     * that id in tv_cast_item_layout, or the constructor throws ClassCastException.
     */
    static class ViewHolder{
        View splite_line;
        TypefaceTextView tv_two_column_name;
        FrameLayout three_column_layout;
        ImageView tvcast_left_btn;
        ImageView tvcast_right_btn;
        ViewPager tvcast_viewpager;
        RecyclerView three_recyclerview;

        ViewHolder(View view) {
            splite_line = view.findViewById(R.id.splite_line);
            tv_two_column_name = (TypefaceTextView)view.findViewById(R.id.tv_two_column_name);
            three_column_layout =(FrameLayout)view.findViewById(R.id.three_column_layout);
            tvcast_left_btn = (ImageView)view.findViewById(R.id.tvcast_left_btn);
            tvcast_right_btn = (ImageView)view.findViewById(R.id.tvcast_right_btn);
            tvcast_viewpager  =  (ViewPager)view.findViewById(R.id.tvcast_viewpager);
            three_recyclerview  = (RecyclerView)view.findViewById(R.id.three_recyclerview);
        }
    }

}
