/*
 * Binds a child tile of the department column: the item's iconX is loaded into the rounded image
 * and nameX into the title, and clicks on the root LinearLayout go to the presenter together with
 * the item and position. Setters store a value, set a dirty bit and request a rebind.
 * executeBindings takes the bits, updates image and title only for data or full-rebind bits, and
 * attaches the click listener only on a full rebind. The item is observed, so a change it reports
 * refreshes both views.
 */
package cn.galretra.hangzhouwaizhuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galretra.hangzhouwaizhuan.generated.callback.OnClickListener;

public class ItemYwhzNewsColumnDepartmentChildBindingImpl extends ItemYwhzNewsColumnDepartmentChildBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Bits: 0x1 data, 0x2 position, 0x4 presenter, 0x8 full rebind. The field starts at -1 (all
     * dirty) until the constructor sets 0x8.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // No views are looked up by id alone. Each of the three slots (root, image, title) is
        // found by its binding tag, which the constructor then clears.
        sViewsWithIds = null;
    }

    public ItemYwhzNewsColumnDepartmentChildBindingImpl(
            @NonNull final androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemYwhzNewsColumnDepartmentChildBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final android.view.View root, final Object[] bindings) {
        // There are 3 slots: 0 root, 1 image, 2 title. The 1 is the one observable field, data,
        // registered in setData.
        super(bindingComponent, root, 1
                , (cn.galretra.hangzhouwaizhuan.util.RoundCornerImageView) bindings[1]
                , (cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView) bindings[2]
        );
        this.imgNewsItemBigRivImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNewsTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites rather than ORs. The 0x8 bit alone is enough, because both view
                // checks in executeBindings include it.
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
            setData((cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzIndexListBean.ColumnListBean.ColumnListBeanX) variable);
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
    public void setData(@Nullable cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzIndexListBean.ColumnListBean.ColumnListBeanX Data) {
        // Registers the item as observed local field 0, so the change notices it sends reach
        // onFieldChange.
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
                return onChangeData((cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzIndexListBean.ColumnListBean.ColumnListBeanX) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzIndexListBean.ColumnListBean.ColumnListBeanX Data, int fieldId) {
        // Only field id 0 marks the item dirty and requests a rebind; other field ids are ignored.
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
        // Flags are taken and reset under the lock, so a setter that runs mid-pass leaves its bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzIndexFragment.AdapterItemPresenter itemP = mItemP;
        java.lang.String dataIconX = null;
        java.lang.String dataNameX = null;
        cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzIndexListBean.ColumnListBean.ColumnListBeanX data = mData;

        // 0x9 means data changed or a full rebind. For example, setData alone leaves 0x1: 0x1 &
        // 0x9 is nonzero, so image and title are refreshed, but 0x1 & 0x8 is 0, so the listener is
        // not set again.
        if ((dirtyFlags & 0x9L) != 0) {
            // With a null item both values stay null and are passed on as null to the image loader
            // and to the title.
            if (data != null) {
                // read data.iconX
                dataIconX = data.getIconX();
                // read data.nameX
                dataNameX = data.getNameX();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

                cn.galretra.hangzhouwaizhuan.ywhz.manager.ImageHelper.loadImage(this.imgNewsItemBigRivImage, dataIconX);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewsTitle, dataNameX);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback7);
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
        final cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzIndexListBean.ColumnListBean.ColumnListBeanX data = mData;


        // Without a presenter the click is dropped. A null position arrives as 0 through
        // safeUnbox, and the item may be null.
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
