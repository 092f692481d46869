/*
 * Declares typed references to the views of the own-bank card bill payment layout, plus factories
 * that inflate or bind it. Three fields hold bindings of included layouts (OTP, PIN and toolbar
 * header) instead of views, so their inner views are reached through those objects. The
 * constructor stores what the subclass passes and gives the component, root and observed-field
 * count to ViewDataBinding. Inflate overloads end in ViewDataBinding.inflateInternal, bind
 * overloads in ViewDataBinding.bind, both with R.layout.activity_own_bank_card_bill_payment.
 * Overloads lacking a component use DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneto.cbbl.R;

public abstract class ActivityOwnBankCardBillPaymentBinding extends ViewDataBinding {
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

  /**
   * Binding of the included OTP layout; its own fields give access to the views inside it.
   */
  @NonNull
  public final IncludeOtpLayoutBinding otpLayout;

  @NonNull
  public final IncludePinLayoutBinding pinChannel;

  @NonNull
  public final LinearLayout pinLayout;

  @NonNull
  public final ProgressBar progressBar2;

  /**
   * Holds whatever LinearLayout the subclass passes under this name, set apart from getRoot(),
   * which returns the _root handed to the constructor.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout spinnerBeneficiaryLay;

  @NonNull
  public final Spinner spinnerCardBen;

  @NonNull
  public final Spinner spinnerFromAcc;

  @NonNull
  public final TextView textAvlBalnce;

  @NonNull
  public final TextView textUsdBalnce;

  /**
   * Binding of the included toolbar header, a separate field from topbar below, a plain
   * RelativeLayout; the two names differ only in one letter's case.
   */
  @NonNull
  public final ToolbarHeaderLayoutBinding topBar;

  @NonNull
  public final RelativeLayout topbar;

  @NonNull
  public final ScrollView transferLayout;

  @NonNull
  public final TextView txtBalanceOnly;

  /**
   * Parameters follow the same name-sorted order as the fields, so a subclass must pass each view,
   * cast to its declared type, in this order or it lands in the wrong field.
   */
  protected ActivityOwnBankCardBillPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView balanceUSD, AppCompatButton btnSubmit,
      TextView btnTapForAccBalance, EditText etBankName, EditText etBillAmount, EditText etCardNumber,
      RelativeLayout etCardTypeLay, EditText etCardholderName, EditText etNarration,
      ImageView imgCardType, LinearLayout layoutTop, IncludeOtpLayoutBinding otpLayout,
      IncludePinLayoutBinding pinChannel, LinearLayout pinLayout, ProgressBar progressBar2,
      LinearLayout rootView, LinearLayout spinnerBeneficiaryLay, Spinner spinnerCardBen,
      Spinner spinnerFromAcc, TextView textAvlBalnce, TextView textUsdBalnce,
      ToolbarHeaderLayoutBinding topBar, RelativeLayout topbar, ScrollView transferLayout,
      TextView txtBalanceOnly) {
    // _localFieldCount tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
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
    this.otpLayout = otpLayout;
    this.pinChannel = pinChannel;
    this.pinLayout = pinLayout;
    this.progressBar2 = progressBar2;
    this.rootView = rootView;
    this.spinnerBeneficiaryLay = spinnerBeneficiaryLay;
    this.spinnerCardBen = spinnerCardBen;
    this.spinnerFromAcc = spinnerFromAcc;
    this.textAvlBalnce = textAvlBalnce;
    this.textUsdBalnce = textUsdBalnce;
    this.topBar = topBar;
    this.topbar = topbar;
    this.transferLayout = transferLayout;
    this.txtBalanceOnly = txtBalanceOnly;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityOwnBankCardBillPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is kept by the binding for resolving binding adapters; inflateInternal returns
   * the binding typed by the explicit type argument.
   */
  @NonNull
  @Deprecated
  public static ActivityOwnBankCardBillPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOwnBankCardBillPaymentBinding>inflateInternal(inflater, R.layout.activity_own_bank_card_bill_payment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout parameters apply.
   */
  @NonNull
  public static ActivityOwnBankCardBillPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to the four-argument form with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityOwnBankCardBillPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOwnBankCardBillPaymentBinding>inflateInternal(inflater, R.layout.activity_own_bank_card_bill_payment, null, false, component);
  }

  /**
   * Expects a view inflated from activity_own_bank_card_bill_payment, because the layout id passed
   * down selects the binding built.
   */
  public static ActivityOwnBankCardBillPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOwnBankCardBillPaymentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library building this binding class for the given layout id.
    return (ActivityOwnBankCardBillPaymentBinding)bind(component, view, R.layout.activity_own_bank_card_bill_payment);
  }
}
