package cn.galretra.hangzhouwaizhuan.subscribe.adapter;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.util.RoundAngleFrameLayout;
import cn.galretra.hangzhouwaizhuan.util.RoundCornerImageView;
import cn.galretra.hangzhouwaizhuan.view.CircleImageView;
import cn.galretra.hangzhouwaizhuan.view.RatioFrameLayout;
import cn.galretra.hangzhouwaizhuan.widget.MarqueeView;
import cn.galretra.hangzhouwaizhuan.widget.NewHeaderView;
import cn.galretra.hangzhouwaizhuan.widget.RippleView;
import cn.galretra.hangzhouwaizhuan.widget.RoundImageView;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextViewInCircle;

/**
 * Adapter for the subscription list. Each row layout has its own holder class, and every holder
 * except ViewHolderTop fills its fields through ButterKnife.bind in its constructor.
 */
public class SubAdapter extends BaseAdapter implements SubExpGridAdapterK.onItemSelectListener {

    private static class ViewHolderTop {
        NewHeaderView newHeaderView;
    }


    static class ViewHolderSingleSub {
        @BindView(R.id.item_single_sub_title_civ)
        ImageView itemSingleSubTitleCiv;
        @BindView(R.id.single_sub_tv)
        TypefaceTextView singleSubTv;
        @BindView(R.id.single_sub_more)
        RelativeLayout singleSubMore;

