/*
 * Binds an account card that shows account number, product name and amount, plus a linear layout
 * and three TextViews named as Details, My QR and Statement buttons. inflate inflates detached,
 * optionally attaches, and passes the root to bind. bind resolves the seven children in field
 * order and keeps id at the current lookup, so the NullPointerException names the first one
 * absent. Only when all seven are found is the binding built, with the root cast to
 * RelativeLayout.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.cbbl.R;

public final class SingleAccountCardDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accNo;

  /**
   * Although named as buttons, btnDetails, btnMyQR and btnStatement are typed TextView, matching
   * the types bind assigns them.
   */
  @NonNull
  public final TextView btnDetails;

  @NonNull
  public final TextView btnMyQR;

  @NonNull
  public final TextView btnStatement;

  @NonNull
  public final LinearLayout layoutLL;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView txtAmount;

  private SingleAccountCardDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accNo, @NonNull TextView btnDetails, @NonNull TextView btnMyQR,
      @NonNull TextView btnStatement, @NonNull LinearLayout layoutLL,
      @NonNull TextView productName, @NonNull TextView txtAmount) {
    this.rootView = rootView;
    this.accNo = accNo;
    this.btnDetails = btnDetails;
    this.btnMyQR = btnMyQR;
    this.btnStatement = btnStatement;
    this.layoutLL = layoutLL;
    this.productName = productName;
    this.txtAmount = txtAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleAccountCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleAccountCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.single_account_card_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleAccountCardDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // Lookup order is acc_no, btnDetails, btnMyQR, btnStatement, layoutLL, product_name,
    // txt_amount. If both btnMyQR and txt_amount are absent, only btnMyQR is reported.
    missingId: {
      id = R.id.acc_no;
      TextView accNo = ViewBindings.findChildViewById(rootView, id);
      if (accNo == null) {
        break missingId;
      }

      id = R.id.btnDetails;
      // The result is cast to the declared type on assignment, so a view with this ID that is not
      // a TextView throws ClassCastException instead of being reported missing.
      TextView btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.btnMyQR;
      TextView btnMyQR = ViewBindings.findChildViewById(rootView, id);
      if (btnMyQR == null) {
        break missingId;
      }

      id = R.id.btnStatement;
      TextView btnStatement = ViewBindings.findChildViewById(rootView, id);
      if (btnStatement == null) {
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

      id = R.id.txt_amount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new SingleAccountCardDetailsBinding((RelativeLayout) rootView, accNo, btnDetails, btnMyQR, btnStatement, layoutLL, productName, txtAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
