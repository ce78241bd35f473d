/*
 * Connects a NewsSpecialAdapter.ViewHolder to one inflated row. bind finds the column-name text,
 * the "more" text and the nested list by id and stores each in the holder. unbind clears the same
 * three fields, so the holder no longer refers to the row's views.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.widget.MyListView;

public class NewsSpecialAdapter$ViewHolder$$ViewBinder<T extends cn.galretra.hangzhouwaizhuan.newsdetail.adapter.NewsSpecialAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the row lacks this id, so
        // the row layout must contain all three ids.
        view = finder.findRequiredView(source, R.id.tv_special_sub_column_name, "field 'tvSpecialSubColumnName'");
        target.tvSpecialSubColumnName = finder.castView(view, R.id.tv_special_sub_column_name, "field 'tvSpecialSubColumnName'");

        view = finder.findRequiredView(source, R.id.tv_special_sub_more, "field 'tvSpecialSubMore'");
        target.tvSpecialSubMore = finder.castView(view, R.id.tv_special_sub_more, "field 'tvSpecialSubMore'");

        view = finder.findRequiredView(source, R.id.mlv_sub_column_list, "field 'mlvSubColumnList'");
        target.mlvSubColumnList = finder.castView(view, R.id.mlv_sub_column_list, "field 'mlvSubColumnList'");

    }

    @Override
    public void unbind(T target) {

        target.tvSpecialSubColumnName = null;
        target.tvSpecialSubMore = null;
        target.mlvSubColumnList = null;

    }
}
