/*
 * Fills in the single biller name binding by locating its views in an inflated tree and tracking
 * whether a rebind is pending. The public constructor asks mapBindings for a six-slot array laid
 * out by sViewsWithIds. The private constructor passes five of those slots to the parent as named
 * fields and keeps slot 0, the root CardView, for itself. No data is bound: the dirty flag only
 * records that executeBindings has yet to run.
 */
package com.zenneto.cbbl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneto.cbbl.R;

public class SingleBillerNameLayoutBindingImpl extends SingleBillerNameLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids start at 1 because slot 0 of the mapped array holds the root CardView; six slots
        // cover the root plus these five children.
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.img_card, 2);
        sViewsWithIds.put(R.id.biller_type, 3);
        sViewsWithIds.put(R.id.biller_name, 4);
        sViewsWithIds.put(R.id.biller_number, 5);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;

    public SingleBillerNameLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SingleBillerNameLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: biller_name from slot 4
        // goes first and root_layout from slot 1 goes last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // The root is kept here rather than passed up; its tag is cleared and this binding is
        // attached to root before invalidateAll marks the binding pending.
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Stores nothing and reports true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, since no expressions are bound; hasPendingBindings then returns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
