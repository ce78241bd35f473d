/*
 * Shows the user's collected articles, read from the collect content provider, and lets the user
 * open or delete them. Each onResume reloads the rows through getCollectList into a list of string
 * maps, and setAdapter either installs a CollectAdapter or switches to the empty-state text and
 * image. The datas field mirrors the rows the list shows, so a tap or long press uses the ListView
 * position to pick its map. A tap routes on the map's datatype to a detail screen, and a long
 * press deletes the row by its ID and reloads the list.
 */
package cn.galretra.hangzhouwaizhuan.memberCenter.ui.fragments;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.BaseFragment;
import cn.galretra.hangzhouwaizhuan.common.MapUtils;
import cn.galretra.hangzhouwaizhuan.digital.epaper.ui.EpaperNewsDetailService;
import cn.galretra.hangzhouwaizhuan.memberCenter.adapter.CollectAdapter;
import cn.galretra.hangzhouwaizhuan.newsdetail.ImageViewActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.LinkAndAdvDetailService;
import cn.galretra.hangzhouwaizhuan.newsdetail.NewsDetailService;
import cn.galretra.hangzhouwaizhuan.provider.CollectColumn;
import cn.galretra.hangzhouwaizhuan.provider.CollectProvider;
import cn.galretra.hangzhouwaizhuan.videoPlayer.ui.VideoDetailsActivity;
import cn.galretra.hangzhouwaizhuan.widget.materialdialogs.MaterialDialog;

import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 收藏列表页
 */
public class MyCollectFragment extends BaseFragment implements AdapterView.OnItemLongClickListener, AdapterView.OnItemClickListener {

    private String TAG = "MyCollectFragment";
    ListView lvMyCollect;
    TextView tvNoData;
    ImageView ivNoData;
    private Cursor cursor = null;
    private Uri mUri = null;
    private CollectAdapter adapter = null;
    /**
     * The cast runs when the fragment is constructed, so the application object must be a
     * ThemeData; its themeGray flag decides whether the empty-state image is drawn in gray.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;

    /**
     * Holds the rows currently shown, in list order; both click handlers index it by ListView
     * position, so it must be replaced whenever the adapter's data is.
     */
    ArrayList<HashMap<String, String>> datas = new ArrayList<HashMap<String, String>>();

