package cn.galretra.hangzhouwaizhuan.digital.epaper.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Horizontal pager of the paper's pages. Each page is a MapAreaView, which takes its own taps;
 * setImageView marks the page on screen and clears the highlight of the one before.
 */
public class NewsViewPager extends ViewPager {

    private MapAreaView imageView;

    public NewsViewPager(Context context) {
        super(context);
    }

    public NewsViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageView(MapAreaView imageView) {
        if (this.imageView != null && this.imageView != imageView) {
            this.imageView.mFocus.clear();
            this.imageView.invalidate();
        }
        this.imageView = imageView;
    }
}
