/*
 * Binds the activity_mobile_contacts layout through five lookups. One of them, top_bar, is an
 * included header that is wrapped in its own ToolbarHeaderLayoutBinding rather than stored as a
 * plain view. The root ConstraintLayout is held twice: privately as rootLayout for getRoot and
 * publicly as rootView, both the same object.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.cbbl.R;

public final class ActivityMobileContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView cardSyncContacts;

  @NonNull
  public final EditText etSearchContacts;

  @NonNull
  public final RecyclerView listOfContacts;

  /**
   * Public alias of the root. bind fills it by casting the same view that becomes rootLayout, so
   * the two fields always refer to one object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * topBar (id top_bar) and topbar (id topbar) are different views. This one is a nested binding
   * built from the top_bar view, not a widget.
   */
  @NonNull
  public final ToolbarHeaderLayoutBinding topBar;

  @NonNull
  public final RelativeLayout topbar;

  private ActivityMobileContactsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView cardSyncContacts, @NonNull EditText etSearchContacts,
      @NonNull RecyclerView listOfContacts, @NonNull ConstraintLayout rootView,
      @NonNull ToolbarHeaderLayoutBinding topBar, @NonNull RelativeLayout topbar) {
    this.rootLayout = rootLayout;
    this.cardSyncContacts = cardSyncContacts;
    this.etSearchContacts = etSearchContacts;
    this.listOfContacts = listOfContacts;
    this.rootView = rootView;
    this.topBar = topBar;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMobileContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mobile_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileContactsBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.card_sync_contacts;
      ImageView cardSyncContacts = ViewBindings.findChildViewById(rootView, id);
      if (cardSyncContacts == null) {
        break missingId;
      }

      id = R.id.et_search_contacts;
      EditText etSearchContacts = ViewBindings.findChildViewById(rootView, id);
      if (etSearchContacts == null) {
        break missingId;
      }

      id = R.id.list_of_contacts;
      RecyclerView listOfContacts = ViewBindings.findChildViewById(rootView, id);
      if (listOfContacts == null) {
        break missingId;
      }

      // The root cast happens before the remaining lookups, so a root of the wrong type throws
      // ClassCastException even when top_bar or topbar is missing.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // ToolbarHeaderLayoutBinding.bind is called only after top_bar is found, and it runs before
      // topbar is looked up.
      ToolbarHeaderLayoutBinding binding_topBar = ToolbarHeaderLayoutBinding.bind(topBar);

      id = R.id.topbar;
      RelativeLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      return new ActivityMobileContactsBinding((ConstraintLayout) rootView, cardSyncContacts,
          etSearchContacts, listOfContacts, rootView1, binding_topBar, topbar);
    }
    // id still holds the failed lookup; for example, it is R.id.topbar when only the last of the
    // five lookups fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
