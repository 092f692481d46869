/*
 * Holds one partner record as a set of mutable string fields, with one optional field.
 */
package com.zenneto.cbbl.offline.discount

/**
 * Every field except address must be passed in, while address defaults to null; equals, hashCode
 * and copy use all fields.
 */
data class PartnersHelper(
    var pc_id:String,
    var category_name :String,
    var merchant_name : String ,
    var mobile :String ,
    var tenor :String ,
    var zipId:String ,
    var offerType : String ,
    var fromDate: String,
    var toDate:String,
    var remarks : String,
    var merchant_web_site : String,
    var merchant_image:String,
    var parent_name : String,
    var parent_id:String,
    var address : String? = null,
)
