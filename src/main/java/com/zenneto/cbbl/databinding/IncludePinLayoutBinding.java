/*
 * Holds typed references to the widgets of the include_pin_layout layout: the ext_pin field, the
 * layout_pin container and the textView2 image. Both fund transfer form bindings call bind on
 * their pin_channel view, so a child missing here makes those outer binds throw too. bind requires
 * all three ids and a ConstraintLayout root.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.cbbl.R;

public final class IncludePinLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText extPin;

  @NonNull
  public final LinearLayout layoutPin;

  /**
   * An ImageView despite its name; code using it must treat it as an image, not text.
   */
  @NonNull
  public final ImageView textView2;

  private IncludePinLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull EditText extPin,
      @NonNull LinearLayout layoutPin, @NonNull ImageView textView2) {
    this.rootView = rootView;
    this.extPin = extPin;
    this.layoutPin = layoutPin;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step; with attachToParent true, a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.include_pin_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; when called from a form binding it receives the
   * pin_channel view.
   */
  @NonNull
  public static IncludePinLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is recorded before its lookup, so if layout_pin is absent the block exits with id
    // equal to R.id.layout_pin.
    missingId: {
      id = R.id.ext_pin;
      EditText extPin = ViewBindings.findChildViewById(rootView, id);
      if (extPin == null) {
        break missingId;
      }

      id = R.id.layout_pin;
      LinearLayout layoutPin = ViewBindings.findChildViewById(rootView, id);
      if (layoutPin == null) {
        break missingId;
      }

      id = R.id.textView2;
      ImageView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new IncludePinLayoutBinding((ConstraintLayout) rootView, extPin, layoutPin, textView2);
    }
    // Only a break leads here; the message names the missing child, which the outer form binding's
    // caller then sees instead of pin_channel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
