/*
 * Binds one video news recommendation row. It writes title, source, date-time and thumbnail from a
 * YwhzRecommendListBean.DataBean into the row, hides the source text when it is empty, hides the
 * view in slot 1 when the presenter's isShowFirst(position) is true, and passes root clicks to
 * onClickItemBiz. The setters and change events from the observed data object set bits in
 * mDirtyFlags and ask for a rebind. executeBindings consumes those bits and updates only the
 * affected views. The play icon and the video-time text are mapped but never written here.
 */
package cn.galretra.hangzhouwaizhuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galretra.hangzhouwaizhuan.R;

public class ItemYwhzNewsRecommendListVideoBindingImpl extends ItemYwhzNewsRecommendListVideoBinding implements cn.galretra.hangzhouwaizhuan.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // center_play_icon and tv_news_video_time carry no binding expressions, so they are found
        // by id at slots 6 and 7, after the bound views in slots 0 to 5.
        sViewsWithIds.put(R.id.center_play_icon, 6);
        sViewsWithIds.put(R.id.tv_news_video_time, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ItemYwhzNewsRecommendListVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots are needed, for indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemYwhzNewsRecommendListVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only data is observed, so one local field, with id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[6]
            , (cn.galretra.hangzhouwaizhuan.util.RoundCornerImageView) bindings[2]
            , (cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView) bindings[4]
            , (cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView) bindings[5]
            , (cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView) bindings[3]
            , (cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView) bindings[7]
            );
        // Only the views from slots 0 to 5 have their tags cleared; the two views found by id are
        // not touched.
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
        mCallback1 = new cn.galretra.hangzhouwaizhuan.generated.callback.OnClickListener(this, 1);
        // Sets mDirtyFlags to 0x8 in place of its all-ones start value and schedules the first
        // pass, which fills every view and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough for a full refresh: it falls inside mask 0xe
                // (position/itemP), mask 0x9 (data) and the listener check.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or data change until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Same ids as the common row (4 position, 3 data, 1 itemP); the order of the checks does
        // not matter. Other ids return false.
        boolean variableSet = true;
        if (4 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (3 == variableId) {
            setData((cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzRecommendListBean.DataBean) variable);
        }
        else if (1 == variableId) {
            setItemP((cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzIndexFragment.AdapterItemPresenter) variable);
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
            // Position alone only affects mboundView1, under mask 0xe.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzRecommendListBean.DataBean Data) {
        // Registering at local id 0 routes the new object's property changes to onFieldChange.
        // Passing null stops further events from the previous object.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setItemP(@Nullable cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzIndexFragment.AdapterItemPresenter ItemP) {
        this.mItemP = ItemP;
        synchronized(this) {
            // Changing the presenter also re-runs isShowFirst, because 0x4 is inside mask 0xe.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the data object; the switch has no other case.
                return onChangeData((cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzRecommendListBean.DataBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzRecommendListBean.DataBean Data, int fieldId) {
        switch (fieldId) {
            // Any change reported with field id 0 refreshes all data-driven views via bit 0x1.
            // Other field ids are ignored.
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
        // Taking the flags and zeroing them in one locked step keeps changes made during this pass
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer Position = mPosition;
        cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzRecommendListBean.DataBean Data = mData;
        cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzIndexFragment.AdapterItemPresenter ItemP = mItemP;
        boolean itemPIsShowFirstIntPositionViewGon = false;
        java.lang.String dataTitle = null;
        java.lang.String dataSource = null;
        int boundViewandroidVisibilityVisible = 0;
        java.lang.String dataDateTime = null;
        boolean dataSourceIsEmpty = false;
        int dataSourceIsEmptyViewGone = 0;
        java.lang.String dataThumbImg = null;

        // For example, with itemP set and position 3, isShowFirst(3) returning false leaves
        // mboundView1 VISIBLE. With itemP null the result is VISIBLE without any call. A null
        // position is asked as 0.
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
                boundViewandroidVisibilityVisible = ((itemPIsShowFirstIntPositionViewGon) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // With data null, the title, source, date-time and thumbnail all stay null before they
        // reach the views.
        if ((dirtyFlags & 0x9L) != 0) {



                if (Data != null) {
                    // read data.title
                    dataTitle = Data.getTitle();
                    // read data.thumbImg
                    dataThumbImg = Data.getThumbImg();
                    // read data.dateTime
                    dataDateTime = Data.getDateTime();
                    // read data.source
                    dataSource = Data.getSource();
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
        // The thumbnail and all three texts are rewritten together whenever data changes. The
        // source text is hidden when StringUtils.isEmpty(source) is true and shown otherwise.
        if ((dirtyFlags & 0x9L) != 0) {

            cn.galretra.hangzhouwaizhuan.ywhz.manager.ImageHelper.loadImage(this.imgNewsItemBigRivImage, dataThumbImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewsSource, dataSource);
            this.tvNewsSource.setVisibility(dataSourceIsEmptyViewGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewsTime, dataDateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewsTitle, dataTitle);
        }
        // The listener object never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Recomputed whenever position or the presenter changes, not when data changes.
            this.mboundView1.setVisibility(boundViewandroidVisibilityVisible);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        java.lang.Integer position = mPosition;
        // itemP
        cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzIndexFragment.AdapterItemPresenter itemP = mItemP;
        // itemP != null
        boolean itemPJavaLangObjectNull = false;
        // data
        cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzRecommendListBean.DataBean data = mData;



        // Values are read at click time. The click is ignored while itemP is null, a null data is
        // passed through, and a null position becomes 0. sourceId is not checked, because 1 is the
        // only source.
        itemPJavaLangObjectNull = (itemP) != (null);
        if (itemPJavaLangObjectNull) {



            itemP.onClickItemBiz(data, androidx.databinding.ViewDataBinding.safeUnbox(position));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
