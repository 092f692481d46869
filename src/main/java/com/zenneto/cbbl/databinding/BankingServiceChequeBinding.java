/*
 * Gives typed access to the ID-bearing views of the banking_service_cheque layout: spinners, text
 * fields, labels, the charges text and the submit button. inflate builds the view tree and hands
 * it to bind. bind finds each ID under the root, wraps the included top_bar header in its own
 * binding, and throws with the resource name of the first missing ID. The root LinearLayout fills
 * both the private value behind getRoot and the public rootView field.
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

public final class BankingServiceChequeBinding implements ViewBinding {
  /**
   * This is the same object as the public rootView field, because bind passes the cast root for
   * both.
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

  @NonNull
  public final TextView labelBranchName;

  @NonNull
  public final TextView labelMailingAddress;

  @NonNull
  public final TextView labelMailingInfo;

  @NonNull
  public final EditText mobile;

  @NonNull
  public final EditText name;

  @NonNull
  public final Spinner noOfLeaves;

  @NonNull
  public final Spinner preferredBranch;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView1;

  /**
   * This wraps the included view with ID top_bar. It is separate from the RelativeLayout field
   * topbar, which is found through its own ID topbar.
   */
  @NonNull
  public final ToolbarHeaderLayoutBinding topBar;

  @NonNull
  public final RelativeLayout topbar;

  /**
   * The constructor is private, so instances exist only after bind has found every view.
   */
  private BankingServiceChequeBinding(@NonNull LinearLayout rootView_,
      @NonNull Spinner accountNo, @NonNull AppCompatButton btnSubmit, @NonNull TextView chargesTv,
      @NonNull Spinner collectionMethod, @NonNull TextView labelBranchName,
      @NonNull TextView labelMailingAddress, @NonNull TextView labelMailingInfo,
      @NonNull EditText mobile, @NonNull EditText name, @NonNull Spinner noOfLeaves,
      @NonNull Spinner preferredBranch, @NonNull LinearLayout rootView,
      @NonNull ScrollView scrollView1, @NonNull ToolbarHeaderLayoutBinding topBar,
      @NonNull RelativeLayout topbar) {
    this.rootView_ = rootView_;
    this.accountNo = accountNo;
    this.btnSubmit = btnSubmit;
    this.chargesTv = chargesTv;
    this.collectionMethod = collectionMethod;
    this.labelBranchName = labelBranchName;
    this.labelMailingAddress = labelMailingAddress;
    this.labelMailingInfo = labelMailingInfo;
    this.mobile = mobile;
    this.name = name;
    this.noOfLeaves = noOfLeaves;
    this.preferredBranch = preferredBranch;
    this.rootView = rootView;
    this.scrollView1 = scrollView1;
    this.topBar = topBar;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent, so the root stays detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static BankingServiceChequeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the view is added through parent.addView.
   * The inflater is always told false, and attaching happens before bind, so a view whose binding
   * fails is still left in parent.
   */
  @NonNull
  public static BankingServiceChequeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banking_service_cheque, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * IDs are checked in the order shown, and only the first absent one is reported. For instance,
   * with both mobile and name missing, mobile is looked up first and leaves the block at once, so
   * name is never checked and never named in the message.
   */
  @NonNull
  public static BankingServiceChequeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID goes into the exception below.
    int id;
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

      // The field name chargesTv differs from the layout ID charges_tv. This lookup uses the ID,
      // so the layout must keep that exact ID.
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

      id = R.id.noOfLeaves;
      Spinner noOfLeaves = ViewBindings.findChildViewById(rootView, id);
      if (noOfLeaves == null) {
        break missingId;
      }

      id = R.id.preferredBranch;
      Spinner preferredBranch = ViewBindings.findChildViewById(rootView, id);
      if (preferredBranch == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a LinearLayout throws a
      // ClassCastException here, after the eleven lookups before it have succeeded.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // This is the root of an included layout, kept as a plain View. It is handed to
      // ToolbarHeaderLayoutBinding.bind to resolve the header's own children.
      View top_bar = ViewBindings.findChildViewById(rootView, id);
      if (top_bar == null) {
        break missingId;
      }
      ToolbarHeaderLayoutBinding binding_topBar = ToolbarHeaderLayoutBinding.bind(top_bar);

      id = R.id.topbar;
      RelativeLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // rootLayout is passed twice, becoming both the getRoot value and the public rootView field.
      return new BankingServiceChequeBinding(rootLayout, accountNo, btnSubmit,
          chargesTv, collectionMethod, labelBranchName, labelMailingAddress, labelMailingInfo,
          mobile, name, noOfLeaves, preferredBranch, rootLayout, scrollView1, binding_topBar, topbar);
    }
    // This is reached only through a break, so id holds the missing view's ID. getResourceName
    // gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
