package cn.galretra.hangzhouwaizhuan.comment.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

/**
 * 从屏幕底部弹出的输入面板（评论、提问、话题讨论）。面板的内容布局由调用者填充后交给Builder。
 */
public class MyBottomSheetDialog extends Dialog {

    /**
     * 弹出时从下向上滑入的时长
     */
    private static final long SLIDE_DURATION = 200;

    private View sheetLayout;

    public MyBottomSheetDialog(Context context, View contentView, View sheetLayout) {
        super(context);
        this.sheetLayout = sheetLayout;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        setContentView(contentView);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 输入框获得焦点时弹出键盘，面板随键盘上移
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        // 默认点击面板外部不关闭，需要时调用setCanceledOnTouchOutside(true)
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        super.show();
        if (sheetLayout != null) {
            TranslateAnimation slideIn = new TranslateAnimation(
                    TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 1f, TranslateAnimation.RELATIVE_TO_SELF, 0f);
            slideIn.setDuration(SLIDE_DURATION);
            sheetLayout.startAnimation(slideIn);
        }
    }

    public static class Builder {

        private MyBottomSheetDialog dialog;

        /**
         * @param context     Activity的上下文
         * @param contentView 填充好的整个面板布局
         * @param sheetLayout 面板中实际显示内容的部分，弹出时做滑入动画
         */
        public Builder(Context context, LinearLayout contentView, LinearLayout sheetLayout) {
            dialog = new MyBottomSheetDialog(context, contentView, sheetLayout);
        }

        public void show() {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }

        public void dismiss() {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        public boolean isShowing() {
            return dialog.isShowing();
        }

        public void setCanceledOnTouchOutside(boolean cancel) {
            dialog.setCanceledOnTouchOutside(cancel);
        }
    }
}
