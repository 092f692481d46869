/*
 * Declares the data-binding type for the activity_mobile_recharge layout, with thirty-three public
 * final fields: thirty-one views and two nested bindings for included layouts, pinChannel and
 * topBar. The class is abstract, so inflate and bind never call the constructor directly. They
 * delegate to ViewDataBinding with this layout's id, which yields an instance of a concrete
 * subclass. Each overload without a component argument forwards to its deprecated counterpart with
 * DataBindingUtil.getDefaultComponent().
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneto.cbbl.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Extends ViewDataBinding rather than only implementing ViewBinding, so getRoot and the
 * component-aware inflate and bind helpers come from that base class.
 */
public abstract class ActivityMobileRechargeBinding extends ViewDataBinding {
  @NonNull
  public final Spinner accountNoSpinner;

  @NonNull
  public final ImageView airIv;

  @NonNull
  public final EditText amountNoEt;

  @NonNull
  public final TextView balanceTV;

  @NonNull
  public final TextView balanceUSD;

  @NonNull
  public final ImageView banglaIv;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final TextView btnTapForAccBalance;

  @NonNull
  public final TextView btnTk100;

  @NonNull
  public final TextView btnTk200;

  @NonNull
  public final TextView btnTk50;

  @NonNull
  public final TextView btnTk500;

  @NonNull
  public final RelativeLayout etCardTypeLay;

  @NonNull
  public final ImageView grameenIv;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final RelativeLayout mainLayoutBkashRocket;

  /**
   * Nested binding for an included layout, typed as IncludePinLayoutBinding rather than as a View;
   * its own views are reached through it.
   */
  @NonNull
  public final IncludePinLayoutBinding pinChannel;

  @NonNull
  public final LinearLayout pinLayout;

  @NonNull
  public final ImageView postPaidIv;

  @NonNull
  public final ImageView prePaidIv;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final EditText recipentNoEt;

  @NonNull
  public final ImageView robiIv;

  /**
   * A public RelativeLayout field named rootView. It is set from its own constructor argument,
   * independently of _root, which is what the base class receives.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView skittoIv;

  @NonNull
  public final ImageView teleIv;

  @NonNull
  public final TextView textAvlBalnce;

  @NonNull
  public final TextView textUsdBalnce;

  @NonNull
  public final ToolbarHeaderLayoutBinding topBar;

  @NonNull
  public final RelativeLayout topbar;

  @NonNull
  public final ScrollView transferLayout;

  @NonNull
  public final TextView txtPersonName;

  /**
   * Protected because only a subclass can be instantiated. _bindingComponent, _root and
   * _localFieldCount go to the ViewDataBinding constructor, and the rest are stored as given.
   */
  protected ActivityMobileRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner accountNoSpinner, ImageView airIv, EditText amountNoEt, TextView balanceTV,
      TextView balanceUSD, ImageView banglaIv, AppCompatButton btnSubmit,
      TextView btnTapForAccBalance, TextView btnTk100, TextView btnTk200, TextView btnTk50,
      TextView btnTk500, RelativeLayout etCardTypeLay, ImageView grameenIv,
      CircleImageView imgProfile, LinearLayout layoutTop, RelativeLayout mainLayoutBkashRocket,
      IncludePinLayoutBinding pinChannel, LinearLayout pinLayout, ImageView postPaidIv,
      ImageView prePaidIv, ProgressBar progressBar2, EditText recipentNoEt, ImageView robiIv,
      RelativeLayout rootView, ImageView skittoIv, ImageView teleIv, TextView textAvlBalnce,
      TextView textUsdBalnce, ToolbarHeaderLayoutBinding topBar, RelativeLayout topbar,
      ScrollView transferLayout, TextView txtPersonName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountNoSpinner = accountNoSpinner;
    this.airIv = airIv;
    this.amountNoEt = amountNoEt;
    this.balanceTV = balanceTV;
    this.balanceUSD = balanceUSD;
    this.banglaIv = banglaIv;
    this.btnSubmit = btnSubmit;
    this.btnTapForAccBalance = btnTapForAccBalance;
    this.btnTk100 = btnTk100;
    this.btnTk200 = btnTk200;
    this.btnTk50 = btnTk50;
    this.btnTk500 = btnTk500;
    this.etCardTypeLay = etCardTypeLay;
    this.grameenIv = grameenIv;
    this.imgProfile = imgProfile;
    this.layoutTop = layoutTop;
    this.mainLayoutBkashRocket = mainLayoutBkashRocket;
    this.pinChannel = pinChannel;
    this.pinLayout = pinLayout;
    this.postPaidIv = postPaidIv;
    this.prePaidIv = prePaidIv;
    this.progressBar2 = progressBar2;
    this.recipentNoEt = recipentNoEt;
    this.robiIv = robiIv;
    this.rootView = rootView;
    this.skittoIv = skittoIv;
    this.teleIv = teleIv;
    this.textAvlBalnce = textAvlBalnce;
    this.textUsdBalnce = textUsdBalnce;
    this.topBar = topBar;
    this.topbar = topbar;
    this.transferLayout = transferLayout;
    this.txtPersonName = txtPersonName;
  }

  /**
   * Main entry point for inflating under a parent. It forwards to the deprecated component
   * overload with the default component, so most callers never handle a component.
   */
  @NonNull
  public static ActivityMobileRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMobileRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding.inflateInternal inflates R.layout.activity_mobile_recharge with the given
    // root and attach flag. The type argument fixes the return type, so no cast is needed here.
    return ViewDataBinding.<ActivityMobileRechargeBinding>inflateInternal(inflater, R.layout.activity_mobile_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMobileRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMobileRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with root null and attachToRoot false, so the view comes back
    // detached.
    return ViewDataBinding.<ActivityMobileRechargeBinding>inflateInternal(inflater, R.layout.activity_mobile_recharge, null, false, component);
  }

  public static ActivityMobileRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMobileRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The unqualified bind(component, view, layoutId) resolves to the static helper of
    // ViewDataBinding, not to this class's overloads, whose parameter lists differ; its result is
    // cast to this type.
    return (ActivityMobileRechargeBinding)bind(component, view, R.layout.activity_mobile_recharge);
  }
}
