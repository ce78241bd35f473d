/*
 * Declares the binding for the common news-column item layout. It exposes five views (a play
 * button, a rounded image, and source, time and title texts) and three bindable variables: a
 * position, an AdapterItemPresenter from YwhzIndexFragment and a ColumnListBean. A subclass
 * implements the variable setters. The static inflate and bind methods tie it to
 * R.layout.item_ywhz_news_column_common, using DataBindingUtil's default component when none is
 * passed.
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
import cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzIndexListBean.ColumnListBean;
import cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzIndexFragment.AdapterItemPresenter;

public abstract class ItemYwhzNewsColumnCommonBinding extends ViewDataBinding {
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
   * Setters in a subclass write these fields; the getters return them unchanged.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected AdapterItemPresenter mItemP;

  @Bindable
  protected ColumnListBean mData;

  /**
   * _localFieldCount is how many observable objects the base class can track for this binding.
   */
  protected ItemYwhzNewsColumnCommonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton centerPlayIcon,
      RoundCornerImageView imgNewsItemBigRivImage, TypefaceTextView tvNewsSource,
      TypefaceTextView tvNewsTime, TypefaceTextView tvNewsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerPlayIcon = centerPlayIcon;
    this.imgNewsItemBigRivImage = imgNewsItemBigRivImage;
    this.tvNewsSource = tvNewsSource;
    this.tvNewsTime = tvNewsTime;
    this.tvNewsTitle = tvNewsTitle;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setItemP(@Nullable AdapterItemPresenter itemP);

  @Nullable
  public AdapterItemPresenter getItemP() {
    return mItemP;
  }

  public abstract void setData(@Nullable ColumnListBean data);

  @Nullable
  public ColumnListBean getData() {
    return mData;
  }

  @NonNull
  public static ItemYwhzNewsColumnCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), which is null unless the app has set a
    // default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemYwhzNewsColumnCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new view is added to root.
    return ViewDataBinding.<ItemYwhzNewsColumnCommonBinding>inflateInternal(inflater, R.layout.item_ywhz_news_column_common, root, attachToRoot, component);
  }

  @NonNull
  public static ItemYwhzNewsColumnCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemYwhzNewsColumnCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned view.
    return ViewDataBinding.<ItemYwhzNewsColumnCommonBinding>inflateInternal(inflater, R.layout.item_ywhz_news_column_common, null, false, component);
  }

  public static ItemYwhzNewsColumnCommonBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemYwhzNewsColumnCommonBinding bind(@NonNull View view, @Nullable Object component)
      {
    // The cast expects a view inflated from item_ywhz_news_column_common.
    return (ItemYwhzNewsColumnCommonBinding)bind(component, view, R.layout.item_ywhz_news_column_common);
  }
}
