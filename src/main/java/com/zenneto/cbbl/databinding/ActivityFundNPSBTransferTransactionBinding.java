/*
 * Holds typed references to the views of the activity_fund_n_p_s_b_transfer_transaction layout, so
 * callers do not repeat ID lookups. An instance comes from inflate, which inflates the layout and
 * hands the root to bind, or from calling bind directly on a view already inflated from that
 * layout. bind looks up each required view by ID and wraps the two included layouts in their own
 * binding classes. It then either returns a fully populated instance or throws an exception naming
 * the first ID it could not find. All fields are final and set once in the private constructor, so
 * the references never change after binding.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.cbbl.R;

public final class ActivityFundNPSBTransferTransactionBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it is given to
   * LinearLayout, so binding a root of any other type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView accType;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView bName;

  @NonNull
  public final EditText bankName;

  @NonNull
  public final Spinner beneficiaryDropdown;

  @NonNull
  public final TextView beneficiaryDropdownText;

  @NonNull
  public final TextView branchName;

  /**
   * EditText under R.id.branch_name, a different view from the branchName TextView under
   * R.id.branchName; receiverName and receiverName1 split the same way between R.id.receiverName
   * and R.id.receiver_name.
   */
  @NonNull
  public final EditText branchName1;

  @NonNull
  public final Button btnSubmit1;

  @NonNull
  public final TextView desAcc;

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
  public final TextView narrateText;

  @NonNull
  public final EditText narration;

  @NonNull
  public final EditText otp;

  /**
   * Binding for the layout included under R.id.otpLayout, built by IncludeOtpLayoutBinding.bind
   * from the include's root view.
   */
  @NonNull
  public final IncludeOtpLayoutBinding otpLayout;

  @NonNull
  public final TextView otpText;

  @NonNull
  public final TextView receiverName;

  @NonNull
  public final EditText receiverName1;

  /**
   * Set in bind from the root view itself rather than from a child lookup, so this field and
   * rootView_ refer to the same LinearLayout.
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
  public final TextView sourceAcc;

  @NonNull
  public final Spinner sourceAccount1;

  /**
   * Included toolbar found under R.id.top_bar, separate from the topbar field below, which is a
   * RelativeLayout found under R.id.topbar.
   */
  @NonNull
  public final ToolbarHeaderLayoutBinding topBar;

  @NonNull
  public final RelativeLayout topbar;

  @NonNull
  public final TextView txtBalanceOnly;

  @NonNull
  public final EditText type;

  /**
   * Private, so instances come only from bind, where every argument has already been checked for
   * null.
   */
  private ActivityFundNPSBTransferTransactionBinding(@NonNull LinearLayout rootView_,
      @NonNull TextView accType, @NonNull TextView amount, @NonNull TextView bName,
      @NonNull EditText bankName, @NonNull Spinner beneficiaryDropdown,
      @NonNull TextView beneficiaryDropdownText, @NonNull TextView branchName,
      @NonNull EditText branchName1, @NonNull Button btnSubmit1, @NonNull TextView desAcc,
      @NonNull EditText destinationAccount, @NonNull TextView disName,
      @NonNull EditText districtName, @NonNull EditText editAmount,
      @NonNull RelativeLayout holderFull, @NonNull TextView narrateText,
      @NonNull EditText narration, @NonNull EditText otp,
      @NonNull IncludeOtpLayoutBinding otpLayout, @NonNull TextView otpText,
      @NonNull TextView receiverName, @NonNull EditText receiverName1,
      @NonNull LinearLayout rootView, @NonNull TextView routNo, @NonNull EditText routingNo,
      @NonNull ScrollView scrollView1, @NonNull TextView sourceAcc,
      @NonNull Spinner sourceAccount1, @NonNull ToolbarHeaderLayoutBinding topBar,
      @NonNull RelativeLayout topbar, @NonNull TextView txtBalanceOnly, @NonNull EditText type) {
    this.rootView_ = rootView_;
    this.accType = accType;
    this.amount = amount;
    this.bName = bName;
    this.bankName = bankName;
    this.beneficiaryDropdown = beneficiaryDropdown;
    this.beneficiaryDropdownText = beneficiaryDropdownText;
    this.branchName = branchName;
    this.branchName1 = branchName1;
    this.btnSubmit1 = btnSubmit1;
    this.desAcc = desAcc;
    this.destinationAccount = destinationAccount;
    this.disName = disName;
    this.districtName = districtName;
    this.editAmount = editAmount;
    this.holderFull = holderFull;
    this.narrateText = narrateText;
    this.narration = narration;
    this.otp = otp;
    this.otpLayout = otpLayout;
    this.otpText = otpText;
    this.receiverName = receiverName;
    this.receiverName1 = receiverName1;
    this.rootView = rootView;
    this.routNo = routNo;
    this.routingNo = routingNo;
    this.scrollView1 = scrollView1;
    this.sourceAcc = sourceAcc;
    this.sourceAccount1 = sourceAccount1;
    this.topBar = topBar;
    this.topbar = topbar;
    this.txtBalanceOnly = txtBalanceOnly;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's root cannot be resolved against
   * a container; the caller must attach the root itself, for example with
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityFundNPSBTransferTransactionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to LayoutInflater only to build the root's layout parameters, and
   * attachToRoot is false so the inflated root itself is returned; attaching is then done by
   * addView. When attachToParent is true, parent must be non-null, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityFundNPSBTransferTransactionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fund_n_p_s_b_transfer_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go through ViewBindings.findChildViewById, which searches the descendants of rootView
   * and returns null when no view has the requested ID.
   */
  @NonNull
  public static ActivityFundNPSBTransferTransactionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // id always holds the ID being looked up, so when a break leaves the labeled block, the code
    // after it knows which view was absent. Example: if R.id.amount is missing, the break runs
    // while id is R.id.amount, and the exception names that resource.
    missingId: {
      id = R.id.acc_type;
      TextView accType = ViewBindings.findChildViewById(rootView, id);
      if (accType == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.b_name;
      TextView bName = ViewBindings.findChildViewById(rootView, id);
      if (bName == null) {
        break missingId;
      }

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

      id = R.id.beneficiaryDropdownText;
      TextView beneficiaryDropdownText = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryDropdownText == null) {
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
      Button btnSubmit1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit1 == null) {
        break missingId;
      }

      id = R.id.des_acc;
      TextView desAcc = ViewBindings.findChildViewById(rootView, id);
      if (desAcc == null) {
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

      id = R.id.narrate_text;
      TextView narrateText = ViewBindings.findChildViewById(rootView, id);
      if (narrateText == null) {
        break missingId;
      }

      id = R.id.narration;
      EditText narration = ViewBindings.findChildViewById(rootView, id);
      if (narration == null) {
        break missingId;
      }

      id = R.id.otp;
      EditText otp = ViewBindings.findChildViewById(rootView, id);
      if (otp == null) {
        break missingId;
      }

      id = R.id.otpLayout;
      // The include is located as a plain View, because its root type is defined by the included
      // layout; only after that is it wrapped.
      View otpLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpLayout == null) {
        break missingId;
      }
      // IncludeOtpLayoutBinding.bind resolves the included layout's own children, and it runs as
      // soon as the include is found, before the remaining lookups here.
      IncludeOtpLayoutBinding binding_otpLayout = IncludeOtpLayoutBinding.bind(otpLayout);

      id = R.id.otpText;
      TextView otpText = ViewBindings.findChildViewById(rootView, id);
      if (otpText == null) {
        break missingId;
      }

      id = R.id.receiverName;
      TextView receiverName = ViewBindings.findChildViewById(rootView, id);
      if (receiverName == null) {
        break missingId;
      }

      id = R.id.receiver_name;
      EditText receiverName1 = ViewBindings.findChildViewById(rootView, id);
      if (receiverName1 == null) {
        break missingId;
      }

      // The root is cast rather than searched for and becomes the public rootView field. A root
      // that is not a LinearLayout fails here with ClassCastException instead of the missing-view
      // exception.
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

      id = R.id.source_acc;
      TextView sourceAcc = ViewBindings.findChildViewById(rootView, id);
      if (sourceAcc == null) {
        break missingId;
      }

      id = R.id.source_account1;
      Spinner sourceAccount1 = ViewBindings.findChildViewById(rootView, id);
      if (sourceAccount1 == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Like the OTP include, the toolbar include is wrapped by its own binding as soon as it is
      // found.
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

      id = R.id.type;
      EditText type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root is cast again for
      // rootView_, which gives the same object as rootView1.
      return new ActivityFundNPSBTransferTransactionBinding((LinearLayout) rootView, accType,
          amount, bName, bankName, beneficiaryDropdown, beneficiaryDropdownText, branchName,
          branchName1, btnSubmit1, desAcc, destinationAccount, disName, districtName, editAmount,
          holderFull, narrateText, narration, otp, binding_otpLayout, otpText, receiverName,
          receiverName1, rootView1, routNo, routingNo, scrollView1, sourceAcc, sourceAccount1,
          binding_topBar, topbar, txtBalanceOnly, type);
    }
    // getResourceName turns the numeric ID into its full package:type/entry resource name, so the
    // message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
