/*
 * Gives typed fields for the views of the activity_emi_partner layout. Both inflate overloads
 * inflate that layout and pass its root to bind. bind finds each required child by id, builds the
 * nested toolbar binding from the top_bar view, and only then constructs the instance; bind can
 * also be called directly on a root inflated elsewhere.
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

public final class ActivityEmiPartnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout linearLayout2;

  @NonNull
  public final ListView list;

  /**
   * Binding built from the view with id top_bar by ToolbarHeaderLayoutBinding.bind; it is separate
   * from topbar below, which is the plain RelativeLayout with id topbar.
   */
  @NonNull
  public final ToolbarHeaderLayoutBinding topBar;

  @NonNull
  public final RelativeLayout topbar;

  private ActivityEmiPartnerBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityEmiPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmiPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent
    // without adding it, and adding happens next only when asked; attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_emi_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmiPartnerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves its id in "id".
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
      View top_bar = ViewBindings.findChildViewById(rootView, id);
      if (top_bar == null) {
        break missingId;
      }
      ToolbarHeaderLayoutBinding topBar = ToolbarHeaderLayoutBinding.bind(top_bar);

      id = R.id.topbar;
      RelativeLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ActivityEmiPartnerBinding((RelativeLayout) rootView, linearLayout2, list, topBar,
          topbar);
    }
    // Reached only through a break: if linearLayout2 is found but list is not, id still holds
    // R.id.list and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
