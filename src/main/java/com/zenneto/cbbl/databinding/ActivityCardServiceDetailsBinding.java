/*
 * Gives typed, final references to every id-bearing view of the activity_card_service_details
 * layout, plus the binding of its included toolbar header. The constructor only stores what a
 * concrete subclass pulled out of the inflated layout. The static inflate and bind methods choose
 * the layout resource and component, then leave creation to ViewDataBinding, which returns that
 * subclass. The overloads without a component delegate to their deprecated forms with
 * DataBindingUtil's default component.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityCardServiceDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowForwardMinimumPayment;

  @NonNull
  public final ImageView arrowForwardStatement;

  @NonNull
  public final ImageView arrowLimit;

  @NonNull
  public final TextView balanceLimit;

  @NonNull
  public final TextView balanceMinimumPayment;

  @NonNull
  public final TextView balanceOutstandingStatement;

  @NonNull
  public final RadioButton buttonBdt;

  @NonNull
  public final Button buttonPayAnyAmount;

  @NonNull
  public final RadioButton buttonUsd;

  @NonNull
  public final View dividerView1;

  @NonNull
  public final View dividerView2;

  /**
   * A RecyclerView despite its name. This class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView gridviewServiceRequest;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView iconLimit;

  @NonNull
  public final ImageView iconMinimumPayment;

  @NonNull
  public final ImageView iconStOutstanding;

  @NonNull
  public final ImageView imgCrdStatusIcon;

  @NonNull
  public final ImageView imvCircle;

  @NonNull
  public final TextView lblLastDate;

  @NonNull
  public final TextView lblLimit;

  @NonNull
  public final TextView lblMinimumPayment;

  @NonNull
  public final TextView lblOutstandingStatement;

  @NonNull
  public final LinearLayout limitPackageStatement;

  @NonNull
  public final RecyclerView rcvOffer;

  @NonNull
  public final RadioGroup toggle;

  /**
   * A binding, not a view: it wraps the included toolbar_header_layout, whose root sits inside
   * topbar. The concrete subclass forwards invalidation, lifecycle owner and pending-binding
   * checks to it.
   */
  @NonNull
  public final ToolbarHeaderLayoutBinding topBar;

  /**
   * Differs from topBar only by letter case. This one is the RelativeLayout container that holds
   * the included toolbar.
   */
  @NonNull
  public final RelativeLayout topbar;

  @NonNull
  public final TextView txtAvailableLable;

  @NonNull
  public final TextView txtCardBalance;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtOffer;

  @NonNull
  public final TextView txtSeeAll;

  @NonNull
  public final TextView txtServiceRequest;

  @NonNull
  public final TextView txtUsdBdt;

  @NonNull
  public final TextView txtvCardHolderStatus;

  @NonNull
  public final TextView txtvFundTransfer;

  /**
   * _localFieldCount sizes the table of observed fields; the concrete subclass passes 1, for
   * topBar. Every view arrives by position, so a caller that swaps two arguments of the same type
   * compiles but wires the wrong field.
   */
  protected ActivityCardServiceDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowForwardMinimumPayment, ImageView arrowForwardStatement,
      ImageView arrowLimit, TextView balanceLimit, TextView balanceMinimumPayment,
      TextView balanceOutstandingStatement, RadioButton buttonBdt, Button buttonPayAnyAmount,
      RadioButton buttonUsd, View dividerView1, View dividerView2,
      RecyclerView gridviewServiceRequest, Guideline guideline, ImageView iconLimit,
      ImageView iconMinimumPayment, ImageView iconStOutstanding, ImageView imgCrdStatusIcon,
      ImageView imvCircle, TextView lblLastDate, TextView lblLimit, TextView lblMinimumPayment,
      TextView lblOutstandingStatement, LinearLayout limitPackageStatement,
      RecyclerView rcvOffer, RadioGroup toggle, ToolbarHeaderLayoutBinding topBar,
      RelativeLayout topbar, TextView txtAvailableLable, TextView txtCardBalance, TextView txtDate,
      TextView txtOffer, TextView txtSeeAll, TextView txtServiceRequest, TextView txtUsdBdt,
      TextView txtvCardHolderStatus, TextView txtvFundTransfer) {
    // The superclass is set up first. No assigned field is read while constructing.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowForwardMinimumPayment = arrowForwardMinimumPayment;
    this.arrowForwardStatement = arrowForwardStatement;
    this.arrowLimit = arrowLimit;
    this.balanceLimit = balanceLimit;
    this.balanceMinimumPayment = balanceMinimumPayment;
    this.balanceOutstandingStatement = balanceOutstandingStatement;
    this.buttonBdt = buttonBdt;
    this.buttonPayAnyAmount = buttonPayAnyAmount;
    this.buttonUsd = buttonUsd;
    this.dividerView1 = dividerView1;
    this.dividerView2 = dividerView2;
    this.gridviewServiceRequest = gridviewServiceRequest;
    this.guideline = guideline;
    this.iconLimit = iconLimit;
    this.iconMinimumPayment = iconMinimumPayment;
    this.iconStOutstanding = iconStOutstanding;
    this.imgCrdStatusIcon = imgCrdStatusIcon;
    this.imvCircle = imvCircle;
    this.lblLastDate = lblLastDate;
    this.lblLimit = lblLimit;
    this.lblMinimumPayment = lblMinimumPayment;
    this.lblOutstandingStatement = lblOutstandingStatement;
    this.limitPackageStatement = limitPackageStatement;
    this.rcvOffer = rcvOffer;
    this.toggle = toggle;
    this.topBar = topBar;
    this.topbar = topbar;
    this.txtAvailableLable = txtAvailableLable;
    this.txtCardBalance = txtCardBalance;
    this.txtDate = txtDate;
    this.txtOffer = txtOffer;
    this.txtSeeAll = txtSeeAll;
    this.txtServiceRequest = txtServiceRequest;
    this.txtUsdBdt = txtUsdBdt;
    this.txtvCardHolderStatus = txtvCardHolderStatus;
    this.txtvFundTransfer = txtvFundTransfer;
  }

  @NonNull
  public static ActivityCardServiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardServiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when it is false, root only
    // supplies layout params for the top view.
    return ViewDataBinding.<ActivityCardServiceDetailsBinding>inflateInternal(inflater, com.zenneto.cbbl.R.layout.activity_card_service_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCardServiceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardServiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the top view gets no parent layout params, and the caller must
    // attach getRoot() itself.
    return ViewDataBinding.<ActivityCardServiceDetailsBinding>inflateInternal(inflater, com.zenneto.cbbl.R.layout.activity_card_service_details, null, false, component);
  }

  public static ActivityCardServiceDetailsBinding bind(@NonNull View view) {
    // For a view already inflated from activity_card_service_details; the default component is
    // used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCardServiceDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the layout id resolves to this class's concrete subclass.
    return (ActivityCardServiceDetailsBinding)bind(component, view, com.zenneto.cbbl.R.layout.activity_card_service_details);
  }
}
