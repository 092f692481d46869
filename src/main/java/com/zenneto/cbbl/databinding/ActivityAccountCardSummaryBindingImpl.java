/*
 * Concrete binding for activity_account_card_summary. A static table assigns each view id a slot
 * in the array that mapBindings fills from the inflated tree. The constructor casts those slots
 * into the superclass fields, keeps slot 0 as the root ConstraintLayout and requests a first
 * rebind. With no variables or observable fields, mDirtyFlags only marks a pending rebind, which
 * executeBindings clears without touching any view.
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
public class ActivityAccountCardSummaryBindingImpl extends ActivityAccountCardSummaryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run 1 to 11; slot 0 is the root and needs no entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.add, 3);
        sViewsWithIds.put(R.id.btn_card, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.text_avl_balnce, 6);
        sViewsWithIds.put(R.id.balance, 7);
        sViewsWithIds.put(R.id.text_usd_balnce, 8);
        sViewsWithIds.put(R.id.balanceUSD, 9);
        sViewsWithIds.put(R.id.progressBar2, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAccountCardSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: the root slot plus eleven ids, one more than the highest slot
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAccountCardSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so add (slot 3) is passed before back
        // (slot 2).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (ProgressBar) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (RelativeLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because nothing else is tracked; any non-zero value means
                // a rebind is pending.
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
        // With no observable fields, no change ever reports a need to rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set, so the binding reads as pending until invalidateAll sets 0x1 in the
     * constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
