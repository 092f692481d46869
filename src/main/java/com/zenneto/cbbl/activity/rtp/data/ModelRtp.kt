/*
 * Holds one RTP entry read by RtpAdapter; rtpMode picks which account and name fields a row shows,
 * and optional fields default to empty strings.
 */
package com.zenneto.cbbl.activity.rtp.data

data class ModelRtp(
    val rtpMode : String,
    val rtpId : String,
    val skyId: String = "",
    val fromSkyId: String = "",
    val fromAccNo: String,
    val toAccNo: String,
    val amount: String,
    val cbsTransferId: String = "",
    val rtpNarration : String = "",
    val status : String = "",
    val statusReason : String = "",
    val userName : String = "",
    val senderName : String = ""
)
