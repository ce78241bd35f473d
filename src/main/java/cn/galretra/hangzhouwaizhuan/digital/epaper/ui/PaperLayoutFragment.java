/*
 * Shows the pages of one e-paper issue in a pager, choosing a VerticalViewPager or a NewsViewPager
 * from isFromWhere and a resource flag. loadLayout resolves an "id:date" key, falling back to the
 * first locally stored paper; if no local list exists, loadEpaper fetches it and re-enters
 * loadLayout. On success refreshView builds one MapAreaView per layout, loads only the first
 * page's image, and installs the adapter; MyOnPageChangeListener loads each further page's image
 * as it is selected. A tap reaches singleTouch through the handler and opens the article detail,
 * setting isClickNewsDetail so the next upateLayout or onResume skips one reload.
 */
package cn.galretra.hangzhouwaizhuan.digital.epaper.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.common.FileUtils;
import cn.galretra.hangzhouwaizhuan.digital.EpaperBaseFragment;
import cn.galretra.hangzhouwaizhuan.digital.epaper.bean.EPaperLayoutResponse;
import cn.galretra.hangzhouwaizhuan.digital.epaper.bean.EPaperPerResponse;
import cn.galretra.hangzhouwaizhuan.digital.epaper.ui.view.MapAreaView;
import cn.galretra.hangzhouwaizhuan.digital.epaper.ui.view.NewsViewPager;
import cn.galretra.hangzhouwaizhuan.digital.epaperhistory.bean.EPaperResponse;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.digital.model.EpaperService;
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;
import cn.galretra.hangzhouwaizhuan.widget.VerticalViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galvovex.newaircloudCommon.util.ColorFilterUtils;
import com.galvovex.newaircloudCommon.util.Loger;

import java.io.File;
import java.util.Calendar;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * 报纸-排版面
 *
 */
public class PaperLayoutFragment extends EpaperBaseFragment {
    /**
     * Cached in onCreateView; used for resources, Glide and starting the detail activity.
     */
    private Activity activity;
    private ViewPager viewPager;
    /**
     * One view per layout page, rebuilt by each refreshView; index i matches both response.layouts
     * and pager position i, and the adapter's page count is this array's length.
     */
    private MapAreaView[] iamgeViews;
    /**
     * Last layout response from loadLayout; onPageSelected and singleTouch index its layouts by
     * pager position.
     */
    private EPaperLayoutResponse response;
    private MyViewPagerAdapter pageAdapter;
    //当前页的 id:date
    public String curLayoutIdAndDate = "";
    private TypefaceTextView textViewDate;
    /**
     * Set by singleTouch just before opening an article; upateLayout and onResume consume it to
     * skip exactly one reload, then reset it to false.
     */
    private boolean isClickNewsDetail = false;
    /**
     * Shown as the final image when a page's picUrl is blank.
     */
    private Drawable drawable43;
    /**
     * Placeholder Glide shows while a page image loads.
     */
    private Drawable drawable11;
    //主题色
    private int dialogColor;

    /**
     * Shared theme state from the application; themeGray 1 means gray, 0 a custom themeColor,
     * anything else the default theme color.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;

    private MaterialProgressBar progressBar;

    /**
     * Pager index of the current page, updated in onPageSelected and read by singleTouch.
     */
    private int layoutPosition = 0;

