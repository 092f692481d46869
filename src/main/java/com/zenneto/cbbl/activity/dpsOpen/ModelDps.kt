/*
 * Holds one deposit product entry as an immutable data class, so instances compare and copy by
 * their field values.
 */
package com.zenneto.cbbl.activity.dpsOpen

import java.util.ArrayList

data class ModelDps(val pc_id: Int? = null,
                    val category_name: String? = null,
                    val productName: String? = null,
                    val tagline: String? = null,
                    val product_id: String? = null,
                    val parent_id: Int? = null,
                    val parent_name: String? = null,
                    val productCode: String? = null,
                    val installmentAmount: ArrayList<String>,
                    val termValue: ArrayList<String>,
                    val termType: String? = null,
                    val minAmount: String? = null,
                    val allowedInApps: String? = null,
                    val productDetails: String? = null)
