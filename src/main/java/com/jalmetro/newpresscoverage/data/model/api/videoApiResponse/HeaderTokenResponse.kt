/*
 * Pairs a status_code and message with optional HeaderData, which may be null.
 */
package com.jalmetro.newpresscoverage.data.model.api.videoApiResponse

data class HeaderTokenResponse(val status_code: Int, val message: String?, val data: HeaderData?)
