/*
 * Holds typed references to the views of the activity_finger_print_registration layout, including
 * the username and password EditTexts, a password toggle ImageView, a button and four
 * RelativeLayouts named by ordinal. Inflation goes through inflate, which hands the new root to
 * bind. bind checks each required id under the root, builds the nested toolbar binding from the
 * top_bar view, and constructs the instance only when every view is found.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.cbbl.R;

public final class ActivityFingerPrintRegistrationBinding implements ViewBinding {
  /**
   * Unlike the other two layouts here, this layout's root is a FrameLayout, and bind casts the
   * root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout credential;

  /**
   * Typed as AppCompatButton, so the layout must give this id that class or a subclass, or the
   * assignment in bind fails the cast.
   */
  @NonNull
  public final AppCompatButton eblButton;

  @NonNull
  public final TextView enableDisable;

  @NonNull
  public final RelativeLayout first;

  @NonNull
  public final RelativeLayout fourth;

  @NonNull
  public final EditText password;

  @NonNull
  public final ImageView passwordToggle;

  @NonNull
  public final RelativeLayout second;

  @NonNull
  public final RelativeLayout third;

  /**
   * Nested binding built from the top_bar view; topbar below is a different RelativeLayout.
   */
  @NonNull
  public final ToolbarHeaderLayoutBinding topBar;

  @NonNull
  public final RelativeLayout topbar;

  @NonNull
  public final EditText username;

  /**
   * Only bind calls this, after every view it passes has been found.
   */
  private ActivityFingerPrintRegistrationBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout credential, @NonNull AppCompatButton eblButton,
      @NonNull TextView enableDisable, @NonNull RelativeLayout first,
      @NonNull RelativeLayout fourth, @NonNull EditText password, @NonNull ImageView passwordToggle,
      @NonNull RelativeLayout second, @NonNull RelativeLayout third,
      @NonNull ToolbarHeaderLayoutBinding topBar, @NonNull RelativeLayout topbar,
      @NonNull EditText username) {
    this.rootView = rootView;
    this.credential = credential;
    this.eblButton = eblButton;
    this.enableDisable = enableDisable;
    this.first = first;
    this.fourth = fourth;
    this.password = password;
    this.passwordToggle = passwordToggle;
    this.second = second;
    this.third = third;
    this.topBar = topBar;
    this.topbar = topbar;
    this.username = username;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFingerPrintRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFingerPrintRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root itself; when attachToParent is
    // true the root is added afterward, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_finger_print_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFingerPrintRegistrationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves its id in "id".
    int id;
    // Each failed lookup breaks out of this block to the error path; the block ends in a return,
    // so the code below runs only on a miss.
    missingId: {
      id = R.id.credential;
      LinearLayout credential = ViewBindings.findChildViewById(rootView, id);
      if (credential == null) {
        break missingId;
      }

      id = R.id.ebl_button;
      AppCompatButton eblButton = ViewBindings.findChildViewById(rootView, id);
      if (eblButton == null) {
        break missingId;
      }

      id = R.id.enableDisable;
      TextView enableDisable = ViewBindings.findChildViewById(rootView, id);
      if (enableDisable == null) {
        break missingId;
      }

      id = R.id.first;
      RelativeLayout first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.fourth;
      RelativeLayout fourth = ViewBindings.findChildViewById(rootView, id);
      if (fourth == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_toggle;
      ImageView passwordToggle = ViewBindings.findChildViewById(rootView, id);
      if (passwordToggle == null) {
        break missingId;
      }

      id = R.id.second;
      RelativeLayout second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.third;
      RelativeLayout third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View top_bar = ViewBindings.findChildViewById(rootView, id);
      if (top_bar == null) {
        break missingId;
      }
      // The nested binding is built only after top_bar is known to exist.
      ToolbarHeaderLayoutBinding topBar = ToolbarHeaderLayoutBinding.bind(top_bar);

      id = R.id.topbar;
      RelativeLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Argument order must match the constructor: username and password are both EditTexts and
      // the four ordinal layouts share one type, so a swap would compile unnoticed.
      return new ActivityFingerPrintRegistrationBinding((FrameLayout) rootView, credential,
          eblButton, enableDisable, first, fourth, password, passwordToggle, second, third, topBar,
          topbar, username);
    }
    // For example, with credential and ebl_button present but enableDisable absent, id holds
    // R.id.enableDisable and the exception message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
