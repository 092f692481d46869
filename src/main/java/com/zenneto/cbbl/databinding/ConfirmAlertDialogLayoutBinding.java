/*
 * Wraps the confirm_alert_dialog_layout view tree, whose root is a CardView, in typed fields. The
 * fields are a button, two image views, a RecyclerView, a nested header binding and a
 * RelativeLayout. The inflate overloads inflate the layout detached, attach it to the parent on
 * request, and hand the root to bind. bind looks up each child in a fixed order. For the included
 * top_bar view it also calls ToolbarHeaderLayoutBinding.bind, so the header's binding is built
 * before the final topbar lookup runs.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.cbbl.R;

public final class ConfirmAlertDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView listOfWalletType;

  @NonNull
  public final ImageView textView;

  @NonNull
  public final ToolbarHeaderLayoutBinding topBar;

  /**
   * This is a separate view from topBar despite the near-identical name. topbar is the
   * RelativeLayout found by R.id.topbar, while topBar wraps the view found by R.id.top_bar.
   */
  @NonNull
  public final RelativeLayout topbar;

  private ConfirmAlertDialogLayoutBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull ImageView imageView,
      @NonNull RecyclerView listOfWalletType, @NonNull ImageView textView,
      @NonNull ToolbarHeaderLayoutBinding topBar, @NonNull RelativeLayout topbar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.imageView = imageView;
    this.listOfWalletType = listOfWalletType;
    this.textView = textView;
    this.topBar = topBar;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached and attaching happens separately below, so bind always receives the
    // layout's CardView root rather than the parent.
    View root = inflater.inflate(R.layout.confirm_alert_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmAlertDialogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.list_of_wallet_type;
      RecyclerView listOfWalletType = ViewBindings.findChildViewById(rootView, id);
      if (listOfWalletType == null) {
        break missingId;
      }

      id = R.id.textView;
      ImageView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // Looked up as a plain View, because here it is only checked for presence. Its typed
      // children come from the nested bind call below.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Runs before the topbar lookup, so the header binding already exists even if the method
      // then throws because topbar is absent.
      ToolbarHeaderLayoutBinding binding_topBar = ToolbarHeaderLayoutBinding.bind(topBar);

      id = R.id.topbar;
      RelativeLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The cast to CardView throws ClassCastException when the root handed to bind is of any
      // other view type.
      return new ConfirmAlertDialogLayoutBinding((CardView) rootView, btnConfirm, imageView,
          listOfWalletType, textView, binding_topBar, topbar);
    }
    // Reports the first id that was not found, using its full resource name rather than its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
