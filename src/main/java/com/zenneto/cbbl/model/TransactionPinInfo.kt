/*
 * Carries a transaction PIN reset flag and message, both nullable and defaulting to empty.
 */
package com.zenneto.cbbl.model

data class TransactionPinInfo(
    val transactionPinReset: String? = "",
    val transactionPinResetMessage: String? = "",
)
