/*
 * Text view that applies the shared ReaderApplication typeface in each constructor and adds
 * nothing else. isInEditMode skips the typeface in layout previews, which then fall back to the
 * default font.
 */
package cn.galretra.hangzhouwaizhuan.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import cn.galretra.hangzhouwaizhuan.ReaderApplication;

public class TypefaceTextViewInCircle extends AppCompatTextView {

    public TypefaceTextViewInCircle(Context context) {
        super(context);
        if(!isInEditMode()){
            setTypeface(ReaderApplication.getInstace().getTypeface());
        }
    }

    public TypefaceTextViewInCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(!isInEditMode()){
            setTypeface(ReaderApplication.getInstace().getTypeface());
        }
    }

    public TypefaceTextViewInCircle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if(!isInEditMode()){
            setTypeface(ReaderApplication.getInstace().getTypeface());
        }
    }

}
