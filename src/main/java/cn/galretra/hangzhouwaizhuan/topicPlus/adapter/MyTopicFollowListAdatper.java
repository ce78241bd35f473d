/*
 * ListView adapter for a list of followed topics, built from a map that carries the topic list and
 * a label configuration. Each row is inflated from one of two layouts, chosen by whether the topic
 * is marked as big-picture, and its holder is cached in the view tag. getView fills in the follow
 * and participation counts, the follow button text and style, the title and the cover image, and
 * attaches a click handler that opens TopicDetailActivity with a shared-element transition on the
 * cover. Labels come from the config bean when it has a non-empty value and fall back to string
 * resources otherwise.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import cn.galretra.hangzhouwaizhuan.topicPlus.bean.TopicListBean;
import cn.galretra.hangzhouwaizhuan.topicPlus.ui.TopicDetailActivity;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.widget.RippleView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galvovex.newaircloudCommon.util.ColorFilterUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class MyTopicFollowListAdatper extends BaseAdapter {
    //必填，定义类型常量，跟布局对应
    private final int TYPES_NOMAL = 0;
    /**
     * These two values must stay 0 and 1, below getViewTypeCount(), because ListView uses them to
     * index its recycled views.
     */
    private final int TYPES_BIGIMG = 1;

    private Context context;
    private Activity activity;
    private Drawable drawable169;
    /**
     * Starts empty so getCount returns 0 when the map lacks either key.
     */
    private ArrayList<TopicListBean.ListBean> listEntityList = new ArrayList<>();

    private HashMap<String, Object> hashMap = new HashMap<>();
    private TopicListBean.ConfigBean configBean;
    private String columName;

    public ACache mCache;
    private ThemeData themeData;

    public MyTopicFollowListAdatper(Activity activity, Context context, HashMap<String, Object> hashMap, String columName) {
        mCache = ACache.get(ReaderApplication.applicationContext);
        themeData = (ThemeData) ReaderApplication.applicationContext;

        this.activity = activity;
        this.context = context;
        this.hashMap = hashMap;
        // The list and config are taken only when both keys are present; with one key missing,
        // both are left at their defaults.
        if (hashMap != null && hashMap.containsKey("topiclist") && hashMap.containsKey("topicconfig")) {
            listEntityList = (ArrayList<TopicListBean.ListBean>) hashMap.get("topiclist");
            configBean = (TopicListBean.ConfigBean) hashMap.get("topicconfig");
        }
        this.columName = columName;
    }

    @Override
    public int getCount() {
        return listEntityList.size();
    }

    @Override
    public Object getItem(int position) {
        return listEntityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    //非必填，返回总共有多少个类型
    public int getViewTypeCount() {
        // Two layouts, so two pools of recycled rows.
        return 2;
    }

    //选填，不填的话默认返回0
    public int getItemViewType(int position) {
        TopicListBean.ListBean listBean = listEntityList.get(position);
        // Any non-zero isBigPic selects the big layout; a null entry falls back to the normal
        // layout.
        if (listBean != null && listBean.getIsBigPic() != 0) {
            return TYPES_BIGIMG;
        } else {
            return TYPES_NOMAL;
        }
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        final TopicListBean.ListBean bean = listEntityList.get(position);
        // The config is read again from the map on every getView, so changes the map receives
        // after construction show up on the next redraw.
        configBean = (TopicListBean.ConfigBean) hashMap.get("topicconfig");

        //获取当前条目的类型
        int type = getItemViewType(position);
        // ListView passes back only rows of the same view type, so a row that has a tag can reuse
        // its holder; the type is also saved under WHAT_TYPE_TAG.
        if ((convertView == null) || (convertView.getTag() == null)) {
            switch (type) {
                case TYPES_NOMAL:
                    convertView = LayoutInflater.from(context).inflate(R.layout.topic_nomal_list_item, parent, false);
                    break;
                case TYPES_BIGIMG:
                    convertView = LayoutInflater.from(context).inflate(R.layout.topic_big_list_item, parent, false);
                    break;
            }
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
            convertView.setTag(R.id.WHAT_TYPE_TAG, type);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        //设置分割线状态
        if (position == listEntityList.size() - 1) {
            // Only the last row shows the divider view; every other row hides it.
            viewHolder.topicView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.topicView.setVisibility(View.GONE);
        }

        //设置话题关注量
        if (bean.getInterestCount() > 9999) {
            // Counts above 9999 are capped. For example, 12000 followers gives "9999+" followed by
            // the label, while 5000 gives "5000" followed by the label.
            viewHolder.topicGZtv.setText("9999+" + ((configBean != null && configBean.getAttention()!=null
                    && !configBean.getAttention().equals("") ) ? configBean.getAttention()
                    : context.getResources().getString(R.string.topic_follow)) + "");
        } else {
            viewHolder.topicGZtv.setText(bean.getInterestCount() + ((configBean != null && configBean.getAttention()!=null
                    && !configBean.getAttention().equals("") ) ? configBean.getAttention()
                    : context.getResources().getString(R.string.topic_follow)) + "");
        }

        //设置话题参与量
        if (bean.getTopicCount() > 9999) {
            viewHolder.topicCYtv.setText("9999+" + ((configBean != null && configBean.getParticipate()!=null
                    && !configBean.getParticipate().equals("") ) ? configBean.getParticipate()
                    : context.getResources().getString(R.string.topic_join)) + "");
        } else {
            viewHolder.topicCYtv.setText(bean.getTopicCount() + ((configBean != null && configBean.getParticipate()!=null
                    && !configBean.getParticipate().equals("") ) ? configBean.getParticipate()
                    : context.getResources().getString(R.string.topic_join)) + "");
        }

        // An isFollow of 0 means not followed; any other value means followed, and the text
        // becomes "已" plus the configured label, or the followed string resource.
        if (bean.getIsFollow() == 0) {
            //未关注
            viewHolder.topicGZbtn.setText("" + ((configBean != null && configBean.getAttention()!=null
                    && !configBean.getAttention().equals("") ) ? configBean.getAttention()
                    : context.getResources().getString(R.string.topic_follow)));
            viewHolder.topicGZbtn.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.topicGZbtn.setBackgroundResource(R.drawable.topic_column_gz);

        } else {
            //已关注
            viewHolder.topicGZbtn.setText("" + ((configBean != null && configBean.getAttention()!=null
                    && !configBean.getAttention().equals("") ) ? ("已" + configBean.getAttention())
                    : context.getResources().getString(R.string.topic_followed)));

            // The followed style depends on the layout: grey text on the normal row and white text
            // on the big-picture row.
            switch (type) {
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
        viewHolder.topictitle.setText(bean.getTitle());

        // The placeholder is chosen again on every getView with the same rule as the other
        // adapter, but using the 16:9 file name and the list default drawable.
        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg) && new File(FileUtils.ImagePictures + "/bitmap_md169.png").exists()) {
            drawable169 = new BitmapDrawable(BitmapUtil.getBitmapFromFile(FileUtils.ImagePictures + "/bitmap_md169.png"));
        } else {
            drawable169 = context.getResources().getDrawable(R.drawable.list_image_default);
        }

        if (!StringUtils.isBlank(bean.getImgUrl())) {
            // The query requests a 480 x 270 fill resize to match the 16:9 placeholder; non-GIF
            // URLs also ask for webp.
            Glide.with(context)
                    .load(bean.getImgUrl() + (bean.getImgUrl() != null && (bean.getImgUrl().endsWith(".gif") || bean.getImgUrl().endsWith(".GIF")) ?
                            "?x-oss-process=image/resize,m_fill,w_480,h_270,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_480,h_270,limit_0/auto-orient,0/format,webp"))
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(drawable169)
                    .into(viewHolder.topicUrl);

            //灰色模式
            if (themeData.themeGray == 1) {
                ColorFilterUtils.setImageView2Gray(viewHolder.topicUrl);
            }
        } else {
            // With a blank URL the placeholder is shown directly, and no grey filter is applied in
            // this branch.
            viewHolder.topicUrl.setImageDrawable(drawable169);
        }

        // The button is styled above but then always hidden in this list.
        viewHolder.topicGZbtn.setVisibility(View.GONE);

        // These extras carry the topic title, id, column name and cover URL to the detail screen.
        Bundle bundle = new Bundle();
        bundle.putString("news_title", bean.getTitle());
        bundle.putInt("news_id", bean.getTopicID());
        bundle.putString("columnFullName", columName);
        bundle.putString("imageTopPathUrl", bean.getImgUrl());

        // A new listener is built on each bind, so a recycled row always opens the topic it
        // currently shows.
        convertView.setOnClickListener(new OnItemClick(viewHolder.topicUrl, bundle));

        return convertView;
    }

    /**
     * Holds the cover image view used as the shared transition element and the extras prepared for
     * its row.
     */
    public class OnItemClick implements View.OnClickListener {
        ImageView imageView;
        Bundle bundle;

        public OnItemClick(ImageView imgview, Bundle bundle) {
            this.imageView = imgview;
            this.bundle = bundle;
        }

        @Override
        public void onClick(View view) {
            // The cover is paired with the transition name from resources, and the detail screen
            // must use the same name for the animation to match.
            ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                    Pair.create(imageView, context.getResources().getString(R.string.transitions_name1)));
            Intent intent = new Intent(context, TopicDetailActivity.class);
            intent.putExtras(bundle);
            // Starting with an options bundle needs API 16 or later; older versions start the
            // activity without the transition.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                context.startActivity(intent, optionsCompat.toBundle());
            } else {
                context.startActivity(intent);
            }
        }

    }

    /**
     * A single holder type serves both layouts, which works only because both contain every bound
     * id.
     */
    static class ViewHolder {
        TextView topicGZtv;

        TextView topicCYtv;

        TextView topicGZbtn;

        RippleView topicGZrv;

        TextView topictitle;

        ImageView topicUrl;

        View topicView;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
