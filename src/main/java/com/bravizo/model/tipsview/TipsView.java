/*
 * Stacks four layers built in code. Two are full-area panels: the mobile-network prompt, and the
 * error message with a retry button. Two are centered spinners: prepare loading, and buffering
 * with a percent label. showNetChangeTipView and showErrorTipView first call hideAll, so only
 * their panel remains. The loading and buffering shows leave other layers alone. Button taps are
 * forwarded to OnTipClickListener. isShowNetAlert mirrors the network panel and is cleared by
 * hideNetErrorTipView and hideAll. The container itself is not clickable, and neither are the
 * spinners.
 */
package com.bravizo.model.tipsview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 播放器上的提示层：移动网络提示、播放错误提示、加载中和缓冲中。没有提示显示时不拦截触摸，手势和控制栏照常可用。
 */
public class TipsView extends RelativeLayout {

    /**
     * 移动网络提示正在显示
     */
    public boolean isShowNetAlert = false;

    private OnTipClickListener mOnTipClickListener;
    /**
     * The colour is fixed in the constructor and used by newButton, so it must be assigned before
     * any init method builds a button.
     */
    private int mButtonColor;

    private LinearLayout mNetChangeView;
    private LinearLayout mErrorView;
    private TextView mErrorMsgView;
    private TextView mErrorCodeView;
    private ProgressBar mNetLoadingView;
    private LinearLayout mBufferLoadingView;
    private TextView mBufferPercentView;

    /**
     * @param themeColor 按钮颜色，0 时用默认色
     * @param isGray     灰色模式：按钮用灰色
     */
    public TipsView(Context context, int themeColor, boolean isGray) {
        super(context);
        // Gray mode wins over a supplied theme colour. For example, isGray true with a non-zero
        // themeColor still gives gray buttons.
        if (isGray) {
            mButtonColor = Color.GRAY;
        } else if (themeColor != 0) {
            mButtonColor = themeColor;
        } else {
            mButtonColor = Color.parseColor("#00c1de");
        }
        // Layers are added in this order and later children draw on top. The loading spinners
        // therefore sit above the error panel, which sits above the network panel.
        initNetChangeView();
        initErrorView();
        initLoadingViews();
    }

