/*
 * A CoordinatorLayout behavior that moves a TextView with a Toolbar's vertical position.
 * layoutDependsOn ties the text to any Toolbar. On each Toolbar change, onDependentViewChanged
 * scales the title's offset by how far the Toolbar has moved and switches between one ellipsized
 * line and up to three lines. Start positions are captured from the Toolbar's first report.
 */
package cn.galretra.hangzhouwaizhuan.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.galvovex.newaircloudCommon.util.Loger;

/**
 * 标题随 Toolbar 滚动的效果
 *
 */
public class TitleBehavior extends CoordinatorLayout.Behavior<TextView> {

    private final Context mContext;
    private int mStartYPosition;
    private int mFinalYPosition;
    private float mStartToolbarPosition;

    public TitleBehavior(Context context, AttributeSet attrs) {
        // attrs is not used; the context is kept only to look up the status bar height.
        mContext = context;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, TextView child, View dependency) {
        return dependency instanceof Toolbar;
    }


    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, TextView child, View dependency) {
        maybeInitProperties(child, dependency);

        // Example: Toolbar at y 200, height 100, status bar 50 gives start Y 200, final Y 50,
        // start Toolbar position 250 and distance 200. At y 200 the ratio is 1, so an 80 px title
        // sits at 200-20 = 180. At y 0 the ratio is 0, so it sits at 200-(150+20) = 30.
        int distance = (int) (mStartToolbarPosition -  getStatusBarHeight());
        float ratio = dependency.getY() / distance;

        float newY = (mStartYPosition - mFinalYPosition) * (1.0F - ratio) + child.getHeight() / 4;
        child.setY(mStartYPosition-newY);//绑定的TextView的滚动

        // With those numbers the threshold is 125: the title is multi-line at 180 and single-line
        // with an ellipsis at 30.
        if(mStartYPosition- newY < mStartToolbarPosition/2){
            child.setSingleLine(true);//如果滚动显示一行，多余显示...
            child.setEllipsize(TextUtils.TruncateAt.END);
            child.invalidate();
            Loger.i("","onDependentViewChanged---Y---0:");
        }else{
            child.setMaxLines(3);
            child.setSingleLine(false);
            child.setEllipsize(null);
            child.invalidate();
            Loger.i("","onDependentViewChanged---Y---1:");
        }

        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        // Setting the same params back requests a new layout pass for the title.
        child.setLayoutParams(lp);
        return true;
    }

    private void maybeInitProperties(TextView child, View dependency) {
        // Zero marks a value as unset, so a position that truly works out to 0 is read again on
        // the next call.
        if (mStartYPosition == 0)
            mStartYPosition = (int) (dependency.getY());

        if (mFinalYPosition == 0)
            mFinalYPosition = (dependency.getHeight() / 2);

        if(mStartToolbarPosition == 0)
            mStartToolbarPosition = dependency.getY() + (dependency.getHeight()/2);
    }

    public int getStatusBarHeight(){
        int result = 0;
        // Looks up the platform's status_bar_height dimension; 0 is returned when the identifier
        // is not found.
        int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = mContext.getResources().getDimensionPixelSize(resourceId);
        }
        return result;

    }
}
