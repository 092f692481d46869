/*
 * Concrete data binding for the user profile layout, built from a six-slot array that mapBindings
 * fills by walking the root. The constructor hands slots 1 to 5 to the superclass fields and keeps
 * slot 0 as the root RelativeLayout. It then marks the included top bar as contained and triggers
 * a first rebind. Dirty bits in mDirtyFlags are read and cleared under this object's lock. Change
 * notifications, pending checks and binding passes all forward to the included top bar binding.
 */
package com.zenneto.cbbl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneto.cbbl.R;

public class ActivityUserProfileBindingImpl extends ActivityUserProfileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the topbar ConstraintLayout, contains the include toolbar_header_layout, whose
        // binding is stored in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_header_layout"},
            new int[] {2},
            new int[] {R.layout.toolbar_header_layout});
        // Maps view ids to their slots: imageView6 3, recycler_view 4, fragment_container 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView6, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.fragment_container, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityUserProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityUserProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, matching the single observed field, topBar, handled
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.zenneto.cbbl.databinding.ToolbarHeaderLayoutBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.topBar);
        this.topbar.setTag(null);
        setRootTag(root);
        // Sets the initial dirty state and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with bit 0x2 alone; the topBar bit stays
                // clear until onChangeTopBar sets it.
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
        // Pending work exists if this binding has dirty bits or the included header reports its
        // own.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id, stores nothing and always returns true.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included header observes the same lifecycle.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the top bar, is handled; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((com.zenneto.cbbl.databinding.ToolbarHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(com.zenneto.cbbl.databinding.ToolbarHeaderLayoutBinding TopBar, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; other field ids return false.
        if (fieldId == 0) {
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
            // Flags are cleared under the lock before binding, so a change arriving during the
            // pass sets them again and is not lost.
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
