/*
 * Concrete binding for dialog_dispute_confirm, with no variables and no observed fields. Its
 * static table maps each of three ids to a slot index. mapBindings walks the view tree once and
 * fills a four-slot array: slot 0 holds the root ConstraintLayout and slots 1 to 3 hold the three
 * children. The private constructor casts those slots and hands them to the parent class. The
 * layout has no expressions, so the dirty-flag cycle across invalidateAll, hasPendingBindings and
 * executeBindings only sets and clears one bit.
 */
package com.zenneto.cbbl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneto.cbbl.R;

public class DialogDisputeConfirmBindingImpl extends DialogDisputeConfirmBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each index must match the array slot cast in the constructor: textView10 maps to 1,
        // remarks_et to 2 and submit_btn to 3. Slot 0 is reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView10, 1);
        sViewsWithIds.put(R.id.remarks_et, 2);
        sViewsWithIds.put(R.id.submit_btn, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogDisputeConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the bindings array: one root plus the three ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogDisputeConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, and then setRootTag stores this binding on the root view so it
        // can be retrieved from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind. That pass only clears the flag, because
        // there is nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since there are no variables or observed fields needing bits
                // of their own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check is made under the same lock that invalidateAll and executeBindings use, so
            // it reads a flag value that neither method is partway through writing.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, executing bindings consists only of clearing the
            // dirty flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
