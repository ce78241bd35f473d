/*
 * Text view that takes the shared ReaderApplication typeface in each constructor, without the
 * line-spacing or padding changes that TypefaceTextView makes. Layout previews skip the typeface
 * through isInEditMode.
 */
package cn.galretra.hangzhouwaizhuan.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import cn.galretra.hangzhouwaizhuan.ReaderApplication;

public class TypefaceTextViewNoPadding extends AppCompatTextView {

    public TypefaceTextViewNoPadding(Context context) {
        super(context);
        if(!isInEditMode()){
            setTypeface(ReaderApplication.getInstace().getTypeface());
        }
    }

    public TypefaceTextViewNoPadding(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(!isInEditMode()){
            setTypeface(ReaderApplication.getInstace().getTypeface());
        }
    }

    public TypefaceTextViewNoPadding(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if(!isInEditMode()){
            setTypeface(ReaderApplication.getInstace().getTypeface());
        }
    }

}
