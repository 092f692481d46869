/*
 * Connects the views of the dashboard layout to the typed fields of ActivityDashboardBinding, so
 * callers can use each view without a lookup. A static table maps 35 view ids to slots in the
 * array that mapBindings fills from the inflated root, and slot 0 is the root ConstraintLayout.
 * The private constructor casts each slot into the superclass constructor. The binding keeps no
 * variables and observes no fields, so a rebind only clears the dirty flag: invalidateAll marks it
 * dirty and schedules a rebind, hasPendingBindings reports it, and executeBindings resets it.
 */
package com.zenneto.cbbl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneto.cbbl.R;

public class ActivityDashboardBindingImpl extends ActivityDashboardBinding  {

    /**
     * There are no included layouts, so mapBindings gets null here and finds views by id only.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry pairs a view id with its slot in the bindings array. For example,
        // R.id.balance goes to slot 9, which the constructor casts to a TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.welcome_tv, 2);
        sViewsWithIds.put(R.id.txt_account_holder_name, 3);
        sViewsWithIds.put(R.id.img_notifications, 4);
        sViewsWithIds.put(R.id.text_product, 5);
        sViewsWithIds.put(R.id.btn_tap_for_acc_balance, 6);
        sViewsWithIds.put(R.id.spinner_account_balance, 7);
        sViewsWithIds.put(R.id.text_avl_balnce, 8);
        sViewsWithIds.put(R.id.balance, 9);
        sViewsWithIds.put(R.id.progressBar2, 10);
        sViewsWithIds.put(R.id.text_usd_balnce, 11);
        sViewsWithIds.put(R.id.balanceUSD, 12);
        sViewsWithIds.put(R.id.lv, 13);
        sViewsWithIds.put(R.id.my_account, 14);
        sViewsWithIds.put(R.id.dpsFdr, 15);
        sViewsWithIds.put(R.id.fund_transfer, 16);
        sViewsWithIds.put(R.id.utility_bill, 17);
        sViewsWithIds.put(R.id.tuition_fee, 18);
        sViewsWithIds.put(R.id.mobile_recharge, 19);
        sViewsWithIds.put(R.id.traffic_fine, 20);
        sViewsWithIds.put(R.id.acc_statement, 21);
        sViewsWithIds.put(R.id.card_service, 22);
        sViewsWithIds.put(R.id.value_added_service, 23);
        sViewsWithIds.put(R.id.send_money, 24);
        sViewsWithIds.put(R.id.service_request, 25);
        sViewsWithIds.put(R.id.merchant_pay, 26);
        sViewsWithIds.put(R.id.add_money, 27);
        sViewsWithIds.put(R.id.credit_card_bill, 28);
        sViewsWithIds.put(R.id.loan_service, 29);
        sViewsWithIds.put(R.id.e_commerce, 30);
        sViewsWithIds.put(R.id.more, 31);
        sViewsWithIds.put(R.id.bp_payment, 32);
        sViewsWithIds.put(R.id.rtp, 33);
        sViewsWithIds.put(R.id.cbc, 34);
        sViewsWithIds.put(R.id.insurance, 35);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is sized 36: slot 0 for the root plus the 35 id-mapped slots, so every slot
        // number in sViewsWithIds must stay below 36.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, then the slots in the superclass parameter order,
        // which is not slot order: the first argument is slot 21, a MenuItem. Each cast must match
        // the view type in the layout, or a ClassCastException is thrown while binding.
        super(bindingComponent, root, 0
            , (com.zenneto.cbbl.configurationAndSettings.MenuItem) bindings[21]
            , (com.zenneto.cbbl.configurationAndSettings.MenuItem) bindings[27]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (com.zenneto.cbbl.configurationAndSettings.MenuItem) bindings[32]
            , (android.widget.TextView) bindings[6]
            , (com.zenneto.cbbl.configurationAndSettings.MenuItem) bindings[22]
            , (com.zenneto.cbbl.configurationAndSettings.MenuItem) bindings[34]
            , (com.zenneto.cbbl.configurationAndSettings.MenuItem) bindings[28]
            , (com.zenneto.cbbl.configurationAndSettings.MenuItem) bindings[15]
            , (com.zenneto.cbbl.configurationAndSettings.MenuItem) bindings[30]
            , (com.zenneto.cbbl.configurationAndSettings.MenuItem) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (com.zenneto.cbbl.configurationAndSettings.MenuItem) bindings[35]
            , (com.zenneto.cbbl.configurationAndSettings.MenuItem) bindings[29]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (com.zenneto.cbbl.configurationAndSettings.MenuItem) bindings[26]
            , (com.zenneto.cbbl.configurationAndSettings.MenuItem) bindings[19]
            , (com.zenneto.cbbl.configurationAndSettings.MenuItem) bindings[31]
            , (com.zenneto.cbbl.configurationAndSettings.MenuItem) bindings[14]
            , (android.widget.ProgressBar) bindings[10]
            , (com.zenneto.cbbl.configurationAndSettings.MenuItem) bindings[33]
            , (com.zenneto.cbbl.configurationAndSettings.MenuItem) bindings[24]
            , (com.zenneto.cbbl.configurationAndSettings.MenuItem) bindings[25]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.zenneto.cbbl.configurationAndSettings.MenuItem) bindings[20]
            , (com.zenneto.cbbl.configurationAndSettings.MenuItem) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (com.zenneto.cbbl.configurationAndSettings.MenuItem) bindings[17]
            , (com.zenneto.cbbl.configurationAndSettings.MenuItem) bindings[23]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Slot 0 is the root itself, and its tag is cleared once mapping has read it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so that a later bind on the same view can find it.
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used. It is set under the lock, so hasPendingBindings
                // never sees a half-done update from a concurrent executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from invalidateAll until executeBindings clears the flag. The field
            // starts with every bit set, so a new instance also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored, and every id and value is
        // reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields registered, no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to write into the views, so executing bindings only clears
            // the dirty state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
