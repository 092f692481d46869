/*
 * Gives typed access to the views of the activity_new_device_channel layout, whose root must be a
 * ConstraintLayout. Callers either inflate the layout through one of the inflate overloads, which
 * all end in bind, or pass an already inflated root straight to bind. bind looks up each required
 * view by ID in a fixed order and wraps the two included layouts (otpLayout and top_bar) in their
 * own binding classes. It then hands everything to the private constructor, and the resulting
 * object holds only final references and no other state. A lookup that finds nothing aborts the
 * whole bind with an exception naming the missing ID.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.cbbl.R;

/**
 * Instances are fixed holders: every field is assigned once in the constructor, so the view
 * references never change for the life of the binding.
 */
public final class ActivityNewDeviceChannelBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; it is private, so callers reach it only
   * through the ViewBinding interface method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView accClick;

  @NonNull
  public final View accDiv;

  @NonNull
  public final TextView account;

  @NonNull
  public final RelativeLayout accountLay;

  @NonNull
  public final Button btnRegistrationSubmit;

  @NonNull
  public final ImageView ccClick;

  @NonNull
  public final View ccDiv;

  @NonNull
  public final RelativeLayout creditLay;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView16;

  /**
   * Binding for the layout included under R.id.otpLayout. It is built by
   * IncludeOtpLayoutLightBinding.bind on that view, so callers get the nested binding rather than
   * the bare included view.
   */
  @NonNull
  public final IncludeOtpLayoutLightBinding otpLayout;

  @NonNull
  public final ImageView pcClick;

  @NonNull
  public final View pcDiv;

  @NonNull
  public final RelativeLayout prepaidLay;

  @NonNull
  public final TextView prepaidTxt;

  /**
   * Binding for the layout included under R.id.top_bar, built the same way as otpLayout from the
   * view found there.
   */
  @NonNull
  public final ToolbarHeaderLayoutBinding topBar;

  /**
   * Private, so instances come only from bind, which has already checked that none of these views
   * is null.
   */
  private ActivityNewDeviceChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView accClick, @NonNull View accDiv, @NonNull TextView account,
      @NonNull RelativeLayout accountLay, @NonNull Button btnRegistrationSubmit,
      @NonNull ImageView ccClick, @NonNull View ccDiv, @NonNull RelativeLayout creditLay,
      @NonNull ImageView imageView13, @NonNull ImageView imageView14,
      @NonNull ImageView imageView16, @NonNull IncludeOtpLayoutLightBinding otpLayout,
      @NonNull ImageView pcClick, @NonNull View pcDiv, @NonNull RelativeLayout prepaidLay,
      @NonNull TextView prepaidTxt, @NonNull ToolbarHeaderLayoutBinding topBar) {
    this.rootView = rootView;
    this.accClick = accClick;
    this.accDiv = accDiv;
    this.account = account;
    this.accountLay = accountLay;
    this.btnRegistrationSubmit = btnRegistrationSubmit;
    this.ccClick = ccClick;
    this.ccDiv = ccDiv;
    this.creditLay = creditLay;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView16 = imageView16;
    this.otpLayout = otpLayout;
    this.pcClick = pcClick;
    this.pcDiv = pcDiv;
    this.prepaidLay = prepaidLay;
    this.prepaidTxt = prepaidTxt;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewDeviceChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent-derived layout params;
    // the caller must place getRoot() in a hierarchy, for example as activity content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewDeviceChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always passed as false so that inflate returns the layout's own root, which
    // bind needs, rather than the parent. The parent still supplies layout params. With
    // attachToParent true and parent null, the addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_new_device_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewDeviceChannelBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. When a lookup fails, the block is left with id still
    // set to that failing ID, and the code after the block turns it into a resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path; only a fully
    // successful run reaches the return inside it. Checks run in field order, so if several views
    // are missing only the first is reported. For example, with acc_div and cc_div both absent,
    // the message names acc_div.
    missingId: {
      id = R.id.acc_click;
      ImageView accClick = ViewBindings.findChildViewById(rootView, id);
      if (accClick == null) {
        break missingId;
      }

      id = R.id.acc_div;
      View accDiv = ViewBindings.findChildViewById(rootView, id);
      if (accDiv == null) {
        break missingId;
      }

      id = R.id.account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.accountLay;
      RelativeLayout accountLay = ViewBindings.findChildViewById(rootView, id);
      if (accountLay == null) {
        break missingId;
      }

      id = R.id.btnRegistrationSubmit;
      Button btnRegistrationSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistrationSubmit == null) {
        break missingId;
      }

      id = R.id.cc_click;
      ImageView ccClick = ViewBindings.findChildViewById(rootView, id);
      if (ccClick == null) {
        break missingId;
      }

      id = R.id.cc_div;
      View ccDiv = ViewBindings.findChildViewById(rootView, id);
      if (ccDiv == null) {
        break missingId;
      }

      id = R.id.creditLay;
      RelativeLayout creditLay = ViewBindings.findChildViewById(rootView, id);
      if (creditLay == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.otpLayout;
      View otpLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpLayout == null) {
        break missingId;
      }
      // The nested binding is created only after its container view is confirmed non-null, and the
      // nested binding, not the view, is what the constructor stores.
      IncludeOtpLayoutLightBinding binding_otpLayout = IncludeOtpLayoutLightBinding.bind(otpLayout);

      id = R.id.pc_click;
      ImageView pcClick = ViewBindings.findChildViewById(rootView, id);
      if (pcClick == null) {
        break missingId;
      }

      id = R.id.pc_div;
      View pcDiv = ViewBindings.findChildViewById(rootView, id);
      if (pcDiv == null) {
        break missingId;
      }

      id = R.id.prepaidLay;
      RelativeLayout prepaidLay = ViewBindings.findChildViewById(rootView, id);
      if (prepaidLay == null) {
        break missingId;
      }

      id = R.id.prepaidTxt;
      TextView prepaidTxt = ViewBindings.findChildViewById(rootView, id);
      if (prepaidTxt == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      ToolbarHeaderLayoutBinding binding_topBar = ToolbarHeaderLayoutBinding.bind(topBar);

      // The cast assumes the layout root is a ConstraintLayout. Any other root type fails here
      // with ClassCastException rather than with the missing-view exception.
      return new ActivityNewDeviceChannelBinding((ConstraintLayout) rootView, accClick, accDiv,
          account, accountLay, btnRegistrationSubmit, ccClick, ccDiv, creditLay, imageView13,
          imageView14, imageView16, binding_otpLayout, pcClick, pcDiv, prepaidLay, prepaidTxt,
          binding_topBar);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name so the message identifies the view; it throws Resources.NotFoundException if the ID has
    // no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
