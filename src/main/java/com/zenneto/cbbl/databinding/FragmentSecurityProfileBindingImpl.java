// Stands in for the class the data-binding compiler generates from layout/fragment_security_profile.xml.
package com.zenneto.cbbl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneto.cbbl.R;

/**
 * Fills the security profile fields from mapBindings' results. With no variables, a rebind only
 * clears the dirty flag.
 */
public class FragmentSecurityProfileBindingImpl extends FragmentSecurityProfileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root LinearLayout, and txt_name, txt_description and user_profile_recycler
        // take slots 1, 2 and 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_name, 1);
        sViewsWithIds.put(R.id.txt_description, 2);
        sViewsWithIds.put(R.id.user_profile_recycler, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSecurityProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 4 is the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSecurityProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // txtDescription reads slot 2 and txtName reads slot 1, because the base constructor lists
        // description first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // The root is read from slot 0 and its layout tag is cleared before setRootTag runs.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The dirty bit is set under the instance lock, and the rebind is requested after
                // the lock is released.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to evaluate, so the flags are simply reset to zero.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
