// Stand-in for CircleDialog's TextParams (com.mylhyl.circledialog): how the dialog's message text looks.
package com.mylhyl.circledialog.params;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;

public class TextParams {
    /** Left, top, right, bottom padding in pixels. */
    public int[] padding = new int[]{30, 30, 30, 30};
    /** Height of the text area in pixels. */
    public int height = 200;
    public int gravity = Gravity.CENTER;
    public int textColor = Color.DKGRAY;
    /** A Typeface style such as Typeface.BOLD. */
    public int styleText = Typeface.NORMAL;
    /** Text size in pixels. */
    public int textSize = 40;
}
