/*
 * Data-binding base for item_ywhz_department_all_column, an item with a rounded picture, a title,
 * an edit icon and a background row. Besides the four views found by id, it keeps three bindable
 * values in protected fields: the item's position, the YwhzDepartmentActivity item presenter and
 * the sub-column DataBean. The setters are abstract, so the concrete binding stores each value;
 * the getters only read the fields back. The inflate and bind overloads resolve
 * R.layout.item_ywhz_department_all_column with the default or a given component.
 */
package cn.galretra.hangzhouwaizhuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.util.RoundCornerImageView;
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView;
import cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzSubColumnListBean.DataBean;
import cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzDepartmentActivity.AdapterItemPresenter;

/**
 * Base for the item_ywhz_department_all_column layout. It holds the four views with ids and three
 * bound variables; the data is a YwhzSubColumnListBean.DataBean and clicks go to the
 * YwhzDepartmentActivity presenter.
 */
public abstract class ItemYwhzDepartmentAllColumnBinding extends ViewDataBinding {
  @NonNull
  public final RoundCornerImageView imgNewsItemBigRivImage;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TypefaceTextView tvNewsTitle;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected AdapterItemPresenter mItemP;

  @Bindable
  protected DataBean mData;

  /**
   * _localFieldCount is the number of observed objects a subclass may register.
   */
  protected ItemYwhzDepartmentAllColumnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundCornerImageView imgNewsItemBigRivImage, ImageView ivEdit,
      LinearLayout llBg, TypefaceTextView tvNewsTitle) {
    // The views are final and assigned here once; the three bindable fields are left null.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNewsItemBigRivImage = imgNewsItemBigRivImage;
    this.ivEdit = ivEdit;
    this.llBg = llBg;
    this.tvNewsTitle = tvNewsTitle;
  }

  /**
   * Abstract: the concrete binding decides how a new value is stored and whether it triggers a
   * rebind. getPosition reads back only what that subclass writes into mPosition.
   */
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

  public abstract void setData(@Nullable DataBean data);

  @Nullable
  public DataBean getData() {
    return mData;
  }

  @NonNull
  public static ItemYwhzDepartmentAllColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemYwhzDepartmentAllColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemYwhzDepartmentAllColumnBinding>inflateInternal(inflater, R.layout.item_ywhz_department_all_column, root, attachToRoot, component);
  }

  @NonNull
  public static ItemYwhzDepartmentAllColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view gets no layout params from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemYwhzDepartmentAllColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemYwhzDepartmentAllColumnBinding>inflateInternal(inflater, R.layout.item_ywhz_department_all_column, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, without inflating again, using the default
   * component.
   */
  public static ItemYwhzDepartmentAllColumnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemYwhzDepartmentAllColumnBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root inflated from item_ywhz_department_all_column.
    return (ItemYwhzDepartmentAllColumnBinding)bind(component, view, R.layout.item_ywhz_department_all_column);
  }
}
