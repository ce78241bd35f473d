/*
 * Declares the views and bindable inputs of a search result row for the layout
 * item_ywhz_search_list_common, and static factories that inflate or bind it. The row holds a
 * YwhzSearchResultBean.DataBean, a position and a YwhzSearchResultActivity.AdapterItemPresenter.
 * The setters are abstract and left to an implementing class, while the getters return the stored
 * fields.
 */
package cn.galretra.hangzhouwaizhuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.util.RoundCornerImageView;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;
import cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzSearchResultBean;
import cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzSearchResultActivity;

public abstract class ItemYwhzSearchListCommonBinding extends ViewDataBinding {
  /**
   * View fields are final and are assigned once, in the constructor, from the views mapped out of
   * the layout.
   */
  @NonNull
  public final ImageButton centerPlayIcon;

  @NonNull
  public final RoundCornerImageView imgNewsItemBigRivImage;

  @NonNull
  public final TypefaceTextView tvNewsSource;

  @NonNull
  public final TypefaceTextView tvNewsTime;

  @NonNull
  public final TypefaceTextView tvNewsTitle;

  /**
   * Bindable inputs, all nullable; nothing here checks them for null.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected YwhzSearchResultBean.DataBean mData;

  @Bindable
  protected YwhzSearchResultActivity.AdapterItemPresenter mItemP;

  /**
   * _localFieldCount tells ViewDataBinding how many objects this binding may observe.
   */
  protected ItemYwhzSearchListCommonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton centerPlayIcon, RoundCornerImageView imgNewsItemBigRivImage,
      TypefaceTextView tvNewsSource, TypefaceTextView tvNewsTime, TypefaceTextView tvNewsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerPlayIcon = centerPlayIcon;
    this.imgNewsItemBigRivImage = imgNewsItemBigRivImage;
    this.tvNewsSource = tvNewsSource;
    this.tvNewsTime = tvNewsTime;
    this.tvNewsTitle = tvNewsTitle;
  }

  /**
   * Each setter is abstract, so a call only reaches the views through the implementing class's
   * rebind.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setData(@Nullable YwhzSearchResultBean.DataBean data);

  @Nullable
  public YwhzSearchResultBean.DataBean getData() {
    return mData;
  }

  public abstract void setItemP(@Nullable YwhzSearchResultActivity.AdapterItemPresenter itemP);

  @Nullable
  public YwhzSearchResultActivity.AdapterItemPresenter getItemP() {
    return mItemP;
  }

  @NonNull
  public static ItemYwhzSearchListCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component argument use DataBindingUtil.getDefaultComponent(), which
    // is null unless a default was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemYwhzSearchListCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding class ViewDataBinding creates for the inflated view.
    return ViewDataBinding.<ItemYwhzSearchListCommonBinding>inflateInternal(inflater, R.layout.item_ywhz_search_list_common, root, attachToRoot, component);
  }

  @NonNull
  public static ItemYwhzSearchListCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemYwhzSearchListCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching; the caller adds the root to a parent later.
    return ViewDataBinding.<ItemYwhzSearchListCommonBinding>inflateInternal(inflater, R.layout.item_ywhz_search_list_common, null, false, component);
  }

  public static ItemYwhzSearchListCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemYwhzSearchListCommonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view of this layout instead of inflating a new one.
    return (ItemYwhzSearchListCommonBinding)bind(component, view, R.layout.item_ywhz_search_list_common);
  }
}
