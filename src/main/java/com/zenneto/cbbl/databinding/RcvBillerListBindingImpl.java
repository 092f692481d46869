/*
 * Concrete binding for the biller list row: it locates its views once through mapBindings and
 * keeps a dirty flag for rebinding. The layout has no variables or observable fields, so
 * executeBindings only clears the flag. Construction maps the views, tags the root, then marks
 * everything dirty so a first bind pass is requested.
 */
package com.zenneto.cbbl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneto.cbbl.R;

public class RcvBillerListBindingImpl extends RcvBillerListBinding {

    /**
     * No included layouts, so null tells mapBindings there is nothing nested to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view ID to a slot in the bindings array. Slot 0 is the root, so these
        // entries fill slots 1 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.biller_image, 1);
        sViewsWithIds.put(R.id.biller_description_layout, 2);
        sViewsWithIds.put(R.id.txt_acc_number_lbl, 3);
        sViewsWithIds.put(R.id.txt_acc_number, 4);
        sViewsWithIds.put(R.id.txt_acc_name_lbl, 5);
        sViewsWithIds.put(R.id.txt_acc_name, 6);
        sViewsWithIds.put(R.id.txt_bank_name_lbl, 7);
        sViewsWithIds.put(R.id.txt_bank_name, 8);
        sViewsWithIds.put(R.id.image_delete, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RcvBillerListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at index 0 plus the nine IDs in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RcvBillerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array indices follow sViewsWithIds, not parameter order. For example, slot 2 is
        // biller_description_layout, passed first as the LinearLayout, and slot 1 is biller_image,
        // passed second.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any nonzero value makes hasPendingBindings report true until
                // executeBindings resets it.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so the pass only resets the flag to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
