/*
 * Fills the views of one list row into a ViewHolder and clears them again later. bind looks up
 * each of the twelve ids with findRequiredView, so if the inflated row lacks any of them, binding
 * fails at once instead of leaving a null field. castView then casts each view to the declared
 * type of its field. unbind sets the same twelve fields back to null so the holder no longer
 * refers to the row's views.
 */
package cn.galretra.hangzhouwaizhuan.askbarPlus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.view.CircleImageView;
import cn.galretra.hangzhouwaizhuan.widget.RippleView;

/**
 * The bound on T lets this binder fill the fields of ViewHolder or any subclass of it, because the
 * field names and types come from ViewHolder.
 */
public class AskBarPlusAdapter$ViewHolder$$ViewBinder<T extends AskBarPlusAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // This one local is reused for every lookup; each assignment is only held until the cast
        // on the following line.
        View view;
        // The quoted text names the field in the error raised when the id is missing, so a failed
        // bind says which holder field had no matching view.
        view = finder.findRequiredView(source, R.id.tv_askbar_author_name, "field 'tvAskbarAuthorName'");
        target.tvAskbarAuthorName = finder.castView(view, R.id.tv_askbar_author_name, "field 'tvAskbarAuthorName'");
        view = finder.findRequiredView(source, R.id.tv_askbar_job, "field 'tvAskbarJob'");
        target.tvAskbarJob = finder.castView(view, R.id.tv_askbar_job, "field 'tvAskbarJob'");
        view = finder.findRequiredView(source, R.id.tv_askbar_time, "field 'tvAskbarTime'");
        target.tvAskbarTime = finder.castView(view, R.id.tv_askbar_time, "field 'tvAskbarTime'");
        view = finder.findRequiredView(source, R.id.img_askbar_image, "field 'imgAskbarImage'");
        target.imgAskbarImage = finder.castView(view, R.id.img_askbar_image, "field 'imgAskbarImage'");
        view = finder.findRequiredView(source, R.id.tv_askbar_status, "field 'tvAskbarStatus'");
        target.tvAskbarStatus = finder.castView(view, R.id.tv_askbar_status, "field 'tvAskbarStatus'");
        view = finder.findRequiredView(source, R.id.login_head_left, "field 'loginHeadLeft'");
        // The avatar view is cast to CircleImageView because that is the declared type of
        // loginHeadLeft in ViewHolder; a view of another type in the layout would fail this cast.
        target.loginHeadLeft = finder.castView(view, R.id.login_head_left, "field 'loginHeadLeft'");
        view = finder.findRequiredView(source, R.id.tv_askbar_title, "field 'tvAskbarTitle'");
        target.tvAskbarTitle = finder.castView(view, R.id.tv_askbar_title, "field 'tvAskbarTitle'");
        view = finder.findRequiredView(source, R.id.tv_askbar_tag, "field 'tvAskbarTag'");
        target.tvAskbarTag = finder.castView(view, R.id.tv_askbar_tag, "field 'tvAskbarTag'");
        view = finder.findRequiredView(source, R.id.tv_askbar_follow_count, "field 'tvAskbarFollowCount'");
        target.tvAskbarFollowCount = finder.castView(view, R.id.tv_askbar_follow_count, "field 'tvAskbarFollowCount'");
        view = finder.findRequiredView(source, R.id.tv_askbar_ask_count, "field 'tvAskbarAskCount'");
        target.tvAskbarAskCount = finder.castView(view, R.id.tv_askbar_ask_count, "field 'tvAskbarAskCount'");
        view = finder.findRequiredView(source, R.id.tv_askbar_ask_follow, "field 'tvAskbarAskFollow'");
        target.tvAskbarAskFollow = finder.castView(view, R.id.tv_askbar_ask_follow, "field 'tvAskbarAskFollow'");
        view = finder.findRequiredView(source, R.id.rv_askbar_ask_follow, "field 'rvAskbarAskFollow'");
        // rvAskbarAskFollow is cast to RippleView, matching its field type; the adapter later sets
        // its ripple colour on every bind.
        target.rvAskbarAskFollow = finder.castView(view, R.id.rv_askbar_ask_follow, "field 'rvAskbarAskFollow'");
    }

    @Override
    public void unbind(T target) {
        // The fields are nulled in the same order they were set in bind, and all twelve are
        // cleared.
        target.tvAskbarAuthorName = null;
        target.tvAskbarJob = null;
        target.tvAskbarTime = null;
        target.imgAskbarImage = null;
        target.tvAskbarStatus = null;
        target.loginHeadLeft = null;
        target.tvAskbarTitle = null;
        target.tvAskbarTag = null;
        target.tvAskbarFollowCount = null;
        target.tvAskbarAskCount = null;
        target.tvAskbarAskFollow = null;
        target.rvAskbarAskFollow = null;
    }
}
