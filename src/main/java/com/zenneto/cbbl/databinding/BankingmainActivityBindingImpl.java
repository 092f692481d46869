/*
 * Implements the bankingmain_activity binding. The public constructor collects the layout's views
 * into a six-slot array with mapBindings, and the private one hands the array to the base class.
 * It then registers the included header as a contained binding and schedules a first rebind.
 * mDirtyFlags records pending work and is only touched under the instance lock. invalidateAll,
 * hasPendingBindings and executeBindings all also forward to the header binding, so the two stay
 * in step.
 */
package com.zenneto.cbbl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenneto.cbbl.BR;
import com.zenneto.cbbl.R;

public class BankingmainActivityBindingImpl extends BankingmainActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 is the topbar RelativeLayout that holds the include, and slot
        // 2 is the included header layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_header_layout"},
            new int[] {2},
            new int[] {R.layout.toolbar_header_layout});
        // Maps view ids to array slots: recycler_view to 3, txt_demo to 4 and
        // recycler_view_history_item_details to 5, matching the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.txt_demo, 4);
        sViewsWithIds.put(R.id.recycler_view_history_item_details, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public BankingmainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BankingmainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count; field 0 is the one onFieldChange treats as topBar.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.zenneto.cbbl.databinding.ToolbarHeaderLayoutBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.webkit.WebView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings read to locate this view, freeing it for other use.
        this.mboundView0.setTag(null);
        // Registers topBar as a child binding so its pending bindings run as part of this one's.
        setContainedBinding(this.topBar);
        this.topbar.setTag(null);
        setRootTag(root);
        // Called last, after all fields are assigned, because invalidateAll uses topBar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // clears it.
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
        // Reports pending work in the header as well, even when this binding's flags are clear.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is accepted and the value is ignored.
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
        // Only a whole-object change (BR._all) marks bit 0; a change to any single field returns
        // false and is not recorded.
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
            // Flags are cleared under the lock before the header runs, so an invalidation that
            // arrives during the run is kept for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(topBar);
    }
    // bit 0 (0x1L): topBar changed
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
