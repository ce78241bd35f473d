/*
 * Text view that applies the shared application typeface, sets a 1.5x line-spacing multiplier and,
 * on API levels below 21, adds a negative bottom padding of a third of the line height. All three
 * constructors repeat the same steps after the superclass call.
 */
package cn.galretra.hangzhouwaizhuan.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import cn.galretra.hangzhouwaizhuan.ReaderApplication;

public class TypefaceTextView extends AppCompatTextView {
    public TypefaceTextView(Context context) {
        super(context);
        if (!isInEditMode()) {
            setTypeface(ReaderApplication.getInstace().getTypeface());
        }
        // Zero extra pixels plus a multiplier of 1.5 gives each line one and a half times its
        // normal height.
        setLineSpacing(0, 1.5f);//设置行间距

        // For example, a 30 px line height gives a bottom padding of -10.
        if (getSDKVersionNumber() < 21) {
            //根据文字大小对 padding 动态设置
            setPadding(0, 0, 0, -getLineHeight() / 3);
        }
    }

    public TypefaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            setTypeface(ReaderApplication.getInstace().getTypeface());
        }
        setLineSpacing(0, 1.5f);//设置行间距

        if (getSDKVersionNumber() < 21) {
            //根据文字大小对 padding 动态设置
            setPadding(0, 0, 0, -getLineHeight() / 3);
        }
    }

    public TypefaceTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            setTypeface(ReaderApplication.getInstace().getTypeface());
        }
        setLineSpacing(0, 1.5f);//设置行间距

        if (getSDKVersionNumber() < 21) {
            //根据文字大小对 padding 动态设置
            setPadding(0, 0, 0, -getLineHeight() / 3);
        }
    }

    /**
     * Parses the string form of the SDK level. If parsing fails, it returns 0, which is below 21,
     * so the constructors then apply the padding change.
     */
    public int getSDKVersionNumber() {
        int sdkVersion;
        try {
            sdkVersion = Integer.valueOf(Build.VERSION.SDK);
        } catch (NumberFormatException e) {
            sdkVersion = 0;
        }
        return sdkVersion;
    }
}
