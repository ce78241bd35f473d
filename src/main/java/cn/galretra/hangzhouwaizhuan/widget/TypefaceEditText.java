/*
 * Editable text field that takes the shared typeface from ReaderApplication in each constructor.
 * Layout editor previews skip this through isInEditMode and show the default font instead.
 */
package cn.galretra.hangzhouwaizhuan.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import cn.galretra.hangzhouwaizhuan.ReaderApplication;

public class TypefaceEditText extends AppCompatEditText {

    public TypefaceEditText(Context context) {
        super(context);
        if(!isInEditMode()){
            setTypeface(ReaderApplication.getInstace().getTypeface());
        }
    }

    public TypefaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(!isInEditMode()){
            setTypeface(ReaderApplication.getInstace().getTypeface());
        }
    }

    public TypefaceEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if(!isInEditMode()){
            setTypeface(ReaderApplication.getInstace().getTypeface());
        }
    }

}
