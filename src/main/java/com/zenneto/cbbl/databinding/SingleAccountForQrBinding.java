/*
 * Binds an account row for QR selection: account number, product name, a set-default image and a
 * linear layout. inflate inflates detached, attaches when asked, and calls bind. bind resolves the
 * four children in order and throws naming the first ID absent. Its acc_no, layoutLL and
 * product_name IDs match those SingleAccountCardDetailsBinding uses, but each bind searches only
 * under the root it is given.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.cbbl.R;

public final class SingleAccountForQrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accNo;

  @NonNull
  public final ImageView btnSetDefault;

  @NonNull
  public final LinearLayout layoutLL;

  @NonNull
  public final TextView productName;

  private SingleAccountForQrBinding(@NonNull RelativeLayout rootView, @NonNull TextView accNo,
      @NonNull ImageView btnSetDefault, @NonNull LinearLayout layoutLL,
      @NonNull TextView productName) {
    this.rootView = rootView;
    this.accNo = accNo;
    this.btnSetDefault = btnSetDefault;
    this.layoutLL = layoutLL;
    this.productName = productName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleAccountForQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleAccountForQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.single_account_for_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleAccountForQrBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // id tracks the current lookup. For example, if btnSetDefault is missing, acc_no has already
    // matched, so the message names btnSetDefault.
    missingId: {
      id = R.id.acc_no;
      TextView accNo = ViewBindings.findChildViewById(rootView, id);
      if (accNo == null) {
        break missingId;
      }

      id = R.id.btnSetDefault;
      ImageView btnSetDefault = ViewBindings.findChildViewById(rootView, id);
      if (btnSetDefault == null) {
        break missingId;
      }

      id = R.id.layoutLL;
      LinearLayout layoutLL = ViewBindings.findChildViewById(rootView, id);
      if (layoutLL == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new SingleAccountForQrBinding((RelativeLayout) rootView, accNo, btnSetDefault,
          layoutLL, productName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
