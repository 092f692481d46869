/*
 * Holds the views of the single biller layout and tracks whether a rebind is pending, without
 * binding any data to them. The public constructor has mapBindings walk the inflated tree into a
 * four-slot array laid out by sViewsWithIds. The private constructor hands those slots to the
 * parent class as typed fields. The dirty flag then keeps the binding marked pending until
 * executeBindings clears it.
 */
package com.zenneto.cbbl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneto.cbbl.R;

public class SingleBillerLayoutBindingImpl extends SingleBillerLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view id to its slot in the array mapBindings fills; slot 0 is left for
        // the root, which the parent receives as rootLayout, so four slots cover the root plus
        // these three.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.border, 1);
        sViewsWithIds.put(R.id.img_card, 2);
        sViewsWithIds.put(R.id.txt_card_name, 3);
    }

    public SingleBillerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SingleBillerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot given in sViewsWithIds: for example R.id.img_card was put
        // at 2, so bindings[2] is cast to ImageView.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag the root carried once mapping is done, then attaches this binding to
        // root; invalidateAll marks the binding pending until executeBindings runs.
        this.rootLayout.setTag(null);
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
        boolean variableSet = true;
            // Stores nothing and reports true for any variableId.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions are evaluated, so executing only resets the flag to zero, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
