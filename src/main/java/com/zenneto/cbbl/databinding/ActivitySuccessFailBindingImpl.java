// Stands in for the class the data-binding compiler generates from layout/activity_success_fail.xml.
package com.zenneto.cbbl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneto.cbbl.R;

/**
 * Wires the views of the success/fail screen into the fields declared by
 * ActivitySuccessFailBinding. The layout declares no variables and observes nothing, so a rebind
 * only clears the dirty flag.
 */
public class ActivitySuccessFailBindingImpl extends ActivitySuccessFailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to the slot mapBindings fills for it. Slot 0 is kept for the root
        // LinearLayout, so the ids take slots 1 to 20.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backMain, 1);
        sViewsWithIds.put(R.id.successIcon, 2);
        sViewsWithIds.put(R.id.successTitle, 3);
        sViewsWithIds.put(R.id.successText, 4);
        sViewsWithIds.put(R.id.successSourceValue, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.txtvDestinationLbl, 7);
        sViewsWithIds.put(R.id.successDestinationValue, 8);
        sViewsWithIds.put(R.id.successAmountValue, 9);
        sViewsWithIds.put(R.id.successReferenceNoValueLabel, 10);
        sViewsWithIds.put(R.id.successReferenceNoValue, 11);
        sViewsWithIds.put(R.id.divider2, 12);
        sViewsWithIds.put(R.id.bkashTransactionIDLay, 13);
        sViewsWithIds.put(R.id.successBkashTransactionIdValueLabel, 14);
        sViewsWithIds.put(R.id.successBkashTransactionIdValue, 15);
        sViewsWithIds.put(R.id.divider3, 16);
        sViewsWithIds.put(R.id.tokenLay, 17);
        sViewsWithIds.put(R.id.fundTransferTokenValue, 18);
        sViewsWithIds.put(R.id.downloadReceipt, 19);
        sViewsWithIds.put(R.id.successDoneMsg, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySuccessFailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 21 is the root slot plus the 20 id slots. If a view is added to the
        // map without raising this number, its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivitySuccessFailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no local fields are observed. Each cast reads the slot that the static map
        // gave that id, for example bindings[1] is backMain as a ConstraintLayout. The arguments
        // follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[16]
            , (android.widget.Button) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[7]
            );
        // The root comes from slot 0, which mapBindings fills with the root view itself.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried from the layout, before setRootTag stores this binding
        // on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind is requested only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the instance lock because executeBindings clears it under the
        // same lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock, so scheduling never happens while the monitor is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending. The field starts as all ones until the constructor's
        // invalidateAll narrows it to 0x1.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no layout variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No binding expressions exist, so executing bindings only zeroes the flags and makes
        // hasPendingBindings false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
