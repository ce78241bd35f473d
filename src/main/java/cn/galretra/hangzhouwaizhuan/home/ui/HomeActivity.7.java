package cn.galretra.hangzhouwaizhuan.home.ui;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentTransaction;
import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.askbarPlus.ui.AskBarPlusColumnListFragment;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.bean.NewColumn;
import cn.galretra.hangzhouwaizhuan.common.AppDateCommon;
import cn.galretra.hangzhouwaizhuan.digital.epaper.ui.EpaperFragment;
import cn.galretra.hangzhouwaizhuan.home.ui.newsFragments.NewsColumnListFragment;
import cn.galretra.hangzhouwaizhuan.home.ui.newsFragments.NewsColumnRvListFragment;
import cn.galretra.hangzhouwaizhuan.home.ui.newsFragments.NewsViewPagerFragment;
import cn.galretra.hangzhouwaizhuan.home.ui.political.HomePoliticalFragment;
import cn.galretra.hangzhouwaizhuan.home.ui.service.HomeServiceClassifyFragmentK;
import cn.galretra.hangzhouwaizhuan.home.ui.service.HomeServiceFragment;
import cn.galretra.hangzhouwaizhuan.home.view.HomeView;
import cn.galretra.hangzhouwaizhuan.home.view.LocationViewK;
import cn.galretra.hangzhouwaizhuan.jifenMall.CreditView;
import cn.galretra.hangzhouwaizhuan.subscribe.ui.SubListFragmentK;
import cn.galretra.hangzhouwaizhuan.topicPlus.ui.TopicPlusColumnDetailFragment;
import cn.galretra.hangzhouwaizhuan.topicPlus.ui.TopicPlusColumnListFragment;
import cn.galretra.hangzhouwaizhuan.tvcast.ui.TvCastParentFragment;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.view.DragGridView;
import cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzHomeFragment;
import cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzNewsColumnListFragment;
import com.galvovex.newaircloudCommon.util.Loger;
import com.stonesun.newssdk.fragment.NewsAFragment;
import java.util.HashMap;

public class HomeActivity extends BaseActivity implements View.OnClickListener, CreditView, NavigationDrawerFragment.NavigationDrawerCallbacks, DragGridView.OnDragGridViewItemClickListener, HomeView, LocationViewK {
    private NewColumn currentColumn;
    RelativeLayout rlLeftNavagtionRly;
    TextView tvHomeTitle;
    ImageView imgScoreMall, img_score_rank, rlLeftNavagationMenuGone,
            imgNewsHomeSearch;
    public ImageView imgNewsSubcribe;
    private LinearLayout llYwhzRightSearch;

    FrameLayout flNewsNiceTabContaner;
    View includeHomeToorbarCustomizeHead;

    //左侧菜单样式 tab 还是menu切换
    private String leftOrTab = "0";//0 tab 1 menu
    String isShowToolsBarHeader;

    /**
     * Each map holds the fragments of one column type, keyed by columnID + "".
     */
    private HashMap<String, NewsViewPagerFragment> newsColumnsArrayList = new HashMap<>();
    private HashMap<String, EpaperFragment> epapersColumnsArrayList = new HashMap<>();
    private HashMap<String, HomeServiceFragment> serviceColumnsArrayList = new HashMap<>();
    private HashMap<String, HomeServiceClassifyFragmentK> serviceClassifyList = new HashMap<>();
    private HashMap<String, HomeWebViewFragment> webViewColumnsArrayList = new HashMap<>();
    private HashMap<String, YouZanTabBasicFragment> youzanColumnsArrayList = new HashMap<>();
    private HashMap<String, HomeBaoliaoFragment> baoLiaoColumnsArrayList = new HashMap<>();
    private HashMap<String, NewsColumnListFragment> LivingColumnsArrayList = new HashMap<>();
    private HashMap<String, HomePoliticalFragment> PoliticalColumnsArrayList = new HashMap<>();
    private HashMap<String, HomeScoreMallFragment> scoreMallColumnsArrayList = new HashMap<>();

