/*
 * Binds one my-column list item to a ColumnListBeanX. Its iconX and nameX fill the image and title
 * views, and its showAdd decides whether the edit icon is visible and whether the inner row gets a
 * rounded background. Setters and observed property changes set bits in mDirtyFlags and request a
 * rebind; executeBindings takes and clears the bits and refreshes only the affected views. Click
 * listeners made in the constructor report id 1 for the row and id 2 for the edit icon to
 * _internalCallbackOnClick. That method hands data and position to the presenter's My methods when
 * a presenter is set.
 */
package cn.galretra.hangzhouwaizhuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galretra.hangzhouwaizhuan.R;

public class ItemYwhzDepartmentMyColumnBindingImpl extends ItemYwhzDepartmentMyColumnBinding implements cn.galretra.hangzhouwaizhuan.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings gets no included layouts and no table of views found by id.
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
    private final android.view.View.OnClickListener mCallback5;
    /**
     * mCallback4 (id 1) serves llBg and mCallback5 (id 2) serves ivEdit; both are attached on a
     * full pass.
     */
    private final android.view.View.OnClickListener mCallback4;

    public ItemYwhzDepartmentMyColumnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The five tagged views come back in an array indexed 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemYwhzDepartmentMyColumnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field is tracked: the bean registered under id 0 in setData. Index 1 is
        // the inner LinearLayout kept as mboundView1.
        super(bindingComponent, root, 1
            , (cn.galretra.hangzhouwaizhuan.util.RoundCornerImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView) bindings[4]
            );
        this.imgNewsItemBigRivImage.setTag(null);
        this.ivEdit.setTag(null);
        this.llBg.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvNewsTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new cn.galretra.hangzhouwaizhuan.generated.callback.OnClickListener(this, 2);
        mCallback4 = new cn.galretra.hangzhouwaizhuan.generated.callback.OnClickListener(this, 1);
        // Runs last so the first pass can attach the listeners made above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here the full-pass bit is 0x10, which every mask tested in executeBindings
                // (0x19, 0x11, 0x10) contains.
                mDirtyFlags = 0x10L;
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
        // Unknown ids return false so the caller knows the variable is not in this layout.
        boolean variableSet = true;
        // 4: position, 1: itemP, 3: data
        if (4 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (1 == variableId) {
            setItemP((cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzDepartmentActivity.AdapterItemPresenter) variable);
        }
        else if (3 == variableId) {
            setData((cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzIndexListBean.ColumnListBean.ColumnListBeanX) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Bits 0x2 and 0x4, set here and in setItemP, are in no mask of executeBindings; position
        // and presenter are read only when a click arrives.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setItemP(@Nullable cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzDepartmentActivity.AdapterItemPresenter ItemP) {
        this.mItemP = ItemP;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzIndexListBean.ColumnListBean.ColumnListBeanX Data) {
        // The bean becomes observable field 0, replacing any earlier registration, so its property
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
        switch (localFieldId) {
            case 0 :
                return onChangeData((cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzIndexListBean.ColumnListBean.ColumnListBeanX) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzIndexListBean.ColumnListBean.ColumnListBeanX Data, int fieldId) {
        // Field id 0 means every property changed, and 2 is showAdd. No addFlag id is handled, and
        // ivEdit's drawable is never set in this class.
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
        // Any other property id returns false and causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a change arriving during the pass
        // schedules another pass rather than getting lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzDepartmentActivity.AdapterItemPresenter itemP = mItemP;
        java.lang.String dataIconX = null;
        boolean dataShowAdd = false;
        java.lang.String dataNameX = null;
        int ivEditVISIBLEIvEditINVISIBLE = 0;
        android.graphics.drawable.Drawable mboundView1AndroidDrawableBgDepartmentCornerInt0Mboun = null;
        cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzIndexListBean.ColumnListBean.ColumnListBeanX data = mData;

        // 0x19 joins data (0x1), showAdd (0x8) and the full-pass bit (0x10).
        if ((dirtyFlags & 0x19L) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    // Null data leaves dataShowAdd false, which hides the icon and clears the
                    // background.
                    if (data != null) {
                        // read data.showAdd
                        dataShowAdd = data.isShowAdd();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(dataShowAdd) {
                            // These branch bits are not read again in this method.
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read data.showAdd ? View.VISIBLE : View.INVISIBLE
                if(dataShowAdd) {
                        ivEditVISIBLEIvEditINVISIBLE = android.view.View.VISIBLE;
                }
                else {
                        // INVISIBLE keeps the icon's space in the row.
                        ivEditVISIBLEIvEditINVISIBLE = android.view.View.INVISIBLE;
                }
                    // read data.showAdd ? @drawable/bg_department_corner : null
                if(dataShowAdd) {
                    mboundView1AndroidDrawableBgDepartmentCornerInt0Mboun = getDrawableFromResource(mboundView1, R.drawable.bg_department_corner);
                }
            }
            // Example: a showAdd-only change gives dirtyFlags 0x8, and 0x8 & 0x11 is 0, so image
            // and title are not reloaded.
            if ((dirtyFlags & 0x11L) != 0) {


                    if (data != null) {
                        // read data.nameX
                        dataNameX = data.getNameX();
                        // read data.iconX
                        dataIconX = data.getIconX();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {

            // Null data sends null to both adapters.
            cn.galretra.hangzhouwaizhuan.ywhz.manager.ImageHelper.loadImage(this.imgNewsItemBigRivImage, dataIconX);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewsTitle, dataNameX);
        }
        // The listeners depend on no variable, so they are set only on a full pass.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivEdit.setOnClickListener(mCallback5);
            this.llBg.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x19L) != 0) {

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
                cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzIndexListBean.ColumnListBean.ColumnListBeanX data = mData;
                // itemP != null
                boolean itemPJavaLangObjectNull = false;



                // With no presenter the click is ignored.
                itemPJavaLangObjectNull = (itemP) != (null);
                if (itemPJavaLangObjectNull) {




                    // safeUnbox maps a null position to 0.
                    itemP.onClickItemBizMy(data, androidx.databinding.ViewDataBinding.safeUnbox(position));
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
                cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzIndexListBean.ColumnListBean.ColumnListBeanX data = mData;
                // itemP != null
                boolean itemPJavaLangObjectNull = false;



                itemPJavaLangObjectNull = (itemP) != (null);
                if (itemPJavaLangObjectNull) {




                    // Edit-icon clicks go to onClickItemEditMy with the same data and position.
                    itemP.onClickItemEditMy(data, androidx.databinding.ViewDataBinding.safeUnbox(position));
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
        flag 4 (0x10L): null
        flag 5 (0x20L): data.showAdd false
        flag 6 (0x40L): data.showAdd true
        flag 7 (0x80L): data.showAdd false
        flag 8 (0x100L): data.showAdd true
    flag mapping end*/
}
