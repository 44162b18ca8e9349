/*
 * Breaking-news counts: approved, pending and total as returned.
 */
package com.jalmetro.newpresscoverage.data.model.api

data class BreakingNews(
    val approve: Int,
    val pending: Int,
    val total: Int
)
