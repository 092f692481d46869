/*
 * Gives typed access to the views of the banking_service_limit_package layout. Either inflate
 * overload builds the view tree and passes its root to bind. bind finds each required child by id,
 * wraps the included header in a ToolbarHeaderLayoutBinding, and constructs the object only after
 * every lookup has succeeded. If a view is absent, bind throws a NullPointerException naming its
 * id, so an instance never holds a null field.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.cbbl.R;

/**
 * Binding class for the Banking Service Limit Package layout.
 */
public final class BankingServiceLimitPackageBinding implements ViewBinding {
  /**
   * Backs getRoot(); bind passes the same ConstraintLayout here and to the public rootView field,
   * so both refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final EditText limitPackage;

  @NonNull
  public final Spinner newLimitPackage;

  @NonNull
  public final EditText remarks;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView showExistingDetails;

  @NonNull
  public final TextView showNewDetails;

  /**
   * Wraps the layout included under id top_bar, which is a different view from the topbar
   * RelativeLayout below.
   */
  @NonNull
  public final ToolbarHeaderLayoutBinding topBar;

  @NonNull
  public final RelativeLayout topbar;

  /**
   * Private, so every instance comes through bind, which has already checked each argument for
   * null.
   */
  private BankingServiceLimitPackageBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatButton btnSubmit, @NonNull EditText limitPackage,
      @NonNull Spinner newLimitPackage, @NonNull EditText remarks,
      @NonNull ConstraintLayout rootView, @NonNull ScrollView scrollView1,
      @NonNull TextView showExistingDetails, @NonNull TextView showNewDetails,
      @NonNull ToolbarHeaderLayoutBinding topBar, @NonNull RelativeLayout topbar) {
    this.rootView_ = rootView_;
    this.btnSubmit = btnSubmit;
    this.limitPackage = limitPackage;
    this.newLimitPackage = newLimitPackage;
    this.remarks = remarks;
    this.rootView = rootView;
    this.scrollView1 = scrollView1;
    this.showExistingDetails = showExistingDetails;
    this.showNewDetails = showNewDetails;
    this.topBar = topBar;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static BankingServiceLimitPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankingServiceLimitPackageBinding inflate(@NonNull LayoutInflater inflater,
                                       @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false. A non-null parent only supplies layout params,
    // and attaching is done by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.banking_service_limit_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankingServiceLimitPackageBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order and stop at the first view that is not found, so only that one
    // id is reported even when several are absent.
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.limitPackage;
      EditText limitPackage = ViewBindings.findChildViewById(rootView, id);
      if (limitPackage == null) {
        break missingId;
      }

      id = R.id.newLimitPackage;
      Spinner newLimitPackage = ViewBindings.findChildViewById(rootView, id);
      if (newLimitPackage == null) {
        break missingId;
      }

      id = R.id.remarks;
      EditText remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches only its
      // descendants. A root of another type throws ClassCastException here, not the missing-view
      // error.
      ConstraintLayout rootView_root = (ConstraintLayout) rootView;

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.showExistingDetails;
      TextView showExistingDetails = ViewBindings.findChildViewById(rootView, id);
      if (showExistingDetails == null) {
        break missingId;
      }

      id = R.id.showNewDetails;
      TextView showNewDetails = ViewBindings.findChildViewById(rootView, id);
      if (showNewDetails == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // A failure inside the header's own bind is not caught by this block and propagates out of
      // this method unchanged.
      ToolbarHeaderLayoutBinding binding_topBar = ToolbarHeaderLayoutBinding.bind(topbar);

      id = R.id.topbar;
      RelativeLayout topbar_ = ViewBindings.findChildViewById(rootView, id);
      if (topbar_ == null) {
        break missingId;
      }

      // rootView_root is passed twice, filling both the private root and the public rootView
      // field.
      return new BankingServiceLimitPackageBinding(rootView_root, btnSubmit, limitPackage,
          newLimitPackage, remarks, rootView_root, scrollView1, showExistingDetails,
          showNewDetails, binding_topBar, topbar_);
    }
    // getResourceName gives the "package:type/entry" form, e.g. "com.zenneto.cbbl:id/remarks", so the
    // message names the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
