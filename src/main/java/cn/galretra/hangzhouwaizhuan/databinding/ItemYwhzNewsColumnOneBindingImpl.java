/*
 * Concrete binding for the column row. It maps the inflated views, records changed inputs as bits
 * in mDirtyFlags, and on each pending-bindings pass writes the column name into the title; it
 * installs the root click listener only when the 0x8 bit is set. Setters and observable change
 * notices only set bits and request a rebind. executeBindings takes a snapshot of the mask and
 * clears it under the object lock, then updates only the views whose bits are set. Clicks go
 * through one callback that reads data, presenter and position at click time, so later setter
 * calls need no new listener.
 */
package cn.galretra.hangzhouwaizhuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galretra.hangzhouwaizhuan.R;

public class ItemYwhzNewsColumnOneBindingImpl extends ItemYwhzNewsColumnOneBinding implements cn.galretra.hangzhouwaizhuan.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts.
        sIncludes = null;
        // These views are found by id rather than by binding tag: the more label goes to slot 2
        // and the list to slot 3 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_column_more, 2);
        sViewsWithIds.put(R.id.rv_news, 3);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    private final android.view.View.OnClickListener mCallback;

    public ItemYwhzNewsColumnOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills four slots: 0 root layout, 1 title, 2 more label, 3
        // list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemYwhzNewsColumnOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, which setData uses for the column model.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView) bindings[2]
            , (cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Views found by binding tag have their tags cleared once mapped, and setRootTag then tags
        // the root with this binding.
        this.rootLayout.setTag(null);
        this.tvColumnTitle.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId in _internalCallbackOnClick.
        mCallback = new cn.galretra.hangzhouwaizhuan.generated.callback.OnClickListener(this, 1);
        // Must follow the creation of mCallback, because the first executeBindings installs it on
        // the root layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, but the title check uses mask 0x9, so a full invalidate rebinds
                // the title as well as the click listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4, 1 and 3 match the ids the setters pass to notifyPropertyChanged; any other id
        // returns false so the caller knows this layout lacks that variable.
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
            // Bit 0x2 is in neither mask executeBindings tests, so a new position changes no view
            // here; it is read only when the row is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setItemP(@Nullable cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzIndexFragment.AdapterItemPresenter ItemP) {
        this.mItemP = ItemP;
        synchronized(this) {
            // Bit 0x4 is also untested in executeBindings; the presenter is only used on click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setData(@Nullable cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzIndexListBean.ColumnListBean Data) {
        // Moves the slot-0 observer from the previous column object to the new one before storing
        // it, so only the current object's notices mark data dirty.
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
        // Slot 0 is the only observed field; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeData((cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzIndexListBean.ColumnListBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzIndexListBean.ColumnListBean Data, int fieldId) {
        // Field id 0 is the whole-object change notice in data binding; any other property id
        // returns false and requests no rebind.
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
        // Because the mask is read and cleared under the lock, a setter that runs during this pass
        // sets new bits and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzIndexFragment.AdapterItemPresenter itemP = mItemP;
        java.lang.String dataName = null;
        cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzIndexListBean.ColumnListBean data = mData;

        // Example: after setData alone the snapshot is 0x1, which matches 0x9, so the name is read
        // and written; 0x8 is clear, so the listener is not set again. When data is null, the
        // title text is set to null.
        if ((dirtyFlags & 0x9L) != 0) {

                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                }
        }
        // True only after invalidateAll, so the listener is attached once per full invalidate.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvColumnTitle, dataName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // position
        java.lang.Integer position = mPosition;
        // itemP != null
        boolean itemPJavaLangObjectNull = false;
        // itemP
        cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzIndexFragment.AdapterItemPresenter itemP = mItemP;
        // data
        cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzIndexListBean.ColumnListBean data = mData;



        // With no presenter the click does nothing.
        itemPJavaLangObjectNull = (itemP) != (null);
        if (itemPJavaLangObjectNull) {


            // safeUnbox turns a null position into 0, so the presenter always receives an int.
            itemP.onClickItemBiz(data, androidx.databinding.ViewDataBinding.safeUnbox(position));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): position
        flag 2 (0x4L): itemP
        flag 3 (0x8L): null
    flag mapping end*/
}
