/*
 * Builds an auto-scrolling, endlessly looping banner out of three classes. RollPagerView wraps a
 * RollViewPager and posts a repeating task on the main looper that advances one page per delay. It
 * starts or stops that task on attach, detach, visibility, touch, delay and adapter changes.
 * LoopPagerAdapter reports a huge page count and maps each position onto the real pages modulo
 * their number, starting near the middle so there is room to scroll either way. After a data
 * change it moves the pager back to that start if the current item fell outside the useful range.
 */
package cn.galretra.hangzhouwaizhuan.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 轮播图：RollPagerView 是可放进布局的轮播容器（XML 中写作 view class="...widget.RollViewPager$RollPagerView"），
 * 内部的 RollViewPager 负责翻页，LoopPagerAdapter 让页面首尾相接、可以一直向左或向右滑。
 */
public class RollViewPager extends ViewPager {

    public RollViewPager(Context context) {
        super(context);
    }

    public RollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 轮播容器：按宽高比确定高度，按 playDelay 自动翻到下一页；手指按住时暂停，松开后继续。
     * A play delay of 0 or less turns autoplay off. Autoplay also needs more than one real page.
     */
    public static class RollPagerView extends RelativeLayout {

        private static final int DEFAULT_PLAY_DELAY = 3000;

        private RollViewPager mViewPager;
        private PagerAdapter mAdapter;
        /**
         * Width divided by height; the default of zero leaves the height to the incoming spec.
         */
        private double ratio;
        private int playDelay = DEFAULT_PLAY_DELAY;
        /**
         * True between a down and an up or cancel, so the task skips advancing while a finger is
         * down.
         */
        private boolean touching;
        /**
         * Bound to the main looper, so the task runs on the UI thread.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());

        private final Runnable playTask = new Runnable() {
            @Override
            public void run() {
                // Moves one past the current item; with LoopPagerAdapter the count is large enough
                // that this keeps going forward across the real pages.
                if (canPlay() && !touching) {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                }
                // Reschedules even when touching skipped this step; if canPlay is false,
                // scheduleNext posts nothing and play waits for the next startPlay.
                scheduleNext();
            }
        };

        private final DataSetObserver dataObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                // Restarts the timer on new data, since the real page count may have crossed one.
                startPlay();
            }
        };

        public RollPagerView(Context context) {
            super(context);
            init();
        }

        public RollPagerView(Context context, AttributeSet attrs) {
            super(context, attrs);
            init();
        }

        public RollPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init();
        }

        private void init() {
            mViewPager = new RollViewPager(getContext());
            // The generated id lets the platform save and restore the pager's state with the rest
            // of the hierarchy.
            mViewPager.setId(View.generateViewId());
            addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        public ViewPager getViewPager() {
            return mViewPager;
        }

        /**
         * @param ratio 宽高比（宽/高），例如 4:3 为 1.3333；0 或负数表示高度由布局决定
         */
        public void setRatio(double ratio) {
            this.ratio = ratio;
            requestLayout();
        }

        /**
         * @param playDelay 自动翻页间隔（毫秒），0 关闭自动翻页
         */
        public void setPlayDelay(int playDelay) {
            this.playDelay = playDelay;
            startPlay();
        }

        public void setAdapter(PagerAdapter adapter) {
            if (mAdapter != null) {
                // Unregistered so the old adapter's data changes no longer restart play here.
                mAdapter.unregisterDataSetObserver(dataObserver);
            }
            mAdapter = adapter;
            mViewPager.setAdapter(adapter);
            if (adapter != null) {
                adapter.registerDataSetObserver(dataObserver);
                if (adapter instanceof LoopPagerAdapter) {
                    // Jumps without animation to the middle start position before play begins.
                    mViewPager.setCurrentItem(((LoopPagerAdapter) adapter).getStartPosition(), false);
                }
            }
            startPlay();
        }

        public void stopPlay() {
            handler.removeCallbacks(playTask);
        }

        private void startPlay() {
            stopPlay();
            scheduleNext();
        }

