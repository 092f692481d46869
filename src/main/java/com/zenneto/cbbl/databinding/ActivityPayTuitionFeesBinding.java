/*
 * Binds the views of the pay-tuition-fees layout into one object of typed, non-null references, so
 * an activity can reach them without repeated lookups. Both inflate overloads build the layout and
 * hand its root to bind. bind looks up each required view by id in a fixed order and wraps the two
 * included sub-layouts in their own binding objects. It calls the private constructor only once
 * every lookup has succeeded. If a view is absent, bind stops at the first missing one and throws
 * with that view's resource name, so no partly filled binding is ever returned.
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

/**
 * Instances come only from bind through the private constructor, so every public field holds a
 * view that was found in the inflated layout; all fields are final and set once.
 */
public final class ActivityPayTuitionFeesBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind passes the same cast root for this field and for the
   * public rootView field, so both refer to one object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout amountLay;

  @NonNull
  public final TextView balanceUSD;

  @NonNull
  public final Spinner beneficiaryDropdown;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final TextView btnTapForAccBalance;

  @NonNull
  public final LinearLayout dueLayout;

  @NonNull
  public final TextView dueMonth;

  @NonNull
  public final EditText editAmount;

  @NonNull
  public final EditText etInstitutionName;

  @NonNull
  public final EditText etStudentId;

  @NonNull
  public final EditText etStudentName;

  @NonNull
  public final RelativeLayout holderFull;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final EditText narration;

  /**
   * Holds a binding for the included PIN sub-layout, built by bind from the view with id
   * pin_channel, not the raw view itself.
   */
  @NonNull
  public final IncludePinLayoutBinding pinChannel;

  @NonNull
  public final LinearLayout pinLayout;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final LinearLayout remarkslay;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final Spinner sourceAccount1;

  @NonNull
  public final LinearLayout spinnerBankNameLay;

  @NonNull
  public final TextView textAvlBalnce;

  @NonNull
  public final TextView textUsdBalnce;

  /**
   * Binding for the included toolbar header built from the top_bar view; it is distinct from
   * topbar, which is the RelativeLayout found under id topbar.
   */
  @NonNull
  public final ToolbarHeaderLayoutBinding topBar;

  @NonNull
  public final RelativeLayout topbar;

  @NonNull
  public final TextView txtBalanceOnly;

  /**
   * Private so that bind is the only caller; bind has already rejected every null, so the
   * arguments are stored as given without further checks.
   */
  private ActivityPayTuitionFeesBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout amountLay, @NonNull TextView balanceUSD,
      @NonNull Spinner beneficiaryDropdown, @NonNull AppCompatButton btnSubmit,
      @NonNull TextView btnTapForAccBalance, @NonNull LinearLayout dueLayout,
      @NonNull TextView dueMonth, @NonNull EditText editAmount, @NonNull EditText etInstitutionName,
      @NonNull EditText etStudentId, @NonNull EditText etStudentName,
      @NonNull RelativeLayout holderFull, @NonNull LinearLayout layoutTop,
      @NonNull EditText narration, @NonNull IncludePinLayoutBinding pinChannel,
      @NonNull LinearLayout pinLayout, @NonNull ProgressBar progressBar2,
      @NonNull LinearLayout remarkslay, @NonNull LinearLayout rootView,
      @NonNull ScrollView scrollView1, @NonNull Spinner sourceAccount1,
      @NonNull LinearLayout spinnerBankNameLay, @NonNull TextView textAvlBalnce,
      @NonNull TextView textUsdBalnce, @NonNull ToolbarHeaderLayoutBinding topBar,
      @NonNull RelativeLayout topbar, @NonNull TextView txtBalanceOnly) {
    this.rootView_ = rootView_;
    this.amountLay = amountLay;
    this.balanceUSD = balanceUSD;
    this.beneficiaryDropdown = beneficiaryDropdown;
    this.btnSubmit = btnSubmit;
    this.btnTapForAccBalance = btnTapForAccBalance;
    this.dueLayout = dueLayout;
    this.dueMonth = dueMonth;
    this.editAmount = editAmount;
    this.etInstitutionName = etInstitutionName;
    this.etStudentId = etStudentId;
    this.etStudentName = etStudentName;
    this.holderFull = holderFull;
    this.layoutTop = layoutTop;
    this.narration = narration;
    this.pinChannel = pinChannel;
    this.pinLayout = pinLayout;
    this.progressBar2 = progressBar2;
    this.remarkslay = remarkslay;
    this.rootView = rootView;
    this.scrollView1 = scrollView1;
    this.sourceAccount1 = sourceAccount1;
    this.spinnerBankNameLay = spinnerBankNameLay;
    this.textAvlBalnce = textAvlBalnce;
    this.textUsdBalnce = textUsdBalnce;
    this.topBar = topBar;
    this.topbar = topbar;
    this.txtBalanceOnly = txtBalanceOnly;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityPayTuitionFeesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayTuitionFeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is requested, so this call returns the layout
    // root and not the parent; parent is still passed so the root gets layout params that suit it.
    View root = inflater.inflate(R.layout.activity_pay_tuition_fees, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent: calling with attachToParent true and a null parent
      // throws here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayTuitionFeesBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order, so when several views are missing only the first in this
    // sequence is named; for example, if both amountLay and txt_balance_only are absent, the
    // message names amountLay.
    missingId: {
      id = R.id.amountLay;
      // findChildViewById searches the views beneath rootView and returns null when none has the
      // id; the result is typed by the variable it is assigned to.
      LinearLayout amountLay = ViewBindings.findChildViewById(rootView, id);
      if (amountLay == null) {
        break missingId;
      }

      id = R.id.balanceUSD;
      TextView balanceUSD = ViewBindings.findChildViewById(rootView, id);
      if (balanceUSD == null) {
        break missingId;
      }

      id = R.id.beneficiaryDropdown;
      Spinner beneficiaryDropdown = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryDropdown == null) {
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

      id = R.id.due_layout;
      LinearLayout dueLayout = ViewBindings.findChildViewById(rootView, id);
      if (dueLayout == null) {
        break missingId;
      }

      id = R.id.due_month;
      TextView dueMonth = ViewBindings.findChildViewById(rootView, id);
      if (dueMonth == null) {
        break missingId;
      }

      id = R.id.edit_amount;
      EditText editAmount = ViewBindings.findChildViewById(rootView, id);
      if (editAmount == null) {
        break missingId;
      }

      id = R.id.et_institution_name;
      EditText etInstitutionName = ViewBindings.findChildViewById(rootView, id);
      if (etInstitutionName == null) {
        break missingId;
      }

      id = R.id.et_student_id;
      EditText etStudentId = ViewBindings.findChildViewById(rootView, id);
      if (etStudentId == null) {
        break missingId;
      }

      id = R.id.et_student_name;
      EditText etStudentName = ViewBindings.findChildViewById(rootView, id);
      if (etStudentName == null) {
        break missingId;
      }

      id = R.id.holderFull;
      RelativeLayout holderFull = ViewBindings.findChildViewById(rootView, id);
      if (holderFull == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.narration;
      EditText narration = ViewBindings.findChildViewById(rootView, id);
      if (narration == null) {
        break missingId;
      }

      id = R.id.pin_channel;
      // Included layouts are looked up as plain View and then wrapped; any exception thrown by
      // IncludePinLayoutBinding.bind propagates out of this method unchanged, since nothing here
      // catches it.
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

      id = R.id.remarkslay;
      LinearLayout remarkslay = ViewBindings.findChildViewById(rootView, id);
      if (remarkslay == null) {
        break missingId;
      }

      // The root is not looked up by id but cast directly, so a layout whose root is not a
      // LinearLayout fails here with ClassCastException rather than the missing-view message.
      LinearLayout rootView_ = (LinearLayout) rootView;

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

      id = R.id.spinner_bank_name_lay;
      LinearLayout spinnerBankNameLay = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBankNameLay == null) {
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
      // Only the include root is checked in this block; the toolbar's inner views are resolved by
      // ToolbarHeaderLayoutBinding.bind.
      ToolbarHeaderLayoutBinding binding_topBar = ToolbarHeaderLayoutBinding.bind(topBar);

      id = R.id.topbar;
      RelativeLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.txt_balance_only;
      TextView txtBalanceOnly = ViewBindings.findChildViewById(rootView, id);
      if (txtBalanceOnly == null) {
        break missingId;
      }

      // rootView_ appears twice in this argument list, filling both the private root field and the
      // public rootView field with the same view.
      return new ActivityPayTuitionFeesBinding(rootView_, amountLay, balanceUSD,
          beneficiaryDropdown, btnSubmit, btnTapForAccBalance, dueLayout, dueMonth, editAmount,
          etInstitutionName, etStudentId, etStudentName, holderFull, layoutTop, narration,
          binding_pinChannel, pinLayout, progressBar2, remarkslay, rootView_, scrollView1,
          sourceAccount1, spinnerBankNameLay, textAvlBalnce, textUsdBalnce, binding_topBar, topbar,
          txtBalanceOnly);
    }
    // Reached only through a break; getResourceName turns the numeric id still held in id into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout variant lacking, say, due_month ends here with a NullPointerException whose message
    // names that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
