/*
 * Binds the views of a dialog layout whose ConstraintLayout root holds a title, a close image, a
 * home button, a nested ConstraintLayout and a web view. inflate creates the layout and passes its
 * root to bind. bind resolves each of the five child views in turn and either returns a complete
 * binding or throws, naming the first id it could not find.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.cbbl.R;

public final class WebViewDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAppHome;

  @NonNull
  public final ImageView btnClose;

  /**
   * This is a child found by id, so it is a different object from the private rootView even though
   * both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final WebView guardianInsuranceWebView;

  @NonNull
  public final TextView title;

  private WebViewDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAppHome, @NonNull ImageView btnClose,
      @NonNull ConstraintLayout constraintLayout, @NonNull WebView guardianInsuranceWebView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnAppHome = btnAppHome;
    this.btnClose = btnClose;
    this.constraintLayout = constraintLayout;
    this.guardianInsuranceWebView = guardianInsuranceWebView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the dialog layout's own root, which bind needs.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.web_view_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The block exits by return once all five views are found, and any break falls through to the
    // throw with id naming the failed lookup. For example, a layout lacking btn_close finds
    // btnAppHome, then breaks and reports btn_close.
    missingId: {
      id = R.id.btnAppHome;
      AppCompatButton btnAppHome = ViewBindings.findChildViewById(rootView, id);
      if (btnAppHome == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.guardian_insurance_web_view;
      WebView guardianInsuranceWebView = ViewBindings.findChildViewById(rootView, id);
      if (guardianInsuranceWebView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a
      // ConstraintLayout.
      return new WebViewDialogLayoutBinding((ConstraintLayout) rootView, btnAppHome, btnClose,
          constraintLayout, guardianInsuranceWebView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
