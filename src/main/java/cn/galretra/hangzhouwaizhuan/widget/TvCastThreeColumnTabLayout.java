/*
 * A scrollable tab strip whose tabs use a custom layout with a TypefaceTextView, outlined by a
 * rounded stroke drawable. The selected tab gets a dialogColor outline and the others a light gray
 * one. setData must run first: it stores the titles, colour and ViewPager, registers as the
 * pager's page listener and adds one tab per title. From then on, selecting a tab moves the pager,
 * and a page change selects the tab and restyles every tab.
 */
package cn.galretra.hangzhouwaizhuan.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import cn.galretra.hangzhouwaizhuan.R;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class TvCastThreeColumnTabLayout extends TabLayout implements ViewPager.OnPageChangeListener {
    private List<String> titles;
    private ViewPager mViewpager;
    /**
     * Stays 0 until setData supplies the highlight colour used for the selected outline.
     */
    private int dialogColor = 0;
    private int mCurrentTab;
    /**
     * Last page reported by onPageSelected. updateTabStyle uses it to choose which tab gets the
     * highlight.
     */
    private int selectPosition = 0;
    private float mCurrentPositionOffset;

    public TvCastThreeColumnTabLayout(Context context) {
        super(context);
        init();
    }

    public TvCastThreeColumnTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TvCastThreeColumnTabLayout(Context context, AttributeSet attrs,
                                      int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        titles = new ArrayList<>();
        setTabMode(TabLayout.MODE_SCROLLABLE);
        // Registered before any tabs exist. When addTab adds the first tab to an empty strip,
        // TabLayout selects it, so this listener fires for tab 0 during setData.
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                //监听tab选中事件，动态改变样式
                if (tab != null && mViewpager != null) {
                    // Tab-to-pager direction. A changed page calls onPageSelected, and its
                    // select() call then finds the tab already selected, which reaches only the
                    // empty onTabReselected, so the two listeners do not loop.
                    mViewpager.setCurrentItem(tab.getPosition());
                }
                if (tab != null && tab.getCustomView() != null) {
                    // The cast requires the custom layout's three_item_tv to be a
                    // TypefaceTextView.
                    TypefaceTextView tabNumberList = (TypefaceTextView) tab.getCustomView().findViewById(R.id.three_item_tv);
                    // A radius of 8, a transparent fill and a 2 px stroke in dialogColor mark the
                    // selected tab.
                    GradientDrawable myGrad = getDrawable(8, dialogColor, false, 2);
                    // setBackground exists from API 16. Older versions use the deprecated
                    // setBackgroundDrawable.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        tabNumberList.setBackground(myGrad);
                    } else {
                        tabNumberList.setBackgroundDrawable(myGrad);
                    }
                    invalidate();
                }
            }

            @Override
            public void onTabUnselected(Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    TypefaceTextView tabNumberList = (TypefaceTextView) tab.getCustomView().findViewById(R.id.three_item_tv);
                    // A deselected tab falls back to the gray outline.
                    GradientDrawable myGrad = getDrawable(8, Color.parseColor("#EDEDED"), false, 2);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        tabNumberList.setBackground(myGrad);
                    } else {
                        tabNumberList.setBackgroundDrawable(myGrad);
                    }
                    invalidate();
                }
            }

            @Override
            public void onTabReselected(Tab tab) {

            }
        });
    }

    public void setData(List<String> titles, int dialogColor, ViewPager viewPager) {
        this.titles = titles;
        this.dialogColor = dialogColor;
        mViewpager = viewPager;
        // The fields are already replaced before this check, so a throw leaves the new titles and
        // colour stored but adds no listener or tabs.
        if (mViewpager == null || mViewpager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }

        // Add, remove, add: the removal cancels only one of the two additions, so each call leaves
        // one more registration than before.
        mViewpager.addOnPageChangeListener(this);
        mViewpager.removeOnPageChangeListener(this);
        mViewpager.addOnPageChangeListener(this);

        // New tabs are appended to any existing ones; none are removed here.
        for (String title : titles) {
            Tab tab = newTab();
            tab.setCustomView(R.layout.tv_cast_three_item_layout);
            if (tab.getCustomView() != null) {
                TypefaceTextView tabNumberList = (TypefaceTextView) tab.getCustomView().findViewById(R.id.three_item_tv);
                tabNumberList.setText(title);

                // Every tab starts gray. The first one is then recoloured when addTab selects it.
                GradientDrawable myGrad = getDrawable(8, Color.parseColor("#EDEDED"), false, 2);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tabNumberList.setBackground(myGrad);
                } else {
                    tabNumberList.setBackgroundDrawable(myGrad);
                }
            }
            addTab(tab);
        }
    }

    /**
     * The eight radii are x/y pairs for the four corners. With isOnlyRadius true, the shape is
     * filled with the colour and has no stroke. Otherwise it is transparent with a stroke: (8,
     * #EDEDED, false, 2) gives a clear box with an 8 px corner radius and a 2 px gray border.
     */
    public static GradientDrawable getDrawable(int cornerRadius, int strokeColor, boolean isOnlyRadius, int strokeWidth) {
        float[] outerR = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius};
        GradientDrawable myGrad = new GradientDrawable();
        myGrad.setCornerRadii(outerR);
        myGrad.setColor(isOnlyRadius ? strokeColor : Color.TRANSPARENT);
        myGrad.setStroke(isOnlyRadius ? 0 : strokeWidth, strokeColor);
        return myGrad;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mCurrentTab = position;
        mCurrentPositionOffset = positionOffset;
    }

    @Override
    public void onPageSelected(int position) {
        // Pager-to-tab direction: the index is stored first so updateTabStyle can read it.
        selectPosition = position;
        Tab selectedTab = getTabAt(position);
        if (selectedTab != null) {
            selectedTab.select();
        }
        // Restyles all tabs directly, so the outlines match even when select() hits an already
        // selected tab and only onTabReselected runs.
        updateTabStyle();
        invalidate();
    }

    /**
     * 改变标签样式
     */
    private void updateTabStyle() {
        // Loops over titles.size() and expects a tab with a custom view at each index.
        for (int i = 0; i < titles.size(); i++) {
            Tab tab = getTabAt(i);
            TypefaceTextView tabNumberList = (TypefaceTextView) tab.getCustomView().findViewById(R.id.three_item_tv);
            if (i == selectPosition) {
                GradientDrawable myGrad = getDrawable(8, dialogColor, false, 2);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tabNumberList.setBackground(myGrad);
                } else {
                    tabNumberList.setBackgroundDrawable(myGrad);
                }
            } else {
                GradientDrawable myGrad = getDrawable(8, Color.parseColor("#EDEDED"), false, 2);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tabNumberList.setBackground(myGrad);
                } else {
                    tabNumberList.setBackgroundDrawable(myGrad);
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