        /**
         * ButterKnife.bind looks up each annotated id under view and casts it to the field's
         * declared type. If a required id is missing, or the view cannot be cast to that type,
         * bind throws an IllegalStateException. So view must be the inflated root of a layout that
         * contains every id this class binds. The same rule holds for every holder constructor
         * below.
         */
        ViewHolderSingleSub(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * ViewHolderSingleSpecial, ViewHolderMoreSpecial, ViewHolderSubColumn and ViewHolderRecSub all
     * bind only layout_gallery as a LinearLayout. Their fields are identical, so only the class of
     * a holder tells these four kinds of row apart.
     */
    static class ViewHolderSingleSpecial {
        @BindView(R.id.layout_gallery)
        LinearLayout layoutGallery;

        ViewHolderSingleSpecial(View view) {
            ButterKnife.bind(this, view);
        }
    }
    static class ViewHolderMoreSpecial {
        @BindView(R.id.layout_gallery)
        LinearLayout layoutGallery;

        ViewHolderMoreSpecial(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderSubColumn {
        @BindView(R.id.layout_gallery)
        LinearLayout layoutGallery;

        ViewHolderSubColumn(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * The recommendation slots come in matched sets of layout, image and text with the same index
     * (item1 to item4). Adding or removing a slot means changing all three ids here and in the
     * layout together. Both the logins and the logouts containers are bound, so the layout must
     * contain both.
     */
    static class ViewHolderRec {
        @BindView(R.id.sub_recommend_tv)
        TextView subRecommendTv;
        @BindView(R.id.sub_recommend_gv)
        GridView subRecommendGv;
        @BindView(R.id.item_sub_home_rec_logins)
        LinearLayout itemSubHomeRecLogins;
        @BindView(R.id.item_sub_home_rec_logouts)
        LinearLayout itemSubHomeRecLogouts;

        @BindView(R.id.lay_rec_title)
        LinearLayout layRecTitle;
        @BindView(R.id.lay_rec_item1)
        LinearLayout layRecItem1;
        @BindView(R.id.lay_rec_item2)
        LinearLayout layRecItem2;
        @BindView(R.id.lay_rec_item3)
        LinearLayout layRecItem3;
        @BindView(R.id.lay_rec_item4)
        LinearLayout layRecItem4;

        @BindView(R.id.iv_rec_item1)
        ImageView ivRecItem1;
        @BindView(R.id.iv_rec_item2)
        ImageView ivRecItem2;
        @BindView(R.id.iv_rec_item3)
        ImageView ivRecItem3;
        @BindView(R.id.iv_rec_item4)
        ImageView ivRecItem4;

        @BindView(R.id.tv_rec_item1)
        TextView tvRecItem1;
        @BindView(R.id.tv_rec_item2)
        TextView tvRecItem2;
        @BindView(R.id.tv_rec_item3)
        TextView tvRecItem3;
        @BindView(R.id.tv_rec_item4)
        TextView tvRecItem4;

        @BindView(R.id.tv_rec_title)
        TextView tvRecTitle;

        ViewHolderRec(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderRecSub {
        @BindView(R.id.layout_gallery)
        LinearLayout layoutGallery;

        ViewHolderRecSub(View view) {
            ButterKnife.bind(this, view);
        }
    }
    static class ViewHolderSpecial {
        @BindView(R.id.tv_special_num)
        TextView tvSpecialNum;
        @BindView(R.id.tv_special_title)
        TextView tvSpecialTitle;
        @BindView(R.id.tv_special_more)
        TextView tvSpecialMore;

        ViewHolderSpecial(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The quick row has three items, each a layout, a title and a tag with the same index. It also
     * has a separate marquee block. All of these are bound at once, so one layout has to carry
     * both the list form and the marquee form.
     */
    static class ViewHolderQuick {
        @BindView(R.id.v_quick_top)
        View vQuickTop;
        @BindView(R.id.v_quick_title)
        View vQuickTitle;
        @BindView(R.id.tv_quick_title)
        TextView tvQuickTitle;
        @BindView(R.id.txt_more_quick)
        RelativeLayout txtMoreQuick;
        @BindView(R.id.news_list_quick_normal_item)
        LinearLayout newsListQuickNormalItem;
        @BindView(R.id.lay_quick_item1)
        LinearLayout layQuickItem1;
        @BindView(R.id.lay_quick_item2)
        LinearLayout layQuickItem2;
        @BindView(R.id.lay_quick_item3)
        LinearLayout layQuickItem3;
        @BindView(R.id.lay_quick_more)
        LinearLayout layQuickMore;
        @BindView(R.id.tv_quick_item1)
        TextView tvQuickItem1;
        @BindView(R.id.tv_quick_item2)
        TextView tvQuickItem2;
        @BindView(R.id.tv_quick_item3)
        TextView tvQuickItem3;
        @BindView(R.id.tv_quick_tag1)
        TextView tvQuickTag1;
        @BindView(R.id.tv_quick_tag2)
        TextView tvQuickTag2;
        @BindView(R.id.tv_quick_tag3)
        TextView tvQuickTag3;
        @BindView(R.id.news_list_quick_marquee_item)
        RelativeLayout newsListQuickMarqueeItem;
        @BindView(R.id.img_quick_marquee)
        ImageView imgQuickMarquee;
        @BindView(R.id.quick_marquee)
        MarqueeView quickMarquee;

        ViewHolderQuick(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderAd {
        @BindView(R.id.v_sub_home_ad)
        View vSubHomeAd;
        @BindView(R.id.tv_sub_home_ad)
        TextView tvSubHomeAd;
        @BindView(R.id.iv_ad_title)
        ImageView ivAdTitle;
        @BindView(R.id.tv_ad_title)
        TextView tvAdTitle;
        @BindView(R.id.lay_news_item_title)
        LinearLayout layNewsItemTitle;

        @BindView(R.id.img_news_item_image)
        ImageView imgNewsItemImage;
        @BindView(R.id.tv_news_item_title)
        TextView tvNewsItemTitle;

        @BindView(R.id.layout_ad_ratio)
        RatioFrameLayout layoutAdRatio;

        ViewHolderAd(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * old_style_images_layout is a FrameLayout here but a LinearLayout in ViewHolderNomal and
     * ViewHolderImageNomal. Each holder's declared type must match the view in its own layout, or
     * bind fails.
     */
    static class ViewHolderBig {
        @BindView(R.id.iv_title_big)
        ImageView ivTitleBig;
        @BindView(R.id.tv_title_big)
        TextView tvTitleBig;
        @BindView(R.id.lay_news_big_title)
        LinearLayout layNewsBigTitle;
        @BindView(R.id.img_news_item_big_rou_image)
        RoundCornerImageView imgNewsItemBigImageRou;
        @BindView(R.id.img_news_item_time_icon)
        ImageView imgNewsItemTimeIcon;
        @BindView(R.id.tv_news_item_publish_time)
        TextView tvNewsItemPublishTime;
        @BindView(R.id.img_read_count_ico)
        ImageView imgReadCountIco;
        @BindView(R.id.tv_read_count)
        TextView tvReadCount;
        @BindView(R.id.rfl_news_item_big_image)
        RatioFrameLayout rflNewsItemBigImage;
        @BindView(R.id.img_news_item_tag)
        ImageView imgNewsItemTag;
        @BindView(R.id.tv_news_item_copyright)
        TextView tvNewsItemCopyright;
        @BindView(R.id.tv_news_item_tag)
        TextView tvNewsItemTag;
        @BindView(R.id.tvNewsItemTitle)
        TextView tvNewsItemTitle;
        @BindView(R.id.news_item_big_top_view)
        View newsItemBigTopView;

        @BindView(R.id.tvNewsItemAbstract)
        TextView tvNewsItemAbstract;
        @BindView(R.id.new_style_images_layout)
        LinearLayout new_style_images_layout;
        @BindView(R.id.new_style_top_margin)
        View new_style_top_margin;
        @BindView(R.id.new_style_bottom_margin)
        View new_style_bottom_margin;
        @BindView(R.id.old_style_images_layout)
        FrameLayout old_style_images_layout;
        @BindView(R.id.new_style_images_1)
        RoundImageView new_style_images_1;
        @BindView(R.id.new_style_images_2)
        RoundImageView new_style_images_2;
        @BindView(R.id.new_style_images_3)
        RoundImageView new_style_images_3;
        @BindView(R.id.tv_news_item_type_angle)
        TypefaceTextViewInCircle tv_news_item_type_angle;
        @BindView(R.id.tv_news_item_living_time_angle)
        TypefaceTextViewInCircle tv_news_item_living_time_angle;
        @BindView(R.id.nor_top_shadow2)
        View nor_top_shadow2;
        @BindView(R.id.news_item_big_top_view2)
        View news_item_big_top_view2;
        @BindView(R.id.tvNewsItemType)
        TextView tvNewsItemType;
        @BindView(R.id.tvNewsLivingReminder)
        TextView tvNewsLivingReminder;
        @BindView(R.id.tvNewsItemLivingTime)
        TextView tvNewsItemLivingTime;
        @BindView(R.id.news_style_angle)
        TypefaceTextView news_style_angle;
        @BindView(R.id.tv_comment_count)
        TextView tvCommentCount;
        @BindView(R.id.img_comment_count_ico)
        ImageView imgCommentCountIco;


        //videobig
        @BindView(R.id.small_player_layout)
         RelativeLayout small_player_layout;
        @BindView(R.id.video_top_layout)
         RelativeLayout video_top_layout;
        @BindView(R.id.player_layout)
         RelativeLayout player_layout;
        @BindView(R.id.bottom_shape)
         ImageView bottom_shape;
        @BindView(R.id.bottom_progress_bar2)
         SeekBar bottom_progress_bar2;
        @BindView(R.id.controller_stop_play2)
         ImageButton controller_stop_play2;
        @BindView(R.id.right_bottom_time)
         TypefaceTextView right_bottom_time;
        @BindView(R.id.videoplayer_title)
         TypefaceTextView videoplayer_title;
        @BindView(R.id.news_bottom_layout)
         LinearLayout news_bottom_layout;
        @BindView(R.id.center_play_icon)
         ImageView center_play_icon;

        /**
         * The video player views below the existing videobig comment are bound in the same pass as
         * the image views. The big-row layout therefore has to contain the player ids even when
         * the row holds no video.
         */
        ViewHolderBig(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * This holder covers several shapes of a normal row: a left image, a right image
     * (flNewsListNomalRightImage), three images in an old and a new style, live-stream text, and
     * an inline player. All of their ids must be in the one layout that is passed in.
     */
    static class ViewHolderNomal {
        @BindView(R.id.iv_title_nomal)
        ImageView ivTitleNomal;
        @BindView(R.id.tv_title_nomal)
        TextView tvTitleNomal;
        @BindView(R.id.lay_news_nomal_title)
        LinearLayout layNewsNomalTitle;
        @BindView(R.id.tv_news_item_title)
        TextView tvNewsItemTitle;
        @BindView(R.id.fl_news_list_nomal_left_image)
        FrameLayout flNewsListNomalLeftImage;
        @BindView(R.id.sa_img_news_image_rou)
        ImageView saImgNewsImageRou;
        @BindView(R.id.tv_news_item_publish_time)
        TextView tvNewsItemPublishTime;
        @BindView(R.id.img_read_count_ico)
        ImageView readCountIco;
        @BindView(R.id.tv_read_count)
        TextView tvReadCount;
        @BindView(R.id.img_comment_count_ico)
        ImageView imgCommentIco;
        @BindView(R.id.tv_comment_count)
        TextView tvCommentCount;
        @BindView(R.id.tv_news_item_tag)
        TextView tvNewsItemTag;
        @BindView(R.id.img_news_item_tag)
        ImageView imgNewsItemTag;

        @BindView(R.id.include_news_list_item_include_nomal)
        View includeNewsListItemIncludeNomal;

        @BindView(R.id.include_news_list_item_include_nomal_three_images)
        View includeNewsListItemIncludeNomalThreeImages;
        @BindView(R.id.sa_img_news_raf1)
        RoundAngleFrameLayout saImgNewsRaf1;
        @BindView(R.id.sa_img_news_image_rou1)
        ImageView saImgNewsImageRou1;
        @BindView(R.id.sa_img_news_raf2)
        RoundAngleFrameLayout saImgNewsRaf2;
        @BindView(R.id.sa_img_news_image_rou2)
        ImageView saImgNewsImageRou2;
        @BindView(R.id.sa_img_news_raf3)
        RoundAngleFrameLayout saImgNewsRaf3;
        @BindView(R.id.sa_img_news_image_rou3)
        ImageView saImgNewsImageRou3;

        @BindView(R.id.tv_news_item_tag1)
        TextView tvNewsItemTag1;
        @BindView(R.id.tv_news_item_type)
        TextView tvNewsItemType;
        @BindView(R.id.tv_news_item_copyright)
        TextView tvNewsItemCopyright;
        @BindView(R.id.img_news_item_tag1)
        ImageView imgNewsItemTag1;

        @BindView(R.id.view_nomal_line)
        View viewNomalLine;

        @BindView(R.id.flNewsListNomal_rightImage)
        FrameLayout flNewsListNomalRightImage;
        @BindView(R.id.saImgNews_imageRou_mome)
        ImageView saImgNewsImageRightRou;

        @BindView(R.id.tv_news_item_abstract)
        TextView tvNewsItemAbstract;

        @BindView(R.id.new_style_images_layout)
        LinearLayout new_style_images_layout;
        @BindView(R.id.new_style_images_1)
        RoundImageView new_style_images_1;
        @BindView(R.id.new_style_images_2)
        RoundImageView new_style_images_2;
        @BindView(R.id.new_style_images_3)
        RoundImageView new_style_images_3;
        @BindView(R.id.old_style_images_layout)
        LinearLayout old_style_images_layout;

        @BindView(R.id.tv_news_living_reminder)
        TextView tvNewsLivingReminder;
        @BindView(R.id.tv_news_living_reminder_right)
        TextView tvNewsLivingReminderRight;
        @BindView(R.id.tv_news_item_living_time)
        TextView tvNewsItemLivingTime;

        /**
         * These ids with a 1 suffix are separate views from the unsuffixed publish time, read
         * count and comment count. Both sets are bound, and each set has its own id in the layout.
         * The same holds for tvNewsItemTitle1 and tvNewsItemCopyright1 below.
         */
        @BindView(R.id.tv_news_item_publish_time1)
        TextView tvNewsItemPublishTime1;
        @BindView(R.id.tv_read_count1)
        TextView tvReadCount1;
        @BindView(R.id.tv_comment_count1)
        TextView tvCommentCount1;
        //vidoeplayer_nomal
        @BindView(R.id.center_play_icon)
        ImageView center_play_icon;
        @BindView(R.id.center_play_icon2)
         ImageView center_play_icon2;
        @BindView(R.id.ll_videoplayer)
         LinearLayout ll_videoplayer;
        @BindView(R.id.tv_news_item_title1)
         TextView tvNewsItemTitle1;
        @BindView(R.id.tv_news_item_copyright1)
         TextView tvNewsItemCopyright1;


        ViewHolderNomal(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The three-image slots follow the same index pattern as ViewHolderNomal. The field names come
     * from that pattern, but the ids are what get bound.
     */
    static class ViewHolderImageNomal {

        @BindView(R.id.iv_title_image_nomal)
        ImageView ivTitleImageNomal;
        @BindView(R.id.tv_title_image_nomal)
        TextView tvTitleImageNomal;
        @BindView(R.id.lay_news_nomal_title)
        LinearLayout layNewsNomalTitle;
        @BindView(R.id.tv_news_item_title)
        TextView tvNewsItemTitle;
        /**
         * imgTimeIco is bound to img_news_new_icon, not to a time-icon id. The layout must contain
         * img_news_new_icon.
         */
        @BindView(R.id.img_news_new_icon)
        ImageView imgTimeIco;
        @BindView(R.id.tv_news_item_publish_time)
        TextView tvNewsItemPublishTime;
        @BindView(R.id.img_read_count_ico)
        ImageView imgReadCount;
        @BindView(R.id.tv_read_count)
        TextView tvReadCount;
        @BindView(R.id.img_comment_count_ico)
        ImageView imgCommentCount;
        @BindView(R.id.tv_comment_count)
        TextView tvCommentCount;
        @BindView(R.id.tv_news_item_tag)
        TextView tvNewsItemTag;
        @BindView(R.id.news_list_nomal_img_view)
        View newsListNomalImgView;

        /**
         * saImgNewsRaf1 is bound to sa_img_news_raf, while ViewHolderNomal binds sa_img_news_raf1
         * for its first frame. The layout used with this holder must contain sa_img_news_raf.
         */
        @BindView(R.id.sa_img_news_raf)
        RoundAngleFrameLayout saImgNewsRaf1;
        @BindView(R.id.sa_img_news_image_rou1)
        ImageView saImgNewsImageRou1;
        @BindView(R.id.sa_img_news_raf2)
        RoundAngleFrameLayout saImgNewsRaf2;
        @BindView(R.id.sa_img_news_image_rou2)
        ImageView saImgNewsImageRou2;
        @BindView(R.id.sa_img_news_raf3)
        RoundAngleFrameLayout saImgNewsRaf3;
        @BindView(R.id.sa_img_news_image_rou3)
        ImageView saImgNewsImageRou3;
        @BindView(R.id.image_station)
        LinearLayout imageStation;
        @BindView(R.id.imagelist_count)
        TextView imagelistCount;

        @BindView(R.id.tv_news_item_copyright)
        TextView tvNewsItemCopyright;

        @BindView(R.id.new_style_images_layout)
        LinearLayout new_style_images_layout;
        @BindView(R.id.new_style_images_1)
        RoundImageView new_style_images_1;
        @BindView(R.id.new_style_images_2)
        RoundImageView new_style_images_2;
        @BindView(R.id.new_style_images_3)
        RoundImageView new_style_images_3;
        @BindView(R.id.old_style_images_layout)
        LinearLayout old_style_images_layout;

        ViewHolderImageNomal(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * The suffixes here run raf, raf1, raf2 and raf3 next to riv1, riv2 and riv3. Each field is
     * bound to exactly the id in its annotation, so a field's index suffix need not match its
     * id's. ImageView fields accept any view that subclasses ImageView, because ButterKnife only
     * checks that the cast succeeds.
     */
    static class ViewHolderOneSubRec {
        @BindView(R.id.sub_col_item_iv)
        CircleImageView subColItemIv;
        @BindView(R.id.sub_col_item_name_iv)
        TypefaceTextView subColItemNameIv;
        @BindView(R.id.sub_col_item_des_iv)
        TypefaceTextView subColItemDesIv;
        @BindView(R.id.sub_col_item_dy_rv)
        RippleView subColItemDyRv;
        @BindView(R.id.sub_col_item_dy_iv)
        TypefaceTextView subColItemDyIv;
        @BindView(R.id.sub_col_item_click)
        LinearLayout subColItemClick;
        @BindView(R.id.tv_news_item_title)
        TypefaceTextView tvNewsItemTitle;
        @BindView(R.id.tv_news_item_publish_time)
        TypefaceTextView tvNewsItemPublishTime;
        @BindView(R.id.tvNewsItemAbstract_show)
        TypefaceTextView tvNewsItemAbstractShow;
        @BindView(R.id.sa_img_news_raf)
        RoundAngleFrameLayout saImgNewsRaf;
        @BindView(R.id.sa_img_news_image_riv1)
        ImageView saImgNewsRoundImage1;
        @BindView(R.id.sa_img_news_raf1)
        RoundAngleFrameLayout saImgNewsRaf1;
        @BindView(R.id.sa_img_news_image_riv2)
        ImageView saImgNewsRoundImage2;
        @BindView(R.id.sa_img_news_raf2)
        RoundAngleFrameLayout saImgNewsRaf2;
        @BindView(R.id.sa_img_news_image_riv3)
        ImageView saImgNewsRoundImage3;
        @BindView(R.id.include_news_list_item_include_big_image)
        RatioFrameLayout includeNewsListItemIncludeBigImage;
        @BindView(R.id.include_news_list_item_include_nomal)
        RelativeLayout includeNewsListItemIncludeNomal;
        @BindView(R.id.include_news_list_item_include_nomal_three_images)
        LinearLayout includeNewsListItemIncludeNomalThreeImages;
        @BindView(R.id.img_news_item_big_riv_image)
        ImageView imgNewsListItemBigRivImage;
        @BindView(R.id.fl_news_list_nomal_left_round_image)
        ImageView flNewsListNomalLeftRoundImage;
        @BindView(R.id.sa_img_news_raf3)
        RoundAngleFrameLayout saImgNewsRaf3;
        @BindView(R.id.news_list_item_one_subscribe_recommend_article)
        LinearLayout newsListItemOneSubscribeRecommendArticle;
        @BindView(R.id.news_list_item_one_subscribe_recommend_layout)
        LinearLayout newsListItemOneSubscribeRecommendLayout;


        /**
         * itemView must be the root of the one-subscribe recommendation row, since the big-image,
         * normal and three-image blocks are all required ids here.
         */
        ViewHolderOneSubRec(View itemView) {
            ButterKnife.bind(this, itemView);

        }
    }
}
