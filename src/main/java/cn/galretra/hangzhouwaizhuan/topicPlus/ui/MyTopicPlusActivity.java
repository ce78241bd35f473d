/*
 * Shows a user's joined and followed topics. initData asks the presenter for both lists, and each
 * of the two callbacks sets its flag and collects rows; the second to arrive calls
 * setMyTopicDataList, which picks one of three screens. With isHasTopicDetail from the extras it
 * shows only the joined list in the frame container. Otherwise it shows a two-page ViewPager of
 * joined and followed fragments if either list has rows, or the recommended topic column list if
 * both are empty. Tab labels and pager stay in step through setMyTopicTopIndicator, which swaps
 * two layer drawables built in initView, so initView must run before any tab change.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.ui;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.topicPlus.bean.TopicDetailDiscussListResponse;
import cn.galretra.hangzhouwaizhuan.topicPlus.bean.TopicListBean;
import cn.galretra.hangzhouwaizhuan.topicPlus.presenter.MyTopicPresenterIml;
import cn.galretra.hangzhouwaizhuan.topicPlus.view.MyTopicDiscussView;
import cn.galretra.hangzhouwaizhuan.topicPlus.view.MyTopicFollowView;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MyTopicPlusActivity extends BaseActivity implements ViewPager.OnPageChangeListener, MyTopicDiscussView, MyTopicFollowView {
    FrameLayout myTopicPlusRecommendList;//推荐话题列表
    LinearLayout myTopicDataList;//获取到的数据列表
    View llMyTopicPlusLoading;//loading
    TextView tvMyTopicPlusDiscuss;
    TextView tvMyTopicPlusFollow;

    LinearLayout myTopicPlusQuestionFollow;
    ViewPager vpMyTopicPlus;
    /**
     * Theme accent used for the selected tab's underline and text colour.
     */
    private int dialogColor;
    private String title, myTopicTitle;
    private LayerDrawable layerDrawable1;
    private LayerDrawable layerDrawable2;
    /**
     * Stays 0 here and is sent as the page string with both requests.
     */
    private int pageNum = 0;
    /**
     * Sent as "-1" when no account info is available at initData.
     */
    private String uid = "-1";
    //话题关注和参与的回调是否已经返回
    private boolean isGetDiscussList = false, isGetFollowList = false;
    //我的话题,关注列表
    private List<TopicListBean.ListBean> myTopicFollowBeanList = new ArrayList<>();
    //我的话题,参与列表
    private List<TopicDetailDiscussListResponse.ListEntity> myTopicDiscussBeanList = new ArrayList<>();
    //是否直接显示参与列表
    private boolean isHasTopicDetail = false;
    /**
     * The application object must be a ThemeData, or this field initialiser throws
     * ClassCastException when the activity is constructed.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    private MyTopicPresenterIml myTopicPresenterIml;
    private MyTopicFollowFragment myTopicFollowFragment;
    /**
     * Backs the pager adapter; insertion order makes page 0 the joined list and page 1 the
     * followed list.
     */
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    private MyTopicPlusViewPagerAdapter myTopicPlusViewPagerAdapter;
    private MyTopicDiscussFragment myTopicDiscussFragment;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing boolean extra reads as false, so the tabbed or recommend screen is the
        // default.
        title = extras.getString("columnName");
        isHasTopicDetail = extras.getBoolean("isHasTopicDetail");
        myTopicTitle = extras.getString("myTopicTitle");
    }

    @Override
    protected String ActivityTitle() {
        // Example: isHasTopicDetail true with myTopicTitle "Travel" gives "Travel"; a blank
        // myTopicTitle falls back to columnName.
        return isHasTopicDetail && !StringUtils.isBlank(myTopicTitle) ? myTopicTitle : title;
    }

    @Override
    public void getTopicFollow(TopicListBean topicListBean) {
        // The flag is set even for a null or empty response, so an empty result still lets the
        // page leave its loading state.
        isGetFollowList = true;
        if (null != topicListBean) {
            if (null != topicListBean.getList() && topicListBean.getList().size() > 0) {
                myTopicFollowBeanList.addAll(topicListBean.getList());
            }
        }
        // Whichever callback arrives second triggers the screen choice, so the order in which the
        // two requests finish does not matter.
        if (isGetFollowList && isGetDiscussList) setMyTopicDataList();
    }

    @Override
    public void getTopicDiscussList(TopicDetailDiscussListResponse response) {
        isGetDiscussList = true;
        if (null != response) {
            if (null != response.getList() && response.getList().size() > 0) {
                myTopicDiscussBeanList.addAll(response.getList());
            }
            //获取到讨论词条的配置信息
            TopicDetailDiscussListResponse.ConfigBean config = response.getConfig();
            // Default tab labels, replaced by the config texts only when those are non-blank.
            String discussResult = "参与的话题", followResult = "关注的话题";
            if (null != config) {
                // Example: getMyParticipate() returning "  " counts as blank and keeps "参与的话题".
                discussResult = response.getConfig().getMyParticipate() == null || StringUtils.isBlank(response.getConfig().getMyParticipate()) ? discussResult : response.getConfig().getMyParticipate();
                followResult = response.getConfig().getMyAttention() == null || StringUtils.isBlank(response.getConfig().getMyAttention()) ? followResult : response.getConfig().getMyAttention();
                tvMyTopicPlusDiscuss.setText(discussResult);
                tvMyTopicPlusFollow.setText(followResult);
            } else {
                tvMyTopicPlusDiscuss.setText("参与的话题");
                tvMyTopicPlusFollow.setText("关注的话题");
            }
        }
        if (isGetDiscussList && isGetFollowList) setMyTopicDataList();
    }


    /**
     * 参与和关注两个列表都返回后再显示，所以需要在同步的方式调用
     */
    private synchronized void setMyTopicDataList() {
        //重置参数，以便于下次还能继续刷新
        isGetDiscussList = false;
        // Clearing both flags means the next pair of callbacks must both arrive again before the
        // screen is rebuilt.
        isGetFollowList = false;
        //如果是从其他页面传来的,那么直接显示参与列表
        if (isHasTopicDetail) {
            initMyTopicDiscussView();
        } else {//正常的显示我的话题列表以及推荐列表
            // Example: 0 joined rows and 3 followed rows still gives the tabbed view; only 0 and 0
            // gives the recommend list.
            if ((null != myTopicDiscussBeanList && myTopicDiscussBeanList.size() > 0) || (null != myTopicFollowBeanList && myTopicFollowBeanList.size() > 0)) {
                initMyTopicView();
            } else {//两个列表都没有数据，就展示话题推荐列表
                initMyTopicRecommendView();
            }
        }
    }

    /**
     * The casts to ArrayList hold because both lists are created as ArrayList; the fragments
     * receive these same list objects through their arguments.
     */
    private void initMyTopicFragments() {
        myTopicDiscussFragment = new MyTopicDiscussFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("my_topic_discuss_list_data", (ArrayList<TopicDetailDiscussListResponse.ListEntity>) myTopicDiscussBeanList);
        myTopicDiscussFragment.setArguments(bundle2);
        //关注列表添加fragment
        myTopicFollowFragment = new MyTopicFollowFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("my_topic_follow_list_data", (ArrayList<TopicListBean.ListBean>) myTopicFollowBeanList);
        bundle.putSerializable("column_name", title);
        myTopicFollowFragment.setArguments(bundle);

        // Order matters: it fixes which page each tab's index selects.
        fragmentArrayList.add(myTopicDiscussFragment);
        fragmentArrayList.add(myTopicFollowFragment);
    }

    /***
     * 显示话题推荐列表
     */
    private void initMyTopicRecommendView() {
        // The recommend list and the joined-only view both use the my_topic_plus_recommend_list
        // frame as their fragment host.
        myTopicDataList.setVisibility(View.GONE);
        myTopicPlusRecommendList.setVisibility(View.VISIBLE);
        llMyTopicPlusLoading.setVisibility(View.GONE);
        FragmentManager fragmentManager = getSupportFragmentManager();
        TopicPlusColumnListFragment topicPlusColumnListFragment = new TopicPlusColumnListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAddTopImage", true);
        topicPlusColumnListFragment.setArguments(bundle);
        // commitAllowingStateLoss lets the swap go through even if the callback lands after the
        // activity's state was saved.
        fragmentManager.beginTransaction().replace(R.id.my_topic_plus_recommend_list, topicPlusColumnListFragment).commitAllowingStateLoss();
    }

    /**
     * Fills the frame container with the joined list alone, passing isHasTopicDetail so the
     * fragment knows it is shown this way.
     */
    private void initMyTopicDiscussView() {
        myTopicDataList.setVisibility(View.GONE);
        myTopicPlusRecommendList.setVisibility(View.VISIBLE);
        llMyTopicPlusLoading.setVisibility(View.GONE);
        FragmentManager fragmentManager = getSupportFragmentManager();
        myTopicDiscussFragment = new MyTopicDiscussFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("my_topic_discuss_list_data", (ArrayList<TopicDetailDiscussListResponse.ListEntity>) myTopicDiscussBeanList);
        bundle2.putBoolean("isHasTopicDetail", isHasTopicDetail);
        myTopicDiscussFragment.setArguments(bundle2);
        fragmentManager.beginTransaction().replace(R.id.my_topic_plus_recommend_list, myTopicDiscussFragment).commitAllowingStateLoss();
    }

    /**
     * 显示我的话题列表(表示存在参与或者是关注列表)
     */
    private void initMyTopicView() {
        myTopicDataList.setVisibility(View.VISIBLE);
        myTopicPlusRecommendList.setVisibility(View.GONE);
        llMyTopicPlusLoading.setVisibility(View.GONE);
        // Registered before the adapter is set, so swipes keep the tab labels in step from the
        // first page change.
        vpMyTopicPlus.addOnPageChangeListener(this);
        initMyTopicFragments();
        //默认设置为参与选中状态
        setMyTopicTopIndicator(0);
        myTopicPlusViewPagerAdapter = new MyTopicPlusViewPagerAdapter(getSupportFragmentManager());
        vpMyTopicPlus.setAdapter(myTopicPlusViewPagerAdapter);
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_topic_plus;
    }

    @Override
    protected boolean ActivityIsBackUp() {
        return true;
    }

    @Override
    protected boolean isHideNavigation() {
        return false;
    }

    @Override
    protected void onResume() {
        // Only refreshes uid; no new request is sent, since the lists are requested once in
        // initData.
        super.onResume();
        if (getAccountInfo() != null) {
            uid = "" + getAccountInfo().getUid();
        }
    }

    @Override
    protected void initView() {
        // dialogColor is set only here, on every API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        // themeGray 1 gives grey, 0 parses the themeColor string (parseColor throws on a malformed
        // colour), and any other value uses the theme_color resource.
        if (themeData.themeGray == 1) {
            dialogColor = getResources().getColor(R.color.one_key_grey);
        } else {
            if (themeData.themeGray == 0) {
                dialogColor = Color.parseColor(themeData.themeColor);
            } else {
                dialogColor = getResources().getColor(R.color.theme_color);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStatusBar();
        }

        // The loading view stays up until both callbacks have arrived.
        myTopicDataList.setVisibility(View.GONE);
        myTopicPlusRecommendList.setVisibility(View.GONE);
        llMyTopicPlusLoading.setVisibility(View.VISIBLE);
        //设置drawable
        ShapeDrawable drawable1 = new ShapeDrawable();              //创建一个drawable
        drawable1.getPaint().setStyle(Paint.Style.FILL);          //设置画笔样式为 填充
        drawable1.getPaint().setColor(dialogColor);      //设置画笔颜色
        ShapeDrawable drawable2 = new ShapeDrawable();              //创建一个drawable
        drawable2.getPaint().setStyle(Paint.Style.FILL);          //设置画笔样式为 填充
        drawable2.getPaint().setColor(getResources().getColor(R.color.text_color_ddd));      //设置画笔颜色
        ShapeDrawable drawable3 = new ShapeDrawable();              //创建一个drawable
        drawable3.getPaint().setStyle(Paint.Style.FILL);          //设置画笔样式为 填充
        drawable3.getPaint().setColor(getResources().getColor(R.color.white));      //设置画笔颜色
        // Layer 0 is the underline colour and layer 1 a white cover on top; insetting the cover 2
        // px from the bottom leaves a 2 px strip of layer 0 showing as an underline, accent for
        // the selected tab and grey for the other.
        Drawable[] drawables1 = new Drawable[]{
                drawable1,
                drawable3
        };
        Drawable[] drawables2 = new Drawable[]{
                drawable2,
                drawable3
        };
        layerDrawable1 = new LayerDrawable(drawables1);
        layerDrawable1.setLayerInset(0, 0, 0, 0, 0);
        layerDrawable1.setLayerInset(1, 0, 0, 0, 2);
        layerDrawable2 = new LayerDrawable(drawables2);
        layerDrawable1.setLayerInset(0, 0, 0, 0, 0);
        layerDrawable2.setLayerInset(1, 0, 0, 0, 2);
        // Initial backgrounds match the joined tab being selected.
        tvMyTopicPlusDiscuss.setBackgroundDrawable(layerDrawable1);
        tvMyTopicPlusFollow.setBackgroundDrawable(layerDrawable2);
    }

    @Override
    protected void initData() {
        if (getAccountInfo() != null) {
            uid = "" + getAccountInfo().getUid();
        }
        // The activity is passed as both the discuss view and the follow view, so both results
        // return to this class.
        myTopicPresenterIml = new MyTopicPresenterIml(mContext, this, this);
        // Both requests go out together; setMyTopicDataList waits for both answers.
        myTopicPresenterIml.getTopicDiscussListData(uid + "", pageNum + "");
        myTopicPresenterIml.getTopicFollowListData(uid + "", pageNum + "");
    }

    /**
     * Called from the view binder's click listeners on the two tab labels.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_my_topic_plus_discuss:
                setMyTopicTopIndicator(0);
                // Changing to another page also fires onPageSelected, which applies the same
                // indicator again.
                vpMyTopicPlus.setCurrentItem(0);
                break;
            case R.id.tv_my_topic_plus_follow:
                setMyTopicTopIndicator(1);
                vpMyTopicPlus.setCurrentItem(1);
                break;
        }
    }

    /**
     * Position 0 marks the joined tab; any other value marks the followed tab.
     */
    private void setMyTopicTopIndicator(int position) {
        tvMyTopicPlusDiscuss.setBackgroundDrawable(position == 0 ? layerDrawable1 : layerDrawable2);
        tvMyTopicPlusFollow.setBackgroundDrawable(position == 0 ? layerDrawable2 : layerDrawable1);
        tvMyTopicPlusDiscuss.setSelected(position == 0 ? true : false);
        tvMyTopicPlusFollow.setSelected(position == 0 ? false : true);
        if (position == 0) {
            tvMyTopicPlusDiscuss.setTextColor(dialogColor);
            // The unselected tab gets the colour read from the selector resource, while the
            // selected one gets dialogColor.
            tvMyTopicPlusFollow.setTextColor(getResources().getColor(R.color.selector_ask_bar_follow_btn_textcolor));
        } else {
            tvMyTopicPlusFollow.setTextColor(dialogColor);
            tvMyTopicPlusDiscuss.setTextColor(getResources().getColor(R.color.selector_ask_bar_follow_btn_textcolor));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab labels in step when the user swipes instead of tapping.
        setMyTopicTopIndicator(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Relies on initData having created the presenter before the activity is destroyed.
        myTopicPresenterIml.detachView();
    }

    /**
     * Reads fragmentArrayList live, so the page count is that list's size when the pager asks.
     */
    private class MyTopicPlusViewPagerAdapter extends FragmentStatePagerAdapter {

        private MyTopicPlusViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // The position indexes straight into the list, 0 for joined and 1 for followed.
            return fragmentArrayList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentArrayList.size();
        }
    }
}
