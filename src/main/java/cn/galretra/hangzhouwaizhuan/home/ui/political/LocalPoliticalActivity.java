/*
 * Shows the sub-columns of one local section as an image grid and opens a detail screen for the
 * tapped column. The section id comes from the launch extras. initView sets the status bar,
 * attaches the adapter to the shared columns list and picks a placeholder image. initData then
 * requests the sub-columns, and the callback appends them to that list, refreshes the grid, sets
 * the title and hides the spinner half a second later.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.political;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.bean.NewColumn;
import cn.galretra.hangzhouwaizhuan.common.FileUtils;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.welcome.beans.ColumnsResponse;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextViewInCircle;

import com.bumptech.glide.Glide;
import com.galvovex.newaircloudCommon.util.Loger;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class LocalPoliticalActivity extends BaseActivity {

    GridView gvHomeLocalPolitical;
    AVLoadingIndicatorView avloadingprogressbar;

    private ThemeData themeData;
    private int dialogColor;
    /**
     * Backing list shared with the adapter; item clicks index it by grid position, so every change
     * must be followed by notifyDataSetChanged to keep positions in step.
     */
    public ArrayList<NewColumn> columns = new ArrayList<>();
    /**
     * 地方两会ID
     */
    private int localPoliticalID;

    private LocalPoliticalAdapter localPoliticalAdapter;
    private Drawable drawable169;

    @Override
    protected String ActivityTitle() {
        return getString(R.string.local_political_activity_title);
    }

    public LocalPoliticalActivity() {
        // The application object also serves as the shared theme holder, so theme fields changed
        // here are seen by every screen that reads it.
        this.themeData = (ThemeData) ReaderApplication.applicationContext;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_local_political;
    }

    @Override
    protected boolean ActivityIsBackUp() {
        return true;
    }

    @Override
    public void leftMoveEvent() {

    }

    @Override
    public void rightMoveEvent() {

    }

    /**
     * A missing key reads as 0, and that 0 is then sent as the section id.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        //地方两会ID
        localPoliticalID = extras.getInt("localPoliticalID");
    }

    @Override
    protected void initView() {

        //5.0 以上修改状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Lets the window paint its own status bar background, which a custom status bar
            // colour needs.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            //初始化状态栏颜色
            if (themeData.themeGray == 0 && StringUtils.isBlank(themeData.themeColor)) {
                // Gray mode 0 with a blank theme colour is turned into 2, so Color.parseColor
                // below never gets a blank string; this writes to the shared theme object.
                themeData.themeGray = 2;
            }
            // 1 picks the grey colour, 0 parses the configured colour, and any other value, such
            // as the 2 set above, falls back to theme_color.
            if (themeData.themeGray == 1) {
                dialogColor = getResources().getColor(R.color.one_key_grey);
            } else if (themeData.themeGray == 0) {
                dialogColor = Color.parseColor(themeData.themeColor);
            } else {
                dialogColor = getResources().getColor(R.color.theme_color);
            }

            setStatusBar();
        }


        localPoliticalAdapter = new LocalPoliticalAdapter(columns);
        gvHomeLocalPolitical.setAdapter(localPoliticalAdapter);

        gvHomeLocalPolitical.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes columns directly; these extra keys must match the ones
                // LocalPoliticalDetailActivity.getBundleExtras reads.
                Intent intent = new Intent(mContext, LocalPoliticalDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("localColumnId", columns.get(position).columnID);
                bundle.putString("localColumnName", columns.get(position).columnName);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        //初始化占位图
        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && (new File(FileUtils.ImagePictures + "/bitmap_md169.png").exists())) {
            drawable169 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md169.png"));
        } else {
            drawable169 = mContext.getResources().getDrawable(R.drawable.new_list_nomal_item_image_big);

        }
    }

    @Override
    protected void initData() {
        // Relies on initView having created localPoliticalAdapter, because the response callback
        // refreshes it.
        getLocalPoliticalColumnsInfo();
    }

    /**
     * 根据地方两会ID获取该地方两会栏目下的栏目列表
     */
    private void getLocalPoliticalColumnsInfo() {
        BaseService.getInstance().getColumnsDyRequest(String.valueOf(localPoliticalID), "", new CallBackListener<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String s) {
                // A blank response or one with no columns leaves the list and title unchanged, but
                // the spinner is still hidden below. Results are appended rather than replaced,
                // and this request runs only from initData.
                if (!StringUtils.isBlank(s)) {
                    ColumnsResponse columnsResponse = ColumnsResponse.objectFromData(s);
                    if (columnsResponse != null && columnsResponse.columns != null && columnsResponse.columns.size() > 0) {
                        columns.addAll(columnsResponse.columns);
                        localPoliticalAdapter.notifyDataSetChanged();

                        // The title comes from the parent column in the response and replaces the
                        // string from ActivityTitle.
                        setTitle(columnsResponse.column.columnName);
                    }
                }
                // TimerTask runs on the timer's own thread, so the visibility change is posted
                // back with runOnUiThread; the spinner stays up for 500 ms after the response.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                avloadingprogressbar.setVisibility(View.GONE);
                            }
                        });
                    }
                }, 500);
            }

            @Override
            public void onFail(String s) {
                // On failure the grid stays empty, the title keeps ActivityTitle's string, and the
                // spinner is hidden after the same delay.
                Loger.i(LocalPoliticalActivity.TAG_LOG, TAG_LOG + "-getLocalPoliticalColumnsInfo-onFail:" + s);
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                avloadingprogressbar.setVisibility(View.GONE);
                            }
                        });
                    }
                }, 500);
            }
        });
    }


    @Override
    protected boolean isHideNavigation() {
        return false;
    }

    public class LocalPoliticalAdapter extends BaseAdapter {

        private OnRecyclerViewItemClickListener mOnItemClickListener = null;

        /**
         * initView passes the activity's own columns field, so the adapter and the activity keep
         * referring to one list.
         */
        public LocalPoliticalAdapter(ArrayList<NewColumn> columns) {
            LocalPoliticalActivity.this.columns = columns;
        }

        @Override
        public int getCount() {
            return columns == null ? 0 : columns.size();
        }

        @Override
        public Object getItem(int position) {

            return columns.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyViewHolder holder = null;
            // A cell is inflated only when the grid has no recycled view to offer; the holder is
            // kept in the view's tag, so recycled cells skip the binding lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(LocalPoliticalActivity.this.mContext).inflate(
                        R.layout.home_local_political_grid_item, parent, false);
                holder = new MyViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (MyViewHolder) convertView.getTag();
            }

            NewColumn newColumn = columns.get(position);
            if (null != newColumn) {

                holder.homePoliticalGriditemTitle.setText(newColumn.columnName);

                // A non-blank url such as .../a.jpg gets a query asking for a fill-resize to 480
                // by 270 in webp. Glide shows drawable169 while it loads and center-crops the
                // result. A blank url sets the placeholder directly, which also replaces any image
                // left in a recycled cell.
                if (!StringUtils.isBlank(newColumn.imgUrl)) {

                    //加载图片
                    String imageUrl = newColumn.imgUrl + "?x-oss-process=image/resize,m_fill,w_480,h_270,limit_0/auto-orient,0/format,webp";
                    Glide.with(LocalPoliticalActivity.this.mContext).load(imageUrl).placeholder(drawable169).centerCrop().into(holder.homePoliticalGriditemImage);
                } else {
                    holder.homePoliticalGriditemImage.setImageDrawable(drawable169);
                }
            }

            return convertView;
        }

        /**
         * 栏目网格项的视图持有者
         */
        class MyViewHolder {
            ImageView homePoliticalGriditemImage;
            TypefaceTextViewInCircle homePoliticalGriditemTitle;

            public MyViewHolder(View view) {
                // Fills both fields through the generated holder binder; binding fails if the cell
                // layout lacks either id.
                ButterKnife.bind(this, view);
            }
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
