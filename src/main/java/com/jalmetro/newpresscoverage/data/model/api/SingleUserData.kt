/*
 * Holds one user's contact and reporting fields, several Int counters, paging values and an
 * optional news list; text and nested objects may be null, but every count is a non-null Int.
 */
package com.jalmetro.newpresscoverage.data.model.api

data class SingleUserData(

    val name: String?,
    val email:String?,
    val mobile:String?,
    val reportingName:String?,
    val reportingRole:String?,
    val total: Int,
    val newspro: Int,
    val dotcom: Int,
    val pending: Pending?,
    val userId:Int,
    val draft:Int,
    val breaking_news: BreakingNews?,
    val both:Int,
    val total_pages: Int,
    val current_page:Int,
    val total_video:Int,
    val total_image:Int,


    val news: List<News>?

)
