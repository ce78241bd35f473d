/*
 * Supplies rows to an AdapterView for the ask-bar items a user follows, reading from the list
 * passed to the constructor. getView reuses rows through a ViewHolder stored in each row's tag and
 * bound by ButterKnife. It then fills the texts, loads the avatar and cover through Glide, and
 * derives a pre-start, running or ended status from the item's begin and end times. Views are
 * styled grey when the application's themeGray flag is 1. Tapping a row opens
 * AskBarPlusDetailActivity with a shared-element transition and a bundle built from the item and
 * the row's displayed time.
 */
package cn.galretra.hangzhouwaizhuan.askbarPlus.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.askbarPlus.bean.MyAskBarFollowsBean;
import cn.galretra.hangzhouwaizhuan.askbarPlus.ui.AskBarPlusDetailActivity;
import cn.galretra.hangzhouwaizhuan.common.FileUtils;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.DateUtils;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.view.CircleImageView;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;

import com.bumptech.glide.Glide;
import com.galvovex.newaircloudCommon.util.ColorFilterUtils;
import com.galvovex.newaircloudCommon.util.Loger;

import java.io.File;
import java.util.Date;
import java.util.List;

public class MyAskBarFollowsListAdatper extends BaseAdapter {


    public  ACache mCache = ACache.get(ReaderApplication.applicationContext);
    private Context context;
    /**
     * The application object is cast to ThemeData when the adapter is created, so the application
     * class must be a ThemeData. Its themeGray flag drives the grey styling and its placeholderImg
     * field drives the choice of cover placeholder.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    private List<MyAskBarFollowsBean.ListEntity> myAskBarFollowsBeanList;
    /**
     * Recomputed on every getView call and shared by all rows, so it only ever holds the
     * placeholder for the row currently being bound.
     */
    private Drawable drawable31;
    private Activity activity;

    /**
     * The context must be an Activity, because it is cast here and later used as the source of the
     * scene transition. A non-Activity context throws ClassCastException at construction.
     */
    public MyAskBarFollowsListAdatper(Context context, List<MyAskBarFollowsBean.ListEntity> myAskBarFollowsBeanList) {
        this.activity = (Activity) context;
        this.context = context;
        this.myAskBarFollowsBeanList = myAskBarFollowsBeanList;

    }

    @Override
    public int getCount() {
        return myAskBarFollowsBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return myAskBarFollowsBeanList.get(position);
    }

