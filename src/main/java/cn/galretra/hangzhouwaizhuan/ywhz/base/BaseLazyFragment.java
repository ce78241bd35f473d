/*
 * Turns setUserVisibleHint calls into two hooks for subclasses. onFragmentFirstVisible fires once
 * per fragment lifetime, and onFragmentVisibleChange fires on show and hide. A hint that arrives
 * before the view exists is held until onViewCreated, which checks getUserVisibleHint and replays
 * the callbacks. initVariable resets the state in both onCreate and onDestroy, so a recreated
 * fragment gets its first-visible call again.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.galretra.hangzhouwaizhuan.R;

import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.TextParams;

public abstract class BaseLazyFragment extends Fragment {
    public static final String TAG = BaseLazyFragment.class.getSimpleName();
    /**
     * 是否第一次加载
     */
    private boolean isFirstVisible;
    /**
     * Fragment当前是否对用户可见
     */
    private boolean isFragmentVisible;
    /**
     * 是否复用View
     */
    private boolean isReuseView;
    /**
     * 根View
     */
    private View rootView;
    protected Context context;
    protected FragmentActivity activity;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints before the view exists are dropped here; onViewCreated picks up the current hint
        // instead.
        if (rootView == null) {
            return;
        }
        // 第一次可见时回调
        if (isFirstVisible && isVisibleToUser) {
            onFragmentFirstVisible();
            isFirstVisible = false;
        }
        if (isVisibleToUser) {
            // Runs on every true hint, even if the fragment is already visible.
            // isFragmentVisible() still returns the old value inside this callback, because the
            // flag is set afterwards.
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
            return;
        }
        // A false hint calls back only after a visible state, so hide fires once and never before
        // a show.
        if (isFragmentVisible) {
            // Cleared before the callback, so isFragmentVisible() already returns false inside it.
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariable();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // rootView is not cleared in onDestroyView, so a view recreated while the fragment
        // survives skips this replay; only the first view after onCreate or onDestroy replays.
        if (rootView == null) {
            rootView = view;
            // 如果setUserVisibleHint()在rootView创建前调用时，那么
            // 就等到rootView创建完后才回调onFragmentVisibleChange(true)
            if (getUserVisibleHint()) {
                if (isFirstVisible) {
                    onFragmentFirstVisible();
                    isFirstVisible = false;
                }
                onFragmentVisibleChange(true);
                isFragmentVisible = true;
            }
        }
        // With reuse on, super receives the first stored view rather than the one just created.
        super.onViewCreated(isReuseView ? rootView : view, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = (FragmentActivity) context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        initVariable();
    }

    /**
     * Defaults: first visit pending, not visible, no view, reuse on.
     */
    private void initVariable() {
        isFirstVisible = true;
        isFragmentVisible = false;
        rootView = null;
        isReuseView = true;
    }

    /**
     * 设置是否使用view的复用，默认开启
     *
     * @param isReuse 是否使用复用
     */
    protected void reuseView(boolean isReuse) {
        isReuseView = isReuse;
    }

    /**
     * Fragment数据的懒加载
     */
    protected void onFragmentFirstVisible() {
    }

    protected boolean isFragmentVisible() {
        return isFragmentVisible;
    }

    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    public void startActivity(Class<?> tarActivityCls) {
        Intent intent = new Intent(getActivity(), tarActivityCls);
        startActivity(intent);
    }

    /**
     * Same dialog as the other bases; when exit is true, the button finishes the host activity.
     */
    public void showAskSuccessDialog(String mess, String btnText, final boolean exit) {
        new CircleDialog.Builder()
                .setText(mess)
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.padding = new int[]{20, 20, 20, 20};
                        params.height = 260;
                        params.gravity = Gravity.CENTER;
                        params.textColor = getResources().getColor(R.color.color_text1);
                        params.styleText = Typeface.BOLD;
                        params.textSize = 50;
                    }
                })
                .setPositive(btnText, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (exit) {
                            getActivity().finish();
                        }
                    }
                })
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.textColor = getResources().getColor(R.color.main_color);
                    }
                })
                .show(getChildFragmentManager());
    }
}
