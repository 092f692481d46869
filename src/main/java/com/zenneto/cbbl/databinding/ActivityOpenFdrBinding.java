/*
 * Declares typed view references for the open-FDR layout and the static factories that produce a
 * binding for it. The constructor only stores the views its subclass passes and forwards the
 * component, root and observed-field count to ViewDataBinding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_open_fdr, and each bind overload in
 * ViewDataBinding.bind with the same id. The layout id therefore must match the XML these fields
 * describe. Overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneto.cbbl.R;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityOpenFdrBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout TilAmount;

  @NonNull
  public final Spinner accountNoSpinner;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView balanceTV;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final LinearLayout dpsDetailsNoteLay;

  @NonNull
  public final EditText extAccountHolder;

  @NonNull
  public final EditText extAmount;

  @NonNull
  public final EditText extReferenceNo;

  @NonNull
  public final EditText extRemarks;

  @NonNull
  public final TextInputLayout layReferenceEmployee;

  @NonNull
  public final LinearLayout laySpinner;

  /**
   * Holds the included pin layout's own binding, whose fields reach the views inside that include,
   * rather than a raw view.
   */
  @NonNull
  public final IncludePinLayoutBinding pinChannel;

  @NonNull
  public final LinearLayout pinLayout;

  @NonNull
  public final Spinner spinnerDpsBranch;

  @NonNull
  public final Spinner spinnerFdrTypes;

  @NonNull
  public final Spinner spinnerTenor;

  @NonNull
  public final CheckBox terms;

  @NonNull
  public final TextView termsAndConditionText;

  @NonNull
  public final TextView textAvlBalnce;

  @NonNull
  public final TextView textProduct;

  @NonNull
  public final RelativeLayout topbar;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final EditText txtInterestEarned;

  @NonNull
  public final EditText txtInterestRate;

  @NonNull
  public final EditText txtMaturityAmount;

  @NonNull
  public final EditText txtNominee;

  @NonNull
  public final EditText txtPrincipalAmount;

  @NonNull
  public final EditText txtReferenceEmployee;

  /**
   * Parameters are sorted by field name, capitals first, so TilAmount precedes accountNoSpinner; a
   * subclass must cast each view to the declared type in exactly this order, or a view lands in
   * the wrong field or the cast throws ClassCastException.
   */
  protected ActivityOpenFdrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout TilAmount, Spinner accountNoSpinner, ImageView back, TextView balanceTV,
      AppCompatButton btnSubmit, LinearLayout dpsDetailsNoteLay, EditText extAccountHolder,
      EditText extAmount, EditText extReferenceNo, EditText extRemarks,
      TextInputLayout layReferenceEmployee, LinearLayout laySpinner,
      IncludePinLayoutBinding pinChannel, LinearLayout pinLayout, Spinner spinnerDpsBranch,
      Spinner spinnerFdrTypes, Spinner spinnerTenor, CheckBox terms, TextView termsAndConditionText,
      TextView textAvlBalnce, TextView textProduct, RelativeLayout topbar, TextView txtHeader,
      EditText txtInterestEarned, EditText txtInterestRate, EditText txtMaturityAmount,
      EditText txtNominee, EditText txtPrincipalAmount, EditText txtReferenceEmployee) {
    // _localFieldCount tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.TilAmount = TilAmount;
    this.accountNoSpinner = accountNoSpinner;
    this.back = back;
    this.balanceTV = balanceTV;
    this.btnSubmit = btnSubmit;
    this.dpsDetailsNoteLay = dpsDetailsNoteLay;
    this.extAccountHolder = extAccountHolder;
    this.extAmount = extAmount;
    this.extReferenceNo = extReferenceNo;
    this.extRemarks = extRemarks;
    this.layReferenceEmployee = layReferenceEmployee;
    this.laySpinner = laySpinner;
    this.pinChannel = pinChannel;
    this.pinLayout = pinLayout;
    this.spinnerDpsBranch = spinnerDpsBranch;
    this.spinnerFdrTypes = spinnerFdrTypes;
    this.spinnerTenor = spinnerTenor;
    this.terms = terms;
    this.termsAndConditionText = termsAndConditionText;
    this.textAvlBalnce = textAvlBalnce;
    this.textProduct = textProduct;
    this.topbar = topbar;
    this.txtHeader = txtHeader;
    this.txtInterestEarned = txtInterestEarned;
    this.txtInterestRate = txtInterestRate;
    this.txtMaturityAmount = txtMaturityAmount;
    this.txtNominee = txtNominee;
    this.txtPrincipalAmount = txtPrincipalAmount;
    this.txtReferenceEmployee = txtReferenceEmployee;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters for the top view.
   */
  @NonNull
  public static ActivityOpenFdrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is kept by the binding for resolving binding adapters. inflateInternal inflates
   * the layout and returns the binding typed by the explicit type argument.
   */
  @NonNull
  @Deprecated
  public static ActivityOpenFdrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenFdrBinding>inflateInternal(inflater, R.layout.activity_open_fdr, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout parameters are applied to the top view.
   */
  @NonNull
  public static ActivityOpenFdrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityOpenFdrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenFdrBinding>inflateInternal(inflater, R.layout.activity_open_fdr, null, false, component);
  }

  /**
   * The view must come from activity_open_fdr, since the layout id passed down, not the view
   * itself, decides which binding is built.
   */
  public static ActivityOpenFdrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenFdrBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library building the binding class for R.layout.activity_open_fdr.
    return (ActivityOpenFdrBinding)bind(component, view, R.layout.activity_open_fdr);
  }
}
