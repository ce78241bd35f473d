/*
 * Declares the binding type for the item_ywhz_news_recommend_list_common row, which takes a
 * YwhzRecommendListBean.DataBean and a YwhzIndexFragment.AdapterItemPresenter. It holds final
 * references to five views, including the play icon, and the bindable variables position, itemP
 * and data. The static inflate and bind methods obtain the concrete binding through
 * ViewDataBinding for that layout id. The setters are abstract so the concrete class can record
 * what changed and schedule a rebind.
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

import cn.galretra.hangzhouwaizhuan.util.RoundCornerImageView;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;
import cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzRecommendListBean;
import cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzIndexFragment;

public abstract class ItemYwhzNewsRecommendListCommonBinding extends androidx.databinding.ViewDataBinding {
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
   * Holds the list position as an Integer, so it can be null until set; getPosition returns it
   * unchanged.
   */
  @Bindable
  protected Integer mPosition;
  @Bindable
  protected YwhzIndexFragment.AdapterItemPresenter mItemP;
  @Bindable
  protected YwhzRecommendListBean.DataBean mData;
  /**
   * The five views are passed in already cast, and _localFieldCount reserves observer slots for
   * the observable variables.
   */
  protected ItemYwhzNewsRecommendListCommonBinding(Object _bindingComponent, View _root,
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
   * Declared abstract so that the concrete class handles the change; writing mPosition directly
   * skips the setter, so no rebind would be requested.
   */
  public abstract void setPosition(@Nullable Integer Position);
  @Nullable
  public Integer getPosition() {
    return mPosition;
  }
  public abstract void setItemP(@Nullable YwhzIndexFragment.AdapterItemPresenter ItemP);
  @Nullable
  public YwhzIndexFragment.AdapterItemPresenter getItemP() {
    return mItemP;
  }
  public abstract void setData(@Nullable YwhzRecommendListBean.DataBean Data);
  @Nullable
  public YwhzRecommendListBean.DataBean getData() {
    return mData;
  }
  @NonNull
  public static ItemYwhzNewsRecommendListCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemYwhzNewsRecommendListCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id under root and returns the binding created for it.
    return ViewDataBinding.<ItemYwhzNewsRecommendListCommonBinding>inflateInternal(inflater, cn.galretra.hangzhouwaizhuan.R.layout.item_ywhz_news_recommend_list_common, root, attachToRoot, component);
  }
  @NonNull
  public static ItemYwhzNewsRecommendListCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemYwhzNewsRecommendListCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the row comes back detached.
    return ViewDataBinding.<ItemYwhzNewsRecommendListCommonBinding>inflateInternal(inflater, cn.galretra.hangzhouwaizhuan.R.layout.item_ywhz_news_recommend_list_common, null, false, component);
  }
  public static ItemYwhzNewsRecommendListCommonBinding bind(@NonNull View view) {
    // Binds to an existing view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemYwhzNewsRecommendListCommonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to come from item_ywhz_news_recommend_list_common.
    return (ItemYwhzNewsRecommendListCommonBinding)bind(component, view, cn.galretra.hangzhouwaizhuan.R.layout.item_ywhz_news_recommend_list_common);
  }
}
