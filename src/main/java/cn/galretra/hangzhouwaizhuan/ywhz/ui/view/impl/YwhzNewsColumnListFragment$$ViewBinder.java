package cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.galretra.hangzhouwaizhuan.R;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Assigns the four view fields by id. findRequiredView throws if an id is absent from the source
 * view, so these ids must stay in the layout.
 */
public class YwhzNewsColumnListFragment$$ViewBinder<T extends YwhzNewsColumnListFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.rvNews = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rv_news, "field 'rvNews'"), R.id.rv_news, "field 'rvNews'");
        target.refreshLayout = (SmartRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
        target.rlErrorLoad = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_error_load, "field 'rlErrorLoad'"), R.id.rl_error_load, "field 'rlErrorLoad'");
        target.cbBanner = (ConvenientBanner) finder.castView(finder.findRequiredView(source, R.id.cb_banner, "field 'cbBanner'"), R.id.cb_banner, "field 'cbBanner'");
    }

    /**
     * Only the fields are nulled. Any access to them after unbind throws a NullPointerException.
     */
    @Override
    public void unbind(T target) {
        target.rvNews = null;
        target.refreshLayout = null;
        target.rlErrorLoad = null;
        target.cbBanner = null;
    }
}
