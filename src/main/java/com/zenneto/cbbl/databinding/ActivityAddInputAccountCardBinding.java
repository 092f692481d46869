/*
 * Wraps an inflated account-and-card entry screen so callers reach its input fields, button,
 * containers and two included sub-layouts through typed final fields instead of repeated id
 * lookups. The inflate overloads create the view tree from the layout resource and hand it to
 * bind. bind looks up every required child by id, wraps the two included sections in their own
 * binding objects, and builds the instance through the private constructor. Once built, the object
 * holds fixed references and keeps no further state. A missing view stops construction with an
 * exception naming the absent id.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.cbbl.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAddInputAccountCardBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; the public rootView field below holds the same
   * LinearLayout, because bind passes the one root view for both arguments.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppCompatButton btnAddSubmit;

  @NonNull
  public final EditText etDateOfBirth;

  @NonNull
  public final EditText etEmailAddress;

  @NonNull
  public final EditText etExpiry;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPin;

  @NonNull
  public final EditText etaccount;

  @NonNull
  public final LinearLayout layoutDob;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutExpiry;

  @NonNull
  public final LinearLayout layoutPin;

  /**
   * Binding object for the included OTP section, built in bind from the view found under the
   * otpLayout id rather than holding the raw view.
   */
  @NonNull
  public final IncludeOtpLayoutBinding otpLayout;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputLayout textInLayoutEtaccount;

  @NonNull
  public final TextInputLayout textInpPrepaid;

  /**
   * Included toolbar header, found under the top_bar id; it is a different view from topbar below,
   * which is the RelativeLayout under the separate topbar id.
   */
  @NonNull
  public final ToolbarHeaderLayoutBinding topBar;

  @NonNull
  public final RelativeLayout topbar;

  private ActivityAddInputAccountCardBinding(@NonNull LinearLayout rootView_,
      @NonNull AppCompatButton btnAddSubmit, @NonNull EditText etDateOfBirth,
      @NonNull EditText etEmailAddress, @NonNull EditText etExpiry, @NonNull EditText etMobile,
      @NonNull EditText etPin, @NonNull EditText etaccount, @NonNull LinearLayout layoutDob,
      @NonNull LinearLayout layoutEmail, @NonNull LinearLayout layoutExpiry,
      @NonNull LinearLayout layoutPin, @NonNull IncludeOtpLayoutBinding otpLayout,
      @NonNull LinearLayout rootView, @NonNull TextInputLayout textInLayoutEtaccount,
      @NonNull TextInputLayout textInpPrepaid, @NonNull ToolbarHeaderLayoutBinding topBar,
      @NonNull RelativeLayout topbar) {
    this.rootView_ = rootView_;
    this.btnAddSubmit = btnAddSubmit;
    this.etDateOfBirth = etDateOfBirth;
    this.etEmailAddress = etEmailAddress;
    this.etExpiry = etExpiry;
    this.etMobile = etMobile;
    this.etPin = etPin;
    this.etaccount = etaccount;
    this.layoutDob = layoutDob;
    this.layoutEmail = layoutEmail;
    this.layoutExpiry = layoutExpiry;
    this.layoutPin = layoutPin;
    this.otpLayout = otpLayout;
    this.rootView = rootView;
    this.textInLayoutEtaccount = textInLayoutEtaccount;
    this.textInpPrepaid = textInpPrepaid;
    this.topBar = topBar;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityAddInputAccountCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must place getRoot into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddInputAccountCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, and the view is added below only when requested;
    // parent must therefore be non-null whenever attachToParent is true, or the addView call
    // fails.
    View root = inflater.inflate(R.layout.activity_add_input_account_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddInputAccountCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block ends in a return when every view is found; any failed lookup breaks out to
    // the code after it, where id still holds the identifier that failed. For example, if etExpiry
    // is absent, id equals R.id.etExpiry at the break and the exception message names that
    // resource.
    missingId: {
      id = R.id.btnAddSubmit;
      AppCompatButton btnAddSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSubmit == null) {
        break missingId;
      }

      id = R.id.etDate_of_birth;
      EditText etDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (etDateOfBirth == null) {
        break missingId;
      }

      id = R.id.et_email_address;
      EditText etEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (etEmailAddress == null) {
        break missingId;
      }

      id = R.id.etExpiry;
      EditText etExpiry = ViewBindings.findChildViewById(rootView, id);
      if (etExpiry == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etPin;
      EditText etPin = ViewBindings.findChildViewById(rootView, id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.etaccount;
      EditText etaccount = ViewBindings.findChildViewById(rootView, id);
      if (etaccount == null) {
        break missingId;
      }

      id = R.id.layout_dob;
      LinearLayout layoutDob = ViewBindings.findChildViewById(rootView, id);
      if (layoutDob == null) {
        break missingId;
      }

      id = R.id.layout_email;
      LinearLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layout_expiry;
      LinearLayout layoutExpiry = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpiry == null) {
        break missingId;
      }

      id = R.id.layout_pin;
      LinearLayout layoutPin = ViewBindings.findChildViewById(rootView, id);
      if (layoutPin == null) {
        break missingId;
      }

      id = R.id.otpLayout;
      View otpLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpLayout == null) {
        break missingId;
      }
      // The included layout's root is found as a plain View and then wrapped in its own binding,
      // which exposes that section's children.
      IncludeOtpLayoutBinding binding_otpLayout = IncludeOtpLayoutBinding.bind(otpLayout);

      // The root itself is not looked up; it is cast directly, so a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.text_in_layout_etaccount;
      TextInputLayout textInLayoutEtaccount = ViewBindings.findChildViewById(rootView, id);
      if (textInLayoutEtaccount == null) {
        break missingId;
      }

      id = R.id.text_inp_prepaid;
      TextInputLayout textInpPrepaid = ViewBindings.findChildViewById(rootView, id);
      if (textInpPrepaid == null) {
        break missingId;
      }

      id = R.id.top_bar;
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

      return new ActivityAddInputAccountCardBinding((LinearLayout) rootView, btnAddSubmit,
          etDateOfBirth, etEmailAddress, etExpiry, etMobile, etPin, etaccount, layoutDob,
          layoutEmail, layoutExpiry, layoutPin, binding_otpLayout, rootView1,
          textInLayoutEtaccount, textInpPrepaid, binding_topBar, topbar);
    }
    // getResourceName turns the failed numeric id into its full resource name, so the message
    // shows a readable package:id/name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
