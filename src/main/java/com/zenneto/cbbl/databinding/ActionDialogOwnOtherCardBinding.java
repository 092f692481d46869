/*
 * Binds the action_dialog_own_other_card layout, rooted in a CardView, to fifteen final fields.
 * inflate creates the tree, optionally adds it to a parent and passes the root to bind. bind finds
 * each child by its id in a set order and builds the instance only when all are present; otherwise
 * it throws, naming the id that was not found. Several ids are written in snake case while their
 * fields are camel case, so an error message shows the layout's name for a view rather than the
 * field's.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.cbbl.R;

/**
 * Holds one reference per required child, each typed to match how the layout declares it. Since
 * the constructor is private, bind is the only way an instance is made.
 */
public final class ActionDialogOwnOtherCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout account;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout credit;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView3;

  /**
   * Found through R.id.layout_own_bank; the field name and the id name differ only in case style.
   */
  @NonNull
  public final ConstraintLayout layoutOwnBank;

  @NonNull
  public final ConstraintLayout prepaid;

  @NonNull
  public final TextView prepaidTxt;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView registerAccountText;

  @NonNull
  public final TextView registerCardText;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView textOwnBankCard;

  private ActionDialogOwnOtherCardBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout account, @NonNull ImageView close,
      @NonNull ConstraintLayout credit, @NonNull TextView header, @NonNull ImageView imageView,
      @NonNull ImageView imageView1, @NonNull ImageView imageView3,
      @NonNull ConstraintLayout layoutOwnBank, @NonNull ConstraintLayout prepaid,
      @NonNull TextView prepaidTxt, @NonNull TextView privacy,
      @NonNull TextView registerAccountText, @NonNull TextView registerCardText,
      @NonNull TextView terms, @NonNull TextView textOwnBankCard) {
    this.rootView = rootView;
    this.account = account;
    this.close = close;
    this.credit = credit;
    this.header = header;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.imageView3 = imageView3;
    this.layoutOwnBank = layoutOwnBank;
    this.prepaid = prepaid;
    this.prepaidTxt = prepaidTxt;
    this.privacy = privacy;
    this.registerAccountText = registerAccountText;
    this.registerCardText = registerCardText;
    this.terms = terms;
    this.textOwnBankCard = textOwnBankCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView that bind received, cast once so callers need no further cast.
    return rootView;
  }

  @NonNull
  public static ActionDialogOwnOtherCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionDialogOwnOtherCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the card as the return value, since an attached
    // inflate would return the parent. The parent still supplies layout params. The parent is
    // added to only after a successful inflate, and a true attachToParent with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.action_dialog_own_other_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionDialogOwnOtherCardBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error below.
    int id;
    // id is updated before each lookup, so a break leaves it holding the failing view's id.
    // Because the checks stop at the first null, only one missing view is ever reported, even if
    // several are absent.
    missingId: {
      id = R.id.account;
      ConstraintLayout account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.credit;
      ConstraintLayout credit = ViewBindings.findChildViewById(rootView, id);
      if (credit == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // If this lookup fails, the exception names layout_own_bank, the id as written in the
      // layout, not layoutOwnBank.
      id = R.id.layout_own_bank;
      ConstraintLayout layoutOwnBank = ViewBindings.findChildViewById(rootView, id);
      if (layoutOwnBank == null) {
        break missingId;
      }

      id = R.id.prepaid;
      ConstraintLayout prepaid = ViewBindings.findChildViewById(rootView, id);
      if (prepaid == null) {
        break missingId;
      }

      id = R.id.prepaidTxt;
      TextView prepaidTxt = ViewBindings.findChildViewById(rootView, id);
      if (prepaidTxt == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.registerAccountText;
      TextView registerAccountText = ViewBindings.findChildViewById(rootView, id);
      if (registerAccountText == null) {
        break missingId;
      }

      id = R.id.registerCardText;
      TextView registerCardText = ViewBindings.findChildViewById(rootView, id);
      if (registerCardText == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.textOwnBankCard;
      TextView textOwnBankCard = ViewBindings.findChildViewById(rootView, id);
      if (textOwnBankCard == null) {
        break missingId;
      }

      // All fifteen views are non-null here. The root cast fails with ClassCastException if the
      // layout's top element is not a CardView.
      return new ActionDialogOwnOtherCardBinding((CardView) rootView, account, close, credit,
          header, imageView, imageView1, imageView3, layoutOwnBank, prepaid, prepaidTxt, privacy,
          registerAccountText, registerCardText, terms, textOwnBankCard);
    }
    // Converts the id left by the failed lookup into its resource name. For example, a missing
    // terms view gives "Missing required view with ID: " followed by a name ending in ":id/terms".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
