/*
 * Holds a nullable status string together with a required, non-null message string.
 */
package com.jalmetro.newpresscoverage.data.model.api

data class UserStatus(
    val status: String?,
    val message: String
)
