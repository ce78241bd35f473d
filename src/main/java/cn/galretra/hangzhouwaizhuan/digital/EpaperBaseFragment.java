package cn.galretra.hangzhouwaizhuan.digital;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;

/**
 * Base of the e-paper fragments. Subclasses set mainView in onCreateView; showError and showContent
 * switch the error view on and off. The error view is the layout's own (p_error_view or
 * layout_error) when it has one; otherwise a "load failed" text is added to mainView the first time
 * an error is shown. Subclasses put their retry click listener on errorView after showError.
 */
public class EpaperBaseFragment extends Fragment {

    protected View mainView;
    protected View errorView;
    protected ReaderApplication readApp;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        readApp = (ReaderApplication) context.getApplicationContext();
    }

    /**
     * Shows the error view.
     */
    public void showError() {
        if (errorView == null) {
            errorView = findErrorView();
        }
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the error view, if one was shown.
     */
    public void showContent() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    private View findErrorView() {
        View view = null;
        if (mainView != null) {
            view = mainView.findViewById(R.id.p_error_view);
            if (view == null) {
                view = mainView.findViewById(R.id.layout_error);
            }
        }
        if (view == null) {
            TextView textView = new TextView(getActivity() != null ? getActivity() : ReaderApplication.applicationContext);
            textView.setText(R.string.base_load_fail_try_again);
            textView.setGravity(Gravity.CENTER);
            int padding = (int) (textView.getResources().getDisplayMetrics().density * 30);
            textView.setPadding(padding, padding, padding, padding);
            if (mainView instanceof ViewGroup) {
                ((ViewGroup) mainView).addView(textView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            view = textView;
        }
        return view;
    }
}
