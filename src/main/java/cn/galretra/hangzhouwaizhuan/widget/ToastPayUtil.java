/*
 * Shows a long toast centred on the screen, built from a custom layout whose text view receives
 * the message.
 */
package cn.galretra.hangzhouwaizhuan.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import cn.galretra.hangzhouwaizhuan.R;

public class ToastPayUtil {
    /**
     * Static and overwritten on each call, so it holds the text view of the most recent toast.
     */
    private static TextView mTextView;

    public static void showToast(Context context, String mSText) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent because the toast window hosts the view.
        View v = inflater.inflate(R.layout.view_pay_toast,null);
        mTextView = (TextView) v.findViewById(R.id.pay_toast_tv);
        mTextView.setText(mSText);
        Toast toast = new Toast(context);
        WindowManager manager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        int height = manager.getDefaultDisplay().getHeight();

        // Zero offsets keep the toast exactly at the centre.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(v);
        toast.show();
    }

}
