/*
 * Binds the action_dialog_register_account_card layout, whose root is a CardView, to sixteen typed
 * final fields. The inflate overloads create the views and delegate to bind. bind looks up each
 * required child in a fixed order, stops at the first one missing and throws with that id's
 * resource name. When all are found, it passes them to the private constructor. Callers then reach
 * every child through a public field and the card itself through getRoot.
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
 * Instances come only from bind, so every field is guaranteed non-null, and the fields are final,
 * so they never change.
 */
public final class ActionDialogRegisterAccountCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout account;

  /**
   * Declared as a plain View, so any kind of view with the bottom_view id satisfies the lookup
   * without a type check.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout creditCard;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ConstraintLayout layoutAgreement;

  @NonNull
  public final ConstraintLayout prepaidCard;

  /**
   * Looked up through R.id.prepaid_imageView, a mixed-case id whose name differs from the field
   * name.
   */
  @NonNull
  public final ImageView prepaidImageView;

  @NonNull
  public final TextView prepaidTxt;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView registerAccountText;

  @NonNull
  public final TextView registerCreditCardText;

  @NonNull
  public final TextView registerPrepaidCardText;

  @NonNull
  public final TextView terms;

  private ActionDialogRegisterAccountCardBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout account, @NonNull View bottomView, @NonNull ImageView close,
      @NonNull ConstraintLayout creditCard, @NonNull TextView header, @NonNull ImageView imageView,
      @NonNull ImageView imageView1, @NonNull ConstraintLayout layoutAgreement,
      @NonNull ConstraintLayout prepaidCard, @NonNull ImageView prepaidImageView,
      @NonNull TextView prepaidTxt, @NonNull TextView privacy,
      @NonNull TextView registerAccountText, @NonNull TextView registerCreditCardText,
      @NonNull TextView registerPrepaidCardText, @NonNull TextView terms) {
    this.rootView = rootView;
    this.account = account;
    this.bottomView = bottomView;
    this.close = close;
    this.creditCard = creditCard;
    this.header = header;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.layoutAgreement = layoutAgreement;
    this.prepaidCard = prepaidCard;
    this.prepaidImageView = prepaidImageView;
    this.prepaidTxt = prepaidTxt;
    this.privacy = privacy;
    this.registerAccountText = registerAccountText;
    this.registerCreditCardText = registerCreditCardText;
    this.registerPrepaidCardText = registerPrepaidCardText;
    this.terms = terms;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Gives the CardView passed to bind, for callers that need the whole card, for instance to set
    // it as dialog content.
    return rootView;
  }

  @NonNull
  public static ActionDialogRegisterAccountCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, nothing attached and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionDialogRegisterAccountCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A detached inflate keeps the card as the returned view, whereas an attached inflate would
    // return the parent. The parent is still used for layout params when given. addView runs only
    // on request and fails on a null parent.
    View root = inflater.inflate(R.layout.action_dialog_register_account_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionDialogRegisterAccountCardBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error below.
    int id;
    // id tracks the lookup in progress. A break exits with id still set to the failing view, so
    // the error below names exactly that one. Later views are not checked once one is missing.
    missingId: {
      id = R.id.account;
      ConstraintLayout account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      // This lookup checks only that a view with this id exists; since the type is View, it cannot
      // fail on a type mismatch.
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.credit_card;
      ConstraintLayout creditCard = ViewBindings.findChildViewById(rootView, id);
      if (creditCard == null) {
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

      id = R.id.layout_agreement;
      ConstraintLayout layoutAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgreement == null) {
        break missingId;
      }

      id = R.id.prepaid_card;
      ConstraintLayout prepaidCard = ViewBindings.findChildViewById(rootView, id);
      if (prepaidCard == null) {
        break missingId;
      }

      id = R.id.prepaid_imageView;
      ImageView prepaidImageView = ViewBindings.findChildViewById(rootView, id);
      if (prepaidImageView == null) {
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

      id = R.id.registerCreditCardText;
      TextView registerCreditCardText = ViewBindings.findChildViewById(rootView, id);
      if (registerCreditCardText == null) {
        break missingId;
      }

      id = R.id.registerPrepaidCardText;
      TextView registerPrepaidCardText = ViewBindings.findChildViewById(rootView, id);
      if (registerPrepaidCardText == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. Casting the root throws ClassCastException
      // if the layout's top element is not a CardView.
      return new ActionDialogRegisterAccountCardBinding((CardView) rootView, account, bottomView,
          close, creditCard, header, imageView, imageView1, layoutAgreement, prepaidCard,
          prepaidImageView, prepaidTxt, privacy, registerAccountText, registerCreditCardText,
          registerPrepaidCardText, terms);
    }
    // The resource name uses the layout's id spelling. For example, a missing creditCard view is
    // reported with a name ending in ":id/credit_card".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
