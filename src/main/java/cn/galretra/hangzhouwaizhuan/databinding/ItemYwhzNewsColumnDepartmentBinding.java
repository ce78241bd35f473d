/*
 * Declares the binding type for the department column row. It holds the bindable data bean,
 * presenter and position that subclasses store, and exposes the title text, the "more" text and
 * the nested RecyclerView. Static factories either inflate item_ywhz_news_column_department or
 * bind an existing view of it. The setters are abstract, so dirty tracking and view updates live
 * in the implementing class; the getters only return the last stored values.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;

public abstract class ItemYwhzNewsColumnDepartmentBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzIndexListBean.ColumnListBean mData;
  @Bindable
  protected cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzIndexFragment.AdapterItemPresenter mItemP;
  /**
   * Boxed, so it may be null; the implementation's click path turns null into 0 before passing it
   * on.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  public final @NonNull RecyclerView rvNews;
  public final @NonNull TypefaceTextView tvColumnMore;
  public final @NonNull TypefaceTextView tvColumnTitle;

  /**
   * _localFieldCount is the number of observable variables the subclass will register; the three
   * views arrive already resolved from the layout.
   */
  protected ItemYwhzNewsColumnDepartmentBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final RecyclerView rvNews, final TypefaceTextView tvColumnMore,
      final TypefaceTextView tvColumnTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvNews = rvNews;
    this.tvColumnMore = tvColumnMore;
    this.tvColumnTitle = tvColumnTitle;
  }
  public abstract void setData(@Nullable final cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzIndexListBean.ColumnListBean data);
  @Nullable
  public cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzIndexListBean.ColumnListBean getData() {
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
  public static ItemYwhzNewsColumnDepartmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Uses the default DataBindingComponent, which the deprecated overload below accepts
    // explicitly instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ItemYwhzNewsColumnDepartmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return (ItemYwhzNewsColumnDepartmentBinding)inflateInternal(inflater, R.layout.item_ywhz_news_column_department, root, attachToRoot, component);
  }
  @NonNull
  public static ItemYwhzNewsColumnDepartmentBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ItemYwhzNewsColumnDepartmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return (ItemYwhzNewsColumnDepartmentBinding)inflateInternal(inflater, R.layout.item_ywhz_news_column_department, null, false, component);
  }
  @NonNull
  public static ItemYwhzNewsColumnDepartmentBinding bind(@NonNull final View view) {
    // Wraps a view already inflated from this layout; the cast assumes the view belongs to
    // item_ywhz_news_column_department.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ItemYwhzNewsColumnDepartmentBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    return (ItemYwhzNewsColumnDepartmentBinding)bind(component, view, R.layout.item_ywhz_news_column_department);
  }
}
