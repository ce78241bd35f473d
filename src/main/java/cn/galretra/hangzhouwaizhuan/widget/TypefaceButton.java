/*
 * Button that applies the application-wide typeface from ReaderApplication in each constructor.
 * The isInEditMode check skips the call in layout editor previews, so the preview renders with the
 * default font.
 */
package cn.galretra.hangzhouwaizhuan.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import cn.galretra.hangzhouwaizhuan.ReaderApplication;

public class TypefaceButton extends AppCompatButton {

    public TypefaceButton(Context context) {
        super(context);
        if(!isInEditMode()){
            setTypeface(ReaderApplication.getInstace().getTypeface());
        }
    }

    public TypefaceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(!isInEditMode()) {
            setTypeface(ReaderApplication.getInstace().getTypeface());
        }
    }

    public TypefaceButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if(!isInEditMode()){
            setTypeface(ReaderApplication.getInstace().getTypeface());
        }
    }

}
