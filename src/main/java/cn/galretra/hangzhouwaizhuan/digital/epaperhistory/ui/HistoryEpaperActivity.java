/*
 * Screen that lists e-paper editions as a vertical column of tabs beside a ViewPager holding one
 * PerEpaperFragment per edition. initView derives the theme colours and styles the toolbar, status
 * bar and progress bar. initData then reads the requested edition id, installs the adapter and
 * starts the presenter, which calls back into setLoading, setView or showError. setView builds the
 * tabs from the response and jumps to the requested edition. Page changes recolour the tabs and
 * scroll the chosen one to the centre. A date picked in a fragment is returned to the caller with
 * result code 2001.
 */
package cn.galretra.hangzhouwaizhuan.digital.epaperhistory.ui;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.digital.epaperhistory.bean.EPaperResponse;
import cn.galretra.hangzhouwaizhuan.digital.epaperhistory.p.HistoryPresenter;
import cn.galretra.hangzhouwaizhuan.digital.epaperhistory.p.IHistoryPresenter;
import cn.galretra.hangzhouwaizhuan.digital.epaperhistory.v.IHistoryEpaperView;
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;

import com.galvovex.newaircloudCommon.util.Loger;
import com.umeng.analytics.MobclickAgent;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Acts as the presenter's view and as the listener for dates picked inside the page fragments.
 */
public class HistoryEpaperActivity extends BaseActivity implements IHistoryEpaperView<EPaperResponse>, PerEpaperFragment.SelectDateCallBackListener {


    private LinearLayout layout_top;
    private ViewPager pager_layout;
    private PerEpaperAdapter perAdapter;
    /**
     * Raw type; created in initData and recreated by refreshView if it is still null.
     */
    private IHistoryPresenter presenter;
    private LinearLayout mErrorLayout;
    private MaterialProgressBar mLoadingView;
    private ImageView mErrorIv;
    /**
     * Latest list from the presenter; null until setView runs, and read by the adapter and the tab
     * click handler.
     */
    private EPaperResponse ePaperResponse;

    /**
     * These three arrays are parallel and indexed by paper position; setView allocates them with
     * one slot per paper.
     */
    private ImageView[] imageViewsList;
    private TextView[] textViewList;
    private View[] views;
    /**
     * Last selected page; starts at 0 to match the first tab, which setView highlights.
     */
    private int currentItem = 0;
    private ScrollView scrollView;
    /**
     * Cached ScrollView height; 0 means not yet measured, so a measured height of 0 is recomputed
     * on every call.
     */
    private int scrllViewWidth = 0;
    /**
     * Cached half of the ScrollView height, with the same 0-means-unset rule.
     */
    private int scrollViewMiddle = 0;

    /**
     * Edition id from the launching intent; 0 means none was given and no page jump is made.
     */
    private int currentEpaperID;

