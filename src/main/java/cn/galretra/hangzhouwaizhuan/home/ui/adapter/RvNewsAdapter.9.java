package cn.galretra.hangzhouwaizhuan.home.ui.adapter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.subscribe.adapter.SubExpGridAdapterK;
import cn.galretra.hangzhouwaizhuan.util.RoundAngleFrameLayout;
import cn.galretra.hangzhouwaizhuan.view.CircleImageView;
import cn.galretra.hangzhouwaizhuan.view.RatioFrameLayout;
import cn.galretra.hangzhouwaizhuan.widget.MarqueeView;
import cn.galretra.hangzhouwaizhuan.widget.NewHeaderView;
import cn.galretra.hangzhouwaizhuan.widget.RippleView;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;

/**
 * Adapter for the home news list. The holder classes below only look up views; none of them sets
 * any content.
 */
public class RvNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SubExpGridAdapterK.onItemSelectListener {
    /**
     * Read at click time by ViewHolderBig and ViewHolderImageNomal, so it can be set or replaced
     * after holders exist. While it is null, item clicks are ignored.
     */
    public OnItemClickListerner listener;

    /**
     * Receives the value of getAdapterPosition(). This can be RecyclerView.NO_POSITION (-1) while
     * the item is being removed or the adapter has pending updates, so implementations should
     * check it before indexing their data.
     */
    public interface OnItemClickListerner {
        void onItemClick(int position);
    }

    static class ViewHolderSingleSub extends RecyclerView.ViewHolder {

        @BindView(R.id.single_sub_more)
        RelativeLayout singleSubMore;
        @BindView(R.id.item_single_sub_title_civ)
        ImageView itemSingleSubTitleCiv;
        @BindView(R.id.single_sub_tv)
        TypefaceTextView singleSubTv;

        ViewHolderSingleSub(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderSpecial extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_special_title)
        TextView tvSpecialTitle;
        @BindView(R.id.tv_special_num)
        TextView tvSpecialNum;
        @BindView(R.id.tv_special_more)
        TextView tvSpecialMore;

