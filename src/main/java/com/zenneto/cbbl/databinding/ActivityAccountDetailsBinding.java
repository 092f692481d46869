/*
 * Holds references to the views of the activity_account_details layout through view binding rather
 * than data binding; the layout root must be a CardView. The inflate overloads inflate the layout
 * without attaching it, optionally add it to a parent and then call bind. bind looks up each
 * required child by id in a fixed order and constructs the binding only when all fourteen are
 * found. If any lookup returns null, control leaves the labelled block and a NullPointerException
 * names the missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.cbbl.R;

public final class ActivityAccountDetailsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind fills it by casting the root view, so the layout
   * root must be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final CardView cardUserBasic;

  @NonNull
  public final ImageView close;

  @NonNull
  public final CardView crdAccStatus;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imgBankLogo;

  @NonNull
  public final ImageView merchantLogo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView txtAccLbl;

  @NonNull
  public final TextView txtAccNo;

  @NonNull
  public final TextView txtAccStatus;

  @NonNull
  public final TextView txtAccTitle;

  /**
   * Private, so bind is the only way to build an instance, and every field holds a view that was
   * found.
   */
  private ActivityAccountDetailsBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull CardView cardUserBasic,
      @NonNull ImageView close, @NonNull CardView crdAccStatus, @NonNull Guideline guideline3,
      @NonNull ImageView imageView4, @NonNull ImageView imgBankLogo,
      @NonNull ImageView merchantLogo, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout topBar, @NonNull TextView txtAccLbl, @NonNull TextView txtAccNo,
      @NonNull TextView txtAccStatus, @NonNull TextView txtAccTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cardUserBasic = cardUserBasic;
    this.close = close;
    this.crdAccStatus = crdAccStatus;
    this.guideline3 = guideline3;
    this.imageView4 = imageView4;
    this.imgBankLogo = imgBankLogo;
    this.merchantLogo = merchantLogo;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
    this.txtAccLbl = txtAccLbl;
    this.txtAccNo = txtAccNo;
    this.txtAccStatus = txtAccStatus;
    this.txtAccTitle = txtAccTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so the returned root is the
    // layout's own view rather than the parent. Passing attachToParent as true needs a non-null
    // parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_account_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountDetailsBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so after a break it names the view that was
    // missing.
    int id;
    // Any break jumps past the return below to the error path; the only other way out of the block
    // is that return.
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById returns null when no view under rootView has the id, which ends the
      // search at the first missing view; later ids are not checked.
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.card_user_basic;
      CardView cardUserBasic = ViewBindings.findChildViewById(rootView, id);
      if (cardUserBasic == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.crd_acc_status;
      CardView crdAccStatus = ViewBindings.findChildViewById(rootView, id);
      if (crdAccStatus == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.img_bank_logo;
      ImageView imgBankLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgBankLogo == null) {
        break missingId;
      }

      id = R.id.merchantLogo;
      ImageView merchantLogo = ViewBindings.findChildViewById(rootView, id);
      if (merchantLogo == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.txt_acc_lbl;
      TextView txtAccLbl = ViewBindings.findChildViewById(rootView, id);
      if (txtAccLbl == null) {
        break missingId;
      }

      id = R.id.txt_acc_no;
      TextView txtAccNo = ViewBindings.findChildViewById(rootView, id);
      if (txtAccNo == null) {
        break missingId;
      }

      id = R.id.txt_acc_status;
      TextView txtAccStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtAccStatus == null) {
        break missingId;
      }

      id = R.id.txt_acc_title;
      TextView txtAccTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAccTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-view error, if the root is not a
      // CardView.
      return new ActivityAccountDetailsBinding((CardView) rootView, btnConfirm, cardUserBasic,
          close, crdAccStatus, guideline3, imageView4, imgBankLogo, merchantLogo, recyclerView,
          topBar, txtAccLbl, txtAccNo, txtAccStatus, txtAccTitle);
    }
    // getResourceName gives the full name in the form package:id/entry, for example ending in
    // id/top_bar when the top bar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
