/*
 * Installs a click listener that routes clicks through SafeClickListener to onSafeClick.
 */
package com.zenneto.cbbl.configurationAndSettings

import android.view.View

fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    val safeClickListener = SafeClickListener {
        onSafeClick(it)
    }
    setOnClickListener(safeClickListener)
}
