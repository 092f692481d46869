/*
 * Holds typed references to the widgets of the include_otp_layout layout, with a ConstraintLayout
 * root. It can be inflated on its own or bound to an included view, as
 * FundTransferFormEblAccountBinding does for its otpLayout. bind requires all five ids and throws
 * naming the first one missing, so a returned binding has no null fields.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.cbbl.R;

public final class IncludeOtpLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView email;

  @NonNull
  public final Guideline guideline3;

  /**
   * Looked up by my_otp, the one id this binding requires that IncludeOtpLayoutLightBinding does
   * not.
   */
  @NonNull
  public final ConstraintLayout myOtp;

  @NonNull
  public final ImageView sms;

  @NonNull
  public final TextView textView4;

  private IncludeOtpLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView email,
      @NonNull Guideline guideline3, @NonNull ConstraintLayout myOtp, @NonNull ImageView sms,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.email = email;
    this.guideline3 = guideline3;
    this.myOtp = myOtp;
    this.sms = sms;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOtpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOtpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; a true attachToParent then needs a
    // non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.include_otp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; the cast only runs after all five lookups succeed, so a
   * missing child is reported before a wrong root type.
   */
  @NonNull
  public static IncludeOtpLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in field order, and id is set before each lookup, so a missing sms leaves id at
    // R.id.sms when the block exits.
    missingId: {
      id = R.id.email;
      ImageView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.my_otp;
      ConstraintLayout myOtp = ViewBindings.findChildViewById(rootView, id);
      if (myOtp == null) {
        break missingId;
      }

      id = R.id.sms;
      ImageView sms = ViewBindings.findChildViewById(rootView, id);
      if (sms == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      return new IncludeOtpLayoutBinding((ConstraintLayout) rootView, email, guideline3, myOtp, sms,
          textView4);
    }
    // Reached only through a break; getResourceName gives the package:type/entry name of the
    // missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
