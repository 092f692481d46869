/*
 * Copies the branch picked in a spinner into the activity's branch_id and branch_name fields, so
 * the activity later reads the chosen branch from its own state.
 */
package com.zenneto.cbbl.activity.dpsOpen

import android.view.View
import android.widget.AdapterView

import com.zenneto.cbbl.activity.dpsOpen.branch.data.ModelBranch

class OpenDpsBranchSelectionListener(state: OpenDpsActivity) : AdapterView.OnItemSelectedListener {

    private val activity: OpenDpsActivity = state

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // position indexes branchArrayList directly, so that list must match the adapter's order;
        // any entry that is not a ModelBranch fails the cast.
        activity.branch_id = (activity.branchArrayList[position] as ModelBranch).BRANCH_ID
        activity.branch_name = (activity.branchArrayList[position] as ModelBranch).BRANCH_NAME
    }

    /**
     * Keeps the last chosen branch when the selection is cleared.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

}
