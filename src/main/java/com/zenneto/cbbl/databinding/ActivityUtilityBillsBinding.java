/*
 * Declares the data-binding class for the utility bills layout. It holds typed fields for the
 * biller and bill lists, a search box, saved-account and receipt sections, labels, dividers and
 * the included top bar. Every field is final, is filled through the protected constructor by the
 * library-generated subclass, and is never reassigned. The static inflate and bind methods pass
 * activity_utility_bills to the data binding library. The overloads without a component argument
 * use the default component from DataBindingUtil.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.R;

public abstract class ActivityUtilityBillsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView billerNames;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout cvSaveAcc;

  @NonNull
  public final ConstraintLayout cvSavedReceipt;

  @NonNull
  public final RelativeLayout cvSavedReceiptBorder;

  @NonNull
  public final EditText edtSeatchbox;

  @NonNull
  public final ImageView imgCardSave;

  @NonNull
  public final ImageView imgCardSavedAcc;

  /**
   * Typed as plain View, like view3 and view4, since the class only exposes these views and sets
   * nothing on them.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView orgTitle;

  @NonNull
  public final RecyclerView payBills;

  @NonNull
  public final ConstraintLayout receiptAccLayout;

  @NonNull
  public final RelativeLayout saveAccBorder;

  @NonNull
  public final TextView savedAcc;

  @NonNull
  public final NestedScrollView scrollView1;

  /**
   * Binding of the included toolbar header, not a view; its own views are reached through its
   * fields.
   */
  @NonNull
  public final ToolbarHeaderLayoutBinding topBar;

  @NonNull
  public final TextView txtvOrgType;

  @NonNull
  public final TextView txtvTo;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Stores each view after the superclass has recorded the component, root and observed field
   * count; the subclass supplies these views from its mapped bindings.
   */
  protected ActivityUtilityBillsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView billerNames, CardView cardView, ConstraintLayout cvSaveAcc,
      ConstraintLayout cvSavedReceipt, RelativeLayout cvSavedReceiptBorder, EditText edtSeatchbox,
      ImageView imgCardSave, ImageView imgCardSavedAcc, View line, TextView orgTitle,
      RecyclerView payBills, ConstraintLayout receiptAccLayout, RelativeLayout saveAccBorder,
      TextView savedAcc, NestedScrollView scrollView1, ToolbarHeaderLayoutBinding topBar,
      TextView txtvOrgType, TextView txtvTo, View view3, View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billerNames = billerNames;
    this.cardView = cardView;
    this.cvSaveAcc = cvSaveAcc;
    this.cvSavedReceipt = cvSavedReceipt;
    this.cvSavedReceiptBorder = cvSavedReceiptBorder;
    this.edtSeatchbox = edtSeatchbox;
    this.imgCardSave = imgCardSave;
    this.imgCardSavedAcc = imgCardSavedAcc;
    this.line = line;
    this.orgTitle = orgTitle;
    this.payBills = payBills;
    this.receiptAccLayout = receiptAccLayout;
    this.saveAccBorder = saveAccBorder;
    this.savedAcc = savedAcc;
    this.scrollView1 = scrollView1;
    this.topBar = topBar;
    this.txtvOrgType = txtvOrgType;
    this.txtvTo = txtvTo;
    this.view3 = view3;
    this.view4 = view4;
  }

  @NonNull
  public static ActivityUtilityBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and otherwise behaves like the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUtilityBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates activity_utility_bills, attaches it to root only when attachToRoot is
    // true, and returns the binding subclass.
    return ViewDataBinding.<ActivityUtilityBillsBinding>inflateInternal(inflater, R.layout.activity_utility_bills, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUtilityBillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUtilityBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root has no container layout params until
    // the caller adds it.
    return ViewDataBinding.<ActivityUtilityBillsBinding>inflateInternal(inflater, R.layout.activity_utility_bills, null, false, component);
  }

  public static ActivityUtilityBillsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUtilityBillsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view for this layout id; the cast relies on the view coming from
    // activity_utility_bills.
    return (ActivityUtilityBillsBinding)bind(component, view, R.layout.activity_utility_bills);
  }
}
