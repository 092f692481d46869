/*
 * Gives typed access to the ID-bearing views of the banking_service_cheque_positive_pay layout: an
 * account spinner, several text fields and a submit button. inflate builds the view tree and
 * passes it to bind. bind looks up each ID under the root, wraps the included top_bar header in a
 * ToolbarHeaderLayoutBinding, and throws with the name of the first ID it cannot find. The root
 * LinearLayout backs both getRoot and the public rootView field.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.cbbl.R;

public final class BankingServiceChequePositivePayBinding implements ViewBinding {
  /**
   * This is the same object as the public rootView field, because bind passes the cast root twice.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final Spinner accountNo;

  @NonNull
  public final EditText amount;

  @NonNull
  public final EditText benNameET;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final EditText chequeNo;

  @NonNull
  public final EditText dateOfIssue;

  @NonNull
  public final EditText payeesName;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView1;

  /**
   * This wraps the view with ID top_bar. It is separate from the RelativeLayout field topbar,
   * which has its own ID.
   */
  @NonNull
  public final ToolbarHeaderLayoutBinding topBar;

  @NonNull
  public final RelativeLayout topbar;

  /**
   * The constructor is private, so bind is the only source of instances, and every argument has
   * already been null-checked.
   */
  private BankingServiceChequePositivePayBinding(@NonNull LinearLayout rootView_,
      @NonNull Spinner accountNo, @NonNull EditText amount, @NonNull EditText benNameET,
      @NonNull AppCompatButton btnSubmit, @NonNull EditText chequeNo,
      @NonNull EditText dateOfIssue, @NonNull EditText payeesName, @NonNull LinearLayout rootView,
      @NonNull ScrollView scrollView1, @NonNull ToolbarHeaderLayoutBinding topBar,
      @NonNull RelativeLayout topbar) {
    this.rootView_ = rootView_;
    this.accountNo = accountNo;
    this.amount = amount;
    this.benNameET = benNameET;
    this.btnSubmit = btnSubmit;
    this.chequeNo = chequeNo;
    this.dateOfIssue = dateOfIssue;
    this.payeesName = payeesName;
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
   * Inflates with no parent, so the root is returned detached and without container layout params.
   */
  @NonNull
  public static BankingServiceChequePositivePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the view is added through
   * parent.addView. Attaching happens before bind, so the view stays in parent even if bind then
   * throws.
   */
  @NonNull
  public static BankingServiceChequePositivePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banking_service_cheque_positive_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Six EditText fields share one type and are each looked up by their own ID. If several are
   * absent, only the first in this order is reported; for example, with chequeNo and payeesName
   * both missing, the message names chequeNo.
   */
  @NonNull
  public static BankingServiceChequePositivePayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID goes into the exception below.
    int id;
    missingId: {
      id = R.id.accountNo;
      Spinner accountNo = ViewBindings.findChildViewById(rootView, id);
      if (accountNo == null) {
        break missingId;
      }

      id = R.id.amount;
      EditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.benNameET;
      EditText benNameET = ViewBindings.findChildViewById(rootView, id);
      if (benNameET == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.chequeNo;
      EditText chequeNo = ViewBindings.findChildViewById(rootView, id);
      if (chequeNo == null) {
        break missingId;
      }

      id = R.id.dateOfIssue;
      EditText dateOfIssue = ViewBindings.findChildViewById(rootView, id);
      if (dateOfIssue == null) {
        break missingId;
      }

      id = R.id.payeesName;
      EditText payeesName = ViewBindings.findChildViewById(rootView, id);
      if (payeesName == null) {
        break missingId;
      }

      // The root is cast, not searched for. A non-LinearLayout root throws a ClassCastException
      // here, but only after the seven earlier lookups pass.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // This is the root of the included header layout. It is passed to
      // ToolbarHeaderLayoutBinding.bind so its children get their own typed fields.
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

      // rootLayout fills both the getRoot value and the public rootView field.
      return new BankingServiceChequePositivePayBinding(rootLayout, accountNo, amount,
          benNameET, btnSubmit, chequeNo, dateOfIssue, payeesName, rootLayout, scrollView1,
          binding_topBar, topbar);
    }
    // This is reached only through a break. getResourceName turns id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
