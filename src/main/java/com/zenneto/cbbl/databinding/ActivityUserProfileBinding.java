/*
 * Declares the data-binding class for the user profile layout, with typed fields for a fragment
 * container, an image, a list and the included top bar. The static inflate and bind methods
 * delegate to the data binding library with this layout's resource id. The library creates the
 * concrete subclass that fills these fields. The overloads without a component argument use the
 * library's default component.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.R;

public abstract class ActivityUserProfileBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarHeaderLayoutBinding topBar;

  @NonNull
  public final ConstraintLayout topbar;

  /**
   * _localFieldCount is the number of observed fields the concrete subclass tracks;
   * ActivityUserProfileBindingImpl passes 1 for the top bar binding.
   */
  protected ActivityUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, ImageView imageView6, RecyclerView recyclerView,
      ToolbarHeaderLayoutBinding topBar, ConstraintLayout topbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.imageView6 = imageView6;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
    this.topbar = topbar;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the layout id to the library, which inflates it, optionally attaches it to root, and
    // returns the matching binding subclass.
    return ViewDataBinding.<ActivityUserProfileBinding>inflateInternal(inflater, R.layout.activity_user_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the root to a container.
    return ViewDataBinding.<ActivityUserProfileBinding>inflateInternal(inflater, R.layout.activity_user_profile, null, false, component);
  }

  public static ActivityUserProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The library binds an already inflated view for this layout id; the cast assumes the view
    // came from activity_user_profile.
    return (ActivityUserProfileBinding)bind(component, view, R.layout.activity_user_profile);
  }
}