    private HashMap<String, AskBarPlusColumnListFragment> askBarPlusColumnArrayList = new HashMap<>();
    private HashMap<String, TopicPlusColumnListFragment> topicColumnArrayList = new HashMap<>();
    private HashMap<String, HomeUserCenterFragmentK> userCenterKArrayList = new HashMap<>();

    private HashMap<String, SubListFragmentK> subListArrayList = new HashMap<>();


    private HashMap<String, NewsColumnListFragment> locationArrayList = new HashMap<>();

    private HashMap<String, TopicPlusColumnDetailFragment> topicPlusColumnDetailArrayList = new HashMap<>();

    private HashMap<String, NewsAFragment> newsAArrayList = new HashMap<>();

    //首页  视频类型
    private HashMap<String, NewsColumnRvListFragment> VideoArrayList = new HashMap<>();

    //首页 TvCast 类型
    private HashMap<String, TvCastParentFragment> TvCastArrayList = new HashMap<>();

    private HashMap<String, YwhzHomeFragment> ywhzHomeArrayList = new HashMap<>();

    private HashMap<String, YwhzNewsColumnListFragment> ywhzYxArrayList = new HashMap<>();


    /**
     * Walks only the columns in parentColumns, so a fragment stored under a key that is not in
     * that list stays as it is. Every map is checked, so a key present in several maps is hidden
     * in each. The caller owns the transaction and must commit it.
     */
    public void hideFragments(FragmentTransaction ft) {
        for (int i = 0; i < AppDateCommon.getInstance().parentColumns.size(); i++) {
            // Keys are the column id as a decimal string, for example 1024 becomes "1024". Every
            // map below must be filled with the same form, or the lookup misses.
            String key = AppDateCommon.getInstance().parentColumns.get(i).columnID + "";
            if (newsColumnsArrayList.get(key) != null) {
                ft.hide(newsColumnsArrayList.get(key));
            }
            if (epapersColumnsArrayList.get(key) != null) {
                ft.hide(epapersColumnsArrayList.get(key));
            }
            if (serviceColumnsArrayList.get(key) != null) {
                ft.hide(serviceColumnsArrayList.get(key));
            }
            if (webViewColumnsArrayList.get(key) != null) {
                ft.hide(webViewColumnsArrayList.get(key));
            }
            if (youzanColumnsArrayList.get(key) != null) {
                ft.hide(youzanColumnsArrayList.get(key));
            }
            if (baoLiaoColumnsArrayList.get(key) != null) {
                ft.hide(baoLiaoColumnsArrayList.get(key));
            }
            if (LivingColumnsArrayList.get(key) != null) {
                ft.hide(LivingColumnsArrayList.get(key));
            }
            if (PoliticalColumnsArrayList.get(key) != null) {
                ft.hide(PoliticalColumnsArrayList.get(key));
            }
            if (scoreMallColumnsArrayList.get(key) != null) {
                ft.hide(scoreMallColumnsArrayList.get(key));
            }
            if (askBarPlusColumnArrayList.get(key) != null) {
                ft.hide(askBarPlusColumnArrayList.get(key));
            }

            if (topicColumnArrayList.get(key) != null) {
                ft.hide(topicColumnArrayList.get(key));
            }
            if (userCenterKArrayList.get(key) != null) {
                ft.hide(userCenterKArrayList.get(key));
            }
            if (serviceClassifyList.get(key) != null) {
                ft.hide(serviceClassifyList.get(key));
            }
            if (topicPlusColumnDetailArrayList.get(key) != null) {
                ft.hide(topicPlusColumnDetailArrayList.get(key));
            }
            if (subListArrayList.get(key) != null) {
                ft.hide(subListArrayList.get(key));
            }
            if (locationArrayList.get(key) != null) {
                ft.hide(locationArrayList.get(key));
            }
            if (newsAArrayList.get(key) != null) {
                ft.hide(newsAArrayList.get(key));
            }
            if (VideoArrayList.get(key) != null) {
                ft.hide(VideoArrayList.get(key));
            }
            if (TvCastArrayList.get(key) != null) {
                ft.hide(TvCastArrayList.get(key));
            }
            if (ywhzHomeArrayList.get(key) != null) {
                ft.hide(ywhzHomeArrayList.get(key));
            }
            if (ywhzYxArrayList.get(key) != null) {
                ft.hide(ywhzYxArrayList.get(key));
            }
        }
    }

