/*
 * Declares the view fields and bindable inputs of the video news recommendation row, with static
 * factories that inflate or bind its layout, item_ywhz_news_recommend_list_video. The getters
 * return the protected fields. The setters are abstract: ItemYwhzNewsRecommendListVideoBindingImpl
 * stores the value, marks it dirty and requests a rebind. Each factory without a component
 * argument passes DataBindingUtil.getDefaultComponent() to its deprecated counterpart.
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
import cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzRecommendListBean;
import cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzIndexFragment;

public abstract class ItemYwhzNewsRecommendListVideoBinding extends ViewDataBinding {
  /**
   * The bindings never write this view; the implementation finds it by its id, center_play_icon.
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
   * Like centerPlayIcon, this view is found by id (tv_news_video_time), and executeBindings in the
   * implementation never sets its text.
   */
  @NonNull
  public final TypefaceTextView tvNewsVideoTime;

  /**
   * Bindable inputs, all nullable. The click handler reads them again at click time.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected YwhzRecommendListBean.DataBean mData;

  @Bindable
  protected YwhzIndexFragment.AdapterItemPresenter mItemP;

  /**
   * The views arrive already cast from the mapped bindings array. _localFieldCount is the number
   * of observed objects, 1 in the implementation, for data.
   */
  protected ItemYwhzNewsRecommendListVideoBinding(Object _bindingComponent, View _root,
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

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setData(@Nullable YwhzRecommendListBean.DataBean data);

  @Nullable
  public YwhzRecommendListBean.DataBean getData() {
    return mData;
  }

  public abstract void setItemP(@Nullable YwhzIndexFragment.AdapterItemPresenter itemP);

  @Nullable
  public YwhzIndexFragment.AdapterItemPresenter getItemP() {
    return mItemP;
  }

  @NonNull
  public static ItemYwhzNewsRecommendListVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() is null unless a default component was set on
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemYwhzNewsRecommendListVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemYwhzNewsRecommendListVideoBinding>inflateInternal(inflater, R.layout.item_ywhz_news_recommend_list_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemYwhzNewsRecommendListVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemYwhzNewsRecommendListVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout params are not resolved
    // against any parent.
    return ViewDataBinding.<ItemYwhzNewsRecommendListVideoBinding>inflateInternal(inflater, R.layout.item_ywhz_news_recommend_list_video, null, false, component);
  }

  public static ItemYwhzNewsRecommendListVideoBinding bind(@NonNull View view) {
    // Wraps a view of this layout that is already inflated, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemYwhzNewsRecommendListVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemYwhzNewsRecommendListVideoBinding)bind(component, view, R.layout.item_ywhz_news_recommend_list_video);
  }
}
