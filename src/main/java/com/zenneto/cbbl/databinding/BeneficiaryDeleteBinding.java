/*
 * View binding for beneficiary_delete, which inflates that layout and resolves its views by id
 * into final fields. bind treats the passed view as the root LinearLayout, then looks up the list,
 * the included top bar and the topbar container in that order. The first id not found is turned
 * into its resource name and thrown in a NullPointerException. inflate never attaches during
 * inflation and adds the root to the parent itself when asked.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.cbbl.R;

public final class BeneficiaryDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ListView list;

  @NonNull
  public final ToolbarHeaderLayoutBinding topBar;

  @NonNull
  public final RelativeLayout topbar;

  private BeneficiaryDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout2, @NonNull ListView list,
      @NonNull ToolbarHeaderLayoutBinding topBar, @NonNull RelativeLayout topbar) {
    this.rootView = rootView;
    this.linearLayout2 = linearLayout2;
    this.list = list;
    this.topBar = topBar;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeneficiaryDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeneficiaryDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still takes layout params from parent. The view is then
    // added by hand, so that the root, not the parent, is returned.
    View root = inflater.inflate(R.layout.beneficiary_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeneficiaryDeleteBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the missing view's
    // id, which the code after the block reports.
    missingId: {
      // The root itself is stored as linearLayout2, so both fields hold the same object. A root
      // that is not a LinearLayout fails here with a ClassCastException.
      LinearLayout linearLayout2 = (LinearLayout) rootView;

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
      // Wraps the included view in its own binding, which runs its own id checks for the toolbar's
      // views.
      ToolbarHeaderLayoutBinding binding_topBar = ToolbarHeaderLayoutBinding.bind(topBar);

      id = R.id.topbar;
      RelativeLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      return new BeneficiaryDeleteBinding((LinearLayout) rootView, linearLayout2, list,
          binding_topBar, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
