/*
 * Turns fragment lifecycle events and ViewPager visibility hints into one-time and repeated
 * visibility callbacks for subclasses. Three flags drive it: isPrepared holds back hint handling
 * until the view is set up, isFirstVisible makes dispatchUserVisible choose between
 * onFirstUserVisible and onUserVisible, and isFirstResume skips the first onResume. onCreate
 * resets the prepared and resume flags, onDestroyView clears prepared, and onDestroy re-arms the
 * first-visible flag.
 */
package cn.galretra.hangzhouwaizhuan.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Fragment的懒加载基类。
 * <p>
 * 生命周期：onCreate时把arguments交给getBundleExtras（没有arguments时是空Bundle）；onCreateView填充
 * getContentViewLayoutID()的布局到rootView；onViewCreated绑定视图后调用initViewsAndEvents。
 * 视图准备好且对用户可见时（ViewPager的setUserVisibleHint，或者不在ViewPager中时默认可见）第一次回调
 * onFirstUserVisible，之后每次重新可见回调onUserVisible，不可见回调onUserInvisible（包括onResume/onPause）。
 * ViewPager在页面的视图创建之前就把当前页设为可见：这一页的onFirstUserVisible先于initViewsAndEvents回调。
 */
public abstract class BaseLazyFragment extends Fragment {

    /**
     * 日志标签，为具体Fragment的类名
     */
    protected String TAG_LOG = null;

    public Context mContext = null;

    /**
     * 宿主Activity，onAttach时赋值
     */
    protected Activity activity;

    /**
     * getContentViewLayoutID()填充出的根视图，视图销毁时置空
     */
    protected View rootView;

    /**
     * 还没有回调过onFirstUserVisible
     */
    private boolean isFirstVisible = true;

    /**
     * 第一次onResume不回调onUserVisible（此时已经由视图准备好的逻辑处理）
     */
    private boolean isFirstResume = true;

    /**
     * 视图已创建并且initViewsAndEvents已执行
     */
    private boolean isPrepared = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // When the context is not an Activity, activity falls back to getActivity().
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = getActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG_LOG = this.getClass().getSimpleName();
        isFirstResume = true;
        isPrepared = false;

        Bundle extras = getArguments();
        if (null != extras) {
            getBundleExtras(extras);
        } else {
            getBundleExtras(new Bundle());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 同一次创建中多次调用返回同一个根视图
        if (rootView == null) {
            // A layout id of 0 means no layout, so Fragment's default onCreateView supplies the
            // view, which may be null.
            if (getContentViewLayoutID() != 0) {
                rootView = inflater.inflate(getContentViewLayoutID(), container, false);
            } else {
                rootView = super.onCreateView(inflater, container, savedInstanceState);
            }
        }
        // A reused root view may still be attached to an old parent. Detaching it first lets the
        // new container add it again.
        if (rootView != null && rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keeps rootView the same as the view the framework actually uses.
        rootView = view;
        ButterKnife.bind(this, view);
        initViewsAndEvents();
        // isPrepared is set only after initViewsAndEvents, so any hint that arrives during it is
        // still handled as early.
        isPrepared = true;
        // Trace for a ViewPager's current page: the early hint already called onFirstUserVisible,
        // so this call goes to onUserVisible. A fragment outside a ViewPager keeps the default
        // hint of true and gets onFirstUserVisible here.
        if (getUserVisibleHint()) {
            dispatchUserVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 视图还没准备好时只记录，等onViewCreated再回调；ViewPager的当前页第一次可见时立即回调
        if (!isPrepared) {
            if (isVisibleToUser && isFirstVisible) {
                dispatchUserVisible();
            }
            return;
        }
        if (isVisibleToUser) {
            dispatchUserVisible();
        } else if (!isFirstVisible) {
            onUserInvisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume follows view setup, which has already dispatched visibility, so it is
        // skipped to avoid a second onUserVisible.
        if (isFirstResume) {
            isFirstResume = false;
            return;
        }
        // Only a fragment that has been shown, is the visible page and is not hidden reports
        // coming back. onPause applies the same test, so the two calls stay paired.
        if (isPrepared && !isFirstVisible && getUserVisibleHint() && !isHidden()) {
            onUserVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isPrepared && !isFirstVisible && getUserVisibleHint() && !isHidden()) {
            onUserInvisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // While there is no view, hints are not dispatched, and the next onViewCreated checks the
        // current hint instead.
        isPrepared = false;
        rootView = null;
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 重新加入的同一个Fragment实例从头开始懒加载
        isFirstVisible = true;
    }

    /**
     * Calls onFirstUserVisible once per fragment lifetime and onUserVisible every time after that.
     */
    private void dispatchUserVisible() {
        if (isFirstVisible) {
            isFirstVisible = false;
            onFirstUserVisible();
        } else {
            onUserVisible();
        }
    }

    /**
     * @return 布局文件id
     */
    protected abstract int getContentViewLayoutID();

    /**
     * 获取arguments中的内容
     */
    protected abstract void getBundleExtras(Bundle extras);

    /**
     * 第一次对用户可见时调用，在这里加载数据（懒加载）
     */
    protected abstract void onFirstUserVisible();

    /**
     * 之后每次重新对用户可见时调用
     */
    protected abstract void onUserVisible();

    /**
     * 对用户不可见时调用
     */
    protected abstract void onUserInvisible();

    /**
     * 视图绑定之后初始化视图和事件
     */
    protected abstract void initViewsAndEvents();
}
