/*
 * Gives typed access to the activity_register_step1 layout: five EditText fields, their wrapping
 * LinearLayouts, two TextInputLayouts, an AppCompatButton, a ScrollView, two RelativeLayouts and
 * two included layouts. The inflate overloads hand the inflated root to bind. bind looks up
 * sixteen children in field declaration order and binds the two includes through
 * IncludeOtpLayoutBinding and ToolbarHeaderLayoutBinding. It throws a NullPointerException naming
 * the first id it cannot find. The root RelativeLayout carries the id rootView, so it is exposed
 * both by getRoot and by the public rootView field.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.cbbl.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityRegisterStep1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final EditText etDateOfBirth;

  @NonNull
  public final EditText etEmailAddress;

  @NonNull
  public final EditText etExpiry;

  @NonNull
  public final EditText etaccount;

  @NonNull
  public final EditText etmobile;

  @NonNull
  public final AppCompatButton imgLogin;

  @NonNull
  public final LinearLayout layoutDob;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutExpiry;

  @NonNull
  public final IncludeOtpLayoutBinding otpLayout;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ScrollView scrollbar;

  @NonNull
  public final TextInputLayout textInLayoutEtaccount;

  @NonNull
  public final TextInputLayout textInpPrepaid;

  @NonNull
  public final ToolbarHeaderLayoutBinding topBar;

  @NonNull
  public final RelativeLayout topbar;

  @NonNull
  public final TextView txtRegisterWithAcc;

  private ActivityRegisterStep1Binding(@NonNull RelativeLayout rootView_,
      @NonNull EditText etDateOfBirth, @NonNull EditText etEmailAddress, @NonNull EditText etExpiry,
      @NonNull EditText etaccount, @NonNull EditText etmobile, @NonNull AppCompatButton imgLogin,
      @NonNull LinearLayout layoutDob, @NonNull LinearLayout layoutEmail,
      @NonNull LinearLayout layoutExpiry, @NonNull IncludeOtpLayoutBinding otpLayout,
      @NonNull RelativeLayout rootView, @NonNull ScrollView scrollbar,
      @NonNull TextInputLayout textInLayoutEtaccount, @NonNull TextInputLayout textInpPrepaid,
      @NonNull ToolbarHeaderLayoutBinding topBar, @NonNull RelativeLayout topbar,
      @NonNull TextView txtRegisterWithAcc) {
    this.rootView_ = rootView_;
    this.etDateOfBirth = etDateOfBirth;
    this.etEmailAddress = etEmailAddress;
    this.etExpiry = etExpiry;
    this.etaccount = etaccount;
    this.etmobile = etmobile;
    this.imgLogin = imgLogin;
    this.layoutDob = layoutDob;
    this.layoutEmail = layoutEmail;
    this.layoutExpiry = layoutExpiry;
    this.otpLayout = otpLayout;
    this.rootView = rootView;
    this.scrollbar = scrollbar;
    this.textInLayoutEtaccount = textInLayoutEtaccount;
    this.textInpPrepaid = textInpPrepaid;
    this.topBar = topBar;
    this.topbar = topbar;
    this.txtRegisterWithAcc = txtRegisterWithAcc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityRegisterStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done after inflation so that bind gets
    // the layout root, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_register_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterStep1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups stop at the first missing view, leaving its id in id for the message. For example,
    // if both layout_email and scrollbar are absent, only layout_email is reported, because it is
    // checked earlier.
    missingId: {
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

      id = R.id.etaccount;
      EditText etaccount = ViewBindings.findChildViewById(rootView, id);
      if (etaccount == null) {
        break missingId;
      }

      id = R.id.etmobile;
      EditText etmobile = ViewBindings.findChildViewById(rootView, id);
      if (etmobile == null) {
        break missingId;
      }

      id = R.id.img_login;
      AppCompatButton imgLogin = ViewBindings.findChildViewById(rootView, id);
      if (imgLogin == null) {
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

      id = R.id.otpLayout;
      // The include is found as a plain View and converted by IncludeOtpLayoutBinding.bind, so
      // this field exposes a binding rather than a widget.
      View otpLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpLayout == null) {
        break missingId;
      }
      IncludeOtpLayoutBinding binding_otpLayout = IncludeOtpLayoutBinding.bind(otpLayout);

      // The root's own id cannot be found by findChildViewById, which searches below the root, so
      // it is cast directly; a root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.scrollbar;
      ScrollView scrollbar = ViewBindings.findChildViewById(rootView, id);
      if (scrollbar == null) {
        break missingId;
      }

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
      // The included toolbar is located as a View and wrapped in ToolbarHeaderLayoutBinding before
      // the plain topbar layout is looked up.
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

      id = R.id.txt_register_with_acc;
      TextView txtRegisterWithAcc = ViewBindings.findChildViewById(rootView, id);
      if (txtRegisterWithAcc == null) {
        break missingId;
      }

      // The root appears twice: once as the value for getRoot and once as the rootView field.
      return new ActivityRegisterStep1Binding((RelativeLayout) rootView, etDateOfBirth,
          etEmailAddress, etExpiry, etaccount, etmobile, imgLogin, layoutDob, layoutEmail,
          layoutExpiry, binding_otpLayout, rootView_, scrollbar, textInLayoutEtaccount,
          textInpPrepaid, binding_topBar, topbar, txtRegisterWithAcc);
    }
    // The message uses the full resource name of the id that failed, not the numeric id, so the
    // missing view can be identified directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
