package cn.galretra.hangzhouwaizhuan.ywhz.databind;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galretra.hangzhouwaizhuan.BR;

import java.util.List;

/**
 * Base Adapter for DataBinding.
 * Every row is inflated from one layout (or, in the multi-type subclasses, from the layout id its
 * view type names) and bound through three layout variables: data (the item), position and itemP
 * (the click presenter set with setItemPresenter).
 */
public class BaseBindingAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<BaseBindingVH<B>> {

    protected Context mContext;
    protected List<T> mDatas;
    protected int mLayoutId;
    protected LayoutInflater mInfalter;
    /**
     * Bound as itemP in every row; its methods are the rows' click handlers.
     */
    protected Object mItemPresenter;

    /**
     * For the multi-type subclasses, whose view types are the layout ids.
     */
    public BaseBindingAdapter(Context context, List<T> datas) {
        this(context, datas, 0);
    }

    /**
     * The list is kept, not copied, so the caller can change it and call notifyDataSetChanged.
     * It is taken as a plain List: a row's data is whatever its layout's data variable accepts.
     */
    @SuppressWarnings("unchecked")
    public BaseBindingAdapter(Context context, List datas, int layoutId) {
        mContext = context;
        mDatas = datas;
        mLayoutId = layoutId;
        mInfalter = LayoutInflater.from(context);
    }

    public void setItemPresenter(Object itemPresenter) {
        mItemPresenter = itemPresenter;
    }

    @Override
    public BaseBindingVH<B> onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseBindingVH<B> vh = new BaseBindingVH<>(DataBindingUtil.inflate(mInfalter, mLayoutId != 0 ? mLayoutId : viewType, parent, false));
        onCreateViewHolder(vh);
        return vh;
    }

    /**
     * Called with each new holder before it is returned; subclasses may set up the binding here.
     */
    public void onCreateViewHolder(BaseBindingVH<B> holder) {
    }

    @Override
    public void onBindViewHolder(BaseBindingVH<B> holder, int position) {
        ViewDataBinding binding = holder.getBinding();
        binding.setVariable(BR.data, mDatas.get(position));
        binding.setVariable(BR.position, position);
        binding.setVariable(BR.itemP, mItemPresenter);
        // Binds now, so the row shows its data in this frame rather than the next.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }
}