    private int dp(float value) {
        // Converts dp to pixels with rounding to nearest, e.g. 15dp at density 2.75 gives 41.25 +
        // 0.5, which truncates to 41.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private LinearLayout newPanel() {
        LinearLayout panel = new LinearLayout(getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setBackgroundColor(Color.parseColor("#cc000000"));
        // 提示显示时吃掉触摸，不让下面的手势层响应
        panel.setClickable(true);
        panel.setVisibility(GONE);
        // Each panel fills the whole tips area and starts GONE, so it blocks touches only while it
        // is visible.
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return panel;
    }

    private TextView newText(String text, float sizeSp) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    private TextView newButton(String text, OnClickListener listener) {
        TextView button = newText(text, 14);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(mButtonColor);
        // The rounded background is rebuilt per button, so every button has its own drawable in
        // mButtonColor.
        bg.setCornerRadius(dp(15));
        button.setBackground(bg);
        button.setPadding(dp(16), dp(6), dp(16), dp(6));
        button.setOnClickListener(listener);
        return button;
    }

    private void initNetChangeView() {
        mNetChangeView = newPanel();
        mNetChangeView.addView(newText("当前为非WiFi网络，继续播放将消耗流量", 14));
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonParams.setMargins(dp(10), 0, dp(10), 0);
        buttons.addView(newButton("继续播放", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTipClickListener != null) {
                    mOnTipClickListener.onContinuePlay();
                }
            }
        }), buttonParams);
        buttons.addView(newButton("停止播放", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTipClickListener != null) {
                    mOnTipClickListener.onStopPlay();
                }
            }
        }), new LinearLayout.LayoutParams(buttonParams));
        // 按钮上方的间距放在按钮行上：放在居中的按钮上会把它们推出行的底边
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rowParams.topMargin = dp(16);
        mNetChangeView.addView(buttons, rowParams);
    }

    private void initErrorView() {
        mErrorView = newPanel();
        mErrorMsgView = newText("", 14);
        mErrorView.addView(mErrorMsgView);
        mErrorCodeView = newText("", 12);
        mErrorCodeView.setTextColor(Color.LTGRAY);
        mErrorView.addView(mErrorCodeView);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 16dp gap separates the retry button from the error code text above it.
        buttonParams.topMargin = dp(16);
        mErrorView.addView(newButton("重试", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTipClickListener != null) {
                    mOnTipClickListener.onRetryPlay();
                }
            }
        }), buttonParams);
    }

    private void initLoadingViews() {
        mNetLoadingView = new ProgressBar(getContext());
        mNetLoadingView.setVisibility(GONE);
        // The prepare spinner is a fixed 40dp square centered in the tips area.
        LayoutParams loadingParams = new LayoutParams(dp(40), dp(40));
        loadingParams.addRule(CENTER_IN_PARENT);
        addView(mNetLoadingView, loadingParams);

        mBufferLoadingView = new LinearLayout(getContext());
        mBufferLoadingView.setOrientation(LinearLayout.VERTICAL);
        mBufferLoadingView.setGravity(Gravity.CENTER);
        mBufferLoadingView.setVisibility(GONE);
        mBufferLoadingView.addView(new ProgressBar(getContext()), new LinearLayout.LayoutParams(dp(40), dp(40)));
        // The percent label starts empty and gets its text from showBufferLoadingTipView and
        // updateLoadingPercent.
        mBufferPercentView = newText("", 12);
        mBufferLoadingView.addView(mBufferPercentView);
        LayoutParams bufferParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        bufferParams.addRule(CENTER_IN_PARENT);
        addView(mBufferLoadingView, bufferParams);
    }

    /**
     * Every button handler checks for null, so taps do nothing until a listener is set.
     */
    public void setOnTipClickListener(OnTipClickListener listener) {
        mOnTipClickListener = listener;
    }

    /**
     * 显示移动网络提示（继续播放/停止播放），同时隐藏其它提示
     */
    public void showNetChangeTipView() {
        // hideAll also clears isShowNetAlert before it is set true again here, leaving the network
        // prompt as the only visible layer.
        hideAll();
        mNetChangeView.setVisibility(VISIBLE);
        isShowNetAlert = true;
    }

    /**
     * 隐藏移动网络提示（回到wifi时）
     */
    public void hideNetErrorTipView() {
        // Only the network panel is hidden; error and loading layers keep their state.
        mNetChangeView.setVisibility(GONE);
        isShowNetAlert = false;
    }

    /**
     * 显示播放错误和重试按钮，同时隐藏其它提示
     *
     * @param errorCode  错误码
     * @param errorEvent 错误码的十六进制文本
     * @param errorMsg   错误信息
     */
    public void showErrorTipView(int errorCode, String errorEvent, String errorMsg) {
        hideAll();
        mErrorMsgView.setText(errorMsg);
        // The code and its event text are joined on one line under the message, with the event in
        // full-width parentheses after the number.
        mErrorCodeView.setText("错误码：" + errorCode + "（" + errorEvent + "）");
        mErrorView.setVisibility(VISIBLE);
    }

    public void hideErrorTipView() {
        // Only the error panel is hidden, so a retry flow can show loading afterwards without
        // other layers changing.
        mErrorView.setVisibility(GONE);
    }

    /**
     * 错误提示是否正在显示
     */
    public boolean isErrorShow() {
        // The answer comes straight from the panel's visibility, so it follows every path that
        // hides the panel, including hideAll.
        return mErrorView.getVisibility() == VISIBLE;
    }

    /**
     * 显示准备播放时的加载圈
     */
    public void showNetLoadingTipView() {
        // Other tips are not hidden here, so the spinner can overlap a visible panel.
        mNetLoadingView.setVisibility(VISIBLE);
    }

    public void hideNetLoadingTipView() {
        mNetLoadingView.setVisibility(GONE);
    }

    /**
     * 显示缓冲中，百分比从0开始
     */
    public void showBufferLoadingTipView() {
        // The text is reset to 0% on each show, so a stale percent from the previous buffering
        // never flashes.
        mBufferPercentView.setText("缓冲中 0%");
        mBufferLoadingView.setVisibility(VISIBLE);
    }

    /**
     * 更新缓冲百分比
     */
    public void updateLoadingPercent(int percent) {
        // The percent is shown as given, without clamping, so callers must pass 0 to 100.
        mBufferPercentView.setText("缓冲中 " + percent + "%");
    }

    public void hideBufferLoadingTipView() {
        mBufferLoadingView.setVisibility(GONE);
    }

    /**
     * 隐藏所有提示
     */
    public void hideAll() {
        // Every layer is hidden and the network flag cleared. The two panel shows call this to
        // make themselves exclusive.
        mNetChangeView.setVisibility(GONE);
        mErrorView.setVisibility(GONE);
        mNetLoadingView.setVisibility(GONE);
        mBufferLoadingView.setVisibility(GONE);
        isShowNetAlert = false;
    }

    /**
     * 提示上的按钮点击
     */
    public interface OnTipClickListener {
        /**
         * 移动网络提示：继续播放
         */
        void onContinuePlay();

        /**
         * 移动网络提示：停止播放
         */
        void onStopPlay();

        /**
         * 错误提示：重试
         */
        void onRetryPlay();

        /**
         * 重播
         */
        void onReplay();

        /**
         * 播放凭证过期，需要刷新
         */
        void onRefreshSts();
    }
}
