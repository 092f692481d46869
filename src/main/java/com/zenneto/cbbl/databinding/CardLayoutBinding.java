/*
 * View binding for card_layout, which exposes seven LinearLayout children as fields and the root
 * through getRoot. bind looks up each child by id in a fixed order and stops at the first one that
 * is absent, reporting its resource name in a NullPointerException. The binding is built only when
 * all seven are found. inflate inflates without attaching, then adds the root to the parent when
 * attachToParent is true.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.cbbl.R;

public final class CardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout airtelLay;

  @NonNull
  public final LinearLayout banglalinkLay;

  @NonNull
  public final LinearLayout cbblCardLay;

  @NonNull
  public final LinearLayout gpLay;

  @NonNull
  public final LinearLayout robiLay;

  @NonNull
  public final LinearLayout talkLay;

  @NonNull
  public final LinearLayout teletalkLay;

  private CardLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout airtelLay,
      @NonNull LinearLayout banglalinkLay, @NonNull LinearLayout cbblCardLay,
      @NonNull LinearLayout gpLay, @NonNull LinearLayout robiLay, @NonNull LinearLayout talkLay,
      @NonNull LinearLayout teletalkLay) {
    this.rootView = rootView;
    this.airtelLay = airtelLay;
    this.banglalinkLay = banglalinkLay;
    this.cbblCardLay = cbblCardLay;
    this.gpLay = gpLay;
    this.robiLay = robiLay;
    this.talkLay = talkLay;
    this.teletalkLay = teletalkLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but attachment is deferred so bind can
    // run on the new root; addView then gives the same result as attaching directly.
    View root = inflater.inflate(R.layout.card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names exactly the view that was
    // missing.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself, so the root having
      // one of these ids does not count as a match.
      id = R.id.airtelLay;
      LinearLayout airtelLay = ViewBindings.findChildViewById(rootView, id);
      if (airtelLay == null) {
        break missingId;
      }

      id = R.id.banglalinkLay;
      LinearLayout banglalinkLay = ViewBindings.findChildViewById(rootView, id);
      if (banglalinkLay == null) {
        break missingId;
      }

      id = R.id.cbblCardLay;
      LinearLayout cbblCardLay = ViewBindings.findChildViewById(rootView, id);
      if (cbblCardLay == null) {
        break missingId;
      }

      id = R.id.gpLay;
      LinearLayout gpLay = ViewBindings.findChildViewById(rootView, id);
      if (gpLay == null) {
        break missingId;
      }

      id = R.id.robiLay;
      LinearLayout robiLay = ViewBindings.findChildViewById(rootView, id);
      if (robiLay == null) {
        break missingId;
      }

      id = R.id.talkLay;
      LinearLayout talkLay = ViewBindings.findChildViewById(rootView, id);
      if (talkLay == null) {
        break missingId;
      }

      id = R.id.teletalkLay;
      LinearLayout teletalkLay = ViewBindings.findChildViewById(rootView, id);
      if (teletalkLay == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws a
      // ClassCastException even when every child was found.
      return new CardLayoutBinding((LinearLayout) rootView, airtelLay, banglalinkLay, cbblCardLay,
          gpLay, robiLay, talkLay, teletalkLay);
    }
    // getResourceName gives the full package:type/entry form, such as an entry ending in id/gpLay,
    // so the message names the layout id that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
