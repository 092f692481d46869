/*
 * Holds typed references to the required widgets of the fund_transfer_form layout, so callers
 * reach them as fields instead of looking each one up. A binding comes either from inflate, which
 * builds the view tree and passes its root to bind, or from bind called on a root the caller
 * already has. bind looks up each id in a fixed order and turns the pin_channel and top_bar
 * includes into IncludePinLayoutBinding and ToolbarHeaderLayoutBinding. It throws naming the first
 * id it cannot find, so a returned binding has no null fields.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.cbbl.R;

public final class FundTransferFormBinding implements ViewBinding {
  /**
   * Same object as the public rootView field, because bind passes the one root for both; getRoot
   * returns this reference.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView balanceUSD;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final TextView btnTapForAccBalance;

  @NonNull
  public final EditText editAmount;

  @NonNull
  public final Spinner editFrom;

  @NonNull
  public final EditText editNarration;

  @NonNull
  public final EditText editOTP;

  @NonNull
  public final Spinner editTo;

  @NonNull
  public final TextView labelOTP;

  /**
   * A nested binding rather than a view: the PIN widgets are reached as pinChannel.extPin and the
   * like, and the include's root as pinChannel.getRoot().
   */
  @NonNull
  public final IncludePinLayoutBinding pinChannel;

  @NonNull
  public final LinearLayout pinLayout;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView textAvlBalnce;

  @NonNull
  public final TextView textUsdBalnce;

  /**
   * Also a nested binding; its fields come from ToolbarHeaderLayoutBinding.bind run on the top_bar
   * view.
   */
  @NonNull
  public final ToolbarHeaderLayoutBinding topBar;

  @NonNull
  public final TextView txtBalanceOnly;

  /**
   * Stores the views bind has already checked and checks nothing itself, so the non-null promise
   * on each field depends on bind.
   */
  private FundTransferFormBinding(@NonNull LinearLayout rootView, @NonNull TextView balanceUSD,
      @NonNull AppCompatButton btnSubmit, @NonNull TextView btnTapForAccBalance,
      @NonNull EditText editAmount, @NonNull Spinner editFrom, @NonNull EditText editNarration,
      @NonNull EditText editOTP, @NonNull Spinner editTo, @NonNull TextView labelOTP,
      @NonNull IncludePinLayoutBinding pinChannel, @NonNull LinearLayout pinLayout,
      @NonNull ProgressBar progressBar2, @NonNull LinearLayout rootView2,
      @NonNull ScrollView scrollView1, @NonNull TextView textAvlBalnce, @NonNull TextView textUsdBalnce,
      @NonNull ToolbarHeaderLayoutBinding topBar, @NonNull TextView txtBalanceOnly) {
    this.rootView_ = rootView;
    this.balanceUSD = balanceUSD;
    this.btnSubmit = btnSubmit;
    this.btnTapForAccBalance = btnTapForAccBalance;
    this.editAmount = editAmount;
    this.editFrom = editFrom;
    this.editNarration = editNarration;
    this.editOTP = editOTP;
    this.editTo = editTo;
    this.labelOTP = labelOTP;
    this.pinChannel = pinChannel;
    this.pinLayout = pinLayout;
    this.progressBar2 = progressBar2;
    this.rootView = rootView2;
    this.scrollView1 = scrollView1;
    this.textAvlBalnce = textAvlBalnce;
    this.textUsdBalnce = textUsdBalnce;
    this.topBar = topBar;
    this.txtBalanceOnly = txtBalanceOnly;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FundTransferFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FundTransferFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout params without the inflater attaching the
    // view; attaching, when asked, is done just below. With attachToParent true, parent must not
    // be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fund_transfer_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout and every id below to exist under it; a root of another
   * type fails with ClassCastException once the lookups reach the cast.
   */
  @NonNull
  public static FundTransferFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so after a break id still names the view that failed:
    // with balanceUSD found and btnSubmit absent, the block exits holding R.id.btnSubmit.
    missingId: {
      id = R.id.balanceUSD;
      // findChildViewById searches the views under the root for this id and returns null when none
      // matches.
      TextView balanceUSD = ViewBindings.findChildViewById(rootView, id);
      if (balanceUSD == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_tap_for_acc_balance;
      TextView btnTapForAccBalance = ViewBindings.findChildViewById(rootView, id);
      if (btnTapForAccBalance == null) {
        break missingId;
      }

      id = R.id.editAmount;
      EditText editAmount = ViewBindings.findChildViewById(rootView, id);
      if (editAmount == null) {
        break missingId;
      }

      id = R.id.editFrom;
      Spinner editFrom = ViewBindings.findChildViewById(rootView, id);
      if (editFrom == null) {
        break missingId;
      }

      id = R.id.editNarration;
      EditText editNarration = ViewBindings.findChildViewById(rootView, id);
      if (editNarration == null) {
        break missingId;
      }

      id = R.id.editOTP;
      EditText editOTP = ViewBindings.findChildViewById(rootView, id);
      if (editOTP == null) {
        break missingId;
      }

      id = R.id.editTo;
      Spinner editTo = ViewBindings.findChildViewById(rootView, id);
      if (editTo == null) {
        break missingId;
      }

      id = R.id.labelOTP;
      TextView labelOTP = ViewBindings.findChildViewById(rootView, id);
      if (labelOTP == null) {
        break missingId;
      }

      id = R.id.pin_channel;
      View pinChannel = ViewBindings.findChildViewById(rootView, id);
      if (pinChannel == null) {
        break missingId;
      }
      // The nested bind checks the include's own children and casts its root to ConstraintLayout;
      // if one of those children is absent, that bind throws naming the child's id, not
      // pin_channel.
      IncludePinLayoutBinding binding_pinChannel = IncludePinLayoutBinding.bind(pinChannel);

      id = R.id.pinLayout;
      LinearLayout pinLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinLayout == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      // The root itself fills this field, with no lookup and no null check, so it never causes a
      // break.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.text_avl_balnce;
      TextView textAvlBalnce = ViewBindings.findChildViewById(rootView, id);
      if (textAvlBalnce == null) {
        break missingId;
      }

      id = R.id.text_usd_balnce;
      TextView textUsdBalnce = ViewBindings.findChildViewById(rootView, id);
      if (textUsdBalnce == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      ToolbarHeaderLayoutBinding binding_topBar = ToolbarHeaderLayoutBinding.bind(topBar);

      id = R.id.txt_balance_only;
      TextView txtBalanceOnly = ViewBindings.findChildViewById(rootView, id);
      if (txtBalanceOnly == null) {
        break missingId;
      }

      return new FundTransferFormBinding((LinearLayout) rootView, balanceUSD, btnSubmit,
          btnTapForAccBalance, editAmount, editFrom, editNarration, editOTP, editTo, labelOTP,
          binding_pinChannel, pinLayout, progressBar2, rootView2, scrollView1, textAvlBalnce,
          textUsdBalnce, binding_topBar, txtBalanceOnly);
    }
    // Reached only by a break. getResourceName turns the int id into its package:type/entry name,
    // so a missing btnSubmit gives a message ending in id/btnSubmit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
