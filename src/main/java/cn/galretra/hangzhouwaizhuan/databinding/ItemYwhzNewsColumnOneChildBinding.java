/*
 * Binding for the item_ywhz_news_column_one_child layout: one article inside a column, with a
 * rounded thumbnail, a play icon button, and text views for title, source and time. It holds those
 * views as final fields plus the bindable article, presenter and position. Subclass setters store
 * those values and schedule a rebind, and the getters return the stored fields. The inflate and
 * bind overloads differ only in parent, attach flag and component, and all of them use this layout
 * id.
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
import cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzIndexListBean;
import cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzIndexFragment;

public abstract class ItemYwhzNewsColumnOneChildBinding extends ViewDataBinding {
  /**
   * ItemYwhzNewsColumnOneChildBindingImpl sets nothing on this button; it is found by view id
   * only.
   */
  @NonNull
  public final ImageButton centerPlayIcon;

  /**
   * Filled by ImageHelper.loadImage from the article's thumbImg on each data rebind.
   */
  @NonNull
  public final RoundCornerImageView imgNewsItemBigRivImage;

  /**
   * Its visibility as well as its text follows the article's source.
   */
  @NonNull
  public final TypefaceTextView tvNewsSource;

  @NonNull
  public final TypefaceTextView tvNewsTime;

  @NonNull
  public final TypefaceTextView tvNewsTitle;

  /**
   * Article that supplies the thumbnail, title, source and time; the subclass observes it, so its
   * change notices trigger a rebind.
   */
  @Bindable
  protected YwhzIndexListBean.ColumnListBean.ArticlesBean mData;

  /**
   * Presenter consulted per position through isShowFirst for one view's visibility, and called on
   * row clicks.
   */
  @Bindable
  protected YwhzIndexFragment.AdapterItemPresenter mItemP;

  @Bindable
  protected Integer mPosition;

  /**
   * Views arrive in the order the subclass reads them from its bindings array, not in layout
   * order.
   */
  protected ItemYwhzNewsColumnOneChildBinding(Object _bindingComponent, View _root,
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
   * Implementations register the new article for change notices before storing it.
   */
  public abstract void setData(@Nullable YwhzIndexListBean.ColumnListBean.ArticlesBean data);

  @Nullable
  public YwhzIndexListBean.ColumnListBean.ArticlesBean getData() {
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
  public static ItemYwhzNewsColumnOneChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemYwhzNewsColumnOneChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false leaves the row unattached and uses root only for layout parameters.
    return ViewDataBinding.<ItemYwhzNewsColumnOneChildBinding>inflateInternal(inflater, R.layout.item_ywhz_news_column_one_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemYwhzNewsColumnOneChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemYwhzNewsColumnOneChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view carries no parent layout parameters.
    return ViewDataBinding.<ItemYwhzNewsColumnOneChildBinding>inflateInternal(inflater, R.layout.item_ywhz_news_column_one_child, null, false, component);
  }

  public static ItemYwhzNewsColumnOneChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemYwhzNewsColumnOneChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout, because the result is cast to this type.
    return (ItemYwhzNewsColumnOneChildBinding)bind(component, view, R.layout.item_ywhz_news_column_one_child);
  }
}