        ViewHolderSpecial(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderRec extends RecyclerView.ViewHolder {

        @BindView(R.id.sub_recommend_tv)
        TextView subRecommendTv;
        @BindView(R.id.ll_rec_title)
        LinearLayout layRecTitle;
        @BindView(R.id.tv_rec_item1)
        TextView tvRecItem1;
        @BindView(R.id.iv_rec_item1)
        ImageView ivRecItem1;
        @BindView(R.id.ll_rec_item1)
        LinearLayout layRecItem1;
        @BindView(R.id.tv_rec_item2)
        TextView tvRecItem2;
        @BindView(R.id.iv_rec_item2)
        ImageView ivRecItem2;
        @BindView(R.id.ll_rec_item2)
        LinearLayout layRecItem2;
        @BindView(R.id.tv_rec_item3)
        TextView tvRecItem3;
        @BindView(R.id.iv_rec_item3)
        ImageView ivRecItem3;
        @BindView(R.id.ll_rec_item3)
        LinearLayout layRecItem3;
        @BindView(R.id.tv_rec_item4)
        TextView tvRecItem4;
        @BindView(R.id.iv_rec_item4)
        ImageView ivRecItem4;
        @BindView(R.id.ll_rec_item4)
        LinearLayout layRecItem4;
        @BindView(R.id.sub_recommend_gv)
        GridView subRecommendGv;
        @BindView(R.id.tv_rec_title)
        TextView tvRecTitle;
        @BindView(R.id.item_sub_home_rec_logins)
        LinearLayout itemSubHomeRecLogins;
        @BindView(R.id.item_sub_home_rec_logouts)
        LinearLayout itemSubHomeRecLogouts;
        ViewHolderRec(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * This is an inner class, so each instance keeps a reference to the adapter. The item view
     * itself must be the NewHeaderView, and no child lookup is done.
     */
    class ViewHolderTop extends RecyclerView.ViewHolder {

        NewHeaderView newHeaderView;

        public ViewHolderTop(View view) {
            super(view);
            // Throws ClassCastException if the holder is created with any view that is not a
            // NewHeaderView.
            newHeaderView = (NewHeaderView) view;
        }
    }

    /**
     * This holder, ViewHolderSingleSpecial, ViewHolderRecSub and ViewHolderMoreSpecial all bind
     * only R.id.layout_gallery. Any layout with that ID satisfies any of the four, so only the
     * view type tells them apart.
     */
    static class ViewHolderSubColumn extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_gallery)
        LinearLayout layoutGallery;

        public ViewHolderSubColumn(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Both the rounded image (img_news_item_image_rou) and the plain image (img_news_item_image)
     * are required bindings, so the ad layout must contain both.
     */
    static class ViewHolderAd extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_ad_ratio)
        RatioFrameLayout layoutAdRatio;
        @BindView(R.id.img_news_item_image_rou)
        ImageView imgNewsItemImageRou;
        @BindView(R.id.img_news_item_image)
        ImageView imgNewsItemImage;
        @BindView(R.id.tv_news_item_title)
        TextView tvNewsItemTitle;
        @BindView(R.id.v_news_item)
        View vNewsItem;
        @BindView(R.id.v_neworold)
        View vNeworold;

        public ViewHolderAd(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Unlike the ButterKnife holders, this one looks up its views with plain findViewById in field
     * initializers. A view whose ID is absent from the inflated layout is left null instead of
     * failing. Any field may therefore be null depending on the layout, and each use needs a null
     * check.
     */
    public class ViewHolderNomal extends RecyclerView.ViewHolder {

        /**
         * Field initializers run in declaration order, right after super(view) has set itemView,
         * so itemView is already valid here.
         */
        RelativeLayout video_top_layout = (RelativeLayout) itemView.findViewById(R.id.video_top_layout);
        ImageView video_top_bg = (ImageView) itemView.findViewById(R.id.video_top_bg);
        ImageButton controller_stop_play2 = (ImageButton) itemView.findViewById(R.id.controller_stop_play2);
        SeekBar bottom_progress_bar2 = (SeekBar) itemView.findViewById(R.id.bottom_progress_bar2);
        View nor_top_shadow2 = itemView.findViewById(R.id.nor_top_shadow2);
        LinearLayout ll_videoplayer = (LinearLayout) itemView.findViewById(R.id.ll_videoplayer);
        TypefaceTextView videoplayer_title = (TypefaceTextView) itemView.findViewById(R.id.videoplayer_title);
        TextView videoplayer_tag = (TextView) itemView.findViewById(R.id.videoplayer_tag);
        TextView videoplayer_source = (TextView) itemView.findViewById(R.id.videoplayer_source);
        ImageView videoplayer_eye = (ImageView) itemView.findViewById(R.id.videoplayer_eye);
        ImageView like_nor_icon = (ImageView) itemView.findViewById(R.id.like_nor_icon);
        ImageView like_sel_icon = (ImageView) itemView.findViewById(R.id.like_sel_icon);
        TypefaceTextView videoplayer_like_count = (TypefaceTextView) itemView.findViewById(R.id.videoplayer_like_count);
        TextView videoplayer_more = (TextView) itemView.findViewById(R.id.videoplayer_more);
        View videoplayer_view = itemView.findViewById(R.id.videoplayer_view);
        TextView videoplayer_Shareto = (TextView) itemView.findViewById(R.id.videoplayer_Shareto);
        ImageView videoplayer_wechatmoments = (ImageView) itemView.findViewById(R.id.videoplayer_wechatmoments);
        ImageView videoplayer_wechat = (ImageView) itemView.findViewById(R.id.videoplayer_wechat);
        LinearLayout ll_like = (LinearLayout) itemView.findViewById(R.id.ll_like);

        FrameLayout flNewsListNomalLeftImage = (FrameLayout) itemView.findViewById(R.id.fl_news_list_nomal_left_image);
        FrameLayout flNewsListNomalRightImage = (FrameLayout) itemView.findViewById(R.id.fl_news_list_nomal_right_image);
        // title
        LinearLayout layNewsNomalTitle = (LinearLayout) itemView.findViewById(R.id.item_sub_home_nomal_title_lay);
        // context
        LinearLayout layNewsNomalContext = (LinearLayout) itemView.findViewById(R.id.news_list_nomal_par_lay);

        ImageView saImgNewsImageRou = (ImageView) itemView.findViewById(R.id.sa_img_news_image_rou);
        ImageView saImgNewsImageRightRou = (ImageView) itemView.findViewById(R.id.sa_img_news_image_right_rou);
        ImageView saImgNewsImageRou1 = (ImageView) itemView.findViewById(R.id.sa_img_news_round_image1);
        ImageView saImgNewsImageRou2 = (ImageView) itemView.findViewById(R.id.sa_img_news_round_image2);
        ImageView saImgNewsImageRou3 = (ImageView) itemView.findViewById(R.id.sa_img_news_round_image3);
        TextView tvNewsItemTitle = (TextView) itemView.findViewById(R.id.tv_news_item_title);
        TextView tvNewsItemTitle1 = (TextView) itemView.findViewById(R.id.tv_news_item_title_1);
        TextView tvNewsItemAbstract = (TextView) itemView.findViewById(R.id.tv_news_item_abstract);
        ImageView imgNewsItemTag = (ImageView) itemView.findViewById(R.id.img_news_item_tag);
        ImageView imgNewsItemTag1 = (ImageView) itemView.findViewById(R.id.img_news_item_tag_1);
        TextView tvNewsItemTag = (TextView) itemView.findViewById(R.id.tv_news_item_tag);
        TextView tvNewsItemTag1 = (TextView) itemView.findViewById(R.id.tv_news_item_tag_1);
        ImageView imgCommentIco = (ImageView) itemView.findViewById(R.id.img_comment_ico);
        TextView tvCommentCount = (TextView) itemView.findViewById(R.id.tv_comment_count);
        TextView tvCommentCount1 = (TextView) itemView.findViewById(R.id.tv_comment_count_1);
        ImageView readCountIco = (ImageView) itemView.findViewById(R.id.readCount_ico);
        TextView tvReadCount = (TextView) itemView.findViewById(R.id.tv_read_count);
        TextView tvReadCount1 = (TextView) itemView.findViewById(R.id.tv_read_count_1);
        TextView tvNewsItemPublishTime = (TextView) itemView.findViewById(R.id.tv_news_item_publish_time);
        TextView tvNewsItemPublishTime1 = (TextView) itemView.findViewById(R.id.tv_news_item_publish_time_1);
        TextView tvNewsItemType = (TextView) itemView.findViewById(R.id.tv_news_item_type);
        TextView tvNewsItemLivingTime = (TextView) itemView.findViewById(R.id.tv_news_item_living_time);
        TextView tvNewsLivingReminder = (TextView) itemView.findViewById(R.id.tv_news_living_reminder);
        TextView tvNewsLivingReminderRight = (TextView) itemView.findViewById(R.id.tv_news_living_reminder_right);
        View includeNewsListItemIncludeNomal = itemView.findViewById(R.id.include_news_list_item_include_nomal);
        View includeNewsListItemIncludeNomalThreeImages = itemView.findViewById(R.id.include_news_list_item_include_nomal_three_images);
        View viewNomalLine = itemView.findViewById(R.id.view_nomal_line);

        /**
         * This is plain state, not a view. It starts as null and the constructor never sets it, so
         * a recycled holder keeps the previous item's title until it is overwritten.
         */
        String videoTitle;

        //底部布局
        LinearLayout video_bottom_layout = (LinearLayout) itemView.findViewById(R.id.video_bottom_layout);


        TextView tvNewsItemCopyright = (TextView) itemView.findViewById(R.id.tv_news_item_copyright);
        TextView tvNewsItemCopyright1 = (TextView) itemView.findViewById(R.id.tv_news_item_copyright_1);
        TextView tvVideoItemCopyright = (TextView) itemView.findViewById(R.id.tv_video_item_copyright);

        RatioFrameLayout ratio_framelayout = (RatioFrameLayout) itemView.findViewById(R.id.ratio_framelayout);
        RelativeLayout player_layout = (RelativeLayout) itemView.findViewById(R.id.player_layout);
        /**
         * All lookups have already run as field initializers by the time this body executes, so
         * nothing else is needed.
         */
        public ViewHolderNomal(View view) {
            super(view);
        }
    }

    /**
     * Inner class so that onClick can read the adapter's listener field.
     */
    class ViewHolderBig extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.news_item_big_top_view)
        View newsItemBigTopView;
        @BindView(R.id.rfl_news_item_big_image)
        RatioFrameLayout rflNewsItemBigImage;
        @BindView(R.id.img_news_item_big_image_rou)
        ImageView imgNewsItemBigImageRou;
        @BindView(R.id.img_news_item_tag)
        ImageView imgNewsItemTag;
        @BindView(R.id.ll_news_big_title)
        LinearLayout layNewsBigTitle;
        @BindView(R.id.tv_news_item_title)
        TextView tvNewsItemTitle;
        @BindView(R.id.tv_news_item_abstract)
        TextView tvNewsItemAbstract;
        @BindView(R.id.img_comment_ico)
        ImageView imgCommentCountIco;
        @BindView(R.id.tv_comment_count)
        TextView tvCommentCount;
        @BindView(R.id.readCount_ico)
        ImageView imgReadCountIco;
        @BindView(R.id.tv_read_count)
        TextView tvReadCount;
        @BindView(R.id.tv_news_item_living_time_ico)
        ImageView imgNewsItemTimeIcon;
        @BindView(R.id.tv_news_item_living_time)
        TextView tvNewsItemLivingTime;
        // 是否为直播
        @BindView(R.id.tv_news_living_reminder)
        TextView tvNewsLivingReminder;
        @BindView(R.id.tv_news_item_publish_time)
        TextView tvNewsItemPublishTime;
        @BindView(R.id.tv_news_item_tag)
        TextView tvNewsItemTag;
        @BindView(R.id.tv_news_item_tag_copyright)
        TextView tvNewsItemCopyright;
        @BindView(R.id.tv_news_item_tag_type)
        TextView tvNewsItemType;
        @BindView(R.id.ll_news_item_big_lay)
        LinearLayout layNewsItemBigLay;

        public ViewHolderBig(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Registered once per holder at creation, not on each bind. The position is therefore
            // looked up when the click happens rather than captured earlier.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Checked on every click because the listener can be assigned or cleared at any time.
            if (listener != null) {
                // getAdapterPosition() accounts for inserts and moves made since the last bind.
                // See OnItemClickListerner for the -1 case.
                listener.onItemClick(getAdapterPosition());
            }
        }
    }

    /**
     * Click handling is the same as in ViewHolderBig. The publish time here binds
     * R.id.tv_news_item_tag_publish_time, not tv_news_item_publish_time as in the big holder, so
     * the two layouts are not interchangeable.
     */
    class ViewHolderImageNomal extends RecyclerView.ViewHolder implements View.OnClickListener {


        @BindView(R.id.news_list_nomal_img_view)
        View newsListNomalImgView;
        @BindView(R.id.sa_img_news_round_image1)
        ImageView saImgNewsImageRou1;
        @BindView(R.id.sa_img_news_round_image2)
        ImageView saImgNewsImageRou2;
        @BindView(R.id.sa_img_news_round_image3)
        ImageView saImgNewsImageRou3;
        @BindView(R.id.news_list_image_station)
        LinearLayout imageStation;
        @BindView(R.id.news_list_image_count)
        TextView imagelistCount;
        @BindView(R.id.tv_news_item_title)
        TextView tvNewsItemTitle;
        @BindView(R.id.tv_news_item_tag)
        TextView tvNewsItemTag;
        @BindView(R.id.tv_news_item_tag_publish_time)
        TextView tvNewsItemPublishTime;
        @BindView(R.id.img_comment_ico)
        ImageView imgCommentCount;
        @BindView(R.id.tv_comment_count)
        TextView tvCommentCount;
        @BindView(R.id.readCount_ico)
        ImageView imgReadCount;
        @BindView(R.id.tv_read_count)
        TextView tvReadCount;
        @BindView(R.id.tv_news_item_publish_time_ico)
        ImageView imgTimeIco;

        //底部布局
        @BindView(R.id.item_sub_home_nomal_context_lay)
        LinearLayout layNewsNomalContext;

        //标题布局
        @BindView(R.id.ll_news_nomal_title)
        LinearLayout layNewsNomalTitle;

        //版权字段
        @BindView(R.id.tv_news_item_tag_copyright)
        TextView tvNewsItemCopyright;

        public ViewHolderImageNomal(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Same as in ViewHolderBig: set once, with the position read at click time.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(getAdapterPosition());
            }
        }
    }

