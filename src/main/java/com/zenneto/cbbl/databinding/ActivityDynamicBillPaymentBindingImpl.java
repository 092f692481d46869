/*
 * Resolves the activity_dynamic_bill_payment view tree into a 34-slot array that fills
 * ActivityDynamicBillPaymentBinding. Slots 0 to 3 are tagged containers, and slot 6 comes from the
 * toolbar header include inside slot 1. The remaining slots are found by id, including the OTP and
 * PIN include roots. Only the header binding is observed, as local field 0: its changes set dirty
 * bit 0 and invalidateAll sets bit 1. Invalidation, pending checks, the lifecycle owner and
 * execution are passed on to the header, but not to the OTP or PIN bindings.
 */
package com.zenneto.cbbl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneto.cbbl.BR;
import com.zenneto.cbbl.R;

public class ActivityDynamicBillPaymentBindingImpl extends ActivityDynamicBillPaymentBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots are laid out as 0 root, 1 topbar, 2 layout, 3 pinLayout and 4 to 33 by id. Slot 6
        // is taken by the header include, which is found in slot 1 by its layout name.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_header_layout"},
            new int[] {6},
            new int[] {com.zenneto.cbbl.R.layout.toolbar_header_layout});
        // Each id maps to the slot that the constructor casts. For example, R.id.edit_amount maps
        // to 24, which is passed as the EditText editAmount. pin_channel and otpLayout map the
        // include roots to slots 4 and 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pin_channel, 4);
        sViewsWithIds.put(R.id.otpLayout, 5);
        sViewsWithIds.put(R.id.btn_tap_for_acc_balance, 7);
        sViewsWithIds.put(R.id.spinnerFromAcc, 8);
        sViewsWithIds.put(R.id.text_avl_balnce, 9);
        sViewsWithIds.put(R.id.txt_balance_only, 10);
        sViewsWithIds.put(R.id.progressBar2, 11);
        sViewsWithIds.put(R.id.text_usd_balnce, 12);
        sViewsWithIds.put(R.id.balanceUSD, 13);
        sViewsWithIds.put(R.id.main_view, 14);
        sViewsWithIds.put(R.id.txtv_to, 15);
        sViewsWithIds.put(R.id.imv_biller_type, 16);
        sViewsWithIds.put(R.id.txtv_to_type, 17);
        sViewsWithIds.put(R.id.txtv_to_account, 18);
        sViewsWithIds.put(R.id.ben_cv, 19);
        sViewsWithIds.put(R.id.beneficiary_spinner, 20);
        sViewsWithIds.put(R.id.custom_field, 21);
        sViewsWithIds.put(R.id.biller_acc_layout, 22);
        sViewsWithIds.put(R.id.edit_biller_account, 23);
        sViewsWithIds.put(R.id.edit_amount, 24);
        sViewsWithIds.put(R.id.reference_no_layout, 25);
        sViewsWithIds.put(R.id.reference_no_txtinp, 26);
        sViewsWithIds.put(R.id.edit_reference_no, 27);
        sViewsWithIds.put(R.id.narration_layout, 28);
        sViewsWithIds.put(R.id.narration, 29);
        sViewsWithIds.put(R.id.cbx_save_as_beneficiary, 30);
        sViewsWithIds.put(R.id.biller_bene_name_layout, 31);
        sViewsWithIds.put(R.id.edit_beneficiary_save_name, 32);
        sViewsWithIds.put(R.id.btnSubmit1, 33);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDynamicBillPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is sized 34, so every slot number above must stay below 34.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the superclass parameter order, not slot order. A wrong index or type in a
     * cast throws ClassCastException when the layout is bound.
     */
    private ActivityDynamicBillPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // the OTP and PIN layouts are mapped as plain views and bound here when present
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.Spinner) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.appcompat.widget.AppCompatButton) bindings[33]
            , (android.widget.TextView) bindings[7]
            , (android.widget.CheckBox) bindings[30]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[32]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[27]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ScrollView) bindings[14]
            , (android.widget.EditText) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , bindings[5] != null ? com.zenneto.cbbl.databinding.IncludeOtpLayoutBinding.bind((View) bindings[5]) : null
            , bindings[4] != null ? com.zenneto.cbbl.databinding.IncludePinLayoutBinding.bind((View) bindings[4]) : null
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.LinearLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (com.zenneto.cbbl.databinding.ToolbarHeaderLayoutBinding) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            );
        // Slots 2 and 3, like the root and topbar, are not in sViewsWithIds: mapBindings finds
        // them by their binding tags, and those tags are cleared once they have been read.
        this.layout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pinLayout.setTag(null);
        // Registers the header binding as local field 0, which matches the field count of 1 passed
        // above.
        setContainedBinding(this.topBar);
        this.topbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks full invalidation, and bit 0 is kept for header changes.
                mDirtyFlags = 0x2L;
        }
        // topBar is used here and in the methods below without a null check, so this class depends
        // on slot 6 being filled.
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending header rebind also counts as pending here.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Only the header gets the lifecycle owner; the OTP and PIN bindings are not given it
        // here.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout declares no variables, so nothing is stored, and every id and value is
            // reported as set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((com.zenneto.cbbl.databinding.ToolbarHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(ToolbarHeaderLayoutBinding TopBar, int fieldId) {
        // Only a whole-object change of the header sets bit 0. Any single-property id returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings in the same pass. The OTP and PIN bindings are not
        // executed from here.
        executeBindingsOn(topBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBar
    flag mapping end*/
}
