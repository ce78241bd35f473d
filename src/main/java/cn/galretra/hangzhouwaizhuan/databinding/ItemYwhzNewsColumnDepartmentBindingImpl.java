/*
 * Binds the department column row: the column bean's name goes into the title text, and a click
 * anywhere on the root LinearLayout is forwarded to the presenter with the current bean and
 * position. The "more" text and the nested RecyclerView are only located and exposed, and receive
 * no values here. Setters mark bits in mDirtyFlags and request a rebind; executeBindings reads and
 * clears the bits and updates only the views those bits cover. The bean is observed, so a change
 * it reports refreshes the title as well.
 */
package cn.galretra.hangzhouwaizhuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.generated.callback.OnClickListener;

public class ItemYwhzNewsColumnDepartmentBindingImpl extends ItemYwhzNewsColumnDepartmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Bits: 0x1 data, 0x2 position, 0x4 presenter, 0x8 full rebind. The value -1 keeps everything
     * dirty until the constructor narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // Only the two views without a binding expression are looked up by id. The title at slot 1
        // is found by its binding tag instead, which is why it is not listed here and why its tag
        // is cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_column_more, 2);
        sViewsWithIds.put(R.id.rv_news, 3);
    }

    public ItemYwhzNewsColumnDepartmentBindingImpl(
            @NonNull final androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemYwhzNewsColumnDepartmentBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final android.view.View root, final Object[] bindings) {
        // Slot order is 3 RecyclerView, 2 "more" text, 1 title and 0 root. The 1 is the single
        // observable field, data.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView) bindings[2]
                , (cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvColumnTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Any earlier pending bits are replaced by 0x8. That bit still covers every view
                // update, because both checks in executeBindings include 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (1 == variableId) {
            setItemP((cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzIndexFragment.AdapterItemPresenter) variable);
        }
        else if (3 == variableId) {
            setData((cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzIndexListBean.ColumnListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setItemP(@Nullable cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzIndexFragment.AdapterItemPresenter itemP) {
        this.mItemP = itemP;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setData(@Nullable cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzIndexListBean.ColumnListBean Data) {
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzIndexListBean.ColumnListBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzIndexListBean.ColumnListBean Data, int fieldId) {
        // Only field id 0 marks data dirty. Returning true leads to a rebind that re-reads the
        // name.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter racing with this pass sets a new bit
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzIndexFragment.AdapterItemPresenter itemP = mItemP;
        java.lang.String dataName = null;
        cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzIndexListBean.ColumnListBean data = mData;

        // 0x9 means data changed or a full rebind. For example, after setData alone dirtyFlags is
        // 0x1: 0x1 & 0x9 is 1, so the name is read and set, while 0x1 & 0x8 is 0, so the listener
        // is left alone.
        if ((dirtyFlags & 0x9L) != 0) {
            // A null bean leaves dataName null, and the title then receives null text.
            if (data != null) {
                // read data.name
                dataName = data.getName();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvColumnTitle, dataName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(final int sourceId , final android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemP != null
        boolean itemPJavaLangObjectNull = false;
        final java.lang.Integer position = mPosition;
        // itemP
        final cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzIndexFragment.AdapterItemPresenter itemP = mItemP;
        // data
        final cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzIndexListBean.ColumnListBean data = mData;


        // With no presenter the click does nothing. A null position is passed as 0 through
        // safeUnbox.
        itemPJavaLangObjectNull = (itemP) != (null);
        if (itemPJavaLangObjectNull) {

            itemP.onClickItemBiz(data, androidx.databinding.ViewDataBinding.safeUnbox(position));
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): position
        flag 2 (0x4L): itemP
        flag 3 (0x8L): null
    flag mapping end*/
}
