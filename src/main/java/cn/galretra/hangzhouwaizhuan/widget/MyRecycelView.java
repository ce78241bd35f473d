/*
 * RecyclerView that never scrolls on its own: it is measured at its full content height and passes
 * no nested scroll to its parent.
 */
package cn.galretra.hangzhouwaizhuan.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 不滚动的 RecyclerView：高度按全部内容展开，用于嵌在 ScrollView 或列表头中（如讨论配图九宫格）。
 */
public class MyRecycelView extends RecyclerView {

    public MyRecycelView(Context context) {
        super(context);
        init();
    }

    public MyRecycelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyRecycelView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Off so that scroll gestures are not handed to a coordinating parent, since this list
        // takes its full height instead of scrolling.
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Large AT_MOST height, shifted to fit beside the mode bits, so all items are laid out.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
