/*
 * Connects the insurance-bills screen's views to the fields of ActivityInsuranceBillsBinding and
 * keeps the included toolbar binding in step with it. The static tables give mapBindings a slot
 * for the root, the toolbar include and nineteen id-only views. The constructor casts each slot
 * into the superclass fields, keeps the root in its own field and registers the toolbar as a
 * contained binding. It then marks everything dirty. No layout variables or expressions exist, so
 * a rebind only clears mDirtyFlags and runs the toolbar's bindings. mDirtyFlags is guarded by the
 * instance lock.
 */
package com.zenneto.cbbl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenneto.cbbl.BR;
import com.zenneto.cbbl.R;

public class ActivityInsuranceBillsBindingImpl extends ActivityInsuranceBillsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 21 slots: 0 is the root, 1 the toolbar include, and 2 to 20 the views
        // registered by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The include sits directly under the root, whose slot is 0, and its binding goes to slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_header_layout"},
            new int[] {1},
            new int[] {R.layout.toolbar_header_layout});
        // Each entry maps a view id to its slot; for example, biller_names lands in slot 20.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 2);
        sViewsWithIds.put(R.id.txtv_to, 3);
        sViewsWithIds.put(R.id.edt_seatchbox, 4);
        sViewsWithIds.put(R.id.scrollView1, 5);
        sViewsWithIds.put(R.id.receipt_acc_layout, 6);
        sViewsWithIds.put(R.id.cv_saved_receipt, 7);
        sViewsWithIds.put(R.id.cv_saved_receipt_border, 8);
        sViewsWithIds.put(R.id.img_card_save, 9);
        sViewsWithIds.put(R.id.cv_save_acc, 10);
        sViewsWithIds.put(R.id.save_acc_border, 11);
        sViewsWithIds.put(R.id.img_card_saved_acc, 12);
        sViewsWithIds.put(R.id.saved_acc, 13);
        sViewsWithIds.put(R.id.txtv_org_type, 14);
        sViewsWithIds.put(R.id.view3, 15);
        sViewsWithIds.put(R.id.pay_bills, 16);
        sViewsWithIds.put(R.id.view4, 17);
        sViewsWithIds.put(R.id.org_title, 18);
        sViewsWithIds.put(R.id.line, 19);
        sViewsWithIds.put(R.id.biller_names, 20);
    }
    /**
     * Holds the root RelativeLayout from slot 0, which has no field in the superclass.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityInsuranceBillsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityInsuranceBillsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and field 0 is topBar. The casts follow
        // the superclass parameter order, not the slot order: billerNames comes first but is read
        // from slot 20, and topBar is read from slot 1.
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
        this.mboundView0.setTag(null);
        // Registers topBar as a child binding, so its rebinding and lifecycle follow this binding.
        setContainedBinding(this.topBar);
        setRootTag(root);
        // Runs last, because it touches topBar, which is set only after super returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the catch-all flag 0x2. The toolbar flag 0x1 comes from
                // onChangeTopBar.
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
        // Checks the nested toolbar too, so this reports true while either binding has pending
        // work.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the toolbar, so both bindings observe against one lifecycle.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so every variable id is refused.
        return false;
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
        // Only a whole-object change (BR._all) sets flag 0x1. Other field ids return false, so no
        // rebind is requested.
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
            // The flags are reset under the lock before the toolbar runs, so a change made during
            // that run sets a fresh flag for the next pass.
            mDirtyFlags = 0;
        }
        // The toolbar is the only part of this layout with bindings to execute.
        executeBindingsOn(topBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): null
    flag mapping end*/
}
