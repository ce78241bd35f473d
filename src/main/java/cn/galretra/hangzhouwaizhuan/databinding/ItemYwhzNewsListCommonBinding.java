/*
 * Binding for the item_ywhz_news_list_common layout: one article row in a column list, with a
 * rounded thumbnail, a play icon button, and text views for title, source and time. It keeps these
 * views in final fields and declares the bindable article, presenter and position. Setting any of
 * these is left to a subclass through the abstract setters, and the getters return the stored
 * fields. Each inflate and bind overload uses this layout id; the shorter ones supply
 * DataBindingUtil.getDefaultComponent() as the component.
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
import cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzNewsListBean;
import cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzNewsColumnListFragment;

public abstract class ItemYwhzNewsListCommonBinding extends ViewDataBinding {
  /**
   * Held as a public field so callers can reach it directly.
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
   * Article type from YwhzNewsListBean, unlike the column rows, which use YwhzIndexListBean.
   */
  @Bindable
  protected YwhzNewsListBean.ArticleListBean mData;

  /**
   * Presenter comes from YwhzNewsColumnListFragment, so this row cannot take the index fragment's
   * presenter.
   */
  @Bindable
  protected YwhzNewsColumnListFragment.AdapterItemPresenter mItemP;

  /**
   * Boxed, so callers may leave it null.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass watches.
   */
  protected ItemYwhzNewsListCommonBinding(Object _bindingComponent, View _root,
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
   * Implementations store the article and schedule a rebind; the views change only when pending
   * bindings run.
   */
  public abstract void setData(@Nullable YwhzNewsListBean.ArticleListBean data);

  @Nullable
  public YwhzNewsListBean.ArticleListBean getData() {
    return mData;
  }

  public abstract void setItemP(@Nullable YwhzNewsColumnListFragment.AdapterItemPresenter itemP);

  @Nullable
  public YwhzNewsColumnListFragment.AdapterItemPresenter getItemP() {
    return mItemP;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemYwhzNewsListCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemYwhzNewsListCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ItemYwhzNewsListCommonBinding>inflateInternal(inflater, R.layout.item_ywhz_news_list_common, root, attachToRoot, component);
  }

  @NonNull
  public static ItemYwhzNewsListCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemYwhzNewsListCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root view.
    return ViewDataBinding.<ItemYwhzNewsListCommonBinding>inflateInternal(inflater, R.layout.item_ywhz_news_list_common, null, false, component);
  }

  public static ItemYwhzNewsListCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemYwhzNewsListCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from this layout for the cast to succeed.
    return (ItemYwhzNewsListCommonBinding)bind(component, view, R.layout.item_ywhz_news_list_common);
  }
}
