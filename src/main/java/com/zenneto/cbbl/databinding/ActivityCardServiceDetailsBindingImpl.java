/*
 * Concrete binding for activity_card_service_details. At construction it maps the inflated tree
 * into 37 slots and passes each view to the superclass in its parameter order. From then on it
 * tracks a small dirty-flag word. Apart from the included toolbar header, no view has bound
 * values, so invalidation, pending checks, lifecycle ownership and binding runs reduce to flag
 * bookkeeping plus forwarding to the toolbar binding.
 */
package com.zenneto.cbbl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneto.cbbl.BR;
import com.zenneto.cbbl.R;

public class ActivityCardServiceDetailsBindingImpl extends ActivityCardServiceDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the ConstraintLayout root, 1 the toolbar container, 2 the toolbar binding from
        // the include, and 3 through 36 the id-bearing views registered below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(37);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_header_layout"},
            new int[] {2},
            new int[] {com.zenneto.cbbl.R.layout.toolbar_header_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put ties a view id to a slot, and mapBindings stores the found view at that index.
        // For example, img_crd_status_icon ends up in bindings[3].
        sViewsWithIds.put(R.id.img_crd_status_icon, 3);
        sViewsWithIds.put(R.id.txtv_card_holder_status, 4);
        sViewsWithIds.put(R.id.txtv_fund_transfer, 5);
        sViewsWithIds.put(R.id.toggle, 6);
        sViewsWithIds.put(R.id.button_bdt, 7);
        sViewsWithIds.put(R.id.button_usd, 8);
        sViewsWithIds.put(R.id.imv_circle, 9);
        sViewsWithIds.put(R.id.txt_usd_bdt, 10);
        sViewsWithIds.put(R.id.txt_card_balance, 11);
        sViewsWithIds.put(R.id.txt_available_lable, 12);
        sViewsWithIds.put(R.id.limit_package_statement, 13);
        sViewsWithIds.put(R.id.icon_st_outstanding, 14);
        sViewsWithIds.put(R.id.lbl_outstanding_statement, 15);
        sViewsWithIds.put(R.id.balance_outstanding_statement, 16);
        sViewsWithIds.put(R.id.arrow_forward_statement, 17);
        sViewsWithIds.put(R.id.icon_minimum_payment, 18);
        sViewsWithIds.put(R.id.lbl_minimum_payment, 19);
        sViewsWithIds.put(R.id.balance_minimum_payment, 20);
        sViewsWithIds.put(R.id.arrow_forward_minimum_payment, 21);
        sViewsWithIds.put(R.id.icon_limit, 22);
        sViewsWithIds.put(R.id.lbl_limit, 23);
        sViewsWithIds.put(R.id.balance_limit, 24);
        sViewsWithIds.put(R.id.arrow_limit, 25);
        sViewsWithIds.put(R.id.button_pay_any_amount, 26);
        sViewsWithIds.put(R.id.txt_date, 27);
        sViewsWithIds.put(R.id.lbl_last_date, 28);
        sViewsWithIds.put(R.id.guideline, 29);
        sViewsWithIds.put(R.id.txt_service_request, 30);
        sViewsWithIds.put(R.id.divider_view1, 31);
        sViewsWithIds.put(R.id.gridview_service_request, 32);
        sViewsWithIds.put(R.id.txt_see_all, 33);
        sViewsWithIds.put(R.id.txt_offer, 34);
        sViewsWithIds.put(R.id.divider_view2, 35);
        sViewsWithIds.put(R.id.rcv_offer, 36);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCardServiceDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length equals the slot count, so the highest index read below is 36.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityCardServiceDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order.
        // arrow_forward_minimum_payment sits in slot 21, so bindings[21] comes first and becomes
        // arrowForwardMinimumPayment. Swapping two entries of the same type would compile yet wire
        // the wrong view.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.Button) bindings[26]
            , (android.widget.RadioButton) bindings[8]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (android.widget.RadioGroup) bindings[6]
            , (com.zenneto.cbbl.databinding.ToolbarHeaderLayoutBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // The root is held privately; the abstract binding exposes no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties the toolbar binding to this one, so it rebinds whenever this binding runs.
        setContainedBinding(this.topBar);
        this.topbar.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the whole-layout invalidation bit.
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
        // A pending toolbar rebind makes this binding report pending as well.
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
        // The toolbar binding receives the same owner as this one.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar binding, the only field this class observes.
                return onChangeTopBar((com.zenneto.cbbl.databinding.ToolbarHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(com.zenneto.cbbl.databinding.ToolbarHeaderLayoutBinding TopBar, int fieldId) {
        // For example, the toolbar reporting BR._all sets flag 0x1 and returns true to signal that
        // a rebind is needed. Any other field id returns false and leaves the flags unchanged.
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
            // Cleared before the toolbar runs, so a change raised during that run sets a new flag
            // and is not lost.
            mDirtyFlags = 0;
        }
        // Runs only the toolbar's pending bindings, because no view here has expressions of its
        // own.
        executeBindingsOn(topBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): null
    flag mapping end*/
}
