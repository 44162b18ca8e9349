/*
 * Wraps a nullable ChangePassword value, so callers must null-check it.
 */
package com.jalmetro.newpresscoverage.data.model.api

data class ChangePasswordResponse(
    val password: ChangePassword?
    )
