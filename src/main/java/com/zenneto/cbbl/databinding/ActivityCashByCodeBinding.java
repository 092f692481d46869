/*
 * Holds typed references to the id-bearing views of the activity_cash_by_code layout. These
 * include the account and beneficiary spinners, the amount, beneficiary and remarks inputs, and
 * the bindings of two included layouts for OTP and PIN entry. The constructor only stores views
 * handed in by a concrete subclass. The static inflate and bind methods supply the layout resource
 * and component and leave creation to ViewDataBinding. Overloads without a component fall back to
 * DataBindingUtil's default.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCashByCodeBinding extends ViewDataBinding {
  @NonNull
  public final Spinner accountNoSpinner;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView balanceTV;

  @NonNull
  public final AppCompatButton btGuardianFine;

  @NonNull
  public final EditText extAmount;

  @NonNull
  public final EditText extBeneEmail;

  @NonNull
  public final EditText extBeneMobile;

  @NonNull
  public final EditText extBeneName;

  @NonNull
  public final EditText extBeneNid;

  /**
   * extLayout is a ScrollView while extLayout2 is a LinearLayout. Both are plain views with no
   * bound values here.
   */
  @NonNull
  public final ScrollView extLayout;

  @NonNull
  public final LinearLayout extLayout2;

  @NonNull
  public final EditText extRemarks;

  @NonNull
  public final LinearLayout layoutOtherBeneficiary;

  /**
   * A binding for the included OTP layout, not a view; its widgets are reached through this
   * object. otpLayout is a separate LinearLayout found by id.
   */
  @NonNull
  public final IncludeOtpLayoutBinding otpChannel;

  @NonNull
  public final LinearLayout otpLayout;

  /**
   * Same pattern for PIN entry: pinChannel is the included binding and pinLayout an id-bearing
   * LinearLayout.
   */
  @NonNull
  public final IncludePinLayoutBinding pinChannel;

  @NonNull
  public final LinearLayout pinLayout;

  @NonNull
  public final Spinner spinnerBeneficiary;

  @NonNull
  public final LinearLayout spinnerBeneficiaryLay;

  @NonNull
  public final TextView textAvlBalnce;

  @NonNull
  public final TextView textProduct;

  @NonNull
  public final RelativeLayout topbar;

  @NonNull
  public final TextView txtTitle;

  /**
   * Views arrive by position. A subclass that swapped two spinners, two layouts or two EditTexts
   * would still compile but wire the wrong view. _localFieldCount sizes the table of observed
   * fields.
   */
  protected ActivityCashByCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner accountNoSpinner, ImageView back, TextView balanceTV, AppCompatButton btGuardianFine,
      EditText extAmount, EditText extBeneEmail, EditText extBeneMobile, EditText extBeneName,
      EditText extBeneNid, ScrollView extLayout, LinearLayout extLayout2, EditText extRemarks,
      LinearLayout layoutOtherBeneficiary, IncludeOtpLayoutBinding otpChannel,
      LinearLayout otpLayout, IncludePinLayoutBinding pinChannel, LinearLayout pinLayout,
      Spinner spinnerBeneficiary, LinearLayout spinnerBeneficiaryLay, TextView textAvlBalnce,
      TextView textProduct, RelativeLayout topbar, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountNoSpinner = accountNoSpinner;
    this.back = back;
    this.balanceTV = balanceTV;
    this.btGuardianFine = btGuardianFine;
    this.extAmount = extAmount;
    this.extBeneEmail = extBeneEmail;
    this.extBeneMobile = extBeneMobile;
    this.extBeneName = extBeneName;
    this.extBeneNid = extBeneNid;
    this.extLayout = extLayout;
    this.extLayout2 = extLayout2;
    this.extRemarks = extRemarks;
    this.layoutOtherBeneficiary = layoutOtherBeneficiary;
    this.otpChannel = otpChannel;
    this.otpLayout = otpLayout;
    this.pinChannel = pinChannel;
    this.pinLayout = pinLayout;
    this.spinnerBeneficiary = spinnerBeneficiary;
    this.spinnerBeneficiaryLay = spinnerBeneficiaryLay;
    this.textAvlBalnce = textAvlBalnce;
    this.textProduct = textProduct;
    this.topbar = topbar;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ActivityCashByCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCashByCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
    // layout params for the top view.
    return ViewDataBinding.<ActivityCashByCodeBinding>inflateInternal(inflater, com.zenneto.cbbl.R.layout.activity_cash_by_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCashByCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCashByCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach getRoot() where it belongs.
    return ViewDataBinding.<ActivityCashByCodeBinding>inflateInternal(inflater, com.zenneto.cbbl.R.layout.activity_cash_by_code, null, false, component);
  }

  public static ActivityCashByCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCashByCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root inflated from activity_cash_by_code; the cast assumes
    // ViewDataBinding returns the matching subclass.
    return (ActivityCashByCodeBinding)bind(component, view, com.zenneto.cbbl.R.layout.activity_cash_by_code);
  }
}
