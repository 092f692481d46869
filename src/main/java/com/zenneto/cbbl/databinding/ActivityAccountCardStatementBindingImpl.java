/*
 * Concrete binding for activity_account_card_statement. A static table maps each view id to a slot
 * in the array that mapBindings fills, and the constructor casts those slots into the superclass
 * fields, keeps slot 0 as the root ConstraintLayout and requests a first rebind. The layout binds
 * no variables, so mDirtyFlags only records whether a rebind is pending, and executeBindings just
 * clears it.
 */
package com.zenneto.cbbl.databinding;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneto.cbbl.R;

@SuppressWarnings("unchecked")
@SuppressLint("RestrictedApi")
public class ActivityAccountCardStatementBindingImpl extends ActivityAccountCardStatementBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run 1 to 10; slot 0 is the root, which needs no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.text_product, 3);
        sViewsWithIds.put(R.id.text_acc, 4);
        sViewsWithIds.put(R.id.text_avl_balnce, 5);
        sViewsWithIds.put(R.id.balance, 6);
        sViewsWithIds.put(R.id.text_usd_balnce, 7);
        sViewsWithIds.put(R.id.balanceUSD, 8);
        sViewsWithIds.put(R.id.progressBar2, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAccountCardStatementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: the root slot plus the ten ids above, so it must stay one more
        // than the highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAccountCardStatementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order; for example, back comes
        // from slot 2 because the table maps R.id.back to 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (ProgressBar) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (RelativeLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root, so the
        // binding can later be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables; any non-zero value means a
                // rebind is pending.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starting with every bit set makes hasPendingBindings true until the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
