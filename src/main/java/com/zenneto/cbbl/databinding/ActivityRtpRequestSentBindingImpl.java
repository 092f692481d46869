/*
 * Concrete binding for activity_rtp_request_sent with one included toolbar header. It maps the
 * views into 8 slots and registers the toolbar binding as a child, whose changes return through
 * onFieldChange as local field 0. mDirtyFlags uses 0x1 for a toolbar change and 0x2 for
 * invalidate-all. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * also pass their work on to topBar, so the parent and the child stay in step.
 */
package com.zenneto.cbbl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneto.cbbl.R;

public class ActivityRtpRequestSentBindingImpl extends ActivityRtpRequestSentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 8 to match mapBindings. The view in slot 1 includes toolbar_header_layout, and its
        // binding goes into slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_header_layout"},
            new int[] {2},
            new int[] {com.zenneto.cbbl.R.layout.toolbar_header_layout});
        // Views found by id take slots 3 to 7; slots 0 and 1 come from markers on the views, and
        // slot 2 is the include's binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_top, 3);
        sViewsWithIds.put(R.id.lay_request_list, 4);
        sViewsWithIds.put(R.id.txt_recent_contact, 5);
        sViewsWithIds.put(R.id.horizontal_view, 6);
        sViewsWithIds.put(R.id.recycleViewRtpList, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityRtpRequestSentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One walk of the tree fills all 8 slots and creates the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityRtpRequestSentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, topBar. Each argument is cast from its slot in the superclass
        // constructor's order, for example slot 7 for the recycler and slot 2 for the toolbar
        // binding.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.zenneto.cbbl.databinding.ToolbarHeaderLayoutBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the markers on the views mapped by tag, slots 0 and 1 (the second through
        // topbar).
        this.mboundView0.setTag(null);
        // Makes topBar a child, so its notifications reach onFieldChange.
        setContainedBinding(this.topBar);
        this.topbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit; 0x1 stays free for toolbar changes.
                mDirtyFlags = 0x2L;
        }
        // The child's dirty state is separate, so it is invalidated too.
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
        // Work still pending in the toolbar binding also counts as pending here.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Nothing is stored, and true is returned for any id.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((com.zenneto.cbbl.databinding.ToolbarHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(com.zenneto.cbbl.databinding.ToolbarHeaderLayoutBinding TopBar, int fieldId) {
        switch (fieldId) {
            // From the starting state 0x2, a field 0 report from topBar gives 0x3 and asks for a
            // rebind; any other fieldId is ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears both bits first, so a report made during this pass marks the binding dirty
            // again.
            mDirtyFlags = 0;
        }
        // Runs topBar's own pending bindings as part of this pass.
        executeBindingsOn(topBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): null
    flag mapping end*/
}
