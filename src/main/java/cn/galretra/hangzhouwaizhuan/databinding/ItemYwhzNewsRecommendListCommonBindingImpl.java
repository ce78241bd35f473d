/*
 * Binds one news recommendation row. It copies the title, source, date-time and thumbnail of a
 * YwhzRecommendListBean.DataBean into the row's views, hides the source text when it is empty, and
 * hides the view in slot 1 when the presenter's isShowFirst(position) returns true. Clicks on the
 * root LinearLayout go to the presenter's onClickItemBiz. Each setter, and each change reported by
 * the observed data object, records a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits and refreshes only the views whose inputs changed.
 */
package cn.galretra.hangzhouwaizhuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galretra.hangzhouwaizhuan.R;

public class ItemYwhzNewsRecommendListCommonBindingImpl extends ItemYwhzNewsRecommendListCommonBinding implements cn.galretra.hangzhouwaizhuan.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // center_play_icon has no binding expression, so it is found by its id and put in slot 6
        // of the bindings array, while slots 0 to 5 come from the bound views themselves.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.center_play_icon, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback8;

    public ItemYwhzNewsRecommendListCommonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: slots 0 to 6, the highest being the play icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemYwhzNewsRecommendListCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1, because only the data object is observed, at local field id 0 (see
        // setData and onFieldChange).
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[6]
            , (cn.galretra.hangzhouwaizhuan.util.RoundCornerImageView) bindings[2]
            , (cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView) bindings[4]
            , (cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView) bindings[5]
            , (cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView) bindings[3]
            );
        // Tags are cleared only on views mapped from slots 0 to 5; the play icon was located by id
        // and is left alone.
        this.imgNewsItemBigRivImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.tvNewsSource.setTag(null);
        this.tvNewsTime.setTag(null);
        this.tvNewsTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new cn.galretra.hangzhouwaizhuan.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with 0x8 and schedules the first
        // executeBindings, so the first pass fills every view and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 data, 0x2 position, 0x4 itemP, 0x8 full refresh. Setting only 0x8
                // still refreshes every view, because 0x8 & 0xe = 0x8 and 0x8 & 0x9 = 0x8, so both
                // masks in executeBindings match.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means some change has not reached the views yet; executeBindings
            // resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable ids: 4 is position, 1 is itemP and 3 is data. An unknown id returns false and
        // changes nothing, and a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (4 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (1 == variableId) {
            setItemP((cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzIndexFragment.AdapterItemPresenter) variable);
        }
        else if (3 == variableId) {
            setData((cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzRecommendListBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Only the visibility of mboundView1 depends on position, so this bit is caught by
            // mask 0xe and leaves the text and image untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setItemP(@Nullable cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzIndexFragment.AdapterItemPresenter ItemP) {
        this.mItemP = ItemP;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzRecommendListBean.DataBean Data) {
        // Registers the new object at local field id 0, so its later property changes come back
        // through onFieldChange and set bit 0x1 again.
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
        // Only local field 0 (data) is observed; any other id returns false, and no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeData((cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzRecommendListBean.DataBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzRecommendListBean.DataBean Data, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the whole data object dirty. Other field ids return false and cause
            // no refresh.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter that runs during this pass
        // sets fresh bits and triggers another pass, instead of its change being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer Position = mPosition;
        cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzIndexFragment.AdapterItemPresenter ItemP = mItemP;
        cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzRecommendListBean.DataBean Data = mData;
        java.lang.String dataTitle = null;
        java.lang.String dataDateTime = null;
        java.lang.String dataThumbImg = null;
        boolean itemPIsShowFirstIntPositionViewGon = false;
        int boundViewandroidVisibilityGone = 0;
        boolean dataSourceIsEmpty = false;
        int dataSourceIsEmptyViewGone = 0;
        java.lang.String dataSource = null;

        // Mask 0xe covers position, itemP and full refresh. If itemP is null the flag stays false
        // and mboundView1 is VISIBLE. A null position unboxes to 0, so isShowFirst(0) is asked,
        // and a true answer makes the view GONE.
        if ((dirtyFlags & 0xeL) != 0) {

                if (ItemP != null) {
                    // read itemP.isShowFirst(position)
                    itemPIsShowFirstIntPositionViewGon = ItemP.isShowFirst(androidx.databinding.ViewDataBinding.safeUnbox(Position));
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(itemPIsShowFirstIntPositionViewGon) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read itemP.isShowFirst(position) ? View.GONE : View.VISIBLE
                boundViewandroidVisibilityGone = ((itemPIsShowFirstIntPositionViewGon) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0x9 covers data and full refresh. If data is null, all four strings stay null and
        // are handed as null to the text views and the image loader.
        if ((dirtyFlags & 0x9L) != 0) {



                if (Data != null) {
                    // read data.title
                    dataTitle = Data.getTitle();
                    // read data.thumbImg
                    dataThumbImg = Data.getThumbImg();
                    // read data.source
                    dataSource = Data.getSource();
                    // read data.dateTime
                    dataDateTime = Data.getDateTime();
                }


                // read StringUtils.isEmpty(data.source)
                dataSourceIsEmpty = cn.galretra.hangzhouwaizhuan.util.StringUtils.isEmpty(dataSource);

            if((dirtyFlags & 0x9L) != 0) {
                if(dataSourceIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read StringUtils.isEmpty(data.source) ? View.GONE : View.VISIBLE
                dataSourceIsEmptyViewGone = ((dataSourceIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The thumbnail and all three texts are rewritten together whenever data changes.
        // tvNewsSource is GONE when StringUtils.isEmpty(source) is true and VISIBLE otherwise.
        if ((dirtyFlags & 0x9L) != 0) {

            cn.galretra.hangzhouwaizhuan.ywhz.manager.ImageHelper.loadImage(this.imgNewsItemBigRivImage, dataThumbImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewsSource, dataSource);
            this.tvNewsSource.setVisibility(dataSourceIsEmptyViewGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewsTime, dataDateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewsTitle, dataTitle);
        }
        // mCallback8 never changes, so the listener is set only on the full-refresh pass and not
        // on every data change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView1.setVisibility(boundViewandroidVisibilityGone);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemP
        cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzIndexFragment.AdapterItemPresenter itemP = mItemP;
        // position
        java.lang.Integer position = mPosition;
        // itemP != null
        boolean itemPJavaLangObjectNull = false;
        // data
        cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzRecommendListBean.DataBean data = mData;



        // The fields are read at click time, not at bind time, so the click sees the latest setter
        // values. With no presenter the click does nothing. data may be null and is passed on as
        // it is, and a null position unboxes to 0. sourceId is not checked because this row has a
        // single callback.
        itemPJavaLangObjectNull = (itemP) != (null);
        if (itemPJavaLangObjectNull) {



            itemP.onClickItemBiz(data, androidx.databinding.ViewDataBinding.safeUnbox(position));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