    /**
     * Returns null when the current column has no news pager registered under its id, for example
     * when a non-news column is selected.
     */
    public NewsViewPagerFragment getCurrentNewsViewPagerFragment() {

        if (currentColumn != null) {
            return newsColumnsArrayList.get(currentColumn.columnID + "");
        }
        if (newsColumnsArrayList.size() > 0) {
            return newsColumnsArrayList.get(0);
        }
        return null;

    }

    private boolean ifRefreshWebView() {
        boolean isRefresh = false;
        // The refresh flag is read once: it is removed right after reading. Only the first call
        // after it is set can return true.
        String isRefreshStr = mCache.getAsString("score_mall_url_refresh");
        Loger.i(TAG_LOG, TAG_LOG + "-ifRefreshWebView-isRefresh-" + isRefreshStr);
        mCache.remove("score_mall_url_refresh");
        // Only the exact value "1" means refresh. A missing, blank or any other value gives false.
        if (!StringUtils.isBlank(isRefreshStr) && isRefreshStr.equals("1")) {//1刷新
            isRefresh = true;
        } else {
            isRefresh = false;
        }

        return isRefresh;
    }

    //大toolbar
    public void setToolBarShowContent(NewColumn vnews) {
        // isShowSearchIcon decides how the left navigation and subscribe icon behave in both
        // branches below.
        String isShowSearch = getResources().getString(R.string.isShowSearchIcon);
        if ("新闻".equalsIgnoreCase(vnews.columnStyle) || "新闻icon".equalsIgnoreCase(vnews.columnStyle)) {
            imgNewsSubcribe.setVisibility(View.VISIBLE);
            if ("1".equalsIgnoreCase(isShowSearch) || "2".equalsIgnoreCase(isShowSearch)) {
                imgNewsSubcribe.setVisibility(View.GONE);
                rlLeftNavagtionRly.setVisibility("1".equals(leftOrTab) ? View.GONE : View.VISIBLE);
            }

            // home_nomal_toolbar_search "1" shows the search icon and hides the subscribe icon and
            // right search group. Any other value does the reverse. These three lines run after
            // the checks above, so they set the final visibility of the subscribe icon.
            imgNewsSubcribe.setVisibility(mContext.getResources().getString(R.string.home_nomal_toolbar_search).equals("1") ? View.GONE : View.VISIBLE);
            imgNewsHomeSearch.setVisibility(mContext.getResources().getString(R.string.home_nomal_toolbar_search).equals("1") ? View.VISIBLE : View.GONE);
            llYwhzRightSearch.setVisibility(mContext.getResources().getString(R.string.home_nomal_toolbar_search).equals("1") ? View.GONE : View.VISIBLE);

            flNewsNiceTabContaner.setVisibility(View.VISIBLE);
            tvHomeTitle.setVisibility(View.GONE);
            setNewsTabSlideLayout(vnews.columnID + "");
            if (getCurrentNewsViewPagerFragment() != null) {
                getCurrentNewsViewPagerFragment().setIsSubCribe();
            }

        } else {
            // INVISIBLE keeps the icon's space in the layout and GONE removes it. Tab mode with
            // isShowSearch other than "2" keeps the space.
            if (!"1".equals(leftOrTab) && !"2".equalsIgnoreCase(isShowSearch)) {
                imgNewsSubcribe.setVisibility(View.INVISIBLE);
            } else {
                imgNewsSubcribe.setVisibility(View.GONE);
                // Example results: isShowSearch "0" or "1" gives GONE. "2" with menu mode gives
                // GONE. "2" with tab mode gives INVISIBLE. Any other value, which is only reached
                // here in menu mode, gives INVISIBLE.
                rlLeftNavagtionRly.setVisibility(!"1".equalsIgnoreCase(isShowSearch) && !"0".equalsIgnoreCase(isShowSearch)
                        && (!"2".equalsIgnoreCase(isShowSearch) || !"1".equals(leftOrTab)) ? View.INVISIBLE : View.GONE);
                // With "2", menu mode and the toolbar header flag "1", the left navigation keeps
                // its space after all.
                if ("2".equalsIgnoreCase(isShowSearch) && "1".equals(leftOrTab) && "1".equals(isShowToolsBarHeader)) {
                    rlLeftNavagtionRly.setVisibility(View.INVISIBLE);
                }
            }

            flNewsNiceTabContaner.setVisibility(View.GONE);
            tvHomeTitle.setVisibility(View.VISIBLE);
            // The title comes from currentColumn, not vnews, so currentColumn must be set before
            // this call or this throws.
            tvHomeTitle.setText(currentColumn.columnName);
        }

        // Menu mode removes the score mall slot. Tab mode keeps its space empty.
        if ("1".equals(leftOrTab)) {
            imgScoreMall.setVisibility(View.GONE);
        } else {
            imgScoreMall.setVisibility(View.INVISIBLE);
        }


        img_score_rank.setVisibility(View.GONE);
        rlLeftNavagationMenuGone.setVisibility(View.GONE);
    }


