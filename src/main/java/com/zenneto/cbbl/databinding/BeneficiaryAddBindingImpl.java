/*
 * Concrete binding for beneficiary_add that finds all views in one pass and keeps the nested
 * toolbar binding in step with this one. The static block builds two lookup tables: sIncludes
 * marks which slot holds the included toolbar_header_layout, and sViewsWithIds maps each view id
 * to a slot in a 56-entry array. The public constructor passes both to mapBindings, which walks
 * the view tree and fills that array, and the private constructor casts each slot into its
 * superclass field. State lives in mDirtyFlags under synchronized(this): invalidateAll and toolbar
 * changes set bits, and executeBindings clears them and rebinds only the toolbar.
 */
package com.zenneto.cbbl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneto.cbbl.R;

public class BeneficiaryAddBindingImpl extends BeneficiaryAddBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 56 slots cover the highest index used, 55 for btnSubmit, plus slot 0. Slot 0 is the
        // root, slot 1 the topbar container, slot 2 the toolbar include, and slots 3 to 55 hold
        // plain views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(56);
        // The view in slot 1, the topbar RelativeLayout, contains an include of
        // toolbar_header_layout whose binding is stored in slot 2; all three arrays are parallel,
        // one entry per include.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_header_layout"},
            new int[] {2},
            new int[] {R.layout.toolbar_header_layout});
        // Slots 0 to 2 are absent here because the root and topbar are found by the tags the
        // constructor later clears, and the include is found via sIncludes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView1, 3);
        sViewsWithIds.put(R.id.transaction_mode_layout, 4);
        sViewsWithIds.put(R.id.textView3, 5);
        sViewsWithIds.put(R.id.layout_beneficiary_type, 6);
        sViewsWithIds.put(R.id.fundBeneficiaryAddTransactionMode, 7);
        sViewsWithIds.put(R.id.beftnRadioButton, 8);
        sViewsWithIds.put(R.id.rtgsRadioButton, 9);
        sViewsWithIds.put(R.id.spinner_benetype_layout, 10);
        sViewsWithIds.put(R.id.pick_account_type, 11);
        sViewsWithIds.put(R.id.revr_name_layout, 12);
        sViewsWithIds.put(R.id.revr_name_inp_lay, 13);
        sViewsWithIds.put(R.id.rcvr_name, 14);
        sViewsWithIds.put(R.id.txt_account_valid_user_name, 15);
        sViewsWithIds.put(R.id.edt_acc_inp_lay, 16);
        sViewsWithIds.put(R.id.edit_acc_no, 17);
        sViewsWithIds.put(R.id.layout_bank_name, 18);
        sViewsWithIds.put(R.id.bank_name, 19);
        sViewsWithIds.put(R.id.layout_district_name, 20);
        sViewsWithIds.put(R.id.district_name, 21);
        sViewsWithIds.put(R.id.layout_branch_name, 22);
        sViewsWithIds.put(R.id.branch_name, 23);
        sViewsWithIds.put(R.id.template_name_input_lay, 24);
        sViewsWithIds.put(R.id.template_name, 25);
        sViewsWithIds.put(R.id.btnSubmit1, 26);
        sViewsWithIds.put(R.id.b_name, 27);
        sViewsWithIds.put(R.id.disName, 28);
        sViewsWithIds.put(R.id.branchName, 29);
        sViewsWithIds.put(R.id.routing_no_layout, 30);
        sViewsWithIds.put(R.id.routing_no_inp_lay, 31);
        sViewsWithIds.put(R.id.routing_no, 32);
        sViewsWithIds.put(R.id.btnSubmit2, 33);
        sViewsWithIds.put(R.id.account_type, 34);
        sViewsWithIds.put(R.id.layout_pick_account_type1, 35);
        sViewsWithIds.put(R.id.pick_account_type1, 36);
        sViewsWithIds.put(R.id.bank_name_txt, 37);
        sViewsWithIds.put(R.id.layout_bank_name_spinner, 38);
        sViewsWithIds.put(R.id.bank_name_spinner, 39);
        sViewsWithIds.put(R.id.type_txt, 40);
        sViewsWithIds.put(R.id.layout_type_spinner, 41);
        sViewsWithIds.put(R.id.type_spinner, 42);
        sViewsWithIds.put(R.id.et_acc_number_npsb_layout, 43);
        sViewsWithIds.put(R.id.et_acc_number_npsb_inp_lay, 44);
        sViewsWithIds.put(R.id.et_acc_number_npsb, 45);
        sViewsWithIds.put(R.id.et_acc_name_layout, 46);
        sViewsWithIds.put(R.id.et_acc_name_inp_lay, 47);
        sViewsWithIds.put(R.id.et_acc_name, 48);
        sViewsWithIds.put(R.id.mobile_number_layout, 49);
        sViewsWithIds.put(R.id.mobile_number_inp_lay, 50);
        sViewsWithIds.put(R.id.mobile_number, 51);
        sViewsWithIds.put(R.id.et_beneficiary_name_layout, 52);
        sViewsWithIds.put(R.id.et_beneficiary_name_inp_lay, 53);
        sViewsWithIds.put(R.id.et_beneficiary_name, 54);
        // For example, R.id.btnSubmit maps to slot 55, and the private constructor passes
        // bindings[55] into the btnSubmit parameter; adding a view means extending this table, the
        // array size and the cast list together.
        sViewsWithIds.put(R.id.btnSubmit, 55);
    }

    /**
     * mapBindings returns the filled Object[56], which the private constructor consumes; the size
     * must equal the one used in sIncludes.
     */
    public BeneficiaryAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    /**
     * The argument order mirrors the superclass constructor. For example, the first view argument,
     * bindings[34], becomes accountType, which sViewsWithIds fills from R.id.account_type. The 1
     * is the local field count, and its single field, id 0, is topBar.
     */
    private BeneficiaryAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[27]
            , (android.widget.Spinner) bindings[19]
            , (android.widget.Spinner) bindings[39]
            , (android.widget.TextView) bindings[37]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.Spinner) bindings[23]
            , (android.widget.TextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatButton) bindings[55]
            , (androidx.appcompat.widget.AppCompatButton) bindings[26]
            , (androidx.appcompat.widget.AppCompatButton) bindings[33]
            , (android.widget.TextView) bindings[28]
            , (android.widget.Spinner) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (android.widget.EditText) bindings[48]
            , (com.google.android.material.textfield.TextInputLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.EditText) bindings[45]
            , (com.google.android.material.textfield.TextInputLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.EditText) bindings[54]
            , (com.google.android.material.textfield.TextInputLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.EditText) bindings[51]
            , (com.google.android.material.textfield.TextInputLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.Spinner) bindings[36]
            , (android.widget.EditText) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[32]
            , (com.google.android.material.textfield.TextInputLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.EditText) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (com.zenneto.cbbl.databinding.ToolbarHeaderLayoutBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.Spinner) bindings[42]
            , (android.widget.TextView) bindings[40]
            );
        // Clears the marker tags that mapBindings used to find the root and the toolbar container,
        // leaving these views' getTag free for other use.
        this.rootView.setTag(null);
        // Registers topBar as a child binding, so its rebind requests are routed through this
        // binding instead of being scheduled on their own.
        setContainedBinding(this.topBar);
        this.topbar.setTag(null);
        // Attaches this binding to the root view, so DataBindingUtil lookups on that view return
        // this object.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1 in the mapping below. It is assigned rather than ORed, so a
                // pending 0x1 from a toolbar change is absorbed, since everything is rebound
                // anyway.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the toolbar too, so a full rebind also refreshes the included layout.
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own bits under the lock, then asks the toolbar outside it. Any
            // nonzero flag counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Passes the same owner to the toolbar, so observable data in the included layout follows this
     * screen's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId 0 is the only local field, topBar. Any other id returns false, which tells the
     * base class no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((com.zenneto.cbbl.databinding.ToolbarHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(com.zenneto.cbbl.databinding.ToolbarHeaderLayoutBinding TopBar, int fieldId) {
        // fieldId 0 stands for a change to the whole object. Only that case sets flag 0x1 and
        // returns true to request a rebind. Changes to single properties of the toolbar binding
        // are ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are cleared under the lock before the toolbar is rebound, so a change that arrives
     * during the pass sets fresh bits and leads to another pass rather than being lost. This
     * binding has no expressions of its own, so the toolbar is the only work.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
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
