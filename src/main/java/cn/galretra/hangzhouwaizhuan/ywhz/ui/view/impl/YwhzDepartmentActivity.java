/*
 * Shows the sub-columns of one parent column in two five-wide grids: one with every sub-column and
 * one with a personal selection, saved in SharedPreferences under "sp_index_department_column_"
 * plus the parent column id. getBundleExtras supplies the id, name and position. initView builds
 * both adapters over their lists, and initData fills the personal list from storage and asks
 * YwhzDepartmentVM for the sub-columns, which arrive in showNewsSubColumnListSuccessView. The edit
 * button toggles a mode in which AdapterItemPresenter adds or removes columns; finishing saves the
 * selection and cancelling reloads it from storage.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.databinding.ItemYwhzDepartmentAllColumnBinding;
import cn.galretra.hangzhouwaizhuan.databinding.ItemYwhzDepartmentMyColumnBinding;
import cn.galretra.hangzhouwaizhuan.newsdetail.LinkWebViewActivity;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;
import cn.galretra.hangzhouwaizhuan.ywhz.databind.BaseBindingAdapter;
import cn.galretra.hangzhouwaizhuan.ywhz.databind.BaseBindingVH;
import cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzIndexListBean;
import cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzSubColumnListBean;
import cn.galretra.hangzhouwaizhuan.ywhz.ui.view.IYwhzDepartmentView;
import cn.galretra.hangzhouwaizhuan.ywhz.ui.viewmodel.YwhzDepartmentVM;
import cn.galretra.hangzhouwaizhuan.ywhz.utils.SharedPreferencesUtils;

import com.apkfuns.logutils.LogUtils;
import com.galvovex.newaircloudCommon.util.ToastUtils;

import java.util.ArrayList;

/**
 * 描述：编辑部
 */
public class YwhzDepartmentActivity extends BaseActivity implements IYwhzDepartmentView {



    /**
     * Adapters over mDataMyColumn and mDataAllColumn; each change to those lists is followed by
     * notifyDataSetChanged on the matching adapter.
     */
    private BaseBindingAdapter myColumnAdapter;
    private BaseBindingAdapter allColumnAdapter;
    /**
     * One Intent field, reused for the back result and for opening a column list.
     */
    private Intent it;
    /**
     * The object written to storage when an edit is finished. Its getColumnList is changed in step
     * with mDataMyColumn at the same indices, so every add and remove is applied to both.
     */
    private YwhzIndexListBean.ColumnListBean myColumnListBean;
    ImageView ivBack;
    TypefaceTextView tvCancel;
    TypefaceTextView tvTitle;
    TypefaceTextView tvEdit;
    RecyclerView rvAllDepartment;
    RecyclerView rvMyDepartment;

    /**
     * Overwritten by getBundleExtras; curColumnId is also the suffix of the storage key, so each
     * parent column keeps its own saved selection.
     */
    private int curColumnId = 0;
    private String curColumnName="更多";
    private int curColumnIdPosition = 0;

    private YwhzDepartmentVM ywhzDepartmentVM;

    /**
     * Backing lists of the personal and full grids; they are created in initView, so initData and
     * the callbacks rely on it having run first.
     */
    private ArrayList<YwhzIndexListBean.ColumnListBean.ColumnListBeanX> mDataMyColumn;
    private ArrayList<YwhzSubColumnListBean.DataBean> mDataAllColumn;

    private YwhzSubColumnListBean ywhzSubColumnListBean;

