package cn.galretra.hangzhouwaizhuan.home.ui;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.askbarPlus.ui.AskBarPlusColumnListFragment;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.bean.ExchangeColumnBean;
import cn.galretra.hangzhouwaizhuan.bean.NewColumn;
import cn.galretra.hangzhouwaizhuan.common.MessageEvent;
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
import cn.galretra.hangzhouwaizhuan.newsdetail.NewsAgentDetailActivity;
import cn.galretra.hangzhouwaizhuan.subscribe.ui.SubListFragmentK;
import cn.galretra.hangzhouwaizhuan.topicPlus.ui.TopicPlusColumnDetailFragment;
import cn.galretra.hangzhouwaizhuan.topicPlus.ui.TopicPlusColumnListFragment;
import cn.galretra.hangzhouwaizhuan.tvcast.ui.TvCastParentFragment;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.view.DragGridView;
import cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzHomeFragment;
import cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzNewsColumnListFragment;
import com.galvovex.newaircloudCommon.util.Loger;
import com.stonesun.android.MAgent;
import com.stonesun.newssdk.NewsAgent;
import com.stonesun.newssdk.fragment.NewsAFragment;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Hosts the home columns in R.id.container. Each column style keeps its own fragment cache keyed
 * by the column ID string, so a fragment is created once and later only shown or hidden.
 */
