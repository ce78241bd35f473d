// Stand-in for XRecyclerView's ArrowRefreshHeader (com.jcodecraeer.xrecyclerview): the pull-to-refresh header view.
package com.jcodecraeer.xrecyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.Date;

public class ArrowRefreshHeader extends LinearLayout {

    static final int STATE_NORMAL = 0;
    static final int STATE_RELEASE_TO_REFRESH = 1;
    static final int STATE_REFRESHING = 2;
    static final int STATE_DONE = 3;

    private static final String PREFS = "xrecyclerview_refresh_time";

    private final LinearLayout content;
    private final AVLoadingIndicatorView progress;
    private final TextView statusText;
    private final TextView timeText;
    private final int contentHeight;
    private int state = STATE_NORMAL;
    private String columnId = "";
    private ValueAnimator animator;

    public ArrowRefreshHeader(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        setGravity(Gravity.BOTTOM);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

        content = new LinearLayout(context);
        content.setOrientation(HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        int pad = (int) (12 * density);
        content.setPadding(pad, pad, pad, pad);

        progress = new AVLoadingIndicatorView(context);
        progress.setIndicatorColor(Color.GRAY);
        int size = (int) (24 * density);
        content.addView(progress, new LayoutParams(size, size));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        statusText = new TextView(context);
        statusText.setTextColor(Color.GRAY);
        timeText = new TextView(context);
        timeText.setTextColor(Color.GRAY);
        timeText.setTextSize(12);
        texts.addView(statusText);
        texts.addView(timeText);
        LayoutParams textParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = pad;
        content.addView(texts, textParams);

        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setState(STATE_NORMAL);
        content.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        contentHeight = content.getMeasuredHeight();
    }

    /**
     * Age of a date in words: 刚刚, N分钟前, N小时前, N天前, N个月前 or N年前.
     */
    public static String subMyTime(Date date) {
        long seconds = (System.currentTimeMillis() - date.getTime()) / 1000;
        if (seconds < 60) {
            return "刚刚";
        }
        long minutes = seconds / 60;
        if (minutes < 60) {
            return minutes + "分钟前";
        }
        long hours = minutes / 60;
        if (hours < 24) {
            return hours + "小时前";
        }
        long days = hours / 24;
        if (days < 30) {
            return days + "天前";
        }
        long months = days / 30;
        if (months < 12) {
            return months + "个月前";
        }
        return (days / 365) + "年前";
    }

    void setColumnId(String columnId) {
        this.columnId = columnId == null ? "" : columnId;
        showLastTime();
    }

    void setColor(int color) {
        progress.setIndicatorColor(color);
    }

    int getState() {
        return state;
    }

    /**
     * Unlike XRecyclerView's own header, which turns an arrow image between the pull and release
     * states, this stub draws no arrow, so only the status text and the progress indicator change
     * with the state.
     */
    void setState(int newState) {
        state = newState;
        progress.setVisibility(newState == STATE_REFRESHING ? View.VISIBLE : View.INVISIBLE);
        switch (newState) {
            case STATE_RELEASE_TO_REFRESH:
                statusText.setText("释放立即刷新");
                break;
            case STATE_REFRESHING:
                statusText.setText("正在刷新...");
                break;
            case STATE_DONE:
                statusText.setText("刷新完成");
                break;
            default:
                statusText.setText("下拉刷新");
                break;
        }
    }

    int getVisibleHeight() {
        return getLayoutParams() == null ? 0 : getLayoutParams().height;
    }

    private void setVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = Math.max(0, height);
        setLayoutParams(lp);
    }

    /** Follows the finger while pulled; past the full height it asks to be released. */
    void onMove(float delta) {
        if (getVisibleHeight() > 0 || delta > 0) {
            setVisibleHeight(getVisibleHeight() + (int) delta);
            if (state <= STATE_RELEASE_TO_REFRESH) {
                setState(getVisibleHeight() > contentHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
            }
        }
    }

    /** Called when the finger lifts; returns true when a refresh starts. */
    boolean releaseAction() {
        boolean start = false;
        if (state == STATE_RELEASE_TO_REFRESH) {
            setState(STATE_REFRESHING);
            start = true;
        }
        smoothScrollTo(state == STATE_REFRESHING ? contentHeight : 0);
        return start;
    }

    void startRefreshing() {
        setState(STATE_REFRESHING);
        smoothScrollTo(contentHeight);
    }

    void refreshComplete() {
        setState(STATE_DONE);
        getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putLong(columnId, System.currentTimeMillis()).apply();
        postDelayed(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(0);
                setState(STATE_NORMAL);
                showLastTime();
            }
        }, 200);
    }

    private void showLastTime() {
        SharedPreferences prefs = getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        long last = prefs.getLong(columnId, 0);
        timeText.setText(last == 0 ? "" : "上次更新：" + subMyTime(new Date(last)));
        timeText.setVisibility(last == 0 ? View.GONE : View.VISIBLE);
    }

    private void smoothScrollTo(int height) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(getVisibleHeight(), height);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setVisibleHeight((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
