package com.jalmetro.newpresscoverage.data.model.others

/**
 * One dashboard card: the count as text, a caps title, a message and the list it opens.
 */
data class DashboardModel(
    val count: String,
    val title: String,
    val message: String,
    val destinationId: Int
)
