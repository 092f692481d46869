/*
 * Concrete binding for activity_offline_benefits. It locates the four bound views, keeps the
 * included toolbar binding in step with this one, and tracks pending work in mDirtyFlags. The
 * constructor maps the view tree with the static include and ID tables, then calls invalidateAll,
 * which marks this binding dirty, invalidates the toolbar binding and requests a rebind. Changes
 * reported by the toolbar binding arrive through onFieldChange and set flag 0x1. executeBindings
 * clears all flags and rebinds only the toolbar, since this layout binds no expressions of its
 * own.
 */
package com.zenneto.cbbl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneto.cbbl.R;

public class ActivityOfflineBenefitsBindingImpl extends ActivityOfflineBenefitsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 the RelativeLayout holding the include, 2 the included toolbar
        // binding and 3 the RecyclerView, so four slots are needed.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_header_layout"},
            new int[] {2},
            new int[] {R.layout.toolbar_header_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityOfflineBenefitsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-element array by walking root with the tables above; the
        // private constructor unpacks the slots into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityOfflineBenefitsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single observed child, topBar, which onFieldChange
        // handles as local field 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.zenneto.cbbl.databinding.ToolbarHeaderLayoutBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers topBar as a child binding so that it takes part in this binding's rebinds.
        setContainedBinding(this.topBar);
        this.topbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1, which the mapping at the end of the class ties to no variable;
                // it only forces the next executeBindings to run. Flags are read and written under
                // this object's lock.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included toolbar binding uses the same lifecycle owner as this
        // one.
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
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child rebinds, so a change that topBar reports during
            // its rebind sets a fresh flag and is not lost.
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