    /**
     * Single click handler for the three bound views, dispatched by view id.
     */
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_back:
                it = new Intent();
                // Returns the position received in getBundleExtras, unchanged, with result code
                // 100.
                it.putExtra("extra_news_column_position", curColumnIdPosition);
                setResult(100, it);
                finish();
                break;
            case R.id.tv_cancel:
                ivBack.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvEdit.setText("编辑");
                tvEdit.setBackground(null);
                tvEdit.setTextColor(getResources().getColor(R.color.color_text1));
                //全部栏目
                setDataShowAdd(false);
                mDataMyColumn.clear();
                //我的栏目,如果保存过我的栏目则显示我的栏目
                if(SharedPreferencesUtils.readObject(getApplicationContext(),"sp_index_department_column_" + curColumnId) != null){
                    myColumnListBean = (YwhzIndexListBean.ColumnListBean)SharedPreferencesUtils.readObject(getApplicationContext(),"sp_index_department_column_" + curColumnId);
                    mDataMyColumn.addAll(myColumnListBean.getColumnList());
                    LogUtils.d(curColumnId + "保存的数据：" + mDataMyColumn);
                    myColumnAdapter.notifyDataSetChanged();
                }
                //全部栏目的个性化提示
                if(mDataAllColumn != null && mDataAllColumn.size() > 0){
                    for(int i = 0; i < mDataAllColumn.size(); i++){
                        mDataAllColumn.get(i).setAddFlag(false);
                    }
                    for(int i = 0; i < mDataMyColumn.size(); i++){
                        int allPosition = getAllColumnPositionFormId(mDataMyColumn.get(i).getColumnIdX());
                        // getAllColumnPositionFormId returns 0 for a missing id, so the id is
                        // compared again; e.g. full ids [7,9,12] and personal id 4 give position
                        // 0, 7 != 4, and nothing is flagged.
                        if(mDataAllColumn.get(allPosition).getColumnId() == mDataMyColumn.get(i).getColumnIdX()){
                            mDataAllColumn.get(allPosition).setAddFlag(true);
                        }
                    }
                }
                allColumnAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_edit:
                // The button's own text holds the mode: "编辑" means not editing, any other text
                // means editing.
                if(tvEdit.getText().equals("编辑")){
                    tvEdit.setText("完成");
                    tvEdit.setTextColor(getResources().getColor(R.color.white));
                    tvEdit.setBackground(getResources().getDrawable(R.drawable.bg_btn_app_style_round));
                    ivBack.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.VISIBLE);
                    setDataShowAdd(true);
                }else {
                    tvEdit.setText("编辑");
                    tvEdit.setBackground(null);
                    tvEdit.setTextColor(getResources().getColor(R.color.color_text1));
                    ivBack.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.GONE);
                    setDataShowAdd(false);
                    //保存我的栏目数据
                    SharedPreferencesUtils.saveObject(getApplicationContext(), "sp_index_department_column_" + curColumnId, myColumnListBean);
                }

                break;
        }
    }

    @Override
    protected void initView() {
        //mDataMyColumn初始化
        mDataMyColumn = new ArrayList<>();
        // The anonymous onBindViewHolder only calls super, so binding is left entirely to
        // BaseBindingAdapter.
        myColumnAdapter = new BaseBindingAdapter<YwhzSubColumnListBean.DataBean, ItemYwhzDepartmentMyColumnBinding>(getApplicationContext(),mDataMyColumn, R.layout.item_ywhz_department_my_column) {
            @Override
            public void onBindViewHolder(BaseBindingVH<ItemYwhzDepartmentMyColumnBinding> holder, int position) {
                super.onBindViewHolder(holder,position);
            }
        };
        myColumnAdapter.setItemPresenter(new AdapterItemPresenter());
        // Five columns per row, so the five-entry limit in onClickItemEdit fills exactly one row.
        GridLayoutManager manager = new GridLayoutManager(getApplicationContext(),5);
        rvMyDepartment.setLayoutManager(manager);
        rvMyDepartment.setAdapter(myColumnAdapter);

        //mDataAllColumn初始化
        mDataAllColumn = new ArrayList<>();
        allColumnAdapter = new BaseBindingAdapter<YwhzSubColumnListBean.DataBean, ItemYwhzDepartmentAllColumnBinding>(getApplicationContext(),mDataAllColumn, R.layout.item_ywhz_department_all_column) {
            @Override
            public void onBindViewHolder(BaseBindingVH<ItemYwhzDepartmentAllColumnBinding> holder, int position) {
                super.onBindViewHolder(holder, position);
                ItemYwhzDepartmentAllColumnBinding binding = holder.getBinding();

            }
        };
        allColumnAdapter.setItemPresenter(new AdapterItemPresenter());
        GridLayoutManager allManager = new GridLayoutManager(getApplicationContext(),5);
        rvAllDepartment.setLayoutManager(allManager);
        rvAllDepartment.setAdapter(allColumnAdapter);

    }

    @Override
    protected void initData() {
        tvTitle.setText(curColumnName);
        //我的栏目,如果保存过我的栏目则显示我的栏目
        if(SharedPreferencesUtils.readObject(getApplicationContext(),"sp_index_department_column_" + curColumnId) != null){
            myColumnListBean = (YwhzIndexListBean.ColumnListBean)SharedPreferencesUtils.readObject(getApplicationContext(),"sp_index_department_column_" + curColumnId);
            mDataMyColumn.addAll(myColumnListBean.getColumnList());
            LogUtils.d(curColumnId + "保存的数据：" + mDataMyColumn);
            myColumnAdapter.notifyDataSetChanged();
        }
        ywhzDepartmentVM = new YwhzDepartmentVM(this);
        // Requests the sub-columns of curColumnId; the VM is given this activity as its view.
        ywhzDepartmentVM.getNewsSubColumnList(curColumnId);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_ywhz_department;
    }

    @Override
    protected boolean ActivityIsBackUp() {
        return false;
    }

    @Override
    protected String ActivityTitle() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing int extra yields 0 and a missing name yields null.
        curColumnId = extras.getInt("extra_news_column_id");
        curColumnName = extras.getString("extra_news_column_name");
        curColumnIdPosition = extras.getInt("extra_news_column_position");
    }

    @Override
    public void showNewsSubColumnListSuccessView(YwhzSubColumnListBean data) {
        // A null or empty list only shows a toast; mDataAllColumn is left as it was.
        if (data != null && data.getData() != null && data.getData().size() > 0) {
            ywhzSubColumnListBean = data;
            // New entries are appended, not swapped in, and flags are only set here, never cleared
            // first.
            mDataAllColumn.addAll(ywhzSubColumnListBean.getData());
            //全部栏目的个性化提示
            if(mDataAllColumn != null && mDataAllColumn.size() > 0){
                for(int i = 0; i < mDataMyColumn.size(); i++){
                    int allPosition = getAllColumnPositionFormId(mDataMyColumn.get(i).getColumnIdX());
                    // Same id re-check as in cancel, since a missing id maps to position 0.
                    if(mDataAllColumn.get(allPosition).getColumnId() == mDataMyColumn.get(i).getColumnIdX()){
                        mDataAllColumn.get(allPosition).setAddFlag(true);
                    }
                }
            }
            allColumnAdapter.notifyDataSetChanged();
        }else{
            ToastUtils.showShort(getApplicationContext(),"没有子栏目");
        }
    }

    @Override
    public void showNewsSubColumnListFaileView(String msg) {

    }

    /**
     * Item click handler given to both adapters. Methods ending in My take personal-list entries;
     * the others take full-list entries. Each one prints any exception and swallows it.
     */
    public class AdapterItemPresenter {
        public void onClickItemEdit(YwhzSubColumnListBean.DataBean entity,int position) {
            try{
                // addFlag is the toggle: a flagged entry is removed from the personal list, and an
                // unflagged one is copied into it.
                if(entity.isAddFlag()){
                    entity.setAddFlag( false);
                    // Returns the last personal index with this id, or 0 when none matches.
                    int myPosition = getMyColumnPositionFormId(entity.getColumnId());
                    mDataMyColumn.remove(myPosition);
                    myColumnListBean.getColumnList().remove(myPosition);
                    myColumnAdapter.notifyDataSetChanged();
                }else{
                    entity.setAddFlag( true);
                    // The personal list holds ColumnListBeanX, so the full-list entry's fields are
                    // copied over one by one.
                    YwhzIndexListBean.ColumnListBean.ColumnListBeanX dataBeanEntity = new YwhzIndexListBean.ColumnListBean.ColumnListBeanX();
                    dataBeanEntity.setColumnIdX( entity.getColumnId());
                    dataBeanEntity.setNameX( entity.getName());
                    dataBeanEntity.setShowTypeX( entity.getShowType());
                    dataBeanEntity.setUrlX( entity.getUrl());
                    dataBeanEntity.setIconX( entity.getIcon());
                    dataBeanEntity.setColumnVersionX(entity.getColumnVersion());
                    dataBeanEntity.setColumnListX(entity.getColumnList());
                    dataBeanEntity.setShowAdd(true);
                    // At exactly five entries, the fifth (index 4) is evicted and its full-list
                    // flag cleared before appending; e.g. personal ids [1,2,3,4,5] plus 8 give
                    // [1,2,3,4,8].
                    if(mDataMyColumn.size() == 5){
                        int allPosition = getAllColumnPositionFormId(mDataMyColumn.get(4).getColumnIdX());
                        if(mDataAllColumn.get(allPosition).getColumnId() == mDataMyColumn.get(4).getColumnIdX()){
                            mDataAllColumn.get(allPosition).setAddFlag(false);
                        }
                        allColumnAdapter.notifyDataSetChanged();
                        mDataMyColumn.remove(4);
                        myColumnAdapter.notifyDataSetChanged();
                        myColumnListBean.getColumnList().remove(4);
                    }
                    // The new entry goes to the end of both the stored object and the displayed
                    // list, keeping indices aligned.
                    myColumnListBean.getColumnList().add(dataBeanEntity);
                    mDataMyColumn.add(dataBeanEntity);
                    myColumnAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        public void onClickItemBiz(YwhzSubColumnListBean.DataBean entity, int position) {
            try {
                // An entry with a URL opens in LinkWebViewActivity with sharing on; one without
                // opens YwhzNewsColumnListActivity for its column id and name.
                if(!StringUtils.isEmpty(entity.getUrl())){
                    Intent intent=new Intent(getApplicationContext(), LinkWebViewActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("url",entity.getUrl());
                    bundle.putString("title",entity.getName());
                    bundle.putBoolean("isShowShare",true);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else{
                    it = new Intent(getApplicationContext(), YwhzNewsColumnListActivity.class);
                    it.putExtra("extra_news_column_id",  entity.getColumnId());
                    it.putExtra("extra_news_column_name",  entity.getName());
                    startActivity(it);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        public void onClickItemEditMy(YwhzIndexListBean.ColumnListBean.ColumnListBeanX entity, int position) {
            try {
                //移除数据源我的栏目数据，并更新界面
                mDataMyColumn.remove(position);
                myColumnListBean.getColumnList().remove(position);
                myColumnAdapter.notifyDataSetChanged();
                //对应的全部栏目的更新界面
                int allPosition = getAllColumnPositionFormId(entity.getColumnIdX());
                // Guards against the 0 fallback of getAllColumnPositionFormId pointing at a
                // different column.
                if(mDataAllColumn.get(allPosition).getColumnId() == entity.getColumnIdX()){
                    mDataAllColumn.get(allPosition).setAddFlag(false);
                }
                allColumnAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        public void onClickItemBizMy(YwhzIndexListBean.ColumnListBean.ColumnListBeanX entity, int position) {
            try{
                // Same routing as onClickItemBiz, using the X-suffixed fields of the personal
                // entry.
                if(!StringUtils.isEmpty(entity.getUrlX())){
                    Intent intent=new Intent(getApplicationContext(), LinkWebViewActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("url",entity.getUrlX());
                    bundle.putString("title",entity.getNameX());
                    bundle.putBoolean("isShowShare",true);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else{
                    it = new Intent(getApplicationContext(), YwhzNewsColumnListActivity.class);
                    it.putExtra("extra_news_column_id",  entity.getColumnIdX());
                    it.putExtra("extra_news_column_name", entity.getNameX());
                    startActivity(it);
                }
            }catch (Exception e){
                e.printStackTrace();
            }


        }
    }

    /**
     * Sets showAdd on every entry of both lists; it does not notify either adapter itself.
     */
    public void setDataShowAdd(boolean showAdd) {
        if (mDataMyColumn != null && mDataMyColumn.size() > 0) {
            for (int i = 0; i < mDataMyColumn.size(); i++) {
                mDataMyColumn.get(i).setShowAdd(showAdd);
            }
        }

        if (mDataAllColumn != null && mDataAllColumn.size() > 0) {
            for (int i = 0; i < mDataAllColumn.size(); i++) {
                mDataAllColumn.get(i).setShowAdd(showAdd);
            }
        }else{
            LogUtils.d("没有全部栏目数据");
        }
    }

    /**
     * Linear scan that keeps the last index whose id matches, or 0 if nothing matches or the list
     * is empty, so callers check the id at the returned index; e.g. ids [7,9,12] and 12 give 2.
     */
    public int getAllColumnPositionFormId(int columnId){
        int position = 0;
        if (mDataAllColumn != null && mDataAllColumn.size() > 0) {
            for (int i = 0; i < mDataAllColumn.size(); i++) {
                if(columnId == mDataAllColumn.get(i).getColumnId()){
                    position = i;
                }

            }
        }
        return position;
    }
    /**
     * Same scan over the personal list, comparing getColumnIdX; returns 0 when nothing matches.
     */
    public int getMyColumnPositionFormId(int columnId){
        int position = 0;
        if (mDataMyColumn != null && mDataMyColumn.size() > 0) {
            for (int i = 0; i < mDataMyColumn.size(); i++) {
                if(columnId == mDataMyColumn.get(i).getColumnIdX()){
                    position = i;
                }

            }
        }
        return position;
    }
}
