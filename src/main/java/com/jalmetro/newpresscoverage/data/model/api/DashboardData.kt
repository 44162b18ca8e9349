/*
 * Holds a user's profile as nullable strings, plus a nullable DashboardDataList of counts.
 */
package com.jalmetro.newpresscoverage.data.model.api

data class DashboardData (
    val emp_id: String?,
    val user_type: String?,
    val user_email: String?,
    val user_phone:String?,
    val user_name: String?,
    val user_image: String?,
    val user_rating: String?,
    val user_ranking: String?,
    val dashboard_list_data: DashboardDataList?
)
