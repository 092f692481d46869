/*
 * Declares the view fields of the activity_open_dps data-binding layout and the static methods
 * that inflate it or attach a binding to an existing view. The fields cover several spinners and
 * text fields, a terms checkbox, a submit button and the included pin layout, each set once in the
 * protected constructor. Each inflate and bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin. That twin calls
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_open_dps. This class sets no
 * listener, text or adapter on any view.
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

public abstract class ActivityOpenDpsBinding extends ViewDataBinding {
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
  public final Spinner extAmount;

  @NonNull
  public final EditText extReferenceNo;

  @NonNull
  public final EditText extRemarks;

  @NonNull
  public final TextInputLayout layReferenceEmployee;

  @NonNull
  public final LinearLayout laySpinner;

  /**
   * Held as the included layout's own binding rather than as a View, so the views inside it are
   * reached through pinChannel.
   */
  @NonNull
  public final IncludePinLayoutBinding pinChannel;

  @NonNull
  public final LinearLayout pinLayout;

  @NonNull
  public final Spinner spinnerDpsBranch;

  @NonNull
  public final Spinner spinnerDpsTypes;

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
   * Parameters follow alphabetical field order, so a subclass must pass the views in exactly this
   * sequence. Two views of the same type in swapped positions would compile and bind the wrong
   * widgets. _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityOpenDpsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner accountNoSpinner, ImageView back, TextView balanceTV, AppCompatButton btnSubmit,
      LinearLayout dpsDetailsNoteLay, EditText extAccountHolder, Spinner extAmount,
      EditText extReferenceNo, EditText extRemarks, TextInputLayout layReferenceEmployee,
      LinearLayout laySpinner, IncludePinLayoutBinding pinChannel, LinearLayout pinLayout,
      Spinner spinnerDpsBranch, Spinner spinnerDpsTypes, Spinner spinnerTenor, CheckBox terms,
      TextView termsAndConditionText, TextView textAvlBalnce, TextView textProduct,
      RelativeLayout topbar, TextView txtHeader, EditText txtInterestEarned, EditText txtInterestRate,
      EditText txtMaturityAmount, EditText txtNominee, EditText txtPrincipalAmount,
      EditText txtReferenceEmployee) {
    super(_bindingComponent, _root, _localFieldCount);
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
    this.spinnerDpsTypes = spinnerDpsTypes;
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

  @NonNull
  public static ActivityOpenDpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that supplies the default component; root and attachToRoot go unchanged to
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenDpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID fixes which XML is inflated, and the type argument makes inflateInternal's
    // result come back typed as this class.
    return ViewDataBinding.<ActivityOpenDpsBinding>inflateInternal(inflater, R.layout.activity_open_dps, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOpenDpsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned binding's root stays detached until the caller
    // places it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenDpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here gives the same result as the one-argument inflate with an
    // explicit component.
    return ViewDataBinding.<ActivityOpenDpsBinding>inflateInternal(inflater, R.layout.activity_open_dps, null, false, component);
  }

  /**
   * For a view already inflated from activity_open_dps; the default component is supplied.
   */
  public static ActivityOpenDpsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenDpsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, so the result is cast; the cast
    // throws ClassCastException if the binding returned is of another class.
    return (ActivityOpenDpsBinding)bind(component, view, R.layout.activity_open_dps);
  }
}
