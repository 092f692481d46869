// Stands in for the class the data-binding compiler generates from layout/activity_traffic_fine.xml.
package com.zenneto.cbbl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneto.cbbl.R;

/**
 * Fills the traffic fine screen's fields from the views found by mapBindings. With no variables
 * and no observed fields, a rebind only clears the dirty flag.
 */
public class ActivityTrafficFineBindingImpl extends ActivityTrafficFineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root ConstraintLayout, and the eight ids take slots 1 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.text_avl_balnce, 2);
        sViewsWithIds.put(R.id.account_no_spinner, 3);
        sViewsWithIds.put(R.id.balanceTV, 4);
        sViewsWithIds.put(R.id.ext_caseID, 5);
        sViewsWithIds.put(R.id.pinLayout, 6);
        sViewsWithIds.put(R.id.pin_channel, 7);
        sViewsWithIds.put(R.id.btFindTrafficFine, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTrafficFineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 9 covers the root slot plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityTrafficFineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 holds the root of the included pin layout. It is wrapped by
        // IncludePinLayoutBinding.bind when present, and null is passed when the slot is empty.
        super(bindingComponent, root, 0
            , (android.widget.Spinner) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (bindings[7] != null) ? com.zenneto.cbbl.databinding.IncludePinLayoutBinding.bind((View) bindings[7]) : null
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // The root is read from slot 0 and its layout tag is cleared, before setRootTag attaches
        // this binding to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, so the first requested rebind sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The dirty bit is set under the lock shared with executeBindings, and
                // requestRebind is then called outside it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, because the flag
            // starts nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id gives false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so this only resets the flags to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
