/*
 * Holds typed references to the three required views of the advertisement list item layout, using
 * view binding with no observed data. inflate creates the views and hands the root to bind. bind
 * looks up each view under the root and either builds the holder or throws an exception naming the
 * first missing id.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.cbbl.R;

public final class AdvertisementRecyclerviewItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvAdvertisement;

  @NonNull
  public final CardView mainCardView;

  @NonNull
  public final ImageView txtSeeAll;

  private AdvertisementRecyclerviewItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imvAdvertisement, @NonNull CardView mainCardView,
      @NonNull ImageView txtSeeAll) {
    this.rootView = rootView;
    this.imvAdvertisement = imvAdvertisement;
    this.mainCardView = mainCardView;
    this.txtSeeAll = txtSeeAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertisementRecyclerviewItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertisementRecyclerviewItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout parameters while the attach step stays
    // under this method's control. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.advertisement_recyclerview_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertisementRecyclerviewItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so a missing one can be reported
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id, so
    // only the first missing view is reported.
    missingId: {
      id = R.id.imv_advertisement;
      ImageView imvAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (imvAdvertisement == null) {
        break missingId;
      }

      id = R.id.main_card_view;
      CardView mainCardView = ViewBindings.findChildViewById(rootView, id);
      if (mainCardView == null) {
        break missingId;
      }

      id = R.id.txt_see_all;
      ImageView txtSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (txtSeeAll == null) {
        break missingId;
      }

      // rootView is cast here, so it must be the ConstraintLayout root of this layout.
      return new AdvertisementRecyclerviewItemLayoutBinding((ConstraintLayout) rootView,
          imvAdvertisement, mainCardView, txtSeeAll);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
