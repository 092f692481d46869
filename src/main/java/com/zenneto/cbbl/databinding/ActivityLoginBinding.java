/*
 * Holds direct references to the views of the login layout, found once by id so callers skip
 * repeated lookups. inflate builds the view tree and hands it to bind. bind looks up each required
 * id in turn under the given root and builds an instance only when every id is found. On the first
 * missing id it throws a NullPointerException naming that resource. The object is immutable after
 * construction and has no observable fields or rebinding, and getRoot returns the LinearLayout at
 * the top of the tree.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * This is the value getRoot returns. The trailing underscore keeps it apart from the public
   * rootView field.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout bottomSection;

  @NonNull
  public final Button btnLanguageChoose;

  @NonNull
  public final TextView cardForgotPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextInputLayout etPasswordLayout;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final FrameLayout fingePrintContainer;

  @NonNull
  public final RelativeLayout fullLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imgFingerPrint;

  @NonNull
  public final AppCompatButton imgLogin;

  @NonNull
  public final LinearLayout login;

  @NonNull
  public final TextView merchantLL;

  @NonNull
  public final LinearLayout merchantLoginLayout;

  /**
   * Holds the same object as rootView_, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout splash;

  /**
   * Typed as ImageView, as textView22 is too, so the name does not give the view class.
   */
  @NonNull
  public final ImageView textView;

  @NonNull
  public final ImageView textView22;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView txtRegisterWithAcc;

  /**
   * Private, so only bind creates instances, and it passes non-null views for every field.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView_, @NonNull LinearLayout bottomSection,
      @NonNull Button btnLanguageChoose, @NonNull TextView cardForgotPassword,
      @NonNull EditText etPassword, @NonNull TextInputLayout etPasswordLayout,
      @NonNull EditText etUserName, @NonNull FrameLayout fingePrintContainer,
      @NonNull RelativeLayout fullLayout, @NonNull ImageView imageView,
      @NonNull ImageView imageView2, @NonNull ImageView imgFingerPrint,
      @NonNull AppCompatButton imgLogin, @NonNull LinearLayout login, @NonNull TextView merchantLL,
      @NonNull LinearLayout merchantLoginLayout, @NonNull LinearLayout rootView,
      @NonNull RelativeLayout splash,
      @NonNull ImageView textView, @NonNull ImageView textView22, @NonNull TextView textView4,
      @NonNull TextView txtRegisterWithAcc) {
    this.rootView_ = rootView_;
    this.bottomSection = bottomSection;
    this.btnLanguageChoose = btnLanguageChoose;
    this.cardForgotPassword = cardForgotPassword;
    this.etPassword = etPassword;
    this.etPasswordLayout = etPasswordLayout;
    this.etUserName = etUserName;
    this.fingePrintContainer = fingePrintContainer;
    this.fullLayout = fullLayout;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imgFingerPrint = imgFingerPrint;
    this.imgLogin = imgLogin;
    this.login = login;
    this.merchantLL = merchantLL;
    this.merchantLoginLayout = merchantLoginLayout;
    this.rootView = rootView;
    this.splash = splash;
    this.textView = textView;
    this.textView22 = textView22;
    this.textView4 = textView4;
    this.txtRegisterWithAcc = txtRegisterWithAcc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree is inflated detached, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand afterwards. That way root is always
    // the layout's own top view and never the parent, which inflate would return if attachToRoot
    // were true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the id currently being checked, so after a break it names the missing view.
    int id;
    // Any null lookup breaks out of this labeled block, skips the return and falls through to the
    // throw below.
    missingId: {
      id = R.id.bottom_section;
      // findChildViewById searches below rootView, not rootView itself, which is why the root is
      // taken by a cast further down.
      LinearLayout bottomSection = ViewBindings.findChildViewById(rootView, id);
      if (bottomSection == null) {
        break missingId;
      }

      id = R.id.btn_language_choose;
      Button btnLanguageChoose = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguageChoose == null) {
        break missingId;
      }

      id = R.id.card_forgot_password;
      TextView cardForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (cardForgotPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_layout;
      TextInputLayout etPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordLayout == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.fingePrintContainer;
      FrameLayout fingePrintContainer = ViewBindings.findChildViewById(rootView, id);
      if (fingePrintContainer == null) {
        break missingId;
      }

      id = R.id.full_layout;
      RelativeLayout fullLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.img_finger_print;
      ImageView imgFingerPrint = ViewBindings.findChildViewById(rootView, id);
      if (imgFingerPrint == null) {
        break missingId;
      }

      id = R.id.img_login;
      AppCompatButton imgLogin = ViewBindings.findChildViewById(rootView, id);
      if (imgLogin == null) {
        break missingId;
      }

      id = R.id.login;
      LinearLayout login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.merchantLL;
      TextView merchantLL = ViewBindings.findChildViewById(rootView, id);
      if (merchantLL == null) {
        break missingId;
      }

      id = R.id.merchant_login_layout;
      LinearLayout merchantLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (merchantLoginLayout == null) {
        break missingId;
      }

      // The root needs no lookup and is simply cast. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.splash;
      RelativeLayout splash = ViewBindings.findChildViewById(rootView, id);
      if (splash == null) {
        break missingId;
      }

      id = R.id.textView;
      ImageView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView22;
      ImageView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.txt_register_with_acc;
      TextView txtRegisterWithAcc = ViewBindings.findChildViewById(rootView, id);
      if (txtRegisterWithAcc == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded. rootView_ is passed twice, once for getRoot
      // and once for the public rootView field.
      return new ActivityLoginBinding(rootView_, bottomSection, btnLanguageChoose,
          cardForgotPassword, etPassword, etPasswordLayout, etUserName, fingePrintContainer,
          fullLayout, imageView, imageView2, imgFingerPrint, imgLogin, login, merchantLL,
          merchantLoginLayout, rootView_, splash, textView, textView22, textView4,
          txtRegisterWithAcc);
    }
    // id still holds the failed lookup. For example, if et_password is absent, the lookups stop
    // there, and the message carries that id's resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
