package cn.galretra.hangzhouwaizhuan.ywhz.databind;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder for DataBinding: holds the binding of its item view.
 */
public class BaseBindingVH<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

    protected B mBinding;

    public BaseBindingVH(B binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public B getBinding() {
        return mBinding;
    }
}
