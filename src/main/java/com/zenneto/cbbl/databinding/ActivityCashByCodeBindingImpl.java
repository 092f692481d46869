/*
 * Provides the data-binding implementation for the cash-by-code screen. A static table maps view
 * IDs to slots in a 24-entry array, mapBindings fills that array from the inflated tree, and the
 * private constructor passes each slot, cast to its widget type, to the base class. The included
 * PIN and OTP layouts (slots 3 and 4) are wrapped in their own bindings only when found. No
 * variables or observable fields are bound, so the dirty flag only records whether a rebind is
 * pending, and executeBindings just clears it.
 */
package com.zenneto.cbbl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenneto.cbbl.R;

public class ActivityCashByCodeBindingImpl extends ActivityCashByCodeBinding {

    /**
     * Null means no included layouts are resolved through this mechanism; the PIN and OTP includes
     * are located by ID through sViewsWithIds instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Each entry pairs a view ID with its index in the bindings array. Slots 0 to 2 have no
        // entry because mapBindings finds those views through their view tags, which the
        // constructor clears later.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pin_channel, 3);
        sViewsWithIds.put(R.id.otp_channel, 4);
        sViewsWithIds.put(R.id.topbar, 5);
        sViewsWithIds.put(R.id.back, 6);
        sViewsWithIds.put(R.id.text_product, 7);
        sViewsWithIds.put(R.id.txtTitle, 8);
        sViewsWithIds.put(R.id.text_avl_balnce, 9);
        sViewsWithIds.put(R.id.account_no_spinner, 10);
        sViewsWithIds.put(R.id.balanceTV, 11);
        sViewsWithIds.put(R.id.ext_layout, 12);
        sViewsWithIds.put(R.id.ext_layout2, 13);
        sViewsWithIds.put(R.id.ext_amount, 14);
        sViewsWithIds.put(R.id.spinner_beneficiary_lay, 15);
        sViewsWithIds.put(R.id.spinner_beneficiary, 16);
        sViewsWithIds.put(R.id.layoutOtherBeneficiary, 17);
        sViewsWithIds.put(R.id.ext_bene_name, 18);
        sViewsWithIds.put(R.id.ext_bene_mobile, 19);
        sViewsWithIds.put(R.id.ext_bene_email, 20);
        sViewsWithIds.put(R.id.ext_bene_nid, 21);
        sViewsWithIds.put(R.id.ext_remarks, 22);
        sViewsWithIds.put(R.id.btGuardianFine, 23);
    }

    public ActivityCashByCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array length: indices 3 to 23 come from the ID table and 0 to 2 from tagged
        // views, so a larger index in the table would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityCashByCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor's parameter order exactly. Several
        // arguments share a type, so a swap would still compile but would hand the wrong view to a
        // field. The 0 is the local observable-field count.
        super(bindingComponent, root, 0
            , (android.widget.Spinner) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[23]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[21]
            , (android.widget.ScrollView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.EditText) bindings[22]
            , (android.widget.LinearLayout) bindings[17]
            , (bindings[4] != null) ? IncludeOtpLayoutBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.LinearLayout) bindings[2]
            , (bindings[3] != null) ? IncludePinLayoutBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Spinner) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags used during mapping from the three tagged views.
        this.mboundView0.setTag(null);
        this.otpLayout.setTag(null);
        this.pinLayout.setTag(null);
        // Stores this binding on the root view so the data-binding library can later find it from
        // that view.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in use, so assigning it directly loses nothing.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings first runs, because the field
            // starts with all bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Returns true for every variableId and stores nothing.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change ever requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view is updated here, so all widget contents are set by
            // whoever holds this binding.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
