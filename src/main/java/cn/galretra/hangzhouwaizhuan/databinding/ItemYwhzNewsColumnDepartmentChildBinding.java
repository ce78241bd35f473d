/*
 * Declares the binding type for a child tile in the department column. It keeps the bindable
 * ColumnListBeanX item, presenter and position, and exposes the rounded image and title views.
 * Static factories inflate item_ywhz_news_column_department_child or bind an existing view of it.
 * Storing values, tracking changes and filling the views are left to the implementing class
 * through the abstract setters; the getters just return what was last stored.
 */
package cn.galretra.hangzhouwaizhuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.util.RoundCornerImageView;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;

public abstract class ItemYwhzNewsColumnDepartmentChildBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzIndexListBean.ColumnListBean.ColumnListBeanX mData;
  /**
   * Presenter that receives clicks; while it is null, the implementation ignores clicks.
   */
  @Bindable
  protected cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzIndexFragment.AdapterItemPresenter mItemP;
  /**
   * Boxed so it can be null; the implementation converts null to 0 only when a click is forwarded.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  public final @NonNull RoundCornerImageView imgNewsItemBigRivImage;
  public final @NonNull TypefaceTextView tvNewsTitle;

  /**
   * _localFieldCount tells the base class how many observable variables the subclass registers;
   * the two views arrive already resolved from the layout.
   */
  protected ItemYwhzNewsColumnDepartmentChildBinding(final Object _bindingComponent,
      final View _root, final int _localFieldCount,
      final RoundCornerImageView imgNewsItemBigRivImage,
      final TypefaceTextView tvNewsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNewsItemBigRivImage = imgNewsItemBigRivImage;
    this.tvNewsTitle = tvNewsTitle;
  }
  public abstract void setData(@Nullable final cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzIndexListBean.ColumnListBean.ColumnListBeanX data);
  @Nullable
  public cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzIndexListBean.ColumnListBean.ColumnListBeanX getData() {
    return mData;
  }
  public abstract void setItemP(@Nullable final cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzIndexFragment.AdapterItemPresenter itemP);
  @Nullable
  public cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzIndexFragment.AdapterItemPresenter getItemP() {
    return mItemP;
  }
  public abstract void setPosition(@Nullable final java.lang.Integer position);
  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }
  @NonNull
  public static ItemYwhzNewsColumnDepartmentChildBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot) {
    // Passes the default DataBindingComponent so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ItemYwhzNewsColumnDepartmentChildBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot, @Nullable final Object component) {
    return (ItemYwhzNewsColumnDepartmentChildBinding)inflateInternal(inflater, R.layout.item_ywhz_news_column_department_child, root, attachToRoot, component);
  }
  @NonNull
  public static ItemYwhzNewsColumnDepartmentChildBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // No parent and attachToRoot false: the returned root is detached and must be added to a
    // container by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ItemYwhzNewsColumnDepartmentChildBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final Object component) {
    return (ItemYwhzNewsColumnDepartmentChildBinding)inflateInternal(inflater, R.layout.item_ywhz_news_column_department_child, null, false, component);
  }
  @NonNull
  public static ItemYwhzNewsColumnDepartmentChildBinding bind(@NonNull final View view) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ItemYwhzNewsColumnDepartmentChildBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    return (ItemYwhzNewsColumnDepartmentChildBinding)bind(component, view, R.layout.item_ywhz_news_column_department_child);
  }
}
