/*
 * Holds typed references to the required views of the transaction_transfer_other layout: a
 * LinearLayout root with source and destination account inputs, transfer-mode radio buttons,
 * amount and narration fields, balance texts, and three included sub-layouts. inflate builds the
 * view tree from the layout resource and hands its root to bind. bind looks up each view by id,
 * wraps each included layout in its own binding object, and passes everything to the private
 * constructor. A binding is returned only when it is fully populated, because bind throws as soon
 * as one required view cannot be found.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.cbbl.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances never change after construction: every field is final and set once by the private
 * constructor, so bind is the only way to get one.
 */
public final class TransactionTransferOtherBinding implements ViewBinding {
  /**
   * This is the layout's root and the value getRoot returns. The trailing underscore keeps it
   * apart from the public rootView field, which bind fills with the same object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView balanceUSD;

  @NonNull
  public final EditText bankName;

  @NonNull
  public final Spinner beneficiaryDropdown;

  @NonNull
  public final TextInputLayout beneficiaryNameLayout;

  /**
   * This is not a duplicate of branchName1. This field is the TextView with id branchName, while
   * branchName1 is the EditText with id branch_name.
   */
  @NonNull
  public final TextView branchName;

  @NonNull
  public final EditText branchName1;

  @NonNull
  public final AppCompatButton btnSubmit1;

  @NonNull
  public final TextView btnTapForAccBalance;

  @NonNull
  public final EditText destinationAccount;

  @NonNull
  public final TextView disName;

  @NonNull
  public final EditText districtName;

  @NonNull
  public final EditText editAmount;

  @NonNull
  public final RelativeLayout holderFull;

  @NonNull
  public final EditText narration;

  /**
   * This holds the binding of the included layout rather than a raw view, so callers reach its
   * inner views through otpLayout's own fields.
   */
  @NonNull
  public final IncludeOtpLayoutBinding otpLayout;

  @NonNull
  public final IncludePinLayoutBinding pinChannel;

  @NonNull
  public final LinearLayout pinLayout;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final RadioButton radioBeftn;

  @NonNull
  public final RadioButton radioNpsb;

  @NonNull
  public final RadioButton radioQcash;

  @NonNull
  public final RadioButton radioRtgs;

  @NonNull
  public final EditText receiverName;