    //自定义栏目 每个栏目item的点击事件处理
    @Override
    public void OnDragGridViewItemClick(int position) {
        // Closes the custom column layout first, then moves the pager to the tapped position.
        setCustomColumnLayoutHideShow(false);
        if (getCurrentNewsViewPagerFragment() != null) {
            //收起自定义栏目
            getCurrentNewsViewPagerFragment().setCustmerColumnDismiss();
            getCurrentNewsViewPagerFragment().setCurrentPosition(position);
            if (includeHomeToorbarCustomizeHead != null) {
                setTopHomeToorbarCustomizeHeadHideShow(true);
            }
        }
    }

    /**
     * Show slides the head up from one own height below into place. Hide slides it down by one own
     * height. Visibility changes only in onAnimationEnd, so the head stays in its old state until
     * the 300 ms slide finishes.
     */
    public void setTopHomeToorbarCustomizeHeadHideShow(boolean isShow) {
        // Drops any slide still attached to the head before a new one is set.
        includeHomeToorbarCustomizeHead.clearAnimation();
        //根据需要新建不同的动画
        Animation mShowAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAnim.setDuration(300);
        Animation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        mHiddenAction.setDuration(300);

        mShowAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                includeHomeToorbarCustomizeHead.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mHiddenAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                includeHomeToorbarCustomizeHead.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // setAnimation attaches the animation to be run on the view's next draw rather than
        // starting it at once.
        if (isShow) {
            includeHomeToorbarCustomizeHead.setAnimation(mShowAnim);
        } else {
            includeHomeToorbarCustomizeHead.setAnimation(mHiddenAction);

        }
    }

    /**
     * Hiding sets both views GONE and then slides them: the tab container moves down by its own
     * height and the title comes in from one own height above, both over 300 ms. Showing plays no
     * animation and only refreshes the subscribe state of the current pager.
     */
    public void setTopToolBarHideShow(boolean isShow) {
        // Cancels slides still running on both views so a new call does not overlap an earlier
        // one.
        flNewsNiceTabContaner.clearAnimation();
        tvHomeTitle.clearAnimation();

        //根据需要新建不同的动画
        Animation mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(300);
        Animation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
        mHiddenAction.setDuration(300);

        Animation mShowAction001 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction001.setDuration(300);
        Animation mHiddenAction001 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1f);
        mHiddenAction001.setDuration(300);


        if (isShow) {
            if (getCurrentNewsViewPagerFragment() != null) {
                getCurrentNewsViewPagerFragment().setIsSubCribe();
            }
        } else {

            // Resets the title to the app name so a later show does not display the previous
            // column's name.
            tvHomeTitle.setText(mContext.getResources().getString(R.string.app_name));

            flNewsNiceTabContaner.setVisibility(View.GONE);
            tvHomeTitle.setVisibility(View.GONE);
            flNewsNiceTabContaner.startAnimation(mHiddenAction001);
            tvHomeTitle.startAnimation(mShowAction);

        }
    }

}
