/*
 * Base fragment that keeps the attached context and activity. It makes its root view take touches
 * and hide the soft keyboard on each touch-down. Like the activity base, it offers a
 * start-by-class helper and a confirm dialog, shown here through the child fragment manager.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.galretra.hangzhouwaizhuan.R;

import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.TextParams;

public class BaseFragment extends Fragment {
    /**
     * Taken from the runtime class, so each subclass logs under its own simple name.
     */
    protected final String TAG = getClass().getSimpleName();
    protected Context context;
    protected FragmentActivity activity;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        // Lets a tap on empty space in the fragment's root view close the keyboard.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Hides only when a focused view with a window token exists, because
                    // hideSoftInputFromWindow needs that token.
                    if (getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null) {
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                // Returning true consumes every touch that reaches the root view, so it does not
                // pass on to views behind the fragment.
                return true;
            }
        });
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The host must be a FragmentActivity; any other Context type throws ClassCastException
        // here.
        this.activity = (FragmentActivity) context;
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    public void startActivity(Class<?> tarActivityCls) {
        Intent intent = new Intent(getActivity(), tarActivityCls);
        startActivity(intent);
    }

    /**
     * Same dialog as the activity base; when exit is true, the button finishes the host activity,
     * not just the fragment.
     */
    public void showAskSuccessDialog(String mess, String btnText, final boolean exit) {
        new CircleDialog.Builder()
                .setText(mess)
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.padding = new int[]{20, 20, 20, 20};
                        params.height = 260;
                        params.gravity = Gravity.CENTER;
                        params.textColor = getResources().getColor(R.color.color_text1);
                        params.styleText = Typeface.BOLD;
                        params.textSize = 50;
                    }
                })
                .setPositive(btnText, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (exit) {
                            getActivity().finish();
                        }
                    }
                })
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.textColor = getResources().getColor(R.color.main_color);
                    }
                })
                .show(getChildFragmentManager());
    }
}
