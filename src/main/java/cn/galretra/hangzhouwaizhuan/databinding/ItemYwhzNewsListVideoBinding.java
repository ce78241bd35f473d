/*
 * Declares the binding type for the item_ywhz_news_list_video row. It holds final references to
 * six views and the three bindable variables position, itemP and data. The static inflate and bind
 * methods build instances through ViewDataBinding for that layout id. The setters are abstract so
 * that the concrete class can mark dirty bits and schedule a rebind when one is called.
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
import cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzNewsListBean;
import cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzNewsColumnListFragment;

public abstract class ItemYwhzNewsListVideoBinding extends androidx.databinding.ViewDataBinding {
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
  @NonNull
  public final TypefaceTextView tvNewsVideoTime;
  /**
   * Protected so the concrete binding can write it in setPosition; the getter returns whatever was
   * last set, which is null before any call.
   */
  @Bindable
  protected Integer mPosition;
  @Bindable
  protected YwhzNewsColumnListFragment.AdapterItemPresenter mItemP;
  @Bindable
  protected YwhzNewsListBean.ArticleListBean mData;
  /**
   * _localFieldCount is the number of observer slots the base class reserves, and the view
   * arguments arrive already cast from the bindings array.
   */
  protected ItemYwhzNewsListVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton centerPlayIcon, RoundCornerImageView imgNewsItemBigRivImage,
      TypefaceTextView tvNewsSource, TypefaceTextView tvNewsTime, TypefaceTextView tvNewsTitle,
      TypefaceTextView tvNewsVideoTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerPlayIcon = centerPlayIcon;
    this.imgNewsItemBigRivImage = imgNewsItemBigRivImage;
    this.tvNewsSource = tvNewsSource;
    this.tvNewsTime = tvNewsTime;
    this.tvNewsTitle = tvNewsTitle;
    this.tvNewsVideoTime = tvNewsVideoTime;
  }
  public abstract void setPosition(@Nullable Integer Position);
  @Nullable
  public Integer getPosition() {
    return mPosition;
  }
  public abstract void setItemP(@Nullable YwhzNewsColumnListFragment.AdapterItemPresenter ItemP);
  @Nullable
  public YwhzNewsColumnListFragment.AdapterItemPresenter getItemP() {
    return mItemP;
  }
  public abstract void setData(@Nullable YwhzNewsListBean.ArticleListBean Data);
  @Nullable
  public YwhzNewsListBean.ArticleListBean getData() {
    return mData;
  }
  @NonNull
  public static ItemYwhzNewsListVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component from DataBindingUtil, which is null unless one has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemYwhzNewsListVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by id. With attachToRoot true the row is added to root; otherwise root
    // only supplies layout params.
    return ViewDataBinding.<ItemYwhzNewsListVideoBinding>inflateInternal(inflater, cn.galretra.hangzhouwaizhuan.R.layout.item_ywhz_news_list_video, root, attachToRoot, component);
  }
  @NonNull
  public static ItemYwhzNewsListVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemYwhzNewsListVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is inflated detached and without layout params from a parent.
    return ViewDataBinding.<ItemYwhzNewsListVideoBinding>inflateInternal(inflater, cn.galretra.hangzhouwaizhuan.R.layout.item_ywhz_news_list_video, null, false, component);
  }
  public static ItemYwhzNewsListVideoBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemYwhzNewsListVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from item_ywhz_news_list_video.
    return (ItemYwhzNewsListVideoBinding)bind(component, view, cn.galretra.hangzhouwaizhuan.R.layout.item_ywhz_news_list_video);
  }
}
