/*
 * Binds the push notification layout: a close button, a holder layout, a card, a nested top bar
 * and a relative layout with its own ID. inflate always inflates detached, optionally attaches,
 * then calls bind. bind looks up each child in order and throws naming the first one missing. The
 * top bar is an included layout, so bind finds its root and delegates to
 * NotificationTopBarBinding.bind, exposing the result as a nested binding rather than a plain
 * view.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.cbbl.R;

public final class PushNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton close;

  @NonNull
  public final LinearLayout layoutHolder;

  @NonNull
  public final CardView linearLayout2;

  /**
   * Nested binding for the included top bar; its root is the view with ID top_bar, not the topbar
   * field below, which has a separate ID.
   */
  @NonNull
  public final NotificationTopBarBinding topBar;

  @NonNull
  public final RelativeLayout topbar;

  private PushNotificationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton close, @NonNull LinearLayout layoutHolder,
      @NonNull CardView linearLayout2, @NonNull NotificationTopBarBinding topBar,
      @NonNull RelativeLayout topbar) {
    this.rootView = rootView;
    this.close = close;
    this.layoutHolder = layoutHolder;
    this.linearLayout2 = linearLayout2;
    this.topBar = topBar;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing itself; when attachToParent is true, parent must be non-null
    // for addView below.
    View root = inflater.inflate(R.layout.push_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushNotificationLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.close;
      AppCompatButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.layout_holder;
      LinearLayout layoutHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutHolder == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      CardView linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // Typed only as View because this is the root of an included layout, whose children the
      // nested binding resolves.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // A failure here throws from inside NotificationTopBarBinding.bind, naming the top bar's
      // missing child, before topbar is ever checked.
      NotificationTopBarBinding binding_topBar = NotificationTopBarBinding.bind(topBar);

      id = R.id.topbar;
      RelativeLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a RelativeLayout.
      return new PushNotificationLayoutBinding((RelativeLayout) rootView, close, layoutHolder,
          linearLayout2, binding_topBar, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
