/*
 * A ViewPager that pages vertically. It swaps each touch's x and y before the superclass sees it
 * and uses a page transformer that cancels the horizontal slide and moves pages vertically
 * instead. Touch handling records the down point and the latest point. An up event within 10 px of
 * the down point counts as a tap and goes to the MapAreaView. A leftward move of 200 px or more on
 * release goes to the listener and to a fragment two levels above curFragment. setImageView must
 * be called before a tap arrives.
 */
package cn.galretra.hangzhouwaizhuan.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.galretra.hangzhouwaizhuan.digital.epaper.ui.view.MapAreaView;
import cn.galretra.hangzhouwaizhuan.home.ui.newsFragments.NewsViewPagerFragment;

import com.galvovex.newaircloudCommon.util.Loger;

public class VerticalViewPager extends ViewPager {
    /**
     * downP is set on each ACTION_DOWN and curP on every event, in both dispatchTouchEvent and
     * onTouchEvent.
     */
    PointF downP = new PointF();
    PointF curP = new PointF();

    private MapAreaView imageView;

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VerticalViewPager(Context context) {
        super(context);
        init();
    }

    /**
     * 初始化vertical
     */
    private void init() {
        setPageTransformer(true, new VerticalPageTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * 交换x和y，否则touch位置不对
     */
    private MotionEvent swapXY(MotionEvent ev) {
        // Maps the y fraction onto the width and the x fraction onto the height, changing the
        // event in place. In a 1080x1920 view, (540, 480) becomes (270, 960), and a second swap
        // restores (540, 480).
        float width = getWidth();
        float height = getHeight();

        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;

        ev.setLocation(newX, newY);

        return ev;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        curP.x = ev.getX();
        curP.y = ev.getY();

        // Compares the full action value, so pointer actions carrying index bits do not match
        // here.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downP.x = ev.getX();
            downP.y = ev.getY();
        }
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            Loger.e("dispatchTouchEvent:", downP.x - curP.x + " : " + Math.abs(downP.y - curP.y));
            Loger.e("dispatchTouchEvent1", "V-ViewPager-dispatchTouchEvent1" + (downP.x - curP.x)+touchCallBackListener);
            // Down x minus up x of at least 200 means a leftward move, e.g. 800 to 550 gives 250.
            // Returning false stops the up event from reaching the pager and its children.
            if (downP.x - curP.x >= 200) {
                //向左滑动
                Loger.e("dispatchTouchEvent:", "1");
                // The listener runs before the fragment cast, so it fires even if the fragment
                // chain or cast then throws. Any exception is swallowed.
                try {
                    if(null!=touchCallBackListener){
                        touchCallBackListener.moveX(downP.x-curP.x);
                    }
                    ((NewsViewPagerFragment)curFragment.getParentFragment().getParentFragment()).setCurrentPositionFromEpaper(false);
                }catch (Exception e){

                }

                return false;
            } else if (downP.x - curP.x <= -200) {
                return super.dispatchTouchEvent(ev);
            }
            return super.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returns true unconditionally, so this pager takes every gesture and its own onTouchEvent
        // handles it instead of the children.
        super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev); // return touch coordinates to original reference frame for any child views
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        curP.x = ev.getX();
        curP.y = ev.getY();

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downP.x = ev.getX();
            downP.y = ev.getY();
        }
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // A move under 10 px on both axes counts as a tap. It is forwarded with unswapped
            // coordinates, and the superclass never sees it.
            if (Math.abs(downP.x - curP.x) < 10 && Math.abs(downP.y - curP.y) < 10) {
                singleTouch(ev);  //看成单击效果
                return false;
            }
        }
        // Other events are swapped so that ViewPager's horizontal drag logic follows vertical
        // finger motion.
        return super.onTouchEvent(swapXY(ev));
    }

    public void singleTouch(MotionEvent ev) {
        // Throws NullPointerException if setImageView has not supplied a view.
        imageView.onTouchEvent(ev);
    }

    public void setImageView(MapAreaView imageView) {
        // The outgoing view's focus set is cleared and redrawn before the new view replaces it.
        if (this.imageView != null) {
            this.imageView.mFocus.clear();
            this.imageView.invalidate();
        }
        this.imageView = imageView;
    }

    private Fragment curFragment;
    public void setCurFragment(Fragment curFragment) {
       this.curFragment=curFragment;
    }

    private class VerticalPageTransformer implements PageTransformer {

        @Override
        public void transformPage(View view, float position) {
            // Position is the page's offset in page widths. From -1 through 1 the page is visible.
            // Below -1 or above 1 it is hidden with alpha 0.
            if (position < -1) { // 页面在屏幕的左边，不可见状态
                view.setAlpha(0);
            } else if (position <= 1) {
                view.setAlpha(1);

                // 设置Y轴动画
                view.setTranslationX(view.getWidth() * -position);
                // The horizontal translation cancels the pager's own sideways offset, and this
                // line adds a vertical one. At position 0.5, X is shifted by -width/2 and Y by
                // +height/2.
                view.setTranslationY(position * view.getHeight());
            } else { // 页面在屏幕的右边，不可见状态
                view.setAlpha(0);
            }
        }
    }

    /**
     * moveX receives the leftward distance in pixels; dispatchTouchEvent ignores its return value.
     */
    public interface TouchCallBackListener{
        int moveX(float dx);
    }
    public TouchCallBackListener touchCallBackListener;
    public  void setTouchCallBackListener(TouchCallBackListener tempListerner){
        touchCallBackListener=tempListerner;
    }
}