    /**
     * The marquee row (news_list_quick_marquee_item) and the three fixed rows
     * (news_list_quick_normal_item) are both required bindings, so the layout must contain both.
     */
    static class ViewHolderQuick extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_quick_title)
        TextView tvQuickTitle;
        @BindView(R.id.v_quick_title)
        View vQuickTitle;
        @BindView(R.id.txt_more_quick)
        RelativeLayout txtMoreQuick;
        @BindView(R.id.img_quick_marquee)
        ImageView imgQuickMarquee;
        @BindView(R.id.quick_marquee)
        MarqueeView quickMarquee;
        @BindView(R.id.v_quick_top)
        View vQuickTop;
        @BindView(R.id.news_list_quick_marquee_item)
        RelativeLayout newsListQuickMarqueeItem;
        @BindView(R.id.lay_quick_item_1)
        LinearLayout layQuickItem1;
        @BindView(R.id.tv_quick_tag1)
        TextView tvQuickTag1;
        @BindView(R.id.tv_quick_item_1)
        TextView tvQuickItem1;
        @BindView(R.id.lay_quick_item_2)
        LinearLayout layQuickItem2;
        @BindView(R.id.tv_quick_tag2)
        TextView tvQuickTag2;
        @BindView(R.id.tv_quick_item_2)
        TextView tvQuickItem2;
        @BindView(R.id.lay_quick_item_3)
        LinearLayout layQuickItem3;
        @BindView(R.id.tv_quick_tag3)
        TextView tvQuickTag3;
        @BindView(R.id.tv_quick_item_3)
        TextView tvQuickItem3;
        @BindView(R.id.lay_quick_more)
        LinearLayout layQuickMore;
        @BindView(R.id.news_list_quick_normal_item)
        LinearLayout newsListQuickNormalItem;
        ViewHolderQuick(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * 显示专栏
     */
    static class ViewHolderSingleSpecial extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_gallery)
        LinearLayout layoutGallery;

