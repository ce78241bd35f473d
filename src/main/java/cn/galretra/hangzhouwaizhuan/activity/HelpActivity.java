/*
 * Shows a full-screen, swipeable guide built from drawables named help1 to helpN, where N is an
 * integer resource. A finish button fades in on the last page. initImage builds one ImageView per
 * page, and the pager adapter serves those same views. The page listeners drive the "page/total"
 * hint and the button's visibility and alpha. The button opens HomeActivity and passes on this
 * activity's extras. A static weak reference lets other code close the guide through
 * finishHelpActivity. When started with isTuiS, the guide first opens a news detail for the static
 * tuiSURL.
 */
package cn.galretra.hangzhouwaizhuan.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.galretra.hangzhouwaizhuan.BaseActivity;
import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.home.ui.HomeActivity;
import cn.galretra.hangzhouwaizhuan.newsdetail.NewsDetailService;
import cn.galretra.hangzhouwaizhuan.view.BitmapData;
import cn.galretra.hangzhouwaizhuan.view.GetBitMap;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private final static String TAG = "HelpActivity";

    private boolean isTuiS = false,
            isRight, isFromGeTui = false; //isFromGeTuiSong 从个推推送点击进入
    /**
     * showTuiS reads these static fields instead of intent extras.
     */
    public static String tuiSURL = "";
    public static String title;
    private String getui_title; //推送消息主题
    private TextView hint;
    /**
     * lastValue starts at -1 and then holds the position from the latest onPageScrolled call.
     * onPageScrollStateChanged uses it to decide whether the button stays visible.
     */
    private int mCount, currentCounter, theNewsID, lastValue = -1;
    private Drawable helpfinishDrawable;
    private Button button;
    private ViewPager viewPager;
    private List<View> views;
    /**
     * The reference is weak, so this static field does not keep a finished activity in memory.
     */
    private static WeakReference<HelpActivity> mActivityWeakReference;
    private ArrayList<Integer> pics = new ArrayList<Integer>();
    private int imageResId[];

    public static void finishHelpActivity() {
        // Only the instance registered last can be closed; the call does nothing if that instance
        // has already been collected.
        if (mActivityWeakReference != null && mActivityWeakReference.get() != null) {
            mActivityWeakReference.get().finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);

        //加载布局
        setContentView(R.layout.help_main);
        this.readApp = (ReaderApplication) this.getApplication();
        this.mContext = this.getApplicationContext();

        // Each read happens in order, so if getExtras() is null the exception comes from the last
        // read. The earlier values are kept, and currentCounter stays 0.
        try {
            isRight = getIntent().getBooleanExtra("isRight", false);
            isTuiS = getIntent().getBooleanExtra("isTuiS", false);
            // Clearing isTuiS after one call keeps the news detail from being opened again by this
            // instance.
            if (isTuiS) {
                showTuiS();
                isTuiS = false;
            }
            isFromGeTui = getIntent().getBooleanExtra("isFromGeTui", false);
            getui_title = getIntent().getStringExtra("getui_title");
            theNewsID = getIntent().getIntExtra("theNewsID", -1);
            currentCounter = getIntent().getExtras().getInt("currentCounter");
        } catch (Exception e) {
            e.printStackTrace();
        }

        hint = (TextView) findViewById(R.id.hint);
        views = new ArrayList<View>();

        // pics and views must be filled before mCount is read and before the adapter is attached,
        // because the adapter's count is views.size().
        initImage();
        mCount = pics.size();
        helpfinishDrawable = getResources().getDrawable(R.drawable.help_coming_border_bg);
        button = (Button) findViewById(R.id.imgbutton_help_finish);

        //绑定ViewPager
        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(new SlideImageAdapter());
        viewPager.setOnPageChangeListener(this);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = getIntent().getExtras();

                Intent intent = new Intent();

                intent.setClass(HelpActivity.this.getApplication().getApplicationContext(), HomeActivity.class);
                // Without original extras, HomeActivity receives an empty Bundle instead of null.
                intent.putExtras((null == bundle) ? new Bundle() : bundle);

                HelpActivity.this.startActivity(intent);
            }
        });


        mActivityWeakReference = new WeakReference<HelpActivity>(this);
    }

    // 按配置的数量加载引导页图片 help1..helpN
    private void initImage() {

        // With use_help_num = 3, the names help1, help2 and help3 are looked up; a name with no
        // drawable yields id 0.
        int use_help_num = getResources().getInteger(R.integer.use_help_num);

        for (int i = 1; i <= use_help_num; i++) {
            int pic = getResources().getIdentifier("help" + i, "drawable", getPackageName());
            pics.add(Integer.valueOf(pic));
        }

        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < pics.size(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(mParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // mHandler is passed along here and is the only code shown that puts a bitmap on these
            // views, when it receives an UPDATEDATA message.
            GetBitMap.instance().add(this, mHandler, pics.get(i), 1, imageView);

            // The tag holds the page index, which onClick reads to move to the following page.
            imageView.setTag(i);
            imageView.setOnClickListener(this);
            views.add(imageView);
        }
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == UPDATEDATA) {
                // The message Bundle carries a BitmapData under "bitmap" that pairs the decoded
                // bitmap with its target view.
                Bundle data = msg.getData();
                BitmapData bd = data.getParcelable("bitmap");
                bd.imageView.setImageBitmap(bd.bitmap);

            }
        }
    };
    private final int UPDATEDATA = 1;

    @Override
    public void onClick(View v) {
        setCurView((Integer) v.getTag());
    }

    /**
     * With 3 pages, a tap on page 0 shows page 1. A tap on page 2 gives next = 3, which is out of
     * range, so nothing happens.
     */
    private void setCurView(int position) {
        int next = position + 1;
        if (next < 0 || next >= pics.size()) {
            return;
        }
        viewPager.setCurrentItem(next);
    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    @Override
    protected void onResume() {

        super.onResume();
    }


    private void showTuiS() {
        if (!tuiSURL.equals("")) {

            if (tuiSURL != null) {

                // Everything after the first "=" becomes the fileId, so "a?id=12" gives "12"; a
                // URL with no "=" is used whole.
                String fileId = tuiSURL.substring(tuiSURL.indexOf("=") + 1);
                Bundle bundle = new Bundle();
                bundle.putString("fileId", fileId);
                bundle.putString("imageUrl", "");

                bundle.putString("columnId", "" + readApp.thisColumnID);
                bundle.putInt("totalCounter", 1);
                bundle.putInt("currentID", 0);

                bundle.putInt("thisParentColumnId", 0);
                bundle.putString("thisParentColumnName", "");

                bundle.putString("theTitle", HelpActivity.title);
                bundle.putString("theAbstract", HelpActivity.title);
                bundle.putString("theShareUrl", "");
                bundle.putString("theContentUrl", tuiSURL);
                bundle.putBoolean("isCollect", false);
                bundle.putBoolean("isTuiS", true);

                Intent newsDetail = new Intent();
                newsDetail.putExtras(bundle);
                newsDetail.setClass(this, NewsDetailService.NewsDetailActivity.class);
                startActivity(newsDetail);

            }

        }
    }


    /**
     * 当当前页面被滑动时调用
     *
     * @param position      当前页面，及你点击滑动的页面
     * @param offset        当前页面偏移的百分比
     * @param offsetPixels  当前页面偏移的像素位置
     */
    @Override
    public void onPageScrolled(final int position, final float offset, final int offsetPixels) {
        // While page N-2 is being swiped toward the last page, offset 0..1 becomes alpha 0..255.
        // For example, offset 0.5 gives alpha 127 for both the background and the text.
        if (pics.size() > 1 // 多页
                && position == pics.size() - 2 // 到达倒数第二页，滑动过程为渐变
                && position >= (pics.size() - 1) - 1
                ) {
            button.setVisibility(View.VISIBLE);
            final int alpha = (int) (0xFF * offset);
            helpfinishDrawable.setAlpha(alpha);
            button.setTextColor(Color.argb(alpha, 0xFF, 0xFF, 0xFF));
            button.setBackgroundDrawable(helpfinishDrawable);
        }
        // Once the last page itself is reported, the button is shown fully opaque.
        if (pics.size() > 0 // 任意页
                && position == pics.size() - 1 // 后一页，切换颜色
                ) {
            button.setVisibility(View.VISIBLE);
            button.setAlpha(1f);
        }
        // A single page never produces a swipe between pages, so the button is set up complete
        // right away.
        if (pics.size() == 1) { // 只有一页
            button.setVisibility(View.VISIBLE);
            button.setTextColor(Color.rgb(0xFF, 0xFF, 0xFF));
            button.setBackgroundDrawable(helpfinishDrawable);
            button.setAlpha(1f);
        }

        lastValue = position;
    }

    /**
     * 此方法是页面跳转后调用
     *
     * @param pageNum 当前页面，及你点击滑动的页面
     */
    @Override
    public void onPageSelected(int pageNum) {
        // Page index 1 of 5 shows "2/5".
        hint.setText((pageNum + 1) + "/" + mCount);
    }

    /**
     * 当滑动页面的状态发生变化时调用
     *
     * @param state 1:正在滑动 2:正在归位 0:什么都没做
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // When scrolling stops anywhere except on the last page, the button is hidden, which
            // also undoes a partial fade.
            if (lastValue == pics.size() - 1) {
                button.setVisibility(View.VISIBLE);

            } else {
                button.setVisibility(View.GONE);
            }

        }
    }


    /**
     * Serves the views that were built in advance instead of creating pages. Each view is its own
     * page object, so isViewFromObject compares identity. Removed pages stay in views for reuse,
     * and saveState returns null, so the pager keeps no state of its own.
     */
    private class SlideImageAdapter extends PagerAdapter {
        public int getCount() {
            if (views != null) {
                return views.size();
            } else {
                return 0;
            }
        }

        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(views.get(position), 0);
            return views.get(position);
        }

        public void finishUpdate(View container) {
            container.postInvalidate();
        }

        public boolean isViewFromObject(View view, Object object) {
            return (view == (object));
        }

        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(views.get(position));
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        @Override
        public void startUpdate(View container) {

        }

        @Override
        public Parcelable saveState() {
            return null;
        }


    }

}
