/*
 * Binds the activity_merchant_login_1 layout: a root RelativeLayout plus twenty required children,
 * among them two EditText fields, two separate progress bars and a scroll container. Callers
 * either inflate it, which builds the view tree and passes it straight to bind, or call bind on a
 * view they inflated themselves. bind looks up each child by id in a fixed order and constructs
 * the binding only when all are found. Otherwise it throws, naming the first missing id, so a
 * returned binding never holds a null widget.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.cbbl.R;

public final class ActivityMerchantLogin1Binding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the given view to RelativeLayout to fill
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final AppCompatButton eblButton;

  @NonNull
  public final FrameLayout fingePrintContainer;

  @NonNull
  public final TextView fingerText;

  @NonNull
  public final TextView forgotButton;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout loginLay;

  /**
   * mainProgressBar and progressBar are two distinct views, filled from the ids mainProgressBar
   * and progressBar; both must be present for bind to succeed.
   */
  @NonNull
  public final ProgressBar mainProgressBar;

  @NonNull
  public final ScrollView mainScroll;

  @NonNull
  public final LinearLayout pass;

  /**
   * Filled from the id password. The field holds the layout's own EditText, so text read through
   * it is whatever has been typed at that moment.
   */
  @NonNull
  public final EditText password;

  @NonNull
  public final ImageView passwordToggle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView registerButton;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final LinearLayout topbar;

  @NonNull
  public final LinearLayout user;

  @NonNull
  public final EditText username;

  /**
   * Private, so instances come only from bind after every lookup has returned a non-null view; the
   * arguments are stored unchanged.
   */
  private ActivityMerchantLogin1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull AppCompatButton eblButton, @NonNull FrameLayout fingePrintContainer,
      @NonNull TextView fingerText, @NonNull TextView forgotButton, @NonNull TextView header,
      @NonNull ImageView imageView2, @NonNull LinearLayout loginLay,
      @NonNull ProgressBar mainProgressBar, @NonNull ScrollView mainScroll,
      @NonNull LinearLayout pass, @NonNull EditText password, @NonNull ImageView passwordToggle,
      @NonNull ProgressBar progressBar, @NonNull TextView registerButton,
      @NonNull TextView textView11, @NonNull LinearLayout top, @NonNull LinearLayout topbar,
      @NonNull LinearLayout user, @NonNull EditText username) {
    this.rootView = rootView;
    this.back = back;
    this.eblButton = eblButton;
    this.fingePrintContainer = fingePrintContainer;
    this.fingerText = fingerText;
    this.forgotButton = forgotButton;
    this.header = header;
    this.imageView2 = imageView2;
    this.loginLay = loginLay;
    this.mainProgressBar = mainProgressBar;
    this.mainScroll = mainScroll;
    this.pass = pass;
    this.password = password;
    this.passwordToggle = passwordToggle;
    this.progressBar = progressBar;
    this.registerButton = registerButton;
    this.textView11 = textView11;
    this.top = top;
    this.topbar = topbar;
    this.user = user;
    this.username = username;
  }

  /**
   * Returns the RelativeLayout root given to bind, the view to place in a window or parent
   * container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching. XML layout params on the root element are then
   * ignored, and the caller must add the view somewhere itself.
   */
  @NonNull
  public static ActivityMerchantLogin1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantLogin1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return parent
    // rather than the layout root that bind must receive. parent is still given so the root's
    // layout params are built for it.
    View root = inflater.inflate(R.layout.activity_merchant_login_1, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added to parent, so a missing view is reported only once
    // the root is already attached.
    return bind(root);
  }

  @NonNull
  public static ActivityMerchantLogin1Binding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    // Each null lookup jumps past the return with id left at the failing id. The return inside is
    // the only normal exit, so the lines after the block run only for a missing view.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ebl_button;
      AppCompatButton eblButton = ViewBindings.findChildViewById(rootView, id);
      if (eblButton == null) {
        break missingId;
      }

      id = R.id.fingePrintContainer;
      FrameLayout fingePrintContainer = ViewBindings.findChildViewById(rootView, id);
      if (fingePrintContainer == null) {
        break missingId;
      }

      id = R.id.fingerText;
      TextView fingerText = ViewBindings.findChildViewById(rootView, id);
      if (fingerText == null) {
        break missingId;
      }

      id = R.id.forgotButton;
      TextView forgotButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotButton == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.login_lay;
      LinearLayout loginLay = ViewBindings.findChildViewById(rootView, id);
      if (loginLay == null) {
        break missingId;
      }

      id = R.id.mainProgressBar;
      ProgressBar mainProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mainProgressBar == null) {
        break missingId;
      }

      id = R.id.mainScroll;
      ScrollView mainScroll = ViewBindings.findChildViewById(rootView, id);
      if (mainScroll == null) {
        break missingId;
      }

      id = R.id.pass;
      LinearLayout pass = ViewBindings.findChildViewById(rootView, id);
      if (pass == null) {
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.registerButton;
      TextView registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.user;
      LinearLayout user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The root cast happens here, after all lookups, so a root of another type throws
      // ClassCastException only if every child was found.
      return new ActivityMerchantLogin1Binding((RelativeLayout) rootView, back, eblButton,
          fingePrintContainer, fingerText, forgotButton, header, imageView2, loginLay,
          mainProgressBar, mainScroll, pass, password, passwordToggle, progressBar, registerButton,
          textView11, top, topbar, user, username);
    }
    // Converts the id of the failed lookup to its resource name. For example, a layout lacking
    // password but holding back through pass stops at the twelfth lookup and reports the name of
    // R.id.password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
