/*
 * Binds the one-picture row holder by resource id. It sets the six fields common to all rows plus
 * the single picture view, each looked up in the inflated row and cast to its declared type, and
 * unbind clears all seven.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

public class DetailLivingPicListAdapter$ViewOnePicHolder$$ViewBinder<T extends DetailLivingPicListAdapter.ViewOnePicHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required, so the one-picture layout must define all seven ids. A missing id
     * or a view of the wrong class stops binding with an error naming the field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.living_list_item_head, "field 'livingListItemHead'");
        target.livingListItemHead = finder.castView(view, R.id.living_list_item_head, "field 'livingListItemHead'");
        view = finder.findRequiredView(source, R.id.living_list_item_name, "field 'livingListItemName'");
        target.livingListItemName = finder.castView(view, R.id.living_list_item_name, "field 'livingListItemName'");
        view = finder.findRequiredView(source, R.id.living_list_item_time, "field 'livingListItemTime'");
        target.livingListItemTime = finder.castView(view, R.id.living_list_item_time, "field 'livingListItemTime'");
        view = finder.findRequiredView(source, R.id.living_list_item_content, "field 'livingListItemContent'");
        target.livingListItemContent = finder.castView(view, R.id.living_list_item_content, "field 'livingListItemContent'");
        view = finder.findRequiredView(source, R.id.living_list_item_video, "field 'livingListItemVideo'");
        target.livingListItemVideo = finder.castView(view, R.id.living_list_item_video, "field 'livingListItemVideo'");
        view = finder.findRequiredView(source, R.id.fl_living_list_item_video, "field 'flLivingListItemVideo'");
        target.flLivingListItemVideo = finder.castView(view, R.id.fl_living_list_item_video, "field 'flLivingListItemVideo'");
        // This is the only field beyond the no-picture holder's; the adapter sets its image and
        // its gallery click listener.
        view = finder.findRequiredView(source, R.id.living_list_item_pic1, "field 'livingListItemPic1'");
        target.livingListItemPic1 = finder.castView(view, R.id.living_list_item_pic1, "field 'livingListItemPic1'");
    }

    /**
     * Nulls the seven fields that bind set, including the picture view, so the holder keeps no
     * view references afterwards.
     */
    @Override
    public void unbind(T target) {
        target.livingListItemHead = null;
        target.livingListItemName = null;
        target.livingListItemTime = null;
        target.livingListItemContent = null;
        target.livingListItemVideo = null;
        target.flLivingListItemVideo = null;
        target.livingListItemPic1 = null;
    }
}
