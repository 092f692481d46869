/*
 * Wraps the inflated benefits screen so callers reach its list, container and toolbar pieces
 * through typed final fields. inflate builds the view tree from the layout resource and passes it
 * to bind. bind looks up each required child by id and wraps the included toolbar header in its
 * own binding before calling the private constructor. A missing view ends in an exception naming
 * the absent id.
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

public final class ActivityBenefitsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a RelativeLayout; the lookup in bind expects that type for the linearLayout2 id.
   */
  @NonNull
  public final RelativeLayout linearLayout2;

  @NonNull
  public final ListView list;

  @NonNull
  public final ToolbarHeaderLayoutBinding topBar;

  @NonNull
  public final RelativeLayout topbar;

  private ActivityBenefitsBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only when requested, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBenefitsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to that view's identifier; for example, a
    // layout without the list view reports the resource name of R.id.list.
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

      // The root is cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException.
      return new ActivityBenefitsBinding((RelativeLayout) rootView, linearLayout2, list,
          binding_topBar, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
