/*
 * Callbacks from AccountListForQrAdapter for row taps and set-default button taps.
 */
package com.zenneto.cbbl.activity.myQR

interface QrListClick {
    fun onItemClick(position: Int, status: String, accountNo: String)

    fun onQRClick(position: Int, accountNo: String)
}
