/*
 * Binds a single row holding a card image and its name, with a LinearLayout as root. inflate
 * inflates the row detached, optionally adds it to a parent, and calls bind. bind looks up the
 * image, then the text, and throws naming the first one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.cbbl.R;

public final class RcvSingleRowImageviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCard;

  @NonNull
  public final TextView txtCardName;

  private RcvSingleRowImageviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCard,
      @NonNull TextView txtCardName) {
    this.rootView = rootView;
    this.imgCard = imgCard;
    this.txtCardName = txtCardName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvSingleRowImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvSingleRowImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.rcv_single_row_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvSingleRowImageviewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // The labeled block exits with id set to the failed lookup, so the exception names that child.
    // If both are missing, only img_card is reported, since lookups stop at the first miss.
    missingId: {
      id = R.id.img_card;
      ImageView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.txt_card_name;
      TextView txtCardName = ViewBindings.findChildViewById(rootView, id);
      if (txtCardName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new RcvSingleRowImageviewBinding((LinearLayout) rootView, imgCard, txtCardName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
