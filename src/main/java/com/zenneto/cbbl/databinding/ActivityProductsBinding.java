/*
 * Binds the products layout's list, two RelativeLayout containers and included toolbar into typed
 * fields. inflate builds the layout and passes its root to bind, which finds each view by id in
 * order and wraps the top_bar include in ToolbarHeaderLayoutBinding. It throws naming the first
 * missing id instead of returning a partial binding.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.cbbl.R;

public final class ActivityProductsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout linearLayout2;

  @NonNull
  public final ListView list;

  /**
   * Binding of the included toolbar, separate from the topbar RelativeLayout field below.
   */
  @NonNull
  public final ToolbarHeaderLayoutBinding topBar;

  @NonNull
  public final RelativeLayout topbar;

  private ActivityProductsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout linearLayout2, @NonNull ListView list,
      @NonNull ToolbarHeaderLayoutBinding topBar, @NonNull RelativeLayout topbar) {
    this.rootView = rootView;
    this.linearLayout2 = linearLayout2;
    this.list = list;
    this.topBar = topBar;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that the layout root, not the parent, is bound; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_products, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.linearLayout2;
      RelativeLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // Only the include's root is checked here; its inner views are resolved inside
      // ToolbarHeaderLayoutBinding.bind.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      ToolbarHeaderLayoutBinding binding_topBar = ToolbarHeaderLayoutBinding.bind(topBar);

      id = R.id.topbar;
      RelativeLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before construction.
      return new ActivityProductsBinding((RelativeLayout) rootView, linearLayout2, list,
          binding_topBar, topbar);
    }
    // Reached only via a break; if list is missing, id still holds R.id.list and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
