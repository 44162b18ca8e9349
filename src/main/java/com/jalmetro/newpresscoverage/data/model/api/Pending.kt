/*
 * Holds three non-null pending counts: reporting, desk and admin.
 */
package com.jalmetro.newpresscoverage.data.model.api

data class Pending(
    val reporting_pending:Int,
    val desk_pending:Int,
    val admin_pending:Int

)
