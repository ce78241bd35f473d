/*
 * Supplies rows for a ListView of topics, using two row layouts chosen by each item's big-picture
 * flag. getView inflates a row or reuses a recycled one. It then fills in the follow and
 * participation counts, styles the follow button by follow state and theme, and loads the cover
 * image through Glide. Tapping the follow button sends the user to login, to phone binding, or to
 * TopicFollowListener with the requested state. Tapping the row opens TopicDetailActivity with a
 * shared-image transition. The list and config come either directly or from a map under the keys
 * "topiclist" and "topicconfig".
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import cn.galretra.hangzhouwaizhuan.common.FileUtils;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewRegisterActivity2;
import cn.galretra.hangzhouwaizhuan.topicPlus.bean.TopicListBean;
import cn.galretra.hangzhouwaizhuan.topicPlus.ui.TopicDetailActivity;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.view.RatioFrameLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galvovex.newaircloudCommon.util.ColorFilterUtils;
import com.galvovex.newaircloudCommon.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/** 话题主页栏目Adapter */
public class TopicColumnListAdapter extends BaseAdapter {
    //默认普通话题模式
    private final int TYPES_NOMAL = 0;
    //大图话题模式
    private final int TYPES_BIGIMG = 1;

    /**
     * Used for inflating rows, reading resources and starting activities.
     */
    private Context context;
    /**
     * Starts as an empty list, which the map constructor keeps unless both map keys are present.
     */
    private ArrayList<TopicListBean.ListBean> listEntityList = new ArrayList<>();

    /**
     * Starts as an empty map, so with the list constructor the containsKey check in getView finds
     * nothing and configBean keeps its given value.
     */
    private HashMap<String, Object> hashMap = new HashMap<>();
    private TopicListBean.ConfigBean configBean;
    private String catalogID;
    private String columName;
    /**
     * Application context cast to ThemeData; getView reads themeGray, themeColor and
     * placeholderImg from it.
     */
    private ThemeData themeData = ((ThemeData) ReaderApplication.applicationContext);
    private Activity activity;
    /**
     * Placeholder image, recomputed on every getView call and shared by all rows.
     */
    private Drawable drawable169;
    /**
     * Cache holding the "login" string that getAccountInfo parses.
     */
    public ACache mCache;

    /**
     * Receives follow and unfollow requests; the adapter does not change the entity's follow state
     * itself.
     */
    private TopicFollowListener topicFollowListener;

    public TopicColumnListAdapter(Activity activity, Context context, TopicFollowListener listener, ArrayList<TopicListBean.ListBean> listEntityList,
                                  TopicListBean.ConfigBean configBean, String catalogId, String columName) {
        mCache = ACache.get(ReaderApplication.applicationContext);
        this.activity = activity;
        this.context = context;
        this.topicFollowListener = listener;
        this.listEntityList = listEntityList;
        this.configBean = configBean;
        this.catalogID = catalogId;
        this.columName = columName;
    }

    /**
     * The list and config are taken only when both keys exist; otherwise the list stays empty and
     * configBean stays null.
     */
    public TopicColumnListAdapter(Activity activity, Context context, TopicFollowListener listener, HashMap<String, Object> hashMap,
                                  String catalogId, String columName) {
        mCache = ACache.get(ReaderApplication.applicationContext);
        this.activity = activity;
        this.context = context;
        this.topicFollowListener = listener;
        this.hashMap = hashMap;
        if (hashMap != null && hashMap.containsKey("topiclist") && hashMap.containsKey("topicconfig")) {
            this.listEntityList = (ArrayList<TopicListBean.ListBean>) hashMap.get("topiclist");
            this.configBean = (TopicListBean.ConfigBean) hashMap.get("topicconfig");
        }
        this.catalogID = catalogId;
        this.columName = columName;
    }

    /**
     * Returns null when the cached "login" value is missing or only whitespace; otherwise it
     * parses the value on every call.
     */
    public Account getAccountInfo() {
        String str = mCache.getAsString("login");
        if (str != null && !str.trim().equals("")) {
            return Account.objectFromData(str);
        }
        return null;
    }

    @Override
    public int getCount() {
        return listEntityList.size();
    }

    @Override
    public Object getItem(int position) {
        return listEntityList.get(position);
    }

