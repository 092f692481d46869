/*
 * Gives typed access to the credit_card_offer_list_layout view tree. It is a CardView holding
 * three nested CardViews, two image views and two text views for one offer entry. Callers obtain
 * it through inflate, which inflates detached, attaches only on request and calls bind, or by
 * calling bind directly on a root that is already inflated. bind resolves the seven children in
 * their declared order and constructs the holder only when all are present; otherwise it throws,
 * naming the first missing id.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.cbbl.R;

public final class CreditCardOfferListLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardOfferLogo;

  @NonNull
  public final CardView cvdFavorite;

  @NonNull
  public final CardView cvdShare;

  @NonNull
  public final ImageView imvCompanyLogo;

  @NonNull
  public final ImageView imvOfferImage;

  @NonNull
  public final TextView txtCompanyName;

  @NonNull
  public final TextView txtDiscount;

  /**
   * The constructor is private, so every instance comes from bind with all seven children already
   * resolved and non-null.
   */
  private CreditCardOfferListLayoutBinding(@NonNull CardView rootView,
      @NonNull CardView cardOfferLogo, @NonNull CardView cvdFavorite, @NonNull CardView cvdShare,
      @NonNull ImageView imvCompanyLogo, @NonNull ImageView imvOfferImage,
      @NonNull TextView txtCompanyName, @NonNull TextView txtDiscount) {
    this.rootView = rootView;
    this.cardOfferLogo = cardOfferLogo;
    this.cvdFavorite = cvdFavorite;
    this.cvdShare = cvdShare;
    this.imvCompanyLogo = imvCompanyLogo;
    this.imvOfferImage = imvOfferImage;
    this.txtCompanyName = txtCompanyName;
    this.txtDiscount = txtDiscount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardOfferListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditCardOfferListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater size the root with the parent's
    // layout params. The explicit addView below then performs the attachment only when asked.
    View root = inflater.inflate(R.layout.credit_card_offer_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCardOfferListLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // The search order is card_offer_logo, cvd_favorite, cvd_share, imv_company_logo,
    // imv_offer_image, txt_company_name, txt_discount. If both cvd_share and txt_discount are
    // absent, the message names only cvd_share.
    missingId: {
      id = R.id.card_offer_logo;
      CardView cardOfferLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardOfferLogo == null) {
        break missingId;
      }

      id = R.id.cvd_favorite;
      CardView cvdFavorite = ViewBindings.findChildViewById(rootView, id);
      if (cvdFavorite == null) {
        break missingId;
      }

      id = R.id.cvd_share;
      CardView cvdShare = ViewBindings.findChildViewById(rootView, id);
      if (cvdShare == null) {
        break missingId;
      }

      id = R.id.imv_company_logo;
      ImageView imvCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (imvCompanyLogo == null) {
        break missingId;
      }

      id = R.id.imv_offer_image;
      ImageView imvOfferImage = ViewBindings.findChildViewById(rootView, id);
      if (imvOfferImage == null) {
        break missingId;
      }

      id = R.id.txt_company_name;
      TextView txtCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyName == null) {
        break missingId;
      }

      id = R.id.txt_discount;
      TextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a CardView.
      return new CreditCardOfferListLayoutBinding((CardView) rootView, cardOfferLogo, cvdFavorite,
          cvdShare, imvCompanyLogo, imvOfferImage, txtCompanyName, txtDiscount);
    }
    // Builds the exception message from the resource name of whichever lookup broke out of the
    // block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
