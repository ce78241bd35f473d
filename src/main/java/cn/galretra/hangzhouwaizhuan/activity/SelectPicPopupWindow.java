/*
 * Shows a popup anchored across the bottom of an activity, offering to take a photo or pick one,
 * with both choices sent to the caller's click listener. The inflated layout fills the popup width
 * over a translucent black background, and a touch listener on it closes the popup when a tap ends
 * above the inner panel.
 */
package cn.galretra.hangzhouwaizhuan.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import cn.galretra.hangzhouwaizhuan.R;

public class SelectPicPopupWindow extends PopupWindow{
    private ImageView btn_take_photo, btn_pick_photo,btn_cancel;
    private View mMenuView;
    /**
     * The caller's listener must tell the two buttons apart by their view ids, because both share
     * it.
     */
    public SelectPicPopupWindow(Activity context, View.OnClickListener itemsOnClick){
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.modify_userinfo_alert_dialog, null);
        btn_take_photo = (ImageView) mMenuView.findViewById(R.id.modify_userinfo_take_photo);
        btn_pick_photo = (ImageView) mMenuView.findViewById(R.id.modify_userinfo_pick_photo);
        btn_pick_photo.setOnClickListener(itemsOnClick);
        //设置按钮监听
        btn_take_photo.setOnClickListener(itemsOnClick);
        //设置SelectPicPopupWindow的View
        this.setContentView(mMenuView);
        //设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        //设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        //设置SelectPicPopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 0xb0000000 is black with alpha 0xb0, so the area behind the panel is dimmed but still
        // visible.
        this.setBackgroundDrawable(dw);
        // 点击弹出框以外的区域时关闭
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                // The panel's top edge, in the inflated view's coordinates, is the boundary
                // between dim area and panel.
                int height = mMenuView.findViewById(R.id.modify_userinfo_pop_layout).getTop();
                int y=(int) event.getY();
                // Only the release closes the popup, so a drag that ends on the panel keeps it
                // open. With the panel top at 600, a release at y = 300 dismisses the popup.
                if(event.getAction()== MotionEvent.ACTION_UP){
                    if(y<height){
                        dismiss();
                    }
                }
                // Every touch is consumed, whether or not it dismisses the popup.
                return true;
            }
        });

    }
}
