/*
 * List adapter that uses a layout id as the view type, like the single-layout variant. Here each
 * item picks its layout from a flag fixed when the adapter is built, so one item class can render
 * differently in different lists.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.databind;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.List;

/**
 * Base Adapter for DataBinding.
 */
public class BaseMultypeGroupBindingAdapter<T extends IBaseMulGroupInterface> extends BaseBindingAdapter<T, ViewDataBinding> {
    /**
     * Passed unchanged to every item's getItemLayoutId; the constructor always overwrites the
     * default of 0.
     */
    int layoutFlag = 0;
    public BaseMultypeGroupBindingAdapter(Context cxt, List<T> list, int flag) {
        super(cxt, list);
        layoutFlag = flag;
    }

    @Override
    public int getItemViewType(int position) {
        return mDatas.get(position).getItemLayoutId(layoutFlag);
    }

    @Override
    public BaseBindingVH<ViewDataBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType here is the layout id returned by getItemViewType, so it inflates exactly the
        // layout the item chose for this flag.
        BaseBindingVH<ViewDataBinding> vh = new BaseBindingVH<>(
                DataBindingUtil.inflate(mInfalter, viewType, parent, false));
        onCreateViewHolder(vh);
        return vh;
    }
}
