/*
 * Turns raw touches on the player into single taps, double taps and drags that keep one direction,
 * and reports them to a single GestureListener. onTouchEvent passes each event to a
 * GestureDetector whose callbacks read mIsLocked and read or set mScrollType. The first scroll of
 * a gesture fixes its kind. An UP or CANCEL event reports the end of the gesture and clears that
 * kind for the next one. While the view is locked, scrolls and double taps are dropped, but single
 * taps still reach the listener.
 */
package com.bravizo.model.view.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.bravizo.model.interfaces.ViewAction;

/**
 * 播放器的手势层：单击、双击，左半边上下滑、右半边上下滑和左右滑。一次滑动的方向在开始时定下，
 * 之后每次移动都按按下点和当前点回调；抬手时回调 onGestureEnd。锁屏时只响应单击。
 */
public class GestureView extends View implements ViewAction {

    private static final int SCROLL_NONE = 0;
    private static final int SCROLL_HORIZONTAL = 1;
    private static final int SCROLL_LEFT_VERTICAL = 2;
    private static final int SCROLL_RIGHT_VERTICAL = 3;

    private GestureListener mGestureListener;
    private GestureDetector mGestureDetector;
    private boolean mIsLocked = false;
    private HideType mHideType = null;
    /**
     * Holds the kind of the gesture in progress; it is SCROLL_NONE between gestures.
     */
    private int mScrollType = SCROLL_NONE;

    public GestureView(Context context) {
        super(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claims the down event; without this the detector would not report the scrolls
                // and taps that follow.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // e1 is the down event. Without it there is no starting point to measure from, so
                // the scroll is not consumed.
                if (mIsLocked || mGestureListener == null || e1 == null) {
                    return false;
                }
                if (mScrollType == SCROLL_NONE) {
                    // Decided once, from the total offset at the first scroll, e.g. dx 30 and dy
                    // 10 make the drag horizontal. The drag stays horizontal even if it later
                    // turns vertical.
                    if (Math.abs(e2.getX() - e1.getX()) > Math.abs(e2.getY() - e1.getY())) {
                        mScrollType = SCROLL_HORIZONTAL;
                    } else if (e1.getX() < getWidth() / 2f) {
                        mScrollType = SCROLL_LEFT_VERTICAL;
                    } else {
                        mScrollType = SCROLL_RIGHT_VERTICAL;
                    }
                }
                if (mScrollType == SCROLL_HORIZONTAL) {
                    mGestureListener.onHorizontalDistance(e1.getX(), e2.getX());
                } else if (mScrollType == SCROLL_LEFT_VERTICAL) {
                    mGestureListener.onLeftVerticalDistance(e1.getY(), e2.getY());
                } else {
                    mGestureListener.onRightVerticalDistance(e1.getY(), e2.getY());
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mGestureListener != null) {
                    mGestureListener.onSingleTap();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!mIsLocked && mGestureListener != null) {
                    mGestureListener.onDoubleTap();
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector must see every event, including UP, before the gesture state is cleared
        // below.
        boolean handled = mGestureDetector.onTouchEvent(event);
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // onGestureEnd fires only if a scroll actually started, so a plain tap does not end an
            // adjustment.
            if (mScrollType != SCROLL_NONE && mGestureListener != null) {
                mGestureListener.onGestureEnd();
            }
            mScrollType = SCROLL_NONE;
        }
        // Returns true for DOWN even if the detector did not handle it, so this view keeps
        // receiving the rest of the gesture.
        return handled || action == MotionEvent.ACTION_DOWN;
    }

    public void setOnGestureListener(GestureListener listener) {
        mGestureListener = listener;
    }

    /**
     * 锁屏后只响应单击（用来显示解锁按钮）
     */
    public void setScreenLockStatus(boolean isLocked) {
        mIsLocked = isLocked;
    }

    public void setHideType(HideType hideType) {
        mHideType = hideType;
    }

    @Override
    public void reset() {
        mHideType = null;
        // Clears a gesture kind left from an interrupted gesture, so the next drag picks its
        // direction afresh.
        mScrollType = SCROLL_NONE;
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void hide(HideType hideType) {
        mHideType = hideType;
        setVisibility(GONE);
    }

    /**
     * 手势回调。距离参数是按下点和当前点的坐标（左右滑为x，上下滑为y）。
     */
    public interface GestureListener {
        void onHorizontalDistance(float downX, float nowX);

        void onLeftVerticalDistance(float downY, float nowY);

        void onRightVerticalDistance(float downY, float nowY);

        void onGestureEnd();

        void onSingleTap();

        void onDoubleTap();
    }
}
