/*
 * Binds one department-column list item to a DataBean. The bean's icon and name fill the image and
 * title views. Its addFlag picks a delete or add drawable for the edit icon, and its showAdd
 * decides whether that icon is visible and whether the inner row gets a rounded background.
 * Setters and property changes on the observed bean only set bits in mDirtyFlags and request a
 * rebind; executeBindings later takes and clears those bits and updates just the views whose
 * inputs changed. Click listeners made in the constructor report id 1 (row) and id 2 (edit icon)
 * to _internalCallbackOnClick, which passes the current data and position to the presenter when
 * one is set.
 */
package cn.galretra.hangzhouwaizhuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galretra.hangzhouwaizhuan.R;

public class ItemYwhzDepartmentAllColumnBindingImpl extends ItemYwhzDepartmentAllColumnBinding implements cn.galretra.hangzhouwaizhuan.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null, so mapBindings gets no included layouts and no table of views found by id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback16;
    /**
     * mCallback15 carries id 1 and serves row clicks on llBg; mCallback16 carries id 2 and serves
     * the edit icon. Both are attached in executeBindings on a full pass.
     */
    private final android.view.View.OnClickListener mCallback15;

    public ItemYwhzDepartmentAllColumnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of five views, indexes 0 to 4, which the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemYwhzDepartmentAllColumnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked: the DataBean registered under id 0 in setData. Index 0 is
        // the root llBg, 2 the edit icon, 3 the image and 4 the title, while index 1 is kept here
        // as mboundView1.
        super(bindingComponent, root, 1
            , (cn.galretra.hangzhouwaizhuan.util.RoundCornerImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView) bindings[4]
            );
        // Once each view is found, its binding tag is cleared; setRootTag then stores this binding
        // on the root view.
        this.imgNewsItemBigRivImage.setTag(null);
        this.ivEdit.setTag(null);
        this.llBg.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvNewsTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new cn.galretra.hangzhouwaizhuan.generated.callback.OnClickListener(this, 2);
        mCallback15 = new cn.galretra.hangzhouwaizhuan.generated.callback.OnClickListener(this, 1);
        // Runs after the listeners exist, so the first executeBindings can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x20 alone forces a full pass, because every mask tested in executeBindings
                // (0x39, 0x31, 0x29, 0x21, 0x20) contains it. It replaces the starting all-ones
                // value rather than adding to it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits that no mask in executeBindings tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell this layout has no such variable.
        boolean variableSet = true;
        // 4: position, 1: itemP, 3: data
        if (4 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (1 == variableId) {
            setItemP((cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzDepartmentActivity.AdapterItemPresenter) variable);
        }
        else if (3 == variableId) {
            setData((cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzSubColumnListBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Bit 0x2 is in no mask tested by executeBindings, so no view is redrawn for it; the
        // stored position is read only when a click arrives.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setItemP(@Nullable cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzDepartmentActivity.AdapterItemPresenter ItemP) {
        // Like position, the presenter (bit 0x4) changes no view and is read only in
        // _internalCallbackOnClick.
        this.mItemP = ItemP;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzSubColumnListBean.DataBean Data) {
        // Registers the new bean as observable field 0, replacing any earlier one, so its property
        // changes reach onFieldChange.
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
        // Only local field 0 exists, so any other id is reported as no change.
        switch (localFieldId) {
            case 0 :
                return onChangeData((cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzSubColumnListBean.DataBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzSubColumnListBean.DataBean Data, int fieldId) {
        // Field id 0 stands for every property at once and marks the whole bean dirty. Ids 2 and 5
        // are the showAdd and addFlag properties named below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // showAdd
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // addFlag
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Any other property id returns false and triggers no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock. A change arriving during this pass therefore
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzDepartmentActivity.AdapterItemPresenter itemP = mItemP;
        java.lang.String dataIcon = null;
        boolean showAddGetDataShowAdd = false;
        boolean addFlagGetDataAddFlag = false;
        cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzSubColumnListBean.DataBean data = mData;
        java.lang.String dataName = null;
        android.graphics.drawable.Drawable ivEditAndroidDrawableIcYwhzDelIvEditAndroidDrawableIcYwhz = null;
        int ivEditVISIBLEIvEditINVISIBLE = 0;
        android.graphics.drawable.Drawable mboundView1AndroidDrawableBgDepartmentCornerInt0Mboun = null;

        // 0x39 joins data (0x1), showAdd (0x8), addFlag (0x10) and the full-pass bit (0x20); when
        // none is set, nothing below reads the bean.
        if ((dirtyFlags & 0x39L) != 0) {


            // Example: after only a showAdd change, dirtyFlags is 0x8, and 0x8 & 0x31 is 0, so the
            // icon drawable is left untouched.
            if ((dirtyFlags & 0x31L) != 0) {
                    // With null data, addFlag stays false and the add drawable is chosen.
                    if (data != null) {
                        // read data.addFlag
                        addFlagGetDataAddFlag = data.isAddFlag();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(addFlagGetDataAddFlag) {
                            // Bits 0x40 to 0x800 record which branch was taken; nothing later in
                            // this method reads them.
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read data.addFlag ? @drawable/ic_ywhz_del : @drawable/ic_ywhz_add
                if(addFlagGetDataAddFlag) {
                    ivEditAndroidDrawableIcYwhzDelIvEditAndroidDrawableIcYwhz = getDrawableFromResource(ivEdit, R.drawable.ic_ywhz_del);
                }
                else {
                    ivEditAndroidDrawableIcYwhzDelIvEditAndroidDrawableIcYwhz = getDrawableFromResource(ivEdit, R.drawable.ic_ywhz_add);
                }
            }
            // 0x29 covers data, showAdd and the full-pass bit.
            if ((dirtyFlags & 0x29L) != 0) {


                if ((dirtyFlags & 0x29L) != 0) {
                        if (data != null) {
                            // read data.showAdd
                            showAddGetDataShowAdd = data.isShowAdd();
                        }
                    if((dirtyFlags & 0x29L) != 0) {
                        if(showAddGetDataShowAdd) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x400L;
                        }
                    }
                        // read data.showAdd ? View.VISIBLE : View.INVISIBLE
                    if(showAddGetDataShowAdd) {
                            ivEditVISIBLEIvEditINVISIBLE = android.view.View.VISIBLE;
                    }
                    else {
                            // INVISIBLE, not GONE, so the hidden icon still takes up its space in
                            // the row.
                            ivEditVISIBLEIvEditINVISIBLE = android.view.View.INVISIBLE;
                    }
                        // read data.showAdd ? @drawable/bg_department_corner : null
                    if(showAddGetDataShowAdd) {
                        // With showAdd false the drawable stays null, and setBackground below
                        // clears the inner row's background.
                        mboundView1AndroidDrawableBgDepartmentCornerInt0Mboun = getDrawableFromResource(mboundView1, R.drawable.bg_department_corner);
                    }
                }
            }
            // Name and icon have no property id of their own here. They refresh only on a new
            // bean, a whole-bean change or a full pass.
            if ((dirtyFlags & 0x21L) != 0) {


                    if (data != null) {
                        // read data.name
                        dataName = data.getName();
                        // read data.icon
                        dataIcon = data.getIcon();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x21L) != 0) {

            // Null data passes a null icon and a null title on to these adapters.
            cn.galretra.hangzhouwaizhuan.ywhz.manager.ImageHelper.loadImage(this.imgNewsItemBigRivImage, dataIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewsTitle, dataName);
        }
        // The listeners depend on no variable, so they are set only on a full pass.
        if ((dirtyFlags & 0x20L) != 0) {

            this.ivEdit.setOnClickListener(mCallback16);
            this.llBg.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivEdit, ivEditAndroidDrawableIcYwhzDelIvEditAndroidDrawableIcYwhz);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.ivEdit.setVisibility(ivEditVISIBLEIvEditINVISIBLE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, mboundView1AndroidDrawableBgDepartmentCornerInt0Mboun);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // position
                java.lang.Integer position = mPosition;
                // itemP
                cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzDepartmentActivity.AdapterItemPresenter itemP = mItemP;
                // data
                cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzSubColumnListBean.DataBean data = mData;
                // itemP != null
                boolean itemPJavaLangObjectNull = false;



                // Without a presenter the click is dropped.
                itemPJavaLangObjectNull = (itemP) != (null);
                if (itemPJavaLangObjectNull) {




                    // safeUnbox turns a null position into 0.
                    itemP.onClickItemBiz(data, androidx.databinding.ViewDataBinding.safeUnbox(position));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // position
                java.lang.Integer position = mPosition;
                // itemP
                cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzDepartmentActivity.AdapterItemPresenter itemP = mItemP;
                // data
                cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzSubColumnListBean.DataBean data = mData;
                // itemP != null
                boolean itemPJavaLangObjectNull = false;



                itemPJavaLangObjectNull = (itemP) != (null);
                if (itemPJavaLangObjectNull) {




                    // Edit-icon clicks go to onClickItemEdit with the same data and position.
                    itemP.onClickItemEdit(data, androidx.databinding.ViewDataBinding.safeUnbox(position));
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): position
        flag 2 (0x4L): itemP
        flag 3 (0x8L): data.showAdd
        flag 4 (0x10L): data.addFlag
        flag 5 (0x20L): null
        flag 6 (0x40L): data.showAdd false
        flag 7 (0x80L): data.showAdd true
        flag 8 (0x100L): data.addFlag false
        flag 9 (0x200L): data.addFlag true
        flag 10 (0x400L): data.showAdd false
        flag 11 (0x800L): data.showAdd true
    flag mapping end*/
}