    /**
     * Theme colour used for the toolbar, progress bar and status bar; only assigned when the
     * Lollipop branch of initUI runs.
     */
    private int dialogColor;
    private int iconColor;
    /**
     * Shared theme settings read from the application object; themeGray 1 selects grey mode and 0
     * selects the custom themeColor.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;

    @Override
    protected boolean ActivityIsBackUp() {
        return true;
    }

    @Override
    protected boolean toggleOverridePendingTransitionStart() {
        return true;
    }

    @Override
    protected boolean toggleOverridePendingTransitionFinish() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_historypaper;
    }

    @Override
    protected void initView() {
        // Slide-in entry animation; the exit paths below use slide_right_out to match.
        overridePendingTransition(R.anim.slide_right_in,
                0);
        initUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected String ActivityTitle() {
        return getString(R.string.forward_epaper);
    }

    @Override
    protected boolean isHideNavigation () {
        return false;
    }

    @Override
    public void leftMoveEvent() {

    }

    @Override
    public void rightMoveEvent() {
        finish();
    }

    public void initUI() {
        // 状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // themeGray 0 with no custom colour is moved to mode 2, so parseColor is never handed
            // a blank string. Example: themeGray 0 and themeColor blank give the default
            // theme_color.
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

            // A resource colour equal to theme_color marks that slot as following the runtime
            // theme, so the derived dialogColor is used instead; the toolbar background, line,
            // title and status bar below use the same test.
            if (getResources().getColor(R.color.toolbar_icon_bg) == getResources().getColor(R.color.theme_color)) {
                iconColor = dialogColor;
            } else {
                iconColor = getResources().getColor(R.color.toolbar_icon_bg);
            }
            // Grey mode always uses white icons, overriding the choice above.
            if (themeData.themeGray == 1) {
                iconColor = getResources().getColor(R.color.white);
            }
        }


        mErrorLayout = (LinearLayout) findViewById(R.id.layout_error);
        mErrorIv = (ImageView) findViewById(R.id.iv_error);

        final RelativeLayout rl_layout = (RelativeLayout) findViewById(R.id.title_bar_view_rl);
        View viewLine = findViewById(R.id.title_bar_view_line);
        final TypefaceTextView viewTitle = (TypefaceTextView) findViewById(R.id.title_view_title);
        viewTitle.setText(getString(R.string.forward_epaper));
        FrameLayout viewLeft = (FrameLayout) findViewById(R.id.title_btn_back);

        ImageView leftImageView = findViewById(R.id.image_left_back);
        Drawable drawable = getResources().getDrawable(R.drawable.new_title_imagebtn_back);
        // 定义一个颜色状态列表ColorStateList对象
        ColorStateList csl = ColorStateList.valueOf(iconColor);
        // 通过BitmapUtil.tintDrawable方法来对图标上色
        Drawable newDrawable = BitmapUtil.tintDrawable(drawable, csl);
        // 设置染色后的Drawable对象给ImageView
        leftImageView.setImageDrawable(newDrawable);

        viewLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Runs after finish so the closing activity plays the slide-out animation.
                overridePendingTransition(0,
                        R.anim.slide_right_out);
            }
        });

        mLoadingView = (MaterialProgressBar) findViewById(R.id.micro_article_loading);
        scrollView = (ScrollView) findViewById(R.id.scrlllview);
        pager_layout = (ViewPager) findViewById(R.id.pager_layout);
        layout_top = (LinearLayout) findViewById(R.id.layout_top);

        if (getResources().getColor(R.color.toolbar_bg) == getResources().getColor(R.color.theme_color)) {
            rl_layout.setBackgroundColor(dialogColor);
        } else {
            rl_layout.setBackgroundColor(getResources().getColor(R.color.toolbar_bg));
            // In grey mode the toolbar takes the grey dialogColor even when its own colour is
            // fixed.
            if (themeData.themeGray == 1) {
                rl_layout.setBackgroundColor(dialogColor);
            }
        }

        if (getResources().getColor(R.color.toolbar_bottom_line_color) == getResources().getColor(R.color.theme_color)) {
            viewLine.setBackgroundColor(dialogColor);
        } else {
            viewLine.setBackgroundColor(getResources().getColor(R.color.toolbar_bottom_line_color));
            if (themeData.themeGray == 1) {
                viewLine.setBackgroundColor(dialogColor);
            }
        }

        if (getResources().getColor(R.color.toolbar_font_bg) == getResources().getColor(R.color.theme_color)) {
            viewTitle.setTextColor(dialogColor);
        } else {
            viewTitle.setTextColor(getResources().getColor(R.color.toolbar_font_bg));
        }

        // Grey mode forces a white title whatever the branch above chose.
        if (themeData.themeGray == 1) {
            viewTitle.setTextColor(getResources().getColor(R.color.white));
        }

        //进度条
        mLoadingView.setProgressTintList(ColorStateList.valueOf(dialogColor));
        // Must run after dialogColor is set, because setStatusBar derives the status colour from
        // it.
        setStatusBar();
    }

    /**
     * 沉浸式状态栏
     */
    @Override
    protected void setStatusBar() {
        // Starts from the configured status colour and replaces it with dialogColor when it
        // matches the theme_color marker.
        int statusColor = getResources().getColor(R.color.toolbar_status_color);
        if (statusColor == getResources().getColor(R.color.theme_color)) {
            statusColor = dialogColor;
        }
        // A white status bar gets dark icons through the light-status-bar flag, which needs API
        // 23.
        if (statusColor == getResources().getColor(R.color.white)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        // setSystemUiVisibility replaces the whole flag set, so in grey mode this drops the
        // light-status-bar flag set just above.
        if (themeData.themeGray == 1) {
            statusColor = dialogColor;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(statusColor);
        }
    }


    @Override
    public void initData() {
        try {
            // Expected form is an id followed by a colon and at least one more part. Example:
            // "12:x" sets currentEpaperID to 12; a non-numeric id leaves it at 0.
            String currentEpaper = getIntent().getStringExtra("currentEpaper");
            if (currentEpaper != null && !"null".equalsIgnoreCase(currentEpaper) && currentEpaper.length() > 0) {
                String[] splteCurrentEpaper = currentEpaper.split(":");
                if (splteCurrentEpaper != null && splteCurrentEpaper.length >= 2) {
                    try {
                        currentEpaperID = Integer.parseInt(splteCurrentEpaper[0]);
                    } catch (Exception e) {
                    }
                }
            }
            // The adapter is installed before the presenter starts, so setView can call
            // notifyDataSetChanged on it.
            pager_layout.addOnPageChangeListener(onPageChangeListener);
            perAdapter = new PerEpaperAdapter(getSupportFragmentManager());
            pager_layout.setAdapter(perAdapter);

            presenter = new HistoryPresenter();
            presenter.setView(this);
            presenter.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void setLoading(boolean isFlag) {
        mLoadingView.setVisibility(isFlag ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(Throwable throwable) {
        // Showing the error does not clear any tabs already built; in grey mode the error image is
        // desaturated to grey.
        mErrorLayout.setVisibility(View.VISIBLE);
        if (themeData.themeGray == 1) {
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(cm);
            mErrorIv.setColorFilter(colorMatrixColorFilter);
        }
        // Tapping the error area retries the load through refreshView.
        mErrorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshView();
            }
        });
    }

    @Override
    public void refreshView() {
        // Ignores rapid repeat taps, so one tap starts one request.
        if (ViewUtil.isFastDoubleClick()) {
            return;
        }

        if (presenter == null) {
            presenter = new HistoryPresenter();
            presenter.setView(this);
        }
        presenter.start();
    }

    @Override
    public void setView(EPaperResponse data) {
        // The error view is hidden first, so even an empty response clears a previous error.
        mErrorLayout.setVisibility(View.GONE);
        ePaperResponse = data;

        // A null or empty list stops here, before any tabs are built or the adapter is notified.
        if (ePaperResponse == null)
            return;
        if (ePaperResponse.papers == null || ePaperResponse.papers.size() <= 0)
            return;
        // Each tab's views are kept by position so changeTextColor can restyle them without
        // looking them up again.
        textViewList = new TextView[ePaperResponse.papers.size()];
        imageViewsList = new ImageView[ePaperResponse.papers.size()];
        views = new View[ePaperResponse.papers.size()];
        for (int i = 0; i < ePaperResponse.papers.size(); i++) {
            EPaperResponse.Paper tmpPaper = ePaperResponse.papers.get(i);
            View txt_img = LayoutInflater.from(HistoryEpaperActivity.this).inflate(R.layout.item_history_epaper, null);
            // The view id equals the paper position, which onItemClick uses as the page index.
            txt_img.setId(i);
            TextView textView = (TextView) txt_img.findViewById(R.id.text);
            ImageView lefticon = (ImageView) txt_img.findViewById(R.id.iv_itemhistory_lefticon);
            // The tab icon is tinted grey in grey mode and otherwise with the custom colour,
            // falling back to theme_color when none is set.
            if (themeData.themeGray == 1) {
                // 定义一个颜色状态列表ColorStateList对象
                ColorStateList  csl = ColorStateList.valueOf(getResources().getColor(R.color.one_key_grey));
                // 通过BitmapUtil.tintDrawable方法来对图标上色
                Drawable newDrawable = BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.icon_vertical_read), csl);
                // 设置染色后的Drawable对象给ImageView
                lefticon.setImageDrawable(newDrawable);
            } else {
                // 定义一个颜色状态列表ColorStateList对象
                ColorStateList  csl = ColorStateList.valueOf(StringUtils.isBlank(themeData.themeColor)
                        ? getResources().getColor(R.color.theme_color) : Color.parseColor(themeData.themeColor));
                // 通过BitmapUtil.tintDrawable方法来对图标上色
                Drawable newDrawable = BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.icon_vertical_read), csl);
                // 设置染色后的Drawable对象给ImageView
                lefticon.setImageDrawable(newDrawable);
            }


