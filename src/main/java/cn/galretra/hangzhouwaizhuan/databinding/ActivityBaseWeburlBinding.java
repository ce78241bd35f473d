/*
 * Data-binding base for the activity_base_weburl layout, holding its title bar, pull-to-refresh
 * layout and X5 web view as final fields set once by the constructor. Each inflate overload ends
 * in ViewDataBinding.inflateInternal with this layout's id, and each bind overload checks an
 * already inflated view against the same id. Overloads without a component argument pass
 * DataBindingUtil's default component on to the overloads that take one.
 */
package cn.galretra.hangzhouwaizhuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ywhz.widget.GlobalTitleLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;

/**
 * Base for the activity_base_weburl layout: a title bar and an X5 web view inside a pull-to-refresh
 * layout. The layout declares no variables, so the binding only holds the three views with ids.
 */
public abstract class ActivityBaseWeburlBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final GlobalTitleLayout title;

  @NonNull
  public final WebView web;

  /**
   * ActivityBaseWeburlBindingImpl passes 0 for _localFieldCount because the layout has no
   * variables to observe, and it hands over the views from the slots it found by id.
   */
  protected ActivityBaseWeburlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, GlobalTitleLayout title, WebView web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.title = title;
    this.web = web;
  }

  /**
   * With attachToRoot false, root only lends its layout params; with true, the inflated view is
   * also added to root.
   */
  @NonNull
  public static ActivityBaseWeburlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseWeburlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseWeburlBinding>inflateInternal(inflater, R.layout.activity_base_weburl, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBaseWeburlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Fixes root to null and attachToRoot to false, so the inflated root has no layout params until
   * the caller adds it to a parent.
   */
  @NonNull
  @Deprecated
  public static ActivityBaseWeburlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseWeburlBinding>inflateInternal(inflater, R.layout.activity_base_weburl, null, false, component);
  }

  public static ActivityBaseWeburlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseWeburlBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from activity_base_weburl.
    return (ActivityBaseWeburlBinding)bind(component, view, R.layout.activity_base_weburl);
  }
}