    /**
     * The position serves as the id, so an item's id changes whenever items before it are added or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        // A row is inflated only when there is none to recycle, and a recycled row carries its
        // holder in the tag. Because of this, every view below is set on each call so nothing from
        // the previous item stays visible.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_my_askbar_followslist_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        final MyAskBarFollowsBean.ListEntity listEntity = myAskBarFollowsBeanList.get(position);

        viewHolder.tvAskbarAuthorName.setText(listEntity.getAuthorName());
        viewHolder.tvAskbarJob.setText(listEntity.getAuthorDesc());
        viewHolder.tvAskbarTitle.setText(listEntity.getTitle());

        if (!StringUtils.isBlank(listEntity.getAuthorFace())) {

            // Grey theming applies a color filter right after the load is started, and only when
            // the avatar URL is not blank.
            Glide.with(context).load(listEntity.getAuthorFace()).placeholder(R.drawable.me_icon_head).into(viewHolder.loginHeadLeft);
            if (themeData.themeGray == 1) {
                ColorFilterUtils.setImageView2Gray(viewHolder.loginHeadLeft);
            }

        } else {
            // A null model still goes through Glide, so a recycled row's earlier avatar request is
            // replaced and the head placeholder is shown.
            Glide.with(context).load((String) null).placeholder(R.drawable.me_icon_head).into(viewHolder.loginHeadLeft);
        }

        // The downloaded placeholder file is used only when the theme names a placeholder image
        // and that file exists in the pictures directory; otherwise the bundled default drawable
        // is used. The file is decoded from disk again on every bind.
        if ((themeData != null) && (!StringUtils.isBlank(themeData.placeholderImg))
                && (new File(FileUtils.ImagePictures + "/bitmap_md31.png").exists())) {
            drawable31 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md31.png"));
        } else {
            drawable31 = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_ad);
        }


        if (!StringUtils.isBlank(listEntity.getImgUrl())) {

            Glide.with(context)
                    .load(listEntity.getImgUrl())
                    .centerCrop()
                    .placeholder(drawable31)
                    .into(viewHolder.imgAskbarImage);
            if (themeData.themeGray == 1) {
                ColorFilterUtils.setImageView2Gray(viewHolder.imgAskbarImage);
            }

        } else {
            // With no cover URL, the placeholder itself becomes the row's image.
            viewHolder.imgAskbarImage.setImageDrawable(drawable31);
        }

        // Status is worked out only when both times parse and the end is after the start; otherwise
        // the time and status are cleared. Before the start shows a countdown to the start, from the
        // start to the end shows the time left to the end, and from the end on hides the time.
        Date currentTString = DateUtils.str2Date(DateUtils.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
        Date startTimeString = DateUtils.str2Date(listEntity.getBeginTime(), "yyyy-MM-dd HH:mm:ss");
        Date endTimeString = DateUtils.str2Date(listEntity.getEndTime(), "yyyy-MM-dd HH:mm:ss");

        if (startTimeString != null && endTimeString != null && endTimeString.after(startTimeString)) {
            if (currentTString.before(startTimeString)) {
                String timeString = DateUtils.compressDataTimeForAskBar(currentTString, startTimeString);
                viewHolder.tvAskbarTime.setText(String.format(context.getResources().getString(R.string.askbar_start_time), timeString));
                viewHolder.tvAskbarTime.setVisibility(View.VISIBLE);
                viewHolder.tvAskbarStatus.setBackgroundResource(R.drawable.news_item_type_pre_start);
                viewHolder.tvAskbarStatus.setText(context.getResources().getString(R.string.askbar_status_pre_start));
            } else if (currentTString.before(endTimeString)) {
                String timeString = DateUtils.compressDataTimeForAskBar(currentTString, endTimeString);
                viewHolder.tvAskbarTime.setText(String.format(context.getResources().getString(R.string.askbar_end_time), timeString));
                viewHolder.tvAskbarTime.setVisibility(View.VISIBLE);
                viewHolder.tvAskbarStatus.setBackgroundResource(R.drawable.news_item_type_starting);
                viewHolder.tvAskbarStatus.setText(context.getResources().getString(R.string.askbar_status_starting));
            } else {
                DateUtils.compressDataTimeForAskBar(currentTString, endTimeString);
                viewHolder.tvAskbarTime.setText("");
                viewHolder.tvAskbarTime.setVisibility(View.INVISIBLE);
                viewHolder.tvAskbarStatus.setBackgroundResource(R.drawable.news_item_type_ending);
                viewHolder.tvAskbarStatus.setText(context.getResources().getString(R.string.askbar_status_end));
            }
        } else {
            viewHolder.tvAskbarTime.setText("");
            viewHolder.tvAskbarTime.setVisibility(View.INVISIBLE);
            // Resource 0 removes the status background, so a recycled row keeps no badge from its
            // previous item.
            viewHolder.tvAskbarStatus.setBackgroundResource(0);
            viewHolder.tvAskbarStatus.setText("");
        }


      Loger.i("AskBarPlusAdapter","AskBarPlusAdapter-getIsFollow-"+listEntity.getIsFollow());
        // Only an isFollow value of exactly 1 shows the followed text; any other value, including
        // 0, shows the follow text.
        viewHolder.tvAskbarAskFollow.setText(listEntity.getIsFollow() == 1 ? context.getResources().getString(R.string.askbar_followed) : context.getResources().getString(R.string.askbar_follow));
        viewHolder.tvAskbarAskFollow.setBackgroundResource(R.drawable.shape_askbar_follow_btn_normal);

        // This runs after the status branch, so in grey theme the grey rounded rectangle (4 px
        // radius, 1 px grey stroke) replaces whichever status background was chosen above. The
        // follow text also turns grey, while the normal theme gives it the primary color.
        if (themeData.themeGray == 1) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(context.getResources().getColor(R.color.one_key_grey));
            gradientDrawable.setCornerRadius(4);
            gradientDrawable.setStroke(1, context.getResources().getColor(R.color.one_key_grey));
            viewHolder.tvAskbarStatus.setBackgroundDrawable(gradientDrawable);
            viewHolder.tvAskbarAskFollow.setTextColor(context.getResources().getColor(R.color.one_key_grey));
        } else {
            viewHolder.tvAskbarAskFollow.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }
        // A new listener is set on every bind, replacing the one from the row's previous item. It
        // captures this call's listEntity and viewHolder.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //利用ActivityOptions来创建过渡动画
                ActivityOptionsCompat compat = null;

                // Four row views are paired with transition names, and the detail screen must give
                // its matching views the same names for the shared elements to animate.
                compat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                        Pair.create((View) viewHolder.imgAskbarImage, context.getResources().getString(R.string.transitions_name1)),
                        Pair.create((View) viewHolder.loginHeadLeft, context.getResources().getString(R.string.transitions_name2)),
                        Pair.create((View) viewHolder.tvAskbarAskFollow, context.getResources().getString(R.string.transitions_name3)),
                        Pair.create((View) viewHolder.tvAskbarTitle, context.getResources().getString(R.string.transitions_name4))
                );
                Intent intent = new Intent(context, AskBarPlusDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("news_title", listEntity.getTitle());
                bundle.putInt("isAskPlus", 1);
                bundle.putInt("news_id", listEntity.getAid());
                bundle.putString("article_type", String.valueOf(101));
                // Passes the time text as it is displayed when tapped. This is the countdown
                // computed at the last bind, or an empty string when the time is hidden.
                bundle.putString("askbar_time", viewHolder.tvAskbarTime.getText().toString());
                // A resize query for a 480×160 fill is appended to the cover URL, and non-GIF URLs
                // also request webp. For example, "a.gif" gets the query ending "auto-orient,0",
                // while "a.jpg" gets it ending "auto-orient,0/format,webp".
                bundle.putString("imageTopPathUrl", listEntity.getImgUrl() + (listEntity != null && !StringUtils.isBlank(listEntity.getImgUrl()) && (listEntity.getImgUrl().endsWith(".gif") || listEntity.getImgUrl().endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_480,h_160,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_480,h_160,limit_0/auto-orient,0/format,webp"));
                // Builds the avatar URL the same way but with a square 480×480 fill, again
                // skipping the webp request for URLs ending in .gif or .GIF.
                bundle.putString("imageAuthorPathUrl", listEntity.getAuthorFace() + (listEntity != null && !StringUtils.isBlank(listEntity.getAuthorFace()) && (listEntity.getAuthorFace().endsWith(".gif") || listEntity.getAuthorFace().endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp"));

                intent.putExtras(bundle);

                //兼容api16以下
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    context.startActivity(intent, compat.toBundle());
                } else {
                    context.startActivity(intent);
                }
            }
        });

        return convertView;
    }

    /**
     * Holds one row's views so a recycled row skips the id lookups. Its field names and types must
     * match what the generated binder assigns.
     */
    static class ViewHolder {
        TypefaceTextView tvAskbarAuthorName;
        TextView tvAskbarJob;
        TypefaceTextView tvAskbarTime;
        ImageView imgAskbarImage;
        TypefaceTextView tvAskbarStatus;
        CircleImageView loginHeadLeft;
        TypefaceTextView tvAskbarTitle;
        TypefaceTextView tvAskbarAskFollow;

        /**
         * Binding happens once per inflated row. It fails if the row layout lacks any of the bound
         * ids.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
