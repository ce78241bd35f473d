/*
 * A horizontally scrolling row of text tabs kept in step with a ViewPager. setViewPager registers
 * this view as the pager's page listener, builds one TextView per adapter page and copies the
 * pager's current item. onPageScrolled and onPageSelected update selectedPosition and
 * selectionOffset. onDraw reads those two values to draw an underline moving between the current
 * and next tab, while onPageScrolled also scrolls to keep that spot centred. Colours are read once
 * in the constructor from the static flag, so the flag must be set before the view is created.
 */
package cn.galretra.hangzhouwaizhuan.widget.niceTabLayoutVp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.galretra.hangzhouwaizhuan.R;

/**
 * 首页顶部栏目标签条（文字标签加下划线指示器），绑定一个 ViewPager：标题取自适配器的 getPageTitle，
 * 点击标签翻页，翻页时下划线跟随。
 * The static isChangeSubColumnColorInt picks the colour set for tabs built afterwards: 1 the
 * custom-column set (toolbar_news_*_font_bg2), anything else the normal set (*_bg1).
 */
public class NiceTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * 自定义栏目模块状态：1 使用第二套颜色
     */
    public static int isChangeSubColumnColorInt = 0;

    /**
     * The scroll view's only child; it holds one TextView per page.
     */
    private final LinearLayout tabStrip;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    /**
     * The pager position whose tab is highlighted, together with the 0..1 fraction of the way
     * toward the next page.
     */
    private int selectedPosition;
    private float selectionOffset;
    private int selectedColor;
    private int normalColor;

    public NiceTabLayout(Context context) {
        this(context, null);
    }

    public NiceTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiceTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // ViewGroups skip onDraw by default; clearing that flag lets the indicator be drawn.
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to the view's width when the tabs are narrower.
        setFillViewport(true);
        setWillNotDraw(false);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabStrip, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The static flag is read only here, so changing it later does not recolour existing
        // instances.
        boolean second = isChangeSubColumnColorInt == 1;
        selectedColor = getResources().getColor(second ? R.color.toolbar_news_selected_font_bg2 : R.color.toolbar_news_selected_font_bg1);
        normalColor = getResources().getColor(second ? R.color.toolbar_news_nomal_font_bg2 : R.color.toolbar_news_nomal_font_bg1);
        indicatorPaint.setColor(getResources().getColor(R.color.toolbar_news_indicator_bg));
    }

    public void setViewPager(ViewPager viewPager) {
        // Unregisters from the previous pager so it no longer moves this strip.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        tabStrip.removeAllViews();
        if (viewPager == null) {
            return;
        }
        viewPager.addOnPageChangeListener(this);
        PagerAdapter adapter = viewPager.getAdapter();
        // The page count is read once; pages added later need another setViewPager call. A null
        // adapter gives no tabs.
        int count = adapter == null ? 0 : adapter.getCount();
        int padding = dp(12);
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.toolbar_home_news_colomn_text_size));
            tab.setPadding(padding, 0, padding, 0);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the field rather than the parameter, so a tab always drives the pager
                    // currently set.
                    NiceTabLayout.this.viewPager.setCurrentItem(position);
                }
            });
            tabStrip.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        selectedPosition = viewPager.getCurrentItem();
        selectionOffset = 0;
        updateTabColors();
    }

    /**
     * Runs only on setViewPager and page selection, so text colours switch at once while the
     * underline moves continuously.
     */
    private void updateTabColors() {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            ((TextView) tabStrip.getChildAt(i)).setTextColor(i == selectedPosition ? selectedColor : normalColor);
        }
        invalidate();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 高度为 wrap_content 时至少 40dp；标签总是撑满整个高度，文字垂直居中
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: with AT_MOST 100px, density 3 and no padding, the 40dp minimum is 120px, so the
        // height becomes min(120, 100) = 100.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int minHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
            height = Math.max(height, minHeight + getPaddingTop() + getPaddingBottom());
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            setMeasuredDimension(getMeasuredWidth(), height);
        }
        int innerWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        // Re-measures the strip to exactly the inner height and at least the inner width, so
        // MATCH_PARENT tabs fill the height and centre their text.
        int childWidth = Math.max(tabStrip.getMeasuredWidth(), innerWidth);
        tabStrip.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(height - getPaddingTop() - getPaddingBottom(), 0), MeasureSpec.EXACTLY));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        selectedPosition = position;
        selectionOffset = positionOffset;
        if (position < tabStrip.getChildCount()) {
            View tab = tabStrip.getChildAt(position);
            // Centres the point that lies offset of the way across the tab. For left 300, width
            // 100, offset 0.5 and view width 400, the target is 300 + 50 - 150 = 200.
            int target = tab.getLeft() + (int) (positionOffset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2;
            scrollTo(target, 0);
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Colours change here, not during dragging.
        selectedPosition = position;
        selectionOffset = 0;
        updateTabColors();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabStrip.getChildCount();
        // Skips drawing before tabs exist or when the position is beyond the tabs.
        if (count == 0 || selectedPosition >= count) {
            return;
        }
        View tab = tabStrip.getChildAt(selectedPosition);
        // A 12dp inset matches the tab padding, so the line spans the text. At density 1, with the
        // current tab at 0..100, the next at 100..180 and offset 0.5, left = 12 + (112 - 12) * 0.5
        // = 62 and right = 88 + (168 - 88) * 0.5 = 128.
        float left = tab.getLeft() + dp(12);
        float right = tab.getRight() - dp(12);
        if (selectionOffset > 0 && selectedPosition < count - 1) {
            View next = tabStrip.getChildAt(selectedPosition + 1);
            left += (next.getLeft() + dp(12) - left) * selectionOffset;
            right += (next.getRight() - dp(12) - right) * selectionOffset;
        }
        int height = getHeight();
        // The indicator is a 2dp bar along the bottom edge.
        canvas.drawRect(left, height - dp(2), right, height, indicatorPaint);
    }
}
