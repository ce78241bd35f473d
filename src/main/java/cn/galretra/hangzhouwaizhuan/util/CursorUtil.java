/*
 * Gives an edit box's text cursor a chosen colour. From Android 10 (Q) it builds a solid bar
 * drawable and sets it through the public API. On older platforms it reads TextView's private
 * cursor resource id, loads that drawable and tints a copy. It then stores the copy into a private
 * field of the TextView's editor object, whose name and type differ before and from Android 9 (P).
 * Any exception is printed and the cursor stays as it was.
 */
package cn.galretra.hangzhouwaizhuan.util;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.lang.reflect.Field;

/**
 * Tints the text cursor of an edit box with the theme colour.
 */
public class CursorUtil {

    /**
     * Uses setTextCursorDrawable where the platform has it; on older platforms the cursor drawable
     * that TextView keeps is replaced through reflection. Failures leave the default cursor.
     */
    public static void setCursorDrawableColor(EditText editText, int color) {
        if (editText == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            GradientDrawable cursor = new GradientDrawable();
            cursor.setColor(color);
            // Width is 2dp truncated to whole pixels but at least 2px, e.g. density 1.5 gives 3px
            // and density 0.75 gives 2px; height is the text size in px, truncated.
            cursor.setSize(Math.max(2, (int) (2 * editText.getResources().getDisplayMetrics().density)),
                    (int) editText.getTextSize());
            editText.setTextCursorDrawable(cursor);
            return;
        }
        try {
            Field resField = TextView.class.getDeclaredField("mCursorDrawableRes");
            resField.setAccessible(true);
            int drawableRes = resField.getInt(editText);
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editor = editorField.get(editText);
            Drawable drawable = ContextCompat.getDrawable(editText.getContext(), drawableRes);
            if (drawable == null) {
                return;
            }
            // mutate gives this drawable its own state, so the colour filter does not tint other
            // users of the same resource drawable.
            drawable = drawable.mutate();
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Field cursorField = editor.getClass().getDeclaredField("mDrawableForCursor");
                cursorField.setAccessible(true);
                cursorField.set(editor, drawable);
            } else {
                Field cursorField = editor.getClass().getDeclaredField("mCursorDrawable");
                cursorField.setAccessible(true);
                // The field used before P holds an array, and both slots receive the tinted
                // drawable.
                cursorField.set(editor, new Drawable[]{drawable, drawable});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