    private static final int TOOLBAR0 = 0x00;
    private static final int TOOLBAR1 = 0x01;
    private static final int CONTEXTITEM0 = 0x01;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.my_collect_fragment;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        // Both listeners are this fragment itself, and lvMyCollect must already be bound when this
        // runs.
        lvMyCollect.setOnItemClickListener(this);
        lvMyCollect.setOnItemLongClickListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // A copy of the host activity's intent is pointed at the collect provider, and mUri is
        // read back from it, so every query goes to CollectProvider.CONTENT_URI.
        final Intent intent = new Intent(activity.getIntent());
        intent.setData(CollectProvider.CONTENT_URI);
        intent.setAction(Intent.ACTION_PICK);
        mUri = intent.getData();
        // Reloading on every resume means rows added or removed while another screen was in front
        // show up when the user comes back.
        setAdapter();
    }

    private ArrayList<HashMap<String, String>> getCollectList() {
        ArrayList<HashMap<String, String>> ret2 = new ArrayList<HashMap<String, String>>();
        // Rows come back newest first because they are sorted by COLLECT_TIME descending; the
        // numeric column indexes read below follow the order of CollectColumn.PROJECTION_COLLECT.
        cursor = activity.getContentResolver().query(mUri, CollectColumn.PROJECTION_COLLECT, null, null,
                "COLLECT_TIME desc");
        // A null cursor or zero rows skips the loop and yields an empty list, so callers never
        // receive null.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                HashMap<String, String> itemString = new HashMap<String, String>();
                int id = cursor.getInt(0);
                itemString.put("colectID", String.valueOf(id));
                // Column 5 fills both theUrl and theContentUrl, so these two keys always hold the
                // same value.
                itemString.put("theUrl", cursor.getString(5));
                itemString.put("theIcon", cursor.getString(3));
                itemString.put("theAbstract", cursor.getString(2));
                itemString.put("theTitle", cursor.getString(1));
                // Numeric columns are read with getInt and stored as text, so theNewsID and
                // theParentColumnId always parse back cleanly with Integer.parseInt.
                int theNewsID = cursor.getInt(7);
                itemString.put("theNewsID", String.valueOf(theNewsID));
                String PicPath = cursor.getString(4);
                itemString.put("middlePicPath", PicPath);
                itemString.put("theShareUrl", cursor.getString(8));
                itemString.put("theParentColumnId", String.valueOf(cursor.getInt(9)));
                itemString.put("theContentUrl", cursor.getString(5));
                itemString.put("columnId", cursor.getString(10));
                itemString.put("activeTime", cursor.getString(11));
                itemString.put("datatype", cursor.getString(12));
                itemString.put("extproperty", cursor.getString(13));
                ret2.add(itemString);
                cursor.moveToNext();
            }
        }
        Loger.i(TAG, TAG + "-getCollectList-" + ret2.toString());
        // The cursor is closed before returning, so the maps are the only copy of the rows once
        // this method ends.
        if (cursor != null) {
            cursor.close();
        }
        return ret2;
    }

    private void setAdapter() {
        ArrayList<HashMap<String, String>> items = getCollectList();
        Loger.i(TAG_LOG, TAG_LOG + "-getCollectList-" + items.toString());
        // The previous list is emptied before datas is pointed at the freshly loaded one.
        datas.clear();
        datas = items;
        // An empty result hides the list and shows the no-data text and image in its place.
        if (items.size() > 0) {
            adapter = new CollectAdapter(activity, items);
            lvMyCollect.setAdapter(adapter);
            lvMyCollect.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
            ivNoData.setVisibility(View.GONE);
        } else {
            lvMyCollect.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
            ivNoData.setVisibility(View.VISIBLE);
            tvNoData.setText(getResources().getString(R.string.no_collect_data));

            // Setting saturation to 0 makes the empty-state image grayscale when the gray theme is
            // on.
            if (themeData.themeGray == 1) {
                ColorMatrix cm = new ColorMatrix();
                cm.setSaturation(0);
                ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
                ivNoData.setColorFilter(f);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes datas directly, which matches the adapter's rows because both were
        // filled from the same loaded list.
        HashMap<String, String> currentItem = datas.get(position);
        String articleType = MapUtils.getString(currentItem, "datatype");

        // Dispatch on datatype: "1" opens the image viewer, "8" or "4" the link page, "99" the
        // e-paper page, "71" the video page when the isUseNewOriginalVideDetails resource is true,
        // and anything else the plain news page.
        if (articleType.equals("1")) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            Loger.i(TAG, "点击查看某一个图片");
            bundle.putInt("news_id", Integer.parseInt(MapUtils.getString(currentItem, "theNewsID")));
            bundle.putInt("column_id", Integer.parseInt(currentItem.get("theParentColumnId")));
            intent.putExtras(bundle);
            intent.setClass(mContext, ImageViewActivity.class);
            activity.startActivity(intent);

        } else if (articleType.equals("8") || articleType.equals("4")) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("article_type", articleType);
            bundle.putString("news_title", currentItem.get("theTitle"));
            bundle.putInt("news_id", Integer.parseInt(currentItem.get("theNewsID")));
            intent.putExtras(bundle);
            intent.setClass(mContext, LinkAndAdvDetailService.LinkNewsDetailActivity.class);
            activity.startActivity(intent);
        } else if ("99".equals(articleType)) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("article_type", "99");
            bundle.putString("news_title", currentItem.get("theTitle"));
            bundle.putString("column_url", currentItem.get("theContentUrl"));
            // columnId comes from a string column, so parseInt needs it to hold a decimal integer
            // or a NumberFormatException is thrown.
            bundle.putInt("column_id", Integer.parseInt(currentItem.get("columnId")));
            bundle.putInt("news_id", Integer.parseInt(currentItem.get("theNewsID")));
            intent.putExtras(bundle);
            intent.setClass(mContext, EpaperNewsDetailService.EpapaerNewsDetailActivity.class);
            activity.startActivity(intent);
        }
        // 点击视频新闻
        else if ("71".equals(articleType) && getResources().getBoolean(R.bool.isUseNewOriginalVideDetails)) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("news_id", Integer.parseInt(currentItem.get("theNewsID")));
            bundle.putInt("column_id", MapUtils.getInteger(currentItem, "columnId"));
            bundle.putString("article_type", articleType);
            bundle.putString("news_title", MapUtils.getString(currentItem, "theTitle"));
            bundle.putString("currentPos", "0");
            intent.putExtras(bundle);
            intent.setClass(mContext, VideoDetailsActivity.class);
            activity.startActivity(intent);

        } else {
            // Default for every other datatype, including "71" when the video-details resource
            // flag is false.
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("news_title", currentItem.get("theTitle"));
            bundle.putInt("news_id", Integer.parseInt(currentItem.get("theNewsID")));
            bundle.putString("column_url", currentItem.get("theContentUrl"));
            intent.putExtras(bundle);
            intent.setClass(mContext, NewsDetailService.NewsDetailActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // item is captured as final so the dialog callback, which runs later, acts on the row that
        // was pressed even if datas is replaced in the meantime.
        final HashMap<String, String> item = datas.get(position);
        new MaterialDialog.Builder(mContext)
                .title(getResources().getString(R.string.setting_collect))
                .items(R.array.mycollect_values)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // which and text are never read, so choosing any entry of mycollect_values
                        // deletes the item; the row ID is appended to the provider path, for
                        // example colectID 12 gives .../collectlib/12.
                        final int id = Integer.parseInt(item.get("colectID"));
                        String aUri = "content://cn.galretra.hangzhouwaizhuan.provider.collectprovider/collectlib";
                        final Uri theUri = ContentUris.withAppendedId(Uri.parse(aUri), id);
                        Loger.i(TAG_LOG, TAG_LOG + "-theUri-" + theUri.toString());
                        // delete returns the number of rows removed; a result of 0 means nothing
                        // matched, and the list is left unchanged.
                        int ret = activity.getContentResolver().delete(theUri, null, null);
                        Loger.i(TAG_LOG, TAG_LOG + "-ret-" + ret);
                        if (ret > 0) {
                            ToastUtils.showShort(mContext, getResources().getString(R.string.setting_collect_remove));
                            // 更新列表
                            ArrayList<HashMap<String, String>> ret2 = getCollectList();
                            // A non-empty reload swaps the new list into both datas and the
                            // adapter so positions stay aligned; an empty reload, or having no
                            // adapter, switches to the empty state.
                            if (adapter != null && ret2 != null && ret2.size() > 0) {
                                datas = ret2;
                                adapter.setData(ret2);
                                adapter.notifyDataSetChanged();
                                lvMyCollect.setVisibility(View.VISIBLE);
                                tvNoData.setVisibility(View.GONE);
                                ivNoData.setVisibility(View.GONE);
                            } else {
                                lvMyCollect.setVisibility(View.GONE);
                                tvNoData.setVisibility(View.VISIBLE);
                                ivNoData.setVisibility(View.VISIBLE);
                                tvNoData.setText(getResources().getString(R.string.no_collect_data));

                                if (themeData.themeGray == 1) {
                                    ColorMatrix cm = new ColorMatrix();
                                    cm.setSaturation(0);
                                    ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
                                    ivNoData.setColorFilter(f);
                                }
                            }
                        }
                    }
                })
                .typeface(ReaderApplication.getInstace().getTypeface(), ReaderApplication.getInstace().getTypeface())
                .show();
        // Returning true consumes the long press, so onItemClick does not also fire for the same
        // touch.
        return true;
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showException(String msg) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showError(String errorMsg) {

    }
}
