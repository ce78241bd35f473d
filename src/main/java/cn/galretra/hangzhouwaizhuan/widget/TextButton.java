/*
 * A TextView whose text colour follows its enabled state: enabling applies selectedColor,
 * disabling applies regularColor.
 */
package cn.galretra.hangzhouwaizhuan.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class TextButton extends TextView {

    private int regularColor = 0xFFFFF6DE;
    private int selectedColor = 0xFFFFFFFF;

    public TextButton(Context context) {
        super(context);
    }
    public TextButton(Context context,AttributeSet attrs,int defStyle)
    {
        super(context,attrs,defStyle);
    }
    public TextButton(Context context,AttributeSet attrs)
    {
        this(context, attrs, 0);
    }
    /**
     * The colour changes only through this override, so before the first call the text keeps its
     * XML or theme colour.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            selected();
        } else {
            unSelected();
        }
    }
    private void selected() {
        setTextColor(selectedColor);
    }
    private void unSelected() {
        setTextColor(regularColor);
    }

}
