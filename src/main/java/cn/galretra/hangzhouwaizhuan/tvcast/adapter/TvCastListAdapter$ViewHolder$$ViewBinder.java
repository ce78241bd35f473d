/*
 * Connects each view of one list row to the holder's fields, and releases them again. bind looks
 * up every view by id under source and fails if any is missing. It casts each view to its field's
 * type through castView, except where the field is a plain View. unbind sets the same seven fields
 * back to null so the holder keeps no views.
 */
package cn.galretra.hangzhouwaizhuan.tvcast.adapter;

import android.view.View;


import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

public class TvCastListAdapter$ViewHolder$$ViewBinder<T extends TvCastListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // splite_line is declared as a plain View, so it is assigned without a cast; every other
        // field goes through castView with the same id and description.
        view = finder.findRequiredView(source, R.id.splite_line, "field 'splite_line'");
        target.splite_line = view;
        view = finder.findRequiredView(source, R.id.three_column_layout, "field 'three_column_layout'");
        target.three_column_layout = finder.castView(view, R.id.three_column_layout, "field 'three_column_layout'");
        view = finder.findRequiredView(source, R.id.tv_two_column_name, "field 'tv_two_column_name'");
        target.tv_two_column_name = finder.castView(view, R.id.tv_two_column_name, "field 'tv_two_column_name'");
        view = finder.findRequiredView(source, R.id.tvcast_left_btn, "field 'tvcast_left_btn'");
        target.tvcast_left_btn = finder.castView(view, R.id.tvcast_left_btn, "field 'tvcast_left_btn'");
        view = finder.findRequiredView(source, R.id.tvcast_right_btn, "field 'tvcast_right_btn'");
        target.tvcast_right_btn = finder.castView(view, R.id.tvcast_right_btn, "field 'tvcast_right_btn'");
        view = finder.findRequiredView(source, R.id.tvcast_viewpager, "field 'tvcast_viewpager'");
        target.tvcast_viewpager = finder.castView(view, R.id.tvcast_viewpager, "field 'tvcast_viewpager'");
        view = finder.findRequiredView(source, R.id.three_recyclerview, "field 'three_recyclerview'");
        target.three_recyclerview = finder.castView(view, R.id.three_recyclerview, "field 'three_recyclerview'");
    }

    @Override
    public void unbind(T target) {
        // Clears the fields in the same order bind filled them; after this the holder must be
        // bound again before any field is read.
        target.splite_line = null;
        target.three_column_layout = null;
        target.tv_two_column_name = null;
        target.tvcast_left_btn = null;
        target.tvcast_right_btn = null;
        target.tvcast_viewpager = null;
        target.three_recyclerview = null;
    }
}
