package cn.galretra.hangzhouwaizhuan.subscribe.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.bean.Column;
import cn.galretra.hangzhouwaizhuan.common.ActivityUtils;
import cn.galretra.hangzhouwaizhuan.common.DataAnalysisService;
import cn.galretra.hangzhouwaizhuan.common.MapUtils;
import cn.galretra.hangzhouwaizhuan.common.reminder.ReminderBean;
import cn.galretra.hangzhouwaizhuan.common.reminder.ReminderDbHelper;
import cn.galretra.hangzhouwaizhuan.common.reminder.ReminderHelper;
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil;
import cn.galretra.hangzhouwaizhuan.home.ui.newsFragments.NewsViewPagerFragment;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewRegisterActivity2;
import cn.galretra.hangzhouwaizhuan.subscribe.ui.NewSubDetailActivityK;
import cn.galretra.hangzhouwaizhuan.subscribe.ui.SubDetailActivityK;
import cn.galretra.hangzhouwaizhuan.util.DateUtils;
import cn.galretra.hangzhouwaizhuan.util.DisplayUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;
import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc   : 订阅栏目适配器
 */

public class SubAdapter extends BaseAdapter implements SubExpGridAdapterK.onItemSelectListener {
    private Context mContext;
    private Activity activity;
    private ThemeData themeData;
    private String columnFullName;
    private String livingKeyStartData;        // 开始时间字段
    private String livingKeyEndData;        // 结束时间字段
    /**
     * This value is passed to the article and image click handlers.
     */
    public int thisParentColumnId;
    private int curArticlePosition;
    private HashMap<String, String> curArticleHashMap;


    /**
     * These six fields hold the key names under which each item map stores its time strings, not
     * the times themselves. isShowPureImageLayout, itemClick and getLivingStatus use them only as
     * keys for hashMap.get.
     */
    private String activeStartTime;
    private String activeEndTime;
    private String voteStartTime;
    private String voteEndTime;
    private String askStartTime;
    private String askEndTime;

    private ArrayList<HashMap<String, String>> mRecColStrData;
    private ViewHolderRec viewHolderRec;

    private String selectId;//选择的订阅栏目集合id
    private boolean recomState;
    private Column column;
    private SubExpGridAdapterK mSubColAda;  // 推荐订阅适配器

