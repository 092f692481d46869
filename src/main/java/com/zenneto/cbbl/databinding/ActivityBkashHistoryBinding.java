/*
 * Declares the data-binding type for the activity_bkash_history layout and holds a typed reference
 * to each of its views. Instances come from the static inflate and bind factories, which pass this
 * layout's id to ViewDataBinding and cast the result back to this type. The inflate variants
 * without a component argument and the one-argument bind fill in DataBindingUtil's default
 * component, then delegate to the deprecated variants that take a component explicitly.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneto.cbbl.R;

public abstract class ActivityBkashHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout linearLayout2;

  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout listLayoutHolder;

  @NonNull
  public final TextView showmore;

  @NonNull
  public final ToolbarHeaderLayoutBinding topBar;

  @NonNull
  public final RelativeLayout topbar;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView txtMsg;

  protected ActivityBkashHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout linearLayout2, ListView list, LinearLayout listLayoutHolder, TextView showmore,
      ToolbarHeaderLayoutBinding topBar, RelativeLayout topbar, TextView total, TextView txtMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout2 = linearLayout2;
    this.list = list;
    this.listLayoutHolder = listLayoutHolder;
    this.showmore = showmore;
    this.topBar = topBar;
    this.topbar = topbar;
    this.total = total;
    this.txtMsg = txtMsg;
  }

  @NonNull
  public static ActivityBkashHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBkashHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chosen here decides which binding is produced; the explicit type argument only
    // sets the static return type.
    return ViewDataBinding.<ActivityBkashHistoryBinding>inflateInternal(inflater, R.layout.activity_bkash_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBkashHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBkashHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityBkashHistoryBinding>inflateInternal(inflater, R.layout.activity_bkash_history, null, false, component);
  }

  public static ActivityBkashHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBkashHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind receives this layout id; the cast throws ClassCastException
    // if a different binding type comes back.
    return (ActivityBkashHistoryBinding)bind(component, view, R.layout.activity_bkash_history);
  }
}
