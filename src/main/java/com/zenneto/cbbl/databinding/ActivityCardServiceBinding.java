/*
 * Holds typed references to the card service screen's RecyclerView, its included toolbar header
 * binding, and the RelativeLayout that contains that header. The inflate overloads load
 * R.layout.activity_card_service through ViewDataBinding.inflateInternal. The bind overloads
 * attach to an already inflated tree through ViewDataBinding's static bind. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent(). The class is abstract, so
 * instances come from a subclass that calls the protected constructor.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.R;

public abstract class ActivityCardServiceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * topBar is the binding of the included header layout, while topbar is a plain RelativeLayout;
   * the two names differ only in letter case.
   */
  @NonNull
  public final ToolbarHeaderLayoutBinding topBar;

  @NonNull
  public final RelativeLayout topbar;

  /**
   * Stores the arguments as given; the caller must resolve each view before passing it here.
   */
  protected ActivityCardServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ToolbarHeaderLayoutBinding topBar, RelativeLayout topbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.topBar = topBar;
    this.topbar = topbar;
  }

  @NonNull
  public static ActivityCardServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component, so both forms share one
    // inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityCardServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCardServiceBinding>inflateInternal(inflater, R.layout.activity_card_service, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCardServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityCardServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCardServiceBinding>inflateInternal(inflater, R.layout.activity_card_service, null, false, component);
  }

  public static ActivityCardServiceBinding bind(@NonNull View view) {
    // Binds a tree already inflated from activity_card_service, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityCardServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed to ViewDataBinding.bind selects which binding is created, and the
    // result is cast to this type.
    return (ActivityCardServiceBinding)bind(component, view, R.layout.activity_card_service);
  }
}
