/*
 * Concrete binding for the card PIN-set layout. Its constructor has mapBindings walk the inflated
 * tree into a 16-slot array, casts the slots into the parent's fields, and tracks the included
 * toolbar header as a contained binding. The layout declares no variables, so the dirty-flag
 * bookkeeping in invalidateAll, onChangeTopBar and executeBindings only decides when the topBar
 * binding is executed again. hasPendingBindings and setLifecycleOwner also forward to topBar, so
 * the included layout follows this binding's state.
 */
package com.zenneto.cbbl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenneto.cbbl.BR;
import com.zenneto.cbbl.R;

public class ActivityCardPinSetBindingImpl extends ActivityCardPinSetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 16 is the size of the bindings array, slots 0 through 15 below. The include registered
        // on slot 1 puts the toolbar_header_layout binding into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_header_layout"},
            new int[] {4},
            new int[] {R.layout.toolbar_header_layout});
        // Maps each view id to its slot so mapBindings can place views it finds by id. Slots 0, 1
        // and 2 are not listed and are located through tags, which the constructor clears
        // afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.otpLayout, 3);
        sViewsWithIds.put(R.id.spinnerFromAcc, 5);
        sViewsWithIds.put(R.id.layout_expiry, 6);
        sViewsWithIds.put(R.id.text_inp_prepaid, 7);
        sViewsWithIds.put(R.id.etExpiry, 8);
        sViewsWithIds.put(R.id.layout_pin, 9);
        sViewsWithIds.put(R.id.TILNewPin, 10);
        sViewsWithIds.put(R.id.extNewPin, 11);
        sViewsWithIds.put(R.id.layout_pin_conform, 12);
        sViewsWithIds.put(R.id.TILConfirmPin, 13);
        sViewsWithIds.put(R.id.extConfirmPin, 14);
        sViewsWithIds.put(R.id.btnSubmit, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ActivityCardPinSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the array that the private constructor reads by index, so every
        // index used there must match a slot assigned in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityCardPinSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count for the topBar observer. Slot 3 is the only slot
        // wrapped conditionally: it becomes null when mapBindings found no view for otpLayout.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (bindings[3] != null) ? IncludeOtpLayoutBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.Spinner) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.zenneto.cbbl.databinding.ToolbarHeaderLayoutBinding) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Slots 0 and 2 have no public field. Their tags, like topbar's, were needed only to
        // locate them during mapping, so they are cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Registers topBar as contained in this binding before the first invalidateAll, which then
        // invalidates topBar as well.
        setContainedBinding(this.topBar);
        this.topbar.setTag(null);
        setRootTag(root);
        // Leaves only flag 0x2 set and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of OR-ing them in: 0x2 is the bit that stands for
                // everything in the mapping below, so it covers any bits set earlier.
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
        // Checked outside the lock because the lock guards only this binding's own mDirtyFlags.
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
                // Local field 0 is topBar, matching flag 0 in the mapping below.
                return onChangeTopBar((com.zenneto.cbbl.databinding.ToolbarHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(com.zenneto.cbbl.databinding.ToolbarHeaderLayoutBinding TopBar, int fieldId) {
        // Only a change reported as BR._all sets flag 0x1; any other field id returns false and
        // marks nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the work starts, so a change that arrives while it runs
            // sets them again and is not lost.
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
