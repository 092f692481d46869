/*
 * Provides the view binding for the add-credit-card-beneficiary screen. inflate creates the layout
 * without attaching it and hands the root to bind. bind resolves each required child by ID in a
 * fixed order, wraps the toolbar include in ToolbarHeaderLayoutBinding and builds the immutable
 * holder. The first missing ID ends the lookup, and a NullPointerException is thrown that names
 * that resource. The root LinearLayout is stored twice, as rootView_ for getRoot() and as the
 * public rootView field.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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

public final class ActivityCreditCardBeneficiaryAddBinding implements ViewBinding {
  /**
   * Holds the same object as rootView, because bind passes rootLayout for both parameters.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final EditText cardNumber;

  @NonNull
  public final EditText etBenName;

  @NonNull
  public final EditText etCardType;

  @NonNull
  public final RelativeLayout etCardTypeLay;

  @NonNull
  public final EditText etCardholderName;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final Spinner spinnerBankName;

  @NonNull
  public final LinearLayout spinnerBankNameLay;

  /**
   * Wraps the included toolbar found under R.id.top_bar.
   */
  @NonNull
  public final ToolbarHeaderLayoutBinding topBar;

  /**
   * A separate RelativeLayout found under R.id.topbar. Its ID differs from topBar's by an
   * underscore, so the two must not be swapped.
   */
  @NonNull
  public final RelativeLayout topbar;

  private ActivityCreditCardBeneficiaryAddBinding(@NonNull LinearLayout rootView_,
      @NonNull AppCompatButton btnSubmit, @NonNull ImageView cardImage,
      @NonNull EditText cardNumber, @NonNull EditText etBenName, @NonNull EditText etCardType,
      @NonNull RelativeLayout etCardTypeLay, @NonNull EditText etCardholderName,
      @NonNull LinearLayout rootView, @NonNull ScrollView scrollView1,
      @NonNull Spinner spinnerBankName, @NonNull LinearLayout spinnerBankNameLay,
      @NonNull ToolbarHeaderLayoutBinding topBar, @NonNull RelativeLayout topbar) {
    this.rootView_ = rootView_;
    this.btnSubmit = btnSubmit;
    this.cardImage = cardImage;
    this.cardNumber = cardNumber;
    this.etBenName = etBenName;
    this.etCardType = etCardType;
    this.etCardTypeLay = etCardTypeLay;
    this.etCardholderName = etCardholderName;
    this.rootView = rootView;
    this.scrollView1 = scrollView1;
    this.spinnerBankName = spinnerBankName;
    this.spinnerBankNameLay = spinnerBankNameLay;
    this.topBar = topBar;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityCreditCardBeneficiaryAddBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes have no parent to resolve against, so
    // they are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditCardBeneficiaryAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the root is added manually so bind always sees the
    // detached root. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_credit_card_beneficiary_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditCardBeneficiaryAddBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the failure path can name whichever ID was being looked
    // up last.
    int id;
    // The checks run in a fixed order, so when several views are missing only the first in this
    // sequence is reported. For example, if card_number and topbar are both absent, the error
    // names card_number.
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.card_image;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.card_number;
      EditText cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.et_ben_name;
      EditText etBenName = ViewBindings.findChildViewById(rootView, id);
      if (etBenName == null) {
        break missingId;
      }

      id = R.id.et_card_type;
      EditText etCardType = ViewBindings.findChildViewById(rootView, id);
      if (etCardType == null) {
        break missingId;
      }

      id = R.id.et_card_type_lay;
      RelativeLayout etCardTypeLay = ViewBindings.findChildViewById(rootView, id);
      if (etCardTypeLay == null) {
        break missingId;
      }

      id = R.id.et_cardholder_name;
      EditText etCardholderName = ViewBindings.findChildViewById(rootView, id);
      if (etCardholderName == null) {
        break missingId;
      }

      // The root is cast directly rather than looked up, so a non-LinearLayout root throws
      // ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.spinner_bank_name;
      Spinner spinnerBankName = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBankName == null) {
        break missingId;
      }

      id = R.id.spinner_bank_name_lay;
      LinearLayout spinnerBankNameLay = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBankNameLay == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // The include is found as a plain View and then bound, so a missing top_bar is reported
      // under its own ID before any nested lookup runs.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      ToolbarHeaderLayoutBinding binding_topBar = ToolbarHeaderLayoutBinding.bind(topBar);

      id = R.id.topbar;
      RelativeLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The order of the arguments follows the constructor's parameters. rootLayout appears twice,
      // filling both rootView_ and rootView.
      return new ActivityCreditCardBeneficiaryAddBinding(rootLayout, btnSubmit,
          cardImage, cardNumber, etBenName, etCardType, etCardTypeLay, etCardholderName, rootLayout,
          scrollView1, spinnerBankName, spinnerBankNameLay, binding_topBar, topbar);
    }
    // getResourceName gives a package-qualified name, so a missing spinner_bank_name produces a
    // message ending in ":id/spinner_bank_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
