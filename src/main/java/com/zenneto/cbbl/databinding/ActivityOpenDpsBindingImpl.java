/*
 * Connects the open-DPS screen's inflated view tree to the view fields of ActivityOpenDpsBinding.
 * A static table gives layout view ids slots in a 29-entry array. The public constructor has
 * mapBindings fill that array from the root, and the private constructor casts each slot into the
 * superclass constructor. No data variables are bound, so rebinding only sets and clears a dirty
 * flag: invalidateAll sets it and calls requestRebind, which leads to executeBindings clearing it,
 * and hasPendingBindings reports whether it is still set.
 */
package com.zenneto.cbbl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneto.cbbl.R;

public class ActivityOpenDpsBindingImpl extends ActivityOpenDpsBinding {

    /**
     * Null because the pin include is not found through this table; its view sits at slot 2 by id
     * and is bound separately in the private constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1 have no entry: slot 0 is the root ConstraintLayout and slot 1 the pin
        // LinearLayout, both placed by mapBindings from their binding tags. Adding a view needs an
        // entry here, a matching cast below and a larger array size.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pin_channel, 2);
        sViewsWithIds.put(R.id.topbar, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.text_product, 5);
        sViewsWithIds.put(R.id.txtHeader, 6);
        sViewsWithIds.put(R.id.text_avl_balnce, 7);
        sViewsWithIds.put(R.id.account_no_spinner, 8);
        sViewsWithIds.put(R.id.balanceTV, 9);
        sViewsWithIds.put(R.id.spinner_dps_types, 10);
        sViewsWithIds.put(R.id.ext_account_holder, 11);
        sViewsWithIds.put(R.id.ext_remarks, 12);
        sViewsWithIds.put(R.id.lay_spinner, 13);
        sViewsWithIds.put(R.id.ext_amount, 14);
        sViewsWithIds.put(R.id.spinner_tenor, 15);
        sViewsWithIds.put(R.id.dpsDetailsNoteLay, 16);
        sViewsWithIds.put(R.id.txtPrincipalAmount, 17);
        sViewsWithIds.put(R.id.txtMaturityAmount, 18);
        sViewsWithIds.put(R.id.txtInterestRate, 19);
        sViewsWithIds.put(R.id.txtInterestEarned, 20);
        sViewsWithIds.put(R.id.txtNominee, 21);
        sViewsWithIds.put(R.id.spinner_dps_branch, 22);
        sViewsWithIds.put(R.id.ext_ReferenceNo, 23);
        sViewsWithIds.put(R.id.layReferenceEmployee, 24);
        sViewsWithIds.put(R.id.txtReferenceEmployee, 25);
        sViewsWithIds.put(R.id.terms, 26);
        sViewsWithIds.put(R.id.termsAndConditionText, 27);
        sViewsWithIds.put(R.id.btnSubmit, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityOpenDpsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the array length and must exceed the highest slot used, 28 for btnSubmit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityOpenDpsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which fits onFieldChange never reporting a
        // change. The pin include is bound only when slot 2 holds a view; otherwise null is
        // passed.
        super(bindingComponent, root, 0
            , (android.widget.Spinner) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[28]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.EditText) bindings[11]
            , (android.widget.Spinner) bindings[14]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[13]
            , (bindings[2] != null) ? com.zenneto.cbbl.databinding.IncludePinLayoutBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Spinner) bindings[22]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.Spinner) bindings[15]
            , (android.widget.CheckBox) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[25]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Both this view and pinLayout were located through their binding tags, so the tags are
        // cleared once mapping is done.
        this.mboundView0.setTag(null);
        this.pinLayout.setTag(null);
        // Stores this binding on the root view so the library can return it for that view later.
        setRootTag(root);
        // Replaces the all-ones initial flag value with 1, so one rebind is pending from
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending; bit 1 is the only one used since no
                // variables exist.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Nothing is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to the views; clearing the flag under the same lock as invalidateAll
        // is the whole rebind, and hasPendingBindings then returns false until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
