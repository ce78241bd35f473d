/*
 * Hides the soft keyboard when a touch lands outside the bounds of a given EditText, so it is
 * meant to be called with each touch event the activity receives.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.utils;

import android.app.Activity;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class UtilHelpers {

    // 点击EditText以外区域隐藏软键盘
    public static void hideKeyboard(MotionEvent ev, View view, Activity context) {
        try {
            // A null view or any view that is not an EditText leaves the keyboard untouched.
            if (view != null && (view instanceof EditText)) {
                int coords[] = { 0, 0 };
                view.getLocationInWindow(coords);
                int left = coords[0], top = coords[1], right = left + view.getWidth(), bottom = top + view.getHeight();
                // The edges count as inside, so a touch exactly on the border keeps the keyboard
                // open.
                if (ev.getRawX() < left || ev.getRawX() > right || ev.getRawY() < top || ev.getRawY() > bottom) {
                    IBinder token = view.getWindowToken();
                    // 隐藏软键盘
                    InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception e) {
            // Any failure, such as a missing input method service, is only printed and never
            // reaches the caller.
            e.printStackTrace();
        }
    }

}
