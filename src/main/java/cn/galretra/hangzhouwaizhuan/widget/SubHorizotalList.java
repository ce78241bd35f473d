/*
 * Builds a titled horizontal strip of recommended subscription columns, one inflated item per list
 * entry, each with an avatar, name, description and a subscribe button. The full constructor
 * stores its arguments, then initView builds the header and items, and initData wires the title to
 * a list screen. Tapping an item opens a column detail screen with the avatar as a shared element.
 * Tapping the button checks login and phone binding before itemSubColFollow sends the request and
 * restyles the button from the response. changeItemState lets outside events sync one button by
 * column id, relying on child order matching list order.
 */
package cn.galretra.hangzhouwaizhuan.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.bean.RecSubColumn;
import cn.galretra.hangzhouwaizhuan.common.MessageEvent;
import cn.galretra.hangzhouwaizhuan.core.cache.ACache;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewLoginActivity;
import cn.galretra.hangzhouwaizhuan.memberCenter.ui.NewRegisterActivity2;
import cn.galretra.hangzhouwaizhuan.subscribe.bean.FolSubscribeBean;
import cn.galretra.hangzhouwaizhuan.subscribe.presenter.SubFollowPresenterIml;
import cn.galretra.hangzhouwaizhuan.subscribe.ui.NewSubDetailActivityK;
import cn.galretra.hangzhouwaizhuan.subscribe.ui.SubDetailActivityK;
import cn.galretra.hangzhouwaizhuan.subscribe.ui.SubMoreActivity;
import cn.galretra.hangzhouwaizhuan.subscribe.view.SubFollowViewK;
import cn.galretra.hangzhouwaizhuan.util.DensityUtil;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.view.CircleImageView;

