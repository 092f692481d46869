/*
 * Concrete binding for activity_guardian_insurance that fills the inherited view fields from one
 * array built by mapBindings, and tracks pending work in a dirty-flag field. The static map pairs
 * each view ID with its slot in that array. Slots 0 to 2 are not in the map; they hold the root
 * and the pinLayout and otpLayout containers, whose tags are cleared after mapping. No variables
 * or observable fields are bound, so a rebind only clears the flags.
 */
package com.zenneto.cbbl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneto.cbbl.R;

public class ActivityGuardianInsuranceBindingImpl extends ActivityGuardianInsuranceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is an index into the bindings array. Indices 3 and 4 hold the include roots,
        // which the constructor wraps in their own bindings.
        sViewsWithIds.put(R.id.pin_channel, 3);
        sViewsWithIds.put(R.id.otp_channel, 4);
        sViewsWithIds.put(R.id.topbar, 5);
        sViewsWithIds.put(R.id.back, 6);
        sViewsWithIds.put(R.id.text_product, 7);
        sViewsWithIds.put(R.id.text_acc, 8);
        sViewsWithIds.put(R.id.text_avl_balnce, 9);
        sViewsWithIds.put(R.id.account_no_spinner, 10);
        sViewsWithIds.put(R.id.balanceTV, 11);
        sViewsWithIds.put(R.id.ext_layout, 12);
        sViewsWithIds.put(R.id.ext_policyNumber, 13);
        sViewsWithIds.put(R.id.ext_layout2, 14);
        sViewsWithIds.put(R.id.ext_remarks, 15);
        sViewsWithIds.put(R.id.btGuardianFine, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityGuardianInsuranceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size, one slot for each index 0 through 16 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityGuardianInsuranceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots are cast to the declared field types. The include slots 4 and 3 are wrapped
        // with IncludeOtpLayoutBinding.bind and IncludePinLayoutBinding.bind only when present;
        // otherwise null is passed. The local field count of 0 matches having no observable
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.Spinner) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[15]
            , (bindings[4] != null) ? com.zenneto.cbbl.databinding.IncludeOtpLayoutBinding.bind((View) bindings[4]) : null
            , (android.widget.LinearLayout) bindings[2]
            , (bindings[3] != null) ? com.zenneto.cbbl.databinding.IncludePinLayoutBinding.bind((View) bindings[3]) : null
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the root, otpLayout and pinLayout after mapping.
        this.mboundView0.setTag(null);
        this.otpLayout.setTag(null);
        this.pinLayout.setTag(null);
        // Stores this binding on the root, so that later lookups of the binding for that view find
        // this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every access to mDirtyFlags synchronizes on this. 0x1 is the only flag bit this class
        // sets.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero flag means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and returns true without storing the value, because this class
        // keeps no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is reported.
        return false;
    }




    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply to the views. Resetting the flags to 0 is the whole
            // rebind, and it makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
