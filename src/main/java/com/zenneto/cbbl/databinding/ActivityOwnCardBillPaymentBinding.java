/*
 * Gives an activity typed access to every required view of the own-card bill payment layout so it
 * need not look views up itself. Callers either inflate the layout with one of the two inflate
 * methods, both of which end in bind, or call bind on a root they already hold. bind looks up each
 * child by resource id in a fixed order. For the two included layouts (pinChannel and topBar) it
 * wraps the found view in that layout's own binding. A failed lookup aborts with an exception
 * naming the missing id, so a binding that gets built has every field set.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

/**
 * Immutable after construction: all fields are final and set once from bind's results, so the
 * binding stays valid only as long as this exact view tree is in use.
 */
public final class ActivityOwnCardBillPaymentBinding implements ViewBinding {
  /**
   * Returned by getRoot; when built through bind it is the same object as the public rootView
   * field, because bind passes the cast root for both.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView balanceUSD;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final TextView btnTapForAccBalance;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etBillAmount;

  @NonNull
  public final EditText etCardNumber;

  @NonNull
  public final RelativeLayout etCardTypeLay;

  @NonNull
  public final EditText etCardholderName;

  @NonNull
  public final EditText etNarration;

  @NonNull
  public final ImageView imgCardType;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final RelativeLayout mainLayoutBkashRocket;

  /**
   * This is a nested binding for an included layout, not a View; the included layout's views are
   * reached through its own fields.
   */
  @NonNull
  public final IncludePinLayoutBinding pinChannel;

  @NonNull
  public final LinearLayout pinLayout;

  @NonNull
  public final ProgressBar progressBar2;

  /**
   * Holds the layout's root, the same instance getRoot returns, exposed as a field because the
   * root carries this id name in the layout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout spinnerBankNameLay;

  @NonNull
  public final Spinner spinnerCardBen;

  @NonNull
  public final Spinner spinnerFromAcc;

  @NonNull
  public final TextView textAvlBalnce;

  @NonNull
  public final TextView textUsdBalnce;

  /**
   * Not to be confused with topbar below: topBar is the binding of the included header found under
   * id top_bar, while topbar is a plain RelativeLayout with id topbar.
   */
  @NonNull
  public final ToolbarHeaderLayoutBinding topBar;

  @NonNull
  public final RelativeLayout topbar;

  @NonNull
  public final ScrollView transferLayout;

  @NonNull
  public final TextView txtBalanceOnly;

  @NonNull
  public final TextView txtWalletName;

  /**
   * Private, so instances come only from bind, which checks every argument for null before calling
   * this.
   */
  private ActivityOwnCardBillPaymentBinding(@NonNull LinearLayout rootView_,
      @NonNull TextView balanceUSD, @NonNull AppCompatButton btnSubmit,
      @NonNull TextView btnTapForAccBalance, @NonNull EditText etBankName,
      @NonNull EditText etBillAmount, @NonNull EditText etCardNumber,
      @NonNull RelativeLayout etCardTypeLay, @NonNull EditText etCardholderName,
      @NonNull EditText etNarration, @NonNull ImageView imgCardType, @NonNull LinearLayout layoutTop,
      @NonNull RelativeLayout mainLayoutBkashRocket, @NonNull IncludePinLayoutBinding pinChannel,
      @NonNull LinearLayout pinLayout, @NonNull ProgressBar progressBar2,
      @NonNull LinearLayout rootView,
      @NonNull LinearLayout spinnerBankNameLay, @NonNull Spinner spinnerCardBen,
      @NonNull Spinner spinnerFromAcc, @NonNull TextView textAvlBalnce,
      @NonNull TextView textUsdBalnce, @NonNull ToolbarHeaderLayoutBinding topBar,
      @NonNull RelativeLayout topbar, @NonNull ScrollView transferLayout,
      @NonNull TextView txtBalanceOnly, @NonNull TextView txtWalletName) {
    this.rootView_ = rootView_;
    this.balanceUSD = balanceUSD;
    this.btnSubmit = btnSubmit;
    this.btnTapForAccBalance = btnTapForAccBalance;
    this.etBankName = etBankName;
    this.etBillAmount = etBillAmount;
    this.etCardNumber = etCardNumber;
    this.etCardTypeLay = etCardTypeLay;
    this.etCardholderName = etCardholderName;
    this.etNarration = etNarration;
    this.imgCardType = imgCardType;
    this.layoutTop = layoutTop;
    this.mainLayoutBkashRocket = mainLayoutBkashRocket;
    this.pinChannel = pinChannel;
    this.pinLayout = pinLayout;
    this.progressBar2 = progressBar2;
    this.rootView = rootView;
    this.spinnerBankNameLay = spinnerBankNameLay;
    this.spinnerCardBen = spinnerCardBen;
    this.spinnerFromAcc = spinnerFromAcc;
    this.textAvlBalnce = textAvlBalnce;
    this.textUsdBalnce = textUsdBalnce;
    this.topBar = topBar;
    this.topbar = topbar;
    this.transferLayout = transferLayout;
    this.txtBalanceOnly = txtBalanceOnly;
    this.txtWalletName = txtWalletName;
  }

