/*
 * Wraps the acc_statement_details layout in typed fields. inflate builds the view tree and passes
 * its root to bind, which looks up six required children by id and keeps them, with the root, in
 * final fields of a new instance. The root must be a ConstraintLayout and every id must be found
 * under it, or bind throws instead of returning.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.cbbl.R;

/**
 * Every field is final and set once by the private constructor, so an instance keeps pointing at
 * the same views for its whole life.
 */
public final class AccStatementDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView creditDebit;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView inOut;

  @NonNull
  public final ConstraintLayout layoutLL;

  @NonNull
  public final TextView transBalance;

  @NonNull
  public final TextView transDate;

  private AccStatementDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView creditDebit, @NonNull TextView description, @NonNull ImageView inOut,
      @NonNull ConstraintLayout layoutLL, @NonNull TextView transBalance,
      @NonNull TextView transDate) {
    this.rootView = rootView;
    this.creditDebit = creditDebit;
    this.description = description;
    this.inOut = inOut;
    this.layoutLL = layoutLL;
    this.transBalance = transBalance;
    this.transDate = transDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccStatementDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is attached to nothing;
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccStatementDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false because an attached inflate would return the parent rather
    // than the new root, and bind needs the root. Passing the parent still lets layout params be
    // built from it. With attachToParent true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.acc_statement_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccStatementDetailsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error below.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the first view
    // not found. Lookups run in a fixed order and stop at the first failure.
    missingId: {
      id = R.id.creditDebit;
      TextView creditDebit = ViewBindings.findChildViewById(rootView, id);
      if (creditDebit == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.inOut;
      ImageView inOut = ViewBindings.findChildViewById(rootView, id);
      if (inOut == null) {
        break missingId;
      }

      id = R.id.layoutLL;
      ConstraintLayout layoutLL = ViewBindings.findChildViewById(rootView, id);
      if (layoutLL == null) {
        break missingId;
      }

      id = R.id.trans_balance;
      TextView transBalance = ViewBindings.findChildViewById(rootView, id);
      if (transBalance == null) {
        break missingId;
      }

      id = R.id.trans_date;
      TextView transDate = ViewBindings.findChildViewById(rootView, id);
      if (transDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // six children were found.
      return new AccStatementDetailsBinding((ConstraintLayout) rootView, creditDebit, description,
          inOut, layoutLL, transBalance, transDate);
    }
    // getResourceName gives the package:type/entry form, so a missing trans_date produces a
    // message ending in ":id/trans_date", the layout id rather than the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
