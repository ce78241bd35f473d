/*
 * Concrete binding for one article row in a column. Setters and change notices on the article set
 * bits in mDirtyFlags and request a rebind. executeBindings then reads the bits to decide what to
 * refresh. Article changes (bit 0x1) refresh the thumbnail, title, source text, source visibility
 * and time. Presenter or position changes (bits 0x4, 0x2) re-ask itemP.isShowFirst(position) and
 * hide or show the view in slot 1. A full invalidate (bit 0x8) does both and installs the single
 * click callback. That callback forwards the current article and position to the presenter.
 */
package cn.galretra.hangzhouwaizhuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galretra.hangzhouwaizhuan.R;

public class ItemYwhzNewsColumnOneChildBindingImpl extends ItemYwhzNewsColumnOneChildBinding implements cn.galretra.hangzhouwaizhuan.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the play icon is found by id, at slot 6; every other mapped view is found through
        // its binding tag.
        sViewsWithIds.put(R.id.center_play_icon, 6);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.view.View mboundView1;
    private final android.view.View.OnClickListener mCallback;

    public ItemYwhzNewsColumnOneChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root layout, 1 a plain view whose visibility the presenter decides, 2
        // thumbnail, 3 title, 4 source, 5 time, 6 play icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemYwhzNewsColumnOneChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: title is slot 3, source slot 4 and time slot 5.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[6]
            , (cn.galretra.hangzhouwaizhuan.util.RoundCornerImageView) bindings[2]
            , (cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView) bindings[4]
            , (cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView) bindings[5]
            , (cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView) bindings[3]
            );
        // Tags are cleared on every tag-mapped view, but not on the play icon, which was found by
        // id.
        this.imgNewsItemBigRivImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.tvNewsSource.setTag(null);
        this.tvNewsTime.setTag(null);
        this.tvNewsTitle.setTag(null);
        setRootTag(root);
        // Source id 1 is what _internalCallbackOnClick receives as sourceId.
        mCallback = new cn.galretra.hangzhouwaizhuan.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in both the 0x9 and 0xe masks, so a full invalidate refreshes every
                // bound view as well as the listener.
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
        // Same id scheme as the setters' notifyPropertyChanged calls; an unknown id returns false,
        // and a value of the wrong type fails the cast.
        if (4 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (1 == variableId) {
            setItemP((cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzIndexFragment.AdapterItemPresenter) variable);
        }
        else if (3 == variableId) {
            setData((cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzIndexListBean.ColumnListBean.ArticlesBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2 falls in mask 0xe, so a new position re-evaluates isShowFirst but does not
            // reset any article text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setItemP(@Nullable cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzIndexFragment.AdapterItemPresenter ItemP) {
        this.mItemP = ItemP;
        synchronized(this) {
            // Bit 0x4 also falls in mask 0xe, so swapping presenters re-evaluates the slot-1
            // visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setData(@Nullable cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzIndexListBean.ColumnListBean.ArticlesBean Data) {
        // Moves the slot-0 observer from the old article to the new one before storing it.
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
                return onChangeData((cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzIndexListBean.ColumnListBean.ArticlesBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzIndexListBean.ColumnListBean.ArticlesBean Data, int fieldId) {
        // Only the whole-object notice, field id 0, marks the article dirty; other property ids
        // return false and request no rebind.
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
        // A snapshot taken and cleared under the lock; bits set by a setter during this pass start
        // another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        int dataSourceEmptyViewGONEViewVISIBLE = 0;
        int itemPBooleanTrue3ViewGONEViewVISIBLE = 0;
        boolean itemPIsShowFirstPosition = false;
        cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzIndexFragment.AdapterItemPresenter itemP = mItemP;
        boolean dataSourceEmpty = false;
        cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzIndexListBean.ColumnListBean.ArticlesBean data = mData;
        java.lang.String dataSource = null;
        java.lang.String dataThumbImg = null;
        java.lang.String dataDateTime = null;
        java.lang.String dataTitle = null;

        // 0xf covers all four input bits, so this block runs on any change.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xeL) != 0) {
                // Example: a presenter whose isShowFirst(0) is true, with position null (unboxed
                // to 0), gives View.GONE for slot 1; a null presenter leaves the flag false,
                // giving View.VISIBLE.
                if (itemP != null) {
                    // read itemP.isShowFirst(position)
                    itemPIsShowFirstPosition = itemP.isShowFirst(androidx.databinding.ViewDataBinding.safeUnbox(position));
                }
            }
            // The 0x80 and 0x40 bits record the branch only in the local snapshot, not in
            // mDirtyFlags.
            if ((dirtyFlags & 0xeL) != 0) {
                if(itemPIsShowFirstPosition) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read itemP.isShowFirst(position) ? View.GONE : View.VISIBLE
                itemPBooleanTrue3ViewGONEViewVISIBLE = ((itemPIsShowFirstPosition) ? (View.GONE) : (View.VISIBLE));


        }
        // With a null article all four strings stay null, and the source visibility then follows
        // StringUtils.isEmpty on that null.
        if ((dirtyFlags & 0x9L) != 0) {



                if (data != null) {
                    // read data.dateTime
                    dataDateTime = data.getDateTime();
                    // read data.thumbImg
                    dataThumbImg = data.getThumbImg();
                    // read data.source
                    dataSource = data.getSource();
                    // read data.title
                    dataTitle = data.getTitle();
                }


                // read StringUtils.isEmpty(data.source)
                dataSourceEmpty = cn.galretra.hangzhouwaizhuan.util.StringUtils.isEmpty(dataSource);
            if ((dirtyFlags & 0x9L) != 0) {
                // Bits 0x20 and 0x10 record whether the source was empty, again only in the local
                // snapshot.
                if(dataSourceEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read StringUtils.isEmpty(data.source) ? View.GONE : View.VISIBLE
                dataSourceEmptyViewGONEViewVISIBLE = ((dataSourceEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // Set only on a full invalidate; the callback reads the fields live, so it never needs
        // replacing.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Thumbnail loading is left to ImageHelper.loadImage with the thumbImg string exactly
            // as read, null included.
            cn.galretra.hangzhouwaizhuan.ywhz.manager.ImageHelper.loadImage(this.imgNewsItemBigRivImage, dataThumbImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewsSource, dataSource);
            // An empty source hides the source view with GONE, so it also gives up its space in
            // the layout.
            this.tvNewsSource.setVisibility(dataSourceEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewsTime, dataDateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewsTitle, dataTitle);
        }
        // A data-only change (0x1) skips this, so slot 1 keeps its last visibility until the
        // presenter, position or a full invalidate changes.
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView1.setVisibility(itemPBooleanTrue3ViewGONEViewVISIBLE);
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
        cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzIndexListBean.ColumnListBean.ArticlesBean data = mData;



        // With no presenter the click is dropped.
        itemPJavaLangObjectNull = (itemP) != (null);
        if (itemPJavaLangObjectNull) {



            // The article may be null here, and a null position reaches the presenter as 0 through
            // safeUnbox.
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
        flag 4 (0x10L): StringUtils.isEmpty(data.source) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): StringUtils.isEmpty(data.source) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): itemP.isShowFirst(position) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): itemP.isShowFirst(position) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
