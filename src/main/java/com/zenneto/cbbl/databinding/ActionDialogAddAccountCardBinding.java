/*
 * Connects the action_dialog_add_account_card layout, whose root is a CardView, to fifteen typed
 * fields. Both inflate overloads end in bind. bind resolves each child id in a fixed order and
 * then either calls the private constructor with all of them or throws, naming the first id it
 * could not find. Callers read the public fields directly instead of searching the tree again, and
 * getRoot hands back the CardView to add to a dialog or container.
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
 * An instance exists only after every one of the fifteen lookups has succeeded, so none of the
 * public fields is ever null.
 */
public final class ActionDialogAddAccountCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout account;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout credit;

  @NonNull
  public final ConstraintLayout debitId;

  @NonNull
  public final TextView debitTxt;

  @NonNull
  public final ConstraintLayout dps;

  @NonNull
  public final TextView dpsTxt;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ConstraintLayout prepaid;

  @NonNull
  public final TextView prepaidTxt;

  private ActionDialogAddAccountCardBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout account, @NonNull ImageView close,
      @NonNull ConstraintLayout credit, @NonNull ConstraintLayout debitId,
      @NonNull TextView debitTxt, @NonNull ConstraintLayout dps, @NonNull TextView dpsTxt,
      @NonNull TextView header, @NonNull ImageView imageView, @NonNull ImageView imageView1,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView9,
      @NonNull ConstraintLayout prepaid, @NonNull TextView prepaidTxt) {
    this.rootView = rootView;
    this.account = account;
    this.close = close;
    this.credit = credit;
    this.debitId = debitId;
    this.debitTxt = debitTxt;
    this.dps = dps;
    this.dpsTxt = dpsTxt;
    this.header = header;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView9 = imageView9;
    this.prepaid = prepaid;
    this.prepaidTxt = prepaidTxt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionDialogAddAccountCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate: the null parent also means the root's layout params are not
    // taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionDialogAddAccountCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate is detached even when attaching is wanted, because an attached inflate returns
    // the parent and not the card. Attaching is done afterwards with addView. If attachToParent is
    // true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.action_dialog_add_account_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionDialogAddAccountCardBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error below.
    int id;
    // The shared id variable is reassigned before each lookup. When a lookup returns null, the
    // break leaves id pointing at that view, and the code below the block reports it. For example,
    // if imageView4 were absent, the earlier lookups would pass and id would equal
    // R.id.imageView4.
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

      id = R.id.debitId;
      ConstraintLayout debitId = ViewBindings.findChildViewById(rootView, id);
      if (debitId == null) {
        break missingId;
      }

      id = R.id.debitTxt;
      TextView debitTxt = ViewBindings.findChildViewById(rootView, id);
      if (debitTxt == null) {
        break missingId;
      }

      id = R.id.dps;
      ConstraintLayout dps = ViewBindings.findChildViewById(rootView, id);
      if (dps == null) {
        break missingId;
      }

      id = R.id.dpsTxt;
      TextView dpsTxt = ViewBindings.findChildViewById(rootView, id);
      if (dpsTxt == null) {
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

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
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

      // Reached only when all fifteen lookups succeed; the cast throws ClassCastException if the
      // root is not a CardView.
      return new ActionDialogAddAccountCardBinding((CardView) rootView, account, close, credit,
          debitId, debitTxt, dps, dpsTxt, header, imageView, imageView1, imageView3, imageView4,
          imageView9, prepaid, prepaidTxt);
    }
    // Turns the numeric id into its readable name, such as a name ending in ":id/prepaidTxt", so
    // the exception says which view is missing. The failure is thrown rather than returned, so no
    // caller gets a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
