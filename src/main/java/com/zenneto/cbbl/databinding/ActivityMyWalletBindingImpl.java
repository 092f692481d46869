// Stands in for the class the data-binding compiler generates from layout/activity_my_wallet.xml.
package com.zenneto.cbbl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneto.cbbl.BR;
import com.zenneto.cbbl.R;

/**
 * Finds the views of the activity_my_wallet layout and watches the toolbar included in its root.
 * With no variables, each rebind only forwards to that toolbar.
 */
public class ActivityMyWalletBindingImpl extends ActivityMyWalletBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root at 0, the toolbar binding at 1, list_of_wallet_type at 2 and
        // web_view at 3. The same count is passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The include hangs directly under the root in slot 0, and its binding is stored in slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_header_layout"},
            new int[] {1},
            new int[] {R.layout.toolbar_header_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list_of_wallet_type, 2);
        sViewsWithIds.put(R.id.web_view, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMyWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMyWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, id 0, is the toolbar. The slots are cast and passed in the parent
        // constructor's parameter order.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.zenneto.cbbl.databinding.ToolbarHeaderLayoutBinding) bindings[1]
            , (android.webkit.WebView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root was located by its tag, which is cleared once the root is stored.
        this.mboundView0.setTag(null);
        // Ties the toolbar to this binding so its rebinds run inside this binding's pass.
        setContainedBinding(this.topBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the whole-binding bit; 0x1 records a toolbar change. Construction
                // leaves 0x2, so hasPendingBindings is true until executeBindings resets the flags
                // to 0.
                mDirtyFlags = 0x2L;
        }
        // The toolbar's flags are separate, so it is invalidated too.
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
        // A dirty toolbar also makes this binding report pending work.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar observes the same lifecycle owner.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((com.zenneto.cbbl.databinding.ToolbarHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(com.zenneto.cbbl.databinding.ToolbarHeaderLayoutBinding TopBar, int fieldId) {
        // Only a change to all toolbar fields sets bit 0x1; any other field id needs no rebind.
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
            // Flags are cleared before the child runs, so changes during the run are kept as new
            // bits.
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