public class HomeActivity extends BaseActivity
        implements View.OnClickListener,
        CreditView,
        NavigationDrawerFragment.NavigationDrawerCallbacks,
        DragGridView.OnDragGridViewItemClickListener,
        HomeView,
        LocationViewK {
    private ActionBar actionBar;
    private NewColumn currentColumn;
    private FragmentManager fm;
    ImageView imgScoreMall;
    ImageView img_score_rank;
    String isShowToolsBarHeader;
    ImageView rlLeftNavagationMenu;
    ImageView rlLeftNavagationMenuGone;
    RelativeLayout rlLeftNavagtionRly;
    TextView tvHomeTitle;
    public HomeUserCenterFragmentK userCenterFragmentK;
    /**
     * Fragment当前的id
     */
    private int thisAttID = -1;
    /**
     * "1" hides the left navigation views when the score mall is shown. It is also passed to a new
     * epaper fragment.
     */
    private String leftOrTab = "0";
    int staBarHeight = 0;

    /**
     * newsColumnsArrayList用于存放HomeActivity中正以及加入其中的newColumn栏目
     */
    private HashMap<String, NewsViewPagerFragment> newsColumnsArrayList = new HashMap<>();

    /**
     * epapersColumnsArrayList用于存放HomeActivity中正以及加入其中的epaper栏目
     */
    private HashMap<String, EpaperFragment> epapersColumnsArrayList = new HashMap<>();

    /**
     * serviceColumnsArrayList用于存放HomeActivity中正以及加入其中的newColumn 服务栏目
     */
    private HashMap<String, HomeServiceFragment> serviceColumnsArrayList = new HashMap<>();
    /**
     * serviceClassifyList用于存放HomeActivity中正以及加入其中的newColumn 服务分类
     */
    private HashMap<String, HomeServiceClassifyFragmentK> serviceClassifyList = new HashMap<>();

    /**
     * webViewColumnsArrayList用于存放HomeActivity中正以及加入其中的newColumn WebView栏目
     */
    private HashMap<String, HomeWebViewFragment> webViewColumnsArrayList = new HashMap<>();

    /**
     * youzanColumnsArrayList用于存放HomeActivity中正以及加入其中的newColumn youZan栏目
     */
    private HashMap<String, YouZanTabBasicFragment> youzanColumnsArrayList = new HashMap<>();

    /**
     * baoLiaoColumnsArrayList用于存放HomeActivity中正以及加入其中的newColumn baoLiao栏目
     */
    private HashMap<String, HomeBaoliaoFragment> baoLiaoColumnsArrayList = new HashMap<>();

    /**
     * LivingColumnsArrayList用于存放HomeActivity中正以及加入其中的newColumn 生活和直播 栏目
     */
    private HashMap<String, NewsColumnListFragment> LivingColumnsArrayList = new HashMap<>();
    /**
     * PoliticalColumnsArrayList用于存放HomeActivity中正以及加入其中的newColumn 政情 栏目
     */
    private HashMap<String, HomePoliticalFragment> PoliticalColumnsArrayList = new HashMap<>();
    /**
     * scoreMallColumnsArrayList用于存放HomeActivity中正以及加入其中的newColumn 积分商城 栏目
     */
    private HashMap<String, HomeScoreMallFragment> scoreMallColumnsArrayList = new HashMap<>();

    /**
     * askBarPlusColumnArrayList用于存放HomeActivity中正以及加入其中的newColumn 问答+ 栏目
     */
    private HashMap<String, AskBarPlusColumnListFragment> askBarPlusColumnArrayList = new HashMap<>();

    /**
     * topicColumnArrayList用于存放HomeActivity中正以及加入其中的newColumn 话题+ 栏目
     */
    private HashMap<String, TopicPlusColumnListFragment> topicColumnArrayList = new HashMap<>();
    /**
     * userCenterKArrayList用于存放HomeActivity中正以及加入其中的newColumn 用户中心 栏目
     */
    private HashMap<String, HomeUserCenterFragmentK> userCenterKArrayList = new HashMap<>();
    /**
     * subListArrayList用于存放HomeActivity中正以及加入其中的newColumn 订阅 栏目
     */
    private HashMap<String, SubListFragmentK> subListArrayList = new HashMap<>();

    /**
     * locationArrayList用于存放HomeActivity中正以及加入其中的newColumn 本地 栏目
     */
    private HashMap<String, NewsColumnListFragment> locationArrayList = new HashMap<>();

    /**
     * Cache for "话题详情" columns, keyed by column ID like the other maps.
     */
    private HashMap<String, TopicPlusColumnDetailFragment> topicPlusColumnDetailArrayList = new HashMap<>();

    /**
     * newsAArrayList用于存放HomeActivity中正以及加入其中的newColumn 人民日报AI推荐 栏目
     */
    private HashMap<String, NewsAFragment> newsAArrayList = new HashMap<>();

    /**
     * VideoArrayList用于存放HomeActivity中正以及加入其中的newColumn 视频栏目
     */
    private HashMap<String, NewsColumnRvListFragment> VideoArrayList = new HashMap<>();

    /**
     * TvCastArrayList用于存放HomeActivity中正以及加入其中的newColumn 电视广播栏目
     */
    private HashMap<String, TvCastParentFragment> TvCastArrayList = new HashMap<>();

    /**
     * 韵味杭州
     */
    private HashMap<String, YwhzHomeFragment> ywhzHomeArrayList = new HashMap<>();

    /**
     * 影像杭州
     */
    private HashMap<String, YwhzNewsColumnListFragment> ywhzYxArrayList = new HashMap<>();


    /**
     * 本地栏目的头部，判断用
     */
    private int LocationColumnPos = -1;
    /**
     * 首页本地栏目有没有权限获取结果
     */
    private boolean isFromHomeLocationResult = false;

    private boolean showDotStarted = false;


    /**
     * Stays "0" until an epaper fragment is created.
     */
    private String EpaperColumnId = "0";

    /**
     * 根据栏目样式显示已有的Fragment，或新建并添加
     */
    private void showHomeViewTemp(final NewColumn component, int position, int tabIndex) {
        // Must be set before the argument bundles below read it.
        thisAttID = component.columnID;
        String ID = thisAttID + "";
        String columnName = component.columnName;
        String columnStyle = component.columnStyle;
        String columnID = component.columnID + "";

        // Toolbar content is updated before the fragment switch is built.
        setToolBarShowContent(component);

        FragmentTransaction transaction = fm.beginTransaction();

        // The show or add for the selected column is queued after this in the same transaction, so
        // both apply together at commit.
        hideFragments(transaction);

        String isShowIcon = "0";

        // 更改底部tab 状态
        EventBus.getDefault().post(new MessageEvent. HomeBottomColumnSwitch(tabIndex, position));


        // Style names are matched case-insensitively. A style that matches no branch adds no
        // fragment, but the transaction still commits.
        if ("新闻icon".equalsIgnoreCase(columnStyle)) {
            // isShowToolsBarHeader must be non-null here for "新闻icon" columns, or equals() throws.
            // A header shown at position 0 or 2 gives "2", any other case gives "1", and non-icon
            // styles keep "0".
            if (isShowToolsBarHeader.equals("1") && (position == 0 || position == 2)) {
                isShowIcon = "2";
            } else {
                isShowIcon = "1";
            }
        }

        // When leaving position 0 while the location column sits at position 0 and has no
        // permission result, its fragment is removed. It is also dropped from the news cache, so
        // the next visit builds a fresh fragment instead of showing the removed one.
        if (position != 0 && LocationColumnPos == 0 && !isFromHomeLocationResult) {
            List<Fragment> fragList = fm.getFragments();
            for (int i = 0; i < fragList.size(); i++) {
                Fragment fragment = fragList.get(i);
                // The tag was set to the column ID string in transaction.add(..., ID), so the tag
                // and the cache key must stay identical for this lookup to work.
                if (readApp.homeLocationColumn != null && fragment.getTag() != null && fragment.getTag().equalsIgnoreCase(readApp.homeLocationColumn.getColumnID() + "")) {
                    transaction.remove(fragment);
                    break;
                }
            }
            //移除
            newsColumnsArrayList.remove(readApp.homeLocationColumn.getColumnID() + "");

        }


        /**新闻类栏目切换的逻辑*/
        if ("新闻".equalsIgnoreCase(columnStyle) || "新闻icon".equalsIgnoreCase(columnStyle)) {
            NewsViewPagerFragment newsFragment;

            //如果本地缓存中的map没有ID对应的新闻frament才新建，否则就直接读取
            if (newsColumnsArrayList.get(columnID) != null) {

                newsFragment = newsColumnsArrayList.get(columnID);
                transaction.show(newsFragment);
            } else {
                newsFragment = new NewsViewPagerFragment();
                Bundle newsArgs = new Bundle();
                newsArgs.putInt("thisAttID", thisAttID);
                newsArgs.putString("theParentColumnName", columnName);
                newsArgs.putString("isShowIcon", isShowIcon);
                newsArgs.putInt("currentIndex", position);
                // True only when this column's position is the location column's position. It
                // stays false when LocationColumnPos is -1.
                newsArgs.putBoolean("isHomeLocation", position == LocationColumnPos);

                newsFragment.setArguments(newsArgs);
                // The tag equals the map key columnID. The location-column removal above finds
                // fragments by this tag.
                transaction.add(R.id.container, newsFragment, ID);
                newsColumnsArrayList.put(columnID, newsFragment);
            }
            // isHidden() still reports the state from before this transaction, because show() and
            // hide() only take effect at commit. So this scrolls to top when the column was
            // already on screen (tapping its tab again) or was just created, not when switching
            // back to a hidden column.
            if (!newsColumnsArrayList.get(columnID).isHidden()) {
                Loger.i(TAG_LOG, TAG_LOG + "-ListViewToTopMessageEvent-" + columnID);
                NewListToTop();
            }
        }
        /**读报类栏目切换的逻辑*/
        else if ("读报".equalsIgnoreCase(columnStyle)) {
            EpaperFragment newsFragment;
            if (epapersColumnsArrayList.get(columnID) != null) {
                newsFragment = epapersColumnsArrayList.get(columnID);
                transaction.show(newsFragment);
            } else {
                newsFragment = new EpaperFragment();
                Bundle newsArgs = new Bundle();
                newsArgs.putString("leftOrTab", leftOrTab);
                // showDotStarted and staBarHeight are read only at creation. Later changes do not
                // reach an already cached epaper fragment.
                newsArgs.putBoolean("showDotStarted", showDotStarted);
                newsArgs.putInt("staBarHeight", staBarHeight);
                newsFragment.setArguments(newsArgs);
                epapersColumnsArrayList.put(columnID, newsFragment);
                transaction.add(R.id.container, newsFragment, ID);
                // Set only when the epaper fragment is first created, so it keeps the tag of the
                // first epaper column added.
                EpaperColumnId = ID;
            }
        }
        /**服务类栏目切换的逻辑*/
        else if ("服务".equalsIgnoreCase(columnStyle)) {
            HomeServiceFragment serviceFragment;

            if (serviceColumnsArrayList.get(columnID) != null) {
                serviceFragment = serviceColumnsArrayList.get(columnID);
                transaction.show(serviceFragment);
            } else {
                serviceFragment = new HomeServiceFragment();
                Bundle serviceArgs = new Bundle();
                serviceArgs.putInt("thisAttID", thisAttID);
                serviceFragment.setArguments(serviceArgs);
                transaction.add(R.id.container, serviceFragment, ID);
                serviceColumnsArrayList.put(columnID, serviceFragment);
            }

        }
        /**服务分类*/
        else if ("服务分类".equalsIgnoreCase(columnStyle)) {

            if (serviceClassifyList.get(columnID) != null) {
                Fragment f = serviceClassifyList.get(columnID);
                transaction.show(f);
            } else {
                HomeServiceClassifyFragmentK fragment = new HomeServiceClassifyFragmentK();
                Bundle serviceArgs = new Bundle();
                serviceArgs.putInt("thisAttID", thisAttID);
                fragment.setArguments(serviceArgs);
                transaction.add(R.id.container, fragment, ID);
                serviceClassifyList.put(columnID, fragment);
            }
        }


        /**外链类栏目切换的逻辑*/
        else if ("外链".equalsIgnoreCase(columnStyle)) {
            HomeWebViewFragment webViewFragment;
            String extra = component.keyword;
            JSONObject jsonObject;
            int isYouZan = 0;
            // Any parse failure, including a null or non-JSON keyword or a missing "isYouZan" key,
            // leaves isYouZan at 0 and falls through to a plain web view.
            try {
                jsonObject = new JSONObject(extra);
                isYouZan = jsonObject.getInt("isYouZan");
            } catch (Exception e) {

            }
            if (isYouZan == 1) {//如果是有赞栏目的话，
                YouZanTabBasicFragment youZanFragment;

                if (youzanColumnsArrayList.get(columnID) != null) {
                    youZanFragment = youzanColumnsArrayList.get(columnID);
                    transaction.show(youZanFragment);
                } else {
                    youZanFragment = new YouZanTabBasicFragment();
                    Bundle youZanArgs = new Bundle();
                    youZanArgs.putInt("thisAttID", thisAttID);
                    youZanArgs.putString("theParentColumnName", columnName);
                    youZanArgs.putString("url", component.linkUrl);
                    // The raw keyword JSON is passed on under "isYouZan", not the parsed int.
                    youZanArgs.putString("isYouZan", component.keyword);

                    youZanFragment.setArguments(youZanArgs);

                    transaction.add(R.id.container, youZanFragment, ID);
                    youzanColumnsArrayList.put(columnID, youZanFragment);
                }

            } else {
                //如果是一般的外链
                if (webViewColumnsArrayList.get(columnID) != null) {
                    webViewFragment = webViewColumnsArrayList.get(columnID);
                    transaction.show(webViewFragment);
                } else {
                    webViewFragment = new HomeWebViewFragment();
                    Bundle webViewArgs = new Bundle();
                    webViewArgs.putInt("thisAttID", thisAttID);
                    webViewArgs.putString("theParentColumnName", columnName);
                    webViewArgs.putString("url", component.linkUrl);
                    webViewArgs.putString("isYouZan", component.keyword);

                    webViewFragment.setArguments(webViewArgs);

                    transaction.add(R.id.container, webViewFragment, ID);
                    webViewColumnsArrayList.put(columnID, webViewFragment);
                }

            }

            // Runs for both the YouZan and the plain web branch.
            setYouZanWebViewBack(false);

        }

        /**报料类栏目切换的逻辑*/
        else if ("报料".equalsIgnoreCase(columnStyle)) {

            HomeBaoliaoFragment baoliaoFragment;

            if (baoLiaoColumnsArrayList.get(columnID) != null) {
                baoliaoFragment = baoLiaoColumnsArrayList.get(columnID);
                transaction.show(baoliaoFragment);
            } else {
                baoliaoFragment = new HomeBaoliaoFragment();
                Bundle newsArgs = new Bundle();
                newsArgs.putInt("thisAttID", thisAttID);
                newsArgs.putString("theParentColumnName", columnName);
                baoliaoFragment.setArguments(newsArgs);
                transaction.add(R.id.container, baoliaoFragment, ID);
                baoLiaoColumnsArrayList.put(columnID, baoliaoFragment);
            }

        }
        // 直播 ，推荐类
        else if ("直播".equalsIgnoreCase(columnStyle) || "推荐".equalsIgnoreCase(columnStyle) || "生活".equalsIgnoreCase(columnStyle)) {
            NewsColumnListFragment livingFragment;
            if (LivingColumnsArrayList.get(columnID) != null) {
                livingFragment = LivingColumnsArrayList.get(columnID);
                transaction.show(livingFragment);
            } else {
                livingFragment = new NewsColumnListFragment();
                Bundle newsArgs = new Bundle();
                newsArgs.putSerializable("column", ExchangeColumnBean.exchangeNewColumn(component));
                livingFragment.setArguments(newsArgs);
                transaction.add(R.id.container, livingFragment, ID);

                LivingColumnsArrayList.put(columnID, livingFragment);
            }
            // Same check as for news columns: it is true when the column was already visible or
            // was just added.
            if (!LivingColumnsArrayList.get(columnID).isHidden())
                NewListToTop();
        }
        //直播和生活栏目结束


        // 政情
        else if ("政情".equalsIgnoreCase(columnStyle)) {
            HomePoliticalFragment mHomePoliticalFragment;
            if (PoliticalColumnsArrayList.get(columnID) != null) {
                mHomePoliticalFragment = PoliticalColumnsArrayList.get(columnID);
                transaction.show(mHomePoliticalFragment);
            } else {
                mHomePoliticalFragment = new HomePoliticalFragment();
                Bundle newsArgs = new Bundle();
                newsArgs.putInt("thisAttID", thisAttID);
                newsArgs.putSerializable("column", ExchangeColumnBean.exchangeNewColumn(component));
                mHomePoliticalFragment.setArguments(newsArgs);
                transaction.add(R.id.container, mHomePoliticalFragment, ID);
                PoliticalColumnsArrayList.put(columnID, mHomePoliticalFragment);
            }
        }
        //积分商城
        else if ("积分商城".equalsIgnoreCase(columnStyle)) {
            HomeScoreMallFragment mHomeScoreMallFragment;
            if (scoreMallColumnsArrayList.get(columnID) != null) {
                mHomeScoreMallFragment = scoreMallColumnsArrayList.get(columnID);
                transaction.show(mHomeScoreMallFragment);
                // Only a re-shown score mall fragment gets the sticky login event. A newly created
                // one starts without it.
                if (ifRefreshWebView()) {
                    EventBus.getDefault().postSticky(new MessageEvent.JiFenMallLoginMessageEvent(true));
                }

            } else {
                mHomeScoreMallFragment = new HomeScoreMallFragment();
                Bundle newsArgs = new Bundle();
                newsArgs.putInt("thisAttID", thisAttID);
                mHomeScoreMallFragment.setArguments(newsArgs);
                transaction.add(R.id.container, mHomeScoreMallFragment, ID);
                scoreMallColumnsArrayList.put(columnID, mHomeScoreMallFragment);
            }

            imgScoreMall.setVisibility(View.VISIBLE);
            img_score_rank.setVisibility(View.VISIBLE);
            // In mode "1" the left navigation views are all made INVISIBLE, which keeps their
            // layout space. Otherwise only the "Gone" menu icon is hidden.
            if ("1".equals(leftOrTab)) {
                rlLeftNavagationMenuGone.setVisibility(View.INVISIBLE);
                rlLeftNavagationMenu.setVisibility(View.INVISIBLE);
                rlLeftNavagtionRly.setVisibility(View.INVISIBLE);
            } else {
                rlLeftNavagationMenuGone.setVisibility(View.INVISIBLE);
            }
            Loger.e("img_score_rank", "VISIBLE");
        }

        //问答+==============================================================================\
        else if ("问答+".equalsIgnoreCase(columnStyle)) {
            AskBarPlusColumnListFragment mAskBarListFragment;
            if (askBarPlusColumnArrayList.get(columnID) != null) {
                mAskBarListFragment = askBarPlusColumnArrayList.get(columnID);
                transaction.show(mAskBarListFragment);
            } else {
                //栏目列表Fragment
                mAskBarListFragment = new AskBarPlusColumnListFragment();
                Bundle newsArgs = new Bundle();
                newsArgs.putSerializable("column", ExchangeColumnBean.exchangeNewColumn(component));
                mAskBarListFragment.setArguments(newsArgs);
                transaction.add(R.id.container, mAskBarListFragment, ID);
                askBarPlusColumnArrayList.put(columnID, mAskBarListFragment);
            }

            if (!askBarPlusColumnArrayList.get(columnID).isHidden())
                NewListToTop();

        }
        //话题+=======================================================
        else if ("话题+".equalsIgnoreCase(columnStyle)) {
            //Topic栏目列表Fragment
            TopicPlusColumnListFragment mTopicListFragment;

            if (topicColumnArrayList.get(columnID) != null) {
                mTopicListFragment = topicColumnArrayList.get(columnID);
                transaction.show(mTopicListFragment);
            } else {
                mTopicListFragment = new TopicPlusColumnListFragment();
                Bundle topicArgs = new Bundle();
                topicArgs.putSerializable("column", ExchangeColumnBean.exchangeNewColumn(component));
                mTopicListFragment.setArguments(topicArgs);
                transaction.add(R.id.container, mTopicListFragment, ID);
                topicColumnArrayList.put(columnID, mTopicListFragment);
            }

            if (!topicColumnArrayList.get(columnID).isHidden())
                NewListToTop();
        }
        //话题+详情
        else if ("话题详情".equals(columnStyle)) {
            TopicPlusColumnDetailFragment mTopicColumnDetailFragment;
            if (topicPlusColumnDetailArrayList.get(columnID) != null) {
                mTopicColumnDetailFragment = topicPlusColumnDetailArrayList.get(columnID);
                transaction.show(mTopicColumnDetailFragment);
            } else {
                //话题+详情页
                mTopicColumnDetailFragment = new TopicPlusColumnDetailFragment();
                Bundle topicArgs = new Bundle();
                topicArgs.putSerializable("column", ExchangeColumnBean.exchangeNewColumn(component));
                mTopicColumnDetailFragment.setArguments(topicArgs);
                transaction.add(R.id.container, mTopicColumnDetailFragment, ID);
                topicPlusColumnDetailArrayList.put(columnID, mTopicColumnDetailFragment);

            }


            if (!topicPlusColumnDetailArrayList.get(columnID).isHidden())
                NewListToTop();

        }
        //用户中心================================
        else if ("个人中心".equalsIgnoreCase(columnStyle)) {

            if (userCenterKArrayList.get(columnID) != null) {
                // Sticky post, so a subscriber that registers after this call still receives the
                // latest user-info refresh request.
                EventBus.getDefault().postSticky(new MessageEvent.UpdateUserInfoMessageEvent(true));
                transaction.show(userCenterKArrayList.get(columnID));
            } else {
                // The public field always points to the most recently created user-center
                // fragment, not to a cached one that is shown again.
                userCenterFragmentK = new HomeUserCenterFragmentK();
                Bundle userCenterArgs = new Bundle();
                userCenterArgs.putSerializable("column", ExchangeColumnBean.exchangeNewColumn(component));
                userCenterFragmentK.setArguments(userCenterArgs);
                transaction.add(R.id.container, userCenterFragmentK, ID);
                userCenterKArrayList.put(columnID, userCenterFragmentK);
            }
        }
        //订阅
        else if ("订阅".equalsIgnoreCase(columnStyle)) {
            if (subListArrayList.get(columnID) != null) {
                SubListFragmentK mSubListFragment = subListArrayList.get(columnID);
                transaction.show(mSubListFragment);
            } else {
                SubListFragmentK mSubListFragment = new SubListFragmentK();
                Bundle topicArgs = new Bundle();
                topicArgs.putSerializable("column", ExchangeColumnBean.exchangeNewColumn(component));
                mSubListFragment.setArguments(topicArgs);
                transaction.add(R.id.container, mSubListFragment, ID);
                subListArrayList.put(columnID, mSubListFragment);
            }

            if (!subListArrayList.get(columnID).isHidden())
                NewListToTop();

        }
        //本地
        else if ("本地".equalsIgnoreCase(columnStyle)) {
            NewsColumnListFragment newsColumnListFragment;
            if (locationArrayList.get(columnID) != null) {
                newsColumnListFragment = locationArrayList.get(columnID);
                transaction.show(newsColumnListFragment);
            } else {
                // The title is cleared only on first creation. Showing a cached location fragment
                // leaves the title as setToolBarShowContent set it.
                tvHomeTitle.setText("");
                newsColumnListFragment = new NewsColumnListFragment();
                Bundle mBundle = new Bundle();
                mBundle.putBoolean("searchbar", false);
                // The arguments come from currentColumn, not component, so both must refer to the
                // column being shown when this runs.
                mBundle.putSerializable("column", ExchangeColumnBean.exchangeNewColumn(currentColumn));
                mBundle.putString("clickFrom", "bottom_tab");
                newsColumnListFragment.setArguments(mBundle);
                transaction.add(R.id.container, newsColumnListFragment, ID);
                locationArrayList.put(columnID, newsColumnListFragment);
            }
            if (!locationArrayList.get(columnID).isHidden())
                NewListToTop();
        }
//        人民日报推荐
        else if ("人民日报推荐".equalsIgnoreCase(columnStyle)) {
            if (newsAArrayList.get(columnID) != null) {
                transaction.show(newsAArrayList.get(columnID));
            } else {
                // The SDK is set up only when the first fragment for this column is created.
                // createDefaultRecomFragment must run before getDefaultRecomFragment with the same
                // key, here the activity class name. Detail pages use that name plus
                // "_home_detail".
                NewsAgent.init(this);
                MAgent.setDebugMode(false);
                NewsAgent.setDebugMode(false);
                NewsAgent.setContentViewActivity(new NewsAgentDetailActivity(), this.getClass().getName() + "_home_detail");
                NewsAgent.createDefaultRecomFragment(this.getClass().getName(), getResources().getString(R.string.mana_dspot_tag), this.getClass().getName() + "_home_detail");
                NewsAFragment f2 = NewsAgent.getDefaultRecomFragment(this.getClass().getName());
                transaction.add(R.id.container, f2, ID);
                newsAArrayList.put(columnID, f2);
            }
        }

        //视频
        else if ("视频".equalsIgnoreCase(columnStyle)) {
            NewsColumnRvListFragment newsColumnListFragment;
            if (VideoArrayList.get(columnID) != null) {
                newsColumnListFragment = VideoArrayList.get(columnID);
                transaction.show(newsColumnListFragment);
            } else {
                newsColumnListFragment = new NewsColumnRvListFragment();
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("column", ExchangeColumnBean.exchangeNewColumn(component));
                mBundle.putBoolean("videoPlayer", true);
                // Passes a count of 0 under "TopCount" along with "videoPlayer" true.
                mBundle.putInt("TopCount", 0);
                newsColumnListFragment.setArguments(mBundle);
                transaction.add(R.id.container, newsColumnListFragment, ID);
                VideoArrayList.put(columnID, newsColumnListFragment);

            }
        }
        //电视、广播等
        else if ("电视".equalsIgnoreCase(columnStyle) || "广播".equalsIgnoreCase(columnStyle)) {
            if (TvCastArrayList.get(columnID) != null) {
                TvCastParentFragment homeServiceTabFragment = TvCastArrayList.get(columnID);
                transaction.show(homeServiceTabFragment);
            } else {
                TvCastParentFragment homeServiceTabFragment = new TvCastParentFragment();
                Bundle serviceArgs = new Bundle();
                serviceArgs.putInt("thisAttID", thisAttID);
                serviceArgs.putString("theParentColumnName", columnName);
                serviceArgs.putString("isShowIcon", isShowIcon);
                serviceArgs.putInt("currentIndex", position);
                // Here the NewColumn itself is passed, while other styles pass the result of
                // ExchangeColumnBean.exchangeNewColumn.
                serviceArgs.putSerializable("column", component);
                homeServiceTabFragment.setArguments(serviceArgs);
                transaction.add(R.id.container, homeServiceTabFragment, ID);
                TvCastArrayList.put(columnID, homeServiceTabFragment);
            }
        } else if ("韵味杭州".equalsIgnoreCase(columnStyle)) {
            if (ywhzHomeArrayList.get(columnID) != null) {
                YwhzHomeFragment ywhzFragment;

                ywhzFragment = ywhzHomeArrayList.get(columnID);
                transaction.show(ywhzFragment);
            } else {
                YwhzHomeFragment ywhzFragment = new YwhzHomeFragment();
                transaction.add(R.id.container, ywhzFragment, ID);
                ywhzHomeArrayList.put(columnID, ywhzFragment);
            }
        } else if ("影像杭州".equalsIgnoreCase(columnStyle)) {

            if (ywhzYxArrayList.get(columnID) != null) {
                YwhzNewsColumnListFragment ywhzNewsCoulmnFragment;

                ywhzNewsCoulmnFragment = ywhzYxArrayList.get(columnID);
                transaction.show(ywhzNewsCoulmnFragment);
            } else {
                // A cached instance is shown again, so these arguments apply only the first time.
                YwhzNewsColumnListFragment news = YwhzNewsColumnListFragment.newInstance(0, 3);
                transaction.add(R.id.container, news, ID);
                ywhzYxArrayList.put(columnID, news);
            }

        }


        // This commit may happen after the activity state was saved. In that case the switch is
        // not in the saved state and is lost if the activity is recreated.
        transaction.commitAllowingStateLoss();

        // Runs the committed transaction right away, so the fragments are attached before
        // updateNewsColumnList() is called. It returns true only when there was pending work to
        // execute.
        boolean b = fm.executePendingTransactions();
        Loger.e(TAG_LOG, TAG_LOG + "-isCommit:" + b);
        if (b) {
            updateNewsColumnList();
        }


        //数据上报，栏目点击量
        if (!StringUtils.isBlank(currentColumn.fullColumn)) {
            AnalysisColumnClickCount("function_nav", "home_column_click", currentColumn.fullColumn);
        } else {
            AnalysisColumnClickCount("function_nav", "home_column_click", currentColumn.columnName);
        }

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Only "读报" and "个人中心" hide the action bar. Every other style, including an unknown
            // one, shows it.
            if ("读报".equalsIgnoreCase(columnStyle)
                    || "个人中心".equalsIgnoreCase(columnStyle)) {
                actionBar.hide();
            } else {
                actionBar.show();
            }
        }
    }
}
