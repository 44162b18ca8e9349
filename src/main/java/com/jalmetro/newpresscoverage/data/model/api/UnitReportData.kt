/*
 * Per-unit report counts held as non-null Ints, with nested Pending and BreakingNews objects that
 * may be null.
 */
package com.jalmetro.newpresscoverage.data.model.api

data class UnitReportData(
    val unit_name: String?,
    val unit_id: Int,
    val total: Int,
    val newspro: Int,
    val dotcom: Int,
    val reject: Int,

    val pending: Pending?,
    val breakingnews: BreakingNews?,

)
