/*
 * Concrete binding for the statement-certificate download layout. It maps the inflated tree into
 * sixteen slots, passes them to the parent's fields, and keeps the one included toolbar binding in
 * step with its own rebind cycle. Change tracking uses a single long of dirty bits, guarded by
 * synchronized(this): bit 0x2 marks a full invalidation and bit 0x1 a change reported by the
 * toolbar binding. executeBindings clears the bits and then runs the toolbar's pending bindings.
 * The layout declares no variables of its own, so running the toolbar's bindings is its only work.
 */
package com.zenneto.cbbl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenneto.cbbl.BR;
import com.zenneto.cbbl.R;

public class ActivityStatementCertificateDownloadBindingImpl extends ActivityStatementCertificateDownloadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are sixteen slots: index 0 is the root, 1 the RelativeLayout holding the include,
        // 2 the included toolbar binding, and 3 to 15 the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The view in slot 1 contains one include of toolbar_header_layout, and its binding is
        // placed in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_header_layout"},
            new int[] {2},
            new int[] {R.layout.toolbar_header_layout});
        // Maps a view id to its slot. For example, R.id.btnSubmit goes to 14, which the
        // constructor casts to AppCompatButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_top, 3);
        sViewsWithIds.put(R.id.lay_request_list, 4);
        sViewsWithIds.put(R.id.spinnerFromAcc, 5);
        sViewsWithIds.put(R.id.lay_fromDate, 6);
        sViewsWithIds.put(R.id.fromDate, 7);
        sViewsWithIds.put(R.id.layCurrency, 8);
        sViewsWithIds.put(R.id.currencyRadioGroup, 9);
        sViewsWithIds.put(R.id.radio_BDT, 10);
        sViewsWithIds.put(R.id.radio_USD, 11);
        sViewsWithIds.put(R.id.lay_toDate, 12);
        sViewsWithIds.put(R.id.toDate, 13);
        sViewsWithIds.put(R.id.btnSubmit, 14);
        sViewsWithIds.put(R.id.layout_help_note, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityStatementCertificateDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills an Object array of length 16 according
        // to the two tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityStatementCertificateDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 means one observed local field: the toolbar binding, which uses local id 0
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (android.widget.RadioGroup) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.EditText) bindings[13]
            , (com.zenneto.cbbl.databinding.ToolbarHeaderLayoutBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the layout markup left on these views for slot mapping, so the views
        // carry no binding tag afterwards.
        this.mboundView0.setTag(null);
        // Registers topBar as a child binding, so its changes reach onFieldChange with local id 0.
        setContainedBinding(this.topBar);
        this.topbar.setTag(null);
        setRootTag(root);
        // Runs last so that the first frame performs a full bind once every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit, replacing the initial all-ones value and any
                // earlier toolbar bit.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, and requestRebind then schedules executeBindings, which
        // also runs the child's bindings.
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
        // Pending work exists if either this binding's own bits are set or the included toolbar
        // still has unexecuted bindings.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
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
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; any other field id
        // is ignored and returns false.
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
            mDirtyFlags = 0;
        }
        // Flags are cleared before the child runs, and executeBindingsOn does nothing when the
        // toolbar has no pending bindings.
        executeBindingsOn(topBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so any id is accepted, nothing is stored, and the method
        // returns true.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
