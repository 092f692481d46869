/*
 * Supplies the concrete binding for the saved-accounts screen. Static tables tell the library
 * where each view and the included toolbar sit in a four-slot array, and the constructor reads the
 * typed references out of that array. Rebinding is driven by a dirty-flag bitmask read and written
 * under the instance lock. The invalidate, pending-check, lifecycle-owner and execute steps are
 * each passed on to the nested toolbar binding.
 */
package com.zenneto.cbbl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneto.cbbl.BR;
import com.zenneto.cbbl.R;

public class ActivityAllSavedAccountsBindingImpl extends ActivityAllSavedAccountsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot layout used by mapBindings: 0 is the root, 1 the topbar container, 2 the included
        // toolbar_header_layout binding placed inside slot 1, and 3 the RecyclerView mapped by id
        // below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_header_layout"},
            new int[] {2},
            new int[] {R.layout.toolbar_header_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bills_pay_beneficiary, 3);
    }

    public ActivityAllSavedAccountsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAllSavedAccountsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the toolbar binding, observed as local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.zenneto.cbbl.databinding.ToolbarHeaderLayoutBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Tags used during mapping are cleared, and the toolbar is registered as a contained
        // binding of this one.
        this.linearLayout2.setTag(null);
        setContainedBinding(this.topBar);
        this.topbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2) and replaces any previous bits, so the initial all-ones
                // value is overwritten when the constructor calls this method.
                mDirtyFlags = 0x2L;
        }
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
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any id without storing anything.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((com.zenneto.cbbl.databinding.ToolbarHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(com.zenneto.cbbl.databinding.ToolbarHeaderLayoutBinding TopBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // A change to all of the toolbar's fields marks flag 0 (0x1); any other field
                    // id is not handled and returns false.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the nested bindings run; running the
            // toolbar's bindings is the only work done in this pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(topBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): null
    flag mapping end*/
}
