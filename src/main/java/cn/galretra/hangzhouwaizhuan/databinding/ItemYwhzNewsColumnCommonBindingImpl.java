/*
 * Binds a news list row whose root LinearLayout forwards clicks to a presenter; the image, play
 * icon, title, source and time views are only located and exposed, not filled here. Setters for
 * data, position and presenter store the value, set a dirty bit and request a rebind, and
 * executeBindings later consumes the bits. Only the full-rebind bit (0x8) drives any view work, so
 * changing data or position alters what a later click sends, not what the row shows. A click reads
 * the three fields at that moment and calls the presenter with them.
 */
package cn.galretra.hangzhouwaizhuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.generated.callback.OnClickListener;

public class ItemYwhzNewsColumnCommonBindingImpl extends ItemYwhzNewsColumnCommonBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    /**
     * Bit set of pending changes: 0x1 data, 0x2 position, 0x4 presenter, 0x8 full rebind. It
     * starts at -1 so every bit reads dirty until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // Maps each view that has only an id to its slot in the bindings array. Slot 0 is the
        // root, found by its binding tag, so mapBindings is asked for 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_news_item_big_riv_image, 1);
        sViewsWithIds.put(R.id.center_play_icon, 2);
        sViewsWithIds.put(R.id.tv_news_title, 3);
        sViewsWithIds.put(R.id.tv_news_source, 4);
        sViewsWithIds.put(R.id.tv_news_time, 5);
    }

    public ItemYwhzNewsColumnCommonBindingImpl(
            @NonNull final androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemYwhzNewsColumnCommonBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final android.view.View root, final Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.ImageButton) bindings[2]
                , (cn.galretra.hangzhouwaizhuan.util.RoundCornerImageView) bindings[1]
                , (cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView) bindings[4]
                , (cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView) bindings[5]
                , (cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 1);
        // Runs after the click callback is built, so the pending rebind can attach it. It
        // overwrites the flags with 0x8, which makes the first executeBindings set the root click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public void setData(@Nullable cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzIndexListBean.ColumnListBean Data) {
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
                return onChangeData((cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzIndexListBean.ColumnListBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzIndexListBean.ColumnListBean Data, int fieldId) {
        // Only a change reported with field id 0 marks data dirty and returns true, which requests
        // a rebind. Notifications for other field ids are ignored.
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
        // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
        // a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzIndexFragment.AdapterItemPresenter itemP = mItemP;
        // Only a full rebind (the constructor's or a later invalidateAll) attaches the root
        // listener. For example, setData alone leaves dirtyFlags at 0x1, and 0x1 & 0x8 is 0, so
        // nothing is touched.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback10);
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
        final cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzIndexListBean.ColumnListBean data = mData;


        // With no presenter the click is dropped. Otherwise a null position reaches onClickItemBiz
        // as 0 through safeUnbox, and data is passed as is, possibly null.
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
