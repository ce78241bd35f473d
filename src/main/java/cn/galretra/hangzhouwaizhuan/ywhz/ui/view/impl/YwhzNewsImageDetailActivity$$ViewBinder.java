/*
 * Connects YwhzNewsImageDetailActivity's six view fields to layout views by id, and routes clicks
 * on the save and back views to the activity's onClick. Each lookup uses findRequiredView, so a
 * missing id fails with the quoted description instead of leaving a field null.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl;

import android.view.View;


import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galretra.hangzhouwaizhuan.R;

public class YwhzNewsImageDetailActivity$$ViewBinder<T extends YwhzNewsImageDetailActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.flImage = finder.castView(finder.findRequiredView(source, R.id.fl_image, "field 'flImage'"), R.id.fl_image, "field 'flImage'");
        target.mPaper = finder.castView(finder.findRequiredView(source, R.id.pager, "field 'mPaper'"), R.id.pager, "field 'mPaper'");
        target.centerIv = finder.castView(finder.findRequiredView(source, R.id.centerIv, "field 'centerIv'"), R.id.centerIv, "field 'centerIv'");
        target.photoOrderTv = finder.castView(finder.findRequiredView(source, R.id.photoOrderTv, "field 'photoOrderTv'"), R.id.photoOrderTv, "field 'photoOrderTv'");
        view = finder.findRequiredView(source, R.id.saveTv, "field 'saveTv' and method 'onClick'");
        target.saveTv = finder.castView(view, R.id.saveTv, "field 'saveTv'");
        // DebouncingOnClickListener forwards the click through doClick and ignores repeat clicks
        // until the pending one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvDes = finder.castView(finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'"), R.id.tv_des, "field 'tvDes'");
        // The back view has only a click handler and no field, so unbind has nothing of it to
        // clear. unbind removes neither listener.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.flImage = null;
        target.mPaper = null;
        target.centerIv = null;
        target.photoOrderTv = null;
        target.saveTv = null;
        target.tvDes = null;
    }
}
