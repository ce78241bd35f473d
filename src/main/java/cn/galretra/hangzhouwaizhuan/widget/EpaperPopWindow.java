/*
 * Builds a dropdown PopupWindow holding a white, rounded ListView with one 44dp row per map in
 * posList, each row showing that map's "name" value. The constructor sizes the window from the row
 * count and the screen space below the anchor's y coordinate, and passes row taps straight to the
 * caller's listener. The inner adapter reads the shared posList on every getCount and getView
 * call. showAsDropDown refreshes the adapter before showing, so the caller can edit the same list
 * between showings.
 */
package cn.galretra.hangzhouwaizhuan.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * 电子报版面选择弹窗：列出每个版面的名称（posList 中的 "name"），点击交给 itemClickListener。
 * The list is read each time it is drawn, so later changes to posList show after the next
 * notify or when the window is shown again.
 */
public class EpaperPopWindow extends PopupWindow {

    /**
     * Kept so dp() and the adapter can reach resources and build row views after construction.
     */
    private final Context context;
    /**
     * Held by reference, not copied. It may be null, which both the adapter count and the height
     * calculation treat as an empty list.
     */
    private final List<HashMap<String, String>> posList;
    /**
     * Initialised with the field, before the constructor body runs, so it already exists when the
     * ListView receives it.
     */
    private final PosAdapter adapter = new PosAdapter();

    /**
     * @param width 弹窗宽度（像素）
     * @param y     锚点在屏幕上的纵坐标，弹窗最多占用它下方的屏幕高度
     */
    public EpaperPopWindow(Activity activity, AdapterView.OnItemClickListener itemClickListener,
                           int width, int y, List<HashMap<String, String>> posList) {
        super(activity);
        this.context = activity;
        this.posList = posList;

        ListView listView = new ListView(activity);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(4));
        background.setStroke(1, 0xFFDDDDDD);
        listView.setBackground(background);
        listView.setDivider(new ColorDrawable(0xFFEEEEEE));
        listView.setDividerHeight(1);
        listView.setVerticalScrollBarEnabled(false);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        listView.setFocusableInTouchMode(true);
        setContentView(listView);

        setWidth(width);
        // Worked example at density 2 with 5 rows: wanted = 88*5 + 4 = 444px. With screen 1920 and
        // y 300, maxHeight = max(1920-300-120, 240) = 1500, so the height is 444. With no rows,
        // wanted is 4 and is raised to one row (88). The cap never drops below 120dp, even when y
        // is near the bottom of the screen.
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        int maxHeight = Math.max(screenHeight - y - dp(60), dp(120));
        int wanted = dp(44) * (posList == null ? 0 : posList.size()) + dp(2);
        setHeight(Math.min(Math.max(wanted, dp(44)), maxHeight));
        // A focusable window that also takes outside touches is dismissed by a tap outside it or
        // by the back key. The transparent window background leaves only the ListView's rounded
        // shape visible.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // Refreshes the adapter before showing, so changes made to posList since the last showing
        // are drawn.
        adapter.notifyDataSetChanged();
        super.showAsDropDown(anchor, xoff, yoff);
    }

    /**
     * Converts dp to pixels and truncates toward zero; for example, 44dp at density 2.75 gives
     * 121px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    private class PosAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return posList == null ? 0 : posList.size();
        }

        @Override
        public Object getItem(int position) {
            return posList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // This adapter only ever creates TextViews, so a recycled convertView can be cast and
            // only needs its text reset.
            TextView textView = (TextView) convertView;
            if (textView == null) {
                textView = new TextView(context);
                textView.setLayoutParams(new ListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                textView.setTextColor(0xFF333333);
                textView.setSingleLine(true);
                textView.setPadding(dp(8), 0, dp(8), 0);
            }
            // A map without a "name" key gives an empty row rather than the text "null".
            String name = posList.get(position).get("name");
            textView.setText(name == null ? "" : name);
            return textView;
        }
    }
}
