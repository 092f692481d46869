/*
 * Holds typed references into the dialog_account_qr view tree. Its root is a CardView containing a
 * confirm button, a close image, a QR image, a logo image, another image, an account-number text
 * view, a top bar and a ConstraintLayout Guideline. inflate inflates the layout detached, adds it
 * to the parent on request, and passes the root to bind. bind resolves all eight children in a
 * fixed order and builds the holder only if every one is found, so no field of an instance is ever
 * null.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.cbbl.R;

public final class DialogAccountQrBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final ImageView close;

  /**
   * A Guideline is a zero-size layout helper, but it is still a View, so it is required, found and
   * held like the other children.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imgQR;

  @NonNull
  public final ImageView merchantLogo;

  /**
   * Here top_bar is a plain LinearLayout rather than an included layout with its own binding, so
   * its children are not exposed through this class.
   */
  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView txtAccNo;

  /**
   * The constructor is private, so only bind creates instances, after it has checked all eight
   * lookups.
   */
  private DialogAccountQrBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnConfirm,
      @NonNull ImageView close, @NonNull Guideline guideline3, @NonNull ImageView imageView4,
      @NonNull ImageView imgQR, @NonNull ImageView merchantLogo, @NonNull LinearLayout topBar,
      @NonNull TextView txtAccNo) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.close = close;
    this.guideline3 = guideline3;
    this.imageView4 = imageView4;
    this.imgQR = imgQR;
    this.merchantLogo = merchantLogo;
    this.topBar = topBar;
    this.txtAccNo = txtAccNo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the return value as the layout's own root, and addView attaches it
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_account_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountQrBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // The lookups run in the order btn_confirm, close, guideline3, imageView4, imgQR,
    // merchantLogo, top_bar, txtAccNo. If both imgQR and txtAccNo are missing, the exception names
    // imgQR.
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.guideline3;
      // A missing guideline fails the whole bind even though the guideline draws nothing.
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imgQR;
      ImageView imgQR = ViewBindings.findChildViewById(rootView, id);
      if (imgQR == null) {
        break missingId;
      }

      id = R.id.merchantLogo;
      ImageView merchantLogo = ViewBindings.findChildViewById(rootView, id);
      if (merchantLogo == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.txtAccNo;
      TextView txtAccNo = ViewBindings.findChildViewById(rootView, id);
      if (txtAccNo == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root handed to bind is not a CardView.
      return new DialogAccountQrBinding((CardView) rootView, btnConfirm, close, guideline3,
          imageView4, imgQR, merchantLogo, topBar, txtAccNo);
    }
    // Reports the first missing id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