        ViewHolderSingleSpecial(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderRecSub extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_gallery)
        LinearLayout layoutGallery;

        ViewHolderRecSub(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 显示更多专栏
     */
    static class ViewHolderMoreSpecial extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_gallery)
        LinearLayout layoutGallery;

        ViewHolderMoreSpecial(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Required bindings cover the big image, the single and triple image areas, the article block
     * and the column block. A layout missing any of these makes bind() throw.
     */
    static class ViewHolderOneSubRec extends RecyclerView.ViewHolder{

        @BindView(R.id.img_news_list_item_big_rivimage)
        ImageView imgNewsListItemBigRivImage;
        @BindView(R.id.include_news_list_item_include_big_image)
        RatioFrameLayout includeNewsListItemIncludeBigImage;
        @BindView(R.id.tv_news_item_title)
        TypefaceTextView tvNewsItemTitle;
        @BindView(R.id.tv_news_item_abstract_show)
        TypefaceTextView tvNewsItemAbstractShow;
        @BindView(R.id.include_news_list_item_include_nomal)
        RelativeLayout includeNewsListItemIncludeNomal;
        @BindView(R.id.fl_news_list_nomal_left_round_image)
        ImageView flNewsListNomalLeftRoundImage;
        @BindView(R.id.sa_img_news_raf)
        RoundAngleFrameLayout saImgNewsRaf;
        @BindView(R.id.sa_img_news_raf1)
        RoundAngleFrameLayout saImgNewsRaf1;
        @BindView(R.id.sa_img_news_raf2)
        RoundAngleFrameLayout saImgNewsRaf2;
        @BindView(R.id.sa_img_news_round_image1)
        ImageView saImgNewsRoundImage1;
        @BindView(R.id.sa_img_news_round_image2)
        ImageView saImgNewsRoundImage2;
        @BindView(R.id.sa_img_news_round_image3)
        ImageView saImgNewsRoundImage3;
        @BindView(R.id.include_news_list_item_include_nomal_three_images)
        LinearLayout includeNewsListItemIncludeNomalThreeImages;
        @BindView(R.id.news_list_item_one_subscribe_recommend_article)
        LinearLayout newsListItemOneSubscribeRecommendArticle;
        //推荐专栏栏目
        @BindView(R.id.news_list_item_one_subscribe_recommend_layout)
        LinearLayout newsListItemOneSubscribeRecommendLayout;
        @BindView(R.id.tv_news_item_time)
        TypefaceTextView tvNewsItemPublishTime;
        @BindView(R.id.sa_img_news_raf3)
        RoundAngleFrameLayout saImgNewsRaf3;

        // 专栏
        @BindView(R.id.item_sub_home_col_iv)
        CircleImageView subColItemIv;
        @BindView(R.id.sub_col_item_name_iv)
        TypefaceTextView subColItemNameIv;
        // 专栏详情
        @BindView(R.id.sub_col_item_des_iv)
        TypefaceTextView subColItemDesIv;
        @BindView(R.id.sub_col_item_dy_iv)
        TypefaceTextView subColItemDyIv;
        @BindView(R.id.sub_col_item_dy_rv)
        RippleView subColItemDyRv;
        @BindView(R.id.sub_col_item_click)
        LinearLayout subColItemClick;

        /**
         * The parameter shadows the inherited itemView field. Both refer to the same view after
         * super().
         */
        ViewHolderOneSubRec(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
