/*
 * Builds the whole search bar in code: an outer vertical layout, an inner padded layout, and a
 * grey rounded box holding a drawn magnifier and a grey hint text. All sizes go through dp, so
 * they scale with screen density. isShow hides only the inner layout, so the outer view stays in
 * its parent while taking no height.
 */
package cn.galretra.hangzhouwaizhuan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 新闻列表顶部的搜索栏：灰色圆角框内一个放大镜和“搜索”提示，整条可点击（由调用方设置点击事件）。
 * Like LocationBar it is meant to be a ListView header, so its own layout params are of the
 * AbsListView type; isShow collapses it without removing the header.
 */
public class SearchBar extends LinearLayout {

    private LinearLayout mHomeLay;

    public SearchBar(Context context) {
        super(context);
        initView();
    }

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

        // Holds both the padding and the box, so hiding it removes the box together with its
        // spacing.
        mHomeLay = new LinearLayout(getContext());
        mHomeLay.setOrientation(VERTICAL);
        mHomeLay.setPadding(dp(16), dp(8), dp(16), dp(8));
        addView(mHomeLay, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(HORIZONTAL);
        box.setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFF2F2F2);
        // A 16 dp radius on the 32 dp tall box turns both ends into full semicircles.
        background.setCornerRadius(dp(16));
        box.setBackground(background);
        mHomeLay.addView(box, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(32)));

        // Icon and hint sit side by side, centred by the box's CENTER gravity and separated by the
        // hint's 6 dp left margin.
        box.addView(new SearchIconView(getContext()), new LayoutParams(dp(16), dp(16)));

        TextView hint = new TextView(getContext());
        hint.setText("搜索");
        hint.setTextColor(0xFF999999);
        hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LayoutParams hintParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        hintParams.leftMargin = dp(6);
        box.addView(hint, hintParams);
    }

    /**
     * GONE 时不占位置
     */
    public void isShow(boolean isShow) {
        mHomeLay.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private int dp(float value) {
        // Converts dp to pixels and truncates; for example, 16 dp at density 2.75 is 44 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 放大镜图标：一个圆圈加一条斜柄
     */
    private static class SearchIconView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        SearchIconView(Context context) {
            super(context);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0xFF999999);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(getResources().getDisplayMetrics().density * 1.5f);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Uses the smaller side so the icon stays square inside a non-square view.
            float size = Math.min(getWidth(), getHeight());
            float stroke = paint.getStrokeWidth();
            float r = size * 0.32f;
            // Inset by the stroke width so the ring is not clipped at the top and left; for a 32
            // px view at density 2, r is 10.24 and the centre is 13.24 with a 3 px stroke.
            float cx = stroke + r;
            float cy = stroke + r;
            canvas.drawCircle(cx, cy, r, paint);
            // r/√2 is the offset on each axis of the ring's lower-right point at 45 degrees, so
            // the handle starts on the ring and runs to the opposite corner, inset by the stroke.
            float d = (float) (r / Math.sqrt(2));
            canvas.drawLine(cx + d, cy + d, size - stroke, size - stroke, paint);
        }
    }
}
