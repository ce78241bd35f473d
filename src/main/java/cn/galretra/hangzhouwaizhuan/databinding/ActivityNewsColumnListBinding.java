/*
 * Data-binding base for activity_news_column_list, exposing the title bar and the container
 * FrameLayout, both set once in the constructor. Calls flow inward. Each public inflate or bind
 * overload without a component fetches DataBindingUtil's default component and forwards to its
 * deprecated twin, which inflates or binds with R.layout.activity_news_column_list.
 */
package cn.galretra.hangzhouwaizhuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ywhz.widget.GlobalTitleLayout;

/**
 * Base for the activity_news_column_list layout: a title bar over a fragment container. The layout
 * declares no variables, so the binding only holds the two views with ids.
 */
public abstract class ActivityNewsColumnListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final GlobalTitleLayout title;

  /**
   * The argument order is container then title, while the Impl's id table numbers title 1 and
   * container 2, so the Impl passes bindings[2] first. Keep both in step if a view is added.
   */
  protected ActivityNewsColumnListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, GlobalTitleLayout title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.title = title;
  }

  @NonNull
  public static ActivityNewsColumnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsColumnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewsColumnListBinding>inflateInternal(inflater, R.layout.activity_news_column_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewsColumnListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Used for a standalone inflate. The result's root has no parent and no layout params until the
   * caller attaches it.
   */
  @NonNull
  @Deprecated
  public static ActivityNewsColumnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewsColumnListBinding>inflateInternal(inflater, R.layout.activity_news_column_list, null, false, component);
  }

  public static ActivityNewsColumnListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewsColumnListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root inflated from activity_news_column_list.
    return (ActivityNewsColumnListBinding)bind(component, view, R.layout.activity_news_column_list);
  }
}
