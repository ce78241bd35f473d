// Stand-in for CircleDialog (com.mylhyl.circledialog): builds a rounded message dialog with one button as a DialogFragment.
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.TextParams;

public class CircleDialog {

    public static class Builder {
        private final TextParams textParams = new TextParams();
        private final ButtonParams positiveParams = new ButtonParams();
        private String text;
        private String positiveText;
        private View.OnClickListener positiveListener;

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder configText(ConfigText configText) {
            configText.onConfig(textParams);
            return this;
        }

        public Builder setPositive(String text, View.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder configPositive(ConfigButton configButton) {
            configButton.onConfig(positiveParams);
            return this;
        }

        /**
         * Only a message and one positive button are built here, while the library's Builder also
         * offers a title, a negative button and more.
         */
        public DialogFragment show(FragmentManager manager) {
            DialogFragmentImpl fragment = new DialogFragmentImpl();
            fragment.builder = this;
            fragment.show(manager, "circleDialog");
            return fragment;
        }
    }

    /** The shown dialog. Recreated by the system without its builder, it closes itself. */
    public static class DialogFragmentImpl extends DialogFragment {
        private Builder builder;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (builder == null) {
                dismissAllowingStateLoss();
            }
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            Dialog dialog = super.onCreateDialog(savedInstanceState);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            return dialog;
        }

        @Override
        public void onStart() {
            super.onStart();
            Window window = getDialog() == null ? null : getDialog().getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            if (builder == null) {
                return null;
            }
            float density = getResources().getDisplayMetrics().density;
            LinearLayout root = new LinearLayout(getContext());
            root.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(12 * density);
            root.setBackground(background);

            TextParams tp = builder.textParams;
            TextView message = new TextView(getContext());
            message.setText(builder.text);
            message.setGravity(tp.gravity);
            message.setTextColor(tp.textColor);
            message.setTypeface(message.getTypeface(), tp.styleText);
            message.setTextSize(TypedValue.COMPLEX_UNIT_PX, tp.textSize);
            if (tp.padding != null && tp.padding.length == 4) {
                message.setPadding(tp.padding[0], tp.padding[1], tp.padding[2], tp.padding[3]);
            }
            message.setMinHeight(tp.height);
            root.addView(message, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            if (builder.positiveText != null) {
                View line = new View(getContext());
                line.setBackgroundColor(Color.LTGRAY);
                root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) (0.5f * density))));
                TextView positive = new TextView(getContext());
                positive.setText(builder.positiveText);
                positive.setGravity(Gravity.CENTER);
                positive.setTextColor(builder.positiveParams.textColor);
                // The button's text size is fixed at 16sp and its height at 48dp here, while the
                // library reads them from ButtonParams.
                positive.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                positive.setTypeface(Typeface.DEFAULT_BOLD);
                positive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissAllowingStateLoss();
                        if (builder.positiveListener != null) {
                            builder.positiveListener.onClick(v);
                        }
                    }
                });
                root.addView(positive, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
            }
            return root;
        }
    }
}
