/*
 * Builds a horizontal row of share buttons from a list of ShareRouteBean items, one inflated item
 * layout per bean. Each button's click is routed by the bean's title: platform titles pass the
 * shared text, picture and a URL built from the news id to ShareAndBusnessUtils for the matching
 * ShareSDK platform and then post a sticky EventBus event, and the copy-link title puts the text
 * on the clipboard. Clicks do nothing unless the title and video URL given to the constructor are
 * both non-empty. Only the six-argument constructor fills the fields and calls initView.
 */
package cn.galretra.hangzhouwaizhuan.widget;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.bean.ShareRouteBean;
import cn.galretra.hangzhouwaizhuan.common.MessageEvent;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.sharesdk.ShareAndBusnessUtils;
import cn.galretra.hangzhouwaizhuan.util.DensityUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.view.CircleImageView;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.email.Email;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShareRouteHorizotalList extends LinearLayout {
    private LinearLayout mHomeLay, mContextLay;
    private ACache mCache = ACache.get(ReaderApplication.applicationContext);
    /**
     * Fixed at 1 here; initView adds bottom padding to the home layout only when this differs from
     * 1.
     */
    private int listStyle = 1;

    private Activity activity;
    private Context context;
    private List<ShareRouteBean> shareRouteList;
    ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    /**
     * Obtained in initView with the application context and shared by every click handler in the
     * row.
     */
    private ShareAndBusnessUtils shareAndBusnessUtils;
    private String title;
    private String videoUrl;
    /**
     * Passed to setBusnessParames and parsed with Integer.valueOf to build the share URL, so it
     * must be a decimal integer string or the click throws NumberFormatException.
     */
    private String mNewsID;
    private String newsAbstract;

    public ShareRouteHorizotalList(Activity activity, Context context, List<ShareRouteBean> shareRouteList, String title, String videoUrl, String mNewsID) {
        super(context);
        this.activity = activity;
        this.context = context;
        this.shareRouteList = shareRouteList;
        this.title = title;
        this.videoUrl = videoUrl;
        this.mNewsID = mNewsID;
        // The share text is the app name placed between the left and right share phrases taken
        // from string resources.
        newsAbstract = getResources().getString(R.string.share_left_text) + getResources().getString(R.string.app_name) + getResources().getString(R.string.share_right_text);
        initView();
    }

    public ShareRouteHorizotalList(Context context) {
        super(context);
    }

    public ShareRouteHorizotalList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareRouteHorizotalList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShareRouteHorizotalList(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    private void initView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.video_list_sihare_item, null);
        // Fetched before any item is built, because the click listeners created below call it.
        shareAndBusnessUtils = ShareAndBusnessUtils.getInstance(ReaderApplication.getInstace().getApplicationContext());
        mHomeLay = (LinearLayout) inflate.findViewById(R.id.video_share_item_home_lay);
        mContextLay = (LinearLayout) inflate.findViewById(R.id.video_share_context_lay);
        if(listStyle != 1){
            mHomeLay.setPadding(0, 0, 0, DensityUtil.dp2px(context, 4f));
        }
        addView(inflate);

        LinearLayout horizontalScrollViewLay = mContextLay;
        horizontalScrollViewLay.setOrientation(HORIZONTAL);
        // A null or empty list leaves the row empty with no listeners.
        if (shareRouteList != null && shareRouteList.size() > 0) {
            for (int i = 0; i < shareRouteList.size(); i++) {

                final View view = View.inflate(context, R.layout.video_list_share_col_item, null);

                horizontalScrollViewLay.addView(view);

                CircleImageView itemIv = (CircleImageView) view.findViewById(R.id.share_col_item_iv);
                TextView itemName = (TextView) view.findViewById(R.id.share_col_item_name_iv);
                final LinearLayout itemLay = (LinearLayout) view.findViewById(R.id.share_col_item_lay);
                final LinearLayout itemHoneLay = (LinearLayout) view.findViewById(R.id.shape_col_item_home_lay);



                itemName.setText(StringUtils.isBlank(shareRouteList.get(i).getShareRouteTitle()) ? "" : shareRouteList.get(i).getShareRouteTitle());
                // An Integer argument makes Glide load an Android resource id;
                // DiskCacheStrategy.RESOURCE caches the decoded image on disk for later rows.
                Glide.with(context).load(Integer.valueOf(shareRouteList.get(i).getShareRouteImg())).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(itemIv);


                // A final copy of the index is needed because the anonymous listener cannot
                // capture the changing loop variable.
                final int position = i;
                itemLay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                       // Logs the title of the tapped item before anything else runs.
                       Loger.d("itemLay", "点击了谁：" + shareRouteList.get(position).getShareRouteTitle());

                        ShareRouteBean shareRouteBean = shareRouteList.get(position);
                        // sharing only works when both title and video url are present
                        if ((title != null && !title.equals("") && (videoUrl != null && !videoUrl.equals("")))) {
                            // Runs for every title once the guard passes, including copy-link and
                            // unknown titles, before the switch picks an action.
                            shareAndBusnessUtils.setBusnessParames(title, mNewsID + "", "0", "3");

                            // Matches the exact title text, so a bean whose title differs even
                            // slightly falls through to the default and does nothing.
                            switch (shareRouteBean.getShareRouteTitle()) {


                                // Each platform case makes the same call and differs only in the
                                // ShareSDK platform constant: an empty third argument, the bean's
                                // picture, and a URL built from the parsed news id.
                                case "微信好友":
                                    shareAndBusnessUtils.showShareAssignWhere(newsAbstract, title,
                                            "", shareRouteBean.getPic1(), shareAndBusnessUtils.getShareUrl(Integer.valueOf(mNewsID), context), ShareSDK.getPlatform(Wechat.NAME));
                                    // postSticky keeps the last event on the bus, so a subscriber
                                    // that registers after the share still receives it.
                                    EventBus.getDefault().postSticky(new MessageEvent(640, "分享"));
                                    break;
                                case "微信朋友圈":
                                    shareAndBusnessUtils.showShareAssignWhere(newsAbstract, title,
                                            "", shareRouteBean.getPic1(), shareAndBusnessUtils.getShareUrl(Integer.valueOf(mNewsID), context), ShareSDK.getPlatform(WechatMoments.NAME));
                                    EventBus.getDefault().postSticky(new MessageEvent(640, "分享"));
                                    break;
                                case "QQ":
                                    shareAndBusnessUtils.showShareAssignWhere(newsAbstract, title,
                                            "", shareRouteBean.getPic1(), shareAndBusnessUtils.getShareUrl(Integer.valueOf(mNewsID), context), ShareSDK.getPlatform(QQ.NAME));
                                    EventBus.getDefault().postSticky(new MessageEvent(640, "分享"));
                                    break;
                                case "QQ空间":
                                    shareAndBusnessUtils.showShareAssignWhere(newsAbstract, title,
                                            "", shareRouteBean.getPic1(), shareAndBusnessUtils.getShareUrl(Integer.valueOf(mNewsID), context), ShareSDK.getPlatform(QZone.NAME));
                                    EventBus.getDefault().postSticky(new MessageEvent(640, "分享"));
                                    break;
                                case "新浪微博":
                                    shareAndBusnessUtils.showShareAssignWhere(newsAbstract, title,
                                            "", shareRouteBean.getPic1(),shareAndBusnessUtils.getShareUrl(Integer.valueOf(mNewsID), context), ShareSDK.getPlatform(SinaWeibo.NAME));
                                    EventBus.getDefault().postSticky(new MessageEvent(640, "分享"));
                                    break;
                                // Short-message and email go through the same ShareSDK call as the
                                // social platforms, with their own system platform constants.
                                case "信息":
                                    shareAndBusnessUtils.showShareAssignWhere(newsAbstract, title,
                                            "", shareRouteBean.getPic1(),shareAndBusnessUtils.getShareUrl(Integer.valueOf(mNewsID), context), ShareSDK.getPlatform(ShortMessage.NAME));
                                    EventBus.getDefault().postSticky(new MessageEvent(640, "分享"));
                                    break;
                                case "邮件":
                                    shareAndBusnessUtils.showShareAssignWhere(newsAbstract, title,
                                            "", shareRouteBean.getPic1(),shareAndBusnessUtils.getShareUrl(Integer.valueOf(mNewsID), context), ShareSDK.getPlatform(Email.NAME));
                                    EventBus.getDefault().postSticky(new MessageEvent(640, "分享"));
                                    break;

                                // Unlike the platform cases, this one uses the bean's own URL
                                // instead of getShareUrl and posts no EventBus event.
                                case "复制链接":
                                    // For example, the share text followed by a line break and
                                    // then the bean's URL.
                                    String shareText = newsAbstract + "\n" + shareRouteBean.getUrl();
                                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                    // The app name is the clip label; only the text goes on the
                                    // clipboard.
                                    ClipData clipData = ClipData.newPlainText(context.getString(R.string.app_name),shareText);
                                    cmb.setPrimaryClip(clipData);
                                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),ReaderApplication.getInstace().getResources().getString(R.string.share_title_already_copy));
                                    break;

                                default:
                                    break;
                            }
                        }

                    }
                });
            }
        }
    }


    /**
     * Returns null when nothing is cached under "login" or the cached text is only whitespace;
     * otherwise it builds the Account from that string.
     */
    public Account getAccountInfo() {
        String userInfo = mCache.getAsString("login");
        if (userInfo == null || userInfo.trim().equals("")) {
            return null;
        } else {
            return Account.objectFromData(userInfo);
        }
    }

    /**
     * Sets a loaded drawable on the image view, greying it first when themeGray is 1; a null
     * drawable leaves the current image unchanged.
     */
    private static class MyImageCallback implements AsyncImageLoader.ImageCallback {
        ImageView itemIv;
        int themeGray;

        public MyImageCallback(CircleImageView itemIv, int themeGray) {
            this.itemIv = itemIv;
            this.themeGray = themeGray;
        }

        @Override
        public void imageLoaded(Drawable imageDrawable, String imageUrl) {
            if (imageDrawable != null) {
                if (themeGray == 1) {
                    ColorMatrix cm = new ColorMatrix();
                    // Saturation 0 removes all colour; the filter stays on the view for any
                    // drawable set on it afterwards.
                    cm.setSaturation(0);
                    ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(cm);
                    itemIv.setColorFilter(colorMatrixColorFilter);
                }
                itemIv.setImageDrawable(imageDrawable);
            }
        }
    }


}
