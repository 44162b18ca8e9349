/*
 * Describes one location, with coordinates kept as nullable strings alongside state, city and
 * local area.
 */
package com.jalmetro.newpresscoverage.data.model.api

data class CheckInCheckOutLocation (
    val latitude: String?,
    val longitute: String?,
    val state: String?,
    val city: String?,
    val local_area: String?
)
