package cn.galretra.hangzhouwaizhuan.home.ui;

import android.content.res.ColorStateList;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.home.view.HomeView;
import cn.galretra.hangzhouwaizhuan.home.view.LocationViewK;
import cn.galretra.hangzhouwaizhuan.jifenMall.CreditView;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.DisplayUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.util.VertifyUtils;
import cn.galretra.hangzhouwaizhuan.view.DragGridView;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.galvovex.newaircloudCommon.util.Loger;

/**
 * Home screen activity. initHeaderUI rebuilds the toolbar on each call, so every field that points
 * into the toolbar is replaced and must be looked up again after a call.
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener, CreditView,
        NavigationDrawerFragment.NavigationDrawerCallbacks,
        DragGridView.OnDragGridViewItemClickListener, HomeView, LocationViewK {
    /**
     * Current tab: 0 gets the header icon color and title image, 2 gets the search layout.
     */
    public int currentIndex = 0;
    /**
     * Compared as a string. "1" hides the left navigation group and the status spacer. "0" hides
     * the spacer only when isShowToolsBarHeader is "1".
     */
    private String leftOrTab = "0";
    /**
     * Numeric string compared with currentIndex. The isNumber check keeps parseInt from throwing
     * on a non-numeric value; such a value never matches.
     */
    private String userTabPosition = "1";

    /**
     * rgd is the normal-state button background and lgd the pressed one. Both are recolored at the
     * start of each initHeaderUI call.
     */
    GradientDrawable rgd = new GradientDrawable();
    GradientDrawable lgd = new GradientDrawable();

    int headerIconColor;

    int iconColor;
    int dialogColor;

    public View vCateGory, vCateGoryMore;
    FrameLayout flNewsNiceTabContaner;
    LinearLayout layout_toolbar_container;
    ImageView rlLeftNavagationMenu;
    ImageView rlLeftNavagationMenuGone;
    ImageView rlLeftYouZanBackMenu;
    RelativeLayout rlLeftNavagtionRly;
    private ImageView left_drawer_red_dot;
    TextView tvHomeTitle;
    String isShowToolsBarHeader;
    public ImageView imgNewsSubcribe;
    ImageView img_score_rank;
    ImageView imgNewsSubcribeNiceTab;
    ImageView logoMiddleIv, logoLeftIv, logoLeftSearchSerIv;
    TypefaceTextView logoLeftSearchTv;
    FrameLayout logoCenterLay;
    LinearLayout logoLeftLay;
    LinearLayout logoLeftSearchLay;
    LinearLayout logoLeftSearchLay22;
    private ImageView ivYwhzTitle;
    private LinearLayout llYwhzRightSearch;
    ImageView imgNewsHomeSearchLeft, imgNewsHomeSearch;
    View toolHeaderLine;
    public TextView tvColumnComplete;
    View toolBottomLine;
    LinearLayout toolHeaderLay;
    View toolHeaderV;
    View toolbar_top_v2, includeHomeToorbarCustomizeHead;
    FrameLayout layout_right_column_manager;
    ImageView imgScoreMall;

    /**
     * Pixel height given to the status spacers, also added to the 46dp bar for the top image
     * height.
     */
    int staBarHeight = 0;


    /**
     * Application-wide theme data; themeGray == 1 switches colors and logos to gray mode.
     */
    ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;

    /**
     * Guards the top background request so Glide is asked for themTopBg at most once per activity
     * instance.
     */
    private boolean TopBgisLoaded = false;
    /**
     * Holds the drawable delivered by the top background request, for reuse by later calls.
     */
    private Drawable topDrawable = null;
    /**
     * One of three conditions for showing the red dot on the left drawer menu.
     */
    private boolean showDotStarted = false;

    /**
     * Rebuilds the toolbar. headerStyle "1" inflates toorbar_header; any other value, null
     * included, inflates the plain toorbar. index is the tab being drawn, while currentIndex
     * decides logo, title and search visibility. dialogColor, vCateGory, vCateGoryMore,
     * tvColumnComplete and toolbar_top_v2 must be set before the call, since they are used
     * directly.
     */
    public void initHeaderUI(String headerStyle, int index) {
        // A color resource equal to theme_color means "follow the theme", so the runtime
        // dialogColor is used instead. The same rule repeats below for icons, lines, status and
        // font colors.
        if (getResources().getColor(R.color.toolbar_bg) == getResources().getColor(R.color.theme_color)) {
            rgd.setColor(dialogColor);
        } else {
            rgd.setColor(getResources().getColor(R.color.toolbar_bg));
            // Gray mode is checked after the normal choice so it always wins.
            if (themeData.themeGray == 1) {
                rgd.setColor(dialogColor);
            }
        }

        lgd.setColor(getResources().getColor(R.color.selector_press));
        if (getResources().getColor(R.color.toolbar_icon_bg) == getResources().getColor(R.color.theme_color)) {
            iconColor = dialogColor;
        } else {
            iconColor = getResources().getColor(R.color.toolbar_icon_bg);
        }
        if (themeData.themeGray == 1) {
            iconColor = getResources().getColor(R.color.white);
        }

        if (getResources().getColor(R.color.header_toolbar_icon_bg) == getResources().getColor(R.color.theme_color)) {
            headerIconColor = dialogColor;
        } else {
            headerIconColor = getResources().getColor(R.color.header_toolbar_icon_bg);
        }
        if (themeData.themeGray == 1) {
            headerIconColor = getResources().getColor(R.color.white);
        }

        // Tab 0, or a negative index, uses the header icon color for every toolbar icon tinted
        // below.
        if (currentIndex < 1)
            iconColor = headerIconColor;

        // The outer status spacer stays hidden. Height and color are still set so that only its
        // visibility needs changing elsewhere.
        toolbar_top_v2.setVisibility(View.GONE);
        DisplayUtil.setLayoutHeight(toolbar_top_v2, staBarHeight);
        toolbar_top_v2.setBackgroundColor(dialogColor);

        if ("1".equalsIgnoreCase(headerStyle)) {
            // 这里的toolbar是自定布局的
            layout_toolbar_container.removeAllViews();
            mToolbar = (Toolbar) LayoutInflater.from(this).inflate(R.layout.toorbar_header,
                    layout_toolbar_container, false);
            layout_right_column_manager = (FrameLayout) mToolbar.findViewById(R.id.layout_right_column_manager);
            layout_right_column_manager.setVisibility(View.GONE);
            toolHeaderLay = (LinearLayout) mToolbar.findViewById(R.id.toolbar_lay);
            toolHeaderV = mToolbar.findViewById(R.id.toolbar_top_v);
            // Hidden when leftOrTab is "1", or when it is "0" and isShowToolsBarHeader is "1";
            // visible otherwise. The same expression appears in the plain branch and must match
            // the status bar conditions.
            toolHeaderV.setVisibility("1".equals(leftOrTab) ? View.GONE : (leftOrTab != null
                    && leftOrTab.equals("0") && getResources().getString(R.string.isShowToolsBarHeader).equals(
                    "1") ? View.GONE : View.VISIBLE));
            DisplayUtil.setLayoutHeight(toolHeaderV, staBarHeight);
            toolHeaderLine = mToolbar.findViewById(R.id.view_toolbar_inner_line);// 内部分隔线
            toolBottomLine = mToolbar.findViewById(R.id.view_toolbar_bottom_line);// 底部分隔线
            logoCenterLay = (FrameLayout) mToolbar.findViewById(R.id.logo_center_lay);
            logoCenterLay.setVisibility(View.VISIBLE);
            ivYwhzTitle = (ImageView) mToolbar.findViewById(R.id.iv_ywhz_title);
            llYwhzRightSearch = (LinearLayout) mToolbar.findViewById(R.id.logo_left_search_lay_ywhz);
            llYwhzRightSearch.setOnClickListener(this);
            layout_toolbar_container.addView(mToolbar);


            imgNewsHomeSearchLeft = (ImageView) mToolbar.findViewById(R.id.img_news_subcribe_nice_search);
            imgNewsHomeSearchLeft.setOnClickListener(this);
            imgNewsHomeSearch = (ImageView) mToolbar.findViewById(R.id.img_news_home_search);
            imgNewsHomeSearch.setOnClickListener(this);
            imgNewsSubcribeNiceTab = (ImageView) mToolbar.findViewById(R.id.img_news_subcribe_nice_tab);
            imgNewsSubcribeNiceTab.setOnClickListener(this);
            includeHomeToorbarCustomizeHead = mToolbar.findViewById(R.id.include_home_toorbar_customize_head);

            logoLeftLay = (LinearLayout) mToolbar.findViewById(R.id.logo_left_lay);
            logoLeftLay.setVisibility(View.GONE);
            logoLeftSearchLay22 = (LinearLayout) mToolbar.findViewById(R.id.logo_left_search_lay22);
            logoLeftSearchLay22.setOnClickListener(this);

            logoMiddleIv = (ImageView) mToolbar.findViewById(R.id.iv_toolbar_middle);
            logoMiddleIv.setImageDrawable(getResources().getDrawable(
                    getResources().getInteger(R.integer.news_head_icon_style) == 1 ? R.drawable.icon_header_middle_new : R.drawable.icon_header_middle));

            // Tab 0 shows the title image, tab 2 shows the search layout, and every other tab
            // shows neither.
            if (currentIndex == 0) {
                logoLeftSearchLay22.setVisibility(View.GONE);
                ivYwhzTitle.setVisibility(View.VISIBLE);
            } else if (currentIndex == 2) {
                logoLeftSearchLay22.setVisibility(View.VISIBLE);
                ivYwhzTitle.setVisibility(View.GONE);
            } else {
                logoLeftSearchLay22.setVisibility(View.GONE);
                ivYwhzTitle.setVisibility(View.GONE);
            }


            // Saturation 0 turns the logo grayscale in gray mode.
            if (themeData.themeGray == 1) {
                ColorMatrix cm = new ColorMatrix();
                cm.setSaturation(0);
                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
                logoMiddleIv.setColorFilter(filter);
            }


            // Search style "2" replaces the centered logo with a left logo plus a search box.
            if ("2".equalsIgnoreCase(mContext.getResources().getString(R.string.home_nomal_toolbar_search))) {
                logoLeftLay.setVisibility(View.VISIBLE);
                logoCenterLay.setVisibility(View.GONE);
                logoLeftSearchLay = (LinearLayout) mToolbar.findViewById(R.id.logo_left_search_lay);
                logoLeftSearchLay.setOnClickListener(this);
                logoLeftSearchSerIv = (ImageView) mToolbar.findViewById(R.id.logo_left_search_ser_iv);
                logoLeftSearchSerIv.setOnClickListener(this);
                logoLeftSearchTv = (TypefaceTextView) mToolbar.findViewById(R.id.logo_left_search_tv);
                logoLeftSearchTv.setOnClickListener(this);
                logoLeftIv = (ImageView) mToolbar.findViewById(R.id.logo_left_iv);
                logoLeftIv.setImageDrawable(getResources().getDrawable(
                        getResources().getInteger(R.integer.news_head_icon_style) == 1 ? R.drawable.icon_header_middle_new : R.drawable.icon_header_middle));

                if (themeData.themeGray == 1) {
                    ColorMatrix cm = new ColorMatrix();
                    cm.setSaturation(0);
                    ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
                    logoLeftIv.setColorFilter(filter);
                }
            }

            if (getResources().getColor(R.color.toolbar_home_news_bottom_line_color) == getResources().getColor(
                    R.color.theme_color)) {
                toolHeaderLine.setBackgroundColor(dialogColor);
                toolBottomLine.setBackgroundColor(dialogColor);
            } else {
                toolHeaderLine.setBackgroundColor(getResources().getColor(R.color.toolbar_home_news_bottom_line_color));
                toolBottomLine.setBackgroundColor(getResources().getColor(R.color.toolbar_home_news_bottom_line_color));
            }
            if (themeData.themeGray == 1) {
                toolHeaderLine.setBackgroundColor(dialogColor);
                toolBottomLine.setBackgroundColor(dialogColor);
            }

            // Transparent so the content behind the header toolbar shows through.
            toolHeaderLay.setBackgroundColor(getResources().getColor(R.color.transparent));
            toolHeaderV.setBackgroundColor(getResources().getColor(R.color.transparent));
            logoLeftLay.setBackgroundColor(getResources().getColor(R.color.transparent));
        } else {
            // 原来的toolbar
            layout_toolbar_container.removeAllViews();
            mToolbar = (Toolbar) LayoutInflater.from(this).inflate(R.layout.toorbar, layout_toolbar_container,
                    false);
            // Exists only in the plain layout; it is handed to loadNormalStyleTopBg with the top
            // image.
            LinearLayout mColorToolbarBg = (LinearLayout) mToolbar.findViewById(R.id.color_toolbar_bg);
            layout_right_column_manager = (FrameLayout) mToolbar.findViewById(R.id.layout_right_column_manager);
            layout_right_column_manager.setVisibility(View.VISIBLE);
            layout_toolbar_container.addView(mToolbar);

            // The plain layout uses a different view id for the left search icon than the header
            // layout.
            imgNewsHomeSearchLeft = (ImageView) mToolbar.findViewById(R.id.rl_left_navagation_search);

            imgNewsHomeSearchLeft.setOnClickListener(this);
            imgNewsHomeSearch = (ImageView) mToolbar.findViewById(R.id.img_news_home_search);
            imgNewsHomeSearch.setOnClickListener(this);

            toolHeaderV = mToolbar.findViewById(R.id.toolbar_top_v);
            toolHeaderV.setVisibility("1".equals(leftOrTab) ? View.GONE : (leftOrTab != null
                    && leftOrTab.equals("0") && getResources().getString(R.string.isShowToolsBarHeader).equals(
                    "1") ? View.GONE : View.VISIBLE));
            DisplayUtil.setLayoutHeight(toolHeaderV, staBarHeight);
            toolBottomLine = mToolbar.findViewById(R.id.view_toolbar_bottom_line);// 底部分隔线

            if (getResources().getColor(R.color.toolbar_status_color) == getResources().getColor(R.color.theme_color)) {
                toolHeaderV.setBackgroundColor(dialogColor);
            } else {
                toolHeaderV.setBackgroundColor(getResources().getColor(R.color.toolbar_status_color));
            }

            // Status bar handling for the plain toolbar. If the current tab equals
            // userTabPosition, the window draws behind the status bar, colored with dialogColor.
            // The flags and setStatusBarColor need API 21, so older devices skip it. The second
            // branch uses the same test that keeps the status spacer visible. The third test
            // reduces to isShowToolsBarHeader not being "1", whatever index is.
            if (StringUtils.isNumber(userTabPosition) && currentIndex == Integer.parseInt(userTabPosition)) {
                if (Build.VERSION.SDK_INT >= 21) {
                    getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    getWindow().setStatusBarColor(dialogColor);
                }
            } else if (!"1".equals(leftOrTab) && (leftOrTab == null || !leftOrTab.equals("0") || !getResources().getString(R.string.isShowToolsBarHeader).equals("1"))) {
                setStatusBar();
            } else if ((index == 0 && !getResources().getString(R.string.isShowToolsBarHeader).equals("1")) || (index != 0 && !getResources().getString(R.string.isShowToolsBarHeader).equals("1"))) {
                setStatusBar();
            } else {
                // Here the spacer is forced visible on tab 0 before the logo-style status bar is
                // applied.
                if (index == 0 && toolHeaderV.getVisibility() != View.VISIBLE) {
                    toolHeaderV.setVisibility(View.VISIBLE);
                }
                setStaBarWithLogo();
            }

            if (getResources().getColor(R.color.toolbar_bottom_line_color) == getResources().getColor(
                    R.color.theme_color)) {
                toolBottomLine.setBackgroundColor(dialogColor);
            } else {
                toolBottomLine.setBackgroundColor(getResources().getColor(R.color.toolbar_bottom_line_color));
            }
            if (themeData.themeGray == 1) {
                toolBottomLine.setBackgroundColor(dialogColor);
            }

            // The top background image is set up only when the tab being drawn is tab 0 and is
            // also the current tab. Its height is the status spacer plus 46dp; with a 72px status
            // bar at density 3 that is 72 + 138 = 210px.
            if (index == 0 && index == currentIndex) {
                ImageView bgImage = (ImageView) findViewById(R.id.normal_style_top_bg);
                ViewGroup.LayoutParams layoutParams = bgImage.getLayoutParams();
                layoutParams.height = staBarHeight
                        + VertifyUtils.dip2px(this, 46);
                bgImage.setLayoutParams(layoutParams);

                // Three paths. A recorded success reuses the cached topDrawable. The first call
                // loads themTopBg once. Later calls pass false with no drawable.
                if (TopBgisLoadSuccess) {
                    loadNormalStyleTopBg(true, bgImage, topDrawable,mColorToolbarBg);
                } else if (!TopBgisLoaded) {
                    // The listener only logs. Returning false from both methods lets Glide still
                    // deliver the result or failure to the SimpleTarget below.
                    Glide.with(this).load(themeData.themTopBg)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .priority(Priority.HIGH)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    Loger.e("topbg", "顶部logo加载失败 ex:" + e.getMessage());
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            }).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // Kept so a later call can reuse the image without loading it again.
                            topDrawable = resource;
                            loadNormalStyleTopBg(true, bgImage, topDrawable ,mColorToolbarBg);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // errorDrawable can be null, and is passed on as it is.
                            loadNormalStyleTopBg(false, bgImage, errorDrawable ,mColorToolbarBg);
                        }
                    });
                    // Set as soon as the request is issued, not in a callback, so a second call
                    // before the result arrives starts no new request. Calls made while no success
                    // is recorded take the branch below.
                    TopBgisLoaded = true;
                } else {
                    loadNormalStyleTopBg(false, bgImage, null,mColorToolbarBg);
                }
            }
        }

        // This runs after both toolbar styles, so it makes the last setStatusBar or
        // setStaBarWithLogo call and can override the choice made above.
        if (!"1".equals(leftOrTab) && (leftOrTab == null || !leftOrTab.equals("0") || !getResources().getString(R.string.isShowToolsBarHeader).equals("1"))) {
            setStatusBar();
        } else {
            setStaBarWithLogo();
        }

        flNewsNiceTabContaner = (FrameLayout) mToolbar.findViewById(R.id.layout_homeactivity_container);
        tvHomeTitle = (TextView) mToolbar.findViewById(R.id.tv_home_title);
        if (getResources().getColor(R.color.toolbar_font_bg) == getResources().getColor(R.color.theme_color)) {
            tvHomeTitle.setTextColor(dialogColor);
        } else {
            tvHomeTitle.setTextColor(getResources().getColor(R.color.toolbar_font_bg));
        }
        if (themeData.themeGray == 1) {
            tvHomeTitle.setTextColor(getResources().getColor(R.color.white));
        }

        llYwhzRightSearch = (LinearLayout) mToolbar.findViewById(R.id.logo_left_search_lay_ywhz);
        llYwhzRightSearch.setOnClickListener(this);

        rlLeftNavagationMenu = (ImageView) mToolbar.findViewById(R.id.rl_left_navagation_menu);

        left_drawer_red_dot = (ImageView) mToolbar.findViewById(R.id.left_drawer_red_dot);
        rlLeftNavagationMenu.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(
                getResources().getInteger(R.integer.news_head_icon_style) == 1 ? R.drawable.icon_lefthead_menu_new : R.drawable.icon_lefthead_menu), ColorStateList.valueOf(iconColor)));
        rlLeftYouZanBackMenu = (ImageView) mToolbar.findViewById(R.id.rl_left_youzan_back_menu);
        rlLeftNavagationMenuGone = (ImageView) mToolbar.findViewById(R.id.rl_left_navagation_menu_gone);
        rlLeftNavagationMenuGone.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(
                getResources().getInteger(R.integer.news_head_icon_style) == 1 ? R.drawable.icon_lefthead_menu_new : R.drawable.icon_lefthead_menu), ColorStateList.valueOf(iconColor)));

        rlLeftNavagationMenu.setOnClickListener(this);
        rlLeftYouZanBackMenu.setOnClickListener(this);

        imgNewsSubcribe = (ImageView) mToolbar.findViewById(R.id.img_news_subcribe);
        imgNewsSubcribe.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.custom_column), ColorStateList.valueOf(iconColor)));
        imgNewsSubcribe.setOnClickListener(this);

        rlLeftNavagationMenu.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(
                getResources().getInteger(R.integer.news_head_icon_style) == 1 ? R.drawable.icon_lefthead_menu_new : R.drawable.icon_lefthead_menu), ColorStateList.valueOf(iconColor)));
        rlLeftYouZanBackMenu.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.new_title_imagebtn_back), ColorStateList.valueOf(iconColor)));

        imgNewsHomeSearch.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(
                getResources().getInteger(R.integer.search_to_scan_state) == 0 ? R.drawable.newspaper : R.drawable.icon_left_qrc_scan), ColorStateList.valueOf(iconColor)));
        imgNewsSubcribe.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.custom_column), ColorStateList.valueOf(iconColor)));
        imgScoreMall = (ImageView) mToolbar.findViewById(R.id.img_scoremall);
        imgScoreMall.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.ic_scoremall_help), ColorStateList.valueOf(iconColor)));
        imgScoreMall.setOnClickListener(this);

        img_score_rank = (ImageView) mToolbar.findViewById(R.id.img_score_rank);
        img_score_rank.setImageDrawable(BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.icon_jfscore_number), ColorStateList.valueOf(iconColor)));
        img_score_rank.setOnClickListener(this);

        // The red dot needs showDotStarted, leftOrTab "0" and a logged-in user; otherwise it is
        // hidden.
        if (showDotStarted && leftOrTab.equals("0") && readApp.isLogins) {//showDotStarted-左侧导航头像红点处理 侧拉抽屉出现红点
            left_drawer_red_dot.setVisibility(View.VISIBLE);
        } else {
            left_drawer_red_dot.setVisibility(View.GONE);
        }


        // Pressed-state backgrounds built from rgd and lgd, only for the plain toolbar with no
        // loaded top image. The block at the end sets new backgrounds on these views again.
        if (!"1".equalsIgnoreCase(headerStyle) && !TopBgisLoadSuccess) {
            imgNewsSubcribe.setBackgroundDrawable(BitmapUtil
                    .addStateDrawable1(this, rgd, lgd, lgd,
                            lgd));
            imgNewsHomeSearch.setBackgroundDrawable(BitmapUtil
                    .addStateDrawable1(this, rgd, lgd, lgd,
                            lgd));
            imgNewsHomeSearchLeft.setBackgroundDrawable(BitmapUtil
                    .addStateDrawable1(this, rgd, lgd, lgd,
                            lgd));
            rlLeftNavagationMenu.setBackgroundDrawable(BitmapUtil
                    .addStateDrawable1(this, rgd, lgd, lgd,
                            lgd));
            rlLeftNavagationMenuGone.setBackgroundDrawable(BitmapUtil
                    .addStateDrawable1(this, rgd, lgd, lgd,
                            lgd));

            imgScoreMall.setBackgroundDrawable(BitmapUtil
                    .addStateDrawable1(this, rgd, lgd, lgd,
                            lgd));
            img_score_rank.setBackgroundDrawable(BitmapUtil
                    .addStateDrawable1(this, rgd, lgd, lgd,
                            lgd));
        }


        vCateGory.setBackgroundColor(dialogColor);
        vCateGoryMore.setBackgroundColor(dialogColor);

        GradientDrawable colDrawable = new GradientDrawable();
        colDrawable.setColor(dialogColor);
        // The radius is in pixels, not dp.
        colDrawable.setCornerRadius(16);
        tvColumnComplete.setBackgroundDrawable(colDrawable);

        String isShowSearchIcon = getResources().getString(R.string.isShowSearchIcon);

        // "1" swaps the search layout and the home search icon depending on whether the current
        // tab is 2, and hides subscribe. "2" only hides subscribe. Any other value hides the home
        // search and the nice-tab subscribe and shows the search layout.
        if ("1".equalsIgnoreCase(isShowSearchIcon)) {
            if (imgNewsHomeSearch != null)
                llYwhzRightSearch.setVisibility(currentIndex == 2 ? View.GONE : View.VISIBLE);
            imgNewsHomeSearch.setVisibility(currentIndex == 2 ? View.VISIBLE : View.GONE);
            imgNewsSubcribe.setVisibility(View.GONE);

        } else if ("2".equals(isShowSearchIcon)){
            imgNewsSubcribe.setVisibility(View.GONE);
        } else {
            if (imgNewsHomeSearch != null) {
                imgNewsHomeSearch.setVisibility(View.GONE);
            }
            llYwhzRightSearch.setVisibility(View.VISIBLE);
            if (imgNewsSubcribeNiceTab != null) {
                imgNewsSubcribeNiceTab.setVisibility(View.GONE);
            }

        }

        rlLeftNavagtionRly = (RelativeLayout) mToolbar.findViewById(R.id.rl_left_navagation_rly);
        if ("1".equals(headerStyle)) {
            rlLeftNavagtionRly.setBackgroundColor(getResources().getColor(R.color.transparent));
        } else {
            if (TopBgisLoadSuccess) {
                rlLeftNavagtionRly.setBackgroundColor(getResources().getColor(R.color.transparent));
            } else {
                rlLeftNavagtionRly.setBackgroundColor(getResources().getColor(R.color.transparent));
            }
        }
        // leftOrTab "1" removes the left navigation group from layout.
        if ("1".equals(leftOrTab)) {
            rlLeftNavagtionRly.setVisibility(View.GONE);
        } else {
            rlLeftNavagtionRly.setVisibility(View.VISIBLE);
        }
        // Swipe-back is turned off on the home screen.
        setSwipeBackEnable(false);

        if (TopBgisLoadSuccess) {
            // 0 is a fully transparent color, so the loaded top image shows through the toolbar.
            // Buttons keep a transparent normal state and use lgd when pressed.
            mToolbar.setBackgroundColor(0);
            rlLeftNavagtionRly.setBackgroundColor(getResources().getColor(R.color.transparent));
            imgNewsSubcribe
                    .setBackgroundDrawable(BitmapUtil.addStateDrawable1(this.mContext,
                            getResources().getDrawable(R.color.transparent), lgd,
                            lgd, null));
            imgNewsHomeSearch.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this.mContext,
                    getResources().getDrawable(R.color.transparent), lgd, lgd, null));
            imgNewsHomeSearchLeft.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this.mContext,
                    getResources().getDrawable(R.color.transparent), lgd, lgd, null));
            rlLeftNavagationMenu.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this.mContext,
                    getResources().getDrawable(R.color.transparent), lgd, lgd,
                    lgd));
            rlLeftNavagationMenuGone.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this.mContext,
                    getResources().getDrawable(R.color.transparent), lgd, lgd, null));

            imgScoreMall.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this.mContext,
                    getResources().getDrawable(R.color.transparent), lgd, lgd, null));
            img_score_rank.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this.mContext,
                    getResources().getDrawable(R.color.transparent), lgd, lgd, null));
        } else {
            imgNewsHomeSearch.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this.mContext,
                    getResources().getDrawable(R.color.transparent), lgd, lgd, lgd));
            imgNewsHomeSearchLeft.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this.mContext,
                    getResources().getDrawable(R.color.transparent), lgd, lgd, lgd));
            rlLeftNavagationMenu.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this.mContext,
                    getResources().getDrawable(R.color.transparent), lgd, lgd, lgd));
            rlLeftNavagationMenuGone.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this.mContext,
                    getResources().getDrawable(R.color.transparent), lgd, lgd, lgd));

            imgScoreMall.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this.mContext,
                    getResources().getDrawable(R.color.transparent), lgd, lgd, lgd));
            img_score_rank.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this.mContext,
                    getResources().getDrawable(R.color.transparent), lgd, lgd, lgd));
        }
    }

    /**
     * When true, the toolbar goes transparent and the cached topDrawable is reused instead of
     * issuing a new load.
     */
    private boolean TopBgisLoadSuccess = false;
}
