/*
 * Fills the fields of ActivityOpenFdrBinding from the inflated open-FDR view tree. A static table
 * gives each layout id a slot in a 30-entry array. mapBindings fills that array from the root, and
 * the private constructor casts each slot into the superclass constructor in its name-sorted
 * parameter order. With no variables or observed fields, the only state is mDirtyFlags:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is set.
 */
package com.zenneto.cbbl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneto.cbbl.R;

public class ActivityOpenFdrBindingImpl extends ActivityOpenFdrBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // No included layouts are located through this table; the pin include's view is found by id at
    // slot 2.
    sIncludes = null;
    // Slots 0 (root) and 1 (pinLayout) are absent because mapBindings places them by binding tag.
    // For example, R.id.btnSubmit maps to 29 and the constructor reads bindings[29] as the
    // AppCompatButton.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.pin_channel, 2);
    sViewsWithIds.put(R.id.topbar, 3);
    sViewsWithIds.put(R.id.back, 4);
    sViewsWithIds.put(R.id.text_product, 5);
    sViewsWithIds.put(R.id.txtHeader, 6);
    sViewsWithIds.put(R.id.text_avl_balnce, 7);
    sViewsWithIds.put(R.id.account_no_spinner, 8);
    sViewsWithIds.put(R.id.balanceTV, 9);
    sViewsWithIds.put(R.id.spinner_fdr_types, 10);
    sViewsWithIds.put(R.id.ext_account_holder, 11);
    sViewsWithIds.put(R.id.ext_remarks, 12);
    sViewsWithIds.put(R.id.lay_spinner, 13);
    sViewsWithIds.put(R.id.TilAmount, 14);
    sViewsWithIds.put(R.id.ext_amount, 15);
    sViewsWithIds.put(R.id.spinner_tenor, 16);
    sViewsWithIds.put(R.id.dpsDetailsNoteLay, 17);
    sViewsWithIds.put(R.id.txtPrincipalAmount, 18);
    sViewsWithIds.put(R.id.txtMaturityAmount, 19);
    sViewsWithIds.put(R.id.txtInterestRate, 20);
    sViewsWithIds.put(R.id.txtInterestEarned, 21);
    sViewsWithIds.put(R.id.txtNominee, 22);
    sViewsWithIds.put(R.id.spinner_dps_branch, 23);
    sViewsWithIds.put(R.id.ext_ReferenceNo, 24);
    sViewsWithIds.put(R.id.layReferenceEmployee, 25);
    sViewsWithIds.put(R.id.txtReferenceEmployee, 26);
    sViewsWithIds.put(R.id.terms, 27);
    sViewsWithIds.put(R.id.termsAndConditionText, 28);
    sViewsWithIds.put(R.id.btnSubmit, 29);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityOpenFdrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 30 is the array length, one more than the highest slot, 29.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
  }
  private ActivityOpenFdrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Casts follow the superclass parameter order, not slot order: TilAmount comes first from slot
    // 14, and pinLayout comes from slot 1. The pin include is bound only when slot 2 holds a view,
    // otherwise null is passed.
    super(bindingComponent, root, 0
        , (com.google.android.material.textfield.TextInputLayout) bindings[14]
        , (android.widget.Spinner) bindings[8]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatButton) bindings[29]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.EditText) bindings[11]
        , (android.widget.EditText) bindings[15]
        , (android.widget.EditText) bindings[24]
        , (android.widget.EditText) bindings[12]
        , (com.google.android.material.textfield.TextInputLayout) bindings[25]
        , (android.widget.LinearLayout) bindings[13]
        , (bindings[2] != null) ? com.zenneto.cbbl.databinding.IncludePinLayoutBinding.bind((android.view.View) bindings[2]) : null
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.Spinner) bindings[23]
        , (android.widget.Spinner) bindings[10]
        , (android.widget.Spinner) bindings[16]
        , (android.widget.CheckBox) bindings[27]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.EditText) bindings[21]
        , (android.widget.EditText) bindings[20]
        , (android.widget.EditText) bindings[19]
        , (android.widget.EditText) bindings[22]
        , (android.widget.EditText) bindings[18]
        , (android.widget.EditText) bindings[26]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the binding tags on the two views found by tag once mapping is done.
    this.pinLayout.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flag with 1 and schedules a rebind as soon as the binding
    // exists.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id and keeps no value, since the layout declares no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the pending flag; no view is updated, so the views keep what the layout and
    // callers set.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
