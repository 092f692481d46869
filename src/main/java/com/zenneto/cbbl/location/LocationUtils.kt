/*
 * Fetches the device's last known latitude and longitude for a caller after two gates: a location
 * provider must be on, and fine or coarse permission must be granted. When a gate fails, the call
 * shows a settings prompt or requests permissions and returns without calling back, so the caller
 * must ask again later. For example, it can retry when the permission result arrives with request
 * code 100. The location comes asynchronously from the fused provider's last-known value, and the
 * callback is skipped when that value is null.
 */
package com.zenneto.cbbl.location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import androidx.core.app.ActivityCompat
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import kotlin.jvm.JvmStatic

object LocationUtils {
    const val LOCATION_PERMISSION_REQUEST_CODE = 100

    @JvmStatic
    fun getUserLocation(context: Context, activity: Activity, onLocationReceived: (Double, Double) -> Unit) {
        // Check if location services are enabled
        if (!isLocationEnabled(context)) {
            promptEnableLocation(activity)
            // Returning here means onLocationReceived is not invoked on this call; after enabling
            // location, the user needs a new request to get coordinates.
            return
        }

        val fusedLocationProviderClient: FusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(context)


        // Check for location permissions
        if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            // Request permissions
            requestLocationPermission(activity)
            // Either fine or coarse permission is enough to continue; permissions are requested
            // only when both are missing.
            return
        }

        // Fetch the user's last known location
        val locationResult: Task<Location> = fusedLocationProviderClient.lastLocation
        locationResult.addOnSuccessListener { location: Location? ->
            // Handle getting the location
            location?.let {
                val latitude = it.latitude
                val longitude = it.longitude
                onLocationReceived(latitude, longitude)
            }
        }
    }

    private fun requestLocationPermission(activity: Activity) {
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            LOCATION_PERMISSION_REQUEST_CODE
        )
    }

    private fun isLocationEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Either GPS or network counts as enabled; only when both providers are off is the
        // settings prompt shown.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    private fun promptEnableLocation(activity: Activity) {
        // Show a prompt to enable location services
        val alertDialog = SweetAlertDialog(activity,SweetAlertDialog.WARNING_TYPE)
        alertDialog.setTitleText("Attention")
        alertDialog.setContentText("Location services are disabled. Please enable them to continue")
        alertDialog.setConfirmText("Enable now")
        // Not cancelable, so the confirm button is the only way out, and it opens the system
        // location settings screen.
        alertDialog.setCancelable(false)
        alertDialog.setConfirmClickListener {
            alertDialog.dismiss()
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            activity.startActivity(intent)
        }
        alertDialog.show()

    }
}
