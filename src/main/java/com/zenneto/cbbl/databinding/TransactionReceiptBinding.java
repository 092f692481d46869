/*
 * Gives typed, direct access to the views of the transaction_receipt layout, so callers can fill
 * in and wire up the receipt without looking up IDs themselves. The inflate overloads build the
 * view tree from the layout, attach it to a parent only on request, and then pass the root to
 * bind. bind looks up each required child by ID, one after another. It either builds the binding
 * from the full set or throws at the first view it cannot find. All fields are final and are set
 * once by the private constructor, so a binding always matches the view tree it was built from.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.cbbl.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Each non-root field therefore holds a view that was found under the same root, and none of them
 * is null.
 */
public final class TransactionReceiptBinding implements ViewBinding {
  /**
   * Top element of the inflated layout, returned by getRoot. It is private, unlike the child
   * views, so callers reach it only through the ViewBinding contract.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView acName;

  @NonNull
  public final ConstraintLayout acNameLay;

  @NonNull
  public final TextView accountNumberReceipt;

  @NonNull
  public final TextView amountReceipt;

  @NonNull
  public final ConstraintLayout beneficiary;

  @NonNull
  public final TextView beneficiaryName;

  @NonNull
  public final TextView beneficiaryNameLebel;

  @NonNull
  public final TextView billNumberLabel;

  @NonNull
  public final ConstraintLayout billNumberLayout;

  @NonNull
  public final TextView billNumberTv;

  @NonNull
  public final ConstraintLayout bpVasRemarksLayout;

  @NonNull
  public final TextView bpVasRemarksReceipt;

  @NonNull
  public final TextView bpVasRemarksTxt;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout destination;

  @NonNull
  public final ConstraintLayout destinationAccountLayout;

  @NonNull
  public final TextView destinationBank;

  @NonNull
  public final TextView destinationBankLebel;

  @NonNull
  public final TextView destinationBranchLabel;

  @NonNull
  public final TextView destinationBranchName;

  @NonNull
  public final ConstraintLayout destinationBranchNameLay;

  @NonNull
  public final TextView destinationLabel;

  @NonNull
  public final TextView destinationNumberReceipt;

  @NonNull
  public final TextView destinationRoutingNo;

  @NonNull
  public final TextView destinationRoutingNoLabel;

  @NonNull
  public final ConstraintLayout destinationRoutingNoLay;

  @NonNull
  public final AppCompatButton downloadReceipt;

  /**
   * A Guideline is a ConstraintLayout positioning helper and draws nothing. bind still requires it
   * like any visible view, so removing its ID from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView imageView4;

  /**
   * Typed as a plain LinearLayout, so bind accepts any view with this ID whose class is
   * LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView memberId;

  @NonNull
  public final ConstraintLayout memberIdLay;

  @NonNull
  public final TextView merchantAddress;

  @NonNull
  public final ImageView merchantLogo;

  @NonNull
  public final ConstraintLayout narrationLayout;

  @NonNull
  public final TextView narrationReceipt;

  @NonNull
  public final TextView narrationtxt;

  @NonNull
  public final TextView referenceNoReceipt;

  @NonNull
  public final ImageView successImage;

  @NonNull
  public final TextView textTransferTo;

  @NonNull
  public final TextView textTransferToLbl;

  @NonNull
  public final ConstraintLayout tokenLay;

  @NonNull
  public final TextView tokenNumber;

  @NonNull
  public final TextView totalAmountReceipt;

  @NonNull
  public final TextView transactionDateTimeReceipt;

  @NonNull
  public final ConstraintLayout transferTag;

  private TransactionReceiptBinding(@NonNull CardView rootView, @NonNull TextView acName,
      @NonNull ConstraintLayout acNameLay, @NonNull TextView accountNumberReceipt,
      @NonNull TextView amountReceipt, @NonNull ConstraintLayout beneficiary,
      @NonNull TextView beneficiaryName, @NonNull TextView beneficiaryNameLebel,
      @NonNull TextView billNumberLabel, @NonNull ConstraintLayout billNumberLayout,
      @NonNull TextView billNumberTv, @NonNull ConstraintLayout bpVasRemarksLayout,
      @NonNull TextView bpVasRemarksReceipt, @NonNull TextView bpVasRemarksTxt,
      @NonNull ImageView close, @NonNull ConstraintLayout destination,
      @NonNull ConstraintLayout destinationAccountLayout, @NonNull TextView destinationBank,
      @NonNull TextView destinationBankLebel, @NonNull TextView destinationBranchLabel,
      @NonNull TextView destinationBranchName, @NonNull ConstraintLayout destinationBranchNameLay,
      @NonNull TextView destinationLabel, @NonNull TextView destinationNumberReceipt,
      @NonNull TextView destinationRoutingNo, @NonNull TextView destinationRoutingNoLabel,
      @NonNull ConstraintLayout destinationRoutingNoLay, @NonNull AppCompatButton downloadReceipt,
      @NonNull Guideline guideline3, @NonNull ImageView imageView4, @NonNull LinearLayout linearLayout,
      @NonNull TextView memberId, @NonNull ConstraintLayout memberIdLay,
      @NonNull TextView merchantAddress, @NonNull ImageView merchantLogo,
      @NonNull ConstraintLayout narrationLayout, @NonNull TextView narrationReceipt,
      @NonNull TextView narrationtxt, @NonNull TextView referenceNoReceipt,
      @NonNull ImageView successImage, @NonNull TextView textTransferTo,
      @NonNull TextView textTransferToLbl, @NonNull ConstraintLayout tokenLay,
      @NonNull TextView tokenNumber, @NonNull TextView totalAmountReceipt,
      @NonNull TextView transactionDateTimeReceipt, @NonNull ConstraintLayout transferTag) {
    // Plain assignment with no copying or wrapping. The fields refer to the live views in the
    // hierarchy, so changes made through a field show on screen.
    this.rootView = rootView;
    this.acName = acName;
    this.acNameLay = acNameLay;
    this.accountNumberReceipt = accountNumberReceipt;
    this.amountReceipt = amountReceipt;
    this.beneficiary = beneficiary;
    this.beneficiaryName = beneficiaryName;
    this.beneficiaryNameLebel = beneficiaryNameLebel;
    this.billNumberLabel = billNumberLabel;
    this.billNumberLayout = billNumberLayout;
    this.billNumberTv = billNumberTv;
    this.bpVasRemarksLayout = bpVasRemarksLayout;
    this.bpVasRemarksReceipt = bpVasRemarksReceipt;
    this.bpVasRemarksTxt = bpVasRemarksTxt;
    this.close = close;
    this.destination = destination;
    this.destinationAccountLayout = destinationAccountLayout;
    this.destinationBank = destinationBank;
    this.destinationBankLebel = destinationBankLebel;
    this.destinationBranchLabel = destinationBranchLabel;
    this.destinationBranchName = destinationBranchName;
    this.destinationBranchNameLay = destinationBranchNameLay;
    this.destinationLabel = destinationLabel;
    this.destinationNumberReceipt = destinationNumberReceipt;
    this.destinationRoutingNo = destinationRoutingNo;
    this.destinationRoutingNoLabel = destinationRoutingNoLabel;
    this.destinationRoutingNoLay = destinationRoutingNoLay;
    this.downloadReceipt = downloadReceipt;
    this.guideline3 = guideline3;
    this.imageView4 = imageView4;
    this.linearLayout = linearLayout;
    this.memberId = memberId;
    this.memberIdLay = memberIdLay;
    this.merchantAddress = merchantAddress;
    this.merchantLogo = merchantLogo;
    this.narrationLayout = narrationLayout;
    this.narrationReceipt = narrationReceipt;
    this.narrationtxt = narrationtxt;
    this.referenceNoReceipt = referenceNoReceipt;
    this.successImage = successImage;
    this.textTransferTo = textTransferTo;
    this.textTransferToLbl = textTransferToLbl;
    this.tokenLay = tokenLay;
    this.tokenNumber = tokenNumber;
    this.totalAmountReceipt = totalAmountReceipt;
    this.transactionDateTimeReceipt = transactionDateTimeReceipt;
    this.transferTag = transferTag;
  }

  /**
   * Returns the same CardView that bind received. When inflate attached it, this is the child that
   * was added to the parent.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach. The root's layout parameters from the XML are not resolved
   * against any parent, and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static TransactionReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls addView on it
   * directly. When attachToParent is false, parent may be null or non-null. A non-null parent only
   * shapes the root's layout parameters.
   */
  @NonNull
  public static TransactionReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root rather
    // than the parent. Attaching is then done separately below, which keeps root pointing at the
    // receipt card in both cases.
    View root = inflater.inflate(R.layout.transaction_receipt, parent, false);
    // Attaching happens before bind. A bind failure therefore still leaves the inflated view added
    // to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the freshly inflated root. Any NullPointerException about a missing view
    // comes from here, after inflation has succeeded.
    return bind(root);
  }

  /**
   * rootView must be the top element of transaction_receipt, or of a layout with the same IDs.
   * Children are searched beneath it, and the root is cast to CardView only once every child has
   * been found.
   */
  @NonNull
  public static TransactionReceiptBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below. A
    // successful pass leaves through the return inside the block, so the throw is reached only
    // when a view is absent.
    missingId: {
      // id is reassigned before every lookup, so its value at a break always names the view that
      // failed. For example, if acName is found but acNameLay is not, the break fires with id
      // equal to R.id.acNameLay.
      id = R.id.acName;
      // findChildViewById returns a generic View type that is cast by this assignment. A view with
      // this ID but an unrelated class fails here with a ClassCastException rather than reaching
      // the missing-view path.
      TextView acName = ViewBindings.findChildViewById(rootView, id);
      if (acName == null) {
        break missingId;
      }

      id = R.id.acNameLay;
      ConstraintLayout acNameLay = ViewBindings.findChildViewById(rootView, id);
      if (acNameLay == null) {
        break missingId;
      }

      id = R.id.accountNumberReceipt;
      TextView accountNumberReceipt = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberReceipt == null) {
        break missingId;
      }

      id = R.id.amountReceipt;
      TextView amountReceipt = ViewBindings.findChildViewById(rootView, id);
      if (amountReceipt == null) {
        break missingId;
      }

      // The same check-and-break step repeats for every field. The order of these blocks decides
      // which ID is reported when several views are missing: only the first absent one in this
      // sequence is named.
      id = R.id.beneficiary;
      ConstraintLayout beneficiary = ViewBindings.findChildViewById(rootView, id);
      if (beneficiary == null) {
        break missingId;
      }

      id = R.id.beneficiaryName;
      TextView beneficiaryName = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryName == null) {
        break missingId;
      }

      id = R.id.beneficiaryNameLebel;
      TextView beneficiaryNameLebel = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryNameLebel == null) {
        break missingId;
      }

      id = R.id.billNumberLabel;
      TextView billNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (billNumberLabel == null) {
        break missingId;
      }

      // The layout ID uses underscores while the field is camel-cased, so searching the Java code
      // for the XML ID will not find the field name.
      id = R.id.billNumber_layout;
      ConstraintLayout billNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (billNumberLayout == null) {
        break missingId;
      }

      // The ID mixes an underscore with camel case, and the field joins both into billNumberTv.
      // Renaming either side needs the other kept in step.
      id = R.id.bill_numberTv;
      TextView billNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (billNumberTv == null) {
        break missingId;
      }

      // The three bp_vas_remarks IDs map to the bpVasRemarks fields by the same
      // underscore-to-camel-case rule.
      id = R.id.bp_vas_remarks_layout;
      ConstraintLayout bpVasRemarksLayout = ViewBindings.findChildViewById(rootView, id);
      if (bpVasRemarksLayout == null) {
        break missingId;
      }

      id = R.id.bp_vas_remarks_receipt;
      TextView bpVasRemarksReceipt = ViewBindings.findChildViewById(rootView, id);
      if (bpVasRemarksReceipt == null) {
        break missingId;
      }

      id = R.id.bp_vas_remarks_txt;
      TextView bpVasRemarksTxt = ViewBindings.findChildViewById(rootView, id);
      if (bpVasRemarksTxt == null) {
        break missingId;
      }

      // An ImageView lookup works like the TextView ones. Only the declared type changes, so a
      // view with this ID must be an ImageView or a subclass.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.destination;
      ConstraintLayout destination = ViewBindings.findChildViewById(rootView, id);
      if (destination == null) {
        break missingId;
      }

      // The underscored layout ID maps to the destinationAccountLayout field.
      id = R.id.destination_account_layout;
      ConstraintLayout destinationAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (destinationAccountLayout == null) {
        break missingId;
      }

      id = R.id.destinationBank;
      TextView destinationBank = ViewBindings.findChildViewById(rootView, id);
      if (destinationBank == null) {
        break missingId;
      }

      id = R.id.destinationBankLebel;
      TextView destinationBankLebel = ViewBindings.findChildViewById(rootView, id);
      if (destinationBankLebel == null) {
        break missingId;
      }

      id = R.id.destinationBranchLabel;
      TextView destinationBranchLabel = ViewBindings.findChildViewById(rootView, id);
      if (destinationBranchLabel == null) {
        break missingId;
      }

      id = R.id.destinationBranchName;
      TextView destinationBranchName = ViewBindings.findChildViewById(rootView, id);
      if (destinationBranchName == null) {
        break missingId;
      }

      id = R.id.destination_branch_name_lay;
      ConstraintLayout destinationBranchNameLay = ViewBindings.findChildViewById(rootView, id);
      if (destinationBranchNameLay == null) {
        break missingId;
      }

      id = R.id.destinationLabel;
      TextView destinationLabel = ViewBindings.findChildViewById(rootView, id);
      if (destinationLabel == null) {
        break missingId;
      }

      id = R.id.destinationNumberReceipt;
      TextView destinationNumberReceipt = ViewBindings.findChildViewById(rootView, id);
      if (destinationNumberReceipt == null) {
        break missingId;
      }

      id = R.id.destinationRoutingNo;
      TextView destinationRoutingNo = ViewBindings.findChildViewById(rootView, id);
      if (destinationRoutingNo == null) {
        break missingId;
      }

      id = R.id.destinationRoutingNoLabel;
      TextView destinationRoutingNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (destinationRoutingNoLabel == null) {
        break missingId;
      }

      id = R.id.destination_routing_noLay;
      ConstraintLayout destinationRoutingNoLay = ViewBindings.findChildViewById(rootView, id);
      if (destinationRoutingNoLay == null) {
        break missingId;
      }

      // Declared as AppCompatButton, so a plain Button carrying this ID in the layout would fail
      // the cast at this assignment.
      id = R.id.downloadReceipt;
      AppCompatButton downloadReceipt = ViewBindings.findChildViewById(rootView, id);
      if (downloadReceipt == null) {
        break missingId;
      }

      // The guideline is looked up like every other child, so a layout variant that drops it fails
      // to bind even though nothing visible is missing.
      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.memberId;
      TextView memberId = ViewBindings.findChildViewById(rootView, id);
      if (memberId == null) {
        break missingId;
      }

      id = R.id.memberIdLay;
      ConstraintLayout memberIdLay = ViewBindings.findChildViewById(rootView, id);
      if (memberIdLay == null) {
        break missingId;
      }

      id = R.id.merchantAddress;
      TextView merchantAddress = ViewBindings.findChildViewById(rootView, id);
      if (merchantAddress == null) {
        break missingId;
      }

      id = R.id.merchantLogo;
      ImageView merchantLogo = ViewBindings.findChildViewById(rootView, id);
      if (merchantLogo == null) {
        break missingId;
      }

      // The underscored narration_layout ID maps to the narrationLayout field.
      id = R.id.narration_layout;
      ConstraintLayout narrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (narrationLayout == null) {
        break missingId;
      }

      id = R.id.narrationReceipt;
      TextView narrationReceipt = ViewBindings.findChildViewById(rootView, id);
      if (narrationReceipt == null) {
        break missingId;
      }

      id = R.id.narrationtxt;
      TextView narrationtxt = ViewBindings.findChildViewById(rootView, id);
      if (narrationtxt == null) {
        break missingId;
      }

      id = R.id.referenceNoReceipt;
      TextView referenceNoReceipt = ViewBindings.findChildViewById(rootView, id);
      if (referenceNoReceipt == null) {
        break missingId;
      }

      id = R.id.successImage;
      ImageView successImage = ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }

      id = R.id.textTransferTo;
      TextView textTransferTo = ViewBindings.findChildViewById(rootView, id);
      if (textTransferTo == null) {
        break missingId;
      }

      id = R.id.textTransferToLbl;
      TextView textTransferToLbl = ViewBindings.findChildViewById(rootView, id);
      if (textTransferToLbl == null) {
        break missingId;
      }

      id = R.id.tokenLay;
      ConstraintLayout tokenLay = ViewBindings.findChildViewById(rootView, id);
      if (tokenLay == null) {
        break missingId;
      }

      id = R.id.tokenNumber;
      TextView tokenNumber = ViewBindings.findChildViewById(rootView, id);
      if (tokenNumber == null) {
        break missingId;
      }

      id = R.id.totalAmountReceipt;
      TextView totalAmountReceipt = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountReceipt == null) {
        break missingId;
      }

      id = R.id.transactionDateTimeReceipt;
      TextView transactionDateTimeReceipt = ViewBindings.findChildViewById(rootView, id);
      if (transactionDateTimeReceipt == null) {
        break missingId;
      }

      // This is the last lookup. If transfer_tag is the only absent view, every earlier lookup has
      // already run before the break.
      id = R.id.transfer_tag;
      ConstraintLayout transferTag = ViewBindings.findChildViewById(rootView, id);
      if (transferTag == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The cast is the single point that
      // requires the root to be a CardView, and a different root class throws ClassCastException
      // here, not the missing-view exception.
      return new TransactionReceiptBinding((CardView) rootView, acName, acNameLay,
          accountNumberReceipt, amountReceipt, beneficiary, beneficiaryName, beneficiaryNameLebel,
          billNumberLabel, billNumberLayout, billNumberTv, bpVasRemarksLayout, bpVasRemarksReceipt,
          bpVasRemarksTxt, close, destination, destinationAccountLayout, destinationBank,
          destinationBankLebel, destinationBranchLabel, destinationBranchName,
          destinationBranchNameLay, destinationLabel, destinationNumberReceipt, destinationRoutingNo,
          destinationRoutingNoLabel, destinationRoutingNoLay, downloadReceipt, guideline3, imageView4,
          linearLayout, memberId, memberIdLay, merchantAddress, merchantLogo, narrationLayout,
          narrationReceipt, narrationtxt, referenceNoReceipt, successImage, textTransferTo,
          textTransferToLbl, tokenLay, tokenNumber, totalAmountReceipt, transactionDateTimeReceipt,
          transferTag);
    }
    // getResourceName turns the numeric ID into its "package:type/entry" form, e.g.
    // "com.zenneto.cbbl:id/acName", so the message names the view in the layout rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The local String and the block label share the name missingId without clashing, because Java
    // keeps labels in a separate namespace. The message reads, for example, "Missing required view
    // with ID: com.zenneto.cbbl:id/transfer_tag" when only the last view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
