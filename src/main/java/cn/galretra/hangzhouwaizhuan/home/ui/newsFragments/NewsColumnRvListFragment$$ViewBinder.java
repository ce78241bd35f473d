/*
 * Copies three views from the inflated layout into the fragment's fields, looked up by resource
 * id. Each lookup fails with the quoted field name when the view is missing. unbind clears exactly
 * the same three fields, so the fragment keeps no reference to a destroyed view.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.newsFragments;


import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

public class NewsColumnRvListFragment$$ViewBinder<T extends  NewsColumnRvListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.rvlist_linearlayout = finder.castView(finder.findRequiredView(source, R.id.rvlist_linearlayout, "field 'rvlist_linearlayout'"), R.id.rvlist_linearlayout, "field 'rvlist_linearlayout'");
        target.fl_newslist_fragment = finder.castView(finder.findRequiredView(source, R.id.fl_newslist_fragment, "field 'fl_newslist_fragment'"), R.id.fl_newslist_fragment, "field 'fl_newslist_fragment'");
        target.video_layout = finder.castView(finder.findRequiredView(source, R.id.video_layout, "field 'video_layout'"), R.id.video_layout, "field 'video_layout'");
    }

    @Override
    public void unbind(T target) {
        target.rvlist_linearlayout = null;
        target.fl_newslist_fragment = null;
        target.video_layout = null;
    }
}
