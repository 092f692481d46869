/*
 * Gives typed access to the views of the activity_register_otp layout, including a PinView and the
 * included toolbar header. The inflate overloads feed bind, which resolves each child by id, wraps
 * top_bar in a ToolbarHeaderLayoutBinding and throws a NullPointerException naming the first
 * missing id. The layout's root carries the id rootView. As a result, the public rootView field
 * and the private rootView_ returned by getRoot hold the same ConstraintLayout.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.zenneto.cbbl.R;

public final class ActivityRegisterOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final Button btnOTP;

  @NonNull
  public final PinView otp;

  @NonNull
  public final LinearLayout otpLayout;

  @NonNull
  public final RelativeLayout otpScreenLayout;

  @NonNull
  public final TextView resend;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textotp;

  @NonNull
  public final ToolbarHeaderLayoutBinding topBar;

  private ActivityRegisterOtpBinding(@NonNull ConstraintLayout rootView_, @NonNull Button btnOTP,
      @NonNull PinView otp, @NonNull LinearLayout otpLayout,
      @NonNull RelativeLayout otpScreenLayout, @NonNull TextView resend,
      @NonNull ConstraintLayout rootView, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textotp, @NonNull ToolbarHeaderLayoutBinding topBar) {
    this.rootView_ = rootView_;
    this.btnOTP = btnOTP;
    this.otp = otp;
    this.otpLayout = otpLayout;
    this.otpScreenLayout = otpScreenLayout;
    this.resend = resend;
    this.rootView = rootView;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textotp = textotp;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityRegisterOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached afterwards so that bind
    // receives the root rather than the parent.
    View root = inflater.inflate(R.layout.activity_register_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterOtpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup leaves id set to the missing view and jumps past the return to the throw at
    // the end.
    missingId: {
      id = R.id.btnOTP;
      Button btnOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnOTP == null) {
        break missingId;
      }

      id = R.id.otp;
      PinView otp = ViewBindings.findChildViewById(rootView, id);
      if (otp == null) {
        break missingId;
      }

      id = R.id.otpLayout;
      LinearLayout otpLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpLayout == null) {
        break missingId;
      }

      id = R.id.otpScreenLayout;
      RelativeLayout otpScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpScreenLayout == null) {
        break missingId;
      }

      id = R.id.resend;
      TextView resend = ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own id is satisfied by
      // casting rather than by lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textotp;
      TextView textotp = ViewBindings.findChildViewById(rootView, id);
      if (textotp == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // top_bar is an include, so it is found as a plain View and wrapped in the toolbar's own
      // binding.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      ToolbarHeaderLayoutBinding binding_topBar = ToolbarHeaderLayoutBinding.bind(topBar);

      // The root is passed twice: first as the private value for getRoot, then as the rootView
      // field.
      return new ActivityRegisterOtpBinding((ConstraintLayout) rootView, btnOTP, otp, otpLayout,
          otpScreenLayout, resend, rootView_, textView4, textView5, textotp, binding_topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
