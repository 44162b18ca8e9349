/*
 * Holds dashboard status, two message strings and DashboardData, each of which may be null.
 */
package com.jalmetro.newpresscoverage.data.model.api

data class DashboardObject(
    val status: String?,
    val message_status: String?,
    val message: String?,
    val data: DashboardData?)
