/*
 * Binds the beneficiary view and delete screen, whose root is a RelativeLayout holding a
 * beneficiary list, a list holder and an included top bar. Inflate builds the view tree and passes
 * its root to bind. Bind checks each required child in order and returns the finished binding only
 * when all are found. Otherwise it throws with the first missing id.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.cbbl.R;

public final class ActivityTuitionPaymentBeneficiaryViewDeleteBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; unlike the other fields it is private and reached only through
   * that method.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView beneficiaryList;

  @NonNull
  public final RelativeLayout linearLayout2;

  @NonNull
  public final LinearLayout listLayoutHolder;

  @NonNull
  public final ToolbarHeaderLayoutBinding topBar;

  @NonNull
  public final RelativeLayout topbar;

  private ActivityTuitionPaymentBeneficiaryViewDeleteBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView beneficiaryList, @NonNull RelativeLayout linearLayout2,
      @NonNull LinearLayout listLayoutHolder, @NonNull ToolbarHeaderLayoutBinding topBar,
      @NonNull RelativeLayout topbar) {
    this.rootView = rootView;
    this.beneficiaryList = beneficiaryList;
    this.linearLayout2 = linearLayout2;
    this.listLayoutHolder = listLayoutHolder;
    this.topBar = topBar;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTuitionPaymentBeneficiaryViewDeleteBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuitionPaymentBeneficiaryViewDeleteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that attaching is done in one place below. A true attachToParent with
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_tuition_payment_beneficiary_view_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTuitionPaymentBeneficiaryViewDeleteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out on a null result leaves id naming the
    // missing view.
    missingId: {
      id = R.id.beneficiary_list;
      RecyclerView beneficiaryList = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryList == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      RelativeLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.list_layout_holder;
      LinearLayout listLayoutHolder = ViewBindings.findChildViewById(rootView, id);
      if (listLayoutHolder == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Binds the included header from the root view found for top_bar.
      ToolbarHeaderLayoutBinding binding_topBar = ToolbarHeaderLayoutBinding.bind(topBar);

      id = R.id.topbar;
      RelativeLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a wrong root type surfaces as a
      // ClassCastException only when all ids are present.
      return new ActivityTuitionPaymentBeneficiaryViewDeleteBinding((RelativeLayout) rootView, beneficiaryList,
          linearLayout2, listLayoutHolder, binding_topBar, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
