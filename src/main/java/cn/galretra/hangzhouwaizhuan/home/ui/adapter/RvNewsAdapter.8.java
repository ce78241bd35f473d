package cn.galretra.hangzhouwaizhuan.home.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.bean.Column;
import cn.galretra.hangzhouwaizhuan.common.ActivityUtils;
import cn.galretra.hangzhouwaizhuan.common.DataAnalysisService;
import cn.galretra.hangzhouwaizhuan.common.MapUtils;
import cn.galretra.hangzhouwaizhuan.common.MessageEvent;
import cn.galretra.hangzhouwaizhuan.common.reminder.ReminderBean;
import cn.galretra.hangzhouwaizhuan.common.reminder.ReminderDbHelper;
import cn.galretra.hangzhouwaizhuan.common.reminder.ReminderHelper;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.home.ui.newsFragments.NewsViewPagerFragment;
import cn.galretra.hangzhouwaizhuan.newsdetail.model.PriseProviderManager;
import cn.galretra.hangzhouwaizhuan.subscribe.adapter.SubExpGridAdapterK;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.DateUtils;
import cn.galretra.hangzhouwaizhuan.util.DisplayUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.widget.SubHorizotalList;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;
import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;

public class RvNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SubExpGridAdapterK.onItemSelectListener {

    public int thisParentColumnId;
    private boolean isPrise;
    private String logoUrl;
    private Context mContext;
    private Column column;
    private String columnFullName;
    private ThemeData themeData;
    private SubHorizotalList subHorizotalList;// 横排订阅
    private int curArticlePosition;// 当前点击新闻的位置
    private HashMap<String, String> curArticleHashMap;// 当前点击新闻的数据
    private int dialogColor;

    // 预约详情字段
    private String livingKeyStartData;
    private String livingKeyEndData;
    private String activeStartTime;
    private String activeEndTime;
    private String voteStartTime;
    private String voteEndTime;
    private String askStartTime;
    private String askEndTime;

    public void showVideoListPriseBtn(boolean isPrise,
                                      ViewHolderNomal holderNomal) {
        // Exactly one of the two icons is visible at a time; only the liked icon is tinted, with
        // dialogColor.
        holderNomal.like_nor_icon.setVisibility(isPrise ? View.GONE
                : View.VISIBLE);
        holderNomal.like_sel_icon.setVisibility(isPrise ? View.VISIBLE
                : View.GONE);
        if (isPrise) {
            Drawable priseSelectDrawable = mContext.getResources()
                    .getDrawable(R.drawable.great_cancel_button);
            Drawable setSelectDrawable = BitmapUtil.tintDrawable(priseSelectDrawable, dialogColor);
            holderNomal.like_sel_icon.setImageDrawable(setSelectDrawable);
        }
    }

