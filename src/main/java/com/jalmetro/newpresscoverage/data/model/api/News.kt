/*
 * Describes one news item's counts, status and timestamps; every field is nullable, and the times
 * are plain strings rather than parsed dates.
 */
package com.jalmetro.newpresscoverage.data.model.api

data class News(
    val Title:String?,
    val wordcount:Int?,
    val total_image:Int?,
    val Total_video:Int?,
    val newsstatus:String?,
    val news_filing_time:String?,
    val repo_incharge_approve_time:String?,
    val desk_incharge_approve_time:String?,
    val admin_approve_time:String?,
    val ReporterLocation:String?
)
