/*
 * Holds typed references to the views of the card_transaction_history layout, so callers can fill
 * in one transaction row without repeating view lookups. Each inflate overload inflates the layout
 * detached, adds it to the parent only on request, and then passes the root to bind. bind resolves
 * each of the eight children by id and builds the holder only when all of them are present. The
 * root passed to bind must be a RelativeLayout, because bind casts it. All fields are final and
 * set once, so an instance stays tied to a single inflated view tree.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.cbbl.R;

public final class CardTransactionHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bdtbalance;

  @NonNull
  public final TextView billingAmount;

  @NonNull
  public final TextView billingCurrency;

  @NonNull
  public final TextView cardNum;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView merchanttxt;

  @NonNull
  public final TextView postingDate;

  @NonNull
  public final RelativeLayout statusbar;

  /**
   * The constructor is private, so instances come only out of bind, which constructs one only
   * after every lookup has returned a view.
   */
  private CardTransactionHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bdtbalance, @NonNull TextView billingAmount,
      @NonNull TextView billingCurrency, @NonNull TextView cardNum, @NonNull TextView description,
      @NonNull TextView merchanttxt, @NonNull TextView postingDate,
      @NonNull RelativeLayout statusbar) {
    this.rootView = rootView;
    this.bdtbalance = bdtbalance;
    this.billingAmount = billingAmount;
    this.billingCurrency = billingCurrency;
    this.cardNum = cardNum;
    this.description = description;
    this.merchanttxt = merchanttxt;
    this.postingDate = postingDate;
    this.statusbar = statusbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root receives no layout params from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false. The parent is still passed so the inflater can
    // build layout params for the root, and the separate addView call below does the attaching.
    // The returned value is therefore always the layout's own root, never the parent.
    View root = inflater.inflate(R.layout.card_transaction_history, parent, false);
    if (attachToParent) {
      // This line runs only when attaching was requested, so parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTransactionHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // The lookups run in the fixed order shown, so the first absent id wins. For example, if both
    // bdtbalance and statusbar are missing, the error names only bdtbalance. findChildViewById
    // searches only beneath rootView, so a root that carries one of these ids does not satisfy the
    // lookup itself.
    missingId: {
      id = R.id.bdtbalance;
      LinearLayout bdtbalance = ViewBindings.findChildViewById(rootView, id);
      if (bdtbalance == null) {
        break missingId;
      }

      id = R.id.billingAmount;
      TextView billingAmount = ViewBindings.findChildViewById(rootView, id);
      if (billingAmount == null) {
        break missingId;
      }

      id = R.id.billingCurrency;
      TextView billingCurrency = ViewBindings.findChildViewById(rootView, id);
      if (billingCurrency == null) {
        break missingId;
      }

      id = R.id.cardNum;
      TextView cardNum = ViewBindings.findChildViewById(rootView, id);
      if (cardNum == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.merchanttxt;
      TextView merchanttxt = ViewBindings.findChildViewById(rootView, id);
      if (merchanttxt == null) {
        break missingId;
      }

      id = R.id.postingDate;
      TextView postingDate = ViewBindings.findChildViewById(rootView, id);
      if (postingDate == null) {
        break missingId;
      }

      id = R.id.statusbar;
      RelativeLayout statusbar = ViewBindings.findChildViewById(rootView, id);
      if (statusbar == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups succeed. The cast throws
      // ClassCastException if the view handed to bind is not a RelativeLayout.
      return new CardTransactionHistoryBinding((RelativeLayout) rootView, bdtbalance, billingAmount,
          billingCurrency, cardNum, description, merchanttxt, postingDate, statusbar);
    }
    // Converts the numeric id into its full resource name (package:type/entry), so the exception
    // message is readable. getResourceName throws Resources.NotFoundException for an id it cannot
    // resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
