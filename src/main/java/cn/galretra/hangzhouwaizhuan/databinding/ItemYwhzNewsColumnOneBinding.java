/*
 * Binding for the item_ywhz_news_column_one layout: one column row with a title, a "more" label
 * and a nested RecyclerView of articles. It keeps these three views in final fields, along with
 * the bindable column data, item presenter and row position. Subclass setters store those three
 * values and schedule a rebind, and the getters only read the fields back. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with this layout id; the shorter
 * overloads pass DataBindingUtil.getDefaultComponent() as the component.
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
import cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzIndexListBean;
import cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzIndexFragment;

public abstract class ItemYwhzNewsColumnOneBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final TypefaceTextView tvColumnMore;

  @NonNull
  public final TypefaceTextView tvColumnTitle;

  /**
   * Column model whose name fills tvColumnTitle; setData in the subclass also registers it for
   * change notices.
   */
  @Bindable
  protected YwhzIndexListBean.ColumnListBean mData;

  @Bindable
  protected YwhzIndexFragment.AdapterItemPresenter mItemP;

  /**
   * Boxed, so it may be null; the subclass unboxes a null position to 0 before handing it to the
   * presenter.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Receives views the subclass has already located; _localFieldCount is the number of observable
   * slots the subclass watches.
   */
  protected ItemYwhzNewsColumnOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvNews, TypefaceTextView tvColumnMore, TypefaceTextView tvColumnTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvNews = rvNews;
    this.tvColumnMore = tvColumnMore;
    this.tvColumnTitle = tvColumnTitle;
  }

  public abstract void setData(@Nullable YwhzIndexListBean.ColumnListBean data);

  @Nullable
  public YwhzIndexListBean.ColumnListBean getData() {
    return mData;
  }

  public abstract void setItemP(@Nullable YwhzIndexFragment.AdapterItemPresenter itemP);

  @Nullable
  public YwhzIndexFragment.AdapterItemPresenter getItemP() {
    return mItemP;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemYwhzNewsColumnOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemYwhzNewsColumnOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated row is not
    // added to it.
    return ViewDataBinding.<ItemYwhzNewsColumnOneBinding>inflateInternal(inflater, R.layout.item_ywhz_news_column_one, root, attachToRoot, component);
  }

  @NonNull
  public static ItemYwhzNewsColumnOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemYwhzNewsColumnOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view that has no parent layout
    // parameters.
    return ViewDataBinding.<ItemYwhzNewsColumnOneBinding>inflateInternal(inflater, R.layout.item_ywhz_news_column_one, null, false, component);
  }

  public static ItemYwhzNewsColumnOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemYwhzNewsColumnOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from this layout, because the result is cast to this type.
    return (ItemYwhzNewsColumnOneBinding)bind(component, view, R.layout.item_ywhz_news_column_one);
  }
}
