/*
 * Shows one tab per page of a bound ViewPager in a horizontally scrolling row and paints an
 * indicator under or behind the current tab. setViewPager copies the icon settings, listens to the
 * pager and rebuilds the row. Each tab is a FrameLayout whose child 0 is the title TextView and
 * child 1 the icon ImageView, and later code finds them by those indexes. All methods share
 * currentTab and currentPositionOffset: page callbacks write them, updateTabStyles colours tabs
 * from currentTab, scrollToCurrentTab keeps that tab centred, and onDraw slides the indicator
 * toward the next tab's bounds. No tabs exist until setViewPager has been called.
 */
package cn.galretra.hangzhouwaizhuan.widget.tabSlideLayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.galretra.hangzhouwaizhuan.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

/**
 * 可横向滑动的栏目标签条，绑定一个 ViewPager：标签文字取自适配器的 getPageTitle，点击标签翻到对应页，
 * 翻页时指示器跟随手指滑动，选中的标签滚动到可见处。
 * Indicator style 0 is a line under the tab (indicator width/height in dp, 0 width = tab text
 * width), style 1 a rounded block behind the tab. With isShowIcon 1 a tab whose icon URL is not
 * blank shows the icon (the selected icon when one is given) instead of its title. Icon colour
 * mode "1" tints icons with the text colours, "2" shows them grey, anything else keeps their own
 * colours.
 */
