/*
 * Builds the visible and hidden channel tabs under one parent column by merging the server's
 * column list with the user's cached arrangement. initialized shows loading and starts one
 * loadAllColumns request. On success, the server list is sorted into a selected list and an
 * unselected list, either from each column's own flags or by replaying the cached order. Both
 * lists are written back to the cache under keys that end with the parent id, then filtered by
 * isHide and defaultShow into the two lists passed to initializePageColumns. Loading is hidden
 * whether the tabs or an error are shown.
 */
package cn.galretra.hangzhouwaizhuan.home.presenter;

import android.content.Context;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.bean.NewColumn;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.home.view.NewsViewPageView;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.welcome.beans.ColumnsResponse;
import cn.galretra.hangzhouwaizhuan.welcome.model.WelcomeService;
import cn.galretra.hangzhouwaizhuan.welcome.presenter.Presenter;

import com.galvovex.newaircloudCommon.util.Loger;

import java.util.ArrayList;

import org.json.JSONObject;

public class NewsViewPagerPresenterImpl implements Presenter  {
    private Context mContext ;
    private NewsViewPageView mNewsViewPageView;
    /**
     * Suffix for every cache key read and written here, so each parent column keeps its own
     * arrangement.
     */
    private int theParentColumnId;
    private ReaderApplication readApp = null;
    public NewsViewPagerPresenterImpl(Context mContext, NewsViewPageView newsViewPageView, int parentColumnId,ReaderApplication readApp){
        this.mContext = mContext;
        this.mNewsViewPageView = newsViewPageView;
        this.theParentColumnId = parentColumnId;
        this.readApp = readApp;
    }

    /**
     * Loading is shown before the request. hideLoading runs at the end of onSuccess and in onFail.
     */
    @Override
    public void initialized() {
        mNewsViewPageView.showLoading();
        getColumn();
    }

