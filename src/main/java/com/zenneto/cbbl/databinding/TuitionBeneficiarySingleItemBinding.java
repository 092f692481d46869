/*
 * Binds the views of one tuition beneficiary list item: a RelativeLayout root with an image, a
 * name text and a school code text. inflate builds the layout and hands its root to bind, which
 * looks up the child views and throws if any of them is missing.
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

public final class TuitionBeneficiarySingleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView schoolCode;

  private TuitionBeneficiarySingleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView img, @NonNull RelativeLayout layout, @NonNull TextView name,
      @NonNull TextView schoolCode) {
    this.rootView = rootView;
    this.img = img;
    this.layout = layout;
    this.name = name;
    this.schoolCode = schoolCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuitionBeneficiarySingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuitionBeneficiarySingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the item's own root. It is added to parent by
    // hand only when asked, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.tuition_beneficiary_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuitionBeneficiarySingleItemBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id assigned, so any break leaves it naming the lookup that failed.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // layout is the root itself, cast rather than looked up because the child search skips the
      // root. It is the same object getRoot returns, and a root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.school_code;
      TextView schoolCode = ViewBindings.findChildViewById(rootView, id);
      if (schoolCode == null) {
        break missingId;
      }

      return new TuitionBeneficiarySingleItemBinding((RelativeLayout) rootView, img, layout, name,
          schoolCode);
    }
    // For a layout missing school_code, id still holds R.id.school_code after the break, so the
    // message ends with :id/school_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