public class TabSlideLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private static final int STYLE_NORMAL = 0;
    private static final int STYLE_BLOCK = 1;

    /**
     * Only child of the scroller; it holds one tab per page in page order, so a child's index
     * equals its page position, which every lookup by currentTab relies on.
     */
    private final LinearLayout tabsContainer;
    private ViewPager viewPager;
    /**
     * Indexed by page position; a list shorter than the page count just gives the remaining pages
     * no icon.
     */
    private final ArrayList<String> iconImages = new ArrayList<>();
    private final ArrayList<String> iconSelectImages = new ArrayList<>();
    /**
     * Only the value 1 lets iconFor return an icon.
     */
    private int isShowIcon;
    private String iconSelectColor = "0";

    /**
     * During a drag onPageScrolled sets this to the left page of the pair on screen, so it can
     * differ from the selected page until onPageSelected runs.
     */
    private int currentTab;
    /**
     * Fraction from 0 to 1 of the way from currentTab to the next tab; both the scroll offset and
     * the indicator interpolation read it.
     */
    private float currentPositionOffset;
    /**
     * Last scroll target requested, kept so an unchanged target does not call scrollTo again.
     */
    private int lastScrollX;

    private int indicatorStyle = STYLE_NORMAL;
    private int indicatorColor = 0xFFFFFFFF;
    /**
     * Pixels; zero or negative makes the line as wide as the tab's title text measured at
     * textSize.
     */
    private float indicatorWidth = -1;
    /**
     * Pixels; in block style zero or negative makes the block the view height minus 16dp.
     */
    private float indicatorHeight;
    private float indicatorCornerRadius;
    /**
     * Pixels of left and right padding on each tab; in block style half of it also insets the
     * block from the tab edges.
     */
    private float tabPadding;
    private float textSize;
    private int textSelectColor = 0xFFFFFFFF;
    private int textUnselectColor = 0xAAFFFFFF;

    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Used only to measure title widths for the indicator, apart from the TextViews' own paints.
     */
    private final Paint textMeasurePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF indicatorRect = new RectF();

    public TabSlideLayout(Context context) {
        this(context, null);
    }

    public TabSlideLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabSlideLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; without this the indicator would never be painted.
        setWillNotDraw(false);
        setClipChildren(false);
        setClipToPadding(false);
        setHorizontalScrollBarEnabled(false);

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        // Wraps its content in width so the row can be wider than the scroller and scroll, and
        // takes the full height.
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Pixel size read from a dimension resource, later applied with COMPLEX_UNIT_PX.
        textSize = getResources().getDimension(R.dimen.toolbar_home_news_colomn_text_size);
        tabPadding = dp(10);
        indicatorHeight = dp(2);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabSlideLayout);
            // The style is read first so the height default just below can depend on it.
            indicatorStyle = a.getInt(R.styleable.TabSlideLayout_tsl_indicator_style, indicatorStyle);
            indicatorColor = a.getColor(R.styleable.TabSlideLayout_tsl_indicator_color, indicatorColor);
            indicatorWidth = a.getDimension(R.styleable.TabSlideLayout_tsl_indicator_width, indicatorWidth);
            // An unset height becomes -1 in block style, which onDraw turns into the view height
            // minus 16dp.
            indicatorHeight = a.getDimension(R.styleable.TabSlideLayout_tsl_indicator_height,
                    indicatorStyle == STYLE_BLOCK ? -1 : indicatorHeight);
            textSize = a.getDimension(R.styleable.TabSlideLayout_tsl_textsize, textSize);
            textSelectColor = a.getColor(R.styleable.TabSlideLayout_tsl_textSelectColor, textSelectColor);
            textUnselectColor = a.getColor(R.styleable.TabSlideLayout_tsl_textUnselectColor, textUnselectColor);
            tabPadding = a.getDimension(R.styleable.TabSlideLayout_tsl_tab_padding, tabPadding);
            a.recycle();
        }
        // Set after the attributes are read: 12dp rounds the block, 1dp the line ends.
        indicatorCornerRadius = dp(indicatorStyle == STYLE_BLOCK ? 12 : 1);
        indicatorPaint.setStyle(Paint.Style.FILL);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * @param isShowIcon       1 时有图标地址的栏目显示图标
     * @param iconImages       每个栏目的图标地址
     * @param iconSelectImages 每个栏目选中时的图标地址
     * @param iconSelectColor  图标着色方式："0" 原色，"1" 跟随文字颜色，"2" 灰色
     */
    public void setViewPager(ViewPager vp, int isShowIcon, ArrayList<String> iconImages, ArrayList<String> iconSelectImages, String iconSelectColor) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        // Detaches from an earlier pager so only the new one moves the tabs.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = vp;
        this.isShowIcon = isShowIcon;
        // The icon lists are copied, so later changes to the caller's lists only show after
        // another setViewPager call.
        this.iconImages.clear();
        if (iconImages != null) {
            this.iconImages.addAll(iconImages);
        }
        this.iconSelectImages.clear();
        if (iconSelectImages != null) {
            this.iconSelectImages.addAll(iconSelectImages);
        }
        // A null colour mode is treated as "0", keeping the icons' own colours.
        this.iconSelectColor = iconSelectColor == null ? "0" : iconSelectColor;
        viewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /**
     * 按适配器重新生成标签
     */
    private void notifyDataSetChanged() {
        // Every tab is rebuilt from scratch, so the icon URLs cached in the old views' tags are
        // gone and icons load again.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            // A null title becomes an empty tab label; with indicator width 0 its line then
            // measures 0 wide.
            tabsContainer.addView(createTab(i, title == null ? "" : title.toString()));
        }
        // Starts from the pager's current page with no drag offset, so styling and the indicator
        // agree before any callback arrives.
        currentTab = viewPager.getCurrentItem();
        currentPositionOffset = 0;
        updateTabStyles();
    }

    private View createTab(final int position, String title) {
        FrameLayout tab = new FrameLayout(getContext());
        // The cast drops the fraction: 10dp at density 2.75 is 27.5 px, giving 27 px.
        int padding = (int) tabPadding;
        tab.setPadding(padding, 0, padding, 0);

        TextView textView = new TextView(getContext());
        textView.setText(title);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        tab.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        ImageView iconView = new ImageView(getContext());
        iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iconView.setAdjustViewBounds(true);
        int iconHeight = (int) dp(24);
        // The icon is 24dp high with its width taken from the image's aspect ratio, and stays GONE
        // until updateTabStyles finds a URL for it.
        tab.addView(iconView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, iconHeight, Gravity.CENTER));
        iconView.setVisibility(GONE);

        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the page already shown does nothing; otherwise the pager's own
                // callbacks then restyle and scroll the tabs.
                if (viewPager.getCurrentItem() != position) {
                    viewPager.setCurrentItem(position);
                }
            }
        });
        tab.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return tab;
    }

    /**
     * Returns the selected icon only for the selected tab when it is non-empty, else the normal
     * icon, else null meaning the title is shown. Example: page 3 with a two-entry icon list gives
     * null.
     */
    private String iconFor(int position, boolean selected) {
        if (isShowIcon != 1) {
            return null;
        }
        if (selected && position < iconSelectImages.size() && !TextUtils.isEmpty(iconSelectImages.get(position))) {
            return iconSelectImages.get(position);
        }
        if (position < iconImages.size() && !TextUtils.isEmpty(iconImages.get(position))) {
            return iconImages.get(position);
        }
        return null;
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            FrameLayout tab = (FrameLayout) tabsContainer.getChildAt(i);
            int padding = (int) tabPadding;
            tab.setPadding(padding, 0, padding, 0);
            // Selection comes from currentTab, so a restyle mid-drag marks the left page of the
            // pair.
            boolean selected = i == currentTab;
            // These casts depend on createTab adding the text first and the icon second.
            TextView textView = (TextView) tab.getChildAt(0);
            ImageView iconView = (ImageView) tab.getChildAt(1);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            textView.setTextColor(selected ? textSelectColor : textUnselectColor);
            // Selected text is drawn fake-bold instead of switching to a bold typeface.
            textView.getPaint().setFakeBoldText(selected);

            String icon = iconFor(i, selected);
            if (icon != null) {
                // The text is made INVISIBLE, not GONE, so it still sets the tab's width and the
                // indicator still measures it; the icon is centred over it.
                textView.setVisibility(INVISIBLE);
                iconView.setVisibility(VISIBLE);
                // The tag holds the URL already loaded, so restyling with the same URL starts no
                // new load, while a switch between normal and selected icon does.
                if (!icon.equals(iconView.getTag())) {
                    iconView.setTag(icon);
                    Glide.with(getContext()).load(icon).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(iconView);
                }
                // Each branch clears what the others set, so an icon carries either a tint or a
                // colour filter, never both.
                if ("1".equals(iconSelectColor)) {
                    iconView.clearColorFilter();
                    ImageViewCompat.setImageTintList(iconView, ColorStateList.valueOf(selected ? textSelectColor : textUnselectColor));
                } else if ("2".equals(iconSelectColor)) {
                    ImageViewCompat.setImageTintList(iconView, null);
                    ColorMatrix matrix = new ColorMatrix();
                    // Saturation 0 turns the icon to greys.
                    matrix.setSaturation(0);
                    iconView.setColorFilter(new ColorMatrixColorFilter(matrix));
                } else {
                    ImageViewCompat.setImageTintList(iconView, null);
                    iconView.clearColorFilter();
                }
            } else {
                textView.setVisibility(VISIBLE);
                iconView.setVisibility(GONE);
            }
        }
        // Redraws the indicator, since restyling follows a change of currentTab or of the sizes it
        // uses.
        invalidate();
    }

    private void scrollToCurrentTab() {
        // Guards the time before any tab exists and a currentTab left past the last tab.
        if (tabsContainer.getChildCount() == 0 || currentTab >= tabsContainer.getChildCount()) {
            return;
        }
        View tab = tabsContainer.getChildAt(currentTab);
        // Part of the drag offset in pixels: a 200 px tab at offset 0.5 gives 100.
        int offset = (int) (currentPositionOffset * tab.getWidth());
        // 选中的标签尽量居中
        int newScrollX = tab.getLeft() + offset - (getWidth() / 2 - tab.getWidth() / 2);
        // Example: view 1080 wide, tab at left 900 and 200 wide, offset 0 gives 900 - (540 - 100)
        // = 460; HorizontalScrollView.scrollTo clamps values outside the scroll range.
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    /**
     * 高度为 wrap_content 时至少 40dp；标签总是撑满整个高度，文字垂直居中
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        // Only a height not fixed exactly is raised to 40dp plus padding, and an AT_MOST limit
        // still wins: at density 3 a limit of 100 px gives 100, not 120.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int minHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
            height = Math.max(height, minHeight + getPaddingTop() + getPaddingBottom());
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            setMeasuredDimension(getMeasuredWidth(), height);
        }
        // The row is measured again at least as wide as the inner width and exactly as high as the
        // inner height, so tabs with MATCH_PARENT height fill it. Example: 1080 wide with 0
        // padding and tabs totalling 700 gives a 1080-wide row.
        int innerWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int childWidth = Math.max(tabsContainer.getMeasuredWidth(), innerWidth);
        tabsContainer.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(height - getPaddingTop() - getPaddingBottom(), 0), MeasureSpec.EXACTLY));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Called for every frame of a drag or animation; the indicator and scroll follow, while
        // tab colours wait for onPageSelected.
        currentTab = position;
        currentPositionOffset = positionOffset;
        scrollToCurrentTab();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // The drag offset is reset so indicator and scroll rest exactly on the selected tab.
        currentTab = position;
        currentPositionOffset = 0;
        updateTabStyles();
        scrollToCurrentTab();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Tab positions and widths are only known after layout; before it scrollToCurrentTab would
        // work from zeros.
        scrollToCurrentTab();
    }

    /**
     * 指示器在第 position 个标签下方的左右边界
     */
    private void indicatorBounds(int position, float[] out) {
        // The caller has checked position against the child count.
        View tab = tabsContainer.getChildAt(position);
        float left = tab.getLeft();
        float right = tab.getRight();
        if (indicatorStyle == STYLE_NORMAL) {
            float width = indicatorWidth;
            // Zero or negative width follows the title's text width, even for an icon tab whose
            // title is invisible.
            if (width <= 0) {
                TextView textView = (TextView) ((ViewGroup) tab).getChildAt(0);
                textMeasurePaint.setTextSize(textSize);
                width = textMeasurePaint.measureText(textView.getText().toString());
            }
            // The line is centred under the tab: a tab from 100 to 300 with width 60 gives 170 to
            // 230.
            float center = (left + right) / 2;
            out[0] = center - width / 2;
            out[1] = center + width / 2;
        } else {
            // A tabPadding of 30 px insets the block 15 px from each tab edge.
            float inset = tabPadding / 2;
            out[0] = left + inset;
            out[1] = right - inset;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        // Nothing is drawn in the layout editor, before tabs exist, or when currentTab is past the
        // last tab.
        if (isInEditMode() || count == 0 || currentTab >= count) {
            return;
        }
        float[] current = new float[2];
        indicatorBounds(currentTab, current);
        float left = current[0];
        float right = current[1];
        // Moves both edges toward the next tab's bounds: current 100–160, next 300–380, offset
        // 0.25 gives 150–215. The last tab has no next one, so its bounds are used as they are.
        if (currentPositionOffset > 0 && currentTab < count - 1) {
            float[] next = new float[2];
            indicatorBounds(currentTab + 1, next);
            left += (next[0] - left) * currentPositionOffset;
            right += (next[1] - right) * currentPositionOffset;
        }
        int height = getHeight();
        indicatorPaint.setColor(indicatorColor);
        if (indicatorStyle == STYLE_BLOCK) {
            // Example: view 120 px high at density 3 with no height set gives a 72 px block whose
            // top is at 24.
            float blockHeight = indicatorHeight > 0 ? indicatorHeight : height - dp(16);
            float top = (height - blockHeight) / 2;
            indicatorRect.set(left, top, right, top + blockHeight);
        } else {
            // The line sits on the bottom edge, above the bottom padding.
            indicatorRect.set(left, height - indicatorHeight - getPaddingBottom(), right, height - getPaddingBottom());
        }
        canvas.drawRoundRect(indicatorRect, indicatorCornerRadius, indicatorCornerRadius, indicatorPaint);
    }

    public int getIndicatorStyle() {
        return indicatorStyle;
    }

    /**
     * @param indicatorStyle 0 下划线，1 块状背景
     */
    public void setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
        // Switching to block turns the default 2dp height into -1 (fill the height); switching to
        // the line with a non-positive height restores 2dp; any other height is kept.
        if (indicatorStyle == STYLE_BLOCK && indicatorHeight == dp(2)) {
            indicatorHeight = -1;
        } else if (indicatorStyle != STYLE_BLOCK && indicatorHeight <= 0) {
            indicatorHeight = dp(2);
        }
        indicatorCornerRadius = dp(indicatorStyle == STYLE_BLOCK ? 12 : 1);
        invalidate();
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    /**
     * @param indicatorWidth 指示器宽度（dp）
     */
    public void setIndicatorWidth(float indicatorWidth) {
        // Converted from dp once here; 0 or less makes the line follow the title width.
        this.indicatorWidth = dp(indicatorWidth);
        invalidate();
    }

    /**
     * @param indicatorHeight 指示器高度（dp）
     */
    public void setIndicatorHeight(float indicatorHeight) {
        this.indicatorHeight = dp(indicatorHeight);
        invalidate();
    }

    /**
     * @param tabPadding 每个标签左右的内边距（dp）
     */
    public void setTabPadding(int tabPadding) {
        // Restyling re-pads every tab, and the block inset then uses the new padding on the next
        // draw.
        this.tabPadding = dp(tabPadding);
        updateTabStyles();
    }

    /**
     * Both text colour setters restyle at once, which also retints icons in colour mode "1".
     */
    public void setTextSelectColor(int textSelectColor) {
        this.textSelectColor = textSelectColor;
        updateTabStyles();
    }

    public void setTextUnselectColor(int textUnselectColor) {
        this.textUnselectColor = textUnselectColor;
        updateTabStyles();
    }
}
