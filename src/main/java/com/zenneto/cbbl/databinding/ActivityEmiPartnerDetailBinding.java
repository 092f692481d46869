/*
 * Gives typed access to the views of the activity_emi_partner_detail layout through final fields:
 * text views, image views, nested layouts, a scroll view and the toolbar. Either inflate overload
 * inflates the layout and hands its root to bind. bind looks up every required child under that
 * root in a fixed order, wraps the top_bar view in a ToolbarHeaderLayoutBinding, and only then
 * constructs the instance. Every field is final and set once in the private constructor, so a
 * binding reflects only the view tree it was built from.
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

public final class ActivityEmiPartnerDetailBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; bind casts the root it is given to
   * RelativeLayout to fill this field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView abcd;

  @NonNull
  public final TextView abcde;

  @NonNull
  public final TextView contactzip;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView imweb;

  @NonNull
  public final ImageView imzipcall;

  @NonNull
  public final TextView interestRate;

  /**
   * layoutHolder and linearLayout2 are LinearLayouts, while linearLayout3, linearLayout44 and
   * linearLayout6 are RelativeLayouts despite their names. The declared types must match the
   * layout, because the typed assignment in bind casts each view it finds.
   */
  @NonNull
  public final LinearLayout layoutHolder;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RelativeLayout linearLayout3;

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
  public final TextView tenor;

  @NonNull
  public final TextView textContact;

  @NonNull
  public final TextView textInterest;

  @NonNull
  public final TextView textRemarks;

  @NonNull
  public final TextView textTenor;

  @NonNull
  public final TextView textValidity;

  /**
   * Nested binding of the top_bar view; that view's own children are reached through it, not
   * through fields here.
   */
  @NonNull
  public final ToolbarHeaderLayoutBinding topBar;

  /**
   * A separate RelativeLayout with id topbar, distinct from topBar above.
   */
  @NonNull
  public final RelativeLayout topbar;

  @NonNull
  public final TextView txtCompanyName;

  @NonNull
  public final TextView validity;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityEmiPartnerDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView abcd,
      @NonNull TextView abcde, @NonNull TextView contactzip, @NonNull TextView headerTitle,
      @NonNull ImageView imweb, @NonNull ImageView imzipcall, @NonNull TextView interestRate,
      @NonNull LinearLayout layoutHolder, @NonNull LinearLayout linearLayout2,
      @NonNull RelativeLayout linearLayout3, @NonNull RelativeLayout linearLayout44,
      @NonNull RelativeLayout linearLayout6, @NonNull RelativeLayout linearLayoutRemarks,
      @NonNull RelativeLayout remarksLL, @NonNull ScrollView scrollView1, @NonNull TextView tenor,
      @NonNull TextView textContact, @NonNull TextView textInterest, @NonNull TextView textRemarks,
      @NonNull TextView textTenor, @NonNull TextView textValidity,
      @NonNull ToolbarHeaderLayoutBinding topBar, @NonNull RelativeLayout topbar,
      @NonNull TextView txtCompanyName, @NonNull TextView validity) {
    this.rootView = rootView;
    this.abcd = abcd;
    this.abcde = abcde;
    this.contactzip = contactzip;
    this.headerTitle = headerTitle;
    this.imweb = imweb;
    this.imzipcall = imzipcall;
    this.interestRate = interestRate;
    this.layoutHolder = layoutHolder;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout44 = linearLayout44;
    this.linearLayout6 = linearLayout6;
    this.linearLayoutRemarks = linearLayoutRemarks;
    this.remarksLL = remarksLL;
    this.scrollView1 = scrollView1;
    this.tenor = tenor;
    this.textContact = textContact;
    this.textInterest = textInterest;
    this.textRemarks = textRemarks;
    this.textTenor = textTenor;
    this.textValidity = textValidity;
    this.topBar = topBar;
    this.topbar = topbar;
    this.txtCompanyName = txtCompanyName;
    this.validity = validity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root that bind was given, already cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityEmiPartnerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmiPartnerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the new root itself; attachToParent true needs a
    // non-null parent because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_emi_partner_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmiPartnerDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves its id in "id".
    int id;
    // The labeled block turns each failed lookup into a jump to the error path below; its last
    // statement returns, so that path runs only on a miss.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the error names only
      // the first of them.
      id = R.id.abcd;
      TextView abcd = ViewBindings.findChildViewById(rootView, id);
      if (abcd == null) {
        break missingId;
      }

      id = R.id.abcde;
      TextView abcde = ViewBindings.findChildViewById(rootView, id);
      if (abcde == null) {
        break missingId;
      }

      id = R.id.contactzip;
      TextView contactzip = ViewBindings.findChildViewById(rootView, id);
      if (contactzip == null) {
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

      id = R.id.interest_rate;
      TextView interestRate = ViewBindings.findChildViewById(rootView, id);
      if (interestRate == null) {
        break missingId;
      }

      id = R.id.layout_holder;
      LinearLayout layoutHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutHolder == null) {
        break missingId;
      }

      // Here linearLayout2 is looked up as a LinearLayout; a view of another type under this id
      // would fail the cast instead of yielding null.
      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      RelativeLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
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

      id = R.id.tenor;
      TextView tenor = ViewBindings.findChildViewById(rootView, id);
      if (tenor == null) {
        break missingId;
      }

      id = R.id.textContact;
      TextView textContact = ViewBindings.findChildViewById(rootView, id);
      if (textContact == null) {
        break missingId;
      }

      id = R.id.textInterest;
      TextView textInterest = ViewBindings.findChildViewById(rootView, id);
      if (textInterest == null) {
        break missingId;
      }

      id = R.id.textRemarks;
      TextView textRemarks = ViewBindings.findChildViewById(rootView, id);
      if (textRemarks == null) {
        break missingId;
      }

      id = R.id.textTenor;
      TextView textTenor = ViewBindings.findChildViewById(rootView, id);
      if (textTenor == null) {
        break missingId;
      }

      id = R.id.textValidity;
      TextView textValidity = ViewBindings.findChildViewById(rootView, id);
      if (textValidity == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // top_bar is first found as a plain View, and only after the null check is it passed to
      // ToolbarHeaderLayoutBinding.bind to build the nested binding.
      View top_bar = ViewBindings.findChildViewById(rootView, id);
      if (top_bar == null) {
        break missingId;
      }
      ToolbarHeaderLayoutBinding topBar = ToolbarHeaderLayoutBinding.bind(top_bar);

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

      // Arguments must follow the constructor's parameter order; many are TextViews, so swapping
      // two would still compile but bind the wrong views.
      return new ActivityEmiPartnerDetailBinding((RelativeLayout) rootView, abcd, abcde, contactzip,
          headerTitle, imweb, imzipcall, interestRate, layoutHolder, linearLayout2, linearLayout3,
          linearLayout44, linearLayout6, linearLayoutRemarks, remarksLL, scrollView1, tenor,
          textContact, textInterest, textRemarks, textTenor, textValidity, topBar, topbar,
          txtCompanyName, validity);
    }
    // Reached only through a break, with id holding the first missing view. For example, if every
    // view through textTenor is found but textValidity is not, the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
