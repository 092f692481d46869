/*
 * Declares the typed view fields of the pay bills layout for the data binding runtime, which
 * builds the concrete ActivityPayBillsBindingImpl. The static inflate and bind methods only
 * delegate to ViewDataBinding helpers keyed by R.layout.activity_pay_bills. The overloads without
 * a component pass DataBindingUtil.getDefaultComponent(). Unlike the ViewBinding classes, nothing
 * here checks for missing views; the subclass fills the fields from its mapped array.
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

/**
 * Abstract because the runtime returns the Impl subclass; callers hold this type.
 */
public abstract class ActivityPayBillsBinding extends ViewDataBinding {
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
   * Typed as plain View because the layout gives no narrower class for line, view3 or view4.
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
   * A nested data binding for the included header, not a View, so it takes part in the parent's
   * rebind cycle.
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
   * _localFieldCount is how many observable fields the base class tracks for change callbacks; the
   * Impl passes 1, for topBar.
   */
  protected ActivityPayBillsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView billerNames, CardView cardView, ConstraintLayout cvSaveAcc,
      ConstraintLayout cvSavedReceipt, RelativeLayout cvSavedReceiptBorder, EditText edtSeatchbox,
      ImageView imgCardSave, ImageView imgCardSavedAcc, View line, TextView orgTitle,
      RecyclerView payBills, ConstraintLayout receiptAccLayout, RelativeLayout saveAccBorder,
      TextView savedAcc, NestedScrollView scrollView1, ToolbarHeaderLayoutBinding topBar,
      TextView txtvOrgType, TextView txtvTo, View view3, View view4) {
    // The base class must receive the component and root before the fields are assigned.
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
  public static ActivityPayBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the data binding runtime creates
    // for it, with root and attachToRoot passed through unchanged.
    return ViewDataBinding.<ActivityPayBillsBinding>inflateInternal(inflater, R.layout.activity_pay_bills, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayBillsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root is detached, and the caller must add it to a
    // view tree.
    return ViewDataBinding.<ActivityPayBillsBinding>inflateInternal(inflater, R.layout.activity_pay_bills, null, false, component);
  }

  public static ActivityPayBillsBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayBillsBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the static ViewDataBinding.bind with the layout id; the cast is needed because that
    // helper returns the base type.
    return (ActivityPayBillsBinding)bind(component, view, R.layout.activity_pay_bills);
  }
}
