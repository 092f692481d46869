/*
 * Binds the action_dialog_password_policy layout, rooted in a CardView, to four fields. inflate
 * produces the tree and bind looks up the four children in order, returning a new instance only
 * when all exist. A missing one ends the lookups and is reported by name in the exception.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.cbbl.R;

public final class ActionDialogPasswordPolicyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView header;

  @NonNull
  public final LinearLayout layoutHolder;

  @NonNull
  public final ScrollView scrollView1;

  private ActionDialogPasswordPolicyBinding(@NonNull CardView rootView, @NonNull ImageView close,
      @NonNull TextView header, @NonNull LinearLayout layoutHolder,
      @NonNull ScrollView scrollView1) {
    this.rootView = rootView;
    this.close = close;
    this.header = header;
    this.layoutHolder = layoutHolder;
    this.scrollView1 = scrollView1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionDialogPasswordPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionDialogPasswordPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate is detached so the card, not the parent, is returned. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.action_dialog_password_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionDialogPasswordPolicyBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error below.
    int id;
    // A break leaves id holding the id of the view that was not found, which the code after the
    // block uses for its error.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layout_holder;
      // The result is assigned as a LinearLayout, so a view with this id of another type throws
      // ClassCastException here rather than yielding null.
      LinearLayout layoutHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutHolder == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      return new ActionDialogPasswordPolicyBinding((CardView) rootView, close, header, layoutHolder,
          scrollView1);
    }
    // A missing layout_holder, for example, produces a message ending in ":id/layout_holder", the
    // layout's name rather than the field's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
