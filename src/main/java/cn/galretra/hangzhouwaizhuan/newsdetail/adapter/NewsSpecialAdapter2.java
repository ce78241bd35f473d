/*
 * Lists special-topic sub-columns by handing each NewsSpecialDataResponse to a SpecialItemView
 * row. getView creates a row only when none is recycled, then always calls setSpecialItemData with
 * the current item and the hide-read-count flag. The row view therefore owns all display logic,
 * while the adapter only tracks the list and the flag.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.galretra.hangzhouwaizhuan.newsdetail.bean.NewsSpecialDataResponse;

import com.galvovex.newaircloudCommon.util.Loger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each row is a SpecialItemView whose nested NewsAdapter is replaced with one for the bound column
 * whenever it is reused.
 */
public class NewsSpecialAdapter2 extends BaseAdapter {
    private ArrayList<NewsSpecialDataResponse> subColumnData;
    private Context context;
    private Activity activity;
    /**
     * Stays false until setHideReadCountFromServer is called, and is read afresh on each getView.
     */
    private boolean hideReadCountFromServer=false;

    public NewsSpecialAdapter2(Activity activity, Context context, ArrayList<NewsSpecialDataResponse> subColumnData) {
        this.activity = activity;
        this.context = context;
        this.subColumnData = subColumnData;
    }

    /**
     * Replaces the list reference without notifying; visible rows update only after
     * notifyDataSetChanged.
     */
    public void setData(ArrayList<NewsSpecialDataResponse> subColumnData) {
        this.subColumnData = subColumnData;
    }
    /**
     * 判断是否需要隐藏掉接口返回的文字阅读量
     * @param hideReadCountFromServer
     */
    public void setHideReadCountFromServer(boolean hideReadCountFromServer) {
        // Takes effect for rows bound after this call, so calling notifyDataSetChanged rebinds the
        // visible rows with the new value.
        this.hideReadCountFromServer = hideReadCountFromServer;
    }

    @Override
    public int getCount() {
        return subColumnData.size();
    }

    @Override
    public Object getItem(int position) {
        return subColumnData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they follow the slot rather than the column.
        return position;
    }

    static class ViewHolder {
       SpecialItemView specialItemView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The list and position passed to the constructor only seed the row's first nested
        // adapter; the real content always comes from the bind below.
        if (convertView == null) {
            // The nested adapter's column mapping follows the column bound in setSpecialItemData,
            // so a reused view maps its items to the column it shows.
            convertView=new SpecialItemView(context,activity,subColumnData,position);
            viewHolder=new ViewHolder();
            // The row itself is the SpecialItemView, so the holder only saves a cast on reuse.
            viewHolder.specialItemView=(SpecialItemView)convertView;
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Logs the flag at each bind under the NewsSpecialAdapter2 tag.
        Loger.i("NewsSpecialAdapter2", "NewsSpecialAdapter2-hideReadCountFromServer-1:" + hideReadCountFromServer);
        // Called for new and recycled rows alike, so every bind overwrites whatever the row showed
        // before.
        viewHolder.specialItemView.setSpecialItemData(subColumnData.get(position),hideReadCountFromServer);
        return convertView;
    }


    private ArrayList<HashMap<String, String>> getSubColumnData(String newsListData) {
        ArrayList<HashMap<String, String>> mylist = new ArrayList<HashMap<String, String>>();
        try {
            JSONArray mjsonArray = new JSONArray(newsListData);
            if (mjsonArray.length() > 0) {
                int mjsonSize = mjsonArray.length();
                for (int j = 0; j < mjsonSize; j++) {

                    JSONObject mjsonObj = new JSONObject(mjsonArray.get(j).toString());
                    HashMap<String, String> mInfo = new HashMap<String, String>();

                    for (Iterator<?> it = mjsonObj.keys(); it.hasNext(); ) {
                        String key = it.next().toString();
                        mInfo.put(key, mjsonObj.get(key).toString());
                    }
                    if (mInfo.size() > 0) {
                        mylist.add(mInfo);
                    }
                }
            }
        } catch (Exception e) {
        }
        return mylist;
    }
}
