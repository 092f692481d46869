/*
 * Holds a typed reference to each view in the activity_benefits_partner_detail layout, so callers
 * can reach them without repeated id lookups. The inflate methods build the view tree and pass its
 * root to bind. bind looks up each child by id, stops at the first one that is missing, and builds
 * the binding from the views it found. The included toolbar view is wrapped in a nested
 * ToolbarHeaderLayoutBinding rather than kept as a raw view. getRoot returns the root view that
 * bind received, cast to RelativeLayout.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.cbbl.R;

@SuppressWarnings("unused")
public final class ActivityBenefitsPartnerDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView abcd;

  @NonNull
  public final TextView abcde;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView contact;

  @NonNull
  public final TextView details;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView imweb;

  @NonNull
  public final ImageView imzipcall;

  @NonNull
  public final LinearLayout layoutHolder;

  @NonNull
  public final RelativeLayout linearLayout2;

  @NonNull
  public final RelativeLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout33;

  @NonNull
  public final RelativeLayout linearLayout44;

  @NonNull
  public final RelativeLayout linearLayout6;

  @NonNull
  public final RelativeLayout linearLayoutRemarks;

  @NonNull
  public final RelativeLayout remarksLL;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textContact;

  @NonNull
  public final TextView textDetails;

  @NonNull
  public final TextView textRemarks;

  @NonNull
  public final TextView textValidity;

  @NonNull
  public final ToolbarHeaderLayoutBinding topBar;

  @NonNull
  public final RelativeLayout topbar;

  @NonNull
  public final TextView txtCompanyName;

  @NonNull
  public final TextView validity;

  /**
   * Only stores the views; it checks nothing, so the non-null promise on every field rests on the
   * null checks in bind.
   */
  private ActivityBenefitsPartnerDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView abcd, @NonNull TextView abcde, @NonNull TextView address,
      @NonNull TextView contact, @NonNull TextView details, @NonNull TextView headerTitle,
      @NonNull ImageView imweb, @NonNull ImageView imzipcall, @NonNull LinearLayout layoutHolder,
      @NonNull RelativeLayout linearLayout2, @NonNull RelativeLayout linearLayout3,
      @NonNull LinearLayout linearLayout33, @NonNull RelativeLayout linearLayout44,
      @NonNull RelativeLayout linearLayout6, @NonNull RelativeLayout linearLayoutRemarks,
      @NonNull RelativeLayout remarksLL, @NonNull ScrollView scrollView1,
      @NonNull TextView textAddress, @NonNull TextView textContact, @NonNull TextView textDetails,
      @NonNull TextView textRemarks, @NonNull TextView textValidity,
      @NonNull ToolbarHeaderLayoutBinding topBar, @NonNull RelativeLayout topbar,
      @NonNull TextView txtCompanyName, @NonNull TextView validity) {
    this.rootView = rootView;
    this.abcd = abcd;
    this.abcde = abcde;
    this.address = address;
    this.contact = contact;
    this.details = details;
    this.headerTitle = headerTitle;
    this.imweb = imweb;
    this.imzipcall = imzipcall;
    this.layoutHolder = layoutHolder;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout33 = linearLayout33;
    this.linearLayout44 = linearLayout44;
    this.linearLayout6 = linearLayout6;
    this.linearLayoutRemarks = linearLayoutRemarks;
    this.remarksLL = remarksLL;
    this.scrollView1 = scrollView1;
    this.textAddress = textAddress;
    this.textContact = textContact;
    this.textDetails = textDetails;
    this.textRemarks = textRemarks;
    this.textValidity = textValidity;
    this.topBar = topBar;
    this.topbar = topbar;
    this.txtCompanyName = txtCompanyName;
    this.validity = validity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBenefitsPartnerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // itself, for example through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBenefitsPartnerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here even when attaching is requested, because inflating with true would
    // return the parent rather than the layout root, and bind needs the layout root; parent only
    // supplies layout params at this point.
    View root = inflater.inflate(R.layout.activity_benefits_partner_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null despite its @Nullable annotation, or
      // this call throws NullPointerException.
      parent.addView(root);
    }
    // Both inflate variants end in bind, so a layout lacking an expected id fails here with the
    // same missing-view exception.
    return bind(root);
  }

  @NonNull
  public static ActivityBenefitsPartnerDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the id that was not
    // found; the return at the end of the block is reached only when every lookup succeeds.
    missingId: {
      id = R.id.abcd;
      // Lookups run in field order and the first absent view ends the scan, so a layout missing
      // several views reports only the earliest one in this sequence.
      TextView abcd = ViewBindings.findChildViewById(rootView, id);
      if (abcd == null) {
        break missingId;
      }

      id = R.id.abcde;
      TextView abcde = ViewBindings.findChildViewById(rootView, id);
      if (abcde == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.contact;
      TextView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.imweb;
      ImageView imweb = ViewBindings.findChildViewById(rootView, id);
      if (imweb == null) {
        break missingId;
      }

      id = R.id.imzipcall;
      ImageView imzipcall = ViewBindings.findChildViewById(rootView, id);
      if (imzipcall == null) {
        break missingId;
      }

      id = R.id.layout_holder;
      LinearLayout layoutHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutHolder == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      RelativeLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      RelativeLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout33;
      LinearLayout linearLayout33 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout33 == null) {
        break missingId;
      }

      id = R.id.linearLayout44;
      RelativeLayout linearLayout44 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout44 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      RelativeLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.linearLayoutRemarks;
      RelativeLayout linearLayoutRemarks = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRemarks == null) {
        break missingId;
      }

      id = R.id.remarksLL;
      RelativeLayout remarksLL = ViewBindings.findChildViewById(rootView, id);
      if (remarksLL == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.textAddress;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.textContact;
      TextView textContact = ViewBindings.findChildViewById(rootView, id);
      if (textContact == null) {
        break missingId;
      }

      id = R.id.textDetails;
      TextView textDetails = ViewBindings.findChildViewById(rootView, id);
      if (textDetails == null) {
        break missingId;
      }

      id = R.id.textRemarks;
      TextView textRemarks = ViewBindings.findChildViewById(rootView, id);
      if (textRemarks == null) {
        break missingId;
      }

      id = R.id.textValidity;
      TextView textValidity = ViewBindings.findChildViewById(rootView, id);
      if (textValidity == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // The include's root is looked up as a plain View and then turned into a nested binding,
      // instead of being stored as a widget.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The nested binding is built before topbar and the later views are checked, so a failed
      // lookup further down throws and this binding is discarded.
      ToolbarHeaderLayoutBinding binding_topBar = ToolbarHeaderLayoutBinding.bind(topBar);

      id = R.id.topbar;
      RelativeLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.txtCompanyName;
      TextView txtCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyName == null) {
        break missingId;
      }

      id = R.id.validity;
      TextView validity = ViewBindings.findChildViewById(rootView, id);
      if (validity == null) {
        break missingId;
      }

      // The cast assumes the bound view is a RelativeLayout; binding a root of any other type gets
      // through every lookup and then fails here with ClassCastException.
      return new ActivityBenefitsPartnerDetailBinding((RelativeLayout) rootView, abcd, abcde,
          address, contact, details, headerTitle, imweb, imzipcall, layoutHolder, linearLayout2,
          linearLayout3, linearLayout33, linearLayout44, linearLayout6, linearLayoutRemarks,
          remarksLL, scrollView1, textAddress, textContact, textDetails, textRemarks, textValidity,
          binding_topBar, topbar, txtCompanyName, validity);
    }
    // Converts the numeric id into its full resource name, in the form package:id/entry (for
    // example ending in id/validity), so that the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so any caller that wants to handle it
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
