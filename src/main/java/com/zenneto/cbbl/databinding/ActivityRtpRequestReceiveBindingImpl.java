/*
 * Concrete binding for activity_rtp_request_receive that also owns the binding of an included
 * toolbar header. It maps all views into 21 slots, builds the binding for the included toolbar,
 * and builds the pin and OTP bindings from their views. It then registers the toolbar binding as a
 * child, so the child's changes come back through onFieldChange. mDirtyFlags holds two bits: 0x1
 * for a toolbar change and 0x2 for invalidate-all. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass their work on to topBar as well.
 */
package com.zenneto.cbbl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneto.cbbl.R;

public class ActivityRtpRequestReceiveBindingImpl extends ActivityRtpRequestReceiveBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 21 to match the slot count given to mapBindings. setIncludes records that the view
        // in slot 1 contains toolbar_header_layout, and that the binding for that layout goes into
        // slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_header_layout"},
            new int[] {6},
            new int[] {com.zenneto.cbbl.R.layout.toolbar_header_layout});
        // Views found by id take slots 4, 5 and 7 to 20. Slots 0 to 3 come from markers on the
        // views themselves, and slot 6 holds the include's binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pin_channel, 4);
        sViewsWithIds.put(R.id.otpLayout2, 5);
        sViewsWithIds.put(R.id.layout_top, 7);
        sViewsWithIds.put(R.id.account_no_spinner, 8);
        sViewsWithIds.put(R.id.text_avl_balnce, 9);
        sViewsWithIds.put(R.id.balanceTV, 10);
        sViewsWithIds.put(R.id.lay_request_list, 11);
        sViewsWithIds.put(R.id.txt_recent_contact, 12);
        sViewsWithIds.put(R.id.horizontal_view, 13);
        sViewsWithIds.put(R.id.recycleViewRtpList, 14);
        sViewsWithIds.put(R.id.transfer_layout, 15);
        sViewsWithIds.put(R.id.editTo, 16);
        sViewsWithIds.put(R.id.edit_acc_holder, 17);
        sViewsWithIds.put(R.id.ext_amount, 18);
        sViewsWithIds.put(R.id.et_narration, 19);
        sViewsWithIds.put(R.id.btn_submit, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityRtpRequestReceiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all 21 slots in one walk, creating the included binding for slot 6 as
        // it goes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityRtpRequestReceiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: field 0 is topBar. The pin and OTP bindings are built by calling bind
        // on the views in slots 4 and 5, and null is passed if the view is missing. Argument order
        // must match the superclass constructor.
        super(bindingComponent, root, 1
            , (android.widget.Spinner) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[18]
            , (android.view.View) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (bindings[5] != null) ? com.zenneto.cbbl.databinding.IncludeOtpLayoutBinding.bind((android.view.View) bindings[5]) : null
            , (bindings[4] != null) ? com.zenneto.cbbl.databinding.IncludePinLayoutBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (com.zenneto.cbbl.databinding.ToolbarHeaderLayoutBinding) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ScrollView) bindings[15]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the markers on the views mapped by tag (slots 0 to 3) once they have been read.
        this.otpLayout.setTag(null);
        this.pinLayout.setTag(null);
        // Registers topBar as a child, so its change notifications reach onFieldChange as local
        // field 0.
        setContainedBinding(this.topBar);
        this.topbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the invalidate-all bit; flag 0 is kept for changes reported by
                // topBar.
                mDirtyFlags = 0x2L;
        }
        // The child keeps its own dirty state, so it has to be invalidated separately.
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
        // The binding counts as pending if either it or the included toolbar binding still has
        // work.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false and asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((com.zenneto.cbbl.databinding.ToolbarHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(com.zenneto.cbbl.databinding.ToolbarHeaderLayoutBinding TopBar, int fieldId) {
        // For example, after construction the flags are 0x2. A topBar report for field 0 ORs in
        // 0x1 to give 0x3, and returning true asks for a rebind; any other fieldId is ignored.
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
            // Clears both bits before the child runs, so a change reported during the pass marks
            // the binding dirty again.
            mDirtyFlags = 0;
        }
        // Runs topBar's pending bindings as part of this pass, because it is a contained binding.
        executeBindingsOn(topBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): null
    flag mapping end*/
}
