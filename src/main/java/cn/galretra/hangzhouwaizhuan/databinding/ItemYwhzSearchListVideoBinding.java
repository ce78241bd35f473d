/*
 * Declares the view fields and the three bindable variables of the video search-result row, plus
 * static factories for the item_ywhz_search_list_video layout; the setters are left abstract for a
 * subclass. inflate builds the views from that layout and returns their binding, while bind
 * attaches to a view tree that has already been inflated. The overloads without a component pass
 * DataBindingUtil's default component. Each getter returns the last value a subclass setter
 * stored, which is null until that setter runs.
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
import cn.galretra.hangzhouwaizhuan.ywhz.model.YwhzSearchResultBean;
import cn.galretra.hangzhouwaizhuan.ywhz.ui.view.impl.YwhzSearchResultActivity;

public abstract class ItemYwhzSearchListVideoBinding extends ViewDataBinding {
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
   * Written by the subclass setters; the subclass's binding pass and click handler read these
   * fields directly rather than through the getters.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected YwhzSearchResultActivity.AdapterItemPresenter mItemP;

  @Bindable
  protected YwhzSearchResultBean.DataBean mData;

  protected ItemYwhzSearchListVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton centerPlayIcon,
      RoundCornerImageView imgNewsItemBigRivImage, TypefaceTextView tvNewsSource,
      TypefaceTextView tvNewsTime, TypefaceTextView tvNewsTitle,
      TypefaceTextView tvNewsVideoTime) {
    // _localFieldCount is the number of observable slots the subclass tracks, forwarded unchanged
    // to the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.centerPlayIcon = centerPlayIcon;
    this.imgNewsItemBigRivImage = imgNewsItemBigRivImage;
    this.tvNewsSource = tvNewsSource;
    this.tvNewsTime = tvNewsTime;
    this.tvNewsTitle = tvNewsTitle;
    this.tvNewsVideoTime = tvNewsVideoTime;
  }

  /**
   * Abstract so the implementation can pair storing the value with its dirty-bit bookkeeping and
   * rebind request.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setItemP(@Nullable YwhzSearchResultActivity.AdapterItemPresenter itemP);

  @Nullable
  public YwhzSearchResultActivity.AdapterItemPresenter getItemP() {
    return mItemP;
  }

  public abstract void setData(@Nullable YwhzSearchResultBean.DataBean data);

  @Nullable
  public YwhzSearchResultBean.DataBean getData() {
    return mData;
  }

  @NonNull
  public static ItemYwhzSearchListVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only to supply layout params, and the caller must add
    // the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemYwhzSearchListVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemYwhzSearchListVideoBinding>inflateInternal(inflater, R.layout.item_ywhz_search_list_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemYwhzSearchListVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemYwhzSearchListVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row's root view gets no layout params from a container.
    return ViewDataBinding.<ItemYwhzSearchListVideoBinding>inflateInternal(inflater, R.layout.item_ywhz_search_list_video, null, false, component);
  }

  public static ItemYwhzSearchListVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemYwhzSearchListVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding registered for this layout id and attaches it to the existing view tree
    // instead of inflating a new one.
    return (ItemYwhzSearchListVideoBinding)bind(component, view, R.layout.item_ywhz_search_list_video);
  }
}