    /**
     * Index 0 is empty because Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so a
     * value of 2 selects the 星期一 entry.
     */
    String[] dateDays = {"", "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * Must be true for onResume to reload the layout.
     */
    public boolean isHomeLeft = false;

    /**
     * Value 1 selects the vertical pager; onCreateView also sets it to 1 when the vertical
     * resource flag is "1", so later checks see either condition.
     */
    public int isFromWhere = 0;

    /**
     * Passed to every MapAreaView in refreshView; a message with what 2000 carries a document id
     * string that singleTouch resolves to an article.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2000) {
                singleTouch((String) msg.obj);
            }
        }

        ;
    };


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        mainView = (LinearLayout) inflater.inflate(R.layout.fragment_epaperlayout,
                container, false);
        progressBar = (MaterialProgressBar) mainView.findViewById(R.id.progress_bar);
        textViewDate = (TypefaceTextView) mainView.findViewById(R.id.main_date);
        Loger.e("isFromWhere", isFromWhere + "");
        //根据主题设置一键变灰
        if (themeData.themeGray == 0 && StringUtils.isBlank(themeData.themeColor)) {
            themeData.themeGray = 2;
        }
        if (themeData.themeGray == 1) {
            dialogColor = getResources().getColor(R.color.one_key_grey);
        } else if (themeData.themeGray == 0) {
            dialogColor = Color.parseColor(themeData.themeColor);
        } else {
            dialogColor = getResources().getColor(R.color.theme_color);
        }
        textViewDate.setTextColor(dialogColor);
        progressBar.setProgressTintList(ColorStateList.valueOf(dialogColor));
        // Use a downloaded placeholder image only when the theme names one and the file is present
        // on disk; otherwise fall back to the bundled drawable.
        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md11.png").exists()) {
            drawable11 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md11.png"));
        } else {
            drawable11 = activity.getResources().getDrawable(R.drawable.ic_topic_discuss_image11);
        }
        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md43.png").exists()) {
            drawable43 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md43.png"));
        } else {
            drawable43 = activity.getResources().getDrawable(R.drawable.list_image_default);
        }
        // Vertical mode: the parent fragment must implement
        // VerticalViewPager.TouchCallBackListener or this cast throws.
        if (isFromWhere == 1) {
            viewPager = (VerticalViewPager) mainView.findViewById(R.id.viewPager_epaperlayout);
            //设置触摸
            ((VerticalViewPager) viewPager).setTouchCallBackListener((VerticalViewPager.TouchCallBackListener) getParentFragment());
            viewPager.setVisibility(View.VISIBLE);
        } else {
            if ("1".equals(ReaderApplication.getInstace().getResources().getString(R.string.isBottomEpaperVerticalLoad))) {
                viewPager = (VerticalViewPager) mainView.findViewById(R.id.viewPager_epaperlayout);
                //设置触摸
                ((VerticalViewPager) viewPager).setTouchCallBackListener((VerticalViewPager.TouchCallBackListener) getParentFragment());
                // Records vertical mode so setCurFragment and the adapter's cast below take the
                // vertical path.
                isFromWhere = 1;
            } else {
                // Horizontal mode uses a different view id than the vertical pager.
                viewPager = (NewsViewPager) mainView.findViewById(R.id.viewPager_epaperlayout2);
            }
            viewPager.setVisibility(View.VISIBLE);
        }

        // The date label is shown only when the resource flag is "1".
        if ("1".equals(activity.getResources().getString(R.string.isShowEpaperLayoutData))) {
            textViewDate.setVisibility(View.VISIBLE);
        } else {
            textViewDate.setVisibility(View.GONE);
        }

        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
        //设置当前Fragment
        if (isFromWhere == 1) {
            ((VerticalViewPager) viewPager).setCurFragment(this);
        }
        // Asks the parent not to intercept touches so page gestures stay inside this view;
        // returning false leaves the event unconsumed.
        mainView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //请求父View不要拦截这个触摸事件
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        Loger.i("upateLayout", "upateLayoutupateLayoutupateLayoutupateLayout");
        // First load happens as soon as the view exists, using the current key.
        upateLayout();
        return mainView;
    }

    /**
     * 设置loading
     *
     * @param show
     */
    public void setLoading(boolean show) {
        // Looks up the progress bar lazily when the view exists but the field is still unset; does
        // nothing if there is no view yet.
        if (progressBar == null && mainView != null) {
            progressBar = (MaterialProgressBar) mainView.findViewById(R.id.progress_bar);
        }
        if (progressBar != null) {
            progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showError() {
        super.showError();
        // Retry reloads the same id:date key; isFastDoubleClick drops rapid repeat taps.
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ViewUtil.isFastDoubleClick()) {
                    return;
                }
                loadLayout(curLayoutIdAndDate);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when visible and isHomeLeft, and only in horizontal mode ("0"); the skip
        // flag is cleared even when no reload occurs.
        if (isVisible() && isHomeLeft) {
            if (getResources().getString(R.string.isBottomEpaperVerticalLoad).equals("0")) {
                if (!isClickNewsDetail) {
                    loadLayout(curLayoutIdAndDate);
                }
            }
            isClickNewsDetail = false;
        }
    }

    /**
     * 更新排版面
     *
     */
    public void upateLayout() {
        // Skips a reload once after returning from an article so the pager keeps its page.
        if (!isClickNewsDetail) {
            loadLayout(curLayoutIdAndDate);
        }
        isClickNewsDetail = false;
    }

    /**
     * 加载版面
     *
     * @param idAndDate 格式 id:date
     */
    public void loadLayout(String idAndDate) {
        // Hidden until refreshView makes it visible again, whether or not the load succeeds.
        viewPager.setVisibility(View.INVISIBLE);
        Loger.i("loadLayout", "loadLayout-curLayoutIdAndDate:" + idAndDate);

        curLayoutIdAndDate = idAndDate;
        showContent();
        // The stored paper list supplies the default id (first paper) when the key is empty or
        // malformed.
        EPaperResponse ePaperResponse = EpaperService.getInstance().getLoaclEpaperList();
        if (ePaperResponse != null && ePaperResponse.papers != null && ePaperResponse.papers.size() > 0) {
            String id = "" + ePaperResponse.papers.get(0).id;
            String papaerDate = "";
            if (!TextUtils.isEmpty(idAndDate)) {
                // For "7:x" the id becomes "7" and the date "x"; a key without a colon keeps the
                // defaults, and parts beyond the second are ignored.
                String[] params = idAndDate.split(":");
                if (params != null && params.length >= 2) {
                    id = params[0];
                    papaerDate = params[1];
                }
            }
            EpaperService.getInstance().getPerPaperLayout(id, papaerDate, new CallBackListener<EPaperLayoutResponse>() {
                @Override
                public void onStart() {
                    setLoading(true);
                }

                @Override
                public void onSuccess(EPaperLayoutResponse epaperLayoutResponse) {
                    setLoading(false);
                    response = epaperLayoutResponse;
                    if (response != null) {
                        if (textViewDate == null) {
                            textViewDate = (TypefaceTextView) mainView.findViewById(R.id.main_date);
                        }
                        // Label text is the response date, three spaces, then the weekday from
                        // showDay.
                        textViewDate.setText(response.date + "   " + showDay(response.date));
                    }
                    // Called even for a null response; refreshView then only makes the pager
                    // visible again.
                    refreshView(epaperLayoutResponse);
                }

                @Override
                public void onFail(EPaperLayoutResponse epaperLayoutResponse) {
                    setLoading(false);
                    showError();
                }
            });
        } else {
            setLoading(false);
            // No stored list yet: fetch it, and loadEpaper's success path calls loadLayout again
            // to read it.
            loadEpaper();
        }

    }

    /**
     * 加载电子报列表
     */
    public void loadEpaper() {
        EpaperService.getInstance().getEpaperList(new CallBackListener<EPaperResponse>() {
            @Override
            public void onStart() {
                setLoading(true);
            }

            @Override
            public void onSuccess(EPaperResponse ePaperResponse) {
                // Loading stays visible here; the re-entered loadLayout hides it in its own
                // callbacks.
                loadLayout(curLayoutIdAndDate);
            }

            @Override
            public void onFail(EPaperResponse ePaperResponse) {
                setLoading(false);
                showError();
            }
        });
    }

    /**
     * 刷新PagerView
     *
     * @param epaperLayoutResponse
     */
    public void refreshView(EPaperLayoutResponse epaperLayoutResponse) {
        super.showContent();
        // Pages are rebuilt only while attached and when at least one layout exists; otherwise the
        // previous views and adapter stay.
        if (!isDetached() && epaperLayoutResponse != null && epaperLayoutResponse.layouts != null && epaperLayoutResponse.layouts.size() > 0) {
            iamgeViews = new MapAreaView[epaperLayoutResponse.layouts.size()];
            Loger.i("refreshView", "refreshView:-------");
            int size = epaperLayoutResponse.layouts.size();
            for (int i = 0; i < size; i++) {
                MapAreaView imageView = new MapAreaView(activity, ReaderApplication.getInstace());
                // Each page view holds the pager so it can coordinate its own touch handling with
                // it.
                imageView.viewPager = viewPager;
                EPaperLayoutResponse.EpaperLayout layout = epaperLayoutResponse.layouts.get(i);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(params);
                imageView.setBackgroundColor(getResources().getColor(R.color.paper_layout_bg));
                iamgeViews[i] = imageView;
                imageView.getScrollBounds(viewPager);
                // Page aspect ratio from the string sizes, e.g. width "1000" and height "1500"
                // give pageRate 0.667.
                float width = Float.parseFloat(layout.width);
                float height = Float.parseFloat(layout.height);
                imageView.pageRate = width / height;
                imageView.initMapArea(layout);
                imageView.setHandler(handler);

            }

            // Only page 0's image is loaded here; other pages load in onPageSelected.
            String url = epaperLayoutResponse.layouts.get(0).picUrl;
            if (StringUtils.isBlank(url)) {
                iamgeViews[0].setImageDrawable(drawable43);
            } else {
                if (iamgeViews[0] != null) {
                    try {
                        // Appends a resize-to-480-wide query; GIF URLs (either case) skip the webp
                        // format step. Load exceptions are swallowed.
                        Glide.with(getActivity())
                                .load(url + (url != null && (url.endsWith(".gif") || url.endsWith(".GIF")) ?
                                        "?x-oss-process=image/resize,m_lfit,w_480,limit_0/auto-orient,0"
                                        : "?x-oss-process=image/resize,m_lfit,w_480,limit_0/auto-orient,0/format,webp"))
                                .placeholder(drawable11)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .into(iamgeViews[0]);

                        // Gray theme also applies a gray filter to the page image.
                        if (themeData.themeGray == 1) {
                            ColorFilterUtils.setImageView2Gray(iamgeViews[0]);
                        }
                    } catch (Exception e) {
                    }
                }
            }
            // A fresh adapter per refresh, since the page views are replaced.
            pageAdapter = new MyViewPagerAdapter();
            viewPager.setAdapter(pageAdapter);

            // The pager receives page 0's view; the cast must match the pager type chosen in
            // onCreateView.
            if (isFromWhere == 1 || "1".equals(ReaderApplication.getInstace().getResources().getString(R.string.isBottomEpaperVerticalLoad))) {
                ((VerticalViewPager) viewPager).setImageView(iamgeViews[0]);
            } else {
                ((NewsViewPager) viewPager).setImageView(iamgeViews[0]);
            }
        }
        viewPager.setVisibility(View.VISIBLE);
        // Refreshes the most recent adapter, which also covers the branch where no new pages were
        // built.
        if (pageAdapter != null) {
            pageAdapter.notifyDataSetChanged();
        }
    }


    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // While a page scrolls, keep the parent from intercepting the gesture.
            viewPager.getParent().requestDisallowInterceptTouchEvent(true);
        }

        @Override
        public void onPageSelected(int position) {
            layoutPosition = position;
            Loger.e("onPageSelected : ", position + "");
            EPaperLayoutResponse.EpaperLayout layout = null;

            // response and iamgeViews come from the same refresh, so position indexes both
            // consistently.
            if (response != null && response.layouts != null && response.layouts.size() > 0) {
                layout = response.layouts.get(position);
            }

            if (layout != null) {

                String url = layout.picUrl;
                if (StringUtils.isBlank(url)) {
                    iamgeViews[position].setImageDrawable(drawable43);
                } else {
                    // Same image-loading rules as page 0 in refreshView: resize query, webp unless
                    // GIF, gray filter in gray theme.
                    if (iamgeViews[position] != null) {
                        try {
                            Glide.with(getActivity())
                                    .load(url + (url != null && (url.endsWith(".gif") || url.endsWith(".GIF")) ?
                                            "?x-oss-process=image/resize,m_lfit,w_480,limit_0/auto-orient,0"
                                            : "?x-oss-process=image/resize,m_lfit,w_480,limit_0/auto-orient,0/format,webp"))
                                    .placeholder(drawable11)
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .into(iamgeViews[position]);

                            if (themeData.themeGray == 1) {
                                ColorFilterUtils.setImageView2Gray(iamgeViews[position]);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
                // Pauses the main thread for 5 ms before the view is handed to the pager.
                SystemClock.sleep(5);

                // Points the pager at the selected page's view, using the pager type's own setter.
                if (isFromWhere == 1 || "1".equals(ReaderApplication.getInstace().getResources().getString(R.string.isBottomEpaperVerticalLoad))) {
                    if (iamgeViews[position] != null) {
                        ((VerticalViewPager) viewPager).setImageView(iamgeViews[position]);
                    }
                } else {
                    if (iamgeViews[position] != null) {
                        ((NewsViewPager) viewPager).setImageView(iamgeViews[position]);
                    }
                }
                // Reasserts the selected position on the pager.
                viewPager.setCurrentItem(position);
                Loger.e("imageUrl : ", position + " : " + url);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * dp转px
     */
    public float dip2px(float dp) {
        // The 0.5 makes a later int cast round to nearest: 1dp at density 1.5 gives 2.0, which
        // truncates to 2.
        final float scale = ReaderApplication.getInstace().getResources().getDisplayMetrics().density;
        return dp * scale + 0.5f;
    }


    /**
     * 单点击
     */
    public void singleTouch(String docId) {
        // Clears the highlighted areas on the current page and redraws it; the length check guards
        // a stale position.
        if (iamgeViews != null && iamgeViews.length > layoutPosition) {
            iamgeViews[layoutPosition].mFocus.clear();
            iamgeViews[layoutPosition].invalidate();
        }
        StringBuilder sb = new StringBuilder();
        // Scans every layout whose name matches the current page's name case-insensitively, the
        // current page included.
        if (response != null && response.layouts != null && response.layouts.size() > layoutPosition) {
            EPaperLayoutResponse.EpaperLayout layout = response.layouts.get(layoutPosition);
            for (EPaperLayoutResponse.EpaperLayout layoutType : response.layouts) {
                if (layoutType.name.equalsIgnoreCase(layout.name)) {
                    if (layoutType.list != null && layoutType.list.size() > 0) {
                        for (EPaperPerResponse perResponse : layoutType.list) {
                            sb.append(perResponse.id);
                            sb.append(";");
                            // Matches the tapped id against each article id as a string, ignoring
                            // case.
                            if (perResponse != null && (docId.equalsIgnoreCase("" + perResponse.id))) {
                                // Keeps the next upateLayout or onResume from reloading and
                                // resetting the pager after the detail screen closes.
                                isClickNewsDetail = true;
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putInt("news_id", perResponse.id);
                                bundle.putInt("column_id", 999999999);
                                bundle.putString("news_title", perResponse.title);
                                bundle.putString("column_url", perResponse.curl);
                                bundle.putString("article_version", perResponse.version);
                                bundle.putString("news_abstract", "");
                                intent.putExtras(bundle);
                                // NEW_TASK allows starting the activity outside a task-bound
                                // context.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setClass(getContext(), EpaperNewsDetailService.EpapaerNewsDetailActivity.class);
                                activity.startActivity(intent);
                                Loger.e("norLayout", "break2");
                                // Leaves only the article loop; the return below then ends the
                                // method after the first matching layout with articles, whether an
                                // article matched or not.
                                break;
                            }
                        }
                        Loger.e("norLayout", "break1");
                        return;
                    }
                }
            }

        }

    }


    /**
     * Pages are prebuilt views, so instantiateItem returns the view itself and isViewFromObject
     * compares by identity.
     */
    class MyViewPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Safe to read because the adapter is created only after the array is filled.
            return iamgeViews.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {

            try {
                // Removal failures are ignored.
                container.removeView(iamgeViews[position]);
            } catch (Exception e) {
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            try {
                // The container cast follows the same vertical test as onCreateView; any failure
                // is logged and the view is still returned.
                if (isFromWhere == 1 || "1".equals(ReaderApplication.getInstace().getResources().getString(R.string.isBottomEpaperVerticalLoad))) {
                    ((VerticalViewPager) container).addView(iamgeViews[position]);
                } else {
                    ((NewsViewPager) container).addView(iamgeViews[position]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return iamgeViews[position];
        }
    }

    /**
     * Expects "year-month-day" with exactly three numeric dash parts; returns an empty string for
     * other shapes, null or non-numeric input, since the exception is caught.
     */
    public String showDay(String dateString) {
        String days = "";
        try {
            String parts[] = dateString.split("-");
            if (parts != null && parts.length == 3) {
                int year = Integer.parseInt(parts[0]);
                int month = Integer.parseInt(parts[1]);
                int day = Integer.parseInt(parts[2]);
                Calendar calendar = Calendar.getInstance();
                // Calendar months are zero-based, hence month - 1; time-of-day fields keep their
                // current values but do not affect DAY_OF_WEEK.
                calendar.set(year, month - 1, day);
                int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                days = dateDays[dayOfWeek];
            }
        } catch (Exception e) {
        }
        return days;
    }
}
