/*
 * Builds a typed view holder for one screen's layout: it inflates the layout resource, finds each
 * required child view by id and keeps every one in a public final field, so callers reach views
 * without their own findViewById calls or casts. Control runs from either inflate overload into
 * bind, which looks the views up one at a time and only then calls the private constructor with
 * all of them at once. Two included sub-layouts are stored as their own binding objects rather
 * than plain views. If any lookup comes back null, bind throws a NullPointerException naming the
 * resource id that failed, so no half-filled holder is ever returned.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
 * Instances come only from bind or the inflate overloads, because the constructor is private;
 * every field is final, so the set of view references is fixed for the life of the object and
 * changing the layout means building a new binding.
 */
public final class ActivityQrCashWithdrawalBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind casts the view it is handed to LinearLayout, so a root of
   * any other type makes bind fail with a ClassCastException rather than the missing-view message.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText amountET;

  @NonNull
  public final TextView balanceUSD;

  /**
   * Typed as the Material TextInputLayout wrapper, not an EditText, so reaching its inner text
   * field goes through the wrapper's own accessors.
   */
  @NonNull
  public final TextInputLayout beneficiaryNameLayout;

  @NonNull
  public final EditText billID;

  @NonNull
  public final EditText billNumberET;

  @NonNull
  public final LinearLayout billNumberLay;

  @NonNull
  public final AppCompatButton btnSubmit;

  /**
   * Declared and looked up as a TextView, so only TextView methods are available on it without a
   * cast, whatever the name suggests.
   */
  @NonNull
  public final TextView btnTapForAccBalance;

  @NonNull
  public final EditText currencyCode;

  @NonNull
  public final LinearLayout currencyCodeLay;

  @NonNull
  public final EditText customerID;

  @NonNull
  public final EditText editConvenienceFeeAmount;

  @NonNull
  public final EditText editConvenienceFeePercentage;

  @NonNull
  public final EditText editTipAmount;

  @NonNull
  public final RelativeLayout holderFull;

  @NonNull
  public final LinearLayout labelBillID;

  @NonNull
  public final LinearLayout labelConvenienceFeeAmount;

  @NonNull
  public final LinearLayout labelConvenienceFeePercentage;

  @NonNull
  public final LinearLayout labelCustomerID;

  @NonNull
  public final LinearLayout labelTipAmount;

  @NonNull
  public final LinearLayout labelreferenceID;

  @NonNull
  public final LinearLayout layaltyLay;

  @NonNull
  public final EditText loyaltyNumberET;

  @NonNull
  public final EditText merchantCounter;

  @NonNull
  public final LinearLayout merchantCounterLay;

  @NonNull
  public final EditText merchantNameET;

  @NonNull
  public final EditText merchantPANET;

  @NonNull
  public final LinearLayout merchantPanLay;

  @NonNull
  public final EditText merchantWallet;

  @NonNull
  public final LinearLayout merchantWalletLay;

  @NonNull
  public final EditText narrationET;

  @NonNull
  public final EditText paymentMobileNumberET;

  @NonNull
  public final LinearLayout paymentMobileNumberLay;

  /**
   * Not a view but a nested binding, built in bind by wrapping the included view found under the
   * pin_channel id; its own fields give access to the views inside that included layout.
   */
  @NonNull
  public final IncludePinLayoutBinding pinChannel;

  @NonNull
  public final LinearLayout pinLayout;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final EditText referenceID;

  @NonNull
  public final ScrollView scrollView1;

  /**
   * A Spinner, so its displayed choices come from whatever adapter a caller sets on it; this class
   * only holds the reference.
   */
  @NonNull
  public final Spinner sourceAccount;

  @NonNull
  public final TextView textAvlBalnce;

  @NonNull
  public final TextView textConvenienceFeePercentage;

  @NonNull
  public final TextView textUsdBalnce;

  /**
   * Another nested binding, made from the view found under the top_bar id, in the same way as
   * pinChannel.
   */
  @NonNull
  public final ToolbarHeaderLayoutBinding topBar;

  @NonNull
  public final TextView txtBalanceOnly;

  /**
   * Stores its arguments without checking them; the non-null guarantee comes entirely from bind,
   * which tests every lookup before this runs. Calling it with a parameter list in a different
   * order would still compile wherever two neighbouring parameters share a type.
   */
  private ActivityQrCashWithdrawalBinding(@NonNull LinearLayout rootView,
      @NonNull EditText amountET, @NonNull TextView balanceUSD,
      @NonNull TextInputLayout beneficiaryNameLayout, @NonNull EditText billID,
      @NonNull EditText billNumberET, @NonNull LinearLayout billNumberLay,
      @NonNull AppCompatButton btnSubmit, @NonNull TextView btnTapForAccBalance,
      @NonNull EditText currencyCode, @NonNull LinearLayout currencyCodeLay,
      @NonNull EditText customerID, @NonNull EditText editConvenienceFeeAmount,
      @NonNull EditText editConvenienceFeePercentage, @NonNull EditText editTipAmount,
      @NonNull RelativeLayout holderFull, @NonNull LinearLayout labelBillID,
      @NonNull LinearLayout labelConvenienceFeeAmount,
      @NonNull LinearLayout labelConvenienceFeePercentage, @NonNull LinearLayout labelCustomerID,
      @NonNull LinearLayout labelTipAmount, @NonNull LinearLayout labelreferenceID,
      @NonNull LinearLayout layaltyLay, @NonNull EditText loyaltyNumberET,
      @NonNull EditText merchantCounter, @NonNull LinearLayout merchantCounterLay,
      @NonNull EditText merchantNameET, @NonNull EditText merchantPANET,
      @NonNull LinearLayout merchantPanLay, @NonNull EditText merchantWallet,
      @NonNull LinearLayout merchantWalletLay, @NonNull EditText narrationET,
      @NonNull EditText paymentMobileNumberET, @NonNull LinearLayout paymentMobileNumberLay,
      @NonNull IncludePinLayoutBinding pinChannel, @NonNull LinearLayout pinLayout,
      @NonNull ProgressBar progressBar2, @NonNull EditText referenceID,
      @NonNull ScrollView scrollView1, @NonNull Spinner sourceAccount,
      @NonNull TextView textAvlBalnce, @NonNull TextView textConvenienceFeePercentage,
      @NonNull TextView textUsdBalnce, @NonNull ToolbarHeaderLayoutBinding topBar,
      @NonNull TextView txtBalanceOnly) {
    this.rootView = rootView;
    this.amountET = amountET;
    this.balanceUSD = balanceUSD;
    this.beneficiaryNameLayout = beneficiaryNameLayout;
    this.billID = billID;
    this.billNumberET = billNumberET;
    this.billNumberLay = billNumberLay;
    this.btnSubmit = btnSubmit;
    this.btnTapForAccBalance = btnTapForAccBalance;
    this.currencyCode = currencyCode;
    this.currencyCodeLay = currencyCodeLay;
    this.customerID = customerID;
    this.editConvenienceFeeAmount = editConvenienceFeeAmount;
    this.editConvenienceFeePercentage = editConvenienceFeePercentage;
    this.editTipAmount = editTipAmount;
    this.holderFull = holderFull;
    this.labelBillID = labelBillID;
    this.labelConvenienceFeeAmount = labelConvenienceFeeAmount;
    this.labelConvenienceFeePercentage = labelConvenienceFeePercentage;
    this.labelCustomerID = labelCustomerID;
    this.labelTipAmount = labelTipAmount;
    this.labelreferenceID = labelreferenceID;
    this.layaltyLay = layaltyLay;
    this.loyaltyNumberET = loyaltyNumberET;
    this.merchantCounter = merchantCounter;
    this.merchantCounterLay = merchantCounterLay;
    this.merchantNameET = merchantNameET;
    this.merchantPANET = merchantPANET;
    this.merchantPanLay = merchantPanLay;
    this.merchantWallet = merchantWallet;
    this.merchantWalletLay = merchantWalletLay;
    this.narrationET = narrationET;
    this.paymentMobileNumberET = paymentMobileNumberET;
    this.paymentMobileNumberLay = paymentMobileNumberLay;
    this.pinChannel = pinChannel;
    this.pinLayout = pinLayout;
    this.progressBar2 = progressBar2;
    this.referenceID = referenceID;
    this.scrollView1 = scrollView1;
    this.sourceAccount = sourceAccount;
    this.textAvlBalnce = textAvlBalnce;
    this.textConvenienceFeePercentage = textConvenienceFeePercentage;
    this.textUsdBalnce = textUsdBalnce;
    this.topBar = topBar;
    this.txtBalanceOnly = txtBalanceOnly;
  }

  /**
   * Returns the same root view that was passed to bind, typed as LinearLayout, for use wherever
   * the whole tree is needed, such as an activity's setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything; the caller decides where it goes.
   */
  @NonNull
  public static ActivityQrCashWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCashWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and then adds the view by hand, because
    // LayoutInflater.inflate returns the parent instead of the new root when it attaches, and bind
    // needs the layout root itself. Passing a parent here still lets the inflater build layout
    // params suited to it.
    View root = inflater.inflate(R.layout.activity_qr_cash_withdrawal, parent, false);
    // A true flag with a null parent fails on the addView call, so the flag may only be set when a
    // parent is given.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached to the parent before binding, so if bind then throws, the parent
    // already holds the new view.
    return bind(root);
  }

  /**
   * Accepts a view tree that was inflated from this layout elsewhere;
   * ViewBindings.findChildViewById searches below rootView, and every lookup in the block below
   * must succeed before a binding is created.
   */
  @NonNull
  public static ActivityQrCashWithdrawalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // The labeled block works as a single error exit: any break skips the return and falls through
    // to the throw below, where id still holds the last id tried. For example, if amountET and
    // balanceUSD are found but the beneficiary_name_layout lookup returns null, id equals
    // R.id.beneficiary_name_layout when the throw builds its message.
    missingId: {
      id = R.id.amountET;
      EditText amountET = ViewBindings.findChildViewById(rootView, id);
      if (amountET == null) {
        break missingId;
      }

      id = R.id.balanceUSD;
      TextView balanceUSD = ViewBindings.findChildViewById(rootView, id);
      if (balanceUSD == null) {
        break missingId;
      }

      // The resource id is in snake_case while the field is camelCase, so searching the layout for
      // the field name will not find this view; the same mapping applies to the other underscored
      // ids below.
      id = R.id.beneficiary_name_layout;
      TextInputLayout beneficiaryNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryNameLayout == null) {
        break missingId;
      }

      id = R.id.billID;
      EditText billID = ViewBindings.findChildViewById(rootView, id);
      if (billID == null) {
        break missingId;
      }

      id = R.id.billNumberET;
      EditText billNumberET = ViewBindings.findChildViewById(rootView, id);
      if (billNumberET == null) {
        break missingId;
      }

      id = R.id.billNumberLay;
      LinearLayout billNumberLay = ViewBindings.findChildViewById(rootView, id);
      if (billNumberLay == null) {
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

      id = R.id.currencyCode;
      EditText currencyCode = ViewBindings.findChildViewById(rootView, id);
      if (currencyCode == null) {
        break missingId;
      }

      id = R.id.currencyCodeLay;
      LinearLayout currencyCodeLay = ViewBindings.findChildViewById(rootView, id);
      if (currencyCodeLay == null) {
        break missingId;
      }

      id = R.id.customerID;
      EditText customerID = ViewBindings.findChildViewById(rootView, id);
      if (customerID == null) {
        break missingId;
      }

      id = R.id.editConvenienceFeeAmount;
      EditText editConvenienceFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (editConvenienceFeeAmount == null) {
        break missingId;
      }

      id = R.id.editConvenienceFeePercentage;
      EditText editConvenienceFeePercentage = ViewBindings.findChildViewById(rootView, id);
      if (editConvenienceFeePercentage == null) {
        break missingId;
      }

      id = R.id.editTipAmount;
      EditText editTipAmount = ViewBindings.findChildViewById(rootView, id);
      if (editTipAmount == null) {
        break missingId;
      }

      // A RelativeLayout is required here; a view of another class under this id would make the
      // assignment fail with a cast error, not the missing-view message.
      id = R.id.holderFull;
      RelativeLayout holderFull = ViewBindings.findChildViewById(rootView, id);
      if (holderFull == null) {
        break missingId;
      }

      id = R.id.labelBillID;
      LinearLayout labelBillID = ViewBindings.findChildViewById(rootView, id);
      if (labelBillID == null) {
        break missingId;
      }

      id = R.id.labelConvenienceFeeAmount;
      LinearLayout labelConvenienceFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (labelConvenienceFeeAmount == null) {
        break missingId;
      }

      id = R.id.labelConvenienceFeePercentage;
      LinearLayout labelConvenienceFeePercentage = ViewBindings.findChildViewById(rootView, id);
      if (labelConvenienceFeePercentage == null) {
        break missingId;
      }

      id = R.id.labelCustomerID;
      LinearLayout labelCustomerID = ViewBindings.findChildViewById(rootView, id);
      if (labelCustomerID == null) {
        break missingId;
      }

      id = R.id.labelTipAmount;
      LinearLayout labelTipAmount = ViewBindings.findChildViewById(rootView, id);
      if (labelTipAmount == null) {
        break missingId;
      }

      id = R.id.labelreferenceID;
      LinearLayout labelreferenceID = ViewBindings.findChildViewById(rootView, id);
      if (labelreferenceID == null) {
        break missingId;
      }

      id = R.id.layaltyLay;
      LinearLayout layaltyLay = ViewBindings.findChildViewById(rootView, id);
      if (layaltyLay == null) {
        break missingId;
      }

      id = R.id.loyaltyNumberET;
      EditText loyaltyNumberET = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyNumberET == null) {
        break missingId;
      }

      id = R.id.merchantCounter;
      EditText merchantCounter = ViewBindings.findChildViewById(rootView, id);
      if (merchantCounter == null) {
        break missingId;
      }

      id = R.id.merchantCounterLay;
      LinearLayout merchantCounterLay = ViewBindings.findChildViewById(rootView, id);
      if (merchantCounterLay == null) {
        break missingId;
      }

      id = R.id.merchantNameET;
      EditText merchantNameET = ViewBindings.findChildViewById(rootView, id);
      if (merchantNameET == null) {
        break missingId;
      }

      id = R.id.merchantPANET;
      EditText merchantPANET = ViewBindings.findChildViewById(rootView, id);
      if (merchantPANET == null) {
        break missingId;
      }

      id = R.id.merchantPanLay;
      LinearLayout merchantPanLay = ViewBindings.findChildViewById(rootView, id);
      if (merchantPanLay == null) {
        break missingId;
      }

      id = R.id.merchantWallet;
      EditText merchantWallet = ViewBindings.findChildViewById(rootView, id);
      if (merchantWallet == null) {
        break missingId;
      }

      id = R.id.merchantWalletLay;
      LinearLayout merchantWalletLay = ViewBindings.findChildViewById(rootView, id);
      if (merchantWalletLay == null) {
        break missingId;
      }

      id = R.id.narrationET;
      EditText narrationET = ViewBindings.findChildViewById(rootView, id);
      if (narrationET == null) {
        break missingId;
      }

      id = R.id.paymentMobileNumberET;
      EditText paymentMobileNumberET = ViewBindings.findChildViewById(rootView, id);
      if (paymentMobileNumberET == null) {
        break missingId;
      }

      id = R.id.paymentMobileNumberLay;
      LinearLayout paymentMobileNumberLay = ViewBindings.findChildViewById(rootView, id);
      if (paymentMobileNumberLay == null) {
        break missingId;
      }

      // An included layout is fetched as a plain View first, because its root type belongs to the
      // included file; the null check still reports a missing include by the pin_channel id.
      id = R.id.pin_channel;
      View pinChannel = ViewBindings.findChildViewById(rootView, id);
      if (pinChannel == null) {
        break missingId;
      }
      // The nested bind runs over the included view's own subtree; if it throws, that exception
      // leaves this method directly and never reaches the message built at the end of this method.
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

      id = R.id.referenceID;
      EditText referenceID = ViewBindings.findChildViewById(rootView, id);
      if (referenceID == null) {
        break missingId;
      }

      // The scroll container is looked up like any other child, so the ids inside it are still
      // found through this one search from the root.
      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.source_account;
      Spinner sourceAccount = ViewBindings.findChildViewById(rootView, id);
      if (sourceAccount == null) {
        break missingId;
      }

      id = R.id.text_avl_balnce;
      TextView textAvlBalnce = ViewBindings.findChildViewById(rootView, id);
      if (textAvlBalnce == null) {
        break missingId;
      }

      id = R.id.textConvenienceFeePercentage;
      TextView textConvenienceFeePercentage = ViewBindings.findChildViewById(rootView, id);
      if (textConvenienceFeePercentage == null) {
        break missingId;
      }

      id = R.id.text_usd_balnce;
      TextView textUsdBalnce = ViewBindings.findChildViewById(rootView, id);
      if (textUsdBalnce == null) {
        break missingId;
      }

      // Second included layout, handled the same way as pin_channel: null check against top_bar,
      // then its own binding built over that subtree.
      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      ToolbarHeaderLayoutBinding binding_topBar = ToolbarHeaderLayoutBinding.bind(topBar);

      // Last required lookup; only once this passes does control reach the constructor call.
      id = R.id.txt_balance_only;
      TextView txtBalanceOnly = ViewBindings.findChildViewById(rootView, id);
      if (txtBalanceOnly == null) {
        break missingId;
      }

      // Arguments are passed in the constructor's parameter order, which groups neighbouring
      // same-typed views, so keeping this list aligned with the constructor is what ties each
      // field to the right view.
      return new ActivityQrCashWithdrawalBinding((LinearLayout) rootView, amountET, balanceUSD,
          beneficiaryNameLayout, billID, billNumberET, billNumberLay, btnSubmit,
          btnTapForAccBalance, currencyCode, currencyCodeLay, customerID, editConvenienceFeeAmount,
          editConvenienceFeePercentage, editTipAmount, holderFull, labelBillID,
          labelConvenienceFeeAmount, labelConvenienceFeePercentage, labelCustomerID, labelTipAmount,
          labelreferenceID, layaltyLay, loyaltyNumberET, merchantCounter, merchantCounterLay,
          merchantNameET, merchantPANET, merchantPanLay, merchantWallet, merchantWalletLay,
          narrationET, paymentMobileNumberET, paymentMobileNumberLay, binding_pinChannel, pinLayout,
          progressBar2, referenceID, scrollView1, sourceAccount, textAvlBalnce,
          textConvenienceFeePercentage, textUsdBalnce, binding_topBar, txtBalanceOnly);
    }
    // Reached only through a break, so id is always the resource that was just found missing; the
    // name comes back in the package:type/entry form, for example one ending in id/amountET when
    // the very first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the resource name in its message, so a layout that dropped or
    // renamed a required view fails at binding time with the name of the first id that failed,
    // rather than later at the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