        private void scheduleNext() {
            // Removing first keeps at most one pending post of the task.
            handler.removeCallbacks(playTask);
            // A detached view posts nothing; onAttachedToWindow starts play again.
            if (canPlay() && isAttachedToWindow()) {
                handler.postDelayed(playTask, playDelay);
            }
        }

        private boolean canPlay() {
            if (playDelay <= 0 || mAdapter == null || !isShown()) {
                return false;
            }
            // The loop adapter's getCount is huge once it has two real pages, so the real count
            // decides; a single real page never auto-advances.
            int realCount = mAdapter instanceof LoopPagerAdapter
                    ? ((LoopPagerAdapter) mAdapter).getRealCount() : mAdapter.getCount();
            return realCount > 1;
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                // Down stops the timer and up or cancel starts a fresh full delay, so a page never
                // turns right after the finger lifts.
                touching = true;
                stopPlay();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                touching = false;
                startPlay();
            }
            // Passed on unchanged, so the pager still receives its swipes.
            return super.dispatchTouchEvent(ev);
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            startPlay();
        }

        @Override
        protected void onDetachedFromWindow() {
            // Stopped before super so no post outlives the attachment.
            stopPlay();
            super.onDetachedFromWindow();
        }

        @Override
        protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
            super.onVisibilityChanged(changedView, visibility);
            // May be called from the View constructor, before the fields are set.
            if (handler == null) {
                return;
            }
            // isShown also reflects ancestors, so hiding a parent stops play as well.
            if (isShown()) {
                startPlay();
            } else {
                stopPlay();
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Skipped when the parent gives no width limit, because the width size is then
            // meaningless.
            if (ratio > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                int width = MeasureSpec.getSize(widthMeasureSpec);
                // Example: a width of 1080 with a ratio of 1.3333 gives a height of 810 after
                // truncation, and that height is forced exactly.
                int height = (int) (width / ratio);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * 首尾相接的页面适配器：子类只需给出真实页数和每一页的 View。页位置对真实页数取模，
     * so position 7 with 3 real pages shows page 1.
     */
    public abstract static class LoopPagerAdapter extends PagerAdapter {

        /**
         * Used only to reset the pager's position after data changes; may be null.
         */
        private final RollPagerView mRollPagerView;

        public LoopPagerAdapter(RollPagerView rollPagerView) {
            this.mRollPagerView = rollPagerView;
        }

        public abstract View getView(ViewGroup container, int position);

        public abstract int getRealCount();

        /**
         * 只有一页时不循环；多页时给一个足够大的页数，从中间开始。
         */
        @Override
        public int getCount() {
            int realCount = getRealCount();
            // Example: 0 real pages give 0, 1 gives 1 and 3 give Integer.MAX_VALUE, so swiping is
            // endless only with two or more pages.
            return realCount <= 1 ? realCount : Integer.MAX_VALUE;
        }

        int getStartPosition() {
            int realCount = getRealCount();
            if (realCount <= 1) {
                return 0;
            }
            int half = Integer.MAX_VALUE / 2;
            // The middle of the range, rounded down to a multiple of the real count, so the start
            // shows real page 0; with 3 pages, 1073741823 is already a multiple and is used as is.
            return half - half % realCount;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // getView may return a view that is still attached somewhere, so it is detached from
            // its old parent before being added here.
            View view = getView(container, position % getRealCount());
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Pages are the views themselves, so the object from instantiateItem is removed
            // directly.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // 数据变化后重新创建所有页面
            return POSITION_NONE;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            // Resets when the current item is past the new count, or when there are several real
            // pages but the item is within the first realCount positions, leaving little room to
            // scroll back; going from 1 page to 3 leaves the item at 0, below 3, so it jumps to
            // the middle.
            if (mRollPagerView != null && (mRollPagerView.getViewPager().getCurrentItem() >= getCount()
                    || (getRealCount() > 1 && mRollPagerView.getViewPager().getCurrentItem() < getRealCount()))) {
                mRollPagerView.getViewPager().setCurrentItem(getStartPosition(), false);
            }
        }
    }
}