    /**
     * Two types, so ListView recycles a row only into a position that uses the same layout.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entity or isBigPic 0 gives the normal layout; any other value, for example 2,
        // gives the big-image layout.
        TopicListBean.ListBean entity = listEntityList.get(position);
        if (null != entity && entity.getIsBigPic() != 0) {
            return TYPES_BIGIMG;
        } else {
            return TYPES_NOMAL;
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final TopicListBean.ListBean entity = listEntityList.get(position);
        // Taken from hashMap on every bind when present, replacing the configBean field.
        if (hashMap.containsKey("topicconfig")) {
            configBean = (TopicListBean.ConfigBean) hashMap.get("topicconfig");
        }

        int viewType = getItemViewType(position);
        ViewHolder viewHolder = null;
        // 首先判断一下convertView是不是null 如果是 创建一个新的 反之, 利用历史缓存记录
        if (convertView == null || convertView.getTag() == null) {
            // The layout follows the type, and the holder is stored as the plain tag so that later
            // calls can reuse it.
            switch (viewType) {
                case TYPES_NOMAL: {
                    convertView = LayoutInflater.from(context).inflate(
                            R.layout.topic_nomal_list_item, parent, false);
                }
                break;
                case TYPES_BIGIMG: {
                    convertView = LayoutInflater.from(context).inflate(
                            R.layout.topic_big_list_item, parent, false);
                }
                break;
                default:
                    break;
            }

            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
            // The view type is kept under a separate key so it does not overwrite the holder tag.
            convertView.setTag(R.id.WHAT_TYPE_TAG, viewType);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Hidden on every bind, whatever state the recycled row had.
        viewHolder.topicView.setVisibility(View.GONE);

        // Counts above 9999 are capped: 12000 becomes "9999+" plus the label, while 42 becomes
        // "42" plus the label. The label is the config's attention text when non-empty, otherwise
        // the topic_follow string.
        if (entity.getInterestCount() > 9999) {
            viewHolder.topicGZtv.setText("9999+" + ((configBean != null && configBean.getAttention() != null && !configBean.getAttention().equals("")) ? configBean.getAttention() : context.getResources().getString(R.string.topic_follow)) + "");
        } else {
            viewHolder.topicGZtv.setText(entity.getInterestCount() + ((configBean != null && configBean.getAttention() != null && !configBean.getAttention().equals("")) ? configBean.getAttention() : context.getResources().getString(R.string.topic_follow)) + "");
        }
        // Same capping for the topic count, labelled with the participate text or the topic_join
        // string.
        if (entity.getTopicCount() > 9999) {
            viewHolder.topicCYtv.setText("9999+" + ((configBean != null && configBean.getParticipate() != null && !configBean.getParticipate().equals("")) ? configBean.getParticipate() : context.getResources().getString(R.string.topic_join)) + "");
        } else {
            viewHolder.topicCYtv.setText(entity.getTopicCount() + ((configBean != null && configBean.getParticipate() != null && !configBean.getParticipate().equals("")) ? configBean.getParticipate() : context.getResources().getString(R.string.topic_join)) + "");
        }
        // isFollow 0 means not yet followed. The button shows the attention label in white on the
        // topic_column_gz background, which is then recoloured below.
        if (entity.getIsFollow() == 0) {
            viewHolder.topicGZbtn.setText(((configBean != null && configBean.getAttention() != null && !configBean.getAttention().equals("")) ? configBean.getAttention() : context.getResources().getString(R.string.topic_follow)) + "");
            viewHolder.topicGZbtn.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.topicGZbtn.setBackgroundResource(R.drawable.topic_column_gz);

            if (themeData.themeGray == 1) {
                // The background was set just above, and this cast requires it to be a
                // GradientDrawable.
                GradientDrawable gd = (GradientDrawable) viewHolder.topicGZbtn.getBackground();
                gd.setStroke(1, this.context.getResources().getColor(R.color.one_key_grey));
                gd.setColor(this.context.getResources().getColor(R.color.one_key_grey));
            } else {
                GradientDrawable gd = (GradientDrawable) viewHolder.topicGZbtn.getBackground();
                // themeColor must be a string that Color.parseColor accepts, such as "#RRGGBB";
                // otherwise parseColor throws IllegalArgumentException.
                gd.setStroke(1, Color.parseColor(themeData.themeColor));
                gd.setColor(Color.parseColor(themeData.themeColor));
            }


        } else {
            // A followed topic shows the hasAttention text or the topic_followed string. Text
            // colour and background then depend on which layout the row uses.
            viewHolder.topicGZbtn.setText(((configBean != null && configBean.getHasAttention() != null && !configBean.getHasAttention().equals("")) ? configBean.getHasAttention() : context.getResources().getString(R.string.topic_followed)) + "");
            switch (viewType) {
                case TYPES_NOMAL:
                    viewHolder.topicGZbtn.setTextColor(context.getResources().getColor(R.color.text_color_666));
                    viewHolder.topicGZbtn.setBackgroundResource(R.drawable.topic_column_ygz_s);
                    break;

                case TYPES_BIGIMG:
                    viewHolder.topicGZbtn.setTextColor(context.getResources().getColor(R.color.white));
                    viewHolder.topicGZbtn.setBackgroundResource(R.drawable.topic_column_ygz);
                    break;

            }
        }
        viewHolder.topictitle.setText(entity.getTitle());
        // The downloaded bitmap_md169.png is used only when a placeholderImg is configured and the
        // file exists; every other case uses the bundled drawable.
        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg)) {
            if (new File(FileUtils.ImagePictures + "/bitmap_md169.png").exists()) {
                drawable169 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md169.png"));
            } else {
                drawable169 = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_big);
            }
        } else {
            drawable169 = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_big);
        }

        if (!StringUtils.isBlank(entity.getImgUrl())) {
            // A resize query for a 480x270 fill is appended to the URL. URLs not ending in .gif or
            // .GIF also get format,webp.
            Glide.with(context)
                    .load(entity.getImgUrl() + (entity.getImgUrl() != null && (entity.getImgUrl().endsWith(".gif") || entity.getImgUrl().endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_480,h_270,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_480,h_270,limit_0/auto-orient,0/format,webp"))
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(drawable169)
                    .into(viewHolder.topicUrl);

            // In grey-theme mode the image view is given a grey filter after the load request is
            // made.
            if (themeData.themeGray == 1) {
                ColorFilterUtils.setImageView2Gray(viewHolder.topicUrl);
            }
        } else {
            // With no image URL the placeholder is shown directly and Glide is skipped.
            viewHolder.topicUrl.setImageDrawable(drawable169);
        }

        // A new listener is attached on every bind, so a recycled row acts on the entity currently
        // bound to it.
        viewHolder.topicGZbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ReaderApplication.getInstace().isLogins) {
                    // A logged-in user is sent to phone binding only when the account exists, its
                    // uType is above 0, its mobile is blank and the isMustBingPhone resource
                    // equals "1".
                    if (getAccountInfo() != null && getAccountInfo().getuType() > 0 &&
                            StringUtils.isBlank(getAccountInfo().getMobile()) && context.getResources().getString(R.string.isMustBingPhone).equals("1")) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isBingPhone", true);
                        bundle.putBoolean("isChangePhone", false);
                        intent.putExtras(bundle);
                        intent.setClass(context, NewRegisterActivity2.class);
                        context.startActivity(intent);
                        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), context.getResources().getString(R.string.please_bing_phone_msg));
                    } else {
                        // The listener gets the requested state: isFollow 0 sends topicfollow(id,
                        // 1), and any other value sends topicfollow(id, 0).
                        if (entity.getIsFollow() == 0) {
                            topicFollowListener.topicfollow(entity.getTopicID(), 1);
                        } else {
                            topicFollowListener.topicfollow(entity.getTopicID(), 0);
                        }
                    }
                } else {
                    //提示登录
                    Intent intent_login = new Intent(context, NewLoginActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isTopicLogin", true);
                    intent_login.putExtras(bundle);
                    context.startActivity(intent_login);
                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), context.getResources().getString(R.string.please_login));
                }

            }
        });

        // These extras are built fresh for each bind and become the extras of the
        // TopicDetailActivity intent.
        Bundle tempBundle = new Bundle();
        tempBundle.putString("news_title", entity.getTitle());
        tempBundle.putInt("news_id", entity.getTopicID());
        tempBundle.putString("columnFullName", columName);

        tempBundle.putString("imageTopPathUrl", entity.getImgUrl());

        // The handler is recreated per bind, holding this row's image view and extras.
        convertView.setOnClickListener(new OnItemClick(viewHolder.topicUrl, tempBundle));

        return convertView;
    }

    /**
     * Opens the topic detail screen, passing the row's image view as the shared element under the
     * transitions_name1 resource name.
     */
    public class OnItemClick implements View.OnClickListener {
        ImageView imageView;
        Bundle bundle;

        public OnItemClick(ImageView imageView, Bundle bundle) {
            this.imageView = imageView;
            this.bundle = bundle;
        }

        @Override
        public void onClick(View v) {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, Pair.create(imageView, context.getResources().getString(R.string.transitions_name1)));
            Intent intent = new Intent(context, TopicDetailActivity.class);
            intent.putExtras(bundle);
            // Below JELLY_BEAN the activity starts without the transition options bundle.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                context.startActivity(intent);
            } else {
                context.startActivity(intent, options.toBundle());
            }
        }
    }

    /**
     * Every field is filled by ButterKnife.bind through the generated binder, which requires each
     * id to be present in whichever layout was inflated.
     */
    static class ViewHolder {
        TextView topicGZtv;
        TextView topicCYtv;
        TextView topicGZbtn;
        TextView topictitle;
        ImageView topicUrl;
        RatioFrameLayout topicFramLayout;
        View topicView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * isFollow is the state the user asked for: 1 to follow and 0 to unfollow.
     */
    public interface TopicFollowListener {
        void topicfollow(int topicID, int isFollow);
    }
}
