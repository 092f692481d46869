/*
 * Provides the view binding for the change-PIN screen. inflate builds the layout's view tree
 * without attaching it, then calls bind, which looks up each required child by ID in a fixed order
 * and wraps the included OTP and toolbar layouts in their own bindings. On the first failed
 * lookup, control leaves the labelled block with id still holding the failing ID, and a
 * NullPointerException naming that resource is thrown. The root LinearLayout is exposed both
 * through getRoot() and through the public rootView field.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.cbbl.R;

public final class ActivityChangePinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText confirmPin;

  @NonNull
  public final EditText currentPin;

  @NonNull
  public final LinearLayout layoutBottomPart;

  @NonNull
  public final LinearLayout login;

  @NonNull
  public final EditText newPin;

  @NonNull
  public final IncludeOtpLayoutBinding otpLayout;

  /**
   * Holds the same LinearLayout as getRoot(); this is the root cast directly and not found by a
   * child lookup.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarHeaderLayoutBinding topBar;

  @NonNull
  public final TextView txtPinPolicy;

  private ActivityChangePinBinding(@NonNull LinearLayout rootView_, @NonNull Button btnSubmit,
      @NonNull EditText confirmPin, @NonNull EditText currentPin,
      @NonNull LinearLayout layoutBottomPart, @NonNull LinearLayout login,
      @NonNull EditText newPin, @NonNull IncludeOtpLayoutBinding otpLayout,
      @NonNull LinearLayout rootView, @NonNull ToolbarHeaderLayoutBinding topBar,
      @NonNull TextView txtPinPolicy) {
    this.rootView_ = rootView_;
    this.btnSubmit = btnSubmit;
    this.confirmPin = confirmPin;
    this.currentPin = currentPin;
    this.layoutBottomPart = layoutBottomPart;
    this.login = login;
    this.newPin = newPin;
    this.otpLayout = otpLayout;
    this.rootView = rootView;
    this.topBar = topBar;
    this.txtPinPolicy = txtPinPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityChangePinBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_* attributes have no parent to resolve against, so
    // they are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the view is added afterwards so that bind always runs on
    // the standalone root. If attachToParent is true and parent is null, the call fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_change_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePinBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the code after it can report which lookup failed.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.confirmPin;
      EditText confirmPin = ViewBindings.findChildViewById(rootView, id);
      if (confirmPin == null) {
        break missingId;
      }

      id = R.id.currentPin;
      EditText currentPin = ViewBindings.findChildViewById(rootView, id);
      if (currentPin == null) {
        break missingId;
      }

      id = R.id.layout_bottom_part;
      LinearLayout layoutBottomPart = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomPart == null) {
        break missingId;
      }

      id = R.id.login;
      LinearLayout login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.newPin;
      EditText newPin = ViewBindings.findChildViewById(rootView, id);
      if (newPin == null) {
        break missingId;
      }

      id = R.id.otpLayout;
      // The include is fetched as a plain View and then bound. IncludeOtpLayoutBinding.bind
      // applies its own checks to the included children.
      View otpLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpLayout == null) {
        break missingId;
      }
      IncludeOtpLayoutBinding binding_otpLayout = IncludeOtpLayoutBinding.bind(otpLayout);

      // No lookup is made for the root: it is cast directly, so a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Binding the toolbar include happens only after its view is found. A missing top_bar is
      // therefore reported under its own ID rather than failing inside the nested bind.
      ToolbarHeaderLayoutBinding binding_topBar = ToolbarHeaderLayoutBinding.bind(topBar);

      id = R.id.txt_pin_policy;
      TextView txtPinPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPinPolicy == null) {
        break missingId;
      }

      return new ActivityChangePinBinding(rootLayout, btnSubmit, confirmPin,
          currentPin, layoutBottomPart, login, newPin, binding_otpLayout, rootLayout,
          binding_topBar, txtPinPolicy);
    }
    // For example, if newPin is absent, id still equals R.id.newPin. getResourceName then returns
    // the package-qualified name, and the message ends with that name, such as "...:id/newPin".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
