/*
 * Renders ask-bar list entries into ListView rows and sends row and follow-button taps on to other
 * screens or to a listener. getView inflates a row or reuses one through the ViewHolder kept in
 * its tag, then fills the texts. It loads the avatar and cover with Glide using a resize query
 * suffix, and it picks a status badge by comparing the current time with the entry's begin and end
 * times. The application-wide ThemeData supplies the gray-mode flag and theme colour for every
 * row. A follow tap checks login state and phone binding before calling AskBarFollowListener. A
 * row tap opens the detail screen with a shared-element transition for type 0, and for other types
 * it goes through ActivityUtils.dealAsk.
 */
package cn.galretra.hangzhouwaizhuan.askbarPlus.adapter;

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
import cn.galretra.hangzhouwaizhuan.askbarPlus.ui.AskBarPlusDetailActivity;
import cn.galretra.hangzhouwaizhuan.common.ActivityUtils;
import cn.galretra.hangzhouwaizhuan.common.FileUtils;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.home.model.AskBarListResponse;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewRegisterActivity2;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.util.DateUtils;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.view.CircleImageView;
import cn.galretra.hangzhouwaizhuan.widget.RippleView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galvovex.newaircloudCommon.util.ColorFilterUtils;
import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class AskBarPlusAdapter extends BaseAdapter {
    /**
     * The empty list is replaced by the caller's list in the constructor and by setDataList. The
     * adapter keeps that reference, not a copy, and getCount calls size() on it, so it must not be
     * null.
     */
    private ArrayList<AskBarListResponse.ListEntity> listEntityList = new ArrayList<>();
    private Activity activity;
    private Context context;
    private AskBarFollowListener askBarFollowListener;
    private String columName;
    /**
     * Recomputed at the end of every getView from the theme. All rows share this one field, but
     * each bind sets it before use.
     */
    private int dialogColor;//按钮颜色
    /**
     * Also recomputed for every row before the cover image is loaded, so each row uses the
     * placeholder that was chosen at that moment.
     */
    private Drawable placeholderDrawable;
    /**
     * Holds the logged-in account as a string under the key "login", which getAccountInfo reads.
     */
    public ACache mCache =ACache.get(ReaderApplication.applicationContext);
    /**
     * Its themeGray and themeColor fields drive the gray filters and button colours in getView.
     */
    private ThemeData themeData;

    /**
     * activity is only used to build the scene-transition options. context is used for inflating,
     * for resources and for starting activities.
     */
    public AskBarPlusAdapter(Activity activity, Context context, AskBarFollowListener listener, ArrayList<AskBarListResponse.ListEntity> listEntityList, String columName) {
        // The application context is cast to ThemeData, so the application object must be a
        // ThemeData or this constructor throws ClassCastException.
        themeData = (ThemeData) ReaderApplication.applicationContext;
        this.activity = activity;
        this.context = context;
        this.askBarFollowListener = listener;
        this.listEntityList = listEntityList;
        this.columName = columName;
    }

    /**
     * Parses the cached "login" string through Account.objectFromData. A null, empty or
     * whitespace-only value gives null. The cache is read again on every call.
     */
    public Account getAccountInfo(){
        String accStr = mCache.getAsString("login");
        if(accStr != null && !accStr.trim().equals("")){
            return Account.objectFromData(accStr);
        }else {
            return null;
        }
    }


    /**
     * notifyDataSetInvalidated is used here rather than notifyDataSetChanged, so the list is told
     * that the old data is no longer valid at all.
     */
    public void setDataList(ArrayList<AskBarListResponse.ListEntity> list) {
        this.listEntityList = list;
        notifyDataSetInvalidated();
    }

    @Override
    public int getCount() {
        return listEntityList.size();
    }

    @Override
    public Object getItem(int i) {
        return listEntityList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids do not follow an entry when the list is replaced or
        // reordered.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A new row gets a ViewHolder stored as its tag. A recycled row reuses that holder, so
        // every view state below must be set on each bind.
        final ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.askbar_column_list_item, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Final so the two click listeners created below capture this row's entry and holder.
        final AskBarListResponse.ListEntity listEntity = listEntityList.get(position);
        viewHolder.tvAskbarAuthorName.setText(listEntity.getAuthorName());//用户名字
        viewHolder.tvAskbarJob.setText(listEntity.getAuthorTitle());//用户职业
        viewHolder.tvAskbarTitle.setText(listEntity.getTitle());
        // A blank tag hides the tag view, so the space it would take collapses.
        if (!StringUtils.isBlank(listEntity.getTag())) {
            viewHolder.tvAskbarTag.setVisibility(View.VISIBLE);
            viewHolder.tvAskbarTag.setText(listEntity.getTag());
        } else {
            viewHolder.tvAskbarTag.setVisibility(View.GONE);
        }
        //关注数和提问数 只有一起问 type == 0 的时候才显示
        if (listEntity.getAskbarType() == 0) {
            viewHolder.tvAskbarFollowCount.setVisibility(View.VISIBLE);
            viewHolder.tvAskbarAskCount.setVisibility(View.VISIBLE);
            // The counts are turned into strings with +"" before String.format, so the resource's
            // placeholder receives text. For example, an interestCount of 12 is inserted as "12".
            viewHolder.tvAskbarFollowCount.setText(String.format(context.getResources().getString(R.string.askbar_follow_count), listEntity.getInterestCount()+""));
            viewHolder.tvAskbarAskCount.setText(String.format(context.getResources().getString(R.string.askbar_ask_count), listEntity.getAskCount()+""));
        } else {
            viewHolder.tvAskbarFollowCount.setVisibility(View.GONE);
            viewHolder.tvAskbarAskCount.setVisibility(View.GONE);
        }
        if (!StringUtils.isBlank(listEntity.getAuthorFace())) {
            // A resize suffix is added to the avatar URL. A URL ending in ".gif" or ".GIF" gets it
            // without "/format,webp", and any other URL gets the webp form. For example, "a.jpg"
            // gets the webp form and "b.GIF" does not.
            Glide.with(context).load(listEntity.getAuthorFace() +   ((listEntity == null || StringUtils.isBlank(listEntity.getAuthorFace())) ? "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp" : (listEntity.getAuthorFace().endsWith(".gif") || listEntity.getAuthorFace().endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp")).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.drawable.me_icon_head).into(viewHolder.loginHeadLeft);
            // The gray filter is applied to the ImageView right after the Glide load starts, and
            // only when themeGray is 1.
            if(themeData.themeGray==1) {//是否需要置灰
                ColorFilterUtils.setImageView2Gray(viewHolder.loginHeadLeft);
            }
        } else {
            // With a blank avatar URL no request is made, and the default head icon is shown.
            viewHolder.loginHeadLeft.setImageResource(R.drawable.me_icon_head);
        }

        // A theme placeholder applies only when the theme sets placeholderImg and the file
        // bitmap_md31.png exists under FileUtils.ImagePictures. Otherwise the bundled ad image is
        // used. The file is read again on every bind.
        if (themeData != null && !StringUtils.isBlank(themeData.placeholderImg)) {
            String placeImgPath = FileUtils.ImagePictures + "/bitmap_md31.png";//壳的占位图
            if (new File(placeImgPath).exists()) {
                placeholderDrawable = new BitmapDrawable(BitmapUtil.getBitmapFromFile(placeImgPath));
            } else {
                placeholderDrawable = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_ad);
            }
        } else {
            placeholderDrawable = context.getResources().getDrawable(R.drawable.new_list_nomal_item_image_ad);
        }
        if (!StringUtils.isBlank(listEntity.getImgUrl())) {
            // The cover uses a wide 480x160 resize with the same GIF rule as the avatar, and
            // centerCrop fills the view.
            Glide.with(context).load(listEntity.getImgUrl() + ((listEntity == null || StringUtils.isBlank(listEntity.getImgUrl())) ? "?x-oss-process=image/resize,m_fill,w_480,h_160,limit_0/auto-orient,0/format,webp" : (listEntity.getImgUrl().endsWith(".gif") || listEntity.getImgUrl().endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_480,h_160,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_480,h_160,limit_0/auto-orient,0/format,webp")).centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(placeholderDrawable).into(viewHolder.imgAskbarImage);
            if(themeData.themeGray==1) {//是否需要置灰
                ColorFilterUtils.setImageView2Gray(viewHolder.imgAskbarImage);
            }
        } else {
            viewHolder.imgAskbarImage.setImageDrawable(placeholderDrawable);
        }

        // 活动状态 3 == 已结束
        if (listEntity.getPublishStatus() == 3) {
            // A publishStatus of 3 shows the ended badge whatever the begin and end times are, and
            // hides the time text.
            viewHolder.tvAskbarStatus.setVisibility(View.VISIBLE);
            viewHolder.tvAskbarTime.setVisibility(View.GONE);
            viewHolder.tvAskbarStatus.setBackgroundResource(R.drawable.news_item_type_ending);
            viewHolder.tvAskbarStatus.setText(context.getResources().getString(R.string.askbar_status_end));
            if(themeData.themeGray==1) {//是否需要置灰
                // The cast assumes the badge background is a GradientDrawable. Its fill is
                // replaced with gray so that the badge follows gray mode.
                GradientDrawable bgShape = (GradientDrawable) viewHolder.tvAskbarStatus.getBackground();
                bgShape.setColor(context.getResources().getColor(R.color.one_key_grey));
            }
        } else {
            // The current time is formatted and parsed back with the same pattern as the entry's
            // times, so all three dates are compared at second precision.
            Date nowDate = DateUtils.str2Date(DateUtils.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
            Date beginTime = DateUtils.str2Date(listEntity.getBeginTime(), "yyyy-MM-dd HH:mm:ss");
            Date endTime = DateUtils.str2Date(listEntity.getEndTime(), "yyyy-MM-dd HH:mm:ss");
            if(beginTime!=null && endTime!=null){
                // The badge shows only when endTime is strictly after beginTime.
                viewHolder.tvAskbarStatus.setVisibility(endTime.after(beginTime) ? View.VISIBLE : View.GONE);
                if (endTime.after(beginTime)) {

                    // 活动在预开始状态
                    if (nowDate.before(beginTime)) {
                        // The countdown is written into tvAskbarTime even though that view is
                        // hidden. The row click later reads this text and passes it as
                        // "askbar_time".
                        String time = DateUtils.compressDataTimeForAskBar(nowDate, beginTime);
                        viewHolder.tvAskbarTime.setText(String.format(context.getResources().getString(R.string.askbar_start_time), time));
                        viewHolder.tvAskbarTime.setVisibility(View.GONE);

                        viewHolder.tvAskbarStatus.setBackgroundResource(R.drawable.news_item_type_pre_start);
                        viewHolder.tvAskbarStatus.setText(context.getResources().getString(R.string.askbar_status_pre_start));
                        // 正在进行状态
                    } else if (nowDate.after(beginTime) && nowDate.before(endTime)) {
                        String time = DateUtils.compressDataTimeForAskBar(nowDate, endTime);
                        viewHolder.tvAskbarTime.setText(String.format(context.getResources().getString(R.string.askbar_end_time), time));
                        viewHolder.tvAskbarTime.setVisibility(View.GONE);

                        viewHolder.tvAskbarStatus.setBackgroundResource(R.drawable.news_item_type_starting);
                        viewHolder.tvAskbarStatus.setText(context.getResources().getString(R.string.askbar_status_starting));

                        // 已结束状态
                    } else if (nowDate.after(endTime)) {
                        String time = DateUtils.compressDataTimeForAskBar(nowDate, endTime);
                        // In the ended case the time text is cleared, so the detail screen
                        // receives an empty "askbar_time".
                        viewHolder.tvAskbarTime.setText("");
                        viewHolder.tvAskbarTime.setVisibility(View.GONE);

                        viewHolder.tvAskbarStatus.setBackgroundResource(R.drawable.news_item_type_ending);
                        viewHolder.tvAskbarStatus.setText(context.getResources().getString(R.string.askbar_status_end));
                    }
                    // Gray mode recolours whichever of the three badge backgrounds was set above.
                    if(themeData.themeGray==1) {//是否需要置灰
                        GradientDrawable bgShape = (GradientDrawable) viewHolder.tvAskbarStatus.getBackground();
                        bgShape.setColor(context.getResources().getColor(R.color.one_key_grey));
                    }
                }
            }else {
                viewHolder.tvAskbarStatus.setVisibility(View.GONE);
            }

        }

        Loger.i("AskBarPlusAdapter", "AskBarPlusAdapter-getIsFollow-" + listEntity.getIsFollow());
        //活动关注和参与都没有 ，只有一起问(type == 0 )有
        if (listEntity.getAskbarType() == 0) {
            viewHolder.tvAskbarAskFollow.setVisibility(View.VISIBLE);
            // Only isFollow == 1 shows the followed label. Any other value shows the follow label.
            viewHolder.tvAskbarAskFollow.setText(listEntity.getIsFollow() == 1 ? context.getResources().getString(R.string.askbar_followed) : context.getResources().getString(R.string.askbar_follow));
        } else {
            viewHolder.tvAskbarAskFollow.setVisibility(View.GONE);
        }

        //动态设置按钮样式

        if(themeData.themeGray==1){//置灰
            // A themeGray of 1 uses gray and 0 parses themeColor, and Color.parseColor throws
            // IllegalArgumentException on a malformed string. Any other value falls back to the
            // theme_color resource.
            dialogColor = context.getResources().getColor(R.color.one_key_grey);
        }else if (themeData.themeGray == 0) {//非置灰默认
            dialogColor = Color.parseColor(this.themeData.themeColor);
        }else{
            dialogColor = context.getResources().getColor(R.color.theme_color);
        }
        //文字
        viewHolder.tvAskbarTag.setTextColor(dialogColor); //来自
        viewHolder.tvAskbarAskFollow.setTextColor(dialogColor); //关注文字

        // The normal state is a white fill with a 1-pixel outline in the theme colour. The pressed
        // drawable below is filled with that colour.
        GradientDrawable normal = new GradientDrawable();
        normal.setColor(context.getResources().getColor(R.color.white));
        normal.setCornerRadius(4);
        normal.setStroke(1, dialogColor);

        GradientDrawable pressed = new GradientDrawable();
        pressed.setColor(dialogColor);
        pressed.setCornerRadius(4);
        pressed.setStroke(1, dialogColor);

        // The outlined drawable is passed first and the filled one for the other three states.
        viewHolder.tvAskbarAskFollow.setBackgroundDrawable(BitmapUtil.addStateDrawable1(context, normal, pressed, pressed, pressed));
        // The colours are given in the same order as the backgrounds on the line above:
        // theme-coloured text on the outlined state, and white text on the states that use the
        // filled background.
        viewHolder.tvAskbarAskFollow.setTextColor(BitmapUtil.createColorStateList(dialogColor, context.getResources().getColor(R.color.white), context.getResources().getColor(R.color.white), context.getResources().getColor(R.color.white)));
        viewHolder.rvAskbarAskFollow.setRippleColor(dialogColor, 0);

        // The listener is replaced on each bind, so a recycled row always acts on the entry it
        // shows now.
        viewHolder.tvAskbarAskFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ReaderApplication.getInstace().isLogins) {
                    // A logged-in account with uType above 0 and no mobile number is sent to the
                    // phone-binding screen, but only when the isMustBingPhone resource is "1".
                    // getAccountInfo reads the cache again for each check.
                    if (getAccountInfo() != null && getAccountInfo().getuType() > 0 && StringUtils.isBlank(getAccountInfo().getMobile()) && context.getResources().getString(R.string.isMustBingPhone).equals("1")) {//第三方登录并没有号码。要绑定
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isBingPhone",true);
                        bundle.putBoolean("isChangePhone",false);
                        intent.putExtras(bundle);
                        intent.setClass(context, NewRegisterActivity2.class); //输入验证码（和注册用的是同一个界面） 绑定手机号
                        context.startActivity(intent);
                        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), context.getResources().getString(R.string.please_bing_phone_msg));//请先绑定手机号
                    } else {
                        // The adapter does not change isFollow itself. The listener gets 1 to
                        // follow or 0 to unfollow, and the label at 279 only changes after the
                        // data is updated and the rows are bound again.
                        if (listEntity.getIsFollow() == 0) {
                            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), context.getResources().getString(R.string.askbar_follow));
                            askBarFollowListener.askBarfollow(listEntity.getAid(), listEntity.getAuthorID(), 1);
                        } else {
                            askBarFollowListener.askBarfollow(listEntity.getAid(), listEntity.getAuthorID(), 0);
                            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), context.getResources().getString(R.string.askbar_un_follow));
                        }

                    }
                } else {
                    // Users who are not logged in go to the login screen, with isAskBarLogin set
                    // so that screen can tell where the request came from.
                    Intent intent = new Intent(context, NewLoginActivity.class);
                    Bundle bundle11 = new Bundle();
                    bundle11.putBoolean("isAskBarLogin", true);
                    intent.putExtras(bundle11);
                    context.startActivity(intent);
                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), context.getResources().getString(R.string.please_login));
                }
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only type 0 opens the detail screen. Every other type is handed to
                // ActivityUtils.dealAsk.
                if (listEntity.getAskbarType() == 0) {
                    // Four views are paired with transition-name strings so the detail screen can
                    // animate from this row's cover, avatar, follow button and title.
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                            Pair.create(viewHolder.imgAskbarImage, context.getResources().getString(R.string.transitions_name1)),
                            Pair.create(viewHolder.loginHeadLeft, context.getResources().getString(R.string.transitions_name2)),
                            Pair.create(viewHolder.tvAskbarAskFollow, context.getResources().getString(R.string.transitions_name3)),
                            Pair.create(viewHolder.tvAskbarTitle, context.getResources().getString(R.string.transitions_name4))
                    );

                    Intent intent = new Intent(context, AskBarPlusDetailActivity.class);
                    Bundle bundle = new Bundle();

                    bundle.putString("news_title", listEntity.getTitle());
                    bundle.putInt("isAskPlus", 1);
                    bundle.putInt("news_id", listEntity.getAid());
                    bundle.putString("article_type", String.valueOf(101));// 传类型
                    bundle.putString("columnFullName", columName);
                    bundle.putString("askbar_time", viewHolder.tvAskbarTime.getText().toString());
                    // Both image URLs are built with the same suffix rules used when loading them
                    // here, so the detail screen asks for the same resized images.
                    bundle.putString("imageTopPathUrl", listEntity.getImgUrl() + ((listEntity == null || StringUtils.isBlank(listEntity.getImgUrl())) ? "?x-oss-process=image/resize,m_fill,w_480,h_160,limit_0/auto-orient,0/format,webp" : (listEntity.getImgUrl().endsWith(".gif") || listEntity.getImgUrl().endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_480,h_160,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_480,h_160,limit_0/auto-orient,0/format,webp"));
                    bundle.putString("imageAuthorPathUrl", listEntity.getAuthorFace() + ((listEntity == null || StringUtils.isBlank(listEntity.getAuthorFace())) ? "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp" : (listEntity.getAuthorFace().endsWith(".gif") || listEntity.getAuthorFace().endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp"));

                    intent.putExtras(bundle);
                    // The transition options are only passed on Jelly Bean and later, and older
                    // versions start the activity without them.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        context.startActivity(intent, options.toBundle());
                    } else {
                        context.startActivity(intent);
                    }

                } else {
                    // String.valueOf turns each value into text, and a null title or abstract
                    // becomes the string "null".
                    HashMap<String, String> map = new HashMap<>();
                    map.put("fileID", String.valueOf(listEntity.getAid()));
                    map.put("title", String.valueOf(listEntity.getTitle()));
                    map.put("abstract", String.valueOf(listEntity.getAbstractStr()));
                    map.put("countDiscuss", String.valueOf(listEntity.getCountDiscuss()));
                    map.put("discussClosed", String.valueOf(listEntity.getDiscussClosed()));
                    map.put("countPraise", String.valueOf(listEntity.getCountPraise()));
                    Loger.i("getAskBarColumnListDataBefore", "-getAskBarColumnListDataBefore-" + map);
                    ActivityUtils.dealAsk(context, map);
                }
            }
        });
        return view;
    }

    /**
     * The adapter passes the entry's aid as id and authorID as userID; isFollow is 1 to follow and
     * 0 to unfollow.
     */
    public interface AskBarFollowListener {
        void askBarfollow(int id, int userID, int isFollow);
    }

    /**
     * The fields have package access so the binder in this package can assign them directly.
     */
    static class ViewHolder {
        TextView tvAskbarAuthorName;
        TextView tvAskbarJob;
        TextView tvAskbarTime;
        ImageView imgAskbarImage;
        TextView tvAskbarStatus;
        CircleImageView loginHeadLeft;
        TextView tvAskbarTitle;
        TextView tvAskbarTag;
        TextView tvAskbarFollowCount;
        TextView tvAskbarAskCount;
        TextView tvAskbarAskFollow;
        RippleView rvAskbarAskFollow;

        ViewHolder(View view) {
            // ButterKnife.bind fills every field from the row view at once, so the holder is ready
            // before getView uses it.
            ButterKnife.bind(this, view);
        }
    }
}
