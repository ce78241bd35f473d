/*
 * Hosts the user's personal ask-bar screen. It first requests both the question list and the
 * follows list for page 0, and waits for both answers before choosing a layout. If either list has
 * entries, it shows a two-tab ViewPager, with questions at index 0 and follows at index 1, whose
 * fragments receive the fetched lists through their arguments. If both are empty, it shows a
 * recommended-column fragment instead. Tab clicks and pager swipes both go through
 * setMyAskBarTopIndicator, which marks the selected tab with the theme color.
 */
package cn.galretra.hangzhouwaizhuan.askbarPlus.ui;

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
import cn.galretra.hangzhouwaizhuan.askbarPlus.bean.MyAskBarFollowsBean;
import cn.galretra.hangzhouwaizhuan.askbarPlus.bean.MyAskBarQuestionBean;
import cn.galretra.hangzhouwaizhuan.askbarPlus.presenter.MyAskBarPresenterIml;
import cn.galretra.hangzhouwaizhuan.askbarPlus.view.MyAskBarFollowsView;
import cn.galretra.hangzhouwaizhuan.askbarPlus.view.MyAskBarQuestionView;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;

import com.galvovex.newaircloudCommon.util.Loger;

import java.util.ArrayList;
import java.util.List;

/**
 * 抢鲜问吧
 */

public  class MyAskBarPlusActivity extends BaseActivity implements ViewPager.OnPageChangeListener,MyAskBarFollowsView,MyAskBarQuestionView {


    FrameLayout myAskbarPlusRecommendList; //没有感兴趣，推荐的栏目列表
    LinearLayout myAskbarDataList;
     /**
      * Loading placeholder, shown from initView until both list responses have arrived.
      */
     View llMyAskbarPlusLoading;

    TextView tvMyAskbarPlusQuestion;
    TextView  tvMyAskbarPlusFollow;
    LinearLayout myAskbarPlusQuestionFollow;
    ViewPager vpMyAskbarPlus;

    /**
     * Both initial requests ask for page 0, and this activity never changes the number.
     */
    private int pageNum = 0;
    /**
     * Sent as the user id when no account info exists. onResume and initData overwrite it when an
     * account is present.
     */
    private String uid="-1";
    /**
     * Tab backgrounds: layerDrawable1 marks the selected tab with a theme-colored bottom strip,
     * and layerDrawable2 marks the other tab with a light grey strip.
     */
    private LayerDrawable layerDrawable1;
    private LayerDrawable layerDrawable2;

    private MyAskBarPresenterIml  myAskBarPresenterIml;

    private MyAskBarQuestionListFragment  myAskBarQuestionListFragment;
    private MyAskBarFollowsListFragment myAskBarFollowsListFragment;
    private ArrayList<Fragment> fragmentArrayList =new ArrayList<>();

    /**
     * Each flag is set by its own callback. When both are true, the layout choice runs once and
     * both are reset.
     */
    private boolean isGetQuestionList=false;
    private boolean isGetFollowsList=false;

    private MyAskBarPlusViewPagerAdapter myAskBarPlusViewPagerAdapter;

    private List<MyAskBarFollowsBean.ListEntity>  myAskBarFollowsBeanList=new ArrayList<>();
    private List<MyAskBarQuestionBean.ListEntity> myAskBarQuestionBeanList =new ArrayList<>();

    private String title;
    private ThemeData themeData =((ThemeData) ReaderApplication.applicationContext);
    private int dialogColor;

    @Override
    protected String ActivityTitle() {
        return title;
    }

