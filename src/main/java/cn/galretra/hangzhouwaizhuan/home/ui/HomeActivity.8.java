package cn.galretra.hangzhouwaizhuan.home.ui;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.askbarPlus.ui.AskBarPlusDetailActivity;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.common.AppDateCommon;
import cn.galretra.hangzhouwaizhuan.common.MessageEvent;
import cn.galretra.hangzhouwaizhuan.home.view.HomeView;
import cn.galretra.hangzhouwaizhuan.home.view.LocationViewK;
import cn.galretra.hangzhouwaizhuan.jifenMall.CreditView;
import cn.galretra.hangzhouwaizhuan.newsdetail.ImageViewActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.LinkAndAdvDetailService;
import cn.galretra.hangzhouwaizhuan.newsdetail.LivingListItemDetailActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.LivingPicListItemDetailActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.NewsDetailService;
import cn.galretra.hangzhouwaizhuan.newsdetail.NewsSpecialActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.bean.SeeLiving;
import cn.galretra.hangzhouwaizhuan.topicPlus.ui.TopicDetailActivity;
import cn.galretra.hangzhouwaizhuan.util.BitmapUtil;
import cn.galretra.hangzhouwaizhuan.videoPlayer.ui.VideoDetailsActivity;
import cn.galretra.hangzhouwaizhuan.view.DragGridView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends BaseActivity implements View.OnClickListener, CreditView, NavigationDrawerFragment.NavigationDrawerCallbacks, DragGridView.OnDragGridViewItemClickListener, HomeView, LocationViewK {
    public int currentIndex = 0;
    public View popViewSubScribe;
    int iconColor;
    LinearLayout llHomeBottomNavigationBottom;
    TextView tvHomeTitle;
    ImageView rlLeftNavagationMenu;
    ImageView imgNewsHomeSearch;
    public ImageView imgNewsSubcribe;
    RelativeLayout rlLeftNavagtionRly;
    String isShowToolsBarHeader;
    private boolean isFromGeTui = false;
    private String getuiData;
    private String leftOrTab = "0";
    GradientDrawable rgd = new GradientDrawable();
    GradientDrawable lgd = new GradientDrawable();
    private LinearLayout llYwhzRightSearch;
    private boolean TopBgisLoadSuccess = false;

    /**
     * Slides the custom-column panel in or out and switches the toolbar and bottom bar to match.
     * When isShow is true the panel shows, and the toolbar and bottom bar go the other way.
     */
    public void setCustomColumnLayoutHideShow(boolean isShow) {
        // Clears any slide still attached before a new one is set, so a quick toggle does not run
        // two slides on the panel.
        popViewSubScribe.clearAnimation();//消除动画影响
        // Enters from one full panel height above its place (Y -1.0 of its own height) and ends at
        // 0.
        final TranslateAnimation animationin = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animationin.setDuration(300);
        animationin.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                // The panel becomes VISIBLE only when the slide-in finishes, and only then is the
                // play state posted.
                popViewSubScribe.setVisibility(View.VISIBLE);
                popViewSubScribe.clearAnimation();
                // -1 is posted as the position when no news pager fragment is current.
                int position = -1;
                if (getCurrentNewsViewPagerFragment() != null) {
                    position = getCurrentNewsViewPagerFragment().getCurrentPosition();
                }
                // Listeners get true after a show and false after a hide, with the current tab
                // index and pager position.
                EventBus.getDefault().post(new MessageEvent.TvcastPlayState("广播电视", true, currentIndex, position));
            }
        });
        // The reverse of the slide-in: from 0 up to one panel height above.
        final TranslateAnimation animationout = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f);
        animationout.setDuration(300);
        animationout.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                popViewSubScribe.setVisibility(View.GONE);
                popViewSubScribe.clearAnimation();
                int position = -1;
                if (getCurrentNewsViewPagerFragment() != null) {
                    position = getCurrentNewsViewPagerFragment().getCurrentPosition();
                }
                EventBus.getDefault().post(new MessageEvent.TvcastPlayState("广播电视", false, currentIndex, position));
            }
        });
        if (isShow) {
            popViewSubScribe.setAnimation(animationin);
            if ("1".equalsIgnoreCase(isShowToolsBarHeader)) {
                // With the toolbar header on and isShowLogoThemeColor set, the back icon is tinted
                // white instead of iconColor.
                Drawable d = BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.new_title_imagebtn_back), ColorStateList.valueOf(getResources().getBoolean(R.bool.isShowLogoThemeColor) ? getResources().getColor(R.color.white) : iconColor));
                rlLeftNavagationMenu.setImageDrawable(d);
            } else {
                Drawable d = BitmapUtil.tintDrawable(getResources().getDrawable(R.drawable.new_title_imagebtn_back), ColorStateList.valueOf(iconColor));
                rlLeftNavagationMenu.setImageDrawable(d);
            }
            // Sets the menu button background only for these search-icon and header
            // configurations. Tabs 0 and 2 get a transparent default, and other tabs use rgd.
            if (getResources().getString(R.string.isShowSearchIcon).equals("1") || (currentIndex != 0 && getResources().getString(R.string.isShowSearchIcon).equals("0") && getResources().getString(R.string.isShowToolsBarHeader).equals("1")) || (currentIndex != 0 && getResources().getString(R.string.isShowSearchIcon).equals("2") && getResources().getString(R.string.isShowToolsBarHeader).equals("1")) || (getResources().getString(R.string.isShowToolsBarHeader).equals("0"))) {

                // A loaded top background image takes the header-on path even when the header
                // resource is "0".
                if ("1".equals(getResources().getString(R.string.isShowToolsBarHeader)) || TopBgisLoadSuccess) {
                    if (currentIndex == 0 || currentIndex == 2) {
                        rlLeftNavagationMenu.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this, getResources().getDrawable(R.color.transparent), lgd, lgd, lgd));
                    } else {
                        rlLeftNavagationMenu.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this, rgd, lgd, lgd, lgd));
                    }
                } else {
                    rlLeftNavagationMenu.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this, rgd, lgd, lgd, lgd));

                }
            }
            rlLeftNavagtionRly.setVisibility(View.VISIBLE);
            imgNewsSubcribe.setVisibility(View.GONE);
            imgNewsHomeSearch.setVisibility(View.GONE);
            tvHomeTitle.setVisibility(View.GONE);
            AnalysisColumnClickCount("function_nav", "home_custom_column_button_click", "主页自定义栏目按钮");
        } else {
            // leftOrTab "1" keeps the left navigation hidden once the panel closes.
            if ("1".equals(leftOrTab)) {
                rlLeftNavagtionRly.setVisibility(View.GONE);
            } else {
                rlLeftNavagtionRly.setVisibility(View.VISIBLE);
            }
            popViewSubScribe.setAnimation(animationout);
            if ("1".equalsIgnoreCase(isShowToolsBarHeader)) {
                // news_head_icon_style 1 picks the newer menu icon. Any other value uses the older
                // one.
                Drawable d = BitmapUtil.tintDrawable(getResources().getDrawable(getResources().getInteger(R.integer.news_head_icon_style) == 1 ? R.drawable.icon_lefthead_menu_new : R.drawable.icon_lefthead_menu), ColorStateList.valueOf(getResources().getBoolean(R.bool.isShowLogoThemeColor) ? getResources().getColor(R.color.white) : iconColor));
                rlLeftNavagationMenu.setImageDrawable(d);
            } else {
                Drawable navDr = BitmapUtil.tintDrawable(getResources().getDrawable(getResources().getInteger(R.integer.news_head_icon_style) == 1 ? R.drawable.icon_lefthead_menu_new : R.drawable.icon_lefthead_menu), ColorStateList.valueOf(iconColor));
                rlLeftNavagationMenu.setImageDrawable(navDr);
            }
            // On hide, the background is updated only when the toolbar colour equals the theme
            // colour.
            if (getResources().getString(R.string.isShowSearchIcon).equals("1") && getResources().getColor(R.color.toolbar_bg) == getResources().getColor(R.color.theme_color)) {
                if ("1".equals(getResources().getString(R.string.isShowToolsBarHeader))) {
                    if (currentIndex == 0 || currentIndex == 2) {
                        rlLeftNavagationMenu.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this, getResources().getDrawable(R.color.transparent), lgd, lgd, lgd));
                    } else {
                        rlLeftNavagationMenu.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this, rgd, lgd, lgd, lgd));
                    }
                } else {
                    rlLeftNavagationMenu.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this, rgd, lgd, lgd, lgd));
                }
            }
            // This local shadows the isShowToolsBarHeader field. Below it, the resource value is
            // used, not the field.
            String isShowToolsBarHeader = getResources().getString(R.string.isShowToolsBarHeader);
            if ("1".equalsIgnoreCase(getResources().getString(R.string.isShowSearchIcon)) && "1".equals(isShowToolsBarHeader)) {
                imgNewsSubcribe.setVisibility(View.GONE);
            } else {
                // home_nomal_toolbar_search "1" shows the search icon and hides the subscribe icon
                // and right search. Any other value does the reverse.
                imgNewsSubcribe.setVisibility(mContext.getResources().getString(R.string.home_nomal_toolbar_search).equals("1") ? View.GONE : View.VISIBLE);
                imgNewsHomeSearch.setVisibility(mContext.getResources().getString(R.string.home_nomal_toolbar_search).equals("1") ? View.VISIBLE : View.GONE);
                llYwhzRightSearch.setVisibility(mContext.getResources().getString(R.string.home_nomal_toolbar_search).equals("1") ? View.GONE : View.VISIBLE);
            }
        }
        setTopToolBarHideShow(!isShow);
        // The bottom bar animates only when there is more than one parent column. Otherwise it
        // stays GONE whether the panel opens or closes.
        if (AppDateCommon.getInstance().parentColumns != null && AppDateCommon.getInstance().parentColumns.size() > 1) {
            setBottomHideShow(!isShow);
        } else {
            llHomeBottomNavigationBottom.setVisibility(View.GONE);
        }
        // Runs last, so a loaded top background always ends with the transparent-default
        // background, overriding the choices above.
        if (TopBgisLoadSuccess) {
            rlLeftNavagationMenu.setBackgroundDrawable(BitmapUtil.addStateDrawable1(this, getResources().getDrawable(R.color.transparent), lgd, lgd, lgd));
        }
    }

    /**
     * Slides the bottom navigation in from one own height below (Y 1.0 to 0) or out to it.
     * Visibility is set right away, not on animation end.
     */
    public void setBottomHideShow(boolean isShow) {
        llHomeBottomNavigationBottom.clearAnimation();
        TranslateAnimation animationIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animationIn.setDuration(300);
        TranslateAnimation animationOut = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        // Only the slide-out clears its animation when it ends.
        animationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                llHomeBottomNavigationBottom.clearAnimation();
            }
        });
        animationOut.setDuration(300);
        if (isShow) {
            llHomeBottomNavigationBottom.setAnimation(animationIn);
            llHomeBottomNavigationBottom.setVisibility(View.VISIBLE);
        } else {
            llHomeBottomNavigationBottom.setAnimation(animationOut);
            llHomeBottomNavigationBottom.setVisibility(View.GONE);
        }
    }

    // Builds the detail screen intent that matches the article type in the push payload.
    private Intent getActivityIntentFromType() {
        // Returns null when getuiData is null or empty.
        Intent intent = null;
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromGeTui", isFromGeTui);
        if (getuiData != null && !getuiData.equals("")) {
            try {
                JSONObject data = new JSONObject(getuiData);
                // optInt gives 0 when "ty" is missing or not a number, so such payloads fall to
                // the generic news detail branch.
                int type = data.optInt("ty");
                if (type == 4) {
                    intent = new Intent(this, LinkAndAdvDetailService.LinkNewsDetailActivity.class);
                    // getInt and getString throw when the key is missing. The intent may already
                    // be set, so it is still returned with only the extras put before the throw.
                    bundle.putInt("news_id", data.getInt("id"));
                    bundle.putString("news_title", data.getString("ti"));
                    bundle.putString("article_type", String.valueOf(4));
                } else if (type == 1) {
                    intent = new Intent(this, ImageViewActivity.class);
                    bundle.putInt("news_id", data.getInt("id"));
                    bundle.putInt("column_id", 0);
                    bundle.putInt("countPraise", 0);
                } else if (type == 2 && getResources().getBoolean(R.bool.isUseNewOriginalVideDetails)) {
                    intent = new Intent(this, VideoDetailsActivity.class);
                    bundle.putInt("countPraise", 0);
                    bundle.putInt("news_id", data.getInt("id"));
                    bundle.putInt("column_id", 0);
                    bundle.putString("article_type", String.valueOf(2));
                } else if (type == 3) {
                    intent = new Intent(this, NewsSpecialActivity.class);
                    bundle.putString("specialTitle", data.getString("ti"));
                    // The special screen takes its ids as strings, so the ints are turned into
                    // text. For example, id 15 becomes "15".
                    bundle.putString("linkID", data.getInt("id") + "");
                    bundle.putString("fileID", data.getInt("aid") + "");
                } else if (type == 6) {
                    // isLivingShowVideo "0" opens the picture live screen. Any other value opens
                    // the video live screen.
                    if ("0".equalsIgnoreCase(ReaderApplication.getInstace().getResources().getString(R.string.isLivingShowVideo))) {
                        intent = new Intent(this, LivingPicListItemDetailActivity.class);
                    } else {
                        intent = new Intent(this, LivingListItemDetailActivity.class);
                    }
                    SeeLiving seeLiving = new SeeLiving();
                    seeLiving.fileId = data.getString("aid");
                    seeLiving.linkID = data.getString("id");
                    seeLiving.title = data.getString("ti");
                    bundle.putSerializable("seeLiving", seeLiving);

                } else if (type == 101) {
                    intent = new Intent(this, HomeInviteCodeWebViewActivity.class);
                    bundle.putString("news_title", data.getString("ti"));
                    bundle.putInt("isAskPlus", 1);
                    // Types 101, 9 and 103 read the id from "aid" with optInt, which gives 0 when
                    // it is absent. The other types use "id" and fail when it is missing.
                    bundle.putInt("news_id", data.optInt("aid"));
                    bundle.putString("article_type", String.valueOf(101));
                } else {
                    if (type == 9) {
                        intent = new Intent(this, AskBarPlusDetailActivity.class);
                        bundle.putString("news_title", data.getString("ti"));
                        bundle.putInt("isAskPlus", 1);
                        bundle.putInt("news_id", data.optInt("aid"));
                    } else if (type == 103) {
                        intent = new Intent(this, TopicDetailActivity.class);
                        bundle.putString("news_title", data.getString("ti"));
                        bundle.putInt("isAskPlus", 1);
                        bundle.putInt("news_id", data.optInt("aid"));
                    } else {
                        intent = new Intent(this, NewsDetailService.NewsDetailActivity.class);
                        bundle.putInt("countPraise", 0);
                        bundle.putInt("news_id", data.getInt("id"));
                        bundle.putInt("column_id", 0);
                    }
                }
            } catch (JSONException e) {
                // A malformed payload is only logged. The caller gets null or an intent with
                // partial extras.
                e.printStackTrace();
            }
            // Extras are attached only when an intent was chosen, so a null return carries
            // nothing.
            if (intent != null) {
                intent.putExtras(bundle);
            }
        }
        return intent;
    }
}
