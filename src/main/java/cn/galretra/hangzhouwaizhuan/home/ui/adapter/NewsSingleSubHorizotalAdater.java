/*
 * Supplies list rows for recommended articles. Each item gets a view type from its article type
 * and a row layout from how many of its three picture URLs are filled. getItemViewType drives
 * getView: type 1 (article type 0) gets the three-picture layout when all pictures are present and
 * the single-picture layout otherwise, while any other article type gets an empty View. A recycled
 * row is reused only when the holder in its tag matches the layout the current item needs, and its
 * type is read back from a second tag. Pictures load through Glide with a resize query appended to
 * each URL.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.bean.RecSubColumn;
import cn.galretra.hangzhouwaizhuan.util.DateUtils;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.widget.RoundImageView;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextViewInCircle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class NewsSingleSubHorizotalAdater extends BaseAdapter {

    private static final String TAG = NewsSingleSubHorizotalAdater.class.getSimpleName();

    /**
     * The list is kept by reference, so getCount, getItem and getView read its current contents,
     * with positions indexing straight into it.
     */
    private List<RecSubColumn.RecArticlesBean> recArticlesList;
    private Activity activity;

    private final int TYPES_0 = 1;
    private final int type_count = 100;
    private Context mContext;

    /**
     * The context is cast to Activity, so passing any other Context throws ClassCastException
     * here.
     */
    public NewsSingleSubHorizotalAdater(Context context, List<RecSubColumn.RecArticlesBean> list) {
        this.activity = (Activity) context;
        this.mContext = context;
        this.recArticlesList = list;
    }

    /**
     * Compares the string form of the article type. For example, 0 becomes "0" and yields TYPES_0
     * (1), while 5 becomes "5", stays -1 through the switch and is then turned into 99. Only 1 and
     * 99 are ever returned.
     */
    private int getHeaderType(int position) {
        String articleType = String.valueOf(recArticlesList.get(position).getArticleType());
        int headerType = -1;
        switch (articleType) {
            case "0":
                headerType = TYPES_0;
                break;
        }

        if (headerType != TYPES_0) {
            headerType = 99;
        }
        return headerType;
    }

    @Override
    public int getItemViewType(int position) {
        return getHeaderType(position);
    }

    /**
     * The adapter contract needs every value from getItemViewType to lie between 0 and this count
     * minus one. With 100 types both 1 and 99 fit, so raising 99 or lowering this count would
     * break that.
     */
    @Override
    public int getViewTypeCount() {
        return type_count;
    }

    @Override
    public int getCount() {

        return recArticlesList.size();
    }

    @Override
    public Object getItem(int position) {
        return recArticlesList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id follows the slot rather than the article when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolderOneNomal viewHolderOneNomal = null;

        ViewHolderThreeNomal viewHolderthreeNomal = null;

        View result = convertView;

        // The pictures are read first because both the reuse check and the choice of layout depend
        // on whether each of the three is blank.
        final String pic1 = recArticlesList.get(position).getPic1();
        final String pic2 = recArticlesList.get(position).getPic2();
        final String pic3 = recArticlesList.get(position).getPic3();

        final String title = recArticlesList.get(position).getTitle();
        final String publishTime = DateUtils.transRelativeTime(recArticlesList.get(position).getPublishTime());

        final String tag = recArticlesList.get(position).getTag();

        final int type = getItemViewType(position);

        // This is the type the binding switch uses: read from the recycled row's tag on reuse,
        // otherwise the computed type.
        int realViewType;

        final GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(8);
        // On reuse, the holder class to cast to is chosen from the current item's pictures, not
        // from the view. A recycled row inflated for the other picture layout is not reused, and
        // a fresh row is inflated instead.
        if (convertView != null && convertView.getTag() != null
                && (convertView.getTag() instanceof ViewHolderThreeNomal) == (!StringUtils.isBlank(pic1)
                && !StringUtils.isBlank(pic2) && !StringUtils.isBlank(pic3))) {
            // Only rows inflated in the TYPES_0 branch get a holder tag, so a row that passes the
            // check above carries the Integer stored under WHAT_TYPE_TAG at inflation, unboxed
            // here. In this code that value is always 1.
            realViewType = (int) convertView.getTag(R.id.WHAT_TYPE_TAG);
            switch (realViewType) {
                case TYPES_0:
                    if (!StringUtils.isBlank(pic1) && !StringUtils.isBlank(pic2)
                            && !StringUtils.isBlank(pic3)) {
                        // The reuse check has already matched the holder class to the pictures, so
                        // this cast agrees with the stored tag.
                        viewHolderthreeNomal = (ViewHolderThreeNomal) convertView.getTag();
                        result = convertView;
                    } else {
                        viewHolderOneNomal = (ViewHolderOneNomal) convertView.getTag();
                        result = convertView;
                    }
                    break;
            }
        } else {
            realViewType = type;
            switch (type) {
                case TYPES_0:
                    if (!StringUtils.isBlank(pic1) && !StringUtils.isBlank(pic2)
                            && !StringUtils.isBlank(pic3)) {
                        result = LayoutInflater.from(mContext)
                                .inflate(R.layout.item_sub_home_include_three_image, parent, false);
                        viewHolderthreeNomal = new ViewHolderThreeNomal(result);
                        result.setTag(viewHolderthreeNomal);
                        // The type goes under a separate tag key because the plain tag holds the
                        // holder. The reuse branch reads it back.
                        result.setTag(R.id.WHAT_TYPE_TAG, type);
                    } else {
                        result = LayoutInflater.from(mContext)
                                .inflate(R.layout.item_sub_home_include_nomal, parent, false);
                        viewHolderOneNomal = new ViewHolderOneNomal(result);
                        result.setTag(viewHolderOneNomal);
                        result.setTag(R.id.WHAT_TYPE_TAG, type);
                    }
                    break;
                default:
                    // Other types get a blank View with no tag, so it never passes the reuse
                    // check. With realViewType 99, no case below binds anything to it.
                    result = new View(mContext);
                    break;
            }
        }

        switch (realViewType) {
            case TYPES_0:
                //这里处理的是新闻列表
                if (StringUtils.isBlank(pic1) && StringUtils.isBlank(pic2)
                        && StringUtils.isBlank(pic3)) {
                    // With no pictures, the one-picture holder is used, because not all three are
                    // present. Both image frames are hidden, so the row shows only text.
                    viewHolderOneNomal.imgNewsItemTag.setVisibility(View.GONE);
                    // This branch hides the right frame and the partial-picture branch shows it,
                    // so each branch must set it: a recycled one-picture row may come from either
                    // case.
                    viewHolderOneNomal.flNewsListNomalRightImage.setVisibility(View.GONE);
                    viewHolderOneNomal.flNewsListNomalLeftImage.setVisibility(View.GONE);
                    viewHolderOneNomal.newsItemType.setVisibility(View.GONE);
                    viewHolderOneNomal.tvNewsItemTitle.setText(title);
                    //发布和时间的
                    viewHolderOneNomal.tvNewsItemtime.setText(publishTime);
                    viewHolderOneNomal.tvNewsItemtime.setTextColor(mContext.getResources().getColor(R.color.black));
                    viewHolderOneNomal.tvCommenttag.setText(tag);
                } else {

                    if (!StringUtils.isBlank(pic1) && !StringUtils.isBlank(pic2)
                            && !StringUtils.isBlank(pic3)) {
                        // All three pictures are present, so the three-picture holder is filled.
                        // Either the reuse check or the inflation branch guarantees that holder.
                        viewHolderthreeNomal.newsItemTitle1.setText(title);
                        viewHolderthreeNomal.imgNewsItemTag.setVisibility(View.GONE);
                        viewHolderthreeNomal.tvNewsItemTime.setText(publishTime);
                        viewHolderthreeNomal.tvNewsItemTime.setTextColor(mContext.getResources().getColor(R.color.black));
                        viewHolderthreeNomal.tvCommentTag.setVisibility(View.VISIBLE);
                        viewHolderthreeNomal.tvCommentTag.setText(tag);
                        // Each URL gets a query asking for a 240 by 180 fill resize. A name ending
                        // in .gif or .GIF gets it without the trailing format,webp step, while any
                        // other name is also converted to webp. For example, "a.jpg" becomes
                        // "a.jpg?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp".
                        Glide.with(mContext)
                                .load(pic1 + (pic1 != null && (pic1.endsWith(".gif") || pic1.endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp"))
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)//表示仅仅缓存最终的图片
                                .placeholder(R.drawable.new_list_nomal_item_image_left)
                                .into(viewHolderthreeNomal.saImgNewsRoundImage1);
                        Glide.with(mContext)
                                .load(pic2 + (pic2 != null && (pic2.endsWith(".gif") || pic2.endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp"))
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)//表示仅仅缓存最终的图片
                                .placeholder(R.drawable.new_list_nomal_item_image_left)
                                .into(viewHolderthreeNomal.saImgNewsRoundImage2);
                        Glide.with(mContext)
                                .load(pic3 + (pic3 != null && (pic3.endsWith(".gif") || pic3.endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp"))
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)//表示仅仅缓存最终的图片
                                .placeholder(R.drawable.new_list_nomal_item_image_left)
                                .into(viewHolderthreeNomal.saImgNewsRoundImage3);
                    } else {
                        // With one or two pictures present, the right frame is shown and every
                        // non-blank picture is loaded into the same right image view.
                        viewHolderOneNomal.imgNewsItemTag.setVisibility(View.GONE);
                        viewHolderOneNomal.flNewsListNomalRightImage.setVisibility(View.VISIBLE);
                        viewHolderOneNomal.flNewsListNomalLeftImage.setVisibility(View.GONE);
                        viewHolderOneNomal.newsItemType.setVisibility(View.GONE);
                        viewHolderOneNomal.tvNewsItemTitle.setText(title);
                        //发布和时间的
                        viewHolderOneNomal.tvNewsItemtime.setText(publishTime);
                        viewHolderOneNomal.tvNewsItemtime.setTextColor(mContext.getResources().getColor(R.color.black));
                        viewHolderOneNomal.tvCommenttag.setText(tag);
                        // All three loads target newsItemRightRou, and Glide replaces an earlier
                        // request when a new one is started into the same view, so the last
                        // non-blank picture wins. With pic1 and pic3 set and pic2 blank, pic3 is
                        // shown.
                        if (!StringUtils.isBlank(pic1)) {
                            Glide.with(mContext)
                                    .load(pic1 + (pic1 != null && (pic1.endsWith(".gif") || pic1.endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp"))
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)//表示仅仅缓存最终的图片
                                    .placeholder(R.drawable.new_list_nomal_item_image_left)
                                    .into(viewHolderOneNomal.newsItemRightRou);
                        }
                        if (!StringUtils.isBlank(pic2)) {
                            Glide.with(mContext)
                                    .load(pic2 + (pic2 != null && (pic2.endsWith(".gif") || pic2.endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp"))
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)//表示仅仅缓存最终的图片
                                    .placeholder(R.drawable.new_list_nomal_item_image_left)
                                    .into(viewHolderOneNomal.newsItemRightRou);
                        }
                        if (!StringUtils.isBlank(pic3)) {

                            Glide.with(mContext)
                                    .load(pic3 + (pic3 != null && (pic3.endsWith(".gif") || pic3.endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,0/format,webp"))
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)//表示仅仅缓存最终的图片
                                    .placeholder(R.drawable.new_list_nomal_item_image_left)
                                    .into(viewHolderOneNomal.newsItemRightRou);
                        }
                    }
                }
                break;
        }
        // For type 99 this is the blank View; otherwise it is the reused or newly inflated row.
        return result;
    }


    /**
     * Holds the views of the one-picture row. It is stored as the row's tag, so a recycled row
     * skips the id lookups.
     */
    static class ViewHolderOneNomal {

        @Bind(R.id.fl_news_list_nomal_left_image)
        FrameLayout flNewsListNomalLeftImage;
        @Bind(R.id.fl_news_list_nomal_right_image)
        FrameLayout flNewsListNomalRightImage;
        @Bind(R.id.tv_news_item_title)
        TextView tvNewsItemTitle;
        @Bind(R.id.img_news_item_tag)
        ImageView imgNewsItemTag;
        @Bind(R.id.tv_news_item_tag)
        TextView tvNewsItemtime;
        @Bind(R.id.tv_comment_count)
        TextView tvCommenttag;
        @Bind(R.id.tv_news_item_type)
        TypefaceTextViewInCircle newsItemType;
        @Bind(R.id.sa_img_news_image_right_rou)
        RoundImageView newsItemRightRou;

        ViewHolderOneNomal(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the views of the three-picture row. The reuse check tests a row's tag against this
     * class and compares the result with the current item's pictures.
     */
    static class ViewHolderThreeNomal {

        @Bind(R.id.tv_news_item_title_1)
        TextView newsItemTitle1;
        @Bind(R.id.sa_img_news_round_image1)
        ImageView saImgNewsRoundImage1;
        @Bind(R.id.sa_img_news_round_image2)
        ImageView saImgNewsRoundImage2;
        @Bind(R.id.sa_img_news_round_image3)
        ImageView saImgNewsRoundImage3;
        @Bind(R.id.img_news_item_tag_1)
        ImageView imgNewsItemTag;
        @Bind(R.id.tv_news_item_tag_1)
        TextView tvNewsItemTime;
        @Bind(R.id.tv_comment_count_1)
        TextView tvCommentTag;

        /**
         * Binds from the row inflated from item_sub_home_include_three_image, and all seven ids
         * must be present in that layout.
         */
        ViewHolderThreeNomal(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
