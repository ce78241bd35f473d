/*
 * Binds a video news row to an article bean, a position and a presenter, with two click sources.
 * Setters set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those
 * bits and refreshes the image, title, source, time and the visibility of the View at bindings[1].
 * Clicks on the root (mCallback2, id 1) and on the play icon (mCallback3, id 2) both end in
 * _internalCallbackOnClick, which passes the current data and position to onClickItemBiz.
 * tvNewsVideoTime is held as a field but gets no binding here.
 */
package cn.galretra.hangzhouwaizhuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galretra.hangzhouwaizhuan.R;

/**
 * Implements the callback Listener, so both click objects route back here and are told apart by
 * source id.
 */
public class ItemYwhzNewsListVideoBindingImpl extends ItemYwhzNewsListVideoBinding implements cn.galretra.hangzhouwaizhuan.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_news_video_time is found by id into slot 7, and nothing in executeBindings writes to
        // it.
        sViewsWithIds.put(R.id.tv_news_video_time, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ItemYwhzNewsListVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eight slots: 0 root, 1 bare View, 2 image, 3 play icon, 4 title, 5 source, 6
        // time and 7 video time, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemYwhzNewsListVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[3]
            , (cn.galretra.hangzhouwaizhuan.util.RoundCornerImageView) bindings[2]
            , (cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView) bindings[5]
            , (cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView) bindings[6]
            , (cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView) bindings[4]
            , (cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView) bindings[7]
            );
        // The play icon has a click binding here, so its tag is cleared along with those of the
        // other bound views.
        this.centerPlayIcon.setTag(null);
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
        mCallback2 = new cn.galretra.hangzhouwaizhuan.generated.callback.OnClickListener(this, 1);
        mCallback3 = new cn.galretra.hangzhouwaizhuan.generated.callback.OnClickListener(this, 2);
        // Leaves only bit 0x8 pending, so the first pass attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the starting value of all ones with 0x8, so no data bit is pending
                // until a setter runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is set, including one that a field change added after the
            // last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 sets position, 3 sets data and 1 sets itemP; any other id returns false and changes
        // nothing.
        if (4 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (3 == variableId) {
            setData((cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzNewsListBean.ArticleListBean) variable);
        }
        else if (1 == variableId) {
            setItemP((cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzNewsColumnListFragment.AdapterItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(@Nullable java.lang.Integer Position) {
        // Bit 0x2 feeds only the visibility of bindings[1]; the texts and image are not recomputed
        // for a position change.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setData(@Nullable cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzNewsListBean.ArticleListBean Data) {
        // Slot 0 now observes the new bean instead of the previous one; with null, nothing stays
        // observed.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setItemP(@Nullable cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzNewsColumnListFragment.AdapterItemPresenter ItemP) {
        // Bit 0x4 joins position in the 0xe check, since isShowFirst needs both values.
        this.mItemP = ItemP;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Events from the bean observed in slot 0 go to onChangeData; any other slot
                // returns false.
                return onChangeData((cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzNewsListBean.ArticleListBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzNewsListBean.ArticleListBean Data, int fieldId) {
        switch (fieldId) {
            // A whole-object change (field id 0) sets bit 0x1 again, so the next pass rereads all
            // four strings; a single-property id returns false and does not rebind.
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
        // The snapshot is taken and mDirtyFlags zeroed under the lock, so bits set by a setter
        // during the bind survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        int dataBeanLastIntegerNodePosition14 = 0;
        cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzNewsListBean.ArticleListBean data = mData;
        cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzNewsColumnListFragment.AdapterItemPresenter itemP = mItemP;
        int index0Visibility = 0;
        int dataSourceIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String dataTitle = null;
        java.lang.String dataThumbImg = null;
        java.lang.String dataSource = null;
        boolean itemPIsShowFirstPositionInt0 = false;
        java.lang.String dataDateTime = null;
        boolean dataSourceIsEmpty = false;

        // For example, invalidateAll alone gives 0x8, and 0x8 & 0xe = 8, so the first pass also
        // computes visibility, from a null position unboxed to 0 and a presenter that may still be
        // null.
        if ((dirtyFlags & 0xeL) != 0) {
                    // read position.intValue()
                    dataBeanLastIntegerNodePosition14 = androidx.databinding.ViewDataBinding.safeUnbox(position);
                if((dirtyFlags & 0xeL) != 0) {
                    // Without a presenter, isShowFirst is not called and bindings[1] stays
                    // VISIBLE.
                    if(itemP != null) {
                        // read itemP.isShowFirst(position.intValue())
                        itemPIsShowFirstPositionInt0 = itemP.isShowFirst(dataBeanLastIntegerNodePosition14);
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
        // Entered for data (0x1) or the first pass (0x8); a change to position or itemP alone
        // skips the strings.
        if ((dirtyFlags & 0x9L) != 0) {



                // When the bean is null, the four strings stay null and are written to the views
                // as null.
                if (data != null) {
                    // read data.getTitle()
                    dataTitle = data.getTitle();
                    // read data.getThumbImg()
                    dataThumbImg = data.getThumbImg();
                    // read data.getDateTime()
                    dataDateTime = data.getDateTime();
                    // read data.getSource()
                    dataSource = data.getSource();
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
        // Both listeners are attached only on the pass that carries the setup bit, so rebinding
        // data does not replace them.
        if ((dirtyFlags & 0x8L) != 0) {

            this.centerPlayIcon.setOnClickListener(mCallback3);
            this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The thumbnail string goes to ImageHelper.loadImage together with the rounded image
            // view.
            cn.galretra.hangzhouwaizhuan.ywhz.manager.ImageHelper.loadImage(this.imgNewsItemBigRivImage, dataThumbImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewsSource, dataSource);
            // The source is hidden with GONE when StringUtils.isEmpty reports it empty and shown
            // otherwise.
            this.tvNewsSource.setVisibility(dataSourceIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewsTime, dataDateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewsTitle, dataTitle);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // isShowFirst returning true hides bindings[1], and false shows it.
            this.mboundView1.setVisibility(index0Visibility);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch (sourceId) {
            // Root click: position, data and itemP are read now, so the presenter gets the latest
            // values rather than those of the last bind.
            case 1: {
                // position
                java.lang.Integer position = mPosition;
                // itemP != null
                boolean itemPJavaLangObjectNull = false;
                // data
                cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzNewsListBean.ArticleListBean data = mData;
                // itemP
                cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzNewsColumnListFragment.AdapterItemPresenter itemP = mItemP;



                // With no presenter the click is dropped; a null position reaches onClickItemBiz
                // as 0.
                itemPJavaLangObjectNull = (itemP) != (null);
                if (itemPJavaLangObjectNull) {





                    itemP.onClickItemBiz(data, androidx.databinding.ViewDataBinding.safeUnbox(position));
                }
                break;
            }
            // Play icon click: makes the same onClickItemBiz call with the same arguments as the
            // root click.
            case 2: {
                // position
                java.lang.Integer position = mPosition;
                // itemP != null
                boolean itemPJavaLangObjectNull = false;
                // data
                cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzNewsListBean.ArticleListBean data = mData;
                // itemP
                cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzNewsColumnListFragment.AdapterItemPresenter itemP = mItemP;



                itemPJavaLangObjectNull = (itemP) != (null);
                if (itemPJavaLangObjectNull) {





                    itemP.onClickItemBiz(data, androidx.databinding.ViewDataBinding.safeUnbox(position));
                }
                break;
            }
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