    private void getColumn(){
        WelcomeService.getInstance().loadAllColumns(theParentColumnId+"",new CallBackListener<String>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                Loger.i("getColumn","-getColumn-result-:"+result);
                // A null parse result or an empty column list takes the data_error branch below.
                ColumnsResponse columnsResponse = ColumnsResponse.objectFromData(result);
                //缓存栏目获取
                ColumnsResponse selectColumnsResponse = (ColumnsResponse)WelcomeService.getInstance().mCache.getAsObject("cache_selected_columns_"+theParentColumnId);
                // Both cached lists are null on first use; a null selected list later forces
                // classification from the server flags.
                ColumnsResponse unSelectColumnsResponse = (ColumnsResponse)WelcomeService.getInstance().mCache.getAsObject("cache_unselected_columns_"+theParentColumnId);

                if (columnsResponse != null && columnsResponse.columns != null && columnsResponse.columns.size() > 0) {
                    // Working copy of the server list: columns are removed from it as they match
                    // the caches, and whatever is left counts as new and is appended to the
                    // selected list.
                    ColumnsResponse serverColumnsResponse = new ColumnsResponse();
                    serverColumnsResponse.columns = new ArrayList<>();
                    serverColumnsResponse.columns.addAll(columnsResponse.columns);

                    //默认显示频道
                    ColumnsResponse defaultColumnsResponse = new ColumnsResponse();
                    defaultColumnsResponse.columns = new ArrayList<NewColumn>();

                    //不可见栏目
                    ColumnsResponse unVisableColumnsResponse = new ColumnsResponse();
                    unVisableColumnsResponse.columns = new ArrayList<NewColumn>();

                    //是否有布局修改
                    String serverColumnChange = WelcomeService.getInstance().mCache.getAsString("serverColumnChange_" +theParentColumnId);
                    Loger.i("BBB","BBB:----4----" +theParentColumnId);
                    // A serverColumnChange value of 1 discards the cached arrangement for this
                    // parent and classifies every column from its own flags; the flag is reset to
                    // 0 first, so the next load replays the cache instead.
                    if("1".equals(serverColumnChange)){
                        Loger.i("BBB","BBB:----7----" +theParentColumnId);
                        WelcomeService.getInstance().mCache.put("serverColumnChange_" +theParentColumnId , "0");
                        unVisableColumnsResponse.columns.clear();
                        defaultColumnsResponse.columns.clear();

                        ArrayList<NewColumn> tempColumns = new ArrayList<>();
                        tempColumns.addAll(columnsResponse.columns);
                        for (int i = 0;i < tempColumns.size();i++){
                            NewColumn newColumn = tempColumns.get(i);

                            String keyword = newColumn.keyword;
                            int defaultShow = newColumn.defaultShow;

                            // Rule here: defaultShow 0 hides the column; otherwise a keyword JSON
                            // with showInMore 1 hides it; a blank keyword, another showInMore
                            // value or an unparseable keyword keeps it selected. Example:
                            // defaultShow 1 with showInMore 1 in its keyword goes to the
                            // unselected list.
                            if(defaultShow == 0){
                                //不显示
                                unVisableColumnsResponse.columns.add(newColumn);
                            }else if(!StringUtils.isBlank(keyword)){
                                try {
                                    JSONObject keywordObj = new JSONObject(keyword);
                                    // getInt throws when showInMore is absent, and the catch then
                                    // treats the column as selected.
                                    int showInMore = keywordObj.getInt("showInMore");
                                    if(showInMore == 1){
                                        //默认不显示
                                        unVisableColumnsResponse.columns.add(newColumn);
                                    }else{
                                        //默认显示
                                        defaultColumnsResponse.columns.add(newColumn);
                                    }
                                } catch (Exception e) {
                                    //默认显示
                                    defaultColumnsResponse.columns.add(newColumn);
                                }
                            }else{
                                //默认显示
                                defaultColumnsResponse.columns.add(newColumn);
                            }
                        }
                    }else{
                        Loger.i("AAA","AAAAAA------1");
                        //重新排序
                        if(selectColumnsResponse!=null && selectColumnsResponse.columns != null && selectColumnsResponse.columns.size() > 0){
                            // The outer loop walks the cached selected order, so matching server
                            // columns are appended in the user's saved order; cached ids the
                            // server no longer returns add nothing.
                            for(int i =0 ;i<selectColumnsResponse.columns.size();i++){
                                for(int j =0;j<columnsResponse.columns.size();j++){
                                    if(columnsResponse.columns.get(j).columnID == selectColumnsResponse.columns.get(i).columnID){
                                        //与缓存栏目相同
                                        NewColumn newColumn = columnsResponse.columns.get(j);
                                        // Removing by object from the working copy leaves only
                                        // unmatched columns there for the append at the end.
                                        serverColumnsResponse.columns.remove(newColumn);
                                        defaultColumnsResponse.columns.add(newColumn);
                                    }
                                }
                            }
                        }else{
                            // With no cached selection, every server column is selected in server
                            // order and nothing is left to append.
                            serverColumnsResponse.columns.clear();
                            defaultColumnsResponse.columns.addAll(columnsResponse.columns);
                        }

                        //同步客户端栏目操作
                        if(unSelectColumnsResponse != null && unSelectColumnsResponse.columns != null && unSelectColumnsResponse.columns.size() > 0){
                            // Columns the user moved out are pulled from both the working copy and
                            // the selected list into the unselected list, wherever they sit.
                            for(int i =0 ;i< columnsResponse.columns.size();i++){
                                for(int j =0 ;j< unSelectColumnsResponse.columns.size();j++){
                                    if(columnsResponse.columns.get(i).columnID == unSelectColumnsResponse.columns.get(j).columnID){
                                        //与缓存栏目相同
                                        NewColumn newColumn = columnsResponse.columns.get(i);
                                        serverColumnsResponse.columns.remove(newColumn);
                                        defaultColumnsResponse.columns.remove(newColumn);
                                        unVisableColumnsResponse.columns.add(newColumn);
                                    }
                                }
                            }
                        }
                        // Example: server A, B, C, D with cached selected C, A and cached
                        // unselected B gives selected C, A, D and unselected B; D is new and lands
                        // at the end.
                        if(serverColumnsResponse.columns.size() > 0){
                            Loger.i("AAA", "AAA-columnsResponse-0：" + defaultColumnsResponse.columns.size());
                            defaultColumnsResponse.columns.addAll(serverColumnsResponse.columns);
                        }
                    }
                    //第一次进来
                    if(selectColumnsResponse == null){
                        // On first use this block runs after whichever branch above ran and
                        // overwrites its result, so a first load always classifies from the server
                        // flags.
                        unVisableColumnsResponse.columns.clear();
                        defaultColumnsResponse.columns.clear();

                        ArrayList<NewColumn> tempColumns = new ArrayList<>();
                        tempColumns.addAll(columnsResponse.columns);
                        for (int i = 0;i < tempColumns.size();i++){
                            NewColumn newColumn = tempColumns.get(i);

                            String keyword = newColumn.keyword;
                            int defaultShow = newColumn.defaultShow;

                            // The rule differs from the flagged branch: defaultShow 1 selects the
                            // column outright, and only for other defaultShow values does
                            // showInMore 1 hide it; a blank or unparseable keyword selects it.
                            if(defaultShow == 1){
                                //默认显示
                                defaultColumnsResponse.columns.add(newColumn);
                            }else if(!StringUtils.isBlank(keyword)){
                                try {
                                    JSONObject keywordObj = new JSONObject(keyword);
                                    int showInMore = keywordObj.getInt("showInMore");
                                    if(showInMore == 1){
                                        //默认不显示
                                        unVisableColumnsResponse.columns.add(newColumn);
                                    }else{
                                        defaultColumnsResponse.columns.add(newColumn);
                                    }
                                } catch (Exception e) {
                                    defaultColumnsResponse.columns.add(newColumn);
                                }
                            }else{
                                defaultColumnsResponse.columns.add(newColumn);
                            }
                        }
                    }

                    //更改缓存
                    WelcomeService.getInstance().mCache.put("cache_selected_columns_" + theParentColumnId,defaultColumnsResponse);
                    // Caching happens before the isHide filter, so columns with isHide set keep
                    // their place in the saved lists.
                    WelcomeService.getInstance().mCache.put("cache_unselected_columns_" + theParentColumnId,unVisableColumnsResponse);

                    Loger.i("AAA", "AAA-columnsResponse-1：" + defaultColumnsResponse.columns.size());
                    Loger.i("AAA", "AAA-columnsResponse-2：" + unVisableColumnsResponse.columns.size());
                    //过滤隐藏的栏目
                    ArrayList<NewColumn> tempColumns = new ArrayList<>();
                    // Selected columns with defaultShow 0 move to the hidden tab list, and any
                    // column whose isHide is not 0 is left out of both lists passed to the view.
                    ArrayList<NewColumn> tempHideColumns = new ArrayList<NewColumn>();
                    for(int i =0;i<defaultColumnsResponse.columns.size();i++){
                        NewColumn column = defaultColumnsResponse.columns.get(i);
                        if(column.isHide == 0){
                            // This catches columns selected despite defaultShow 0, for example a
                            // first-load column with defaultShow 0 and a blank keyword.
                            if(column.defaultShow == 0){
                                tempHideColumns.add(column);
                            }else{
                                tempColumns.add(column);
                            }
                        }
                    }

                    for(int i =0;i<unVisableColumnsResponse.columns.size();i++){
                        NewColumn column = unVisableColumnsResponse.columns.get(i);
                        if(column.isHide == 0){
                            tempHideColumns.add(column);
                        }
                    }
                    // The check is on the selected list before filtering, so the view can receive
                    // an empty visible list when every selected column was hidden or moved.
                    if (defaultColumnsResponse.columns != null && defaultColumnsResponse.columns.size() > 0) {
                        mNewsViewPageView.initializePageColumns(tempColumns,tempHideColumns);
                    } else {
                        mNewsViewPageView.showError(mContext.getResources().getString(R.string.data_error));
                    }

                } else {
                    mNewsViewPageView.showError(mContext.getResources().getString(R.string.data_error));
                }
                // Runs after either the page setup or the error, so loading ends on every success
                // callback.
                mNewsViewPageView.hideLoading();
            }

            @Override
            public void onFail(String error) {
                Loger.e("onFail","onfail");
                // A failure shows the same data_error text as an empty server list.
                mNewsViewPageView.showError(mContext.getResources().getString(R.string.data_error));
                mNewsViewPageView.hideLoading();
            }

        });
    }
}
