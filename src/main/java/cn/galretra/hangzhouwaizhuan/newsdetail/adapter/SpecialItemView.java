/*
 * Builds one special-topic row as a LinearLayout that inflates its own content: a column header
 * and a MyListView backed by a NewsAdapter. The constructor inflates the layout, binds the fields
 * and installs a first adapter. setSpecialItemData then parses the item's news list into string
 * maps with getSubColumnData and hands them to a fresh adapter, or hides the row when there are no
 * items.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.bean.ExchangeColumnBean;
import cn.galretra.hangzhouwaizhuan.home.ui.adapter.NewsAdapter;
import cn.galretra.hangzhouwaizhuan.newsdetail.bean.NewsSpecialDataResponse;
import cn.galretra.hangzhouwaizhuan.util.GsonUtils;
import cn.galretra.hangzhouwaizhuan.widget.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Row view for one special-topic sub-column. A NewsAdapter is created per view and replaced with
 * the bound column's adapter on each bind.
 */
public class SpecialItemView extends LinearLayout {

    @Bind(R.id.rl_news_specail_item)
    RelativeLayout rlNewsSpecailItem;
    @Bind(R.id.tv_special_sub_column_name)
    TextView tvSpecialSubColumnName;
    @Bind(R.id.mlv_sub_column_list)
    MyListView mlvSubColumnList;

    /**
     * This empty list is given to each NewsAdapter at creation; the parsed rows reach the adapter
     * through setNewsDataList instead.
     */
    private ArrayList<HashMap<String, String>> subColumnData = new ArrayList<HashMap<String, String>>();
    private NewsAdapter newsAdapter;
    private NewsSpecialDataResponse columnData;

    private View subView;

    public SpecialItemView(Context context, Activity activity, ArrayList<NewsSpecialDataResponse> subColumnData, int position) {
        super(context);
        initLayoutInfo(context, activity, subColumnData, position);
    }

    private void initLayoutInfo(Context context, Activity activity, ArrayList<NewsSpecialDataResponse>subColumnData, int position) {
        // Inflating with this as root attaches the layout to this view and returns the view
        // itself, so binding subView fills this object's own fields.
        subView = LayoutInflater.from(context).inflate(R.layout.news_special_item, this);
        ButterKnife.bind(subView);
        // The column at the creation position feeds the initial adapter's column mapping; later
        // binds replace the adapter with one for the bound column.
        NewsSpecialDataResponse.ColumnEntity columnBean = subColumnData.get(position).getColumn();
        // Until the first bind this adapter has no news rows, so the nested list starts empty.
        newsAdapter = new NewsAdapter(context, this.subColumnData, 0, columnBean.getColumnName(),
                ExchangeColumnBean.exchangeSpecialColumn(columnBean));
        mlvSubColumnList.setAdapter(newsAdapter);//专题列表
    }


    /**
     * Rows are reused, so each call must set every view. A list with items shows the three views
     * and installs a new adapter for this column; a null or empty list hides them.
     */
    public void setSpecialItemData(NewsSpecialDataResponse specialData,boolean hideReadCountFromServer) {

        this.columnData=specialData;
        List<NewsSpecialDataResponse.ListEntity> newsListData=specialData.getList();
        //每隔item的TextView是在复用的。所以判空和重新赋值空数据
        if (newsListData != null && newsListData.size() > 0) {
            ArrayList<HashMap<String, String>> newsData = getSubColumnData(GsonUtils.SpecialColumnlist2String(newsListData));
            // If the list has items but none parse into a non-empty map, neither branch runs, and
            // the views keep their visibility and text from the previous bind.
            if (newsData.size() > 0) {
                rlNewsSpecailItem.setVisibility(VISIBLE);
                tvSpecialSubColumnName.setVisibility(VISIBLE);
                mlvSubColumnList.setVisibility(VISIBLE);
                NewsSpecialDataResponse.ColumnEntity columnBean = specialData.getColumn();
                // A new adapter per bind ties its column mapping to this item's column; the
                // adapter from initLayoutInfo or from the previous bind is dropped.
                newsAdapter = new NewsAdapter(getContext(), this.subColumnData, 0, columnBean.getColumnName(),
                        ExchangeColumnBean.exchangeSpecialColumn(columnBean));
                mlvSubColumnList.setAdapter(newsAdapter);//专题列表
                if(newsAdapter!=null){
                    // The data goes in after setAdapter, and notifyDataSetChanged makes the list
                    // redraw with the rows and flag just set.
                    newsAdapter.setNewsDataList(newsData,specialData.getColumn().getColumnName());
                    newsAdapter.setHideReadCountFromServer(hideReadCountFromServer);
                    newsAdapter.notifyDataSetChanged();
                }

                tvSpecialSubColumnName.setText(specialData.getColumn().getColumnName());
            }
        } else {
            rlNewsSpecailItem.setVisibility(GONE);
            tvSpecialSubColumnName.setVisibility(GONE);
            mlvSubColumnList.setVisibility(GONE);
        }
    }

    /**
     * Each non-empty JSON object becomes a map of key to value.toString(), so
     * [{"id":5,"tag":null}] gives {id=5, tag=null}, with tag holding the text "null". A parse
     * exception stops early and returns the maps built so far.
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
