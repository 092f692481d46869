/*
 * Concrete binding for activity_rtp_request. It finds every view once, hands the views to the
 * superclass constructor, and tracks whether a rebind is pending with one dirty bit. No
 * expressions are evaluated, so invalidateAll only sets that bit and schedules a rebind, and
 * executeBindings only clears it. Every read and write of mDirtyFlags is synchronized on this
 * instance, so hasPendingBindings never sees a half-finished clear.
 */
package com.zenneto.cbbl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneto.cbbl.R;

public class ActivityRtpRequestBindingImpl extends ActivityRtpRequestBinding  {

    /**
     * The layout includes no other layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to a slot in the bindings array. Slot 0 is kept for the root, so the
        // ids take slots 1 to 15, and that is why mapBindings is asked for 16 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.text_product, 3);
        sViewsWithIds.put(R.id.txtTitle, 4);
        sViewsWithIds.put(R.id.text_avl_balnce, 5);
        sViewsWithIds.put(R.id.account_no_spinner, 6);
        sViewsWithIds.put(R.id.balanceTV, 7);
        sViewsWithIds.put(R.id.ext_layout, 8);
        sViewsWithIds.put(R.id.ext_layout2, 9);
        sViewsWithIds.put(R.id.beneficiaryDropdown, 10);
        sViewsWithIds.put(R.id.editTo, 11);
        sViewsWithIds.put(R.id.edit_acc_holder, 12);
        sViewsWithIds.put(R.id.ext_amount, 13);
        sViewsWithIds.put(R.id.ext_remarks, 14);
        sViewsWithIds.put(R.id.btnSubmit, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRtpRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and puts each view it finds into its slot. The
        // private constructor then reads the views by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityRtpRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed. Each argument is cast from its slot, for
        // example slot 6 for accountNoSpinner and slot 15 for btnSubmit. The argument order must
        // match the superclass constructor exactly, or views would go to the wrong fields or fail
        // the cast.
        super(bindingComponent, root, 0
            , (android.widget.Spinner) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Spinner) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[13]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.EditText) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then records this binding on
        // root, so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit, which replaces the all-ones starting value, and requests the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and any nonzero value counts as pending.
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

    /**
     * Stores nothing, and returns true whatever the id or value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass here. After it, hasPendingBindings
            // reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
