/*
 * Holds one offer record as seventeen read-only, non-nullable strings: merchant contact, tenor,
 * offer dates, images and audit fields. Dates and timestamps stay unparsed text.
 */
package com.zenneto.cbbl.offline.emi

/**
 * Equality, hashCode and copy use every property, so two records match only when all fields,
 * including the audit timestamps, are equal.
 */
data class EmiHelper (val zipId:String,
                      val category:String,
                      val title:String,
                      val mechant_name:String,
                      val mobile:String,
                      val tenor:String,
                      val offerType:String,
                      val fromDate:String,
                      val toDate:String,
                      val remarks:String,
                      val merchant_web_site:String,
                      val uploadImage:String,
                      val banner:String,
                      val createdBy:String,
                      val updatedBy:String,
                      val creationDtTm:String,
                      val updateDtTm:String)
