/*
 * Builds typed access to a layout's view tree by having mapBindings fill 26 view slots once, at
 * construction, and handing them to the superclass constructor. The static tables tell mapBindings
 * where each view goes: views with ids go to fixed slots, and the included toolbar layout goes to
 * slot 6. The binding holds no variables of its own. Its only observed child is the included top
 * bar, so invalidation, pending checks, the lifecycle owner and rebinding are all forwarded to it.
 * mDirtyFlags records whether a rebind is still due.
 */
package com.zenneto.cbbl.databinding;

import android.view.View;

public class ActivityOwnBankCardBillPaymentBindingSw600dpImpl extends ActivityOwnBankCardBillPaymentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 26 here must match the count given to mapBindings and one more than the highest
        // index, 25, that the constructor reads.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        // The include sits within the view in slot 1, and its binding is placed in slot 6, which
        // the constructor treats as the top bar.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_header_layout"},
            new int[] {6},
            new int[] {com.zenneto.cbbl.R.layout.toolbar_header_layout});
        // Ids map to slots 4–25 except 6; slots 0–3 are located through view tags, which the
        // constructor clears once mapping is done.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenneto.cbbl.R.id.pin_channel, 4);
        sViewsWithIds.put(com.zenneto.cbbl.R.id.otpLayout, 5);
        sViewsWithIds.put(com.zenneto.cbbl.R.id.layout_top, 7);
        sViewsWithIds.put(com.zenneto.cbbl.R.id.btn_tap_for_acc_balance, 8);
        sViewsWithIds.put(com.zenneto.cbbl.R.id.spinner_from_acc, 9);
        sViewsWithIds.put(com.zenneto.cbbl.R.id.text_avl_balnce, 10);
        sViewsWithIds.put(com.zenneto.cbbl.R.id.txt_balance_only, 11);
        sViewsWithIds.put(com.zenneto.cbbl.R.id.progressBar2, 12);
        sViewsWithIds.put(com.zenneto.cbbl.R.id.text_usd_balnce, 13);
        sViewsWithIds.put(com.zenneto.cbbl.R.id.balanceUSD, 14);
        sViewsWithIds.put(com.zenneto.cbbl.R.id.transfer_layout, 15);
        sViewsWithIds.put(com.zenneto.cbbl.R.id.spinner_beneficiary_lay, 16);
        sViewsWithIds.put(com.zenneto.cbbl.R.id.spinner_card_ben, 17);
        sViewsWithIds.put(com.zenneto.cbbl.R.id.et_card_type_lay, 18);
        sViewsWithIds.put(com.zenneto.cbbl.R.id.et_card_number, 19);
        sViewsWithIds.put(com.zenneto.cbbl.R.id.img_card_type, 20);
        sViewsWithIds.put(com.zenneto.cbbl.R.id.et_cardholder_name, 21);
        sViewsWithIds.put(com.zenneto.cbbl.R.id.et_bank_name, 22);
        sViewsWithIds.put(com.zenneto.cbbl.R.id.et_bill_amount, 23);
        sViewsWithIds.put(com.zenneto.cbbl.R.id.et_narration, 24);
        sViewsWithIds.put(com.zenneto.cbbl.R.id.btn_submit, 25);
    }
    // views
    private final android.widget.LinearLayout mboundView2;

    /**
     * Bit 0x1 marks a top bar change, and bit 0x2 marks a full invalidation. The initial -1 sets
     * every bit, so the binding reads as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityOwnBankCardBillPaymentBindingSw600dpImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityOwnBankCardBillPaymentBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the top bar is field 0 as dispatched in
        // onFieldChange. Slots 4 and 5 become child bindings only if mapBindings found those
        // views; otherwise that argument is null.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[25]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[19]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[24]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[7]
            , bindings[5] != null ? IncludeOtpLayoutBinding.bind((android.view.View) bindings[5]) : null
            , bindings[4] != null ? IncludePinLayoutBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.Spinner) bindings[17]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (com.zenneto.cbbl.databinding.ToolbarHeaderLayoutBinding) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ScrollView) bindings[15]
            , (android.widget.TextView) bindings[11]
            );
        // The tags on slots 0–3 were needed only to find those views during mapping, so they are
        // cleared to keep them from being read as binding tags again.
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.pinLayout.setTag(null);
        this.rootView.setTag(null);
        // Registering the top bar makes its notifications reach this binding as local field 0.
        setContainedBinding(this.topBar);
        this.topbar.setTag(null);
        // This associates the root view with this binding so it can be looked up from the view.
        setRootTag(root);
        // This runs last since it needs topBar, which the superclass constructor assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are set to 0x2 alone, dropping any earlier 0x1; the child is then
                // invalidated and a rebind is scheduled.
                mDirtyFlags = 0x2L;
        }
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit signals a due rebind: 2 after invalidateAll, or 3 if the top bar changed
            // afterwards.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with its own flags clear, the binding reports pending while the top bar has
        // unapplied changes.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The top bar receives the same owner so its lifecycle-aware data is observed too.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0, the top bar, is the only observed field; any other index yields no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((com.zenneto.cbbl.databinding.ToolbarHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a notification for all properties (field 0) marks the top bar dirty. Returning true
     * asks the caller to schedule a rebind; other field ids are ignored.
     */
    private boolean onChangeTopBar(com.zenneto.cbbl.databinding.ToolbarHeaderLayoutBinding TopBar, int fieldId) {
        // 0 is BR._all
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
        // The flags are cleared first, under the lock, so a change that comes in during binding
        // sets a new bit and triggers another pass. Example: flags 3 become 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own, so binding just executes the top bar's
        // pending work.
        executeBindingsOn(topBar);
    }
}
