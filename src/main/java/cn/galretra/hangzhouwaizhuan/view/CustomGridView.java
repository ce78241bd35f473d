/*
 * Lays out every row of the grid at once: the height passed to GridView is a very large AT_MOST
 * limit instead of the parent's, so the grid reports its full content height and has no hidden
 * rows to scroll.
 */
package cn.galretra.hangzhouwaizhuan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 自定义栏目中“未选栏目”的网格：高度按全部行展开，与上方的已选栏目网格一起放在一个滚动容器里。
 */
public class CustomGridView extends GridView {

    public CustomGridView(Context context) {
        super(context);
    }

    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 fits in the 30 size bits of a MeasureSpec, leaving the top two
        // bits for the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
