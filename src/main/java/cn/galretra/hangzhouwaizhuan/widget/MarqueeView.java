package cn.galretra.hangzhouwaizhuan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import cn.galretra.hangzhouwaizhuan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 快讯滚动条：一行一条，定时向上翻到下一条。点击时把当前显示的是第几条告诉 OnItemClickListener。
 * The view is its own click listener: the adapters call setOnClickListener(marqueeView) and then
 * setOnItemClickListener.
 */
public class MarqueeView extends ViewFlipper implements View.OnClickListener {

    private int interval = 3000;
    private int animDuration = 500;
    private float textSize = 14;
    private int textColor = 0xFF333333;
    private final List<String> notices = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        super(context);
        init(null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MarqueeView);
            interval = a.getInteger(R.styleable.MarqueeView_mv_interval, interval);
            float sizePx = a.getDimension(R.styleable.MarqueeView_mv_textSize, 0);
            if (sizePx > 0) {
                textSize = sizePx / getResources().getDisplayMetrics().scaledDensity;
            }
            textColor = a.getColor(R.styleable.MarqueeView_mv_textColor, textColor);
            a.recycle();
        }
        setFlipInterval(interval);
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(animDuration);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * 用新的标题列表替换当前内容；多于一条时开始滚动。
     */
    public void startWithList(List<String> list) {
        stopFlipping();
        removeAllViews();
        notices.clear();
        if (list != null) {
            notices.addAll(list);
        }
        for (String notice : notices) {
            addView(createTextView(notice));
        }
        if (notices.size() > 1) {
            startFlipping();
        }
    }

    private TextView createTextView(String text) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        textView.setText(text);
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null && notices.size() > 0) {
            onItemClickListener.onItemClick(getDisplayedChild());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int index);
    }
}
