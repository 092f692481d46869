/*
 * Drives a Google Play flexible in-app update for one activity. checkForUpdate asks Play for
 * update info and starts the flexible flow only when an update is available and flexible updates
 * are allowed. completeUpdate later installs the update once its download has finished. Both
 * methods query the same lazily created AppUpdateManager asynchronously, so their results arrive
 * in listeners rather than as return values.
 */
package com.zenneto.cbbl.inAppUpdate

import android.app.Activity
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

class InAppUpdateManager(private val activity: Activity) {

    /**
     * Created on first use and then shared by the check and completion calls; it is bound to the
     * activity passed to the constructor.
     */
    private val appUpdateManager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(activity)
    }

    companion object {
        /**
         * Passed into the update flow so that the activity's result callback can recognise the
         * outcome of this flow.
         */
        const val REQUEST_CODE_UPDATE = 969
    }

    fun checkForUpdate() {

        val appUpdateInfo: Task<AppUpdateInfo> = appUpdateManager.appUpdateInfo
        // Checks that the platform will allow the specified type of update.
        appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                ) {
                startFlexibleUpdate(info)
            }
            Log.e("checkForUpdate: ",appUpdateInfo.result.updateAvailability().toString())
        }.addOnFailureListener{
            Log.e("checkForUpdate: ",it.message.toString())
        }
    }

    private fun startFlexibleUpdate(appUpdateInfo: AppUpdateInfo) {
        try {
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo, AppUpdateType.FLEXIBLE,
                activity, REQUEST_CODE_UPDATE
            )
        } catch (e: Exception) {
            Log.e("startFlexibleUpdate: ", e.message.toString())
        }
    }

    fun completeUpdate() {
        val appUpdateInfo: Task<AppUpdateInfo> = appUpdateManager.appUpdateInfo
        appUpdateInfo.addOnSuccessListener { info ->
            if (info.installStatus() == InstallStatus.DOWNLOADED) {
                // Only a DOWNLOADED status triggers the install; any other status, or a failed
                // query, leaves the update pending.
                appUpdateManager.completeUpdate()
            }
        }
    }
}
