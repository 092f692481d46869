/*
 * Gives typed access to the views of the activity_reference_number layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which can also be called on a root inflated
 * elsewhere. bind looks up each required child by id and wraps the included toolbar in its own
 * ToolbarHeaderLayoutBinding. It builds the instance only when every lookup succeeds; otherwise it
 * throws a NullPointerException naming the first missing id, so no field is ever null.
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

public final class ActivityReferenceNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout linearLayout2;

  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout listLayoutHolder;

  @NonNull
  public final ToolbarHeaderLayoutBinding topBar;

  @NonNull
  public final RelativeLayout topbar;

  /**
   * Private so that instances come only from bind, after all five children have been found.
   */
  private ActivityReferenceNumberBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout linearLayout2, @NonNull ListView list,
      @NonNull LinearLayout listLayoutHolder, @NonNull ToolbarHeaderLayoutBinding topBar,
      @NonNull RelativeLayout topbar) {
    this.rootView = rootView;
    this.linearLayout2 = linearLayout2;
    this.list = list;
    this.listLayoutHolder = listLayoutHolder;
    this.topBar = topBar;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferenceNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferenceNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // here would make inflate return the parent instead of the layout root, so the root is added
    // by hand below; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_reference_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferenceNumberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the missing
    // view's id, which the code after the block turns into the error message.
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

      id = R.id.list_layout_holder;
      LinearLayout listLayoutHolder = ViewBindings.findChildViewById(rootView, id);
      if (listLayoutHolder == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // top_bar is an included layout, so it is found as a plain View and handed to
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

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityReferenceNumberBinding((LinearLayout) rootView, linearLayout2, list,
          listLayoutHolder, binding_topBar, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
