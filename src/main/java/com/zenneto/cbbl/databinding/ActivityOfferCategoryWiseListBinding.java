/*
 * Gives typed access to the views of the activity_offer_category_wise_list layout, whose root is
 * cast to ConstraintLayout. The two inflate overloads inflate the layout, optionally add it to a
 * parent, and pass the root to bind; bind can also be called directly on an inflated root. bind
 * resolves each of the eight child views by ID and builds the binding only when all are present.
 * Otherwise it throws, naming the first missing ID.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zenneto.cbbl.R;

/**
 * This holder has no variables or rebind logic; it is a fixed set of view references taken once in
 * bind.
 */
public final class ActivityOfferCategoryWiseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText destinationAccount;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView imgArrowNext;

  @NonNull
  public final ImageView imgArrowPrevious;

  @NonNull
  public final RecyclerView tabItemRecyclerView;

  @NonNull
  public final TextView title;

  /**
   * Only references are stored: this class sets no adapter, listener or text on any of these
   * views, including the pager and tabItemRecyclerView.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, because its only caller is bind, which calls it after every argument has been checked
   * for null.
   */
  private ActivityOfferCategoryWiseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull EditText destinationAccount,
      @NonNull RelativeLayout headerLayout, @NonNull ImageView imgArrowNext,
      @NonNull ImageView imgArrowPrevious, @NonNull RecyclerView tabItemRecyclerView,
      @NonNull TextView title, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.destinationAccount = destinationAccount;
    this.headerLayout = headerLayout;
    this.imgArrowNext = imgArrowNext;
    this.imgArrowPrevious = imgArrowPrevious;
    this.tabItemRecyclerView = tabItemRecyclerView;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfferCategoryWiseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfferCategoryWiseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment false returns the layout root itself, which bind needs. Attaching
    // is done separately by addView when requested, and that step requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_offer_category_wise_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfferCategoryWiseListBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so after a break it identifies the view that was not
    // found.
    int id;
    // Lookups run in the order back, destination_account, header_layout, img_arrow_next,
    // img_arrow_previous, tab_item_recycler_view, title, view_pager. The first null result breaks
    // out and skips the rest.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.destination_account;
      EditText destinationAccount = ViewBindings.findChildViewById(rootView, id);
      if (destinationAccount == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.img_arrow_next;
      ImageView imgArrowNext = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowNext == null) {
        break missingId;
      }

      id = R.id.img_arrow_previous;
      ImageView imgArrowPrevious = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowPrevious == null) {
        break missingId;
      }

      id = R.id.tab_item_recycler_view;
      RecyclerView tabItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tabItemRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast fails with ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivityOfferCategoryWiseListBinding((ConstraintLayout) rootView, back,
          destinationAccount, headerLayout, imgArrowNext, imgArrowPrevious, tabItemRecyclerView,
          title, viewPager);
    }
    // Resolves the numeric ID to its resource name for a readable message; for example, a missing
    // view_pager yields a name ending in id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
