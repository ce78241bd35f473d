/*
 * Binds one video search-result row to a result DataBean, its Integer position and an item
 * presenter, updating only the views whose inputs changed. Setters and the bean observer OR bits
 * into mDirtyFlags and request a rebind. executeBindings snapshots and clears that mask under the
 * lock, then writes the image, title, source and time, and toggles the plain View at index 1 from
 * the presenter's isShowFirst answer. The play icon and the video-time label are exposed as fields
 * but receive no values here. A row click calls the presenter with the bean and position stored at
 * click time.
 */
package cn.galretra.hangzhouwaizhuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galretra.hangzhouwaizhuan.R;

public class ItemYwhzSearchListVideoBindingImpl extends ItemYwhzSearchListVideoBinding implements cn.galretra.hangzhouwaizhuan.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.center_play_icon, 6);
        // Both id-mapped views, in slots 6 and 7, are never written in executeBindings, so they
        // keep whatever the layout or outside code gives them.
        sViewsWithIds.put(R.id.tv_news_video_time, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public ItemYwhzSearchListVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 to 5 for bound views plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemYwhzSearchListVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so bindings[4] becomes tvNewsSource, [5]
        // tvNewsTime, [3] tvNewsTitle and [7] tvNewsVideoTime.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[6]
            , (cn.galretra.hangzhouwaizhuan.util.RoundCornerImageView) bindings[2]
            , (cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView) bindings[4]
            , (cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView) bindings[5]
            , (cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView) bindings[3]
            , (cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView) bindings[7]
            );
        // Only views that mapBindings found through binding tags have their tag cleared here; the
        // two id-mapped views are not touched.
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
        mCallback11 = new cn.galretra.hangzhouwaizhuan.generated.callback.OnClickListener(this, 1);
        // Must come after the callback is created, because the pass it schedules attaches
        // mCallback11 to the row root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial mask with 0x8, a bit that each of the masks 0x9,
                // 0xe and 0x8 contains, so the first pass writes every bound view and the click
                // listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit set by a setter, the bean observer or invalidateAll has
            // not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4, 3 and 1 select position, data and itemP; an unknown id returns false without
        // storing anything.
        if (4 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (3 == variableId) {
            setData((cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzSearchResultBean.DataBean) variable);
        }
        else if (1 == variableId) {
            setItemP((cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzSearchResultActivity.AdapterItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 only reaches the 0xe visibility group, so a new position never reloads the image or
     * texts.
     */
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setData(@Nullable cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzSearchResultBean.DataBean Data) {
        // Swaps the observer in local slot 0 to the new bean so its change notifications reach
        // onFieldChange; passing null simply stops observing.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x4 also falls in mask 0xe, so a new presenter re-asks isShowFirst for the current
     * position.
     */
    public void setItemP(@Nullable cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzSearchResultActivity.AdapterItemPresenter ItemP) {
        this.mItemP = ItemP;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so notifications from anything else are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeData((cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzSearchResultBean.DataBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzSearchResultBean.DataBean Data, int fieldId) {
        // Only field id 0, the library's whole-object id, marks data dirty; notifications for
        // single named properties return false.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared inside the same lock as the read, so bits set by a concurrent setter survive
            // for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzSearchResultBean.DataBean data = mData;
        java.lang.String dataTitle = null;
        java.lang.String dataSource = null;
        java.lang.String dataThumbImg = null;
        boolean dataSourceIsEmpty = false;
        cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzSearchResultActivity.AdapterItemPresenter itemP = mItemP;
        boolean itemPIsShowFirstMPosition = false;
        int itemPIsShowFirstMPositionViewVISIBLEViewGONE = 0;
        int dataSourceViewVISIBLEViewGONE = 0;
        java.lang.String dataDateTime = null;

        // Example: setItemP alone leaves dirtyFlags at 0x4; 0x4 & 0xe is nonzero, so isShowFirst
        // is called again, and 0x4 & 0x9 is zero, so the data block is skipped.
        if ((dirtyFlags & 0xeL) != 0) {



                // read position.intValue()
                int mPositionIntValue = 0;
                // read position.intValue()
                mPositionIntValue = androidx.databinding.ViewDataBinding.safeUnbox(position);
                // read itemP.isShowFirst(position.intValue())
                itemPIsShowFirstMPosition = false;
                // Without a presenter the result stays false, so view 1 is shown; a null position
                // reaches isShowFirst as 0 through safeUnbox.
                if (itemP != null) {
                    // read itemP.isShowFirst(position.intValue())
                    itemPIsShowFirstMPosition = itemP.isShowFirst(mPositionIntValue);
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(itemPIsShowFirstMPosition) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read itemP.isShowFirst(position.intValue()) ? View.GONE : View.VISIBLE
                itemPIsShowFirstMPositionViewVISIBLEViewGONE = ((itemPIsShowFirstMPosition) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Entered for a changed or replaced bean and on the invalidate pass.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null bean leaves all four strings null, so the labels are cleared and
                // loadImage receives null.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.source
                    dataSource = data.getSource();
                    // read data.thumbImg
                    dataThumbImg = data.getThumbImg();
                    // read data.dateTime
                    dataDateTime = data.getDateTime();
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
                dataSourceViewVISIBLEViewGONE = ((dataSourceIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The image, the source text and its visibility, the time and the title are always
        // rewritten together whenever any bean change is pending.
        if ((dirtyFlags & 0x9L) != 0) {

            cn.galretra.hangzhouwaizhuan.ywhz.manager.ImageHelper.loadImage(this.imgNewsItemBigRivImage, dataThumbImg);
            this.tvNewsSource.setVisibility(dataSourceViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewsSource, dataSource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewsTime, dataDateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewsTitle, dataTitle);
        }
        // Runs on the invalidate pass only; the one listener object then stays on the row for
        // every later rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // GONE when the presenter says this position shows first, VISIBLE otherwise, including
            // when itemP is null.
            this.mboundView1.setVisibility(itemPIsShowFirstMPositionViewVISIBLEViewGONE);
        }
    }
    /**
     * Reads mItemP, mData and mPosition when the click happens, so a recycled row reports its
     * current values. A null presenter makes the click a no-op, and a null position is sent as 0.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // position
        java.lang.Integer position = mPosition;
        // itemP != null
        boolean itemJavaLangObjectNull = false;
        // itemP
        cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzSearchResultActivity.AdapterItemPresenter itemP = mItemP;
        // position.intValue()
        int mPositionIntValue = 0;
        // data
        cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzSearchResultBean.DataBean data = mData;



        itemJavaLangObjectNull = (itemP) != (null);
        if (itemJavaLangObjectNull) {



            mPositionIntValue = androidx.databinding.ViewDataBinding.safeUnbox(position);

            itemP.onClickItemBiz(data, mPositionIntValue);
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
