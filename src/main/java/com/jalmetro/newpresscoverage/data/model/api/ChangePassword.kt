/*
 * API reply to a password change: status and message text.
 */
package com.jalmetro.newpresscoverage.data.model.api

data class ChangePassword(
    val status: String,
    val message: String
)
