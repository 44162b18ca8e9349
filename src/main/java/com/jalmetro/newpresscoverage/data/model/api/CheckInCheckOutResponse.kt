/*
 * Wraps a nullable CheckInCheckOutData under user_locations, so callers must null-check before
 * reading status.
 */
package com.jalmetro.newpresscoverage.data.model.api

data class CheckInCheckOutResponse(
    val user_locations: CheckInCheckOutData?
)
