/*
 * Shows a swipeable full-screen preview of image paths passed in the launching bundle, one
 * fragment per image, starting on the image that was tapped. getBundleExtras must supply the list
 * and start position before initData builds the fragments, attaches the pager adapter and writes a
 * "current/total" counter, which onPageSelected then keeps up to date. Both the back button and
 * the hardware back key return the image list to the caller with result code 200 and then finish.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;

import java.util.ArrayList;

public class TopicDiscussImageShowActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    //显示图片数据
    private ArrayList<TopicDiscussImageShowFragment> topicDiscussImageShowFragments = new ArrayList<>();
    //显示的数据
    private ArrayList<String> imageShowArrayList = new ArrayList<>();
    FrameLayout flTopicDiscussImageshowContainer;
    ViewPager vpTopicDiscussImageshow;

    private TopicDiscussImageShowViewPagerAdapter topicDiscussImageShowViewPagerAdapter;


    TextView tvTopicDiscussImageShowCurrent;
    /**
     * Theme settings are held on the application object, so the change initView may make to
     * themeGray is seen by every other screen reading the same object.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    private int dialogColor;
    ImageView btn_back;

    private int currentImagePositon = 0;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // If the key is absent this becomes null; initFragments then builds no pages and the
        // counter reads "1/0".
        imageShowArrayList = extras.getStringArrayList("topic_discuss_images_list");
        // Defaults to 0 when the extra is missing, so the first image is shown.
        currentImagePositon = extras.getInt("current_image_positon");
    }

    @Override
    protected void initView() {
        setSwipeBackEnable(false);
        // With no gray flag and a blank color string, themeGray is switched to 2 so the default
        // theme color is used instead of Color.parseColor on a blank string, which would throw.
        if (themeData.themeGray == 0 && StringUtils.isBlank(themeData.themeColor)) {
            themeData.themeGray = 2;
        }
        if (themeData.themeGray == 1) {
            dialogColor = getResources().getColor(R.color.one_key_grey);
        } else if (themeData.themeGray == 0) {
            dialogColor = Color.parseColor(themeData.themeColor);
        } else {
            dialogColor = getResources().getColor(R.color.theme_color);
        }
    }

    @Override
    protected void initData() {
        initFragments();
        initAdapter();
        // The int addition happens before the string join, so position 2 of 5 images shows "3/5"
        // rather than "21/5".
        tvTopicDiscussImageShowCurrent.setText(currentImagePositon + 1 + "/" + topicDiscussImageShowFragments.size());
        //返回按键
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFinishResultData();
            }
        });
    }

    /**
     * The list is returned exactly as it arrived, since nothing in this activity modifies it.
     */
    private void setFinishResultData() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        //序列化,将List或其他数据存入bundle
        bundle.putSerializable("dataList", imageShowArrayList);
        intent.putExtras(bundle);
        //设置返回数据
        TopicDiscussImageShowActivity.this.setResult(200, intent);
        finish();
    }

    private void initFragments() {
        // Clearing matters because initAdapter calls this again right after initData does; without
        // it each image would appear twice in the pager.
        topicDiscussImageShowFragments.clear();
        if (imageShowArrayList != null && imageShowArrayList.size() > 0) {
            for (String imageUrl : imageShowArrayList) {
                TopicDiscussImageShowFragment topicDiscussImageShowFragment = new TopicDiscussImageShowFragment();
                Bundle bundle = new Bundle();
                bundle.putString("topic_discuss_image_url", imageUrl);
                topicDiscussImageShowFragment.setArguments(bundle);
                topicDiscussImageShowFragments.add(topicDiscussImageShowFragment);
            }
        }
    }

    private void initAdapter() {
        initFragments();
        // The adapter keeps this same list instance, so getItem and getCount see exactly the
        // fragments just built.
        topicDiscussImageShowViewPagerAdapter = new TopicDiscussImageShowViewPagerAdapter(getSupportFragmentManager(), topicDiscussImageShowFragments);
        vpTopicDiscussImageshow.setAdapter(topicDiscussImageShowViewPagerAdapter);
        //默认选择刚刚点击的那张图
        vpTopicDiscussImageshow.setCurrentItem(currentImagePositon);
        // The listener is added after setCurrentItem, so the initial selection does not reach
        // onPageSelected; initData sets the first counter text instead.
        vpTopicDiscussImageshow.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentImagePositon = position;
        tvTopicDiscussImageShowCurrent.setText(position + 1 + "/" + topicDiscussImageShowFragments.size());

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setFinishResultData();
            // Returning true consumes the key, so the default back handling does not also finish
            // the activity without setting the result.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private class TopicDiscussImageShowViewPagerAdapter extends FragmentStatePagerAdapter {

        private ArrayList<TopicDiscussImageShowFragment> topicDiscussImageShowFragments = new ArrayList<>();

        private TopicDiscussImageShowViewPagerAdapter(FragmentManager supportFragmentManager, ArrayList<TopicDiscussImageShowFragment> topicDiscussImageShowFragments) {
            super(supportFragmentManager);
            this.topicDiscussImageShowFragments = topicDiscussImageShowFragments;
        }

        @Override
        public Fragment getItem(int position) {
            return topicDiscussImageShowFragments.get(position);
        }

        @Override
        public int getCount() {
            return topicDiscussImageShowFragments.size();
        }

        /**
         * Left empty, so the superclass's removal of pages that scroll out of range never runs and
         * every fragment handed out by getItem stays with the fragment manager.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_topicdiscuss_imageshow;
    }

    @Override
    protected boolean ActivityIsBackUp() {
        return true;
    }

    @Override
    protected boolean toggleOverridePendingTransitionStart() {
        return true;
    }

    @Override
    protected boolean toggleOverridePendingTransitionFinish() {
        return true;
    }

    @Override
    protected String ActivityTitle() {
        return "预览";
    }
}
