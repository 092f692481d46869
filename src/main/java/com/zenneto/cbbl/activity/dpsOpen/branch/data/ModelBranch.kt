/*
 * Holds one branch's identifier and display name from the branch list response.
 */
package com.zenneto.cbbl.activity.dpsOpen.branch.data

data class ModelBranch(
    val BRANCH_ID:String,
    val BRANCH_NAME:String
)
