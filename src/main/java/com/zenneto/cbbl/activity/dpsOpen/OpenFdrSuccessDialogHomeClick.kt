/*
 * Home action for the FDR success dialog: returns to DashboardActivity and finishes
 * OpenFdrActivity.
 */
package com.zenneto.cbbl.activity.dpsOpen

import android.content.Intent

import com.zenneto.cbbl.activity.DashboardActivity

class OpenFdrSuccessDialogHomeClick(state: OpenFdrActivity) : () -> Unit {

    private val activity: OpenFdrActivity = state

    override fun invoke() {
        // With CLEAR_TOP, an existing dashboard in the task is reused and anything stacked on it
        // is closed.
        activity.startActivity(Intent(activity, DashboardActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
        activity.finish()
    }

}
