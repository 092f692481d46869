/*
 * Acts as the success dialog's home action: opens DashboardActivity, then finishes the
 * deposit-opening activity.
 */
package com.zenneto.cbbl.activity.dpsOpen

import android.content.Intent

import com.zenneto.cbbl.activity.DashboardActivity

class OpenDpsSuccessDialogHomeClick(state: OpenDpsActivity) : () -> Unit {

    private val activity: OpenDpsActivity = state

    override fun invoke() {
        // FLAG_ACTIVITY_CLEAR_TOP brings back a dashboard already in the task and closes the
        // activities above it.
        activity.startActivity(Intent(activity, DashboardActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
        activity.finish()
    }

}
