/*
 * Holds one unit's id, its parent's id and its name, all non-null.
 */
package com.jalmetro.newpresscoverage.data.model.api

data class MainUnitArray(
    val id:Int,
    val parent_id:Int,
    val unit_name:String
)
