package cn.galretra.hangzhouwaizhuan.widget;

/**
 * 由宿主（ViewPager 所在页面或 Activity）转发给子 Fragment 的生命周期事件，用于暂停和恢复列表里的视频。
 */
public interface FragmentLifecycle {

    /**
     * 该页在 ViewPager 中变为当前页
     */
    void onFragmentResume();

    /**
     * 该页在 ViewPager 中不再是当前页
     */
    void onFragmentPause();

    void onActivityPause();

    void onActivityResume();

    void onActivityDestroy();

    /**
     * 宿主 Activity 收到返回键
     */
    void onBackPressed();
}
