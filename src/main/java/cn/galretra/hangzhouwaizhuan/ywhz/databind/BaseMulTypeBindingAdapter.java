/*
 * List adapter in which each item chooses its own layout. The item's layout resource id serves as
 * the view type, and onCreateViewHolder inflates that same id through data binding. The new holder
 * is then handed to the one-argument onCreateViewHolder overload.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.databind;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.List;

/**
 * Base Adapter for DataBinding.
 *
 */
public class BaseMulTypeBindingAdapter<T extends IBaseMulInterface> extends BaseBindingAdapter<T, ViewDataBinding> {
    public BaseMulTypeBindingAdapter(Context cxt, List<T> list) {
        super(cxt, list);
    }

    @Override
    public int getItemViewType(int position) {
        // Items that return the same layout id share one view type, so their holders are recycled
        // together.
        return mDatas.get(position).getItemLayoutId();
    }

    @Override
    public BaseBindingVH<ViewDataBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseBindingVH<ViewDataBinding> vh = new BaseBindingVH<>(
                DataBindingUtil.inflate(mInfalter, viewType, parent, false));
        onCreateViewHolder(vh);
        return vh;
    }
}
