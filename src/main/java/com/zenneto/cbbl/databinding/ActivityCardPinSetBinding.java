/*
 * Declares the typed view fields of the card PIN-set layout and the static entry points that
 * create a binding for it. The class is abstract, so a subclass resolves the views and passes them
 * to the protected constructor. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.activity_card_pin_set. Both bind overloads go to ViewDataBinding's static bind
 * with the same layout id. The overloads without a component argument take theirs from
 * DataBindingUtil.getDefaultComponent().
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneto.cbbl.R;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityCardPinSetBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout TILConfirmPin;

  @NonNull
  public final TextInputLayout TILNewPin;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final EditText etExpiry;

  @NonNull
  public final EditText extConfirmPin;

  @NonNull
  public final EditText extNewPin;

  @NonNull
  public final LinearLayout layoutExpiry;

  @NonNull
  public final LinearLayout layoutPin;

  @NonNull
  public final LinearLayout layoutPinConform;

  /**
   * Wraps the included OTP layout in its own binding. topBar below does the same for the toolbar
   * header, while topbar is the RelativeLayout that contains it.
   */
  @NonNull
  public final IncludeOtpLayoutBinding otpLayout;

  @NonNull
  public final Spinner spinnerFromAcc;

  @NonNull
  public final TextInputLayout textInpPrepaid;

  @NonNull
  public final ToolbarHeaderLayoutBinding topBar;

  @NonNull
  public final RelativeLayout topbar;

  /**
   * _localFieldCount tells the base class how many observable local fields to track.
   * ActivityCardPinSetBindingImpl passes 1, matching its one watched field, topBar.
   */
  protected ActivityCardPinSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout TILConfirmPin, TextInputLayout TILNewPin, AppCompatButton btnSubmit,
      EditText etExpiry, EditText extConfirmPin, EditText extNewPin, LinearLayout layoutExpiry,
      LinearLayout layoutPin, LinearLayout layoutPinConform, IncludeOtpLayoutBinding otpLayout,
      Spinner spinnerFromAcc, TextInputLayout textInpPrepaid, ToolbarHeaderLayoutBinding topBar,
      RelativeLayout topbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.TILConfirmPin = TILConfirmPin;
    this.TILNewPin = TILNewPin;
    this.btnSubmit = btnSubmit;
    this.etExpiry = etExpiry;
    this.extConfirmPin = extConfirmPin;
    this.extNewPin = extNewPin;
    this.layoutExpiry = layoutExpiry;
    this.layoutPin = layoutPin;
    this.layoutPinConform = layoutPinConform;
    this.otpLayout = otpLayout;
    this.spinnerFromAcc = spinnerFromAcc;
    this.textInpPrepaid = textInpPrepaid;
    this.topBar = topBar;
    this.topbar = topbar;
  }

  @NonNull
  public static ActivityCardPinSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated four-argument overload with the default component, so both forms
    // share one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityCardPinSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCardPinSetBinding>inflateInternal(inflater, R.layout.activity_card_pin_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCardPinSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the deprecated two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityCardPinSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCardPinSetBinding>inflateInternal(inflater, R.layout.activity_card_pin_set, null, false, component);
  }

  public static ActivityCardPinSetBinding bind(@NonNull View view) {
    // Binds a view tree that was already inflated from activity_card_pin_set, for example by
    // setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityCardPinSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed to ViewDataBinding.bind selects which binding is created, and the
    // result is cast to this type.
    return (ActivityCardPinSetBinding)bind(component, view, R.layout.activity_card_pin_set);
  }
}