    public void priseOperator(final boolean isprise,
                              final ViewHolderNomal holderNomal, final String newsID,
                              final int priseCount, final String eventType) {
        // Only "0" and "2" are handled; any other eventType does nothing, and a null one throws
        // NullPointerException in the switch.
        switch (eventType) {
            case "0":
                // Posts the event and ignores the reply; no view is changed.
                BaseService.getInstance().simplePostRequestNoHead(getPriseUrl(),
                        getPriseMap(newsID + "", eventType),
                        new CallBackListener<String>() {

                            @Override
                            public void onSuccess(String result) {
                                if (result != null && !result.equals("")) {
                                    int countPrise = 0;
                                    try {
                                        JSONObject json = new JSONObject(result);
                                        countPrise = json.getInt("countPraise");
                                        Loger.e("访问量", "访问量加1成功");
                                    } catch (JSONException jsonexception) {

                                    }

                                }
                            }
                            @Override
                            public void onFail(String errResult) {
                            }
                            @Override
                            public void onStart() {
                            }
                        });
                break;

            case "2":
                // isprise true requests a new like; false only shows the already-liked toast and
                // sends nothing.
                if (isprise) {
                    BaseService.getInstance().simplePostRequestNoHead(getPriseUrl(),
                            getPriseMap(newsID + "", eventType),
                            new CallBackListener<String>() {

                                @Override
                                public void onSuccess(String result) {
                                    // Success and failure both store the like locally and show the
                                    // liked state, so the button flips even when the request
                                    // fails.
                                    RvNewsAdapter.this.isPrise = PriseProviderManager.getInstance().saveNews(
                                            newsID + "");
                                    showVideoListPriseBtn(isPrise, holderNomal);
                                    ToastUtils.showShort(
                                            ReaderApplication.getInstace().getApplicationContext(),
                                            mContext.getResources().getString(
                                                    R.string.prise_sucess));
                                    if (result != null && !result.equals("")) {
                                        int countPrise = 0;
                                        try {
                                            JSONObject json = new JSONObject(result);
                                            countPrise = json.getInt("countPraise");
                                            holderNomal.videoplayer_like_count.setText(countPrise + "");
                                            holderNomal.videoplayer_like_count.setVisibility(View.VISIBLE);
                                            DataAnalysisService.getInstance().ArticlelikeEvent(columnFullName, newsID + "");
                                        } catch (JSONException jsonexception) {
                                            // Falls back to the caller's count plus one when the
                                            // reply is empty or lacks countPraise. The analytics
                                            // like event is sent only when the server count was
                                            // parsed.
                                            holderNomal.videoplayer_like_count.setText(priseCount + 1 + "");
                                        }

                                    } else {
                                        holderNomal.videoplayer_like_count.setText(priseCount + 1 + "");
                                    }

                                }

                                @Override
                                public void onFail(String errResult) {
                                    RvNewsAdapter.this.isPrise = PriseProviderManager.getInstance().saveNews(
                                            newsID + "");
                                    showVideoListPriseBtn(isPrise, holderNomal);
                                    ToastUtils.showShort(
                                            ReaderApplication.getInstace().getApplicationContext(),
                                            mContext.getResources().getString(
                                                    R.string.prise_sucess));
                                    holderNomal.videoplayer_like_count.setText(priseCount + 1 + "");
                                }

                                @Override
                                public void onStart() {
                                }
                            });
                } else {
                    ToastUtils.showShort(
                            ReaderApplication.getInstace().getApplicationContext(),
                            mContext.getResources().getString(R.string.had_prise));
                }

                break;
        }
    }

    public void changeSubItem(MessageEvent.SubRecAddMessEvent event) {
        // subHorizotalList must be non-null here, or this throws NullPointerException.
        subHorizotalList.changeItemState(event);//改变横排订阅的状态
    }

