/*
 * Binds the activity's back-navigation image into its field and routes clicks on it to the
 * activity's onClick through a DebouncingOnClickListener, which drops clicks that come too close
 * after the previous one. unbind only clears the field; the listener stays on the view.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.political;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galretra.hangzhouwaizhuan.R;

public class HomePoliticalActivity$$ViewBinder<T extends HomePoliticalActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.img_left_navagation_back, "field 'imgLeftNavagationBack' and method 'onClick'");
        target.imgLeftNavagationBack = finder.castView(view, R.id.img_left_navagation_back, "field 'imgLeftNavagationBack'");
        // Debouncing keeps a quick double tap from calling onBackPressed twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.imgLeftNavagationBack = null;
    }
}