import com.galvovex.newaircloudCommon.util.Loger;
import com.galvovex.newaircloudCommon.util.ToastUtils;
import com.igexin.sdk.PushManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubHorizotalList extends LinearLayout implements SubFollowViewK {

    private Context mContext;
    private Activity activity;
    private LinearLayout mHomeLay, mContextLay;
    private RelativeLayout mTitleLay;
    private TextView mTitleTv;
    /**
     * Read only by getAccountInfo, which parses the cached "login" JSON on every call.
     */
    private ACache mCache = ACache.get(ReaderApplication.applicationContext);
    /**
     * The shown entries; subscription flags are changed in place by the button handlers and by
     * changeItemState, so later requests pick the right action.
     */
    private List<RecSubColumn.RecSubsBean> recSubList = new ArrayList<>();

    private String recName = "", recParentID = "";//推荐专栏标签，推荐专栏标签ID
    private SubFollowPresenterIml subFollowImlK = null;
    private String type = "0";//0：取消；1：订阅
    // True while the single automatic repeat after an unsuccessful result runs.
    private boolean isRetrying = false;
    private LinearLayout linearLayout;
    private String recTag;
    private int listStyle = 1;

    /**
     * Theme accent computed once in initView; used for the tag pill, divider bar, unsubscribed
     * button text and stroke, and the ripple.
     */
    private int dialogColor;
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    private int line;

    /**
     * The XML-style constructors only call super and build no views, so linearLayout stays null;
     * changeItemState returns early in that case.
     */
    public SubHorizotalList(Context context) {
        super(context);
    }

    public SubHorizotalList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubHorizotalList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SubHorizotalList(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Fields must be assigned before initView, which reads mContext, recTag and recSubList;
     * initData must follow initView because it uses mTitleTv created there.
     */
    public SubHorizotalList(Activity activity, Context context, String recName, String recParentID, List<RecSubColumn.RecSubsBean> recSubList, int listStyle, String recTag, int line) {
        super(context);
        this.activity = activity;
        this.mContext = context;
        this.recName = recName;
        this.recParentID = recParentID;
        this.recSubList = recSubList;
        this.listStyle = listStyle;
        this.recTag = recTag;
        this.line = line;
        initView();
        initData();
    }

    private void initView() {

        // Inflated with a null parent, so the root's XML layout params are dropped and addView
        // below gives it default LinearLayout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.news_list_sub_item, null);
        mHomeLay = (LinearLayout) view.findViewById(R.id.news_sub_item_home_lay);
        mTitleLay = (RelativeLayout) view.findViewById(R.id.news_sub_item_title_lay);
        mContextLay = (LinearLayout) view.findViewById(R.id.news_sub_context_lay);
        mTitleTv = (TextView) view.findViewById(R.id.news_sub_item_title_tv);
        TextView textView = (TextView) view.findViewById(R.id.news_list_item_sub_type);
        View newsListItemSubView = view.findViewById(R.id.news_list_item_sub_view);
        View contentView = view.findViewById(R.id.v_listSub);
        // themeGray 1 selects the grey colour, 0 parses the themeColor string (Color.parseColor
        // throws on an unparseable string), and any other value uses the default theme resource.
        if (themeData.themeGray == 1) {
            dialogColor = getResources().getColor(R.color.one_key_grey);
        } else if (themeData.themeGray == 0) {
            dialogColor = Color.parseColor(themeData.themeColor);
        } else {
            dialogColor = getResources().getColor(R.color.theme_color);
        }
        // A non-empty tag shows a rounded label filled with the accent and hides the plain bar; a
        // null or empty tag shows the bar tinted instead.
        if (recTag != null && !recTag.equals("")) {
            textView.setVisibility(View.VISIBLE);
            newsListItemSubView.setVisibility(View.GONE);
            textView.setText(recTag);
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
            GradientDrawable gradientDrawable = new GradientDrawable();
            // GradientDrawable takes the radius in pixels, so this is 5 px on every density.
            gradientDrawable.setCornerRadius(5);// 矩形的四个角弧度
            gradientDrawable.setColor(dialogColor);
            textView.setBackgroundDrawable(gradientDrawable);
        } else {
            newsListItemSubView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
            newsListItemSubView.setBackgroundColor(dialogColor);
        }

        addView(view);
        // Kept as a field so changeItemState can find item views by child index.
        linearLayout = mContextLay;
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        if (recSubList != null && recSubList.size() > 0) {
            // The counter is advanced inside the body at the padding check, not in the loop
            // header.
            for (int i = 0; i < recSubList.size(); ) {
                View item_view = View.inflate(mContext, R.layout.news_list_sub_col_item, null);
                linearLayout.addView(item_view);
                CircleImageView subColItemIv = (CircleImageView) item_view.findViewById(R.id.sub_col_item_iv);
                TextView subColItemNameIv = (TextView) item_view.findViewById(R.id.sub_col_item_name_iv);
                TextView subColItemDesIv = (TextView) item_view.findViewById(R.id.sub_col_item_des_iv);
                LinearLayout subColItemLay = (LinearLayout) item_view.findViewById(R.id.sub_col_item_lay);
                // With exactly two entries each item is half of the screen width less dp2px(31);
                // e.g. a 1080 px screen where that conversion gives 93 px: (1080 - 93) * 0.5 =
                // 493.5, cast to 493 px.
                if (recSubList.size() == 2) {
                    int width = getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(mContext, 31);
                    double v = Double.valueOf(width) * 0.5;
                    ViewGroup.LayoutParams lp = subColItemLay.getLayoutParams();
                    lp.width = (int) v;
                    subColItemLay.setLayoutParams(lp);
                }
                LinearLayout subColItemHomeLay=(LinearLayout)item_view.findViewById(R.id.sub_col_item_home_lay);
                TextView subColItemDyIv = (TextView) item_view.findViewById(R.id.sub_col_item_dy_iv);
                RippleView subColRv = (RippleView) item_view.findViewById(R.id.sub_col_item_dy_rv);
                subColItemNameIv.setText(!StringUtils.isBlank(recSubList.get(i).getColumnName()) ? recSubList.get(i).getColumnName() : "");
                subColItemDesIv.setText(!StringUtils.isBlank(recSubList.get(i).getDescription()) ? recSubList.get(i).getDescription() : "");
                // mutate() gives this button its own drawable state, so changing the stroke does
                // not recolour other buttons inflated from the same background resource.
                GradientDrawable gradientDrawable = (GradientDrawable) subColItemDyIv.getBackground().mutate();
                // Subscribed items show the sub_ydy text with grey text and stroke; others show
                // sub_dy in the accent colour.
                if (recSubList.get(i).isIsSubscribed()) {
                    subColItemDyIv.setText(getResources().getString(R.string.sub_ydy));
                    subColItemDyIv.setTextColor(getResources().getColor(R.color.text_color_999));
                    gradientDrawable.setStroke(1, getResources().getColor(R.color.text_color_ddd));
                    subColItemDyIv.setBackgroundDrawable(gradientDrawable);
                } else {
                    subColItemDyIv.setText(getResources().getString(R.string.sub_dy));
                    subColItemDyIv.setTextColor(dialogColor);
                    gradientDrawable.setStroke(1, dialogColor);
                    subColItemDyIv.setBackgroundDrawable(gradientDrawable);
                }
                subColRv.setRippleColor(dialogColor, 0);

                // The avatar is filled in later by the callback; grey theme is passed so the image
                // can be desaturated on arrival.
                AsyncImageLoader loader = new AsyncImageLoader();
                loader.loadDrawable(recSubList.get(i).getImgUrl(), new MyImageCallback(subColItemIv, themeData.themeGray));

                // Copy of i for the listeners, since i is changed by the ++i below and the
                // anonymous classes need a value fixed for this item.
                int position = i;

                Loger.d("initData", recSubList.get(position).getColumnID() + recSubList.get(position).getColumnName());
                // The same column-id string is used in the Pair at launch, so the detail screen
                // can match the shared avatar.
                ViewCompat.setTransitionName(subColItemIv, recSubList.get(position).getColumnID() + "");

                // Resource switch read per item: 0 opens SubDetailActivityK, anything else
                // NewSubDetailActivityK.
                int Subscribe_style = getResources().getInteger(R.integer.Subscribe_style);
                //栏目总览
                subColItemLay.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Debounces rapid taps so only one detail screen is launched.
                        if (!ViewUtil.isFastDoubleClick()) {
                            Intent goColDetail = new Intent();
                            goColDetail.putExtra("cid", "" + recSubList.get(position).getColumnID());
                            goColDetail.putExtra("news_title", "" + recSubList.get(position).getColumnName());
                            goColDetail.putExtra("columnFullName", "" + recSubList.get(position).getColumnName());
                            // Appends an image-processing query that crops to 480x480; URLs ending
                            // in .gif or .GIF keep their format, others add format,webp. E.g.
                            // "a.jpg" gets "...auto-orient,0/format,webp", "a.GIF" stops at
                            // "auto-orient,0". A null URL yields only the query.
                            goColDetail.putExtra("logourl", (recSubList.get(position).getImgUrl() != null ? recSubList.get(position).getImgUrl().toString() : "") + (recSubList.get(position).getImgUrl() != null && (recSubList.get(position).getImgUrl().toString().endsWith(".gif") || recSubList.get(position).getImgUrl().toString().endsWith(".GIF")) ? "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0" : "?x-oss-process=image/resize,m_fill,w_480,h_480,limit_0/auto-orient,0/format,webp"));
                            if (Subscribe_style == 0) {
                                goColDetail.setClass(mContext, SubDetailActivityK.class);
                            } else {
                                goColDetail.setClass(mContext, NewSubDetailActivityK.class);
                            }
                            ActivityOptionsCompat options = ActivityOptionsCompat.
                                    makeSceneTransitionAnimation(activity,
                                            Pair.create(subColItemIv, recSubList.get(position).getColumnID() + ""));
                            // The transition bundle is passed only on API 16 and above.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                mContext.startActivity(goColDetail, options.toBundle());
                            } else {
                                mContext.startActivity(goColDetail);
                            }
                        }
                    }
                });

                //订阅
                subColItemDyIv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // Logged out: open login and toast. Logged in with uType > 0 and no
                        // mobile, when the isMustBingPhone resource is "1": open phone binding and
                        // return before any request is sent.
                        if (ReaderApplication.getInstace().isLogins) {
                            if (getAccountInfo() != null &&
                                    getAccountInfo().getuType() > 0 &&
                                    StringUtils.isBlank(getAccountInfo().getMobile())) {
                                String isBingPhone = mContext.getResources().getString(R.string.isMustBingPhone);
                                if (isBingPhone.equals("1")) {
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("isBingPhone", true);
                                    bundle.putBoolean("isChangePhone", false);
                                    intent.putExtras(bundle);
                                    intent.setClass(mContext, NewRegisterActivity2.class);
                                    mContext.startActivity(intent);
                                    ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources().getString(R.string.please_bing_phone_msg));
                                    return;
                                }
                            }

                            // subColFollow only builds a presenter; itemSubColFollow then creates
                            // its own presenter for the actual request.
                            subColFollow();
                            itemSubColFollow(recSubList.get(position), subColItemDyIv, position);
                        } else {
                            intent.setClass(mContext, NewLoginActivity.class);
                            mContext.startActivity(intent);
                            ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources().getString(R.string.please_login));
                        }
                    }
                });

                // ++i moves to the next entry and detects the last one, which gets 30 px right
                // padding; e.g. with 3 entries, after the third item i becomes 3, equal to the
                // size.
                if (recSubList.size() == ++i) {
                    subColItemHomeLay.setPadding(0, 0, 30, 0);
                } else {
                    subColItemHomeLay.setPadding(0, 0, 0, 0);
                }
            }
        }
    }

    //同步按钮状态
    public void changeItemState(MessageEvent.SubRecAddMessEvent event) {
        // Null when the view came from an XML constructor and no items were built.
        if (linearLayout == null) {
            return;
        }
        // The event names its column, so the item is found by column id.
        int position = -1;
        // No break, so if a column id appears twice the last match is updated; no match leaves -1
        // and nothing changes.
        for (int k = 0; k < recSubList.size(); k++) {
            if ((recSubList.get(k).getColumnID() + "").equals(event.colsId)) {
                position = k;
            }
        }
        if (position < 0) {
            return;
        }
        // Child index equals list index because initView adds one child per entry in list order.
        View item_view = linearLayout.getChildAt(position);
        TypefaceTextView subColItemDyIv = (TypefaceTextView) item_view.findViewById(R.id.sub_col_item_dy_iv);
        // Updates the model so the next tap on this button sends the matching cancel or subscribe
        // type.
        recSubList.get(position).setIsSubscribed(event.isAdd);
        // No mutate() here; the background was already mutated in initView, so only this button's
        // drawable is changed.
        GradientDrawable gradientDrawable = (GradientDrawable) subColItemDyIv.getBackground();
        if (event.isAdd) {
            subColItemDyIv.setText(getResources().getString(R.string.sub_ydy));
            subColItemDyIv.setTextColor(getResources().getColor(R.color.text_color_999));
            gradientDrawable.setStroke(1, getResources().getColor(R.color.text_color_ddd));
            subColItemDyIv.setBackgroundDrawable(gradientDrawable);
        } else {
            subColItemDyIv.setText(getResources().getString(R.string.sub_dy));
            subColItemDyIv.setTextColor(dialogColor);
            gradientDrawable.setStroke(1, dialogColor);
            subColItemDyIv.setBackgroundDrawable(gradientDrawable);
        }
    }

    private void initData() {

        mTitleTv.setText(!StringUtils.isBlank(recName) ? recName : "");
        mTitleLay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ViewUtil.isFastDoubleClick()) {
                    Intent goIntent = new Intent();
                    goIntent.setClass(mContext, SubMoreActivity.class);
                    // The parent id of the recommendation group is sent under the "cid" key.
                    goIntent.putExtra("cid", recParentID);
                    mContext.startActivity(goIntent);
                }
            }
        });
    }

    /**
     * Static, so it holds only the target view and the grey flag, not the enclosing list.
     */
    private static class MyImageCallback implements AsyncImageLoader.ImageCallback {
        ImageView image;
        int themeGray;

        public MyImageCallback(CircleImageView image, int themeGray) {
            this.image = image;
            this.themeGray = themeGray;
        }

        @Override
        public void imageLoaded(Drawable imageDrawable, String imageUrl) {
            // A null drawable leaves whatever image the view already shows.
            if (imageDrawable != null) {
                if (themeGray == 1) {
                    ColorMatrix cm = new ColorMatrix();
                    // Saturation 0 turns the avatar grayscale when the grey theme is on.
                    cm.setSaturation(0);
                    ColorMatrixColorFilter cmcf = new ColorMatrixColorFilter(cm);
                    image.setColorFilter(cmcf);
                }
                image.setImageDrawable(imageDrawable);
            }

        }

    }

    /**
     * Returns null when no "login" entry is cached or it is blank; otherwise parses it with
     * Account.objectFromData.
     */
    public Account getAccountInfo() {
        Account account = null;
        String loginJson = mCache.getAsString("login");
        if (loginJson != null && !loginJson.trim().equals("")) {
            account = Account.objectFromData(loginJson);
        }
        return account;
    }


    /**
     * 订阅单个item
     */
    public void itemSubColFollow(RecSubColumn.RecSubsBean recSubsBean, TextView textView, int position) {
        // Snapshot of the retry flag, cleared at once so only the call started by the automatic
        // repeat sees true and later user taps act normally.
        final boolean isRetry = isRetrying;
        isRetrying = false;
        subFollowImlK = new SubFollowPresenterIml(this);
        // With no cached account the request is sent with an empty user id.
        String userID = getAccountInfo() != null ? getAccountInfo().getUid() + "" : "";
        // The action comes from the item's current flag: a subscribed item asks to cancel, an
        // unsubscribed one asks to subscribe.
        type = recSubsBean.isIsSubscribed() ? "0" : "1";//0:取消1：订阅
        // The push client id from PushManager is sent with the request alongside the user and
        // column ids.
        subFollowImlK.subColFollow(userID, recSubsBean.getColumnID() + "", type, PushManager.getInstance().getClientid(ReaderApplication.getInstace().applicationContext), new CallBackListener<String>() {
            @Override
            public void onSuccess(String result) {
                // A blank result ends the call silently, with no toast and no state change.
                if (!StringUtils.isBlank(result)) {
                    Loger.e("=========SubHorizotalList-==", result);
                    FolSubscribeBean bean = FolSubscribeBean.objectFromData(result);
                    if (bean != null && bean.getCids() != null) {
                        // Each cid entry is handled separately; the button look follows the
                        // response type, not the request, with "0" meaning no longer subscribed.
                        for (int j = 0; j < bean.getCids().size(); j++) {
                            if (bean.getCids().get(j).isSuccess()) {
                                if (bean.getType().equals("0")) {
                                    textView.setText(getResources().getString(R.string.sub_dy));
                                    textView.setTextColor(dialogColor);
                                    GradientDrawable gradientDrawable = (GradientDrawable) textView.getBackground();
                                    gradientDrawable.setStroke(1, dialogColor);
                                    textView.setBackgroundDrawable(gradientDrawable);
                                    recSubsBean.setIsSubscribed(false);
                                } else {
                                    textView.setText(getResources().getString(R.string.sub_ydy));
                                    textView.setTextColor(getResources().getColor(R.color.text_color_999));
                                    GradientDrawable gradientDrawable = (GradientDrawable) textView.getBackground();
                                    gradientDrawable.setStroke(1, getResources().getColor(R.color.text_color_ddd));
                                    textView.setBackgroundDrawable(gradientDrawable);
                                    recSubsBean.setIsSubscribed(true);
                                }

                                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), bean.getCids().get(j).getMsg() + "");

                                //通知刷新订阅数据
                                EventBus.getDefault().postSticky(new MessageEvent.SubRecStateMessEvent(true));
                                EventBus.getDefault().postSticky(new MessageEvent.FreshListME(true, bean.getCids().get(j).getCid(), bean.getType()));
                            } else if (!isRetry) {
                                // Unsuccessful entry on a first attempt: set the flag so the
                                // nested call sees isRetry true and cannot repeat again, change
                                // the item's flag, then click the button programmatically, which
                                // reruns the login checks and sends a new request.
                                isRetrying = true;
                                recSubList.get(position).setIsSubscribed(!recSubList.get(position).isSubscribed());//重置标志位
                                //订阅失败，重新订阅或取消
                                textView.performClick();//再次执行click一次
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(String errorMsg) {
                // Failure only toasts; the button look and the item's flag stay as they were.
                ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(), mContext.getResources().getString(R.string.sub_dy_fail));
            }

            @Override
            public void onStart() {

            }
        });
    }

    @Override
    public void subColFollow() {
        subFollowImlK = new SubFollowPresenterIml(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showException(String msg) {

    }

}