    private static HashMap getPriseMap(String article_id, String eventType) {
        HashMap map = new HashMap();
        map.put("sid", ReaderApplication.getInstace().getResources()
                .getString(R.string.post_sid));
        map.put("id", article_id);
        // type is always "0"; only id and eventType differ between calls.
        map.put("type", "0");
        map.put("eventType", eventType);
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
     * Returns livingStatus "0" before the start, with showTime counting to the start. It returns
     * "1" while live, with showTime counting to the end, and "2" after the end. The map stays
     * empty when either time is blank or unparseable, or when the end is not after the start.
     * "ask" is matched case-sensitively; the other types ignore case.
     */
    private HashMap<String, String> getLivingStatus(HashMap<String, String> map, String livingType) {
        String startTimeStr = "";
        String endTimeStr = "";
        if ("living".equalsIgnoreCase(livingType)) {
            startTimeStr = map.get(livingKeyStartData);
            endTimeStr = map.get(livingKeyEndData);
        } else if ("active".equalsIgnoreCase(livingType)) {
            startTimeStr = map.get(activeStartTime);
            endTimeStr = map.get(activeEndTime);
        } else if ("vote".equalsIgnoreCase(livingType)) {
            startTimeStr = map.get(voteStartTime);
            endTimeStr = map.get(voteEndTime);
        } else if ("ask".equals(livingType)) {
            startTimeStr = map.get(askStartTime);
            endTimeStr = map.get(askEndTime);
        }
        HashMap<String, String> livingMap = new HashMap<>();
        if (!StringUtils.isBlank(startTimeStr) && !StringUtils.isBlank(endTimeStr)) {
            Loger.i("SubDetailAdapter", "SubDetailAdapter-startTimeStr:" + startTimeStr + ",endTimeStr:" + endTimeStr);
            Date currentTime = DateUtils.str2Date(DateUtils.getCurrentTime(), "yyyy-MM-dd HH:mm");
            Date startTime = DateUtils.str2Date(startTimeStr, "yyyy-MM-dd HH:mm");
            Date endTime = DateUtils.str2Date(endTimeStr, "yyyy-MM-dd HH:mm");
            if (startTime == null || endTime == null) {
                return livingMap;
            }
            if (endTime.after(startTime)) {
                if (currentTime.before(startTime)) { //预告
                    String timeStr = DateUtils.compressDataTime(null, currentTime, startTime);
                    livingMap.put("livingStatus", "0");
                    livingMap.put("showTime", timeStr);
                    Loger.i("SubDetailAdapter", "SubDetailAdapter-sortLivingListData-1-" + timeStr);
                } else if (currentTime.after(startTime) && currentTime.before(endTime)) { // 直播中
                    String timeStr = DateUtils.compressDataTime(null, currentTime, endTime);
                    livingMap.put("livingStatus", "1");
                    livingMap.put("showTime", timeStr);
                } else if (currentTime.after(endTime)) { // 已结束
                    DateUtils.compressDataTime(null, currentTime, endTime);
                    livingMap.put("livingStatus", "2");
                } else {
                    // Reached only when the current minute equals the start or end minute, because
                    // all three times are compared at "yyyy-MM-dd HH:mm" precision. The status is
                    // then an empty string rather than a missing key.
                    livingMap.put("livingStatus", "");
                }
            }
        }
        return livingMap;
    }

    /**
     * Flattens the top-level keys of a JSON object into strings; nested objects and arrays become
     * their JSON text. Malformed input yields an empty map.
     */
    private HashMap<String, String> beanToJson(String resultBean) {
        HashMap<String, String> map = new HashMap<>();
        try {
            JSONObject resultJson = new JSONObject(resultBean);
            Iterator<?> keyIterator = resultJson.keys();
            while (keyIterator.hasNext()) {
                String key = keyIterator.next().toString();
                String value = resultJson.get(key).toString();
                map.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Greys the title to mark the item as opened, then routes by articleType. The passed map is
     * changed in place, and nothing happens when articleType is missing.
     */
    private void itemClick(TextView textViewTitle, HashMap<String, String> data) {
        if (textViewTitle != null) {
            textViewTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
        }
        String articleType = MapUtils.getString(data, "articleType");
        String startTimeStr = data.get(askStartTime);
        if (articleType != null) {
            String columnFullNameTemp = "";
            // The full column name falls back to the column's full node name, then to an empty
            // string if both are blank. It is written into the item map and used for the click
            // analytics event.
            if (!StringUtils.isBlank(columnFullName)) {
                columnFullNameTemp = columnFullName;
            } else if (!StringUtils.isBlank(column.getFullNodeName())) {
                columnFullNameTemp = column.getFullNodeName();
            }
            // suburl gets OSS parameters for a 480x480 fill crop. GIFs keep their format; all
            // other images are also converted to webp.
            String subUrl = data.get("suburl");
            data.put("columnFullColumn", columnFullNameTemp);
            // gif 不转 webp
            data.put("logourl", subUrl + ((subUrl != null && (subUrl.endsWith(".gif") || subUrl.endsWith(".GIF")))
                    ? "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0"
                    : "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp"));
            // This ask branch must stay ahead of the plain "4" branch below. Type "4" opens the
            // ask page only when the ask start time is present, non-empty and not the text "null";
            // otherwise it falls through to the ad handler.
            if (articleType.equalsIgnoreCase("4") && startTimeStr != null && !"null".equalsIgnoreCase(startTimeStr) && startTimeStr.length() > 0) {
                ActivityUtils.dealAsk(mContext, data);
            } else if (articleType.equalsIgnoreCase("0")) {
                ActivityUtils.dealItemClick(mContext, data, thisParentColumnId);
            } else if (articleType.equalsIgnoreCase("2")) {
                ActivityUtils.dealVideoItemClick(mContext, data);
            } else if (articleType.equalsIgnoreCase("1")) {
                ActivityUtils.dealImageItemClick(mContext, data, thisParentColumnId);
            } else if (articleType.equalsIgnoreCase("3")) {
                ActivityUtils.dealSpecial(mContext, data);
            } else if (articleType.equalsIgnoreCase("4")) {
                ActivityUtils.dealAdItemClick(mContext, data, articleType);
            } else if (articleType.equalsIgnoreCase("6")) {
                ActivityUtils.dealLive(mContext, data);
            } else if (articleType.equals("7")) {
                ActivityUtils.dealItemClick(mContext, data, thisParentColumnId);
            } else if (articleType.equals("8")) {
                ActivityUtils.dealAdItemClick(mContext, data, articleType);
            }
            Loger.i("SubDetailAdapter", "SubDetailAdapter-news-list-item-onClick-data-" + data);
            DataAnalysisService.getInstance().ArticalListItemClickEvent(columnFullNameTemp, MapUtils.getString(data, "fileID"));
        }
    }

    private void showAndSetCopyrightView(TextView copyrightView) {
        // A gray theme takes priority over themeColor. Otherwise themeColor must be a string
        // Color.parseColor accepts, or it throws IllegalArgumentException.
        int copyrightColor = themeData.themeGray == 1
                ? mContext.getResources().getColor(R.color.one_key_grey)
                : Color.parseColor(themeData.themeColor);
        GradientDrawable background = new GradientDrawable();
        // A half-dp outline with 3dp rounded corners, both converted to pixels for the current
        // screen.
        background.setStroke(DisplayUtil.dip2px(mContext, 0.5f), copyrightColor);
        background.setCornerRadius(DisplayUtil.dip2px(mContext, 3.0f));
        copyrightView.setBackgroundDrawable(background);
        copyrightView.setTextColor(themeData.themeGray == 1
                ? mContext.getResources().getColor(R.color.one_key_grey)
                : Color.parseColor(themeData.themeColor));
        copyrightView.setVisibility(View.VISIBLE);
    }

    private static String getPriseUrl() {
        return "https://h5.newsapp.example/api/event";
    }

    /**
     * Ids follow position, so an item's id changes when items are inserted or removed above it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }

    public class SubItemOnClickListener implements View.OnClickListener {
        TextView textViewTitle;
        HashMap<String, String> data;
        int curPosition;

        public SubItemOnClickListener(TextView textViewTitle, HashMap<String, String> data, int curPosition) {
            this.textViewTitle = textViewTitle;
            this.data = data;
            this.curPosition = curPosition;
        }

        @Override
        public void onClick(View view) {
            // Position and data are stored before dispatch so getCurArticlePosition and
            // getCurArticleHashMap report this item after the click.
            setCurArticleHashMap(data);
            setCurArticlePosition(curPosition);
            NewsViewPagerFragment.isClickNewDetail = true;
            String articleType = MapUtils.getString(data, "articleType");
            if (textViewTitle != null) {
                textViewTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
            }
            String startTimeStr = data.get(askStartTime);
            if (articleType != null) {
                String columnFullNameTemp = "";
                if (!StringUtils.isBlank(columnFullName)) {
                    columnFullNameTemp = columnFullName;
                } else if (!StringUtils.isBlank(column.getFullNodeName())) {
                    columnFullNameTemp = column.getFullNodeName();
                }
                data.put("columnFullColumn", columnFullNameTemp);
                // Unlike itemClick, the logo here is the adapter's logoUrl rather than a resized
                // suburl.
                data.put("logourl", logoUrl);
                // Same ordering rule as in itemClick: the ask check has to come before the plain
                // "4" branch, or every type "4" item would go to the ad handler.
                if (articleType.equalsIgnoreCase("4") && startTimeStr != null && !"null".equalsIgnoreCase(startTimeStr) && startTimeStr.length() > 0) {
                    ActivityUtils.dealAsk(mContext, data);
                } else if (articleType.equalsIgnoreCase("0")) {
                    ActivityUtils.dealItemClick(mContext, data, thisParentColumnId);
                } else if (articleType.equalsIgnoreCase("2")) {
                    ActivityUtils.dealVideoItemClick(mContext, data);
                } else if (articleType.equalsIgnoreCase("1")) {
                    ActivityUtils.dealImageItemClick(mContext, data, thisParentColumnId);
                } else if (articleType.equalsIgnoreCase("3")) {
                    ActivityUtils.dealSpecial(mContext, data);
                } else if (articleType.equalsIgnoreCase("4")) {
                    ActivityUtils.dealAdItemClick(mContext, data, articleType);
                } else if (articleType.equalsIgnoreCase("6")) {
                    ActivityUtils.dealLive(mContext, data);
                } else if (articleType.equals("7")) {
                    ActivityUtils.dealItemClick(mContext, data, thisParentColumnId);
                } else if (articleType.equals("8")) {
                    ActivityUtils.dealAdItemClick(mContext, data, articleType);
                }
                Loger.i("SubDetailAdapter", "SubDetailAdapter-news-list-item-onClick-data-" + data);
                DataAnalysisService.getInstance().ArticalListItemClickEvent(columnFullNameTemp, MapUtils.getString(data, "fileID"));

            }
        }
    }

    public class SubLivingReminderOnClickListener implements View.OnClickListener {
        TextView tvNewsLivingReminder;
        HashMap<String, String> hashMap;
        Date startTime;

        public SubLivingReminderOnClickListener(TextView tvNewsLivingReminder, HashMap<String, String> hashMap) {
            this.tvNewsLivingReminder = tvNewsLivingReminder;
            this.hashMap = hashMap;
            // Parsed once when the listener is built, so later edits to the map's start time are
            // not seen; onClick needs this to be non-null.
            this.startTime = DateUtils.str2Date(hashMap.get(livingKeyStartData), "yyyy-MM-dd HH:mm");
        }

        /**
         * Toggles the reminder keyed by fileID. It adds the alarm and the database row when none
         * exists, otherwise it removes both. fileID and linkID must be numeric text, or
         * Integer.valueOf throws NumberFormatException.
         */
        @Override
        public void onClick(View view) {
            ReminderBean bean = new ReminderBean();
            bean.setFileId(Integer.valueOf(hashMap.get("fileID")));
            bean.setLinkID(Integer.valueOf(hashMap.get("linkID")));
            bean.setTitle(hashMap.get("title"));
            bean.setAlarm(startTime.getTime());
            if (!ReminderHelper.checkReminder(mContext, Integer.valueOf(hashMap.get("fileID")))) {
                // The alarm fires two minutes before the live start: 2 * 60 * 1000 = 120000 ms
                // earlier than startTime.
                ReminderHelper.addReminder(mContext, bean, startTime.getTime() - 2 * 60 * 1000);
                ReminderDbHelper.getInstance().insertLivingReminder(bean);
                tvNewsLivingReminder.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_alert_start));
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), ReaderApplication.getInstace().getResources().getString(R.string.special_alert_start));
            } else {
                ReminderDbHelper.getInstance().deleteReminderLiving(bean);
                ReminderHelper.removeReminder(mContext, bean);
                tvNewsLivingReminder.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_add_alert));
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), ReaderApplication.getInstace().getResources().getString(R.string.special_cancle_alert));
            }
        }
    }

    /**
     * 推荐评论View
     */
    static class ViewHolderRecComments extends RecyclerView.ViewHolder {

        LinearLayout rec_comments_parent_layout;

        @BindView(R.id.rec_comments_title)
        TypefaceTextView rec_comments_title;

        @BindView(R.id.rec_comments_flipper_1)
        ViewFlipper rec_comments_flipper_1;
        @BindView(R.id.click_layout)
        LinearLayout click_layout;
        @BindView(R.id.linearlayout_1)
        LinearLayout linearlayout_1;

        ViewHolderRecComments(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
