/*
 * Backs the grid of chosen columns and lets the user remove non-fixed entries while in long-press
 * edit mode. getView rebuilds each cell, outlines the item at the shared currentIndex in the theme
 * colour, and greys out fixed columns. The delete icon's click handler moves the column into the
 * under list, refreshes both adapters, saves both lists to the cache under keys suffixed with the
 * parent column id, and then notifies the listener. The under adapter, its grid view and both
 * lists must be set before edit mode is turned on, because the click handler uses all of them.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.bean.NewColumn;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.view.DragGridView;
import cn.galretra.hangzhouwaizhuan.welcome.beans.ColumnsResponse;
import cn.galretra.hangzhouwaizhuan.welcome.model.WelcomeService;

import java.util.ArrayList;

public class CustomAboveColumnAdapter extends BaseAdapter {
    protected String TAG = "CustomAboveColumnAdapter";

    /**
     * Called with true after every delete click, once both lists have been cached.
     */
    private OnColumnsDeleteChangeListener onColumnsDeleteChangeListener;
    public interface OnColumnsDeleteChangeListener {
        void chosenColumnsDeleteChange(boolean isDelete);
    }
    /**
     * Used only as the suffix of the two cache keys, so each parent column keeps its own saved
     * selection.
     */
    private int theParentColumnId;
    public ACache mCache = ACache.get(ReaderApplication.applicationContext);
    
    private ArrayList<NewColumn> columns = new ArrayList<NewColumn>();
    private int mHidePosition = -1;
    /**
     * Static, so all instances share it; it is the index of the outlined item and getView pulls it
     * back when the list shrinks.
     */
    public static int currentIndex;
    public CustomUnderColumnAdapter underAdatper;
    private String selectorColumnName;
    /**
     * Static edit-mode flag; when true, getView shows delete icons on every non-fixed item except
     * position 0.
     */
    public static boolean isLong = false;
    private LayoutInflater mInflater;
    private Context mContext;
    private GridView underGridView;
    public ArrayList<NewColumn> underColumns;
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    public int dialogColor;

    public CustomAboveColumnAdapter() {}

    public CustomAboveColumnAdapter(Context contexts, int theParentColumnId, OnColumnsDeleteChangeListener onColumnsDeleteChangeListener) {
        this.mContext = contexts;
        this.theParentColumnId = theParentColumnId;
        this.mInflater = LayoutInflater.from(contexts);
        this.onColumnsDeleteChangeListener = onColumnsDeleteChangeListener;
    }

    /**
     * Stores both references without copying, so later deletes change the caller's lists and does
     * not refresh the grid.
     */
    public void setAdboveAdapterData(ArrayList<NewColumn> columns,ArrayList<NewColumn> underColumns){
        this.columns = columns;
        this.underColumns = underColumns;
    }

    private void againCreateColumns() {
    }

    public void setUnderAdapter(CustomUnderColumnAdapter adapter){
        this.underAdatper = adapter;
    }

    public void setUnderGridView(GridView gridView){
        this.underGridView = gridView;
    }

    public int getCount() {
        // Only this method guards against a null list; getItem and getView assume it is set.
        return columns == null ? 0 : columns.size();
    }

    public Object getItem(int position) {
        return columns.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a new cell is inflated on every call, so no recycled state
        // carries over between positions.
        convertView = mInflater.inflate(R.layout.custom_gridview_item, parent, false);
        TextView textView = (TextView) convertView.findViewById(R.id.custom_item_text);
        final ImageView imageView = (ImageView) convertView.findViewById(R.id.custom_item_image);
        
        final boolean isChecked;
        // Columns with fixedPosition 1 count as locked: their text is greyed and they never get a
        // delete icon.
        if(columns.get(position).fixedPosition == 1) {
            isChecked = true;
        } else {
            isChecked = false;
        }
        
        // The selected item's white background, border and text all use dialogColor, picked by
        // themeGray: 1 gives the grey resource, 0 parses themeColor, and any other value gives
        // theme_color.
        if(currentIndex == position ) {
            selectorColumnName = textView.getText().toString();
            textView.setBackgroundResource(R.drawable.border_bg_textview_cornner2);
            if (themeData.themeGray==1) {
                dialogColor = mContext.getResources().getColor(R.color.one_key_grey);
            } else {
                if (themeData.themeGray==0) {
                    dialogColor= Color.parseColor(themeData.themeColor);
                } else {
                    dialogColor = mContext.getResources().getColor(R.color.theme_color);
                }
            }

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(mContext.getResources().getColor(R.color.white));//背景色
            gradientDrawable.setCornerRadius(8);//角弧度
            gradientDrawable.setStroke(2,dialogColor);//描边
            textView.setBackgroundDrawable(gradientDrawable);
            textView.setTextColor(dialogColor);

        }
        // Each call steps currentIndex down by at most one: with 4 items and currentIndex 4 it
        // becomes 3, which keeps it in range after a single delete.
        if (currentIndex > -1) {
            if (currentIndex > getCount()-1) {
                    currentIndex--;
            }
        }
        textView.setText(columns.get(position).columnName);
        // This runs after the highlight, so a fixed column at currentIndex shows grey text instead
        // of the theme colour.
        if (isChecked) {
            textView.setTextColor(Color.parseColor("#DDDDDD"));
        }
        
        // Position 0 always takes the else branch, so the first column can never be deleted from
        // here.
        if(isLong && position > 0) {
            if(isChecked) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
            }
            // This static flag is overwritten on every call, so it holds the value set by the last
            // cell rendered.
            DragGridView.status = true;
            imageView.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    // position was fixed when the cell was bound; this stays correct because the
                    // notifyDataSetChanged below rebinds every cell.
                    NewColumn columnName = columns.get(position);
                    boolean flag=false;
                    // Checks by name for a duplicate and also drops entries whose name equals the
                    // fixed literal; i-- keeps the loop from skipping the entry that shifts into
                    // the removed slot.
                    for(int i=0;i<underColumns.size();i++){
                        NewColumn textModel = underColumns.get(i);
                        if (textModel.columnName.equals(columnName.columnName)){
                            flag=true;
                        }
                        if (textModel.columnName.equals("测试")){
                            underColumns.remove(textModel);
                            i--;
                        }
                    }
                    // A column is added only if no entry has the same name, so repeated deletes
                    // cannot duplicate it in the under list.
                    if (!flag) {
                        underColumns.add(columnName);
                    }
                    // The same list object is handed over, so both adapters share one under list.
                    ArrayList<NewColumn> columnbitmapContrl= underColumns;
                    underAdatper.setUnderAdapterData(columnbitmapContrl);
                    underAdatper.notifyDataSetChanged();
                    columns.remove(position);
                    // Scrolls the under grid to its last item, where a newly added column appears.
                    underGridView.setSelection(underAdatper.getCount()-1);
                    notifyDataSetChanged();

                    // Fresh copies are cached so that later edits to the live lists do not change
                    // the stored responses.
                    ColumnsResponse cacheSelectedColumns = new ColumnsResponse();
                    cacheSelectedColumns.columns = new ArrayList<>();
                    cacheSelectedColumns.columns.addAll(columns);

                    ColumnsResponse cacheunSelectedColumns = new ColumnsResponse();
                    cacheunSelectedColumns.columns = new ArrayList<>();
                    cacheunSelectedColumns.columns.addAll(underColumns);

                    WelcomeService.getInstance().mCache.put("cache_selected_columns_" + theParentColumnId, cacheSelectedColumns);
                    WelcomeService.getInstance().mCache.put("cache_unselected_columns_" + theParentColumnId, cacheunSelectedColumns);
                    // The listener runs only after the cache writes finish.
                    onColumnsDeleteChangeListener.chosenColumnsDeleteChange(true);

                }
            });
        } else {
            imageView.setVisibility(View.GONE);
            DragGridView.status = false;
        }
        
        return convertView;
    }

    public void setItemHide(int position) {
        mHidePosition = position;
        notifyDataSetChanged();
    }

}
