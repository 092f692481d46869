/*
 * Wraps the inflated activity_merchant_details layout in an object that holds typed references to
 * its root ConstraintLayout and eighteen required child views, so callers reach widgets through
 * fields instead of repeated findViewById calls. Both inflate overloads lead into bind. bind
 * resolves every child by resource id and casts the root before the private constructor runs, so
 * an instance always has all fields set. A layout whose ids or view types drift from these fields
 * fails inside bind, not at a later widget access.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.cbbl.R;

public final class ActivityMerchantDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the very view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout accSrcRL;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView currencyTV;

  /**
   * Set from the view whose id is from_date_btn. Like every public field it is final, so it points
   * at that one widget for the binding's whole life.
   */
  @NonNull
  public final AppCompatButton fromDateBtn;

  @NonNull
  public final TextView header;

  @NonNull
  public final LinearLayout infoLL;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final TextView showmore;

  @NonNull
  public final RecyclerView statementDetailsRV;

  @NonNull
  public final Spinner terminalNameSpinner;

  @NonNull
  public final TextView text1;

  @NonNull
  public final AppCompatButton toDateBtn;

  @NonNull
  public final RelativeLayout topbar;

  @NonNull
  public final ConstraintLayout upperPortion;

  @NonNull
  public final View viewForDivider;

  /**
   * Private so that bind is the only way to get an instance. bind has already checked every
   * argument for null, and the constructor just stores them.
   */
  private ActivityMerchantDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout accSrcRL, @NonNull TextView address, @NonNull ImageView back,
      @NonNull TextView balance, @NonNull TextView currencyTV, @NonNull AppCompatButton fromDateBtn,
      @NonNull TextView header, @NonNull LinearLayout infoLL, @NonNull ProgressBar progressBar,
      @NonNull ImageView refresh, @NonNull TextView showmore,
      @NonNull RecyclerView statementDetailsRV, @NonNull Spinner terminalNameSpinner,
      @NonNull TextView text1, @NonNull AppCompatButton toDateBtn, @NonNull RelativeLayout topbar,
      @NonNull ConstraintLayout upperPortion, @NonNull View viewForDivider) {
    this.rootView = rootView;
    this.accSrcRL = accSrcRL;
    this.address = address;
    this.back = back;
    this.balance = balance;
    this.currencyTV = currencyTV;
    this.fromDateBtn = fromDateBtn;
    this.header = header;
    this.infoLL = infoLL;
    this.progressBar = progressBar;
    this.refresh = refresh;
    this.showmore = showmore;
    this.statementDetailsRV = statementDetailsRV;
    this.terminalNameSpinner = terminalNameSpinner;
    this.text1 = text1;
    this.toDateBtn = toDateBtn;
    this.topbar = topbar;
    this.upperPortion = upperPortion;
    this.viewForDivider = viewForDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the root element's XML layout
   * params are dropped and the view stays detached.
   */
  @NonNull
  public static ActivityMerchantDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because the inflater would then return
    // the parent instead of the layout root, and bind would search the wrong view. The parent is
    // still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.activity_merchant_details, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a view is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMerchantDetailsBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    // A failed lookup breaks out with id still holding the failing resource id. The success path
    // returns inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.accSrcRL;
      LinearLayout accSrcRL = ViewBindings.findChildViewById(rootView, id);
      if (accSrcRL == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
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

      id = R.id.currencyTV;
      TextView currencyTV = ViewBindings.findChildViewById(rootView, id);
      if (currencyTV == null) {
        break missingId;
      }

      id = R.id.from_date_btn;
      AppCompatButton fromDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (fromDateBtn == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.infoLL;
      LinearLayout infoLL = ViewBindings.findChildViewById(rootView, id);
      if (infoLL == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.showmore;
      TextView showmore = ViewBindings.findChildViewById(rootView, id);
      if (showmore == null) {
        break missingId;
      }

      id = R.id.statement_details_RV;
      RecyclerView statementDetailsRV = ViewBindings.findChildViewById(rootView, id);
      if (statementDetailsRV == null) {
        break missingId;
      }

      id = R.id.terminal_name_spinner;
      Spinner terminalNameSpinner = ViewBindings.findChildViewById(rootView, id);
      if (terminalNameSpinner == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.to_date_btn;
      AppCompatButton toDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (toDateBtn == null) {
        break missingId;
      }

      id = R.id.topbar;
      RelativeLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.upperPortion;
      ConstraintLayout upperPortion = ViewBindings.findChildViewById(rootView, id);
      if (upperPortion == null) {
        break missingId;
      }

      id = R.id.viewForDivider;
      View viewForDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewForDivider == null) {
        break missingId;
      }

      // Reached only once all eighteen lookups succeed. The root cast comes last, so a root that
      // is not a ConstraintLayout throws ClassCastException here only when no child is missing.
      return new ActivityMerchantDetailsBinding((ConstraintLayout) rootView, accSrcRL, address,
          back, balance, currencyTV, fromDateBtn, header, infoLL, progressBar, refresh, showmore,
          statementDetailsRV, terminalNameSpinner, text1, toDateBtn, topbar, upperPortion,
          viewForDivider);
    }
    // Turns the leftover numeric id into its resource name for the message. For example, if
    // accSrcRL through fromDateBtn are found but header is not, the seventh lookup breaks out and
    // id is R.id.header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