  /**
   * bind fills this with the cast root itself rather than a child lookup, so it is the same
   * LinearLayout instance that rootView_ and getRoot hold.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView routNo;

  @NonNull
  public final EditText routingNo;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final Spinner sourceAccount1;

  @NonNull
  public final TextView textAvlBalnce;

  @NonNull
  public final TextView textUsdBalnce;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final ToolbarHeaderLayoutBinding topBar;

  @NonNull
  public final RadioGroup transferModeRadioGroup;

  @NonNull
  public final TextView txtBalanceOnly;

  private TransactionTransferOtherBinding(@NonNull LinearLayout rootView_,
      @NonNull TextView balanceUSD, @NonNull EditText bankName, @NonNull Spinner beneficiaryDropdown,
      @NonNull TextInputLayout beneficiaryNameLayout, @NonNull TextView branchName,
      @NonNull EditText branchName1, @NonNull AppCompatButton btnSubmit1,
      @NonNull TextView btnTapForAccBalance, @NonNull EditText destinationAccount,
      @NonNull TextView disName, @NonNull EditText districtName, @NonNull EditText editAmount,
      @NonNull RelativeLayout holderFull, @NonNull EditText narration,
      @NonNull IncludeOtpLayoutBinding otpLayout, @NonNull IncludePinLayoutBinding pinChannel,
      @NonNull LinearLayout pinLayout, @NonNull ProgressBar progressBar2,
      @NonNull RadioButton radioBeftn, @NonNull RadioButton radioNpsb,
      @NonNull RadioButton radioQcash, @NonNull RadioButton radioRtgs,
      @NonNull EditText receiverName, @NonNull LinearLayout rootView, @NonNull TextView routNo,
      @NonNull EditText routingNo, @NonNull ScrollView scrollView1,
      @NonNull Spinner sourceAccount1, @NonNull TextView textAvlBalnce,
      @NonNull TextView textUsdBalnce, @NonNull TextView textView3,
      @NonNull ToolbarHeaderLayoutBinding topBar, @NonNull RadioGroup transferModeRadioGroup,
      @NonNull TextView txtBalanceOnly) {
    this.rootView_ = rootView_;
    this.balanceUSD = balanceUSD;
    this.bankName = bankName;
    this.beneficiaryDropdown = beneficiaryDropdown;
    this.beneficiaryNameLayout = beneficiaryNameLayout;
    this.branchName = branchName;
    this.branchName1 = branchName1;
    this.btnSubmit1 = btnSubmit1;
    this.btnTapForAccBalance = btnTapForAccBalance;
    this.destinationAccount = destinationAccount;
    this.disName = disName;
    this.districtName = districtName;
    this.editAmount = editAmount;
    this.holderFull = holderFull;
    this.narration = narration;
    this.otpLayout = otpLayout;
    this.pinChannel = pinChannel;
    this.pinLayout = pinLayout;
    this.progressBar2 = progressBar2;
    this.radioBeftn = radioBeftn;
    this.radioNpsb = radioNpsb;
    this.radioQcash = radioQcash;
    this.radioRtgs = radioRtgs;
    this.receiverName = receiverName;
    this.rootView = rootView;
    this.routNo = routNo;
    this.routingNo = routingNo;
    this.scrollView1 = scrollView1;
    this.sourceAccount1 = sourceAccount1;
    this.textAvlBalnce = textAvlBalnce;
    this.textUsdBalnce = textUsdBalnce;
    this.textView3 = textView3;
    this.topBar = topBar;
    this.transferModeRadioGroup = transferModeRadioGroup;
    this.txtBalanceOnly = txtBalanceOnly;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static TransactionTransferOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionTransferOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply LayoutParams for the root
    // while still returning the layout's own root. Passing true would return parent instead, which
    // bind could not use as this layout's root.
    View root = inflater.inflate(R.layout.transaction_transfer_other, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionTransferOtherBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the lookup that failed.
    int id;
    // Each lookup assigns id before searching and breaks out of this block on the first null
    // result. That skips the constructor and falls through to the throw. Views are checked in the
    // order below, so only the first missing one is reported.
    missingId: {
      id = R.id.balanceUSD;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, so a view is found here only if it sits below the root.
      TextView balanceUSD = ViewBindings.findChildViewById(rootView, id);
      if (balanceUSD == null) {
        break missingId;
      }

      // The lookup uses the layout's snake-case id while the field uses camel case. Renaming
      // bank_name in the layout removes R.id.bank_name, so this line stops compiling until it
      // matches.
      id = R.id.bank_name;
      EditText bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.beneficiaryDropdown;
      Spinner beneficiaryDropdown = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryDropdown == null) {
        break missingId;
      }

      id = R.id.beneficiary_name_layout;
      TextInputLayout beneficiaryNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryNameLayout == null) {
        break missingId;
      }

      id = R.id.branchName;
      TextView branchName = ViewBindings.findChildViewById(rootView, id);
      if (branchName == null) {
        break missingId;
      }

      id = R.id.branch_name;
      EditText branchName1 = ViewBindings.findChildViewById(rootView, id);
      if (branchName1 == null) {
        break missingId;
      }

      id = R.id.btnSubmit1;
      AppCompatButton btnSubmit1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit1 == null) {
        break missingId;
      }

      id = R.id.btn_tap_for_acc_balance;
      TextView btnTapForAccBalance = ViewBindings.findChildViewById(rootView, id);
      if (btnTapForAccBalance == null) {
        break missingId;
      }

      id = R.id.destination_account;
      EditText destinationAccount = ViewBindings.findChildViewById(rootView, id);
      if (destinationAccount == null) {
        break missingId;
      }

      id = R.id.disName;
      TextView disName = ViewBindings.findChildViewById(rootView, id);
      if (disName == null) {
        break missingId;
      }

      id = R.id.district_name;
      EditText districtName = ViewBindings.findChildViewById(rootView, id);
      if (districtName == null) {
        break missingId;
      }

      id = R.id.edit_amount;
      EditText editAmount = ViewBindings.findChildViewById(rootView, id);
      if (editAmount == null) {
        break missingId;
      }

      id = R.id.holderFull;
      RelativeLayout holderFull = ViewBindings.findChildViewById(rootView, id);
      if (holderFull == null) {
        break missingId;
      }

      id = R.id.narration;
      EditText narration = ViewBindings.findChildViewById(rootView, id);
      if (narration == null) {
        break missingId;
      }

      id = R.id.otpLayout;
      // Included layouts are first found as plain Views, since their root type belongs to the
      // included layout. The null check has to come before the nested bind, which needs an actual
      // view.
      View otpLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpLayout == null) {
        break missingId;
      }
      // The included view is handed to its own binding class's bind as that layout's root.
      IncludeOtpLayoutBinding binding_otpLayout = IncludeOtpLayoutBinding.bind(otpLayout);

      id = R.id.pin_channel;
      View pinChannel = ViewBindings.findChildViewById(rootView, id);
      if (pinChannel == null) {
        break missingId;
      }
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

      id = R.id.radio_beftn;
      RadioButton radioBeftn = ViewBindings.findChildViewById(rootView, id);
      if (radioBeftn == null) {
        break missingId;
      }

      id = R.id.radio_npsb;
      RadioButton radioNpsb = ViewBindings.findChildViewById(rootView, id);
      if (radioNpsb == null) {
        break missingId;
      }

      id = R.id.radio_qcash;
      RadioButton radioQcash = ViewBindings.findChildViewById(rootView, id);
      if (radioQcash == null) {
        break missingId;
      }

      id = R.id.radio_rtgs;
      RadioButton radioRtgs = ViewBindings.findChildViewById(rootView, id);
      if (radioRtgs == null) {
        break missingId;
      }

      id = R.id.receiver_name;
      EditText receiverName = ViewBindings.findChildViewById(rootView, id);
      if (receiverName == null) {
        break missingId;
      }

      // The root is cast directly instead of being looked up, because the child search never
      // returns the root. If the root is not a LinearLayout, this throws ClassCastException rather
      // than the missing-view exception.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.rout_no;
      TextView routNo = ViewBindings.findChildViewById(rootView, id);
      if (routNo == null) {
        break missingId;
      }

      id = R.id.routing_no;
      EditText routingNo = ViewBindings.findChildViewById(rootView, id);
      if (routingNo == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.source_account1;
      Spinner sourceAccount1 = ViewBindings.findChildViewById(rootView, id);
      if (sourceAccount1 == null) {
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

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // topBar is wrapped in the same way as otpLayout and pinChannel, so the toolbar's inner
      // views are reached through binding_topBar's fields.
      ToolbarHeaderLayoutBinding binding_topBar = ToolbarHeaderLayoutBinding.bind(topBar);

      id = R.id.transferModeRadioGroup;
      RadioGroup transferModeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (transferModeRadioGroup == null) {
        break missingId;
      }

      id = R.id.txt_balance_only;
      TextView txtBalanceOnly = ViewBindings.findChildViewById(rootView, id);
      if (txtBalanceOnly == null) {
        break missingId;
      }

      // The root is passed twice: once cast as the getRoot value, and once as rootView1 for the
      // public rootView field.
      return new TransactionTransferOtherBinding((LinearLayout) rootView, balanceUSD, bankName,
          beneficiaryDropdown, beneficiaryNameLayout, branchName, branchName1, btnSubmit1,
          btnTapForAccBalance, destinationAccount, disName, districtName, editAmount, holderFull,
          narration, binding_otpLayout, binding_pinChannel, pinLayout, progressBar2, radioBeftn,
          radioNpsb, radioQcash, radioRtgs, receiverName, rootView1, routNo, routingNo, scrollView1,
          sourceAccount1, textAvlBalnce, textUsdBalnce, textView3, binding_topBar,
          transferModeRadioGroup, txtBalanceOnly);
    }
    // The message uses the full resource name of the failed id, for example
    // com.zenneto.cbbl:id/bank_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull return promised by bind and both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
