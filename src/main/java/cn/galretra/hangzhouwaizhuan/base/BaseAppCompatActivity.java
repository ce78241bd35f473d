/*
 * Abstract base activity that every screen extends, fixing the order of its start-up steps.
 * onCreate optionally hides the navigation bar and sets the enter animation before calling
 * super.onCreate. It then hands the intent extras to the subclass, sets and binds the subclass
 * layout, and registers the activity with BaseAppManager. Finally it enables edge swipe-back and
 * calls initView and then initData. finish() reverses this by unregistering the activity and
 * playing the exit animation.
 */
package cn.galretra.hangzhouwaizhuan.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.swipeBack.SwipeBackActivity;
import cn.galretra.hangzhouwaizhuan.swipeBack.SwipeBackLayout;

/**
 * 基类
 */
public abstract class BaseAppCompatActivity extends SwipeBackActivity {

    public ReaderApplication readApp = null;
    protected static String TAG_LOG;

    public Context mContext = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        //隐藏虚拟按键
        if (isHideNavigation())
            hideNavigationBar();

        //入场动画
        if (toggleOverridePendingTransitionStart()) {
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }

        super.onCreate(savedInstanceState);

        //取出扩展内容
        Bundle extras = getIntent().getExtras();
        // Subclasses always receive a non-null Bundle: an empty one when the intent carries no
        // extras.
        if (null != extras){
            getBundleExtras(extras);
        }else{
            getBundleExtras(new Bundle());
        }

        mContext = this;

        if (readApp == null) readApp = (ReaderApplication) getApplication();

        // TAG_LOG is static, so it holds the simple name of whichever subclass instance was
        // created most recently.
        TAG_LOG = getClass().getSimpleName();

        // A layout id of 0 aborts creation with an exception before the activity is registered or
        // any init method runs.
        if (getContentViewLayoutID() != 0) {
            setContentView(getContentViewLayoutID());
        } else {
            throw new IllegalArgumentException("You must return a right contentView layout resource Id");
        }
        BaseAppManager.getInstance().addActivity(this);
        //滑动返回（左边缘）
        mSwipeBackLayout = getSwipeBackLayout();
        mSwipeBackLayout.setEdgeTrackingEnabled(1);

        // initView runs before initData, and both run after setContentView has bound the views, so
        // subclasses can use bound fields in either method.
        initView();
        initData();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding must follow super.setContentView, because the views it looks up exist only once
        // the layout is inflated.
        ButterKnife.bind(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Unregistering happens on every finish() call, whichever subclass triggers it.
        BaseAppManager.getInstance().removeActivity(this);
        //退场动画
        if (toggleOverridePendingTransitionFinish()) {
            overridePendingTransition(R.anim.no_anim,R.anim.push_right_out);
        }
    }

    /**
     * Falls back to getApplication() when called before onCreate has assigned readApp.
     */
    public ReaderApplication getBaseApplication() {
        if (readApp == null) {
            return (ReaderApplication)getApplication();
        }
        return readApp;
    }

    /**
     * @return 布局文件
     */
    protected abstract int getContentViewLayoutID();

    /**
     * 视图初始化
     */
    protected abstract void initView();

    /**
     * 数据初始化
     */
    protected abstract void initData();

    /**
     * 获取上层传递过来的内容
     * @param extras 跳转携带内容
     */
    protected abstract void getBundleExtras(Bundle extras);

    /**
     * @return 入场动画
     */
    protected boolean toggleOverridePendingTransitionStart() {
        return true;
    }

    /**
     * @return 退场动画
     */
    protected boolean toggleOverridePendingTransitionFinish() {
        return true;
    }

    private SwipeBackLayout mSwipeBackLayout;

    /**
     * @return  是否隐藏虚拟按键
     */
    protected boolean isHideNavigation() {
        return false;
    }

    /**
     * 隐藏虚拟按键
     */
    public void hideNavigationBar() {
        // 19 及以上带 IMMERSIVE_STICKY，否则带 LOW_PROFILE；其余为全屏、隐藏导航栏及对应布局标志
        int uiflags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? 5894 : 1799;
        getWindow().getDecorView().setSystemUiVisibility(uiflags);
    }

    public enum TransitionMode {
        LEFT, RIGHT, TOP, BOTTOM, SCALE, FADE
    }
}
