/*
 * Concrete binding for activity_bkash_history. It maps the layout's views into a slot array, hands
 * them to the abstract parent, and binds the included toolbar layout as a nested binding. The
 * layout declares no variables, so the only work executeBindings does is rebinding the toolbar.
 * Dirty flags record whether a rebind is pending, and a whole-object change reported by the
 * toolbar binding sets one of them. The constructor ends with invalidateAll, which schedules the
 * first rebind.
 */
package com.zenneto.cbbl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenneto.cbbl.BR;
import com.zenneto.cbbl.R;

public class ActivityBkashHistoryBindingImpl extends ActivityBkashHistoryBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 9 is the size of the slot array that mapBindings fills. Slot 1 is the topbar RelativeLayout
    // that contains the include of toolbar_header_layout, and the toolbar's binding lands in slot
    // 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(1, 
            new String[] {"toolbar_header_layout"},
            new int[] {2},
            new int[] {R.layout.toolbar_header_layout});
    sViewsWithIds = new SparseIntArray();
    // Maps view ids to slots that the private constructor reads back and casts; for example,
    // R.id.list lands in slot 6 and is cast to ListView.
    sViewsWithIds.put(R.id.linearLayout2, 3);
    sViewsWithIds.put(R.id.list_layout_holder, 4);
    sViewsWithIds.put(R.id.total, 5);
    sViewsWithIds.put(R.id.list, 6);
    sViewsWithIds.put(R.id.showmore, 7);
    sViewsWithIds.put(R.id.txt_msg, 8);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public ActivityBkashHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root once and returns the 9-slot array that the private constructor
    // unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityBkashHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the local field count: only the toolbar binding is observed, as local field 0 in
    // onFieldChange.
    super(bindingComponent, root, 1
      , (android.widget.RelativeLayout) bindings[3]
      , (android.widget.ListView) bindings[6]
      , (android.widget.LinearLayout) bindings[4]
      , (android.widget.TextView) bindings[7]
      , (com.zenneto.cbbl.databinding.ToolbarHeaderLayoutBinding) bindings[2]
      , (android.widget.RelativeLayout) bindings[1]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[8]
      );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // The root and topbar fill slots 0 and 1, which the id map does not cover.
    this.mboundView0.setTag(null);
    // Links the toolbar binding as a child of this one before the first invalidateAll reaches it.
    setContainedBinding(this.topBar);
    this.topbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate-all flag from the mapping at the bottom; plain assignment here
        // replaces any earlier flags instead of ORing into them.
        mDirtyFlags = 0x2L;
    }
    // Invalidates the toolbar as well, so both bindings are pending for the same rebind.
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
    // Pending work in the toolbar also counts, so this returns true even when this binding's own
    // flags are clear.
    if (topBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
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
    // Only a whole-object change (BR._all) sets flag 0; any other field id returns false and
    // leaves the flags unchanged.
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
      // The flags are reset under the lock before running, so a change that arrives during the run
      // sets them again afterwards and is not lost.
      mDirtyFlags = 0;
    }
    // This layout binds nothing itself; the pass consists of running the toolbar binding's pending
    // work.
    executeBindingsOn(topBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): topBar
      flag 1 (0x2L): invalidate all
    flag mapping end*/
}
