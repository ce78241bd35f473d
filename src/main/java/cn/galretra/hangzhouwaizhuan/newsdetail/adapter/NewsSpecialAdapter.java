/*
 * Lists the sub-columns of a special topic, one row per NewsSpecialDataResponse. For each row,
 * getView shows the column name and turns the row's news items into string maps through
 * getSubColumnData. It gives those maps to a nested NewsAdapter inside a MyListView. The "more"
 * text opens HomeServiceNewsListActivity for that column, or shows a toast when the column has no
 * items. Rows are recycled, so every bind resets the nested adapter and the click listener.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.bean.ExchangeColumnBean;
import cn.galretra.hangzhouwaizhuan.home.ui.adapter.NewsAdapter;
import cn.galretra.hangzhouwaizhuan.home.ui.service.HomeServiceNewsListActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.bean.NewsSpecialDataResponse;
import cn.galretra.hangzhouwaizhuan.util.GsonUtils;
import cn.galretra.hangzhouwaizhuan.widget.MyListView;

import com.galvovex.newaircloudCommon.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsSpecialAdapter extends BaseAdapter {
    private ArrayList<NewsSpecialDataResponse> subColumnData;
    private Context context;
    private Activity activity;

    /**
     * activity is used to start the column list screen; context inflates rows and builds the
     * nested adapters.
     */
    public NewsSpecialAdapter(Activity activity, Context context, ArrayList<NewsSpecialDataResponse> subColumnData) {
        this.activity = activity;
        this.context = context;
        this.subColumnData = subColumnData;
    }

    /**
     * Swaps the list reference only; rows change once the caller calls notifyDataSetChanged.
     */
    public void setData(ArrayList<NewsSpecialDataResponse> subColumnData) {
        this.subColumnData = subColumnData;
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
        // The position doubles as the id, so an id names a slot rather than a particular column.
        return position;
    }

    static class ViewHolder {
        @Bind(R.id.tv_special_sub_column_name)
        TextView tvSpecialSubColumnName;
        @Bind(R.id.tv_special_sub_more)
        TextView tvSpecialSubMore;
        @Bind(R.id.mlv_sub_column_list)
        MyListView mlvSubColumnList;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated without attaching it to parent, and its holder is stored as the
        // tag so that a recycled row skips the id lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.news_special_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final NewsSpecialDataResponse.ColumnEntity subColumn = subColumnData.get(position).getColumn();
        String subColumnName = subColumn.getColumnName();
        viewHolder.tvSpecialSubColumnName.setText(subColumnName);

        final List subListData = subColumnData.get(position).getList();
        ArrayList<HashMap<String, String>> newsData = getSubColumnData(GsonUtils.SpecialColumnlist2String(subListData));
        if (subListData.size()>0){
            NewsAdapter newsAdapter = new NewsAdapter(context, newsData, 0, subColumnName, ExchangeColumnBean.exchangeSpecialColumn(subColumn));
            viewHolder.mlvSubColumnList.setAdapter(newsAdapter);
            viewHolder.mlvSubColumnList.setDividerHeight(0);
        } else {
            viewHolder.mlvSubColumnList.setAdapter(null);
        }

        // The listener is set on every bind because it captures this position's column and items
        // through the final locals.
        viewHolder.tvSpecialSubMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (subListData.size()>0){
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // Each value goes in as a string; appending "" turns a column ID of 12 into
                    // "12" and a null into "null".
                    bundle.putString("thisAttID", subColumn.getColumnID() + "");
                    bundle.putString("columnName", subColumn.getColumnName() + "");
                    bundle.putString("showColRead", subColumn.showColRead + "");
                    bundle.putString("showColPubTime", subColumn.showColPubTime + "");
                    intent.putExtras(bundle);
                    intent.setClass(activity.getBaseContext(), HomeServiceNewsListActivity.class);
                    activity.startActivity(intent);
                }else {
                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), ReaderApplication.getInstace().getResources().getString(R.string.detail_column_no_data));
                }
            }
        });

        return convertView;
    }

    /**
     * Turns a JSON array of objects into one map per object, with every value converted by
     * toString. For [{"title":"A","id":3},{}] it gives one map {title=A, id=3}, because empty
     * objects are dropped. Nested objects or arrays keep their JSON text. Any parse exception ends
     * the loop and returns the maps already collected.
     */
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
