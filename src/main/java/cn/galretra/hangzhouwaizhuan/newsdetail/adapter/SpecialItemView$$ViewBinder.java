/*
 * Fills the three view fields of a SpecialItemView from its inflated layout. bind finds the item
 * container, the column-name text and the nested list by id, casting each to its field type.
 * unbind sets the same fields back to null.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.widget.MyListView;

public class SpecialItemView$$ViewBinder<T extends cn.galretra.hangzhouwaizhuan.newsdetail.adapter.SpecialItemView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView fail with the quoted field description instead of
        // leaving the field null.
        view = finder.findRequiredView(source, R.id.rl_news_specail_item, "field 'rlNewsSpecailItem'");
        target.rlNewsSpecailItem = finder.castView(view, R.id.rl_news_specail_item, "field 'rlNewsSpecailItem'");

        view = finder.findRequiredView(source, R.id.tv_special_sub_column_name, "field 'tvSpecialSubColumnName'");
        target.tvSpecialSubColumnName = finder.castView(view, R.id.tv_special_sub_column_name, "field 'tvSpecialSubColumnName'");
        view = finder.findRequiredView(source, R.id.mlv_sub_column_list, "field 'mlvSubColumnList'");
        target.mlvSubColumnList = finder.castView(view, R.id.mlv_sub_column_list, "field 'mlvSubColumnList'");

    }

    @Override
    public void unbind(T target) {
        target.rlNewsSpecailItem = null;
        target.tvSpecialSubColumnName = null;
        target.mlvSubColumnList = null;

    }
}
