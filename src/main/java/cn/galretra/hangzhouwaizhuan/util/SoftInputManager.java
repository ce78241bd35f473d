package cn.galretra.hangzhouwaizhuan.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Shows and hides the soft keyboard of one edit box.
 */
public class SoftInputManager {

    private final EditText editText;

    private SoftInputManager(EditText editText) {
        this.editText = editText;
    }

    public static SoftInputManager from(EditText editText) {
        return new SoftInputManager(editText);
    }

    /**
     * Focuses the edit box and opens the keyboard for it.
     */
    public void show() {
        if (editText == null) {
            return;
        }
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Closes the keyboard of the edit box.
     */
    public void hide() {
        if (editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
