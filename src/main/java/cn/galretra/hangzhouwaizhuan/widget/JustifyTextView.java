package cn.galretra.hangzhouwaizhuan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 两端对齐的文本：除段落最后一行外，每行把多余的宽度平均分到字与字之间，使行尾与右边界对齐。
 * Measuring and line breaking are the TextView's own; only the drawing of each line changes.
 */
public class JustifyTextView extends AppCompatTextView {

    public JustifyTextView(Context context) {
        super(context);
    }

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JustifyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout == null) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        String text = getText().toString();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        for (int i = 0; i < layout.getLineCount(); i++) {
            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            String line = text.substring(lineStart, lineEnd);
            float baseline = layout.getLineBaseline(i);
            boolean paragraphEnd = line.endsWith("\n") || i == layout.getLineCount() - 1;
            String content = line.endsWith("\n") ? line.substring(0, line.length() - 1) : line;
            float lineWidth = Layout.getDesiredWidth(content, paint);
            if (paragraphEnd || content.length() < 2 || lineWidth >= viewWidth) {
                canvas.drawText(content, 0, baseline, paint);
            } else {
                drawJustifiedLine(canvas, content, baseline, viewWidth - lineWidth, paint);
            }
        }
        canvas.restore();
    }

    private void drawJustifiedLine(Canvas canvas, String line, float baseline, float extra, Paint paint) {
        int gaps = line.codePointCount(0, line.length()) - 1;
        float gap = extra / gaps;
        float x = 0;
        int index = 0;
        while (index < line.length()) {
            int next = line.offsetByCodePoints(index, 1);
            String c = line.substring(index, next);
            canvas.drawText(c, x, baseline, paint);
            x += paint.measureText(c) + gap;
            index = next;
        }
    }
}
