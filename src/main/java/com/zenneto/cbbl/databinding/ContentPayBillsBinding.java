/*
 * Binds the content_pay_bills layout. Its root is a ConstraintLayout and no child views are
 * exposed by id, so the only state held is the root. inflate optionally attaches the inflated root
 * to the parent and then calls bind, which only checks for null and casts.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenneto.cbbl.R;

public final class ContentPayBillsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentPayBillsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPayBillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPayBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_pay_bills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPayBillsBinding bind(@NonNull View rootView) {
    // There are no child lookups that would fail first, so a null root is rejected here with a
    // NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ConstraintLayout.
    return new ContentPayBillsBinding((ConstraintLayout) rootView);
  }
}
