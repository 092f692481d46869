/*
 * Holds references to the views of the activity_account_statement_with_date_range layout through
 * view binding. The inflate overloads inflate the layout unattached, optionally add it to a parent
 * and call bind. bind casts the root to ConstraintLayout and looks up the twelve other required
 * views by id in a fixed order. The first lookup that returns null sends control out of the
 * labelled block to throw a NullPointerException naming that id. Otherwise the root is passed
 * twice: once as the value getRoot returns and once as the public rootView field.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.cbbl.R;

public final class ActivityAccountStatementWithDateRangeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same ConstraintLayout here and in the public rootView
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final Spinner accountNoSpinner;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView btnFromDate;

  @NonNull
  public final TextView btnToDate;

  @NonNull
  public final ProgressBar progressBar2;

  /**
   * Same object as rootView_, since bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView statementDetailsRV;

  @NonNull
  public final TextView textAcc;

  @NonNull
  public final TextView textAvlBalnce;

  @NonNull
  public final TextView textProduct;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topbar;

  /**
   * Private, so only bind creates instances, and every field holds either a view that was found or
   * the root itself.
   */
  private ActivityAccountStatementWithDateRangeBinding(@NonNull ConstraintLayout rootView_,
      @NonNull Spinner accountNoSpinner, @NonNull ImageView back, @NonNull TextView balance,
      @NonNull TextView btnFromDate, @NonNull TextView btnToDate,
      @NonNull ProgressBar progressBar2, @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView statementDetailsRV, @NonNull TextView textAcc,
      @NonNull TextView textAvlBalnce, @NonNull TextView textProduct, @NonNull TextView title,
      @NonNull RelativeLayout topbar) {
    this.rootView_ = rootView_;
    this.accountNoSpinner = accountNoSpinner;
    this.back = back;
    this.balance = balance;
    this.btnFromDate = btnFromDate;
    this.btnToDate = btnToDate;
    this.progressBar2 = progressBar2;
    this.rootView = rootView;
    this.statementDetailsRV = statementDetailsRV;
    this.textAcc = textAcc;
    this.textAvlBalnce = textAvlBalnce;
    this.textProduct = textProduct;
    this.title = title;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityAccountStatementWithDateRangeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to a null parent and false, leaving the returned root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountStatementWithDateRangeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added by hand afterwards, so the returned binding's
    // root is the layout view itself. Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_statement_with_date_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountStatementWithDateRangeBinding bind(@NonNull View rootView) {
    // Holds the latest id looked up, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.account_no_spinner;
      // A null result ends the search at this view; lookups after it are not run.
      Spinner accountNoSpinner = ViewBindings.findChildViewById(rootView, id);
      if (accountNoSpinner == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.btn_from_date;
      TextView btnFromDate = ViewBindings.findChildViewById(rootView, id);
      if (btnFromDate == null) {
        break missingId;
      }

      id = R.id.btn_to_date;
      TextView btnToDate = ViewBindings.findChildViewById(rootView, id);
      if (btnToDate == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      // The root layout itself carries the root_view id
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      // The root cast just above records no id, and it throws ClassCastException, not the
      // missing-view error, when the root is not a ConstraintLayout.
      id = R.id.statement_details_RV;
      RecyclerView statementDetailsRV = ViewBindings.findChildViewById(rootView, id);
      if (statementDetailsRV == null) {
        break missingId;
      }

      id = R.id.text_acc;
      TextView textAcc = ViewBindings.findChildViewById(rootView, id);
      if (textAcc == null) {
        break missingId;
      }

      id = R.id.text_avl_balnce;
      TextView textAvlBalnce = ViewBindings.findChildViewById(rootView, id);
      if (textAvlBalnce == null) {
        break missingId;
      }

      id = R.id.text_product;
      TextView textProduct = ViewBindings.findChildViewById(rootView, id);
      if (textProduct == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topbar;
      RelativeLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // rootView_ fills both the root and the rootView parameters, so getRoot() and the rootView
      // field return the same view.
      return new ActivityAccountStatementWithDateRangeBinding(rootView_, accountNoSpinner, back,
          balance, btnFromDate, btnToDate, progressBar2, rootView_, statementDetailsRV, textAcc,
          textAvlBalnce, textProduct, title, topbar);
    }
    // getResourceName gives a name in the form package:id/entry, for example ending in
    // id/btn_to_date when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
