package cn.galretra.hangzhouwaizhuan.home.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.common.reminder.ReminderBean;
import cn.galretra.hangzhouwaizhuan.common.reminder.ReminderDbHelper;
import cn.galretra.hangzhouwaizhuan.common.reminder.ReminderHelper;
import cn.galretra.hangzhouwaizhuan.home.ui.newsFragments.NewsViewPagerFragment;
import cn.galretra.hangzhouwaizhuan.util.DateUtils;
import cn.galretra.hangzhouwaizhuan.util.DisplayUtil;
import cn.galretra.hangzhouwaizhuan.util.RoundAngleFrameLayout;
import cn.galretra.hangzhouwaizhuan.util.RoundCornerImageView;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.view.CircleImageView;
import cn.galretra.hangzhouwaizhuan.view.RatioFrameLayout;
import cn.galretra.hangzhouwaizhuan.view.SelfadaptionImageView;
import cn.galretra.hangzhouwaizhuan.widget.MarqueeView;
import cn.galretra.hangzhouwaizhuan.widget.NewHeaderView;
import cn.galretra.hangzhouwaizhuan.widget.RippleView;
import cn.galretra.hangzhouwaizhuan.widget.RoundImageView;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextViewInCircle;
import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsAdapter extends BaseAdapter {
    private Context mContext;

    private String livingKeyStartData;
    private String livingKeyEndData;
    private String activeStartTime;
    private String activeEndTime;
    private String voteStartTime;
    private String voteEndTime;
    private String askStartTime;
    private String askEndTime;

    private ThemeData themeData;

    private ViewHolderTop viewHolderTop;

    private HashMap<String, String> curArticleHashMap;
    /**
     * The default is 0 until a row is clicked.
     */
    private int curArticlePosition;

    /**
     * Flattens one JSON object into string pairs. Nested objects and arrays become their JSON
     * text, and a JSON null becomes "null". If the text does not parse, the exception is only
     * printed and an empty map is returned.
     */
    private HashMap<String, String> beanToJson(String info) {
        HashMap<String, String> map = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(info);
            Iterator iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                map.put(key, jsonObject.get(key).toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    public int getCurArticlePosition() {
        return curArticlePosition;
    }

    public void setCurArticlePosition(int curArticlePosition) {
        this.curArticlePosition = curArticlePosition;
    }

    public HashMap<String, String> getCurArticleHashMap() {
        return curArticleHashMap;
    }

    public void setCurArticleHashMap(HashMap curArticleHashMap) {
        this.curArticleHashMap = curArticleHashMap;
    }

    /**
     * Works out a live, activity, vote or ask item's state from its start and end times. It
     * returns an empty map when the type is not one of the four, when either time is blank or when
     * either time does not parse. Otherwise "livingStatus" is always set, and "showTime" is set
     * only for states "0" and "1".
     */
    private HashMap<String, String> getLivingStatus(HashMap<String, String> hashMap, String type) {
        HashMap<String, String> result = new HashMap<>();
        String startTimeStr = "";
        String endTimeStr = "";
        if ("living".equalsIgnoreCase(type)) {
            // The fields hold the key names to look up in the item map, not the times themselves.
            startTimeStr = hashMap.get(livingKeyStartData);
            endTimeStr = hashMap.get(livingKeyEndData);
        } else if ("active".equalsIgnoreCase(type)) {
            startTimeStr = hashMap.get(activeStartTime);
            endTimeStr = hashMap.get(activeEndTime);
        } else if ("vote".equalsIgnoreCase(type)) {
            startTimeStr = hashMap.get(voteStartTime);
            endTimeStr = hashMap.get(voteEndTime);
        } else if ("ask".equals(type)) {
            startTimeStr = hashMap.get(askStartTime);
            endTimeStr = hashMap.get(askEndTime);
        }
        if (StringUtils.isBlank(startTimeStr) || StringUtils.isBlank(endTimeStr)) {
            return result;
        }
        Loger.i("NewsAdapter", "NewsAdapter-startTimeStr:" + startTimeStr + ",endTimeStr:" + endTimeStr);
        // The current time is parsed with the same "yyyy-MM-dd HH:mm" pattern as the start and end
        // times, so all three are compared as parsed by that one pattern.
        Date curTime = DateUtils.str2Date(DateUtils.getCurrentTime(), "yyyy-MM-dd HH:mm");
        Date startTime = DateUtils.str2Date(startTimeStr, "yyyy-MM-dd HH:mm");
        Date endTime = DateUtils.str2Date(endTimeStr, "yyyy-MM-dd HH:mm");

        if (startTime == null || endTime == null) {
            return result;
        }
        // status: "0" not started yet, "1" in progress, "2" finished
        if (endTime.after(startTime)) {
            if (curTime.before(startTime)) {
                String showTime = DateUtils.compressDataTime(null, curTime, startTime);
                result.put("livingStatus", "0");
                result.put("showTime", showTime);
                Loger.i("NewsAdapter", "NewsAdapter-sortLivingListData-1-" + showTime);
            } else if (curTime.after(startTime) && curTime.before(endTime)) {
                String showTime = DateUtils.compressDataTime(null, curTime, endTime);
                result.put("livingStatus", "1");
                result.put("showTime", showTime);
            } else if (curTime.after(endTime)) {
                DateUtils.compressDataTime(null, curTime, endTime);
                result.put("livingStatus", "2");
            } else {
                // This is reached only when the current time equals the start or the end exactly.
                // Callers get "" rather than a missing key.
                result.put("livingStatus", "");
            }
        } else {
            // When the end is not after the start, including when they are equal, the item is
            // always treated as finished, whatever the current time.
            DateUtils.compressDataTime(null, curTime, endTime);
            result.put("livingStatus", "2");
        }
        return result;
    }

    /**
     * Does nothing until the header holder and its header view exist. The delay comes from a
     * string resource passed through Integer.parseInt, so a non-numeric resource throws
     * NumberFormatException here.
     */
    public void StartHeaderScroll() {
        if (viewHolderTop != null &&
                viewHolderTop.newHeaderView != null) {
            String play_interval = mContext.getResources().getString(R.string.headrViewIsAutoScrollTime);
            viewHolderTop.newHeaderView.viewPager.setPlayDelay(Integer.parseInt(play_interval));
        }
    }

    /**
     * Same guard as StartHeaderScroll, so it is a no-op before the header is bound.
     */
    public void StopHeaderScroll() {
        if (viewHolderTop != null &&
                viewHolderTop.newHeaderView != null)
            viewHolderTop.newHeaderView.viewPager.stopPlay();
    }


    private void showAndSetCopyrightView(TextView copyright_tv) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(DisplayUtil.dip2px(mContext, 0.5f), themeData.themeGray == 1 ? mContext.getResources().getColor(R.color.one_key_grey) : Color.parseColor(themeData.themeColor));
        drawable.setCornerRadius(DisplayUtil.dip2px(mContext, 3));
        copyright_tv.setBackgroundDrawable(drawable);
        copyright_tv.setTextColor(themeData.themeGray == 1 ? mContext.getResources().getColor(R.color.one_key_grey) : Color.parseColor(themeData.themeColor));
        copyright_tv.setVisibility(View.GONE);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes whenever rows are inserted or removed above
        // it.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // BaseAdapter requires getItemViewType to return a value from 0 to 26 while this is 27. A
        // new row layout needs this count raised.
        return 27;
    }

    static class ViewHolderSubColumn {
        @Bind(R.id.layout_gallery_channel)
        LinearLayout layoutGallery;

        ViewHolderSubColumn(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Toggles a start reminder for a live item. The start time is parsed once, when the listener
     * is built, not on each click.
     */
    public class NewLivingReminderOnClickListener implements View.OnClickListener {
        Date startTime;
        TextView tvNewsLivingReminder;
        HashMap<String, String> hashMap;

        public NewLivingReminderOnClickListener(TextView tvNewsLivingReminder, HashMap<String, String> hashMap) {
            this.tvNewsLivingReminder = tvNewsLivingReminder;
            this.hashMap = hashMap;
            startTime = DateUtils.str2Date(hashMap.get(livingKeyStartData), "yyyy-MM-dd HH:mm");
        }

        @Override
        public void onClick(View v) {

            ReminderBean reminderBean = new ReminderBean();
            // "fileID" and "linkID" must hold integer text. Integer.valueOf throws
            // NumberFormatException on a missing or non-numeric value.
            reminderBean.setFileId(Integer.valueOf(hashMap.get("fileID")));
            reminderBean.setLinkID(Integer.valueOf(hashMap.get("linkID")));
            reminderBean.setTitle(hashMap.get("title"));
            // The bean stores the real start time, while the scheduled alarm is earlier. A 20:00
            // start gives an alarm at 19:58, which is 120000 ms before.
            reminderBean.setAlarm(startTime.getTime());

            // Whether a reminder already exists for this fileID decides between adding one and
            // removing it, so repeated taps alternate.
            if (!ReminderHelper.checkReminder(mContext, Integer.valueOf(hashMap.get("fileID")))) {
                // remind two minutes before the start
                ReminderHelper.addReminder(mContext, reminderBean, startTime.getTime() - 2 * 60 * 1000);
                // The alarm is scheduled before the database row is written. On removal below, the
                // row is deleted first and then the alarm.
                ReminderDbHelper.getInstance().insertLivingReminder(reminderBean);
                tvNewsLivingReminder.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_alert_start));
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), ReaderApplication.getInstace().getResources().getString(R.string.special_alert_start));
            } else {
                ReminderDbHelper.getInstance().deleteReminderLiving(reminderBean);
                ReminderHelper.removeReminder(mContext, reminderBean);
                tvNewsLivingReminder.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_add_alert));
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), ReaderApplication.getInstace().getResources().getString(R.string.special_cancle_alert));

            }
        }
    }

    /*单击新闻item*/
    public class NewItemOnClickListener implements View.OnClickListener {
        TextView textViewTitle;
        HashMap<String, String> data;
        int curPosition;

        public NewItemOnClickListener(TextView textViewTitle, HashMap<String, String> data, int curPosition) {
            this.textViewTitle = textViewTitle;
            this.data = data;
            this.curPosition = curPosition;
        }

        @Override
        public void onClick(View v) {
            // The tapped item and its position are stored before itemClick runs, so
            // getCurArticleHashMap and getCurArticlePosition already describe this item when
            // itemClick and whatever it starts read them.
            setCurArticleHashMap(data);
            setCurArticlePosition(curPosition);
            // This is a static flag on NewsViewPagerFragment, so it is shared by every adapter
            // instance.
            NewsViewPagerFragment.isClickNewDetail = true;
            // The title view may be null. When present it is greyed to mark the item as read.
            if (textViewTitle != null) {
                textViewTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
            }
            itemClick(textViewTitle, data);
        }
    }

    /**
     * Keeps the header view reachable so StartHeaderScroll and StopHeaderScroll can drive its
     * pager. It stays null until a header row is bound.
     */
    private static class ViewHolderTop {
        NewHeaderView newHeaderView;

    }

    static class ViewHolderQuick {
        @Bind(R.id.news_list_quick_marquee_item)
        RelativeLayout newsListQuickMarqueeItem;
        @Bind(R.id.news_list_quick_normal_item)
        LinearLayout newsListQuickNormalItem;
        @Bind(R.id.news_marquee_bg)
        ImageView imgQuickMarquee;
        @Bind(R.id.news_marquee_view)
        MarqueeView quickMarquee;
        @Bind(R.id.quick_title_tv)
        TextView tvQuickTitle;
        @Bind(R.id.v_quick_title_des)
        View vQuickTitle;
        @Bind(R.id.v_quick_top)
        View vQuickTop;
        @Bind(R.id.news_item_text_tag)
        TextView tvQuickTag1;
        @Bind(R.id.news_item_text_tag2)
        TextView tvQuickTag2;
        @Bind(R.id.news_item_text_tag3)
        TextView tvQuickTag3;
        @Bind(R.id.news_item_title)
        TextView tvQuickItem1;
        @Bind(R.id.news_item_title2)
        TextView tvQuickItem2;
        @Bind(R.id.news_item_title3)
        TextView tvQuickItem3;
        @Bind(R.id.quick_title_item1)
        LinearLayout layQuickItem1;
        @Bind(R.id.quick_title_item2)
        LinearLayout layQuickItem2;
        @Bind(R.id.quick_title_item3)
        LinearLayout layQuickItem3;
        @Bind(R.id.lay_quick_more)
        LinearLayout layQuickMore;
        @Bind(R.id.txt_more_quick)
        RelativeLayout txtMoreQuick;

        ViewHolderQuick(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderSpecial {
        @Bind(R.id.news_special_item_title)
        TextView tvSpecialTitle;
        @Bind(R.id.txt_more_special_item)
        TextView tvSpecialMore;
        @Bind(R.id.img_special_item_num)
        TextView tvSpecialNum;

        ViewHolderSpecial(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderRecSub {
        @Bind(R.id.layout_gallery)
        LinearLayout layoutGallery;

        ViewHolderRecSub(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderSingleSub {
        @Bind(R.id.itemSingleSubTitleCiv)
        ImageView itemSingleSubTitleCiv;
        @Bind(R.id.singleSubTv)
        TypefaceTextView singleSubTv;
        @Bind(R.id.singleSubMore)
        RelativeLayout singleSubMore;

        ViewHolderSingleSub(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderSingleSpecial {
        @Bind(R.id.layout_gallery)
        LinearLayout layoutGallery;

        ViewHolderSingleSpecial(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderMoreSpecial {
        @Bind(R.id.layout_gallery)
        LinearLayout layoutGallery;

        ViewHolderMoreSpecial(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderOneSubRec {
        @Bind(R.id.newsListItemOneSubscribe_RecommendLayout)
        LinearLayout newsListItemOneSubscribeRecommendLayout;
        @Bind(R.id.newsListItemOneSubscribe_RecommendArticle)
        LinearLayout newsListItemOneSubscribeRecommendArticle;
        @Bind(R.id.subCol_item_Iv)
        CircleImageView subColItemIv;
        @Bind(R.id.subCol_item_name_iv)
        TypefaceTextView subColItemNameIv;
        @Bind(R.id.subCol_item_des_iv)
        TypefaceTextView subColItemDesIv;
        @Bind(R.id.subCol_item_dy_iv)
        TypefaceTextView subColItemDyIv;
        @Bind(R.id.subCol_item_dy_rv)
        RippleView subColItemDyRv;
        @Bind(R.id.news_list_item_one_add_layout)
        LinearLayout subColItemClick;
        /*默认*/
        @Bind(R.id.include_news_list_item_include_nomal)
        RelativeLayout includeNewsListItemIncludeNomal;
        @Bind(R.id.tvNewsItemTitle)
        TypefaceTextView tvNewsItemTitle;
        @Bind(R.id.tvNewsItemAbstractShow)
        TypefaceTextView tvNewsItemAbstractShow;
        @Bind(R.id.flNewsListNomalRightImage)
        RoundAngleFrameLayout saImgNewsRaf;
        @Bind(R.id.saImgNewsImage)
        ImageView imgNewsListItemBigRivImage;
        @Bind(R.id.flNewsListNomalLeftRoundImage)
        ImageView flNewsListNomalLeftRoundImage;
        @Bind(R.id.tvNewsItemPublishTime)
        TypefaceTextView tvNewsItemPublishTime;
        /*三图文*/
        @Bind(R.id.include_news_list_item_include_jtype2)
        LinearLayout includeNewsListItemIncludeNomalThreeImages;
        @Bind(R.id.includeNewsListItem_include_bigImage)
        RatioFrameLayout includeNewsListItemIncludeBigImage;
        @Bind(R.id.saImgNewsRaf1)
        RoundAngleFrameLayout saImgNewsRaf1;
        @Bind(R.id.saImgNewsRoundImage1)
        ImageView saImgNewsRoundImage1;
        @Bind(R.id.saImgNewsRaf2)
        RoundAngleFrameLayout saImgNewsRaf2;
        @Bind(R.id.saImgNewsRoundImage2)
        ImageView saImgNewsRoundImage2;
        @Bind(R.id.saImgNewsRaf3)
        RoundAngleFrameLayout saImgNewsRaf3;
        @Bind(R.id.saImgNewsRoundImage3)
        ImageView saImgNewsRoundImage3;


        ViewHolderOneSubRec(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderRecComments {
        @Bind(R.id.rec_comments_parent_layout)
        LinearLayout rec_comments_parent_layout;
        @Bind(R.id.rec_comments_title)
        TypefaceTextView rec_comments_title;
        @Bind(R.id.rec_comments_flipper_1)
        ViewFlipper rec_comments_flipper_1;
        @Bind(R.id.linearlayout_1)
        LinearLayout linearlayout_1;
        @Bind(R.id.click_layout)
        LinearLayout click_layout;


        ViewHolderRecComments(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderAd {
        ImageView imgNewsItemImage;
        RatioFrameLayout layoutAdRatio;
        TextView tvNewsItemTitle;
        TextView tvNewsItemTitleAd;
        View vSubHomeAd;

        ViewHolderAd(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderBig {
        SeekBar bottom_progress_bar2;
        ImageView bottom_shape;
        ImageView center_play_icon;
        ImageButton controller_stop_play2;
        ImageView imgCommentCountIco;
        RoundCornerImageView imgNewsItemBigImage;
        ImageView imgNewsItemTag;
        ImageView imgNewsItemTimeIcon;
        ImageView imgReadCountIco;
        View new_style_bottom_margin;
        RoundImageView new_style_images_1;
        RoundImageView new_style_images_2;
        RoundImageView new_style_images_3;
        LinearLayout new_style_images_layout;
        TypefaceTextViewInCircle new_style_item_title;
        View new_style_top_margin;
        View newsItemBigTopView;
        LinearLayout news_bottom_layout;
        View news_item_big_top_view2;
        TypefaceTextView news_style_angle;
        View nor_top_shadow2;
        FrameLayout old_style_images_layout;
        RelativeLayout player_layout;
        RatioFrameLayout rflNewsItemBigImage;
        TypefaceTextView right_bottom_time;
        RelativeLayout small_player_layout;
        TextView tvCommentCount;
        TextView tvNewsItemAbstract;
        TextView tvNewsItemCopyright;
        TextView tvNewsItemLivingTime;
        TextView tvNewsItemPublishTime;
        TextView tvNewsItemTag;
        TextView tvNewsItemTitle;
        TextView tvNewsItemType;
        TextView tvNewsLivingReminder;
        TextView tvReadCount;
        TypefaceTextViewInCircle tv_news_item_living_time_angle;
        TypefaceTextViewInCircle tv_news_item_type_angle;
        RelativeLayout video_top_layout;
        TypefaceTextView videoplayer_title;

        ViewHolderBig(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderImageNomal {
        LinearLayout imageStation;
        TextView imagelistCount;
        ImageView imgCommentCount;
        ImageView imgReadCount;
        ImageView imgTimeIco;
        RoundImageView new_style_images_1;
        RoundImageView new_style_images_2;
        RoundImageView new_style_images_3;
        LinearLayout new_style_images_layout;
        View newsListNomalImgView;
        LinearLayout old_style_images_layout;
        ImageView saImgNewsImage1;
        ImageView saImgNewsImage2;
        ImageView saImgNewsImage3;
        TextView tvCommentCount;
        TextView tvNewsItemCopyright;
        TextView tvNewsItemPublishTime;
        TextView tvNewsItemTag;
        TextView tvNewsItemTitle;
        TextView tvReadCount;

        ViewHolderImageNomal(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderNomal {
        ImageView center_play_icon;
        ImageView center_play_icon2;
        FrameLayout flNewsListNomalLeftImage;
        FrameLayout flNewsListNomalRightImage;
        ImageView imgCommentIco;
        ImageView imgNewsItemTag;
        ImageView imgNewsItemTag1;
        View includeNewsListItemIncludeNomal;
        View includeNewsListItemIncludeNomalThreeImages;
        RoundImageView new_style_images_1;
        RoundImageView new_style_images_2;
        RoundImageView new_style_images_3;
        LinearLayout new_style_images_layout;
        LinearLayout old_style_images_layout;
        ImageView readCountIco;
        SelfadaptionImageView saImgNewsImage;
        ImageView saImgNewsImage1;
        ImageView saImgNewsImage2;
        ImageView saImgNewsImage3;
        SelfadaptionImageView saImgNewsImageRight;
        TextView tvCommentCount;
        TextView tvCommentCount1;
        TextView tvNewsItemAbstract;
        TextView tvNewsItemCopyright;
        TextView tvNewsItemCopyright1;
        TextView tvNewsItemLivingTime;
        TextView tvNewsItemPublishTime;
        TextView tvNewsItemPublishTime1;
        TextView tvNewsItemTag;
        TextView tvNewsItemTag1;
        TextView tvNewsItemTitle;
        TextView tvNewsItemTitle1;
        TextView tvNewsItemType;
        TextView tvNewsLivingReminder;
        TextView tvNewsLivingReminderRight;
        TextView tvReadCount;
        TextView tvReadCount1;
        View viewNomalLine;

        ViewHolderNomal(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
