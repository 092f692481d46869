/*
 * Binds the activity_card_service layout, whose only dynamic part is the included toolbar header.
 * At construction it finds the root, the toolbar container, the included toolbar binding and the
 * recycler view. It then keeps a dirty-flag word so that invalidation and rebinding reach the
 * toolbar binding. Changes reported for the toolbar set a flag, and executeBindings clears all
 * flags and runs the toolbar's pending bindings, since this layout binds no expressions of its
 * own.
 */
package com.zenneto.cbbl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneto.cbbl.BR;
import com.zenneto.cbbl.R;

public class ActivityCardServiceBindingImpl extends ActivityCardServiceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the toolbar container, 2 the included toolbar binding and 3
        // the recycler view. The include is declared inside slot 1 and its binding lands in slot
        // 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_header_layout"},
            new int[] {2},
            new int[] {com.zenneto.cbbl.R.layout.toolbar_header_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the recycler view is located by id; slots 0 to 2 come from the root, the container
        // and the include.
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCardServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of length 4 indexed by those slots, which the private
        // constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCardServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the toolbar binding, with local id 0. The
        // casts follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.zenneto.cbbl.databinding.ToolbarHeaderLayoutBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of the toolbar binding, so the toolbar's rebinds run as
        // part of this one.
        setContainedBinding(this.topBar);
        this.topbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so the all-ones start value is replaced by the single
                // full-invalidate bit 0x2.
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
        // Pending work in the include counts as pending here too, even when this binding's own
        // flags are clear.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
                // Local id 0 is the only observed field; every other id returns false and requests
                // no rebind.
                return onChangeTopBar((com.zenneto.cbbl.databinding.ToolbarHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(com.zenneto.cbbl.databinding.ToolbarHeaderLayoutBinding TopBar, int fieldId) {
        // Only a whole-object change (BR._all) of the toolbar sets flag 0x1. Other field ids are
        // ignored.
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
            // Flags are cleared under the lock before binding, so a change arriving during the run
            // sets a new flag and is not lost.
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
