/*
 * Gives typed access to the views of the banking_service_statement layout, whose root is a
 * LinearLayout. The inflate overloads create the tree and hand its root to bind. bind resolves all
 * nineteen child ids in sequence and binds the included header through ToolbarHeaderLayoutBinding.
 * It builds the object only when none of the lookups returns null. The fields are set once in the
 * private constructor and never reassigned, so a holder keeps the same views for its lifetime.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.cbbl.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding class for the Banking Service Statement layout.
 */
public final class BankingServiceStatementBinding implements ViewBinding {
  /**
   * Returned by getRoot() and set to the same LinearLayout as the public rootView field.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final Spinner accountNo;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final TextView chargesTv;

  @NonNull
  public final Spinner collectionMethod;

  /**
   * Bound from id edit_text, but it is the TextInputLayout container and not an EditText; its
   * inner field is reached through getEditText().
   */
  @NonNull
  public final TextInputLayout editText;

  @NonNull
  public final EditText etAddressText;

  @NonNull
  public final EditText from;

  @NonNull
  public final TextView labelBranchName;

  @NonNull
  public final TextView labelMailingAddress;

  @NonNull
  public final TextView labelMailingInfo;

  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final EditText mobile;

  @NonNull
  public final EditText name;

  @NonNull
  public final Spinner preferredBranch;

  /**
   * Same object as rootView_; bind passes one cast root for both.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final Spinner serviceType;

  @NonNull
  public final EditText to;

  /**
   * Header binding from the included top_bar layout, distinct from topbar, which is bound from id
   * topbar as a RelativeLayout.
   */
  @NonNull
  public final ToolbarHeaderLayoutBinding topBar;

  @NonNull
  public final RelativeLayout topbar;

  /**
   * Takes the views in field order; only bind calls it, after every value has been checked for
   * null.
   */
  private BankingServiceStatementBinding(@NonNull LinearLayout rootView_,
      @NonNull Spinner accountNo, @NonNull AppCompatButton btnSubmit, @NonNull TextView chargesTv,
      @NonNull Spinner collectionMethod, @NonNull TextInputLayout editText,
      @NonNull EditText etAddressText, @NonNull EditText from, @NonNull TextView labelBranchName,
      @NonNull TextView labelMailingAddress, @NonNull TextView labelMailingInfo,
      @NonNull LinearLayout layoutAddress, @NonNull EditText mobile, @NonNull EditText name,
      @NonNull Spinner preferredBranch, @NonNull LinearLayout rootView,
      @NonNull ScrollView scrollView1, @NonNull Spinner serviceType, @NonNull EditText to,
      @NonNull ToolbarHeaderLayoutBinding topBar, @NonNull RelativeLayout topbar) {
    this.rootView_ = rootView_;
    this.accountNo = accountNo;
    this.btnSubmit = btnSubmit;
    this.chargesTv = chargesTv;
    this.collectionMethod = collectionMethod;
    this.editText = editText;
    this.etAddressText = etAddressText;
    this.from = from;
    this.labelBranchName = labelBranchName;
    this.labelMailingAddress = labelMailingAddress;
    this.labelMailingInfo = labelMailingInfo;
    this.layoutAddress = layoutAddress;
    this.mobile = mobile;
    this.name = name;
    this.preferredBranch = preferredBranch;
    this.rootView = rootView;
    this.scrollView1 = scrollView1;
    this.serviceType = serviceType;
    this.to = to;
    this.topBar = topBar;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the return type to LinearLayout, so callers need no cast to use layout-specific
    // methods.
    return rootView_;
  }

  @NonNull
  public static BankingServiceStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the root then has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankingServiceStatementBinding inflate(@NonNull LayoutInflater inflater,
                                       @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is fixed at false. When attachToParent is true the view is added by addView
    // below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.banking_service_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankingServiceStatementBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Views are checked in a fixed order and the first absent one ends the block. For example, if
    // both mobile and name are missing, mobile is checked first, so only mobile's id is reported.
    missingId: {
      id = R.id.accountNo;
      Spinner accountNo = ViewBindings.findChildViewById(rootView, id);
      if (accountNo == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.charges_tv;
      TextView chargesTv = ViewBindings.findChildViewById(rootView, id);
      if (chargesTv == null) {
        break missingId;
      }

      id = R.id.collectionMethod;
      Spinner collectionMethod = ViewBindings.findChildViewById(rootView, id);
      if (collectionMethod == null) {
        break missingId;
      }

      id = R.id.edit_text;
      // The result is assigned to a TextInputLayout, so a view with this id of another type throws
      // ClassCastException instead of the missing-view error.
      TextInputLayout editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.etAddressText;
      EditText etAddressText = ViewBindings.findChildViewById(rootView, id);
      if (etAddressText == null) {
        break missingId;
      }

      id = R.id.from;
      EditText from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.labelBranchName;
      TextView labelBranchName = ViewBindings.findChildViewById(rootView, id);
      if (labelBranchName == null) {
        break missingId;
      }

      id = R.id.labelMailingAddress;
      TextView labelMailingAddress = ViewBindings.findChildViewById(rootView, id);
      if (labelMailingAddress == null) {
        break missingId;
      }

      id = R.id.labelMailingInfo;
      TextView labelMailingInfo = ViewBindings.findChildViewById(rootView, id);
      if (labelMailingInfo == null) {
        break missingId;
      }

      id = R.id.layoutAddress;
      LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.mobile;
      EditText mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.preferredBranch;
      Spinner preferredBranch = ViewBindings.findChildViewById(rootView, id);
      if (preferredBranch == null) {
        break missingId;
      }

      // Cast directly because findChildViewById does not match the root itself; a non-LinearLayout
      // root fails here with ClassCastException.
      LinearLayout rootView_root = (LinearLayout) rootView;

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.serviceType;
      Spinner serviceType = ViewBindings.findChildViewById(rootView, id);
      if (serviceType == null) {
        break missingId;
      }

      id = R.id.to;
      EditText to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // Any exception from the header's bind escapes this method as is; it is not converted into
      // the missing-view message.
      ToolbarHeaderLayoutBinding binding_topBar = ToolbarHeaderLayoutBinding.bind(topbar);

      id = R.id.topbar;
      RelativeLayout topbar_ = ViewBindings.findChildViewById(rootView, id);
      if (topbar_ == null) {
        break missingId;
      }

      // rootView_root appears twice, once for the private root and once for the public rootView.
      return new BankingServiceStatementBinding(rootView_root, accountNo, btnSubmit, chargesTv,
          collectionMethod, editText, etAddressText, from, labelBranchName, labelMailingAddress,
          labelMailingInfo, layoutAddress, mobile, name, preferredBranch, rootView_root,
          scrollView1, serviceType, to, binding_topBar, topbar_);
    }
    // Reported as NullPointerException carrying the resource name, e.g. "com.zenneto.cbbl:id/mobile".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
