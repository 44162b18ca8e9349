/*
 * Immutable record pairing a numeric id and parent_id with an optional unit name.
 */
package com.jalmetro.newpresscoverage.data.model.api

data class UnitList(
    val id: Int,
    val parent_id: Int,
    val unit_name: String?
)
