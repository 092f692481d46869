/*
 * Binds the custom_spinner layout, a RelativeLayout holding one image view and one text view.
 * inflate inflates the layout detached, adds it to the parent when asked, and then calls bind.
 * bind looks up imageView1 and then text_main_seen, and throws on the first one that is absent.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.cbbl.R;

public final class CustomSpinnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView textMainSeen;

  /**
   * The constructor is private, so instances exist only after bind has found both children.
   */
  private CustomSpinnerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView1,
      @NonNull TextView textMainSeen) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.textMainSeen = textMainSeen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached and attaching happens separately, so bind always receives the layout's
    // RelativeLayout root.
    View root = inflater.inflate(R.layout.custom_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinnerBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // With only two lookups, a missing imageView1 is always the one reported, even when
    // text_main_seen is missing too.
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.text_main_seen;
      TextView textMainSeen = ViewBindings.findChildViewById(rootView, id);
      if (textMainSeen == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a RelativeLayout.
      return new CustomSpinnerBinding((RelativeLayout) rootView, imageView1, textMainSeen);
    }
    // Turns the numeric id into its resource name so the error identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
