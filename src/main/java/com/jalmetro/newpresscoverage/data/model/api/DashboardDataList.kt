/*
 * Holds nine non-null integer counts; DashboardData nests this as nullable, so the whole block may
 * be absent.
 */
package com.jalmetro.newpresscoverage.data.model.api

data class DashboardDataList (
    val recent_list: Int,
    val approved_list: Int,
    val rejected_list: Int,
    val breaking_list: Int,
    val draft_list: Int,
    val userNews_Reject: Int,
    val userNews_Pending: Int,
    val userNews_Approved: Int,
    val breaking_news: Int
)
