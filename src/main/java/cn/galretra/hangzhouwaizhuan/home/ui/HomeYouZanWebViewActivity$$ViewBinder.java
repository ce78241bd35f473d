/*
 * Wires the activity's views for ButterKnife. bind looks up the container and the loading
 * indicator by id, casts them, and stores them in the activity's fields. It also attaches a
 * debounced click handler to the back button that calls the activity's onClick. findRequiredView
 * fails when an id is absent from the layout. unbind nulls the two fields but leaves the back
 * button's listener attached.
 */
package cn.galretra.hangzhouwaizhuan.home.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galretra.hangzhouwaizhuan.R;

public class HomeYouZanWebViewActivity$$ViewBinder<T extends HomeYouZanWebViewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.flLeftYouzan = finder.castView(finder.findRequiredView(source, R.id.fl_left_youzan, "field 'flLeftYouzan'"), R.id.fl_left_youzan, "field 'flLeftYouzan'");
        target.avloadingprogressbar = finder.castView(finder.findRequiredView(source, R.id.avloadingprogressbar, "field 'avloadingprogressbar'"), R.id.avloadingprogressbar, "field 'avloadingprogressbar'");
        finder.<View>findRequiredView(source, R.id.button_back, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.flLeftYouzan = null;
        target.avloadingprogressbar = null;
    }
}