    @Override
    protected boolean ActivityIsBackUp() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_askbar_plus;
    }

    @Override
    protected boolean isHideNavigation() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The screen title comes from the launching extras and is returned by ActivityTitle.
        title=extras.getString("columnName");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getAccountInfo()!=null)
        {
            uid=""+getAccountInfo().getUid();
        }
    }

    @Override
    protected void initView() {
        // The translucent flag is added and then cleared, so the net effect is a drawn,
        // non-translucent status bar. dialogColor is assigned before this check, on every API
        // level.
        if (themeData.themeGray == 1) {
            dialogColor = getResources().getColor(R.color.one_key_grey);
        }else if (themeData.themeGray == 0) {
            dialogColor = Color.parseColor(themeData.themeColor);
        }else {
            dialogColor = getResources().getColor(R.color.theme_color);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = getWindow();

            // 透明状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 取消透明状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 允许绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            setStatusBar();
        }

        // Start with both content areas hidden and only the loading view visible.
        myAskbarDataList.setVisibility(View.GONE);
        myAskbarPlusRecommendList.setVisibility(View.GONE);
        llMyAskbarPlusLoading.setVisibility(View.VISIBLE);

        ShapeDrawable shape1 = new ShapeDrawable();
        //设置填充样式
        shape1.getPaint().setStyle(Paint.Style.FILL);
        //设置shape填充颜色
        shape1.getPaint().setColor(dialogColor);

        ShapeDrawable shape2 = new ShapeDrawable();
        //设置填充样式
        shape2.getPaint().setStyle(Paint.Style.FILL);
        //设置shape填充颜色
        shape2.getPaint().setColor(getResources().getColor(R.color.text_color_ddd));

        ShapeDrawable shape3 = new ShapeDrawable();
        //设置填充样式
        shape3.getPaint().setStyle(Paint.Style.FILL);
        //设置shape填充颜色
        shape3.getPaint().setColor(getResources().getColor(R.color.white));

        //底层为指示颜色，上层为白色
        Drawable[] layer1 = new Drawable[]{shape1,shape3};
        Drawable[] layer2 = new Drawable[]{shape2,shape3};

        //实例化LayerDrawable
        layerDrawable1 = new LayerDrawable(layer1);
        //设置各层的位移，上层距底部留出2
        layerDrawable1.setLayerInset(0,0,0,0,0);
        // Insets are in pixels. The white layer 1 stops 2 pixels short of the bottom, so a 2-pixel
        // strip of layer 0's color shows along the tab's lower edge.
        layerDrawable1.setLayerInset(1,0,0,0,2);

        layerDrawable2 = new LayerDrawable(layer2);
        //设置各层的位移，上层距底部留出2
        layerDrawable1.setLayerInset(0,0,0,0,0);
        layerDrawable2.setLayerInset(1,0,0,0,2);

        // Initial state marks the question tab as selected, matching pager index 0.
        tvMyAskbarPlusQuestion.setBackgroundDrawable(layerDrawable1);
        tvMyAskbarPlusFollow.setBackgroundDrawable(layerDrawable2);
    }

    @Override
    protected void initData() {
        if (getAccountInfo()!=null)
        {
            uid=""+getAccountInfo().getUid();
        }
        // One presenter serves both roles, so this activity receives both the question and the
        // follows callbacks.
        myAskBarPresenterIml=new MyAskBarPresenterIml(mContext,(MyAskBarQuestionView) this,(MyAskBarFollowsView)this);

        // Both requests go out together, and their responses may arrive in either order. The two
        // flags make the layout choice wait for the second one.
        myAskBarPresenterIml.getMyAskBarFollowsListData("" + pageNum,"" + uid);
        myAskBarPresenterIml.getMyAskBarQuestionListData("" + pageNum,"" + uid);

    }

    /**
     * Bound by the view binder to both tab labels. It updates the header first, then moves the
     * pager, whose onPageSelected applies the same indicator again.
     */
    public void onClick(View view) {
        switch (view.getId())
        {
            case  R.id.tv_my_askbar_plus_question:
                setMyAskBarTopIndicator(0);
                vpMyAskbarPlus.setCurrentItem(0);
                break;
            case  R.id.tv_my_askbar_plus_follow:
                setMyAskBarTopIndicator(1);
                vpMyAskbarPlus.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void leftMoveEvent() {

    }

    @Override
    public void rightMoveEvent() {

    }

    @Override
    public void getMyAskBarFollowsList(List<MyAskBarFollowsBean.ListEntity> followsBeanList) {
        // This response is marked as received before the check, even when it is null or empty, so
        // an empty answer still lets the layout choice go ahead.
        isGetFollowsList=true;
        if (null!=followsBeanList&&followsBeanList.size()>0)
        {
            myAskBarFollowsBeanList.addAll(followsBeanList);
        }
        if (isGetFollowsList&&isGetQuestionList)
            setMyAskbarDataList();
    }

    @Override
    public void getMyAskBarQuestionList(List<MyAskBarQuestionBean.ListEntity> questionBeanList) {
        // Mirrors the follows callback. Whichever response arrives second triggers
        // setMyAskbarDataList.
        isGetQuestionList=true;
        if (null!=questionBeanList&&questionBeanList.size()>0)
        {
            myAskBarQuestionBeanList.addAll(questionBeanList);
        }
        if (isGetQuestionList&&isGetFollowsList)
            setMyAskbarDataList();
    }

    /**
     * Both flags are reset first, so only a new pair of responses would run the choice again.
     * Example: an empty question list and 3 follows build the tab view, while two empty lists show
     * the recommendation view.
     */
    private synchronized void setMyAskbarDataList()
    {
        isGetQuestionList=false;
        isGetFollowsList=false;

        if (myAskBarQuestionBeanList!=null&&myAskBarQuestionBeanList.size()>0||
                myAskBarFollowsBeanList!=null&&myAskBarFollowsBeanList.size()>0)
        {
            initMyAskBarView();
            Loger.i(TAG_LOG,TAG_LOG+"-setMyAskbarDataList-0");
        }else
        {
            initMyAskBarRecommendView();
            Loger.i(TAG_LOG,TAG_LOG+"-setMyAskbarDataList-1");
        }

    }

    /**
     * The bundles receive the same list instances the callbacks filled, and the casts hold because
     * both fields are created as ArrayList. Insertion order fixes the pager positions: 0 is
     * questions, 1 is follows.
     */
    private void initMyAskBarFragments()
    {
          myAskBarQuestionListFragment=new MyAskBarQuestionListFragment();
        Bundle bundle1 =new Bundle();
        bundle1.putSerializable("my_askbar_question_list_data",(ArrayList<MyAskBarQuestionBean.ListEntity>) myAskBarQuestionBeanList);
        myAskBarQuestionListFragment.setArguments(bundle1);

        myAskBarFollowsListFragment=new MyAskBarFollowsListFragment();
        Bundle bundle2 =new Bundle();
        bundle2.putSerializable("my_askbar_follows_list_data",(ArrayList<MyAskBarFollowsBean.ListEntity>) myAskBarFollowsBeanList);
        myAskBarFollowsListFragment.setArguments(bundle2);

        fragmentArrayList.add(myAskBarQuestionListFragment);
        fragmentArrayList.add(myAskBarFollowsListFragment);
    }

    private void initMyAskBarRecommendView()
    {
        myAskbarDataList.setVisibility(View.GONE);
        myAskbarPlusRecommendList.setVisibility(View.VISIBLE);
        llMyAskbarPlusLoading.setVisibility(View.GONE);

        FragmentManager fragmentManager=getSupportFragmentManager();
        AskBarPlusColumnListFragment askBarPlusColumnListFragment = new AskBarPlusColumnListFragment();
        Bundle bundle=new Bundle();
        // These arguments tell the column-list fragment to add its top image and that it was
        // opened from this screen.
        bundle.putBoolean("isAddTopImage",true);
        bundle.putBoolean("isFromMyAskbar",true);
        askBarPlusColumnListFragment.setArguments(bundle);
        // isDestroyed exists only from API 17, so older devices add the fragment without the
        // check. commitAllowingStateLoss lets the commit go through even after the activity has
        // saved its state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (!isDestroyed()) {
                fragmentManager.beginTransaction()
                        .add(R.id.my_askbar_plus_recommend_list,askBarPlusColumnListFragment).commitAllowingStateLoss();
            }
        }else {
            fragmentManager.beginTransaction()
                    .add(R.id.my_askbar_plus_recommend_list,askBarPlusColumnListFragment).commitAllowingStateLoss();
        }

    }

    private  void initMyAskBarView()
    {
        myAskbarDataList.setVisibility(View.VISIBLE);
        myAskbarPlusRecommendList.setVisibility(View.GONE);
        llMyAskbarPlusLoading.setVisibility(View.GONE);
        // Each call adds another page listener and appends two more fragments to
        // fragmentArrayList, so a second call would leave the pager with four pages.
        vpMyAskbarPlus.addOnPageChangeListener(this);
        initMyAskBarFragments();
        setMyAskBarTopIndicator(0);
        myAskBarPlusViewPagerAdapter=new MyAskBarPlusViewPagerAdapter(getSupportFragmentManager());
        vpMyAskbarPlus.setAdapter(myAskBarPlusViewPagerAdapter);
    }

    /**
     * Index 0 selects the question tab, and any other value selects the follows tab. The selected
     * tab gets layerDrawable1 and the theme color as text, the other gets layerDrawable2 and the
     * selector_ask_bar_follow_btn_textcolor color, and setSelected mirrors the same choice.
     */
    private void setMyAskBarTopIndicator(int index)
    {

        tvMyAskbarPlusQuestion.setBackgroundDrawable(index==0?layerDrawable1:layerDrawable2);
        tvMyAskbarPlusFollow.setBackgroundDrawable(index==0?layerDrawable2:layerDrawable1);

        tvMyAskbarPlusQuestion.setSelected(index == 0);
        tvMyAskbarPlusFollow.setSelected(index != 0);

        if (index==0)
        {
            tvMyAskbarPlusQuestion.setTextColor(dialogColor);
            tvMyAskbarPlusFollow.setTextColor(getResources().getColor(R.color.selector_ask_bar_follow_btn_textcolor));
        }else
        {
            tvMyAskbarPlusFollow.setTextColor(dialogColor);
            tvMyAskbarPlusQuestion.setTextColor(getResources().getColor(R.color.selector_ask_bar_follow_btn_textcolor));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the header in step when the user swipes instead of tapping.
        setMyAskBarTopIndicator(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Pager adapter over fragmentArrayList. getItem returns the stored fragment instances rather
     * than creating new ones, and the count is the list size.
     */
    private class MyAskBarPlusViewPagerAdapter extends FragmentStatePagerAdapter
    {

        private MyAskBarPlusViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentArrayList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentArrayList.size();
        }
    }


    /**
     * Reads a flag from the cache, where only the string "1" means update. The flag is reset to 0
     * before forwarding, so one stored "1" leads to a single refresh. Needs
     * myAskBarFollowsListFragment, which is assigned only in initMyAskBarFragments.
     */
    private void updateMyFollows()
    {
        String isUpdate = mCache.getAsString("is_update_my_askbar_follows_list");
        boolean isUpdateFollow=false;
        if (!StringUtils.isBlank(isUpdate) && isUpdate.equals("1"))
        {
            isUpdateFollow=true;
        }
        mCache.put("is_update_my_askbar_follows_list", Integer.valueOf(0));
        Loger.i(TAG_LOG,TAG_LOG+"-updateMyFollows-isUpdate:"+isUpdateFollow);
        myAskBarFollowsListFragment.updateMyFollows(isUpdateFollow);
    }
}
