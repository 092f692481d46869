/*
 * Holds typed references to the views of the send-money layout so callers avoid repeated id
 * lookups. Both inflate overloads inflate R.layout.activity_send_money and pass the resulting tree
 * to bind. bind looks up every required id under the root, wraps the three included sub-layouts in
 * their own binding objects, and hands everything to the private constructor. Because construction
 * goes only through bind, a binding exists only when every listed view was found; otherwise bind
 * throws with the name of the first missing id. All fields are final, and getRoot returns the
 * RelativeLayout the tree was bound from.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.cbbl.R;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivitySendMoneyBinding implements ViewBinding {
  /**
   * Backs getRoot. A public rootView field also exists, and bind passes the same cast root view
   * into both, so the two always refer to one object.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final TextView balanceUSD;

  /**
   * Bound to R.id.btnSubmit, which is a different view from btnSubmit1 below, bound to
   * R.id.btn_submit.
   */
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final AppCompatButton btnSubmit1;

  @NonNull
  public final TextView btnTapForAccBalance;

  @NonNull
  public final EditText edtAccountNumber;

  @NonNull
  public final TextInputLayout etAccnameInputLayout;

  @NonNull
  public final TextInputLayout etAccnumberInputLayout;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etBkashOrRocketNumber;

  @NonNull
  public final EditText etNarration;

  @NonNull
  public final EditText etRocketOrBKashName;

  @NonNull
  public final View horizontalView;

  @NonNull
  public final ImageView imgContacts;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final LinearLayout layoutMiddle;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final RecyclerView listOfRecentContacts;

  @NonNull
  public final RelativeLayout mainLayoutBkashRocket;

  @NonNull
  public final LinearLayout otpLayout;

  /**
   * This is a nested binding, not a View: its root is the view found under R.id.otpLayout2. It is
   * unrelated to the otpLayout LinearLayout above, which is found under R.id.otpLayout.
   */
  @NonNull
  public final IncludeOtpLayoutBinding otpLayout2;

  /**
   * Nested binding for the include found under R.id.pin_channel; its own bind has already resolved
   * the views inside that subtree.
   */
  @NonNull
  public final IncludePinLayoutBinding pinChannel;

  @NonNull
  public final LinearLayout pinLayout;

  @NonNull
  public final ProgressBar progressBar2;

  /**
   * Same RelativeLayout object that getRoot returns, set by casting the view passed to bind.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView showmore;

  @NonNull
  public final Spinner spinnerFromAcc;

  @NonNull
  public final TextView textAvlBalnce;

  @NonNull
  public final TextView textUsdBalnce;

  /**
   * Nested binding over the include at R.id.top_bar. It is separate from the topbar RelativeLayout
   * below, which is found under R.id.topbar.
   */
  @NonNull
  public final ToolbarHeaderLayoutBinding topBar;

  @NonNull
  public final RelativeLayout topbar;

  @NonNull
  public final ScrollView transferLayout;

  @NonNull
  public final TextView txtBalanceOnly;

  @NonNull
  public final TextView txtRecentContact;

  @NonNull
  public final TextView txtWalletName;

  /**
   * Only bind calls this constructor, after every lookup has succeeded. Each argument is stored
   * unchanged: the first parameter goes to rootView_, and rootView2 goes to the public rootView
   * field.
   */
  private ActivitySendMoneyBinding(@NonNull RelativeLayout rootView, @NonNull TextView balanceUSD,
      @NonNull Button btnSubmit, @NonNull AppCompatButton btnSubmit1,
      @NonNull TextView btnTapForAccBalance, @NonNull EditText edtAccountNumber,
      @NonNull TextInputLayout etAccnameInputLayout, @NonNull TextInputLayout etAccnumberInputLayout,
      @NonNull EditText etAmount, @NonNull EditText etBkashOrRocketNumber,
      @NonNull EditText etNarration, @NonNull EditText etRocketOrBKashName,
      @NonNull View horizontalView, @NonNull ImageView imgContacts,
      @NonNull CircleImageView imgProfile, @NonNull LinearLayout layoutMiddle,
      @NonNull LinearLayout layoutTop, @NonNull RecyclerView listOfRecentContacts,
      @NonNull RelativeLayout mainLayoutBkashRocket, @NonNull LinearLayout otpLayout,
      @NonNull IncludeOtpLayoutBinding otpLayout2, @NonNull IncludePinLayoutBinding pinChannel,
      @NonNull LinearLayout pinLayout, @NonNull ProgressBar progressBar2,
      @NonNull RelativeLayout rootView2, @NonNull TextView showmore, @NonNull Spinner spinnerFromAcc,
      @NonNull TextView textAvlBalnce, @NonNull TextView textUsdBalnce,
      @NonNull ToolbarHeaderLayoutBinding topBar, @NonNull RelativeLayout topbar,
      @NonNull ScrollView transferLayout, @NonNull TextView txtBalanceOnly,
      @NonNull TextView txtRecentContact, @NonNull TextView txtWalletName) {
    this.rootView_ = rootView;
    this.balanceUSD = balanceUSD;
    this.btnSubmit = btnSubmit;
    this.btnSubmit1 = btnSubmit1;
    this.btnTapForAccBalance = btnTapForAccBalance;
    this.edtAccountNumber = edtAccountNumber;
    this.etAccnameInputLayout = etAccnameInputLayout;
    this.etAccnumberInputLayout = etAccnumberInputLayout;
    this.etAmount = etAmount;
    this.etBkashOrRocketNumber = etBkashOrRocketNumber;
    this.etNarration = etNarration;
    this.etRocketOrBKashName = etRocketOrBKashName;
    this.horizontalView = horizontalView;
    this.imgContacts = imgContacts;
    this.imgProfile = imgProfile;
    this.layoutMiddle = layoutMiddle;
    this.layoutTop = layoutTop;
    this.listOfRecentContacts = listOfRecentContacts;
    this.mainLayoutBkashRocket = mainLayoutBkashRocket;
    this.otpLayout = otpLayout;
    this.otpLayout2 = otpLayout2;
    this.pinChannel = pinChannel;
    this.pinLayout = pinLayout;
    this.progressBar2 = progressBar2;
    this.rootView = rootView2;
    this.showmore = showmore;
    this.spinnerFromAcc = spinnerFromAcc;
    this.textAvlBalnce = textAvlBalnce;
    this.textUsdBalnce = textUsdBalnce;
    this.topBar = topBar;
    this.topbar = topbar;
    this.transferLayout = transferLayout;
    this.txtBalanceOnly = txtBalanceOnly;
    this.txtRecentContact = txtRecentContact;
    this.txtWalletName = txtWalletName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent and never attaches, so the caller must place the returned root itself,
   * for example through setContentView(getRoot()).
   */
  @NonNull
  public static ActivitySendMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and then adds the root by hand. When attachToParent is
   * true, parent must be non-null because addView is called on it. When a parent is given without
   * attaching, it only supplies layout parameters during inflation.
   */
  @NonNull
  public static ActivitySendMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_send_money, parent, false);
    // Attaching happens before bind, which does not change the lookups because they all start from
    // root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendMoneyBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out to the error path below the block; reaching the return inside the
    // block means every required view was found.
    missingId: {
      id = R.id.balanceUSD;
      // For example, if balanceUSD is found but btnSubmit is not, the break happens with id equal
      // to R.id.btnSubmit, and the exception message carries that resource's name.
      TextView balanceUSD = ViewBindings.findChildViewById(rootView, id);
      if (balanceUSD == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AppCompatButton btnSubmit1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit1 == null) {
        break missingId;
      }

      id = R.id.btn_tap_for_acc_balance;
      TextView btnTapForAccBalance = ViewBindings.findChildViewById(rootView, id);
      if (btnTapForAccBalance == null) {
        break missingId;
      }

      id = R.id.edt_account_number;
      EditText edtAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtAccountNumber == null) {
        break missingId;
      }

      id = R.id.et_accname_input_layout;
      TextInputLayout etAccnameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (etAccnameInputLayout == null) {
        break missingId;
      }

      id = R.id.et_accnumber_input_layout;
      TextInputLayout etAccnumberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (etAccnumberInputLayout == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_bkash_or_rocket_number;
      EditText etBkashOrRocketNumber = ViewBindings.findChildViewById(rootView, id);
      if (etBkashOrRocketNumber == null) {
        break missingId;
      }

      id = R.id.et_narration;
      EditText etNarration = ViewBindings.findChildViewById(rootView, id);
      if (etNarration == null) {
        break missingId;
      }

      id = R.id.et_rocket_or_bKash_name;
      EditText etRocketOrBKashName = ViewBindings.findChildViewById(rootView, id);
      if (etRocketOrBKashName == null) {
        break missingId;
      }

      id = R.id.horizontal_view;
      View horizontalView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalView == null) {
        break missingId;
      }

      id = R.id.img_contacts;
      ImageView imgContacts = ViewBindings.findChildViewById(rootView, id);
      if (imgContacts == null) {
        break missingId;
      }

      id = R.id.img_profile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.layout_middle;
      LinearLayout layoutMiddle = ViewBindings.findChildViewById(rootView, id);
      if (layoutMiddle == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.list_of_recent_contacts;
      RecyclerView listOfRecentContacts = ViewBindings.findChildViewById(rootView, id);
      if (listOfRecentContacts == null) {
        break missingId;
      }

      id = R.id.main_layout_bkash_rocket;
      RelativeLayout mainLayoutBkashRocket = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutBkashRocket == null) {
        break missingId;
      }

      id = R.id.otpLayout;
      LinearLayout otpLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpLayout == null) {
        break missingId;
      }

      id = R.id.otpLayout2;
      // The include is first found as a plain View and then bound with its own binding class. That
      // nested bind does its own lookups inside the subtree and can throw for views missing there.
      View otpLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (otpLayout2 == null) {
        break missingId;
      }
      IncludeOtpLayoutBinding binding_otpLayout2 = IncludeOtpLayoutBinding.bind(otpLayout2);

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

      // This cast runs only after the earlier lookups succeed. If the root is not a
      // RelativeLayout, it throws ClassCastException rather than the missing-view exception.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.showmore;
      TextView showmore = ViewBindings.findChildViewById(rootView, id);
      if (showmore == null) {
        break missingId;
      }

      id = R.id.spinner_from_acc;
      Spinner spinnerFromAcc = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFromAcc == null) {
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
      // The toolbar include is wrapped like the other two includes, so callers reach its inner
      // views through topBar rather than through this class.
      ToolbarHeaderLayoutBinding binding_topBar = ToolbarHeaderLayoutBinding.bind(topBar);

      id = R.id.topbar;
      RelativeLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.transfer_layout;
      ScrollView transferLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferLayout == null) {
        break missingId;
      }

      id = R.id.txt_balance_only;
      TextView txtBalanceOnly = ViewBindings.findChildViewById(rootView, id);
      if (txtBalanceOnly == null) {
        break missingId;
      }

      id = R.id.txt_recent_contact;
      TextView txtRecentContact = ViewBindings.findChildViewById(rootView, id);
      if (txtRecentContact == null) {
        break missingId;
      }

      id = R.id.txt_wallet_name;
      TextView txtWalletName = ViewBindings.findChildViewById(rootView, id);
      if (txtWalletName == null) {
        break missingId;
      }

      // The root is cast again here, so the first argument and rootView2 are the same object.
      return new ActivitySendMoneyBinding((RelativeLayout) rootView, balanceUSD, btnSubmit,
          btnSubmit1, btnTapForAccBalance, edtAccountNumber, etAccnameInputLayout,
          etAccnumberInputLayout, etAmount, etBkashOrRocketNumber, etNarration, etRocketOrBKashName,
          horizontalView, imgContacts, imgProfile, layoutMiddle, layoutTop, listOfRecentContacts,
          mainLayoutBkashRocket, otpLayout, binding_otpLayout2, binding_pinChannel, pinLayout,
          progressBar2, rootView2, showmore, spinnerFromAcc, textAvlBalnce, textUsdBalnce,
          binding_topBar, topbar, transferLayout, txtBalanceOnly, txtRecentContact, txtWalletName);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because the lookups stop at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
