/*
 * RecyclerView adapter that shows a list of discussion image URLs as equally sized square tiles.
 * The constructor reads the screen width once, derives the tile size from it, and picks a
 * placeholder drawable; onCreateViewHolder applies that size to each new holder's image view.
 * onBindViewHolder then loads the URL at the position through Glide, with a resize query appended,
 * and greys the tile when the app theme asks for it. Item taps go through ViewHolder.onClick to
 * the listener set with setOnItemClickListener, if one is set.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.common.FileUtils;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.DisplayUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.view.SelfadaptionImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galvovex.newaircloudCommon.util.ColorFilterUtils;
import com.galvovex.newaircloudCommon.util.Loger;

import java.io.File;
import java.util.ArrayList;

public class DetailTopicImagesDiscussRVAdapter extends RecyclerView.Adapter<DetailTopicImagesDiscussRVAdapter.ViewHolder> {
    private static final String TAG = "NewsAdapter";

    private Context context;
    private Activity activity;

    private ArrayList<String> discussImageArraylist;//三图的数据
    /**
     * Total horizontal gap in dp taken from the screen width before it is split into three tiles.
     */
    private int listThreeArticalImagePadding=76;//三图横向间隙总和(dp)
    private int phoneDisplayWith;//手机屏幕宽度
    private int listThreeImageWithPx;// 三图-->image的宽度
    private int listThreeImageHeightPx;// 三图-->image的高度
    private Drawable drawable11;
    private ThemeData themeData = ((ThemeData) ReaderApplication.applicationContext);

    /**
     * The context must be an Activity, since it is cast at once to reach the window manager; any
     * other Context throws ClassCastException here.
     */
    public DetailTopicImagesDiscussRVAdapter(Context mcontext,  ArrayList<String> imageArraylist) {
        this.activity = (Activity) mcontext;
        this.context = mcontext;
        this.discussImageArraylist = imageArraylist;

        Display display = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        phoneDisplayWith = point.x;

        Loger.i(TAG, "NewsAdapter-displayWith-" + phoneDisplayWith);
        //三个图的情况
        listThreeImageWithPx = (phoneDisplayWith - DisplayUtil.dip2px(mcontext, listThreeArticalImagePadding)) / 3;
        // Tiles are square: height equals width. For example, on a 1080 px wide screen where 76 dp
        // converts to 228 px, the width is (1080 - 228) / 3 = 284 px, so each tile is 284 x 284.
        listThreeImageHeightPx = (int) listThreeImageWithPx;
        Loger.i(TAG, "NewsAdapter-listThreeImageHeightPx-" + listThreeImageHeightPx);
        // A downloaded placeholder file is used only when the theme names a placeholder image and
        // the file exists on disk; otherwise the bundled drawable is used.
        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md11.png").exists()) {
            drawable11 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md11.png"));
        } else {
            drawable11 = mcontext.getResources().getDrawable(R.drawable.ic_topic_discuss_image11);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Null until setOnItemClickListener is called, so taps are ignored until then.
     */
    public OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Listens for clicks on its whole item view and reports the holder's current adapter position,
     * not the position it was first bound at.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        SelfadaptionImageView imgTopicDiscussThree1Pic;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }

    /**
     * The size is set once per created holder, not per bind, because every tile shares the same
     * width and height.
     */
    @Override
    public DetailTopicImagesDiscussRVAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //布局导入
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_topic_detail_images_discuss_item, parent, false);
        DetailTopicImagesDiscussRVAdapter.ViewHolder holder = new DetailTopicImagesDiscussRVAdapter.ViewHolder(view);

        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(listThreeImageWithPx, listThreeImageHeightPx);
        holder.imgTopicDiscussThree1Pic.setLayoutParams(layoutParam);

        return holder;
    }

    @Override
    public void onBindViewHolder(DetailTopicImagesDiscussRVAdapter.ViewHolder holder, int position) {
        // GIF URLs, matched by a lowercase or uppercase extension, get only the 480 x 480
        // fill-resize query; every other URL also asks for webp format. Glide caches the decoded
        // resource on disk and shows drawable11 while loading.
        Glide.with(context)
                .load(discussImageArraylist.get(position)+(discussImageArraylist.get(position) !=null &&(discussImageArraylist.get(position).endsWith(".gif")||discussImageArraylist.get(position).endsWith(".GIF"))? "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0": "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp"))
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(drawable11)
                .into(holder.imgTopicDiscussThree1Pic);
        //灰色模式
        if (themeData.themeGray == 1) {
            // Applied after the load request is started; when themeGray is not 1 nothing resets an
            // earlier grey filter on a recycled view.
            ColorFilterUtils.setImageView2Gray(holder.imgTopicDiscussThree1Pic);
        }

    }

    @Override
    public int getItemCount() {
        return discussImageArraylist.size();
    }
}
