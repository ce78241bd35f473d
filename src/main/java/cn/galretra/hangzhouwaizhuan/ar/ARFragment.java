package cn.galretra.hangzhouwaizhuan.ar;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.galretra.hangzhouwaizhuan.home.ui.ScanActivity;

/**
 * 扫一扫中的AR页。AR识别由第三方AR SDK提供，本应用没有集成该SDK，所以这里只说明AR识别不可用，
 * 不打开相机也不做识别。
 */
public class ARFragment extends Fragment {

    /**
     * AR页进入了全屏的识别内容时为true，此时返回键先退出识别内容（onARViewBackPressed）而不是关闭页面
     */
    public boolean isBackButtonChange = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView tipTv = new TextView(getContext());
        tipTv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        tipTv.setBackgroundColor(Color.BLACK);
        tipTv.setTextColor(Color.WHITE);
        tipTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tipTv.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        tipTv.setPadding(padding, padding, padding, padding);
        tipTv.setText("AR识别不可用：当前版本没有集成AR识别服务");
        return tipTv;
    }

    /**
     * 退出全屏的识别内容，回到AR页
     */
    public void onARViewBackPressed() {
        isBackButtonChange = false;
        if (getActivity() instanceof ScanActivity) {
            ((ScanActivity) getActivity()).arFullScreen(false);
        }
    }
}
