/*
 * Holds one benefit or discount offer as plain strings, including its validity dates, discount
 * percentage, partner contact details and creation and update audit fields.
 */
package com.zenneto.cbbl.model

data class BenefitHelper(

	val discountID: String,

	val category: String,

	val title: String,

	val partner_name: String,

	val type: String,

	val offerType: String,

	val fromDate: String,

	val toDate: String,

	val details: String,

	val discountPercentage: String,

	val address: String,

	val mobileNo: String,

	val url: String,

	val discountUploadImage: String,

	val createdBy: String,

	val updatedBy: String,

	val creationDtTm: String,

	val updateDtTm: String
)