            textView.setText(tmpPaper.name);
            textViewList[i] = textView;

            // Copied to a final local so the click listener keeps this iteration's position.
            final int finalI = i;
            txt_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(v, finalI);
                }
            });
            imageViewsList[i] = lefticon;
            views[i] = txt_img;
            layout_top.addView(txt_img);
        }
        // The first tab starts highlighted to match currentItem 0.
        imageViewsList[0].setVisibility(View.VISIBLE);
        imageViewsList[0].setBackgroundResource(R.color.white);
        textViewList[0].setBackgroundResource(R.color.white);
        // The adapter reads ePaperResponse directly, so it is notified only after the field is
        // set.
        perAdapter.notifyDataSetChanged();

        if (currentEpaperID == 0)
            return;
        // Selects the first paper whose id matches. Example: ids [5, 9, 12] with currentEpaperID 9
        // select page 1, which fires onPageSelected and restyles the tabs; with no match the pager
        // stays on page 0.
        for (int i = 0; i < ePaperResponse.papers.size(); i++) {
            if (ePaperResponse.papers.get(i).id == currentEpaperID) {
                pager_layout.setCurrentItem(i);
                break;
            }
        }
    }

    @Override
    public void onItemClick(View clickView, int position) {
        // Same double-tap guard as refreshView; a fast second tap is ignored.
        if (ViewUtil.isFastDoubleClick()) {
            return;
        }
        EPaperResponse.Paper tmpPaper = ePaperResponse.papers.get(position);
        // The view id was set to the paper position in setView, so it maps directly to a page.
        pager_layout.setCurrentItem(clickView.getId());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the view so presenter callbacks arriving after destruction do not touch
        // released views.
        presenter.detachView();
    }

    @Override
    public void onSelectDateListener(String date) {
        Loger.e("onSelectDateListener : ", date);

        // The caller receives the picked date under "selectData" with result code 2001.
        Intent intent = new Intent();
        intent.putExtra("selectData", date);
        HistoryEpaperActivity.this.setResult(2001, intent);

        finish();
        overridePendingTransition(0,
                R.anim.slide_right_out);
    }

    /**
     * Creates one PerEpaperFragment per paper, passing its id and code as arguments.
     */
    private class PerEpaperAdapter extends FragmentPagerAdapter {

        public PerEpaperAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Only called for positions below getCount, which is 0 until a list with papers
            // arrives.
            Fragment fragment = new PerEpaperFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("PER_EPAPER_ID", ePaperResponse.papers.get(position).id);
            bundle.putString("PER_EPAPER_CODE", ePaperResponse.papers.get(position).code);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            // Reports no pages until a response with a paper list is stored.
            if (ePaperResponse == null || ePaperResponse.papers == null) {
                return 0;
            }
            return ePaperResponse.papers.size();
        }

    }

    private void changeTextColor(int index) {
        // Greys out every tab except the selected one and hides its icon, then gives the selected
        // tab a white background and shows its icon.
        for (int j = 0; j < textViewList.length; j++) {
            if (j != index) {
                imageViewsList[j].setVisibility(View.GONE);
                textViewList[j].setBackgroundResource(R.color.color_histroy_gray);
                textViewList[j].setTextColor(getResources().getColor(R.color.color_histroy_text));
            }
        }
        imageViewsList[index].setVisibility(View.VISIBLE);
        imageViewsList[index].setBackgroundResource(R.color.white);
        textViewList[index].setBackgroundResource(R.color.white);
    }

    /**
     * 滚动ScrollView使选中项居中
     */
    private void changeTextLocation(int index) {
        // Puts the tab's centre at the viewport centre. Example: tab top 300, height 80,
        // ScrollView height 400 give 300 - 200 + 40 = 140.
        int y = views[index].getTop() - getScrollViewMiddle() + getViewheight(views[index]) / 2;
        scrollView.smoothScrollTo(0, y);
    }

    /**
     * 获取ScrollView的中间值
     */
    private int getScrollViewMiddle() {
        // Computed lazily on first use, after layout, because the ScrollView has no size before it
        // is measured.
        if (scrollViewMiddle != 0)
            return scrollViewMiddle;
        scrollViewMiddle = getScrollViewheight() / 2;
        return scrollViewMiddle;
    }

    /**
     * 获取ScrollView的高度
     */
    private int getScrollViewheight() {
        if (scrllViewWidth != 0)
            return scrllViewWidth;
        // The height comes from the view's own bounds, so it is only right after the ScrollView
        // has been laid out.
        scrllViewWidth = scrollView.getBottom() - scrollView.getTop();
        return scrllViewWidth;
    }

    private int getViewheight(View v) {
        return v.getBottom() - v.getTop();
    }

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // Restyling happens only when the page actually changes, and currentItem is updated
            // afterwards so the next change can be detected.
            if (pager_layout.getCurrentItem() != position)
                pager_layout.setCurrentItem(position);
            if (currentItem != position) {
                changeTextColor(position);
                changeTextLocation(position);
            }
            currentItem = position;
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity; the override adds the slide-out
        // animation.
        super.onBackPressed();
        finish();
        overridePendingTransition(0,
                R.anim.slide_right_out);
    }
}
