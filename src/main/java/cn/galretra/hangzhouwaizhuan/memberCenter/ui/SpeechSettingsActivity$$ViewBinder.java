/*
 * Binds SpeechSettingsActivity's back icon, toolbar, two language rows and their two tick images
 * to the views with those ids, and clears every field in unbind. The back icon and both rows send
 * clicks to the activity's onClick(View), which tells them apart by view id. findRequiredView
 * fails with the quoted description when an id is missing from the layout.
 */
package cn.galretra.hangzhouwaizhuan.memberCenter.ui;

import android.view.View;


import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galretra.hangzhouwaizhuan.R;

public class SpeechSettingsActivity$$ViewBinder<T extends cn.galretra.hangzhouwaizhuan
        .memberCenter.ui.SpeechSettingsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for each clickable view, so the listener is set on the same view that was
        // just cast into a field.
        View view;
        view = finder.findRequiredView(source, R.id.imgLeftNavagationBack,
                "field 'imgLeftNavagationBack' and method 'onClick'");
        target.imgLeftNavagationBack = finder.castView(view, R.id.imgLeftNavagationBack,
                "field 'imgLeftNavagationBack'");
        // DebouncingOnClickListener drops a click that arrives while an earlier one from any such
        // listener is still pending, so a double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The view with the toolbar id is stored in the field named mTitleTb.
        target.mTitleTb = finder.castView(finder.findRequiredView(source, R.id
                .toolbar, "field 'mTitleTb'"), R.id.toolbar, "field 'mTitleTb'");
        view = finder.findRequiredView(source, R.id.ch_layout,
                "field 'ch_layout' and method 'onClick'");
        target.ch_layout = finder.castView(view, R.id.ch_layout,
                "field 'ch_layout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.en_layout,
                "field 'en_layout' and method 'onClick'");
        target.en_layout = finder.castView(view, R.id.en_layout,
                "field 'en_layout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.right_ok_img1 = finder.castView(finder.findRequiredView(source, R.id
                .right_ok_img1, "field 'right_ok_img1'"), R.id.right_ok_img1, "field 'right_ok_img1'");
        target.right_ok_img2 = finder.castView(finder.findRequiredView(source, R.id
                .right_ok_img2, "field 'right_ok_img2'"), R.id.right_ok_img2, "field 'right_ok_img2'");
    }

    @Override
    public void unbind(T target) {
        target.imgLeftNavagationBack = null;
        target.mTitleTb = null;
        target.ch_layout = null;
        target.en_layout = null;
        target.right_ok_img1 = null;
        target.right_ok_img2 = null;
    }
}
