// Stand-in for CircleDialog's ButtonParams (com.mylhyl.circledialog): how the dialog's button looks.
package com.mylhyl.circledialog.params;

import android.graphics.Color;

public class ButtonParams {
    public int textColor = Color.rgb(0x00, 0x7a, 0xff);
}
