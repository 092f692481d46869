/*
 * Concrete binding for the bill-payment layout: it maps 18 slots from the inflated views into the
 * base-class fields and tracks only the included toolbar for rebinding. Slots 0 to 3 are found by
 * their binding tags, and slot 6 holds the toolbar data binding. Slots 4 and 5 hold two included
 * layouts that are wrapped as plain view bindings, so they take no part in the dirty flags.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this
 * binding's state and then pass the same call to the toolbar.
 */
package com.zenneto.cbbl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneto.cbbl.R;

public class ActivityWasaTitasBillPaymentBindingImpl extends ActivityWasaTitasBillPaymentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // The toolbar is included inside the view in slot 1, which is kept as mboundView1, and its
        // binding lands in slot 6.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_header_layout"},
            new int[] {6},
            new int[] {R.layout.toolbar_header_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // pin_channel and otp_options are mapped as plain views, not as registered includes, which
        // is why the constructor wraps them itself.
        sViewsWithIds.put(R.id.pin_channel, 4);
        sViewsWithIds.put(R.id.otp_options, 5);
        sViewsWithIds.put(R.id.btn_tap_for_acc_balance, 7);
        sViewsWithIds.put(R.id.source_account1, 8);
        sViewsWithIds.put(R.id.text_avl_balnce, 9);
        sViewsWithIds.put(R.id.txt_balance_only, 10);
        sViewsWithIds.put(R.id.progressBar2, 11);
        sViewsWithIds.put(R.id.text_usd_balnce, 12);
        sViewsWithIds.put(R.id.balanceUSD, 13);
        sViewsWithIds.put(R.id.holderFull, 14);
        sViewsWithIds.put(R.id.scrollView1, 15);
        sViewsWithIds.put(R.id.dynamic_field_layout, 16);
        sViewsWithIds.put(R.id.btnSubmit1, 17);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    /**
     * Bit 0 marks a toolbar change and bit 1 marks a full rebind. The value -1 keeps every bit set
     * until the first invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityWasaTitasBillPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityWasaTitasBillPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers only topBar. Each of the two includes is wrapped with its own
        // bind only if its slot was filled, so a view that is not found yields a null field
        // instead of an exception.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[14]
            , (bindings[5] != null) ? com.zenneto.cbbl.databinding.IncludeOtpLayoutBinding.bind((android.view.View) bindings[5]) : null
            , (bindings[4] != null) ? com.zenneto.cbbl.databinding.IncludePinLayoutBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.ScrollView) bindings[15]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (com.zenneto.cbbl.databinding.ToolbarHeaderLayoutBinding) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // pinLayout sits in slot 3 with no id mapping, so its lookup tag is cleared here, the same
        // as for slots 0 to 2.
        this.pinLayout.setTag(null);
        // Routes the toolbar's rebind requests and change notices through this binding.
        setContainedBinding(this.topBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops the initial -1 and leaves only the full-rebind
                // bit.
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
        // A pending toolbar binding keeps this one pending even when this binding's own flags are
        // zero.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar the same owner, so any lifecycle-aware values it observes follow the
        // screen.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the toolbar, is observed; any other id falls through to
                // false.
                return onChangeTopBar((com.zenneto.cbbl.databinding.ToolbarHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(com.zenneto.cbbl.databinding.ToolbarHeaderLayoutBinding TopBar, int fieldId) {
        // field id 0 means all fields changed
        if (fieldId == 0) {
            synchronized(this) {
                    // A whole-object change on the toolbar sets bit 0, and returning true asks for
                    // a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before running the toolbar's bindings means that changes raised during that
            // pass set new bits instead of being erased.
            mDirtyFlags = 0;
        }
        executeBindingsOn(topBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every variable id reports success.
        boolean variableSet = true;
            return variableSet;
    }

    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): null
    flag mapping end*/
}
