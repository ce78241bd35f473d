/*
 * Binds NewsSpecialActivity's list, progress indicator and back and share image fields to the
 * views with matching ids in the source. It also routes clicks on both images to the activity's
 * single onClick, and unbind clears all four fields.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galretra.hangzhouwaizhuan.R;

public class NewsSpecialActivity$$ViewBinder<T extends NewsSpecialActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the source; the quoted description is
        // what names the field in that failure message.
        view = finder.findRequiredView(source, R.id.lv_special, "field 'lvSpecial'");
        target.lvSpecial = finder.castView(view, R.id.lv_special, "field 'lvSpecial'");
        view = finder.findRequiredView(source, R.id.content_init_progressbar, "field 'contentInitProgressbar'");
        target.contentInitProgressbar = finder.castView(view, R.id.content_init_progressbar, "field 'contentInitProgressbar'");
        view = finder.findRequiredView(source, R.id.img_special_back, "field 'imgSpecialBack' and method 'onClick'");
        target.imgSpecialBack = finder.castView(view, R.id.img_special_back, "field 'imgSpecialBack'");
        // DebouncingOnClickListener drops a click that arrives too soon after the previous one.
        // Both images share target.onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.img_special_share, "field 'imgSpecialShare' and method 'onClick'");
        target.imgSpecialShare = finder.castView(view, R.id.img_special_share, "field 'imgSpecialShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the activity drop its references to views from this binding.
        target.lvSpecial = null;
        target.contentInitProgressbar = null;
        target.imgSpecialBack = null;
        target.imgSpecialShare = null;
    }
}
