/*
 * Carries a nullable token and message alongside non-null integer limit and status values.
 */
package com.jalmetro.newpresscoverage.data.model.api.videoApiResponse

data class PostTokenResponse(val token: String?, val limit: Int, val status: Int, val message: String?)
