// Stands in for the class the data-binding compiler generates from layout/activity_mobile_recharge.xml.
package com.zenneto.cbbl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneto.cbbl.BR;
import com.zenneto.cbbl.R;

/**
 * Binds the views of the activity_mobile_recharge layout into typed fields and watches one child,
 * the included toolbar binding. The layout declares no variables, so each rebind only forwards
 * work to that toolbar.
 */
public class ActivityMobileRechargeBindingImpl extends ActivityMobileRechargeBinding {

    /**
     * Describes the single include in the tree. Its size, 33, must equal the slot count that the
     * constructor passes to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        // Under the view in slot 1, the tag toolbar_header_layout is bound with
        // R.layout.toolbar_header_layout, and its binding lands in slot 2. The constructor later
        // casts slot 2 to ToolbarHeaderLayoutBinding.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_header_layout"},
            new int[] {2},
            new int[] {R.layout.toolbar_header_layout});
        // Views found by id take slots 3 to 32. Slots 0 and 1, the root and the toolbar's
        // container, are located by their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_top, 3);
        sViewsWithIds.put(R.id.transfer_layout, 4);
        sViewsWithIds.put(R.id.main_layout_bkash_rocket, 5);
        sViewsWithIds.put(R.id.text_avl_balnce, 6);
        sViewsWithIds.put(R.id.account_no_spinner, 7);
        sViewsWithIds.put(R.id.balanceTV, 8);
        sViewsWithIds.put(R.id.text_usd_balnce, 9);
        sViewsWithIds.put(R.id.balanceUSD, 10);
        sViewsWithIds.put(R.id.btn_tap_for_acc_balance, 11);
        sViewsWithIds.put(R.id.progressBar2, 12);
        sViewsWithIds.put(R.id.pre_paid_iv, 13);
        sViewsWithIds.put(R.id.post_paid_iv, 14);
        sViewsWithIds.put(R.id.skitto_iv, 15);
        sViewsWithIds.put(R.id.et_card_type_lay, 16);
        sViewsWithIds.put(R.id.recipent_no_et, 17);
        sViewsWithIds.put(R.id.img_profile, 18);
        sViewsWithIds.put(R.id.txt_person_name, 19);
        sViewsWithIds.put(R.id.grameen_iv, 20);
        sViewsWithIds.put(R.id.robi_iv, 21);
        sViewsWithIds.put(R.id.air_iv, 22);
        sViewsWithIds.put(R.id.bangla_iv, 23);
        sViewsWithIds.put(R.id.tele_iv, 24);
        sViewsWithIds.put(R.id.amount_no_et, 25);
        sViewsWithIds.put(R.id.btn_tk50, 26);
        sViewsWithIds.put(R.id.btn_tk100, 27);
        sViewsWithIds.put(R.id.btn_tk200, 28);
        sViewsWithIds.put(R.id.btn_tk500, 29);
        sViewsWithIds.put(R.id.pinLayout, 30);
        // pin_channel lands in slot 31 as a plain view. The constructor wraps it with
        // IncludePinLayoutBinding.bind only when that slot is not null.
        sViewsWithIds.put(R.id.pin_channel, 31);
        sViewsWithIds.put(R.id.btnSubmit, 32);
    }

    public ActivityMobileRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 33-slot array from the two tables above. The
        // private constructor then reads that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityMobileRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the toolbar binding. Slots are handed
        // over in the parent's parameter order, each cast to its view type: for example, slot 7 is
        // account_no_spinner as a Spinner and slot 0 is the root RelativeLayout.
        super(bindingComponent, root, 1
            , (android.widget.Spinner) bindings[7]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.EditText) bindings[25]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatButton) bindings[32]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (bindings[31] != null) ? com.zenneto.cbbl.databinding.IncludePinLayoutBinding.bind((View) bindings[31]) : null
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.EditText) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (com.zenneto.cbbl.databinding.ToolbarHeaderLayoutBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[19]
            );
        // The root and slot-1 views were found through their tags, so those tags are cleared once
        // the views are held in fields.
        this.rootView.setTag(null);
        this.topbar.setTag(null);
        // Links the toolbar binding to this one so that its rebinds run as part of this binding's
        // pass.
        setContainedBinding(this.topBar);
        // Stores this binding on the root view, where DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // Marks everything dirty so the first pass runs even though there are no variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the whole-binding bit; toolbar changes use 0x1. Right after
                // construction the flags hold 0x2, so hasPendingBindings reports true until
                // executeBindings resets them to 0.
                mDirtyFlags = 0x2L;
        }
        // The toolbar keeps its own flags, so it is invalidated separately.
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads this binding's flags under the same lock that writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty toolbar also counts as pending, so callers get one answer for the whole tree.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included toolbar observes the same lifecycle.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field id 0 is the toolbar, matching the count passed to the parent constructor. Any
            // other id reports no change.
            case 0 :
                return onChangeTopBar((com.zenneto.cbbl.databinding.ToolbarHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(com.zenneto.cbbl.databinding.ToolbarHeaderLayoutBinding TopBar, int fieldId) {
        // Only a change to all of the toolbar's fields sets bit 0x1. A single-field change returns
        // false and needs no rebind here.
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
            // Flags are cleared before the child runs, so a change that arrives during the run
            // sets fresh bits and is not lost.
            mDirtyFlags = 0;
        }
        // With no expressions of its own, the only work is executing the toolbar's pending
        // bindings.
        executeBindingsOn(topBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): null
    flag mapping end*/
}