    /**
     * Json转成HashMap
     *
     * @param jsonStr
     * @return
     */
    private HashMap<String, String> beanToJson(String jsonStr) {
        // Every value is stored as its toString form, so nested objects become JSON text and a
        // JSON null becomes "null". Invalid JSON is caught and yields an empty map, never null.
        HashMap<String, String> json = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            Iterator<String> it = jsonObject.keys();
            String key;
            while (it.hasNext()) {
                key = it.next().toString();
                json.put(key, jsonObject.get(key).toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }


    /**
     * 是否显示纯图布局（活动、投票或大图直播）
     *
     * @param hashMap
     * @return
     */
    private boolean isShowPureImageLayout(HashMap<String, String> hashMap) {
        // An empty map never uses the pure-image layout. For activities and votes, only the start
        // key's presence is checked; the end value only has to be non-blank.
        if (hashMap.size() <= 0) return false;

        if (hashMap.containsKey(activeStartTime) && !StringUtils.isBlank(hashMap.get(activeStartTime))
                && !StringUtils.isBlank(hashMap.get(activeEndTime))) {
            return true;
        } else if (hashMap.containsKey(voteStartTime) && !StringUtils.isBlank(hashMap.get(voteStartTime))
                && !StringUtils.isBlank(hashMap.get(voteEndTime))) {
            return true;
        } else if (hashMap.containsKey("articleType") && hashMap.get("articleType").equalsIgnoreCase("6") && !hashMap.get("bigPic").equalsIgnoreCase("0")) {
            return true;
        }
        return false;
    }


    /**
     * 点击列表模块的分发器
     *
     * @param textView 点击模块的TextView
     * @param data     该条数据的hashMap
     */
    private void itemClick(TextView textView, HashMap<String, String> data) {
        Loger.e("test55", "itemClick");
        // Recolouring the title dark gray marks the item as opened.
        if (null != textView)
            textView.setTextColor(mContext.getResources().getColor(R.color.dark_gray));

        String articleType = MapUtils.getString(data, "articleType");
        String ask = data.get(askStartTime);

        if (articleType != null) {
            // The name used for the statistics event prefers columnFullName, then the column's
            // full node name, and otherwise stays empty.
            String columnFullColumn = "";
            if (!StringUtils.isBlank(this.columnFullName)) {
                columnFullColumn = this.columnFullName;
            } else if (!StringUtils.isBlank(column.getFullNodeName())) {
                columnFullColumn = column.getFullNodeName();
            }
            String logoPics = data.get("suburl");
            //string后缀判断是否gif图，若true取缩放，若false取webp
            String SuffixGif = ".gif";
            String suffixGif = ".GIF";

            if (logoPics == null) {
                logoPics = logoPics + "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp";
            } else {
                // The OSS suffix resizes to fill 480x480 and applies auto-orient. Only the non-gif
                // branch adds format,webp. The suffix test is case-sensitive, so only ".gif" and
                // ".GIF" are recognised.
                if (logoPics.endsWith(SuffixGif) || logoPics.endsWith(suffixGif)) {
                    logoPics = logoPics + "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0";//这里特殊处理gif不能webp处理
                } else {
                    logoPics = logoPics + "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp";
                }
            }
            // These two entries are written into the caller's map before dispatch, so every
            // handler receives them. The same map stays changed after the click.
            data.put("columnFullColumn", columnFullColumn);
            data.put("logourl", logoPics);

            // The ask route needs the askStartTime value to be non-null, non-empty and not the
            // literal "null". beanToJson stores a JSON null as the string "null". Type "4" items
            // that fail this test fall through to dealAdItemClick below.
            if (articleType.equalsIgnoreCase("4") && (null != ask) && !"null".equalsIgnoreCase(ask) && ask.length() > 0) {
                ActivityUtils.dealAsk(mContext, data);
            } else {
                if (articleType.equalsIgnoreCase("0")) {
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
            }
            //发送统计事件
            Loger.i("SubAdapter", "SubAdapter" + "-news-list-item-onClick-data-" + data);
            // The statistics event is sent only when articleType is present, and it is sent after
            // the handler has been dispatched.
            DataAnalysisService.getInstance().ArticalListItemClickEvent(columnFullColumn, MapUtils.getString(data, "fileID"));
        }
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

    public class SubItemOnClickListener implements View.OnClickListener {

        TextView textViewTitle;
        HashMap<String, String> data;
        int curPosition;

        public SubItemOnClickListener(TextView textView, HashMap<String, String> data, int curPosition) {
            this.textViewTitle = textView;
            this.data = data;
            this.curPosition = curPosition;
        }

        @Override
        public void onClick(View v) {
            // The clicked map and position are recorded before dispatch, so the adapter's getters
            // report this item while the detail screen is open.
            setCurArticleHashMap(data);
            setCurArticlePosition(curPosition);

            NewsViewPagerFragment.isClickNewDetail = true;
            itemClick(textViewTitle, data);
        }
    }

    /**
     * 点击文章头时跳转操作
     */
    public class SubItemTitleOnClickListener implements View.OnClickListener {
        HashMap<String, String> data;
        Bundle bundle;
        int curPosition;
        ImageView imageView;

        public SubItemTitleOnClickListener(ImageView imageView, HashMap<String, String> data, int curPosition, Bundle bundle) {
            this.data = data;
            this.bundle = bundle;
            this.imageView = imageView;
            this.curPosition = curPosition;
        }

        @Override
        public void onClick(View v) {
            setCurArticleHashMap(data);
            setCurArticlePosition(curPosition);

            String columnIds = MapUtils.getString(data, "columnID");
            // The shared-element transition is keyed on the columnID, and the options are built
            // even when a fast double click is ignored.
            ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                    Pair.create(imageView, MapUtils.getString(data, "columnID")));

            if (!ViewUtil.isFastDoubleClick()) {
                int subscribe_style = mContext.getResources().getInteger(R.integer.Subscribe_style);
                Intent intent = new Intent();
                // The Subscribe_style resource chooses the detail screen. A value of 0 opens
                // SubDetailActivityK, and any other value opens NewSubDetailActivityK.
                if (subscribe_style == 0) {
                    Loger.d("zzz", "SubDetailActivityK得到订阅的样式值：" + subscribe_style);
                    intent.setClass(mContext, SubDetailActivityK.class);
                } else {
                    Loger.d("zzz", "NewSubDetailActivityK得到订阅的样式值：" + subscribe_style);
                    intent.setClass(mContext, NewSubDetailActivityK.class);
                }

                intent.putExtra("cid", columnIds);

                intent.putExtras(bundle);
                // ActivityOptions bundles are honoured only from API 16. Earlier versions start
                // the screen without the transition.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mContext.startActivity(intent, activityOptionsCompat.toBundle());
                } else {
                    mContext.startActivity(intent);
                }
            }

        }
    }

    static class ViewHolderRecComments {
        TypefaceTextView rec_comments_title;
        ViewFlipper rec_comments_flipper_1;
        LinearLayout rec_comments_parent_layout;
        LinearLayout click_layout;
        LinearLayout linearlayout_1;

        ViewHolderRecComments(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 检查直播中所处的状态
     *
     * @param hashMap
     * @param type    //living 直播
     *                //active 活动
     *                //vote   投票
     *                //ask    问吧
     * @return livingStatus 0：正在预热，还没开始
     * 1: 直播中
     * 2：直播结束
     */
    private HashMap<String, String> getLivingStatus(HashMap<String, String> hashMap, String type) {
        HashMap<String, String> livingHashMap = new HashMap<>();
        String startTimeStr = "";
        String endTimeStr = "";
        if ("living".equalsIgnoreCase(type)) {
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

        // A blank start or end value gives an empty map, so callers must cope with livingStatus
        // and showTime both being absent.
        if (StringUtils.isBlank(startTimeStr) || StringUtils.isBlank(endTimeStr)) {
            return livingHashMap;
        }

        Loger.i("SubAdapter", "SubAdapter" + "-startTimeStr:" + startTimeStr + ",endTimeStr:" + endTimeStr);

        Date curDate = DateUtils.str2Date(DateUtils.getCurrentTime(), "yyyy-MM-dd HH:mm");
        Date startTime = DateUtils.str2Date(startTimeStr, "yyyy-MM-dd HH:mm");
        Date endTime = DateUtils.str2Date(endTimeStr, "yyyy-MM-dd HH:mm");

        if (startTime != null && endTime != null) {
            // A status is set only when both times parse and the end is later than the start.
            // Otherwise the map comes back empty and has no "livingStatus" key.
            if (endTime.after(startTime)) {
                if (curDate.before(startTime)) {
                    String showTime = DateUtils.compressDataTime(null, curDate, startTime);
                    livingHashMap.put("livingStatus", "0");
                    livingHashMap.put("showTime", showTime);
                    Loger.i("SubAdapter", "SubAdapter" + "-sortLivingListData-1-" + showTime);
                } else {
                    //直播中
                    if (curDate.after(startTime) && curDate.before(endTime)) {
                        String showTime = DateUtils.compressDataTime(null, curDate, endTime);
                        livingHashMap.put("livingStatus", "1");
                        livingHashMap.put("showTime", showTime);
                        //直播结束
                    } else if (curDate.after(endTime)) {
                        String showTime = DateUtils.compressDataTime(null, curDate, endTime);
                        livingHashMap.put("livingStatus", "2");

                    } else {
                        livingHashMap.put("livingStatus", "");
                    }
                }
            }
        }
        return livingHashMap;
    }

    public class SubLivingReminderOnClickListener implements View.OnClickListener {
        TextView tvNewsLivingReminder;
        Date startTime;
        HashMap<String, String> hashMap;

        public SubLivingReminderOnClickListener(TextView textView, HashMap<String, String> hashMap) {
            this.tvNewsLivingReminder = textView;
            this.hashMap = hashMap;
            // The start time is parsed once, when the listener is created. Later changes to the
            // map do not reach the alarm.
            this.startTime = DateUtils.str2Date(hashMap.get(livingKeyStartData), "yyyy-MM-dd HH:mm");
        }

        @Override
        public void onClick(View v) {
            ReminderBean reminderBean = new ReminderBean();
            // fileID and linkID must be numeric strings, or Integer.valueOf throws. The same bean
            // is built before the check, so both the add path and the remove path work from the
            // same data.
            reminderBean.setFileId(Integer.valueOf(hashMap.get("fileID")));
            reminderBean.setLinkID(Integer.valueOf(hashMap.get("linkID")));
            reminderBean.setTitle(hashMap.get("title"));
            reminderBean.setAlarm(startTime.getTime());

            if (!ReminderHelper.checkReminder(mContext, Integer.valueOf(hashMap.get("fileID")))) {
                // The alarm fires two minutes before the start time: 2 * 60 * 1000 = 120000 ms
                // earlier. The bean itself keeps the exact start time.
                ReminderHelper.addReminder(mContext, reminderBean, startTime.getTime() - 2 * 60 * 1000);
                ReminderDbHelper.getInstance().insertLivingReminder(reminderBean);
                tvNewsLivingReminder.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_alert_start));
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),
                        ReaderApplication.getInstace().getResources().getString(R.string.special_alert_start));
            } else {
                ReminderDbHelper.getInstance().deleteReminderLiving(reminderBean);
                ReminderHelper.removeReminder(mContext, reminderBean);
                tvNewsLivingReminder.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_add_alert));
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),
                        ReaderApplication.getInstace().getResources().getString(R.string.special_cancle_alert));
            }
        }
    }


    @Override
    public void onSelectClick(int position) {
        // Selecting a recommended column requires a login. A logged-in account with uType above 0
        // and no mobile number is sent to phone binding instead, but only when isMustBingPhone is
        // "1".
        if (themeData.isLogins) {
            if (null != themeData.getAccountInfo() && themeData.getAccountInfo().getuType() > 0
                    && StringUtils.isBlank(themeData.getAccountInfo().getMobile()) && mContext.getResources().getString(R.string.isMustBingPhone).equals("1")) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isBingPhone", true);
                bundle.putBoolean("isChangePhone", false);
                intent.putExtras(bundle);
                intent.setClass(mContext, NewRegisterActivity2.class);
                mContext.startActivity(intent);
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources().getString(R.string.please_bing_phone_msg));
            } else {
                //推荐订阅栏目
                if (mRecColStrData.get(position).get("state").equals("true")) {
                    mRecColStrData.get(position).put("state", "false");
                    selectId = "";
                } else {
                    mRecColStrData.get(position).put("state", "true");
                }

                for (int i = 0; i < mRecColStrData.size(); i++) {
                    if (mRecColStrData.get(position).get("state").equals("true")) {
                        selectId = selectId + "," + mRecColStrData.get(position).get("id");
                    }
                }

                if (selectId != null && !selectId.equals("")) {
                    // The leading separator is stripped, so ",12" becomes "12".
                    if (selectId.substring(0, 1).equals(",")) {
                        selectId = selectId.substring(1, selectId.length());
                    }
                    // recomState and the button text follow selectId. A non-empty selection shows
                    // the finish text, and an empty one shows the explore-more text.
                    viewHolderRec.subRecommendTv.setText(mContext.getResources().getString(R.string.sub_explore_finish));
                    recomState = true;
                } else {
                    recomState = false;
                    viewHolderRec.subRecommendTv.setText(mContext.getResources().getString(R.string.sub_explore_more));
                }
                mSubColAda.notifyDataSetChanged();
            }
        } else {
            mContext.startActivity(new Intent(mContext, NewLoginActivity.class));
            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources().getString(R.string.please_login));
        }
    }

    /**
     * 显示版权地址
     *
     * @param view
     */
    private void showAndSetCopyrightView(TextView view) {
        if (mContext == null) return;
        GradientDrawable myGrad = new GradientDrawable();
        //设置边框
        myGrad.setStroke(DisplayUtil.dip2px(mContext, 0.5f), themeData.themeGray == 1 ? mContext.getResources().getColor(R.color.one_key_grey) : Color.parseColor(themeData.themeColor));
        //设置四个角的弧度
        myGrad.setCornerRadius(DisplayUtil.dip2px(mContext, 3));
        view.setBackgroundDrawable(myGrad);
        view.setTextColor(themeData.themeGray == 1 ? mContext.getResources().getColor(R.color.one_key_grey) : Color.parseColor(themeData.themeColor));
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not stay attached to an item when the data changes.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 27;
    }
}
