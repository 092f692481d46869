/*
 * Binds the utility-bills screen layout to typed view references and keeps its single included
 * toolbar binding in step with it. The static tables tell mapBindings how to fill a 21-slot array:
 * slot 0 is the root, slot 1 is the included toolbar, and slots 2 to 20 are the views with ids.
 * The constructor casts each slot into the matching base-class field. A dirty-flag word records
 * pending work, which invalidateAll and onChangeTopBar set and executeBindings clears, and each of
 * these calls is also passed on to the toolbar binding. No variables are bound, so a binding pass
 * only refreshes the toolbar.
 */
package com.zenneto.cbbl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityUtilityBillsBindingImpl extends ActivityUtilityBillsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 21 must equal the slot count passed to mapBindings below. setIncludes(0, ...)
        // says the toolbar layout is included inside the view in slot 0 and that its binding goes
        // to slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_header_layout"},
            new int[] {1},
            new int[] {com.zenneto.cbbl.R.layout.toolbar_header_layout});
        // Maps each view id to its slot. For example, biller_names maps to 20, so bindings[20] is
        // cast to RecyclerView and passed as the constructor's first view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenneto.cbbl.R.id.cardView, 2);
        sViewsWithIds.put(com.zenneto.cbbl.R.id.txtv_to, 3);
        sViewsWithIds.put(com.zenneto.cbbl.R.id.edt_seatchbox, 4);
        sViewsWithIds.put(com.zenneto.cbbl.R.id.scrollView1, 5);
        sViewsWithIds.put(com.zenneto.cbbl.R.id.receipt_acc_layout, 6);
        sViewsWithIds.put(com.zenneto.cbbl.R.id.cv_saved_receipt, 7);
        sViewsWithIds.put(com.zenneto.cbbl.R.id.cv_saved_receipt_border, 8);
        sViewsWithIds.put(com.zenneto.cbbl.R.id.img_card_save, 9);
        sViewsWithIds.put(com.zenneto.cbbl.R.id.cv_save_acc, 10);
        sViewsWithIds.put(com.zenneto.cbbl.R.id.save_acc_border, 11);
        sViewsWithIds.put(com.zenneto.cbbl.R.id.img_card_saved_acc, 12);
        sViewsWithIds.put(com.zenneto.cbbl.R.id.saved_acc, 13);
        sViewsWithIds.put(com.zenneto.cbbl.R.id.txtv_org_type, 14);
        sViewsWithIds.put(com.zenneto.cbbl.R.id.view3, 15);
        sViewsWithIds.put(com.zenneto.cbbl.R.id.pay_bills, 16);
        sViewsWithIds.put(com.zenneto.cbbl.R.id.view4, 17);
        sViewsWithIds.put(com.zenneto.cbbl.R.id.org_title, 18);
        sViewsWithIds.put(com.zenneto.cbbl.R.id.line, 19);
        sViewsWithIds.put(com.zenneto.cbbl.R.id.biller_names, 20);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Bit 0 (0x1) means the toolbar changed and bit 1 (0x2) means a full rebind was asked for.
     * Starting at -1 sets every bit, so the binding counts as pending before its first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityUtilityBillsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityUtilityBillsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; local field 0 is topBar, which
        // onFieldChange relies on.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (com.zenneto.cbbl.databinding.ToolbarHeaderLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        // Links the toolbar binding to this one so that its rebind requests and changes come back
        // through here.
        setContainedBinding(this.topBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces the initial -1 with just the full-rebind
                // bit.
                mDirtyFlags = 0x2L;
        }
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first under the lock; a pending toolbar binding
            // also counts as pending.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists, so any other id returns false and schedules nothing.
                return onChangeTopBar((com.zenneto.cbbl.databinding.ToolbarHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(com.zenneto.cbbl.databinding.ToolbarHeaderLayoutBinding TopBar, int fieldId) {
        // field id 0 means all fields changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Setting bit 0 and returning true tells the base class that a rebind is
                    // needed; any other field id is ignored.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the toolbar runs its bindings, so a change raised during
            // that pass sets fresh bits instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(topBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No value is stored, and true is returned for every variable id.
        boolean variableSet = true;
            return variableSet;
    }

    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): null
    flag mapping end*/
}
