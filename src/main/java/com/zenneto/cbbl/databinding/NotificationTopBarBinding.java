/*
 * Wraps an inflated notification top bar, holding typed references to its back image, scrollable
 * area and title so callers need no lookups by ID. Both inflate overloads inflate the layout
 * resource and pass the root to bind. bind resolves each child once and throws as soon as one is
 * absent. PushNotificationLayoutBinding reuses bind for its included top bar.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.cbbl.R;

public final class NotificationTopBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ScrollView scrollable1;

  @NonNull
  public final TextView title;

  private NotificationTopBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ScrollView scrollable1, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.scrollable1 = scrollable1;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the parent without
    // attaching; attaching happens below. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.notification_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationTopBarBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // Lookups run in field order, and id is set before each one, so after a break it still holds
    // the child that failed. For a layout without a title, the message ends with a resource name
    // of the form package:id/title.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.scrollable_1;
      ScrollView scrollable1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollable1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new NotificationTopBarBinding((ConstraintLayout) rootView, back, scrollable1, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
