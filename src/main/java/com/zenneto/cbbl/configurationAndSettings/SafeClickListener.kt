package com.zenneto.cbbl.configurationAndSettings

import android.os.SystemClock
import android.view.View

class SafeClickListener(
    private var defaultInterval: Int = 1000,
    private val onSafeCLick: (View) -> Unit
) : View.OnClickListener {
    private var lastTimeClicked: Long = 0

    override fun onClick(v: View) {
        // Ignore clicks that come within defaultInterval ms of the last accepted one
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return
        }
        // Uses elapsedRealtime, which counts from boot and ignores wall-clock changes, so the gap
        // stays accurate.
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }

}