  /**
   * Returns the outer LinearLayout, the view an activity passes to setContentView after inflating.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityOwnCardBillPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOwnCardBillPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below; the parent only
    // supplies layout params here, and attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_own_card_bill_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the lookups see the same tree whichever way the root was
    // attached.
    return bind(root);
  }

  @NonNull
  public static ActivityOwnCardBillPaymentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break the error message names
    // exactly the view that was not found.
    int id;
    // Any break leaves this labeled block, skipping the constructor call and falling through to
    // the exception code after it.
    missingId: {
      id = R.id.balanceUSD;
      // findChildViewById searches the root's descendants and yields null when no view carries the
      // id; the cast to TextView is inferred from the variable type.
      TextView balanceUSD = ViewBindings.findChildViewById(rootView, id);
      if (balanceUSD == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_tap_for_acc_balance;
      TextView btnTapForAccBalance = ViewBindings.findChildViewById(rootView, id);
      if (btnTapForAccBalance == null) {
        break missingId;
      }

      id = R.id.et_bank_name;
      EditText etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.et_bill_amount;
      EditText etBillAmount = ViewBindings.findChildViewById(rootView, id);
      if (etBillAmount == null) {
        break missingId;
      }

      id = R.id.et_card_number;
      EditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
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

      id = R.id.et_narration;
      EditText etNarration = ViewBindings.findChildViewById(rootView, id);
      if (etNarration == null) {
        break missingId;
      }

      id = R.id.img_card_type;
      ImageView imgCardType = ViewBindings.findChildViewById(rootView, id);
      if (imgCardType == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.main_layout_bkash_rocket;
      RelativeLayout mainLayoutBkashRocket = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutBkashRocket == null) {
        break missingId;
      }

      id = R.id.pin_channel;
      // Looked up as a plain View because the include's root type belongs to the nested layout;
      // IncludePinLayoutBinding.bind then resolves the views inside it.
      View pinChannel = ViewBindings.findChildViewById(rootView, id);
      if (pinChannel == null) {
        break missingId;
      }
      IncludePinLayoutBinding binding_pinChannel = IncludePinLayoutBinding.bind(pinChannel);

      id = R.id.pinLayout;
      LinearLayout pinLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinLayout == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      // The root is cast rather than looked up by id; a root that is not a LinearLayout throws
      // ClassCastException here, before the remaining lookups run.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.spinner_bank_name_lay;
      LinearLayout spinnerBankNameLay = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBankNameLay == null) {
        break missingId;
      }

      id = R.id.spinner_card_ben;
      Spinner spinnerCardBen = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCardBen == null) {
        break missingId;
      }

      id = R.id.spinner_from_acc;
      Spinner spinnerFromAcc = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFromAcc == null) {
        break missingId;
      }

      id = R.id.text_avl_balnce;
      TextView textAvlBalnce = ViewBindings.findChildViewById(rootView, id);
      if (textAvlBalnce == null) {
        break missingId;
      }

      id = R.id.text_usd_balnce;
      TextView textUsdBalnce = ViewBindings.findChildViewById(rootView, id);
      if (textUsdBalnce == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // Same pattern as pin_channel: the included header is found as a View and wrapped by
      // ToolbarHeaderLayoutBinding.bind on the next step.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      ToolbarHeaderLayoutBinding binding_topBar = ToolbarHeaderLayoutBinding.bind(topBar);

      // A separate id from top_bar above; both must exist in the layout for bind to succeed.
      id = R.id.topbar;
      RelativeLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.transfer_layout;
      ScrollView transferLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferLayout == null) {
        break missingId;
      }

      id = R.id.txt_balance_only;
      TextView txtBalanceOnly = ViewBindings.findChildViewById(rootView, id);
      if (txtBalanceOnly == null) {
        break missingId;
      }

      id = R.id.txt_wallet_name;
      TextView txtWalletName = ViewBindings.findChildViewById(rootView, id);
      if (txtWalletName == null) {
        break missingId;
      }

      // rootView is cast a second time for rootView_, so rootView_ and rootView1 end up as the
      // same object.
      return new ActivityOwnCardBillPaymentBinding((LinearLayout) rootView, balanceUSD, btnSubmit,
          btnTapForAccBalance, etBankName, etBillAmount, etCardNumber, etCardTypeLay,
          etCardholderName, etNarration, imgCardType, layoutTop, mainLayoutBkashRocket,
          binding_pinChannel, pinLayout, progressBar2, rootView1, spinnerBankNameLay, spinnerCardBen,
          spinnerFromAcc, textAvlBalnce, textUsdBalnce, binding_topBar, topbar, transferLayout,
          txtBalanceOnly, txtWalletName);
    }
    // getResourceName turns the numeric id into its package:type/name form; for example, if
    // et_bill_amount were absent the message would end in that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
