/*
 * Binds one news list row to an article bean, its list position and a presenter. Each setter
 * stores its value, sets one bit in mDirtyFlags under the object lock and asks for a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views whose inputs
 * changed. Article fields fill the image, title, source and time views, and the presenter's
 * isShowFirst(position) decides whether the bare View at bindings[1] is shown. A click on the root
 * goes through mCallback12 to _internalCallbackOnClick, which hands the current data and position
 * to the presenter's onClickItemBiz.
 */
package cn.galretra.hangzhouwaizhuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galretra.hangzhouwaizhuan.R;

/**
 * Serves as the Listener of its own click callback object, so a root click comes back here tagged
 * with source id 1.
 */
public class ItemYwhzNewsListCommonBindingImpl extends ItemYwhzNewsListCommonBinding implements cn.galretra.hangzhouwaizhuan.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only center_play_icon is looked up by id, into slot 6; no expression uses it, so
        // executeBindings never touches it.
        sViewsWithIds.put(R.id.center_play_icon, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public ItemYwhzNewsListCommonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover index 0 (the root LinearLayout) through 6 (the play icon), and the
        // casts in the next constructor depend on these indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemYwhzNewsListCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives a single observer slot, which setData fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[6]
            , (cn.galretra.hangzhouwaizhuan.util.RoundCornerImageView) bindings[2]
            , (cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView) bindings[4]
            , (cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView) bindings[5]
            , (cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView) bindings[3]
            );
        // Clears the tags that were used to locate the bound views, now that each one is held in a
        // field.
        this.imgNewsItemBigRivImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.tvNewsSource.setTag(null);
        this.tvNewsTime.setTag(null);
        this.tvNewsTitle.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding from that view
        // finds this instance.
        setRootTag(root);
        // listeners
        mCallback12 = new cn.galretra.hangzhouwaizhuan.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass, which attaches the root click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so only the setup bit 0x8 stays pending; views fed by
                // data, position or itemP are refreshed only after their setters run.
                mDirtyFlags = 0x8L;
        }
        // requestRebind schedules executeBindings for later instead of running it inside this
        // call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left by a setter or a field change counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4, 1 and 3 select position, itemP and data. Any other id returns false, so the
        // caller knows the variable does not belong to this layout, and a value of the wrong type
        // throws ClassCastException at the cast.
        if (4 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (1 == variableId) {
            setItemP((cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzNewsColumnListFragment.AdapterItemPresenter) variable);
        }
        else if (3 == variableId) {
            setData((cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzNewsListBean.ArticleListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(@Nullable java.lang.Integer Position) {
        // Integer cannot be observed, so no registration is made; only the assignment and dirty
        // bit 0x2 matter for the next pass.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setItemP(@Nullable cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzNewsColumnListFragment.AdapterItemPresenter ItemP) {
        // Marks bit 0x4. The presenter is also read at click time, so a new presenter already
        // receives clicks before the rebind runs.
        this.mItemP = ItemP;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setData(@Nullable cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzNewsListBean.ArticleListBean Data) {
        // Moves observer slot 0 to the new bean and off the previous one, so later change events
        // from this bean reach onFieldChange.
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
        // Slot 0 holds the article bean and is the only registered slot; events for any other slot
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeData((cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzNewsListBean.ArticleListBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzNewsListBean.ArticleListBean Data, int fieldId) {
        switch (fieldId) {
            // Only field id 0, the event for a change to the whole object, marks data dirty and
            // returns true; a change of a single property returns false and causes no rebind.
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
        // Copying and zeroing the bits under the lock means a setter that runs during this pass
        // sets a fresh bit and schedules another pass, so its change is not wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        int dataBeanLastIntegerNodePosition10 = 0;
        cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzNewsColumnListFragment.AdapterItemPresenter itemP = mItemP;
        int index0Visibility = 0;
        cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzNewsListBean.ArticleListBean data = mData;
        java.lang.String dataTitle = null;
        java.lang.String dataThumbImg = null;
        java.lang.String dataSource = null;
        java.lang.String dataDateTime = null;
        int dataSourceIsEmptyViewGONEViewVISIBLE = 0;
        boolean itemPIsShowFirstPositionInt0 = false;
        boolean dataSourceIsEmpty = false;

        // 0xe joins position (0x2), itemP (0x4) and the setup bit (0x8). For example,
        // setPosition(3) alone leaves 0x2, and 0x2 & 0xe = 2, so isShowFirst(3) is asked again.
        if ((dirtyFlags & 0xeL) != 0) {
                    // read position.intValue()
                    dataBeanLastIntegerNodePosition10 = androidx.databinding.ViewDataBinding.safeUnbox(position);
                if((dirtyFlags & 0xeL) != 0) {
                    // A null position has just been unboxed to 0. With no presenter the flag stays
                    // false, so bindings[1] stays VISIBLE.
                    if(itemP != null) {
                        // read itemP.isShowFirst(position.intValue())
                        itemPIsShowFirstPositionInt0 = itemP.isShowFirst(dataBeanLastIntegerNodePosition10);
                    }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(itemPIsShowFirstPositionInt0) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // read itemP.isShowFirst(position.intValue()) ? View.GONE : View.VISIBLE
                    index0Visibility = ((itemPIsShowFirstPositionInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        // 0x9 joins data (0x1) and the setup bit (0x8), so the texts and image refresh on the
        // first pass and whenever the bean or its whole-object event changes.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null bean leaves all four strings null, and those nulls are passed on to the
                // views below.
                if (data != null) {
                    // read data.getTitle()
                    dataTitle = data.getTitle();
                    // read data.getThumbImg()
                    dataThumbImg = data.getThumbImg();
                    // read data.getSource()
                    dataSource = data.getSource();
                    // read data.getDateTime()
                    dataDateTime = data.getDateTime();
                }
                // read StringUtils.isEmpty(data.getSource())
                dataSourceIsEmpty = cn.galretra.hangzhouwaizhuan.util.StringUtils.isEmpty(dataSource);
            if((dirtyFlags & 0x9L) != 0) {
                if(dataSourceIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read StringUtils.isEmpty(data.getSource()) ? View.GONE : View.VISIBLE
                dataSourceIsEmptyViewGONEViewVISIBLE = ((dataSourceIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // ImageHelper.loadImage receives the thumbnail string, which is null when the bean is
            // null.
            cn.galretra.hangzhouwaizhuan.ywhz.manager.ImageHelper.loadImage(this.imgNewsItemBigRivImage, dataThumbImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewsSource, dataSource);
            // The source label is set to GONE when StringUtils.isEmpty reports the source empty,
            // so the row keeps no space for it.
            this.tvNewsSource.setVisibility(dataSourceIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewsTime, dataDateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewsTitle, dataTitle);
        }
        // Only invalidateAll sets bit 0x8, so the listener is attached on the setup pass and not
        // on each data change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // For example, isShowFirst returning true for this position hides bindings[1] with
            // GONE, and false shows it.
            this.mboundView1.setVisibility(index0Visibility);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        java.lang.Integer position = mPosition;
        // itemP != null
        boolean itemPJavaLangObjectNull = false;
        // data
        cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzNewsListBean.ArticleListBean data = mData;
        // itemP
        cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzNewsColumnListFragment.AdapterItemPresenter itemP = mItemP;



        // The fields are read at click time, not taken from the last bind, so the presenter gets
        // the current bean (possibly null) and a null position unboxed to 0. With no presenter the
        // click does nothing.
        itemPJavaLangObjectNull = (itemP) != (null);
        if (itemPJavaLangObjectNull) {





            itemP.onClickItemBiz(data, androidx.databinding.ViewDataBinding.safeUnbox(position));
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): position
        flag 2 (0x4L): itemP
        flag 3 (0x8L): null
        flag 4 (0x10L): StringUtils.isEmpty(data.getSource()) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): StringUtils.isEmpty(data.getSource()) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): itemP.isShowFirst(position) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): itemP.isShowFirst(position) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
